/*
 * Plain record of a click position, a card category and index, and an extra parameter, all zeroed
 * on construction.
 */
package com.ellator.game.casualgostpack.game.gostop;

public class CLICKCARD {
    public int x,y,cardCat,cardIdx,param;
    public CLICKCARD(){
        x=0;y=0;cardCat=0;cardIdx=0;param=0;
    }
}

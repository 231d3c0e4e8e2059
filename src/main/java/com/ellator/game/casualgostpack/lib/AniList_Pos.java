/*
 * AniList whose constructor fills all num slots with new AniBase_Pos entries; listCount is
 * narrowed to byte.
 */
package com.ellator.game.casualgostpack.lib;

public class AniList_Pos extends AniList {
    public AniList_Pos(int num) {
        list = new AniBase_Pos[num];
        for (int i = 0; i < num; i++) {
            list[i] = new AniBase_Pos();
        }
        listCount = (byte) num;
    }
}

/*
 * AniList whose constructor fills all num slots with new AniBase_Vector entries; listCount is
 * narrowed to byte.
 */
package com.ellator.game.casualgostpack.lib;

public class AniList_Vector extends AniList {
    public AniList_Vector(int num) {
        list = new AniBase_Vector[num];
        for (int i = 0; i < num; i++) {
            list[i] = new AniBase_Vector();
        }
        listCount = (byte) num;
    }
}

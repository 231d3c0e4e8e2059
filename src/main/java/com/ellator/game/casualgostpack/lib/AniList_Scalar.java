/*
 * AniList whose constructor fills all num slots with new AniBase_Scalar entries; listCount is
 * narrowed to byte.
 */
package com.ellator.game.casualgostpack.lib;

public class AniList_Scalar extends AniList {
    public AniList_Scalar(int num)
    {
        list = new AniBase_Scalar[num];
        for (int i = 0; i < num; i++) {
            list[i] = new AniBase_Scalar();
        }
        listCount = (byte) num;
    }
}

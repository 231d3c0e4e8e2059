/*
 * Loads every animation list pack from data/f_anipack.dat into static arrays and looks packs up by
 * id.
 */
package com.ellator.game.casualgostpack.lib;

public class AniListPackManage {
    /**
     * Static, so every instance of this class reads and replaces the same loaded packs.
     */
    public static AniListPack[] aniPackList;
    public static int aniListCount;

    public AniListPack getAniListPackById(int _id) {
        // Because the loader sets each pack's id to its slot, getAniListPackById(3) returns the
        // pack with id 3. Out-of-range ids return null.
        if (_id >= 0 && _id < aniListCount) return aniPackList[_id];
        else return null;
    }

    /**
     * Layout: a short pack count at offset 0, then for each pack one listCount byte followed by
     * that many AniList records. Returns false only when the file data is null.
     */
    public boolean LoadAniPackManage() {
        byte[] buffer1;
        if ((buffer1 = ClbLoader.Load_FileData_byName(ClbUtil.DirectoryCombine_FullPath("data/f_anipack.dat"))) == null)
            return false;

        int pos = 0;

        int bufferPtr1 = pos;
        short temp_shortVal = ClbUtil.readShort(buffer1, pos);
        pos = bufferPtr1 + 2;
        aniListCount = temp_shortVal;
        aniPackList = new AniListPack[aniListCount];

        for (int i1 = 0; i1 < aniListCount; i1++) {
            // aniList AniList_Pack
            aniPackList[i1] = new AniListPack();
            aniPackList[i1].id = (short) i1;
            aniPackList[i1].listCount = buffer1[pos];
            bufferPtr1 = pos + 1;
            pos = bufferPtr1;
            aniPackList[i1].aniList = new AniList[aniPackList[i1].listCount];

            for (int i2 = 0; i2 < aniPackList[i1].listCount; i2++) {
                // aniList
                aniPackList[i1].aniList[i2] = ClbLoader.ReadBinary_AniList(buffer1, pos);

                // The reader's static size_ReadBinary_AniList is used as the next read position,
                // so it must hold the offset just past the list it read.
                bufferPtr1 = ClbLoader.size_ReadBinary_AniList;
                pos = bufferPtr1;
            }
        }

        return true;
    }
}

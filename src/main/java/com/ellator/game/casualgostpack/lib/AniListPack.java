/*
 * Numbered group of AniLists; id is set to its slot index when loaded.
 */
package com.ellator.game.casualgostpack.lib;

public class AniListPack {
    public short id;
    public AniList[] aniList;
    public byte listCount;
}

/*
 * One animation track: a kind, up to listCount AniBase keys, and an end delay and end state.
 */
package com.ellator.game.casualgostpack.lib;

public class AniList {
    public byte aniKind;             //AniKind_Def
    public AniBase[] list;           //AniBase list
    public byte listCount;
    public byte endDelayTime;
    public byte endState;            //AniEndState_Def
}

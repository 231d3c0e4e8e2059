/*
 * Holds a link's kind, start time, length and animation offset as shorts.
 */
package com.ellator.game.casualgostpack.lib;

public class AniLinkBase {
    public byte link_kind;
    public short time_start;
    public short time_len;
    public short ani_offset;

    public AniLinkBase() {
    }
}

/*
 * Link of kind 1 that points straight at one AniList and carries an attribute byte.
 */
package com.ellator.game.casualgostpack.lib;

public class AniLinkFreedom extends AniLinkBase {
    public byte attr;
    public AniList aniSrc;        //插入的Ani源指针

    public AniLinkFreedom() {
        link_kind = 1;
    }
}

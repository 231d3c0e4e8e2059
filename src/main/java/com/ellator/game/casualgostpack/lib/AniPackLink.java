/*
 * Link of kind 0 that points at a whole AniListPack; AniUnLink matches it by the pack id.
 */
package com.ellator.game.casualgostpack.lib;

public class AniPackLink extends AniLinkBase {
    public AniListPack aniListPack;

    public AniPackLink() {
        link_kind = 0;
    }
}

/*
 * Keeps an ordered, exactly sized array of animation links plus a tick counter, all run through
 * static methods on the passed AniLinkObj. AniLink_ListPack and AniLink_AniList build a kind-0 or
 * kind-1 link and append it through AddAniLink. AniUnLink finds the first link matching a kind and
 * parameter and removes it through DeleteAniLink. Each insert or delete replaces aniLinkList with
 * a new array one slot larger or smaller, so aniLinkList.length always equals aniLinkCount after
 * any change. Reset zeroes the tick and clears every link.
 */
package com.ellator.game.casualgostpack.lib;

public class AniLinkObj {
    public byte aniLinkCount;
    public AniLinkBase[] aniLinkList;
    /**
     * Only SetTick and Reset write this.
     */
    public int tick;

    public AniLinkObj() {
    }

    public static void SetTick(AniLinkObj pThis, int _tick) {
        pThis.tick = _tick;
    }

    /**
     * If there were links, the list ends as a zero-length array; if there were none, aniLinkList
     * is left as it was, possibly null.
     */
    public static void Reset(AniLinkObj pThis) {
        pThis.tick = 0;
        DeleteLinkAll(pThis);
    }

    /**
     * Frame values are narrowed to short, so values beyond the short range wrap.
     */
    public static void AniLink_ListPack(AniLinkObj pThis, AniListPack pack, int frame_start, int frame_len, int ani_offset) {
        AniPackLink _link = new AniPackLink();
        _link.time_start = (short) frame_start;
        _link.time_len = (short) frame_len;
        _link.ani_offset = (short) ani_offset;
        _link.aniListPack = pack;

        AddAniLink(pThis, _link, pThis.aniLinkCount);
    }

    public static void AniLink_AniList(AniLinkObj pThis, AniList list, int attr, int frame_start, int frame_len, int ani_offset) {
        AniLinkFreedom _link = new AniLinkFreedom();
        _link.time_start = (short) frame_start;
        _link.time_len = (short) frame_len;
        _link.ani_offset = (short) ani_offset;
        _link.aniSrc = list;
        _link.attr = (byte) attr;

        AddAniLink(pThis, _link, pThis.aniLinkCount);
    }

    /**
     * An index above aniLinkCount does nothing. Example: count 2 and index 1 give a new 3-slot
     * array holding old[0], then the link, then old[1].
     */
    public static void AddAniLink(AniLinkObj pThis, AniLinkBase aniLink, int index) {
        // index == aniLinkCount appends at the end
        if (index <= pThis.aniLinkCount) {
            //modify aniLinkList
            {
                AniLinkBase[] listOld = pThis.aniLinkList;

                int _count = pThis.aniLinkCount;
                pThis.aniLinkCount++;

                pThis.aniLinkList = null;
                pThis.aniLinkList = new AniLinkBase[pThis.aniLinkCount];

                for (int j = 0; j < index; j++) pThis.aniLinkList[j] = listOld[j];
                pThis.aniLinkList[index] = aniLink;
                // Old entries from index onward move one slot right to make room for the new link.
                for (int j = index; j < _count; j++) pThis.aniLinkList[j + 1] = listOld[j];
            }
        }

    }

    /**
     * Links are matched by kind, then by pack id (kind 0), attribute (kind 1) or listPack id (kind
     * 2). Only the first match is removed; if nothing matches, the list is unchanged.
     */
    public static void AniUnLink(AniLinkObj pThis, int link_kind, int param) {
        int _index = 0;

        while (_index < pThis.aniLinkCount) {
            if (pThis.aniLinkList[_index].link_kind == link_kind) {
                if (link_kind == 0) {//info param:id of AniListPack
                    if (((AniPackLink) pThis.aniLinkList[_index]).aniListPack.id == param) {
                        break;
                    }
                } else if (link_kind == 1) {//info param:attribute of link
                    if (((AniLinkFreedom) pThis.aniLinkList[_index]).attr == param) {
                        break;
                    }
                } else if (link_kind == 2) {//info param:id of FramePack
                    if (((AniFramePack) pThis.aniLinkList[_index]).listPack.id == param) {
                        break;
                    }
                }
            }
            _index++;
        }

        if (_index < pThis.aniLinkCount) {
            DeleteAniLink(pThis, _index);
        }
    }

    /**
     * Nulls the removed slot in the old array, then copies the non-null entries in order. Example:
     * [a,b,c] with index 1 gives [a,c] and count 2. An index at or past the count does nothing.
     */
    public static void DeleteAniLink(AniLinkObj pThis, int index) {
        if (index < pThis.aniLinkCount) {
            AniLinkBase[] listOld = pThis.aniLinkList;
            int _count = pThis.aniLinkCount;
            pThis.aniLinkCount--;
            pThis.aniLinkList = null;
            pThis.aniLinkList = new AniLinkBase[pThis.aniLinkCount];

            int index_new = 0;
            listOld[index] = null;
            for (int index_old = 0; index_old < _count; index_old++) {
                if (listOld[index_old] != null) {
                    pThis.aniLinkList[index_new++] = listOld[index_old];
                }
            }
        }
    }

    /**
     * Deletes from the end each time, so each pass reallocates an array one slot smaller until the
     * count reaches 0.
     */
    public static void DeleteLinkAll(AniLinkObj pThis) {
        while (pThis.aniLinkCount > 0) DeleteAniLink(pThis, pThis.aniLinkCount - 1);
    }
}

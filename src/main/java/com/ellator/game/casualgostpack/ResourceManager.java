/*
 * Keeps one static image resource hash table, created by init_viewRes with ResourceHash as its
 * delegate; each call replaces the earlier table.
 */
package com.ellator.game.casualgostpack;

import com.ellator.game.casualgostpack.lib.ClbHash;

public final class ResourceManager{

    public static ClbHash imgResHashTable;

    public static void init_viewRes(int _hashMax)
    {
        imgResHashTable = new ClbHash(_hashMax);
        imgResHashTable.SetHashFunc(new ResourceHash());
    }
}

package com.ellator.game.casualgostpack.lib;

public interface ClbHash_Delegate {
    /**
     * Must be non-negative; equal results mean the same entry.
     */
    int HASH_FUNC( Object pObj );//hash key
    /**
     * Called once, when an entry's count reaches zero.
     */
    void HASH_DELETE( Object pObj, ClbHash pListHash );//delete entry data
}

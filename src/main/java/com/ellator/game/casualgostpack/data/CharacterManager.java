/*
 * Holds limits on character kinds and a name table whose three entries are all empty strings.
 */
package com.ellator.game.casualgostpack.data;

public class CharacterManager {
    public final static int NOCHAR_KIND_MAXNUMBER		= 3;
    public final static int CHARACTER_KIND_MAXNUM	= 1;
    public static String[] chaName_noFace = {
            "", "", ""
    };
}

/*
 * Callback for comparing two arbitrary objects, giving an int result.
 */
package com.ellator.game.casualgostpack.lib;

public interface CompareTo_Delegate
{
	int compareTo( Object o1, Object o2 );
}

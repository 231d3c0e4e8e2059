/*
 * Animation sample that adds an x and y pair to the inherited tick.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
public class AniBase_Pos extends AniBase{
	public int x;
	public int y;
}

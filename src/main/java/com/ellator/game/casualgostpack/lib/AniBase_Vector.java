/*
 * Animation sample that adds x, y and z integers to the inherited tick.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
public class AniBase_Vector extends AniBase{
	public int x;
	public int y;
	public int z;
}

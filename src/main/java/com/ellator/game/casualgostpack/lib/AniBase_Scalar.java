/*
 * Animation sample that adds a single integer value to the inherited tick.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
public class AniBase_Scalar extends AniBase{
	public int value;
}

/*
 * Base animation sample that carries only a tick and is extended by typed samples.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
public class AniBase{
	public int tick;
}

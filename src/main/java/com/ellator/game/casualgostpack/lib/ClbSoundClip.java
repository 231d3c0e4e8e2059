/*
 * Record for one sound: SoundPool id (-1 when unloaded), file ID, load flag.
 */
package com.ellator.game.casualgostpack.lib;

public class ClbSoundClip
{
	public int clip;
	public short index;
	public short param;
	public short bLoad;			// load success
}

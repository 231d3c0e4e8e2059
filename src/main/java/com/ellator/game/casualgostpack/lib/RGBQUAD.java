/*
 * One color as byte channels, stored blue, green, red, then reserved.
 */
package com.ellator.game.casualgostpack.lib;

public class RGBQUAD {
	public byte rgbBlue;
	public byte rgbGreen;
	public byte rgbRed;
	public byte rgbReserved;
}

/*
 * A myImage holding width, height and an array of imgCnt bitmaps.
 */
package com.ellator.game.casualgostpack.lib;

import android.graphics.Bitmap;

public class ImgData extends myImage
{
public short	width;
public short	height;
public byte	imgCnt;
public Bitmap	imgs[];
}

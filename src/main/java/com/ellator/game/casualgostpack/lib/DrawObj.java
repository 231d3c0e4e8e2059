/*
 * Base for the drawables kept by DrawObjManager: position, depth z used for ordering, scale in
 * percent, pixel-operation settings, and objKind, which each subclass fixes to its own code.
 */
package com.ellator.game.casualgostpack.lib;

public abstract class DrawObj 
{
public short	z;
public short	y;
public short	x;
public short	scale_y;
public short	scale_x;
public byte	visible;
public byte	pixel_kind;
public byte	pixel_value;
public int	pixel_color;
public byte	objKind;
public DrawObj(int kind)
{
	z = y = x = 0;
	scale_x =  scale_y = 100;
	visible = 1;
	pixel_kind = pixel_value =  0;
	pixel_color = 0;
	objKind= (byte) kind;
}
public abstract boolean FreeData(ClbHash _hashTable);
public abstract void paint_xy(int _x, int _y, PixelOp pixop);
public abstract void paint();
/**
 * A positive result makes DrawObjManager.Update delete this entry.
 */
public abstract int update();
}

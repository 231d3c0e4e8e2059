/*
 * Holds a pixel-operation kind, value and color, with static helpers to reset, set and copy them.
 * The shared Applet.gPixelOp is one of these, and drawables fill it before painting.
 */
package com.ellator.game.casualgostpack.lib;

public class PixelOp {

	public PixelOp()
	{
		PixelOp.init(this);		
	}
	public PixelOp(int _kind, int _value,  long _color)
	{
		PixelOp.set(this,_kind, _value, _color);
	}
	public int kind;
	public int value;
	public long color;
	public static void init(PixelOp obj)
	{
		obj.kind  = 0;
		obj.value = 0;
		obj.color = 0;
	
	}
	public static void set(PixelOp obj,int kind, int val, long color)
	{
		
		obj.kind = kind;
		obj.value = val;
		obj.color = color;
	}
	public static void copy(PixelOp dst_obj, PixelOp src_obj)
	{
		dst_obj.kind = src_obj.kind;
		dst_obj.value = src_obj.value;
		dst_obj.color = src_obj.color;
	
	}

}

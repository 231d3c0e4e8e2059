/*
 * Holds one set of deformation parameters: rotation, perspective, shear, flip, scale and anchor.
 * The deform flag records whether any of them was applied. Object3d_Quad copies an instance and
 * passes it to ClbMath.VertexDeform_Rspc.
 */
package com.ellator.game.casualgostpack.lib;

public class Deform_RSP 
{
public short	deform;
public int	rotate;
public int	perspect_h;
public int	perspect_v;
public int	shear_x;
public int	shear_y;
public byte	flip;
public int	scale_x;
public int	scale_y;
public short	anchor_x;
public short	anchor_y;

/**
 * Scale starts at 100 here, but the anchors stay 0; init() sets both anchors to 1.
 */
public Deform_RSP()
{
	scale_x = 100;
	scale_y= 100;
}
public void init()
{
	deform = 0 ;
	rotate = 0;
	perspect_v = 0;
	perspect_h = 0;
	shear_x=shear_y = 0;
	flip = 0;
	scale_x = scale_y = 100;
	anchor_x=anchor_y = 1;
}

/**
 * The flag picks one field by a single bit value. For most fields, a value equal to the default
 * (0, or 100 for scale) returns at once and leaves both the field and deform unchanged, so set(32,
 * 100) does nothing. Anchor flags and unknown flags always reach deform = 1.
 */
public void set(int flag, int value)
{
	switch(flag)
	{
		case 1: // rotate
		{
			if(value == 0) return;
			rotate = value;
		}
		break;
		case 8: // perspect_h
		{
			if(value == 0) return;
			perspect_h = value;
		}
		break;
		case 16: // perspect_v
		{
			if(value == 0) return;
			perspect_v = value;
		}
		break;
		case 32: // scale_x
		{
			if(value == 100) return;
			scale_x = value;
		}
		break;
		case 64: // scale_y
		{
			if(value == 100) return;
			scale_y = value;
		}
		break;
		case 128: // flip
		{
			if(value == 0) return;
			flip = (byte)value;	
		}
		break;
		case 256:
		anchor_x = (short)value;
		break;
		case 512:
		anchor_y = (short)value;
		break;
		case 2: // shear_x
		{
			if(value == 0) return;
			shear_x = value;
		}
		break;
		case 4: // shear_y
		{
			if(value == 0) return;
			shear_y = value;
		}
		break;
		default:
		break;
	}
	deform = 1;
	return;
}

public void copy(Deform_RSP obj)
{

	deform = obj.deform;
	rotate = obj.rotate;
	perspect_h = obj.perspect_h;
	perspect_v = obj.perspect_v;
	shear_x = obj.shear_x;
	shear_y = obj.shear_y;
	flip = obj.flip;
	scale_x=obj.scale_x;
	scale_y= obj.scale_y;
	anchor_x=obj.anchor_x;
	anchor_y=obj.anchor_y;
}


}

/*
 * Draws one frame of a myImage at its position, either whole or clipped. Anchors default to 1, and
 * update always returns 0, so the manager keeps it until it is deleted explicitly.
 */
package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.Applet;

public class DrawObj_Img extends DrawObj
{
public myImage	myImg;
public short	imgIndex;
public byte		palIdnex;
public byte		alphaIndex;
public short	anc_x;
public short	anc_y;
public short	clip_x;
public short	clip_y;
public short	clip_width;
public short	clip_height;
public byte		flip;
public short	perspect_v;
public short	perspect_h;
public DrawObj_Img(myImage img)
{

	super(2);
	myImg = img;
	imgIndex = 0;
	palIdnex = alphaIndex = 0;
	anc_x = anc_y = 1;
	clip_x=clip_y=clip_width=clip_height = 0;
	flip = 0;
	perspect_v = perspect_h = 0;
}
public boolean FreeData(ClbHash _hash)
{
	if (_hash.Remove(myImg.id))
	{
		myImg = null;
		return true;
	}
	else
	{
		return false;
	}
}
public void paint()
{
	Applet.gPixelOp.kind = pixel_kind;
	Applet.gPixelOp.value = pixel_value;
	Applet.gPixelOp.color = pixel_color;
	paint_xy(x,y,Applet.gPixelOp);
}
/**
 * Uses Applet.gPixelOp rather than pixop, so a call from outside paint() draws with whatever that
 * shared object last held.
 */
public void paint_xy(int _x, int _y, PixelOp pixop)
{
	// A clip_width of 0 means no clip, and frame imgIndex is drawn whole; any other width draws
	// only the region at clip_x, clip_y of size clip_width by clip_height.
	if(clip_width==0)
	{
		Graph.DrawImage(myImg
					, _x
					, _y
					, imgIndex
					, palIdnex
					, alphaIndex
					, anc_x
					, anc_y
					, flip
					, Applet.gPixelOp
		);
	}
	else
	{
		Graph.DrawImagePart(myImg
					, _x
					, _y
					, clip_width
					, clip_height
					, clip_x
					, clip_y
					, imgIndex
					, palIdnex
					, alphaIndex
					, anc_x
					, anc_y
					, flip
					, Applet.gPixelOp
		);
	}

}
public int update()
{
return 0;
}
}

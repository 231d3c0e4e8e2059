/*
 * Text drawable that sets the shared color and draws str at its anchors through
 * ClbTextData.DrawString_Simple.
 */
package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.Applet;

public class DrawObj_Txt extends DrawObj
{
public String	str;
public short	clip_y = 0;
public short	clip_x = 0;
/**
 * The clip defaults to the screen size Graph reports when the object is built.
 */
public short	clip_width = (short) Graph.lcd_w ;
public short	clip_height = (short) Graph.lcd_h ;
public short	anc_x = 1;
public short	anc_y = 1;
public byte		font_size;
public byte		font_style;

public DrawObj_Txt(String s,int color)
{
	super(3);
	str = s;
	pixel_color = color;
	font_size = 3;
	font_style = 0;
}

public boolean FreeData(ClbHash _hash)
{
	// With str gone, later paint calls return early.
	str = null;
	return false;
}
public void paint()
{
	if(str==null || str.length()==0) return;
	Applet.gPixelOp.color = pixel_color;
	paint_xy(x,y,Applet.gPixelOp);
}
public void paint_xy(int _x, int _y, PixelOp pixop)
{
	Graph.SetColor(pixop.color);
	ClbTextData.DrawString_Simple(str,_x,_y, anc_x,anc_y);
}
public int update()
{
	return 0;
}
}

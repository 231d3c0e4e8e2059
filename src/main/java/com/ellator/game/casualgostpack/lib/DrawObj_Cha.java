/*
 * Character drawable. Its paint loads its pixel settings into the shared Applet.gPixelOp and then
 * calls an empty paint_xy, so nothing is drawn. update returns 0, so the manager never removes it.
 */
package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.Applet;

public class DrawObj_Cha extends DrawObj
{
public byte	character_id;
public byte	motion_index;
public byte	cloth_index;
public byte	face_index;
public int	accesory_index;
public byte	effect_index;
public byte	flip;
public DrawObj_Cha(int kind)
{
	// objKind is always 1; the constructor argument is stored as character_id instead.
	super(1);
	character_id = (byte)kind;
	initData();
}

public void initData()
{
	motion_index = 0;
	cloth_index = 0;
	face_index = 0;
	accesory_index = 0;
	effect_index = 0;	
	flip = 0;
}
public void paint_xy(int _x, int _y, PixelOp pixop)
{
	
}
public void paint()
{
	Applet.gPixelOp.kind = pixel_kind;
	Applet.gPixelOp.value = pixel_value;
	Applet.gPixelOp.color = pixel_color;
	paint_xy(x,y,Applet.gPixelOp);
}

public int update()
{
	return 0;
}
public boolean FreeData(ClbHash _hash)
{
	return false;
}
}

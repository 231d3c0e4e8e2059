/*
 * Effect animation drawable. It paints its AniContainer's current wrap through KeyAniManager,
 * using its own scale, flip and pixel settings. update returns AniContainer.Update's result, so
 * DrawObjManager deletes it once that result is positive.
 */
package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.Applet;

public class DrawObj_Eff extends DrawObj
{
public AniContainer	aniContainer;
public byte		flip;
public DrawObj_Eff(AniContainer ani)
{
	super(4);
	aniContainer = ani;
	flip = 0;
}
public boolean FreeData(ClbHash _hash)
{
	// The container reference is cleared only when removing its id from the hash succeeds.
	if (_hash.Remove(aniContainer.id))
	{
		aniContainer = null;
		return true;
	}
	else
	{
		return false;
	}	
}
public int update()
{
	return AniContainer.Update(aniContainer);
}
public void paint()
{
	Applet.gPixelOp.kind = pixel_kind;
	Applet.gPixelOp.value = pixel_value;
	Applet.gPixelOp.color = pixel_color;
	paint_xy(x,y,Applet.gPixelOp);
}
public void paint_xy(int _x, int _y, PixelOp pixop)
{
	KeyAniManager.Paint_OP_Wrap_Ani(
				aniContainer.wrapList_mid2[aniContainer.curWrapIndex]
				, aniContainer.resList_mid
				, aniContainer.res_id_List
				, aniContainer.res_use_idx
				, aniContainer.tick
				, _x
				, _y
				, 0
				, scale_x
				, scale_y
				, 0
				, flip
				, pixel_kind
				, pixel_value
				, pixel_color
	);
}
}

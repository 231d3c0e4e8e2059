/*
 * Object animation drawable, painted like DrawObj_Eff from its AniContainer's current wrap.
 */
package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.Applet;

public class DrawObj_Obj extends DrawObj
{
	public AniContainer	aniContainer;
	public byte		wrapIndex;
	public byte		flip;
	public DrawObj_Obj(AniContainer ani)
	{
		super(0);
		aniContainer = ani;
		wrapIndex = 0;
		flip = 0;
}

/**
 * Clears the container only when removing its id from the hash succeeds, and reports that result.
 */
public boolean FreeData(ClbHash _hash)
{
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


/**
 * Advances the animation but discards its result and returns 0, so DrawObjManager.Update never
 * removes this entry, unlike DrawObj_Eff.
 */
public int update()
{
	AniContainer.Update(aniContainer);
	return 0;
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

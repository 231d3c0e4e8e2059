package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;

/**
 * Every paint method below overwrites the shared static scratch state (staticPixelOp, screenVert
 * and the link lists), so calls must not overlap or nest.
 */
public class KeyAniManager {

	static int b;
	static int link_data_count;
	/**
	 * Each link entry's target attribute code and packed value are kept at the same index in these
	 * two arrays. Only the first link_data_count entries are read.
	 */
	static byte link_data_attr_list[] = new byte[30];
	static int link_data_value_list[] = new int[30];
	static PixelOp  staticPixelOp = new PixelOp();
	/**
	 * The four slots start null. Entries 0 and 1 must be filled before any paint call, or the
	 * coordinate writes throw NullPointerException.
	 */
	static stScreenVertex screenVert[] = new stScreenVertex[ 4 ];

	/**
	 * Draws only when key_start <= keyFrame < key_end. A key_end of 0 or less leaves the range
	 * open-ended. A pixel_kind of 0 keeps the object's own pixel kind and value; the colour always
	 * comes from the object.
	 */
	public static void Paint_OP_Line_Base(AniKeyObj_Line_Base opObj, int keyFrame, int x, int y, int z, int scale_x, int scale_y, int rotate, int flip, int pixel_kind, int pixel_val, long pixel_color)
	{
		int off_x, off_y;

		if (keyFrame < opObj.key_start){
			return;
		}
		if (keyFrame >= opObj.key_end && opObj.key_end > 0) {
			return;
		}

		int pos_x = opObj.pos_x, pos_y = opObj.pos_y;
		if (pixel_kind == 0)
		{
			staticPixelOp.kind = opObj.pixelop_kind;
			staticPixelOp.value = opObj.pixelop_value;
			staticPixelOp.color = opObj.pixelop_color;
		}
		else
		{
			staticPixelOp.kind = pixel_kind;
			staticPixelOp.value = pixel_val;
			staticPixelOp.color = opObj.pixelop_color;
		}

		screenVert[ 0 ].x = opObj.sx;
		screenVert[ 0 ].y = opObj.sy;

		screenVert[ 1 ].x = opObj.ex;
		screenVert[ 1 ].y = opObj.ey;

		// apply the values produced by the animation links to their target attributes
		if (opObj.aniLinkCount > 0 && AniLinkApply(opObj, keyFrame) == 1)
		{
			// Link values are read only when AniLinkApply returns 1.
			for (int idx = 0; idx < link_data_count; idx++)
			{
				switch (link_data_attr_list[idx])
				{
					case 4:

						if (pixel_kind == 0)
						{
							staticPixelOp.kind = link_data_value_list[idx];
						}
						break;
					case 5: 

						staticPixelOp.value = link_data_value_list[idx];
						break;
					case 6: 

						staticPixelOp.color = link_data_value_list[idx];
						break;
					case 1: 

						// Scales are percentages. A packed value of 0x00320064 leaves scale_x
						// unchanged (100%) and halves scale_y (50%).
						scale_x = scale_x * (link_data_value_list[idx] & 0xff) / 100;
						scale_y = scale_y * (link_data_value_list[idx] >>>16 & 0xff) / 100;
						break;
					case 2: 

						rotate = (int) (rotate + link_data_value_list[idx]);
						break;
					case 26:
					case 27:


						screenVert[(link_data_attr_list[idx] - 26)].x += link_data_value_list[link_data_attr_list[idx]-26] & 0xFF;
						screenVert[(link_data_attr_list[idx] - 26)].y += link_data_value_list[link_data_attr_list[idx]-26] >>> 16 & 0xFF;

						break;
					case 0: 
						// The packed offsets are unsigned bytes, so a link can only move the
						// position by 0 to +255.
						pos_x += (link_data_value_list[idx] & 0xff);
						pos_y += ((link_data_value_list[idx] >>> 16) & 0xff);
						break;

					case 10: 
						z += link_data_value_list[idx];
						break;
				}
			}
		}


		// The offset follows the scale, e.g. pos_x 40 at scale_x 150 gives 60. Integer division
		// truncates toward zero.
		if (pos_x != 0) { pos_x = pos_x * scale_x / 100; }
		if (pos_y != 0){ pos_y = pos_y * scale_y / 100; }
		if (flip == 0)
		{
			off_x = x + pos_x;
			off_y = y + pos_y;
		}
		else
		{
			// FlipMoveApply returns its result through cons.wrapInt_x and cons.wrapInt_y. Read
			// them before any other call can overwrite them.
			KeyAniManager.FlipMoveApply(x, y, pos_x, pos_y, flip);
			off_x = cons.wrapInt_x;
			off_y = cons.wrapInt_y;
			ClbMath.FlipVertex(screenVert, 2, flip);
		}

		// When the camera is visible, the frustum projection replaces the flat offsets, using the
		// scale after link adjustment.
		if (Applet.curCameraView.visible > 0)
		{
			int cam_z  = opObj.pos_z + z;
			Applet.curCameraView.CameraFrustum(off_x, off_y, scale_x, scale_y, cam_z);
			off_x = Applet.curCameraView.last_frustum_x;
			off_y = Applet.curCameraView.last_frustum_y;
		}
		// Any multiple of 360, including negative ones, skips rotation and applies only the
		// percentage scale. The other branch passes the scale to RotateVertex so it is applied
		// only once.
		if (rotate % 360 == 0)
		{
			if (scale_x != 100){
				screenVert[0].x = screenVert[0].x * scale_x / 100;
				screenVert[1].x = screenVert[1].x * scale_x / 100;
			}
			if (scale_y != 100){
				screenVert[0].y = screenVert[0].y * scale_y / 100;
				screenVert[1].y = screenVert[1].y * scale_y / 100;
			}
		}
		else
		{
			ClbMath.RotateVertex(screenVert, 2, scale_x, scale_y, rotate);
		}

		// force full alpha on the line colour
		staticPixelOp.color |= 0xffffffffff000000L;
		// The geometry pixel mode stays set only for this one line. UnsetImagePixel must follow
		// every SetGeometryPixel.
		Graph.SetGeometryPixel(staticPixelOp);
		Graph.DrawLine(screenVert[0].x + off_x, screenVert[0].y + off_y, screenVert[1].x + off_x, screenVert[1].y + off_y);
		Graph.UnsetImagePixel();

}

	/**
	 * Position, pixel op and endpoints all come from keyframe attributes: 0/1 for position, 8/9/10
	 * for the pixel op and 30 to 33 for the endpoints.
	 */
	public static void Paint_OP_Line_Simple(AniKeyObj_Line_Simp opObj, int keyFrame, int x, int y, int z, int scale_x, int scale_y, int rotate, int flip, int pixelop_kind, int pixelop_value, long pixelop_color)
	{

		int off_x, off_y;
		if (keyFrame < opObj.key_start) { return; }
		if (keyFrame >= opObj.key_end && opObj.key_end > 0) { return; }

		int pos_x = getValue_KeyValueAttr(opObj, keyFrame, 0);
		int pos_y = getValue_KeyValueAttr(opObj, keyFrame, 1);
		if (pixelop_kind == 0)
		{
			staticPixelOp.kind = getValue_KeyValueAttr(opObj, keyFrame, 8);
			staticPixelOp.value = getValue_KeyValueAttr(opObj, keyFrame, 9);
			staticPixelOp.color = getValue_KeyValueAttr(opObj, keyFrame, 10);
		}
		else
		{
			staticPixelOp.kind  = pixelop_kind;
			staticPixelOp.value = pixelop_value;
			staticPixelOp.color = getValue_KeyValueAttr(opObj, keyFrame, 10);
		}
		screenVert[0].x = getValue_KeyValueAttr(opObj, keyFrame, 30);
		screenVert[0].y = getValue_KeyValueAttr(opObj, keyFrame, 31);
		screenVert[1].x = getValue_KeyValueAttr(opObj, keyFrame, 32);
		screenVert[1].y = getValue_KeyValueAttr(opObj, keyFrame, 33);

		// apply the values produced by the animation links to their target attributes
		if (opObj.aniLinkCount > 0 && AniLinkApply(opObj, keyFrame) == 1)
		{
			for (int idx = 0; idx < link_data_count; idx++)
			{
				switch (link_data_attr_list[idx])
				{
					case 4:
						if (pixelop_kind == 0)
						{
							staticPixelOp.kind = link_data_value_list[idx];
						}
						break;
					case 5:

						staticPixelOp.value = link_data_value_list[idx];
						break;
					case 6:

						staticPixelOp.color = link_data_value_list[idx];
						break;
					case 1:

						scale_x = scale_x * (link_data_value_list[idx] & 0xff) / 100;
						scale_y = scale_y * (link_data_value_list[idx] >>>16 & 0xff) / 100;
						break;
					case 2:

						rotate = (int)(rotate+ link_data_value_list[idx]);
						break;
					case 26:
					case 27:
						screenVert[(link_data_attr_list[idx] - 26)].x += link_data_value_list[link_data_attr_list[idx]-26] & 0xFF;
						screenVert[(link_data_attr_list[idx] - 26)].y += link_data_value_list[link_data_attr_list[idx]-26] >>> 16 & 0xFF;
						break;
					case 0:

						pos_x += (link_data_value_list[idx] & 0x000000FF);
						pos_y += (link_data_value_list[idx] >>> 16 & 0x000000FF);
						break;
					case 10:

						z += link_data_value_list[idx];
						break;
				}
			}
		}


		if (pos_x != 0) { pos_x = pos_x * scale_x / 100; }

		if (pos_y != 0) { pos_y = pos_y * scale_y / 100; }

		if (flip == 0)
		{
			off_x = x + pos_x;
			off_y = y + pos_y;
		}
		else
		{
			KeyAniManager.FlipMoveApply(x, y, pos_x, pos_y, flip);
			off_x = cons.wrapInt_x;
			off_y = cons.wrapInt_y;
			ClbMath.FlipVertex(screenVert, 2, flip);
		}

		if (Applet.curCameraView.visible > 0)
		{
			int cam_z = opObj.pos_z + z;
			Applet.curCameraView.CameraFrustum(off_x, off_y, scale_x, scale_y, cam_z);
			off_x = Applet.curCameraView.last_frustum_x;
			off_y = Applet.curCameraView.last_frustum_y;
		}
		if (rotate % 360 == 0)
		{
			if (scale_x != 100){
				screenVert[0].x = screenVert[0].x * scale_x / 100;
				screenVert[1].x = screenVert[1].x * scale_x / 100;
			}

			if (scale_y != 100){
				screenVert[0].y = screenVert[0].y * scale_y / 100;
				screenVert[1].y = screenVert[1].y * scale_y / 100;
			}
		}
		else
		{
			ClbMath.RotateVertex(screenVert, 2, scale_x, scale_y, rotate);
		}

		// force full alpha on the line colour
		staticPixelOp.color |= 0xff000000<<32;
		Graph.SetGeometryPixel(staticPixelOp);
		Graph.DrawLine(screenVert[0].x + off_x, screenVert[0].y + off_y, screenVert[1].x + off_x, screenVert[1].y + off_y);
		Graph.UnsetImagePixel();
	}

	public static void Paint_OP_Line(AniKeyObj_Line opObj, int keyFrame, int x, int y, int z, int scale_x, int scale_y, int rotate, int flip, int pixel_kind, int pixel_value, long pixel_color)
	{
		int pos_x, pos_y;
		int off_x, off_y;
		if (keyFrame < opObj.key_start) { return; }
		if (keyFrame >= opObj.key_end && opObj.key_end > 0) { return; }
		// Attribute 7 is checked first; a value of 0 suppresses drawing for this frame.
		if (getValue_KeyValueAttr(opObj, keyFrame, 7) == 0) { return; }
		// Bits in aniCalcBit pick keyframe values over the object's fixed fields: 1 for position,
		// 2 for rotation, 4 for scale and 0x20 for the pixel op.
		if ((opObj.aniCalcBit & 1) == 0)
		{
			pos_x = opObj.pos_x;	pos_y = opObj.pos_y;
		}
		else
		{
			pos_x = getValue_KeyValueAttr(opObj, keyFrame, 0);
			pos_y = getValue_KeyValueAttr(opObj, keyFrame, 1);
		}
		if ((opObj.aniCalcBit & 0x20) == 0)
		{
			if (pixel_kind == 0)
			{
				staticPixelOp.kind = opObj.pixelop_kind;
				staticPixelOp.value = opObj.pixelop_value;
				staticPixelOp.color = opObj.pixelop_color;
			}
			else
			{
				staticPixelOp.kind = pixel_kind;
				staticPixelOp.value = pixel_value;
				staticPixelOp.color = opObj.pixelop_color;
			}
		}
		else
		{
			if (pixel_kind == 0)
			{
				staticPixelOp.kind = getValue_KeyValueAttr(opObj, keyFrame, 8);
				staticPixelOp.value = getValue_KeyValueAttr(opObj, keyFrame, 9);
				staticPixelOp.color = getValue_KeyValueAttr(opObj, keyFrame, 10);
			}
			else
			{
				staticPixelOp.kind = pixel_kind;
				staticPixelOp.value = pixel_value;
				staticPixelOp.color = getValue_KeyValueAttr(opObj, keyFrame, 10);
			}
		}
		int rot = rotate + ((opObj.aniCalcBit & 2) == 0 ? (int) opObj.rotate : getValue_KeyValueAttr(opObj, keyFrame, 6));
		int sx, sy;
		if ((opObj.aniCalcBit & 4) == 0)
		{
			// The object's scale and the caller's scale compose as percentages, e.g. 200 * 50 /
			// 100 = 100.
			sx = opObj.scale_x * scale_x / 100;
			sy = opObj.scale_y * scale_y / 100;
		}
		else
		{
			sx = getValue_KeyValueAttr(opObj, keyFrame, 3) * scale_x / 100;
			sy = getValue_KeyValueAttr(opObj, keyFrame, 4) * scale_y / 100;
		}
		screenVert[0].x = getValue_KeyValueAttr(opObj, keyFrame, 30);
		screenVert[0].y = getValue_KeyValueAttr(opObj, keyFrame, 31);
		screenVert[1].x = getValue_KeyValueAttr(opObj, keyFrame, 32);
		screenVert[1].y = getValue_KeyValueAttr(opObj, keyFrame, 33);

		// apply the values produced by the animation links to their target attributes
		if (opObj.aniLinkCount > 0 && AniLinkApply(opObj, keyFrame) == 1)
		{
			for (int idx = 0; idx < link_data_count; idx++)
			{
				switch (link_data_attr_list[idx])
				{
					case 4:

						if (pixel_kind == 0)
						{
							staticPixelOp.kind = link_data_value_list[idx];
						}
						break;
					case 5:

						staticPixelOp.value = link_data_value_list[idx];
						break;
					case 6:

						staticPixelOp.color = link_data_value_list[idx];
						break;
					case 1:

						sx = sx * (link_data_value_list[idx] & 0xff) / 100;
						sy = sy * (link_data_value_list[idx] >>> 16 & 0xff) / 100;
						break;
					case 2:

						rot = (int) (rot + link_data_value_list[idx]);
						break;
					case 26:
					case 27:
						screenVert[(link_data_attr_list[idx] - 26)].x += link_data_value_list[link_data_attr_list[idx]-26] & 0xFF;
						screenVert[(link_data_attr_list[idx] - 26)].y += link_data_value_list[link_data_attr_list[idx]-26] >>> 16 & 0xFF;
						break;
					case 0:

						pos_x += (link_data_value_list[idx] & 0x000000FF);
						pos_y += (link_data_value_list[idx] >>> 16 & 0x000000FF);
						break;
					case 10:

						z += link_data_value_list[idx];
						break;
				}
			}
		}


		if (pos_x != 0) { pos_x = pos_x * sx / 100; }

		if (pos_y != 0) { pos_y = pos_y * sy / 100; }

		if (flip == 0)
		{
			off_x = x + pos_x; 
			off_y = y + pos_y; 
		}
		else
		{
			KeyAniManager.FlipMoveApply(x, y, pos_x, pos_y, flip);
			off_x = cons.wrapInt_x;
			off_y = cons.wrapInt_y;
			ClbMath.FlipVertex(screenVert, 2, flip);
		}

		if (Applet.curCameraView.visible > 0)
		{
			// Here the depth comes from keyframe attribute 2, not from a pos_z field.
			int cam_z = (int) (z + getValue_KeyValueAttr(opObj, keyFrame, 2)); 
			Applet.curCameraView.CameraFrustum(off_x, off_y, sx, sy, cam_z);
			off_x = Applet.curCameraView.last_frustum_x;
			off_y = Applet.curCameraView.last_frustum_y;
		}
		if (rot % 360 == 0)
		{
			if (sx != 100){
				screenVert[0].x = screenVert[0].x * sx / 100;
				screenVert[1].x = screenVert[1].x * sx / 100;
			}
			if (sy != 100){
				screenVert[0].y = screenVert[0].y * sy / 100;
				screenVert[1].y = screenVert[1].y * sy / 100;
			}
		}
		else
		{
			ClbMath.RotateVertex(screenVert, 2, sx, sy, rot);
		}

		// force full alpha on the line colour
		staticPixelOp.color |= 0xff000000<<32;
		
		Graph.SetGeometryPixel(staticPixelOp);
		Graph.DrawLine(screenVert[0].x + off_x, screenVert[0].y +off_y, screenVert[1].x + off_x, screenVert[1].y + off_y);
		Graph.UnsetImagePixel();

	}

}

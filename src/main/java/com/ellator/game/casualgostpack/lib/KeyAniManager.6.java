package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;

public class KeyAniManager {
	static int b;
	static PixelOp staticPixelOp = new PixelOp();
	/**
	 * Four corners reused by every rotated rectangle draw.
	 */
	static stScreenVertex[] screenVert = new stScreenVertex[4];

	/**
	 * Capacity is 30 link entries, shared by all painters.
	 */
	static byte[]		link_data_attr_list	= new byte[30];
	static int[] link_data_value_list	= new int[30];
	static int link_data_count = 0;


	static PixelOp		staticPixelOp_2		= new PixelOp();


	public static int Paint_OP_Wrap_Ani(AniKeyObj_Base wrapBase, myViewRes[] resList, short[] res_id_list,
										short[] res_use_list, int keyFrame, int x, int y, int z, int scale_x, int scale_y,
										int rotate, int flip, int pixel_kind, int pixel_val, long pixel_color) {
		int posX;
		int posY;
		int partCount;
		AniKeyObj_Base[] partList;
		AniList_Pos soundList;

		// Returns 1 once the wrap is past its end frame, otherwise 0.
		switch (wrapBase.obj_kind) {
			case 0: {
				AniKeyObj_Wrap_Base wrap = (AniKeyObj_Wrap_Base) wrapBase;
				// Before key_start nothing is drawn and 0 is returned. From key_end on, 1 is
				// returned, but only when key_end > 0. A key_end of zero or less never ends the
				// wrap.
				if (keyFrame < wrap.key_start)
					return 0;
				if (keyFrame >= wrap.key_end && wrap.key_end > 0)
					return 1;
				posX = wrap.pos_x;
				posY = wrap.pos_y;
				flip = FlipToFlipChange(flip, wrap.flip);
				partCount = wrap.partListCount;
				partList = wrap.partList;
				soundList = null;
				break;
			}
			case 9: {
				AniKeyObj_Wrap_Simp wrap = (AniKeyObj_Wrap_Simp) wrapBase;
				if (keyFrame < wrap.key_start)
					return 0;
				if (keyFrame >= wrap.key_end && wrap.key_end > 0)
					return 1;
				posX = getValue_KeyValueAttr(wrap, keyFrame, 0);
				posY = getValue_KeyValueAttr(wrap, keyFrame, 1);
				flip = FlipToFlipChange(flip, wrap.flip);
				partCount = wrap.partListCount;
				partList = wrap.partList;
				soundList = wrap.list_sound;
				break;
			}
			case 10: {
				AniKeyObj_Wrap_Simp_Ex wrap = (AniKeyObj_Wrap_Simp_Ex) wrapBase;
				if (keyFrame < wrap.key_start)
					return 0;
				if (keyFrame >= wrap.key_end && wrap.key_end > 0)
					return 1;
				posX = getValue_KeyValueAttr(wrap, keyFrame, 0);
				posY = getValue_KeyValueAttr(wrap, keyFrame, 1);
				flip = FlipToFlipChange(flip, wrap.flip);
				partCount = wrap.partListCount;
				partList = wrap.partList;
				soundList = wrap.list_sound;
				AniList_Pos list_script = wrap.list_script;
				AniList_Pos list_speech = wrap.list_speech;
				ScriptInstance scriptInst = wrap.scriptInst;
				break;
			}
			case 22: {
				AniKeyObj_Wrap wrap = (AniKeyObj_Wrap) wrapBase;
				if (keyFrame < wrap.key_start)
					return 0;
				if (keyFrame >= wrap.key_end && wrap.key_end > 0)
					return 1;
				// attribute 7: visibility
				if (getValue_KeyValueAttr(wrap, keyFrame, 7) == 0)
					return 0;
				if ((wrap.aniCalcBit & 1) == 0) {
					posX = wrap.pos_x;
					posY = wrap.pos_y;
				} else {
					posX = getValue_KeyValueAttr(wrapBase, keyFrame, 0);
					posY = getValue_KeyValueAttr(wrapBase, keyFrame, 1);
				}
				if ((wrap.aniCalcBit & 4) == 0) {
					// Scales are percentages where 100 means unchanged. For example, wrap.scale_x
					// 150 with scale_x 200 gives 300.
					scale_x = wrap.scale_x * scale_x / 100;
					scale_y = wrap.scale_y * scale_y / 100;
				} else {
					scale_x = getValue_KeyValueAttr(wrapBase, keyFrame, 3) * scale_x / 100;
					scale_y = scale_y * getValue_KeyValueAttr(wrapBase, keyFrame, 4) / 100;
				}
				if ((wrap.aniCalcBit & 2) == 0)
					rotate += wrap.rotate;
				else
					rotate += getValue_KeyValueAttr(wrapBase, keyFrame, 6);
				if ((wrap.aniCalcBit & 0x20) == 0) {
					// A nonzero pixel_kind from the caller wins over the wrap's own kind and
					// value. The color is always replaced.
					if (pixel_kind == 0) {
						pixel_kind = wrap.pixelop_kind;
						pixel_val = wrap.pixelop_value;
					}
					pixel_color = wrap.pixelop_color;
				} else {
					if (pixel_kind == 0) {
						pixel_kind = getValue_KeyValueAttr(wrapBase, keyFrame, 8);
						pixel_val = getValue_KeyValueAttr(wrapBase, keyFrame, 9);
					}
					pixel_color = getValue_KeyValueAttr(wrapBase, keyFrame, 10);
				}
				if ((wrap.aniCalcBit & 8) == 0)
					flip = FlipToFlipChange(flip, wrap.flip);
				else
					flip = FlipToFlipChange(flip, getValue_KeyValueAttr(wrapBase, keyFrame, 5));
				partCount = wrap.partListCount;
				partList = wrap.partList;
				soundList = wrap.list_sound;
				break;
			}
			case 23: {
				AniKeyObj_Wrap_Ex wrap = (AniKeyObj_Wrap_Ex) wrapBase;
				if (keyFrame < wrap.key_start)
					return 0;
				if (keyFrame >= wrap.key_end && wrap.key_end > 0)
					return 1;
				if (getValue_KeyValueAttr(wrapBase, keyFrame, 7) == 0)
					return 0;
				if ((wrap.aniCalcBit & 1) == 0) {
					posX = wrap.pos_x;
					posY = wrap.pos_y;
				} else {
					posX = getValue_KeyValueAttr(wrapBase, keyFrame, 0);
					posY = getValue_KeyValueAttr(wrapBase, keyFrame, 1);
				}
				if ((wrap.aniCalcBit & 4) == 0) {
					scale_x = wrap.scale_x * scale_x / 100;
					scale_y = wrap.scale_y * scale_y / 100;
				} else {
					scale_x = getValue_KeyValueAttr(wrapBase, keyFrame, 3) * scale_x / 100;
					scale_y = getValue_KeyValueAttr(wrapBase, keyFrame, 4) * scale_y / 100;
				}
				if ((wrap.aniCalcBit & 2) == 0)
					rotate += (int) wrap.rotate;
				else
					rotate += getValue_KeyValueAttr(wrapBase, keyFrame, 6);
				if ((wrap.aniCalcBit & 0x20) == 0) {
					if (pixel_kind == 0) {
						pixel_kind = wrap.pixelop_kind;
						pixel_val = wrap.pixelop_value;
					}
					pixel_color = wrap.pixelop_color;
				} else {
					if (pixel_kind == 0) {
						pixel_kind = getValue_KeyValueAttr(wrapBase, keyFrame, 8);
						pixel_val = getValue_KeyValueAttr(wrapBase, keyFrame, 9);
					}
					pixel_color = getValue_KeyValueAttr(wrapBase, keyFrame, 10);
				}
				if ((wrap.aniCalcBit & 8) == 0)
					flip = FlipToFlipChange(flip, wrap.flip);
				else
					flip = FlipToFlipChange(flip, getValue_KeyValueAttr(wrapBase, keyFrame, 5));
				partCount = wrap.partListCount;
				partList = wrap.partList;
				soundList = wrap.list_sound;
				AniList_Pos list_script = wrap.list_script;
				AniList_Pos list_speech = wrap.list_speech;
				ScriptInstance scriptInst = wrap.scriptInst;
				break;
			}
			// Unknown kinds draw no parts and play no sound. Link data can still apply.
			default:
				partCount = 0;
				posX = 0;
				soundList = null;
				partList = null;
				posY = 0;
				break;
		}

		// Once AniLinkApply returns 1, this reads the first link_data_count entries of the shared
		// static link lists. Any nested call that refills them changes what later callers see.
		if (wrapBase.aniLinkCount > 0 && AniLinkApply(wrapBase, keyFrame) == 1) {
			for (int i = 0; i < link_data_count; i++) {
				switch (link_data_attr_list[i]) {
					case 0:
						// Attribute 0 packs two unsigned byte offsets: bits 0-7 go to x and bits
						// 16-23 go to y. For example, 0x00050003 adds 3 to posX and 5 to posY.
						posX += link_data_value_list[i] & 0xff;
						posY += (link_data_value_list[i] >> 16) & 0xff;
						break;
					case 1:
						// Attribute 1 packs two percentages the same way. For example, 0x00C80064
						// keeps scale_x (100%) and doubles scale_y (200%).
						scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
						break;
					case 2:
						rotate += link_data_value_list[i];
						break;
					case 4:
						if (pixel_kind == 0)
							pixel_kind = link_data_value_list[i];
						break;
					case 5:
						pixel_val = link_data_value_list[i];
						break;
					case 6:
						pixel_color = link_data_value_list[i];
						break;
					case 9:
						flip = FlipToFlipChange(flip, link_data_value_list[i]);
						break;
				}
			}
		}

		// Offsets, including link offsets, are scaled after they are summed. Integer division
		// truncates: posX 33 at scale 50 becomes 16.
		if (posX != 0)
			posX = posX * scale_x / 100;
		if (posY != 0)
			posY = posY * scale_y / 100;
		int drawX;
		int drawY;
		if (flip == 0) {
			drawX = x + posX;
			drawY = posY + y;
		} else {
			// FlipMoveApply returns its result through cons.wrapInt_x/y, so those must be read
			// immediately after the call.
			FlipMoveApply(x, y, posX, posY, flip);
			drawX = cons.wrapInt_x;
			drawY = cons.wrapInt_y;
		}
		// Bits 24-63 are forced to 1, so only the low 24 bits of pixel_color reach the parts.
		long partColor = pixel_color | 0xffffffffff000000L;
		for (int i = 0; i < partCount; i++) {
			AniKeyObj_Base part = partList[i];
			switch (part.obj_kind) {
				case 1:
					Paint_OP_ViewRes_Base((AniKeyObj_ViewRes_Base) part, resList, res_id_list, res_use_list,
							keyFrame, drawX, drawY, z, scale_x, scale_y, rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 2:
					Paint_OP_ViewRes_Base_Clip((AniKeyObj_ViewRes_Base_Clip) part, resList, res_id_list,
							res_use_list, keyFrame, drawX, drawY, z, scale_x, scale_y, rotate, flip, pixel_kind,
							pixel_val, partColor);
					break;
				case 3:
					Paint_OP_Rect_Base((AniKeyObj_Rect_Base) part, keyFrame, drawX, drawY, z, scale_x, scale_y,
							rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 4:
					Paint_OP_Poly_Base((AniKeyObj_Poly_Base) part, keyFrame, drawX, drawY, z, scale_x, scale_y,
							rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 5:
					Paint_OP_Line_Base((AniKeyObj_Line_Base) part, keyFrame, drawX, drawY, z, scale_x, scale_y,
							rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 6:
					Paint_OP_Text_Base((AniKeyObj_Text_Base) part, keyFrame, drawX, drawY, z, scale_x, scale_y,
							rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 11:
				case 12:
				case 13:
				case 14:
					Paint_OP_ViewRes_Simple((AniKeyObj_Simp) part, resList, res_id_list, res_use_list,
							keyFrame, drawX, drawY, z, scale_x, scale_y, rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 15:
					Paint_OP_Rect_Simple((AniKeyObj_Rect_Simp) part, keyFrame, drawX, drawY, z, scale_x, scale_y,
							rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 16:
					Paint_OP_Poly_Simple((AniKeyObj_Poly_Simp) part, keyFrame, drawX, drawY, z, scale_x, scale_y,
							rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 17:
					Paint_OP_Line_Simple((AniKeyObj_Line_Simp) part, keyFrame, drawX, drawY, z, scale_x, scale_y,
							rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 18:
					Paint_OP_Text_Simple((AniKeyObj_Text_Simp) part, keyFrame, drawX, drawY, z, scale_x, scale_y,
							rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 24:
				case 25:
				case 26:
				case 27:
					Paint_OP_ViewRes((AniKeyObj) part, resList, res_id_list, res_use_list, keyFrame,
							drawX, drawY, z, scale_x, scale_y, rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 28:
				case 29:
					Paint_OP_Rect((AniKeyObj) part, keyFrame, drawX, drawY, z, scale_x, scale_y, rotate, flip,
							pixel_kind, pixel_val, partColor);
					break;
				case 30:
				case 31:
					Paint_OP_Poly((AniKeyObj) part, keyFrame, drawX, drawY, z, scale_x, scale_y, rotate, flip,
							pixel_kind, pixel_val, partColor);
					break;
				case 32:
					Paint_OP_Line((AniKeyObj_Line) part, keyFrame, drawX, drawY, z, scale_x, scale_y, rotate,
							flip, pixel_kind, pixel_val, partColor);
					break;
				case 33:
				case 34:
					Paint_OP_Text((AniKeyObj) part, keyFrame, drawX, drawY, z, scale_x, scale_y, rotate, flip,
							pixel_kind, pixel_val, partColor);
					break;
				default:
					break;
			}
		}
		// Only kinds 9, 10, 22 and 23 carry a sound list. It is ticked after all parts are drawn.
		if (soundList != null)
			int_sound_tick((AniBase_Pos[]) soundList.list, keyFrame, 47);
		return 0;
	}

	/**
	 * Draws one rectangle or ellipse part in the parent's space. It uses and mutates the shared
	 * staticPixelOp, so it is not reentrant.
	 */
	public static void Paint_OP_Rect_Base( AniKeyObj_Rect_Base opObj, int keyFrame, int x, int y, int z,
											  int scale_x, int scale_y, int rotate, int flip, int pixel_kind, int pixel_val,
											  long pixel_color) {
		// Outside [key_start, key_end) nothing is drawn. A key_end of zero or less means the part
		// never ends.
		if (keyFrame < opObj.key_start)
			return;
		if (keyFrame >= opObj.key_end && opObj.key_end > 0)
			return;

		short anchor_x = opObj.anchor_x;
		short anchor_y = opObj.anchor_y;
		short scaleX = opObj.scale_x;
		short scaleY = opObj.scale_y;
		int posX = (int) opObj.pos_x;
		int posY = (int) opObj.pos_y;

		// A caller's nonzero pixel_kind overrides the object's kind and value, but the color
		// always comes from the object.
		if (pixel_kind == 0) {
			staticPixelOp.kind = opObj.pixelop_kind;
			staticPixelOp.value = opObj.pixelop_value;
			staticPixelOp.color = opObj.pixelop_color;
		} else {
			staticPixelOp.kind = pixel_kind;
			staticPixelOp.value = pixel_val;
			staticPixelOp.color = opObj.pixelop_color;
		}
		if (opObj.aniLinkCount > 0 && AniLinkApply(opObj, keyFrame) == 1) {
			for (int i=0;i<link_data_count;i++)
			{
				switch (link_data_attr_list[i]) {
					case 0:
						posX += link_data_value_list[i] & 0xff;
						posY += (link_data_value_list[i] >> 16) & 0xff;
						break;
					case 1:
						scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
						break;
					case 2:
						rotate += link_data_value_list[i];
						break;
					case 10:
						// Attribute 10 shifts z here. The wrap painter ignores it.
						z += link_data_value_list[i];
						break;
					case 4:
						if (pixel_kind == 0)
							staticPixelOp.kind = link_data_value_list[i];
						break;
					case 5:
						staticPixelOp.value = link_data_value_list[i];
						break;
					case 6:
						staticPixelOp.color = link_data_value_list[i];
						break;
					case 9:
						flip = FlipToFlipChange(flip, link_data_value_list[i]);
						break;

				}
			}
		}


		if (posX != 0)
			posX = (int) (posX * scale_x / 100);
		if (posY != 0)
			posY = (int) (posY * scale_y / 100);
		if (flip == 0) {
			posX = x + posX;
			posY = y + posY;
		} else {
			FlipMoveApply(x, y, posX, posY, flip);
			posX = cons.wrapInt_x;
			posY = cons.wrapInt_y;
		}
		// With a visible camera, pos_z is added to z and the frustum result replaces the screen
		// position.
		if (Applet.curCameraView.visible>0) {
			z += opObj.pos_z;
			Applet.curCameraView.CameraFrustum(posX, posY, scale_x, scale_y, z);
			posX = (int) (Applet.curCameraView.last_frustum_x);
			posY = (int) (Applet.curCameraView.last_frustum_y);
		}

		staticPixelOp.color |= 0xffffffffff000000L;
		staticPixelOp_2.color |= 0xffffffffff000000L;
		// Any multiple of 360, negatives included, takes the axis-aligned path. 720 is unrotated,
		// while 90 goes to the vertex path.
		if (rotate % 360 == 0) {


			// Size is the object's base size times the percentage, for example 40 * 150 / 100 =
			// 60.
			int fillRect_w = scaleX * scale_x / 100;
			int fillRect_h = scaleY * scale_y / 100;
			// rect_kind 0 fills and 1 outlines. Kinds 3 and 5 both draw an ellipse without the
			// pixel op. Other kinds draw nothing.
			switch (opObj.rect_kind) {
				case 0:
					Graph.FillRect_Ex(posX, posY,
							fillRect_w,
							fillRect_h,
							anchor_x,
							anchor_y,
							0,
							staticPixelOp);

					break;
				case 1:
					Graph.DrawRect_Ex(posX, posY,
							fillRect_w,
							fillRect_h,
							anchor_x,
							anchor_y,
							0, 0,
							staticPixelOp);

					break;
				case 3:
					Graph.DrawEllipse_Ex(posX, posY,
							fillRect_w,
							fillRect_h,
							anchor_x,
							anchor_y);

					break;
				case 5:
					Graph.DrawEllipse_Ex(posX, posY,
							fillRect_w,
							fillRect_h,
							anchor_x,
							anchor_y);

					break;

			}
		} else {
			// Fills the four shared screenVert entries. Only rect_kind 0 and 1 are drawn when
			// rotated.
			ClbMath.RotateVertexRect(screenVert, (int) scaleX, (int) scaleY,
					scale_x, scale_y,
					(int) anchor_x, (int) anchor_y, (int) rotate);


			if (opObj.rect_kind == 0)
				Graph.FillRect_Rotate_Ex(posX, posY, screenVert, staticPixelOp);
			else if (opObj.rect_kind == 1)
				Graph.DrawRect_Rotate_Ex(posX, posY, screenVert, staticPixelOp);
		}


	}
}

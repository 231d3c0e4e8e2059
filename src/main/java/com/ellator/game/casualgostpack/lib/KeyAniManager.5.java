package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;

/**
 * Key-frame animation helpers: resetting the ticks of cached animation containers and
 * painting animation containers, cameras and their links.
 */
public class KeyAniManager
{

	/**
	 * Slots are set to null after freeing, so a second call skips them. resListCount must not
	 * exceed resList.length.
	 */
	public static void FreeViewResAll(myViewRes[] resList, int resListCount)
	{
		for (int idx = 0; idx < resListCount; ++idx)
		{
			if (resList[idx] != null)
			{
				cons.SAFE_DELETE_VIEWRES(resList[idx]);
				resList[idx] = null;
			}
		}
	}

	public static void ResetTickViewResInnerAniContainer(myViewRes[] resList, int resListCount)
	{
		for (int idx = 0; idx < resListCount; ++idx)
		{
			if (resList[idx] != null)
			{
				// Only kind 1 is cast to AniContainer. Other resources are left untouched.
				if (resList[idx].res_kind == 1)
				{
					AniContainer aniCon = (AniContainer) resList[idx];
					aniCon.tick = -1;
				}
			}
		}
	}

	public static void ResetTickWrapInnerAniContainer(AniKeyObj_Base objBase, myViewRes[] resList)
	{
		byte partListCount;
		AniKeyObj_Base[] partList;
		switch (objBase.obj_kind)
		{
		case 0: // AniKeyObj_Wrap_Base
		{
			AniKeyObj_Wrap_Base aniWrapBase = (AniKeyObj_Wrap_Base) objBase;
			// The count is narrowed to byte, so a value above 127 turns negative and the loop then
			// runs zero times.
			partListCount = (byte) aniWrapBase.partListCount;
			partList = aniWrapBase.partList;

		}
		break;
		case 9: // AniKeyObj_Wrap_Simp
		{
			AniKeyObj_Wrap_Simp aniWrapSimp = (AniKeyObj_Wrap_Simp) objBase;
			partListCount = (byte) aniWrapSimp.partListCount;
			partList = aniWrapSimp.partList;
		}
		break;
		case 10: // AniKeyObj_Wrap_Simp_Ex
		{
			AniKeyObj_Wrap_Simp_Ex aniWrapSimpEx = (AniKeyObj_Wrap_Simp_Ex) objBase;
			partListCount = (byte) aniWrapSimpEx.partListCount;
			partList = aniWrapSimpEx.partList;
		}
		break;
		case 22: // AniKeyObj_Wrap
		{
			AniKeyObj_Wrap aniWrap = (AniKeyObj_Wrap) objBase;
			partListCount = (byte) aniWrap.partListCount;
			partList = aniWrap.partList;
		}
		break;
		case 23: // AniKeyObj_Wrap_Ex
		{
			AniKeyObj_Wrap_Ex aniWrapEx = (AniKeyObj_Wrap_Ex) objBase;
			partListCount = (byte) aniWrapEx.partListCount;
			partList = aniWrapEx.partList;
		}
		break;
		default:
			partListCount = 0;
			partList = null;
			break;
		}

		if (partList != null)
		{
			for (int idx = 0; idx < partListCount; ++idx)
			{
				// Entries are used without a null check, so the first partListCount entries must
				// be non-null.
				AniKeyObj_Base subObjBase = partList[idx];
				// only view resource parts can hold an animation container
				switch (subObjBase.obj_kind)
				{
				case 1:
				case 2:
				case 11:
				case 12:
				case 13:
				case 14:
				case 24:
				case 25:
				case 26:
				case 27:
				{
					ResetTickViewResInnerAniContainer(subObjBase, resList);
				}
				break;

				default:
					break;
				}
			}
		}
	}

	public static void ResetTickViewResInnerAniContainer(AniKeyObj_Base objBase, myViewRes[] resList)
	{
		int resIdx;

		switch (objBase.obj_kind)
		{
		case 1: // AniKeyObj_ViewRes_Base
		{
			AniKeyObj_ViewRes_Base aniViewRs = (AniKeyObj_ViewRes_Base) objBase;
			resIdx = aniViewRs.img_index;
		}
		break;
		case 2: // AniKeyObj_ViewRes_Base_Clip
		{
			AniKeyObj_ViewRes_Base_Clip aniViewRs = (AniKeyObj_ViewRes_Base_Clip) objBase;
			resIdx = aniViewRs.img_index;
		}
		break;
		case 11:
		case 12:
		case 13:
		case 14:
		{
			AniKeyObj_Simp aniViewRs = (AniKeyObj_Simp) objBase;
			// The resource index is read at tick 0, so the resource comes from the first key.
			resIdx = getValue_KeyValueAttr(aniViewRs, 0, 17);
		}
		break;
		case 24:
		case 25:
		case 26:
		case 27:
		{
			AniKeyObj viewRs = (AniKeyObj) objBase;
			resIdx = getValue_KeyValueAttr(viewRs, 0, 17);
		}
		break;
		default:
			return;

		}

		// resIdx is not bounds-checked and must lie inside resList.
		if (resList[resIdx] != null)
		{
			if (resList[resIdx].res_kind == 1)
			{
				AniContainer aniCon = (AniContainer) resList[resIdx];
				aniCon.tick = -1;
			}
		}
	}

	public static void paint_StandingChara(StandingChara charaData, int tick, int x, int y, int z, int scale_x,
			int scale_y, int rotate, int _flip, int pixel_kind, int pixel_value, long pixel_color)
	{
		// A null character is ignored.
		if (charaData == null)
		{
			return;
		}
		charaData.Paint_StandCharacter(tick, x, y, z, scale_x, scale_y, rotate, _flip, pixel_kind, pixel_value,
				pixel_color);
	}

	static int b;
	static int temp;

	static byte[] link_data_attr_list = new byte[30];
	static int[] link_data_value_list = new int[30];

	static int link_data_count;

	public static int Paint_OP_Container_Ani(AniContainer aniContain, int tick, int pos_x, int pos_y, int pos_z,
			int scale_x, int scale_y, int rotate, int flip, PixelOp res_pixelop)
	{
		// A null PixelOp becomes kind 0, value 0 and color 0, which lets the container supply its
		// own pixel op.
		if (res_pixelop != null)
		{
			return Paint_OP_Container_Ani(aniContain, tick, pos_x, pos_y, pos_z, scale_x, scale_y, rotate, flip,
					res_pixelop.kind, res_pixelop.value, res_pixelop.color);
		}
		else
		{
			return Paint_OP_Container_Ani(aniContain, tick, pos_x, pos_y, pos_z, scale_x, scale_y, rotate, flip, (int) 0,
					(int) 0, (long) 0);
		}
	}

	public static int Paint_OP_Container_Ani(AniContainer aniContainer, int tick, int pos_x, int pos_y, int pos_z,
			int scale_x, int scale_y, int rotate, int flip, int p_pixelop_kind, int p_pixelop_value, long p_pixelop_color)
	{

		int pixelop_kind = p_pixelop_kind;
		int pixelop_value = p_pixelop_value;
		long pixelop_color = p_pixelop_color;

		AniKeyObj_Base aniObj = aniContainer.aniObj;
		int wrapIndex = aniContainer.curWrapIndex;

		int move_x;
		int move_y;
		int calcBit;
		ScriptInstance curScriptInst = null;
		ScriptInstance outScriptInst = null;
		AniList_Pos script_list = null;

		// This is set before any early return, so the script keeps pointing at this container even
		// when nothing gets painted.
		Applet.script.curEditAniContainer = aniContainer;

		switch (aniObj.obj_kind)
		{
		case 7: // AniKeyObj_Container_Base
		{
			AniKeyObj_Container_Base aniCone = (AniKeyObj_Container_Base) aniObj;

			// Returns 0 before the start key and 1 at or after the end key. A key_end of 0 or less
			// means the container never ends.
			if (tick < aniCone.key_start)
			{
				return 0;
			}
			else if (tick >= aniCone.key_end && aniCone.key_end > 0)
			{
				return 1;
			}

			// Only this kind offsets the container's current wrap index. The other kinds replace
			// it, and link attribute 32 adds to it later.
			wrapIndex = aniCone.action_index + wrapIndex;

			move_x = aniCone.pos_x;
			move_y = aniCone.pos_y;
		}
		break;
		case 19: // AniKeyObj_Container_Simp
		{
			AniKeyObj_Container_Simp aniCone = (AniKeyObj_Container_Simp) aniObj;

			if (tick < aniCone.key_start)
			{
				return 0;
			}
			else if (tick >= aniCone.key_end && aniCone.key_end > 0)
			{
				return 1;
			}

			wrapIndex = (int) getValue_KeyValueAttr(aniCone, tick, 42);

			move_x = (int) getValue_KeyValueAttr(aniCone, tick, 0);
			move_y = (int) getValue_KeyValueAttr(aniCone, tick, 1);
		}
		break;
		case 20: // AniKeyObj_Container_Simp_Ex
		{
			AniKeyObj_Container_Simp_Ex aniCone = (AniKeyObj_Container_Simp_Ex) aniObj;

			if (tick < aniCone.key_start)
			{
				return 0;
			}
			else if (tick >= aniCone.key_end && aniCone.key_end > 0)
			{
				return 1;
			}

			wrapIndex = (int) getValue_KeyValueAttr(aniCone, tick, 42);

			move_x = (int) getValue_KeyValueAttr(aniCone, tick, 0);
			move_y = (int) getValue_KeyValueAttr(aniCone, tick, 1);

			script_list = aniCone.list_script;
			outScriptInst = aniCone.scriptInst;
		}
		break;
		case 35: // AniKeyObj_Container
		{
			AniKeyObj_Container aniCone = (AniKeyObj_Container) aniObj;

			if (tick < aniCone.key_start)
			{
				return 0;
			}
			else if (tick >= aniCone.key_end && aniCone.key_end > 0)
			{
				return 1;
			}

			// hidden at this key frame
			if (((int) getValue_KeyValueAttr(aniCone, tick, 7)) == 0)
			{
				return 0;
			}

			calcBit = aniCone.aniCalcBit;

			if ((calcBit & 0x80) == 0)
			{
				wrapIndex = aniCone.action_index;
			}
			else
			{
				wrapIndex = (int) getValue_KeyValueAttr(aniCone, tick, 42);
			}

			if ((calcBit & 0x01) == 0)
			{
				move_x = aniCone.pos_x;
				move_y = aniCone.pos_y;
			}
			else
			{
				move_x = (int) getValue_KeyValueAttr(aniCone, tick, 0);
				move_y = (int) getValue_KeyValueAttr(aniCone, tick, 1);
			}

			if ((calcBit & 0x04) == 0)
			{
				// Scales are percentages that multiply. For example, a caller scale of 100 and a
				// container scale of 150 give 150.
				scale_x = (scale_x * aniCone.scale_x) / 100;
				scale_y = (scale_y * aniCone.scale_y) / 100;
			}
			else
			{
				scale_x = (scale_x * ((int) getValue_KeyValueAttr(aniCone, tick, 3))) / 100;
				scale_y = (scale_y * ((int) getValue_KeyValueAttr(aniCone, tick, 4))) / 100;
			}

			if ((calcBit & 0x02) == 0)
			{
				// Rotation adds to the caller's value, so nested containers accumulate their
				// rotation.
				rotate += aniCone.rotate;
			}
			else
			{
				rotate += (int) getValue_KeyValueAttr(aniCone, tick, 6);
			}

			if ((calcBit & 0x20) == 0)
			{
				// A pixel op passed in by the caller wins over the container's own. The color is
				// still always taken from the container.
				if (pixelop_kind == 0)
				{
					pixelop_kind = aniCone.pixelop_kind;
					pixelop_value = (int) aniCone.pixelop_value;
				}
				pixelop_color = (long) aniCone.pixelop_color;
			}
			else
			{
				if (pixelop_kind == 0)
				{
					pixelop_kind = (int) getValue_KeyValueAttr(aniCone, tick, 8);
					pixelop_value = (int) getValue_KeyValueAttr(aniCone, tick, 9);
				}
				pixelop_color = (long) getValue_KeyValueAttr(aniCone, tick, 10);
			}
		}
		break;
		case 36: // AniKeyObj_Container_Ex
		{
			AniKeyObj_Container_Ex aniCone = (AniKeyObj_Container_Ex) aniObj;

			if (tick < aniCone.key_start)
			{
				return 0;
			}
			else if (tick >= aniCone.key_end && aniCone.key_end > 0)
			{
				return 1;
			}

			// hidden at this key frame
			if (((int) getValue_KeyValueAttr(aniCone, tick, 7)) == 0)
			{
				return 0;
			}

			calcBit = aniCone.aniCalcBit;

			if ((calcBit & 0x80) == 0)
			{
				wrapIndex = aniCone.action_index;
			}
			else
			{
				wrapIndex = (byte) getValue_KeyValueAttr(aniCone, tick, 42);
			}

			if ((calcBit & 0x01) == 0)
			{
				move_x = aniCone.pos_x;
				move_y = aniCone.pos_y;
			}
			else
			{
				move_x = (int) getValue_KeyValueAttr(aniCone, tick, 0);
				move_y = (int) getValue_KeyValueAttr(aniCone, tick, 1);
			}

			if ((calcBit & 0x04) == 0)
			{
				scale_x = (scale_x * aniCone.scale_x) / 100;
				scale_y = (scale_y * aniCone.scale_y) / 100;
			}
			else
			{
				scale_x = (scale_x * ((int) getValue_KeyValueAttr(aniCone, tick, 3))) / 100;
				scale_y = (scale_y * ((int) getValue_KeyValueAttr(aniCone, tick, 4))) / 100;
			}

			if ((calcBit & 0x02) == 0)
			{
				rotate += aniCone.rotate;
			}
			else
			{
				rotate += (int) getValue_KeyValueAttr(aniCone, tick, 6);
			}

			if ((calcBit & 0x20) == 0)
			{
				if (pixelop_kind == 0)
				{
					pixelop_kind = (int) aniCone.pixelop_kind;
					pixelop_value = (int) aniCone.pixelop_value;
				}
				pixelop_color = (long) aniCone.pixelop_color;
			}
			else
			{
				if (pixelop_kind == 0)
				{
					pixelop_kind = (int) getValue_KeyValueAttr(aniCone, tick, 8);
					pixelop_value = (int) getValue_KeyValueAttr(aniCone, tick, 9);
				}
				pixelop_color = (long) getValue_KeyValueAttr(aniCone, tick, 10);
			}

			script_list = aniCone.list_script;
			outScriptInst = aniCone.scriptInst;
		}
		break;
		default:
			move_x = 0;
			move_y = 0;
			break;
		}

		if (aniContainer.cameraList != null)
		{
			// The camera index comes from the key at attribute 26 and is narrowed to byte.
			aniContainer.curCameraIndex = (byte) getValue_KeyValueAttr(aniObj, tick, 26);
		}

		if (aniObj.aniLinkCount > 0)
		{
			// The link results come back in the static link_data_* arrays, which hold at most 30
			// entries. This loop has to finish before Update_OP_Camera_Ani below, because that
			// method refills the same arrays.
			if (AniLinkApply(aniObj, tick) == 1)
			{
				for (int idx = 0; idx < link_data_count; ++idx)
				{
					switch (link_data_attr_list[idx])
					{
					case 0:
					{
						move_x += (int) ((link_data_value_list[idx]) & 0xFF);
						// The link value packs x in the low byte and y in bits 16 to 23, each from
						// 0 to 255. For example, 0x00050003 adds 3 to x and 5 to y, so a link can
						// never move an object left or up.
						move_y += (int) ((link_data_value_list[idx] >> 16) & 0xFF);
					}
					break;
					case 1:
					{
						// The same packing holds percentages. For example, 0x00C80032 gives
						// scale_x * 50 / 100 and scale_y * 200 / 100.
						scale_x = (scale_x * ((int) ((link_data_value_list[idx]) & 0xFF))) / 100;
						scale_y = (scale_y * ((int) ((link_data_value_list[idx] >> 16) & 0xFF))) / 100;
					}
					break;
					case 2:
					{
						rotate += link_data_value_list[idx];
					}
					break;
					case 4:
					{
						if (pixelop_kind == 0)
						{
							pixelop_kind = link_data_value_list[idx];
						}
					}
					break;
					case 5:
					{
						pixelop_value = link_data_value_list[idx];
					}
					break;
					case 6:
					{
						pixelop_color = (long) link_data_value_list[idx];
					}
					break;
					case 9:
					{
						flip = FlipToFlipChange(flip, link_data_value_list[idx]);
					}
					break;
					case 22:
					{
						if (aniContainer.cameraList != null)
						{
							aniContainer.curCameraIndex = (byte) link_data_value_list[idx];
						}
					}
					break;
					case 32:
					{
						wrapIndex += (byte) link_data_value_list[idx];
					}
					break;

					default:
						break;
					}
				}
			}
		}

		// The offset is scaled after the link scales are applied, so they affect it too. For
		// example, move_x 40 at scale 50 becomes 20, and -3 at scale 50 truncates to -1.
		if (move_x != 0)
		{
			move_x = (move_x * scale_x) / 100;
		}
		if (move_y != 0)
		{
			move_y = (move_y * scale_y) / 100;
		}

		int res_x, res_y;
		if (flip == 0)
		{
			res_x = pos_x + move_x;
			res_y = pos_y + move_y;
		}
		else
		{
			// FlipMoveApply hands back its result through the shared cons.wrapInt_x and
			// cons.wrapInt_y fields, so they must be read right away, before any other call can
			// overwrite them.
			FlipMoveApply(pos_x, pos_y, move_x, move_y, flip);
			res_x = cons.wrapInt_x;
			res_y = cons.wrapInt_y;

		}

		// A non-negative index needs a non-null cameraList. When cameraList is null, the index is
		// never updated here and keeps whatever value it already had.
		if (aniContainer.curCameraIndex >= 0)
		{
			AniKeyObj_Base aniTemp = aniContainer.cameraList[aniContainer.curCameraIndex];
			Update_OP_Camera_Ani(Applet.curCameraView, aniTemp, tick);
		}

		// wrapIndex, whether from a key or adjusted by a link, must stay within wrapList_mid2.
		int wrap_ret = Paint_OP_Wrap_Ani(aniContainer.wrapList_mid2[wrapIndex], aniContainer.resList_mid,
				aniContainer.res_id_List, aniContainer.res_use_idx, tick, res_x, res_y, pos_z, scale_x, scale_y, rotate, flip,
				pixelop_kind, pixelop_value, (long) (pixelop_color | 0xffffffffff000000L));

		if (script_list != null)
		{
			// A negative ID means no script at this tick, so nothing runs.
			int scriptID = int_script_tick((AniBase_Pos[]) script_list.list, script_list.listCount, tick);

			if (scriptID >= 0)
			{
				if (outScriptInst == null || outScriptInst.scriptCode.id != scriptID)
				{
					if (outScriptInst == null)
					{
						curScriptInst = outScriptInst;
					}
					ScriptCode_Base scriptTpInit = ScriptObjListManage.getScriptCodeById(scriptID);

					if (aniObj.obj_kind == 20)
					{
						AniKeyObj_Container_Simp_Ex aniContainerSimpEx = (AniKeyObj_Container_Simp_Ex) aniObj;

						aniContainerSimpEx.scriptInst = new ScriptInstance(scriptTpInit);
					}
					else if (aniObj.obj_kind == 36)
					{
						AniKeyObj_Container_Ex aniContainerEx = (AniKeyObj_Container_Ex) aniObj;

						aniContainerEx.scriptInst = new ScriptInstance(scriptTpInit);
					}
					// the newly created instance is not run in this frame
					outScriptInst = curScriptInst;
				}

				if (outScriptInst != null)
				{
					Applet.script.ScriptObjectProc(outScriptInst);
					Applet.script.ScriptObjectPaint(outScriptInst);
				}
			}
		}

		return wrap_ret;
	}

	public static void Update_OP_Camera_Ani(CameraView cameraTp, AniKeyObj_Base aniObj, int tick)
	{
		if (cameraTp == null)
		{
			return;
		}

		// With no animation object the camera is hidden. Outside the key range it is left exactly
		// as it was.
		if (aniObj == null)
		{
			cameraTp.visible = 0;
			return;
		}

		if (tick < aniObj.key_start)
		{
			return;
		}
		else if (tick >= aniObj.key_end && aniObj.key_end > 0)
		{
			return;
		}

		cameraTp.visible = (byte) getValue_KeyValueAttr(aniObj, tick, 7);
		// A hidden camera returns before any other field is updated, so those fields keep their
		// old values.
		if (cameraTp.visible == 0)
		{
			return;
		}

		if (aniObj.obj_kind == 21) // AniKeyObj_Camera_Simp
		{
			AniKeyObj_Camera_Simp aniCamera = (AniKeyObj_Camera_Simp) aniObj;
			cameraTp.x = getValue_KeyValueAttr(aniCamera, tick, 0);
			cameraTp.y = getValue_KeyValueAttr(aniCamera, tick, 1);
			cameraTp.z = getValue_KeyValueAttr(aniCamera, tick, 2);

			cameraTp.screen_width = aniCamera.clip_width;
			cameraTp.screen_height = aniCamera.clip_height;
		}
		else if (aniObj.obj_kind == 8) // AniKeyObj_Camera_Base
		{
			cameraTp.x = aniObj.pos_x;
			cameraTp.y = aniObj.pos_y;

			cameraTp.z = ((AniKeyObj_Camera_Base) aniObj).pos_z;

			cameraTp.screen_width = Graph.lcd_w;
			cameraTp.screen_height = Graph.lcd_h;
		}
		else
		{
			AniKeyObj_Camera aniCamera = (AniKeyObj_Camera) aniObj;

			if ((aniCamera.aniCalcBit & 0x01) == 0)
			{
				cameraTp.x = aniObj.pos_x;
				cameraTp.y = aniObj.pos_y;
			}
			else
			{
				cameraTp.x = getValue_KeyValueAttr(aniObj, tick, 0);
				cameraTp.y = getValue_KeyValueAttr(aniObj, tick, 1);
			}

			if ((aniCamera.aniCalcBit & 0x04) == 0)
			{
				cameraTp.scale_x = aniCamera.scale_x;
				cameraTp.scale_y = aniCamera.scale_y;
			}
			else
			{
				cameraTp.scale_x = getValue_KeyValueAttr(aniObj, tick, 3);
				cameraTp.scale_y = getValue_KeyValueAttr(aniObj, tick, 4);
			}

			if ((aniCamera.aniCalcBit & 0x02) == 0)
			{
				// Rotation is added rather than assigned, so it builds up over repeated calls
				// while position and scale are overwritten.
				cameraTp.rotate += aniCamera.rotate;
			}
			else
			{
				cameraTp.rotate += getValue_KeyValueAttr(aniObj, tick, 6);
			}

			if ((aniCamera.aniCalcBit & 0x20) == 0)
			{
				cameraTp.pixel_kind = aniCamera.pixelop_kind;
				cameraTp.pixel_value = aniCamera.pixelop_value;
				cameraTp.pixel_color = aniCamera.pixelop_color;
			}
			else
			{
				cameraTp.pixel_kind = (byte) getValue_KeyValueAttr(aniObj, tick, 8);
				cameraTp.pixel_value = getValue_KeyValueAttr(aniObj, tick, 9);
				cameraTp.pixel_color = getValue_KeyValueAttr(aniObj, tick, 10);
			}

			if ((aniCamera.aniCalcBit & 0x400) == 0)
			{
				cameraTp.z = aniCamera.pos_z;
			}
			else
			{
				cameraTp.z = getValue_KeyValueAttr(aniObj, tick, 2);
			}

			temp = getValue_KeyValueAttr(aniObj, tick, 23);
			// A width of 0 or less falls back to the full screen size.
			if (temp <= 0)
			{
				cameraTp.screen_width = Graph.lcd_w;
				cameraTp.screen_height = Graph.lcd_h;
			}
			else
			{
				cameraTp.screen_width = temp;
				cameraTp.screen_height = getValue_KeyValueAttr(aniObj, tick, 24);
			}
		}

		if (aniObj.aniLinkCount > 0)
		{
			if (AniLinkApply(aniObj, tick) == 1)
			{
				for (int idx = 0; idx < link_data_count; ++idx)
				{
					switch (link_data_attr_list[idx])
					{
					case 0:
					{
						cameraTp.x += (int) ((link_data_value_list[idx]) & 0xFF);
						cameraTp.y += (int) ((link_data_value_list[idx] >> 16) & 0xFF);
					}
					break;
					case 1:
					{
						cameraTp.scale_x = (cameraTp.scale_x * ((int) ((link_data_value_list[idx]) & 0xFF))) / 100;
						cameraTp.scale_y = (cameraTp.scale_y * ((int) ((link_data_value_list[idx] >> 16) & 0xFF))) / 100;
					}
					break;
					case 2:
					{
						cameraTp.rotate += link_data_value_list[idx];
					}
					break;
					case 4:
					{
						if (cameraTp.pixel_kind == 0)
						{
							cameraTp.pixel_kind = (byte) link_data_value_list[idx];
						}
					}
					break;
					case 5:
					{
						cameraTp.pixel_value = link_data_value_list[idx];
					}
					break;
					case 6:
					{
						cameraTp.pixel_color = link_data_value_list[idx];
					}
					break;
					case 10:
					{
						cameraTp.z += link_data_value_list[idx];
					}
					break;
					case 20:
					{
						// Link sizes come from single bytes, so each dimension is at most 255.
						cameraTp.screen_width = (int) ((link_data_value_list[idx]) & 0xFF);
						cameraTp.screen_height = (int) ((link_data_value_list[idx] >> 16) & 0xFF);
					}
					break;

					default:
						break;
					}
				}
			}
		}
	}
}

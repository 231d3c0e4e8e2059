package com.ellator.game.casualgostpack.lib;

// Looks up, for a key-animation object and an attribute code, the matching
// animation list and stores the attribute's current value in a static field.
public class KeyAniManager {

	/**
	 * Written only for kinds below 22. For higher kinds it keeps whatever an earlier call stored.
	 */
	static int storeKeyStart;
	/**
	 * Written only when a list is found. A null return leaves the previous value in place.
	 */
	static int storeAttrValue;
	
	//获取某个改变属性值的动画列表
	public static AniList getAniList_KeyValueAttr(AniKeyObj_Base aniBase, int attrKind){
		// kinds below 22 are the simple objects
		if(aniBase.obj_kind < 22)
		{
			// Kinds below 22 must all be AniKeyObj_Simp subclasses. A mismatched obj_kind throws
			// ClassCastException here or in a per-kind cast below.
			AniKeyObj_Simp aniKey = (AniKeyObj_Simp)aniBase;
			
		    // Set before the attribute is matched, so it is updated even when the method ends up
		    // returning null.
		    storeKeyStart = aniKey.key_start;
			
			// Position is shared by every simple kind, so it is checked before the per-kind
			// switch. x and y both return list_pos, and only storeAttrValue tells the two apart.
			switch(attrKind)
			{
			case 0:
				storeAttrValue = aniKey.pos_x;
				return aniKey.list_pos;
				
			case 1:
				storeAttrValue = aniKey.pos_y;
				return aniKey.list_pos;
			}
			
			// Each case casts to the class tied to that obj_kind. Any break from here falls
			// through to the null return.
			switch(aniBase.obj_kind)
			{
			case 15:
			{
				AniKeyObj_Rect_Simp rectSimp = (AniKeyObj_Rect_Simp)aniBase;
				
				switch(attrKind)
				{
				case 3:
					storeAttrValue = rectSimp.scale_x;
					return rectSimp.list_scale;
					
				case 4:
					storeAttrValue = rectSimp.scale_y;
					return rectSimp.list_scale;
					
				case 8:
					storeAttrValue = rectSimp.pixelop_kind;
					return rectSimp.list_pixelOp_kind;
					
				case 9:
					storeAttrValue = rectSimp.pixelop_value;
					return rectSimp.list_pixelOp_value;
					
				case 10:
					storeAttrValue = rectSimp.pixelop_color;
					return rectSimp.list_pixelOp_color;
				}
			}break;
			
			case 17:
			{
				AniKeyObj_Line_Simp lineSimp = (AniKeyObj_Line_Simp)aniBase;
				
				switch(attrKind)
				{
				case 30:
					storeAttrValue = lineSimp.sx;
					return lineSimp.list_point_1;
				case 31:
					storeAttrValue = lineSimp.sy;
					return lineSimp.list_point_1;
				case 32:
					storeAttrValue = lineSimp.ex;
					return lineSimp.list_point_2;
				case 33:
					storeAttrValue = lineSimp.ey;
					return lineSimp.list_point_2;
				}
					
			}break;
			
			case 18:
			{
				AniKeyObj_Text_Simp textSimp = (AniKeyObj_Text_Simp)aniBase;
				
				switch(attrKind)
				{
				case 42:
					storeAttrValue = textSimp.textIndex;
					return textSimp.list_textIndex;
				}
			}break;
			
			case 11:
			{
				AniKeyObj_ViewRes_Simp viewSimp = (AniKeyObj_ViewRes_Simp)aniBase;
				
				switch(attrKind)
				{
				case 8:
					storeAttrValue = viewSimp.pixel_kind;
					return viewSimp.list_pixelOp_kind;
					
				case 9:
					storeAttrValue = viewSimp.pixel_value;
					return viewSimp.list_pixelOp_value;
					
				case 10:
					storeAttrValue = viewSimp.pixel_color;
					return viewSimp.list_pixelOp_color;
				}
			}break;
			
			case 9:
			{
				AniKeyObj_Wrap_Simp wrapSimp = (AniKeyObj_Wrap_Simp)aniBase;
				
				switch(attrKind)
				{
				case 47:
				case 48:
					// Sound keys have no single current value, so -1 is stored instead.
					storeAttrValue = -1;
					return wrapSimp.list_sound;
				}
			}break;
			
			case 19:
			{
				AniKeyObj_Container_Simp contaSimp = (AniKeyObj_Container_Simp)aniBase;
				
				switch(attrKind)
				{
				case 42:
					storeAttrValue = contaSimp.action_index;
					return contaSimp.list_action;
				}
			}break;
			
			case 20:
			{
				AniKeyObj_Container_Simp_Ex contaSimpEx = (AniKeyObj_Container_Simp_Ex)aniBase;
				
				switch(attrKind)
				{
				case 26:
					storeAttrValue = contaSimpEx.camera_index;
					return contaSimpEx.list_camera;
				case 42:
					storeAttrValue = contaSimpEx.action_index;
					return contaSimpEx.list_action;
				case 45:
					storeAttrValue = -1;
					// Script keys carry no scalar value, so -1 is stored.
					return contaSimpEx.list_script;
				}
			}break;
			
			case 16:
			{
				AniKeyObj_Poly_Simp polySimp = (AniKeyObj_Poly_Simp)aniBase;
				
				switch(attrKind)
				{
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
				{
					// x/y pairs: two vertex values share one list
					int offset = attrKind - 34;
					
					// offset runs 0 to 7, and even and odd offsets share one list. attrKind 37
					// gives offset 3, which reads vertex[3] and returns list_vertex[1]. vertex
					// needs at least 8 entries and list_vertex at least 4.
					storeAttrValue = polySimp.vertex[offset];
					return polySimp.list_vertex[offset >> 1];
				}
				
				case 8:
					storeAttrValue = polySimp.pixelop_kind;
					return polySimp.list_pixelOp_kind;
					
				case 9:
					storeAttrValue = polySimp.pixelop_value;
					return polySimp.list_pixelOp_value;
					
				case 10:
					storeAttrValue = polySimp.pixelop_color;
					return polySimp.list_pixelOp_color;
				}
			}break;
			
			case 21:
			{
				AniKeyObj_Camera_Simp cameraSimp = (AniKeyObj_Camera_Simp)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = cameraSimp.pos_z;
					return cameraSimp.list_zPos;
				}
			}break;
			
			case 12:
			{
				AniKeyObj_ViewRes_Simp_Clip viewSimpClip = (AniKeyObj_ViewRes_Simp_Clip)aniBase;
				
				switch(attrKind)
				{
				case 8:
					storeAttrValue = viewSimpClip.pixel_kind;
					return viewSimpClip.list_pixelOp_kind;
					
				case 9:
					storeAttrValue = viewSimpClip.pixel_value;
					return viewSimpClip.list_pixelOp_value;
					
				case 10:
					storeAttrValue = viewSimpClip.pixel_color;
					return viewSimpClip.list_pixelOp_color;
				}
			}break;
			
			case 10:
			{
				AniKeyObj_Wrap_Simp_Ex wrapSimpEx = (AniKeyObj_Wrap_Simp_Ex)aniBase;
				
				switch(attrKind)
				{
				case 47:
				case 48:
					storeAttrValue = -1;
					return wrapSimpEx.list_sound;
				case 30:
				case 31:
                    // In this kind, 30/31 select the speech list rather than line points, and no
                    // scalar value is stored.
                    storeAttrValue = -1;
                    return wrapSimpEx.list_speech;
                case 45:
                case 46:
                    storeAttrValue = -1;
                    return wrapSimpEx.list_script;
				}
			}break;
			
			case 13:
			{
				AniKeyObj_ViewRes_Simp_Ex viewSimpEx = (AniKeyObj_ViewRes_Simp_Ex)aniBase;
				
				switch(attrKind)
				{
				case 8:
					storeAttrValue = viewSimpEx.pixel_kind;
					return viewSimpEx.list_pixelOp_kind;
					
				case 9:
					storeAttrValue = viewSimpEx.pixel_value;
					return viewSimpEx.list_pixelOp_value;
					
				case 10:
					storeAttrValue = viewSimpEx.pixel_color;
					return viewSimpEx.list_pixelOp_color;
					
				case 5:
					storeAttrValue = viewSimpEx.flip;
					return viewSimpEx.list_flip;
				case 17:
					storeAttrValue = viewSimpEx.img_index;
					return viewSimpEx.list_imgIndex;
					
				case 18:
					storeAttrValue = viewSimpEx.partImg_index;
					return viewSimpEx.list_imgPartIndex;
					
				case 19:
					storeAttrValue = viewSimpEx.pal_index;
					return viewSimpEx.list_paletteIndex;
					
				case 20:
					storeAttrValue = viewSimpEx.alpha_index;
					return viewSimpEx.list_alphaIndex;
					
				case 42:
				{
				    storeAttrValue = viewSimpEx.action_index;
				    return viewSimpEx.list_actionIndex;
				}
				}
			}break;
			
			case 14:
			{
				AniKeyObj_ViewRes_Simp_Ex_Clip viewSimpExClip = (AniKeyObj_ViewRes_Simp_Ex_Clip)aniBase;
				
				switch(attrKind)
				{
				case 8:
					storeAttrValue = viewSimpExClip.pixel_kind;
					return viewSimpExClip.list_pixelOp_kind;
					
				case 9:
					storeAttrValue = viewSimpExClip.pixel_value;
					return viewSimpExClip.list_pixelOp_value;
					
				case 10:
					storeAttrValue = viewSimpExClip.pixel_color;
					return viewSimpExClip.list_pixelOp_color;
					
				case 5:
					storeAttrValue = viewSimpExClip.flip;
					return viewSimpExClip.list_flip;
					
				case 17:
					storeAttrValue = viewSimpExClip.img_index;
					return viewSimpExClip.list_imgIndex;
					
				case 18:
					storeAttrValue = viewSimpExClip.partImg_index;
					return viewSimpExClip.list_imgPartIndex;
					
				case 19:
					storeAttrValue = viewSimpExClip.pal_index;
					return viewSimpExClip.list_paletteIndex;
					
				case 20:
					storeAttrValue = viewSimpExClip.alpha_index;
					return viewSimpExClip.list_alphaIndex;
					
				case 42:
					storeAttrValue = viewSimpExClip.action_index;
					return viewSimpExClip.list_actionIndex;
					
				case 21:
                {
                    // Clip x and y share list_clip_xy, and width and height share list_clip_wh.
                    // The stored value is the only thing that says which half was asked for.
                    storeAttrValue = viewSimpExClip.clip_x;
                    return viewSimpExClip.list_clip_xy;
                }
				case 22:
				{
				    storeAttrValue = viewSimpExClip.clip_y;
				    return viewSimpExClip.list_clip_xy;
				}
				case 23:
				{
				    storeAttrValue = viewSimpExClip.clip_width;
				    return viewSimpExClip.list_clip_wh;
				}
				case 24:
				{
				    storeAttrValue = viewSimpExClip.clip_height;
				    return viewSimpExClip.list_clip_wh;
				}
				}
			}break;
			}
		}
		else
		{
			// Every kind from 22 up must extend AniKeyObj, or this cast throws ClassCastException.
			AniKeyObj abstractObj = (AniKeyObj)aniBase;
			
			// These attributes are common to all full objects and are matched before the per-kind
			// switch. The per-kind cases below therefore never see codes 0, 1, 3, 4 or 6 to 12.
			// Adding one of those codes to a per-kind case would have no effect.
			switch(attrKind)
			{
			case 0:
				storeAttrValue = abstractObj.pos_x;
				return abstractObj.list_pos;
				
			case 1:
				storeAttrValue = abstractObj.pos_y;
				return abstractObj.list_pos;
				
			case 3:
				storeAttrValue = abstractObj.scale_x;
				return abstractObj.list_scale;
				
			case 4:
				storeAttrValue = abstractObj.scale_y;
				return abstractObj.list_scale;
				
			case 7:
				storeAttrValue = abstractObj.visible;
				return abstractObj.list_visible;
				
			case 11:
				storeAttrValue = abstractObj.anchor_x;
				return abstractObj.list_anchor_x;
				
			case 12:
				storeAttrValue = abstractObj.anchor_y;
				return abstractObj.list_anchor_y;
				
			case 6:
				storeAttrValue = abstractObj.rotate;
				return abstractObj.list_rotate;
				
			case 8:
				storeAttrValue = abstractObj.pixelop_kind;
				return abstractObj.list_pixelOp_kind;
				
			case 9:
				storeAttrValue = abstractObj.pixelop_value;
				return abstractObj.list_pixelOp_value;
				
			case 10:
				storeAttrValue = abstractObj.pixelop_color;
				return abstractObj.list_pixelOp_color;
			}
			
			// Only attributes specific to one kind reach this switch. A kind or attrKind left
			// unmatched breaks out to the null return.
			switch(aniBase.obj_kind)
			{
			case 28:
			{
				AniKeyObj_Rect rect = (AniKeyObj_Rect)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = rect.pos_z;
					return rect.list_zPos;
				case 25:
					storeAttrValue = rect.depth;
					return rect.list_depth;
				case 26:
					// On rectangles, 26 is the corner rounding. On extended containers, the same
					// code selects the camera list.
					storeAttrValue = rect.cornerRound;
					return rect.list_cRound;
				}
			}break;
			
			case 32:
			{
				AniKeyObj_Line line = (AniKeyObj_Line)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = line.pos_z;
					return line.list_zPos;
				case 30:
					storeAttrValue = line.sx;
					return line.list_point_1;
				case 31:
					storeAttrValue = line.sy;
					return line.list_point_1;
				case 32:
					storeAttrValue = line.ex;
					return line.list_point_2;
				case 33:
					storeAttrValue = line.ey;
					return line.list_point_2;
				case 25:
					storeAttrValue = line.depth;
					return line.list_depth;
				}
			}break;
			
			case 33:
			{
				AniKeyObj_Text text = (AniKeyObj_Text)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = text.pos_z;
					return text.list_zPos;
				case 42:
					storeAttrValue = text.textIndex;
					return text.list_textIndex;
				}
			}break;
			
			case 34:
			{
				AniKeyObj_Text_Ex textEx = (AniKeyObj_Text_Ex)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = textEx.pos_z;
					return textEx.list_zPos;
				case 42:
					storeAttrValue = textEx.textIndex;
					return textEx.list_textIndex;
				// For extended text, 19/20 are font height and style, not the palette and alpha
				// indices they mean on view objects.
				case 19:
					storeAttrValue = textEx.fontHeight;
					return textEx.list_fontHeight;
				case 20:
					storeAttrValue = textEx.fontStyle;
					return textEx.list_fontStyle;
				// For extended text, 30/31 are the word start and length. Both share
				// list_wordRange.
				case 30:
					storeAttrValue = textEx.wordStart;
					return textEx.list_wordRange;
				case 31:
					storeAttrValue = textEx.wordLen;
					return textEx.list_wordRange;
				}
			}break;
			
			case 24:
			{
				AniKeyObj_ViewRes viewRes = (AniKeyObj_ViewRes)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = viewRes.pos_z;
					return viewRes.list_zPos;
					
				case 42:
                {
                    storeAttrValue = viewRes.action_index;
                    return viewRes.list_actionIndex;
                }
				}
			}break;
			
			case 25:
			{
				AniKeyObj_ViewRes_Clip viewResClip = (AniKeyObj_ViewRes_Clip)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = viewResClip.pos_z;
					return viewResClip.list_zPos;
					
				case 42:
                {
                    storeAttrValue = viewResClip.action_index;
                    return viewResClip.list_actionIndex;
                }
				}
			}break;
			
			case 22:
			{
				AniKeyObj_Wrap wrapObj = (AniKeyObj_Wrap)aniBase;
				
				switch(attrKind)
				{
				case 5:
					storeAttrValue = wrapObj.flip;
					return wrapObj.list_flip;
				case 47:
				case 48:
				{
					// As in the simple branch, sound keys store -1 instead of a value.
					storeAttrValue = -1;
					return wrapObj.list_sound;
				}
				}
			}break;
			
			case 35:
			{
				AniKeyObj_Container containerObj = (AniKeyObj_Container)aniBase;
				
				switch(attrKind)
				{
				case 42:
					storeAttrValue = containerObj.action_index;
					return containerObj.list_action;
				}
			}break;
			
			case 36:
			{
				AniKeyObj_Container_Ex containerObjEx = (AniKeyObj_Container_Ex)aniBase;
				
				switch(attrKind)
				{
				case 26:
					storeAttrValue = containerObjEx.camera_index;
					return containerObjEx.list_camera;
				case 42:
					storeAttrValue = containerObjEx.action_index;
					return containerObjEx.list_action;
				case 45:
					storeAttrValue = -1;
					return containerObjEx.list_script;
				}
			}break;
			
			case 30:
			{
				AniKeyObj_Poly polyObj = (AniKeyObj_Poly)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = polyObj.pos_z;
					return polyObj.list_zPos;
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
				{
					int offset = attrKind - 34;
					
					storeAttrValue = polyObj.vertex[offset];
					// Same pairing as the simple polygon: offset = attrKind - 34, with
					// list_vertex[offset >> 1].
					return polyObj.list_vertex[offset >> 1];
				}
				}
			}break;
			
			case 37:
			{
				AniKeyObj_Camera cameraObj = (AniKeyObj_Camera)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = cameraObj.pos_z;
					return cameraObj.list_zPos;
				// Camera clip width and height share one list, like the clip cases on the view
				// objects.
				case 23:
					storeAttrValue = cameraObj.clip_width;
					return cameraObj.list_clip_wh;
				case 24:
					storeAttrValue = cameraObj.clip_height;
					return cameraObj.list_clip_wh;
				}
			}break;
			
			case 23:
			{
				AniKeyObj_Wrap_Ex wrapObjEx = (AniKeyObj_Wrap_Ex)aniBase;
				
				switch(attrKind)
				{
				case 5:
					storeAttrValue = wrapObjEx.flip;
					return wrapObjEx.list_flip;
				case 47:
				case 48:
				{
					storeAttrValue = -1;
					return wrapObjEx.list_sound;
				}
				case 30:
				case 31:
                {
                    storeAttrValue = -1;
                    return wrapObjEx.list_speech;
                }
				case 45:
                case 46:
                {
                    storeAttrValue = -1;
                    return wrapObjEx.list_script;
                }
				}
			}break;
			
			case 26:
			{
				AniKeyObj_ViewRes_Ex viewObjEx = (AniKeyObj_ViewRes_Ex)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = viewObjEx.pos_z;
					return viewObjEx.list_zPos;
				case 5:
					storeAttrValue = viewObjEx.flip;
					return viewObjEx.list_flip;
				case 17:
					storeAttrValue = viewObjEx.img_index;
					return viewObjEx.list_imgIndex;
				case 18:
					storeAttrValue = viewObjEx.partImg_index;
					return viewObjEx.list_imgPartIndex;
				case 19:
					storeAttrValue = viewObjEx.pal_index;
					return viewObjEx.list_paletteIndex;
				case 20:
					storeAttrValue = viewObjEx.alpha_index;
					return viewObjEx.list_alphaIndex;
				case 42:
                {
                    storeAttrValue = viewObjEx.action_index;
                    return viewObjEx.list_actionIndex;
                }
				case 13:
					storeAttrValue = viewObjEx.shear_x;
					return viewObjEx.list_shear_x;
				case 14:
					storeAttrValue = viewObjEx.shear_y;
					return viewObjEx.list_shear_y;
				case 15:
					storeAttrValue = viewObjEx.perspect_h;
					return viewObjEx.list_perspect_h;
				case 16:
					storeAttrValue = viewObjEx.perspect_v;
					return viewObjEx.list_perspect_v;
				}
			}break;
			
			case 31:
			{
				AniKeyObj_Poly_Ex polyObjEx = (AniKeyObj_Poly_Ex)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = polyObjEx.pos_z;
					return polyObjEx.list_zPos;
				case 5:
					storeAttrValue = polyObjEx.flip;
					return polyObjEx.list_flip;
				case 13:
					storeAttrValue = polyObjEx.shear_x;
					return polyObjEx.list_shear_x;
				case 14:
					storeAttrValue = polyObjEx.shear_y;
					return polyObjEx.list_shear_y;
				case 15:
					storeAttrValue = polyObjEx.perspect_h;
					return polyObjEx.list_perspect_h;
				case 16:
					storeAttrValue = polyObjEx.perspect_v;
					return polyObjEx.list_perspect_v;
					
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
				{
					int offset = attrKind - 34;
					
					// Same vertex pairing. attrKind 41 gives offset 7, which reads vertex[7] and
					// returns list_vertex[3].
					storeAttrValue = polyObjEx.vertex[offset];
					return polyObjEx.list_vertex[offset >> 1];
				}
				case 27:
					storeAttrValue = polyObjEx.pixel2_kind;
					return polyObjEx.list_pixel2_kind;
				case 28:
					storeAttrValue = polyObjEx.pixel2_value;
					return polyObjEx.list_pixel2_value;
				case 29:
					storeAttrValue = polyObjEx.pixel2_color;
					return polyObjEx.list_pixel2_color;
				}
			}break;
			
			case 29:
			{
				AniKeyObj_Rect_Ex rectObjEx = (AniKeyObj_Rect_Ex)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = rectObjEx.pos_z;
					return rectObjEx.list_zPos;
				case 5:
					storeAttrValue = rectObjEx.flip;
					return rectObjEx.list_flip;
				case 13:
					storeAttrValue = rectObjEx.shear_x;
					return rectObjEx.list_shear_x;
				case 14:
					storeAttrValue = rectObjEx.shear_y;
					return rectObjEx.list_shear_y;
				case 15:
					storeAttrValue = rectObjEx.perspect_h;
					return rectObjEx.list_perspect_h;
				case 16:
					storeAttrValue = rectObjEx.perspect_v;
					return rectObjEx.list_perspect_v;
				case 27:
					storeAttrValue = rectObjEx.pixel2_kind;
					return rectObjEx.list_pixel2_kind;
				case 28:
					storeAttrValue = rectObjEx.pixel2_value;
					return rectObjEx.list_pixel2_value;
				case 29:
					storeAttrValue = rectObjEx.pixel2_color;
					return rectObjEx.list_pixel2_color;
				case 25:
					storeAttrValue = rectObjEx.depth;
					return rectObjEx.list_depth;
				case 26:
					storeAttrValue = rectObjEx.cornerRound;
					return rectObjEx.list_cRound;
				}
			}break;
			
			case 27:
			{
				AniKeyObj_ViewRes_Ex_Clip viewObjEx = (AniKeyObj_ViewRes_Ex_Clip)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = viewObjEx.pos_z;
					return viewObjEx.list_zPos;
				case 5:
					storeAttrValue = viewObjEx.flip;
					return viewObjEx.list_flip;
				case 13:
					storeAttrValue = viewObjEx.shear_x;
					return viewObjEx.list_shear_x;
				case 14:
					storeAttrValue = viewObjEx.shear_y;
					return viewObjEx.list_shear_y;
				case 15:
					storeAttrValue = viewObjEx.perspect_h;
					return viewObjEx.list_perspect_h;
				case 16:
					storeAttrValue = viewObjEx.perspect_v;
					return viewObjEx.list_perspect_v;
				case 17:
					storeAttrValue = viewObjEx.img_index;
					return viewObjEx.list_imgIndex;
				case 18:
					storeAttrValue = viewObjEx.partImg_index;
					return viewObjEx.list_imgPartIndex;
				case 19:
					storeAttrValue = viewObjEx.pal_index;
					return viewObjEx.list_paletteIndex;
				case 20:
					storeAttrValue = viewObjEx.alpha_index;
					return viewObjEx.list_alphaIndex;
				case 42:
                {
				    storeAttrValue = viewObjEx.action_index;
					return viewObjEx.list_actionIndex;
                }
				case 21:
				{
                    storeAttrValue = viewObjEx.clip_x;
                    return viewObjEx.list_clip_xy;
				}
				case 22:
				{
                    storeAttrValue = viewObjEx.clip_y;
                    return viewObjEx.list_clip_xy;
                }
				case 23:
				{
				    storeAttrValue = viewObjEx.clip_width;
	                return viewObjEx.list_clip_wh;
	            }

				case 24:
				{
                    storeAttrValue = viewObjEx.clip_height;
                    return viewObjEx.list_clip_wh;
                }
				}
			}break;
			}
		}
		
		// Reached when the kind is not listed or the kind has no list for attrKind. storeAttrValue
		// then keeps its earlier value.
		return null;
	}
	
	
}

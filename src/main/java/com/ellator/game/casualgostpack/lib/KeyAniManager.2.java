package com.ellator.game.casualgostpack.lib;

public class KeyAniManager
{
	/** オブジェクト種別と属性番号から現在の値を取得します */
	public static int getValue_KeyValueAttr(AniKeyObj_Base pThis,int tick,int keyValueAttr)
	{
	// Kinds below 9 are read by getValue_BaseObject without any key-animation lookup, so tick is
	// ignored for them.
	if(pThis.obj_kind < 9){
		return getValue_BaseObject(pThis,keyValueAttr);
	}
	//キーアニメ持っているのでそちらを優先で取得する
	AniList aniList = getAniList_KeyValueAttr(pThis,keyValueAttr);
    if(aniList != null){
		// Only this path uses tick. Every field read below returns the stored value whatever the
		// tick.
		return getValue_AniList(aniList,tick,keyValueAttr);
	}	
	// Kinds 9 to 21 are the simple types. Each case casts to the class matching its kind, so an
	// object whose obj_kind disagrees with its class throws ClassCastException.
	if(pThis.obj_kind < 22)
	{	//１次型オブジェクトです（キーアニメ型では無い
		// Position and anchor are shared by all simple kinds, so they are read before the per-kind
		// switch.
		if (keyValueAttr == 0) return pThis.pos_x;
		if (keyValueAttr == 1) return pThis.pos_y;
		if (keyValueAttr == 11 ) return pThis.anchor_x;
		if (keyValueAttr == 12 ) return pThis.anchor_y;
	// An attribute a kind does not hold leaves its case through break and ends at the final return
	// 0.
	switch(pThis.obj_kind ) {
	case	  9: {
                AniKeyObj_Wrap_Simp vObj = (AniKeyObj_Wrap_Simp)pThis;
	            if (keyValueAttr == 5 ) return vObj.flip;
                }break;
	case	 10: {
                AniKeyObj_Wrap_Simp_Ex vObj = (AniKeyObj_Wrap_Simp_Ex)pThis;
	            if (keyValueAttr == 5 ) return vObj.flip;
                }break;
	case	 11: {
	            AniKeyObj_ViewRes_Simp vObj = (AniKeyObj_ViewRes_Simp)pThis;
             switch(keyValueAttr) {
             case   5 : return vObj.flip;
             // Simple view kinds answer 8 to 10 from pixel_* fields, while other simple kinds use
             // pixelop_* fields.
             case   2 : return vObj.pos_z;
             case  42 : return vObj.action_index;
            	
             case   8 : return vObj.pixel_kind;
             case   9 : return vObj.pixel_value;
             case  10 : return vObj.pixel_color;
             case  17 : return vObj.img_index;
             case  18 : return vObj.partImg_index;
             case  19 : return vObj.pal_index;
             case  20 : return vObj.alpha_index;
				}
                }break;
	case	 12: {
	            AniKeyObj_ViewRes_Simp_Clip vObj = (AniKeyObj_ViewRes_Simp_Clip)pThis;
             switch(keyValueAttr) {
             case   5 : return vObj.flip;
             case   2 : return vObj.pos_z;
             case  42 : return vObj.action_index;
            	
             case   8 : return vObj.pixel_kind;
             case   9 : return vObj.pixel_value;
             case  10 : return vObj.pixel_color;
             case  17 : return vObj.img_index;
             case  18 : return vObj.partImg_index;
             case  19 : return vObj.pal_index;
             case  20 : return vObj.alpha_index;
				}
             // Clip attributes 21 to 24 do not overlap the first switch, so this is reached only
             // when that switch did not return.
             switch(keyValueAttr) {
             case  21 : return vObj.clip_x;
             case  22 : return vObj.clip_y;
             case  23 : return vObj.clip_width;
             case  24 : return vObj.clip_height;
                }
                }break;
	case	 13: {
	            AniKeyObj_ViewRes_Simp_Ex vObj = (AniKeyObj_ViewRes_Simp_Ex)pThis;
             switch(keyValueAttr) {
             case   5 : return vObj.flip;
             case   2 : return vObj.pos_z;
             case  42 : return vObj.action_index;
            	
             case   8 : return vObj.pixel_kind;
             case   9 : return vObj.pixel_value;
             case  10 : return vObj.pixel_color;
             case  17 : return vObj.img_index;
             case  18 : return vObj.partImg_index;
             case  19 : return vObj.pal_index;
             case  20 : return vObj.alpha_index;
				}
                }break;
	case	 14: {
	            AniKeyObj_ViewRes_Simp_Ex_Clip vObj = (AniKeyObj_ViewRes_Simp_Ex_Clip)pThis;
             switch(keyValueAttr) {
             case   5 : return vObj.flip;
             case   2 : return vObj.pos_z;
             case  42 : return vObj.action_index;
            	
             case   8 : return vObj.pixel_kind;
             case   9 : return vObj.pixel_value;
             case  10 : return vObj.pixel_color;
             case  17 : return vObj.img_index;
             case  18 : return vObj.partImg_index;
             case  19 : return vObj.pal_index;
             case  20 : return vObj.alpha_index;
				}
             switch(keyValueAttr) {
             case  21 : return vObj.clip_x;
             case  22 : return vObj.clip_y;
             case  23 : return vObj.clip_width;
             case  24 : return vObj.clip_height;
                }
                }break;
	case	 15: {
	            AniKeyObj_Rect_Simp vObj = (AniKeyObj_Rect_Simp)pThis;
             switch(keyValueAttr) {
             case   2 : return vObj.pos_z;
             case   3 : return vObj.scale_x;
             case   4 : return vObj.scale_y;
            	
             case   8 : return vObj.pixelop_kind;
             case   9 : return vObj.pixelop_value;
             case  10 : return vObj.pixelop_color;
				}
                }break;
	case	 16: {
	            AniKeyObj_Poly_Simp vObj = (AniKeyObj_Poly_Simp)pThis;
             switch(keyValueAttr) {
             case   2 : return vObj.pos_z;
            	
             case   8 : return vObj.pixelop_kind;
             case   9 : return vObj.pixelop_value;
             case  10 : return vObj.pixelop_color;
				}
             //頂点座標 (34～41)
             if((34 <= keyValueAttr)&&(keyValueAttr <= 41)){
                // Maps 34..41 to vertex[0..7]; for example, attribute 36 gives vertex[2]. vertex
                // must have at least 8 entries, or ArrayIndexOutOfBoundsException is thrown.
                int index = keyValueAttr - 34;
            	 return vObj.vertex[index];
 			}
                }break;
	case	 17: {
	            AniKeyObj_Line_Simp vObj = (AniKeyObj_Line_Simp)pThis;
             switch(keyValueAttr) {
             case   2 : return vObj.pos_z;
             case  30 : return vObj.sx;
             case  31 : return vObj.sy;
             case  32 : return vObj.ex;
             case  33 : return vObj.ey;
            	
             case   8 : return vObj.pixelop_kind;
             case   9 : return vObj.pixelop_value;
             case  10 : return vObj.pixelop_color;
				 }
                }break;
	case	 18: {
	            AniKeyObj_Text_Simp vObj = (AniKeyObj_Text_Simp)pThis;
             switch(keyValueAttr) {
             case   2 : return vObj.pos_z;
             // Attribute 42 means textIndex for text kinds, but action_index for view and
             // container kinds.
             case  42 : return vObj.textIndex;
            	
             case   8 : return vObj.pixelop_kind;
             case   9 : return vObj.pixelop_value;
             case  10 : return vObj.pixelop_color;
				}
                }break;
	case	 19: {
	            AniKeyObj_Container_Simp vObj = (AniKeyObj_Container_Simp)pThis;
             switch(keyValueAttr) {
             case  42 : return vObj.action_index;
				}
               }break;
	case	 20: {
	            AniKeyObj_Container_Simp_Ex vObj = (AniKeyObj_Container_Simp_Ex)pThis;
             switch(keyValueAttr) {
             // 26 is camera_index for containers, but cornerRound for rect kinds.
             case  26 : return vObj.camera_index;
             case  42 : return vObj.action_index;
				}
               }break;
	case	 21: {	//カメラ型のオブジェクトです
	            AniKeyObj_Camera_Simp vObj = (AniKeyObj_Camera_Simp)pThis;
             switch(keyValueAttr) {
             case   2 : return vObj.pos_z;
             // Only the simple camera answers visible here. Full kinds get visible from the shared
             // switch.
             case   7 : return vObj.visible;
             case  23 : return vObj.clip_width;
             case  24 : return vObj.clip_height;
				}
               }break;
		}
	}else{
	// Kinds 22 and up, including any above 37, must be AniKeyObj subclasses or this cast throws
	// ClassCastException. The shared attributes below are checked before the per-kind switch, so
	// they answer first for every such kind.
	AniKeyObj obj = (AniKeyObj)pThis;
	 if (keyValueAttr == 0) return obj.pos_x;
	 if (keyValueAttr == 1) return obj.pos_y;
     switch(keyValueAttr) {
     case   3 : return obj.scale_x;
     case   4 : return obj.scale_y;
     case   7 : return obj.visible;
     case   6 : return obj.rotate;
	
     case  11 : return obj.anchor_x;
     case  12 : return obj.anchor_y;

     case   8 : return obj.pixelop_kind;
     case   9 : return obj.pixelop_value;
     case  10 : return obj.pixelop_color;
	}

	switch(pThis.obj_kind) {
	case	 22 : {//ラップオブジェクト
		           AniKeyObj_Wrap vObj = (AniKeyObj_Wrap)pThis;
                   if (keyValueAttr == 5 ) return vObj.flip;
                  }break;
	case	 23 : {
                AniKeyObj_Wrap_Ex vObj = (AniKeyObj_Wrap_Ex)pThis;
	            if (keyValueAttr == 5 ) return vObj.flip;
                }break;
	case	 24: {
		         AniKeyObj_ViewRes vObj = (AniKeyObj_ViewRes)pThis;
				 switch(keyValueAttr) {
				 case   5 : return vObj.flip;
				 case   2 : return vObj.pos_z;
				 case  42 : return vObj.action_index;
		    		
				 case  17 : return vObj.img_index;
				 case  18 : return vObj.partImg_index;
				 case  19 : return vObj.pal_index;
				 case  20 : return vObj.alpha_index;
					}
		            }break;
	case	 25: {
		            AniKeyObj_ViewRes_Clip vObj = (AniKeyObj_ViewRes_Clip)pThis;
				 switch(keyValueAttr) {
				 case   5 : return vObj.flip;
				 case   2 : return vObj.pos_z;
				 case  42 : return vObj.action_index;
				
				 case  17 : return vObj.img_index;
				 case  18 : return vObj.partImg_index;
				 case  19 : return vObj.pal_index;
				 case  20 : return vObj.alpha_index;
					}
				 switch(keyValueAttr) {
				 case  21 : return vObj.clip_x;
				 case  22 : return vObj.clip_y;
				 case  23 : return vObj.clip_width;
				 case  24 : return vObj.clip_height;
	                }
	            }break;
	case	 26: {
		AniKeyObj_ViewRes_Ex vObj = (AniKeyObj_ViewRes_Ex)pThis;
		switch(keyValueAttr) {
		case   5 : return vObj.flip;
		case   2 : return vObj.pos_z;
		case  42 : return vObj.action_index;
   		
		case  17 : return vObj.img_index;
		case  18 : return vObj.partImg_index;
		case  19 : return vObj.pal_index;
		case  20 : return vObj.alpha_index;
		case  13 : return vObj.shear_x;
		case  14 : return vObj.shear_y;
		case  15 : return vObj.perspect_h;
		case  16 : return vObj.perspect_v;
			}
	            }break;
	case	 27 : {
		             AniKeyObj_ViewRes_Ex_Clip vObj = (AniKeyObj_ViewRes_Ex_Clip)pThis;
					 switch(keyValueAttr) {
					 case   5 : return vObj.flip;
					 case   2 : return vObj.pos_z;
					 case  42 : return vObj.action_index;
			    	
					 case  17 : return vObj.img_index;
					 case  18 : return vObj.partImg_index;
					 case  19 : return vObj.pal_index;
					 case  20 : return vObj.alpha_index;
					 case  13 : return vObj.shear_x;
					 case  14 : return vObj.shear_y;
					 case  15 : return vObj.perspect_h;
					 case  16 : return vObj.perspect_v;
				      }
					 switch(keyValueAttr) {
					 case  21 : return vObj.clip_x;
					 case  22 : return vObj.clip_y;
					 case  23 : return vObj.clip_width;
					 case  24 : return vObj.clip_height;
					 }
		                }break;
	case	 28 : {
		      AniKeyObj_Rect vObj = (AniKeyObj_Rect)pThis;
			  switch(keyValueAttr) {
			  case   2 : return vObj.pos_z;
			  // 25 to 29 are rect-only fields. The outline attributes 8 to 10 are already answered
			  // by the shared switch above.
			  case  25 : return vObj.depth;
			  case  26 : return vObj.cornerRound;
			  case  27 : return vObj.pixel2_kind;
			  case  28 : return vObj.pixel2_value;
			  case  29 : return vObj.pixel2_color;
	       }
	            }break;
	case	 29: {
                AniKeyObj_Rect_Ex vObj = (AniKeyObj_Rect_Ex)pThis;
			 switch(keyValueAttr) {
			 case   5 : return vObj.flip;
			 case   2 : return vObj.pos_z;
			 case  25 : return vObj.depth;
			 case  26 : return vObj.cornerRound;
			 case  27 : return vObj.pixel2_kind;
			 case  28 : return vObj.pixel2_value;
			 case  29 : return vObj.pixel2_color;
				}
			 switch(keyValueAttr) {
			 // Shear and perspective are reached only for attributes the first switch did not
			 // match.
			 case  13 : return vObj.shear_x;
			 case  14 : return vObj.shear_y;
			 case  15 : return vObj.perspect_h;
			 case  16 : return vObj.perspect_v;
				}
	            }break;
	case	 30: {
                AniKeyObj_Poly vObj = (AniKeyObj_Poly)pThis;
			 switch(keyValueAttr) {
			 case   2 : return vObj.pos_z;
			 case  27 : return vObj.pixel2_kind;
			 case  28 : return vObj.pixel2_value;
			 case  29 : return vObj.pixel2_color;
			 }
			 //頂点座標 (34～41)
			 if((34 <= keyValueAttr)&&(keyValueAttr <= 41)){
		            int index = keyValueAttr - 34;
			         return vObj.vertex[index];
		 		}
	            }break;
	case	 31: {
                AniKeyObj_Poly_Ex vObj = (AniKeyObj_Poly_Ex)pThis;
			 switch(keyValueAttr) {
			 case   5 : return vObj.flip;
			 case   2 : return vObj.pos_z;
			 case  27 : return vObj.pixel2_kind;
			 case  28 : return vObj.pixel2_value;
			 case  29 : return vObj.pixel2_color;
				}
			 switch(keyValueAttr) {
			 case  13 : return vObj.shear_x;
			 case  14 : return vObj.shear_y;
			 case  15 : return vObj.perspect_h;
			 case  16 : return vObj.perspect_v;
				}
			 //頂点座標 (34～41)
			 if((34 <= keyValueAttr)&&(keyValueAttr <= 41)){
		            int index = keyValueAttr - 34;
			         return vObj.vertex[index];
		 		}
	            }break;
	case	 32: {
		             AniKeyObj_Line vObj = (AniKeyObj_Line)pThis;
					 switch(keyValueAttr) {
					 case   2 : return vObj.pos_z;
					 case  25 : return vObj.depth;
					 case  30 : return vObj.sx;
					 case  31 : return vObj.sy;
					 case  32 : return vObj.ex;
					 case  33 : return vObj.ey;
					 }
					}break;
	case	 33: {
		                AniKeyObj_Text vObj = (AniKeyObj_Text)pThis;
					 switch(keyValueAttr) {
					 case   2 : return vObj.pos_z;
					 case  42 : return vObj.textIndex;
					 // For text kinds, 19 and 20 are font height and style. In view kinds the same
					 // numbers select pal_index and alpha_index.
					 case  19 : return vObj.fontHeight;
					 case  20 : return vObj.fontStyle;
					 }
	                }break;
	case	 34: {
		                AniKeyObj_Text_Ex vObj = (AniKeyObj_Text_Ex)pThis;
					 switch(keyValueAttr) {
					 case   2 : return vObj.pos_z;
					 case  42 : return vObj.textIndex;
					 case  19 : return vObj.fontHeight;
					 case  20 : return vObj.fontStyle;
					 // 30 and 31 are the word range here, but the line start point in line kinds.
					 case  30 : return vObj.wordStart;
					 case  31 : return vObj.wordLen;
					 }
	                }break;
	case	 35: {
		            AniKeyObj_Container vObj = (AniKeyObj_Container)pThis;
			        if(keyValueAttr == 42) return vObj.action_index;
				  }break;
	case	 36: {
	    	        AniKeyObj_Container_Ex vObj = (AniKeyObj_Container_Ex)pThis;
				 switch(keyValueAttr) {
				 case  26 : return vObj.camera_index;
				 case  42 : return vObj.action_index;
					}
	               }break;
	case	 37: {	//カメラ型のオブジェクトです
                  	        AniKeyObj_Camera vObj = (AniKeyObj_Camera)pThis;
                        	 switch(keyValueAttr) {
                             case   2 : return vObj.pos_z;
                        	 // A full camera has no clip_x or clip_y here, so 21 and 22 return 0.
                        	 case  23 : return vObj.clip_width;
                        	 case  24 : return vObj.clip_height;
                        		}
                          }break;
		}
	}
		// Returned for any kind and attribute pair not matched above, including kinds above 37. A
		// caller cannot tell this from a stored value of 0.
		return 0;
	}

}

package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.ResourceManager;
import com.ellator.game.casualgostpack.cons;

public class KeyAniManager {
	static int b;
	
	static int link_data_count;
	
	static PixelOp staticPixelOp = new PixelOp();
	
	/**
	 * Shared scratch buffers for every call: AniLinkApply fills them and link_data_count says how
	 * many entries are valid, so the link loop must read them before another AniLinkApply call
	 * overwrites them.
	 */
	static byte[] link_data_attr_list = new byte[30];
	static int[] link_data_value_list = new int[30];
	
	/**
	 * Draws one key of a keyframe animation using the resource at opObj.img_index. Resource kinds
	 * are handled as follows: 0 is drawn as a myImage, 1 as an AniContainer and 2 as a
	 * StandingChara. Any other kind draws nothing and returns 0.
	 */
	public static int Paint_OP_ViewRes_Base(AniKeyObj_ViewRes_Base opObj,myViewRes[] resList,short[] res_id_list,short[] res_use_list,int keyFrame,int x,int y,int z,int scale_x,int scale_y,int rotate,int flip,int pixel_kind,int pixel_val,long pixel_color){
		if(keyFrame < opObj.key_start){//開始検査
			return 0;//開始アニメフレームになっていないので何もしない
		}
		// A key_end of 0 or less means the key never ends. Returning 1 tells the caller this key
		// has finished, while 0 means nothing is drawn yet or it was drawn.
		if(keyFrame >= opObj.key_end && opObj.key_end > 0){//終了検査。
			//自分自身のアニメが終了
			return 1;
		}
		
		int pos_x = opObj.pos_x;
		int pos_y = opObj.pos_y;
		
		byte img_index = opObj.img_index;
		// The resource is created on first use and cached in resList under the same index, so
		// later frames reuse it.
		if(resList[img_index] == null){
			resList[img_index] = ClbLoader.CreateMyViewResource(res_id_list[img_index],ResourceManager.imgResHashTable,-1,0);
		}
		
		if(resList[img_index].res_kind == 0){
			
			staticPixelOp.kind = pixel_kind;
			staticPixelOp.value = pixel_val;
			staticPixelOp.color = pixel_color;
			
			//flipを加味する
			flip = FlipToFlipChange(flip,opObj.flip);
			
			if(opObj.aniLinkCount > 0 && AniLinkApply(opObj,keyFrame) == 1){
				//リンクにおける変更を適用
				for(int i = 0; i < link_data_count; i++){
					switch(link_data_attr_list[i]){
					case 0://XY移動
						// Packed offset: bits 0-7 are x and bits 16-23 are y, each read as 0..255;
						// for example 0x00050003 adds 3 to x and 5 to y.
						pos_x += link_data_value_list[i] & 0xff;
						pos_y += (link_data_value_list[i] >> 16) & 0xff;
					break;
					case 9://flip
						// Flip entries combine with the current flip through FlipToFlipChange in
						// list order, so each one sees the result of earlier entries.
						flip = FlipToFlipChange(flip,link_data_value_list[i]);
					break;
					case 10://z
						z += link_data_value_list[i];//zのdepthシフトは単純な加算でいい
					break;
					case 2://回転
						rotate += link_data_value_list[i];
					break;
					case 1://拡大率XY
						//この係数はパーセントであらわされる
						scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
					break;
					case 4:
						staticPixelOp.kind = link_data_value_list[i];
					break;
					case 5:
						staticPixelOp.value = link_data_value_list[i];
					break;
					case 6:
						staticPixelOp.color = link_data_value_list[i];
					break;
					}
				}
			}
			
			if(pos_x != 0){
				// The offset is scaled after link entries have changed the scale, so link scaling
				// also moves the key. For example, pos_x 20 with scale_x 150 gives 30.
				pos_x = (pos_x * scale_x) / 100;
			}
			if(pos_y != 0){
				pos_y = (pos_y * scale_y) / 100;
			}
			//flipを加味して座標を変える
			if(flip != 0){
				// FlipMoveApply returns its result through cons.wrapInt_x and wrapInt_y, so they
				// are read immediately after the call.
				FlipMoveApply(x,y, pos_x,pos_y,flip);
				x = cons.wrapInt_x;
				y = cons.wrapInt_y;
			}
			else{
				x += pos_x;
				y += pos_y;
			}
			
			// The depth shift from opObj.pos_z and the frustum projection apply only while the
			// camera is visible. The projected position comes back through last_frustum_x and
			// last_frustum_y.
			if(Applet.curCameraView.visible > 0){
				z += opObj.pos_z;//追加のシフト
				
				Applet.curCameraView.CameraFrustum(x, y, scale_x, scale_y, z);
				x = Applet.curCameraView.last_frustum_x;
				y = Applet.curCameraView.last_frustum_y;
			}
			
			myImage img = (myImage)resList[img_index];
			
			// Sets the alpha byte and every higher bit of the long; the low 24 bits stay as given,
			// so 0x123456 becomes 0xffffffffff123456.
			staticPixelOp.color |= 0xffffffffff000000L;//alpha完全不透明
			
			// Any multiple of 360, including negative ones and 0, takes the non-rotating draw.
			if(rotate % 360 == 0){
				if(scale_x != 100 && scale_y != 100){
					Graph.DrawImageScale(img,x,y,
							opObj.partImg_index,opObj.pal_index,0,
							scale_x,scale_y,
							opObj.anchor_x,opObj.anchor_y,
							flip,0,staticPixelOp);
				}
				else{
					Graph.DrawImage(img,x,y,
							opObj.partImg_index,opObj.pal_index,0,
							opObj.anchor_x,opObj.anchor_y,
							flip,staticPixelOp);
				}
			}
			else{
				if(scale_x != 100 && scale_y != 100){
					Graph.DrawImageRotateZoom(img,x,y,
							opObj.partImg_index,opObj.pal_index,0,
							scale_x,scale_y,
							opObj.anchor_x,opObj.anchor_y,
							rotate,flip,0,staticPixelOp);
				}
				else{
					Graph.DrawImageRotate(img,x,y,
							opObj.partImg_index,opObj.pal_index,0,
							opObj.anchor_x,opObj.anchor_y,
							rotate,flip,0,staticPixelOp);
				}
			}
		}
		else if(resList[img_index].res_kind == 1){
			
			AniContainer img = (AniContainer)resList[img_index];
			
			AniContainer.Update(img);
			
			//flipを加味する
			flip = FlipToFlipChange(flip,opObj.flip);
			// The action index is set before the link entries are applied, so a case 32 entry in
			// this frame overrides it.
			img.curWrapIndex = opObj.action_index;
			
			if(opObj.aniLinkCount > 0 && AniLinkApply(opObj,keyFrame) == 1){
				//リンクにおける変更を適用
				for(int i = 0; i < link_data_count; i++){
					switch(link_data_attr_list[i]){
					case 0://XY移動
						pos_x += link_data_value_list[i] & 0xff;
						pos_y += (link_data_value_list[i] >> 16) & 0xff;
					break;
					case 9://flip
						flip = FlipToFlipChange(flip,link_data_value_list[i]);
					break;
					case 10://z
						z += link_data_value_list[i];//zのdepthシフトは単純な加算でいい
					break;
					case 2://回転
						rotate += link_data_value_list[i];
					break;
					case 1://拡大率XY
						//この係数はパーセントであらわされる
						scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
					break;
					case 32://コンテナのアクション番号
						// Only the low byte of the link value is kept as the action number.
						img.curWrapIndex = (byte)link_data_value_list[i];
					break;
					case 4:
						// The container and character paths keep pixel settings in the parameters,
						// not in staticPixelOp, which only the image path uses.
						pixel_kind = link_data_value_list[i];
					break;
					case 5:
						pixel_val = link_data_value_list[i];
					break;
					case 6:
						pixel_color = link_data_value_list[i];
					break;
					}
				}
			}
			
			if(pos_x != 0){
				pos_x = (pos_x * scale_x) / 100;
			}
			if(pos_y != 0){
				pos_y = (pos_y * scale_y) / 100;
			}
			//flipを加味して座標を変える
			if(flip != 0){
				FlipMoveApply(x,y, pos_x,pos_y,flip);
				x = cons.wrapInt_x;
				y = cons.wrapInt_y;
			}
			else{
				x += pos_x;
				y += pos_y;
			}
			
			if(Applet.curCameraView.visible > 0){
				z += opObj.pos_z;//追加のシフト
				
				Applet.curCameraView.CameraFrustum(x, y, scale_x, scale_y, z);
				x = Applet.curCameraView.last_frustum_x;
				y = Applet.curCameraView.last_frustum_y;
			}
			
			//alpha完全不透明
			pixel_color |= 0xffffffffff000000L;
			
			// The container is drawn at its own tick offset by the current key frame.
			Paint_OP_Container_Ani(img,img.tick + keyFrame,x,y,z,
					scale_x,scale_y,
					rotate,flip,
					pixel_kind,pixel_val,pixel_color);
		}
		
		else if(resList[img_index].res_kind == 2){
			
			StandingChara img = (StandingChara)resList[img_index];
			
			//flipを加味する
			flip = FlipToFlipChange(flip,opObj.flip);
			
			if(opObj.aniLinkCount > 0 && AniLinkApply(opObj,keyFrame) == 1){
				//リンクにおける変更を適用
				for(int i = 0; i < link_data_count; i++){
					switch(link_data_attr_list[i]){
					case 0://XY移動
						pos_x += link_data_value_list[i] & 0xff;
						pos_y += (link_data_value_list[i] >> 16) & 0xff;
					break;
					case 9://flip
						flip = FlipToFlipChange(flip,link_data_value_list[i]);
					break;
					case 10://z
						z += link_data_value_list[i];//zのdepthシフトは単純な加算でいい
					break;
					case 2://回転
						rotate += link_data_value_list[i];
					break;
					case 1://拡大率XY
						//この係数はパーセントであらわされる
						scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
					break;
					case 4:
						pixel_kind = link_data_value_list[i];
					break;
					case 5:
						pixel_val = link_data_value_list[i];
					break;
					case 6:
						pixel_color = link_data_value_list[i];
					break;
					}
				}
			}
			
			if(pos_x != 0){
				pos_x = (pos_x * scale_x) / 100;
			}
			if(pos_y != 0){
				pos_y = (pos_y * scale_y) / 100;
			}
			//flipを加味して座標を変える
			if(flip != 0){
				FlipMoveApply(x,y, pos_x,pos_y,flip);
				x = cons.wrapInt_x;
				y = cons.wrapInt_y;
			}
			else{
				x += pos_x;
				y += pos_y;
			}
			
			if(Applet.curCameraView.visible > 0){
				z += opObj.pos_z;//追加のシフト
				
				Applet.curCameraView.CameraFrustum(x, y, scale_x, scale_y, z);
				x = Applet.curCameraView.last_frustum_x;
				y = Applet.curCameraView.last_frustum_y;
			}
			
			// The motion switches only on the key's first frame, and only for a non-negative
			// action_index. Later frames keep whatever motion the character has.
			if(keyFrame == opObj.key_start){//キーフレームの始まった時点でのアニメ切り替え
				if(opObj.action_index >= 0){
					img.curMotion = (byte)opObj.action_index;
				}
			}
			
			//alpha完全不透明
			pixel_color |= 0xffffffffff000000L;
			
			img.Paint_StandCharacter(img.tick, x,y,z,
					scale_x,scale_y,
					rotate,flip,
					pixel_kind,pixel_val,pixel_color);
		}
		
		return 0;
	}
	
	/**
	 * Same as Paint_OP_ViewRes_Base, except that image resources are drawn through a clip
	 * rectangle that link entries can move and resize.
	 */
	public static int Paint_OP_ViewRes_Base_Clip(AniKeyObj_ViewRes_Base_Clip opObj,myViewRes[] resList,short[] res_id_list,short[] res_use_list,int keyFrame,int x,int y,int z,int scale_x,int scale_y,int rotate,int flip,int pixel_kind,int pixel_val,long pixel_color){
		if(keyFrame < opObj.key_start){//開始検査
			return 0;//開始アニメフレームになっていないので何もしない
		}
		if(keyFrame >= opObj.key_end && opObj.key_end > 0){//終了検査。
			//自分自身のアニメが終了
			return 1;
		}
		
		int pos_x = opObj.pos_x;
		int pos_y = opObj.pos_y;
		
		byte img_index = opObj.img_index;
		if(resList[img_index] == null){
			resList[img_index] = ClbLoader.CreateMyViewResource(res_id_list[img_index],ResourceManager.imgResHashTable,-1,0);
			
			// If the resource cannot be created, nothing is drawn and the key counts as still
			// running.
			if(resList[img_index] == null){
				//リソースが作れなければ何も描かない
				return 0;
			}
		}
		
		if(resList[img_index].res_kind == 0){
			short clip_x = opObj.clip_x;
			short clip_y = opObj.clip_y;
			
			int clip_width = opObj.clip_width;
			int clip_height = opObj.clip_height;
			
			staticPixelOp.kind = pixel_kind;
			staticPixelOp.value = pixel_val;
			staticPixelOp.color = pixel_color;
			
			// The clip origin starts at the key's clip_x and clip_y; case 19 link entries add to
			// it.
			int clip_shift_x = clip_x;
			int clip_shift_y = clip_y;
			
			//flipを加味する
			flip = FlipToFlipChange(flip,opObj.flip);
			
			if(opObj.aniLinkCount > 0 && AniLinkApply(opObj,keyFrame) == 1){
				//リンクにおける変更を適用
				for(int i = 0; i < link_data_count; i++){
						switch(link_data_attr_list[i]){
						case 0://XY移動
						pos_x += link_data_value_list[i] & 0xff;
						pos_y += (link_data_value_list[i] >> 16) & 0xff;
						break;
						case 9://flip
							flip = FlipToFlipChange(flip,link_data_value_list[i]);
						break;
						case 10://z
						z += link_data_value_list[i];//zのdepthシフトは単純な加算でいい
						break;
						case 2://回転
						rotate += link_data_value_list[i];
						break;
						case 1://拡大率XY
						//この係数はパーセントであらわされる
						scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
						break;
						case 4:
							staticPixelOp.kind = link_data_value_list[i];
						break;
						case 5:
							staticPixelOp.value = link_data_value_list[i];
						break;
						case 6:
							staticPixelOp.color = link_data_value_list[i];
						break;
						// The clip position and size use the same byte packing as the XY offset,
						// each component 0..255 and added on top of the key's own values.
						case 19://クリップ位置XY
							clip_shift_x += link_data_value_list[i] & 0xff;
							clip_shift_y += (link_data_value_list[i] >> 16) & 0xff;
						break;
						case 20://クリップ幅高さ
							clip_width += link_data_value_list[i] & 0xff;
							clip_height += (link_data_value_list[i] >> 16) & 0xff;
						break;
						}
					}
				}
			
			if(pos_x != 0){
				pos_x = (pos_x * scale_x) / 100;
			}
			if(pos_y != 0){
				pos_y = (pos_y * scale_y) / 100;
			}
			//flipを加味して座標を変える
			if(flip != 0){
				FlipMoveApply(x,y, pos_x,pos_y,flip);
				x = cons.wrapInt_x;
				y = cons.wrapInt_y;
			}
			else{
				x += pos_x;
				y += pos_y;
			}
			
			if(Applet.curCameraView.visible > 0){
					z += opObj.pos_z;//追加のシフト
					
					Applet.curCameraView.CameraFrustum(x, y, scale_x, scale_y, z);
					x = Applet.curCameraView.last_frustum_x;
					y = Applet.curCameraView.last_frustum_y;
			}
			
			staticPixelOp.color |= 0xffffffffff000000L;//alpha完全不透明
			
			if(rotate % 360 == 0){
				if(scale_x != 100 && scale_y != 100){
					Graph.DrawImageScalePart((myImage)resList[img_index],x,y,
							clip_width,clip_height,clip_shift_x,clip_shift_y,
							opObj.partImg_index,opObj.pal_index,0,
							scale_x,scale_y,
							opObj.anchor_x,opObj.anchor_y,
							flip,0,staticPixelOp);
				}
				else{
					Graph.DrawImagePart((myImage)resList[img_index],x,y,clip_width,clip_height,clip_shift_x,clip_shift_y,
							opObj.partImg_index,opObj.pal_index,0,
							opObj.anchor_x,opObj.anchor_y,
							flip,staticPixelOp);
				}
			}
			else{
				if(scale_x != 100 && scale_y != 100){
					Graph.DrawImageRotateZoomPart((myImage)resList[img_index],x,y,
							clip_width,clip_height,clip_shift_x,clip_shift_y,
							opObj.partImg_index,opObj.pal_index,0,
							scale_x,scale_y,
							opObj.anchor_x,opObj.anchor_y,
							rotate,flip,0,staticPixelOp);
				}
				else{
					Graph.DrawImageRotatePart((myImage)resList[img_index],x,y,
							clip_width,clip_height,clip_shift_x,clip_shift_y,
							opObj.partImg_index,opObj.pal_index,0,
							opObj.anchor_x,opObj.anchor_y,
							rotate,flip,0,staticPixelOp);
				}
			}
		}
		else if(resList[img_index].res_kind == 1){
			
			AniContainer img = (AniContainer)resList[img_index];
			
			AniContainer.Update(img);
			
			//flipを加味する
			flip = FlipToFlipChange(flip,opObj.flip);
			img.curWrapIndex = opObj.action_index;
			
			if(opObj.aniLinkCount > 0 && AniLinkApply(opObj,keyFrame) == 1){
				//リンクにおける変更を適用
				for(int i = 0; i < link_data_count; i++){
					switch(link_data_attr_list[i]){
					case 0://XY移動
						pos_x += link_data_value_list[i] & 0xff;
						pos_y += (link_data_value_list[i] >> 16) & 0xff;
					break;
					case 9://flip
						flip = FlipToFlipChange(flip,link_data_value_list[i]);
					break;
					case 10://z
						z += link_data_value_list[i];//zのdepthシフトは単純な加算でいい
					break;
					case 2://回転
						rotate += link_data_value_list[i];
					break;
					case 1://拡大率XY
						//この係数はパーセントであらわされる
						scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
					break;
					case 32://コンテナのアクション番号
						img.curWrapIndex = (byte)link_data_value_list[i];
					break;
					case 4:
						pixel_kind = link_data_value_list[i];
					break;
					case 5:
						pixel_val = link_data_value_list[i];
					break;
					case 6:
						pixel_color = link_data_value_list[i];
					break;
					}
				}
			}
			
			if(pos_x != 0){
				pos_x = (pos_x * scale_x) / 100;
			}
			if(pos_y != 0){
				pos_y = (pos_y * scale_y) / 100;
			}
			//flipを加味して座標を変える
			if(flip != 0){
				FlipMoveApply(x,y, pos_x,pos_y,flip);
				x = cons.wrapInt_x;
				y = cons.wrapInt_y;
			}
			else{
				x += pos_x;
				y += pos_y;
			}
			
			if(Applet.curCameraView.visible > 0){
				z += opObj.pos_z;//追加のシフト
				
				Applet.curCameraView.CameraFrustum(x, y, scale_x, scale_y, z);
				x = Applet.curCameraView.last_frustum_x;
				y = Applet.curCameraView.last_frustum_y;
			}
			
			//alpha完全不透明
			pixel_color |= 0xffffffffff000000L;
			
			Paint_OP_Container_Ani(img,img.tick + keyFrame,x,y,z,
					scale_x,scale_y,
					rotate,flip,
					pixel_kind,pixel_val,pixel_color);
		}
		else if(resList[img_index].res_kind == 2){
			
			StandingChara img = (StandingChara)resList[img_index];
			
			//flipを加味する
			flip = FlipToFlipChange(flip,opObj.flip);
			
			if(opObj.aniLinkCount > 0 && AniLinkApply(opObj,keyFrame) == 1){
				//リンクにおける変更を適用
				for(int i = 0; i < link_data_count; i++){
					switch(link_data_attr_list[i]){
					case 0://XY移動
						pos_x += link_data_value_list[i] & 0xff;
						pos_y += (link_data_value_list[i] >> 16) & 0xff;
					break;
					case 9://flip
						flip = FlipToFlipChange(flip,link_data_value_list[i]);
					break;
					case 10://z
						z += link_data_value_list[i];//zのdepthシフトは単純な加算でいい
					break;
					case 2://回転
						rotate += link_data_value_list[i];
					break;
					case 1://拡大率XY
						//この係数はパーセントであらわされる
						scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
					break;
					case 4:
						pixel_kind = link_data_value_list[i];
					break;
					case 5:
						pixel_val = link_data_value_list[i];
					break;
					case 6:
						pixel_color = link_data_value_list[i];
					break;
					}
				}
			}
			
			if(pos_x != 0){
				pos_x = (pos_x * scale_x) / 100;
			}
			if(pos_y != 0){
				pos_y = (pos_y * scale_y) / 100;
			}
			//flipを加味して座標を変える
			if(flip != 0){
				FlipMoveApply(x,y, pos_x,pos_y,flip);
				x = cons.wrapInt_x;
				y = cons.wrapInt_y;
			}
			else{
				x += pos_x;
				y += pos_y;
			}
			
			if(Applet.curCameraView.visible > 0){
				z += opObj.pos_z;//追加のシフト
				
				Applet.curCameraView.CameraFrustum(x, y, scale_x, scale_y, z);
				x = Applet.curCameraView.last_frustum_x;
				y = Applet.curCameraView.last_frustum_y;
			}
			
			if(keyFrame == opObj.key_start){//キーフレームの始まった時点でのアニメ切り替え
				if(opObj.action_index >= 0){
					img.curMotion = (byte)opObj.action_index;
				}
			}
			
			//alpha完全不透明
			pixel_color |= 0xffffffffff000000L;
			
			img.Paint_StandCharacter(img.tick, x,y,z,
					scale_x,scale_y,
					rotate,flip,
					pixel_kind,pixel_val,pixel_color);
		}
		
		return 0;
	}
}

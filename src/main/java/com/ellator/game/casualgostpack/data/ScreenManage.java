/*
 * ScreenManage keeps the layered scenery of a scene and a full-screen transition overlay. The
 * scenery is a sky, a back and a front cloud layer, a sky effect, a background place animation and
 * up to five fixed background images. The Set methods create, replace or free each layer's
 * AniContainer by comparing the requested id with the one cached from the previous call. DrawSky,
 * DrawSkyEffect and DrawBg advance each container's tick and paint it, projected through an
 * optional CameraView at a fixed depth per layer. A fade is armed by SetSceneFade, counted down
 * once per frame by UpdateSceneFadeInOut and painted by DrawScreenFadeInOut from the ticks still
 * remaining.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.CameraView;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class ScreenManage
{
	/**
	 * Depths passed as both z arguments of CameraFrustum_xyz for each layer; the sky itself uses
	 * 10000.
	 */
	public static final int OBJ_Z_BG		=   1000;
	public static final int OBJ_Z_SKY_EFFECT=	2000;
	public static final int OBJ_Z_CLOUD_FRONT=	3000;
	public static final int OBJ_Z_CLOUD_BACK=	4000;
	
	
	int tick;
	/**
	 * Screen positions of the background images, one slot per imgBackObj entry; DrawBg measures y
	 * upward from the bottom edge of the screen.
	 */
	public int[] backobj_x ;
	public int[] backobj_y ;
	/**
	 * Holds one of the SCREEN_FADE_IO_* values; DrawScreenFadeInOut draws nothing for any other
	 * value.
	 */
	public int sceneFadeType;
	public long sceneFadeColor;
	/**
	 * Counts down from fade_max_tick; sceneFadeIn_tick and sceneFadeOut_tick split the countdown
	 * into a covering phase, a solid phase and an uncovering phase.
	 */
	public int fade_tick;
	public int fade_max_tick;
	public int sceneFadeIn_tick;
	public int sceneFadeOut_tick;
	/**
	 * SetSky never creates this container, so it must already exist before SetSky is called with a
	 * non-negative sky type.
	 */
	public AniContainer aniSky;
	public AniContainer aniCloud;
	public AniContainer aniSkyEffect;
	public AniContainer aniBG;
	public int        sky_wrap;
	public int        backPlace_kind;
	public int        backPlace_wrap;
	/**
	 * Cloud, sky effect and place fields cache the last requested values, so the next Set call can
	 * tell whether a container must be rebuilt.
	 */
	public	int    	  cloudType;
	public  int      cloud_wrap;
	public	int       	  cloudSpeed;
	public	int    	  cloudOffsetY;
	public	int    	  cloudMoveHorz;
	public	int    	  cloudType_2;
	public  int      cloud_wrap_2;
	public	int       	  cloudSpeed_2;
	public	int    	  cloudOffsetY_2;
	public	int    	  cloudMoveHorz_2;
	public	int        	  skyEffType;
	public	int        	  skyEff_wrap;
	public	AniContainer aniCloud_2;
	public	int  dayTime;
	public myImage[] imgBackObj;
	public int        speechSceneType;
	public static final int SCREEN_FADE_IO_STRIPES_VIRT = 0;
	public static final int SCREEN_FADE_IO_STRIPES_HORZ = 1;
	public static final int SCREEN_FADE_IO_CLOCK = 2;
	public static final int SCREEN_FADE_IO_ZOOM_OUT_IN = 3;
	public static final int SCREEN_FADE_IO_OVER_LAP = 4;

	public static final int SCENE_BACKOBJ_MAXNUM=5;
	public static final int SCREEN_FADE_IO_COLOR = 6;
	public static final int SCREEN_FADE_KIND_MAXNUM = 7;
	
	
	
	public ScreenManage()
	{
		backobj_x = new int[5];
		backobj_y = new int[5];
		imgBackObj = new myImage[SCENE_BACKOBJ_MAXNUM];
	}
	
	
	public void FreeAll()
	{
		cons.SAFE_DELETE_ANICONTAINER(aniBG);                           
		aniBG = null;
		cons.SAFE_DELETE_ANICONTAINER(aniSky);  
		aniSky = null;
		cons.SAFE_DELETE_ANICONTAINER(aniCloud);  
		aniCloud = null;
		cons.SAFE_DELETE_ANICONTAINER(aniCloud_2);
		aniCloud_2 = null;
		
		cons.SAFE_DELETE_ANICONTAINER(aniSkyEffect);    
		aniSkyEffect = null;                         
		for (int i=0; i<SCENE_BACKOBJ_MAXNUM; i++)
		{
			cons.SAFE_DELETE_IMAGE(imgBackObj[i]);   
			imgBackObj[i] = null;
		}                                      
	}
	
	
	/**
	 * Ids below 10000 remove a cloud layer, and a negative sky type removes the sky; any other id
	 * is loaded through ClbLoader.CreateAniContainer.
	 */
	public void SetSky(int sky_type, int cloud_type, int cloud_wrap_pal, int cloud_speed, int cloud_off_y)
	{
		if (sky_type < 0){
			cons.SAFE_DELETE_ANICONTAINER(aniSky);
			aniSky = null;
		}
		else{
			// Writes sky_type into key attribute 42 of the existing sky animation instead of
			// loading a new container.
			KeyAniManager.setValue_KeyValueAttr(aniSky.aniObj, 42, sky_type);
		}
		
		if (cloud_type < 10000){
			cons.SAFE_DELETE_ANICONTAINER(aniCloud);
			aniCloud = null;
		}
		else{
			// The wrap index is applied only when the container is created or replaced, but
			// cloud_wrap is updated on every call, and DrawSky uses cloud_wrap to look up the
			// scroll period.
			if (aniCloud == null){
				aniCloud = ClbLoader.CreateAniContainer(cloud_type);
				aniCloud.curWrapIndex = (byte) cloud_wrap_pal;
			}
			else if (cloud_type != cloudType)
			{
				cons.SAFE_DELETE_ANICONTAINER(aniCloud);
				aniCloud = null;
				aniCloud = ClbLoader.CreateAniContainer(cloud_type);
				aniCloud.curWrapIndex = (byte) cloud_wrap_pal;
			}
		}
		
		// Stored even when a layer was removed, so a later call with the same type compares
		// against this value.
		sky_wrap     = sky_type;
		cloudType   = cloud_type;
		cloud_wrap  = cloud_wrap_pal;
		cloudSpeed = cloud_speed;
		cloudOffsetY = cloud_off_y;
		  
	}
	
	
	/**
	 * Same create, replace or free logic as the first cloud layer in SetSky, for the layer drawn
	 * at OBJ_Z_CLOUD_FRONT.
	 */
	public void SetCloud_2(int cloud_type, int cloud_wrap_pal, int cloud_speed, int cloud_off_y)
	{
		if (cloud_type < 10000){
			cons.SAFE_DELETE_ANICONTAINER(aniCloud_2);  
			aniCloud_2 = null;
		}
		else{
			if (aniCloud_2 == null){
				aniCloud_2 = ClbLoader.CreateAniContainer(cloud_type);
				aniCloud_2.curWrapIndex = (byte) cloud_wrap_pal;
			}
			else if (cloud_type != cloudType_2)
			{
				cons.SAFE_DELETE_ANICONTAINER(aniCloud_2);
				aniCloud_2 = null;
				aniCloud_2 = ClbLoader.CreateAniContainer(cloud_type);
				aniCloud_2.curWrapIndex = (byte) cloud_wrap_pal;
			}
		}
		cloudType_2   = cloud_type;
		cloud_wrap_2  = cloud_wrap_pal;
		cloudSpeed_2 = cloud_speed;
		cloudOffsetY_2 = cloud_off_y;                  
	}
	
	
	
	
	/**
	 * A type below 10000 frees the effect; otherwise the container is rebuilt only when the type
	 * changes, and skyEffectWarp goes into attribute 42 only then.
	 */
	public void SetSkyEffect(int skyEffectType, int skyEffectWarp)
	{
		if (skyEffectType < 10000)
		{
			cons.SAFE_DELETE_ANICONTAINER(aniSkyEffect);   
			aniSkyEffect = null;
		}
		else
		{
			if (aniSkyEffect == null)
			{
				aniSkyEffect = ClbLoader.CreateAniContainer(skyEffectType);
				KeyAniManager.setValue_KeyValueAttr(aniSkyEffect.aniObj, 42,
				skyEffectWarp);                              
			}
			else if (skyEffType != skyEffectType)
			{
				cons.SAFE_DELETE_ANICONTAINER(aniSkyEffect);    
				aniSkyEffect = null;
				aniSkyEffect = ClbLoader.CreateAniContainer(skyEffectType);
				KeyAniManager.setValue_KeyValueAttr(aniSkyEffect.aniObj, 42,
				skyEffectWarp);                       
			}   
			// Re-picked on every call, even when the type is unchanged; DrawSkyEffect anchors the
			// effect at the right edge when this is 0 and at the left edge otherwise.
			aniSkyEffect.curWrapIndex = (byte) ClbUtil.Rand(2);
		}                               
		skyEffType = skyEffectType;
		skyEff_wrap = skyEffectWarp;                           
	}
	
	
	/**
	 * Under THEMA_DET the resource id is 11800 + place_kind, e.g. kind 3 loads 11803; any other
	 * theme always loads 11814, whatever the kind.
	 */
	public void SetBackPlace(int place_kind, int place_wrap, int clod_pattern, int clod_wrap)
	{
		if (place_kind < 0)
		{
			cons.SAFE_DELETE_ANICONTAINER(aniBG); 
			aniBG = null;
		}
		else
		{
			
			
			if (aniBG == null)
			{
				if (Applet.themaManager.GetCurThema() == ThemaManager.THEMA_DET){
					aniBG = ClbLoader.CreateAniContainer(11800+place_kind);
				}
				else{
					aniBG = ClbLoader.CreateAniContainer(11800+14);
				}
				
				KeyAniManager.setValue_KeyValueAttr(aniBG.aniObj, 42, place_wrap);
			}
			else if (backPlace_kind != place_kind)
			{
				cons.SAFE_DELETE_ANICONTAINER(aniBG); 
				aniBG = null;
				
				if (Applet.themaManager.GetCurThema() == ThemaManager.THEMA_DET){
					aniBG = ClbLoader.CreateAniContainer(11800+place_kind);
				}
				else{
					aniBG = ClbLoader.CreateAniContainer(11800+14);
				}
				
				KeyAniManager.setValue_KeyValueAttr(aniBG.aniObj, 42, place_wrap);
				aniBG.tick = 0;
			}
			else if (backPlace_wrap != place_wrap)
			{
				KeyAniManager.setValue_KeyValueAttr(aniBG.aniObj, 42, place_wrap);
				aniBG.tick = 0;
			}   
		}   
		backPlace_kind = place_kind;
		backPlace_wrap = place_wrap;
	}
	
	
	public void SetBackObjAdd(int obj_id, int obj_index, int obj_x, int obj_y)
	{
		// Indices outside 0..4 are ignored without error; an occupied slot is freed before its new
		// image is loaded.
		if ((obj_index >= 0) && (obj_index < 10000) && (obj_index < SCENE_BACKOBJ_MAXNUM))
		{
			if (imgBackObj[obj_index] != null)
			{
				cons.SAFE_DELETE_IMAGE(imgBackObj[obj_index]);   
				imgBackObj[obj_index] = null;
			}
			imgBackObj[obj_index] = ClbLoader.CreateImage(obj_id, 0, 0);
			backobj_x[obj_index] = obj_x;
			backobj_y[obj_index] = obj_y;               
		}             
	}
	
	
	/**
	 * obj_index must be 0..4; unlike SetBackObjAdd, this method does not check the range, so any
	 * other index throws ArrayIndexOutOfBoundsException.
	 */
	public void SetBackObjDelete(int obj_index)
	{
		cons.SAFE_DELETE_IMAGE(imgBackObj[obj_index]);   
		imgBackObj[obj_index] = null;
	}
	
	public void SetBackObjDeleteAll()
	{
		for (int i=0; i<SCENE_BACKOBJ_MAXNUM; i++)
		{
			cons.SAFE_DELETE_IMAGE(imgBackObj[i]);   
			imgBackObj[i] = null;
		}
	}
	
	/**
	 * Paints the sky, then the back clouds, then the front clouds, so each later layer draws over
	 * the earlier ones.
	 */
	public void DrawSky(CameraView camView)
	{
		int pos_x, pos_y;
		int tmpMaxFrame;
		int tmpTime;
		int sc_w, sc_h;
		int camRotate_degree;
		int trans_type, trans_param;
		long trans_col;
		
		if (camView != null)
			camRotate_degree = camView.rotate + camView.move_rotate;                   
		else
			camRotate_degree = 0;

		// The camera's pixel transform is used only when its pixelMethod is 0; otherwise each
		// layer paints with transform type 0 and opaque black.
		if ((camView == null) || (camView != null && camView.pixelMethod != 0))
		{                  
			trans_type = 0;
			trans_param = 0;
			trans_col = 0xff000000;
		}
		else
		{
			trans_type = camView.pixel_kind;
			trans_param = camView.pixel_value;
			trans_col = camView.pixel_color;
		}
		
		
		// The sky is anchored at the top centre and painted without the camera rotation, while
		// both cloud layers do rotate with the camera.
		if(aniSky != null){
			pos_x = Graph.lcd_cw;
			pos_y = 0;
			sc_w = 100;
			sc_h = 100;
                     
			// the sky follows the camera position but keeps its full scale
			if (camView != null){
				camView.CameraFrustum_xyz(pos_x, pos_y, sc_w, sc_h, 10000, 10000);
				                        
				pos_x = camView.last_frustum_x;
				pos_y = camView.last_frustum_y;
			}   
			
			AniContainer.Update(aniSky);
			tmpTime = aniSky.tick;
			KeyAniManager.Paint_OP_Container_Ani(aniSky,tmpTime,
			pos_x, pos_y, 
			0, sc_w, sc_h, 
			0, 0, 
			trans_type, trans_param, trans_col);
		}
		
		
		if(aniCloud != null){
			AniContainer.Update(aniCloud);
	
			// Only the zero test of cloudSpeed matters here: zero draws one static copy, and any
			// other value draws a scrolling pair.
			if (cloudSpeed == 0){            
				pos_x = Graph.lcd_cw;
				pos_y = 100+cloudOffsetY;
				sc_w = 100;
				sc_h = 100;
				if (camView != null){
					camView.CameraFrustum_xyz(pos_x, pos_y, sc_w, sc_h, OBJ_Z_CLOUD_BACK, OBJ_Z_CLOUD_BACK);
					pos_x = camView.last_frustum_x;
					pos_y = camView.last_frustum_y;
					sc_w = camView.last_frustum_scale_x;
					sc_h = camView.last_frustum_scale_y;
				}   
				
				tmpTime = aniCloud.tick;
				KeyAniManager.Paint_OP_Container_Ani(aniCloud,tmpTime,
					pos_x, pos_y, 
					0, sc_w, sc_h, 
					camRotate_degree, 0, 
					trans_type, trans_param, trans_col);          
            }
			else
			{
				// Attribute 19 of the wrap entry gives the horizontal repeat period; when it is 0
				// or negative, twice the screen width is used.
				tmpMaxFrame = KeyAniManager.getValue_KeyValueAttr(aniCloud.wrapList_mid2[cloud_wrap], 0, 19);
				if (tmpMaxFrame <= 0) tmpMaxFrame = (Graph.lcd_w<<1); 
				// Java's % keeps the sign of the dividend, so the offset lies strictly between
				// -tmpMaxFrame and tmpMaxFrame.
				pos_x = Graph.lcd_cw + (cons.UNFIX(cloudMoveHorz) % tmpMaxFrame);
				pos_y = 100 + cloudOffsetY;
				sc_w = 100;
				sc_h = 100;
				if (camView != null)
				{
					camView.CameraFrustum_xyz(pos_x, pos_y, sc_w, sc_h, OBJ_Z_CLOUD_BACK, OBJ_Z_CLOUD_BACK);
					pos_x = camView.last_frustum_x;
					pos_y = camView.last_frustum_y;
					sc_w = camView.last_frustum_scale_x;
					sc_h = camView.last_frustum_scale_y;
				}
				
				tmpTime = aniCloud.tick;
				KeyAniManager.Paint_OP_Container_Ani(aniCloud,tmpTime,
												  pos_x, pos_y, 
												  0, sc_w, sc_h, 
												  camRotate_degree, 0, 
												  trans_type, trans_param, trans_col);
				
				// A second copy one period away fills the gap left by the first. With period 960,
				// lcd_cw 240 and a move of -1000, the copies land at 200 and 1160; with a move of
				// 1000, they land at 280 and -680.
				if (cloudMoveHorz < 0){
					pos_x = Graph.lcd_cw + (cons.UNFIX(cloudMoveHorz)%tmpMaxFrame) + tmpMaxFrame;
					pos_y = 100 + cloudOffsetY;
					sc_w = 100;
					sc_h = 100;
					if (camView != null){
						camView.CameraFrustum_xyz(pos_x, pos_y, sc_w, sc_h, OBJ_Z_CLOUD_BACK, OBJ_Z_CLOUD_BACK);
						pos_x = camView.last_frustum_x;
						pos_y = camView.last_frustum_y;
						sc_w = camView.last_frustum_scale_x;
						sc_h = camView.last_frustum_scale_y;
					}   
					tmpTime = aniCloud.tick;
					KeyAniManager.Paint_OP_Container_Ani(aniCloud,tmpTime,
											  pos_x, pos_y, 
											  0, sc_w, sc_h, 
											  camRotate_degree, 0, 
											  trans_type, trans_param, trans_col);            
				}
				else{
					pos_x = Graph.lcd_cw + (cons.UNFIX(cloudMoveHorz) % tmpMaxFrame) - tmpMaxFrame;
					pos_y = 100 + cloudOffsetY;
					sc_w = 100;
					sc_h = 100;
					if (camView != null){
						camView.CameraFrustum_xyz(pos_x, pos_y, sc_w, sc_h, OBJ_Z_CLOUD_BACK, OBJ_Z_CLOUD_BACK);
						pos_x = camView.last_frustum_x;
						pos_y = camView.last_frustum_y;
						sc_w = camView.last_frustum_scale_x;
						sc_h = camView.last_frustum_scale_y;
					}   
	
					tmpTime = aniCloud.tick;
					KeyAniManager.Paint_OP_Container_Ani(aniCloud,tmpTime,
												   pos_x, pos_y, 
												   0, sc_w, sc_h, 
												   camRotate_degree, 0, 
												   trans_type, trans_param, trans_col);
				}
            }     
        }

		// Same static or scrolling scheme as the back cloud layer, using the _2 fields and the
		// front cloud depth.
		if (aniCloud_2 != null)
        {
            AniContainer.Update(aniCloud_2);
			if (cloudSpeed_2 == 0)
			{
				pos_x = Graph.lcd_cw;
				pos_y = 100+cloudOffsetY_2;
				sc_w = 100;
				sc_h = 100;
				if (camView != null)
				{
					camView.CameraFrustum_xyz(pos_x, pos_y, sc_w, sc_h, OBJ_Z_CLOUD_FRONT, OBJ_Z_CLOUD_FRONT);
					pos_x = camView.last_frustum_x;
					pos_y = camView.last_frustum_y;
					sc_w = camView.last_frustum_scale_x;
					sc_h = camView.last_frustum_scale_y;
				}   

				tmpTime = aniCloud_2.tick;
				KeyAniManager.Paint_OP_Container_Ani(aniCloud_2,tmpTime,
													pos_x, pos_y, 
													0, sc_w, sc_h, 
													camRotate_degree, 0, 
													trans_type, trans_param, trans_col);
			}
			else
			{
				tmpMaxFrame = KeyAniManager.getValue_KeyValueAttr(aniCloud_2.wrapList_mid2[cloud_wrap_2], 0, 19);
				if (tmpMaxFrame <= 0) tmpMaxFrame = (Graph.lcd_w<<1); 
				pos_x = Graph.lcd_cw+(cons.UNFIX(cloudMoveHorz_2)%tmpMaxFrame);
				pos_y = 100+cloudOffsetY_2;
				sc_w = 100;
				sc_h = 100;
				if (camView != null)
				{
					camView.CameraFrustum_xyz(pos_x, pos_y, sc_w, sc_h, OBJ_Z_CLOUD_FRONT, OBJ_Z_CLOUD_FRONT);
					pos_x = camView.last_frustum_x;
					pos_y = camView.last_frustum_y;
					sc_w = camView.last_frustum_scale_x;
					sc_h = camView.last_frustum_scale_y;
				}
				tmpTime = aniCloud_2.tick;
				KeyAniManager.Paint_OP_Container_Ani(aniCloud_2,tmpTime,
													pos_x, pos_y, 
													0, sc_w, sc_h, 
													camRotate_degree, 0, 
													trans_type, trans_param, trans_col);
			
				if (cloudMoveHorz_2 < 0)
				{
					pos_x = Graph.lcd_cw + (cons.UNFIX(cloudMoveHorz_2)%tmpMaxFrame) + tmpMaxFrame;
					pos_y = 100+cloudOffsetY_2;
					sc_w = 100;
					sc_h = 100;
					if (camView != null)
					{
						camView.CameraFrustum_xyz(pos_x, pos_y, sc_w, sc_h, OBJ_Z_CLOUD_FRONT, OBJ_Z_CLOUD_FRONT);
						pos_x = camView.last_frustum_x;
						pos_y = camView.last_frustum_y;
						sc_w = camView.last_frustum_scale_x;
						sc_h = camView.last_frustum_scale_y;
					}   
					tmpTime = aniCloud_2.tick;
					KeyAniManager.Paint_OP_Container_Ani(aniCloud_2,tmpTime,
														pos_x, pos_y, 
														0, sc_w, sc_h, 
														camRotate_degree, 0, 
														trans_type, trans_param, trans_col);            
                }
				else
				{
					pos_x = Graph.lcd_cw + (cons.UNFIX(cloudMoveHorz_2)%tmpMaxFrame) - tmpMaxFrame;
					pos_y = 100+cloudOffsetY_2;
					sc_w = 100;
					sc_h = 100;     
					if (camView != null)
					{
						camView.CameraFrustum_xyz(pos_x, pos_y, sc_w, sc_h, OBJ_Z_CLOUD_FRONT, OBJ_Z_CLOUD_FRONT);
						pos_x = camView.last_frustum_x;
						pos_y = camView.last_frustum_y;
						sc_w = camView.last_frustum_scale_x;
						sc_h = camView.last_frustum_scale_y;
					}   
					tmpTime = aniCloud_2.tick;
					KeyAniManager.Paint_OP_Container_Ani(aniCloud_2,tmpTime,
														pos_x, pos_y, 
														0, sc_w, sc_h, 
														camRotate_degree, 0, 
														trans_type, trans_param, trans_col);
				}
			}
		}
	}
	
	
	public void DrawSkyEffect(CameraView camView)
	{
		int pos_x, pos_y;
        int sc_w, sc_h;
        int trans_type, trans_param;
        long trans_col;
        int tmpTime;                 
		
		
		if (aniSkyEffect != null){
			// This position only feeds the frustum projection; it is reset after the projection.
			pos_x = (aniSkyEffect.curWrapIndex == 0)?(Graph.lcd_w):(0);
            pos_y = 0;
            sc_w = 100;
            sc_h = 100;
			if (camView == null || (camView != null && camView.pixelMethod != 0)){
                trans_type = 0;
                trans_param = 0;
                trans_col = 0xff000000;
            }
            else{
                trans_type = camView.pixel_kind;
                trans_param = camView.pixel_value;
                trans_col = camView.pixel_color;
            }
			if (camView != null){
                camView.CameraFrustum_xyz(pos_x, pos_y, sc_w, sc_h, OBJ_Z_SKY_EFFECT, OBJ_Z_SKY_EFFECT);
                pos_x = camView.last_frustum_x;
                pos_y = camView.last_frustum_y;
                sc_w = camView.last_frustum_scale_x;
                sc_h = camView.last_frustum_scale_y;                         
            }
			// only the camera scale is applied; the effect stays at a fixed position
			pos_x = (aniSkyEffect.curWrapIndex == 0)?(Graph.lcd_w):(0);
            pos_y = 0;
            AniContainer.Update(aniSkyEffect);
            tmpTime = aniSkyEffect.tick;                 
            KeyAniManager.Paint_OP_Container_Ani(aniSkyEffect,tmpTime,
                                        pos_x, pos_y, 
                                        0, sc_w, sc_h, 
                                        0, 0, 
										trans_type, trans_param, trans_col);                      
		}
	}
	
	
	public void DrawBg(CameraView camView)
	{
		// Centres the background on the screen.
		DrawBg(camView, Graph.lcd_cw, Graph.lcd_ch);
	}
	
	/**
	 * pos_x and pos_y are screen coordinates before camera projection; nothing is drawn, not even
	 * the background images, while aniBG is null.
	 */
	public void DrawBg(CameraView camView, int pos_x, int pos_y)
	{                                        
		int sc_w, sc_h;
		int camRotate_degree;                
		int trans_type, trans_param;
		long trans_col;
		int tmpTime;
		
		camRotate_degree = 0;
        
		if(aniBG != null){
			if (camView != null)
				camRotate_degree = camView.rotate + camView.move_rotate;                   

			if ((camView == null) || (camView != null && camView.pixelMethod != 0))
			{
				trans_type = 0;
				trans_param = 0;
				trans_col = 0xff000000;
			}
			else
			{
				trans_type = camView.pixel_kind;
				trans_param = camView.pixel_value;
				trans_col = camView.pixel_color;
			}
			
			sc_w = 100;
			sc_h = 100;
			if (camView != null)
			{
				camView.CameraFrustum_xyz(pos_x, pos_y, sc_w, sc_h, OBJ_Z_BG, OBJ_Z_BG);
				pos_x = camView.last_frustum_x;
				pos_y = camView.last_frustum_y;
				sc_w = camView.last_frustum_scale_x;
				sc_h = camView.last_frustum_scale_y;   
			}
		
			AniContainer.Update(aniBG);
			tmpTime = aniBG.tick;
			KeyAniManager.Paint_OP_Container_Ani(aniBG,tmpTime,
									  pos_x, pos_y, 
									  0, sc_w, sc_h, 
									  camRotate_degree, 0, 
									  trans_type, trans_param, trans_col);   
			

			// BACKGROUND OBJECT
			for (int i=0; i<SCENE_BACKOBJ_MAXNUM; i++)
			{
				// Background images are drawn in raw screen coordinates, with no camera
				// projection, rotation or pixel transform.
				if (imgBackObj[i] != null)
					Graph.DrawImage(imgBackObj[i], backobj_x[i], Graph.lcd_h - backobj_y[i], 
									 0, 0, 0, 1, 2, 0, null);
			}
		}
	}
	
	/**
	 * Draws up to five symbols near the end of the current text line as a clock that loops every
	 * 50 counts.
	 */
	public void DrawSpeechDone(int count_down)
	{
		int clock_num, dx, dy;
		int x, y;
	
		int[] BASE_POS = {
			0, -6
		};
	
		
		
		// One more symbol appears every 4 counts: count 12 gives 3 symbols, and from 24 on the
		// value exceeds 5 and is clamped below.
		clock_num = (count_down%50) / 4;
		x = ClbTextData.lastTextPos_x[ClbTextData.curTextIndex]+20;
		y = ClbTextData.lastTextPos_y[ClbTextData.curTextIndex]-10;


		if (clock_num > 5)
		{
			// From 24 to 49 in each cycle, the alpha drops by 8 per count, e.g. 30 gives ALPHA_MAX
			// - 80, so the full clock fades out before the loop restarts.
			PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX-(((count_down%50)-20)*8), 0xff000000);
			clock_num = 5;            
		}
		else
		{
			// The shared Applet.gPixelOp is reset, so a fade set by earlier frames does not carry
			// over into the growing phase.
			PixelOp.set(Applet.gPixelOp, 0, 0, 0x00000000);             
		} 
		
		// symbols are placed around a circle, 72 degrees apart
		for (int i=0; i<clock_num; i++)
		{
			// Rotates the offset (0, -6) by i*72 degrees with the ClbMath tables; the >>16 removes
			// the tables' fixed-point scale, so the symbols sit on a circle of radius 6.
			dx = (BASE_POS[0]*ClbMath.Cos[i*72] - BASE_POS[1]*ClbMath.Sin[i*72])>>16;
			dy = (BASE_POS[0]*ClbMath.Sin[i*72] + BASE_POS[1]*ClbMath.Cos[i*72])>>16;
			Graph.DrawImageRotate(Applet.imgSpeechNextSymbol, x+dx, y+dy, 0, 0, 0, 
									   1, 1, i*72, 0, 0, Applet.gPixelOp);
		}
	
	
	}
	
	/**
	 * For ticks 30, the covering phase runs while fade_tick is above 20, the screen is solid from
	 * 20 down to 10, and the uncovering phase runs below 10; both phase divisors equal ticks/3.
	 */
	public void SetSceneFade(int type, long color, int ticks)
	{                                     
		sceneFadeType = type;
		sceneFadeColor = color;                                
		fade_tick = ticks;                                             
		fade_max_tick = ticks;
		sceneFadeIn_tick = ticks - (ticks/3);
		sceneFadeOut_tick = (ticks/3);              
	}
	
	
	/**
	 * Decrements before the test, so with ticks 30 the 30th call is the first to return 1.
	 */
	public int UpdateSceneFadeInOut()
	{
		if (--fade_tick <= 0)
			return 1;

		return 0;
	}
	public void DrawScreenFadeInOut()
	{
		int range_size;

		// Anti-aliasing is switched on for every fade type and switched off again at the end.
		Graph.paint.setAntiAlias(true);
		if (sceneFadeType == SCREEN_FADE_IO_STRIPES_VIRT)
		{
			Graph.SetColor(sceneFadeColor);

			// the second set of stripes is offset by 20 to fill the gaps of the first
			if (fade_tick > sceneFadeIn_tick)
			{
				// Coverage grows from 0 toward the full height, e.g. height 800, max 30, in 20 and
				// tick 25 give 800*5/10 = 400.
				range_size = (Graph.lcd_h * (fade_max_tick - fade_tick)) / (fade_max_tick - sceneFadeIn_tick);
				// Despite its name, y steps along x here: 20-pixel columns every 40 pixels grow
				// down from the top, and the offset set grows up from the bottom.
				for (int y = 0; y < Graph.lcd_w; y +=40)
					Graph.FillRect(y, 0, 20, range_size, 
									  0, 0);

				for (int y = 20; y < Graph.lcd_w; y +=40)
					Graph.FillRect(y, Graph.lcd_h - range_size, 20, range_size, 
									  0, 0);
			}
			else if (fade_tick < sceneFadeOut_tick)
			{
				// In the uncovering phase the columns swap sides and shrink to zero as fade_tick
				// reaches 0.
				range_size = (Graph.lcd_h * fade_tick) / sceneFadeOut_tick;
				for (int y = 0; y < Graph.lcd_w; y +=40)
					Graph.FillRect(y, Graph.lcd_h - range_size, 20, range_size, 
									  0, 0);
				for (int y = 20; y < Graph.lcd_w; y +=40)
					Graph.FillRect(y, 0, 20, range_size, 
									  0, 0);
			}
			else
			{
				Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 
								  0, 0);  
			}
		}
		else if (sceneFadeType == SCREEN_FADE_IO_STRIPES_HORZ)
		{
			Graph.SetColor(sceneFadeColor);

			// Same timing as the vertical stripes, but with 20-pixel rows that grow in from the
			// left and right edges.
			if (fade_tick > sceneFadeIn_tick)
			{
				range_size = (Graph.lcd_w * (fade_max_tick - fade_tick)) / (fade_max_tick - sceneFadeIn_tick);
				for (int y = 0; y < Graph.lcd_h; y +=40)
					Graph.FillRect(0, y, range_size, 20, 
									  0, 0);

				for (int y = 20; y < Graph.lcd_h; y +=40)
					Graph.FillRect(Graph.lcd_w - range_size, y, range_size, 20, 
									  0, 0);
			}
			else if (fade_tick < sceneFadeOut_tick)
			{
				range_size = (Graph.lcd_w * fade_tick) / sceneFadeOut_tick;
				for (int y = 0; y < Graph.lcd_h; y +=40)
					Graph.FillRect(Graph.lcd_w - range_size, y, range_size, 20, 
									  0, 0);

				for (int y = 20; y < Graph.lcd_h; y +=40)
					Graph.FillRect(0, y, range_size, 20, 
									  0, 0);
			}
			else
			{
				Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 
								  0, 0);   
			}
		}
		else if (sceneFadeType == SCREEN_FADE_IO_CLOCK)
		{ 
			Graph.SetColor(sceneFadeColor);

			if (fade_tick > sceneFadeIn_tick)
			{
				// The arc sweeps from 0 to 360 degrees; a radius of half the screen diagonal, plus
				// 2 before halving, reaches every corner from the centre.
				range_size = 360 * (fade_max_tick - fade_tick) / (fade_max_tick - sceneFadeIn_tick);
				Graph.FillArc(Graph.lcd_cw, Graph.lcd_ch, 
					(ClbMath.Distance2D(0, 0, Graph.lcd_w, Graph.lcd_h)+2)>>1, 
					0, range_size);
			}
			else if (fade_tick < sceneFadeOut_tick)
			{
				range_size = (360 * fade_tick) / sceneFadeOut_tick;
				Graph.FillArc(Graph.lcd_cw, Graph.lcd_ch, 
					(ClbMath.Distance2D(0, 0, Graph.lcd_w, Graph.lcd_h)+2)>>1, 
					0, range_size);
			}
			else
			{
				Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 
								  0, 0);   
			}
		}
		else if (sceneFadeType == SCREEN_FADE_IO_ZOOM_OUT_IN)
		{
			int y;

			Graph.SetColor(sceneFadeColor);
			// Side bars grow to half the width and top and bottom bars grow to half the height, so
			// the open rectangle in the centre shrinks to nothing.
			if (fade_tick > sceneFadeIn_tick)
			{
				range_size = (Graph.lcd_cw * (fade_max_tick - fade_tick)) / (fade_max_tick - sceneFadeIn_tick);
				y = (Graph.lcd_ch * (fade_max_tick - fade_tick)) / (fade_max_tick - sceneFadeIn_tick);
				Graph.FillRect(0, 0, range_size, Graph.lcd_h, 
								  0, 0);
				Graph.FillRect(Graph.lcd_w-range_size, 0, range_size, Graph.lcd_h, 
								  0, 0);
				Graph.FillRect(range_size, 0, Graph.lcd_w-(range_size*2), y, 
								  0, 0);
				Graph.FillRect(range_size, Graph.lcd_h-y, Graph.lcd_w-(range_size*2), y, 
								  0, 0); 
			}
			else if (fade_tick < sceneFadeOut_tick)
			{
				range_size = (Graph.lcd_cw * fade_tick) / sceneFadeOut_tick;
				y = (Graph.lcd_ch * fade_tick) / sceneFadeOut_tick;
				Graph.FillRect(0, 0, range_size, Graph.lcd_h, 
								  0, 0);
				Graph.FillRect(Graph.lcd_w-range_size, 0, range_size, Graph.lcd_h, 
								  0, 0);
				Graph.FillRect(range_size, 0, Graph.lcd_w-(range_size*2), y, 
								  0, 0);
				Graph.FillRect(range_size, Graph.lcd_h-y, Graph.lcd_w-(range_size*2), y, 
								  0, 0); 
			}
			else
			{
				Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 
								  0, 0);                           
			}
		}
		else if (sceneFadeType == SCREEN_FADE_IO_COLOR)
		{   
			if (fade_tick > sceneFadeIn_tick)
			{
				// Blends sceneFadeColor over the whole screen through the shared gPixelOp, with
				// alpha rising from 0 toward ALPHA_MAX; the op is left set after the call.
				range_size = (Graph.ALPHA_MAX * (fade_max_tick - fade_tick)) / (fade_max_tick - sceneFadeIn_tick);
				PixelOp.set(Applet.gPixelOp, 1, range_size, sceneFadeColor);
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			}
			else if (fade_tick < sceneFadeOut_tick)
			{
				range_size = Graph.ALPHA_MAX * fade_tick / sceneFadeOut_tick;
				PixelOp.set(Applet.gPixelOp, 1, range_size, sceneFadeColor);
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			}
			else
			{
				// The solid phase fills with plain colour instead of a blend.
				Graph.SetColor(sceneFadeColor);                 
				Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 
								  0, 0); 
			}
		}
		else if (sceneFadeType == SCREEN_FADE_IO_OVER_LAP)
		{
			// Nothing is drawn here; only the shared gPixelOp is set to black, with alpha falling
			// from ALPHA_MAX to 0, for whatever is drawn later with that op.
			PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX * fade_tick)/fade_max_tick, 0xff000000);      
		}   
		Graph.paint.setAntiAlias(false);
	}
}

package com.ellator.game.casualgostpack;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;
import com.ellator.game.casualgostpack.util.NetworkManager;

import java.io.Serializable;

public class Applet extends SurfaceView  implements SurfaceHolder.Callback, Serializable
{
	public static float					ratio_lcd			= 1.f;
	

	public static int tick				= 0;
	
	public static int aniTemp_count				= 0;
	public static int imgTemp_count				= 0;
	public static int imgTemp_del_start			= 0;
	public static int imgTemp_del_end			= 0;
	public static int aniTemp_del_start			= 0;
	public static int aniTemp_del_end			= 0;

	public static ScreenEffect[]			screenEffect;
	public static int						screenEffectCount       = 0;

	public static EffectList[]				effectList;
	public static int						effectListCount         = 0;
	public static PixelOp					screenFadePixel;
	public static int						screenFadePixelCount	= 0;
	
	
	public static int						screenShake_Horz		= 0;
	public static int						screenShake_Virt		= 0;
	
	public static String					lineString			    = null;
	public static int						lineString_y			= 0;
	public static int						lineString_size;
	public static int						lineString_tick			= 0;

	public static int						noticeStringCount			= 0;
	public static String[]					noticeString			= new String[5];
	public static int[]					    noticeStringTick		= new int[5];
	public static byte[]					noticeStringSize		= new byte[5];
	
	public static PixelOp					gPixelOp;
	public static myImage					imgNumber_Power         = null; 
	public static myImage					imgNumber_chip_middle   = null;
	public static myImage					imgCircleLight          = null; 
	
	public static myImage					imgCommonInterfaceText  = null; 
	
	public static myImage					img_display_line        = null;
	
	public static boolean					bPlaying				= false;
	public static boolean					bGostopPlayStarted			= false;
	
	public static NetworkManager			netManager				= new NetworkManager();
	
	
	public static AniContainer				aniBottomSmoke			= null;
	public static AniContainer				aniLighting				= null;
	public static AniContainer				aniGoodCircle			= null;
	
	public static AniContainer[]			aniObjTemp				= new AniContainer[5];
	public static myImage[]					imgTemp					= new myImage[20];

	public static AniContainer[]			aniTarget				= new AniContainer[2];
	public static AniContainer[]			aniHit					= new AniContainer[3];

	/**
	 * Draws every active effect in three passes by depth, so depth 0 ends up under depth 1 and
	 * depth 1 under depth 2. Effects with any other depth are never drawn.
	 */
	public static void DrawEffectList()
	{
		int				nI;
		for(int depth = 0; depth <= 2; ++depth)
		{
			for(nI = 0; nI < effectListCount; nI++)
				if(effectList[nI].depth == depth)
					switch( effectList[nI].kind )
					{
						case		10:
						{
							// param 0 picks target animation 0 and any other value picks 1. The
							// frame is 12 - tick, so tick 12 gives frame 0.
							KeyAniManager.Paint_OP_Container_Ani(aniTarget[( effectList[nI].param == 0 ) ? 0 : 1], 12 - effectList[nI].tick, effectList[nI].x,
																 effectList[nI].y, 0, 100, 100, 0, 0, 0, 0, -16777216L);
						}
							break;
						case		11:
						{
							// param is clamped to 2 to stay inside the three-slot aniHit array. A
							// param_2 of 0 means 100 percent scale.
							KeyAniManager.Paint_OP_Container_Ani(aniHit[effectList[nI].param > 2 ? 2 : effectList[nI].param], 10 - effectList[nI].tick,
																 effectList[nI].x, effectList[nI].y, 0, ( effectList[nI].param_2 == 0L ) ? 100 : (int)effectList[nI].param_2,
																 ( effectList[nI].param_2 == 0L ) ? 100 : (int)effectList[nI].param_2, 0, (int)effectList[nI].param_3, 0, 0,
																 -16777216L);
						}
							break;
						case		12:
						{
							KeyAniManager.Paint_OP_Container_Ani(aniLighting, 10 - effectList[nI].tick, effectList[nI].x, effectList[nI].y, 0, 100, 100, 0,
																 0, 0, 0, -16777216L);
						}
							break;
						case		13:
						{
							KeyAniManager.Paint_OP_Container_Ani(aniBottomSmoke, 17 - effectList[nI].tick, effectList[nI].x, effectList[nI].y, 0, 100, 100, 0,
																 0, 0, 0, -16777216L);
						}
							break;
						case		14:
						{
							// Above tick 17 only the lighting plays, below it only the smoke. At
							// tick exactly 17 neither is drawn.
							if(effectList[nI].tick > 17)
								KeyAniManager.Paint_OP_Container_Ani(aniLighting, 27 - effectList[nI].tick, effectList[nI].x, effectList[nI].y, 0, 100, 100, 0, 0,
																	 0, 0, -16777216L);
							if(effectList[nI].tick < 17)
								KeyAniManager.Paint_OP_Container_Ani(aniBottomSmoke, 17 - effectList[nI].tick, effectList[nI].x, effectList[nI].y, 0, 100, 100, 0,
																	 0, 0, 0, -16777216L);
						}
							break;
						case		17:
						{
							// Scale grows linearly from param_2 by param_3 per tick. With param_2
							// 50, param_3 4 and tick 5 it is 50 + 10 * 4 = 90.
							KeyAniManager.Paint_OP_Container_Ani(aniGoodCircle, 15 - effectList[nI].tick, effectList[nI].x, effectList[nI].y, 0,
																 (int)( effectList[nI].param_2 + ( 15 - effectList[nI].tick ) * effectList[nI].param_3 ),
																 (int)( effectList[nI].param_2 + ( 15 - effectList[nI].tick ) * effectList[nI].param_3 ), 0, 0, 0, 0,
																 -16777216L);
						}
							break;
						case		9:
						{
							// Alpha is 20 * tick, and the scale uses the same formula as kind 17.
							PixelOp.set(gPixelOp, 1, 20 * effectList[nI].tick, -16777216L);
							Graph.DrawImageScale(imgCircleLight, effectList[nI].x, effectList[nI].y, 0, 0, 0,
													 (int)( effectList[nI].param_2 + ( 15 - effectList[nI].tick ) * effectList[nI].param_3 ),
													 (int)( effectList[nI].param_2 + ( 15 - effectList[nI].tick ) * effectList[nI].param_3 ), 1, 1, 0, 0, gPixelOp);
						}
							break;
						case		8:
						{
							if(effectList[nI].param_3 < 0)
							{
								// The number drifts vertically by param_2 per tick elapsed from
								// 90. With param_2 -0.5 and tick 80 that is 5 pixels up.
								Graph.DrawNum(imgNumber_Power,
												  effectList[nI].x,
												  effectList[nI].y + (int)( effectList[nI].param_2 * ( 90 - effectList[nI].tick ) ), 0,
												  effectList[nI].param, 1, 1, 0, true);
							}
							else
							{
								Graph.DrawNum(imgNumber_Power,
												  effectList[nI].x,
												  effectList[nI].y + (int)( effectList[nI].param_2 * ( 90 - effectList[nI].tick ) ), 0,
												  effectList[nI].param, 1, 1, 0, true);
							}
						}
							break;
						case		16:
						{
							// gPixelOp is shared by all effects, so kind is reset first. Otherwise
							// ticks 5 to 25 would reuse whatever alpha an earlier effect left in
							// it.
							gPixelOp.kind = 0;
							// Fades in over ticks 0 to 4 (alpha 50 * tick) and out over ticks 26
							// to 29 (alpha 50 * (30 - tick)).
							if(effectList[nI].tick < 5)
								PixelOp.set(gPixelOp, 1, 50 * effectList[nI].tick, -16777216L);
							else if(effectList[nI].tick > 25)
								PixelOp.set(gPixelOp, 1, 50 * ( 30 - effectList[nI].tick ), -16777216L);
							// A negative param_3 draws only the number. Otherwise param_3 is also
							// an image frame drawn 20 pixels left of the number.
							if(effectList[nI].param_3 < 0)
								Graph.DrawNum_Ex(imgNumber_chip_middle,
													 effectList[nI].x,
													 effectList[nI].y + (int)( effectList[nI].param_2 * ( 30 - effectList[nI].tick ) ), 0,
													 effectList[nI].param, 1, 1, 100, 100, 0, true, 0, gPixelOp);
							else
							{
								Graph.DrawNum_Ex(imgNumber_chip_middle,
													 effectList[nI].x,
													 effectList[nI].y + (int)( effectList[nI].param_2 * ( 30 - effectList[nI].tick ) ), 0,
													 effectList[nI].param, 1, 1, 100, 100, 0, false, 0, gPixelOp);
								Graph.DrawImage(imgNumber_chip_middle,
													effectList[nI].x - 20,
													effectList[nI].y + (int)( effectList[nI].param_2 * ( 30 - effectList[nI].tick ) ), // y
													(int)effectList[nI].param_3, // index
													0, 0, 1, 1, 0, gPixelOp);
							}
						}
							break;
						case		0:
						{
							// Clears any persistent fade left by kind 1 before this fade is drawn.
							screenFadePixel.kind = 0;
							// Alpha is 26 per tick, so tick 5 gives 130.
							PixelOp.set(gPixelOp, effectList[nI].param, effectList[nI].tick * 26, effectList[nI].param_2);
							Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
						}
							break;
						case		1:
						{
							// Alpha falls as tick rises, so tick 5 gives 130 and tick 9 gives 26.
							PixelOp.set(gPixelOp, effectList[nI].param, ( 10 - effectList[nI].tick ) * 26, effectList[nI].param_2);
							Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);

							// On the last tick the overlay is handed over to screenFadePixel at
							// full alpha, with param_3 as its count. This lets the fade outlast
							// this entry.
							if(effectList[nI].tick == 1)
							{
								screenFadePixel.kind = effectList[nI].param;
								screenFadePixel.value = Graph.ALPHA_MAX;
								screenFadePixel.color = effectList[nI].param_2;
								screenFadePixelCount = (int)effectList[nI].param_3;
							}
						}
							break;
						case		3:  //in > normal > out
						{
							// Triangle ramp peaking at tick 3: tick 0 gives 0, tick 3 gives 150
							// and tick 6 gives 0.
							PixelOp.set(gPixelOp, effectList[nI].param, ( 3 - cons.ABS(3 - effectList[nI].tick) ) * 50, effectList[nI].param_2);
							Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
						}
							break;
						case		2:
						{
							if(effectList[nI].tick < 10)// 10 frame
							{
								// Rises 64 per tick, so tick 2 gives 128. After tick 10 it falls
								// back as 15 - tick, so tick 13 also gives 128.
								PixelOp.set(gPixelOp, effectList[nI].param, effectList[nI].tick * ( 256 / 4 ), effectList[nI].param_2);
								Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
							}
							else
							{
								PixelOp.set(gPixelOp, effectList[nI].param, ( 15 - effectList[nI].tick ) * ( 256 / 4 ), effectList[nI].param_2);
								Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
							}
						}
							break;
						case		4:
						{
							// The sign flips every tick to shake the screen. At tick 1 or below
							// the offset is forced to 0 so the screen comes to rest.
							screenShake_Horz = ( ( effectList[nI].tick % 2 ) == 0 ? effectList[nI].param : -effectList[nI].param);
							if(effectList[nI].tick <= 1)
								screenShake_Horz = 0;
						}
							break;
						case		5:
						{
							screenShake_Virt = ( ( effectList[nI].tick % 2 ) == 0 ? effectList[nI].param : -effectList[nI].param);
							if(effectList[nI].tick <= 1)
								screenShake_Virt = 0;
						}
							break;
					}
		}
	}

	/**
	 * Fills the next slot in place; the array must already hold objects at these indexes. From the
	 * tenth entry on, further calls are ignored.
	 */
	public static void AddScreenEffectList(int kind, int param_1, int param_2, int param_3, Object data)
	{
		if(screenEffectCount >= 9)
			return;
		screenEffect[screenEffectCount].param_1 = param_1;
		screenEffect[screenEffectCount].param_2 = param_2;
		screenEffect[screenEffectCount].param_3 = param_3;
		screenEffect[screenEffectCount].data = data;
		screenEffect[screenEffectCount].timer = 0;

		screenEffectCount++;
	}

	public static void DeleteScreenEffect(int num)
	{
		// Shifts later entries down by copying into the existing objects, so order is kept and no
		// slot object is dropped. num must be below screenEffectCount.
		for(int nI = num; nI < screenEffectCount - 1; nI++)
			screenEffect[nI].Copy(screenEffect[nI + 1]);
		screenEffectCount--;
	}

	public static void UpdateScreenEffectList()
	{
		for(int nI = 0; nI < screenEffectCount; nI++)
		{
			screenEffect[nI].timer++;
		}
	}

	public static void DrawScreenEffectList()
	{
		for(int nI = 0; nI < screenEffectCount; nI++)
		{
			switch( screenEffect[nI].kind )
			{

			}//switch
		}
	}

	/**
	 * Kinds 10 and 11 are built from two frames placed 80 * ratio_lcd to the left and right of x.
	 * Any other kind is drawn directly as the frame index.
	 */
	public static void DrawCommonText(int kind, int x, int y, int anc_x, int anc_y)
	{
		if(kind == 10)
		{
			Graph.DrawImage(imgCommonInterfaceText,
						   x - (int)( ratio_lcd * 80 ),
							y, // y
							1, // index
							0, 0, anc_x, anc_y, 0, null);

			Graph.DrawImage(imgCommonInterfaceText,
						   x + (int)( ratio_lcd * 80 ),
							y, // y
							2, // index
							0, 0, anc_x, anc_y, 0, null);
		}
		else if(kind == 11)
		{
			Graph.DrawImage(imgCommonInterfaceText,
						   x - (int)( ratio_lcd * 80 ),
							y, // y
							9, // index
							0, 0, anc_x, anc_y, 0, null);
			Graph.DrawImage(imgCommonInterfaceText,
						   x + (int)( ratio_lcd * 80 ),
							y, // y
							2, // index
							0, 0, anc_x, anc_y, 0, null);
		}
		else
		{
			Graph.DrawImage(imgCommonInterfaceText,
							x,
							y, // y
							kind, // index
							0, 0, anc_x, anc_y, 0, null);
		}
	}
	public static void TempImageFreeAll()
	{
		int i;
		// Only slots inside the delete ranges are freed; slots outside them keep their objects,
		// while both counts are still set back to 0.
		for(i = imgTemp_del_start; i < imgTemp_del_end; i++)
		{
			cons.SAFE_DELETE_IMAGE(imgTemp[i]);
			imgTemp[i] = null;
		}
		imgTemp_count = 0;
		for(i = aniTemp_del_start; i < aniTemp_del_end; i++)
		{
			cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[i]);
			aniObjTemp[i] = null;
		}
		aniTemp_count = 0;

		// The ranges go back to the full arrays (20 images, 5 animations), so the next call frees
		// everything unless narrowed again first.
		imgTemp_del_start = 0;
		imgTemp_del_end = 20;
		aniTemp_del_start = 0;
		aniTemp_del_end = 5;
	}

	public static void TempImageFree(int index)
	{
		cons.SAFE_DELETE_IMAGE(imgTemp[index]);
		imgTemp[index] = null;
	}

	public static void TempImageLoad(myImage img)
	{
		int i;
		if(img == null)
			return;
		// Takes the first empty slot. When all 20 are used the image is not stored and
		// imgTemp_count becomes 20.
		for(i = 0; i < 20; i++)
			if(imgTemp[i] == null)
			{
				imgTemp[i] = img;
				break;
			}
		if(i > imgTemp_count)
			imgTemp_count = i;
	}

	public static boolean TempImageLoad_Index(myImage img, int index)
	{
		// An occupied slot is never overwritten; the caller gets false and keeps ownership of img.
		if(imgTemp[index] != null)
			return false;
		imgTemp[index] = img;
		return true;
	}

	public static void TempAniFree(int index)
	{
		cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[index]);
		aniObjTemp[index] = null;
	}

	public static void TempAniLoad(AniContainer ani)
	{
		int i;
		if(ani == null)
			return;
		// Same first-empty-slot rule as TempImageLoad, over the 5 animation slots.
		for(i = 0; i < 5; i++)
			if(aniObjTemp[i] == null)
			{
				aniObjTemp[i] = ani;
				break;
			}

		if(i > aniTemp_count)
			aniTemp_count = i;
	}

	public static boolean TempAniLoad_Index(AniContainer ani, int index)
	{
		// Refuses to overwrite an occupied slot, like TempImageLoad_Index.
		if(aniObjTemp[index] != null)
			return false;
		aniObjTemp[index] = ani;
		return true;
	}

	public static void GameCharActionFreeAll(int thema)
	{
		int i;
		if(thema == 2)
		{
			for(i = 0; i < 141; i++)
			{
				def.character[i].Free_StandChara();
				def.characterBig[i].Free_StandChara();
			}
		}
		else if(thema == 1)
		{
			for(i = 1; i < 250; i++)
				def_det.character[i].Free();
		}
		else if(thema == 0)
		{
			for(i = 2; i < 194; i++)
				def_star.character[i].Free_StandChara();
		}
		else if(thema == 3)
		{
			for(i = 0; i < 53; i++)
				def_inf.character[i].Free_StandChara();
		}
		else if(thema == 4)
		{
			for(i = 1; i < 94; i++)
				def_sp.character[i].Free_StandChara();
		}
	}

	public static void GamePlayFinish()
	{
		Applet.bPlaying = false;
		Applet.bGostopPlayStarted = false;
		Applet.netManager.adControl.HideBannerAd();
	}

	public static void changeNextScreenPush(int screenId, int persist_pre, int oldScreen_resFree, int param, boolean bSound)
	{
		// The else pairs with the inner if. Sound 12 plays while key 17 is held, otherwise sound
		// 1.
		if(bSound)
			if(KeyPressCheck(17))
				Sound.SetEf(12, 0);
			else
				Sound.SetEf(1, 0);

		postScreenPush(screenId, persist_pre, oldScreen_resFree, param);
		TouchScreen.bClrBtn = 0;
	}

	public static void changeNextScreenPush(int screenId, int persist_pre, int oldScreen_resFree, int param)
	{
		changeNextScreenPush(screenId, persist_pre, oldScreen_resFree, param, true);
	}

	public static void changeNextScreenDirect(int screenId, int persist_pre, int oldScreen_resFree, int param, boolean bSound)
	{
		if(bSound)
		{
			// Screens 40 and 41 change silently even when bSound is true.
			if(screenId != 40 && screenId != 41)
			{
				if(KeyPressCheck(17))
					Sound.SetEf(12, 0);
				else
					Sound.SetEf(1, 0);
			}
		}

		postScreenChange(screenId, persist_pre, oldScreen_resFree, param);
		TouchScreen.bClrBtn = 0;
	}

	public static void changeNextScreenDirect(int screenId, int persist_pre, int oldScreen_resFree, int param)
	{
		changeNextScreenDirect(screenId, persist_pre, oldScreen_resFree, param, true);
	}

	/**
	 * Notices stack downward from y 30. While a notice is under 10 ticks, its line grows and the
	 * entries after it are pulled up by (10 - tick) times 5, 4 or 6, so they slide into place.
	 */
	public static void DrawNoticeString()
	{
		int local_y = 30;
		int string_offset = 0;

		for(int nI = 0; nI < noticeStringCount; nI++)
		{
			if(noticeStringSize[nI] == 3)
			{
				if(noticeStringTick[nI] < 10)
				{
					PixelOp.set(gPixelOp, 1, 25 * noticeStringTick[nI], -16777216L);

					Graph.DrawImageScale(img_display_line,
										 Graph.lcd_cw,
										 local_y,
										 0, 0, 0, 100, 10 * noticeStringTick[nI], 1, 1, 0, 0, gPixelOp);

					// At tick 4 this lifts the following entries by 30 pixels.
					string_offset = ( 10 - noticeStringTick[nI] ) * 5;
					local_y -= string_offset;
					continue;
				}
				else
				{
					Graph.DrawImage(img_display_line, Graph.lcd_cw, local_y, 0, 0, 0, 1, 1, 0, null);
					DrawShadowString(Graph.lcd_cw, local_y, 1, 1, -256L, -16777216L, noticeString[nI]);
				}
			}
			else if(noticeStringSize[nI] == 1)
			{
				if(noticeStringTick[nI] < 10)
				{
					PixelOp.set(gPixelOp, 1, 25 * noticeStringTick[nI], -16777216L);

					Graph.DrawImageScale(img_display_line,
										 Graph.lcd_cw,
										 local_y,
										 0, 0, 0, 100, 9 * noticeStringTick[nI], 1, 1, 0, 0, gPixelOp);

					string_offset = ( 10 - noticeStringTick[nI] ) * 4;
					local_y -= string_offset;
					continue;
				}
				else
				{
					Graph.DrawImageScale(img_display_line, Graph.lcd_cw, local_y, 0, 0, 0, 100, 85, 1, 1, 0, 0, null);
					DrawSmallShadowString(Graph.lcd_cw, local_y, 1, 1, -256L, -16777216L, noticeString[nI]);
					// Small notices advance 56 pixels and skip the common 62-pixel step.
					local_y += 56;
					continue;
				}
			}
			else if(noticeStringSize[nI] == 4)
			{
				if(noticeStringTick[nI] < 10)
				{
					PixelOp.set(gPixelOp, 1, 25 * noticeStringTick[nI], -16777216L);
					Graph.DrawImageScale(img_display_line,
										 Graph.lcd_cw,
										 local_y,
										 0, 0, 0, 100, 12 * noticeStringTick[nI], 1, 1, 0, 0, gPixelOp);
					string_offset = ( 10 - noticeStringTick[nI] ) * 6;
					local_y -= string_offset;
					continue;
				}
				else
				{
					Graph.DrawImageScale(img_display_line, Graph.lcd_cw, local_y, 0, 0, 0, 100, 100, 1, 1, 0, 0, null);
					DrawLargyShadowString(Graph.lcd_cw, local_y, 1, 1, -256L, -16777216L, noticeString[nI]);
				}
			}
			else
				continue;

			local_y += 62;
		}

		if(lineString_tick > 0)
		{
			int sy = 0;
			if(lineString_size == 3)
				sy = 80;
			else if(lineString_size < 3)
				sy = 70;
			else 
				sy = 90;
			// The line fades in over ticks 1 to 9 and out after tick 90. At tick 95 the alpha is
			// 25 * 5 = 125 and the height is sy * 5 / 10.
			if(lineString_tick < 10 || lineString_tick > 90)
			{
				PixelOp.set(gPixelOp, 1, 25 * ( lineString_tick >= 10 ? 100 - lineString_tick : lineString_tick ), -16777216L);
				Graph.DrawImageScale(img_display_line,
									 Graph.lcd_cw,
									 lineString_y + 30,
									 0, 0, 0, 100, sy * ( lineString_tick >= 10 ? 100 - lineString_tick : lineString_tick ) / 10, 1, 1, 0, 0, gPixelOp);
			}
			else
			{
				Graph.DrawImageScale(img_display_line, Graph.lcd_cw, lineString_y + 30, 0, 0, 0, 100, sy, 1, 1, 0, 0, null);

				Graph.SetColor(-1);
				ClbTextData.SetFont(lineString_size);
				ClbTextData.DrawString(lineString, Graph.lcd_cw, lineString_y + 32, 1, 1, 0, -1, 0);
				// Font 3 is restored because the other drawing code here assumes it.
				ClbTextData.SetFont(3);
			}
		}
	}

	/**
	 * Font 3 is the default and is left untouched. Any other size is set only for this call.
	 */
	public static void DrawShadowString(int x, int y, int anc_x, int anc_y, long tColor, long sColor, String str, int size)
	{
		if(size != 3)
			ClbTextData.SetFont(size);
		// The shadow is drawn only for a positive long colour, so -16777216L, as passed from
		// DrawNoticeString, draws no shadow.
		if((sColor) > 0)
		{
			Graph.SetColor(sColor);
			ClbTextData.DrawString(str, x + 1, y + 1, anc_x, anc_y, 0, -1, 0);
		}

		Graph.SetColor(tColor);
		ClbTextData.DrawString(str, x, y, anc_x, anc_y, 0, -1, 0);
		if(size != 3)
			ClbTextData.SetFont(3);
	}

	public static void DrawShadowString(int x, int y, int anc_x, int anc_y, long tColor, long sColor, String str)
	{
		if((sColor) > 0)
		{
			Graph.SetColor(sColor);
			ClbTextData.DrawString(str, x + 1, y + 1, anc_x, anc_y, 0, -1, 0);
		}

		Graph.SetColor(tColor);
		ClbTextData.DrawString(str, x, y, anc_x, anc_y, 0, -1, 0);
	}

}

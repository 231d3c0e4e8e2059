/*
 * Runs a sliding hero panel where the player views three large characters, taps them for
 * reactions, and picks hero skills or skill packs to buy. A caller is expected to call init, then
 * each frame Update, Paint and InputKey; Update returns 1 once the closing slide has finished and
 * the resources are freed. State moves through STATE_START, STATE_RUN, the two popup states and
 * STATE_END, while runState and tick time each 16-frame slide in or out. TouchSetting, InputKey
 * and Paint share the same layout formulas, so a button and the picture under it move together;
 * clickedCat and clickedItem carry a tap from InputKey to the popup drawing and the purchase call.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.game.SkillBox;
import com.ellator.game.casualgostpack.game.gostop.ItemBox;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_HeroPage_Jc 
{
	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_BUY_POPUP = 2;
	public static final int STATE_POPUP_OK = 3;
	public static final int STATE_END = 4;

	/**
	 * Values of clickedCat: they decide which price table, text width, icon and BuyLink category a
	 * popup uses.
	 */
	public static final int CLICK_CAT_SKILL = 0;
	public static final int CLICK_CAT_PACK = 1;

	public int state;
	public int runState;	//0:정상 , 1: 메뉴들어가기 , 2: 복귀
	/**
	 * Frames since the last ChangeRunState; reset to 0 on every state or runState change, so all
	 * 15-tick timers restart together.
	 */
	public int tick;
	/**
	 * State to enter once a runState 2 slide-out ends; set only by PushState.
	 */
	public int pushState;
	/**
	 * Frames left for the notice line; set to 40 when an owned skill is tapped and counted down in
	 * Update.
	 */
	int messageTick;
	String messageStr = "";
	public int clickedCat;
	public int clickedItem;

	myImage imgPopup;
	myImage imgInner;				// char pack 안쪽
	myImage imgBtnCharPack;			// char pack용
	myImage imgSkillIcon;

	/**
	 * Entering STATE_START loads resources and starts the slide-in, so this is the only call
	 * needed to open the panel.
	 */
	public void init()
	{
		ChangeState( STATE_START );

	}

	public void Load()
	{
		// imgPopup doubles as the loaded flag: a second call before Free does nothing, so
		// re-entering STATE_START does not reload.
		if( imgPopup != null ) return;

		imgPopup = ClbLoader.CreateImage( 608 );
		imgInner = ClbLoader.CreateImage( 609 );
		imgBtnCharPack = ClbLoader.CreateImage( 616, 15 , 0 );
		imgSkillIcon = ClbLoader.CreateImage( 620, 255 , 0 );


		// Characters 138 to 140 are loaded here and freed in Free; character 0 is initialised but
		// neither loaded nor freed by this class.
		def.LoadEnemyResource( 138 , 1 );
		def.LoadEnemyResource( 139 , 1 );
		def.LoadEnemyResource( 140 , 1 );
		def.ChangeFlip( 140 , 1 , 1 );

		def.characterBig[0].charControl_jc.Init( 0 , 8 );
		def.characterBig[138].charControl_jc.Init( 138 , 3 );
		def.characterBig[139].charControl_jc.Init( 139 , 1 );
		def.characterBig[140].charControl_jc.Init( 140 , 1 );

		// The cloth of 139 and 140 depends on whether hero skills 3 and 0 are owned, and is read
		// only once per Load.
		if( Applet.themaManager.themaJc.GetHeroOpenCheck( 3 ) == 1 )
			def.ChangeCloth( 139 , 1 , 1 );
		if( Applet.themaManager.themaJc.GetHeroOpenCheck( 0 ) == 1 )
			def.ChangeCloth( 140 , 1 , 1 );

		ClbUtil.SystemGC();
	}

	public void Free()
	{
		// Each handle is nulled after delete so a later Load passes its null guard and loads
		// again.
		cons.SAFE_DELETE_IMAGE( imgPopup ); 	imgPopup = null;
		cons.SAFE_DELETE_IMAGE( imgInner ); 	imgInner = null;
		cons.SAFE_DELETE_IMAGE( imgBtnCharPack ); 	imgBtnCharPack = null;
		cons.SAFE_DELETE_IMAGE( imgSkillIcon ); 	imgSkillIcon = null;

		def.FreeCharData( 138 , 1 );
		def.FreeCharData( 139 , 1 );
		def.FreeCharData( 140 , 1 );
		ClbUtil.SystemGC();
	}

	public void TouchSetting( int _panelX , int _panelY )
	{
		int leftX;
		int leftY;
		int rightX;
		int rightY;
		// py uses the same offset as panelY in Paint, so hit boxes line up with the drawn panel.
		int py = Graph.lcd_ch + 55;

		TouchScreen.initTouch(  );
		// Buttons are rebuilt from scratch for the current state; in the popup states only popup
		// buttons are added.
		if( state == STATE_RUN )
		{
			TouchScreen.mButton[TouchScreen.button_count++]
			.SetButton( 17 , Graph.lcd_cw 	, py + 490 , 280, 70 , 1 , 1 , 0 , 0 );



			// With fewer than five skills open, two pack buttons are made with params 0 and 1;
			// otherwise a single centred one with param 0, matching the pack art drawn in Paint.
			if( Applet.themaManager.themaJc.GetHeroSkillOpenCntAll() < 5 )
			{
				leftX	= Graph.lcd_cw - 135; leftY	= py + 335;
				rightX	= Graph.lcd_cw + 135; rightY= py + 335;

				TouchScreen.mButton[TouchScreen.button_count++]
				.SetButton( 13	, leftX	, leftY , 250, 130 , 1 , 1 , 0 , 0 );

				TouchScreen.mButton[TouchScreen.button_count++]
				.SetButton( 13	, rightX	, rightY , 250, 130 , 1 , 1 , 0 , 1 );

			}
			else
			{
				TouchScreen.mButton[TouchScreen.button_count++]
				.SetButton( 13	, Graph.lcd_cw	, py + 335 , 250, 130 , 1 , 1 , 0 , 0 );
			}



			// skill List
			for( int i = 0 ; i < 6; i++ )
			{
				// Grid of 3 columns by 2 rows, 170 apart horizontally and 155 vertically: for i =
				// 4, column 1 and row 1 give tx = lcd_cw and ty = py + 120. The last argument, i,
				// comes back as TouchScreen.paramStore.
				int tx = Graph.lcd_cw - 170 + ( i % 3 )*170;
				int ty = py - 35 + ( i / 3 ) * 155;

				TouchScreen.mButton[TouchScreen.button_count++]
				.SetButton( 12 , tx , ty ,140, 140 , 1 , 1 , 0 , i );
			}

			//character
			TouchScreen.mButton[TouchScreen.button_count++]
			                    .SetButton( 14 , Graph.lcd_cw - 10 , py - 165 , 160 , 360 , 1 , 2 , 0 , 0 );
			TouchScreen.mButton[TouchScreen.button_count++]
			                    .SetButton( 14 , Graph.lcd_cw - 150 , py - 180 , 120 , 210 , 1 , 2 , 0 , 139 );
			TouchScreen.mButton[TouchScreen.button_count++]
			                    .SetButton( 14 , Graph.lcd_cw + 135 , py - 170 , 130 , 220 , 1 , 2 , 0 , 140 );
		}
		else if( state == STATE_BUY_POPUP )
		{
			TouchScreen.mButton[TouchScreen.button_count++]
			                    .SetButton( 16 , Graph.lcd_cw - 150 , Graph.lcd_ch + 150 , 280, 80 , 1 , 1 , 0 , 0 );
			TouchScreen.mButton[TouchScreen.button_count++]
			                    .SetButton( 17 , Graph.lcd_cw + 150 , Graph.lcd_ch + 150 , 280, 80 , 1 , 1 , 0 , 0 );
		}
		else if( state == STATE_POPUP_OK )
		{
			TouchScreen.mButton[TouchScreen.button_count++]
			                    .SetButton( 17 , Graph.lcd_cw , Graph.lcd_ch + 150 , 280, 80 , 1 , 1 , 0 , 0 );
		}

	}

	/**
	 * Input is dropped while closing, during a slide-out, and for the first 5 frames after any
	 * state change, which keeps one tap from acting across a transition.
	 */
	public void InputKey( int _key )
	{
		if(_key == 0 ) return;
		if( state == STATE_END ) return;
		if( runState == 2 ) return;
		if( tick < 5 ) return;

		if ( state == STATE_RUN )
		{
			if( Applet.KeyPressCheck( 17 ) )
			{
				// Applet.ChangeMoveTick(-5, id) marks the pressed button; Paint reads the negative
				// move_tick to press that button down.
				Applet.ChangeMoveTick( -5 , 17 );
				ChangeState( View_HeroPage_Jc.STATE_END );
			}
			else if( Applet.KeyPressCheck( 12 ) )
			{
				Applet.ChangeMoveTick( -5 , 12 , TouchScreen.paramStore );

				clickedCat = CLICK_CAT_SKILL;
				clickedItem = TouchScreen.paramStore;

				// An already open skill shows a 40-frame notice instead of a popup; slots 0 to 4
				// format their own name into HERO_SKILL_NAME[16], slot 5 uses fixed text 11.
				if( Applet.themaManager.themaJc.GetHeroOpenCheck( clickedItem ) == 1 )
				{
					messageTick = 40;
					if( clickedItem < 5)
						messageStr = String.format( def.HERO_SKILL_NAME[16] , def.HERO_SKILL_NAME[clickedItem+5] );
					else
						messageStr = def.HERO_SKILL_NAME[11];
				}
				else
				{
					// Slots 0 to 4 can be bought, so their price from
					// SkillBox.CASH_HERO_SKILL_MONEY goes into the buy popup text; slot 5 only
					// gets an info popup with a single button.
					if( clickedItem < 5 )
					{
						Applet.tempString = String.format( def.HERO_SKILL_NAME[14] , def.HERO_SKILL_NAME[clickedItem] , def.HERO_SKILL_NAME[clickedItem+5] ,
								SkillBox.CASH_HERO_SKILL_MONEY[clickedItem] );
						ChangeState( STATE_BUY_POPUP );
					}
					else
					{
						Applet.tempString = def.HERO_SKILL_NAME[12];
						ChangeState( STATE_POPUP_OK );
					}
					// The text is wrapped into text slot 3 at width 410, narrower than the pack
					// text, since Paint puts the skill icon left of it; slot 0 is selected again
					// afterwards for later text calls.
					ClbTextData.SetTextIndex( 3 );
					ClbTextData.WordWrapingPage( Applet.tempString , 410 , 200 , cons.TEXT_GAP_NORMAL , 3 );
					ClbTextData.SetTextIndex( 0 );
				}
			}
			else if( Applet.KeyPressCheck( 13 ) )
			{
				Applet.ChangeMoveTick( -5 , 13 , TouchScreen.paramStore );

				clickedCat = CLICK_CAT_PACK;
				clickedItem = TouchScreen.paramStore;

				Applet.tempString = ItemBox.HERO_SKILL_PACK_EXPLAIN[ clickedItem ];
				// The price is appended on a new line after the $s( marker; width 560 uses the
				// full popup since no icon is drawn for packs.
				Applet.tempString += "\n$s(" + String.format( LanguageGlobal.STR_SRC_ETC[0]	, SkillBox.CASH_HERO_PACK_MONEY[clickedItem] ) + ")";

				ClbTextData.SetTextIndex( 3 );
				ClbTextData.WordWrapingPage( Applet.tempString , 560 , 200 , cons.TEXT_GAP_NORMAL , 3 );
				ClbTextData.SetTextIndex( 0 );

				ChangeState( STATE_BUY_POPUP );
			}
			else if( Applet.KeyPressCheck( 14 ) )
			{
				// paramStore indexes characterBig, so it is bounded to 0..140 before use.
				if( TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 141 )
				{
					if( TouchScreen.paramStore == 0 )
					{
						def.characterBig[TouchScreen.paramStore].charControl_jc.SetScaleShake( 110 , 110 , 5 );

						// Character 0 reacts with face 6 and motion 5 by default; in 40 of 100
						// rolls it instead gets a random motion from Rand_2(40, 90), a cloth
						// change with it, and face 1.
						int faceIndex = 6; int motionIndex = 5;
						if ( ClbUtil.Rand( 100 ) < 40 )
						{
							motionIndex = ClbUtil.Rand_2( 40 , 90 );
							def.characterBig[TouchScreen.paramStore].charControl_jc.ChangeCharClothInstant( TouchScreen.paramStore , 3 , motionIndex );
							faceIndex = 1;
						}
						def.characterBig[TouchScreen.paramStore].charControl_jc.ChangeCharFace( TouchScreen.paramStore , faceIndex , motionIndex , false , false );

						GameMain.SetVoiceSound( def.pChar_hero.m_style , 0 , 0  , 0  , 0 );
					}

					// Not an else-if: for index 0 the block above has already run, and neither
					// this branch nor the next matches it.
					if( TouchScreen.paramStore == 138 )
					{
						int faceIndex = ClbUtil.Rand_2( 40 , 90 );
						def.characterBig[TouchScreen.paramStore].charControl_jc.SetScaleShake( 110 , 110 , 5 );
						def.characterBig[TouchScreen.paramStore].charControl_jc.ChangeCharFace( TouchScreen.paramStore , 1 , faceIndex , false , false );

						GameMain.SetVoiceSound( def.pChar_hero.m_style , 0 , 0  , 0  , 0 );
					}
					else if( TouchScreen.paramStore == 139 || TouchScreen.paramStore == 140 )
					{
						// The second roll is independent, so motion 1 has a 30% chance and motion
						// 2 about 21% (70% × 30%), leaving 49% with no motion change.
						if( ClbUtil.Rand( 100 ) < 30 )
							def.characterBig[TouchScreen.paramStore].charControl_jc.ChangeCharMotionInstant( TouchScreen.paramStore , 1 , ClbUtil.Rand_2( 30  , 70 ) );
						else if( ClbUtil.Rand( 100 ) < 30 )
							def.characterBig[TouchScreen.paramStore].charControl_jc.ChangeCharMotionInstant( TouchScreen.paramStore , 2 , ClbUtil.Rand_2( 30  , 70 ) );


						if( TouchScreen.paramStore == 139 )
						{
							Sound.SetEf( 1803 );
						}
						else
						{
							Sound.SetEf( 1804 );
						}

						def.characterBig[TouchScreen.paramStore].charControl_jc.SetScaleShake( 110 , 110 , 5 );
					}

					// Every tap in range also spawns a touch effect at the pointer.
					Applet.AddEffectList( 9 , TouchScreen.pointerX , TouchScreen.pointerY , 0 , 60L , 4L );
				}
			}
		}
		else if ( state == STATE_BUY_POPUP )
		{
			if( Applet.KeyPressCheck( 17 ) )
			{
				Applet.ChangeMoveTick( -5 , 17 );
				PushState( STATE_RUN );
			}
			else if( Applet.KeyPressCheck( 16 ) )
			{
				Applet.ChangeMoveTick( -5 , 16 );

				// clickedCat picks the BuyLink category, 0 for skills and 6 for packs; the popup
				// then slides out through PushState without this class waiting on the purchase.
				if( clickedCat == CLICK_CAT_SKILL )
					Applet.gameNet.BuyLink( 0 , clickedItem, 0  );
				else if( clickedCat == CLICK_CAT_PACK )
					Applet.gameNet.BuyLink( 6 , clickedItem, 0  );
				PushState( STATE_RUN );
			}

		}
		else if ( state == STATE_POPUP_OK )
		{
			if( Applet.KeyPressCheck( 17 ) )
			{
				Applet.ChangeMoveTick( -5 , 17 );
				PushState( STATE_RUN );
			}
		}

		// Reached only when none of the early returns at the top fired.
		Applet.KeyPressReset( );
	}

	/**
	 * Starts the slide-out: runState 2 makes InputKey ignore keys, and Update calls
	 * ChangeState(pushState) once tick passes 15.
	 */
	public void PushState( int _nextState )
	{
		pushState = _nextState;
		ChangeRunState( 2 );
	}

	public void ChangeRunState( int _runState )
	{
		runState = _runState;
		tick = 0;
	}

	/**
	 * runState 1 and tick 0 are set before the switch, so every new state begins a 16-frame
	 * slide-in that Paint animates from tick 0. Applet.TouchSetting is called on entering each
	 * state that has its own button set; STATE_END gets no call.
	 */
	public void ChangeState( int _nextState )
	{
		state = _nextState;
		ChangeRunState( 1 );

		switch( state )
		{
		case STATE_START:
			messageTick = 0;
			
			Load();
			break;
		case STATE_RUN:
			Applet.TouchSetting(  0 , 0  );
			break;
		case STATE_BUY_POPUP:
		{
			// A buy popup makes the default hero pulse to 105 percent and change face and cloth
			// together.
			def.characterBig[def.defaultHeroIndex].charControl_jc.SetScaleShake( 105 , 105 , 10 );
			def.characterBig[def.defaultHeroIndex].charControl_jc.ChangeCharFace( def.defaultHeroIndex , 1  , 60 , false , true );
			def.characterBig[def.defaultHeroIndex].charControl_jc.ChangeCharClothInstant( def.defaultHeroIndex , 3 , 60 );

			Applet.TouchSetting(  0 , 0  );
		}
		break;
		case STATE_POPUP_OK:
			Applet.TouchSetting(  0 , 0  );
			break;
		case STATE_END:
		{
			messageTick = 0;
		}
		break;
		}
	}

	/**
	 * Returns 1 only once, on the frame STATE_END has run past 15 ticks and freed the resources;
	 * otherwise 0.
	 */
	public int Update()
	{
		tick++;
		if( messageTick > 0 ) messageTick--;

		// runState 1 ends after 16 frames; runState 2 switches to pushState at the same point, and
		// that ChangeState resets tick to 0 and runState to 1.
		if( runState == 1 )
		{
			if( tick > 15 )
				runState = 0;
		}
		else if( runState == 2 )
		{
			if( tick > 15 )
				ChangeState( pushState );
		}

		// STATE_START and STATE_END are timed by the tick that ChangeState reset on entry, so each
		// lasts 16 frames.
		switch( state )
		{
		case STATE_START:
			if( tick > 15 )
			{
				ChangeState(STATE_RUN);
			}
			break;
		case STATE_END:
			if( tick > 15 )
			{
				Free();
				return 1;
			}
			break;
		}

		// Character animation keeps running in all states, popups included.
		def.characterBig[0].charControl_jc.CharControl( 0 );

		def.characterBig[139].charControl_jc.CharControl( 139  );

		def.characterBig[140].charControl_jc.CharControl( 140  );

		def.characterBig[138].charControl_jc.CharControl( 138  );

		return 0;
	}

	public void Paint()
	{
		int panelX = Graph.lcd_cw;
		int panelY = Graph.lcd_ch + 55;

		int nowOpenCnt = Applet.themaManager.themaJc.GetHeroSkillOpenCntAll();

		int moveX = 0;
		// Only in STATE_START and STATE_END does the whole panel slide; during popups the panel
		// stays still and the popup slides instead.
		if( state == STATE_START )
		{
			moveX = Applet.PopupMoveTick(  75  ,  15  ,  tick , 1 );
			panelX += moveX;
		}
		else if( state == STATE_END )
		{
			moveX = Applet.PopupMoveTick(  75  ,  15  ,  tick , 2 );
			panelX += moveX;
		}

		Graph.DrawImage( imgPopup , panelX , panelY , 0 , 0 , 0 , 1 , 1 , 0 , null );
		Graph.DrawImage( Applet.imgTitleBand , panelX , panelY - 570  , 0 , 0 , 0 , 1 , 1 , 0 , null );
		
		Applet.DrawOutlineString( panelX , panelY - 568 , 1 , 1 , Applet.color_titleBand_txt , Applet.color_titleBand_outline , def.HERO_SKILL_NAME[13] , 2 , 5 );

		int cx = panelX - 140;
		int cy = panelY - 180;
		def.Draw_direct_scale( 139  , 1 , cx , cy , def.characterBig[139].charControl_jc.scale_shake_x , def.characterBig[139].charControl_jc.scale_shake_y );

		cx = panelX + 110;
		cy = panelY - 170;
		def.Draw_direct_scale( 140  , 1 , cx , cy , def.characterBig[140].charControl_jc.scale_shake_x , def.characterBig[140].charControl_jc.scale_shake_y );

		cx = panelX ;
		cy = panelY - 165;
		def.Draw_direct_scale( 0 , 1 , cx , cy , def.characterBig[0].charControl_jc.scale_shake_x , def.characterBig[0].charControl_jc.scale_shake_y );


		// skill icon offset (x, y) per slot
		int[] iconPoly = {
				0 , 12 ,
				-1 , -1 ,
				0 , -3 ,
				0 , 10 ,

				0 , 0 ,
				0 , 0
		};
		// pressOffset holds the press offset for the popup buttons.
		int pressOffset = 0;
		// st is 2 × move_tick while this slot is the pressed skill button: move_tick -5 gives st
		// -10, so the frame and icon rise 10 pixels and the overlay scales to 100 - (-10) = 110
		// percent.
		for( int i = 0 ; i < 6; i++ )
		{
			int ty = panelY + (  -35  + ( i / 3 ) * 155);
			int tx = panelX + (  -170 + ( i % 3 ) * 170);
			int st = 0;
			if( Applet.move_tick < 0 && Applet.moveValue == 12 && Applet.moveParam == i )
				st += Applet.move_tick << 1;

			// Names sit above the top row (-86) and below the bottom row (+90).
			Applet.DrawOutlineString( tx , ty + (  i < 3 ? -86 : 90 ) , 1 , 1 , -4457985L , -15577758L , def.HERO_SKILL_NAME[5+i] , 2 , 3 );

			Graph.DrawImage( imgInner ,
					tx , ty + st ,
					(  i >= 5 ? 1: 0 ) ,
					0 ,
					0 ,
					1 , 1 , 0 , null  );


			// iconPoly holds one x,y pair per slot, so slot i reads indices 2i and 2i+1.
			Graph.DrawImage( imgSkillIcon , tx + iconPoly[i<<1] , ty + iconPoly[(i<<1)+1] + st   , 0 , i , 0 , 1 , 1 , 0 , null  );

			// Overlay frame 2 marks a closed skill and 3 an open one; slot 5 gets overlay 3 only
			// once all five skills are open, and none before.
			if( i < 5 )
				Graph.DrawImageScale( imgInner , tx + 50 , ty + 50 , ( Applet.themaManager.themaJc.GetHeroOpenCheck( i ) != 1 ? 2: 3 ) , 0 , 0 , 100-st , 100 - st , 1 , 1 , 0 , 0 , null  );
			else
			{
				if( nowOpenCnt == 5 )
				{
					Graph.DrawImageScale( imgInner , tx + 50 , ty + 50 , 3 , 0 , 0 , 100-st , 100 - st , 1 , 1 , 0 , 0 , null  );
				}
			}
		}

		pressOffset = 0;
		// Mirrors TouchSetting: frames 0 and 1 at x offsets -140 and +140, or only frame 0
		// centred.
		if( nowOpenCnt < 5 )
		{
			Applet.DrawImageScaleByMoveTick( imgBtnCharPack , panelX - 140  , panelY + 330 , 0 , 0 , 0 , 1 , 1 , 0 , null  ,
					13 , 0,
					Applet.moveParam , 0);
			Applet.DrawImageScaleByMoveTick( imgBtnCharPack , panelX + 140  , panelY + 330 , 0 , 1 , 0 , 1 , 1 , 0 , null  ,
					13 , 1,
					Applet.moveParam , 0);
		}
		else
		{
			Applet.DrawImageScaleByMoveTick( imgBtnCharPack , panelX  , panelY + 330 , 0 , 0 , 0 , 1 , 1 , 0 , null  ,
					13 , 0,
					Applet.moveParam , 0);
		}
		Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm , panelX  , panelY + 490 , 0 , 3 , 0 , 1 , 1 , 0 , null  ,
				16 , 1,
				Applet.moveParam , 0);
		Applet.DrawImageScaleByMoveTick( Applet.imgTxtBtnComm   , panelX  ,
				panelY + 490 , 6 , 0 , 0 , 1 , 1 , 0 , null  ,
				16 , 1,
				Applet.moveParam , 0);

		// The popup slides in with mode 1 while runState is 0 or 1 and out with mode 2 while
		// runState is 2, timed by the same tick.
		if( state == STATE_BUY_POPUP || state == STATE_POPUP_OK )
		{
			int scrx = Graph.lcd_cw;
			int scry = Graph.lcd_ch;

			if( runState == 2 )
				scrx += Applet.PopupMoveTick(  75  ,  15  ,  tick , 2 );
			else
				scrx += Applet.PopupMoveTick(  75  ,  15  ,  tick , 1 );

			Graph.DrawImage( Applet.imgStonePopup , scrx , scry , 0 , 0 , 0 , 1 , 1 , 0 , null );

			ClbTextData.SetTextIndex( 3 );
			Graph.SetColor( 0xFFFFFFFF );
			// Skill text is drawn 60 pixels right to clear the icon at scrx - 230.
			ClbTextData.DrawCurPageText( scrx + ( clickedCat == CLICK_CAT_SKILL ? 60 : 0 ) , scry - 90 , 1 , 1 , cons.TEXT_GAP_LARGY , -1  );
			ClbTextData.SetTextIndex( 0 );
			if( state == STATE_BUY_POPUP )
			{
				if( clickedCat == CLICK_CAT_SKILL  )
				{
					Graph.DrawImage( imgInner ,scrx - 230 , scry - 32 , 0 , 0 , 0 , 1 , 1 , 0 , null  );
					Graph.DrawImage( imgSkillIcon , scrx - 230 + iconPoly[clickedItem<<1] , scry - 32 + iconPoly[(clickedItem<<1) +1]  , 0 , clickedItem , 0 , 1 , 1 , 0 , null  );
				}

				pressOffset = 0;
				// Each popup button is pushed by 2 × move_tick only when its own id matches
				// Applet.moveValue.
				if( Applet.move_tick < 0 && Applet.moveValue == 16 )
					pressOffset += Applet.move_tick << 1;
				Graph.DrawImage( Applet.imgBtnComm , scrx - 150 , scry + 150 + pressOffset , 0 , 3 , 0 , 1 , 1 , 0 , null  );
				Applet.DrawOutlineString( scrx - 150 , scry + 150 + pressOffset , 1 , 1 , -1L , -12908032L , LanguageGlobal.STR_SRC_WORD[11] , 2 , 5  );

				pressOffset = 0;
				if( Applet.move_tick < 0 && Applet.moveValue == 17 )
					pressOffset += Applet.move_tick << 1;
				Graph.DrawImage( Applet.imgBtnComm , scrx + 150 , scry + 150 + pressOffset , 0 , 0 , 0 , 1 , 1 , 0 , null  );
				Applet.DrawOutlineString( scrx + 150 , scry + 150 + pressOffset , 1 , 1 , -1L , -12908032L , LanguageGlobal.STR_SRC_WORD[28] , 2 , 5  );
			}
			else
			{
				if( clickedCat == CLICK_CAT_SKILL  )
				{
					Graph.DrawImage( imgInner ,scrx - 230 , scry - 32 , 0 , 0 , 0 , 1 , 1 , 0 , null  );
					Graph.DrawImage( imgSkillIcon , scrx - 230 + iconPoly[clickedItem<<1] , scry - 32 + iconPoly[(clickedItem<<1) +1]  , 0 , clickedItem , 0 , 1 , 1 , 0 , null  );
				}

				pressOffset = 0;
				if( Applet.move_tick < 0 && Applet.moveValue == 17 )
					pressOffset += Applet.move_tick << 1;
				Graph.DrawImage( Applet.imgBtnComm , scrx  , scry + 150 + pressOffset , 0 , 0 , 0 , 1 , 1 , 0 , null  );
				Applet.DrawOutlineString( scrx , scry + 150 + pressOffset , 1 , 1 , -1L , -12908032L , LanguageGlobal.STR_SRC_WORD[27] , 2 , 5  );
			}
		}
		else if( state == STATE_POPUP_OK )
		{
			int scrx = Graph.lcd_cw;
			int scry = Graph.lcd_ch;

			if( runState == 2 )
				scrx += Applet.PopupMoveTick(  75  ,  15  ,  tick , 2 );
			else
				scrx += Applet.PopupMoveTick(  75  ,  15  ,  tick , 1 );

			Graph.DrawImage( Applet.imgStonePopup , scrx , scry , 0 , 0 , 0 , 1 , 1 , 0 , null );

			if( clickedCat == CLICK_CAT_SKILL  )
			{
				Graph.DrawImage( imgInner ,scrx - 237 , scry - 30 , 0 , 0 , 0 , 1 , 1 , 0 , null  );
				Graph.DrawImage( imgSkillIcon , scrx - 238 + iconPoly[clickedItem<<1] , scry - 32 + iconPoly[(clickedItem<<1) +1]  , 0 , clickedItem , 0 , 1 , 1 , 0 , null  );
			}

			ClbTextData.SetTextIndex( 3 );
			ClbTextData.BeginOutlineText( -1L  , -16777216L  ,  1  );
			ClbTextData.DrawCurPageText( scrx + 50 , scry - 80 , 1 , 1 , cons.TEXT_GAP_LARGY , -1 );
			ClbTextData.EndOutlineText();
			ClbTextData.SetTextIndex( 0 );

			pressOffset = 0;
			if( Applet.move_tick < 0 && Applet.moveValue == 16 )
				pressOffset += Applet.move_tick << 1;
			Graph.DrawImage( Applet.imgBtnComm , scrx - 150 , scry + 150 + pressOffset , 0 , 3 , 0 , 1 , 1 , 0 , null  );
			Applet.DrawOutlineString( scrx - 150 , scry + 150 + pressOffset , 1 , 1 , -1L , -12908032L , LanguageGlobal.STR_SRC_WORD[11] , 2 , 5  );
		}

		// The notice is drawn last so it stays on top of any popup.
		if( messageTick > 0 && messageStr.length() > 0 )
			DrawNoticeExplain();
	}

	/**
	 * Below 5 ticks the bar fades and shrinks: at messageTick 3 the pixel op gets 150 and the bar
	 * is scaled to 60 percent height. The text is drawn only while messageTick is above 3, so it
	 * vanishes one frame before the bar shrinks away.
	 */
	public void DrawNoticeExplain()
	{
		int ey = Graph.lcd_ch - 130;
		if( messageTick < 5 )
		{
			PixelOp.set( Applet.gPixelOp , 1 , messageTick*50 , -16777216L );
			Graph.DrawImageScale(Applet.img_display_line, Graph.lcd_cw, ey, 0, 0, 0, 100 , messageTick*20 , 1, 1, 0, 0 ,
					Applet.gPixelOp );
		}
		else
			Graph.DrawImage( Applet.img_display_line, Graph.lcd_cw,
					ey , 0, 0, 0, 1, 1, 0, null );

		if( messageTick > 3 )
			Applet.DrawShadowString( Graph.lcd_cw, ey , 1, 1, 0xFFFFFFFF,
					0x0, messageStr );
	}

}

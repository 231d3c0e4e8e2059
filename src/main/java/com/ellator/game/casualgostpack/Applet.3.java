package com.ellator.game.casualgostpack;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.data.GameScript;
import com.ellator.game.casualgostpack.data.SceneEventManage;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.SkillBox;
import com.ellator.game.casualgostpack.lib.CameraView;
import com.ellator.game.casualgostpack.lib.CanvasData;
import com.ellator.game.casualgostpack.lib.ClbCanvas;
import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.ClbNet;
import com.ellator.game.casualgostpack.lib.ClbPng;
import com.ellator.game.casualgostpack.lib.ClbSound;
import com.ellator.game.casualgostpack.lib.ClbStack;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbThreadSystem;
import com.ellator.game.casualgostpack.lib.ClbUserEventSystem;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.ScriptEngine;
import com.ellator.game.casualgostpack.lib.myImage;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable
{

	public static Activity context;
	public static SurfaceHolder surHolder;

	public static int[] storeCanvas_id = new int[3];
	public static int[] storeCanvas_persistPre = new int[3];
	public static int[] storeCanvas_oldScreenResFree = new int[3];
	public static int[] storeCanvas_param = new int[3];
	public static int storeCanvasStack;

	public static int move_tick;
	public static int moveValue;
	public static int moveParam;
	public static int moveScreen;

	public static String lineString;

	public static EffectList[] effectList;

	public static int lineString_x;

	public static int lineString_y;

	public static int lineString_size;

	public static int lineString_initTick;

	public static int lineString_tick;

	public static ScreenEffect[] screenEffect;

	public static CameraView curCameraView;
	public static CameraView commonCameraView;

	public static ScriptEngine script;

	public static PixelOp gPixelOp;
	public static PixelOp gPixelOp_2;
	public static PixelOp gPixelOp_3;
	public static PixelOp gPixelOp_4;
	public static PixelOp screenFadePixel;

	public static GameScript gameScript = new GameScript();
	public static SkillBox skillBox = new SkillBox();

	public static int changeScreen_Id;
	public static int changeScreen_persistPre;
	public static int changeScreen_oldScreenResFree;
	public static int changeScreen_param;
	public static int changeScreen_event;
	public static int changeScreen_Type;

	/**
	 * If a canvas is active, the change is only recorded and a fade-out starts (runState 2).
	 * updateChangeScreen applies it later. With no active canvas it is applied at once.
	 */
	public static void screenPush(int screen, int persist_pre, int oldScreen_resFree, int param, int type) {

		changeScreen_Id = screen;
		changeScreen_persistPre = persist_pre;
		changeScreen_oldScreenResFree = oldScreen_resFree;
		changeScreen_param = param;
		// Recorded as a push (111), so the deferred change takes screenChange's default branch.
		changeScreen_event = 111;

		{
			ClbCanvas pc = getActiveCanvasPtr();
			if( pc != null ){
				pc.changeRunState(2);
				SetPageFadeInOut(pc, 2);
			}else{
				screenChange(screen, persist_pre, oldScreen_resFree, param, 111, type);
			}
		}
		return ;
	}

	public static void updateChangeScreen()
	{
		Applet.screenChange(Applet.changeScreen_Id, Applet.changeScreen_persistPre, Applet.changeScreen_oldScreenResFree, Applet.changeScreen_param, Applet.changeScreen_event, Applet.changeScreen_Type);
		return ;
	}

	/**
	 * Applies a screen change right away. Event 110 goes back one screen; any other event brings
	 * `screen` to the top, either by returning to an existing entry or by pushing a new one.
	 */
	public static void screenChange(int screen, int persist_pre, int oldScreen_ResFree, int param, int evtKind, int type){

		CanvasData pc = null;
		ClbStack pStack;

		pStack = canvasStack;

		switch(evtKind){

		// Back: drop the top entry, then wake the one below with runState 0 and runState_tick 15.
		case 110:
			if( pStack.Empty() == false ) popCanvasStack(true);
			// RunState
			if( pStack.Empty() == false ){
				pc = (CanvasData)pStack.Peek();
				ClbCanvas pCan = (ClbCanvas)pc.canvas;
				pCan.runState = 0;
				pCan.runState_tick = 15;
			}
			break;

		default:
			// 同じ画面がスタックにあれば、その画面が一番上になるまで取り除く
			int iterator = pStack.GetCount() -1;
			for(; iterator>=0; iterator--){
				CanvasData pcD = (CanvasData)pStack.PeekIndex(iterator);
				if( pcD.id == screen ){
					while( true ){
						pc = (CanvasData)pStack.Peek();
						if( pc.id == screen ){
							break;
						}else{
							popCanvasStack(true);
						}
					}
					break;
				}					
			}

			// An entry whose canvas was freed earlier, when it was left behind with
			// oldScreen_ResFree > 0, is rebuilt in place with resources loaded. Nothing new is
			// pushed.
			if( pc != null && pc.canvas == null ){
				pc.canvas = Applet.screenMake(screen, 1, param);
				return ;
			}

			// Only bit 0 of persist_pre is read. Clear means the new screen replaces the top. Set
			// means the top stays under it.
			if( (persist_pre & 0x01) == 0 ){ // persist_pre 1 で前を保存する。
				if( pStack.Empty() == false ){
					popCanvasStack(true);
				}
			}else{ // 前を留める
				pc = (CanvasData)pStack.Peek();
				if( pc != null && pc.canvas != null ){
					ClbCanvas pCan = (ClbCanvas)pc.canvas;
					// Freeing here leaves pc.canvas null. Returning to this screen later then
					// takes the rebuild branch above.
					if( oldScreen_ResFree > 0 ){
						pCan.changeRunState(0);
						pCan.freeResource(pc.id, 0);
						pc.canvas = null;  // 破棄する
					}else{
						pCan.runState = 0;
					}
				}
			}
			pc = makeCanvasData(screen, 1, param);
			if( pc!=null ){
				pStack.Push(pc);
			}else{
				pc = (CanvasData)pStack.Peek();
				if( pc != null ){
					pc.canvas = screenMake( pc.id , pc.canvas == null ? 1 : 0, param);
				}
			}
			break;

		}
		return ;
	}

	public static void postScreenBack()
	{
		int wParam,dwParam, extParam_1, extParam_2;
		wParam = dwParam = extParam_1 = extParam_2 = 0;
		Object pExtData = null;
		// Event codes queued by these helpers: 110 back, 111 push, 112 change, 115 script push,
		// 116 script change, 106 close. Each is handled later through the user event system, not
		// here. The key state is reset as soon as the event is queued.
		ClbUserEventSystem.sendUserEvent(110, wParam , dwParam, extParam_1, extParam_2, 1, pExtData);
		KeyPressReset();

	}

	public static void postScreenBackDirect()
	{
		// Same as postScreenBack, but it pops right away instead of queueing event 110.
		screenChange( 0, 0, 0, 0, 110, 0);
		KeyPressReset();
	}

	public static void postScreenPush(int screen, int persist_pre, int oldScreen_resFree, int param)
	{
		int wParam,dwParam, extParam_1, extParam_2;
		wParam = screen; dwParam = persist_pre; extParam_1 = oldScreen_resFree; extParam_2 = param;
		Object pExtData = null;
		ClbUserEventSystem.sendUserEvent(111, wParam , dwParam, extParam_1, extParam_2, 1, pExtData);
		KeyPressReset();
	}

	public static void postScreenChange(int screen, int persist_pre, int oldScreen_resFree, int param)
	{
		int wParam, dwParam, extParam_1, extParam_2;
		wParam = screen; dwParam = persist_pre; extParam_1 = oldScreen_resFree; extParam_2 = param;
		Object pExtData = null;
		ClbUserEventSystem.sendUserEvent(112, wParam , dwParam, extParam_1, extParam_2, 1, pExtData);
		KeyPressReset();
	}

	public static void postScriptScreenPush(int screen, int persist_pre, int oldScreen_resFree, int param)
	{
		int wParam,dwParam, extParam_1, extParam_2;
		wParam = screen; dwParam = persist_pre; extParam_1 = oldScreen_resFree; extParam_2 = param;
		Object pExtData = null;
		ClbUserEventSystem.sendUserEvent(115, wParam , dwParam, extParam_1, extParam_2, 1, pExtData);
		KeyPressReset();
	}

	public static void postScriptScreenChange(int screen, int persist_pre, int oldScreen_resFree, int param)
	{
		int wParam,dwParam, extParam_1, extParam_2;
		wParam = screen; dwParam = persist_pre; extParam_1 = oldScreen_resFree; extParam_2 = param;
		Object pExtData = null;
		ClbUserEventSystem.sendUserEvent(116, wParam , dwParam, extParam_1, extParam_2, 1, pExtData);
		KeyPressReset();
	}
	
	public static void postSendEvent(int event, int wParam, int dwParam, int extParam_1, int extParam_2, Object pExtData)
	{
		ClbUserEventSystem.sendUserEvent(event, wParam , dwParam, extParam_1, extParam_2, 1, pExtData);
	}

	public static void postCloseApplet()
	{
		int wParam,dwParam, extParam_1, extParam_2;
		wParam = dwParam = extParam_1 = extParam_2 = 0;
		Object pExtData = null;
		ClbUserEventSystem.sendUserEvent(106, wParam , dwParam, extParam_1, extParam_2, 1, pExtData);
		KeyPressReset();
	}

	static final int POP_REMAIN = 2;

	/**
	 * Pre-increment, then write. Pushes stop once the index reaches POP_REMAIN (2), so the index
	 * never goes past 2 in the 3-slot arrays. After popStoreCanvasStackAll (-1), three pushes fit,
	 * at indices 0, 1 and 2.
	 */
	public static void storeScreenPush(int screen, int persist_pre, int oldScreen_resFree, int param)
	{
		if( storeCanvasStack >= POP_REMAIN ){ return ; }

		storeCanvasStack++;
		storeCanvas_id[storeCanvasStack] = screen;
		storeCanvas_param[storeCanvasStack] = param;
		storeCanvas_persistPre[storeCanvasStack] = persist_pre;
		storeCanvas_oldScreenResFree[storeCanvasStack] = oldScreen_resFree;
	}

	/**
	 * Queues the newest stored screen as a script push and then drops it, so stored screens come
	 * out last-in first-out. Does nothing when the index is below 0.
	 */
	public static void postStoreScreenPush()
	{
		if( storeCanvasStack < 0 ){ return ; }

		Applet.postScriptScreenPush( storeCanvas_id[storeCanvasStack],
				storeCanvas_persistPre[storeCanvasStack],
				storeCanvas_oldScreenResFree[storeCanvasStack],
				storeCanvas_param[storeCanvasStack]);

		storeCanvasStack--;

	}

	public static void popStoreCanvasStack()
	{
		if( storeCanvasStack < 0 ){ return ; }
		storeCanvasStack--;
	}

	public static void popStoreCanvasStackAll()
	{
		// -1 marks an empty store. The next push writes index 0.
		storeCanvasStack = -1;
	}

	static final int MAX_NOTICE_STRING = 5;

	public static String[] noticeString = new String[MAX_NOTICE_STRING]; 
	public static int[]    noticeStringTick = new int[MAX_NOTICE_STRING]; 
	public static byte[]     noticeStringSize = new byte[MAX_NOTICE_STRING];	
	public static int[] noticeStringOffY = new int[MAX_NOTICE_STRING]; 
	public static int noticeStringCount;

	public static ClbStack canvasStack;

	public static CanvasData new_CanvasData(int _id, int _data, ClbCanvas pc){
		return new CanvasData(_id, _data, pc);
	}

	public static void delete_CanvasData(CanvasData pThis){

		if(pThis.canvas != null){
			ClbCanvas pCan = (ClbCanvas)pThis.canvas;
			pCan.freeResource(pThis.id, 0);
		}

	}

	public static CanvasData makeCanvasData(int screen, int resLoad, int param)
	{
		return new_CanvasData(screen, param,  screenMake(screen, resLoad, param));
	}

	static final int LINE_NOTICE_INI_TICK = 100;

	public static void AddNoticeString(String pText)
	{
		AddNoticeString( pText, 3,0,LINE_NOTICE_INI_TICK);
	}

	public static void AddNoticeString(String pText, int _size)
	{
		AddNoticeString( pText, _size, 0,LINE_NOTICE_INI_TICK);
	}

	public static void AddNoticeString(String pText, int _size, int yoffset)
	{
		AddNoticeString( pText, _size, yoffset,LINE_NOTICE_INI_TICK);
	}


	/**
	 * When all MAX_NOTICE_STRING (5) slots are in use, new text is dropped silently, not queued.
	 */
	public static void AddNoticeString(String pText, int _size, int yoffset, int tickMax)
	{
		if( noticeStringCount >= MAX_NOTICE_STRING ){
			return ;
		}
		noticeString[noticeStringCount] = pText;
		noticeStringSize[noticeStringCount] = (byte)_size;
		noticeStringOffY[noticeStringCount] = yoffset;
		noticeStringTick[noticeStringCount] = tickMax;
		noticeStringCount++;

	}

	public static void UpdateNoticeString()
	{

		// Each call takes one tick off every notice. An expired entry is replaced by the last
		// entry, and i-- re-checks that slot. The moved entry has not been visited yet in this
		// pass, so it still loses only one tick. Display order is not kept.
		for(int i=0; i<noticeStringCount; i++){
			noticeStringTick[i]--;
			if( noticeStringTick[i] <= 0 ){
				// 期限切れの項目を末尾の項目で埋める
				noticeStringCount--;
				noticeString[i] = noticeString[noticeStringCount];
				noticeStringSize[i] = noticeStringSize[noticeStringCount];
				noticeStringOffY[i] = noticeStringOffY[noticeStringCount];
				noticeStringTick[i] = noticeStringTick[noticeStringCount];
				i--;
			}
		}

		// lineString_tick stops at 0; a new AddLineString resets it.
		if( lineString_tick > 0 ){
			lineString_tick--;
		}
	}

	public static void AddLineString(String pText, int x, int y)
	{
		AddLineString( pText, x, y, 3, LINE_NOTICE_INI_TICK);
	}

	public static void AddLineString(String pText, int x, int y, int size)
	{
		AddLineString( pText, x, y, size, LINE_NOTICE_INI_TICK);
	}

	public static void AddLineString(String pText, int x, int y, int size, int initTick)
	{
		Applet.lineString = pText;
		Applet.lineString_x = x;
		Applet.lineString_y = y;
		Applet.lineString_size = size;
		Applet.lineString_initTick = initTick;
		Applet.lineString_tick = initTick;
	}

	public static void ChangeMoveTick( int _tick, int bValue)
	{
		ChangeMoveTick(_tick, bValue, 0, true);
	}

	public static void ChangeMoveTick( int _tick, int bValue, int param){
		ChangeMoveTick(_tick, bValue, param, true);
	}

	public static void ChangeMoveTick( int _tick, int bValue, boolean isSound)
	{
		ChangeMoveTick(_tick, bValue, 0, isSound);
	}

	/**
	 * The screen that is active at call time is recorded. The *ByMoveTick and *ByValue overloads
	 * that take a scrId only animate on that screen. With isSound set, bValue 17 plays effect 0
	 * and any other value plays effect 1.
	 */
	public static void ChangeMoveTick( int _tick, int bValue, int param, boolean isSound)
	{
		move_tick = _tick;
		moveValue = bValue;
		moveParam = param;
		moveScreen = getActiveCanvasId();
		if( isSound ){
			if( bValue == 17 ){
				Sound.SetEf(0);
			}else{
				Sound.SetEf(1);
			}
		}
	}

	/**
	 * True only while move_tick is negative and the value, param and screen all match the last
	 * ChangeMoveTick.
	 */
	public static boolean CheckChangeMove(int bValue, int param, int scrId)
	{
		if( move_tick >= 0 ) return false;
		if( moveValue != bValue ) return false;
		if( moveParam != param ) return false;
		if( moveScreen != scrId ) return false;
		return true;
	}

	public static void DrawImageScaleByMoveTick( myImage img ,int x, int y, int img_idx, int pal_idx, int alpha_idx, int anc_X, int anc_Y, int trs, PixelOp pPixelOp, 
			int bValue, int comp_1, int comp_2, int scrId, int type)
	{

		if( moveScreen != scrId ){
			Graph.DrawImage( img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
			return ;
		}

		DrawImageScaleByMoveTick(img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp, 
				bValue, comp_1, comp_2, type);

		return ;
	}

	/**
	 * Animates only while move_tick is negative, bValue matches moveValue and comp_1 equals
	 * comp_2. Otherwise the image is drawn plain. Every offset is 2 * move_tick added to a base of
	 * COMPALISON_VALUE (100). Example with move_tick = -5: types 0-2 scale to 110 and types 3-5 to
	 * 90 (both axes, X only, Y only). Types 6-9 shift by -10 or +10 (6 and 7 on X, 8 and 9 on Y).
	 * Types 10 and 12 rotate by 10 and -10. Any other type, including 11, draws nothing.
	 */
	public static void DrawImageScaleByMoveTick( myImage img ,int x, int y, int img_idx, int pal_idx, int alpha_idx, int anc_X, int anc_Y, int trs, PixelOp pPixelOp, 
			int bValue, int comp_1, int comp_2, int type)
	{

		if( move_tick < 0 && moveValue == bValue && comp_1 == comp_2 ){
			switch(type){
			case 0:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, (-move_tick<<1) + COMPALISON_VALUE, (-move_tick<<1) + COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;
			case 1:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, (-move_tick<<1) + COMPALISON_VALUE, COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;
			case 2:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, COMPALISON_VALUE, (-move_tick<<1) + COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;					
			case 3:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, (move_tick<<1) + COMPALISON_VALUE, (move_tick<<1) + COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;
			case 4:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, (move_tick<<1) + COMPALISON_VALUE,  COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;
			case 5:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, COMPALISON_VALUE, (move_tick<<1) + COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;					
			case 6:
				Graph.DrawImage(img, x + (move_tick<<1), y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
				break;
			case 7:
				Graph.DrawImage(img, x + (-move_tick<<1), y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
				break;
			case 8:
				Graph.DrawImage(img, x, y + (move_tick<<1), img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
				break;
			case 9:
				Graph.DrawImage(img, x, y + (-move_tick<<1), img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
				break;
			case 10:
				Graph.DrawImageRotate(img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, (-move_tick<<1), trs, 0, pPixelOp);
				break;
			case 12:
				Graph.DrawImageRotate(img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, (move_tick<<1), trs, 0, pPixelOp);
				break;
			}
		}else{
			Graph.DrawImage( img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
		}

		return ;
	}

	static final int COMPALISON_VALUE = 100;

	public static void DrawImageScaleByValue( myImage img ,int x, int y, int img_idx, int pal_idx, int alpha_idx, int anc_X, int anc_Y, int trs, PixelOp pPixelOp, 
			int bValue, int comp_1, int comp_2, int point_init, int scrId, int type)
	{

		if( moveScreen != scrId ){
			Graph.DrawImage( img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
			return ;
		}

		DrawImageScaleByValue(img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp, 
				bValue, comp_1, comp_2, point_init, type);

		return ;
	}

	/**
	 * Same mapping as DrawImageScaleByMoveTick, but it is driven by point_init instead of
	 * move_tick. moveValue is not checked, and bValue is ignored. Example with point_init = -3:
	 * type 0 scales to 106.
	 */
	public static void DrawImageScaleByValue( myImage img ,int x, int y, int img_idx, int pal_idx, int alpha_idx, int anc_X, int anc_Y, int trs, PixelOp pPixelOp, 
			int bValue, int comp_1, int comp_2, int point_init, int type)
	{

		if( point_init < 0 && comp_1 == comp_2 ){
			switch(type){
			case 0:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, (-point_init<<1) + COMPALISON_VALUE, (-point_init<<1) + COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;
			case 1:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, (-point_init<<1) + COMPALISON_VALUE, COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;
			case 2:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, COMPALISON_VALUE, (-point_init<<1) + COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;					
			case 3:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, (point_init<<1) + COMPALISON_VALUE,  (point_init<<1) + COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;
			case 4:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, (point_init<<1) + COMPALISON_VALUE,  COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;
			case 5:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, COMPALISON_VALUE, (point_init<<1) + COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;					
			case 6:
				Graph.DrawImage(img, x + (point_init<<1), y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
				break;
			case 7:
				Graph.DrawImage(img, x + (-point_init<<1), y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
				break;
			case 8:
				Graph.DrawImage(img, x, y + (point_init<<1), img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
				break;
			case 9:
				Graph.DrawImage(img, x, y + (-point_init<<1), img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
				break;
			case 10:
				Graph.DrawImageRotate(img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, (-point_init<<1), trs, 0, pPixelOp);
				break;
			case 12:
				Graph.DrawImageRotate(img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, (point_init<<1), trs, 0, pPixelOp);
				break;
			}
		}else{
			Graph.DrawImage( img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
		}

		return ;
	}

	/**
	 * Graph.initialize reads context and surHolder, so both must be set before this runs. Always
	 * returns true.
	 */
	public static boolean initClassLoad( )
	{
		{
			// Screen stack created with capacity 10.
			Applet.canvasStack = new ClbStack(10);
			script = new ScriptEngine();
			curCameraView = new CameraView();
			commonCameraView = new CameraView();

			ClbUtil.init();

			ClbMath.initialize();


			Graph.initialize(context, surHolder);
			KeyAniManager.initialize();
			ClbTextData.initialize();
			ClbUserEventSystem.init();
			ClbNet.init();
			ClbSound.init();
			TouchScreen.initialize( );

			// ResourceManager
			ResourceManager.init_viewRes(10);

			ClbPng.make_crc_table();

			SceneEventManage.init ();

			ClbThreadSystem.init(2);

			Applet.gPixelOp = new PixelOp();
			Applet.gPixelOp_2 = new PixelOp();
			Applet.gPixelOp_3 = new PixelOp();
			Applet.gPixelOp_4 = new PixelOp();
			Applet.screenFadePixel = new PixelOp();

			Applet.screenEffect = new ScreenEffect[9];
			for(int i=0; i<Applet.screenEffect.length; i++ ){
				Applet.screenEffect[i] = new ScreenEffect();
			}

			Applet.effectList = new EffectList[18];
			for(int i=0; i<Applet.effectList.length; i++ ){
				Applet.effectList[i] = new EffectList();
			}

			script.Initialize();


			def.Initialize();
			def_det.Initialize();
			def_star.Initialize();
			def_inf.Initialize();
			def_sp.Initialize();
			Applet.skillBox.init();

			Applet.gameScript.init();
			Sound.init(52);

		}

		return true;

	}

}

/*
 * Play-screen canvas that passes touch, key, paint, resource, touch-setup and button calls to
 * GameMain, and on each update turns GameMain.Update's result into the next screen request, chosen
 * by current theme and play mode. runState gates input: in states 1 and 2 clicks are swallowed and
 * keys are ignored. screenChange resets GameMain through InitSetting, optionally loads resources,
 * enters state 1 and sets up ads and touch; update later returns the canvas to state 0.
 */
package com.ellator.game.casualgostpack.canvas;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.CanvasData;
import com.ellator.game.casualgostpack.lib.ClbCanvas;
import com.ellator.game.casualgostpack.lib.ClbUserEventSystem;

public class Canvas_PlayGame extends ClbCanvas {

	//==============================================================================
	// 터치 이벤트 처리
	//==============================================================================
	@Override
	public boolean TouchDrag(int point_x, int point_y) {
		return GameMain.TouchDrag( point_x, point_y );
	}
	@Override
	public boolean TouchClick(int point_x, int point_y) {
		// Returning true consumes the click during a fade so GameMain never sees it; drag and
		// release are still forwarded in every state.
		if ( runState == 2 || runState == 1 )
			return true;
		return GameMain.TouchClick( point_x, point_y );
	}
	@Override
	public boolean TouchRelease(int point_x, int point_y) {
		return GameMain.TouchRelease( point_x, point_y );
	}
	//==============================================================================
	// 키 처리
	//==============================================================================
	@Override
	public boolean inputProcess() {
		// During either fade, key input is reported as unhandled and GameMain.InputKey is skipped.
		if ( runState == 2 || runState == 1 )
			return false;
		return GameMain.InputKey( Applet.keyInput );
	}
	//==============================================================================
	// 갱신
	//==============================================================================
	@Override
	public void update() {
		// changeRunState zeroes tick but not runState_tick, so the two counters can differ.
		tick++;
		runState_tick++;
		
		// While in state 2, GameMain.Update is never called. The early return below skips all
		// theme handling.
		if ( runState == 2 )															// 페이드 아웃 상태이면
		{
			// changeRunState(0) zeroes tick, so the tick > 3 check below cannot also fire in this
			// same update. Otherwise, with tick starting at 0, the fourth update makes the call.
			if ( Applet.changeScreen_Id == 6 )
			{
				changeRunState(0);
				Applet.updateChangeScreen();
			}
			if (  tick > 3 )
				Applet.updateChangeScreen();		// 다음 화면을 불러옴
			return;
		}
		else if ( runState == 1 )
		{
			// Once runState_tick passes pageFadeTick, input is accepted again and the touch layout
			// is rebuilt with parameters 0, 0.
			if ( runState_tick > pageFadeTick )
			{
				runState = 0;
				Applet.TouchSetting(0, 0);
			}
		}
		
		// Each theme branch calls GameMain.Update once per tick. JC and INF react only to 1 and 2,
		// DET and STAR to any nonzero value, and SP to 1 or a negative value. A theme other than
		// these five never runs the game update.
		int thema = Applet.themaManager.GetCurThema();
		if ( thema == ThemaManager.THEMA_JC )
		{
			int ret = GameMain.Update();
			
			if ( ret == 1 )
			{
				Applet.popCanvasStackAll();		// 캔버스 스택을 모두 비움
				// In play mode 1, two requests are issued: a screenChange to 5, then screen 16
				// stacked on it.
				if (Applet.playMode == 1) {
					Applet.screenChange(5, 0, 1, 1, 0, 0);		// 레벨 선택창으로 이동
					Applet.changeNextScreenPush(16, 0, 1, 0, false);		// 미션 완료창 불러옴
				} else if (Applet.playMode == 2) {
					Applet.changeNextScreenPush(5, 0, 1, 1, false);
				} else {
					Applet.changeNextScreenPush(5, 0, 1, 1, false);
				}
			}
			else if ( ret == 2 )
			{
				Applet.popCanvasStackAll();		// 캔버스 스택을 모두 비움
				if (Applet.playMode == 1) {
					Applet.screenChange(5, 0, 1, 1, 0, 0);		// 레벨 선택창으로 이동
					// The failure path uses a direct change with different arguments instead of
					// the push used for success.
					Applet.changeNextScreenDirect(16, 1, 0, 0, false);		// 미션 실패창 불러옴
				} else if (Applet.playMode == 2) {
					Applet.changeNextScreenPush(5, 0, 1, 1, false);
				} else {
					Applet.changeNextScreenPush(5, 0, 1, 1, false);
				}
			}
		}
		else if ( thema == ThemaManager.THEMA_DET )
		{
			int ret = GameMain.Update();
			
			if ( ret != 0 )
			{
				Applet.popCanvasStackAll();		// 캔버스 스택을 모두 비움
				if ( ret == 1 )					// 성공이면
				{
					if (Applet.playMode == 0) {
						if ( Applet.themaManager.themaDet.GetData(0) <= 30 )		// 현재 스테이지 <= 30
						{
							// All three conditions must hold. Example: GetData(0)=6 and
							// GetCurStage()=5 give 6-1==5 and 5%3==2, so screen 61 follows
							// MakeBackImage. With GetData(0)=4 and stage 3, 3%3==0, so level
							// select is chosen.
							if ( Applet.GetCDataIndex(25) == 0 &&  Applet.themaManager.themaDet.GetData(0)-1 == Applet.themaManager.themaDet.GetCurStage() && (Applet.themaManager.themaDet.GetCurStage()%3) == 2 )
							{
								Applet.MakeBackImage(0, 0, 0);
								Applet.changeNextScreenDirect(61, 1, 0, 1);
							}
							else
								Applet.changeNextScreenDirect(5, 0, 1, 0);		// 레벨 선택창으로 이동
						}
						else
							Applet.changeNextScreenDirect(5, 0, 1, 0);		// 레벨 선택창으로 이동
					} else {
						Applet.changeNextScreenDirect(5, 0, 1, 0);
					}
				}
				else
					Applet.changeNextScreenDirect(5, 0, 1, 0);		// 레벨 선택창으로 이동
				
				// These hero fields are reset after every nonzero DET outcome, once the next
				// screen has been requested.
				def_det.pChar_hero.m_style = 2;
				def_det.pChar_hero.cha_kind = (short)def_det.defaultHeroIndex;
			}
		}
		else if ( thema == ThemaManager.THEMA_STAR )
		{
			int ret = GameMain.Update();
			
			if ( ret != 0 )
			{
				// Any negative result counts as failure and goes to level select.
				if ( ret > 0 ) 				// 성공이면
				{
					if (Applet.playMode == 0) {
						Applet.popCanvasStackAll();
						Applet.changeNextScreenPush( 61 , 0, 1, 0, false);			// 보상 방법 선택창으로 이동
					} else {
						Applet.popCanvasStackAll();
						Applet.changeNextScreenPush( 5, 0 , 1, 0, false);
					}
				}
				else
				{
					Applet.popCanvasStackAll();
					Applet.changeNextScreenPush(5, 0, 1, 0, false );		// 레벨 선택창으로 이동
				}
			}
		}
		else if ( thema == ThemaManager.THEMA_INF )
		{
			int ret = GameMain.Update();
			
			if ( ret == 1 )
			{
				Applet.popCanvasStackAll();
				if (Applet.playMode == 1) {
					Applet.screenChange(5, 0, 1, 1, 0, 0);
					Applet.changeNextScreenPush(16, 0, 1, 0, false);
				}	else {
					Applet.changeNextScreenPush(5, 0, 1, 1, false );		// 레벨 선택창으로 이동
				}
			}
			else if ( ret == 2 )
			{
				Applet.popCanvasStackAll();
				if (Applet.playMode == 1) {
					Applet.screenChange(5, 0, 1, 1, 0, 0);
					Applet.changeNextScreenDirect(16, 1, 0, 0, false);
					// delayTime 17 is written to the userEvent entry at index eventCount, right
					// after the direct change request.
					ClbUserEventSystem.userEvent[ClbUserEventSystem.eventCount].delayTime = 17;
				}	 else {
					Applet.changeNextScreenPush(5, 0, 1, 1, false );		// 레벨 선택창으로 이동
				}
			}
		}
		else if ( thema == ThemaManager.THEMA_SP )
		{
			int ret = GameMain.Update();
			
			if ( ret == 1 )
			{
				// Only play mode 0 and the fallback branch empty the canvas stack. Modes 1 and 3
				// leave it as it is.
				if (Applet.playMode == 0) {
					Applet.popCanvasStackAll();
					Applet.changeNextScreenPush(61, 0 , 1, 0);			// 보상 방법 선택창으로 이동
				} else {
					if ( Applet.playMode == 1 ) {
						Applet.screenChange(5, 0, 1, 1, 0, 0);
						Applet.changeNextScreenDirect(16, 1, 0, 0, false);
						ClbUserEventSystem.userEvent[ClbUserEventSystem.eventCount].delayTime = 17;
					} else if ( Applet.playMode == 3 ) {
						Applet.screenChange(5, 0, 1, 1, 0, 0);
						Applet.changeNextScreenDirect(29, 1, 0, 0, false);
						ClbUserEventSystem.userEvent[ClbUserEventSystem.eventCount].delayTime = 17;
					} else {
						Applet.popCanvasStackAll();
						Applet.changeNextScreenPush(5, 0 , 1, 0);
					}
				}
			}
			else if ( ret < 0 )
			{
				// A negative result takes the same routes as the non-zero play modes on success.
				// Results of 0 or above 1 do nothing.
				if ( Applet.playMode == 1 ) {
					Applet.screenChange(5, 0, 1, 1, 0, 0);
					Applet.changeNextScreenDirect(16, 1, 0, 0, false);
					ClbUserEventSystem.userEvent[ClbUserEventSystem.eventCount].delayTime = 17;
				} else if ( Applet.playMode == 3 ) {
					Applet.screenChange(5, 0, 1, 1, 0, 0);
					Applet.changeNextScreenDirect(29, 1, 0, 0, false);
					ClbUserEventSystem.userEvent[ClbUserEventSystem.eventCount].delayTime = 17;
				} else {
					Applet.popCanvasStackAll();
					Applet.changeNextScreenPush(5, 0 , 1, 0);
				}
			}
		}
	}
	//==============================================================================
	// 그리기
	//==============================================================================
	@Override
	public void paint(CanvasData graphics) 
	{
		GameMain.Paint();
	}

	@Override
	public void changeRunState(int state) {
		// Only tick is zeroed here. runState_tick keeps counting.
		runState = state;					// 런타임 상태 0: 일상상태, 1:페이드 인 상태... 
		tick = 0;
	}
	//==============================================================================
	// 화면 전환 및 리소스 로드
	//==============================================================================
	@Override
	public boolean screenChange( int _screen_id, int newCanvas_resLoad, int parm )
	{
		// The old screen's resources must be freed before screenId is overwritten on the next
		// line.
		if (_screen_id == 10000)	// 이전 화면 리소스 파일때
			freeResource(screenId, 0);		// 이전꺼를 정리

		screenId = _screen_id;
		changeRunState(1);
		
		// GameMain is reinitialised on every screen change, whether or not resources are loaded.
		GameMain.InitSetting();

		if (newCanvas_resLoad > 0 )		// 새 리소스 로드
		{
			loadResource(_screen_id,0);
			// Background music stops only when new resources are loaded.
			Sound.stop(1);			// 다음 게임 들어가기 전, 배경음 정지
		}
		// 광고 정보 초기화
		Applet.netManager.adControl.HideBannerAd();
		Applet.netManager.adControl.StageStart();

		// parm goes straight into touch setup. The method always reports success.
		Applet.TouchSetting(parm, 0);
		return true;
	}

	@Override
	public boolean loadResource(int screenId, int param) {
		// The screenId argument is ignored; only param reaches GameMain.
		return GameMain.LoadResource( param );
	}

	@Override
	public boolean freeResource(int screenId, int param) {
		return GameMain.FreeResource( param );
	}
	//==============================================================================
	// 터치 설정
	//==============================================================================
	@Override
	public void TouchSetting(int param, int param2) 
	{
		GameMain.SetTouch( param, param2 );
	}
	//==============================================================================
	// 버튼 이벤트
	//==============================================================================
	@Override
	public int CheckButton( int btn_idx, int event )
	{
		return GameMain.CheckButton( btn_idx, event );
	}
	//==============================================================================
	// 이벤트 핸들러 함수
	//==============================================================================
	@Override
	public boolean handleEvent(int evtCode) {
		
		// Events are reported as handled without any action.
		return true;
	}

	@Override
	public boolean delete_this() {
		return true;
	}


}

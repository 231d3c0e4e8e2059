package com.ellator.game.casualgostpack.canvas;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.game.Game_Popup;
import com.ellator.game.casualgostpack.lib.CanvasData;
import com.ellator.game.casualgostpack.lib.ClbCanvas;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.Graph;

/**
 * Popup canvas. Screen 40 shows two choice buttons and screen 41 a single confirm button.
 */
public class Canvas_Popup extends ClbCanvas {
	
	public String	popupString;
	public boolean	bScreenBack = false;
	public int	warnKind;			// 팝업 종류
	public int	warnKind_Before;			// 이전 팝업 종류
	public int	storeVal;			// 추가 값 들어감
	public int	title_kind;			// 타이틀 종류
	static public final int	POPUP_WIDTH			= 600;
	
	public int	menuSelect;			 		// 메뉴중에 선택된 메뉴
	

	@Override
	public int CheckButton( int btn_idx, int key )	{
		// Only screen 40 records a choice. Key 16 is the left button, and it stores that button's
		// param_2. The key is always returned unchanged.
		if ( screenId == 40 )		// 선택 메뉴가 띄어졌을때, 선택아이템 지정해줌
		{
			if ( key == 16 )		// 왼쪽 버튼 누름
				menuSelect = TouchScreen.mButton[ btn_idx ].param_2;
		}
		return key;
	}
	@Override
	public void TouchSetting(int param, int param2) {

		// Existing buttons are cleared before adding. Each SetButton fills the next slot and bumps
		// button_count.
		TouchScreen.initTouch();
		
		switch (screenId) {

			case 40: // 두 버튼 선택
				// param is the button row's y. Buttons sit 150 either side of the screen centre.
				// 16 is left and 17 is right, and the single confirm button also uses 17.
				TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton(16, Graph.lcd_cw - 150, param, 280, 120, 1, 1, 0, 0);
				TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton(17, Graph.lcd_cw + 150, param, 280, 120, 1, 1, 0, 0);
				break;
			case 41: // 확인 버튼 하나
				TouchScreen.mButton[ TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, param, 280, 120, 1, 1, 0, 0);
				break;
		}
	}

	@Override
	public boolean TouchClick(int point_x, int point_y) {
		return true;
	}

	@Override
	public boolean TouchDrag(int point_x, int point_y) {
		return true;
	}

	@Override
	public boolean TouchRelease(int point_x, int point_y) {
		return true;
	}
	
	@Override
	public boolean inputProcess() {
		
		
		if ( Applet.keyInput == 0 )
			return false;
		
		// Any key during fade-out pops the popup at once and clears keys, so the fade is not
		// waited out.
		if ( runState == 2 )
		{
			Applet.popCanvasStack(true);
			Applet.KeyPressReset();
			return true;
		}
		return Game_Popup.inputProcess( this );
	}

	@Override
	public void update() {
		
		tick++;
		runState_tick++;
		
		if ( runState == 2 )		// 페이드 아웃 상태이면
		{
			if ( runState_tick > pageFadeTick )		// 페이드 시간이 지나면 전환
			{
				// bScreenBack picks between returning to the previous canvas and loading the
				// queued screen.
				if (bScreenBack ) {
					Applet.popCanvasStack(true);
				} else {
					Applet.updateChangeScreen();
				}
				bScreenBack = false;
			}
			
			return;
		}
		else if ( runState == 1 )
		{
			if ( runState_tick > pageFadeTick )
			{
				runState = 0;
			}
		}

	}

	@Override
	public boolean delete_this() {
		return true;
	}

	@Override
	public boolean handleEvent(int evtCode) {
		
		return true;
	}
	
	@Override
	public void paint(CanvasData graphics) 
	{
		// 매니져에게 그림 그리기 호출

		Game_Popup.paint(this);
	}

	@Override
	public boolean loadResource(int screenId, int param)  {		return true;	}

	@Override
	public boolean freeResource(int screenId, int param) {		return true;	}
	
	@Override
	public boolean screenChange( int screen_id, int newCanvas_resLoad, int parm )
	{
		if( screen_id == 10000 )	// 이전 화면 리소스 파일을 가져와야 되는 때
		{
			// The popup has no earlier resources to restore, so it refuses.
			return false;
		}
		
		screenId = screen_id;
		changeRunState(1);

		warnKind_Before = warnKind;		
		warnKind = parm;
		title_kind = 8;
		bScreenBack = false;
		menuSelect = 0;

		// Cleared before Game_Popup.screenChange, whose text is then word-wrapped below.
		popupString = "";
		
		Game_Popup.screenChange( this, screen_id, parm );
		
		// 터치 백업용 작업(드래그중에 팝업 나오면, 현재 드래그 위치를 저장해 둠)
		if ( TouchScreen.touchArea_count > 0)
		{
			for ( int i = 0; i < TouchScreen.touchArea_count; i++ )
			{
				TouchScreen.mTouchArea[i].storeDragPos.copy( TouchScreen.mTouchArea[i].curDrag );
			}
		}
		// Text index 1 is used for layout and reset to 0 afterwards.
		ClbTextData.SetTextIndex(1);		// 2번째 인덱스 사용
		ClbTextData.WordWrapingPage(popupString, POPUP_WIDTH, 400, cons.TEXT_GAP_LARGY, 1 );
		
		int parsingWordCount = ClbTextData.GetParsingTextTotalLine();			// 파싱된 전체 줄 수
		// Adds a 160 margin. For example, 3 lines with a gap of 40 give 280, which puts the
		// buttons at lcd_ch + 140.
		int textSize_total = cons.TEXT_GAP_LARGY*parsingWordCount + 160;	//파싱 텍스트사이즈 + 여백

		
		//Touch 설정
		TouchSetting( ((Graph.lcd_ch + (textSize_total>>1))), 0 );

		
		ClbTextData.SetTextIndex(0);		// 스크립트 인덱스는 0번 인덱스
		Sound.SetEf( 12, 0);
		
		return true;
	}

	@Override
	public void changeRunState(int state) {
		runState = state;					// 런타임 상태 0: 일상상태, 1:페이드 인 상태... 
		// Unlike the play canvas, this resets runState_tick, which is the counter both fades
		// compare.
		runState_tick = 0;					// 새로 돌입하면, 카운터 초기화
	}
	
	public void changeNextScreenPush(int screenId, int persist_pre, int oldScreen_resFree, int parm )
	{
		//팝업 창에서 버튼 누르는 효과음
		Sound.SetEf( 1, 0);	
		
		warnKind_Before = warnKind;
		Applet.postScreenPush( screenId, persist_pre, oldScreen_resFree, parm );
	}
	
	public void changeNextScreenBack()
	{
		//팝업 창에서 버튼 누르는 효과음
		Sound.SetEf( 1, 0);	

		// Set before fading so update pops back instead of changing screen.
		bScreenBack = true;
		changeRunState( 2 );		// 페이드 아웃 후 이전 화면으로
	}
}

package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.ads.AdGame;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;

/**
 * 매일매일 제공되는 보급박스: shows the reward table and starts the reward video. The reward itself
 * is applied by AdControl after the video, from compensationVideo, and shown by View_CompensationBox.
 */
public class View_RewardBox {
	public static final int	STATE_START = 0;
	public static final int	STATE_RUN = 1;
	public static final int	STATE_END = 2;

	/**
	 * One triple (kind, param, value) per video. AdGame takes triple (total videos - 1) % 20, so the
	 * next video gives triple GetVideoRewardTotalCnt() % 20.
	 */
	public static int[] compensationVideo =
	{
		1, 0, 1,
		1, 1, 1,
		1, 2, 1,
		1, 3, 1,
		2, 0, 1,
		1, 4, 1,
		1, 5, 1,
		1, 6, 1,
		1, 7, 1,
		2, 1, 1,
		1, 8, 1,
		1, 9, 1,
		4, 0, 2,
		3, 0, 1,
		2, 2, 1,
		4, 0, 2,
		5, 0, 2,
		4, 0, 3,
		5, 0, 3,
		4, 0, 5,		// 마지막 보급
	};

	public int				state;		//상태
	public int				tick;		//틱

	// _param: screen parameter; every opener passes 0.
	public void init(int _param) {
		ChangeState(STATE_START);
	}

	public void Free() {
	}

	public void TouchSetting(int param, int param2) {
		TouchScreen.initTouch();

		if(state == STATE_RUN) {
			// Keep in step with Paint: the video button sits 800 below the popup top.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, Graph.lcd_cw, Graph.lcd_ch - 400 + 800, 180, 80, 1, 1, 0, 0);
			TouchScreen.SetButton_Clr(Graph.lcd_cw + 240, Graph.lcd_ch + 440);
		}
	}

	public void InputKey(int key) {
		if (key == 0) { return; }
		if (tick < 5) { return; }

		if(state == STATE_RUN) {
			if(Applet.KeyPressCheck(10)) {
				// The video may have become unavailable since the screen opened; then the press
				// does nothing.
				if(Applet.netManager.adControl.CheckAvailRvBtn(AdGame.RV_SCREEN_REWARD_BOX, 0, 0)) {
					Applet.ChangeMoveTick(-5, 10);
					Applet.netManager.adControl.ShowRewardVideo();
					TouchScreen.DeleteClrBtn();
					ChangeState(STATE_END);
				}
			}
			else if(Applet.KeyPressCheck(17)) {
				Applet.ChangeMoveTick(-5, 17);
				TouchScreen.DeleteClrBtn();
				ChangeState(STATE_END);
			}
		}

		Applet.KeyPressReset();
	}

	public int Update() {
		++tick;

		switch(state) {
		case STATE_START:
			if(tick > 15) {
				ChangeState(STATE_RUN);
			}
			break;

		case STATE_END:
			if(tick > 15) {
				Free();
				return 1;
			}
			break;
		}
		return 0; //뷰 유지
	}

	public void ChangeState(int next) {
		state = next;
		// Every state change restarts tick, which drives both the timers in Update and the slide
		// in Paint.
		tick = 0;

		switch(state) {
		case STATE_START:
			Sound.SetEf(2, 0);
			break;
		case STATE_RUN:
			Applet.TouchSetting(0, 0);
			break;
		}
	}

	public void Paint() {
		int x = Graph.lcd_cw;
		int y = Graph.lcd_ch - 400;
		// Triples before next are the ones already given in this round of 20.
		int next = Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt() % AdGame.VIDEO_DAY_BONUS_CNT;
		int i;

		if(state == STATE_START) {
			x += Applet.PopupMoveTick(75, 15, tick, 1);
		}
		else if(state == STATE_END) {
			x += Applet.PopupMoveTick(75, 15, tick, 2);
		}

		Applet.DrawWoodCommonPopup(x, y, 900, 1, 0, 2);
		Applet.DrawTitleBandString(x, y + 70, "매일매일 제공되는 보급박스");

		// Five columns 125 px apart and four rows 130 px apart, as in View_EnterBonus.
		for(i = 0; i < AdGame.VIDEO_DAY_BONUS_CNT; ++i) {
			int dx = x - 250 + ((i % 5) * 125);
			int dy = y + 220 + ((i / 5) * 130);

			PixelOp.set(Applet.gPixelOp, 1, (i == next) ? 60 : 120, (i == next) ? 0xffffffffL : 0xff000000L);
			Graph.FillRect_Ex(dx, dy, 115, 120, 1, 1, 10, Applet.gPixelOp);
			Applet.DrawCompensationIcon(dx, dy, compensationVideo[i*3], compensationVideo[i*3+1], compensationVideo[i*3+2], 0, 35, 1, 1, -6, Applet.imgNumber_Money_Mid);
			Graph.DrawNum(Applet.imgNumber_Micro, dx + 40, dy - 52, 0, i + 1, 0, 1, -3, false);

			if(i < next) {
				PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000L);
				Graph.FillRect_Ex(dx, dy, 115, 120, 1, 1, 10, Applet.gPixelOp);
			}
		}

		// The reward of the next video.
		Applet.tempCompensation.Set(compensationVideo[next*3], compensationVideo[next*3+1], compensationVideo[next*3+2]);
		PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000L);
		Graph.FillRect_Ex(x, y + 710, 484, 60, 1, 1, 0, Applet.gPixelOp);
		Applet.DrawShadowString(x, y + 710, 1, 1, -1, 0xFF000000, Applet.tempCompensation.ToString(0));

		if(state == STATE_RUN && Applet.netManager.adControl.CheckAvailRvBtn(AdGame.RV_SCREEN_REWARD_BOX, 0, 0)) {
			Applet.netManager.adControl.DrawRvBtn(x, y + 800, 10, 0, 0, AdGame.COMP_TYPE_REWARD_BOX, null);
		}
	}
}

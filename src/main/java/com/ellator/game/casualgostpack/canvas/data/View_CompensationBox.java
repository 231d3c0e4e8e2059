/*
 * Shows a single reward in a popup. The caller stores the reward through SetComp, and init goes
 * straight to STATE_POPUP, where ChangeState copies the reward into Applet.tempCompensation, calls
 * Apply on it and word-wraps its text for Paint. A full-screen button 17 pressed after tick 5
 * leads to STATE_END, and Update returns 1 once that state passes tick 15. STATE_START and
 * STATE_ANI chain to STATE_POPUP on timers.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.M_Compensation;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.Graph;

public class View_CompensationBox {
    public static final int BOX_TYPE_BOX = 0;
	public static final int	BOX_TYPE_MAX = 1;

	public static final int	KIND_GOLD = 0;
	public static final int	KIND_PRE_ITEM = 1;
	public static final int	KIND_PLAY_ITEM = 2;

	public static final int	STATE_START = 0;
	public static final int	STATE_ANI = 1;
	public static final int	STATE_POPUP = 2;
	public static final int	STATE_END = 3;

	public int				state;		//상태
	public int				runState;	//상태내 연출 상태
	public int				pushState;	//변경할 상태
	public int				tick;		//틱
	/**
	 * The view keeps its own instance; both SetComp overloads copy kind, param and value into it,
	 * and a null argument leaves the previous values.
	 */
	M_Compensation			compensation = new M_Compensation();	//보상논리
	public String			compString;	//보상스트링

	public void SetComp(M_Compensation comp) {
		if(comp == null) return;

		compensation.Set(comp.GetKind(), comp.GetParam(), comp.GetValue());
	}

	public void SetComp(int kind, int param, int value) {
		compensation.Set(kind, param, value);
	}

	/**
	 * SetComp must be called first, because entering STATE_POPUP applies and formats the stored
	 * reward immediately.
	 */
	public void init() {
		Load();
		ChangeState(STATE_POPUP);
	}

	public void Load() {
	}

    public void Free() {
    }

    public void TouchSetting(int isFirst, int stage) {
        TouchScreen.initTouch();

        TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch,
                Graph.lcd_w, Graph.lcd_h, 1, 1, 0, 0);
    }

    public void InputKey(int key) {
        if (key == 0) { return; }
        if (tick < 5) { return; }

        // In STATE_ANI a press between ticks 11 and 84 jumps tick to 85, so the popup follows once
        // Update sees tick above 100.
        if(state == STATE_POPUP) {
            if(Applet.KeyPressCheck(17)) {
                Applet.ChangeMoveTick(-6+1, 17);
                ChangeState(STATE_END);
            }
        } else if(state == STATE_ANI) {
        	if(tick > 10 && tick < 85 && Applet.KeyPressCheck(17)) {
        		tick = 85;
			}
		}

        Applet.KeyPressReset();
    }

    /**
     * runState and state share the one tick counter, which changeRunState resets. A pending switch
     * returns 0 at once so the new state's timers start on the next frame.
     */
    public int Update() {
    	++tick;

        switch (runState) {
            case 1:
                if (tick > 5) {
                    runState = 0;
                }
                break;
            case 2:
                if (tick > 5) {
                    ChangeState(pushState);
                    return 0;
                }
                break;
        }

    	switch(state) {
		case STATE_START:
			if(tick == 3) {
				Sound.SetEf(2, 0);
			}
			else if(tick > 30) {
				ChangeState(STATE_ANI);
			}
			break;

		case STATE_ANI:
			if(tick == 10) {
				Sound.SetEf(26);
			}
			else if(tick > 100) {
				ChangeState(STATE_POPUP);
			}
			break;

		case STATE_POPUP:
			// STATE_POPUP plays sound effect 2 at tick 3 and effect 26 at tick 10.
			if(tick == 3) {
				Sound.SetEf(2, 0);
			}
			if(tick == 10) {
				Sound.SetEf(26);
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

	/**
	 * The wrapped text is stored in text slot 2 with a 390 by 200 box, and the index is then set
	 * back to 0 so later text drawing is not affected. Paint reads the same slot.
	 */
	public void ChangeState(int next) {
		state = next;

		changeRunState(1);
		
		if(state == STATE_POPUP) {
			Applet.tempCompensation.Set(compensation.GetKind(), compensation.GetParam(), compensation.GetValue());
			Applet.tempCompensation.Apply(false, true);
			compString = M_Compensation.ToString(compensation.GetKind(), compensation.GetParam(), compensation.GetValue(), 1);

			ClbTextData.SetTextIndex(2);
			ClbTextData.WordWrapingPage(compString , 390, 200, cons.TEXT_GAP_NORMAL, 2);
			ClbTextData.SetTextIndex(0);
		}
	}

	public void PushState(int what) {
		pushState = what;
		changeRunState(2);
	}

	public void changeRunState(int what) {
		runState = what;
		tick = 0;
	}

	/**
	 * Nothing is drawn in STATE_START or STATE_ANI; the panel slides in during STATE_POPUP and out
	 * during STATE_END.
	 */
	public void Paint() {
		int x = Graph.lcd_cw;
		int y = Graph.lcd_ch + 200;

		if(state == STATE_POPUP || state == STATE_END) {
			if(state == STATE_POPUP) {
				x += Applet.PopupMoveTick(75, 15, tick, 1);
			}
			else if(state == STATE_END) {
				x += Applet.PopupMoveTick(75, 15, tick, 2);
			}

			Graph.DrawImage(Applet.imgStonePopup, x, y, 0, 0, 0, 1, 1, 0, null);
			Applet.DrawCompensationIcon(x - 235, y - 30, compensation.GetKind(), compensation.GetParam(), compensation.GetValue());

			ClbTextData.SetTextIndex(2);
			ClbTextData.BeginOutlineText(0xffffffff, 0xff000000, 1);
			ClbTextData.DrawCurPageText(x + 50, y - 40, 1, 1, cons.TEXT_GAP_LARGY,  0xffffffff);
			ClbTextData.EndOutlineText();
			ClbTextData.SetTextIndex(0);

			Applet.DrawBtnCommString(x, y + 150, 3, 3, 17, 0, 0);
		}
	}
}

/*
 * Shows the daily attendance calendar popup and grants the reward for the current day. Its state
 * machine runs on frame ticks: init picks a full sequence (START, then BONUS, then RUN) or a
 * view-only one (VIEW_START, then RUN). Input in BONUS applies the reward and queues RUN through
 * pushState, and Update applies it a few ticks later so the reward window can slide out. Closing
 * moves to END, where Update frees the image and returns 1. The attendance counters are stored
 * only in packed form through ClbUtil with Applet.testValue, persisted by SaveData/LoadData and
 * advanced by CheckLastDay.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_EnterBonus
{
    /**
     * Number of calendar cells; compensation holds one three-value reward per cell, so it has 90
     * entries.
     */
    public static final int MAX_DAYS = 30;
    public static final int STATE_START		= 0;
    public static final int STATE_VIEW_START	= 1;
    public static final int STATE_RUN			= 2;
    public static final int STATE_BONUS		= 3;
    public static final int STATE_END			= 4;

    /**
     * Screen phase, one of the STATE_ constants; Update and Paint branch on it.
     */
    public int state;
    /**
     * Sub-phase: ChangeState sets it to 1, PushState to STATE_RUN while a state change is pending,
     * and Update drops 1 to STATE_START after five ticks.
     */
    public int runState;
    /**
     * Target state held by PushState until Update applies it.
     */
    public int pushState;
    /**
     * Frames since the last changeRunState; it drives every timed transition and animation.
     */
    public int tick;

    // 암호화되어 저장되는 출석 데이터
    private byte last_month, last_day;

    /**
     * Packed index of today's cell: -1 means no attendance yet, 0 to 29 map to the 30 cells.
     */
    private short days;
    private int	totalDays;

    public myImage imgInner;
    // 일차별 보상 (3개 값씩 한 세트)
    public static int[] compensation =
    {
        1, 0, 1,
        1, 1, 1,
        1, 2, 1,
        1, 3, 1,
        1, 4, 1,
        1, 5, 1,
        1, 6, 1,
        1, 7, 1,
        1, 8, 1,
        1, 9, 1,
        1, 0, 2,
        1, 1, 2,
        1, 2, 2,
        1, 3, 2,
        1, 4, 2,
        1, 5, 2,
        1, 6, 2,
        1, 7, 2,
        1, 8, 2,
        1, 9, 2,
        1, 0, 3,
        1, 1, 3,
        1, 2, 3,
        1, 3, 3,
        1, 4, 3,
        1, 5, 3,
        1, 6, 3,
        1, 7, 3,
        1, 8, 3,
        4, 0, 10,		// 마지막 날 보너스
    };

    /**
     * Marks the month and day as 100 so the next CheckLastDay with any smaller month and day
     * counts as a new date; days starts at -1 so the first increment lands on cell 0.
     */
    public void ItemInitialize()
    {
        SetLastMonth((byte) 100);
        SetLastDay((byte)100);
        SetDays((short)-1);
        SetTotalDays(0);
    }

    /**
     * Restarts the streak; the next AddDays in CheckLastDay brings it to 0, the first cell.
     */
    public void LoopInit()
    {
        SetDays((short) -1);
    }

    /**
     * Mode 0 plays the full reward sequence; any other mode only shows the calendar and goes to
     * STATE_RUN without granting anything.
     */
    public void init(int mode)
    {
        ChangeState(mode == 0 ? STATE_START : STATE_VIEW_START);
    }

    /**
     * The null check lets both start states call this without reloading the image.
     */
    public void Load()
    {
        if (imgInner == null)
        {
            imgInner = ClbLoader.CreateImage(678, 0, 0);
            ClbUtil.SystemGC();
        }
    }

    public void Free()
    {
        cons.SAFE_DELETE_IMAGE(imgInner);
        imgInner = null;
        ClbUtil.SystemGC();
    }

    /**
     * The parameters are not read; the buttons depend only on state, with one centred button (key
     * 17) in BONUS and a close button in RUN.
     */
    public void TouchSetting(int menu_count, int menu_count_top)
    {
        TouchScreen.initTouch();

        switch(state)
        {
            case STATE_BONUS: // 하단 버튼 하나
                TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch+320, 200, 80, 1, 1, 0, 0);
                break;
            case STATE_RUN:
                TouchScreen.SetButton_Clr(Graph.lcd_cw+240, Graph.lcd_ch+580);
                break;
            default : break;
        }
    }

    /**
     * keyAct 0 means no input; otherwise the key is checked through Applet.KeyPressCheck and
     * cleared at the end.
     */
    public void InputKey(int keyAct)
    {
        if (keyAct == 0) return;

        /*
    	 * 진입 직후의 입력은 무시
    	 */
        if (tick < 5) return;

        switch(state)
        {
            case STATE_BONUS:
                // The reward is granted on this press. The switch to STATE_RUN waits until the
                // window has slid out. PushState resets tick, so the tick < 5 guard holds off
                // presses until Update applies the pushed state.
                ApplyBonus(GetDays());
                PushState(STATE_RUN);
                Sound.SetEf(0, 0);
                break;

            case STATE_RUN:
                // In RUN only key 17 has an effect, closing the popup through STATE_END.
                if (Applet.KeyPressCheck(17))
                {
                    TouchScreen.DeleteClrBtn();
                    ChangeState(STATE_END);
                    Sound.SetEf(0, 0);
                }
                break;

        }

        // Clears the press so the same key is not handled again on the next frame.
        Applet.KeyPressReset();
    }

    /**
     * Returns 1 only on the frame END finishes and the image is freed, otherwise 0. For example,
     * START plays sounds on ticks 3 and 25 and switches to BONUS on tick 31, and VIEW_START
     * switches to RUN on tick 11.
     */
    public int Update()
    {
        if (++tick > 0)
        {
            switch(runState)
            {
                // A pushed state is applied on the fifth tick, before InputKey's tick < 5 guard
                // would let a press through again, and this update then does no further work for
                // the new state.
                case STATE_RUN : if (tick >= 5) { ChangeState(pushState); return 0; } break;
                // ChangeState sets runState to 1, the value of STATE_VIEW_START, so this fires
                // after every state change; at tick 6 runState becomes 0, which Paint treats as
                // sliding in.
                case STATE_VIEW_START : if (tick > 5) runState = STATE_START; break;
            }

            switch(state)
            {
                case STATE_START :		// 애니메이션 대기 후 보너스 화면으로 전환
                    if (tick == 3) Sound.SetEf(2, 0);
                    else if (tick > 30) ChangeState(STATE_BONUS);
                    else if (tick == 25) { Sound.SetEf(10, 3); Sound.SetSoundDelay(26, 0, false, 0, 2); }
                    break;

                case STATE_VIEW_START :		// 대기 후 실행 상태로 전환
                    if (tick == 3) Sound.SetEf(2, 0);
                    else if (tick > 10) ChangeState(STATE_RUN);
                    break;

                case STATE_END :			// 리소스 해제 후 종료
                    if (tick > 15) { Free(); return 1; }
                    break;
            }
        }
        return 0;
    }

    /**
     * The parameter shadows the field. Every change resets tick, so each state's timing starts
     * from zero.
     */
    public void ChangeState(int state)
    {
        this.state = state;
        changeRunState(1);

        switch (state)
        {
            case STATE_START : case STATE_VIEW_START : Load(); Sound.SetEf(2, 0); break;
            case STATE_RUN : Applet.TouchSetting(0, 0); break;
            case STATE_BONUS : Applet.TouchSetting(0, 0); Sound.SetEf(2, 1); break;
        }
    }

    /**
     * Queues a state change instead of making it now; tick restarts so Update and Paint's
     * slide-out run from zero.
     */
    public void PushState(int state)
    {
        pushState = state;
        changeRunState(STATE_RUN);
    }

    public void changeRunState(int i)
    {
        runState = i;
        tick = 0;
    }

    /**
     * Cells are laid out five per row, 125 apart horizontally and 130 vertically; for cell 7,
     * column 7%5=2 and row 7/5=1 give dx=x and dy=y+350.
     */
    public void Paint()
    {
        // 기본 베이스와 달력판
        int x = Graph.lcd_cw, y = Graph.lcd_ch-440;
        int brickCnt = GetDays();
        int i;

        /*
    	 * 메인 팝업
    	 */
        switch(state)
        {
            case STATE_START : case STATE_VIEW_START :
                x += Applet.PopupMoveTick(75, 15, tick, 1);
                break;

            case STATE_END :
                x += Applet.PopupMoveTick(75, 15, tick, 2);
                break;
        }
        Applet.DrawWoodCommonPopup(x, y, 1080, 1, 0, 2);

        /*
    	 * 달력 데이터
    	 */
        Graph.DrawImage(imgInner, x, y+155-103, 0, 0, 0, 1, 1, 0, null);
        Applet.DrawOutlineString(x+20, y+167-103, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, "매일 출석하고 보너스를 받으세요", 2);

        /*
    	 * 30일 달력
    	 */
        for (i = 0; i < MAX_DAYS; ++i)
        {
            int dx = x-250+ ((i%5) *125);
            int dy = y+220+ ((i / 5) *130);

            // Cells up to and including today use frame 2, later cells frame 3.
            Graph.DrawImage(imgInner, dx, dy, i <= brickCnt ? 2 : 3, 0, 0, 1, 1, 0, null);
            Applet.DrawCompensationIcon(dx, dy, compensation[i*3], compensation[i*3+1], compensation[i*3+2], 0, 35, 1, 1, -6, Applet.imgNumber_Money_Mid);
            Graph.DrawNum(Applet.imgNumber_Micro, dx+40, dy-52, 0, i+1, 0, 1, -3, false);

            // Only cells before today get a stamp here; today's stamp is drawn after the loop so
            // it can be animated.
            if (i < brickCnt) {
                Graph.DrawImage(imgInner, dx-40, dy-20, 1, 0, 0, 1, 1, 0, null);
                Graph.DrawNum(Applet.imgNumber_chip_small, dx-38, dy-29, 0, i+1, 1, 1, -2, false);
            }

        }

        /*
    	 * 금일 출석을 표시
    	 */
        int dx = (x-250)+ ((brickCnt%5) *125);
        int dy = (y+220)+ ((brickCnt / 5) *130);

        switch(state)
        {
            case STATE_START : case STATE_VIEW_START :
                // From tick 11 to 24 the stamp shrinks onto the cell: factor goes from 212 at tick
                // 11 down to 108 at tick 24, while the value given to PixelOp.set rises by 15 per
                // tick; from tick 25 it is drawn at 100.
                if (tick > 10)
                {
                    Applet.gPixelOp.kind = 0;
                    int factor = 100;

                    if (tick < 25)
                    {
                        PixelOp.set(Applet.gPixelOp, 1, 100+(tick-10)*15, 0xff000000);
                        factor = 100+(25-tick)*8;
                    }

                    Graph.DrawImageScale(imgInner, dx-40, dy-20, 1, 0, 0, factor, factor, 1, 1, 0, 0, Applet.gPixelOp);
                }
                break;

            default :
                Graph.DrawImage(imgInner, dx-40, dy-20, 1, 0, 0, 1, 1, 0, null);
                Graph.DrawNum(Applet.imgNumber_chip_small, dx-38, dy-29, 0, brickCnt+1, 1, 1, -2, false);
                break;
        }

        if (state == STATE_BONUS)
        {
            int tick2;
            // While no state is pending, tick2 counts 10 down to 0 so the window slides in from
            // lcd_cw+750 to the centre; after PushState it counts 0 up to 10 and slides back out.
            // At tick 4 sliding in, tick2 is 6 and x is lcd_cw+450.
            if (runState != STATE_RUN) tick2 = 10-(tick > 10 ? 10 : tick); else tick2 = (tick > 10 ? 10 : tick);

            x = Graph.lcd_cw+ (75 *tick2);
            y = Graph.lcd_ch+100;

            Applet.DrawTitleWindow(x, y, 500, 500, 1, 1, 0, 0, 0, null, "출석선물");
            Graph.DrawImageScale(imgInner, x, y+50, 2, 0, 0, 130, 130, 1, 1, 0, 0, null);

            if (tick > 5)
                KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLight, tick-5, x, y+50, 0, 100, 100, 0, 0, 4, 60, -1);

            // Indexes compensation with today's cell, so days must be within 0 to 29 here.
            brickCnt = GetDays();
            Applet.DrawCompensationIcon(x, y+45, compensation[brickCnt*3], compensation[brickCnt*3+1], compensation[brickCnt*3+2], 0, 45, 1, 1, -6, Applet.imgNumber_Money_Mid);
            PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
            Graph.FillRect_Ex(x, y-100, 484, 60, 1, 1, 0, Applet.gPixelOp);
            Applet.tempCompensation.Set(compensation[brickCnt*3], compensation[brickCnt*3+1], compensation[brickCnt*3+2]);
            Applet.DrawShadowString(x, y-100, 1, 1, -1, 0xFF000000, Applet.tempCompensation.ToString(1));
        }
    }

    /**
     * Writes the packed values as stored, in the order LoadData reads them back.
     */
    public int SaveData()
    {
        ClbRms.writeByte(last_month);
        ClbRms.writeByte(last_day);
        ClbRms.writeShort(days);
        ClbRms.writeInt(totalDays);
        return 1;
    }

    /**
     * Reads the packed values straight into the fields, with no unpacking, so they must come from
     * SaveData.
     */
    public int LoadData()
    {
        last_month = (byte)ClbRms.readByte();
        last_day = (byte)ClbRms.readByte();
        days = (short)ClbRms.readShort();
        totalDays = ClbRms.readInt();
        return 1;
    }

    /**
     * Returns true only when a new date is recorded. With last date 3/5 and days 4, a call with
     * (3,6) sets days to 5 and saves. A call with (4,1), or any day 0, restarts the streak so days
     * becomes 0. Once days reaches 29 further new dates return false and leave the stored date
     * unchanged.
     */
    public boolean CheckLastDay(int m, int d)
    {
        if (GetLastMonth() == m && GetLastDay() == d) return false;

        if (d == 0 || GetLastMonth() != m) LoopInit();

        if (GetDays() >= 29) return false;

        SetLastMonth((byte)m);
        SetLastDay((byte)d);
        AddDays((short)1);
        AddTotalDays(1);

        Applet.SaveFile(28, 0, 0);
        return true;
    }


    /**
     * Ignores indices outside the 30 cells; otherwise loads that cell's reward into
     * Applet.tempCompensation and applies it.
     */
    public void ApplyBonus(int bonusCount)
    {
        if (bonusCount < 0 || bonusCount >= 30) return;
        Applet.tempCompensation.Set(compensation[bonusCount*3], compensation[bonusCount*3+1], compensation[bonusCount*3+2]);
        Applet.tempCompensation.Apply(true);
    }

    /**
     * Each getter unpacks and each setter packs with Applet.testValue, so fields are read directly
     * only by SaveData and LoadData.
     */
    public byte GetLastMonth()
    {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, last_month);
    }

    public void SetLastMonth(byte cnt)
    {
        last_month = ClbUtil.PackValueCipher(Applet.testValue, cnt);
    }

    public byte GetLastDay()
    {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, last_day);
    }

    public void SetLastDay(byte cnt)
    {
        last_day = ClbUtil.PackValueCipher(Applet.testValue, cnt);
    }

    public short GetDays()
    {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, days);
    }

    public void SetDays(short cnt)
    {
        days = ClbUtil.PackValueCipher(Applet.testValue, cnt);
    }

    /**
     * The sum is cast back to short, so it wraps past the short range.
     */
    public void AddDays(short cnt)
    {
        SetDays((short)(GetDays() + cnt));
    }

    public int GetTotalDays()
    {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, totalDays);
    }

    public void SetTotalDays(int cnt)
    {
        totalDays = ClbUtil.PackValueCipher(Applet.testValue, cnt);
    }

    public void AddTotalDays(int cnt)
    {
        SetTotalDays(GetTotalDays() + cnt);
    }
}

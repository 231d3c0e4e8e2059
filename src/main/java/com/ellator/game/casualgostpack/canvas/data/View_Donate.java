/*
 * Drives a donation popup in which the player spends in-game money at one of eight fixed tiers to
 * earn a reward, with a cooldown between donations. init enters the start state, which loads
 * images; Update advances tick through the start, run and end states and returns 1 once the
 * closing slide ends and the images are freed. InputKey checks a row press against the cooldown
 * and half the held money, then stores the row in Applet.storeValue before requesting the next
 * screen. ApplyReard charges, rewards, sets the cooldown and saves. The total, next-allowed time
 * and per-row counts are held packed through ClbUtil cipher helpers and persisted in a fixed
 * order.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_Donate {

	public int tick;
	/**
	 * changeRunState resets tick to 0 on every state change, so each state's timing counts from
	 * its own start.
	 */
	public int runState;// 0:시작연출, 1:실행중, 2:종료중

	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_END = 2;

	public myImage imgPopup;
	public myImage imgBtnDonate;

	
	public static final int DONATE_MAX = 8;


	// 기부 금액
	public static final long donateMoney[] = { 1L * 1000 * 1000 * 1000, 10L * 1000 * 1000 * 1000, 100L * 1000 * 1000 * 1000,
			1L * 1000 * 1000 * 1000 * 1000, 10L * 1000 * 1000 * 1000 * 1000, 100L * 1000 * 1000 * 1000 * 1000,
			1L * 1000 * 1000 * 1000 * 1000 * 1000, 10L * 1000 * 1000 * 1000 * 1000 * 1000 };

	public static final int compansationCnt[] = { 1, 2, 3, 4, 5, 6,7,8,9 };

	// 기부제한 시간 초과후 기부가능 시간
	public static final int DONATE_NEXT_HOUR = 12;
	/**
	 * 12 * 60 * 60 * 1000 = 43,200,000 ms, added to the current time after each donation.
	 */
	public static final int DONATE_NEXT_TIME = DONATE_NEXT_HOUR * 60 * 60 * 1000;

	/**
	 * Stored packed; read and write it only through GetNextTime and SetNextTime.
	 */
	private long nextTime;// 기부 가능 제한시간
	private long donateMoneyTotal;// 기부한 금액 총합

	/**
	 * One packed counter per tier row, indexed like donateMoney.
	 */
	private int donateCnt[] = new int[DONATE_MAX];// 기부한 횟수

	public void init() {
		changeRunState(STATE_START);

		Sound.SetEf(39);
	}

	public void Load() {

		// Loads only when not already loaded, so entering the start state again does not reload;
		// Free nulls both fields so the next Load reloads them.
		if (imgPopup == null) {
			imgPopup = ClbLoader.CreateImage(1206, 0, 0);
			imgBtnDonate = ClbLoader.CreateImage(1210, 15, 0);

			ClbUtil.SystemGC();
		}
	}

	public void Free() {

		cons.SAFE_DELETE_IMAGE(imgPopup);
		imgPopup = null;

		cons.SAFE_DELETE_IMAGE(imgBtnDonate);
		imgBtnDonate = null;

		ClbUtil.SystemGC();
	}

	public void ItemInitialize() {

		SetDonateMoneyTotal(0);

		SetNextTime(0);

		ClbUtil.PackCipherIntArrayMemset(Applet.testValue, donateCnt, 0, 0, donateCnt.length);
	}

	/**
	 * Writes the raw packed fields, not unpacked values, in the order total, next time, counts;
	 * LoadData must read in exactly this order.
	 */
	public int SaveData() {

		ClbRms.writeLong(donateMoneyTotal);
		ClbRms.writeLong(nextTime);
		ClbRms.writeIntArray(donateCnt, 0, donateCnt.length);

		return 1;
	}

	public int LoadData() {

		donateMoneyTotal = ClbRms.readLong();
		nextTime = ClbRms.readLong();
		ClbRms.readIntArray(donateCnt, 0, donateCnt.length);

		return 1;
	}

	public long GetDonateMoneyTotal() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, donateMoneyTotal);
	}

	public void SetDonateMoneyTotal(long cnt) {
		donateMoneyTotal = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}

	/**
	 * Unpacks, adds, repacks; adding directly to the packed field would corrupt the value.
	 */
	public void AddDonateMoneyTotal(long cnt) {

		long p = GetDonateMoneyTotal();
		p += cnt;

		SetDonateMoneyTotal(p);
	}

	public long GetNextTime() {

		return ClbUtil.GetUnpackValueCipher(Applet.testValue, nextTime);
	}

	public void SetNextTime(long cnt) {

		nextTime = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}

	public int GetDonateCnt(int idx) {

		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, this.donateCnt, idx);
	}

	public void SetDonateCnt(int idx, int cnt) {

		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, this.donateCnt, idx, cnt);
	}

	public void AddDonateCnt(int idx, byte cnt) {

		int p = GetDonateCnt(idx);
		p += cnt;

		SetDonateCnt(idx, p);
	}

	public void TouchSetting(int sx, int sy) {

		TouchScreen.initTouch();

		// Row and close button positions match Paint: with sy = lcd_ch + 50, row i is drawn at sy
		// - 160 + i * 80 = lcd_ch - 110 + i * 80, and the close button at sy + 505 = lcd_ch + 555.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 315, Graph.lcd_ch + 555, 80, 80, 1, 1, 0, 0x00);

		TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw + 240, Graph.lcd_ch - 315, 140,
				60, 1, 1, 0, 0x00);

		for (int i = 0; i < DONATE_MAX; i++) {
			// The last argument i becomes TouchScreen.paramStore, which InputKey reads to know the
			// pressed row.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw + 200,
					Graph.lcd_ch - 110 + i * 80, 140, 60, 1, 1, 0, i);
		}

	}

	public void InputKey(int key) {
		// A zero key returns before KeyPressReset, so pending press state is left untouched.
		if (key == 0x00)
			return;

		if (runState == STATE_RUN) {

			if (Applet.KeyPressCheck(17)) {

				Applet.ChangeMoveTick(-5, 17);
				changeRunState(STATE_END);

			} else if (Applet.KeyPressCheck(12)) {

				Applet.ChangeMoveTick(-5, 12);
				Applet.RequestFriendRank();

			} else if (Applet.KeyPressCheck(15)) {// 기부하기

				// Guards the donateMoney lookup against a paramStore from another button.
				if (TouchScreen.paramStore < DONATE_MAX) {

					Applet.ChangeMoveTick(-5, 15, TouchScreen.paramStore, false);

					long money = def.defaultHeroData.GetMoney();
					long donateAmount = donateMoney[TouchScreen.paramStore];

					if (CheckDonateTime() > 0) {
						// 아직 기부 쿨타임 남음
						Sound.SetEf(3);

						Applet.changeNextScreenDirect(41, 1, 0, 11, false);// 팝업
						
					} else if (money / 2 < donateAmount) {
						
						//돈이 배수 이하...
						Sound.SetEf(3);
						Applet.changeNextScreenDirect(41, 1, 0, 12, false);// 팝업
					
					} else {
						
						// ApplyReard reads the tier amount and reward count from this stored row.
						Applet.storeValue = TouchScreen.paramStore;
						Applet.changeNextScreenDirect(40, 1, 0, 13);
					}
				}

			}
		}

		Applet.KeyPressReset();
	}

	public int Update() {
		tick++;
		int ret = 0;

		switch (runState) {
		case STATE_START:
			if (tick == 1) {
				Sound.SetEf(2, 0);
			} else if (tick > 15) {
				changeRunState(STATE_RUN);
			}
			break;
		case STATE_RUN:
			break;
		case STATE_END:

			if (tick == 1) {
				Sound.SetEf(2, 0);

			} else if (tick > 15) {
				Free();
				// Returning 1 tells the caller the popup has closed and its images are already
				// freed.
				ret = 1;
			}

			break;
		}

		return ret;
	}

	public void changeRunState(int state) {

		runState = state;
		tick = 0;
		switch (runState) {
		case STATE_START:

			Load();

			break;
		case STATE_RUN:

			// Buttons are registered only on entering the run state, so presses during the
			// slide-in are not checked.
			Applet.TouchSetting(0, 0);

			break;
		case STATE_END:
			break;
		}
	}

	
	public long CheckDonateTime() {
		
		long cur = ClbUtil.CurrentTimeMs();
		long next = GetNextTime();
	
		// Remaining cooldown in ms, clamped at 0: next = cur + 5000 gives 5000, a past next gives
		// 0.
		long sub = (next - cur);
		
		if(sub < 0)
			sub = 0;
		
		return sub;
	}
	
	// 기부 적용 및 보상 지급
	public boolean ApplyReard(int idx) {
		boolean ret = false;

		// An out-of-range idx returns false with no money, reward, cooldown or save change.
		if (idx >= DONATE_MAX)
			return ret;

		// Money and reward use Applet.storeValue while the count below uses idx.
		def.defaultHeroData.AddMoney( -donateMoney[Applet.storeValue]);
		
		Applet.tempCompensation.Set(4, 0, compansationCnt[Applet.storeValue]);
		Applet.tempCompensation.Apply();
		Applet.SaveFile(17, 0, 0);

		// Cooldown is set after the first save and before the second.
		SetNextTime(ClbUtil.CurrentTimeMs() + DONATE_NEXT_TIME);
		AddDonateMoneyTotal( donateMoney[Applet.storeValue]);

		AddDonateCnt(idx, (byte) 1);
		Applet.SaveFile(29, 0, 0);

		Applet.netManager.adControl.ShowFullAd(1, 0, 1);

		ret = true;

		return ret;
	}

	public void Paint() {

		int sx = Graph.lcd_cw;
		int sy = Graph.lcd_ch + 50;

		int move = 0;
		switch (runState) {
		case STATE_START:
			// Offsets the whole popup horizontally so it slides in; the end state slides it out
			// the same way.
			move = Applet.PopupMoveTick(75, 15, tick, 1);
			sx += move;
			break;
		case STATE_RUN:
			break;
		case STATE_END:

			move = Applet.PopupMoveTick(75, 15, tick, 2);
			sx += move;
			break;
		}

		PixelOp.set(Applet.gPixelOp, 1, 180, -16777216L);
		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

		Graph.DrawImage(imgPopup, sx, sy, 0, 0, 0, 1, 1, 0, null);

		Graph.DrawImage(Applet.imgTitleBand, sx, sy - 505, 0, 0, 0, 1, 1, 0, null);
		
		Applet.DrawOutlineString(sx, sy - 507, 1, 1, -1L, Applet.color_titleBand_outline,
				"머니 기부하고 보상받자!", 2, 4);

		Applet.DrawRoundTextRectHorz_Star(sx, sy - 360, 600, 1, 1, null);
		Applet.tempString = "기부총액: " + Applet.ConvertMoneyString(GetDonateMoneyTotal(), 1);
		Applet.DrawOutlineString(sx - 60, sy - 360, 1, 1, -256L, -16777216L, Applet.tempString, 2,
				Applet.tempString.length() < 21 ? 4 : 3);

		Applet.DrawImageScaleByMoveTick(imgBtnDonate, sx + 235, sy - 364, 0, 1, 0, 1, 1, 0, null, 12, 0, 0, 0);

		PixelOp.set(Applet.gPixelOp, 1, 200, -16777216L);
		Applet.DrawRoundTextRectHorz(sx, sy - 300, 560, 1, 1, Applet.gPixelOp);
		Applet.tempString = "보유머니: " + Applet.ConvertMoneyString(def.defaultHeroData.GetMoney(), 1);
		Applet.DrawOutlineString(sx, sy - 300, 1, 1, -1L, -16777216L, Applet.tempString, 2,
				Applet.tempString.length() < 25 ? 4 : 3);
		
		
		long time = CheckDonateTime();
		
		if(time > 0){
			
			Applet.DrawRoundTextRectHorz(sx, sy - 240, 500, 1, 1, null);
			Graph.SetColor(-256);
			Applet.tempString = Applet.GetStringDatesAll(time, 24, 1) + "후 기부가능"
					+"(하루2번)";
			Applet.DrawOutlineString(sx, sy - 240, 1, 1, -14235137L, -16768714L,
					Applet.tempString, 2, 4);

		}
		
		
		for (int i = 0; i < DONATE_MAX; i++) {

			Applet.DrawRoundTextRectHorz_Star(sx, sy - 160 + i * 80, 520, 1, 1, null);
			Applet.tempString = Applet.ConvertMoneyString(donateMoney[i], 1) + " 기부";
			Applet.DrawOutlineString(sx - 180, sy - 160 + i * 80, 0, 1, -1L, -16777216L,
					Applet.tempString, 2, 4);
			Applet.tempString = "" + GetDonateCnt(i) + "회";

			Graph.SetColor(-15575640);
			Graph.DRAWSTRING(sx + 110, sy - 160 + i * 80, 2, 1, Applet.tempString);
			Applet.DrawCompensationIcon(sx - 230, sy - 162 + i * 80, 4, 0, compansationCnt[i]);

			Applet.gPixelOp.kind = 0;

			// Same two tests as InputKey, so a dimmed button is one whose press would be refused.
			if (time > 0 || def.defaultHeroData.GetMoney() / 2 < donateMoney[i]) {
				// 기부 불가 시 버튼 딤드
				PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
			}

			Applet.DrawImageScaleByMoveTick(imgBtnDonate, sx + 196, sy - 160 + i * 80 - 3, 0, 0, 0, 1, 1, 0,
					Applet.gPixelOp, 15, Applet.moveParam, i, 0);
		}

		Applet.DrawImageScaleByMoveTick(Applet.imgBtnClose, sx + 315, sy + 505, 0, 0, 0, 1, 1, 0, null,
				17, 0, 0, 0);

	}

}

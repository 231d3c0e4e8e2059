/*
 * Runs the result screen shown after a round, as a frame-driven state machine that Update advances
 * one tick per frame and Paint draws from the same runState, step and tick. The states go START,
 * then STAR (only in play modes 0 and 2), then ACTION, RUN and END, and every change through
 * changeRunState resets step and tick to zero. Both star modes work out the star count the same
 * way: mode 0 reads it from def by stage and round, and mode 2 reads it from the current
 * NewListIncident after a bounds check on both list indexes. ResultSave stores any better star or
 * round result once the ACTION animation ends. Input is honoured only in RUN, and Update returns 1
 * once, when END has freed the screen's resources.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.NewListIncident;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_GameResult_Jc {

	public static final int STATE_START		= 0;
	public static final int STATE_STAR		= 1;
	public static final int STATE_ACTION	= 2;
	public static final int STATE_RUN		= 3;
	public static final int STATE_END		= 4;

	public myImage imgBoard;
	public myImage imgBoardObj;
	public myImage imgGage;
	public myImage imgStar;
	public myImage imgStarFrame;
	public myImage imgUiBonus;
	public int runState;
	public int step;
	public int tick;
	/**
	 * One animation counter per star slot; -1 means idle, and once a star lands it counts up each
	 * frame for the ring and text effect in Paint.
	 */
	public int[] starTick = new int[3];
	/**
	 * Stored star count read just before ResultSave writes a new one; init sets it to 3 until a
	 * save happens.
	 */
	public int beforeStarCnt = 0;

	
	/**
	 * Must be called before the first Update, since entering START loads the images and resets the
	 * star counters.
	 */
	public void init() {
		beforeStarCnt = 3;
		changeRunState(STATE_START);
	}

	/**
	 * Keeps only improvements: a star count is written when it is higher than the stored one, and
	 * a round when it is lower than the stored round. One save covers both, and it is skipped when
	 * nothing changed.
	 */
	public void ResultSave()
	{
		if (Applet.playMode == 0)
		{
			int mainJcStageCur = Applet.themaManager.themaJc.GetCurStageMain();
			int mainJcRoundCur = def.npcData.GetRound();
			int starCnt = def.GetMainStarCntByRound(mainJcStageCur, mainJcRoundCur);
			// Read before the comparison below, so it holds the record as it was before this
			// result.
			beforeStarCnt = Applet.themaManager.themaJc.GetStarMain(mainJcStageCur);

			boolean updateStar	= false;
			boolean updateRound	= false;
			if (starCnt > Applet.themaManager.themaJc.GetStarMain(mainJcStageCur))
			{
				Applet.themaManager.themaJc.SetStarMain(mainJcStageCur, (byte)starCnt);
				Applet.works_jc.UpdateResult(3);
				updateStar = true;
			}
			if (mainJcRoundCur < Applet.themaManager.themaJc.GetRoundMain(mainJcStageCur))
			{
				Applet.themaManager.themaJc.SetRoundMain(mainJcStageCur, (short)mainJcRoundCur);
				Applet.works_jc.UpdateResult(1);
				updateRound = true;
			}
			if (updateStar == true || updateRound == true)
				Applet.SaveFile(30, 2, 0);
			
			// Reported even when nothing was saved; the level is the stage number counted from 1.
			Applet.netManager.adControl.TrackingLevel(mainJcStageCur+1, mainJcRoundCur);
		}
		else if (Applet.playMode == 2)
		{
			int uniqId = def.newData.GetIndexByUniqId(Applet.themaManager.themaJc.GetCurUniqNew());
			int incidentId = Applet.themaManager.themaJc.GetCurDoorNew();
			// An index past either list ends the save quietly; unlike mode 0, no tracking call is
			// made then.
			if (uniqId >= def.newData.newList.size() || incidentId >= def.newData.newList.get(uniqId).incidents.size())
				return;
			NewListIncident incidentData = def.newData.newList.get(uniqId).incidents.get(incidentId);
			int round = incidentData.info.GetRound();
			int starCnt = incidentData.GetStarCntByRound(round);
			beforeStarCnt = incidentData.GetStarCnt();

			boolean updateStar	= false;
			boolean updateRound	= false;
			if (starCnt > incidentData.GetStarCnt())
			{
				incidentData.SetStarCnt((byte)starCnt);
				updateStar = true;
			}
			if (round < incidentData.GetRoundCnt())
			{
				incidentData.SetRoundCnt(round);
				updateRound = true;
			}
			if (updateStar == true || updateRound == true)
				def.newData.SaveData(uniqId);
			// Level id packs the incident: for example uniqId 2 and incidentId 0 give 1000 + 20 +
			// 1 = 1021.
			Applet.netManager.adControl.TrackingLevel(1000+(uniqId*10)+(incidentId+1), round );
		}
	}

	/**
	 * The background is rebuilt on every call, but the images and character resources load only
	 * while imgBoard is null, so a second Load before Free does not reload them.
	 */
	public void Load()
	{
		Applet.MakeBackImage(3, 0, 0);

		if (imgBoard == null)
		{
			imgBoard = ClbLoader.CreateImage(898, 0, 0);
			imgBoardObj = ClbLoader.CreateImage(912, 0, 0);
			imgGage = ClbLoader.CreateImage(604, 15, 0);
			imgStar = ClbLoader.CreateImage(605, 15, 0);
			imgStarFrame = ClbLoader.CreateImage(606, 15, 0);
			imgUiBonus = ClbLoader.CreateImage(607, 0, 0);
			def.LoadEnemyResource(def.curNpcKind, 1);
			
			def.characterBig[def.curNpcKind].charControl_jc.Init(def.curNpcKind, 5);
			ClbUtil.SystemGC();
		}
		
	}

	/**
	 * Nulls each field after deleting it so that a later Load sees imgBoard as null and loads
	 * again.
	 */
	public void Free()
	{
		cons.SAFE_DELETE_IMAGE(imgBoard);			imgBoard = null;
		cons.SAFE_DELETE_IMAGE(imgBoardObj);		imgBoardObj = null;
		cons.SAFE_DELETE_IMAGE(imgGage);			imgGage = null;
		cons.SAFE_DELETE_IMAGE(imgStar);			imgStar = null;
		cons.SAFE_DELETE_IMAGE(imgStarFrame);		imgStarFrame = null;
		cons.SAFE_DELETE_IMAGE(imgUiBonus);			imgUiBonus = null;
		def.FreeCharData(def.curNpcKind, 1);
		ClbUtil.SystemGC();
	}

	
	//---[Input]------------------------------------------------------------------------------------
	public void TouchSetting(int sx, int sy) {
		TouchScreen.initTouch();		//init button
		// Registers one button, id 17, centred horizontally and 350 below the screen centre;
		// InputKey treats that id as the exit.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch+350, 280, 80, 1, 1, 0, 0);
	}
	
	public void InputKey(int er_key) {
		if (er_key == 0)
			return;  

		// Presses outside RUN are cleared rather than queued, so taps during the star animation
		// cannot leak into the exit check later.
		if (runState != STATE_RUN)
		{
			Applet.KeyPressReset();
			return ;
		}

		if (Applet.KeyPressCheck(17))
		{
			// Starts the button's move animation before leaving, so the button scale drawn in
			// Paint animates during END.
			Applet.ChangeMoveTick(-5,17);
			changeRunState(STATE_END);
		}
		else if (Applet.KeyPressCheck(13))
		{
			// 애니 변경(캐릭터, 애니)
			// 1. 별 갯수
			int starCnt	= 1;
			// Recomputes the star count the same way as Update; in mode 2 with a bad index it
			// stays at 1.
			if (Applet.playMode == 0)
			{
				starCnt = def.GetMainStarCntByRound(Applet.themaManager.themaJc.GetCurStageMain(), def.npcData.GetRound());
			}
			else if (Applet.playMode == 2)
			{
				int uniqId = def.newData.GetIndexByUniqId(Applet.themaManager.themaJc.GetCurUniqNew());
				int incidentId = Applet.themaManager.themaJc.GetCurDoorNew();
				if (uniqId < def.newData.newList.size() && incidentId < def.newData.newList.get(uniqId).incidents.size())
				{
					NewListIncident incidentData = def.newData.newList.get(uniqId).incidents.get(incidentId);
					starCnt = incidentData.GetStarCntByRound(incidentData.info.GetRound());
				}
			}
			
			// 2. 별 갯수에 따라 의상 교체
			if		(starCnt > 2)
			{
				def.characterBig[def.curNpcKind].charControl_jc.ChangeCharClothInstant(def.curNpcKind, 0, 15);
			}
			else if (starCnt == 2)
			{
				if(def.curNpcKind >= 8)
					def.characterBig[def.curNpcKind].charControl_jc.ChangeCharClothInstant(def.curNpcKind, 0, 15);
			}
			else
			{
				if(def.curNpcKind >= 8)
					def.characterBig[def.curNpcKind].charControl_jc.ChangeCharClothInstant(def.curNpcKind, 0, 15);
			}
			def.characterBig[def.curNpcKind].charControl_jc.SetScaleShake(90, 90, 5);
			
			// 3. 70% / 30% 표정 변경
			if (ClbUtil.Rand(100) < 70)
			{
				def.characterBig[def.curNpcKind].charControl_jc.ChangeCharFace(def.curNpcKind, 2, 15, false, false);

				Applet.AddEffectList(10,TouchScreen.pointerX,TouchScreen.pointerY,1,0,0);
			}
			else
			{
				def.characterBig[def.curNpcKind].charControl_jc.ChangeCharFace(def.curNpcKind, 3, 15, false, false);
				def.characterBig[def.curNpcKind].charControl_jc.SetShake(10, 0, 1, 10);
				Applet.AddEffectList(11,Graph.lcd_cw+80+ClbUtil.Rand(30),Graph.lcd_ch-200+ClbUtil.Rand(80),0,0,0);
			}
		}

		Applet.KeyPressReset();
	}

	public int Update() {
		tick++;
		Applet.moveApplyEffect.UpdateMoveApplyEffect();

		// Only slots already started (0 or more) count up; the -1 set on entering START keeps the
		// others idle.
		for (int i = 0; i < 3; i++)
		{
			if (starTick[i] >= 0)
				starTick[i]++;
		}

		def.characterBig[def.curNpcKind].charControl_jc.CharControl(def.curNpcKind);

		switch(runState)
		{
		case STATE_START:
		{
			if (tick == 1)		Sound.SetEf(2,0);
			else if (tick == 5)	GameMain.SetVoiceSound(def.characterBig[def.curNpcKind].m_style, 22, 0, 0, 0);
			else if (tick > 15)
			{
				// Modes without stars skip STAR and go straight to ACTION.
				if (Applet.playMode == 0 ||
					Applet.playMode == 2)
					changeRunState(STATE_STAR);
				else
					changeRunState(STATE_ACTION);
			}
		}break;
		case STATE_STAR:
		{
			// Each STAR step animates one star on a fixed timeline: tick 1 sound (the shake only
			// for the first star), tick 9 a flying effect, tick 20 starting this slot's counter,
			// tick 31 the landing burst, tick 32 a voice, and past 60 the next star.
			if(tick==1)	{
				if(step==0)	def.characterBig[def.curNpcKind].charControl_jc.SetShake(5, 0, 1, 25);
				Sound.SetEf(33);
			}
			else if(tick==9) {
				Applet.moveApplyEffect.AddMoveApplyEffect(Graph.lcd_cw+60+ClbUtil.Rand(60)-30, Graph.lcd_ch+200+ClbUtil.Rand(60), Graph.lcd_cw+60+ClbUtil.Rand(40)-20, Graph.lcd_ch-200+ClbUtil.Rand(40), 3, step==0 ? 48 : 49, 40, 0, 0,0);
			}
			else if(tick==20) {
				// step is 2 at most here, so this index stays inside starTick.
				if(runState==STATE_STAR && step < 3)
					starTick[step] = 0;
			}
			else if(tick==31) {
				Applet.AddEffectList(9, Graph.lcd_cw-175+step*175, Graph.lcd_ch-470-(step==1 ? 20 : 0), 0, 100, 12);	

				Applet.AddEffectList(3, 0,0,4,0xffff0000,0);
				def.characterBig[def.curNpcKind].charControl_jc.SetShake(10, 0, 1, 10);
				def.characterBig[def.curNpcKind].charControl_jc.SetScaleShake(90, 90, 5);
				def.characterBig[def.curNpcKind].charControl_jc.ChangeCharFace(def.curNpcKind, 3, 50, false, false);
				if(def.curNpcKind>=8) {
					def.characterBig[def.curNpcKind].charControl_jc.ChangeCharClothInstant(def.curNpcKind, 1, 20);
				}

				int stageCur = Applet.themaManager.themaJc.GetCurStageMain();
				int roundCur = def.npcData.GetRound();
					
				// The last star after the first gets a different sound: with three stars, steps 1
				// and 2 meet step >= 2 only at step 2, so sound 9 plays for step 2 and sound 8 for
				// steps 0 and 1.
				if(step > 0 && step >= def.GetMainStarCntByRound(stageCur, roundCur)-1)	Sound.SetEf(9);
				else Sound.SetEf(8);
			}
			else if(tick==32) {
				int stageCur = Applet.themaManager.themaJc.GetCurStageMain();
				int roundCur = def.npcData.GetRound();
					
				if(step > 0 && step >= def.GetMainStarCntByRound(stageCur, roundCur)-1)	GameMain.SetVoiceSound(def.characterBig[def.curNpcKind].m_style, 21, 0, 0, 0);
				else GameMain.SetVoiceSound(def.characterBig[def.curNpcKind].m_style, 20, 0, 0, 0);
			}
			else if(tick>60) {// 다음 별로
				if (Applet.playMode == 0)
				{
					int stageCur = Applet.themaManager.themaJc.GetCurStageMain();
					int roundCur = def.npcData.GetRound();

					// Steps run from 0 up to count minus 1; a count of 0 or 1 still plays step 0
					// once before moving on to ACTION.
					if(step < def.GetMainStarCntByRound(stageCur, roundCur)-1) {
						int newStep = step+1;
						ChangeStep(newStep);
					}
					else { // 별애니 마무리 세션
						def.characterBig[def.curNpcKind].charControl_jc.ChangeCharFace(def.curNpcKind, 3, 100, false, false);
						changeRunState(STATE_ACTION);
					}
				}
				else 
				{
					int uniqId = def.newData.GetIndexByUniqId(Applet.themaManager.themaJc.GetCurUniqNew());
					int incidentId = Applet.themaManager.themaJc.GetCurDoorNew();
					// A bad incident index skips the remaining stars and goes to ACTION.
					if (uniqId < def.newData.newList.size() && incidentId < def.newData.newList.get(uniqId).incidents.size())
					{
						NewListIncident incidentData = def.newData.newList.get(uniqId).incidents.get(incidentId);
							
						if(step < incidentData.GetStarCntByRound(incidentData.info.GetRound())-1) {
							int newStep = step+1;
							ChangeStep(newStep);
						}
						else { // 별애니 마무리 세션
							changeRunState(STATE_ACTION);
						}
					}
					else
						changeRunState(STATE_ACTION);
				}
			}
		}break;
		case STATE_ACTION:
		{
			if ((Applet.playMode != 0) && 
				(Applet.playMode != 2))
			{
				// No star steps; the exit check below only waits out the ticks.
			}
			else
			{
				// Step 0 waits past tick 20 for the stamp animation drawn in Paint, then picks the
				// next step: step 1 for more than one star, with motion, outfit and character
				// setup depending on the count, or straight to step 2 for one star or none.
				if(step==0) {
					if (tick > 20)
					{
						int starCnt	= 1;
						if (Applet.playMode == 0)
						{
							starCnt = def.GetMainStarCntByRound(Applet.themaManager.themaJc.GetCurStageMain(), def.npcData.GetRound());
						}
						else if (Applet.playMode == 2)
						{
							int uniqId = def.newData.GetIndexByUniqId(Applet.themaManager.themaJc.GetCurUniqNew());
							int incidentId = Applet.themaManager.themaJc.GetCurDoorNew();
							if (uniqId < def.newData.newList.size() && incidentId < def.newData.newList.get(uniqId).incidents.size())
							{
								NewListIncident incidentData = def.newData.newList.get(uniqId).incidents.get(incidentId);
								starCnt = incidentData.GetStarCntByRound(incidentData.info.GetRound());
							}
						}
	
						if(starCnt > 1)	{
							ChangeStep(1);
							if(starCnt > 2) 	{
								def.ChangeMotion(def.curNpcKind, 1, 0, 1);
								def.ChangeCloth(def.curNpcKind, 1, 1);
								def.characterBig[def.curNpcKind].charControl_jc.Init(def.curNpcKind, 3, 1, 1);
							}
							else {
								if(def.curNpcKind>=8) {
									def.ChangeCloth(def.curNpcKind, 1, 1);
									def.characterBig[def.curNpcKind].charControl_jc.Init(def.curNpcKind, 2, 1, 0);
								}
								else {
									def.characterBig[def.curNpcKind].charControl_jc.Init(def.curNpcKind, 2, 0, 0);
								}
							}
							
							Applet.AddEffectList(0, 0,0,4,-1,0);
						}
						else {
							ChangeStep(2);
							def.characterBig[def.curNpcKind].charControl_jc.Init(def.curNpcKind, 1);
						}
	
						// The star count goes into the voice call so the spoken line can follow
						// the result.
						GameMain.SetVoiceSound(def.characterBig[def.curNpcKind].m_style, 23, starCnt, 0, 0);
						Applet.AddEffectList(5, 0,0,10,10,0);
					}
				}
				else if(step==1) {
					if(tick>20) {
						int starCnt	= 1;
						if (Applet.playMode == 0)
						{
							int stageCur = Applet.themaManager.themaJc.GetCurStageMain();
							int roundCur = def.npcData.GetRound();
							starCnt = def.GetMainStarCntByRound(stageCur, roundCur);
							
							// Both branches go to step 2; when no three-star reward applies, tick
							// is set to 50 so step 2's tick 25 reward launch never happens and the
							// exit check below passes on the next frame, as tick becomes 51.
							if(starCnt > 2 && roundCur <= Applet.themaManager.themaJc.GetRoundMain(stageCur))	{
								ChangeStep(2);
							}
							else {
								ChangeStep(2);
								tick = 50;
							}
						}
						else 
						{
							int uniqId = def.newData.GetIndexByUniqId(Applet.themaManager.themaJc.GetCurUniqNew());
							int incidentId = Applet.themaManager.themaJc.GetCurDoorNew();
							if (uniqId < def.newData.newList.size() && incidentId < def.newData.newList.get(uniqId).incidents.size())
							{
								NewListIncident incidentData = def.newData.newList.get(uniqId).incidents.get(incidentId);
								int round = incidentData.info.GetRound();
								starCnt = incidentData.GetStarCntByRound(incidentData.info.GetRound());
								
								if(starCnt > 2 && round <= incidentData.GetRoundCnt())
								{
									ChangeStep(2);
								}
								else
								{
									ChangeStep(2);
									tick = 50;
								}
							}
						}
					}
				}
				else if(step==2) {
					if(tick==1) {
						Sound.SetEf(52);
					}
					else if(tick==25) {
						if (Applet.playMode == 0)
						{
							int stageCur = Applet.themaManager.themaJc.GetCurStageMain();
							int roundCur = def.npcData.GetRound();
							int starCnt = def.GetMainStarCntByRound(stageCur, roundCur);
							if(starCnt > 2 && roundCur <= Applet.themaManager.themaJc.GetRoundMain(stageCur))	{
								// Sends the reward icon flying from the bonus box; the exit check
								// waits for it to finish, since it needs listCnt to be 0.
								Applet.moveApplyEffect.AddMoveApplyEffect(Graph.lcd_cw+243, Graph.lcd_ch+120, 0,0, 2, def.mainjcComp_3star[stageCur*3], def.mainjcComp_3star[stageCur*3+1], def.mainjcComp_3star[stageCur*3+2],0,0);
							}
						}
						else 
						{
							int uniqId = def.newData.GetIndexByUniqId(Applet.themaManager.themaJc.GetCurUniqNew());
							int incidentId = Applet.themaManager.themaJc.GetCurDoorNew();
							if (uniqId < def.newData.newList.size() && incidentId < def.newData.newList.get(uniqId).incidents.size())
							{
								NewListIncident incidentData = def.newData.newList.get(uniqId).incidents.get(incidentId);
								int round = incidentData.info.GetRound();
								int starCnt = incidentData.GetStarCntByRound(incidentData.info.GetRound());
								if(starCnt > 2 && round <= incidentData.GetRoundCnt())	{
									Applet.moveApplyEffect.AddMoveApplyEffect(Graph.lcd_cw+243, Graph.lcd_ch+120, 0,0,2, incidentData.compensation.GetKind(),incidentData.compensation.GetParam(),(int)incidentData.compensation.GetValue(),0,0);
								}
							}
						}
					}
				}
			}
			
			// Leaving ACTION needs step past 0 (or a play mode without stars), more than 50 ticks
			// and no flying reward effect still pending. ResultSave runs only here, after every
			// reward comparison of this screen has been made.
			if((step > 0 || (Applet.playMode != 0 && Applet.playMode != 2)) && tick > 50 && Applet.moveApplyEffect.listCnt == 0)	{
				ResultSave();
				changeRunState(STATE_RUN);
			}
		}break;
		case STATE_END:
		{
			if(tick > 15)
			{
				if (Applet.playMode == 0)
				{
					// In mode 0 the current stage moves forward only when GetMainProc equals the
					// current stage plus 1.
					def.mainData.Prepare(Applet.themaManager.themaJc.GetCurStageMain());
					if(Applet.themaManager.themaJc.GetMainProc()==Applet.themaManager.themaJc.GetCurStageMain()+1)
					{
						Applet.themaManager.themaJc.SetCurStageMain(Applet.themaManager.themaJc.GetMainProc());
						Applet.SaveFile(30, 2, 0);
					}
				}
				
				// Frees the images before returning 1, so the caller must call Load, through init,
				// before showing this screen again.
				Free();
				return 1;
			}
		}break;
		}

		return 0;
	}

	/**
	 * Every step change restarts the timeline, so each step's tick checks count from the moment it
	 * is entered.
	 */
	public void ChangeStep(int _step) {
		step = _step;
		tick = 0;
	}

	public void changeRunState(int state)
	{
		runState = state;
		// Resets step and tick for every state, including START, so that state's timeline begins
		// at tick 0.
		ChangeStep(0);
		switch( state )
		{
		// Loads resources and fills starTick with -1, which is the value Update's >= 0 test treats
		// as idle.
		case STATE_START:		Load();		ClbUtil.memset(starTick, -1, 0, 3);			break;
		case STATE_STAR:																break;
		case STATE_ACTION:																break;
		case STATE_RUN:
		{
			// Entering RUN plays a sound and sets up touch input, making the exit button active.
			Sound.SetEf(39,2);
			Applet.TouchSetting(0, 0);
		}break;
		case STATE_END:																break;
		}
	}


	//---[Paint]------------------------------------------------------------------------------------
	public void Paint()
	{
		int stageCur = 0;
		int roundCur = 0;
		int starCnt	= 0;
		NewListIncident incidentData = null;
		if (Applet.playMode == 0)
		{
			stageCur = Applet.themaManager.themaJc.GetCurStageMain();
			roundCur = def.npcData.GetRound();
			starCnt = def.GetMainStarCntByRound(stageCur, roundCur);
		}
		else if (Applet.playMode == 2)
		{
			int uniqId = def.newData.GetIndexByUniqId(Applet.themaManager.themaJc.GetCurUniqNew());
			int incidentId = Applet.themaManager.themaJc.GetCurDoorNew();
			// If either index is out of range, incidentData stays null and starCnt stays 0.
			if (uniqId < def.newData.newList.size() && incidentId < def.newData.newList.get(uniqId).incidents.size())
			{
				incidentData = def.newData.newList.get(uniqId).incidents.get(incidentId);
				starCnt = incidentData.GetStarCntByRound(incidentData.info.GetRound());
			}
		}

		// 보드
		int x = Graph.lcd_cw;
		int y = Graph.lcd_ch-640;
		// The board slides in during START and out during END, by an offset from PopupMoveTick
		// over 15 ticks.
		if(runState==STATE_START) 		x += Applet.PopupMoveTick(75, 15,tick, 1);	
		else if(runState==STATE_END)			x += Applet.PopupMoveTick(75, 15,tick, 2);
		Graph.DrawImage(imgBoard, x, y, 0, 0, 0, 1, 0, 0, null);
		def.Draw_direct_scale(def.curNpcKind, 1, x+60+def.characterBig[def.curNpcKind].charControl_jc.shake_x, y+730+def.characterBig[def.curNpcKind].charControl_jc.shake_y,
			def.characterBig[def.curNpcKind].charControl_jc.scale_shake_x, def.characterBig[def.curNpcKind].charControl_jc.scale_shake_y);

		if (Applet.playMode == 0)
		{
			ClbTextData.SetFont(4);
			Applet.tempString = "$y" + def.MAINJC_NAME[stageCur];
			ClbTextData.DrawString(Applet.tempString, x, y+830, 1,1,0,-1,0);
			Applet.tempString = "$o" + def.MAINJC_INCIDENT_NAME[stageCur];
			ClbTextData.DrawString(Applet.tempString, x, y+870, 1,1,0,-1,0);
			ClbTextData.SetFont(3);
		}
		else if (Applet.playMode == 2)
		{
			ClbTextData.SetFont(4);
			Applet.tempString = "$w" + incidentData.charName + " $y(" + incidentData.jobName + ")";
			ClbTextData.DrawString(Applet.tempString, x, y+830, 1,1,0,-1,0);
			Applet.tempString = "$o" + incidentData.incidentTitle;
			ClbTextData.DrawString(Applet.tempString, x, y+870, 1,1,0,-1,0);
			ClbTextData.SetFont(3);
		}

		int px = x-295;
		int py = y+170;
		int headW = myImage.getWidth_Image(imgGage, 0);
		int headH = myImage.getHeight_Image(imgGage, 0);
		// Only headW is used for the full gauge below; partial widths are computed inline as 115 +
		// (n - 1) * 175, so one star gives 115 and two give 290.
		int headW1 = starCnt*headW/3;
		int headW2 = 1*headW/3;
		int headW3 = 2*headW/3;
		int headW4 = 3*headW/3;
		Graph.DrawImage(imgGage, px, py, 0, 1, 0, 0, 1, 0, null);
		int j=0;// 0,1,2
		// Three frames spaced 175 apart around x, with the middle one raised 20; every star, ring
		// and flash below uses the same positions.
		for(j=0;j<3;j++) {
			Graph.DrawImage(imgStarFrame, x-175+j*175, py-10-(j==1 ? 20 : 0), 0, j, 0, 1, 1, 0, null);
		}

		if(runState==STATE_STAR) {
			// From tick 31 of step 2 the gauge is drawn full.
			if(step>=2 && tick>30) {
				Graph.DrawImagePart(imgGage, px, py, headW, headH, 0, 0, 0, 0, 0, 0, 1, 0, null);
			}
			else if(step>=0 && tick>30 || step>0) {
				// Before tick 31 of a later step the gauge still shows the previous star, because
				// step - 1 is used: at step 1 tick 20 the width is 115, and it becomes 290 only
				// after the star lands.
				Graph.DrawImagePart(imgGage, px, py, 115+((step > 0 && tick <= 30) ? step-1 : step)*175, headH, 0, 0, 0, 0, 0, 0, 1, 0, null);
			}

			// Capped by starCnt so the landing star never lands on a slot past the earned count.
			int drawStar = step;
			if(drawStar>starCnt)	drawStar = starCnt;

			int alpha = 100;
			Applet.gPixelOp.kind = 0;
			// Flash while the star lands, from tick 21 to 29: tick 21 gives level 450 and scale
			// 145, and tick 29 gives level 50 and scale 105; after that, alpha stays at 100.
			if(tick>20 && tick<30) {
				PixelOp.set(Applet.gPixelOp, 4, (30-tick)*50, 0xffffffff);
				alpha = 100+(30-tick)*5;
			}
			for(j=0;j<step;j++) {
				Graph.DrawImage(imgStar, x-175+j*175, py-10-(j==1 ? 20 : 0), 0, j, 0, 1, 1, 0, null);
			}
			if(tick>20) Graph.DrawImageScale(imgStar, x-175+drawStar*175, py-10-(j==1 ? 20 : 0), 0, j, 0, alpha, alpha, 1, 1, 0, 0, Applet.gPixelOp);
		}
		else if(runState>STATE_STAR) {
			if(starCnt>=3) Graph.DrawImagePart(imgGage, px, py, headW, headH, 0, 0, 0, 0, 0, 0, 1, 0, null);
			else if(starCnt>0) Graph.DrawImagePart(imgGage, px, py, 115+(starCnt-1)*175, headH, 0, 0, 0, 0, 0, 0, 1, 0, null);

			for(j=0;j<starCnt;j++) {
				Graph.DrawImage(imgStar, x-175+j*175, py-10-(j==1 ? 20 : 0), 0, j, 0, 1, 1, 0, null);
			}
		}

		// Each landed star draws a ring from counter 11 onward that grows with the counter, and
		// until counter 29 a text image that rises by the counter value in pixels and grows by 2
		// per tick.
		for(j=0;j<3;j++) {
			if(starTick[j] > 10) {
				KeyAniManager.Paint_OP_Container_Ani(Applet.aniGoodCircle, starTick[j]-10, x-175+j*175, py-10-(j==1 ? 20 : 0), 0,160+starTick[j],160+starTick[j],0,0,0,0,0xff000000);

				if(starTick[j] > 10 && starTick[j] < 30)
				{
					Applet.gPixelOp.kind = 0;
					// Fades in over counters 11 to 13 at 70 per tick and out over 26 to 29 at 50
					// per tick; the counters in between draw with no effect set.
					if(starTick[j] < 14) 			PixelOp.set(Applet.gPixelOp, 1, (starTick[j]-10)*70, 0xff000000);
					else if(starTick[j] > 25)		PixelOp.set(Applet.gPixelOp, 1, (30-starTick[j])*50, 0xff000000);

					Graph.DrawImageScale(Applet.imgTxtStars, x-175+j*175, py-10-(j==1 ? 20 : 0)-starTick[j], 0, 0, 0, (starTick[j]-10)*2+100, (starTick[j]-10)*2+100, 1, 1, 0, 0, Applet.gPixelOp);
				}
			}
		}

		//--------------------------------------
		if(runState >= STATE_ACTION) { // 최대 ?성 클리어!
			int jx=0, jy=0;
			int jalpha = 100;
			Applet.gPixelOp.kind = 0;
			// Stamp animation of ACTION step 0: scale grows from 101 to 191 while rising up to 18
			// pixels over ticks 0 to 9, holds at 200 and 20 pixels up until tick 17, drops to 201
			// and then 151 over ticks 18 and 19, then stays at 101.
			if(runState==STATE_ACTION && step==0) {
				if(tick<10) 	{ PixelOp.set(Applet.gPixelOp, 1, tick*20, 0xff000000); jalpha = 100+1+tick*10;	jy = -tick*2; }
				else if(tick<18){ PixelOp.set(Applet.gPixelOp, 1, 200, 0xff000000);		jalpha = 200;	jy = -20; }
				else if(tick<20){ PixelOp.set(Applet.gPixelOp, 4, Graph.ALPHA_MAX-(tick-15)*50, 0xffffffff); jalpha = 100+1+(20-tick)*50;	jy = 0-(20-tick)*10; }
				else			{ jalpha = 101; }
			}
			Graph.DrawImageScale(Applet.imgDoorObj, x+60, y+300+jy, 6, 0, 0, jalpha, jalpha, 1, 1, 0, 0, Applet.gPixelOp);
			// jalpha is exactly 100 only outside step 0 of ACTION, so the result text appears from
			// step 1 onward, or in later states.
			if(runState > STATE_ACTION || jalpha==100) {
				int askSet = 4;
				if (Applet.playMode == 0)
					Applet.DrawOutlineString(x+60, y+298+jy, 1, 1, 0xffffffff,0xffa71f1c, def.GetMainCrimeStringByRound(stageCur, roundCur, starCnt), 3, askSet);
				else if (Applet.playMode == 2)
					Applet.DrawOutlineString(x+60, y+298+jy, 1, 1, 0xffffffff,0xffa71f1c, def.GetCrimeString(incidentData.info.GetRound(), starCnt, incidentData.GetStar3AllinCnt(), incidentData.GetStar2AllinCnt()), 3, askSet);
			}

			if(runState > STATE_ACTION || (runState==STATE_ACTION && step > 0)) {
				if(starCnt >1) {
					Applet.gPixelOp.kind = 0;

					// Fades in the board object over step 1: tick 0 starts at level 300 and it
					// falls by 15 per tick to 0 at tick 20.
					if(runState==STATE_ACTION && step==1) 	PixelOp.set(Applet.gPixelOp, 4, (20-tick)*15, 0xffffffff);

					Graph.DrawImage(imgBoardObj, x+62, y+760, starCnt > 2 ? 0 : 1, 0, 0, 1, 2, 0, Applet.gPixelOp);
					if(starCnt > 2) {
						if(def.CHAR_SEX[def.curNpcKind] == 1) {
							Graph.DrawImageScale(Applet.imgDoorObj, x+4, y+526, 11, 0, 0, 110, 110, 1, 1, 0, 0, null);
							Graph.DrawImageScale(Applet.imgDoorObj, x+117, y+528, 11, 0, 0, 110, 110, 1, 1, 1, 0, null);
						}
					}
				}
			}
		}

		// A kind of -1 means no three-star reward, and the bonus box below is not drawn.
		byte compensation_kind = -1;
		int compensation_param = 0;
		long compensation_value = 0;

		if (Applet.playMode == 0)
		{
			// Once ResultSave has written the current round as the stored one, the values are
			// equal, so the <= test keeps the reward box on screen in RUN and END.
			if(starCnt>=3 && def.npcData.GetRound()<=Applet.themaManager.themaJc.GetRoundMain(stageCur)) {
				compensation_kind = def.mainjcComp_3star[stageCur*3];
				compensation_param = def.mainjcComp_3star[stageCur*3+1];
				compensation_value = def.mainjcComp_3star[stageCur*3+2];
			}
		}
		else if (Applet.playMode == 2)
		{
			if(starCnt>=3 && incidentData.info.GetRound()<=incidentData.GetRoundCnt()) {
				compensation_kind = incidentData.compensation.GetKind();
				compensation_param = incidentData.compensation.GetParam();
				compensation_value = incidentData.compensation.GetValue();
			}
		}

		// 3성 보상 정보
		if(compensation_kind >= 0){
			int bonusX = x+240;
			int bonusY = y+770;
			Graph.DrawImage(imgUiBonus, bonusX, bonusY, 0, 0, 0, 1, 1, 0, null);
			Applet.DrawOutlineString(bonusX, bonusY+48, 1, 1, 0xffdcffff, 0xff011f06, "3stars", 1, 3);
			Applet.gPixelOp.kind = 0;
			if(runState==STATE_ACTION) {
				if(step==2) {
					// Ticks 2 to 29 of step 2 draw a light around the box, and over ticks 2 to 9 a
					// white flash fades on the icon; the tick 25 reward launch in Update falls
					// inside this window.
					if(tick > 1 && tick < 30) {
						KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLight, tick, bonusX, bonusY, 0,70,70,0,0,0,0,0);

						if(tick < 10) PixelOp.set(Applet.gPixelOp, 4, (10-tick)*20, 0xffffffff);
					}
				}
			}
			Applet.DrawCompensationIcon(bonusX,bonusY-8, compensation_kind,compensation_param, compensation_value, -1, 18, 1, 1, -1,Applet.imgNumber_itemPack, Applet.gPixelOp);
			Graph.DrawImage(Applet.imgSignSuccess, bonusX+50, bonusY+48, 0, 0, 0, 1, 1, 0, null);
		}

		// The exit button is drawn only from RUN on, matching when InputKey starts accepting key
		// 17.
		if(runState >= STATE_RUN) {
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x, y+990, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 15, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, x, y+990, 6, 0, 0, 1, 1, 0, null, 17, 0, 0, 15, 0);
		}

		// Drawn last so the flying star and reward effects appear above the board and text.
		Applet.moveApplyEffect.DrawMoveApplyEffect();
	}
}

/*
 * Runs one hero character drawn from its own image. Init starts the gage at 0 of 200 and loads the
 * image once, and FreeResource releases it. Each frame, Update follows the shared npcControl_inf
 * scene state, moves pending gage into the current gage, enters state 5 when the gage fills, and
 * fires queued attacks from state 0 or 5. ChangeState and ChangeFace change only the def_inf face,
 * kept in storeFace, while ChangeSubState sets motion 0 with charParam. Paint draws the scaled
 * image, a hit effect and the strength gage with its pending gain or loss.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class GameNpc_Hero_Inf extends GameNpc_Inf{
		

	//initialize//================================================================
	public void InitData(int _type, int _charIdx, int _charParam, int _lv, int _dir) {
		// Only resets fields, so Init then loads the image through LoadResource; the gage maximum
		// here is 200.
		npcType = (byte)_type;
		charIndex = _charIdx;
		charParam = _charParam;
		SetLevel(_lv);		
		dir = _dir;
		
		SetMaxGage(200);
		SetCurGage(0);		
		SetAddGage(0);
		storeFlip = 0;
		
		super.InitComm();
	}
	
	@Override
	public void Init(int _type, int _charIdx, int _charParam, int _lv, int _dir) {		
		InitData(_type, _charIdx, _charParam, _lv, _dir);		
		LoadResource(_charIdx, _charParam);
	}		
		
	public void LoadHeroCharacter(int _index, int _param) {
		def_inf.GetGameCharByIndex(_index).draw_state = 0;
		def_inf.GetGameCharByIndex(_index).draw_dir = (byte)dir;
		// The null check loads the image only once per load cycle.
		if(imgChar == null){
			//one image per hero, selected by the character param
			imgChar = ClbLoader.CreateImage(_param + 4341, 0, 0);
		}
	}
	
	@Override
	public void LoadResource(int _index, int _param) {
		charIndex = _index;
		charParam = _param;
		LoadHeroCharacter(_index, _param);
	}	
	
	//resource free//=========================================================
	@Override
	public void FreeResource() {		
		// Nulling the field lets a later LoadHeroCharacter create the image again.
		cons.SAFE_DELETE_IMAGE(imgChar);
		imgChar=null;
	}

	//update//====================================================================	
	@Override
	public void Update() {
		super.UpdateComm();
		
		if (aniGage > 0) 
			aniGage --;
		
		switch (Applet.npcControl_inf.GetSceneState()) {
		case 0:
			// Returning here skips every step below for this frame.
			if (Applet.npcControl_inf.enemy.GetCurGage() >= Applet.npcControl_inf.enemy.GetMaxGage()) {//상대방 필살기 우선
				Applet.npcControl_inf.SetFinishStart(0);
				return;
			}
			break;
		case 2:
			// In scene state 2 with finishAttackChar 0, the hero is put once into state 6, which
			// PaintChar tints red.
			if(Applet.npcControl_inf.finishAttackChar == 0
					&& state != 6){
				ChangeState(6, 0, 0);
			}
			break;
		}
		
		if (GetCurGage() >= GetMaxGage()) {
			// State 5 is in the skipped list, so a full gage enters it once instead of restarting
			// it each frame; states 2, 3 and 4 are also left alone.
			if (state != 4 && 
				state != 3 && 
				state != 2 &&
				state != 5) {
				ChangeState(5, 0, 0);
			}
		}
		
		if (GetAddGage() != 0) {
			int addGage = 0; 
			if (GetAddGage() > 0) {
				// Moves a quarter of the pending gage per frame, or all of it once that quarter is
				// under 20 in size. Example: pending 100 moves 25, then 75/4 = 18 is under 20, so
				// the last 75 moves at once; pending -100 moves -25, then -75.
				addGage = GetAddGage()/4;
				if (addGage < 20)
					addGage = GetAddGage();
				AddAddGage(-addGage);
				AddCurGage(addGage);
			} else {
				addGage = GetAddGage()/4;
				if (addGage > -20)
					addGage = GetAddGage();
				AddAddGage(-addGage);
				AddCurGage(addGage);
			}
		}	

		if (state == 0 || state == 5) {
			// Attacks go out only from state 0 or 5 in scene state 0, while the enemy is not in
			// state 1 or 6 and attacks are queued.
			if ( Applet.npcControl_inf.GetSceneState() == 0 
			&&   Applet.npcControl_inf.enemy.state != 1
			&&   Applet.npcControl_inf.enemy.state != 6
			&& GetAttackArrCnt() > 0) {
				PutAttack();
			}
		}
	}
	
	public void MakeCoinByAttack(int atkValue) {		
		int posX = charPosX + moveOffsetX + moveShakeX + moveIdleX;
		// The coin origin includes moveShakeX, unlike GetPosX. atkValue is taken from the themaInf
		// coin count and spawned as coins near y -70.
		Applet.themaManager.themaInf.AddCoinCnt(-atkValue);
		Applet.sceneCoin.CoinGenerateByAttack
		(
			posX,
			-70,
			atkValue,			
			3,
			2
		);
	}

	//paint//=====================================================================
	public void PaintChar(int pos_y) {
		Applet.gPixelOp.kind = 0;
		// Kind 0 clears any earlier tint. In state 6 the red tint ramps by 5 per tick up to 50 at
		// tick 10.
		if (state == 6) {
			PixelOp.set(Applet.gPixelOp, 4, tick < 10 ? tick*5 : 50, 0xFFFF0000);
		}

		int moveAttackGapX = this.moveAttackGapX;

		// The vertical offset is looked up by the theme's current hero, not by charIndex or
		// charParam.
		int sceneOffsetY = def_inf.sceneOffsetY_hero[Applet.themaManager.themaInf.GetCurHero()];
		Graph.DrawImageScale(imgChar, charPosX + moveOffsetX + moveShakeX + moveIdleX, 
				pos_y + moveOffsetY + moveShakeY + moveIdleY + sceneOffsetY, 
				0, 0, 0, 
				50, 50, 
				1, 2, 0, 0, null);
		
		
		// The hit effect plays only for the first 15 ticks of state 2, with its animation chosen
		// by damageType%3.
		if (state == 2 && tick < 15) {
			KeyAniManager.Paint_OP_Container_Ani(Applet.aniHit[this.damageType%3], tick, 
					damagePosX,
					pos_y + damagePosY,
					0,
					100, 100, 0,
					1, 0,
					0, 0xFF000000);
		}
	}

	@Override
	public void Paint(int pos_y, int _param) {		
		PaintChar(pos_y);
				
		//draw gage box
		int pos_x = Graph.lcd_cw-225;
		int bufLength = 0;
		
		Graph.DrawImage(Applet.imgStrengthGage,
						pos_x - 4,
						7, 0, 2, 0, 0, 1, 0, null);
		int strWidth = myImage.getWidth_Image(Applet.imgStrengthGage, 1);
		int strHeight = myImage.getHeight_Image(Applet.imgStrengthGage, 1);
		
		// strengthWidth scales by cur/max and is capped at full width; for example, width 200 with
		// gage 50 of 200 gives 50.
		int strengthWidth = (strWidth * GetCurGage()) / GetMaxGage();
		if (strengthWidth > strWidth)
			strengthWidth = strWidth;
		
		Applet.gPixelOp.kind = 0;
		if (aniGage > 0) {
			int aniA = aniGage*20;
			PixelOp.set(	Applet.gPixelOp, 4, aniA, 0xFFFFFFFF);
		}
		
		if (strengthWidth < strWidth) {
			if (GetAddGage() != 0) {
				int addGage = GetAddGage();
				if (addGage > 0) {
					// For a gain, strengthWidth is widened by the pending part, so the bar drawn
					// below already includes it; for example, width 200, max 200 and pending 40
					// add 40.
					int addWidth =  (addGage * strWidth) / GetMaxGage();
					strengthWidth += addWidth;
					if (strengthWidth < 0)
						strengthWidth = 0;
					else if (strengthWidth > strWidth)
						strengthWidth = strWidth;

					//pending gain drawn before the base gage
					Graph.SetColor(0xFF00FF00);
					Graph.FillRect(pos_x + strengthWidth - addWidth, 7,
							addWidth, strHeight, 0, 1);
				} else {
					// For a loss, addWidth is made positive, and the test reduces to addWidth >
					// strengthWidth, so the marked loss never exceeds the current fill.
					int addWidth = -(addGage* strWidth) / GetMaxGage();
					if (strWidth - strengthWidth +addWidth > strWidth)
						addWidth = strengthWidth; 
					//pending loss drawn before the base gage
					Graph.SetColor(0xFF00FF00);
					Graph.FillRect(pos_x + strengthWidth,  7,
							addWidth, strHeight, 2, 1);
				}
			}
		}
		
		//draw gage bar
		Graph.DrawImagePart
		(
			Applet.imgStrengthGage,
			pos_x + strWidth, 7, bufLength + strWidth - strengthWidth, strHeight, 
			strengthWidth, 0, 
			0, 0, 0, 
			2, 1, 0,
			Applet.gPixelOp
		);
	}	
	
	//state refresh//========================================================================================
	@Override
	public void ChangeState(int _state, int _param, int _param2) {
		int faceIndex = 1;
		
		// Only the face changes here. The default face is 1, which state 3 keeps; state 0 gets
		// face 0, states 1, 2, 4, 5 and 6 get face 2, and unknown states leave the face as it is.
		switch (_state) {
		case 0:			
			faceIndex = 0;
			break;
		case 2:
			damagePosX = GetPosX()-20;
			damagePosY = -70;
			// A hit with _param of 10 or more always picks 0; otherwise 1 or 2 come at even odds.
			// The hit itself always shows face 2.
			if(_param >= 10){
				faceIndex = 0;
			}else{
				if(ClbUtil.Rand(100) < 50){
					faceIndex = 1;
				}else{				
					faceIndex = 2;
				}
			}
			//the picked value selects the hit effect
			damageType = faceIndex;
			faceIndex = 2;
			break;	
		case 1:
		case 4:
		case 5:
		case 6:
			faceIndex = 2;
			break;
		case 3:
			break;
		default:
			faceIndex = -1;
			break;
		}
			
		if (faceIndex >= 0) {
			def_inf.ChangeFace(charIndex,  faceIndex);
			storeFace = faceIndex;
		}
		
		// The per-state counters restart so the new state runs from tick 0.
		state = (byte)_state;
		state_tick = 0;
		state_step = 0;
		state_value = 0;
		state_param = _param; state_param2 = _param2;
		
		ChangeStateComm(_state, _param, _param2);			
	}	
	
	@Override
	public void ChangeFace(int faceType, int delayTick, int param) {
		// Face types 0 to 5 pass straight to def_inf, and anything else is ignored.
		if (faceType >= 0 && faceType < 6) {
			def_inf.ChangeFace(charIndex,  faceType);
			storeFace = faceType;
			
			charFace = faceType;
			charFaceTick = delayTick;
		}
	}
	
	@Override
	public void ChangeSubState(int subState) {
		// Repeating the current sub-state is ignored. Every other sub-state sets motion 0 with
		// charParam.
		if (stateSub == subState)
			return;
		
		int motionIndex = 0;
		
		def_inf.ChangeMotion(charIndex,  motionIndex, charParam);			
		
		stateSub = (byte)subState;
		stateSub_tick = 0;
		stateSub_step = 0;
		
		ChangeSubStateComm(subState);
	}
	
	
	//collide check//===================================================================================================================
	@Override
	public int GetPosX() {
		// Leaves out moveShakeX, unlike the draw position, so the hit position set in ChangeState
		// does not follow the shake.
		return charPosX + moveOffsetX + moveIdleX;
	}
	
	//getter//****************************************************************
	public int GetGagePosX() {
		int pos_x = Graph.lcd_cw-225;
		int width_Image = myImage.getWidth_Image(Applet.imgStrengthGage, 1);
		// Same layout as Paint: frame 1 from lcd_cw-225, returning where the filled part
		// begins.
		int strengthWidth = (width_Image * GetCurGage()) / GetMaxGage();
		if (strengthWidth > width_Image)
			strengthWidth = width_Image;
		return  pos_x + width_Image - strengthWidth;
	}
	
	public int GetGagePosY() {
		return 8;
	}


}

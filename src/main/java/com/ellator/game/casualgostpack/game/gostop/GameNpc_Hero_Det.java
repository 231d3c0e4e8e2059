/*
 * Runs one hero character drawn through def_det. Init sets its level and direction, starts the
 * gage at 0 of 100, and points the def_det character at idle motion 7. Each frame, Update reacts
 * to the shared npcControl_det scene state, moves pending gage into the current gage, enters state
 * 5 when the gage fills, and fires queued attacks while idle. ChangeState, ChangeFace and
 * ChangeSubState push motion and face indexes into def_det and keep them in storeMotion and
 * storeFace, which PaintChar reapplies before each draw. Paint draws the bust, any hit effect and
 * the strength gage with its pending gain or loss.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class GameNpc_Hero_Det extends GameNpc_Det{
	//constructor//================================================================	
	public GameNpc_Hero_Det() {
		Initialize();
	}

	//initialize//================================================================
	public void InitData(int _type, int _index, int _lv, int _dir) {
		// Only resets fields and loads nothing, so Init follows it with LoadResource.
		npcType = (byte)_type;
		charIndex = _index;		
		SetLevel(_lv);		
		dir = _dir;
		
		SetMaxGage(100);
		SetCurGage(0);	
		SetAddGage(0);
		storeFlip = 0;
		
		super.InitComm();
	}
	
	@Override
	public void Init(int _type, int _index, int _lv, int _dir) {		
		// Order matters: LoadHeroCharacter copies dir into draw_dir, and InitData sets dir first.
		InitData(_type, _index, _lv, _dir);
		LoadResource(_index);
	}		
	
	public void LoadHeroCharacter(int _index) {
		// Motion 7 is the same idle motion that ChangeState uses for state 0.
		def_det.ChangeMotion(_index, 7, 0);
		def_det.GetGameCharByIndex(_index).draw_state = 0;
		def_det.GetGameCharByIndex(_index).draw_dir = (byte)dir;
	}
	
	@Override
	public void LoadResource(int _index) {
		charIndex = _index;
		LoadHeroCharacter(_index);
	}	

	//update//====================================================================	
	@Override
	public void Update() {
		super.UpdateComm();
		
		// aniGage counts down a white flash on the gage, and Paint uses aniGage*20 as its alpha.
		if (aniGage > 0) 
			aniGage --;
		
		switch (Applet.npcControl_det.GetSceneState()) {
		case 0:
			// Returning here skips every step below for this frame.
			if (Applet.npcControl_det.enemy.GetCurGage() >= Applet.npcControl_det.enemy.GetMaxGage()) {//상대방 필살기 우선
				Applet.npcControl_det.SetFinishStart(0);
				return;
			}
			break;
		case 2:
			// In scene state 2 with finishAttackChar 0, the hero is put once into state 8, which
			// PaintChar tints red.
			if(Applet.npcControl_det.finishAttackChar == 0
					&& state != 8){
				ChangeState(8, 0, 0);
			}
			break;
		}
		
		if (GetCurGage() >= GetMaxGage()) {
			// The hero and the assist both enter state 5 when the gage is full, unless the hero is
			// in state 2, 3, 4, 6 or 7.
			if (state != 4 && 
				state != 3 && 
				state != 2 &&
				state != 6 &&
				state != 7) {
				
				ChangeState(5, 0, 0);
				Applet.npcControl_det.assist.ChangeState(5, 0, 0);
			}
		}
		
		if (GetAddGage() != 0) {
			// Moves a quarter of the pending gage per frame, or all of it once that quarter is
			// under 20 in size; division truncates toward zero. Example: pending 100 moves 25,
			// then 75/4 = 18 is under 20, so the last 75 moves at once. Pending -100 moves -25,
			// then -75.
			int addGage = 0; 
			if (GetAddGage() > 0) {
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

		if (state == 0 || state == 7) {
			// Attacks go out only from state 0 or 7 in scene state 0 while the enemy is not in
			// state 1 or 8, and each PutAttack also gives the assist face 1 for 60 ticks.
			if ( Applet.npcControl_det.GetSceneState() == 0 
			&&  Applet.npcControl_det.enemy.state != 1
			&&  Applet.npcControl_det.enemy.state != 8
			&& GetAttackArrCnt() > 0) {
				PutAttack();
				Applet.npcControl_det.assist.ChangeFace(1, 60, 0);
			}
		}
	}
	
	public void MakeCoinByAttack(int atkValue) {	
		// The coin origin includes moveShakeX, unlike GetPosX. atkValue is taken from the themaDet
		// coin count and spawned as coins near y -70.
		int posX = charPosX + moveOffsetX + moveShakeX + moveIdleX;
		Applet.themaManager.themaDet.AddCoinCnt(-atkValue);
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
		// Kind 0 clears any tint left from an earlier draw. In state 8 the red tint ramps by 5 per
		// tick up to 50 at tick 10.
		Applet.gPixelOp.kind = 0;
		if (state == 8) {
			PixelOp.set(Applet.gPixelOp, 4, tick < 10 ? tick*5 : 50, 0xFFFF0000);
		}

		int moveAttackGapX = this.moveAttackGapX;

		// The stored flip, motion and face are reapplied to this def_det index right before
		// Draw_Bust, so the bust shows this hero's last chosen values even if something else
		// changed that index since.
		def_det.ChangeFlip(charIndex, storeFlip);
		def_det.ChangeMotion(charIndex, storeMotion, 0);
		def_det.ChangeFace(charIndex, storeFace);

		def_det.Draw_Bust(charIndex,
				charPosX + moveOffsetX + moveShakeX + moveIdleX,
				pos_y + moveOffsetY + moveShakeY + moveIdleY,
				45, 45, Applet.gPixelOp);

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
		// Frame 0 is the box and frame 1 gives the bar size. strengthWidth scales by cur/max and
		// is capped at full width; for example, width 200 with gage 50 of 100 gives 100.
		int strWidth = myImage.getWidth_Image(Applet.imgStrengthGage, 1);
		int strHeight = myImage.getHeight_Image(Applet.imgStrengthGage, 1);
		
		int strengthWidth = (strWidth * GetCurGage()) / GetMaxGage();
		if (strengthWidth > strWidth)
			strengthWidth = strWidth;
		
		Applet.gPixelOp.kind = 0;
		if (aniGage > 0) {
			int aniA = aniGage*20;
			PixelOp.set(	Applet.gPixelOp, 4, aniA, 0xFFFFFFFF);
		}
		
		// Pending gage is shown only while the bar is not already full.
		if (strengthWidth < strWidth) {
			if (GetAddGage() != 0) {
				int addGage = GetAddGage();
				if (addGage > 0) {
					// For a gain, strengthWidth is widened by the pending part, so the bar drawn
					// below already includes it; for example, width 200, max 100 and pending 20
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
					// For a loss, addWidth is made positive. The test reduces to addWidth >
					// strengthWidth, so the marked loss never exceeds the current fill; for
					// example, a fill of 30 with a loss width of 50 is cut to 30.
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
		int faceIndex = -1;
		int motionIndex = 1;
		
		// A motionIndex of -1 for unknown states leaves the def_det motion as it is, and state 3
		// keeps the default motion 1. Only states 5 and 7 change the face.
		switch (_state) {
		case 0:			
			motionIndex = 7;
			break;
		case 1:
		case 8:
			motionIndex = 5;
			break;
		case 2:
			damagePosX = GetPosX()-20;
			damagePosY = -70;
			// A hit with _param of 10 or more always picks 0; otherwise 1 or 2 come at even odds.
			// The hit itself always plays motion 3.
			if(_param >= 10){
				motionIndex = 0;
			}else{				
				if(ClbUtil.Rand(100) < 50){
					motionIndex = 1;
				}else{
					motionIndex = 2;
				}
			}			
			//the picked value selects the hit effect
			damageType = motionIndex;
			motionIndex = 3;
			break;	
		case 4:			
			motionIndex = 3;	
			break;
		case 3:
			break;
		case 5:
		case 7: {
			motionIndex = 0;	
			faceIndex = 5;
			break;
		}
		default :
			motionIndex = -1;
		}		
		if (motionIndex >= 0) {
			def_det.ChangeMotion(charIndex,  motionIndex, 0);
			storeMotion = motionIndex;
		}
		def_det.GetGameCharByIndex(charIndex).draw_state = 0;
		
		if (faceIndex >= 0) {
			def_det.ChangeFace(charIndex,  faceIndex);
			storeFace = faceIndex;
		}
		
		// Every per-state counter restarts, so the new state runs from tick 0.
		state = (byte)_state;
		stateTotalTick = 0;
		state_tick = 0;
		state_step = 0;
		state_value = 0;
		state_param = _param; state_param2 = _param2;
		
		ChangeStateComm(_state, _param, _param2);			
	}	
	
	@Override
	public void ChangeFace(int faceType, int delayTick, int param) {
		int faceIndex = -1;
		// Face types 0, 1 and 2 map to def_det faces 0, 2 and 4, and any other type changes
		// nothing.
		switch (faceType) {
		case 0 :
			faceIndex = 0;
			break;
		case 1 :
			faceIndex = 2;
			break;
		case 2 :
			faceIndex = 4;
			break;
		}
		if (faceIndex >= 0) {
			def_det.ChangeFace(charIndex,  faceIndex);
			storeFace = faceIndex;
			
			charFace = faceIndex;
			charFaceTick = delayTick;
		}
	}
	
	@Override
	public void ChangeSubState(int subState) {
		// Repeating the current sub-state is ignored so its tick and step keep running. Sub-state
		// 3 uses motion 5, and every other sub-state uses idle motion 7.
		if (stateSub == subState)
			return;
		
		int motionIndex = 7;
		if (subState == 3)
			motionIndex = 5;
		
		def_det.ChangeMotion(charIndex,  motionIndex, 0);			
		
		storeMotion = motionIndex;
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
	
	//resource free//=========================================================
	@Override
	public void FreeResource() {
		
	}
	
	//getter//****************************************************************
	public int GetGagePosX() {
		int pos_x = Graph.lcd_cw-225;
		int width_Image = myImage.getWidth_Image(Applet.imgStrengthGage, 1);
		// Measured on frame 1 from lcd_cw-225, as in Paint. Returns the x where the filled part begins, counted
		// back from the frame's right end.
		int strengthWidth = (width_Image * GetCurGage()) / GetMaxGage();
		if (strengthWidth > width_Image)
			strengthWidth = width_Image;
		return  pos_x + width_Image - strengthWidth;
	}
	
	public int GetGagePosY() {
		// One pixel below the gage box's top edge at 7.
		return 8;
	}


}

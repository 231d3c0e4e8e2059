/*
 * Drives a woman character in this scene: it loads her costume and pose into def_det slot
 * charIndex, ticks her state, gauge and queued attacks each frame, and draws her bust plus a
 * strength gauge. Update reads and steers the shared scene through Applet.npcControl_det, starting
 * finish states when a gauge fills and firing queued attacks when the enemy is ready. Gauge
 * changes arrive as a pending add-gauge value that is drained into the current gauge in chunks,
 * and Paint shows the pending part as a strip. Init must run before Update or Paint, since it sets
 * the gauge range and the slot's drawing state.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class GameNpc_Woman_Det extends GameNpc_Det
{
	// 그 적과 상대해야 할 여자가 등장함.
	public int face_tick;
	public GameNpc_Woman_Det() {
		Initialize();
	}

	/**
	 * Sets type, index, level and facing, a 0..100 gauge with nothing filled or pending, and
	 * stored flip 1, then runs InitComm before LoadResource so the def_det slot matches these
	 * values.
	 */
	public void Init(int _type, int _index, int _lv, int _dir) {
		this.npcType = (byte) _type;
		this.charIndex = _index;
		this.SetLevel(_lv);
		this.dir = _dir;

		SetMaxGage(100);
		SetCurGage(0);
		SetAddGage(0);
		
		this.storeFlip = 1;
		
		super.InitComm();
		
		LoadResource(_index);
	}

	public void LoadResource(int _index) {
		
		// Costume comes from the theme's selection at position _index-1 and is clamped to 0..5,
		// e.g. -1 becomes 0 and 9 becomes 5.
		byte costume = Applet.themaManager.themaDet.GetCostumeSelect(_index-1);
		
		if(costume < 0) costume = 0;
		else if(costume > 5) costume = 5;
		
		this.charIndex = _index;

		def_det.ChangeMotion(this.charIndex, 0, 0);
		def_det.ChangeCloth(this.charIndex, costume);
		def_det.GetGameCharByIndex(this.charIndex).draw_state = 0;
		def_det.GetGameCharByIndex(this.charIndex).draw_dir = (byte) this.dir;

		def_det.ChangeFlip(this.charIndex, 1);

	}

	public void FreeResource() {
		def_det.FreeData(this.charIndex);
	}

	public void Update() {

		// Both counters only count down to zero: aniGage drives the gauge flash in Paint, and
		// face_tick is set to 60 by the one-argument ChangeFace.
		super.UpdateComm();
		
		if(aniGage > 0) aniGage--;
		
		if(face_tick > 0) face_tick--;
		
		switch(Applet.npcControl_det.GetSceneState()) {
		case 0:
			// A full enemy gauge in scene state 0 starts the finish and ends this frame's update
			// early, so no gauge transfer or attack happens.
			if(Applet.npcControl_det.enemy.GetCurGage() >= Applet.npcControl_det.enemy.GetMaxGage()) {
				
				Applet.npcControl_det.SetFinishStart(2);
				
				return;
			}
			break;
		case 2:
			// The state check keeps ChangeState from resetting her ticks on every frame of scene
			// state 2.
			if(Applet.npcControl_det.finishAttackChar == 2 && state != 8) {
				ChangeState(8, 0, 0);
			}
			break;
		}


		// Her own full gauge puts both her and the assist into state 5 unless she is in state 2,
		// 3, 4, 6 or 7.
		if(this.GetCurGage() >= this.GetMaxGage()
			&& (state != 4 && state != 3 && state != 2
				&& state != 6 && state != 7)) {

			ChangeState(5, 0, 0);
			Applet.npcControl_det.assist.ChangeState(5, 0, 0);
		}

		
		if(this.GetAddGage() != 0) {

			if(this.GetAddGage() > 0) {
				
				// Drains a pending gain a quarter at a time until the quarter drops under 20, then
				// all at once: 100 pending moves 25, leaving 75, whose quarter 18 is under 20, so
				// all 75 move next frame.
				int step = this.GetAddGage() / 4;
				
				step = (step < 20)?this.GetAddGage():step;
				
				this.AddAddGage(-step);
				this.AddCurGage(step);
			}
			else {
				
				// Same for a pending loss with the signs flipped: -100 moves -25, then the
				// remaining -75 moves in one step.
				int step = this.GetAddGage() / 4;
				
				step = (step > -20)?this.GetAddGage():step;
				
				this.AddAddGage(-step);
				this.AddCurGage(step);
			}
		}

		// Fires at most one queued attack per frame, and only while she is in state 0 or 7, the
		// scene is in state 0 and the enemy is not in state 1 or 8; the assist then shows face 3
		// for 60 ticks through the three-argument ChangeFace mapping.
		if( (state == 0 || state == 7 )
			&& (Applet.npcControl_det.GetSceneState() == 0)
			&& (Applet.npcControl_det.enemy.state != 1)
			&& (Applet.npcControl_det.enemy.state != 8)
			&& (this.GetAttackArrCnt() > 0)
		) {

			PutAttack();
			Applet.npcControl_det.assist.ChangeFace(1, 60, 0);
		}
	}

	public void MakeCoinByAttack(int atkValue) {
		// Coins start at her drawn x, shake included, and the attack value is taken off the
		// theme's coin count first.
		int coinX = charPosX + moveOffsetX + moveShakeX + moveIdleX;
		//여자
		Applet.themaManager.themaDet.AddCoinCnt(-atkValue);
		Applet.sceneCoin.CoinGenerateByAttack(coinX, -70, atkValue, 3, 2);
	}

	public void PaintChar(int pos_y) {

		Applet.gPixelOp.kind = 0;

		if(state == 8) {
			// State 8 draws her through pixel op 4 at a level of tick*5 that rises to 50 at tick
			// 10 and stays there.
			PixelOp.set(Applet.gPixelOp, 4, tick < 10 ? tick * 5 : 50, -65536L);
		}

		int moveAttackGapX = this.moveAttackGapX;

		// def_det keeps one flip, motion and face per slot, and other code changes them too (the
		// partner control flips slots 1..6 while painting), so the stored values are applied again
		// right before each draw.
		def_det.ChangeFlip(this.charIndex, this.storeFlip);
		def_det.ChangeMotion(this.charIndex, this.storeMotion, 0);
		def_det.ChangeFace(this.charIndex, this.storeFace);
		def_det.Draw_Bust(this.charIndex, charPosX + moveOffsetX + moveShakeX + moveIdleX,
			pos_y + moveOffsetY + moveShakeY + moveIdleY, 45, 45, Applet.gPixelOp);

		//damaged..
		if(state == 2) {
			// The hit effect plays for the first 15 ticks of state 2, choosing one of three
			// animations by damageType at the spot ChangeState(2) recorded.
			if(tick < 15) {

				KeyAniManager.Paint_OP_Container_Ani(Applet.aniHit[this.damageType % 3], tick,
					this.damagePosX, pos_y + this.damagePosY, 0, 100, 100, 0, 1, 0,0, -16777216L);
			}
		}
	}

	public void Paint(int pos_y, int _param) {

		PaintChar(pos_y);

		//gage
		int gageX = Graph.lcd_cw - 225;
		Graph.DrawImage(Applet.imgStrengthGage, gageX - 4, 7, 0, 2, 0, 0, 1, 0, null);
		
		int width_Image = myImage.getWidth_Image(Applet.imgStrengthGage, 0);
		int height_Image = myImage.getHeight_Image(Applet.imgStrengthGage, 0);

		// Filled width scales current over max gauge to the image width, capped at that width;
		// e.g. 50 of 100 on a 200-px image fills 100.
		int fillWidth = this.GetCurGage() * width_Image / this.GetMaxGage();
		int gageUnuse = 0;

		if(fillWidth > width_Image) {
			gageUnuse = width_Image;
		}
		else {
			gageUnuse = fillWidth;
		}

		Applet.gPixelOp.kind = 0;

		//Flahsbar
		if(this.aniGage > 0) PixelOp.set(Applet.gPixelOp, 4, this.aniGage * 20, -1L);

		// A pending gain draws a strip delta wide that ends at filled plus delta, clamped to the
		// image width, and the bar is then drawn as if filled to that point; a pending loss draws
		// a strip from the filled edge, no wider than the filled part.
		if(gageUnuse < width_Image && this.GetAddGage() != 0) {

			if(this.GetAddGage() > 0) {

				int delta = this.GetAddGage() * width_Image / this.GetMaxGage();

				int bright = gageUnuse + delta;
				if(bright < 0) bright = 0;
				else if(bright > width_Image) bright = width_Image;

				Graph.SetColor(-16711936);
				Graph.FillRect(gageX + bright - delta, 7, delta, height_Image, 0, 1);

				gageUnuse = bright;

			} else {

				int delta = -this.GetAddGage() * width_Image / this.GetMaxGage();

				int lossWidth = delta;
				
				// This is equivalent to lossWidth > gageUnuse. It limits the pending loss strip to
				// the part that is already filled.
				if(width_Image - gageUnuse + lossWidth > width_Image) {

					lossWidth = gageUnuse;
				}

				Graph.SetColor(-16711936);
				Graph.FillRect(gageX + gageUnuse, 7, lossWidth, height_Image, 2, 1);
			}
		}

		// Draws the bar image without its first gageUnuse pixels, so the drawn part narrows as the
		// filled width grows.
		Graph.DrawImagePart(Applet.imgStrengthGage, gageX + width_Image, 7, width_Image - gageUnuse, height_Image,
			gageUnuse, 0, 0, 0, 0, 2, 1, 0, Applet.gPixelOp);
	}

	public void ChangeState(int _state, int _param, int _param2) {
		// Face defaults to 4, so states 2, 5 and 7 show face 4; state 0 shows 0, states 1 and 8
		// show 6, 3 shows 3, 4 shows 5, and any other state leaves the face unchanged.
		int face = 4;
		switch(_state) {
		case 0:
			face = 0;
			break;
		case 1:
		case 8:
			face = 6;
			break;
		case 2:
			this.damagePosX = GetPosX() - 20;
			this.damagePosY = -60;

			// Damage of 10 or more picks hit animation 0, and smaller damage picks 1 or 2 with
			// even odds; the effect sits 20 px left of her x and 60 px up.
			if(_param >= 10) {
				this.damageType = 0;
			} else {
				if(ClbUtil.Rand(100) < 50) {
					this.damageType = 1;
				} else {
					this.damageType = 2;
				}
			}
			break;
		case 3:
			face = 3;
			break;
		case 4:
			face = 5;
			break;
		case 5:
		case 7:
			break;
		default: face = -1;
		}

		def_det.GetGameCharByIndex(this.charIndex).draw_state = 0;

		if(face >= 0) {

			def_det.ChangeFace(this.charIndex, face);
			this.storeFace = face;
		}

		// All per-state counters and storeMotion are reset before ChangeStateComm applies the
		// shared table values for the new state.
		state = (byte) _state;
		this.stateTotalTick = 0;
		this.state_tick = 0;
		this.state_step = 0;
		this.state_value = 0;
		storeMotion = 0;
		
		// 공통 테이블 값 초기화..
		ChangeStateComm(_state, _param, _param2);
	}

	//여자 얼굴 바꿔.
	public void ChangeFace(int _face, int _tick, int _param) {
		// Maps requests 0, 1 and 2 to faces 0, 3 and 4 and ignores other values; charFaceTick
		// holds how long the face should last, e.g. 60 when Update calls this.
		int face = -1;

		switch(_face) {
		case 0: face = 0; break;
		case 1: face = 3; break;
		case 2: face = 4; break;
		}

		if(face >= 0) {

			def_det.ChangeFace(this.charIndex, face);
			this.storeFace = face;
			this.charFace = face;
			this.charFaceTick = _tick;
		}
	}

	public void ChangeFace(int _face) {
		// Accepts faces 0..6 only, sets face_tick to 60 and changes the slot directly, leaving
		// storeFace as it is.
		if(_face < 0 || _face >= 7) return;
		
		face_tick = 60;
		def_det.ChangeFace(this.charIndex, _face);
	}
	
	public void ChangeSubState(int _subState) {

		// Repeating the current sub-state does nothing, so its tick and step are not reset;
		// sub-state 3 shows face 2 and every other sub-state shows face 0.
		if(this.stateSub == _subState) return;

		if(_subState == 3) {
			def_det.ChangeFace(this.charIndex, 2);
		} else {
			def_det.ChangeFace(this.charIndex, 0);
		}

		this.stateSub = (byte) _subState;
		this.stateSub_tick = 0;
		this.stateSub_step = 0;
		
		ChangeSubStateComm(_subState);
	}

	//여자 위치
	public int GetPosX() {
		// Leaves out moveShakeX, unlike the drawn position, so positions taken from it, such as
		// the hit effect spot, ignore the shake.
		return charPosX + moveOffsetX + moveIdleX;
	}

	public int GetGagePosX() {
		
		int gageX = Graph.lcd_cw - 225;
		
		int width_Image = myImage.getWidth_Image(Applet.imgStrengthGage, 0);
		
		// Repeats Paint's fill calculation and returns gageX + width - filled: a 200-px image at
		// 50 of 100 gives gageX + 100, and a full gauge gives gageX.
		int fillWidth = this.GetCurGage() * width_Image / this.GetMaxGage();
		int gageUnuse = 0;

		if(fillWidth > width_Image) {
			gageUnuse = width_Image;
		}
		else {
			gageUnuse = fillWidth;
		}

		return (gageX + width_Image - gageUnuse);
	}
	
	public int GetGagePosY() {
		// Fixed y, one pixel below the y of 7 at which Paint draws the gauge.
		return 8;
	}
}

/*
 * Runs one hero character of the "star" battle scene, following the same Update and gage flow as
 * GameNpc_Hero_Sp but showing states through a face in def_star rather than a motion. ChangeState
 * and ChangeFace record the face in storeFace, and PaintChar reapplies that face and storeFlip
 * before every draw, since the def_star record is shared. Init must run before Update or Paint so
 * that the gage maximum is set.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class GameNpc_Hero_Star extends GameNpc_Star {
	public void Init(int _type, int _index, int _lv, int _dir) {
		InitData(_type, _index, _lv, _dir);
		LoadResource(_index);
	}

	public void InitData(int _type, int _index, int _lv, int _dir) {
		npcType = (byte) _type;
		charIndex = _index;

		SetLevel(_lv);

		dir = _dir;

		SetMaxGage(200);
		SetCurGage(0);
		SetAddGage(0);

		// Starting with flip 0 means PaintChar draws the hero unflipped until something sets
		// storeFlip.
		storeFlip = 0;

		InitComm();

	}

	public void FreeResource() {
	}

	public void LoadHeroCharacter(int _index) {
		def_star.GetGameCharByIndex(_index).draw_state = 0;

		def_star.GetGameCharByIndex(_index).draw_dir = (byte) dir;
	}

	public void LoadResource(int _index) {
		charIndex = _index;

		LoadHeroCharacter(_index);
	}

	public void Update() {

		UpdateComm();

		if (aniGage > 0) {
			aniGage--;
		}

		switch (Applet.npcControl_star.GetSceneState()) {
		case 0:
			// When the enemy's gage is full, this starts the game finish and skips the rest of the
			// frame.
			if (Applet.npcControl_star.enemy.GetCurGage() >= Applet.npcControl_star.enemy.GetMaxGage()) {
				Applet.npcControl_star.SetFinishStart(0); // 게임끝.
				return;
			}
			break;
		case 2:
			if (Applet.npcControl_star.finishAttackChar == 0) {
				if (state != 6)
					ChangeState(6, 0, 0);
			}

			break;
		}

		if (GetCurGage() >= GetMaxGage()) {
			if (state != 4 && state != 3 && state != 2
					&& state != 5) {
				ChangeState(5, 0, 0);
			}
		}

		// Drains the pending gage by a quarter per frame, or all of it once a quarter is under 20
		// in size. For example, -100 moves -25, then -75 / 4 = -18, which is greater than -20, so
		// the last -75 moves in one step.
		int walkGage = 0;
		if (GetAddGage() != 0) {
			if (GetAddGage() > 0) {
				walkGage = (GetAddGage() / 4);
				if (walkGage < 20)
					walkGage = GetAddGage();

				AddAddGage(-walkGage);
				AddCurGage(walkGage);
			} else {
				walkGage = (GetAddGage() / 4);
				if (walkGage > -20)
					walkGage = GetAddGage();

				AddAddGage(-walkGage);
				AddCurGage(walkGage);
			}
		}
		
		// Fires a queued attack only in state 0 or 5, in scene state 0, while the enemy is in
		// neither state 1 nor state 6.
		if (state == 0 || state == 5) {
			if (Applet.npcControl_star.GetSceneState() == 0
					&& Applet.npcControl_star.enemy.state != 1
					&& Applet.npcControl_star.enemy.state != 6
					&& GetAttackArrCnt() > 0) {
				PutAttack();
			}
		}
	}

	public void MakeCoinByAttack(int atkValue) {
		int offsetX = charPosX + moveOffsetX + moveShakeX + moveIdleX;
		int offsetY = -70;

		Applet.themaManager.themaStar.AddCoinCnt(-atkValue);
		Applet.sceneCoin.CoinGenerateByAttack(offsetX, offsetY, atkValue, 3, 2);
	}

	public void PaintChar(int pos_y) {
		Applet.gPixelOp.kind = 0;
		// In state 6 the hero fades red with step tick * 5, held at 50 from tick 10 on.
		if (state == 6) {
			// 기존 캐릭터를 페이드 시킨다.
			int f_step = 50;

			if (tick < 10)
				f_step = tick * 5;

			PixelOp.set(Applet.gPixelOp, 4, f_step, 0xffff0000);

		}

		// Face and flip are set again right before drawing because another user of the def_star
		// record may have changed them.
		def_star.ChangeFlip(charIndex, storeFlip);
		def_star.ChangeFace(charIndex, storeFace);

		// Both indexes draw at 50% scale; only the vertical offset differs, 165 for index 0 and
		// 152 for others.
		if (charIndex == 0) {
			def_star.Draw_direct_scale(charIndex, charPosX + moveOffsetX + moveShakeX + moveIdleX,
					pos_y + moveOffsetY + moveShakeY + moveIdleY + 165, 50, 50);
		} else {
			def_star.Draw_direct_scale(charIndex, charPosX + moveOffsetX + moveShakeX + moveIdleX,
					pos_y + moveOffsetY + moveShakeY + moveIdleY + 152, 50, 50);

		}

		if (state == 2) {
			if (tick < 15) {
				KeyAniManager.Paint_OP_Container_Ani(Applet.aniHit[damageType % 3], tick, damagePosX,
						pos_y + damagePosY, 0, 100, 100, 0, 1, 0, 0,
						0xff000000);
			}
		}
	}

	public void Paint(int pos_y, int _param) {

		PaintChar(pos_y);

		int gageX, gageY;
		gageY = 7;
		gageX = Graph.lcd_cw - 225;

		Graph.DrawImage(Applet.imgStrengthGage, gageX - 4, gageY, 0, 2, 0, 0, 0x1, 0, null);

		int maxGageW = myImage.getWidth_Image(Applet.imgStrengthGage, 1);
		int maxGageH = myImage.getHeight_Image(Applet.imgStrengthGage, 1);
		// Fill width = current * frame width / maximum, clamped to the frame width. Pending gain
		// or loss is drawn in green only while the gage is not full.
		int curGageW = (GetCurGage() * maxGageW) / GetMaxGage();

		if (curGageW > maxGageW)
			curGageW = maxGageW;

		int f_step = 0;

		Applet.gPixelOp.kind = 0;
		if (aniGage > 0) {
			f_step = aniGage * 20;
			PixelOp.set(Applet.gPixelOp, 4, f_step, 0xffffffff);
		}

		if (curGageW < maxGageW) {
			int addGage = GetAddGage();
			if (addGage != 0) {
				if (addGage > 0) {
					int calcGage = (addGage * maxGageW) / GetMaxGage();
					curGageW += calcGage;

					if (curGageW < 0)
						curGageW = 0;
					else if (curGageW > maxGageW)
						curGageW = maxGageW;

					// 녹색으로 가산된 게이지를 표시한다.
					Graph.SetColor(0xff00ff00);

					Graph.FillRect(gageX + curGageW - calcGage, gageY, calcGage, maxGageH, 0, 1);

				} else {
					// A loss wider than the filled part is cut to curGageW, keeping the green
					// strip inside the gage.
					int calcGage = ((-addGage) * maxGageW) / GetMaxGage();

					if (maxGageW - curGageW + calcGage > maxGageW)
						calcGage = curGageW;

					Graph.SetColor(0xff00ff00);
					Graph.FillRect(gageX + curGageW, gageY, calcGage, maxGageH, 2, 1);
				}
			}
		}

		// 현재 깎이고 남은 게이지 양 회색으로 표시하는 부분.
		Graph.DrawImagePart(Applet.imgStrengthGage, gageX + maxGageW, gageY, maxGageW - curGageW, maxGageH, curGageW,
				0, 0, 0, 0, 2, 1, 0,
				Applet.gPixelOp);

	}

	/**
	 * Maps the new state to a face: 0 uses face 0; 1 and 6 use face 3; 2 and 4 use face 2; 5 uses
	 * face 5; 3 keeps face 1. Other states keep the current face.
	 */
	public void ChangeState(int _state, int _param, int _param2) {
		int face = 1;

		switch (_state) {
		case 0:
			face = 0;
			break;
		case 1:
		case 6:
			face = 3;
			break;
		case 2:
			damagePosX = GetPosX() - 20;
			damagePosY = -70;
			int damageMt = 1;
			// A parameter of 10 or more gives hit type 0; otherwise types 1 and 2 each come up
			// with 50% chance.
			if (_param >= 10) {
				damageMt = 0;
			} else {
				if (ClbUtil.Rand(100) >= 50) {
					damageMt = 2;
				}
			}
			damageType = damageMt;
			// falls through: the damage state shows face 2
		case 4:
			face = 2;
			break;
		case 3:
			break;
		case 5:
			face = 5;
			break;
		default:
			face = -1;
			break;
		}
		if (face >= 0) {
			def_star.ChangeFace(charIndex, face);
			storeFace = (face);
		}

        state = (byte) _state;
        state_tick = 0;
        state_step = 0;
        state_value = 0;

        state_param = _param;
        state_param2 = _param2;

        ChangeStateComm( _state, _param, _param2 );
    }

	/**
	 * Only faces 0 to 5 are accepted; anything else is ignored without changing storeFace or
	 * charFace.
	 */
	public void ChangeFace(int _face, int _tick, int _param) {

		if (_face >= 0 && _face < 6) {
			def_star.ChangeFace(charIndex, _face);
			storeFace = (_face);

			charFace = (_face);
			charFaceTick = _tick;
		}
		
	}

	public void ChangeSubState(int _subState) {
		if (stateSub == _subState) {
			return;
		}

		def_star.ChangeMotion(charIndex, 0, 0);

		stateSub = (byte) _subState;
		stateSub_tick = 0;
		stateSub_step = 0;

		ChangeSubStateComm(_subState);

	}

	public int GetPosX() {
		return charPosX + moveOffsetX + moveIdleX;
	}

	/**
	 * The returned x is the left end of the filled part, so it moves left as the gage fills. It
	 * uses the same frame 1 width and lcd_cw - 225 base that Paint uses.
	 */
	public int GetGagePosX() {
		int gageX;
		gageX = Graph.lcd_cw - 225;
		int maxGageW = myImage.getWidth_Image(Applet.imgStrengthGage, 1);

		int curGageW = (GetCurGage() * maxGageW) / GetMaxGage();
		if (curGageW > maxGageW)
			curGageW = maxGageW;

		return gageX + maxGageW - curGageW;
	}

	public int GetGagePosY() {
		return 8;
	}
}

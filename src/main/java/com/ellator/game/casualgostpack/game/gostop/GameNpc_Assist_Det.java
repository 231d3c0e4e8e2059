/*
 * Drives a helper character in the det scene, built on GameNpc_Det's shared routines (InitComm,
 * UpdateComm, ChangeStateComm, ChangeSubStateComm). Init sets the level and gauges, places it near
 * the right of the screen and loads its costumed art through def_det. Each Update attacks only
 * when the scene is idle and the hero or woman and the enemy are free. State changes choose a
 * face, which is stored so that PaintChar can reapply it before drawing the bust. Attacks spend
 * coins and spawn a matching coin effect.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;

public class GameNpc_Assist_Det extends GameNpc_Det
{
	public int face_tick;
	
	public GameNpc_Assist_Det()
	{
		Initialize();
	}
	
	public void Init(int type, int index, int level, int state)
	{
		npcType = (byte)type;
		charIndex = index;
		
		SetLevel(level);
		dir = state;
		
		SetMaxGage(100);
		SetCurGage(0);
		SetAddGage(0);
		
		storeFlip = 1;
		
		super.InitComm();
		
		// The x position is 250 left of lcd_cw plus a random offset from ClbUtil.Rand(20).
		charPosX = (Graph.lcd_cw - 250) + ClbUtil.Rand(20);
		
		// image load
		LoadResource(index);
	}

	public void LoadResource(int index)
	{
		//코스튬 적용이 된 캐릭터로 적용.
		byte costume = Applet.themaManager.themaDet.GetCostumeSelect(index-1); 
		if(costume < 0)
		{
			costume = 0;
		}
		else if(costume > 5)
		{
			costume = 5;
		}
		
		charIndex = index;
		def_det.ChangeMotion(charIndex, 0, 0);
		def_det.ChangeCloth(charIndex, costume);
		def_det.GetGameCharByIndex(charIndex).draw_state = 0;
		def_det.GetGameCharByIndex(charIndex).draw_dir = (byte)dir;
		def_det.ChangeFlip(charIndex, 1);
	}

	public void FreeResource()
	{
		def_det.FreeData(charIndex);
	}

	public void Update()
	{
		super.UpdateComm();
		
		// The tick counts down even in states that skip the attack logic below.
		if(face_tick > 0)	--face_tick;
		
		// Attacks are only considered in states 0 and 7.
		if(state != 0 && state != 7)
			return;
		
		
		if(Applet.npcControl_det.GetSceneState() == 0)
		{
			// Scene type 0 checks the hero, and other types check the woman. If the checked
			// character or the enemy is in state 1 or 8, the attack waits.
			if(Applet.npcControl_det.GetSceneType() == 0)
			{
				if(Applet.npcControl_det.hero.state == 1
				|| Applet.npcControl_det.hero.state == 8)
					return;
			}
			else
			{
				if(Applet.npcControl_det.woman.state == 1
				|| Applet.npcControl_det.woman.state == 8)
					return;
			}
			
			if(Applet.npcControl_det.enemy.state == 1
			|| Applet.npcControl_det.enemy.state == 8)
				return;
			
			
			//수행 가능한 스킬이 있다면 실행...
			if(GetAttackArrCnt() > 0)
			{
				PutAttack();
			}
		}
	}
	
	public void MakeCoinByAttack(int damage)
	{
		// The coins start from the drawn x position, which includes the shake and idle offsets.
		int locX = charPosX + moveOffsetX + moveShakeX + moveIdleX;
		
		//코인 감소.
		Applet.themaManager.themaDet.AddCoinCnt(-damage);
		
		//코인 발사.
		Applet.sceneCoin.CoinGenerateByAttack(locX, -70, damage, 3, 2);
	}
	
	
	public void PaintChar(int posY)
	{
		Applet.gPixelOp.kind = 0;
		
		// Flip, motion and face are set again from the stored values before each draw, so the bust
		// shows this object's own settings whatever was last set on def_det for charIndex.
		def_det.ChangeFlip(charIndex, storeFlip);
		def_det.ChangeMotion(charIndex, storeMotion, 0);
		def_det.ChangeFace(charIndex, storeFace);
		
		def_det.Draw_Bust(charIndex, 
		charPosX + moveOffsetX + moveShakeX + moveIdleX, 
		posY + moveOffsetY + moveShakeY + moveIdleY, 
		45, 45, Applet.gPixelOp);
		
		//damage 이미지 붙이기.
		if(state == 2 && tick < 15)
			KeyAniManager.Paint_OP_Container_Ani(Applet.aniHit[damageType % 3], tick, 
			damagePosX, 
			posY + damagePosY, 0, 100, 100, 0, 1, 0, 0, 0xff000000);		
	}

	public void Paint(int posY, int param)
	{
		PaintChar(posY);
	}
	
	
	public void ChangeState(int state, int atk_type, int param)
	{
		// Each state maps to a face index (0 to 0, 1 and 8 to 6, 2, 5 and 7 to 4, 3 to 3, 4 to 5).
		// Any other state keeps the current face.
		int old_motion = -1;
		
		switch(state)
		{
		case 0:
			{
				old_motion = 0;
			}
			break;
		case 1:
		case 8:
			{
				old_motion = 6;
			}
			break;
		case 5:
		case 7:
			old_motion = 4;
			break;
		default:
			break;
		case 2:
			{
				old_motion = 4;
				
				// GetPosX leaves out the shake offset, so the hit effect does not jitter with the
				// character.
				damagePosX = GetPosX() - 20;
				damagePosY = -60;
				
				// Attack types 10 and above always use hit animation 0; lower types pick animation
				// 1 or 2 at even odds.
				if(atk_type >= 10)
				{
					damageType = 0;
				}
				else
				{
					if(ClbUtil.Rand(100) < 50)
						damageType = 1;
					else
						damageType = 2;
				}
				
			}
			break;
		case 3:
			{
				old_motion = 3;
			}
			break;
		case 4:
			{
				old_motion = 5;
			}
			break;
		}
		
		
		def_det.GetGameCharByIndex(charIndex).draw_state = 0;
		
		if(old_motion >= 0)
		{
			def_det.ChangeFace(charIndex, old_motion);
			
			storeFace = old_motion;
		}
		
		this.state = (byte)state;
		
		//state conditions
		stateTotalTick = 0;
		state_tick = 0;
		state_step = 0;
		state_value = 0;
		// Clearing storeMotion puts the stored motion back to 0 when the state changes.
		storeMotion = 0;
		
		ChangeStateComm(state, atk_type, param);
	}
	
	
	//얼굴만의 변경을 위해 함수 재정의.
	public void ChangeFace(int motion, int tick, int param)
	{
		
		// Motions 0, 1 and 2 map to faces 0, 3 and 4, and other values are ignored. charFaceTick
		// holds the given tick for the shared code to use.
		int old_motion = -1;
		
		switch(motion)
		{
		case 0:
			{
				old_motion = 0;
			}
			break;
		case 1:
			{
				old_motion = 3;
			}
			break;
		case 2:
			{
				old_motion = 4;
			}
			break;
		default:
			break;
		}
		
		if(old_motion >= 0)
		{
			def_det.ChangeFace(charIndex, old_motion);
			
			storeFace = old_motion;	
			
			charFace = old_motion;
			charFaceTick = tick;
		}
	}

	public void ChangeSubState(int state)
	{
		// Only an actual change runs the reset, so calling this again with the same sub-state
		// keeps its tick and step counters.
		if(stateSub != state)
		{
			switch(state)
			{
			case 3:
				def_det.ChangeFace(charIndex, 2);
				break;
			default:
				def_det.ChangeFace(charIndex, 0);
				break;
			}
			
			stateSub = (byte)state;
			
			stateSub_tick = 0;
			stateSub_step = 0;
			
			ChangeSubStateComm(state);
		}
	}
	
	
	public int GetPosX()
	{
		int x;
		
		x = charPosX + moveOffsetX
				+ moveIdleX;
		
		return x;
	}
}

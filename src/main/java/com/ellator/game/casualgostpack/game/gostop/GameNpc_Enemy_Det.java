/*
 * Drives one enemy in the def_det scene. Update runs each frame: it drains pending gauge into the
 * current gauge, starts the finish when the hero, the woman or this enemy fills its gauge, and
 * queues attacks while idle, reading scene state and the other characters from
 * Applet.npcControl_det. ChangeState, ChangeFace and ChangeSubState choose def_det motions and
 * record them in storeMotion, which PaintChar reapplies before drawing. Paint draws the character,
 * then the strength gauge whose boundary GetGagePosX also computes.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class GameNpc_Enemy_Det extends GameNpc_Det {
	public GameNpc_Enemy_Det(){
		Initialize();
	}
	
	public void Init(int _type, int _index, int _lv, int _dir){
		this.npcType	= (byte)_type;
		this.charIndex	= _index;
		this.SetLevel( _lv );
		this.dir		= _dir;
		this.SetMaxGage( 100 );
		this.SetCurGage( 0 );
		this.SetAddGage( 0 );
		this.storeFlip	= 0;
		super.InitComm();
		//. resource
		LoadResource( _index );
	}	
	public void LoadResource(int _index){
		this.charIndex = _index;
		def_det.ChangeMotion( this.charIndex, 0, 0 );
		def_det.GetGameCharByIndex( this.charIndex ).draw_state = 0;
		def_det.GetGameCharByIndex( this.charIndex ).draw_dir = (byte)dir;
	}
	public void FreeResource(){
		//. free resource
		def_det.FreeData( this.charIndex );
	}
	
	public void Update(){
		super.UpdateComm();
		if( this.aniGage > 0 ){
			this.aniGage--;
		}
		
		//. sub
		byte sceneState = Applet.npcControl_det.GetSceneState();
		switch( sceneState ){
		case 2:
			{
				// In scene state 2, finishAttackChar 1 moves this enemy to hurt state 8 once; the
				// state check keeps ChangeState from restarting its counters every frame.
				if( Applet.npcControl_det.finishAttackChar == 1 ){
					//. Me attack finish..
					if( state != 8 ){
						ChangeState(8, 0, 0);
					}
				}
			}
			break;
		}
		// In scene state 0, a full hero gauge (scene type 0) or woman gauge (type 1) starts the
		// finish and skips the rest of this update.
		if( sceneState == 0 ){
			//. check hero finish
			if( Applet.npcControl_det.GetSceneType() == 0 ){
				if( Applet.npcControl_det.hero.GetCurGage() >= Applet.npcControl_det.hero.GetMaxGage() ){
					//. hero finish
					Applet.npcControl_det.SetFinishStart(1);
					return;
				}
			}
			else if( Applet.npcControl_det.GetSceneType() == 1 ){
				if( Applet.npcControl_det.woman.GetCurGage() >= Applet.npcControl_det.woman.GetMaxGage() ){
					//. woman finish
					Applet.npcControl_det.SetFinishStart(1);
					return;
				}
			}
		}
		
		//. check finish...
		if( this.GetCurGage() >= this.GetMaxGage() ){
			// A full gauge moves the enemy to state 5 and the assist to state 3. It does not
			// interrupt states 2, 3, 4, 5, 6 or 7.
			if( this.state != 5 && this.state != 4 && this.state != 3 && this.state != 2 && this.state != 6 && this.state != 7 ){
				//. go finish
				ChangeState(5, 0, 0);
				Applet.npcControl_det.assist.ChangeState( 3, 0, 0 );
			}
		}
		
		//. gage
		if( this.GetAddGage() != 0 ){
			// Pending gauge moves a quarter per frame until that quarter drops under 20, then all
			// of it at once: pending 100 moves 25, then the remaining 75 (quarter 18) moves whole.
			if( this.GetAddGage() > 0 ){
				int addGage = this.GetAddGage() / 4;
				if( addGage < 20 ) {
					addGage = this.GetAddGage();
				}
				this.AddAddGage( -addGage );
				this.AddCurGage( addGage );
			}
			else{
				// Losses mirror this: -100 moves -25, then -75 (quarter -18, above -20) moves
				// whole.
				int addGage = this.GetAddGage() / 4;
				if( addGage > -20 ){
					addGage = this.GetAddGage();
				}
				this.AddAddGage( -addGage );
				this.AddCurGage( addGage );
			}
		}
		
		//. state
		if( (state == 0 || state == 7) && state_tick > 3 ){
			// Attacks are queued only after 3 ticks in state 0 or 7, in scene state 0, when
			// CheckHeroAttack returns 0 and GetAttackArrCnt is positive.
			switch( Applet.npcControl_det.GetSceneState() ){
			case 0:
				{
					//. ready to attack
					if( Applet.npcControl_det.CheckHeroAttack() == 0 ){
						if( GetAttackArrCnt()  > 0 ){
							//. enemy can attack(. insert queue)
							PutAttack();
						}
					}
				}
				break;
			}
		}
		else if( state == 2 ){
			// Ten ticks into hit state 2, the motion 4 set by ChangeState gives way to motion 2.
			if( state_tick == 10 ){
				def_det.ChangeMotion( this.charIndex, 2, 0 );
			}
		}
	}
	
	public void MakeCoinByAttack(int _coinCnt){
		int coinPosX = this.charPosX + moveOffsetX + (moveShakeX + moveIdleX);
		int coinPosY = -70;
		Applet.sceneCoin.CoinGenerateByAttack( coinPosX, coinPosY, _coinCnt );
	}
	public void PaintChar(int _y){
		// kind 0 clears any effect left in the shared gPixelOp; in hurt state 8 a kind 4 effect
		// grows by 5 per tick and holds at 50 from tick 10.
		Applet.gPixelOp.kind = 0;
		if( this.state == 8 ){
			//. hurt
			PixelOp.set( Applet.gPixelOp, 4, (this.tick < 10) ? this.tick * 5 : 50, -65536L );
		}
		
		int movePosX = this.moveAttackGapX;
		
		//. flip
		def_det.ChangeFlip( this.charIndex, this.storeFlip );
		
		// Motion and face are reapplied from the stored fields each frame, so the bust uses what
		// ChangeState or ChangeFace last chose.
		def_det.ChangeMotion( this.charIndex, this.storeMotion, 0);
		def_det.ChangeFace( this.charIndex, this.storeFace );
		if( Applet.npcControl_det.GetSceneType() == 0 ){
			def_det.Draw_Bust( this.charIndex, charPosX + moveOffsetX + moveShakeX + moveIdleX, _y + moveOffsetY + moveShakeY + moveIdleY, 45, 45, Applet.gPixelOp );
		}
		else{
			def_det.Draw_Bust( this.charIndex, charPosX + moveOffsetX + moveShakeX + moveIdleX, _y + moveOffsetY + moveShakeY + moveIdleY, 45, 45, Applet.gPixelOp );
		}
		
		//. damage
		if( this.state == 2 && this.tick < 15 ){
			KeyAniManager.Paint_OP_Container_Ani( Applet.aniHit[ this.damageType % 3 ], this.tick, this.damagePosX, _y + this.damagePosY, 0, 100, 100, 0, 0, 0, 0, -16777216L );
		}
	}
	public void Paint(int _y, int _effect){
		//. character
		PaintChar(_y);

		//. draw: gage
		if( _effect > 0 ){
			// gage_cur scales the gauge to the frame width: 50 of 100 on a 120-pixel frame gives
			// 60, capped at the width.
			int sx = Graph.lcd_cw + 18;
			Graph.DrawImage( Applet.imgStrengthGage, sx - 4, 7, 0, 2, 0, 0, 1, 0, null );
			//. max
			int gage_w = myImage.getWidth_Image( Applet.imgStrengthGage, 1 ), gage_h = myImage.getHeight_Image( Applet.imgStrengthGage, 1 );
			//. cur
			int gage_cur = this.GetCurGage() * gage_w / this.GetMaxGage();
			if( gage_cur > gage_w ){
				gage_cur = gage_w;
			}
					
			//. cur gage
			Applet.gPixelOp.kind = 0;
			if( this.aniGage > 0 ){
				PixelOp.set( Applet.gPixelOp, 4, this.aniGage * 20, -1L );
			}

			//. add gage
			if( gage_cur < gage_w && this.GetAddGage() != 0 ){
				int addGage = this.GetAddGage();
				// A pending gain moves the boundary left by its scaled width and fills green
				// between the new and old boundaries.
				if( addGage > 0 ){
					//. +
					int add_w = addGage * gage_w / this.GetMaxGage();
					gage_cur += add_w;
					if( gage_cur < 0 ){
						gage_cur = 0;
					}
					else if( gage_cur > gage_w ){
						gage_cur = gage_w;
					}
					Graph.SetColor( 0xFF00FF00 );
					Graph.FillRect( sx + gage_w - gage_cur, 7, add_w, gage_h, 0, 1 );
				}
				else{
					//. -
					int add_w = -addGage * gage_w / this.GetMaxGage();
					if( gage_w - gage_cur + add_w > gage_w ){
						add_w = gage_cur;
					}
					Graph.SetColor( 0xFF00FF00 );
					Graph.FillRect( sx + gage_w - gage_cur - 5, 7, add_w + 5, gage_h, 0, 1 );
				}				
			}
			
			// Drawn last, frame 1 covers the left gage_w - gage_cur pixels with the gPixelOp
			// flash, leaving the rightmost gage_cur pixels visible.
			Graph.DrawImagePart( Applet.imgStrengthGage, sx, 7, gage_w - gage_cur, gage_h, 0, 0, 0, 1, 0, 0, 1, 0, Applet.gPixelOp );
		}
	}
	
	//. change
	public void ChangeState(int _state, int _param, int _param2){
		// Motions: state 0 gets 0; 1 and 8 get 1; 2, 4 and 6 get 4; 5 and 7 get 2; 3 gets 3; other
		// states keep the current motion. The counters and storeFace reset on every call.
		int use_motion = 1;
		
		switch( _state ){
		case 0:
			use_motion = 0;
			break;
		case 1:
		case 8:
			{
				use_motion = 1;
			}
			break;
		case 2:
			{
				this.damagePosX = GetPosX() + 20;
				this.damagePosY = -70;
				// damageType, which picks PaintChar's hit animation, is 0 for _param 5 or more,
				// else 1 or 2 at even odds.
				if( _param >= 5 ){
					use_motion = 0;
				}
				else{
					if( ClbUtil.Rand( 100 ) >= 50 ){
						use_motion = 2;
					}
				}
				this.damageType = use_motion;
			}
			// falls through: the hit state plays motion 4
		case 4:
		case 6:
			{
				use_motion = 4;
			}
			break;
		case 5:
		case 7:
			use_motion = 2;
			break;
		case 3:
			use_motion = 3;
			break;
		default:
			use_motion = -1;
			break;
		}
		
		if( use_motion >= 0 ){
			def_det.ChangeMotion( this.charIndex, use_motion, 0 );
			this.storeMotion = use_motion;
		}
		
		def_det.GetGameCharByIndex( this.charIndex ).draw_state = 0;
		
		this.state = (byte)_state;
		this.stateTotalTick = 0;
		this.state_tick = 0;
		this.state_step = 0;
		this.state_value = 0;
		this.storeFace = 0;
		
		ChangeStateComm(_state, _param, _param2);		
	}
	public void ChangeFace(int _state, int _tick, int _param){
		int use_motion = 1;
		
		switch( _state ){
		case 0:
			{
				use_motion = 0;
			}
			break;
		case 1:
			{
				use_motion = 1;
			}
			break;
		case 2:
			{
				use_motion = 4;
			}
			break;
		default:
			use_motion = -1;
			break;
		}
		
		if( use_motion >= 0 ){
			def_det.ChangeMotion( this.charIndex, use_motion, 0 );
			this.storeMotion = use_motion;
			this.charFace = use_motion;
			this.charFaceTick = _tick;
		}
	}
	public void ChangeSubState(int _state){
		if( this.stateSub != _state ){
			int use_motion = 0;
			switch( _state ){
			case 3:
				use_motion = 1;
				break;
			}
			def_det.ChangeMotion( this.charIndex, use_motion, 0 );
			
			this.stateSub = (byte)_state;
			this.stateSub_tick = 0;
			this.stateSub_step = 0;
			
			ChangeSubStateComm(_state);
		}
	}
	
	public int GetPosX(){
		return this.charPosX + this.moveOffsetX + this.moveIdleX;
	}
	public int GetGagePosX(){
		// Same scaling as Paint but from lcd_cw + 10: a 120-pixel frame with 50 of 100 gives
		// lcd_cw + 70.
		int gage_w, sx = Graph.lcd_cw + 10;
		gage_w = myImage.getWidth_Image( Applet.imgStrengthGage, 1 );
		
		int cur_gage = this.GetCurGage() * gage_w / this.GetMaxGage();
		if( cur_gage > gage_w ){
			cur_gage = gage_w;
		}
		
		return (sx + gage_w - cur_gage);
	}
	public int GetGagePosY(){
		int sy = 8;
		return sy;
	}
}

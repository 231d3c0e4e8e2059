/*
 * Drives one enemy in the def_inf scene with a 200-point gauge. Update drains pending gauge,
 * starts the finish when the hero or this enemy fills its gauge, and queues attacks, reading scene
 * state from Applet.npcControl_inf. The body is one scaled image that LoadResource loads and
 * FreeResource releases. ChangeState and ChangeFace set the def_inf face, ChangeSubState the
 * motion. Paint draws the body, then the strength gauge.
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

public class GameNpc_Enemy_Inf extends GameNpc_Inf {
	/**
	 * _charaindex is kept in charParam for the motion and, for indices 50 and 51, the image; the
	 * gauge maximum is 200 and storeFlip is 1.
	 */
	public void Init(int _type, int _index, int _charaindex, int _level, int _dir){
		this.npcType	= (byte)_type;
		this.charIndex	= _index;
		this.charParam	= _charaindex;
		this.SetLevel( _level );
		this.dir		= _dir;
		this.SetMaxGage( 200 );
		this.SetCurGage( 0 );
		this.SetAddGage( 0 );
		this.storeFlip  = 1;
		super.InitComm();
		//. resource
		LoadResource( _index, _charaindex );
	}	
	public void LoadResource(int _index, int _charaindex){
		this.charIndex	= _index;
		this.charParam	= _charaindex;
		def_inf.ChangeMotion( this.charIndex, 0, this.charParam );
		def_inf.GetGameCharByIndex( this.charIndex ).draw_state = 0;
		def_inf.GetGameCharByIndex( this.charIndex ).draw_dir = (byte)dir;
		// The image loads only when none is held, so a repeat call keeps the old one; indices
		// below 50 use their own id, 50 and 51 use _charaindex with separate offsets, and other
		// indices leave imgChar null.
		if( this.imgChar == null ) {
			if( _index < 50 ){
				this.imgChar = ClbLoader.CreateImage( _index+4400, 0, 0 );
			}
			else if( _index == 50 ) {
				this.imgChar = ClbLoader.CreateImage( _charaindex+4341, 0, 0 );
			}
			else if( _index == 51 ){
				this.imgChar = ClbLoader.CreateImage( _charaindex+4351, 0, 0 );
			}
		}
	}
	public void FreeResource(){
		//. free resource
		def_inf.FreeData( this.charIndex );
		// Nulling imgChar afterwards lets the next LoadResource load a new image.
		cons.SAFE_DELETE_IMAGE( this.imgChar );
		this.imgChar = null;
	}
	
	public void Update(){
		super.UpdateComm();
		if( this.aniGage > 0 ){
			this.aniGage--;
		}
		
		//. sub
		byte sceneState = Applet.npcControl_inf.GetSceneState();
		switch( sceneState ){
		// In scene state 0 a full hero gauge starts the finish and skips the rest of this update;
		// in state 2, finishAttackChar 1 moves this enemy to hurt state 6 once.
		case 0:
			{				
				//. check hero finish
				if( Applet.npcControl_inf.hero.GetCurGage() >= Applet.npcControl_inf.hero.GetMaxGage() ){
					//. hero finish
					Applet.npcControl_inf.SetFinishStart(1);
					return;
				}
			}
			break;
		case 2:
			{
				if( Applet.npcControl_inf.finishAttackChar == 1 ){
					//. Me attack finish..
					if( state != 6 ){
						ChangeState(6, 0, 0);
					}
				}
			}
			break;
		}
				
		//. check finish...
		if( this.GetCurGage() >= this.GetMaxGage() ){
			// A full gauge moves to state 5 unless already in states 2 to 5; any other state,
			// including 0, 1 and 6, is interrupted.
			if( this.state != 4 && this.state != 3 && this.state != 2 && this.state != 5 ){
				//. go finish
				ChangeState(5, 0, 0);
			}
		}
		
		//. gage
		if( this.GetAddGage() != 0 ){
			// Pending gauge moves a quarter per frame until that quarter is under 20 in size, then
			// all at once: pending 60 moves 15, then 45 (quarter 11) moves whole.
			if( this.GetAddGage() > 0 ){
				int addGage = this.GetAddGage() / 4;
				if( addGage < 20 ) {
					addGage = this.GetAddGage();
				}
				this.AddAddGage( -addGage );
				this.AddCurGage( addGage );
			}
			else{
				int addGage = this.GetAddGage() / 4;
				if( addGage > -20 ){
					addGage = this.GetAddGage();
				}
				this.AddAddGage( -addGage );
				this.AddCurGage( addGage );
			}
		}
				
		//. state
		if( (state == 0 || state == 5) && state_tick > 3 ){
			// State 5 is also the finish state, so an enemy with a full gauge keeps queuing
			// attacks after 3 ticks, in scene state 0, when CheckHeroAttack returns 0 and attack
			// entries remain.
			switch( Applet.npcControl_inf.GetSceneState() ){
			case 0:
				{
					//. ready to attack
					if( Applet.npcControl_inf.CheckHeroAttack() == 0 ){
						if( GetAttackArrCnt()  > 0 ){
							//. enemy can attack(. insert queue)
							PutAttack();
						}
					}
				}
				break;
			}
		}
	}
	
	public void MakeCoinByAttack(int _coinCnt){
		int coinPosX = this.charPosX + moveOffsetX + (moveShakeX + moveIdleX);
		int coinPosY = -70;
		Applet.sceneCoin.CoinGenerateByAttack( coinPosX, coinPosY, _coinCnt );
	}
	public void PaintChar(int _y){
		// kind 0 clears the shared effect; hurt state 6 adds a kind 4 effect that grows 5 per tick
		// up to 50.
		Applet.gPixelOp.kind = 0;
		if( this.state == 6 ){
			//. hurt
			PixelOp.set( Applet.gPixelOp, 4, (this.tick < 10) ? this.tick * 5 : 50, -65536L );
		}
		
		int movePosX = this.moveAttackGapX;
		
		myImage imgChar = this.imgChar;
		// The image is scaled and its y shifted by def_inf.sceneOffsetY_npc for this charIndex.
		Graph.DrawImageScale( imgChar, charPosX + moveOffsetX + moveShakeX + moveIdleX, _y + moveOffsetY + moveShakeY + moveIdleY + def_inf.sceneOffsetY_npc[this.charIndex], 0, 0, 0, 50, 50, 1, 2, 1, 0, null );
		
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
			
			Graph.DrawImagePart( Applet.imgStrengthGage, sx, 7, gage_w - gage_cur, gage_h, 0, 0, 0, 1, 0, 0, 1, 0, Applet.gPixelOp );
		}
	}
	
	//. change
	public void ChangeState(int _state, int _param, int _param2){
		// Faces: state 0 gets 0; 1, 3 and 6 get 1; 2, 4 and 5 get 2; other states keep the current
		// face. The tick, step and value counters reset on every call.
		int use_motion = 1;
		
		switch( _state ){
		case 0:
			use_motion = 0;
			break;
		case 1:
		case 3:
		case 6:
			{
				use_motion = 1;
			}
			break;
		case 2:
			{
				this.damagePosX = GetPosX() + 20;
				this.damagePosY = -70;
				// damageType is 0 for _param 5 or more, else 1 or 2 at even odds, and picks
				// PaintChar's hit animation.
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
			// falls through: the hit state shows face 2
		case 4:
		case 5:
			{
				use_motion = 2;
			}
			break;
		default:
			use_motion = -1;
			break;
		}
		
		if( use_motion >= 0 ){
			def_inf.ChangeFace( this.charIndex, use_motion );
			this.storeFace = use_motion;
		}
		
		this.state = (byte)_state;
		this.state_tick = 0;
		this.state_step = 0;
		this.state_value = 0;
		
		ChangeStateComm(_state, _param, _param2);		
	}
	public void ChangeFace(int _face, int _tick, int _param){
		// Faces outside 0 to 5 are ignored, leaving charFace and its tick unchanged.
		if( _face >= 0 && _face < 6 ){
			def_inf.ChangeFace( this.charIndex, _face );
			this.storeFace = _face;
			this.charFace = _face;
			this.charFaceTick = _tick;
		}
	}
	public void ChangeSubState(int _state){
		// Every new sub-state, 3 included, returns to motion 0 with charParam and restarts the sub
		// counters.
		if( this.stateSub != _state ){		
			switch( _state ){
			case 3:
				def_inf.ChangeMotion( this.charIndex, 0, this.charParam );
				break;
			default:
				def_inf.ChangeMotion( this.charIndex, 0, this.charParam );
				break;
			}			
			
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
		// Same scaling as Paint from lcd_cw + 10: a 120-pixel frame at 100 of 200 gives lcd_cw +
		// 70.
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

/*
 * Keeps a fixed pool of preallocated GeoEffect objects. AddEffect or one of its two presets fills
 * the next free slot, Update advances each active effect's ticks and run state every frame, and
 * Paint draws the active effects. Active effects sit at indices 0 to particleCount-1, and a
 * finished effect is overwritten by the last active one, so the draw order changes over time.
 */
package com.ellator.game.casualgostpack.game;

import com.ellator.game.casualgostpack.lib.Graph;

public class GeoRectEff {
	public static final int PARTICLE_MAX = 10;
	
	public GeoEffect particles[];
	public int particleCount;
		
	public GeoRectEff()
	{
		particles = new GeoEffect[PARTICLE_MAX];
		for(int i=0;i<PARTICLE_MAX;i++)
			particles[i] = new GeoEffect();

		particleCount = 0;
	}

	public void AddEffect(int _type, int _kind, int _dir,
					int _sx, int _sy, int _width, int _height, int _anc_x, int _anc_y,
					int _startGap, int _gap, int _pk, int _pv, long _pc, int _maintain
			)
	{
		// Returns once 9 slots are filled, so the last of the 10 slots is never filled.
		if(particleCount >= PARTICLE_MAX-1) return;

		// A non-positive duration gets a default by kind: 10 ticks for kind 0 and 100 for kinds 1
		// and 2, while other kinds keep the given value.
		if(_maintain <= 0)
		{
			switch(_kind)
			{
				case 0 :	_maintain = 10;		break;
				case 1 :	
				case 2 :	_maintain = 100;	break;
			}
		}

		particles[particleCount++].Set(
							_type, _kind, _dir,
							_sx, _sy, _width, _height, _anc_x, _anc_y, 
							_startGap, _gap, _pk, _pv, _pc, _maintain
							);
		
	}

	public void AddEff_MoneyShoot(int _sx)
	{
		AddEffect(	1, 0, 1,
				_sx, GameMain.gameGostop.QY[2]-4-50, 10, Graph.lcd_h, 1, 2,
				6, 2, 4, 220, -1, 5);
	}

	public void AddEff_Bottom()
	{
		AddEffect(	2, 1, 0,
				Graph.lcd_cw, Graph.lcd_h, Graph.lcd_w, 12, 1, 2,
				6, 2, 4, 220, -1, 30);
	}

	public void ForceStateByKind(int _kind, int _state)
	{
		for(int i=0;i<particleCount;i++)
		{
			if(particles[i].kind == _kind){
				if(particles[i].runState != _state){
					particles[i].ChangeRunState(_state);
				}
			}
		}
	}
	
	public void Update()
	{
		for(int i=0;i<particleCount;i++)
		{
			boolean end = false;
			particles[i].tick++;
			particles[i].runState_tick++;
			// Run state 1 ends once runState_tick passes 5, state 0 ends once it passes
			// maintain_tick, and state 2 ends after 5 more ticks with removal; the checks are not
			// chained with else, so a change from 1 to 0 is tested against state 0 in the same
			// pass.
			if(particles[i].runState==1 && particles[i].runState_tick > 5)
			{
				particles[i].ChangeRunState(0);	
			}
			if(particles[i].runState==0)
			{
				if(particles[i].runState_tick > particles[i].maintain_tick)
				{
					particles[i].ChangeRunState(2);	
				}
			}
			else if(particles[i].runState==2)
			{
				if(particles[i].runState_tick > 5)
				{
					end = true;
				}
			}
			if(end)
			{
				// The last active effect is copied into this slot, and i-- makes the loop update
				// that moved effect in this same pass.
				particles[i].Copy(particles[--particleCount]);
				i--;
			}
		}
	}

	public void Paint()
	{
		for(int i=0;i<particleCount;i++)
		{
			particles[i].Paint();
		}			
	}	
}// class GeoRectEff

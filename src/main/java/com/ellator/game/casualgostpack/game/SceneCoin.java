/*
 * Simulates up to 300 coin particles in coordinates where y 0 is the ground and negative y is
 * above it; worldY is added only when drawing. The generator methods scatter coins with random
 * positions and velocities. Update applies gravity, bouncing and damping, and then either fades a
 * coin out or hands it to Applet.moveApplyEffect to fly to the coin gauge before removing it.
 * Paint draws each coin rotated, using a pixel op chosen by type. A removal copies the last active
 * particle into the freed slot.
 */
package com.ellator.game.casualgostpack.game;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;

public class SceneCoin
{
	public static final int COIN_TYPE_HIT = 			0;
	public static final int COIN_TYPE_HORZ = 			1;
	public static final int COIN_TYPE_DISAPPEAR = 		2;
	
	public static final int PARTICLE_MAXNUM = 300;
	
	/**
	 * ax and ay are the velocity per tick, count is the number of ticks since Set, bounce counts
	 * ground contacts, maxHeight holds the y after the latest upward step, and a negative state
	 * marks a fading coin.
	 */
	public class SceneCoin_Part{
		public int x, y;
		public int ax, ay;
		public int param, param2;
		public int count;
		public int state;
		public int type;
		public int rotate;
		public int bounce;
		public int maxHeight;
		
		public void Set(int _x, int _y, int _ax, int _ay, int _param, int _param2, int _type)
		{
			x = _x; y = _y;
			ax = _ax; ay = _ay;
			param = _param; param2 = _param2;
			type = _type;
			count = 0;
			state = 0;
			bounce = 0;
			maxHeight = y;
			// The start angle is random and always a multiple of 10 degrees.
			rotate = ClbUtil.Rand_2(0, 36) * 10;
		}
		
		/**
		 * Used for swap-removal; it copies every field so the moved coin continues exactly where
		 * it was.
		 */
		public void copy(SceneCoin_Part obj)
		{
			x = obj.x; y = obj.y;
			ax = obj.ax; ay = obj.ay;
			param = obj.param; param2 = obj.param2;
			type = obj.type;
			count = obj.count;
			state = obj.state;
			bounce = obj.bounce;
			rotate = obj.rotate;
			maxHeight = obj.maxHeight;
		}
	}
	
	public SceneCoin_Part particles[];
	public int particleCount;
	
	public int worldY;
	
	public SceneCoin()
	{
		particles = new SceneCoin_Part[PARTICLE_MAXNUM];
		for(int i=0;i<PARTICLE_MAXNUM;i++) particles[i] = new SceneCoin_Part();
		
		particleCount = 0;
	}
	
	public void Init(int _worldY)
	{
		particleCount = 0;	
		worldY = _worldY;
	}
	
	public void CoinGenerateByAttack(int _x, int _y, int _count, int _dir, int _type)
	{
		// Caps one call at 200 coins and stops early once the pool is full.
		if(_count > 200) _count = 200;
		
		for(int i=0;i<_count;i++)
		{
			if(particleCount >= PARTICLE_MAXNUM) break;
			
			int px = ClbUtil.Rand(60) + _x - 30;
			int py = ClbUtil.Rand(80) + _y - 40;
			// Direction 1 throws coins left and any other value throws them right, always at least
			// 10 pixels per tick; the vertical speed starts at 5 minus a random amount, so it is
			// mostly upward.
			int spd_x = (_dir == 1) ? ((-10) - ClbUtil.Rand(50)) : ClbUtil.Rand(50) + 10;
			int spd_y = -ClbUtil.Rand(20) + 5;
			
			particles[particleCount++].Set(px, py, spd_x, spd_y, 0, 0, _type);
		}
	}
	
	public void CoinGenerateByAttack(int _x, int _y, int _count)
	{
		CoinGenerateByAttack(_x, _y, _count, 1, 0); 
	}

	public void CoinDropGenerate(int _x, int _y, int _count)
	{
		CoinDropGenerate(_x, _y, 60, 30, _count);
	}
	
	public void CoinDropGenerate(int _x, int _y, int _width, int _height, int _count)
	{
		for(int i=0;i<_count;i++)
		{
			// Each coin starts within the width-by-height box centred on the point, drifts mostly
			// left and starts moving upward.
			CoinDropGenerate(_x + ClbUtil.Rand(_width) - (_width >> 1), 
							_y + ClbUtil.Rand(_height) - (_height >> 1),
							ClbUtil.Rand(20) - 15, -ClbUtil.Rand(40),
							0, 0);
		}
	}
	
	public void CoinDropGenerate(int _x, int _y, int _ax, int _ay, int _param, int _param2)
	{
		// Stops one slot short of PARTICLE_MAXNUM, which matches CheckMakeCoin also leaving one
		// slot free.
		if(particleCount >= PARTICLE_MAXNUM-1) return;
		
		particles[particleCount++].Set(_x, _y, _ax, _ay, _param, _param2, COIN_TYPE_HORZ);
	}
	
	public void CoinBombGenerate(int _x, int _y, int _count)
	{
		CoinBombGenerate(_x, _y, 40, 20, _count);
	}
	
	public void CoinBombGenerate(int _x, int _y, int _width, int _height, int _count)
	{
		for(int i=0;i<_count;i++)
		{
			CoinBombGenerate(_x + ClbUtil.Rand(_width) - (_width >> 1), 
							_y + ClbUtil.Rand(_height) - (_height >> 1),
							ClbUtil.Rand(20) - 10, -ClbUtil.Rand_2(15, 30),
							0, 0);
		}								
	}
	
	public void CoinBombGenerate(int _x, int _y, int _ax, int _ay, int _param, int _param2)
	{
		if(particleCount >= PARTICLE_MAXNUM-1) return;
		
		particles[particleCount++].Set(_x, _y, _ax, _ay, _param, _param2, COIN_TYPE_HORZ);
	}
	
	public void Update()
	{
		int m_cur_thema = Applet.themaManager.GetCurThema();
		for(int i=0;i<particleCount;i++)
		{
			particles[i].count++;
			
			switch(particles[i].type)
			{
			case COIN_TYPE_HIT :
			case COIN_TYPE_DISAPPEAR :
				
				// When a coin touches the ground after tick 2, its bounce speed is a twelfth of
				// maxHeight: a peak at y -120 gives ay -10, while peaks above -24 (for example
				// -23, giving -1) give 0, and the coin settles.
				if(particles[i].count > 2 && particles[i].y >= 0){
					particles[i].y = 0;
					particles[i].ay = (particles[i].maxHeight /12);
					if(particles[i].ay > -2) particles[i].ay = 0;
					if(cons.ABS(particles[i].ax) > 5)
						particles[i].ax = particles[i].ax * 8 / 9;
					
					// A resting coin keeps y 0, so bounce then grows every tick. Only the first
					// two contacts play the splatter sound, and only when not playing or when
					// scene visuals and sound are both 1.
					particles[i].bounce++;
					if(particles[i].bounce < 3
							&& (Applet.bPlaying == false || (GameMain.gameGostop.sceneVisual==1 && GameMain.gameGostop.sceneSound==1)))
					{
						Applet.MakeCoinSplatterSnd();
		    		}	
				}
				
				// Once bounce passes 3, a coin on the ground ends with a chance of bounce*20 in
				// 300 per tick, for example 80/300 at bounce 4, reaching 300 at bounce 15.
				// Disappear coins then start a fade, while hit coins fly to the gauge with an icon
				// chosen by the theme.
				if(particles[i].bounce > 0 && particles[i].state >= 0 && particles[i].bounce > 3 && particles[i].y > -2 && ClbUtil.Rand(300) < (particles[i].bounce * 20))
				{
					if(particles[i].type == COIN_TYPE_DISAPPEAR)
					{
						particles[i].state = -1;
						// Setting count to 5, together with the removal test count > 10, gives six
						// ticks of fade, which Paint draws with alpha (10-count)*50.
						particles[i].count = 5;
					}
					else
					{
						// coin icon depends on the current theme
						int coin_icon	= 7;
				    	if(m_cur_thema == ThemaManager.THEMA_DET) coin_icon = 5;
				    	else if(m_cur_thema == ThemaManager.THEMA_STAR) coin_icon = 6;
				    	else if(m_cur_thema == ThemaManager.THEMA_SP) coin_icon = 8;
				    	else coin_icon = 7;
				    	
						Applet.moveApplyEffect.AddMoveApplyEffect(particles[i].x, particles[i].y + worldY,
								GameMain.GetCoinGageX(), GameMain.GetCoinGageY(), coin_icon, 1, particles[i].rotate, 0, 0, 0);
						// i-- makes the loop process the coin just moved into this slot, which has
						// not been updated yet this tick.
						particles[i].copy(particles[--particleCount]); i--;
						continue;
					}
				}
				
				if(particles[i].state < 0 && particles[i].count > 10)
				{
					particles[i].copy(particles[--particleCount]); i--;
					continue;
				}
				else if(particles[i].count > 3)
				{
					// maxHeight records y after every upward step, so at landing it holds the
					// highest point of the last arc.
					if(particles[i].y + particles[i].ay < particles[i].y)
					{
						particles[i].maxHeight = particles[i].y + particles[i].ay;
					}
					
					particles[i].x += particles[i].ax;
					particles[i].y += particles[i].ay;

					if(particles[i].count < 10){
						if(cons.ABS(particles[i].ax) > 5)
							particles[i].ax = particles[i].ax * 8/9;
					}
					
					// Walls 20 pixels inside each screen edge reflect ax at 4/5 of its speed.
					if(particles[i].x <= 20 && particles[i].ax < 0){
						particles[i].x = 20;
						particles[i].ax = -particles[i].ax * 4/5;
					} else if(particles[i].x >= Graph.lcd_w-20 && particles[i].ax > 0){
						particles[i].x = Graph.lcd_w-20;
						particles[i].ax = -particles[i].ax * 4/5;
					}
					
					// Gravity of 3 per tick, capped at 20, applies while the coin is airborne or
					// still moving vertically; a coin resting at y 0 with ay 0 gets none.
					if(particles[i].y < 0 || particles[i].ay != 0)
					{
						particles[i].ay += 3;
						if(particles[i].ay > 20) particles[i].ay = 20;
					}
					
					if(particles[i].y > 0) particles[i].y = 0;
					
					if(particles[i].ax > 0){
						particles[i].rotate = (particles[i].rotate + 5) % 360;
					} else{
						// Adding 359-4 (355) turns the coin back 5 degrees, so the spin follows
						// the sign of ax, and ax 0 spins backward.
						particles[i].rotate = (particles[i].rotate + 359 - 4) % 360;
					}
				}
				else
				{
					// Ticks 1 to 3 ease in by moving a third, then a half, then the whole
					// velocity; count is at least 1 here, so the divisor is 3, 2 or 1.
					particles[i].x += particles[i].ax/(4-particles[i].count);
					particles[i].y += particles[i].ay/(4-particles[i].count);
				}
				
				break;
			case COIN_TYPE_HORZ :
				
				if(particles[i].count > 5 && particles[i].y >= 0){
					particles[i].y = 0;
					// Horizontal coins bounce lower each time: ay is -25, -20, -15, -10 and -5 for
					// bounces 0 to 4, and stays at -5 after that.
					particles[i].ay = (particles[i].bounce * 5) - 25;
					if(particles[i].ay > -5) particles[i].ay = -5;
					particles[i].bounce++;
				}
				
				// After more than 5 bounces, a coin near the ground flies to the gauge with a
				// chance of bounce*10 in 100 per tick, for example 60 at bounce 6.
				if(particles[i].bounce > 0 && particles[i].bounce > 5 && particles[i].y > -2 && ClbUtil.Rand(100) < (particles[i].bounce * 10))
				{
			    	int coin_icon	= 7;
			    	if(m_cur_thema == ThemaManager.THEMA_DET) coin_icon = 5;
			    	else if(m_cur_thema == ThemaManager.THEMA_STAR) coin_icon = 6;
			    	else if(m_cur_thema == ThemaManager.THEMA_SP) coin_icon = 8;
			    	else coin_icon = 7;
			    	
					Applet.moveApplyEffect.AddMoveApplyEffect(particles[i].x, particles[i].y + worldY,
							GameMain.GetCoinGageX(), GameMain.GetCoinGageY(), coin_icon, 1, particles[i].rotate, 0, 0, 0);
					particles[i].copy(particles[--particleCount]); i--;
					continue;
				}
				else{
					particles[i].x += particles[i].ax;
					particles[i].ay += 4;
					if(particles[i].ay > 20) particles[i].ay = 20;
					particles[i].y += particles[i].ay;

					// y may reach 5, just below the ground, so the y >= 0 landing test fires on
					// the next tick.
					if(particles[i].y > 5) particles[i].y = 5;
					
					if(particles[i].ax > 0){
						particles[i].rotate = (particles[i].rotate + 5) % 360;
					} else{
						particles[i].rotate = (particles[i].rotate + 359 - 4) % 360;
					}
				}
				
				break;
			
			}//switch
		}
	}
	
	public void Paint()
	{
		for(int i=0;i<particleCount;i++)
		{
			// The op is reset for each coin so that one coin's op does not carry over to the next.
			Applet.gPixelOp.kind = 0;
			if(particles[i].state < 0)
			{
				// Fading coins use op kind 1 with an alpha that falls by 50 per tick from 250 at
				// count 5.
				PixelOp.set(Applet.gPixelOp, 1, (10-particles[i].count)*50, 0xFF000000);
			}
			else if(particles[i].type != COIN_TYPE_HORZ && particles[i].count < 5)
			{
				// Non-horizontal coins get a full op-4 tint for ticks 1 to 4, then fade by 25 per
				// tick from 250 at count 5 to 25 at count 14; horizontal coins are drawn without
				// an op.
				PixelOp.set(Applet.gPixelOp, 4, Graph.ALPHA_MAX, 0xFFFFFF00);
			}
			else if(particles[i].type != COIN_TYPE_HORZ && particles[i].count < 15)
			{
				PixelOp.set(Applet.gPixelOp, 4, (15 - particles[i].count)*25, 0xFFFFFF00);
			}
			
			Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y + worldY, 
									0, 0, 0, 1, 1, particles[i].rotate, 0, 0, 
									Applet.gPixelOp);
			
		}
	}
	
	public int CheckMakeCoin(int _count)
	{
		// Returns how many coins a caller may add: -1 when the pool is full, the request if it
		// fits, and otherwise one less than the free slots. With 280 in use, a request of 10
		// returns 10 and a request of 25 returns 19.
		if(particleCount >= PARTICLE_MAXNUM) return -1;
		
		int freeCount = PARTICLE_MAXNUM - particleCount;
		if(_count < freeCount) 	return _count;
		else 					return freeCount-1;
	}
	
	public void CoinGenerate(int _count)
	{
		CoinGenerateRange(Graph.lcd_w, -30, _count);
	}

	public void CoinGenerate(int _x, int _y, int _count)
	{
		for(int i=0;i<_count;i++)
		{
			// Every coin starts at the exact point and moves left and up.
			CoinBombGenerate(_x, _y, -ClbUtil.Rand_2(10,15), -ClbUtil.Rand_2(5,30), 0, 0);
		}		
	}
	
	public void CoinGenerateRange(int _count)
	{
		// Coins enter just above the ground at the right screen edge, the same as
		// CoinGenerate(int).
		CoinGenerateRange(Graph.lcd_w, -30, _count);
	}
	
	public void CoinGenerateRange(int _x, int _y, int _count)
	{
		for(int i=0;i<_count;i++)
		{
			// Start points are scattered within about 20 pixels, and every coin is thrown left and
			// up.
			CoinBombGenerate(_x + ClbUtil.Rand(40) - 20, 
							  _y + ClbUtil.Rand(40) - 20, 
							  -ClbUtil.Rand_2(10,15), -ClbUtil.Rand_2(5,30),
							  0, 0);
		}
	}
}

/*
 * Runs a pool of up to 200 coin particles that spawn, arc and bounce on a ground line at y 0, then
 * are either handed to Applet.moveApplyEffect to fly to the money gauge or faded out. Generator
 * methods fill the next free slot at particleCount, Update advances the motion one frame, and
 * Paint draws the live slots. Update removes a finished coin by copying the last live coin into
 * its slot. Coordinates are relative to the ground, with negative y above it. worldY, set by Init,
 * is added only when drawing or handing off.
 */
package com.ellator.game.casualgostpack.game;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;

public class SceneMoney{
	/**
	 * Slots are allocated once in the constructor and reused; only indices below particleCount are
	 * live.
	 */
	public SceneCoin_Part[] particles=new SceneCoin_Part[200];
	public int particleCount;
	public int worldY;
	public class SceneCoin_Part{
		public int rotate;
		public int maxHeight;
		/**
		 * Resets every per-flight field so a reused slot carries nothing over; maxHeight starts at
		 * the spawn y and rotate is a random multiple of 10 degrees.
		 */
		public void Set(int x,int y,int ax,int ay,int v,int param,int param2,int type)
		{
			this.x=x;this.y=y;this.ax=ax;this.ay=ay;this.value=v;
			this.param=param;this.param2=param2;
			this.type=type;
			count=0;
			state=0;
			bounce=0;
			maxHeight=y;
			rotate=ClbUtil.Rand_2(0,36)*10;
		}
		/**
		 * Used by swap-removal; copying every field lets the moved coin continue exactly where it
		 * was.
		 */
		public void copy(SceneCoin_Part p)
		{
			this.x=p.x;
			this.y=p.y;
			this.ax=p.ax;
			this.ay=p.ay;
			this.value=p.value;
			this.param=p.param;
			this.param2=p.param2;
			this.type=p.type;
			this.count=p.count;
			this.state=p.state;
			this.bounce=p.bounce;
			this.rotate=p.rotate;
			this.maxHeight=p.maxHeight;
		}
		/**
		 * ax and ay are per-frame velocity, count is frames since spawn, state -1 marks a fading
		 * coin, and bounce counts ground hits.
		 */
		public int x,y,ax,ay,value,param,param2,type,count,state,bounce;
	};
	public static final int COIN_TYPE_HIT=0;
	public static final int COIN_TYPE_HORZ=1;
	public static final int COIN_TYPE_DISAPPEAR=2;
	public static final int PARTICLE_MAXNUM=200;
	public SceneMoney()
	{
		for(int i=0;i<PARTICLE_MAXNUM;i++)
		{
			particles[i]=new SceneCoin_Part();
		}
		particleCount=0;
	}
	public void Init(int vy)
	{
		particleCount=0;
		worldY=vy;
	}

	public void CoinGenerateByAttack(int x,int y,int m,int coin)
	{
		CoinGenerateByAttack(x,y,m,coin,0,0);
	}
	/**
	 * dir 0 to 3 picks the launch velocity; any other dir skips that iteration and makes no coin.
	 * This loop may fill all 200 slots, and it stops early when the pool is full.
	 */
	public void CoinGenerateByAttack(int x,int y,int m,int coin,int dir,int type)
	{
		for(int i=0;i<m&&particleCount<PARTICLE_MAXNUM;i++)//更新
		{
			int cx,cy;
			switch(dir)
			{
			case 1://left
				cx=-10-ClbUtil.Rand(50);
				cy=-(ClbUtil.Rand(20))+5;
				break;
			case 3://right
				cx=10+(ClbUtil.Rand(50));
				cy=-(ClbUtil.Rand(20))+5;
				break;
			case 2://down
				cx=-20+(ClbUtil.Rand(40));
				cy=(ClbUtil.Rand_2(5,15));
				break;
			case 0://up
				cx=-20+(ClbUtil.Rand(40));
				cy=-(ClbUtil.Rand_2(20,40));
				break;
			default:
					continue;
			}
			particles[particleCount++].Set(x,y,cx,cy,coin,0,0,type);
		}
	}
	public void CoinDropGenerate(int x,int y,int n)
	{
		CoinDropGenerate(x,y,60,30,n);
	}
	public void CoinDropGenerate(int x,int y,int w,int h,int n)
	{
		for(int i=0;i<n;i++)
		{
			// Subtracting half of w centres the spread on x; ax from Rand(20)-15 leans leftward.
			int cx=ClbUtil.Rand(w)+x-(w>>1);
			int cy=ClbUtil.Rand(h)+y-(h>>1);
			int ax=ClbUtil.Rand(20)-15;
			int ay=-ClbUtil.Rand(40);
			CoinDropGenerate(cx,cy,ax,ay,0,0);
		}
	}
	public void CoinDropGenerate(int x,int y,int ax,int ay,int param,int param2)
	{
		// Stops at 199 live coins, so one slot always stays free; extra requests are dropped
		// without notice.
		if(particleCount>=PARTICLE_MAXNUM-1)
		{
			return ;	//粒子已满
		}
		particles[particleCount++].Set(x,y,ax,ay,1,param,param2,COIN_TYPE_HORZ);
	}
	public void CoinBombGenerate(int x,int y,int n)
	{
		CoinBombGenerate(x,y,40,20,n);
	}
	public void CoinBombGenerate(int x,int y,int w,int h,int n)
	{
		for(int i=0;i<n;i++)
		{
			int cx=ClbUtil.Rand(w)+x-(w>>1);
			int cy=ClbUtil.Rand(h)+y-(h>>1);
			int ax=ClbUtil.Rand(20)-10;
			int ay=-ClbUtil.Rand_2(15,30);
			CoinBombGenerate(cx,cy,ax,ay,0,0);
		}
	}
	/**
	 * Same body as the six-argument CoinDropGenerate; the overloads differ only in the spread and
	 * velocity ranges their callers pick.
	 */
	public void CoinBombGenerate(int x,int y,int ax,int ay,int param,int param2)
	{
		if(particleCount>=PARTICLE_MAXNUM-1)
		{
			return ;	//粒子已满
		}
		particles[particleCount++].Set(x,y,ax,ay,1,param,param2,COIN_TYPE_HORZ);
	}
	
	public void Update()
	{
		for(int i=0;i<particleCount;i++)//更新
		{
			particles[i].count++;
			if(particles[i].type==COIN_TYPE_HIT||particles[i].type==COIN_TYPE_DISAPPEAR)
			{
				// Ground hit, checked only after the second frame.
				if(particles[i].y>=0&&particles[i].count>2)//反弹
				{
					particles[i].y=0;
					// maxHeight is the top of the latest arc and is negative, so ay points up;
					// harder bounces are damped more. Example: -900 gives -90, then -36; -350
					// gives -35, then -28; -250 gives -25, unchanged.
					particles[i].ay=particles[i].maxHeight/10;//反弹力随越高而变小
					if(cons.ABS(particles[i].ay)>80)
					{
						particles[i].ay=(particles[i].ay*4/10); 
					}else
					if(cons.ABS(particles[i].ay)>70)
					{
						particles[i].ay=(particles[i].ay*4/9); 
					}else
					if(cons.ABS(particles[i].ay)>60)
					{
						particles[i].ay=(particles[i].ay*4/8); 
					}else
					if(cons.ABS(particles[i].ay)>50)
					{
						particles[i].ay=(particles[i].ay*4/7); 
					}else
					if(cons.ABS(particles[i].ay)>40)
					{
						particles[i].ay=(particles[i].ay*4/6); 
					}else
					if(cons.ABS(particles[i].ay)>30)
					{
						particles[i].ay=(particles[i].ay*4/5); 
					}
					// A bounce of -1 or 0 becomes 0, and the coin comes to rest.
					if(particles[i].ay>-2)particles[i].ay=0;
					if(cons.ABS(particles[i].ax)>5)
					{
						particles[i].ax=(particles[i].ax*8/9);
					}
					particles[i].bounce++;
					// The splatter sound plays only for the first two bounces.
					if(particles[i].bounce<3)
						Applet.MakeCoinSplatterSnd();
				}

				// Pickup needs more than three bounces, a coin near the ground, and no fade yet;
				// the chance rises with bounce (under 80 of 300 at bounce 4, 100 at bounce 5).
				if(particles[i].bounce>0&&particles[i].state>=0&&particles[i].bounce>3&&particles[i].y>-2&&ClbUtil.Rand(300)<particles[i].bounce*20)//弹了一定层次，开始飞行
				{
					if(particles[i].type==COIN_TYPE_HIT)
					{
					// These offsets match the draw offsets in Paint, so the flying effect starts
					// where the chip was drawn.
					int offsety=0;
					switch(particles[i].value)
					{
					case 5:
						offsety=-1;
						break;
					case 10:
						offsety=-3;
						break;
					case 50:
						offsety=-5;
						break;
					case 100:
						offsety=-7;
						break;
					case 500:
						offsety=-9;
						break;
					case 1000:
					case 5000:
					case 10000:
					case 50000:
					case 100000:
					case 500000:
						offsety=-11;
						break;
					case 1000000:
					case 5000000:
					case 10000000:
					case 50000000:
					case 100000000:
					case 500000000:
						offsety=-13;
						break;
					default:
						break;
					}
					// The amount passed on is value, raised to at least 1.
					Applet.moveApplyEffect.AddMoveApplyEffect(
							particles[i].x,
							particles[i].y+offsety+worldY,
							GameMain.GetMoneyGageX(),
							GameMain.GetMoneyGageY(),
							4,(particles[i].value<1?1:particles[i].value),particles[i].rotate,0,0,0);
					// Swap-removal: the last live coin moves into slot i, and i-- makes it update
					// in this same frame.
					particles[i].copy(particles[--particleCount]);
					i--;
					continue;
					}
					else
					{
						// DISAPPEAR coins fade instead; count 5 makes Paint's alpha (10-count)*50
						// start at 250, and the coin is removed once count passes 10.
						particles[i].state=-1;
						particles[i].count=5;
					}
				}
				if(particles[i].state<0&&particles[i].count>10)
				{
					particles[i].copy(particles[--particleCount]);
					i--;
					continue;

				}else if(particles[i].count>3)
				{
					// Records y only while rising (ay below 0), so maxHeight holds the top of the
					// latest arc.
					if(particles[i].y+particles[i].ay<particles[i].y)
						particles[i].maxHeight=particles[i].y+particles[i].ay;//记录最高点
					particles[i].x+=particles[i].ax;
					particles[i].y+=particles[i].ay;
					// Side walls sit 20 pixels in from each edge; a coin reflects off them and
					// loses a fifth of its speed.
					if(particles[i].x<=20&&particles[i].ax<0)
					{
						particles[i].x=20;
						particles[i].ax=(-particles[i].ax*4/5);
					}
					else if(particles[i].x>=Graph.lcd_w-20&&particles[i].ax>0)
					{
						particles[i].x=Graph.lcd_w-20;
						particles[i].ax=(-particles[i].ax*4/5);
					}
					// Gravity of 3 applies while airborne or still moving; a coin at rest on y 0
					// with ay 0 stays put.
					if(particles[i].y<0||particles[i].ay!=0)particles[i].ay+=3;	
					if(particles[i].ay>30)particles[i].ay=30;
					if(particles[i].y>0)particles[i].y=0;
					if(particles[i].ax>0)particles[i].rotate=(particles[i].rotate+5)%360;
					else particles[i].rotate=(particles[i].rotate+355)%360;
				}
				else
				{
					// In frames 1 to 3 the divisors are 3, 2 and 1, and no gravity applies. For ax
					// -30 the steps are -10, -15 and -30, for -55 in total. The divisor never
					// reaches 0 because count is at most 3 here.
					particles[i].x+=particles[i].ax/(4-particles[i].count);
					particles[i].y+=particles[i].ay/(4-particles[i].count);
					continue;
				}
			}
			else if(particles[i].type==COIN_TYPE_HORZ)
			{
				// HORZ coins cannot bounce until after frame 5.
				if(particles[i].y>=0&&particles[i].count>5)//反弹
				{
					particles[i].y=0;
					// Bounces 0 to 4 give -25, -20, -15, -10 and -5, and the value then stays at
					// -5.
					particles[i].ay=-25+particles[i].bounce*5;//反弹力随反弹次数变小
					if(particles[i].ay>-5)particles[i].ay=-5;
					particles[i].bounce++;
				}
				// After more than five bounces the pickup chance is bounce*10 out of 100.
				if((particles[i].bounce>0&&particles[i].bounce>5&&particles[i].y>-2&&ClbUtil.Rand(100)<particles[i].bounce*10)//反弹到一定次数，开始飞行
					)
				{
					int offsety=0;
					switch(particles[i].value)
					{
					case 5:
						offsety=-1;
						break;
					case 10:
						offsety=-3;
						break;
					case 50:
						offsety=-5;
						break;
					case 100:
						offsety=-7;
						break;
					case 500:
						offsety=-9;
						break;
					case 1000:
					case 5000:
					case 10000:
					case 50000:
					case 100000:
					case 500000:
						offsety=-11;
						break;
					case 1000000:
					case 5000000:
					case 10000000:
					case 50000000:
					case 100000000:
					case 500000000:
						offsety=-13;
						break;
					default:
						break;
					}
					// HORZ coins always pass an amount of 1.
					Applet.moveApplyEffect.AddMoveApplyEffect(
							particles[i].x,
							particles[i].y+offsety+worldY,
							GameMain.GetMoneyGageX(),
							GameMain.GetMoneyGageY(),
							4,1,particles[i].rotate,0,0,0);
					particles[i].copy(particles[--particleCount]);
					i--;
					continue;
				}else
				{
					particles[i].x+=particles[i].ax;
					particles[i].ay+=4;
					if(particles[i].ay>20)particles[i].ay=20;
					particles[i].y+=particles[i].ay;
					// y may sink up to 5 below ground, so the next frame's y>=0 check catches the
					// landing.
					if(particles[i].y>5)particles[i].y=5;
					if(particles[i].ax>0)particles[i].rotate=(particles[i].rotate+5)%360;
					else particles[i].rotate=(particles[i].rotate+355)%360;
				}
			}
		}
		
	}
	public void Paint()
	{
		for(int i=0;i<particleCount;i++)
		{		
			// kind is reset for each coin so one coin's blend settings don't carry over to the
			// next.
			Applet.gPixelOp.kind=0;
			if(particles[i].state<0)
			{
				// Fading coins use alpha (10-count)*50, which falls as count rises toward removal.
				PixelOp.set(Applet.gPixelOp,1,(10-particles[i].count)*50,-16777216L);
			}
			else if(particles[i].type!=COIN_TYPE_HORZ&&particles[i].count<5)
			{
				// HIT and DISAPPEAR coins use mode 4 at full strength before frame 5, then
				// (15-count)*25, for example 250 at count 5 and 25 at count 14.
				PixelOp.set(Applet.gPixelOp,4,Graph.ALPHA_MAX,-256L);
			}
			else if(particles[i].type!=COIN_TYPE_HORZ&&particles[i].count<15)
			{
				PixelOp.set(Applet.gPixelOp,4,(15-particles[i].count)*25,-256L);
			}
			// Value selects frames 1 to 17 and lifts the chip by an offset that grows with the
			// tier; any other value uses frame 0 with no offset.
			switch(particles[i].value)
			{
			case 5:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY-1,0,1,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			case 10:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY-3,0,2,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			case 50:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY-5,0,3,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			case 100:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY-7,0,4,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			case 500:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY-9,0,5,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			case 1000:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY-11,0,6,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			case 5000:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY-11,0,7,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			case 10000:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY-11,0,8,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			case 50000:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY-11,0,9,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			case 100000:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY-11,0,10,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			case 500000:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY-11,0,11,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			case 1000000:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY-13,0,12,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			case 5000000:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY-13,0,13,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			case 10000000:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY-13,0,14,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			case 50000000:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY-13,0,15,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			case 100000000:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY-13,0,16,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			case 500000000:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY-13,0,17,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			default:
				Graph.DrawImageRotate(Applet.imgSceneMoneyChip,particles[i].x,particles[i].y+worldY,0,0,0,1,1,particles[i].rotate,0,0,Applet.gPixelOp);
				break;
			}
		}			
	}
	/**
	 * Counts against the pool size. Example: 150 live and n=100 returns 49; 150 live and
	 * n=40 returns 40.
	 */
	public int CheckMakeCoin(int n)
	{
		// A full pool returns -1.
		if(particleCount>=PARTICLE_MAXNUM)
		{
			return -1;
		}
		if(n<PARTICLE_MAXNUM-particleCount)
		{
			return n;
		}
		else
		{
			// When n does not fit, one slot is held back, the same limit the generators keep.
			return PARTICLE_MAXNUM-particleCount-1;
		}
	}
	public void CoinGenerate(int n)
	{
		// Same as CoinGenerateRange(n): spawns at the right screen edge, 30 above ground.
		CoinGenerateRange(Graph.lcd_w,-30,n);
	}
	public void CoinGenerate(int x,int y,int n)
	{
		for(int i=0;i<n;i++)
		{
			// No positional jitter; each coin gets a leftward ax and an upward ay from negated
			// Rand_2 values.
			CoinBombGenerate(x,y,-ClbUtil.Rand_2(10,15),-ClbUtil.Rand_2(5,30),0,0);
		}
	}
	public void CoinGenerateRange(int n)
	{
		CoinGenerateRange(Graph.lcd_w,-30,n);
	}
	public void CoinGenerateRange(int x,int y,int n)
	{
		for(int i=0;i<n;i++)
		{
			// Each coin is jittered by Rand(40)-20 on both axes around (x, y).
			CoinBombGenerate(x+(ClbUtil.Rand(40)-20),y+ClbUtil.Rand(40)-20,-ClbUtil.Rand_2(10,15),-ClbUtil.Rand_2(5,30),0,0);
		}
	}
}

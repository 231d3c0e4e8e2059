/*
 * Moves one drop per Update call. Set places it in the ready state with a lifetime drawn from
 * ClbUtil.Rand_2(20, 100); Update returns 1 when the drop should be removed; Copy duplicates
 * another drop's fields.
 */
package com.ellator.game.casualgostpack.game;

import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.stVector2;

public class WaterDrop
{
	public static final int STATE_READY = 0;
	public static final int STATE_NORMAL = 1;
	public static final int STATE_DISAPPEAR = 2;

	public int state, tick ;
	public int x, y;
	public int count;
	public byte layer;
	public int speed;
	public stVector2 vec;
	
	public WaterDrop() 
	{
		vec = new stVector2();
	}
	
	/**
	 * Velocity points straight down at the given speed.
	 */
	public void Set(int _x, int _y, int _layer, int _speed)
	{
		Set(_x, _y, _layer, _speed, 0, _speed);
	}	
	
	public void Set(int _x, int _y, int _layer, int _speed, int vecX, int vecY)
	{
		x = _x; y = _y;
		layer = (byte) _layer;
		speed = _speed;
		count = ClbUtil.Rand_2(20, 100);
		vec.x = vecX;
		vec.y = vecY;		
		ChangeState(STATE_READY);
	}
	
	public void ChangeState(int _state)
	{
		state = _state;
		tick = 0;
	}
	
	/**
	 * In the ready state, ticks 6 to 10 add vec.y/(22 - 2·tick), e.g. /10 at tick 6 and /2 at tick
	 * 10.
	 */
	public int Update()
	{
		tick++;
		count--;
		
		if (state == STATE_READY)
		{
			if (tick > 10)
				ChangeState(STATE_NORMAL);
			else if (tick > 5)
				y += vec.y / (22 - (tick << 1));
		}
		else
		{
			x += vec.x;
			y += vec.y;	
			
			// Above speed, the drop adds extra unfixed movement and the excess decays; below speed
			// minus 65536, vec.y eases by 14/15.
			if (vec.y > speed)
			{
				y += cons.UNFIX(vec.y);	
				if (vec.y > 65536)
					vec.y = vec.y * 2 / 3;
				else
					vec.y -= 65536;
			}
			else if (vec.y < speed - 65536)
			{
				vec.y = vec.y * 14 / 15;
			}
			
			if (state == STATE_NORMAL)
			{
				if (count <= 0)
					ChangeState(STATE_DISAPPEAR);
				
				if (y < 90)
					return 1;
			}
			else if (tick > 5)
				return 1;				
		}
		return 0;
	}
		
	public void Copy(WaterDrop obj)
	{
		state = obj.state;
		tick = obj.tick;
		x = obj.x;
		y = obj.y;
		count = obj.count;
		layer = obj.layer;
		speed = obj.speed;
		
		vec.copy(obj.vec);
	}
}

package com.ellator.game.casualgostpack.game.gostop;

/**
 * One card pile on the board: up to 8 cards stacked from slot 0, the first 100 ends the pile.
 */
public class BACKCARD
{
	public BACKCARD_PART backCard[];
	
	public int x, y;		//pile position.
	public int back_index;	//index of this pile in Game_Gostop.m_BCard.
	
	public BACKCARD()
	{
		backCard = new BACKCARD_PART[8];
		for(int i=0;i<8;++i)
			backCard[i] = new BACKCARD_PART();
		init();
	}
	
	//empty the pile.
	public void init()
	{
		for(int i=0;i<8;++i)
		{
			backCard[i].Reset();
			backCard[i].card = 100;
			backCard[i].scale = 100;
		}
	}
	
	//pile position moved by the average offset of its cards. An empty pile gives x.
	public int GetAveragePosX()
	{
		int sum = 0;
		int cnt;
		for(cnt=0;cnt<8;++cnt)
		{
			if(backCard[cnt].card == 100) break;
			sum += backCard[cnt].off_x;
		}
		if(cnt == 0) return x;
		return x + sum/cnt;
	}
	
	public int GetAveragePosY()
	{
		int sum = 0;
		int cnt;
		for(cnt=0;cnt<8;++cnt)
		{
			if(backCard[cnt].card == 100) break;
			sum += backCard[cnt].off_y;
		}
		if(cnt == 0) return y;
		return y + sum/cnt;
	}
}

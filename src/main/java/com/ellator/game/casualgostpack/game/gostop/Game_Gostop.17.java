package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class Game_Gostop implements GameInterface{
	public int keyStore;
	public long m_DefMoney;
	public int m_pro_tick;
	public int m_step;
	public GamePlayer[] m_Player = new GamePlayer[2];
	public myImage[] imgTemp_play = new myImage[25];

	public void PaintSelectFirst(int x,int y) {
		// Reset every frame so a value set in an earlier step does not carry over.
		Applet.gPixelOp.kind=0;
		
		if (m_step==0)
			x += Applet.PopupMoveTick(75,15,m_pro_tick,1);
		else if (m_step==2)
			PixelOp.set(Applet.gPixelOp,1,(10-m_pro_tick)*25,0xff000000);
			
		
		int tx = x - 10;
			int tx1 = x + 10;
		
		Applet.DrawCommonPopup(x,y,600,500,1,1,1,-1,-1,1,
			imgTemp_play[1],null);										//팝업창 영역
		Applet.DrawOutlineString(x,y+180,1,1,-1,0xff000000,"점당머니:"+ Applet.ConvertMoneyString(m_DefMoney,1),2,4);

		Graph.DrawImage(imgTemp_play[0],tx, y + 5, 0, 0, 0, 2, 1, 0, Applet.gPixelOp);
		Graph.DrawImage(imgTemp_play[0],  tx1 , y+5 , 0, 1, 0, 0, 1, 0, Applet.gPixelOp);
		
		int tx2 = tx-70;
		int tx3 = tx1+70;
		if (m_step==0)			
		{
			// The sheet holds 8 cells of 96x144 per row, so index 10 maps to source x 192, y 144.
			Graph.DrawImagePart(Applet.imgBoardCard, tx2 , y , 96, 144, (cardImgIdx[53]%8)*96, (cardImgIdx[53]/8)*144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);		
			Graph.DrawImagePart(Applet.imgBoardCard, tx3 , y , 96, 144, (cardImgIdx[53]%8)*96, (cardImgIdx[53]/8)*144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);		
		}
		else if (m_step==1)
		{
			if (m_pro_tick<5)
			{
				// Width runs 100, 80, 60, 40, 20 over ticks 0 to 4, so both cards narrow before
				// their faces replace them.
				Graph.DrawImageScalePart(Applet.imgBoardCard,tx2,y,96,144,(cardImgIdx[53]%8)*96,(cardImgIdx[53]/8)*144,0,0,0,100-20*m_pro_tick,100,1,1,0,0, Applet.gPixelOp);
				Graph.DrawImageScalePart(Applet.imgBoardCard,tx3,y,96,144,(cardImgIdx[53]%8)*96,(cardImgIdx[53]/8)*144,0,0,0,100-20*m_pro_tick,100,1,1,0,0, Applet.gPixelOp);
			}
			else if(m_pro_tick<10)
			{				
				// Width grows 0, 20, ... 80 over ticks 5 to 9; from tick 10 the cards draw
				// unscaled.
				Graph.DrawImageScalePart(Applet.imgBoardCard,tx2,y,96,144,(cardImgIdx[m_Player[0].m_ChoCard[0]]%8)*96,(cardImgIdx[m_Player[0].m_ChoCard[0]]/8)*144,0,0,0,20*(m_pro_tick-5),100,1,1,0,0, Applet.gPixelOp);
				Graph.DrawImageScalePart(Applet.imgBoardCard,tx3,y,96,144,(cardImgIdx[m_Player[0].m_ChoCard[1]]%8)*96,(cardImgIdx[m_Player[0].m_ChoCard[1]]/8)*144,0,0,0,20*(m_pro_tick-5),100,1,1,0,0, Applet.gPixelOp);				
			}
			else
			{
				Graph.DrawImagePart(Applet.imgBoardCard, tx2 , y , 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[0]]%8)*96, (cardImgIdx[m_Player[0].m_ChoCard[0]]/8)*144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);		
				Graph.DrawImagePart(Applet.imgBoardCard, tx3, y , 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[1]]%8)*96, (cardImgIdx[m_Player[0].m_ChoCard[1]]/8)*144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);		
			}
			if (m_pro_tick>10)
			{
				Applet.gPixelOp_2.kind=0;
				// From tick 20 on nothing is set, leaving kind 0 from the reset above.
				if (m_pro_tick<20)
					PixelOp.set(Applet.gPixelOp_2,1,(m_pro_tick-10)*25,0xff000000);
				// Equal card values keep tt at 1, selecting imgTemp_play[3].
				int tt = 1;
				// key 14 / 15: the guess on which of the two cards is higher
				if ((keyStore==14 && CardValue[m_Player[0].m_ChoCard[0]] > CardValue[m_Player[0].m_ChoCard[1]]) 
					|| (keyStore==15 && CardValue[m_Player[0].m_ChoCard[0]] < CardValue[m_Player[0].m_ChoCard[1]]) )							
					tt = 0;
				Graph.DrawImage(imgTemp_play[tt+2],x,y+130,0,0,0,1,1,0, Applet.gPixelOp_2);
			}
		}
		else
		{
			Graph.DrawImagePart(Applet.imgBoardCard, tx2 , y , 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[0]]%8)*96, (cardImgIdx[m_Player[0].m_ChoCard[0]]/8)*144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);		
			Graph.DrawImagePart(Applet.imgBoardCard, tx3, y , 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[1]]%8)*96, (cardImgIdx[m_Player[0].m_ChoCard[1]]/8)*144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);		
		}
	}
}

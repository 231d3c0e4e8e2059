package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class Game_Gostop implements GameInterface{

	public int m_PlayState;
	public int m_CurPlayer;
	public byte m_GameCard[]=new byte[52];
	public int  m_CardCur;
	public int  cardMaxCount=52;
	public int  tick;
	public byte throwCardCount;
	
	public int  m_Mission[]=new int[13];
	
	public int g_BackEqualCard;//바닥에 같은 카드가 있다
	
	public int dumy_x;
	public int dumy_y;
	
	public int uluck_max;
	
	public int straightLose;//연패 수
	
	public int ai_userBakSkipStage;
	public int ai_comKissCnt;
	public int ai_comServiceChangeCnt;
	public int ai_comBeforeTurnCard;
	
	public int missionViewTick;
	
	public int	missionSuccessTick;
	
	public myImage imgCardArrow;
	public myImage imgEff_card_strike;
	public myImage imgIcon_mission;
	public myImage imgMissionBoard;
	public myImage imgNumMission;
	
	private int thema=0;
	
	public int QY[]=new int[30];
	
	public GamePlayer m_Player[]=new GamePlayer[2];//Player 정보
	
	
	public byte throwCardBuf_index[]=new byte[10];//백카드추가시 추가된 카드 정보를 기록
	public byte throwCardBuf_depth[]=new byte[10];
	public byte throwCardBuf_tick []=new byte[10];
	
	public BACKCARD m_BCard[]=new BACKCARD[12];//사용카드 보관(12개)

	/**
	 * aiLevel keeps only the packed form, so read and write it through these methods, which both
	 * use Applet.testValue.
	 */
	public int GetAiLevel(){return ClbUtil.GetUnpackValueCipher(Applet.testValue,aiLevel);};
	private int aiLevel;//AI레벨
	public void SetAiLevel(int val){aiLevel=ClbUtil.PackValueCipher(Applet.testValue, val);};
	
	
	public int GetAiSection(){return ClbUtil.GetUnpackValueCipher(Applet.testValue,aiSection);};
	private int aiSection;//인공지능 분야
	public void SetAiSection(int val){aiSection=ClbUtil.PackValueCipher(Applet.testValue, val);};
	
	public void InitAiData()
	{
		uluck_max					=0;
		ai_userBakSkipStage			=0;
		ai_comKissCnt				=0;
		ai_comServiceChangeCnt		=0;
	}
	
	
	public void InitAiStage()
	{
		// With the replay item active the AI counters are left untouched for this stage.
		if(Applet.itemBox.GetCheckItemReplay()==1)return;
		
		ai_comServiceChangeCnt		=0;
		ai_comBeforeTurnCard		=-1;
		if(ai_userBakSkipStage>0)ai_userBakSkipStage--;
		if(ai_comKissCnt>0)ai_comKissCnt--;
		
		// A losing streak raises uluck_max by four per loss plus a random term from the opponent's
		// go count. For example, 2 losses add 8 before the random part. Otherwise it drops by 5
		// and is held at -5 or above, so 3 becomes -2 and -2 becomes -5.
		if(straightLose>0){uluck_max += straightLose * 4;uluck_max += ClbUtil.Rand_2(m_Player[1].m_GoCnt, m_Player[1].m_GoCnt*3);}//연패가 길어질수록 값이 커진다
		else {
			uluck_max -= 5;
			if(uluck_max<-5)uluck_max=-5;
		}
	}
	
	public void BC_DrawBackObject(int x,int y)//배경카드 전체출력루틴
	{
		BACKCARD bCard[]=m_BCard;
		
		//BACK STACK 그리기
		if(throwCardCount==0)//던진 카드가 없는경우
		{
			int card;
			for(int j=0;j<8;j++)
			{
				for(int i=0;i<12;i++)
				{
					if(bCard[i].backCard[j].card!=100)
					{
						if((card=bCard[i].backCard[j].card)==100)break;//no more card
						
						int xx = bCard[i].x+bCard[i].backCard[j].off_x;
						int yy = bCard[i].y+bCard[i].backCard[j].off_y;	
						
						
						if(bCard[i].backCard[j].angle==0)
						{
							// Each depth shifts a level card left by 30 when backCard[2] is empty
							// and by 10 otherwise, and always up by 10. Depth 1 moves 30 or 10
							// left.
							xx-=(bCard[i].backCard[2].card==100)? (j*30):(j*10);
							yy-=j*10;
						}
						
						
						DrawBoardBackCard(xx,yy,bCard[i].backCard[j],0,0,-1,0,true);
						
						int m=CheckMissionCard(card);
						if(m>0 &&(m&2)!=0)Graph.DrawImage(imgIcon_mission, xx+48, yy-72, 0,0, 0,2, 0, 0, null);
					}
				}
			}
		}
		else
		{
			int card;
			for(int j=0;j<8;j++)
			{
				for(int i=0;i<12;i++)
				{
					if(bCard[i].backCard[j].card!=100)
					{
						if((card=bCard[i].backCard[j].card)==100)break;//no more card
						
						
						// Cards still in the throw buffer are skipped here and drawn afterwards by
						// the loop below, so they end up on top.
						if(CheckInThrowCard(card)==-1)//던진 카드에 card가 존재하지 않는 경우에만 출력
						{
							int xx = bCard[i].x+bCard[i].backCard[j].off_x;
							int yy = bCard[i].y+bCard[i].backCard[j].off_y+y;	
							
							//같은 월의 카드는 깜빡임 효과
							int eff_kind=0;
							if(m_PlayState==15&&card<48)
							{
								// From here card holds a blink level, not a card id: tick%10 of
								// 0..4 gives 0..4, 5..9 gives 5..1, and doubling yields 0..10.
								// Only cards below 48 in the month of g_BackEqualCard (card/4)
								// blink.
								if(g_BackEqualCard/4==card/4){card=(tick%10)>=5?(10-(tick%10)):(tick%10);card<<=1;eff_kind=2;}
							}
							
							
							if(bCard[i].backCard[j].angle==0)
							{
								xx-=(bCard[i].backCard[2].card==100)? (j*30):(j*10);
								yy-=j*10;
								
								DrawBoardBackCard(xx,yy,bCard[i].backCard[j],eff_kind,card,-1,0,true);
								
								int m=CheckMissionCard(card);
								if(m>0 &&(m&2)!=0)Graph.DrawImage(imgIcon_mission, xx+48, yy-72, 0,0, 0,2, 0, 0, null);
							}
							else 
							{
								DrawBoardBackCard(xx,yy,bCard[i].backCard[j],eff_kind,card,0xff0000ff,0,true);
						
							}
						}
					}
				}
			}
				
			for(int i=0;i<throwCardCount;i++)
			{
				// The tick advances once per draw call, which is what times the strike effect
				// below.
				throwCardBuf_tick[i]++;
				byte index=throwCardBuf_index[i];
				byte depth=throwCardBuf_depth[i];
				if((card=bCard[index].backCard[depth].card)!=100)
				{
					int xx = bCard[index].x+bCard[index].backCard[depth].off_x;
					int yy = y+bCard[index].y+bCard[index].backCard[depth].off_y;	
					
					
					//같은 월의 카드는 깜빡임 효과
					int eff_kind=0;
					if(m_PlayState==15&&card<48)
					{
						if(g_BackEqualCard/4==card/4){card=(tick%10)>=5?(10-(tick%10))<<1:(tick%10)<<1;eff_kind=2;}
					}
					
					if(bCard[index].backCard[depth].angle==0)
					{
						xx-=(bCard[index].backCard[2].card==100)? (depth*30):(depth*10);
						yy-=depth*10;
					
						DrawBoardBackCard(xx,yy,bCard[index].backCard[depth],eff_kind,card,-1,0,true);
							
						//타격 효과
						if(throwCardBuf_tick[i]>=1&&throwCardBuf_tick[i]<=2)
						{
							PixelOp.set(Applet.gPixelOp,0x2,Graph.ALPHA_MAX,0xff000000L);
							Graph.DrawImage(imgEff_card_strike,xx,yy,0,0, 0,0,42, 0, Applet.gPixelOp);
						}
						
					}
					else 
					{
						DrawBoardBackCard(xx,yy,bCard[index].backCard[depth],eff_kind,card,0xff0000ff,0,true);
						
						//타격 효과
						if(throwCardBuf_tick[i]>=1&&throwCardBuf_tick[i]<=4)
						{
							int half;
							int effX;int effY;
							int dir;
							if(throwCardBuf_tick[i]==1){
								
								// The signs of forceVec pick the corner offset and the dir of the
								// strike image.
								if(bCard[index].backCard[depth].forceVec.y>0&&bCard[index].backCard[depth].forceVec.x<0){effX=70;effY=-24;dir=6;}
								else if(bCard[index].backCard[depth].forceVec.y>0){effX=-10;effY=-24;dir=2;}
								else if(bCard[index].backCard[depth].forceVec.x<0){effX=50;effY=81;dir=1;}
								else {effX=-10;effY=81;dir=0;}
							
								Graph.DrawImageRotate(imgEff_card_strike,xx,yy,0,0, 0,effX,effY, bCard[index].backCard[depth].angle, dir, 1, null);
								
							}
							else
							{
									
								// The strike fades as the tick grows: tick 2 gives 220, 3 gives
								// 140 and 4 gives 60.
								half=220-((throwCardBuf_tick[i]-2)*80);
							
								if(bCard[index].backCard[depth].forceVec.y>0&&bCard[index].backCard[depth].forceVec.x<0){effX=83;effY=-10;dir=6;}
								else if(bCard[index].backCard[depth].forceVec.y>0){effX=3;effY=-10;dir=2;}
								else if(bCard[index].backCard[depth].forceVec.x<0){effX=63;effY=95;dir=1;}
								else {effX=3;effY=95;dir=0;}							
								
								
								PixelOp.set(Applet.gPixelOp,0x1,half,0xff000000L);
								Graph.DrawImageRotate(imgEff_card_strike,xx,yy,0,0x1, 0,effX,effY, bCard[index].backCard[depth].angle, dir, 1, Applet.gPixelOp);
							}
						}
						
					}
				}
			}
		}		
		if(m_CardCur<cardMaxCount)
		{
			// The deck edge gets one line per two cards missing from 60. With m_CardCur 20 that is
			// 20 lines, and the red is capped at 130 from i=7.
			int cnt=(60-m_CardCur)/2;
			int i=0;
			for(i=0;i<cnt;i++)
			{
				//아래쪽 카드일수록 색이 진해진다(최대 130)
				int c=60+i*10>130?130:60+i*10;
				Graph.SetColor3(c,10,10);
					
				Graph.DrawLine(dumy_x-i+48, dumy_y-i-72+2+y,dumy_x-i+48, dumy_y-i+72+y);
				Graph.DrawLine(dumy_x-i-48+2, dumy_y-i+72+y,dumy_x-i+48, dumy_y-i+72+y);
			}
			
			// After the loop i equals cnt, so the top card sits at the last edge offset.
			DrawBackCard(dumy_x-i+2,dumy_y-i+2+y,0,53,0,0,0,0,false);
			// With stackCardTurnView active on player 0's turn in state 15, the next deck card
			// m_GameCard[m_CardCur] is drawn over the deck.
			if(Applet.itemBox.stackCardTurnView>0&&m_CurPlayer==0&&m_PlayState==15)
			{
				byte bImg;
				bImg=m_GameCard[m_CardCur];
				DrawBackCard(dumy_x-i+1,dumy_y-i+1+y,0,bImg,1,15,0,0,false);
			}
			
		}
	
	}
	
	public void DrawMissionUi(int x,int y,int tick)
	{
		int mLen=m_Mission[8];
		
		// m_Mission[8] is the card count and must be 1..4. The cards are m_Mission[0..count-1].
		if(m_Mission[8]<=0||m_Mission[8]>4)return;
		
		// The board slides in from 300 px left as missionViewTick goes 0..20, and it stays at rest
		// after that.
		int m_x=x-(20-(this.missionViewTick>20?20:this.missionViewTick))*15;
		int m_y;
		
		switch(thema)
		{
		case 1:
		case 0:
		case 3:
		case 4:
			m_x-=270;	
			m_y=y+QY[1]+80;
			break;
		default:	
			m_x-=270;
			m_y=Graph.lcd_h-945+y;
			break;
		}
		
		Applet.gPixelOp.kind=0x0;//출력option을 적용시킨다
		if(missionSuccessTick>0){PixelOp.set(Applet.gPixelOp,0x4,missionSuccessTick*25,0xffffffff);}
		Graph.DrawImage(imgMissionBoard,m_x,m_y-5,0,0, 0,1,1, 0, Applet.gPixelOp);
		// The spacing is 120/count, capped at 76. One card gives 76, two give 60 and four give 30.
		int offset=120/mLen;//간격
		if(offset>72+4)offset=72+4;
			
			//letter print
			myImage img;
			img=imgNumMission;
			Graph.DrawImage(img,     m_x+30, m_y-60, 10,       0, 0, 0, 1, 0, null);
			Graph.DrawImage(img,     m_x+45, m_y-60, m_Mission[4],    0, 0, 0, 1, 0, null);
			
			int ga=mLen/2;
			int par=offset/2;
			
			
			int tmp_x;
			// This centers the row. With 3 cards the spacing is 40, so the row starts 20+20=40
			// left of m_x, and more than 3 cards shift another 15.
			tmp_x=m_x-(ga*par+(mLen%2)*par);
			tmp_x-=mLen>3?15:0;
			

			myImage simg=Applet.imgSmallCard;
			for(int i=0;i<mLen;i++,tmp_x+=offset)
			{
				{
					// The card atlas has 8 columns of 72x108 cells.
					Graph.DrawImageScalePart(simg,tmp_x,m_y,72,108,cardImgIdx[m_Mission[i]]%8*72,(cardImgIdx[m_Mission[i]]/8)*108,0,0,0,70,70,1,1,0,0,null);
					
					//카드를 먹은 쪽을 화살표로 표시
					int orientation=-1;
					// Player 0 is checked first: arrow 2 marks player 0, arrow 3 marks player 1.
					if(m_Player[0].CheckCardEatedCard(m_Mission[i])!=-1)orientation=2;
					else if(m_Player[1].CheckCardEatedCard(m_Mission[i])!=-1)orientation=3;
					if(orientation!=-1)Graph.DrawImage(imgCardArrow,tmp_x,m_y+35,orientation,0, 0,1, 1, 0, null);
				}
			}
			
			// A negative m_Mission[7] suppresses the success sign.
			if(m_Mission[7]<0)return;
			
			//미션이 처리되었다면 success signal을 출력한다 
			int scale=100;
			Applet.gPixelOp.kind=0x0;//출력option을 적용시킨다
			if(this.missionSuccessTick>0)
			{
				
				// Each success tick adds 10% to the scale and 25 to the alpha.
				scale+=this.missionSuccessTick*10;
				PixelOp.set(Applet.gPixelOp,0x4,this.missionSuccessTick*25,0xffffffff);//alpha blend
						
			}
			Graph.DrawImageScale(Applet.imgSignSuccess,m_x-65,m_y-55,0,0, 0,scale, scale,1,1,0,0,Applet.gPixelOp);
	}
	
	public void DrawMissionPopup(myImage intro_cancel[],int mode, int intro_cancel_tick)
	{
		int tick=0;int off_y;
		
		
		if(mode==2)
		{
			// Mode 2 grows the tick toward 5, and other modes shrink it from 5 to 0. The window
			// height runs from 680 down to 180.
			if((tick=intro_cancel_tick)>=5)tick=5;
		}
		else tick=5-(intro_cancel_tick>=5?5:intro_cancel_tick);
		
		off_y=tick*100;
				
		Applet.DrawTitleWindow(Graph.lcd_cw, Graph.lcd_ch, 500,680-off_y, 1, 1,0xffffffff, 0, 2, null, null);
	}
	
	
	public void DrawPlayerHand(int x,int y,int type,int who, int size,int p1,int p2)//손 그림 출력
	{

		int handX,handY,handSize;
		
		//control mode by param
		if(p1>0&&p1!=4)
		{
			PixelOp.set(Applet.gPixelOp_2,p1,p2,0xff000000);
			PixelOp.set(Applet.gPixelOp,p1,p2,0xff000000);
		}
		else 
		{
			Applet.gPixelOp_2.kind=0;
			PixelOp.set(Applet.gPixelOp,0x1,Graph.ALPHA_MAX,0xff000000);
			
		}
		
		
	
		int s=25;
		// The 25 is added before scaling, so size 100 draws at 125 and the anchor offsets scale
		// with it.
		size+=s;
		if(who==0)
		{
			
			switch(type)
			{
			case 0:	Graph.DrawImageScale(Applet.imgHand_normal_finger, x-16*size/100, y-13*size/100, 0,0, 0, size,size, 0, 0,0, 0,Applet.gPixelOp_2);	break;
			case 1: Graph.DrawImageScale(Applet.imgHand_normal, x-34*size/100, y-13*size/100, 0,0, 0, size,size, 0, 0,0, 0,Applet.gPixelOp_2);	break;
			case 2: handX=x-34*size/100;handY=y-13*size/100;handSize=size;Graph.DrawImageScale(Applet.imgHand_normal, handX, handY, 0,0, 0, handSize,handSize, 0, 0,0, 0,Applet.gPixelOp_2);  Graph.DrawImageScale(Applet.imgHand_normal_finger, x-16*size/100, handY, 0,0, 0, handSize,handSize, 0, 0,0, 0,Applet.gPixelOp_2);break;
			case 3: Graph.DrawImageScale(Applet.imgHand_hang, x-16*size/100, y-32*size/100,0,0, 0, size,size, 0,0,0, 0,Applet.gPixelOp_2);		break;//대기
			case 4: Graph.DrawImageScale(Applet.imgHand_take, x-29*size/100, y-11*size/100, 0,0, 0, size,size, 0, 0,0, 0,Applet.gPixelOp_2);		break;
			// Only the hit hand of player 0 uses gPixelOp.
			case 5: Graph.DrawImageScale(Applet.imgHand_hit, x-24*size/100, y-11*size/100, 0,0, 0, size,size, 0,0, 0, 0,Applet.gPixelOp);		    break;
			}
		
		}
		else
		{
			// The opponent's hand is flipped (2), and its y offsets are added instead of
			// subtracted.
			switch(type)
			{
			case 0:	Graph.DrawImageScale(Applet.imgHand_normal_finger, x-16*size/100, y+13*size/100,0, 0, 0,size,size, 0, 0,2, 0,Applet.gPixelOp_2);	break;
			case 1:	Graph.DrawImageScale(Applet.imgHand_normal,        x-34*size/100, y+13*size/100,0,	0, 0,size,size, 0,	0,2, 0,Applet.gPixelOp_2);	break;
			case 2: 
					handX=x-34*size/100;handY=y+13*size/100;handSize=size;
					Graph.DrawImageScale(Applet.imgHand_normal,        handX, handY,        0,0, 0, handSize,handSize, 0,0,2, 0,Applet.gPixelOp_2); 
					Graph.DrawImageScale(Applet.imgHand_normal_finger, x-16*size/100, handY, 0,0, 0, handSize,handSize,0,0,2, 0,Applet.gPixelOp_2);	break;
					
					
			case 3: Graph.DrawImageScale(Applet.imgHand_hang, x-16*size/100, y+32*size/100,	0, 0, 0, size,size, 0,0,2, 0,Applet.gPixelOp_2);	break;//대기
			
											
			case 4:	Graph.DrawImageScale(Applet.imgHand_take, x-29*size/100, y+11*size/100,   0, 0, 0, size,size, 0,0,2, 0,Applet.gPixelOp_2);	break;
			case 5:	Graph.DrawImageScale(Applet.imgHand_hit,  x-24*size/100, y+11*size/100,   0, 0, 0, size,size, 0,0,2, 0,Applet.gPixelOp_2);	break;
			}
		}
		
	}

}

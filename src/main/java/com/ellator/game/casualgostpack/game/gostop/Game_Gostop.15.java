package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

/**
 * Gostop game: drawing routines for the card table, such as the player's card view,
 * the main and play loops, the two-choice message overlay, and the helpers that draw
 * cards of different sizes, popups and rectangle numbers.
 */
public class Game_Gostop implements GameInterface{

	public static short[] BLANKET_RANGE_Y = {252,630,218,180};
	public static short BLANKET_RANGE_X = 720;
	
	private static short[] EAT_CARD_OFF_X = {10,185,185,470};
	public static short EAT_CARD_GAP_Y = 85;
	
	public boolean bViewBoard;
	public int dumy_x;
	public myImage imgBtnViewBack;
	public int keyStore;
	public int m_CurPlayer;
	public int m_CurrentPro;
	public long m_DefMoney;
	public int m_GameFocus;
	public int m_PickupCount;
	public int m_PlayState;
	public int m_delay_state_out;
	public int m_tick_state;
	public GamePlayer pPy;
	public int powerItemApply;
	public int selectCardStore;
	public int tick;
	public int[] QY=new int[30];
	
	public int storeCardCnt=0;
	public int[] storeCards= new int[52];
	public GamePlayer[] m_Player=new GamePlayer[2];
	public int clickCardCnt = 0;
	public CLICKCARD[] clickCards = new CLICKCARD[52];
	public BIG_CARD	   m_BigCard = new BIG_CARD();
	public myImage[] imgTemp_play = new myImage[25];

	public void DrawPlayerCardView(int player)
	{
		int view_tick = tick;
		// Slide-in offset: tick 0 gives -600, 1 gives -400, 2 gives -200, and from 3 on the cards
		// rest at their laid-out x.
		int dis_x = -(3 - (view_tick > 3 ? 3 : view_tick))*200;
		
		PixelOp.set(Applet.gPixelOp, 1, 220, -1<< 24);
		Graph.FillRect_Ex(0, BLANKET_RANGE_Y[0], BLANKET_RANGE_X, BLANKET_RANGE_Y[1], 0, 0, 0, Applet.gPixelOp);
		for(int h = 0; h < clickCardCnt; h++)
		{
			if(clickCards[h].cardIdx == storeCards[0] || clickCards[h].cardIdx == storeCards[1])
			{
				Graph.SetColor(-1);
				// The highlight box is 6 px larger than a 96x144 card, and it is drawn at the
				// unshifted x, so it does not follow the slide.
				Graph.FillRect(clickCards[h].x, clickCards[h].y, 96+6, 144+6,1 ,1);
			}
			DrawBackCard(clickCards[h].x + dis_x, clickCards[h].y + 0, 0, clickCards[h].cardIdx,0, 0, 0, 0,false);
		}

	}

	/**
	 * Lays out the player's captured cards in four groups, with cardCat 0 to 3, left to right.
	 * Rows wrap once x passes BLANKET_RANGE_X.
	 */
	public void SetPlayerCardView(int player)
	{
		GamePlayer   pPy = m_Player[player];
		// The first row starts at 252 + 82 = 334. Each wrap moves down 154 px, which is one card
		// height plus a 10 px gap.
		int pos_y = BLANKET_RANGE_Y[0] + 72 +10;
		clickCardCnt = 0;
		int sort_cor = 96;
		for( int h = 0; h < 4; h++ )
		{
			if( h == 0 )
			{
				int sort_chk ;
				// Each group array is read up to the first entry equal to 100 and stops there. The
				// group sizes add up to 5 + 9 + 10 + 28 = 52, which matches the length of
				// clickCards.
				for( sort_chk = 0; sort_chk < 5; sort_chk++ )
				{
					if( pPy.m_GetCard_gwang[sort_chk] != 100 )
					{
						if(sort_cor > BLANKET_RANGE_X)
						{
							pos_y += 154;
							sort_cor = 96;
						}
						clickCards[clickCardCnt  ].x = sort_cor;
						clickCards[clickCardCnt  ].y = pos_y;
						clickCards[clickCardCnt  ].cardCat = 0 ;
						clickCards[clickCardCnt++].cardIdx = pPy.m_GetCard_gwang[sort_chk];
						sort_cor += 101;
					}
					else break;
				}
			}
			else if(h ==1)
			{
				int sort_chk = 0;
				for(sort_chk = 0; sort_chk < 9 ; sort_chk++)
				{
					if( pPy.m_Sort_GetCard_10[sort_chk] != 100 )
					{
						if(sort_cor > BLANKET_RANGE_X)
						{
							pos_y += 154;
							sort_cor = 96;
						}
						clickCards[clickCardCnt  ].x = sort_cor;
						clickCards[clickCardCnt  ].y = pos_y;
						clickCards[clickCardCnt  ].cardCat = 1 ;
						clickCards[clickCardCnt++].cardIdx = pPy.m_Sort_GetCard_10[sort_chk];
						sort_cor += 101;

					}
					else break;
				}
			}
			else if(h == 2)
			{
				int sort_chk = 0;
				for(sort_chk = 0; sort_chk < 10 ; sort_chk++)
				{
					if( pPy.m_Sort_GetCard_tti[sort_chk] != 100 )
					{
						if(sort_cor > BLANKET_RANGE_X)
						{
							pos_y += 154;
							sort_cor = 96;
						}
						clickCards[clickCardCnt  ].x = sort_cor;
						clickCards[clickCardCnt  ].y = pos_y;
						clickCards[clickCardCnt  ].cardCat = 2 ;
						clickCards[clickCardCnt++].cardIdx = pPy.m_Sort_GetCard_tti[sort_chk];
						sort_cor += 101;

					}
					else break;
				}

			}
			else
			{
				int sort_chk = 0;
				for(sort_chk = 0; sort_chk < 28 ; sort_chk++)
				{
					if( pPy.m_GetCard_pee[sort_chk] != 100 )
					{
						if(sort_cor > BLANKET_RANGE_X)
						{
							pos_y += 154;
							sort_cor = 96;
						}
						clickCards[clickCardCnt  ].x = sort_cor;
						clickCards[clickCardCnt  ].y = pos_y;
						clickCards[clickCardCnt  ].cardCat = 3 ;
						clickCards[clickCardCnt++].cardIdx = pPy.m_GetCard_pee[sort_chk];
						sort_cor += 101;

					}
					else break;
				}
			}
			// Adds a 48 px gap between groups on top of the 101 px step already applied after the
			// last card.
			sort_cor = sort_cor+96 - 48 ;
		}
		// Resetting tick restarts the slide-in in DrawPlayerCardView.
		tick = 0;
		storeCardCnt= 0;
		// Resets the stored selection along with its count.
		ClbUtil.memset(storeCards, -1, 0, 3);
	}

	public void DrawPlayLoop(int pos_x, int pos_y){
		
		if(m_GameFocus == 0){
			DrawPlay(pos_x, pos_y);
		}
		
	}

	public void DrawMainLoop(int pos_x, int pos_y)
	{
		BC_DrawBack(pos_x, pos_y);
		
		BC_DrawUi(pos_x, pos_y);
		
		PY_DrawComCard(pos_x, pos_y);
		
		PY_DrawMyCard(pos_x, pos_y);
		
		BC_DrawBackObject(pos_x, pos_y);
		
		DrawThrowCard();
	}
	
	public void DrawPlay(int pos_x, int pos_y){
		// The board is drawn first, so the pickup, choice and power-item overlays and the thrown
		// hand appear on top of it.
		DrawMainLoop( pos_x, pos_y );
		switch( m_PlayState ){
		case 6:
		case 10:
		case 40:
		case 41:
		case 95:
		case 104:
			if( m_PickupCount >= 0 ) DrawPickupCard();
			break;
		case 50:
		case 51:
		case 52:
		case 53:
			if( !bViewBoard ) DrawOneOfTwoMessage( pos_x, pos_y );
			break;
		}
		
		if( powerItemApply != -1 )	PowerItemDraw( pos_x, pos_y );
		EVE_Draw();
		if(m_BigCard.throwHand_tick > 0)
		{
			// The hand moves by six times its fixed-point step each frame. Its alpha is tick*8, so
			// it fades as tick counts down, and the last frame drawn uses tick 1.
			m_BigCard.throwHand_cur_x += cons.UNFIX(m_BigCard.throwHand_vec2.x * 6);
			m_BigCard.throwHand_cur_y += cons.UNFIX(m_BigCard.throwHand_vec2.y * 6);
			DrawPlayerHand(m_BigCard.throwHand_cur_x, m_BigCard.throwHand_cur_y, 5, m_CurPlayer, 100, 2, m_BigCard.throwHand_tick*8);
			m_BigCard.throwHand_tick--;
		}
		
	}
	
	public void DrawOneOfTwoMessage(int pos_x, int pos_y)
	{
		
		// Flips every delay frame. While m_delay_state_out is nonzero, only the button chosen in
		// keyStore blinks, with 14 for the left button and 15 for the right.
		int high_flash = m_delay_state_out % 2 == 0 ? 1 : 0;
		int dis_y = Graph.lcd_h - 120;
		dis_y += pos_y;
		
		int btnY = 0;

		Applet.DrawImageScaleByMoveTick(imgBtnViewBack, pos_x, dis_y - 90, 0, 0, 0, 1, 1, 0, null, 10, 0, 0, 8);

		if(m_PlayState == 50)
		{
			if( m_Player[0].GetScore( 1 ) > 1 )
			{
				if(m_Player[1].GetCardCount( 5 ) == 0)
				{
					Graph.DrawImage(Applet.imgMarkBook,EAT_CARD_OFF_X[0]-3, QY[6] + 85 + EAT_CARD_GAP_Y ,0,0,0,0,0,0,null);
					Applet.DrawOutlineString(EAT_CARD_OFF_X[0] + 50, QY[6] + 85 + EAT_CARD_GAP_Y + 33, 1, 1, -1L, 0xff << 24, "광박",2,4);
				}
			}
						
			if( m_Player[0].GetScore( 8 ) > 0 )
			{    
				int temp = m_Player[1].GetCardCount( 8 );
				if( temp > 0 && temp < 8 )
				{
					Graph.DrawImage(Applet.imgMarkBook,EAT_CARD_OFF_X[3]-3, QY[6] + 85 ,0,0,0,0,0,0,null);
					Applet.DrawOutlineString(EAT_CARD_OFF_X[3] + 50, QY[6] + 85 + 33, 1, 1, -1L, 0xff << 24, "피박",2,4);
				}
			}
		
			if(m_Player[0].m_MungFlag != 0)
			{
				Graph.DrawImage(Applet.imgMarkBook,EAT_CARD_OFF_X[1] -2, QY[6] + 85,0,0,0,0,0,0,null);
				Applet.DrawOutlineString(EAT_CARD_OFF_X[1] + 50, QY[6] + 85 + 33, 1, 1, -1L, 0xff << 24, "멍박",2,4);
			}

			int centerX = Graph.lcd_cw ;
			int tt_y = Graph.lcd_ch-120;

			// One 10-tick shake cycle: ticks 0 to 4 push the left button out by 0 to 8 px, and
			// ticks 5 to 9 push the right button out. For example, tick 13 gives shack_move 3 and
			// a 6 px left offset.
			int shack_move = tick%10;
			int btn_2_from_x = centerX - (int)(Applet.ratio_lcd * 120.0F) - (shack_move < 5 ? shack_move<<1 : 0);
			int btn_self_from_x = centerX + (int)(Applet.ratio_lcd * 120.0F) + (shack_move >= 5 ? (shack_move-5)<<1 : 0);
			
			if(m_delay_state_out == 0)
			{
				// 정보 바탕 배경
				Graph.DrawImage( Applet.img_display_line, Graph.lcd_cw, tt_y + 155, 0, 0, 0, 1, 1,0,null);
				
				// The shown total is storeMoney times the base money, not the product of the score
				// and multiplier fields.
				Applet.tempString = String.format("%d점 X %d배 X %s = %s", Long.valueOf(pPy.storeScore),
						Long.valueOf(pPy.storeMul), Applet.ConvertMoneyString(m_DefMoney, 1),
						Applet.ConvertMoneyString(pPy.storeMoney * m_DefMoney, 1));

				Applet.DrawOutlineString(Graph.lcd_cw, tt_y + 155, 1, 1, -1L, 0xff << 24, Applet.tempString,1,4);
			}
			
			if( m_delay_state_out == 0 || (keyStore == 14 && high_flash != 0) )
			{
				// gPixelOp is shared, so kind is reset in the other case to stop the left button's
				// tint from leaking onto the right one.
				if(shack_move < 5)	PixelOp.set(Applet.gPixelOp, 4, shack_move*8, -1<< 0);
				else					Applet.gPixelOp.kind = 0;
				Graph.DrawImage( imgTemp_play[1], btn_2_from_x, tt_y, 0, 0, 0, 1, 1,0,Applet.gPixelOp);
				Graph.DrawImage( imgTemp_play[6], btn_2_from_x +20, tt_y-2, 0, 0, 0, 1, 1,0,Applet.gPixelOp);
			}
			if( m_delay_state_out == 0 || (keyStore == 15 && high_flash != 0)	)
			{
				if(shack_move >= 5)	PixelOp.set(Applet.gPixelOp, 4, (shack_move-5)*8, -1<< 0);
				else					Applet.gPixelOp.kind = 0;
				Graph.DrawImage( imgTemp_play[1], btn_self_from_x, tt_y, 0, 1, 0, 1, 1,0,Applet.gPixelOp);
				Graph.DrawImage( imgTemp_play[6], btn_self_from_x -10, tt_y-2, 0, 1, 0, 1, 1,0,Applet.gPixelOp);
			}
			
		}
		else
		{
			// These buttons sit 120 px either side of dumy_x, without the ratio_lcd scaling used
			// in state 50.
			int btn_self_from_x = dumy_x;
			btnY =  tick % 10;
			int shack_move = btnY % 10;		// 이동 틱
			btnY = Graph.lcd_ch - 120;	// Y 위치
			shack_move = shack_move < 5 ? shack_move : 0;
			shack_move <<=1;
			
			int btn_2_from_x = btn_self_from_x-120 - shack_move;
			
			shack_move = tick % 10;		// 이동 틱
			shack_move = shack_move >= 5 ? shack_move - 5 : 0;
			shack_move<<=1;
			
			btn_self_from_x+=120;
			btn_self_from_x+=shack_move;
			if( m_delay_state_out == 0 || (keyStore == 14 && high_flash != 0) )
			{
				Graph.DrawImage( imgTemp_play[1], btn_2_from_x, btnY,0, 0, 0, 1, 1,0 ,null);
			}
			if( m_delay_state_out == 0 || (keyStore == 15 && high_flash != 0)	)
			{
				Graph.DrawImage( imgTemp_play[1], btn_self_from_x, btnY,0, 1, 0, 1, 1, 0, null );
			}
			// State 53 shows imgTemp_play[2] on both buttons instead of the two choice cards.
			if(m_PlayState == 53)
			{
				if( m_delay_state_out == 0 || (keyStore == 14 && high_flash != 0) )
				{
					Graph.DrawImage( imgTemp_play[2], 25+btn_2_from_x, btnY-5, 0,0, 0, 1, 1, 0, null );
				}
				if( m_delay_state_out == 0 || (keyStore == 15 && high_flash != 0)	)
				{
					Graph.DrawImage( imgTemp_play[2], btn_self_from_x-25, btnY-5, 1,0, 0, 1, 1, 0, null );
				}
			}
			else
			{
				if(m_delay_state_out == 0)
				{
					DrawBackCard(btn_2_from_x+25, btnY - 12,0,m_Player[m_CurPlayer].m_ChoCard[0],0,0,0,0,false);

					DrawBackCard(btn_self_from_x - 25, btnY - 12,0,m_Player[m_CurPlayer].m_ChoCard[1],0,0,0,0,true);
					
				}
				else
				{
					if(high_flash != 0)
					{
						if(keyStore == 14)
						{
							DrawBackCard(btn_2_from_x+25, btnY - 12,0,selectCardStore,0,0,0,0,true);
						}
						else
						{
							DrawBackCard(btn_self_from_x - 25, btnY - 12,0,selectCardStore,0,0,0,0,true);

						}
					}
				}
			}
		}
	}
	
	/**
	 * The outline is drawn only for unrotated cards, because the rectangle cannot follow a
	 * rotation.
	 */
	public void DrawRectBackCard(
			int nX, int nY, int nRotate, // 그림 정보
			int nCardIdx, int nEffectIdx, int nEffectParam, // 이펙트 정보
			int nEffectColor, int nEffectColor2, boolean isHandOnly,boolean isRect,long rectColor )
		{
			DrawBackCard(nX, nY, nRotate, nCardIdx, nEffectIdx, nEffectParam, nEffectColor, nEffectColor2, isHandOnly);
			if(isRect && nRotate == 0)
			{
				Graph.SetColor(rectColor);
				Graph.DrawRect(nX, nY, 96, 144, 1, 1);
			}
			
		}
	
	public void DrawBigCard(
			int nX, int nY, int nRotate, // 그림 정보
			int nCardIdx, int nEffectIdx, int nEffectParam, // 이펙트 정보
			long nEffectColor, long nEffectColor2, boolean isHandOnly )
	{
		// Every draw resets the shared gPixelOp first, so an effect never carries over from a
		// previous card.
		if(nRotate == 0)	// 정위치
		{
			Applet.gPixelOp.kind = 0;
			switch( nEffectIdx ){
			case 1	:	// 검게
				PixelOp.set(Applet.gPixelOp, 3, 64, -1<< 24);
				break;
			case 2	:	// 지정 컬러 효과
				PixelOp.set(Applet.gPixelOp, 4, nEffectParam, nEffectColor);
				break;
			case 6	:	// 까맣게
				PixelOp.set(Applet.gPixelOp, 5, 1, -1 << 24);
				break;
			}
			// The card sheet holds 8 cells per row, each 116x174. For example, image index 10 is
			// column 2, row 1, which gives the source (232, 174).
			Graph.DrawImagePart( Applet.imgMyCard, nX, nY,116,174, 116*(cardImgIdx[nCardIdx]%8), (cardImgIdx[nCardIdx]/8)*174, 0, 0, 0, 1, 1,0, Applet.gPixelOp);
		}
		else /*  회전돼서 나와야함 */
		{
			// 회전 고려하는 부분
			Applet.gPixelOp.kind = 0;
			switch( nEffectIdx ){
			case 1	:	// 검게
				PixelOp.set(Applet.gPixelOp, 3, 64, -1<< 24);
				break;
			case 2	:	// 지정 컬러 효과
				PixelOp.set(Applet.gPixelOp, 4, nEffectParam, nEffectColor);
				break;
			case 6	:	// 까맣게
				PixelOp.set(Applet.gPixelOp, 5, 1, -1 << 24);
				break;
			}
			Graph.DrawImageRotatePart(Applet.imgMyCard, nX, nY,116,174,116*(cardImgIdx[nCardIdx]%8), (cardImgIdx[nCardIdx]/8)*174, 0, 0, 0, 1, 1, nRotate, 0, 1, Applet.gPixelOp);
			
		}

	}

	public void DrawBackCard(
		int nX, int nY, int nRotate, // 그림 정보
		int nCardIdx, int nEffectIdx, int nEffectParam, // 이펙트 정보
		long nEffectColor, long nEffectColor2, boolean isHandOnly )
	{
		
		if(nRotate == 0)	// 정위치
		{
			Applet.gPixelOp.kind = 0;
			// While m_CurrentPro is 60, cards are drawn with no effect, whatever nEffectIdx asks
			// for.
			if(m_CurrentPro != 60)
			{
			switch( nEffectIdx ){
			case 1	:	// 검게
				PixelOp.set(Applet.gPixelOp, 3, 64, -1<< 24);
				break;
			case 2	:	// 지정 컬러 효과
				PixelOp.set(Applet.gPixelOp, 4, nEffectParam, nEffectColor);
				break;
			case 6	:	// 까맣게
				PixelOp.set(Applet.gPixelOp, 5, 1, -1 << 24);
				break;
			}
			}
			// Board cells are 96x144, but only 95x143 is drawn from each cell.
			Graph.DrawImagePart(Applet.imgBoardCard, nX, nY,95,143, 96*(cardImgIdx[nCardIdx]%8), (cardImgIdx[nCardIdx]/8)*144, 0, 0, 0, 1, 1,0, Applet.gPixelOp);
		}
		else /*  회전돼서 나와야함 */
		{
			// 회전 고려하는 부분
			Applet.gPixelOp.kind = 0;
			if(m_CurrentPro != 60)
			{
			switch( nEffectIdx ){
			case 1	:	// 검게
				PixelOp.set(Applet.gPixelOp, 3, 64, -1<< 24);
				break;
			case 2	:	// 지정 컬러 효과
				PixelOp.set(Applet.gPixelOp, 4, nEffectParam, nEffectColor);
				break;
			case 6	:	// 까맣게
				PixelOp.set(Applet.gPixelOp, 5, 1, -1 << 24);
				break;
			}
			}
			Graph.DrawImageRotatePart(Applet.imgBoardCard, nX, nY,95,143,96*(cardImgIdx[nCardIdx]%8), (cardImgIdx[nCardIdx]/8)*144, 0, 0, 0, 1, 1,nRotate, 0, 1,  Applet.gPixelOp);
			
		}

	}
	
	/**
	 * An angle of 0 delegates to DrawBackCard, so the effect rules stay in one place.
	 */
	public void DrawBoardBackCard(int nX, int nY, BACKCARD_PART pBackCard, int nEffectIdx, int nEffectParam, long nEffectColor, long nEffectColor2, boolean isHandOnly)
	{
		if(pBackCard.angle == 0)
		{
			DrawBackCard(nX, nY, 0, pBackCard.card, nEffectIdx, nEffectParam, nEffectColor, nEffectColor2, isHandOnly);
		}
		else /*  회전돼서 나와야함 */
		{
			// 회전 고려하는 부분
			Applet.gPixelOp.kind = 0;
			if(m_CurrentPro != 60)
			{
			switch( nEffectIdx ){
			case 1	:	// 검게
				PixelOp.set(Applet.gPixelOp, 3, 64, -1<< 24);
				break;
			case 2	:	// 지정 컬러 효과
				PixelOp.set(Applet.gPixelOp, 4, nEffectParam, nEffectColor);
				break;
			case 6	:	// 까맣게
				PixelOp.set(Applet.gPixelOp, 5, 1, -1 << 24);
				break;
			}
			}
			
			Graph.DrawImageRotatePart(Applet.imgBoardCard, nX, nY,95,143,96*(cardImgIdx[pBackCard.card]%8), (cardImgIdx[pBackCard.card]/8)*144, 0, 0, 0, 1, 1, pBackCard.angle, 0, 1, Applet.gPixelOp);
			
		}

	}

	public void DrawEatedCard(int x, int y, int card_index, int effect_state, int cycle_count, long straight_start_color, long straight_end_color ){
		Applet.gPixelOp.kind = 0;
		if(m_CurrentPro != 60)
		{
		switch( effect_state ){
		case 1	:	// 검게
			PixelOp.set(Applet.gPixelOp, 3, 64, -1<< 24);
			break;
		case 2	:	// 지정 컬러 효과
			PixelOp.set(Applet.gPixelOp, 4, cycle_count, straight_start_color);
			break;
		case 6	:	// 까맣게
			PixelOp.set(Applet.gPixelOp, 5, 1, -1 << 24);
			break;
		}
		}
		// The small-card sheet uses 72x108 cells, still 8 per row.
		Graph.DrawImagePart(Applet.imgSmallCard, x, y, 72, 108, (cardImgIdx[card_index]%8)*72, (cardImgIdx[card_index]/8)*108, 0, 0, 0, 0, 0, 0, Applet.gPixelOp);
	}
	
	public void DrawRectNum( myImage pImg, int nX, int nY, int nMulti, int nNumber, long color )
	{
		// A negative color skips the background square, so only the digit is drawn.
		if( color >= 0 ){
			Graph.SetColor(color);
			Graph.FillRect( nX, nY, 9, 9,0,0);
		}
		// The digit strip is 7 px per glyph, so nNumber selects x = nNumber*7.
		Graph.DrawImagePart( pImg,nX, nY, 7, 7, nNumber*7, 0, 0, nMulti, 0, 0, 0, 0, null );
	}
	
	public void DrawEatCardRectNum( int nX, int nY, int nNumber, int nKind ){
		Graph.SetColor(0xff << 24);
		// The box grows 13 px for two-digit numbers so that the second digit fits.
		Graph.FillRect( nX, nY, 20 + (nNumber>9?13:0),  23, 2,  0);
		Graph.DrawNum(Applet.imgNumber_lv, nX - 4, nY + 3,0,nNumber,2,0,-1,false);
	}
	
	public void DrawCardPopup(int cx, int cy, int width,
			int card_1, int card_2, int card_3, int card_4, int card_count,		// 카드 인덱스
			int anc_card,														// 1 : 중앙 2 : 우측
			int tick, myImage popup_img, myImage title_img, String title_str)
	{
		// Only four card slots exist, so card_count must be at most 4.
		int[] card = new int[4];
		card[0] = card_1;
		card[1] = card_2;
		card[2] = card_3;
		card[3] = card_4;
		
		int card_s_x = 0;
		if(anc_card == 1)
		{
			// Centred layout: 3 cards give 3*121/2 = 181, so the first card starts at cx - 181 +
			// 58. The 58 px is half a 116 px card.
			int card_move_length = card_count*(116+5);
			card_move_length >>= 1;
			card_s_x = cx - card_move_length + 58;
		}
		else if(anc_card == 2)
		{
			// Anchor 2 puts the first card 12 px in from the right edge. Any other value starts 12
			// px in from the left edge.
			card_s_x = cx + (width>>1) - 58 - 12;
		}
		else
		{
			card_s_x = cx - (width>>1) + 58 + 12;
		}
		Applet.DrawTitleWindow(cx, cy - 30, width, 280, 1, 1, 0, -1, 1, null, title_str);
		for(int i = 0; i< card_count; i++)
		{
			// Indices of 100 or more are drawn as an empty white outline instead of a card.
			if(card[i]<100)
			{
				Graph.DrawImagePart(Applet.imgMyCard, card_s_x, cy, 116, 174, (cardImgIdx[card[i]]%8)*116, (cardImgIdx[card[i]]/8)*174,0,0,0,1,1,0,null);
			}
			else
			{
				Graph.SetColor(-1);
				Graph.DrawRect(card_s_x, cy, 116, 174,1,1);
			}
			card_s_x += 126;
		}
	}
	
}

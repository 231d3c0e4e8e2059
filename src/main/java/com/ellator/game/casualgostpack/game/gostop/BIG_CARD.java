/*
 * Runs up to five enlarged card animations at once, each a moving, scaling card that may have a
 * player-hand image drawn with it. SetCard fills the next free slot of a fixed pool and picks the
 * tick limit and scale step from the effect bit mask and the current speed rate. Update advances
 * every live card by one tick and returns a finished card's index, and Draw renders the live
 * slots. Finished cards are only flagged in mDelete; DeleteCard compacts them out at the start of
 * the next Update or SetCard, so live slots stay packed in [0, mCnt). The throwHand_* fields are
 * written here but not read here.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.stVector2;

public class BIG_CARD
{
	/**
	 * Fixed pool of five slots, allocated once in the constructor; only indices below mCnt are
	 * live, and SetCard drops a new card when all five are taken.
	 */
	public BIG_CARD_PART bigCard[];
	
	
	public int mCnt;	//total count.
	
	////////2D Vector//////
	
	public stVector2 throwHand_vec2 = new stVector2();
	/**
	 * Hand position and unit direction, set to four sevenths of the way from a card's start toward
	 * its destination when a bit-1 or 0x20 card reaches its last tick; throwHand_tick is reset to
	 * 3 at the same point.
	 */
	public int throwHand_cur_x;
	public int throwHand_cur_y;
	public int throwHand_tick;
	
	/**
	 * Scratch fixed-point vector; every use in Update assigns both components first, so no value
	 * carries over between calls.
	 */
	private stVector2 staticVec2 = new stVector2();


	
	public BIG_CARD()
	{
		bigCard = new BIG_CARD_PART[5];
		for(int i =0;i<5;++i)
			bigCard[i] = new BIG_CARD_PART();
	}
	
	/**
	 * Clears the delete flags and empties the pool; other slot fields keep their old values until
	 * SetCard rewrites them.
	 */
	public void init()
	{
		for(int i=0;i<5;++i)
			bigCard[i].mDelete = 0;
		mCnt = 0;
	}
	
	//Remove the card at mIndex by shifting the following cards down.
	public void DeleteCard(int mIndex)
	{
		// With one or zero live cards the pool just empties, whatever mIndex is. Otherwise each
		// later slot is copied one down: with mCnt 4 and mIndex 1, slot 2 goes into 1, slot 3 into
		// 2, and mCnt becomes 3.
		if(mCnt > 1)
		{
			for(int i=mIndex;i<mCnt-1;++i)
			{
				bigCard[i].copy(bigCard[i+1]);
			}
			mCnt--;
		}
		else
			mCnt = 0;
	}
	
	//src_x,y / card index / frame / backlay / dest_x,y / kind of effect / 0 : me / 1: other guy / start flag.
	public void SetCard(int x,int y,int mCardIndex,int frame_index,int mBackLay_index,int dest_x,int dest_y,int mEffect,int mUser,int mStF)
	{
		// Compacts out cards that Update flagged as finished; i-- re-checks the slot that just
		// received the next card, so two flagged neighbours are both removed.
		for(int i=0;i<mCnt;++i)
		{
			if(bigCard[i].mDelete == 1)
			{
				DeleteCard(i);
				i--;
			}
		}
		
		// With a full pool the request is dropped, including its sound and strike-power side
		// effects.
		if(mCnt >= 5) return;
		
		BIG_CARD_PART pCard = bigCard[mCnt];


		pCard.mDest_x = dest_x;
		pCard.mDest_y = dest_y;
		pCard.mCard_index = mCardIndex;
		pCard.mEffect = mEffect;

		pCard.mView_x = x;
		pCard.mCur_x = x;
		pCard.mStart_x = x;

		pCard.mView_y = y;
		pCard.mCur_y = y;
		pCard.mStart_y = y;

		pCard.mBackLay_index = mBackLay_index;
		pCard.mCount = 0;
		pCard.mDelete = 0;

		// mFrame_index keeps the real frame, because frame_index may be replaced below.
		pCard.mFrame_index = frame_index;

		// Records the slot index at creation; mCnt is only incremented after the slot is filled.
		pCard.mCnt_index = mCnt;
		pCard.mUser = mUser;
		pCard.mStartFlg = mStF;

		// Defaults depend on the speed rate from cons.gameSpeedDownRate: rate 1 gives mScaleTick
		// 25 and mMaxTick 9, and rate 0 gives 40 and 7.
		pCard.mScaleTick = 40 - 15 * cons.gameSpeedDownRate[Applet.refreshIndex];
		pCard.mMaxTick = 7 + 2*cons.gameSpeedDownRate[Applet.refreshIndex];
		
		pCard.mCurScale = 100;
		
		//these effects start with the cardImgIdx[53] image; mFrame_index keeps the real frame.
		if(((mEffect & 1) != 0 && pCard.mUser == 1) || (mEffect & 0x20) != 0 || (mEffect & 0x40) != 0 || (mEffect & 0x80) != 0)
			frame_index = Game_Gostop.cardImgIdx[53];
		
		// The first matching bit wins, in the order 0x20, 0x80, 2, 0x10, 0x40, 0x100, 0x200; 0x100
		// changes only mMaxTick and keeps the default scale step.
		if((mEffect & 0x20) != 0)
		{
			pCard.mMaxTick = 7 + 2*cons.gameSpeedDownRate[Applet.refreshIndex];
			pCard.mScaleTick = 35 - 10*cons.gameSpeedDownRate[Applet.refreshIndex];
		}
		else if((mEffect & 0x80) != 0)
		{
			pCard.mMaxTick = 6 + 2*cons.gameSpeedDownRate[Applet.refreshIndex];
			pCard.mScaleTick = 60 - 20*cons.gameSpeedDownRate[Applet.refreshIndex];
		}
		else if((mEffect & 2) != 0)
		{
			pCard.mMaxTick = 4 + 2*cons.gameSpeedDownRate[Applet.refreshIndex];
			pCard.mScaleTick = 50 - 15*cons.gameSpeedDownRate[Applet.refreshIndex];
		}
		else if((mEffect & 0x10) != 0)
		{
			pCard.mMaxTick = 8 + 2*cons.gameSpeedDownRate[Applet.refreshIndex];
			pCard.mScaleTick = 20 - 7*cons.gameSpeedDownRate[Applet.refreshIndex];
		}
		else if((mEffect & 0x40) != 0)
		{
			pCard.mMaxTick = 8;
			pCard.mScaleTick = 20;
		}
		else if((mEffect & 0x100) != 0)
		{
			pCard.mMaxTick = 6;
		}
		else if((mEffect & 0x200) != 0)
		{
			pCard.mMaxTick = 6 + 2*cons.gameSpeedDownRate[Applet.refreshIndex];
		}
		
		// Adds 10 at rate 0 and 5 at rate 1 to every effect's step; for example, effect 2 at rate
		// 1 ends with 50-15+5 = 40.
		pCard.mScaleTick += (2 - cons.gameSpeedDownRate[Applet.refreshIndex])*5;
		
		////
		pCard.quadObj.SetObject(cons.FIX(x),0,cons.FIX(y), 116, 174, Applet.imgCardHang[frame_index],0,true,null);
		
		int src_x,src_y;
		// Cells are 116 by 174 pixels, eight per row: frame 10 gives column 2, row 1, so the
		// rectangle starts at (232, 174).
		src_x = (frame_index%8)*116;
		src_y = (frame_index/8)*174;
		pCard.quadObj.SetCoordinate(src_x,src_y ,src_x + 116,src_y + 174);
		
		
		//////
		mCnt++;
		
		
		if((pCard.mEffect & 0x100) == 0)
			Sound.SetEf(7,1);
		
		
			// Bits 4 and 8 choose no motion branch in Update; they set m_StrikePower here, and bit
			// 8 also adds a pixel effect in Draw.
			if((pCard.mEffect & 4) != 0 || (pCard.mEffect & 8) != 0 )
			{
				GameMain.gameGostop.m_StrikePower = 1;
			}

	}
	
	
	//Start Ani by index value.
	public void StartAni(int mIndex)
	{
		// Update advances live cards whether or not this is called; this only moves mCount to 1,
		// skipping tick 0. Indices at or above mCnt are ignored.
		if(mIndex >= mCnt) return;
		bigCard[mIndex].mCount = 1;
	}
	
	
	//-1 : nothing finished  0~ : index of the last card that finished this update.
	public int Update(int mUser)
	{
		boolean bUpdateFinished;
		
		if(mCnt == 0) return -1;
		
		// Each card that finishes in this pass overwrites ret, so only the highest such index is
		// returned. That slot stays in place until the next call.
		int ret = -1;
		
		
		for(int i=0;i<mCnt;++i)
		{	
			BIG_CARD_PART pCard = bigCard[i];
	
			// A card flagged on an earlier call is removed now; i-- together with continue
			// processes the card that was shifted into this slot.
			if(pCard.mDelete == 1)
			{
				DeleteCard(i);
				i--;
				continue;
			}
			
			// Reset on every tick, so a pixel effect only shows on ticks that set it again.
			pCard.quadObj.pixelOp.kind = 0;
			
			//bunshin ending.
			if((pCard.mEffect & 1) != 0)
			{
				//throw card..
				if(pCard.mCount <= pCard.mMaxTick)
				{
				// Ticks 0 to 3 are the throw. y moves toward mDest_y by t_end, a fraction of
				// FIX(1), while x shifts only for cards that start left of 87.
				if(pCard.mCount < 4)
				{
				
					int t_end;	//Progress.
					int cnt = pCard.mCount;
					
					if(mUser == 0)
					{
						
						// With mMaxTick 9 and user 0, ticks 1 and 2 give 1/7 and 2/7 of the way.
						// Tick 3 gives 3/8, because the divisor switches to mMaxTick-4+cnt.
						// Integer division of FIX(1) truncates each step.
						if(cnt<3)
							t_end = (cons.FIX(1)/(pCard.mMaxTick - 2))*cnt;
						else 
							t_end = (cons.FIX(1) / (pCard.mMaxTick - 4 + cnt))* (cnt);
							
					}
					else
					{
						if(cnt<3)
							t_end = (cons.FIX(1)/(pCard.mMaxTick - 3))*cnt;
						else
							t_end = (cons.FIX(1)/(pCard.mMaxTick - 5 + cnt))*cnt;
					}
					
					//cards on the left side slide right by half a card per tick.
					int left_x = (pCard.mStart_x < 87) ? ((pCard.mCount<2) ? cnt*58 : 116) : 0;
					
					// left_x is 0, then 58, then 116 from tick 2 on, so the shift never exceeds
					// one card width.
					pCard.mCur_x = pCard.mStart_x + left_x;
					pCard.mCur_y = pCard.mStart_y + cons.UNFIX((pCard.mDest_y - pCard.mStart_y)*t_end);
					
					// The step shrinks by 10 per tick down to a floor of 10, which slows the later
					// growth.
					pCard.mScaleTick -= 10;
					if(pCard.mScaleTick < 10)
						pCard.mScaleTick = 10;
					
					
					// Tick 3 switches the source cell and deform. For mUser 0 the cell stays on
					// the cardImgIdx[53] frame, and for mUser 1 it shows the real frame in mFrame_index.
					if(pCard.mCount == 3)
					{
						int src_x,src_y;
						if(mUser == 0)
						{
							src_x = (Game_Gostop.cardImgIdx[53]%8)*116;
							src_y = (Game_Gostop.cardImgIdx[53]/8)*174;
							
							pCard.quadObj.deform.set(1,90);
							pCard.quadObj.deform.set(8,10);
							pCard.quadObj.deform.set(16,30);
						}
						else
						{
							src_x = (pCard.mFrame_index%8)*116;
							src_y = (pCard.mFrame_index/8)*174;
							
							pCard.quadObj.deform.set(1,270);
							pCard.quadObj.deform.set(8,350);
							pCard.quadObj.deform.set(16,30);
						}
						
						pCard.quadObj.SetCoordinate(src_x, src_y,src_x+ 116,src_y+174);
						
						
						// From tick 3 the card is drawn at double size, and the next phase grows
						// it from there.
						pCard.mCurScale = 200;
						pCard.quadObj.pRowImg = Applet.imgCardHang[pCard.mFrame_index];
					}
				
				}
				else	//move to me.
				{
					
					// Ticks 4 to mMaxTick-1 add mScaleTick to the scale and then cut the step by
					// 10, with a floor of 10; a step of 30 adds 30, 20, 10, 10.
					if(pCard.mCount < pCard.mMaxTick)
					{
						int t_end;	//Progress.
						int cnt = pCard.mCount;
						if(mUser == 0)
							t_end = (cons.FIX(1)/(pCard.mMaxTick - 4 + cnt))*cnt;
						else t_end = (cons.FIX(1)/(pCard.mMaxTick - 5 + cnt))*cnt;

						pCard.mCurScale += pCard.mScaleTick;


						///start rotation.// last tick.
						if(pCard.mCount == pCard.mMaxTick-2)
						{
							// While cardStrikeState is 1, the decrement below cancels the later
							// increment, so the card stays on tick mMaxTick-2. It grows by 1 per
							// update until its scale reaches 400, then holds.
							if(GameMain.gameGostop.cardStrikeState == 1)
							{
								if(pCard.mCurScale < 400)
									pCard.mScaleTick = 1;
								else
									pCard.mScaleTick = 0;
									
								pCard.mCount--;	//Turn back one time for waiting one tick.

							}
							else
							{
								pCard.mScaleTick -= 10;
								if(pCard.mScaleTick < 10)
									pCard.mScaleTick = 10;
							}
						}
						else
						{
							pCard.mScaleTick -= 10;
							if(pCard.mScaleTick < 10)
								pCard.mScaleTick = 10;
						}
						
						
						
					}
					else
					{
						/////////////bird effect.
						staticVec2.x = (cons.FIX((pCard.mDest_x - pCard.mStart_x)));
						staticVec2.y = (cons.FIX((pCard.mDest_y - pCard.mStart_y)));
						ClbMath.NormalVector2D_fast(staticVec2);

						// The normalised direction times the start-to-destination distance gives
						// the full offset in fixed point; the card lands 5/6 of the way and the
						// hand 4/7. From (100, 400) to (100, 100), the card ends near y 150 and
						// the hand near y 229.
						int dist = ClbMath.Distance2D(pCard.mStart_x,pCard.mStart_y,pCard.mDest_x,pCard.mDest_y);

						pCard.mCur_x = pCard.mStart_x + cons.UNFIX((((staticVec2.x*dist))*(5)/6));
						pCard.mCur_y = pCard.mStart_y + cons.UNFIX((((staticVec2.y*dist))*(5)/6));

						throwHand_cur_x = pCard.mStart_x + cons.UNFIX(((staticVec2.x*dist)*4)/7);
						throwHand_cur_y = pCard.mStart_y + cons.UNFIX(((staticVec2.y*dist)*4)/7);

						stVector2.copy(throwHand_vec2,staticVec2);
						throwHand_tick = 3;
						///
						
						
						int src_x,src_y;
						src_x = (pCard.mFrame_index%8)*116;
						src_y = (pCard.mFrame_index/8)*174;
						
						
						// Resetting the deform clears the tick-3 settings; the real frame is then
						// shown at 110 percent with pixel op kind 2.
						pCard.quadObj.deform.init();
						pCard.quadObj.SetCoordinate(src_x,src_y ,src_x + 116,src_y + 174);
						
						pCard.mCurScale = 110;
	
						PixelOp.set(pCard.quadObj.pixelOp,2,30,-1L);
						
						pCard.quadObj.pRowImg = Applet.imgCardHang[pCard.mFrame_index];
					}
				
				}//////
					bUpdateFinished = false;
				}
				else
				{
					// Reached at mCount mMaxTick+1: the card is reset to full size and flagged.
					pCard.mCurScale = 100;	///100%
					bUpdateFinished = true;
				}
				
			}
			else if(((pCard.mEffect & 0x20) != 0 ) || ((pCard.mEffect & 0x40) != 0))
			{
				// These effects also end at mCount mMaxTick+1; 0x20 keeps the 110 percent size set
				// on its landing tick.
				if(pCard.mCount > pCard.mMaxTick)
				{
					if((pCard.mEffect & 0x20) != 0)
						pCard.mCurScale = 110;
					
					bUpdateFinished = true;
				}
				else
				{

					// Ticks 0 to 2 move the card 3 pixels left per tick, and 6 per tick on y (plus
					// for user 0, minus otherwise); tick 2 is (-6, +12) from the start for user 0.
					if(pCard.mCount < 3)
					{
						pCard.mCur_x = pCard.mStart_x - pCard.mCount*(3);
						pCard.mCur_y = pCard.mStart_y + pCard.mCount*((mUser == 0) ? (6) : (-6));
					}
					else if(pCard.mCount < pCard.mMaxTick)
					{
						// 0x40 grows by a constant step, while 0x20 slows by 10 per tick with a
						// floor of 10.
						pCard.mCurScale += pCard.mScaleTick;

						if((pCard.mEffect & 0x20) != 0 )
						{
							pCard.mScaleTick -= 10;
							if(pCard.mScaleTick < 10)
								pCard.mScaleTick = 10;
						}
						
						
						// Tick 3 switches to the real frame; only 0x20 doubles the size and sets
						// the same deform values as the bit-1 flip.
						if(pCard.mCount == 3)
						{
							int src_x,src_y;

							src_x = (pCard.mFrame_index%8)*116;
							src_y = (pCard.mFrame_index/8)*174;
		
							pCard.quadObj.SetCoordinate(src_x,src_y ,src_x + 116,src_y + 174);
							pCard.quadObj.pRowImg = Applet.imgCardHang[pCard.mFrame_index];
							
							if((pCard.mEffect & 0x20) != 0 )
							{
								pCard.mCurScale = 200;
								if(mUser == 0)
								{
									pCard.quadObj.deform.set(1,90);
									pCard.quadObj.deform.set(8,10);
									pCard.quadObj.deform.set(16,30);
								}
								else
								{
									pCard.quadObj.deform.set(1,270);
									pCard.quadObj.deform.set(8,350);
									pCard.quadObj.deform.set(16,30);
								}
							}
							
						}
					}
					else
					{
						// Only 0x20 lands on its last tick, using the same 5/6 and 4/7 placement
						// as bit 1; 0x40 changes nothing on this tick.
						if((pCard.mEffect & 0x20) != 0 )
						{
							//////
							staticVec2.x = (cons.FIX((pCard.mDest_x - pCard.mStart_x)));
							staticVec2.y = (cons.FIX((pCard.mDest_y - pCard.mStart_y)));
							ClbMath.NormalVector2D_fast(staticVec2);

							int dist = ClbMath.Distance2D(pCard.mStart_x,pCard.mStart_y,pCard.mDest_x,pCard.mDest_y);


							pCard.mCur_x = pCard.mStart_x + cons.UNFIX((((staticVec2.x*dist))*(5)/6));
							pCard.mCur_y = pCard.mStart_y + cons.UNFIX((((staticVec2.y*dist))*(5)/6));

							throwHand_cur_x = pCard.mStart_x + cons.UNFIX(((staticVec2.x*dist)*4)/7);
							throwHand_cur_y = pCard.mStart_y + cons.UNFIX(((staticVec2.y*dist)*4)/7);

							stVector2.copy(throwHand_vec2,staticVec2);
							throwHand_tick = 3;
							////////
							
							
							int src_x,src_y;
							src_x = (pCard.mFrame_index%8)*116;
							src_y = (pCard.mFrame_index/8)*174;
							
							
							pCard.quadObj.deform.init();
							pCard.quadObj.SetCoordinate(src_x,src_y ,src_x + 116,src_y + 174);
							
							pCard.mCurScale = 110;
		
							PixelOp.set(pCard.quadObj.pixelOp,2,30,-1L);
							
							pCard.quadObj.pRowImg = Applet.imgCardHang[pCard.mFrame_index];
						}
					}

					bUpdateFinished = false;
				}

				//fade out after the sixth tick.
				if((pCard.mEffect & 0x40) != 0 )
				{
					// For a lone 0x40 with mMaxTick 8, ticks 7, 8 and 9 get values 160, 80 and 0,
					// the last on the finishing tick.
					if(pCard.mCount > 6)
					{
						int second = pCard.mCount - 6;
						PixelOp.set(pCard.quadObj.pixelOp,1,240 - second*80,0L);
					}
					
				}

			}
			else if((pCard.mEffect & 2) != 0 || (pCard.mEffect & 0x80) != 0)
			{


				if(pCard.mCount <= pCard.mMaxTick)
				{
					// Straight line over mMaxTick ticks, ending exactly on the destination at
					// mCount == mMaxTick.
					pCard.mCur_x = pCard.mStart_x + (pCard.mDest_x - pCard.mStart_x)*pCard.mCount/pCard.mMaxTick;
					pCard.mCur_y = pCard.mStart_y + (pCard.mDest_y - pCard.mStart_y)*pCard.mCount/pCard.mMaxTick;
					
					// Scale rises by mScaleTick per tick up to the midpoint, then falls back
					// symmetrically; with mMaxTick 6 and step 40, ticks 3, 4 and 6 give 220, 180
					// and 100.
					if(pCard.mCount <= (pCard.mMaxTick >> 1))
						pCard.mCurScale = 100 + pCard.mCount*pCard.mScaleTick;
					else
						pCard.mCurScale = 100 + (pCard.mMaxTick - pCard.mCount)*pCard.mScaleTick;
					
					bUpdateFinished = false;
				}
				else
				{
					bUpdateFinished = true;
				}
				
			}//////
			else
			{
				if((pCard.mEffect & 0x10) != 0)
				{
					if(pCard.mCount > pCard.mMaxTick)
					{
						bUpdateFinished = true;
					}
					else
					{
						// x moves toward Graph.lcd_cw by a twentieth of the gap per tick,
						// regardless of mMaxTick. y changes by 30-10*rate per tick, decreasing for
						// user 0 and increasing otherwise.
						pCard.mCur_x = pCard.mStart_x + (Graph.lcd_cw - pCard.mStart_x)*pCard.mCount/20;

						pCard.mCur_y = pCard.mStart_y + (30 - 10*cons.gameSpeedDownRate[Applet.refreshIndex])*pCard.mCount*((mUser == 0) ? (-1) : (1));

						bUpdateFinished = false;
					}

					//grow while fading out.
					pCard.mCurScale =100 + pCard.mCount*pCard.mScaleTick;
					// Starting from 240, the value falls by 40-10*rate per tick; at rate 1, ticks
					// 1 and 2 give 210 and 180. This also runs on the finishing tick.
					PixelOp.set(pCard.quadObj.pixelOp,1,240 - pCard.mCount*(40 - 10*cons.gameSpeedDownRate[Applet.refreshIndex]),0L);

				}
				else if(pCard.mCount < pCard.mMaxTick)
				{
					pCard.mCur_x = pCard.mStart_x + (pCard.mDest_x - pCard.mStart_x)*pCard.mCount/pCard.mMaxTick;
					pCard.mCur_y = pCard.mStart_y + (pCard.mDest_y - pCard.mStart_y)*pCard.mCount/pCard.mMaxTick;
					
					pCard.mCurScale = 110;
					bUpdateFinished = false;
				}
				else
				{
					pCard.mCurScale = 100;
					bUpdateFinished = true;
				}
			}
			
			
			// mCurScale is the size in percent; deform.set also stores it under key 64.
			pCard.quadObj.deform.scale_x = pCard.mCurScale;//size of card.

			////
			pCard.quadObj.deform.set(64,pCard.quadObj.deform.scale_x);
			//
			
			
			////card create effect.
			if(pCard.mStartFlg < 2)
			{
				int v = (pCard.mStart_y > pCard.mDest_y) ? pCard.mCur_y : (-pCard.mCur_y);					
	 		
				staticVec2.y = (cons.FIX(v));
	 		
				v = pCard.mCur_x - Graph.lcd_cw;
				staticVec2.x = ((cons.FIX(v)));
			}
			else
			{    
	 		
				int v = (pCard.mCur_y - Graph.lcd_h);
				staticVec2.y = (cons.FIX(v));

				v = (pCard.mCur_x - Graph.lcd_cw);
				staticVec2.x = (cons.FIX(v));
			}
	 		
			ClbMath.NormalVector2D_fast(staticVec2);
	 		
			// The view point is offset along that unit direction by a quarter of the extra scale
			// percent; scale 200 along pure x shifts it by 25 pixels. The y offset reads
			// deform.scale_y, which this method does not set.
			pCard.mView_x = pCard.mCur_x + cons.UNFIX(((pCard.quadObj.deform.scale_x - 100)*(staticVec2.x))/4);
			pCard.mView_y = pCard.mCur_y + cons.UNFIX(((pCard.quadObj.deform.scale_y - 100)*(staticVec2.y))/4);
			
			// Finished cards stop counting and are flagged rather than removed, which keeps later
			// indices and the returned index stable until the next call.
			if(bUpdateFinished == false)
				pCard.mCount++;
			else	//Already finished.
			{
				pCard.mDelete = 1;
				ret = i;	//removed on the next update.
			}
		}//for
		
		return ret;
	}
	
	public void Draw(int mUser)
	{
		
		// Walks from the top slot down, so lower, earlier-created slots are drawn last.
		for(int i=mCnt-1;i>=0;--i)
		{
			BIG_CARD_PART pCard = bigCard[i];
			
			if(pCard.mDelete == 1)
				continue;

			//draw card..
			if((pCard.mEffect & 0x100) == 0)
			{
				// The mesh is first built at the unshifted mCur position, then rebuilt at the view
				// position below before drawing.
				pCard.quadObj.Move_x(cons.FIX(pCard.mCur_x));
				pCard.quadObj.Move_z(cons.FIX(pCard.mCur_y));
				
				pCard.quadObj.DeformMesh(pCard.quadObj.deform);
				pCard.quadObj.UpdateMesh();
			}
	 		
			if((pCard.mEffect & 8) != 0)
			{
				// Bit 8 sets pixel op kind 4 with the value mCount*256, which grows every tick.
				PixelOp.set(pCard.quadObj.pixelOp,4,pCard.mCount<<8,16711680L);
			}
	 		
			
			
			pCard.quadObj.Move_x(cons.FIX(pCard.mView_x));
			pCard.quadObj.Move_z(cons.FIX(pCard.mView_y));
			
			pCard.quadObj.DeformMesh(pCard.quadObj.deform);
			pCard.quadObj.UpdateMesh();
	 		
			
			//////////////////////
			//////drawhand image///
			/////////////
			
			if((pCard.mEffect & 0x100) == 0)
			{
				// Hands drawn before the card use third argument 1; for bit 1 this happens only
				// during throw ticks 0 to 3. The hand sits at the mesh position plus 5 on x, and
				// +25 on y for user 0 or -25 for user 1.
				if((pCard.mEffect & 1) != 0)
				{
					if(pCard.mCount < 4)
					{
						GameMain.gameGostop.DrawPlayerHand(5 + cons.UNFIX(pCard.quadObj.pos.x),25 * ((mUser == 0) ? 1 : (-1)) + cons.UNFIX(pCard.quadObj.pos.z),1,mUser,pCard.mCurScale,pCard.quadObj.pixelOp.kind,pCard.quadObj.pixelOp.value);
					}
				}
				else if((pCard.mEffect & 0x40) != 0)
				{
					if(pCard.mCount >= 4)
					{
						GameMain.gameGostop.DrawPlayerHand(5 + cons.UNFIX(pCard.quadObj.pos.x),25 * ((mUser == 0) ? 1 : (-1)) + cons.UNFIX(pCard.quadObj.pos.z),1,mUser,pCard.mCurScale,pCard.quadObj.pixelOp.kind,pCard.quadObj.pixelOp.value);
					}
				}
				else if(((pCard.mEffect & 2) != 0) || ((pCard.mEffect & 0x10) != 0 ))
				{
					GameMain.gameGostop.DrawPlayerHand(5 + cons.UNFIX(pCard.quadObj.pos.x),25 * ((mUser == 0) ? 1 : (-1)) + cons.UNFIX(pCard.quadObj.pos.z),1,mUser,pCard.mCurScale,pCard.quadObj.pixelOp.kind,pCard.quadObj.pixelOp.value);
				}
			}
	 		
			// DrawMesh(1) is used once a bit-1 card passes the throw, and for a 0x20 card from
			// tick 4 to mMaxTick; every other case uses 0.
			if((pCard.mEffect & 1) != 0 && pCard.mCount >= 4)
				pCard.quadObj.DrawMesh(1);
			else if((pCard.mEffect & 0x20) != 0 && (pCard.mCount >= 4 && pCard.mCount <= pCard.mMaxTick))
				pCard.quadObj.DrawMesh(1);
			else
				pCard.quadObj.DrawMesh(0);
			
			if((pCard.mEffect & 0x100) == 0)
			{
					
				if((pCard.mEffect & 1) != 0)
				{
					if(pCard.mCount < 4)
					{
						GameMain.gameGostop.DrawPlayerHand(5 + cons.UNFIX(pCard.quadObj.pos.x),25 * ((mUser == 0) ? 1 : (-1)) + cons.UNFIX(pCard.quadObj.pos.z),0,mUser,pCard.mCurScale,pCard.quadObj.pixelOp.kind,pCard.quadObj.pixelOp.value);
					}
					else if(pCard.mCount <= pCard.mMaxTick)
					{
	 		
						// Hand scale maps card scale 200 to 100 and 300 to 150, halving the card's
						// growth above double size.
						GameMain.gameGostop.DrawPlayerHand(15 + cons.UNFIX(pCard.quadObj.pos.x),30 * ((mUser == 0) ? 1 : (-1)) + cons.UNFIX(pCard.quadObj.pos.z),3,mUser,(pCard.mCurScale - 200)*100/200 + 100,pCard.quadObj.pixelOp.kind,pCard.quadObj.pixelOp.value);
					}
				}
				else if((pCard.mEffect & 0x20) != 0)
				{
					if(pCard.mCount < 4)
					{	
						GameMain.gameGostop.DrawPlayerHand(-5 + cons.UNFIX(pCard.quadObj.pos.x),25 * ((mUser == 0) ? 1 : (-1)) + cons.UNFIX(pCard.quadObj.pos.z),4,mUser,pCard.mCurScale,pCard.quadObj.pixelOp.kind,pCard.quadObj.pixelOp.value);
					}
					else if(pCard.mCount <= pCard.mMaxTick)
					{
						GameMain.gameGostop.DrawPlayerHand(15 + cons.UNFIX(pCard.quadObj.pos.x),30 * ((mUser == 0) ? 1 : (-1)) + cons.UNFIX(pCard.quadObj.pos.z),3,mUser,(pCard.mCurScale - 200)*100/200 + 100,pCard.quadObj.pixelOp.kind,pCard.quadObj.pixelOp.value);
					}
				}
				else if((pCard.mEffect & 0x40) != 0)
				{
					if(pCard.mCount < 4)
					{
						// 0x40 shows hand mode 4 at -5 on x during ticks 0 to 3, and mode 0 at +5
						// after that.
						GameMain.gameGostop.DrawPlayerHand(-5 + cons.UNFIX(pCard.quadObj.pos.x),25 * ((mUser == 0) ? 1 : (-1)) + cons.UNFIX(pCard.quadObj.pos.z),4,mUser,pCard.mCurScale,pCard.quadObj.pixelOp.kind,pCard.quadObj.pixelOp.value);
					}
					else
					{
						GameMain.gameGostop.DrawPlayerHand(5 + cons.UNFIX(pCard.quadObj.pos.x),25 * ((mUser == 0) ? 1 : (-1)) + cons.UNFIX(pCard.quadObj.pos.z),0,mUser,pCard.mCurScale,pCard.quadObj.pixelOp.kind,pCard.quadObj.pixelOp.value);
					}
				}
				else if(((pCard.mEffect & 2) != 0) || ((pCard.mEffect & 0x10) != 0  ))
				{
					GameMain.gameGostop.DrawPlayerHand(5 + cons.UNFIX(pCard.quadObj.pos.x),25 * ((mUser == 0) ? 1 : (-1)) + cons.UNFIX(pCard.quadObj.pos.z),0,mUser,pCard.mCurScale,pCard.quadObj.pixelOp.kind,pCard.quadObj.pixelOp.value);
				}
				else if((pCard.mEffect & 0x80) != 0)
				{
					GameMain.gameGostop.DrawPlayerHand(-5 + cons.UNFIX(pCard.quadObj.pos.x),25 * ((mUser == 0) ? 1 : (-1)) + cons.UNFIX(pCard.quadObj.pos.z),4,mUser,pCard.mCurScale,pCard.quadObj.pixelOp.kind,pCard.quadObj.pixelOp.value);
				}
				
			}
			
		}//
	
	}	
}

package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.data.NewListIncident;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

/**
 * Game screen for the go-stop card game, driven through GameInterface. The methods shown paint the
 * stage-info panel and the card-dealing scene.
 */
public class Game_Gostop implements GameInterface
{
	public myImage[] imgTemp_play = new myImage[25];
	public int[] QY = new int[30];
	public int machine_y;
	public int m_CurrentPro;
	public myImage imgBtnViewBack;
	public int[] m_Mission = new int[13];
	public long m_DefMoney;
	public int m_PushCnt;
	public int m_NogameCnt;
	public boolean checkStageSkill;
	/**
	 * Selects which of the five stage-info layouts PaintStageInfo draws (0 to 4). Any other value
	 * skips them all and draws only the shared buttons and the item explanation.
	 */
	private int thema = 0;
	public int pushPerMulty;
	public int jocboSkillTick;
	/**
	 * Paints the stage-info panel for the current thema. The panel slides in horizontally while
	 * tick is below 15. When state is 2 it slides out instead, and the tick is offset by 10. Each
	 * thema branch draws its own header, its mission cards, three booster slots, the skill slots
	 * while jocboSkillTick is non-zero, and a stage-skill widget. The common buttons are drawn
	 * last, on top of all of them.
	 */
	public void PaintStageInfo( int xPos, int yPos, myImage[] sImg, int state, int tick )
	{
		int offY = 0;
		// Sliding out starts from tick + 10 with direction 2. Sliding in uses the raw tick and
		// stops moving once tick reaches 15.
		if ( state == 2 )
			xPos += Applet.PopupMoveTick( 75, 15, tick + 10, 2 );
		else if ( tick < 15 )
			xPos += Applet.PopupMoveTick( 75, 15, tick, 1 );
		
		Graph.DrawImage( sImg[0], xPos, yPos, 0, 0, 0, 1, 1, 0, null );

		if(thema == 2)
		{
			int missionitemCheckState = m_Mission[8];
			Applet.DrawPicture(2, xPos - 169, yPos - 300, 0, 0, 0, 0, 0, false);	
			Applet.DrawImageScaleByMoveTick(Applet.imgItemCheckCircle, xPos - 100, yPos - 365, 0, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgNumber_itemCheck, xPos - 99, yPos - 364, 10, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			if(Applet.playMode == 0)
			{
				int star = def.GetMainStarCntByRound(Applet.themaManager.themaJc.GetCurStageMain(), def.npcData.GetRound()+1);
				Applet.DrawIcon2TypeStarsReverse( xPos - 30, yPos - 352, 0, 1, 100, -18, 3, star, 1, 0, Applet.imgStarIcon);
				if(star > 1)
				{
					// mainjcStarLimit holds two entries per main stage, at stage*2 and stage*2+1.
					// If the displayed round exceeds entry stage*2+1, the limit comes from
					// stage*2; otherwise it comes from stage*2+1. For example, on stage 3 with
					// table[7] = 5, round 6 reads table[6].
					int maxcrime = def.mainjcStarLimit[Applet.themaManager.themaJc.GetCurStageMain() * 2 + (def.npcData.GetRound()+1 > def.mainjcStarLimit[Applet.themaManager.themaJc.GetCurStageMain() * 2 + 1] ? 0 : 1 )];
					int addw = Graph.GetNumberWidth(Applet.imgNumber_Lv_Yellow, maxcrime,-1,false);
					Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xPos + 120, yPos - 352, 13, 0, 0, 1, 1, 0, null);
					// The current round is shown one-based (GetRound()+1) on the left of the
					// separator frame 13. The limit is drawn to its right.
					Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xPos + 112, yPos - 352, 0, def.npcData.GetRound()+1, 2, 1, -1, false);
					Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xPos + 130, yPos - 352, 0, maxcrime, 0, 1, -1, false);
					// The closing frame 17 goes right after the limit digits, so its x position
					// depends on the measured width addw.
					Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xPos + 130 + addw, yPos - 352 - 1, 17, 0, 0, 0, 1, 0, null);
				}
				else
				{
					int addw = Graph.GetNumberWidth(Applet.imgNumber_Lv_Yellow, def.npcData.GetRound()+1,-1,false);
					Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xPos + 120, yPos - 352, 0, def.npcData.GetRound()+1, 1, 1, -1, false);
					// With one centred number, frame 17 sits half the number's width (addw >> 1)
					// plus 1 pixel right of the centre.
					Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xPos + 120 + (addw >> 1) + 1, yPos - 352 - 1, 17, 0, 0, 0, 1, 0, null);
				}
				int offyForTwinkle = 0;
				// The reward badge bobs by twice move_tick only while CheckChangeMove(6, 0, 50)
				// holds. Otherwise it stays at rest.
				if(Applet.CheckChangeMove(6, 0, 50))
					offyForTwinkle += (Applet.move_tick << 1);
				
				Graph.DrawImage(Applet.imgItemCheckCircle, xPos + 225, yPos - 352 - 20 + offyForTwinkle, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawOutlineString(xPos + 224, yPos - 352 - 19 + offyForTwinkle, 1, 1, -1L, -16571071L, "\ubcf4\uc0c1", 2, 1);
				
				Applet.tempString = def.GetMainCrimeStringByRound(Applet.themaManager.themaJc.GetCurStageMain(), def.npcData.GetRound()+1, star);
				Applet.DrawOutlineString( xPos + 5, yPos - 352 - 37, 1, 1, -3475713L, -16107429L, Applet.tempString, 2, 3 );
			}	
			else if(Applet.playMode == 2)
			{
				NewListIncident incident = def.newData.GetIncident();
				int star = incident.GetStarCntByRound(incident.info.GetRound()+1);
				Applet.DrawIcon2TypeStarsReverse( xPos - 30, yPos - 352, 0, 1, 100, -18, 3, star, 1, 0, Applet.imgStarIcon);
				if(star > 1)
				{
					// Two stars show the 2-star all-in count as the limit; three stars show the
					// 3-star count.
					int maxcrime = star == 2 ? incident.GetStar2AllinCnt() :incident.GetStar3AllinCnt();
					int addw = Graph.GetNumberWidth(Applet.imgNumber_Lv_Yellow, maxcrime,-1,false);
					Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xPos + 120, yPos - 352, 13, 0, 0, 1, 1, 0, null);
					Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xPos + 112, yPos - 352, 0, incident.info.GetRound()+1, 2, 1, -1, false);
					Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xPos + 130, yPos - 352, 0, maxcrime, 0, 1, -1, false);
					Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xPos + 130 + addw, yPos - 352 - 1, 17, 0, 0, 0, 1, 0, null);

				}
				else
				{
					int addw = Graph.GetNumberWidth(Applet.imgNumber_Lv_Yellow, incident.info.GetRound()+1,-1,false);
					Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xPos + 120, yPos - 352, 0, incident.info.GetRound()+1, 1, 1, -1, false);
					Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xPos + 120 + (addw >> 1) + 1, yPos - 352 - 1, 17, 0, 0, 0, 1, 0, null);
				}
				int offyForTwinkle = 0;
				if(Applet.CheckChangeMove(6, 0, 50))
					offyForTwinkle += (Applet.move_tick << 1);
				
				Graph.DrawImage(Applet.imgItemCheckCircle, xPos + 225, yPos - 352 - 20 + offyForTwinkle, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawOutlineString(xPos + 224, yPos - 352 - 19 + offyForTwinkle, 1, 1, -1L, -16571071L, "\ubcf4\uc0c1", 2, 1);
				
				Applet.tempString = def.GetCrimeString(incident.info.GetRound()+1, star, incident.GetStar3AllinCnt(), incident.GetStar2AllinCnt());
				Applet.DrawOutlineString( xPos + 5, yPos - 352 - 37, 1, 1, -3475713L, -16107429L, Applet.tempString, 2, 3);
			}
			
			Applet.tempString =  "$w\uc810\ub2f9\uba38\ub2c8 $y"+Applet.ConvertMoneyString( m_DefMoney, 1 );
			ClbTextData.SetFont(3);
			ClbTextData.DrawString(Applet.tempString, xPos + 80, yPos - 280, 1, 1, 0, -1, 0);
			ClbTextData.SetFont(4);
			int tmpxPos = xPos - 30;
			// The push and nogame labels share one row. The nogame label moves 120 pixels right
			// only when a push label was drawn before it, so the two never overlap.
			if (m_PushCnt > 0){
				Applet.tempString =  "$w\ubc00\uae30 $yX"+ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);
				ClbTextData.DrawString(Applet.tempString, tmpxPos, yPos - 245, 0, 1, 0, -1, 0);
				tmpxPos += 120;
			}
			if (m_NogameCnt > 0){
				Applet.tempString =  "$w\ub098\uac00\ub9ac $yX"+ClbUtil.GetDoubleCnt(m_NogameCnt, 1);
				ClbTextData.DrawString(Applet.tempString, tmpxPos, yPos - 245, 0, 1, 0, -1, 0);
			}

			ClbTextData.SetFont(3);
			int grade = m_Mission[4];
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 149,  10, 0, 0, 2, 1, 0, null);
			// Frame 10 is drawn first as the grade backdrop, and the grade frame from m_Mission[4]
			// goes over it. Swapping the two calls would hide the grade.
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 149,  grade, 0, 0, 0, 1, 0, null);
			// m_Mission[8] is the number of mission cards to show, and only 1 to 4 draws anything.
			// Their card ids come from m_Mission[0..n-1].
			if ( missionitemCheckState > 0 && missionitemCheckState <= 4)
			{
				int offX = missionitemCheckState - 1;
				// This centres n cards of width 96 around xPos: the start is xPos - (n-1)*48. For
				// n = 3 that is xPos - 96; for n = 4, 3/2*96 + 3%2*48 = 144.
				offX = xPos - offX / 2 * 96 - offX % 2 * 48;
				for( int i = 0; i < missionitemCheckState; i++)
				{
					// The card sheet is 8 columns of 96x144 cells. Index 11, for example, reads
					// column 3, row 1, at source (288, 144).
					Graph.DrawImagePart( Applet.imgBoardCard, offX, yPos - 26, 96, 144, cardImgIdx[m_Mission[i]] % 8 * 96, cardImgIdx[m_Mission[i]] / 8 * 144 , 0, 0, 0, 1, 1, 0, null);
					offX += 96;
				}
			}

			// booster item slots
			int offX = xPos - 200;
			int offY_temp = yPos + 235;
			PixelOp.set( Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xFF000000 );
			for( int i = 0; i < 3; i++)
			{
				int offwithmove_y = 0;
				// Only the slot whose index equals moveParam is lifted, and only while moveValue
				// is 2 and move_tick is negative. The offset is twice move_tick.
				if(Applet.move_tick < 0 && Applet.moveValue == 2 && Applet.moveParam == i)
					offwithmove_y += (Applet.move_tick << 1);
				
				// The slot frame is 2 when no booster is checked in that slot and 3 when one is.
				Graph.DrawImage( sImg[0], offX, offY_temp + offwithmove_y,  0 == Applet.itemBox.GetBoosterCheck(i) ? 2 : 3, 0, 0, 1, 1, 0, null );
				if(i == 0)
				{
					// Slot 0 shows its checked booster icon (check value + 2) only while no skill
					// animation runs. While jocboSkillTick is non-zero it falls back to the plain
					// icon, because the skill slots are showing the choices.
					if( jocboSkillTick == 0  )
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,Applet.itemBox.GetBoosterCheck(i) == 0 ? i : Applet.itemBox.GetBoosterCheck(i) + 2 , 0, 1, 1, 0, null);
					else
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				}
				else
					Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				Graph.DrawImage( Applet.imgItemCheckCircle, offX + 45, offY_temp  + 45+ offwithmove_y, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawItemCheckNum(offX + 45, offY_temp  + 45 + offwithmove_y, Applet.itemBox.GetBoostContents(i));
				if(Applet.itemBox.GetBoosterCheck(i) > 0 )
				{
					Applet.DrawItemCheckSign(offX - 45, offY_temp  + 45+ offwithmove_y, 1);
				}
				offX += 140;
			}
			// jocbo skill slots slide in while the skill tick runs
			int skillTick = jocboSkillTick;
			// The tick is used by magnitude, capped at 10, so move runs from 0 to 10 in either
			// direction of the animation. Any tick with magnitude 10 or more gives move 0, the
			// fully spread layout.
			if(skillTick != 0)
			{
				int move = 0;
				if(skillTick > 0)
				{
					if(skillTick > 10)
						skillTick = 10;
					move = 10 - skillTick;
				}
				else if(skillTick < 0)
				{
					if(-skillTick > 10)
						skillTick = 10;
					else
						skillTick = -skillTick;
					move = 10 - skillTick;
				}
				// The skill slot whose index equals slot 0's booster check value is drawn with the
				// highlighted frame 3. All other skill slots use frame 2.
				int colorStep = Applet.itemBox.GetBoosterCheck(0);
				for( int i = 1; i < 6; i++)
				{
					int offwithmove_x = 0;
					if(Applet.move_tick < 0 && Applet.moveValue == 0 && Applet.moveParam == i)
						offwithmove_x += (Applet.move_tick << 1);
					
					// move*10 + (i-1)*move*10 equals i*move*10, so slot i sits i*(115 - move*10)
					// above the booster row. With move 4, slot 3 is 225 pixels up; with move 10
					// the slots close to 15 pixels apart.
					Graph.DrawImage( sImg[0], xPos - 200 + offwithmove_x, offY_temp - i*115 + move*10 + (i-1)*move*10,  i != colorStep ? 2 : 3, 0, 0, 1, 1, 0, null );
					// Skill slots 1 to 5 use icon frames 3 to 7.
					Graph.DrawImage( Applet.imgItemStage, xPos - 200 + offwithmove_x, offY_temp - i*115 + move*10 + (i-1)*move*10,  0, i == 0 ? 0 : i+2 , 0, 1, 1, 0, null );
				}
			}

			int moveWidget = 0;
			// The stage-skill widget is lifted only while moveValue is 3 and move_tick is
			// negative.
			if ( Applet.move_tick < 0 && Applet.moveValue == 3 )
			{
				moveWidget += (Applet.move_tick << 1);
			}

			Applet.DrawImageScaleByMoveTick( sImg[0], xPos + 205, yPos + 225+moveWidget, 1, 0, 0, 1, 1, 0, null, 3, 0, 0, 0 );
			if ( checkStageSkill )
				Applet.DrawItemCheckSign( xPos + 255, yPos + 170 + moveWidget, 1 );
		
			// In this thema the mission-mode popup appears only in playMode 1. It slides 35 pixels
			// on the same tick schedule as the panel.
			if ( Applet.playMode == 1 )
			{
				offY = 0;
				if ( state == 2 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick + 10, 2 );
				else if ( tick < 15 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick, 1 );
				DrawMisionModePopup( Graph.lcd_cw, offY, -1, false );
				
			}
			
		}
		else if(thema == 1)
		{
			int yPos_temp = yPos - 344;
			Applet.DrawPicture(1, xPos - 99, yPos_temp, 0, 0, 0, 0, 0, false);	
			Applet.DrawPicture(1, xPos + 99, yPos_temp, Applet.themaManager.themaDet.GetCurWoman() + 1, 0, 0, 0, 0, false);
			
			int allstatePer = 1;
			// The multiplier is the product of WOMAN_SKILL_MULTY over all six costume order
			// entries. Entries above 6 read index 6. It is drawn only when the product exceeds 1.
			for(int i = 0; i<6; i++)
			{
				byte woman = Applet.themaManager.themaDet.GetCostumeOrder(i);
				allstatePer*=def_det.WOMAN_SKILL_MULTY[woman > 6 ? 6 : woman];
			}
			if(allstatePer > 1)
			{
				Graph.DrawImage( imgTemp_play[2], xPos + 53 + 120, yPos - 300, 3, 0, 0, 1, 1, 0, null );
				Graph.DrawImage( imgTemp_play[3], xPos + 88 + 120, yPos - 300, 10, 0, 0, 2, 1, 0, null );
				Graph.DrawNum( imgTemp_play[3], xPos + 84 + 120, yPos - 300, 0, allstatePer, 0, 1, -1, false);
			}
				
			int woman = 0;
			// Women 0 to 5 map to the frame of the same number; any other value draws frame 0.
			switch(Applet.themaManager.themaDet.GetCurWoman())
			{
				default:break;
				case 0: woman = 0; break;
				case 1: woman = 1; break;
				case 2: woman = 2; break;
				case 3: woman = 3; break;
				case 4: woman = 4; break;
				case 5: woman = 5; break;
			}
			Graph.DrawImage( imgTemp_play[2], xPos + 51, yPos - 388,  woman, 1, 0, 1, 1, 0, null );
			
			Applet.DrawImageScaleByMoveTick(Applet.imgItemCheckCircle, xPos - 30, yPos - 405, 0, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgNumber_itemCheck, xPos - 29, yPos - 404, 10, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgItemCheckCircle, xPos + 170, yPos - 405, 0, 0, 0, 1, 1, 0, null, 6, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgNumber_itemCheck, xPos + 171, yPos - 404, 10, 0, 0, 1, 1, 0, null, 6, 0, 0, 0);
			
			Applet.tempString =  "$w\uc810\ub2f9\uba38\ub2c8 $y"+Applet.ConvertMoneyString( m_DefMoney, 1 );
			// The money, push and nogame texts are joined into one string here. Each extra label
			// moves the start 20 pixels left, so the longer line stays in place.
			int TSXPOS = xPos;
			if (m_PushCnt > 0)
			{
				Applet.tempString =  Applet.tempString+"$w  \ubc00\uae30 $yX"+ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);
				TSXPOS -= 20;
			}
			if (m_NogameCnt > 0){
				Applet.tempString =  Applet.tempString+"$w  \ub098\uac00\ub9ac $yX"+ClbUtil.GetDoubleCnt(m_NogameCnt, 1);
				TSXPOS -= 20;
			}
			ClbTextData.SetFont(3);
			ClbTextData.DrawString(Applet.tempString, TSXPOS, yPos - 232, 1, 1, 0, -1, 0);
			
			ClbTextData.SetFont(3);
			int grade = m_Mission[4];
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 135,  10, 0, 0, 2, 1, 0, null);
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 135,  grade, 0, 0, 0, 1, 0, null);
			int offX = xPos - 120;
			int offY_temp = yPos-10;
			for( int i = 0; i < 3; i++)
			{
				Graph.DrawImagePart( Applet.imgBoardCard, offX, offY_temp, 96, 144, cardImgIdx[m_Mission[i]] % 8 * 96, cardImgIdx[m_Mission[i]] / 8 * 144 , 0, 0, 0, 1, 1, 0, null);
				offX += 96+24;
			}
			
			// booster item slots
			offX = xPos - 200;
			offY_temp = yPos + 242;
			PixelOp.set( Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xFF000000 );
			for( int i =  0; i < 3; i++)
			{
				int offwithmove_y = 0;
				if(Applet.move_tick < 0 && Applet.moveValue == 2 && Applet.moveParam == i)
					offwithmove_y += (Applet.move_tick << 1);
				
				Graph.DrawImage( sImg[0], offX, offY_temp + offwithmove_y,  0 == Applet.itemBox.GetBoosterCheck(i) ? 2 : 3, 0, 0, 1, 1, 0, null );
				if(i == 0)
				{
					if( jocboSkillTick == 0  )
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,Applet.itemBox.GetBoosterCheck(i) == 0 ? i : Applet.itemBox.GetBoosterCheck(i) + 2 , 0, 1, 1, 0, null);
					else
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				}
				else
					Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				Graph.DrawImage( Applet.imgItemCheckCircle, offX + 45, offY_temp  + 45+ offwithmove_y, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawItemCheckNum(offX + 45, offY_temp  + 45 + offwithmove_y, Applet.itemBox.GetBoostContents(i));
				if(Applet.itemBox.GetBoosterCheck(i) > 0 )
				{
					Applet.DrawItemCheckSign(offX - 45, offY_temp  + 45+ offwithmove_y, 1);
				}
				offX += 140;
			}
			// jocbo skill slots slide in while the skill tick runs
			int skillTick = jocboSkillTick;
			if(skillTick != 0)
			{
				int move = 0;
				if(skillTick > 0)
				{
					if(skillTick > 10)
						skillTick = 10;
					move = 10 - skillTick;
				}
				else if(skillTick < 0)
				{
					if(-skillTick > 10)
						skillTick = 10;
					else
						skillTick = -skillTick;
					move = 10 - skillTick;
				}
				int colorStep = Applet.itemBox.GetBoosterCheck(0);
				for( int i = 1; i < 6; i++)
				{
					int offwithmove_x = 0;
					if(Applet.move_tick < 0 && Applet.moveValue == 0 && Applet.moveParam == i)
						offwithmove_x += (Applet.move_tick << 1);
					
					Graph.DrawImage( sImg[0], xPos - 200 + offwithmove_x, yPos + 235 - i*115 + move*10 + (i-1)*move*10,  i != colorStep ? 2 : 3, 0, 0, 1, 1, 0, null );
					Graph.DrawImage( Applet.imgItemStage, xPos - 200 + offwithmove_x, yPos + 235 - i*115 + move*10 + (i-1)*move*10,  0, i == 0 ? 0 : i+2 , 0, 1, 1, 0, null );
				}
			}

			int moveWidget = 0;
			if ( Applet.move_tick < 0 && Applet.moveValue == 3 )
			{
				moveWidget += (Applet.move_tick << 1);
			}

			Applet.DrawImageScaleByMoveTick( sImg[0], xPos + 205, yPos + 235+moveWidget, 1, 0, 0, 1, 1, 0, null, 3, 0, 0, 0 );
			if ( checkStageSkill )
				Applet.DrawItemCheckSign( xPos + 255, yPos + 170 + moveWidget, 1 );
		
			if ( Applet.playMode == 2 )
			{
				offY = 0;
				if ( state == 2 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick + 10, 2 );
				else if ( tick < 15 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick, 1 );
				DrawMisionModePopup( Graph.lcd_cw, offY, -1, false );
			}
		}
		else if(thema == 0)
		{
			// This thema takes its money label from LanguageGlobal.STR_SRC_CODE[22] rather than a
			// literal.
			Applet.tempString =  "$w"+LanguageGlobal.STR_SRC_CODE[22];
			Applet.tempString +=  " $y"+Applet.ConvertMoneyString( m_DefMoney, 1 );
			int test = 0;
			if (m_PushCnt > 0){
				Applet.tempString =  Applet.tempString+"$w  \ubc00\uae30 $yX"+ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);
				test++;
			}
			if (m_NogameCnt > 0){
				Applet.tempString =  Applet.tempString+"$w  \ub098\uac00\ub9ac $yX"+ClbUtil.GetDoubleCnt(m_NogameCnt, 1);
				test++;
			}
			// Font 4 is used when only the money is shown. Font 3 is used once a push or nogame
			// label is appended.
			if(test == 0)
				ClbTextData.SetFont(4);
			else
				ClbTextData.SetFont(3);
			ClbTextData.DrawString(Applet.tempString, xPos, yPos - 188, 1, 1, 0, -1, 0);
			
			ClbTextData.SetFont(3);
			int grade = m_Mission[4];
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 124,  10, 0, 0, 2, 1, 0, null);
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 124,  grade, 0, 0, 0, 1, 0, null);
			int offX = xPos - 120;
			int offY_temp = yPos;
			for( int i = 0; i < 3; i++)
			{
				Graph.DrawImagePart( Applet.imgBoardCard, offX, offY_temp, 96, 144, cardImgIdx[m_Mission[i]] % 8 * 96, cardImgIdx[m_Mission[i]] / 8 * 144 , 0, 0, 0, 1, 1, 0, null);
				offX += 96+24;
			}
			// The star mission panel is skipped in playMode 2.
			if(Applet.playMode != 2)
			{
				Graph.DrawImage(sImg[2], xPos + 92, yPos -338, 0, 0, 0, 1, 1, 0, null);
				EventQuest_Star.DrawMissionitemStar(xPos + 90, yPos -318, Applet.themaManager.themaStar.GetCurStage(), 0, 100+30, 8+4, 2);
			}
				
			Applet.DrawPicture(0, xPos - 206, yPos - 333, Applet.themaManager.themaStar.GetCurHero() , 0, 0, 0, 0, false);
			Applet.DrawImageScaleByMoveTick(Applet.imgItemCheckCircle, xPos - 141, yPos - 400, 0, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgNumber_itemCheck, xPos - 140, yPos - 399, 10, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			// booster item slots
			offX = xPos - 200;
			offY_temp = yPos + 254;
			PixelOp.set( Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xFF000000 );
			for( int i = 0; i < 3; i++)
			{
				int offwithmove_y = 0;
				if(Applet.move_tick < 0 && Applet.moveValue == 2 && Applet.moveParam == i)
					offwithmove_y += (Applet.move_tick << 1);
				
				Graph.DrawImage( sImg[0], offX, offY_temp + offwithmove_y,  0 == Applet.itemBox.GetBoosterCheck(i) ? 2 : 3, 0, 0, 1, 1, 0, null );
				if(i == 0)
				{
					if( jocboSkillTick == 0  )
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,Applet.itemBox.GetBoosterCheck(i) == 0 ? i : Applet.itemBox.GetBoosterCheck(i) + 2 , 0, 1, 1, 0, null);
					else
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				}
				else
					Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				Graph.DrawImage( Applet.imgItemCheckCircle, offX + 45, offY_temp  + 45+ offwithmove_y, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawItemCheckNum(offX + 45, offY_temp  + 45 + offwithmove_y, Applet.itemBox.GetBoostContents(i));
				if(Applet.itemBox.GetBoosterCheck(i) > 0 )
				{
					Applet.DrawItemCheckSign(offX - 45, offY_temp  + 45+ offwithmove_y, 1);
				}
				offX += 140;
			}
			// jocbo skill slots slide in while the skill tick runs
			int skillTick = jocboSkillTick;
			if(skillTick != 0)
			{
				int move = 0;
				if(skillTick > 0)
				{
					if(skillTick > 10)
						skillTick = 10;
					move = 10 - skillTick;
				}
				else if(skillTick < 0)
				{
					if(-skillTick > 10)
						skillTick = 10;
					else
						skillTick = -skillTick;
					move = 10 - skillTick;
				}
				int colorStep = Applet.itemBox.GetBoosterCheck(0);
				for( int i = 1; i < 6; i++)
				{
					int offwithmove_x = 0;
					if(Applet.move_tick < 0 && Applet.moveValue == 0 && Applet.moveParam == i)
						offwithmove_x += (Applet.move_tick << 1);
					
					Graph.DrawImage( sImg[0], xPos - 200 + offwithmove_x, yPos +255 - i*115 + move*10 + (i-1)*move*10,  i != colorStep ? 2 : 3, 0, 0, 1, 1, 0, null );
					Graph.DrawImage( Applet.imgItemStage, xPos - 200 + offwithmove_x, yPos +255 - i*115 + move*10 + (i-1)*move*10,  0, i == 0 ? 0 : i+2 , 0, 1, 1, 0, null );
				}
			}

			int moveWidget = 0;
			if ( Applet.move_tick < 0 && Applet.moveValue == 3 )
			{
				moveWidget += (Applet.move_tick << 1);
			}

			Applet.DrawImageScaleByMoveTick( sImg[0], xPos + 205, yPos + 248+moveWidget, 1, 0, 0, 1, 1, 0, null, 3, 0, 0, 0 );
			if ( checkStageSkill )
				Applet.DrawItemCheckSign( xPos + 252, yPos + 190 + moveWidget, 1 );
		
			if ( Applet.playMode == 2 )
			{
				offY = 0;
				if ( state == 2 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick + 10, 2 );
				else if ( tick < 15 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick, 1 );
				DrawMisionModePopup( Graph.lcd_cw, offY, -1, false );
			}
		}
		else if(thema == 3)
		{
			int missionitemCheckState = m_Mission[8];
			Applet.DrawPicture(3, xPos - 169, yPos - 300, 50, 0, 0, 0, 0, false);	
			Applet.DrawImageScaleByMoveTick(Applet.imgItemCheckCircle, xPos - 100, yPos - 365, 0, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgNumber_itemCheck, xPos - 99, yPos - 364, 10, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			
			Applet.tempString =  "$w\uc810\ub2f9\uba38\ub2c8 $y"+Applet.ConvertMoneyString( m_DefMoney, 1 );
			ClbTextData.SetFont(3);
			ClbTextData.DrawString(Applet.tempString, xPos + 80, yPos - 280, 1, 1, 0, -1, 0);
			ClbTextData.SetFont(4);
			int tmpxPos = xPos - 30;
			if (m_PushCnt > 0){
				Applet.tempString =  "$w\ubc00\uae30 $yX"+ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);
				ClbTextData.DrawString(Applet.tempString, tmpxPos, yPos - 245, 0, 1, 0, -1, 0);
				tmpxPos += 120;
			}
			if (m_NogameCnt > 0){
				Applet.tempString =  "$w\ub098\uac00\ub9ac $yX"+ClbUtil.GetDoubleCnt(m_NogameCnt, 1);
				ClbTextData.DrawString(Applet.tempString, tmpxPos, yPos - 245, 0, 1, 0, -1, 0);
			}

			ClbTextData.SetFont(3);
			int grade = m_Mission[4];
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 149,  10, 0, 0, 2, 1, 0, null);
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 149,  grade, 0, 0, 0, 1, 0, null);
			if ( missionitemCheckState > 0 && missionitemCheckState <= 4)
			{
				int offX = missionitemCheckState - 1;
				offX = xPos - offX / 2 * 96 - offX % 2 * 48;
				for( int i = 0; i < missionitemCheckState; i++)
				{
					Graph.DrawImagePart( Applet.imgBoardCard, offX, yPos - 26, 96, 144, cardImgIdx[m_Mission[i]] % 8 * 96, cardImgIdx[m_Mission[i]] / 8 * 144 , 0, 0, 0, 1, 1, 0, null);
					offX += 96;
				}
			}

			// booster item slots
			int offX = xPos - 200;
			int offY_temp = yPos + 235;
			PixelOp.set( Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xFF000000 );
			for( int i = 0; i < 3; i++)
			{
				int offwithmove_y = 0;
				if(Applet.move_tick < 0 && Applet.moveValue == 2 && Applet.moveParam == i)
					offwithmove_y += (Applet.move_tick << 1);
				
				Graph.DrawImage( sImg[0], offX, offY_temp + offwithmove_y,  0 == Applet.itemBox.GetBoosterCheck(i) ? 2 : 3, 0, 0, 1, 1, 0, null );
				if(i == 0)
				{
					if( jocboSkillTick == 0  )
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,Applet.itemBox.GetBoosterCheck(i) == 0 ? i : Applet.itemBox.GetBoosterCheck(i) + 2 , 0, 1, 1, 0, null);
					else
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				}
				else
					Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				Graph.DrawImage( Applet.imgItemCheckCircle, offX + 45, offY_temp  + 45+ offwithmove_y, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawItemCheckNum(offX + 45, offY_temp  + 45 + offwithmove_y, Applet.itemBox.GetBoostContents(i));
				if(Applet.itemBox.GetBoosterCheck(i) > 0 )
				{
					Applet.DrawItemCheckSign(offX - 45, offY_temp  + 45+ offwithmove_y, 1);
				}
				offX += 140;
			}
			
			// jocbo skill slots slide in while the skill tick runs
			int skillTick = jocboSkillTick;
			if(skillTick != 0)
			{
				int move = 0;
				if(skillTick > 0)
				{
					if(skillTick > 10)
						skillTick = 10;
					move = 10 - skillTick;
				}
				else if(skillTick < 0)
				{
					if(-skillTick > 10)
						skillTick = 10;
					else
						skillTick = -skillTick;
					move = 10 - skillTick;
				}
				int colorStep = Applet.itemBox.GetBoosterCheck(0);
				for( int i = 1; i < 6; i++)
				{
					int offwithmove_x = 0;
					if(Applet.move_tick < 0 && Applet.moveValue == 0 && Applet.moveParam == i)
						offwithmove_x += (Applet.move_tick << 1);
					
					Graph.DrawImage( sImg[0], xPos - 200 + offwithmove_x, offY_temp - i*115 + move*10 + (i-1)*move*10,  i != colorStep ? 2 : 3, 0, 0, 1, 1, 0, null );
					Graph.DrawImage( Applet.imgItemStage, xPos - 200 + offwithmove_x, offY_temp - i*115 + move*10 + (i-1)*move*10,  0, i == 0 ? 0 : i+2 , 0, 1, 1, 0, null );
				}
			}
			
			int moveWidget = 0;
			if ( Applet.move_tick < 0 && Applet.moveValue == 3 )
			{
				moveWidget += (Applet.move_tick << 1);
			}

			Applet.DrawImageScaleByMoveTick( sImg[0], xPos + 205, yPos + 225+moveWidget, 1, 0, 0, 1, 1, 0, null, 3, 0, 0, 0 );
			if ( checkStageSkill )
				Applet.DrawItemCheckSign( xPos + 255, yPos + 170 + moveWidget, 1 );
			if ( Applet.playMode == 1 )
			{
				offY = 0;
				if ( state == 2 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick + 10, 2 );
				else if ( tick < 15 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick, 1 );
				DrawMisionModePopup( Graph.lcd_cw, offY, -1, false );
				
			}
			
		}
		else if(thema == 4)
		{
			int missionitemCheckState = m_Mission[8];
			Applet.DrawPicture(4, xPos - 169, yPos - 300, 0, 0, 0, 0, 0, false);	
			Applet.DrawImageScaleByMoveTick(Applet.imgItemCheckCircle, xPos - 100, yPos - 365, 0, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgNumber_itemCheck, xPos - 99, yPos - 364, 10, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			
			Applet.tempString =  "$w\uc810\ub2f9\uba38\ub2c8 $y"+Applet.ConvertMoneyString( m_DefMoney, 1 );
			ClbTextData.SetFont(3);
			ClbTextData.DrawString(Applet.tempString, xPos + 80, yPos - 280, 1, 1, 0, -1, 0);
			ClbTextData.SetFont(4);
			int tmpxPos = xPos - 30;
			if (m_PushCnt > 0){
				Applet.tempString =  "$w\ubc00\uae30 $yX"+ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);
				ClbTextData.DrawString(Applet.tempString, tmpxPos, yPos - 245, 0, 1, 0, -1, 0);
				tmpxPos += 120;
			}
			if (m_NogameCnt > 0){
				Applet.tempString =  "$w\ub098\uac00\ub9ac $yX"+ClbUtil.GetDoubleCnt(m_NogameCnt, 1);
				ClbTextData.DrawString(Applet.tempString, tmpxPos, yPos - 245, 0, 1, 0, -1, 0);
			}

			ClbTextData.SetFont(3);
			// Turns up to star2turn keep 3 stars, and up to twice that keep 2; after that only 1
			// is left. With star2turn = 5, turns 1 to 5 give 3 stars, 6 to 10 give 2, and 11 on
			// give 1.
			if(Applet.playMode == 3 )
			{
				int star2turn = Applet.athleteData_sp.curAthleteData.GetStar3Round();
				int curTurn = Applet.athleteData_sp.GetRound();
				int star = 3;
				if(curTurn <= star2turn)
					star = 3;
				else if(curTurn <= star2turn * 2)
					star = 2;
				else
					star = 1;
				Applet.DrawIcon2TypeStarsReverse( xPos - 30, yPos - 352, 0, 1, 100, -18, 3, star, 1, 0, Applet.imgStarIcon);
				if(star > 1)
				{
					// The shown limit is the last turn of the current star tier: star2turn for 3
					// stars, or star2turn*2 for 2 stars.
					int maxcrime = star == 3 ? star2turn : star2turn*2;
					int addw = Graph.GetNumberWidth(Applet.imgNumber_Lv_Yellow, maxcrime,-1,false);
					Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xPos + 120, yPos - 352, 13, 0, 0, 1, 1, 0, null);
					Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xPos + 112, yPos - 352, 0, curTurn, 2, 1, -1, false);
					Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xPos + 130, yPos - 352, 0, maxcrime, 0, 1, -1, false);
					Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xPos + 130 + addw, yPos - 352 - 1, 17, 0, 0, 0, 1, 0, null);
				}
				else
				{
					// With one star left there is no turn limit to show, so a text is drawn
					// instead of the counter.
					Applet.DrawOutlineString( xPos + 90, yPos - 352, 0, 1, -8704L, -5299968L, "\ubbf8\uc158\uc131\uacf5", 3, 3 );
				}
			}
			int grade = m_Mission[4];
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 149,  10, 0, 0, 2, 1, 0, null);
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 149,  grade, 0, 0, 0, 1, 0, null);
			if ( missionitemCheckState > 0 && missionitemCheckState <= 4)
			{
				int offX = missionitemCheckState - 1;
				offX = xPos - offX / 2 * 96 - offX % 2 * 48;
				for( int i = 0; i < missionitemCheckState; i++)
				{
					Graph.DrawImagePart( Applet.imgBoardCard, offX, yPos - 26, 96, 144, cardImgIdx[m_Mission[i]] % 8 * 96, cardImgIdx[m_Mission[i]] / 8 * 144 , 0, 0, 0, 1, 1, 0, null);
					offX += 96;
				}
			}

			// booster item slots
			int offX = xPos - 200;
			int offY_temp = yPos + 235;
			PixelOp.set( Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xFF000000 );
			for( int i = 0; i < 3; i++)
			{
				int offwithmove_y = 0;
				if(Applet.move_tick < 0 && Applet.moveValue == 2 && Applet.moveParam == i)
					offwithmove_y += (Applet.move_tick << 1);
				
				Graph.DrawImage( sImg[0], offX, offY_temp + offwithmove_y,  0 == Applet.itemBox.GetBoosterCheck(i) ? 2 : 3, 0, 0, 1, 1, 0, null );
				if(i == 0)
				{
					if( jocboSkillTick == 0  )
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,Applet.itemBox.GetBoosterCheck(i) == 0 ? i : Applet.itemBox.GetBoosterCheck(i) + 2 , 0, 1, 1, 0, null);
					else
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				}
				else
					Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				Graph.DrawImage( Applet.imgItemCheckCircle, offX + 45, offY_temp  + 45+ offwithmove_y, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawItemCheckNum(offX + 45, offY_temp  + 45 + offwithmove_y, Applet.itemBox.GetBoostContents(i));
				if(Applet.itemBox.GetBoosterCheck(i) > 0 )
				{
					Applet.DrawItemCheckSign(offX - 45, offY_temp  + 45+ offwithmove_y, 1);
				}
				offX += 140;
			}
			// jocbo skill slots slide in while the skill tick runs
			int skillTick = jocboSkillTick;
			if(skillTick != 0)
			{
				int move = 0;
				if(skillTick > 0)
				{
					if(skillTick > 10)
						skillTick = 10;
					move = 10 - skillTick;
				}
				else if(skillTick < 0)
				{
					if(-skillTick > 10)
						skillTick = 10;
					else
						skillTick = -skillTick;
					move = 10 - skillTick;
				}
				int colorStep = Applet.itemBox.GetBoosterCheck(0);
				for( int i = 1; i < 6; i++)
				{
					int offwithmove_x = 0;
					if(Applet.move_tick < 0 && Applet.moveValue == 0 && Applet.moveParam == i)
						offwithmove_x += (Applet.move_tick << 1);
					
					Graph.DrawImage( sImg[0], xPos - 200 + offwithmove_x, offY_temp - i*115 + move*10 + (i-1)*move*10,  i != colorStep ? 2 : 3, 0, 0, 1, 1, 0, null );
					Graph.DrawImage( Applet.imgItemStage, xPos - 200 + offwithmove_x, offY_temp - i*115 + move*10 + (i-1)*move*10,  0, i == 0 ? 0 : i+2 , 0, 1, 1, 0, null );
				}
			}

			int moveWidget = 0;
			if ( Applet.move_tick < 0 && Applet.moveValue == 3 )
			{
				moveWidget += (Applet.move_tick << 1);
			}

			Applet.DrawImageScaleByMoveTick( sImg[0], xPos + 205, yPos + 225+moveWidget, 1, 0, 0, 1, 1, 0, null, 3, 0, 0, 0 );
			if ( checkStageSkill )
				Applet.DrawItemCheckSign( xPos + 255, yPos + 170 + moveWidget, 1 );
			// In this thema the popup appears in playModes 1, 2 and 3.
			if ( Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3 )
			{
				
				offY = 0;
				if ( state == 2 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick + 10, 2 );
				else if ( tick < 15 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick, 1 );
				DrawMisionModePopup( Graph.lcd_cw, offY, -1, false );
				
			}
			
		}
		
		// The shared buttons are drawn after every thema branch, so they lie on top of the panel.
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, xPos, yPos + 390, 0, 3, 0, 1, 1, 0, null, 17, 0, 0, 50, 0);
		Applet.DrawImageScaleByMoveTick( Applet.imgTxtBtnComm, xPos, yPos + 390, 1, 0, 0, 1, 1, 0, null, 17, 0, 0, 50, 0 );
		// The view-back button is drawn only while m_CurrentPro is 41.
		if(m_CurrentPro == 41)
			Applet.DrawImageScaleByMoveTick(imgBtnViewBack, xPos, Graph.lcd_h - 180, 0, 0, 0, 1, 1, 0, null, 10, 0, 0, 0 );
		
		/////////////////////////////////////////////
		// Item Explain
		Applet.itemBox.DrawNoticeItemExplain();
	}
	/**
	 * Paints the card-dealing scene inside a clip that starts 5 pixels above yPos + QY[0]. The
	 * call order is the stacking order, so the thrown card is drawn over everything else.
	 */
	public void PaintCardGive( int xPos, int yPos )
	{
		// Nothing above this clip line is touched by the calls below.
		Graph.SetClip( 0, yPos + QY[0] - 5, Graph.lcd_w, Graph.lcd_h, 0, 0 );
		BC_DrawBack( xPos, yPos );
		// The UI is placed at machine_y, not yPos.
		BC_DrawUi( xPos, machine_y );
		PY_DrawComCard( xPos, yPos );
		PY_DrawMyCard( xPos, yPos );
		BC_DrawBackObject( xPos, yPos );
		DrawThrowCard();
		// The clip must be reset here, or every later paint this frame would stay clipped.
		Graph.ResetClip();
	}
}

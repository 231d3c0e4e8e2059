package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.Graph;

public class Game_Gostop implements GameInterface {
	public int itemUse_Step, itemUse_tick;

	public int stageMulty;

	public int heroMultyNum, heroMultyChangeTick;

	public int m_CurPlayer;
	public int m_PlayState;
	public int m_StoreState;
	public int powerItemApply;

	public byte[] m_GameCard = new byte[52];
	public int[] m_Mission = new int[13];
	public int[] QY = new int[30];
	public GamePlayer[] m_Player = new GamePlayer[2];
	public BIG_CARD m_BigCard = new BIG_CARD();

	private int thema = 0;

	/**
	 * This runs once per tick for the active power item, and a powerItemApply of -1 means none.
	 * Every finishing branch clears powerItemApply, the step, the tick and powerItemUseArr
	 * together.
	 */
	public void PowerItemApply(){
		itemUse_tick++;

		switch (powerItemApply) {
			case 6:
				if( itemUse_Step == 1 ){
					// Cases 6 and 7 do all their work in the one call where itemUse_Step is 1.
					// They then hand control to play state 10 with store state 13.
					PY_TakeCard(5);
					PY_TakeCard(6);
					PY_TakeCard(7);

					PY_GetBloodCard(1);

					SetTakeCardInitPosition(m_Player[0], 2);
					m_StoreState = 13;
					m_PlayState = 10;

					itemUse_Step = 0;
					itemUse_tick = 0;
					powerItemApply = -1;
					Applet.itemBox.powerItemUseArr = 0;

					// Only themes 0 to 3 change the opponent's face here; any other theme skips
					// the face change.
					if (thema == 2)
						def.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
								2, 20, true, true,1);
					else if (thema == 1)
						def_det.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
								4, 20, true, true,1);
					else if (thema == 0)
						def_star.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
								2, 20, true, true,1);
					else if( thema == 3 )
						def_inf.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, 2, 20, true, 1);

					GameMain.SetVoiceSound(m_Player[1].gameCha.m_style, 1, 0, 0, 0);
				}
				break;

			case 7:
				if( itemUse_Step == 1 ){
					m_Player[0].SetTakeCardsAtEated(m_Player[1].m_BeforePicCard, m_Player[1].m_BeforePicCardCount);
					m_Player[1].InitBeforePicCards();

					SetTakeCardInitPosition(m_Player[0], 2);
					m_StoreState = 13;
					m_PlayState = 10;

					itemUse_Step = 0;
					itemUse_tick = 0;
					powerItemApply = -1;
					Applet.itemBox.powerItemUseArr = 0;

					if (thema == 2)
						def.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
								2, 20, true, true,1);
					else if (thema == 1)
						def_det.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
								4, 20, true, true,1);
					else if (thema == 0)
						def_star.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
								2, 20, true, true,1);
					else if( thema == 3 )
						def_inf.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, 2, 20, true, 1);

					GameMain.SetVoiceSound(m_Player[1].gameCha.m_style, 1, 0, 0, 0);
				}
				break;

			// 상대방이랑 카드 교환
			case 8:
				if( itemUse_Step == 2 ){
					GamePlayer p1;
					p1 = m_Player[0];

					// The selected hand card is lifted into the big-card animation and its slot is
					// set to 100. The slot stays marked empty until step 4 writes the incoming
					// card back. A restore_value_2 of 0 swaps with the opponent's hand; any other
					// value swaps with the stack.
					if( Applet.itemBox.restore_value_2 == 0 ) SetBigCard_Move(p1.m_MyCard[p1.m_SelC], 0 , 1, p1.m_SelC, p1.m_SelC);
					else SetBigCard_Move(p1.m_MyCard[p1.m_SelC], 0 , 2, p1.m_SelC, p1.m_SelC);
					p1.m_MyCard[p1.m_SelC] = 100;

					itemUse_Step = 3;
					itemUse_tick = 0;
				}
				else if( itemUse_Step == 3 ){
					// Each swap step waits for m_BigCard.Update to return 0, so one card finishes
					// moving before the next one starts.
					if( m_BigCard.Update(m_CurPlayer) == 0 ){
						GamePlayer p1, p2;
						p1 = m_Player[0];
						p2 = m_Player[1];

						int idx = 0x0000;

						if( Applet.itemBox.restore_value_2 == 0 ){
							idx = p2.IndexFamilyCardMyCard(Applet.itemBox.restore_value, 0);
							byte swap_card = p2.m_MyCard[idx];
							p2.m_MyCard[idx] = (byte) m_BigCard.bigCard[0].mCard_index;

							SetBigCard_Move(swap_card, 1 , 0, p1.m_SelC, p1.m_SelC);
						}
						else{
							idx = IndexFamilyCardStackCard(Applet.itemBox.restore_value, 0);
							byte swap_card = m_GameCard[idx];
							m_GameCard[idx] = (byte) m_BigCard.bigCard[0].mCard_index;

							SetBigCard_Move(swap_card, 2 , 0, p1.m_SelC, p1.m_SelC);
						}

						itemUse_Step = 4;
						itemUse_tick = 0;

						if (thema == 2)
							def.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
									2, 20, true, true,1);
						else if (thema == 1)
							def_det.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
									4, 20, true, true,1);
						else if (thema == 0)
							def_star.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
									2, 20, true, true,1);
						else if( thema == 3 )
							def_inf.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, 2, 20, true, 1);
						GameMain.SetVoiceSound(m_Player[1].gameCha.m_style, 1, 0, 0, 0);
					}
				}
				else if( itemUse_Step == 4 ){
					if( m_BigCard.Update(m_CurPlayer) == 0 ){
						GamePlayer p1;
						p1 = m_Player[0];

						// This closes the swap by filling the slot emptied in step 2.
						// PY_AutoSelectCur runs only once the hand is whole again.
						p1.m_MyCard[p1.m_SelC] = (byte) m_BigCard.bigCard[0].mCard_index;
						PY_AutoSelectCur();

						itemUse_Step = 0;
						itemUse_tick = 0;
						powerItemApply = -1;

						Applet.itemBox.powerItemUseArr = 0;
					}
				}
				break;

			case 9:
				if( itemUse_Step == 0 ){
					itemUse_Step = 1;
					itemUse_tick = 0;
				}
				else{
					// itemUse_tick is reset when step 1 begins and rises by one per call, so the
					// view ends on the 101st call after that.
					if( itemUse_tick > 100 ){
						powerItemApply = -1;
						Applet.itemBox.powerItemUseArr = 0;
						Applet.itemBox.enemyCardView = -1;
					}
				}
				break;
		}
	}



	public void PowerItemDraw(int pos_x, int pos_y){
		switch( powerItemApply ){
			case 8:
				if( itemUse_Step == 1 ){
					Graph.DrawImage(	Applet.img_display_line, pos_x, QY[3] + pos_y - 30, 0, 0, 0, 1, 1, 0, null);
					// For item 8, step 1 only shows the prompt to pick a hand card; no card moves
					// here.
					Applet.DrawShadowString(pos_x, pos_y + QY[3] - 30, 1, 1, -1L, 0L, "자신의 패중 교환할 패를 선택해주세요");
				}
				break;
				
			case 9:
				PY_DrawComHasCard(pos_x, pos_y, 1, itemUse_tick);
				break;
		}
	}



	/**
	 * This returns the product of every met skill factor for the current theme. Only player 0 gets
	 * skills; other players and unlisted themes return 1. For example, two met skills worth 2 and
	 * 3 give 6.
	 */
	private int CheckCurPlayerSkillMulty(int palyerIdx){
		int multy = 1;

		if(thema == 2){
			if( palyerIdx == 0 ){
				for (int i = 0; i < 5; i++) {
					// Only heroes whose open check is 1 add a factor.
					if( Applet.themaManager.themaJc.GetHeroOpenCheck(i) == 1 ){
						multy *= CheckCurPlayerSkillMulty_Jc(i, palyerIdx);
					}
				}
			}
		}
		else if(thema == 1){
			if( palyerIdx == 0 ){
				for (int i = 0; i < 6; i++) {
					// Only costumes with an order above 0 add a factor.
					if( Applet.themaManager.themaDet.GetCostumeOrder(i) > 0 ){
						multy *= CheckCurPlayerSkillMulty_Det(i, palyerIdx);
					}
				}
			}
		}
		else if(thema == 0){
			if( palyerIdx == 0 ){
				for (int i = 0; i < 7; i++) {
					multy *= CheckCurPlayerSkillMulty_Star(i, palyerIdx);
				}
			}
		}
		else if( thema == 3 ){
			if (palyerIdx == 0) {
				for (int i = 0; i < 10; i++) {
					multy *= CheckCurPlayerSkillMulty_Inf(i, palyerIdx);
				}
			}
		}
		else if( thema == 4 ){
			if (palyerIdx == 0) {
				for (int i = 0; i < 9; i++) {
					multy *= CheckCurPlayerSkillMulty_Sp(i, palyerIdx);
				}
			}
		}

		return multy;
	}



	private int CheckCurPlayerSkillMulty_Jc(int skill_idx, int palyerIdx){
		int multy = 1;

		switch(skill_idx){
			case 0:
				if( m_Player[palyerIdx].m_MkCk[3] >= 3 ){
					multy *= def.HERO_SKILL_MULTY[skill_idx];
				}
				break;

			case 1:
				if( m_Player[palyerIdx].m_MkCk[5] >= 3 ){
					multy *= def.HERO_SKILL_MULTY[skill_idx];
				}
				break;

			case 2:
				if( m_Player[palyerIdx].GetCardCount(5) >= 5 ){
					multy *= def.HERO_SKILL_MULTY[skill_idx];
				}
				break;

			case 3:
				if( m_Player[palyerIdx].m_MkCk[2] >= 3 ){
					multy *= def.HERO_SKILL_MULTY[skill_idx];
				}
				break;

			case 4:
				if( m_Player[palyerIdx].m_MkCk[4] >= 3 ){
					multy *= def.HERO_SKILL_MULTY[skill_idx];
				}
				break;
		}

		return multy;
	}



	private int CheckCurPlayerSkillMulty_Det(int skill_idx, int palyerIdx){
		int multy = 1;
		byte meet = 0;

		if( palyerIdx == 0 ){
			byte check_order = Applet.themaManager.themaDet.GetCostumeOrder(skill_idx);
			// Orders of 6 or more are clamped to 5, so the table index stays within 0 to 5.
			if( check_order >= 6 ) check_order = 5;

			multy = def_det.WOMAN_SKILL_MULTY[check_order];

			switch(skill_idx){
				case 0:
					if( m_Player[palyerIdx].m_MkCk[4] >= 3 ) meet = 1;
					break;

				case 1:
					if( m_Player[palyerIdx].m_MkCk[5] >= 3 ) meet = 1;
					break;

				case 2:
					if( m_Player[palyerIdx].GetCardCount(5) >= 5 ) meet = 1;
					break;

				case 3:
					if( m_Mission[7] == 0 ) meet = 1;
					break;

				case 4:
					if( m_Player[palyerIdx].m_MkCk[3] >= 3 ) meet = 1;
					break;

				case 5:
					if( m_Player[palyerIdx].m_MkCk[2] >= 3 ) meet = 1;
					break;
			}

			// The table value counts only when this skill's condition holds; otherwise the skill
			// contributes 1.
			if( meet != 1 ) multy = 1;
		}

		return multy;
	}



	private int CheckCurPlayerSkillMulty_Star(int skill_idx, int palyerIdx){
		int multy = 1;
		byte meet = 0;

		switch(skill_idx){
			case 0:
				if( m_Player[palyerIdx].m_MkCk[4] >= 3 ) meet = 1;
				else multy = 1;

				if( meet == 1 ) multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx);
				break;

			case 1:
				if( m_Player[palyerIdx].m_MkCk[5] >= 3 ) meet = 1;
				else multy = 1;

				if( meet == 1 ) multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx);
				break;

			case 2:
				if( m_Player[palyerIdx].m_MkCk[3] >= 3 ) meet = 1;
				else multy = 1;

				if( meet == 1 ) multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx);
				break;

			case 3:
				if( m_Player[palyerIdx].m_MkCk[2] >= 3 ) meet = 1;
				else multy = 1;

				if( meet == 1 ) multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx);
				break;

			case 4:
				// Both thresholds can apply at once. With 5 or more cards, kinds 4 and 5 are
				// multiplied together.
				if( m_Player[palyerIdx].GetCardCount(5) >= 4 ){
					multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx);
				}

				if( m_Player[palyerIdx].GetCardCount(5) >= 5 ){
					multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx+1);
				}
				break;

			// Case 4 uses kinds 4 and 5, so from here on the kind index is shifted: this case uses
			// kind 6, and case 6 uses kinds 7 and 8.
			case 5:
				if( m_Mission[7] == 0 ){
					multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx+1);
				}
				break;

			case 6:
				if( m_Player[palyerIdx].m_GoCnt >= 4 ){
					multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx+1);
				}

				if( m_Player[palyerIdx].m_GoCnt >= 6 ){
					multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx+2);
				}
				break;
		}

		return multy;
	}


	private int CheckCurPlayerSkillMulty_Inf(int skill_idx, int palyerIdx){
		int multy = 1;

		// There is no case 0, so skill index 0 always contributes 1.
		switch(skill_idx){
			case 1:
				if( m_Player[palyerIdx].m_MkCk[4] >= 3 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 2:
				if( m_Player[palyerIdx].m_MkCk[5] >= 3 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 3:
				if( m_Player[palyerIdx].m_MkCk[3] >= 3 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 4:
				if( m_Player[palyerIdx].m_MkCk[2] >= 3 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 5:
				if( m_Player[palyerIdx].GetCardCount(5) >= 5 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 6:
				if( m_Mission[7] == 0 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;
			case 7:
				if( m_Player[palyerIdx].m_GoCnt >= 5 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;
			case 8:
				// Both bits 0x0010 and 0x0001 must be set for this skill to count.
				if( (m_Player[palyerIdx].m_PEndFlag1 & 0x0010 ) != 0 && (m_Player[palyerIdx].m_PEndFlag1 & 0x0001 ) != 0 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;
			case 9:
				if( (m_Player[palyerIdx].m_MungFlag ) != 0 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;
		}

		return multy;
	}




	private int CheckCurPlayerSkillMulty_Sp(int skill_idx, int palyerIdx){
		int multy = 1;

		switch(skill_idx){
			case 0:
				if( m_Player[palyerIdx].m_MkCk[4] >= 3 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 1:
				if( m_Player[palyerIdx].m_MkCk[5] >= 3 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 2:
				if( m_Player[palyerIdx].m_MkCk[3] >= 3 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 3:
				if( m_Player[palyerIdx].m_MkCk[2] >= 3 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 4:
				if( m_Player[palyerIdx].GetCardCount(5) >= 5 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 5:
				if( m_Mission[7] == 0 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;
			case 6:
				if( m_Player[palyerIdx].m_GoCnt >= 5 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;
			case 7:
				if( (m_Player[palyerIdx].m_PEndFlag1 & 0x0010 ) != 0 && (m_Player[palyerIdx].m_PEndFlag1 & 0x0001 ) != 0 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;
			case 8:
				if( (m_Player[palyerIdx].m_MungFlag ) != 0 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;
		}

		return multy;
	}



	private int CheckBoosterJocboMulty(int playerIdx){
		int multy = 1;

		// Only player 0 uses a booster. A jocbo index outside 1 to 5 yields 1.
		if( playerIdx == 0 ) multy = CheckBoosterJocboSuccess( Applet.itemBox.GetBoosterCheck(0), playerIdx );

		return multy;
	}



	private int CheckBoosterJocboSuccess(int jocbo_idx, int playerIdx){
		int multy = 1;

		switch(jocbo_idx){
			case 1:
				if( m_Player[playerIdx].m_MkCk[5] >= 3 ){
					multy *= ItemBox.JOCBO_SKILL_MULTY[jocbo_idx];
				}
				break;

			case 2:
				if( m_Player[playerIdx].m_MkCk[4] >= 3 ){
					multy *= ItemBox.JOCBO_SKILL_MULTY[jocbo_idx];
				}
				break;

			case 3:
				if( m_Player[playerIdx].m_MkCk[3] >= 3 ){
					multy *= ItemBox.JOCBO_SKILL_MULTY[jocbo_idx];
				}
				break;

			case 4:
				if( m_Player[playerIdx].m_MkCk[2] >= 3 ){
					multy *= ItemBox.JOCBO_SKILL_MULTY[jocbo_idx];
				}
				break;

			case 5:
				if( m_Player[playerIdx].GetCardCount(5) >= 5 ){
					multy *= ItemBox.JOCBO_SKILL_MULTY[jocbo_idx];
				}
				break;
		}
		
		return multy;
	}




	/**
	 * This sets the value with no change tick or sound. The next CheckUpdateHeroMulty replaces it
	 * if the computed product differs.
	 */
	public void SetHeroMulty(int _multy){
		heroMultyNum = _multy;
	}



	/**
	 * The total multiplier is stage times skill times booster, for example 2 × 3 × 1 = 6. The
	 * change tick and sound fire only when the value differs, so calling this every frame does not
	 * repeat the effect.
	 */
	public void CheckUpdateHeroMulty(){
		int fMulty = stageMulty * CheckCurPlayerSkillMulty(0) * CheckBoosterJocboMulty(0);

		if( heroMultyNum != fMulty ){
			heroMultyNum = fMulty;
			heroMultyChangeTick = 20;
			Sound.SetEf(20);
		}
	}
}

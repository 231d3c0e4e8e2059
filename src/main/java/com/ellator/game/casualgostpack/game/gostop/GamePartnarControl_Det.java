/*
 * Owns six partner characters in def_det slots 1 to 6 and turns attack commands into entries on
 * their queues. Init creates or reuses each partner, frees it and then re-initializes it with its
 * slot index, and records the window y that Paint uses. Attack strength is the partner's costume
 * order from the theme, clamped to 0..6, times a per-kind multiplier from attackTypeCoin, plus
 * one; AddAttackCommand queues it on the matching partner only once the theme has opened that
 * partner. Update ticks every initialized partner, and Paint draws the attacking ones sliding
 * through the top 150 pixels.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.lib.Graph;

public class GamePartnarControl_Det
{
    public static final short PARTNAR_MAXNUM = 6;    //생성 될수 있는 객체 최대 수.
    
    //Attack Arr flags
    public static final short ATTACK_ARR_MAX = 5;
    
    public GamePartner_Det[] partnars;
    
    public int window_y;
    
    /**
     * Rows follow kinds 0..5 and columns follow ATK_TYPE_SMALL and ATK_TYPE_BIG; kind 3's big
     * attack uses 6, the other big attacks use 5, and every small attack uses 2.
     */
    public static int[][]  attackTypeCoin = {
    	{2,5},
    	{2,5},
    	{2,5},
    	{2,6},
    	{2,5},
    	{2,5}
    };
    
    public static final short ATK_TYPE_SMALL = 0;
    public static final short ATK_TYPE_BIG = 1;
    public static final short ATK_TYPE_MAX = 2;
    
    public GamePartnarControl_Det() {
    	partnars = new GamePartner_Det[PARTNAR_MAXNUM];
    }

    //등록하다.
    public void Init(int y) {
    	
        for(int i=0; i<PARTNAR_MAXNUM; i++) {
            if(partnars[i] == null) {
                partnars[i] = new GamePartner_Det();
            }
            
            // Free sets charIndex to -1, then Init sets it to i + 1 with an empty queue, so each
            // partner ends up in slot i + 1 whatever state it was left in.
            partnars[i].Free();			//여기서 초기화 함.
            partnars[i].Init(i + 1);
        }
        
        //창 좌표.
        this.window_y = y;
    }
    
    //각 여자 character load
	public boolean LoadCharacterAll() {
		
		// Loads slots up to and including the open order: an open order of 2 sets motion, costume,
		// face and draw state for slots 1, 2 and 3.
		int openOrder = Applet.themaManager.themaDet.GetWomanOpenOrder();
		
    	for(int i=0; i<PARTNAR_MAXNUM; i++) {
    		
    		if(i <= openOrder) {
	    		
	    		int charIndex = i+1;
	    		
	    		def_det.ChangeMotion(charIndex, 0, 0);
	    		def_det.ChangeCloth(charIndex, Applet.themaManager.themaDet.GetCostumeSelect(i));
	    		def_det.ChangeFace(charIndex, 0);
	    		def_det.GetGameCharByIndex(charIndex).draw_state = 0;
	    		
    		}
    	}
    	
		return true;
	}
	
	public void FreeCharacterAll() {
		// Frees all six slots, however many were loaded.
		for(int i=0; i<PARTNAR_MAXNUM; i++) {
			int charIndex = i + 1;
			
			def_det.FreeData(charIndex);
		}
	}
    
    
    //type 별 공격 command. 공격코멘드 에 검색.
    public int GetValueAttackCommand(int kind, int type, int param) {
    	int results = 0;
    	
    	// Gives the value AddAttackCommand would queue but does not check whether the partner is
    	// open; a type outside 0..1 gives 0. Example: kind 3, big type, costume order 2 gives 2 *
    	// 6 + 1 = 13.
    	if(type < 0 || type >= ATK_TYPE_MAX) return 0;
    	
    	int order;
    	int partnarIdx = 0;
    	
    	switch(kind) {
    	case 0:
    		partnarIdx = 0;
    		break;
    	case 1:
    		partnarIdx = 1;
    		break;
    	case 2:
    		partnarIdx = 2;
    		break;
    	case 3:
    		partnarIdx = 3;
    		break;
    	case 4:
    		partnarIdx = 4;
    		break;
    	case 5:
    		partnarIdx = 5;
    		break;
    		
    	}
    	
    	order =	Applet.themaManager.themaDet.GetCostumeOrder(partnarIdx);
    	
    	if(order < 0 || order > 6) order = 0;
    	
    	results = (order * attackTypeCoin[kind][type]) + 1;
    	
    	return results;
    }

    
    //특정 index의 partnar에 등록. 
    public void AddAttackCommand(int kind, int type, int param) {
    	
    	// Each kind goes to partnars[kind] with its own fixed attack kind; kind 0 is always
    	// accepted, while kinds 1..5 need an open order of at least that kind. Values above 20 are
    	// capped when GamePartner_Det.AddAttack dequeues them, so kind 3 big with order 6 queues
    	// 37 but hits for 20.
    	if(type < 0 || type >= ATK_TYPE_MAX) return;
    	
    	int order = 0;
    	
    	switch(kind) {
    	case 0:
    		
    		order =	Applet.themaManager.themaDet.GetCostumeOrder(0);
    		if(order < 0 || order > 6) order = 0;
    		
    		partnars[0].AddAttackCommand(1
    			, order * attackTypeCoin[kind][type] + 1, type);	
    		break;
    		
    	case 1:
    		
    		if(Applet.themaManager.themaDet.GetWomanOpenOrder() < 1) return;
    		
    		order =	Applet.themaManager.themaDet.GetCostumeOrder(1);
    		if(order < 0 || order > 6) order = 0;
    		
    		partnars[1].AddAttackCommand(0
    			, order * attackTypeCoin[kind][type] + 1, type);
    		break;
    		
    	case 2:
    		
    		if(Applet.themaManager.themaDet.GetWomanOpenOrder() < 2) return;
    		
    		order =	Applet.themaManager.themaDet.GetCostumeOrder(2);
    		if(order < 0 || order > 6) order = 0;
    		
    		//third param. 0, 1, 2 369..
    		if(param < 0 || param > 2) param = 0;
    		
    		// Only kind 2 uses param, turning 0..2 into attack kinds 4..6; any other param counts
    		// as 0.
    		partnars[2].AddAttackCommand(4 + param
    				, order * attackTypeCoin[kind][type] + 1, type);
    		break;
    		
    	case 3:

    		if(Applet.themaManager.themaDet.GetWomanOpenOrder() < 3) return;
    		
    		order =	Applet.themaManager.themaDet.GetCostumeOrder(3);
    		if(order < 0 || order > 6) order = 0;
    		
    		partnars[3].AddAttackCommand(12
    				, order * attackTypeCoin[kind][type] + 1, type);
    		break;
    		
    	case 4:
    		
    		if(Applet.themaManager.themaDet.GetWomanOpenOrder() < 4) return;
    		
    		order =	Applet.themaManager.themaDet.GetCostumeOrder(4);
    		if(order < 0 || order > 6) order = 0;
    		
    		partnars[4].AddAttackCommand(2
    				, order * attackTypeCoin[kind][type] + 1, type);
    		break;
    		
    	case 5:
    		
    		if(Applet.themaManager.themaDet.GetWomanOpenOrder() < 5) return;
    		
    		order =	Applet.themaManager.themaDet.GetCostumeOrder(5);
    		if(order < 0 || order > 6) order = 0;
    		
    		partnars[5].AddAttackCommand(3
    				, order * attackTypeCoin[kind][type] + 1, type);
    		break;
    	}
    	
    }

    //모든 partnar가 normal 상태인지
    public int CheckNormalAll() {
        // Returns 1 when no initialized partner (charIndex 0 or more) is out of the normal state,
        // including when all are freed, and 0 otherwise.
        for(int i=0; i<PARTNAR_MAXNUM; i++) {
            if(partnars[i] != null && partnars[i].charIndex >= 0
            		&& partnars[i].state != GamePartner_Det.STATE_NORMAL) return 0;
        }

        return 1;
    }

    //파트너카운트
    public int GetPartnarAttackCnt() {
        int returns = 0;

        for(int i=0; i<PARTNAR_MAXNUM; i++) {
            if(partnars[i] != null && partnars[i].charIndex >= 0
            		&& partnars[i].state == GamePartner_Det.STATE_ATTACK) returns++;
        }

        return returns;
    }

    //현재 Tick에 따라
    public int GetPartnarAttackCntInnerTick(int _tick) {
        // Counts partners still in the first _tick ticks of an attack; GamePartner_Det.Update
        // passes 50, so a queued attack waits until no partner is before that point.
        int returns = 0;

        for(int i=0; i<PARTNAR_MAXNUM; i++) {
            if(partnars[i] != null && partnars[i].charIndex >= 0
            		&& partnars[i].state == GamePartner_Det.STATE_ATTACK && partnars[i].state_tick < _tick) returns++;
        }

        return returns;
    }

    //업데이트..
    public void Update(int param) {
        for(int i=0; i<PARTNAR_MAXNUM; i++) {
            if(partnars[i] != null && partnars[i].charIndex >= 0) {
                partnars[i].Update();
            }
        }
    }

    //출력.
    public void Paint() {

        // Clips to the top 150 rows, so partners entering from below or leaving downward are cut
        // off.
        Graph.SetClip(0, 0, Graph.lcd_w, 150, 0, 0);
        
        for(int i=0; i<PARTNAR_MAXNUM; i++) {
            if(partnars[i] != null && partnars[i].state == GamePartner_Det.STATE_ATTACK) {

                int drawX = partnars[i].attackX;
                int drawY = window_y+5;

                // Vertical slide: on ticks 0..9 the bust starts (10 - tick) * 15 below window_y +
                // 5, e.g. 150 at tick 0; after tick 50 it drops (tick - 50) * 30, e.g. 300 at tick
                // 60.
                if(partnars[i].state_tick < 10) drawY += (10 - partnars[i].state_tick) * 15;
                else if(partnars[i].state_tick > 50) drawY += (partnars[i].state_tick - 50) * 30;
                
                // Ticks 40..48 push the bust right by (4 - |44 - tick|) * 50, peaking at 200 on
                // tick 44, the tick at which GamePartner_Det.Update applies the hit.
                if(partnars[i].state_tick > 39 && partnars[i].state_tick < 49) {
                	drawX += (4 - cons.ABS(44 - partnars[i].state_tick)) * 50;
                }

                // Flip is set to 1 only for this draw and then put back to 0.
                def_det.ChangeFlip(partnars[i].charIndex, 1);
                def_det.Draw_Bust(partnars[i].charIndex, drawX, drawY, 45, 45, null);
                def_det.ChangeFlip(partnars[i].charIndex, 0);
            }
        }

        Graph.ResetClip();
    }

}//end.

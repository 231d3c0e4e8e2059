/*
 * Tracks a three-task staged quest over 50 levels (0 to 49), where each level picks three task
 * kinds, goals and rewards from the static tables by level index. CheckQuestScore reads the
 * current game's player state and adds progress to each task, marking it reached (1) once its
 * count meets the goal. ApplyQuestSuccess grants the reward for reached tasks and moves them to 2.
 * UpgradeNextStep advances the level only after all three tasks are at 2. The level and per-task
 * values are kept only in packed form through ClbUtil with Applet.testValue, and are written to
 * and read from ClbRms in one fixed order.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;

//단계퀘스트
public class StepQuest
{
    /**
     * Packed form of the level, never the plain value; read and write it only through GetStepLevel
     * and SetStepLevel.
     */
    private int stepLevel;
    public QuestElemet	quest[];

    public int GetStepLevel() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, stepLevel);
    }
    public void SetStepLevel(int _v) {
        stepLevel = ClbUtil.PackValueCipher(Applet.testValue, _v);
    }
    /**
     * Adds a signed delta and clamps the result at 0; there is no upper clamp here, unlike
     * SetLevel.
     */
    public void AddStepLevel(int _v) {
        _v = GetStepLevel() + _v;
        if(_v < 0) _v = 0;
        SetStepLevel(_v);
    }

    /**
     * Task kind per level and per task slot (50 rows of 3); each value selects a case in
     * CheckQuestScore's switch and an index into def.QUEST_NAME and def.QUEST_MISSION.
     */
    public static byte stepQuest_kind[][] =
	    {
	            {0,1,5},{2,3,7},{4,5,6},{2,0,7},{1,4,6},{3,5,7},{4,1,6},{0,2,5},
                {3,7,6},{5,6,7},{0,1,5},{2,3,7},{4,5,6},{2,0,7},{1,4,6},{3,5,7},
                {4,1,6},{0,2,5},{3,7,6},{5,6,7},{0,1,5},{2,3,7},{4,5,6},{2,0,7},
                {1,4,6},{3,5,7},{4,1,6},{0,2,5},{3,7,6},{5,6,7},{0,1,5},{2,3,7},
                {4,5,6},{2,0,7},{1,4,6},{3,5,7},{4,1,6},{0,2,5},{3,7,6},{5,6,7},
                {0,1,5},{2,3,7},{4,5,6},{2,0,7},{1,4,6},{3,5,7},{4,1,6},{0,2,5},
                {3,7,6},{5,6,7}
	    };
	/**
	 * Goal count per level and per task slot, matching stepQuest_kind by position; e.g. level 0
	 * has kinds {0,1,5} with goals {10,10,8}.
	 */
	public static int stepQuest_goal[][] =
			{
					{10,10,8},{15,15,50},{20,15,50000},{30,30,100},{40,40,100000},
					{50,40,150},{60,60,500000},{70,70,60},{80,200,1000000},{90,5000000,250},
                    {100,100,80},{110,110,300},{120,100,10000000},{130,130,350},{140,140,20000000},
					{150,120,400},{150,150,30000000},{160,160,130},{180,450,40000000},{140,50000000,500},
                    {200,200,150},{210,210,500},{220,160,60000000},{230,230,550},{240,240,70000000},
					{250,170,600},{250,250,80000000},{260,260,180},{280,650,90000000},{190,90000000,700},
                    {300,300,250},{310,310,750},{320,260,100000000},{330,330,800},{340,340,120000000},
					{350,270,850},{360,360,130000000},{370,370,280},{380,900,140000000},{290,140000000,950},
                    {400,400,350},{410,410,1000},{420,360,150000000},{430,430,1050},{440,440,160000000},
					{450,370,1100},{460,460,170000000},{470,470,380},{480,1150,180000000},{390,190000000,1200}
			};

	//보상 default값
	public static short stepQuest_comp[][]
            = {
                    {4,0,1,4,0,1,4,0,1},{4,0,1,4,0,1,4,0,1},{4,0,2,4,0,2,4,0,2},{4,0,2,4,0,2,4,0,2},{4,0,2,4,0,2,4,0,2},
                    {4,0,2,4,0,2,4,0,2},{4,0,3,4,0,3,4,0,3},{4,0,3,4,0,3,4,0,3},{4,0,3,4,0,3,4,0,3},{4,0,3,4,0,3,4,0,3},
                    {4,0,4,4,0,4,4,0,4},{4,0,4,4,0,4,4,0,4},{4,0,4,4,0,4,4,0,4},{4,0,4,4,0,4,4,0,4},{4,0,4,4,0,4,4,0,4},
                    {4,0,5,4,0,5,4,0,5},{4,0,5,4,0,5,4,0,5},{4,0,5,4,0,5,4,0,5},{4,0,5,4,0,5,4,0,5},{4,0,5,4,0,5,4,0,5},
                    {4,0,6,4,0,6,4,0,6},{4,0,6,4,0,6,4,0,6},{4,0,6,4,0,6,4,0,6},{4,0,6,4,0,6,4,0,6},{4,0,6,4,0,6,4,0,6},
                    {4,0,7,4,0,7,4,0,7},{4,0,7,4,0,7,4,0,7},{4,0,7,4,0,7,4,0,7},{4,0,7,4,0,7,4,0,7},{4,0,7,4,0,7,4,0,7},
                    {4,0,8,4,0,8,4,0,8},{4,0,8,4,0,8,4,0,8},{4,0,8,4,0,8,4,0,8},{4,0,8,4,0,8,4,0,8},{4,0,8,4,0,8,4,0,8},
                    {4,0,8,4,0,8,4,0,8},{4,0,8,4,0,8,4,0,8},{4,0,8,4,0,8,4,0,8},{4,0,8,4,0,8,4,0,8},{4,0,8,4,0,8,4,0,8},
                    {4,0,9,4,0,9,4,0,9},{4,0,9,4,0,9,4,0,9},{4,0,9,4,0,9,4,0,9},{4,0,9,4,0,9,4,0,9},{4,0,9,4,0,9,4,0,9},
                    {4,0,9,4,0,9,4,0,9},{4,0,9,4,0,9,4,0,9},{4,0,9,4,0,9,4,0,9},{4,0,9,4,0,9,4,0,9},{4,0,9,4,0,9,4,0,9}
            };

    /**
     * One task's state: success is -1 after Init, 1 once its goal is reached, and 2 once its
     * reward has been applied; the count holds accumulated progress.
     */
    public class QuestElemet {
        private int bSuccess;
        private int curCnt;
        public void Init() { SetCurCnt(0); SetSuccess(-1); }
        /**
         * Writes both fields still packed, success before count; LoadData must read them in the
         * same order.
         */
        public boolean SaveData() {
            ClbRms.writeInt(bSuccess);
            ClbRms.writeInt(curCnt);
            return true;
        }

        /**
         * Stores the read ints as-is, since they were saved in packed form.
         */
        public boolean LoadData() {
            bSuccess = ClbRms.readInt();
            curCnt = ClbRms.readInt();
            return true;
        }

        public int GetSuccess() {
            return ClbUtil.GetUnpackValueCipher(Applet.testValue, bSuccess);
        }

        public void SetSuccess(int _v) {
            bSuccess = ClbUtil.PackValueCipher(Applet.testValue, _v);
        }

        public int GetCurCnt() {
            return ClbUtil.GetUnpackValueCipher(Applet.testValue, curCnt);
        }

        public void SetCurCnt(int _v) {
            curCnt = ClbUtil.PackValueCipher(Applet.testValue, _v);
        }

        public void AddCurCnt(int _v) {
            _v = GetCurCnt()+_v;
            if (_v < 0) _v = 0;
            SetCurCnt(_v);
        }
    }

    public StepQuest() {
        Init();
    }

    //**********************************************************************************
    public void Initialize() {
        SetStepLevel(0);
        SetLevel(0);
    }

    /**
     * Allocates the three task objects only once, so calling it again keeps existing progress; it
     * does not reset them.
     */
    public void Init() {
        if(quest == null) {
            quest = new QuestElemet[3];
            for(int qq=0;qq<3;qq++)
                quest[qq] = new QuestElemet();
        }
    }

    /** //  세이브하다
     * @return boolean
     */
    public boolean SaveData()
    {
        ClbRms.writeInt(stepLevel);
        for(int qq=0;qq<3;qq++)
            quest[qq].SaveData();

        return true;
    }

    /** // 로드하다
     * @return boolean
     */
    public boolean LoadData()
    {
        stepLevel = ClbRms.readInt();
        for(int qq=0;qq<3;qq++)
            quest[qq].LoadData();

        return true;
    }

    /**
     * Stops at level 49, the last row of the tables.
     */
    public void IncreaseLevel() {
        int m_levelStep = GetStepLevel();
        if(m_levelStep >= 49) return;
        m_levelStep++;
        SetLevel(m_levelStep);
    }

    /**
     * Ignores any level outside 0 to 49; otherwise sets it, resets all three tasks to count 0 and
     * success -1, and refreshes three Applet result trackers.
     */
    public void SetLevel(int _lv) {
        if(_lv < 0 || _lv >= 50) return;
        SetStepLevel(_lv);
        for(int qq=0;qq<3;qq++)
            quest[qq].Init();

        Applet.works_jc.UpdateResult(8);
        Applet.works_det.UpdateResult(4);
        Applet.works_star.UpdateResult(5);
    }

    //성공보상을 적용한다. true->적용하였다. false->미적용
    public boolean ApplyQuestSuccess() {
        boolean bApplied = false;
        for(int qq=0;qq<3;qq++) {
            if (quest[qq].GetSuccess() != 1)
                continue;
            int m_levelStep = GetStepLevel();
            if(m_levelStep < 0 || m_levelStep >= 50)
                continue;
            // Each level row holds nine values, three per task, so task qq uses columns qq*3 to
            // qq*3+2.
            Applet.tempCompensation.Set(stepQuest_comp[m_levelStep][qq*3],stepQuest_comp[m_levelStep][qq*3+1],stepQuest_comp[m_levelStep][qq*3+2]);
            Applet.tempCompensation.Apply(true,true);
            quest[qq].SetSuccess(2);
            bApplied = true;
        }

        if(bApplied)
            Applet.SaveFile(7, 0, 0);
        return bApplied;
    }

    //단계퀘스트 성공개수를 돌려준다.
    public int CountStepQuestSuccess() {
        int cntSuccess = 0;
        for(int qq=0;qq<3;qq++) {
            if (quest[qq].GetSuccess() > 1)
                cntSuccess++;
        }
        return cntSuccess;
    }

    //다음레벨의 미션으로 올라간다.
    //온전히 3개의 타스크가 성공되여야 한다.
    public boolean UpgradeNextStep() {
        if(CountStepQuestSuccess() < 3) return false;
        int _v = GetStepLevel();
        _v++;
        if(_v < 0) _v = 0;
        else if(_v >= 50) _v = 49;
        SetLevel(_v);
        Applet.SaveFile(7, 0, 0);
        return true;
    }

    /** 단계퀘스트의 각 타스크를 평가한다.
     * @return int : 이번 평가에서 성공한 타스크개수를 돌려준다.
     */

    public int CheckQuestScore() {
        int m_levelStep = GetStepLevel();
        Game_Gostop ggs = GameMain.gameGostop;
        GamePlayer mPlay = ggs.m_Player[0];

        int nScore, CheckRes = 0,cntUpdated = 0;
        // Clamps to the last table row so the lookups stay in range.
        if(m_levelStep >= 50) m_levelStep = 49;
        for(int qq=0;qq<3;qq++) {
            if (quest[qq].GetSuccess() > 1) continue;
            nScore = 0;
            //미션검사
            switch (stepQuest_kind[m_levelStep][qq]) {
                case 0:
                    if (mPlay.m_MkCk[5] >= 3) {
                        nScore = 1;
                    }
                    break;
                case 1:
                    if (mPlay.m_MkCk[4] >= 3) {
                        nScore = 1;
                    }
                    break;
                case 2:
                    if (mPlay.m_MkCk[3] >= 3) {
                        nScore = 1;
                    }
                    break;
                case 3:
                    if (mPlay.m_MkCk[2] >= 3) {
                        nScore = 1;
                    }
                    break;
                case 4:
                    if (mPlay.GetCardCount(5) >= 4) {
                        nScore = 1;
                    }
                    break;
                case 5:
                    if (ggs.m_Mission[7] == 0) {
                        nScore = 1;
                    }
                    break;
                case 6:
                    if(ggs.m_CurPlayer == 0) {
                        nScore += (int) mPlay.m_VScore;
                    }

                    break;
                case 7:
                    if(ggs.m_CurPlayer == 0) {
                        nScore += 1;
                    }
                    break;

            }//switch

            // A task already at state 1 is also updated (adding 0) and reported again; any task
            // touched here is counted in cntUpdated.
            if (nScore > 0 || quest[qq].GetSuccess() >= 1) {
                quest[qq].AddCurCnt(nScore);
                Applet.infoString = "단계퀘스트 획득:";
                // The first progress point shows only the quest name; after that the notice shows
                // the formatted goal and the current count.
                if (quest[qq].GetCurCnt() > 1) {
                    Applet.infoString += String.format(def.QUEST_MISSION[stepQuest_kind[m_levelStep][qq]], stepQuest_goal[m_levelStep][qq]);
                    Applet.infoString += String.format(" (현재:%d회)", quest[qq].GetCurCnt());
                } else
                    Applet.infoString += def.QUEST_NAME[stepQuest_kind[m_levelStep][qq]];
                Applet.AddNoticeString(Applet.infoString, 3);

                //성공검사
                if (quest[qq].GetCurCnt() >= stepQuest_goal[m_levelStep][qq]) {
                    quest[qq].SetSuccess(1);
                    CheckRes++;
                }
                cntUpdated++;
            }
        }

        // Saves only when at least one task changed or was reported in this pass.
        if (cntUpdated > 0) {
            Applet.SaveFile(7, 0, 0);
        }

        return CheckRes;
    }

    public void DrawMissionHorz(int questIndex, int x, int y, boolean bShort) {
        DrawMissionHorz(questIndex, x, y, bShort, 3);
    }

    /**
     * Rejects slots 3 and above, clamps the level and always shows current progress.
     */
    public void DrawMissionHorz(int questIndex, int x, int y, boolean bShort, int nFontSize) {
        if (questIndex >= 3) return;
        int m_levelStep = GetStepLevel();
        DrawMissionHorz((m_levelStep >= 50 ? 49 : m_levelStep), questIndex, x, y, bShort, nFontSize, true);
    }

    /**
     * Unlike the overloads above, this one does not check questIndex; callers must pass 0 to 2.
     */
    public void DrawMissionHorz(int levelStep, int questIndex, int x, int y, boolean bShort, int nFontSize, boolean bShowCurProg) {
        if(levelStep >= 50) levelStep = 49;
        byte kind = stepQuest_kind[levelStep][questIndex];
        ClbTextData.SetFont(nFontSize);
        Applet.tempString = "단계퀘스트: " + def.QUEST_NAME[kind];
        Applet.DrawOutlineString(x, y, 1, 1, -16711936L, -16777216L, Applet.tempString, 1);
        // Short layout puts the goal and progress on one line at y+40; the long layout puts
        // progress on its own line at y+80.
        if(bShort) {
            Applet.tempString = "목표: "
                    +String.format(def.QUEST_MISSION[kind], stepQuest_goal[levelStep][questIndex]);
            if(bShowCurProg) {
                Applet.tempString += String.format(" (현재: %d회)", quest[questIndex].GetCurCnt());
            }
            Applet.DrawOutlineString(x, y+40, 1, 1, -1L, -16777216L, Applet.tempString, 1);
        } else {
            Applet.tempString = "목표: "
                    +String.format(def.QUEST_MISSION[kind], stepQuest_goal[levelStep][questIndex]);
            Applet.DrawOutlineString(x, y+40, 1, 1, -1L, -16777216L, Applet.tempString, 1);
            if(bShowCurProg) {
                Applet.tempString = String.format("(현재: %d회)", quest[questIndex].GetCurCnt());
                Applet.DrawOutlineString(x, y+80, 1, 1, -256L, -16777216L, Applet.tempString, 1);
            }
        }
        // Restores font size 3 after drawing with the requested size.
        ClbTextData.SetFont(3);
    }
}

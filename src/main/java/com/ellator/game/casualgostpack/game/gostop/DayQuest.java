/*
 * Keeps three daily quests. CheckMonthDay rolls distinct kinds and levels when the date changes,
 * UpdateResult advances their counts from player 0's game state, ApplyQuestSuccess pays rewards,
 * and ApplySucessEnd closes rewarded quests. Each quest's success state moves from -1 (open) to 1
 * (goal reached), 2 (rewarded) and 3 (closed), and questMark tracks per-stage display marks.
 * Counters are held packed through ClbUtil with Applet.testValue, written to and read from ClbRms
 * in one fixed order, and changes are persisted with Applet.SaveFile(8, 0, 0).
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class DayQuest {
    /**
     * Goal targets indexed by level*8+kind: three rows of eight kinds for levels 0 to 2. For
     * example, level 1 and kind 6 give index 14, a target of 20000.
     */
    public static int[] dayQuest_goal = {
            5,5,5,5,5,4,10000,20,
            10,10,10,10,10,8,20000,40,
            15,15,15,15,15,12,30000,60
    };
    /**
     * Reward triples, three entries per level*8+kind slot. Slot 16 (level 2, kind 0) reads entries
     * 48 to 50, giving 4, 0, 2.
     */
    public static short[] dayQuest_comp = {
            4,0,1,	4,0,1,	4,0,1,	4,0,1,	4,0,1,	4,0,1,	4,0,1,	4,0,1,
            4,0,1,	4,0,1,	4,0,1,	4,0,1,	4,0,1,	4,0,1,	4,0,1,	4,0,1,
            4,0,2,	4,0,2,	4,0,2,	4,0,2,	4,0,2,	4,0,2,	4,0,2,	4,0,2
    };
    /**
     * One quest's kind, level, success state and current and goal counts, each stored packed and
     * unpacked by its getter.
     */
    public class QuestElemet {
        private byte kind, level;
        private int bSuccess, curCnt, goalCnt;

        /**
         * Resets the quest for a new day with count 0 and success -1, so UpdateResult will
         * consider it.
         */
        public void Set(int _kind, int _level, int _goalCnt) {
            SetKind((byte)_kind);
            SetLevel((byte)_level);
            SetGoalCnt(_goalCnt);
            SetCurCnt(0);
            SetSuccess(-1);
        }

        /**
         * Writes the packed raw fields rather than the unpacked values, so LoadData must read them
         * back in the same order and widths.
         */
        public boolean SaveData(){
            ClbRms.writeByte(kind);
            ClbRms.writeByte(level);
            ClbRms.writeInt(bSuccess);
            ClbRms.writeInt(curCnt);
            ClbRms.writeInt(goalCnt);
            return true;
        }

        public boolean LoadData(){
            kind=(byte)ClbRms.readByte();
            level=(byte)ClbRms.readByte();
            bSuccess=ClbRms.readInt();
            curCnt=ClbRms.readInt();
            goalCnt=ClbRms.readInt();
            return true;
        }

        public byte GetKind() {
            return ClbUtil.GetUnpackValueCipher(Applet.testValue, kind);
        }

        public void SetKind(byte cnt) {
            kind = ClbUtil.PackValueCipher(Applet.testValue, cnt);
        }

        public byte GetLevel() {
            return ClbUtil.GetUnpackValueCipher(Applet.testValue, level);
        }

        public void SetLevel(byte cnt) {
            level = ClbUtil.PackValueCipher(Applet.testValue, cnt);
        }

        public int GetSuccess() {
            return ClbUtil.GetUnpackValueCipher(Applet.testValue, bSuccess);
        }

        public void SetSuccess(int cnt) {
            bSuccess = ClbUtil.PackValueCipher(Applet.testValue, cnt);
        }
        public int GetCurCnt() {
            return ClbUtil.GetUnpackValueCipher(Applet.testValue, curCnt);
        }

        public void SetCurCnt(int cnt) {
            curCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);
        }

        /**
         * Clamps the count below at zero but sets no upper bound, so counts can pass the goal.
         */
        public void AddCurCnt(int cnt) {
            int tmpCnt = GetCurCnt() + cnt;
            SetCurCnt(tmpCnt < 0 ? 0 : tmpCnt);
        }

        public int GetGoalCnt() {
            return ClbUtil.GetUnpackValueCipher(Applet.testValue, goalCnt);
        }

        public void SetGoalCnt(int cnt) {
            goalCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);
        }

        public void AddGoalCnt(int cnt) {
            int tmpCnt = GetGoalCnt() + cnt;
            SetGoalCnt(tmpCnt < 0 ? 0 : tmpCnt);
        }
    }


    public DayQuest(){
        Init();
    }

    public byte month;
    public byte day;
    public byte[] questMark = new byte[3];
    public QuestElemet[] quest;

    public int GetSuccessCnt() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, successCnt);
    }

    public void SetSuccessCnt(int cnt) {
        successCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);
    }

    public void AddSuccessCnt(int cnt) {
        int tmpCnt = GetSuccessCnt() + cnt;
        SetSuccessCnt(tmpCnt < 0 ? 0 : tmpCnt);
    }

    private int successCnt;

    public long GetExitTime() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, exitTime);
    }

    public void SetExitTime(long cnt) {
        exitTime = ClbUtil.PackValueCipher(Applet.testValue, cnt);
    }

    private long exitTime;

    /**
     * A month and day of 100 differ from any calendar date passed in, so the next CheckMonthDay
     * call rolls new quests.
     */
    public void Initialize(){
        month=100;
        day=100;
        SetSuccessCnt(0);
    }

    /**
     * The three quest objects are allocated only once, so repeated calls keep existing quests
     * while clearing every mark.
     */
    public void Init(){
        int idx;

        if(quest==null){
            quest=new QuestElemet[3];
            for(idx=0; idx<3; idx++)
                quest[idx]=new QuestElemet();
        }
        ClbUtil.memset(questMark, (byte)0, 0, 3);
    }

    /**
     * Clears marks of 1 (progress this stage) but keeps marks of 2 (goal reached), so completed
     * quests stay marked across stages.
     */
    public void InitStage() {
        int i;
        for(i=0; i<3; i++) {
            if (questMark[i] == 1) {
                questMark[i] = 0;
            }
        }
    }

    /**
     * The order is month, day, successCnt, exitTime, then the three quests. LoadData mirrors it
     * and needs quest allocated, which the constructor's Init call provides.
     */
    public boolean SaveData(){
        int i;
        ClbRms.writeByte(month);
        ClbRms.writeByte(day);
        ClbRms.writeInt(successCnt);
        ClbRms.writeLong(exitTime);
        for(i=0; i<3; i++)
            quest[i].SaveData();
        return true;
    }

    public boolean LoadData(){
        int i;
        month=(byte)ClbRms.readByte();
        day=(byte)ClbRms.readByte();
        successCnt=ClbRms.readInt();
        exitTime=ClbRms.readLong();
        for(i=0; i<3; i++)
            quest[i].LoadData();
        return true;
    }


    /**
     * Returns false when the stored date matches. Otherwise it stores the new date, rolls new
     * quests, saves and returns true. _hour is not read.
     */
    public boolean CheckMonthDay(int _month,int _day,int _hour){
        int j;
        if(month==_month && day==_day){
            return false;
        }else{
            month=(byte)_month;
            day=(byte)_day;

            int[] pickedKinds=new int[3];
            int i,num,maxLevel;

            ClbUtil.memset(pickedKinds, -1, 0, 3);

            // pick three distinct quest kinds
            for(i=0; i<3; ){
                num = ClbUtil.Rand(8);

                // A duplicate breaks early, leaving j below i, so the draw is retried. For
                // example, with 3 already picked, drawing 3 again is rejected, and only a new kind
                // such as 5 advances i.
                for(j=0; j<i; j++) {
                    if (num == pickedKinds[j]) {
                        break;
                    }
                }

                if (j == i) {
                    pickedKinds[i] = num;
                    i++;
                }
            }

            // The level cap is the current theme's progress value divided by 10.
            int thema = Applet.themaManager.GetCurThema();
            if(thema==ThemaManager.THEMA_JC){
                maxLevel = Applet.themaManager.themaJc.GetMainProc() / 10;
            }else if(thema==ThemaManager.THEMA_DET){
                maxLevel = Applet.themaManager.themaDet.GetData(0) / 10;
            } else if (thema == ThemaManager.THEMA_STAR) {
                maxLevel = Applet.themaManager.themaStar.GetData(0) / 10;
            } else if (thema == ThemaManager.THEMA_SP) {
                maxLevel = Applet.themaManager.themaSp.GetStagePosAll() / 10;
            }else{
                maxLevel = Applet.themaManager.GetData(thema, 0) / 10;
            }

            // Capped at 2 because the goal table has three level rows. For example, progress 25
            // gives 2 and progress 7 gives 0.
            if (maxLevel >= 3) {
                maxLevel = 2;
            }

            for(i=0; i<3; i++) {
                num=ClbUtil.Rand(maxLevel+1);
                // The goal comes from dayQuest_goal at level*8+kind. For example, level 2 and kind
                // 4 read index 20, a goal of 15.
                quest[i].Set(pickedKinds[i], num, dayQuest_goal[num*8+ pickedKinds[i]]);
            }

            ClbUtil.GetCurrentDayTime(0);
            ClbUtil.GetCurrentDayTime(1);
            ClbUtil.GetCurrentDayTime(2);
            ClbUtil.GetCurrentDayTime(3);
            ClbUtil.GetCurrentDayTime(4);
            Applet.SaveFile(8, 0, 0);
        }

        return true;
    }

    /**
     * Pays the dayQuest_comp triple for each quest in state 1, moves it to 2 and adds to
     * successCnt. Quests with an out-of-range kind or level are skipped untouched.
     */
    public boolean ApplyQuestSuccess() {
        int i, stage;
        boolean bSuccessAny = false;
        for (i = 0; i < 3; i++) {
            if (quest[i].GetSuccess() == 1) {
                byte kind = quest[i].GetKind();
                byte level = quest[i].GetLevel();
                if (kind < 0 || kind >= 8 || level < 0 || level >= 3) {
                    continue;
                }

                stage = level * 8 + kind;
                Applet.tempCompensation.Set(dayQuest_comp[stage * 3], dayQuest_comp[stage * 3 + 1], dayQuest_comp[stage * 3 + 2]);
                Applet.tempCompensation.Apply(true, true);
                quest[i].SetSuccess(2);
                AddSuccessCnt(1);
                bSuccessAny = true;
            }
        }
        // Saving and the works_* updates run only when at least one reward was paid.
        if (bSuccessAny) {
            Applet.SaveFile(8, 0, 0);
            Applet.works_jc.UpdateResult(8);
            Applet.works_det.UpdateResult(4);
            Applet.works_star.UpdateResult(5);
        }
        return bSuccessAny;
    }

    /**
     * Moves rewarded quests from 2 to 3, so ApplyQuestSuccess and UpdateResult no longer act on
     * them. It saves even when nothing changed.
     */
    public void ApplySucessEnd() {
        int i;
        for (i = 0; i < 3; i++) {
            if (quest[i].GetSuccess() == 2) {
                quest[i].SetSuccess(3);
            }
        }
        Applet.SaveFile(8, 0, 0);
    }

    /**
     * Scans quests at state -1 or 1 and computes each one's gain from player 0 and the game state.
     * Returns 1 if any quest is at or past its goal in this call, else 0.
     */
    public int UpdateResult(){
        int i;
        Game_Gostop game = GameMain.gameGostop;
        GamePlayer player = game.m_Player[0];
        boolean bSuccess=false;
        int validCount=0;
        int gain;
        for(i=0; i<3; i++){
            if(quest[i].GetSuccess()<=1) {
                gain=0;
                // Kinds 0 to 3 need an m_MkCk entry of at least 3, kind 4 needs GetCardCount(5) of
                // 4 or more, kind 5 needs m_Mission[7] at 0, and kind 7 needs m_CurPlayer at 0.
                // Each of these adds 1. Kind 6 adds player 0's m_VScore, matching its goals of
                // 10000 and up.
                switch(quest[i].GetKind()%8){
                    case 0:
                        if(player.m_MkCk[5]>=3)
                            gain=1;
                        break;
                    case 1:
                        if(player.m_MkCk[4]>=3)
                            gain=1;
                        break;
                    case 2:
                        if(player.m_MkCk[3]>=3)
                            gain=1;
                        break;
                    case 3:
                        if(player.m_MkCk[2]>=3)
                            gain=1;
                        break;
                    case 4:
                        if(player.GetCardCount(5)>=4)
                            gain=1;
                        break;
                    case 5:
                        if(game.m_Mission[7]==0)
                            gain=1;
                        break;
                    case 6:
                        if(game.m_CurPlayer==0)
                            gain+=player.m_VScore;
                        break;
                    case 7:
                        if(game.m_CurPlayer==0)
                            gain=1;
                        break;
                }

                // A quest already in state 1 is processed even with no gain, so its mark and
                // notice repeat and it counts toward validCount.
                if(gain > 0 || quest[i].GetSuccess() >= 1) {
                    quest[i].AddCurCnt(gain);
                    questMark[i] = 1;
                    Applet.infoString="일일퀘스트 획득:";
                    // Above one count, the notice shows the mission text with the goal plus the
                    // current count. On the first count it shows only the quest name.
                    if(quest[i].GetCurCnt() > 1){
                        Applet.infoString+=String.format(def.QUEST_MISSION[quest[i].GetKind()], quest[i].GetGoalCnt());
                        Applet.infoString+=String.format(" (현재:%d회)", quest[i].GetCurCnt());
                    }else {
                        Applet.infoString += def.QUEST_NAME[quest[i].GetKind()];
                    }
                    Applet.AddNoticeString(Applet.infoString, 3);
                    // Reaching the goal sets mark 2 and state 1, but a state already at 1 is left
                    // as is.
                    if(quest[i].GetCurCnt() >= quest[i].GetGoalCnt()){
                        questMark[i] = 2;
                        bSuccess = true;
                        if (quest[i].GetSuccess() < 1) {
                            quest[i].SetSuccess(1);
                        }
                    }
                    validCount++;
                }
            }
        }
        // Saves only when some quest was updated in this call.
        if (validCount > 0) {
            Applet.SaveFile(8, 0, 0);
        }
        return bSuccess ? 1 : 0;
    }

    /**
     * Short form with font 3 and the current count shown.
     */
    public void DrawMissionHorz(int questNo, int x, int y, boolean bShort) {
        DrawMissionHorz(questNo, x, y, bShort, 3, true);
    }

    /**
     * Draws from the shared Applet.dayQuest rather than this instance. The green title goes at y
     * and the goal at y+40. The current count is appended to the goal line when bShort is set, or
     * else drawn on its own yellow line at y+80.
     */
    public void DrawMissionHorz(int questNo, int x, int y, boolean bShort, int fontSize, boolean showCurrentCount) {
        int questKind = Applet.dayQuest.quest[questNo].GetKind();

        int stage = Applet.dayQuest.quest[questNo].GetLevel() * 8 + Applet.dayQuest.quest[questNo].GetKind();

        ClbTextData.SetFont(fontSize);
        Applet.tempString = "일일퀘스트: " + def.QUEST_NAME[questKind];
        Applet.DrawOutlineString(x, y, 1, 1, 0xff00ff00, 0xff000000, Applet.tempString, 1);


        if(bShort) {
            Applet.tempString = "목표: ";
            // The goal text uses the same table value that CheckMonthDay stored as goalCnt.
            Applet.tempString += String.format(def.QUEST_MISSION[questKind], dayQuest_goal[stage]);
            if (showCurrentCount) {
                Applet.tempString += String.format(" (현재: %d회)", Applet.dayQuest.quest[questNo].GetCurCnt());
            }
            Applet.DrawOutlineString(x, y + 40, 1, 1, 0xffffffff, 0xff000000, Applet.tempString, 1);
        }else{
            Applet.tempString = "목표: ";
            Applet.tempString += String.format(def.QUEST_MISSION[questKind], dayQuest_goal[stage]);
            Applet.DrawOutlineString(x, y + 40, 1, 1, 0xffffffff, 0xff000000, Applet.tempString, 1);
            if (showCurrentCount) {
                Applet.tempString = String.format("(현재: %d회)", Applet.dayQuest.quest[questNo].GetCurCnt());
                Applet.DrawOutlineString(x, y + 80, 1, 1, 0xffffff00, 0xff000000, Applet.tempString, 1);
            }
        }

        // Restores font 3, so the font passed in affects only these lines.
        ClbTextData.SetFont(3);
    }
};

/*
 * Tracks ten achievement quests, each with three thresholds, and grants a gift for each threshold
 * reached. Each quest's reached stage (0 to 3) and clear date are read and written only through
 * ClbUtil helpers keyed by Applet.testValue, and SaveData/LoadData copy those arrays in a fixed
 * order. init loads the saved file, refreshes the live counters with UpdateResult() and then
 * builds the display lines with UpdateString, so the counters must be current before the strings
 * are built. UpdateResult(int) moves one quest up one stage when its counter reaches the next
 * threshold, then queues the reward, posts notices and saves.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;

/**
 * 実績クエストデータ(Jc).
 */
public class GameWorks_Jc {

    /**クエストチェックの段階.*/
    public static final int CHK_STEP_MAXNUM = 3;

    /**クエスト総数.*/
    public static final int WORKS_TOTAL_MAXNUM = 30;

    /**クエスト種類:勝利数.*/
    public static final int WORKS_KIND_VICTORY	    = 0;
    /**クエスト種類:ひき逃げ.*/
    public static final int WORKS_KIND_CRIME_YEAR 	= 1;
    /**クエスト種類:ステージクリア.*/
    public static final int WORKS_KIND_STAGE		= 2;
    /**クエスト種類:獲得星数.*/
    public static final int WORKS_KIND_STAR		= 3;
    /**クエスト種類:使用アイテム数.*/
    public static final int WORKS_KIND_ITEM		= 4;
    /**クエスト種類:スキル解放数.*/
    public static final int WORKS_KIND_SKILL_OPEN	= 5;
    /**クエスト種類:デイリーミッション数.*/
    public static final int WORKS_KIND_DAY_MISSION	= 6;
    /**クエスト種類:毎日クエスト.*/
    public static final int WORKS_KIND_DAY_QUEST	= 7;
    /**クエスト種類:ステップクエスト.*/
    public static final int WORKS_KIND_STEP_QUEST  = 8;
    /**クエスト種類:新ひき逃げ.*/
    public static final int WORKS_KIND_NEW_JC_FIRST = 9;
    /**クエスト種類:数.*/
    public static final int WORKS_KIND_MAXNUM		= 10;

    /**クエスト報酬(種類, 値, 数)を種類・段階ごとに並べたもの.*/
    public static short[] compensationWorks = {
            4, 0, 1
            , 4, 0, 2
            , 4, 0, 3
            , 4, 0, 1
            , 4, 0, 2
            , 4, 0, 3
            , 4, 0, 1
            , 4, 0, 2
            , 4, 0, 3
            , 4, 0, 1
            , 4, 0, 2
            , 4, 0, 3
            , 4, 0, 1
            , 4, 0, 2
            , 4, 0, 3
            , 4, 0, 1
            , 4, 0, 2
            , 4, 0, 3
            , 4, 0, 1
            , 4, 0, 2
            , 4, 0, 3
            , 4, 0, 1
            , 4, 0, 2
            , 4, 0, 3
            , 4, 0, 1
            , 4, 0, 2
            , 4, 0, 3
            , 4, 0, 1
            , 4, 0, 2
            , 4, 0, 3
    };

    /**クエストの達成： 0:非達成, 1:1回達成, 2:2回達成, 3:3回達成・終了*/
    public byte[] worksStep = new byte[WORKS_KIND_MAXNUM];

    /**クエスト達成日時.*/
    public long[] clearDate = new long[WORKS_KIND_MAXNUM];

    /**クエスト達成条件値*/
    public static int[] workSuccessCount = {
            50,  500,  5000			/**勝利数*/
            ,10,  100,  1000		/**ひき逃げ*/
            ,5,   30,    80			/**ステージクリア*/
            ,10,  50,   200			/**獲得星数*/
            ,10,  50,   200			/**使用アイテム数*/
            ,1,    3,     5			/**スキル解放数*/
            ,5,   30,   100			/**デイリーミッション数*/
            ,3,   20,    50			/**毎日クエスト*/
            ,1,    5,    9			/**ステップクエスト*/
            ,10, 100,   500			/**新ひき逃げ*/
    };

    /**クエスト現在値.*/
    public long[] workCurCnt = new long[WORKS_KIND_MAXNUM];

    /**
     * Quest titles indexed by WORKS_KIND_*; must be filled before UpdateString or
     * UpdateResult(int) runs, since both index it directly.
     */
    public static String[] worksQuestName;

    /**
     * Per-quest format strings that UpdateString applies to workCurCnt[i]; each must accept a long
     * argument, because workCurCnt here is long[].
     */
    public static String[] worksQuestNumberName;

    /**クエスト表示文字列.*/
    public String[] workString = new String[WORKS_KIND_MAXNUM];

    /**クエスト画面表示項目スクロール位置.*/
    public int store_list_pos_y;

    /**クエスト項目表示数エリア高さ.*/
    public int list_contents_height;

    /**クエスト項目表示エリアY座標.*/
    public int list_start_y;
    /**
     * クエスト達成段階取得(0：未達成、1-3：達成)
     * @param worksIdx クエスト種類(WORKS_KIND_XXX)
     * @return 達成段階
     */
    public byte GetWorksStep(int worksIdx) {
        // Reads the stored stage through the helper rather than indexing worksStep, so every
        // reader of a stage should call this method.
        return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, worksStep, worksIdx);
    }

    /**
     * クエスト達成段階設定(0：未達成、1-3：達成)
     * @param worksIdx クエスト種類(WORKS_KIND_XXX)
     * @param count    達成段階
     */
    public void SetWorksStep(int worksIdx, byte count) {
        // Nothing here clamps count to 0..CHK_STEP_MAXNUM; UpdateResult(int) is what stops
        // advancing at 3.
        ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, worksStep, worksIdx, count);
    }

    /**
     * クエスト達成段階加算
     * @param worksIdx クエスト種類(WORKS_KIND_XXX)
     * @param count    加算する段階
     */
    public void AddWorksStep(int worksIdx, byte count) {
        // The sum is cast back to byte, so a large count wraps instead of stopping at 3.
        SetWorksStep( worksIdx, (byte)(GetWorksStep(worksIdx) + count) );
    }

    /**
     * 日付を取得
     * @param worksIdx クエスト種類(WORKS_KIND_XXX)
     * @return 達成日時
     */
    public long GetWorksClearDate(int worksIdx) {
        return ClbUtil.GetUnpackCipherByLongArrayIndex(Applet.testValue, clearDate, worksIdx);
    }

    /**
     * 日付を設定
     */
    public void SetWorksClearDate(int worksIdx, long date) {
        ClbUtil.SetPackCipherByLongArrayIndex(Applet.testValue, clearDate, worksIdx, date);
    }

    /**
     * 初期化.
     *
     */
    public void Initialize() {
        // Resets every stage and clear date to 0 through the same helpers used for reads, so later
        // Get calls return 0.
        ClbUtil.PackCipherArrayMemset(Applet.testValue, worksStep, 0, 0, worksStep.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue, clearDate, 0, 0, clearDate.length);
    }

    public void Load() {
    }

    /**
     * 初期化.
     */
    public void init() {
        // Loads the same file id that UpdateResult(int) saves to after a stage advances.
        Applet.LoadFile( 21, 0, 0 );
        UpdateResult();
        UpdateString();
        store_list_pos_y = 0;
    }

    /**
     * セーブ.
     * @return 1
     */
    public int SaveData() {
        // The byte array is written before the long array; LoadData must read them in this same
        // order and length.
        ClbRms.writeByteArray(worksStep, 0, worksStep.length);
        ClbRms.writeLongArray(clearDate, 0, clearDate.length);
        return 1;
    }

    /**
     * ロード.
     * @return 1
     */
    public int LoadData() {
        // Fills the arrays in place in the order SaveData wrote them; always returns 1, whatever
        // was read.
        ClbRms.readByteArray(worksStep, 0, worksStep.length);
        ClbRms.readLongArray(clearDate, 0, clearDate.length);
        return 1;
    }

    public void Free() {
    }

    public void TouchSetting(int type, int param) {
        // Makes touch area 1 a drag region at (lcd_cw, lcd_ch - 378) sized 640 by 760, for
        // scrolling the quest list.
        TouchScreen.mTouchArea[1].SetTouchDragArea(1, Graph.lcd_cw, Graph.lcd_ch - 530 + 152
                , 640, 760, 1, 0, 0, 0);
        TouchScreen.dragTime = 50;
        TouchScreen.touchArea_count = 2;

        list_contents_height = 250;
        list_start_y = Graph.lcd_ch - 250;

        // Limits vertical drag to between -2400 and 0.
        TouchScreen.mTouchArea[1].minmax_height.x = -2400;
        TouchScreen.mTouchArea[1].minmax_height.y = 0;

        //前回のスクロール位置で戻る.
        if( store_list_pos_y != 0 ) {
            // Restores the saved scroll offset once and then clears it, so later calls start at
            // the top.
            TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
            store_list_pos_y = 0;
        }
    }

    /**
     * クエストリザルト計算.
     * @param listIdx WORKS_KIND_XXX
     * @return true：達成段階を進めた、false：未達成
     */
    public boolean UpdateResult(int listIdx) {
        // Stage b indexes workSuccessCount[3 * kind + b]; for example, star quest (3) at stage 1
        // compares against index 10, which is 50.
        byte step = GetWorksStep(listIdx);
        // Stages outside 0..2 end here, so a finished quest (stage 3) is never advanced or
        // rewarded again.
        if( step < 0 ) return false;
        if( step >= CHK_STEP_MAXNUM ) return false;

        switch( listIdx ) {
            case WORKS_KIND_VICTORY:		//勝利数.
                if( def.defaultHeroData.GetWinCnt() < workSuccessCount[CHK_STEP_MAXNUM * listIdx + step] ) return false;
                break;

            case WORKS_KIND_CRIME_YEAR:		//ひき逃げ.
                // Counts the main and new totals together, so each new one also counts toward
                // WORKS_KIND_NEW_JC_FIRST below.
                if( (def.GetMainTotalCrimeRestriction() + def.GetNewTotalCrimeRestriction())
                        < workSuccessCount[CHK_STEP_MAXNUM * listIdx + step]) return false;
                break;

            case WORKS_KIND_STAGE:			//ステージクリア.
                if (Applet.themaManager.themaJc.GetMainProc() < workSuccessCount[CHK_STEP_MAXNUM * listIdx + step]) {
                    return false;
                }
                break;

            case WORKS_KIND_STAR:			//獲得星数.
                if( Applet.themaManager.themaJc.GetMainStarCntTotal() < workSuccessCount[CHK_STEP_MAXNUM * listIdx + step] ) return false;
                break;

            case WORKS_KIND_ITEM:			//使用アイテム数.
                // Three use counters are summed; one threshold covers all item kinds.
                if( (Applet.itemBox.GetGameItemUseCnt() + Applet.itemBox.GetBoosterUseCnt() + Applet.itemBox.GetResItemUseCnt())
                        < workSuccessCount[CHK_STEP_MAXNUM * listIdx + step] ) return false;
                break;

            case WORKS_KIND_SKILL_OPEN:		//スキル解放数.
                if( Applet.themaManager.themaJc.GetHeroSkillOpenCntAll() < workSuccessCount[CHK_STEP_MAXNUM * listIdx + step] ) return false;
                break;

            case WORKS_KIND_DAY_MISSION:	//デイリーミッション数.
                if( Applet.inviteData_jc.GetClearTotalCnt() < workSuccessCount[CHK_STEP_MAXNUM * listIdx + step] ) return false;
                break;

            case WORKS_KIND_DAY_QUEST:		//毎日クエスト.
                if( Applet.dayQuest.GetSuccessCnt() < workSuccessCount[CHK_STEP_MAXNUM * listIdx + step] ) return false;
                break;

            case WORKS_KIND_STEP_QUEST:		//ステップクエスト.
                if( Applet.stepQuest.GetStepLevel() < workSuccessCount[CHK_STEP_MAXNUM * listIdx + step] ) return false;
                break;

            case WORKS_KIND_NEW_JC_FIRST:    //新ひき逃げ.
                // Only the new total counts here, unlike WORKS_KIND_CRIME_YEAR, which adds the
                // main total.
                if (def.GetNewTotalCrimeRestriction() < workSuccessCount[CHK_STEP_MAXNUM * listIdx + step]) return false;
                break;

            default:
                break;
        }

        //達成段階を進める.
        SetWorksStep( listIdx, (byte)(step + 1) );
        //報酬は種類ごとに 段階数 × (種類, 値, 数) の並び.
        int pos = CHK_STEP_MAXNUM * 3 * listIdx + (step * 3);
        // Each kind takes 9 shorts, 3 triples of (group, item, count); for example, kind 2 at
        // stage 1 gives pos = 18 + 3 = 21, the triple 4, 0, 2.
        short group = compensationWorks[pos];
        short item = compensationWorks[pos + 1];
        short count = compensationWorks[pos + 2];

        // Appends the gift at the current end of the list, then RefreshOrder re-sorts it, and the
        // message box file is saved before the notices are built.
        Applet.messageBox.gift.AddGift( Applet.messageBox.gift.GetListCnt(),
                group,
                item,
                count,
                5,
                "" );

        Applet.messageBox.gift.RefreshOrder();

        Applet.SaveFile( 12, 0, 0 );   //messageBox.

        // Builds the notice from the quest title plus the stage just reached, shown 1-based (step
        // + 1).
        Applet.infoString = worksQuestName[listIdx];
        Applet.infoString += String.format( LanguageGlobal.STR_SRC_ETC_2[9] , step + 1 );
        // tempCompensation is filled from group and count only, with item passed as 0, to format
        // the reward line.
        Applet.tempCompensation.Set( group, 0, count );
        Applet.tempString = String.format( LanguageGlobal.STR_SRC_ETC_2[11] , Applet.tempCompensation.ToString(0) );

        Applet.AddNoticeString( Applet.infoString, 4 );
        Applet.AddNoticeString( Applet.tempString, 4 );

        // Saves the advanced stage last; only one stage moves per call, so a counter past two
        // thresholds needs two calls to collect both.
        Applet.SaveFile( 21, 0, 0 );    //gameWorks.
        return true;
    }

    /**
     * リザルト計算.
     * 各クエストの現在値を更新する.
     * @return 常にtrue
     */
    public boolean UpdateResult() {

        // Each case below refreshes workCurCnt from the same sources UpdateResult(int) checks;
        // this method changes no stage and grants nothing.
        int[] gameCount = new int[WORKS_KIND_MAXNUM];

        for( int i = 0; i < WORKS_KIND_MAXNUM; i ++ ) {
            byte step = GetWorksStep(i);
            switch( i ) {
                case WORKS_KIND_VICTORY:		//勝利数.
                    workCurCnt[i] = def.defaultHeroData.GetWinCnt();
                    // The step < CHK_STEP_MAXNUM check keeps a finished quest (stage 3) from
                    // indexing into the next kind's thresholds.
                    if (step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[CHK_STEP_MAXNUM * i + step]) gameCount[i] = step + 1;
                    break;

                case WORKS_KIND_CRIME_YEAR:		//ひき逃げ.
                    workCurCnt[i] = def.GetMainTotalCrimeRestriction()
                    + def.GetNewTotalCrimeRestriction();
                    if (step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[CHK_STEP_MAXNUM * i + step])
                        gameCount[i] = step + 1;
                    break;

                case WORKS_KIND_STAGE:			//ステージクリア.
                    workCurCnt[i] = Applet.themaManager.themaJc.GetMainProc();
                    if (step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[CHK_STEP_MAXNUM * i + step])
                        gameCount[i] = step + 1;
                    break;

                case WORKS_KIND_STAR:			//獲得星数.
                    workCurCnt[i] = Applet.themaManager.themaJc.GetMainStarCntTotal();
                    if (step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[CHK_STEP_MAXNUM * i + step])
                        gameCount[i] = step + 1;
                    break;

                case WORKS_KIND_ITEM:			//使用アイテム数.
                    workCurCnt[i] = Applet.itemBox.GetGameItemUseCnt()
                    + Applet.itemBox.GetBoosterUseCnt()
                    + Applet.itemBox.GetResItemUseCnt();
                    if (step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[CHK_STEP_MAXNUM * i + step])
                        gameCount[i] = step + 1;
                    break;

                case WORKS_KIND_SKILL_OPEN:		//スキル解放数.
                    workCurCnt[i] = Applet.themaManager.themaJc.GetHeroSkillOpenCntAll();
                    if (step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[CHK_STEP_MAXNUM * i + step])
                        gameCount[i] = step + 1;
                    break;

                case WORKS_KIND_DAY_MISSION:	//デイリーミッション数.
                    workCurCnt[i] = Applet.inviteData_jc.GetClearTotalCnt();
                    if (step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[CHK_STEP_MAXNUM * i + step])
                        gameCount[i] = step + 1;
                    break;

                case WORKS_KIND_DAY_QUEST:		//毎日クエスト.
                    workCurCnt[i] = Applet.dayQuest.GetSuccessCnt();
                    if (step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[CHK_STEP_MAXNUM * i + step])
                        gameCount[i] = step + 1;
                    break;

                case WORKS_KIND_STEP_QUEST:		//ステップクエスト.
                    workCurCnt[i] = Applet.stepQuest.GetStepLevel();
                    if (step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[CHK_STEP_MAXNUM * i + step])
                        gameCount[i] = step + 1;
                    break;

                case WORKS_KIND_NEW_JC_FIRST: //新ひき逃げ.
                    workCurCnt[i] = def.GetNewTotalCrimeRestriction();
                    if(step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[CHK_STEP_MAXNUM * i + step])
                        gameCount[i] = step + 1;
                    break;
            }
        }
        return true;
    }

    /**
     * 文字列を計算.
     */
    public void UpdateString() {
        byte step;
        for( int i = 0; i < WORKS_KIND_MAXNUM; i ++ ) {
            step = GetWorksStep(i);
            // Line format: title, a space, the counter formatted by worksQuestNumberName[i], and,
            // once stage is above 0, the stage suffix from STR_SRC_ETC_2[10].
            this.workString[i] = worksQuestName[i];
            workString[i] = workString[i] + " " + String.format( worksQuestNumberName[i], workCurCnt[i] );

            if( step > 0 ) workString[i] += String.format( LanguageGlobal.STR_SRC_ETC_2[10], (int) step );
        }
    }
}

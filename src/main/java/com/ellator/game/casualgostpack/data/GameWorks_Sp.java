/*
 * Tracks five achievement quests, each with three thresholds, and grants a gift for each threshold
 * reached. It mirrors the Jc class but has its own counters, file id and reward counts of 1, 2 and
 * 4. Stages and clear dates are read and written only through ClbUtil helpers keyed by
 * Applet.testValue; init loads the file, refreshes workCurCnt with UpdateResult() and then builds
 * strings with UpdateString. UpdateResult(int) advances one quest one stage, queues the reward,
 * posts notices and saves.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

/**
 * 実績クエストデータ(Sp).
 */
public class GameWorks_Sp {

    /**クエストチェックの段階.*/
    public static final int CHK_STEP_MAXNUM = 3;

    /**クエスト総数.*/
    public static final int WORKS_TOTAL_MAXNUM = 15;

    /**クエスト種類:ステージ通過数.*/
    public static final int WORKS_KIND_STAGE       = 0;

    /**クエスト種類:取得アスリート星数.*/
    public static final int WORKS_KIND_ATHLETE_STAR = 1;

    /**クエスト種類:ステージミッションクリア.*/
    public static final int WORKS_KIND_STAGE_MISSION   = 2;

    /**クエスト種類:デイリーミッション数.*/
    public static final int WORKS_KIND_DAY_MISSION = 3;

    /**クエスト種類:英雄スキル数.*/
    public static final int WORKS_KIND_HERO_SKILL  = 4;

    /**クエスト種類:数.*/
    public static final int WORKS_KIND_MAXNUM      = 5;

    /**クエスト報酬(種類, 値, 数)を種類・段階ごとに並べたもの.*/
    public static short[] compensationWorks = {
            4, 0, 1
            , 4, 0, 2
            , 4, 0, 4
            , 4, 0, 1
            , 4, 0, 2
            , 4, 0, 4
            , 4, 0, 1
            , 4, 0, 2
            , 4, 0, 4
            , 4, 0, 1
            , 4, 0, 2
            , 4, 0, 4
            , 4, 0, 1
            , 4, 0, 2
            , 4, 0, 4
    };

    /**クエストの達成： 0:非達成, 1:1回達成, 2:2回達成, 3:3回達成・終了*/
    public byte[] worksStep = new byte[WORKS_KIND_MAXNUM];

    /**クエスト達成日時.*/
    private long[] clearDate = new long[WORKS_KIND_MAXNUM];

    /**クエスト達成条件値*/
    public static int[] workSuccessCount = {
            10,   35,   90		/**ステージ通過数*/
            ,30,  180,  500		/**取得アスリート星*/
            ,15,  90,   200		/**ステージミッションクリア*/
            ,5,   30,    90		/**デイリーミッション数*/
            ,1,   3,      7		/**英雄スキル数*/
    };

    /**クエスト現在値.*/
    public int[] workCurCnt = new int[WORKS_KIND_MAXNUM];

    /**
     * Quest titles by WORKS_KIND_*; both UpdateString and UpdateResult(int) index it, so it must
     * be set first.
     */
    public static String[] worksQuestName;

    /**
     * Per-quest format strings applied to the int counters in workCurCnt.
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
        // Every stage read goes through this helper instead of indexing worksStep directly.
        return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, worksStep, worksIdx);
    }

    /**
     * クエスト達成段階設定(0：未達成、1-3：達成)
     * @param worksIdx クエスト種類(WORKS_KIND_XXX)
     * @param count    達成段階
     */
    public void SetWorksStep(int worksIdx, byte count) {
        // No range check here; the caller keeps the stage within 0..3.
        ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, worksStep, worksIdx, count);
    }

    /**
     * クエスト達成段階加算
     * @param worksIdx クエスト種類(WORKS_KIND_XXX)
     * @param count    加算する段階
     */
    public void AddWorksStep(int worksIdx, byte count) {
        // A byte cast of the sum, so no upper limit is applied.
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
     * SP.
     */
    public void Initialize() {
        // Resets all stages and dates to 0 through the same helpers used for reads.
        ClbUtil.PackCipherArrayMemset(Applet.testValue, worksStep, 0, 0, worksStep.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue, clearDate, 0, 0, clearDate.length);
    }

    public void Load() {
    }

    /**
     * 初期化.
     * SP.
     */
    public void init() {
        // Uses file id 35, the same id that UpdateResult(int) saves to.
        Applet.LoadFile( 35, 0, 0 );
        UpdateResult();
        UpdateString();
        store_list_pos_y = 0;
    }

    /**
     * セーブ.
     * SP.
     * @return 1
     */
    public int SaveData() {
        // The order of the two writes must match the reads in LoadData.
        ClbRms.writeByteArray(worksStep, 0, worksStep.length);
        ClbRms.writeLongArray(clearDate, 0, clearDate.length);
        return 1;
    }

    /**
     * ロード.
     * SP.
     * @return 1
     */
    public int LoadData() {
        // Reads back in the same order SaveData wrote; always returns 1.
        ClbRms.readByteArray(worksStep, 0, worksStep.length);
        ClbRms.readLongArray(clearDate, 0, clearDate.length);

        return 1;
    }

    public void Free() {
    }

    /**
     * リザルト計算.
     * @param listIdx WORKS_KIND_XXX
     * @return true：達成段階を進めた、false：未達成
     * SP.
     */
    public boolean UpdateResult(int listIdx) {
        // Threshold index is 3 * kind + stage; for example, the star quest (1) at stage 2 uses
        // index 5, which is 500.
        byte step = GetWorksStep(listIdx);
        if( step<0 ) return false;
        // A quest at stage 3 is done, and returns here without granting anything.
        if( step>=CHK_STEP_MAXNUM ) return false;

        switch( listIdx ) {
            case WORKS_KIND_STAGE:		//ステージ通過.
                if( Applet.themaManager.themaSp.GetStagePosAll() < workSuccessCount[CHK_STEP_MAXNUM * listIdx + step] ) return false;
                break;

            case WORKS_KIND_ATHLETE_STAR:			//アスリート星.
                if( Applet.athleteData_sp.CheckStarAll() < workSuccessCount[CHK_STEP_MAXNUM * listIdx + step] ) return false;
                break;

            case WORKS_KIND_STAGE_MISSION:		//ステージミッションクリア.
                if( Applet.themaManager.themaSp.GetStageMissionClearCntAll() < workSuccessCount[CHK_STEP_MAXNUM * listIdx + step] ) return false;
                break;

            case WORKS_KIND_DAY_MISSION:	//デイリーミッション数.
                if( Applet.inviteData_sp.GetClearTotalCnt() < workSuccessCount[CHK_STEP_MAXNUM * listIdx + step] ) return false;
                break;

            case WORKS_KIND_HERO_SKILL: //英雄スキル数.
                // Fails when the skill total is below the threshold, for example fewer than 3 when
                // at stage 1.
                if (Applet.themaManager.themaSp.GetHeroSkillCntAll() < workSuccessCount[CHK_STEP_MAXNUM * listIdx + step]) {
                    return false;
                }
                break;
        }

        //達成段階を進める.
        SetWorksStep( listIdx, (byte)(step + 1) );
        //報酬は種類ごとに 段階数 × (種類, 値, 数) の並び.
        int pos = CHK_STEP_MAXNUM * 3 * listIdx + (step * 3);
        // pos = 9 * kind + 3 * stage; for example, day missions (3) at stage 2 give 27 + 6 = 33,
        // the triple 4, 0, 4.
        short group = compensationWorks[pos];
        short item = compensationWorks[pos + 1];
        short count = compensationWorks[pos + 2];

        // The gift goes in at the current list count, and the list is re-sorted and saved before
        // the notices are built.
        Applet.messageBox.gift.AddGift( Applet.messageBox.gift.GetListCnt(),
                group,
                item,
                count,
                5,
                "" );

        Applet.messageBox.gift.RefreshOrder();

        Applet.SaveFile( 12, 0, 0 );   //messageBox.

        // Notice text is the title plus the stage just reached, shown 1-based.
        Applet.infoString = worksQuestName[listIdx];
        Applet.infoString += String.format( LanguageGlobal.STR_SRC_ETC_2[9] , step + 1 );
        Applet.tempCompensation.Set( group, 0, count );
        Applet.tempString = String.format( LanguageGlobal.STR_SRC_ETC_2[11] , Applet.tempCompensation.ToString(0) );

        Applet.AddNoticeString( Applet.infoString, 4 );
        Applet.AddNoticeString( Applet.tempString, 4 );

        // Saves the new stage after the notices; each call moves at most one stage.
        Applet.SaveFile( 35, 0, 0 );    //gameWorks.
        return true;
    }

    /**
     * リザルト計算.
     * 各クエストの現在値を更新する.
     * @return 常にtrue
     * SP.
     */
    public boolean UpdateResult() {

        // Only workCurCnt is refreshed for display; stages are left as they are.
        int[] gameCount = new int[WORKS_KIND_MAXNUM];

        for( int i = 0; i < WORKS_KIND_MAXNUM; i ++ ) {
            byte step = GetWorksStep(i);
            switch( i ) {
                case WORKS_KIND_STAGE:		//ステージ通過.
                    workCurCnt[i] = Applet.themaManager.themaSp.GetStagePosAll();
                    // The step < CHK_STEP_MAXNUM check keeps a finished quest from reading the
                    // next kind's thresholds.
                    if( step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[CHK_STEP_MAXNUM * i + step] ) gameCount[i] = step + 1;
                    break;

                case WORKS_KIND_ATHLETE_STAR:			//アスリート星.
                    workCurCnt[i] = Applet.athleteData_sp.CheckStarAll();
                    if( step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[CHK_STEP_MAXNUM * i + step] ) gameCount[i] = step + 1;
                    break;

                case WORKS_KIND_STAGE_MISSION:		//ステージミッション.
                    workCurCnt[i] = Applet.themaManager.themaSp.GetStageMissionClearCntAll();
                    if( step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[CHK_STEP_MAXNUM * i + step] ) gameCount[i] = step + 1;
                    break;

                case WORKS_KIND_DAY_MISSION:	//毎日ミッション.
                    workCurCnt[i] = Applet.inviteData_sp.GetClearTotalCnt();
                    if( step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[CHK_STEP_MAXNUM * i + step] ) gameCount[i] = step + 1;
                    break;

                case WORKS_KIND_HERO_SKILL: //英雄スキル数.
                    workCurCnt[i] = Applet.themaManager.themaSp.GetHeroSkillCntAll();
                    if( step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[CHK_STEP_MAXNUM * i + step] ) gameCount[i] = step + 1;
                    break;
            }
        }
        return true;
    }

    /**
     * 文字列を計算.
     * SP.
     */
    public void UpdateString() {
        byte step;
        for( int i = 0; i < WORKS_KIND_MAXNUM; i ++ ) {
            step = GetWorksStep(i);
            // Line format: title, a space, the formatted counter, and the stage suffix once stage
            // is above 0; it relies on workCurCnt being refreshed beforehand.
            this.workString[i] = worksQuestName[i];
            workString[i] = workString[i] + " " + String.format( worksQuestNumberName[i], workCurCnt[i] );

            if( step > 0 ) workString[i] += String.format( LanguageGlobal.STR_SRC_ETC_2[10], (int) step );
        }
    }
}

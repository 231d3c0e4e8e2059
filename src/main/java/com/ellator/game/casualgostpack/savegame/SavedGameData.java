/*
 * Converts the game's scattered global state into one keyed map of value lists and back, and
 * stores that map as a versioned JSON string in SharedPreferences. SetSavedataByGamedata walks the
 * live objects on Applet, def and the theme classes, appending fields to a list in a fixed order
 * under a name from SAVE_IDX_NAME. toString wraps the map with a version, a time stamp and a
 * description, and SaveSharedPreference stores that string. Loading runs the other way: a
 * constructor or loadFromJson parses the string back into the map, then ApplyGameBySavedata reads
 * each list in the same order, pushes the values into the globals, writes them to the game's own
 * save files and restarts the current theme's menu. No shared layout table exists, so each write
 * block and its matching read case must list the same fields in the same order with the same loop
 * bounds.
 */
package com.ellator.game.casualgostpack.savegame;

import android.content.SharedPreferences;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.data.GameCharInfo_Npc;
import com.ellator.game.casualgostpack.data.GameCharInfo_Woman;
import com.ellator.game.casualgostpack.data.InviteBox_Inf;
import com.ellator.game.casualgostpack.data.InviteBox_Jc;
import com.ellator.game.casualgostpack.data.InviteBox_Sp;
import com.ellator.game.casualgostpack.data.NewListCat;
import com.ellator.game.casualgostpack.data.NewListIncident;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbSound;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One snapshot of the save map. An instance is filled either from the running game
 * (SetSavedataByGamedata) or from a stored string (constructors, loadFromJson), and is then either
 * stored (SaveSharedPreference) or applied to the game (ApplyGameBySavedata).
 */
public class SavedGameData{
    private static final String TAG = "SavedGame";

    /**
     * Section positions. Each value indexes SAVE_IDX_NAME to give the map key, and
     * ApplyGameBySavedata visits the sections in this numeric order, from 0 up to but not
     * including SAVE_IDX_MAXNUM.
     */
    public static final int SAVE_IDX_OPTION = 0;
    public static final int SAVE_IDX_GAMEDATA = 1;
    public static final int SAVE_IDX_CIPHER = 2;
    public static final int SAVE_IDX_ITEM = 3;
    public static final int SAVE_IDX_PLAY = 4;
    public static final int SAVE_IDX_WORKS_JC = 5;
    public static final int SAVE_IDX_WORKS_DET = 6;
    public static final int SAVE_IDX_WORKS_STAR = 7;
    public static final int SAVE_IDX_PURCHASE_DATA = 8;
    public static final int SAVE_IDX_INVITE_JC = 9;
    public static final int SAVE_IDX_INVITE_DET = 10;
    public static final int SAVE_IDX_STEP_QUEST = 11;
    public static final int SAVE_IDX_DAY_QUEST = 12;
    public static final int SAVE_IDX_MISSION_STAR = 13;
    public static final int SAVE_IDX_ENTER_BONUS = 14;
    public static final int SAVE_IDX_ADS = 15;
    public static final int SAVE_IDX_DONATE = 16;
    public static final int SAVE_IDX_HERO_INFO = 17;
    public static final int SAVE_IDX_NEWJC = 18;
    public static final int SAVE_IDX_NPC_STORY_JC = 19;
    public static final int SAVE_IDX_NPC_INFO_DET = 20;
    public static final int SAVE_IDX_NPC_INFO_STAR = 21;
    public static final int SAVE_IDX_THEMA_JC = 22;
    public static final int SAVE_IDX_THEMA_DET = 23;
    public static final int SAVE_IDX_THEMA_STAR = 24;
    public static final int SAVE_IDX_THEMA_INF = 25;
    public static final int SAVE_IDX_THEMA_SPORTS = 26;
    public static final int SAVE_IDX_NPC_INF = 27;
    public static final int SAVE_IDX_NPC_SPORTS = 28;
    public static final int SAVE_IDX_WORKS_INF = 29;
    public static final int SAVE_IDX_WORKS_SPORTS = 30;
    public static final int SAVE_IDX_INVITE_INF = 31;
    public static final int SAVE_IDX_INVITE_SPORTS = 32;
    public static final int SAVE_IDX_ATHLETE_SPORTS = 33;
    /**
     * Used only as the loop bound, so sections run from 0 to 33 and the last name in
     * SAVE_IDX_NAME, at index 34, never becomes a map key.
     */
    public static final int SAVE_IDX_MAXNUM = 34;
    /**
     * Map keys paired by position with the constants above. These exact strings are what stored
     * saves contain. Changing one makes every older save lose that section: its lookup returns
     * null and ApplyGameBySavedata skips it, leaving the in-game values untouched.
     */
    public static String[] SAVE_IDX_NAME = {
            "option", "gamedata", "cipher", "item", "play"
            , "works_jc", "works_det", "works_star", "purchase"
            , "invite_jc", "invite_det", "step_quest", "day_quest", "mission_star"
            , "enter_bonus", "ads", "donate", "hero_info", "newjc"
            , "npc_jc", "npc_det", "npc_star", "thema_jc", "thema_det"
            , "thema_star", "thema_inf", "thema_sports", "npc_inf", "npc_sports"
            , "works_inf", "works_sports", "invite_inf", "invite_sports", "athlete_sprots"
            , "max"
    };

    /**
     * Written under "version" by toString and compared with equals by loadFromJson. A stored
     * string carrying any other value is refused with an exception rather than read in part.
     */
    private static final String SERIAL_VERSION = "1.0"; // 存档格式版本

    /**
     * Section name to list of boxed values. After a JSON round trip the numbers come back as
     * Integer when they fit in an int and as Long otherwise, whatever Byte, Short or Long was put
     * in. That is why the reader narrows through (int) and reads longs by parsing their text.
     */
    Map<String, Object> savedata = new HashMap<String, Object>();

    /**
     * Creates an empty snapshot (isZero is true). Fill it with SetSavedataByGamedata or
     * loadFromJson before storing or applying it.
     */
    public SavedGameData() {}

    /**
     * 从SharedPreferences和key生成SavedGameData对象。
     *
     * @param prefs 包含保存状态的设置首选项
     * @param key 设置默认使用的密钥
     */
    public SavedGameData(SharedPreferences prefs, String key) {
        // When the key is absent the default is returned. loadFromJson treats a blank string as no
        // save and leaves the map empty instead of failing.
        loadFromJson(prefs.getString(key,""));
    }
    /**
     * 从JSON字符串构建SavedGameData对象。
     *
     * @param json JSON字符串生成SavedGameData对象
     */
    public SavedGameData(String json){
        // A null string leaves the map empty without calling loadFromJson.
        if (json == null) return;
        loadFromJson(json);
    }

    /**
     * 从字节数组生成SavedGameData对象.
     *
     * @param jsonBytes JSON格式的字节数组
     */
    public SavedGameData(byte[] jsonBytes) {
        // A null array leaves the map empty without decoding anything.
        if (jsonBytes == null) return;
        // Decodes with the platform default charset, the same one toBytes uses to encode. Bytes
        // produced by toBytes on the same platform therefore read back to the same string.
        String json = new String(jsonBytes);
        loadFromJson(json);
    }

    /**从Json字串中加载保存的数据 */
    @SuppressWarnings("unchecked")
    public void loadFromJson(String json){
        // The map is cleared first. Every early return and the syntax-error path below then leave
        // an empty snapshot rather than a mix of earlier sections and newly read ones.
        zero();
        // Blank input means "no save" and leaves isZero true. It is not treated as an error.
        if (json == null || json.trim().equals("")) return;
        try{
            JSONObject j = new JSONObject(json);
            // 首先确保这是我们识别的格式.
            String serialVersion = j.getString("version");
            // The exception for a version mismatch is raised inside the try. The general handler
            // below catches it and rethrows it wrapped in a second RuntimeException, so callers
            // see the wrapped form.
            if (!serialVersion.equals(SERIAL_VERSION))
                throw new RuntimeException("Unexpected loot format " + serialVersion);
            // 创建一个ObjectMapper用于将JSON字符串转换为Java对象.
            ObjectMapper om = new ObjectMapper();
            // "data" holds the section map as a JSON string nested inside the outer object, so it
            // is parsed a second time, here by Jackson into a map of lists. The field is replaced
            // by the new map, and the cleared one from zero() is dropped.
            this.savedata = om.readValue(j.getString("data"), new TypeReference<Map<String, Object>>(){});
        }// try
        catch (JSONException e){
            e.printStackTrace();
            Log.e(TAG, "Save data has a syntax error: " + json, e);
            savedata.clear();
        }// catch
        catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException("Save data has an invalid number in it: " + json, e);
        }// catch
    }

    /**
     * 将此对象转换为字符串. 字符串可能后来通过本类的构造函数加载。
     */
    @Override
    public String toString(){
        try{
            JSONObject j = new JSONObject();
            ObjectMapper om = new ObjectMapper();
            // The outer object has four keys. "version" is checked on load. "time" comes from the
            // local clock in yyyy/MM/dd HH:mm:ss form. "scription" comes from Applet.savedGame,
            // which must be set at this point. "data" holds the sections. GetSavedTimeByShared and
            // GetSavedScriptionByShared read back the time and description without touching data.
            j.put("version", SERIAL_VERSION);
            j.put("time",new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
            j.put("scription", Applet.savedGame.CurSavedGameDescription());
            // Jackson renders the map to text, which is then stored as an ordinary string value.
            // The result is double-encoded, roughly
            // {"version":"1.0",...,"data":"{\"option\":[...],...}"}, and loadFromJson needs two
            // parses to reach the lists.
            j.put("data", om.writeValueAsString(savedata));
            return j.toString();
        }// try
        catch (Exception e){
            // Any failure here, including a null Applet.savedGame, becomes a RuntimeException.
            // Callers never receive a partial string.
            e.printStackTrace();
            throw new RuntimeException("Error converting save data to JSON.", e);
        }// catch
    }

    /**
     * 将此对象转换为字节数组。
     */
    public byte[] toBytes(){ return toString().getBytes(); }

    /**
     * Pushes every section present in the map into the live game objects, then persists them and
     * restarts the current theme's menu. It returns false and changes nothing when the map is
     * empty. It returns true once everything has run, even if some sections stopped early inside
     * their own handlers.
     */
    public boolean ApplyGameBySavedata() {
        boolean ret = false;
        // An empty map, from a failed load or a fresh instance, leaves the game untouched.
        if( isZero()) return ret;

        // Sections are visited in index order. A section absent from the map keeps its current
        // in-game values. That happens for older saves without the key, or for PLAY when no game
        // was running at save time.
        for( int idx=SAVE_IDX_OPTION;idx<SAVE_IDX_MAXNUM;idx++) {
            // A name missing from the map gives null, and the section is skipped.
            Object tmpobj = savedata.get(SAVE_IDX_NAME[idx]);
            if( tmpobj == null)
                continue;
            // Each case reads its list front to back with a running index, in the order the
            // matching block in SetSavedataByGamedata wrote it. Every case has its own try with an
            // empty catch. A short list, a wrong type or an array overrun stops only that section
            // at the failing field: fields before it keep the new values, later ones keep their
            // old values, and the next section still runs.
            switch( idx) {
                /* 设置选项数据 */
                case SAVE_IDX_OPTION:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            // Four entries in write order: sound volume, background music volume,
                            // vibration setting and refresh index. The (int) casts work because
                            // each was stored as a small number that comes back as Integer.
                            Applet.soundVolume = (int) list.get(index++);
                            Applet.bgmVolume = (int) list.get(index++);
                            ClbSound.setVibration((int) list.get(index++)); // 振动设置
                            // 刷新选项
                            Applet.refreshIndex = (int) list.get(index++);
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_GAMEDATA:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            for( int i=0;i<list.size();i++) {
                                // Copies as many entries as the list holds. Each Integer is
                                // narrowed back to the byte it was written from, so a stored byte
                                // -5 comes back as JSON -5, then Integer -5, then byte -5. A list
                                // longer than the array raises an index exception that ends this
                                // section after the last slot that fits.
                                Applet.gameData[i] = (byte)((int)list.get(i));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_CIPHER:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            for( int i=0;i<list.size();i++) {
                                // Same byte-by-byte copy as the game data section, into
                                // Applet.cData.
                                Applet.cData[i] = (byte)((int)list.get(i));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_ITEM:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            // Seventeen entries in total: ten item counts (entries 0–9), three
                            // boost counts (10–12), the replay count (13), then the game item,
                            // booster and resource item use counts (14–16). idx1 keeps running
                            // across the loops, so each group starts where the previous one
                            // stopped.
                            int idx1=0;
                            for( int i=0;i<10;i++,idx1++) {
                                short tmpval = (short)((int)list.get(idx1));
                                Applet.itemBox.SetItemContents(i,tmpval);
                            }
                            for( int i=0;i<3;i++,idx1++) {
                                short tmpval = (short)((int)list.get(idx1));
                                Applet.itemBox.SetBoostContents(i,tmpval);
                            }
                            // The replay count was written boxed as a Short, but JSON returns it
                            // as an Integer. It is therefore cast through int and narrowed to
                            // short.
                            short tmpval = (short)((int)list.get(idx1++));
                            Applet.itemBox.SetReplayCnt( tmpval);

                            int tmpuse = (int)list.get(idx1++);
                            Applet.itemBox.SetGameItemUseCnt(tmpuse);
                            tmpuse = (int)list.get(idx1++);
                            Applet.itemBox.SetBoosterUseCnt(tmpuse);
                            tmpuse = (int)list.get(idx1++);
                            Applet.itemBox.SetResItemUseCnt(tmpuse);
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_PLAY:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        // Applied only while a game object exists. The writer also stores these
                        // three values only in that case, so with no game on either side the
                        // section has no effect.
                        if( GameMain.gameGostop != null) {
                            if (list != null && list.size() > 0) {
                                int index = 0;
                                GameMain.gameGostop.sceneVisual = (byte) ((int) list.get(index++));
                                GameMain.gameGostop.sceneSound = (byte) ((int) list.get(index++));
                                GameMain.gameGostop.m_GameForceStop = (byte) ((int) list.get(index++));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                // Progress steps for this works object. The list length drives the copy, matching
                // the whole array that PutArrayInList wrote.
                case SAVE_IDX_WORKS_JC:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            for( int i=0;i<list.size();i++) {
                                Applet.works_jc.worksStep[i] = (byte)((int)list.get(i));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_WORKS_DET:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            for( int i=0;i<list.size();i++) {
                                Applet.works_det.worksStep[i] = (byte)((int)list.get(i));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_WORKS_STAR:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            for( int i=0;i<list.size();i++) {
                                Applet.works_star.worksStep[i] = (byte)((int)list.get(i));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_PURCHASE_DATA:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            // Five values in order: last month, last day, monthly money, purchase
                            // count and purchase money.
                            Applet.purchaseData.SetLastMonth((byte) ((int) list.get(index++)));
                            Applet.purchaseData.SetLastDay((byte) ((int) list.get(index++)));
                            Applet.purchaseData.SetMonthMoney((int) list.get(index++));
                            Applet.purchaseData.SetPurchaseCnt((int) list.get(index++));
                            Applet.purchaseData.SetPurchaseMoney((int) list.get(index++));
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_INVITE_JC:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            // Layout: invite count, cleared total, 15 waiting-player bytes, then 8
                            // values per invite. Those 8 are difficulty, difficulty index, three
                            // difficulty values, success, reward and character index. With a
                            // stored count of 2 that is 2 + 15 + 16 = 33 entries.
                            Applet.inviteData_jc.SetInviteListCnt((int) list.get(index++));
                            Applet.inviteData_jc.SetClearTotalCnt((int) list.get(index++));
                            // Always exactly 15 entries, whatever the invite count, because the
                            // writer also emits all 15.
                            for (int i = 0; i < 15; i++, index++) {
                                Applet.inviteData_jc.waitPlayerList[i] = (byte) ((int) list.get(index));
                            }
                            // The loop length is the count restored two lines above, so that
                            // setter must run first. No upper bound is applied here, so the count
                            // must fit within inviteData.
                            int num = Applet.inviteData_jc.GetInviteListCnt();
                            for (int i = 0; i < num; i++) {
                                // Slots not yet allocated are created and initialised before their
                                // fields are set, so restoring more invites than currently exist
                                // does not dereference null.
                                if( Applet.inviteData_jc.inviteData[i] == null) {
                                    Applet.inviteData_jc.inviteData[i] = new InviteBox_Jc.InviteData();
                                    Applet.inviteData_jc.inviteData[i].init();
                                }
                                Applet.inviteData_jc.inviteData[i].SetDifficult((byte) ((int) list.get(index++)));
                                Applet.inviteData_jc.inviteData[i].SetDiffIndex((byte) ((int) list.get(index++)));
                                for (int j = 0; j < 3; j++, index++) {
                                    Applet.inviteData_jc.inviteData[i].SetDiffValues(j, (int) list.get(index));
                                }
                                Applet.inviteData_jc.inviteData[i].SetSuccess((short) ((int) list.get(index++)));
                                Applet.inviteData_jc.inviteData[i].SetReward((byte) ((int) list.get(index++)));
                                Applet.inviteData_jc.inviteData[i].SetCharIndex((short) ((int) list.get(index++)));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_INVITE_DET:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            // Six header values: invite count, cleared total, last month, last
                            // week, request init and request run week. Twenty waiting-player bytes
                            // follow, then twenty records regardless of the stored invite count.
                            Applet.inviteData_det.SetInviteListCnt((int) list.get(index++));
                            Applet.inviteData_det.SetClearTotalCnt((int) list.get(index++));
                            Applet.inviteData_det.SetLastMonth((byte) ((int) list.get(index++)));
                            Applet.inviteData_det.SetLastWeek((byte) ((int) list.get(index++)));
                            Applet.inviteData_det.SetRequestInit((byte) ((int) list.get(index++)));
                            Applet.inviteData_det.SetRequestRunWeek((short) ((int) list.get(index++)));
                            for (int i = 0; i < 20; i++, index++) {
                                Applet.inviteData_det.waitPlayerList[i] = (byte) ((int) list.get(index));
                            }
                            // Always 20 records of 8 values each: enemy index, difficulty,
                            // difficulty index, three values, success and reward. That makes 6 +
                            // 20 + 160 = 186 entries in total. Unlike the other invite boxes,
                            // slots are not created here, so all 20 must already exist.
                            for (int i = 0; i < 20; i++) {
                                Applet.inviteData_det.inviteData[i].SetEnemyIndex((short) ((int) list.get(index++)));
                                Applet.inviteData_det.inviteData[i].SetDifficult((byte) ((int) list.get(index++)));
                                Applet.inviteData_det.inviteData[i].SetDiffIndex((byte) ((int) list.get(index++)));
                                for (int j = 0; j < 3; j++, index++) {
                                    Applet.inviteData_det.inviteData[i].SetDiffValues(j, (int) list.get(index));
                                }
                                Applet.inviteData_det.inviteData[i].SetSuccess((short) ((int) list.get(index++)));
                                Applet.inviteData_det.inviteData[i].SetReward((byte) ((int) list.get(index++)));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_STEP_QUEST:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            // The step level, then success and current count for each of three
                            // quests: 7 entries.
                            Applet.stepQuest.SetStepLevel((int) list.get(index++));
                            for (int i = 0; i < 3; i++) {
                                Applet.stepQuest.quest[i].SetSuccess((int) list.get(index++));
                                Applet.stepQuest.quest[i].SetCurCnt((int) list.get(index++));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_DAY_QUEST:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            Applet.dayQuest.month = (byte)((int)list.get(index++));
                            Applet.dayQuest.day = (byte)((int)list.get(index++));
                            Applet.dayQuest.SetSuccessCnt((int)list.get(index++));
                            // The exit time was written as a Long. After the JSON round trip it is
                            // an Integer if it fits in an int and a Long otherwise, so parsing its
                            // text works for both. Layout: month, day, success count, exit time,
                            // then kind, level, success, current count and goal count for three
                            // quests, 19 entries in all.
                            long itime = Long.parseLong((list.get(index++)).toString());
                            Applet.dayQuest.SetExitTime(itime);
                            for( int i=0;i<3;i++) {
                                Applet.dayQuest.quest[i].SetKind((byte)((int)list.get(index++)));
                                Applet.dayQuest.quest[i].SetLevel((byte)((int)list.get(index++)));
                                Applet.dayQuest.quest[i].SetSuccess((int)list.get(index++));
                                Applet.dayQuest.quest[i].SetCurCnt((int)list.get(index++));
                                Applet.dayQuest.quest[i].SetGoalCnt((int)list.get(index++));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_MISSION_STAR:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            // The writer always stores 192 clear counts. The reader takes however
                            // many entries the list holds and passes each index to SetClearCnt.
                            for( int i=0;i<list.size();i++) {
                                Applet.mmode_star.SetClearCnt(i,(byte)((int)list.get(i)));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_ENTER_BONUS:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            // Four values in order: last month, last day, days and total days.
                            // Days was written as a Short and comes back as Integer.
                            Applet.enterBonus.SetLastMonth((byte)((int)list.get(index++)));
                            Applet.enterBonus.SetLastDay((byte)((int)list.get(index++)));
                            Applet.enterBonus.SetDays((short)((int)list.get(index++)));
                            Applet.enterBonus.SetTotalDays((int)list.get(index++));
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_ADS:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            // Two counters restored on the ad object reached through
                            // Applet.netManager: the total video reward count, then the daily one.
                            Applet.netManager.adControl.adGame.SetVideoRewardTotalCnt((int) list.get(index++));
                            Applet.netManager.adControl.adGame.SetVideoDayRewardCnt((int) list.get(index++));
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_DONATE:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            // Total donated money and next time are longs and go through their
                            // text. Eight per-slot donate counts follow, for 10 entries.
                            Applet.donate.SetDonateMoneyTotal(Long.parseLong((list.get(index++)).toString()));
                            Applet.donate.SetNextTime(Long.parseLong((list.get(index++)).toString()));
                            for (int i = 0; i < 8; i++, index++) {
                                Applet.donate.SetDonateCnt(i, (int) list.get(index));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_HERO_INFO:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            // Fifty-eight values in a fixed order that must match the HERO_INFO
                            // block of SetSavedataByGamedata field for field. Longs are parsed
                            // from text because small ones come back as Integer. Adding a field on
                            // one side only shifts every later statistic by one place and, once a
                            // type cast fails, abandons the rest of the section.
                            def.defaultHeroData.SetMoney(Long.parseLong((list.get(index++)).toString()));
                            def.defaultHeroData.SetScoreMoney(Long.parseLong((list.get(index++)).toString()));
                            def.defaultHeroData.SetLevel((short)((int)list.get(index++)));
                            def.defaultHeroData.SetAllinCnt((short)((int)list.get(index++)));
                            def.defaultHeroData.SetWinCnt((int) list.get(index++));
                            def.defaultHeroData.SetLoseCnt((int) list.get(index++));
                            def.defaultHeroData.SetRefillMoneyCount(Long.parseLong((list.get(index++)).toString()));
                            def.defaultHeroData.SetLastThema((int)list.get(index++));
                            def.defaultHeroData.SetTouchmeCoinCnt((int)list.get(index++));
                            // straightWinLose and the fields below are set directly rather than
                            // through setters. Their (short) and (int) narrowings mirror the casts
                            // used when writing.
                            def.defaultHeroData.straightWinLose = (short)((int)list.get(index++));

                            def.defaultHeroData.straightWinLose_today = (short)((int)list.get(index++));
                            def.defaultHeroData.m_swin = (short)((int)list.get(index++));
                            def.defaultHeroData.m_slose = (short)((int)list.get(index++));
                            def.defaultHeroData.m_MaxMult = (int)list.get(index++);
                            def.defaultHeroData.m_MaxScore = Long.parseLong((list.get(index++)).toString());
                            def.defaultHeroData.m_MaxMultScore = Long.parseLong((list.get(index++)).toString());
                            def.defaultHeroData.m_MaxMoney = Long.parseLong((list.get(index++)).toString());
                            def.defaultHeroData.m_win_today = (int)list.get(index++);
                            def.defaultHeroData.m_lose_today = (int)list.get(index++);
                            def.defaultHeroData.m_swin_today = (short)((int)list.get(index++));
                            def.defaultHeroData.m_slose_today = (short)((int)list.get(index++));
                            def.defaultHeroData.m_MaxMult_today = (int)list.get(index++);
                            def.defaultHeroData.m_MaxScore_today = Long.parseLong((list.get(index++)).toString());
                            def.defaultHeroData.m_MaxMultScore_today = Long.parseLong((list.get(index++)).toString());
                            def.defaultHeroData.m_MaxMoney_today = Long.parseLong((list.get(index++)).toString());
                            def.defaultHeroData.m_MaxMultLose_today = (int)list.get(index++);
                            def.defaultHeroData.m_MaxScoreLose_today = Long.parseLong((list.get(index++)).toString());
                            def.defaultHeroData.m_MaxMultScoreLose_today = Long.parseLong((list.get(index++)).toString());
                            def.defaultHeroData.m_MaxMoneyLose_today = Long.parseLong((list.get(index++)).toString());
                            def.defaultHeroData.count_Chungdan = (int)list.get(index++);
                            def.defaultHeroData.count_Hongdan = (int)list.get(index++);
                            def.defaultHeroData.count_chodan = (int)list.get(index++);
                            def.defaultHeroData.count_godory = (int)list.get(index++);
                            def.defaultHeroData.count_gwang_5 = (int)list.get(index++);

                            def.defaultHeroData.count_eat_all = (int)list.get(index++);
                            def.defaultHeroData.count_eat_bbak = (int)list.get(index++);
                            def.defaultHeroData.count_bomb = (int)list.get(index++);
                            def.defaultHeroData.count_eat_self = (int)list.get(index++);
                            def.defaultHeroData.count_eat_two = (int)list.get(index++);

                            def.defaultHeroData.count_go = (int)list.get(index++);
                            def.defaultHeroData.count_shake = (int)list.get(index++);
                            def.defaultHeroData.count_mission_main = (int)list.get(index++);
                            def.defaultHeroData.count_mission_chance = (int)list.get(index++);
                            def.defaultHeroData.count_go_3_over = (int)list.get(index++);

                            def.defaultHeroData.count_gwang_pak = (int)list.get(index++);
                            def.defaultHeroData.count_mung_pak = (int)list.get(index++);
                            def.defaultHeroData.count_pee_pak = (int)list.get(index++);
                            def.defaultHeroData.count_go_pak = (int)list.get(index++);
                            def.defaultHeroData.count_push = (int)list.get(index++);

                            def.defaultHeroData.count_score_7_over = (int)list.get(index++);
                            def.defaultHeroData.count_score_auk_over = (short)((int)list.get(index++));
                            def.defaultHeroData.count_bet_success = (int)list.get(index++);
                            def.defaultHeroData.count_turn_2 = (short)((int)list.get(index++));
                             def.defaultHeroData.count_all_10 = (short)((int)list.get(index++));
                            def.defaultHeroData.count_all_tti = (short)((int)list.get(index++));
                            def.defaultHeroData.count_all_pak = (short)((int)list.get(index++));
                            def.defaultHeroData.count_go_7_over = (short)((int)list.get(index++));
                             def.defaultHeroData.count_5gwang_in_5turn = (short)((int)list.get(index++));
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_NEWJC:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            // Layout: last saved unique id, last index, category count, then per
                            // category six header values and 30 values per incident. The header
                            // values are unique number, modify number, week count, register date,
                            // end date and incident count. One category with two incidents takes 3
                            // + 6 + 60 = 69 entries.
                            def.newData.SetLastSaveUniqId((int) list.get(index++));
                            def.newData.SetLastIndexByUniqId((int) list.get(index++));
                            // The stored category count, not the list length, decides how many
                            // categories are read.
                            int listsize = (int) list.get(index++);
                            // The list is emptied before rebuilding, so categories not in the save
                            // are dropped rather than merged. A category is added only after all
                            // its incidents are read, so a failure part-way keeps only the fully
                            // read categories.
                            def.newData.newList.clear();
                            for( int i=0;i<listsize;i++) {
                                NewListCat data = new NewListCat();
                                data.SetUniqueNum((int) list.get(index++));
                                data.SetModifyNum((int) list.get(index++));
                                data.weekCnt = (byte) ((int) list.get(index++));
                                // Dates and the text fields further down are stored as JSON
                                // strings and return as String. A field saved as null returns as
                                // null, which the cast accepts.
                                data.regDate = (String) list.get(index++);
                                data.endDate = (String) list.get(index++);
                                // Per incident: eight counters and settings, two compensation
                                // triples (kind, param, value), five strings, and eleven character
                                // statistics ending with the win money total.
                                int incidentSize = (int) list.get(index++);
                                for( int incident=0;incident<incidentSize;incident++) {
                                    NewListIncident incidentdata = new NewListIncident();
                                    incidentdata.SetCharType((int) list.get(index++));
                                    incidentdata.SetSpecialAllinCnt((int) list.get(index++));
                                    incidentdata.SetStar3AllinCnt((int) list.get(index++));
                                    incidentdata.SetStar2AllinCnt((int) list.get(index++));
                                    incidentdata.SetStarCnt((byte) ((int) list.get(index++)));
                                    
                                    incidentdata.SetRoundCnt((int) list.get(index++));
                                    incidentdata.SetInitMoney(Long.parseLong((list.get(index++)).toString()));
                                    incidentdata.SetProcess((int) list.get(index++));
                                    incidentdata.compensation.SetKind((byte) ((int) list.get(index++)));
                                    incidentdata.compensation.SetParam((int) list.get(index++));
                                    incidentdata.compensation.SetValue(Long.parseLong((list.get(index++)).toString()));
                                    incidentdata.specialComp.SetKind((byte) ((int) list.get(index++)));
                                    incidentdata.specialComp.SetParam((int) list.get(index++));
                                    incidentdata.specialComp.SetValue(Long.parseLong((list.get(index++)).toString()));

                                    incidentdata.charName = (String) list.get(index++);
                                    incidentdata.jobName = (String) list.get(index++);
                                    incidentdata.incidentTitle = (String) list.get(index++);
                                    incidentdata.incidentExplain = (String) list.get(index++);
                                    incidentdata.incidentUrl = (String) list.get(index++);

                                    incidentdata.info.SetMoney(Long.parseLong((list.get(index++)).toString()));
                                    incidentdata.info.SetScoreMoney(Long.parseLong((list.get(index++)).toString()));
                                    incidentdata.info.SetLevel((short)((int)list.get(index++)));
                                    incidentdata.info.SetAllinCnt((short)((int)list.get(index++)));
                                    incidentdata.info.SetWinCnt((int)list.get(index++));
                                    incidentdata.info.SetLoseCnt((int)list.get(index++));
                                    incidentdata.info.SetRefillMoneyCount(Long.parseLong((list.get(index++)).toString()));
                                    incidentdata.info.allin_year = (short)((int)list.get(index++));
                                    incidentdata.info.allin_month = (byte)((int)list.get(index++));
                                    incidentdata.info.allin_day = (byte)((int)list.get(index++));
                                    incidentdata.info.SetWinMoneyTotal(Long.parseLong((list.get(index++)).toString()));
                                    data.incidents.add(incidentdata);
                                }
                                // Each completed category goes into newList and is also passed to
                                // def.newData.SaveData straight away, before the next category is
                                // read.
                                def.newData.newList.add(data);
                                def.newData.SaveData(data);
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_NPC_STORY_JC:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            // The first entry is the highest character index that was written,
                            // inclusive, so 11 values follow for every index from 0 to that
                            // number. A value of 2 means 1 + 3 × 11 = 34 entries.
                            int chrmax = (int) list.get(0);
                            // Clamped to the last npcData slot so the loop cannot index past the
                            // array. Records the writer stored beyond that point are left unread.
                            if( chrmax >= def.mainData.npcData.length) chrmax = def.mainData.npcData.length-1;
                            int index = 1;
                            for( int i=0;i<=chrmax;i++) {
                                def.mainData.npcData[i].SetMoney(Long.parseLong((list.get(index++)).toString()));
                                def.mainData.npcData[i].SetScoreMoney(Long.parseLong((list.get(index++)).toString()));
                                def.mainData.npcData[i].SetLevel((short)((int)list.get(index++)));
                                def.mainData.npcData[i].SetAllinCnt((short)((int)list.get(index++)));
                                def.mainData.npcData[i].SetWinCnt((int)list.get(index++));
                                def.mainData.npcData[i].SetLoseCnt((int)list.get(index++));
                                def.mainData.npcData[i].SetRefillMoneyCount(Long.parseLong((list.get(index++)).toString()));
                                def.mainData.npcData[i].allin_year = (short)((int)list.get(index++));
                                def.mainData.npcData[i].allin_month = (byte)((int)list.get(index++));
                                def.mainData.npcData[i].allin_day = (byte)((int)list.get(index++));
                                def.mainData.npcData[i].SetWinMoneyTotal(Long.parseLong((list.get(index++)).toString()));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_NPC_INFO_DET:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            // Same header rule as the main story characters: the first entry is
                            // the highest index written, with 11 values per index.
                            int chrmax = (int) list.get(0);
                            int index = 1;
                            int i;
                            // At most 510 main characters, the same bound the writer uses. Both
                            // sides stop at the same record, so the date-character groups that
                            // follow line up.
                            for( i=0;i<=chrmax && i<510;i++) {
                                def_det.mainCharData.npcData[i].SetMoney(Long.parseLong((list.get(index++)).toString()));
                                def_det.mainCharData.npcData[i].SetScoreMoney(Long.parseLong((list.get(index++)).toString()));
                                def_det.mainCharData.npcData[i].SetLevel((short)((int)list.get(index++)));
                                def_det.mainCharData.npcData[i].SetAllinCnt((short)((int)list.get(index++)));
                                def_det.mainCharData.npcData[i].SetWinCnt((int)list.get(index++));
                                def_det.mainCharData.npcData[i].SetLoseCnt((int)list.get(index++));
                                def_det.mainCharData.npcData[i].SetRefillMoneyCount(Long.parseLong((list.get(index++)).toString()));
                                def_det.mainCharData.npcData[i].allin_year = (short)((int)list.get(index++));
                                def_det.mainCharData.npcData[i].allin_month = (byte)((int)list.get(index++));
                                def_det.mainCharData.npcData[i].allin_day = (byte)((int)list.get(index++));
                                def_det.mainCharData.npcData[i].SetWinMoneyTotal(Long.parseLong((list.get(index++)).toString()));
                            }
                            for( i=0;i<6;i++) {
                                // Six groups, each with its own highest-index header re-read into
                                // chrmax and followed by up to 40 records of 11 values. A header
                                // of 1 means two records, or 22 entries, before the next group's
                                // header.
                                chrmax = (int) list.get(index++);
                                for( int wom=0;wom<=chrmax && wom<40;wom++) {
                                    def_det.dateCharData.npcData[i][wom].SetMoney(Long.parseLong((list.get(index++)).toString()));
                                    def_det.dateCharData.npcData[i][wom].SetScoreMoney(Long.parseLong((list.get(index++)).toString()));
                                    def_det.dateCharData.npcData[i][wom].SetLevel((short)((int)list.get(index++)));
                                    def_det.dateCharData.npcData[i][wom].SetAllinCnt((short)((int)list.get(index++)));
                                    def_det.dateCharData.npcData[i][wom].SetWinCnt((int)list.get(index++));
                                    def_det.dateCharData.npcData[i][wom].SetLoseCnt((int)list.get(index++));
                                    def_det.dateCharData.npcData[i][wom].SetRefillMoneyCount(Long.parseLong((list.get(index++)).toString()));
                                    def_det.dateCharData.npcData[i][wom].allin_year = (short)((int)list.get(index++));
                                    def_det.dateCharData.npcData[i][wom].allin_month = (byte)((int)list.get(index++));
                                    def_det.dateCharData.npcData[i][wom].allin_day = (byte)((int)list.get(index++));
                                    def_det.dateCharData.npcData[i][wom].SetWinMoneyTotal(Long.parseLong((list.get(index++)).toString()));
                                }
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_NPC_INFO_STAR:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int chrmax = (int) list.get(0);
                            int index = 1;
                            int i;
                            for( i=0;i<=chrmax && i<192;i++) {
                                // Save record i belongs to def_star.character[i + 2], so
                                // characters 0 and 1 are not part of this section. Each record has
                                // 13 values, including strip step, cloth state and param, and at
                                // most 192 records are read, as on the write side.
                                GameCharInfo_Woman pWomanData = (GameCharInfo_Woman) def_star.character[i + 2].charInfo_star;
                                pWomanData.SetMoney(Long.parseLong((list.get(index++)).toString()));
                                pWomanData.SetScoreMoney(Long.parseLong((list.get(index++)).toString()));
                                pWomanData.SetLevel((short)((int)list.get(index++)));
                                pWomanData.SetAllinCnt((short)((int)list.get(index++)));
                                pWomanData.SetWinCnt((int)list.get(index++));
                                pWomanData.SetLoseCnt((int)list.get(index++));
                                pWomanData.SetRefillMoneyCount(Long.parseLong((list.get(index++)).toString()));
                                pWomanData.SetStripStep((byte)((int)list.get(index++)));
                                pWomanData.clothState = (byte)((int)list.get(index++));
                                pWomanData.param = (byte)((int)list.get(index++));
                                pWomanData.allin_year = (short)((int)list.get(index++));
                                pWomanData.allin_month = (byte)((int)list.get(index++));
                                pWomanData.allin_day = (byte)((int)list.get(index++));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_THEMA_JC:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            // The first 100 entries are the theme's data bytes. The writer stores
                            // the whole data array, so the fields after it line up only while that
                            // array holds exactly 100 elements.
                            for( int i=0;i<100;i++,index++) {
                                Applet.themaManager.themaJc.data[i] = (byte)((int)list.get(index));
                            }
                            // Six scalars follow: main process, main step, main param, current
                            // main stage, current unique new and current door new. Main process is
                            // later reused as the count of story character records to persist.
                            Applet.themaManager.themaJc.SetMainProc((int)list.get(index++));
                            Applet.themaManager.themaJc.SetMainStep((int)list.get(index++));
                            Applet.themaManager.themaJc.SetMainParam((int)list.get(index++));
                            Applet.themaManager.themaJc.SetCurStageMain((int)list.get(index++));
                            Applet.themaManager.themaJc.SetCurUniqNew((int)list.get(index++));
                            Applet.themaManager.themaJc.SetCurDoorNew((byte)((int)list.get(index++)));
                            // These four arrays are sized by their current lengths on both sides.
                            // The layout therefore follows the array sizes of the running code,
                            // and a save made with different sizes would shift every field after
                            // the first mismatch.
                            for( int i=0;i<Applet.themaManager.themaJc.heroSkillOpen.length;i++,index++) {
                                Applet.themaManager.themaJc.SetHeroOpenCheck(i,(byte)((int)list.get(index)));
                            }
                            for( int i=0;i<Applet.themaManager.themaJc.star_main.length;i++,index++) {
                                Applet.themaManager.themaJc.SetStarMain(i,(byte)((int)list.get(index)));
                            }
                            for( int i=0;i<Applet.themaManager.themaJc.round_main.length;i++,index++) {
                                Applet.themaManager.themaJc.SetRoundMain(i,(short)((int)list.get(index)));
                            }
                            for( int i=0;i<Applet.themaManager.themaJc.proc_main.length;i++,index++) {
                                Applet.themaManager.themaJc.SetProcMain(i,(byte)((int)list.get(index)));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_THEMA_DET:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            for( int i=0;i<100;i++,index++) {
                                // After the 100 data bytes come current woman, woman open order
                                // and the two coin counts, then the costume order, costume select,
                                // per-woman stage and record arrays, each read by its current
                                // length.
                                Applet.themaManager.themaDet.data[i] = (byte)((int)list.get(index));
                            }
                            Applet.themaManager.themaDet.SetCurWoman((int)list.get(index++));
                            Applet.themaManager.themaDet.SetWomanOpenOrder((int)list.get(index++));
                            Applet.themaManager.themaDet.SetCoinCnt((int)list.get(index++));
                            Applet.themaManager.themaDet.SetCoinSubCnt((int)list.get(index++));
                            for( int i=0;i<Applet.themaManager.themaDet.costumeOrder.length;i++,index++) {
                                Applet.themaManager.themaDet.SetCostumeOrder(i,(byte)((int)list.get(index)));
                            }
                            for( int i=0;i<Applet.themaManager.themaDet.costumeSelect.length;i++,index++) {
                                Applet.themaManager.themaDet.SetCostumeSelect(i,(byte)((int)list.get(index)));
                            }
                            for( int i=0;i<Applet.themaManager.themaDet.womanCurStage.length;i++,index++) {
                                // These six per-woman stages are read back after the loop to
                                // decide how many date-character records per group are saved
                                // again.
                                Applet.themaManager.themaDet.SetWomanCurStage(i,(byte)((int)list.get(index)));
                            }
                            for( int i=0;i<Applet.themaManager.themaDet.gosRecord.length;i++,index++) {
                                Applet.themaManager.themaDet.SetGosRecord(i,(int)list.get(index));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_THEMA_STAR:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            for( int i=0;i<100;i++,index++) {
                                // Layout: 100 data bytes, four arrays by current length, 2 × 9
                                // hero skill flags, then current hero, challenge stage index, the
                                // two coin counts and the woman visual value.
                                Applet.themaManager.themaStar.data[i] = (byte)((int)list.get(index));
                            }
                            for( int i=0;i<Applet.themaManager.themaStar.star_story.length;i++,index++) {
                                Applet.themaManager.themaStar.SetStarStory(i,(byte)((int)list.get(index)));
                            }
                            for( int i=0;i<Applet.themaManager.themaStar.stageMissionStep.length;i++,index++) {
                                Applet.themaManager.themaStar.SetStageMissionStep(i,(byte)((int)list.get(index)));
                            }
                            for( int i=0;i<Applet.themaManager.themaStar.stageMissionCnt.length;i++,index++) {
                                Applet.themaManager.themaStar.SetStageMissionCnt(i,(short)((int)list.get(index)));
                            }
                            for( int i=0;i<Applet.themaManager.themaStar.stageMissionParam.length;i++,index++) {
                                Applet.themaManager.themaStar.SetStageMissionParam(i,(short)((int)list.get(index)));
                            }
                            // The outer i is the setter's third argument and the inner j its
                            // first, matching GetHeroSkillActive(j, i) when writing. The wire
                            // order is all nine j values for i = 0, then all nine for i = 1.
                            for( int i=0;i<2;i++) {
                                for( int j = 0;j<7+2;j++,index++) {
                                    Applet.themaManager.themaStar.SetHeroSkillActive(j,(byte)((int)list.get(index)),i);
                                }
                            }
                            Applet.themaManager.themaStar.SetCurHero((byte)((int)list.get(index++)));
                            Applet.themaManager.themaStar.SetChallengeStageindex((short)((int)list.get(index++)));
                            Applet.themaManager.themaStar.SetCoinCnt((int)list.get(index++));
                            Applet.themaManager.themaStar.SetCoinSubCnt((int)list.get(index++));
                            Applet.themaManager.themaStar.SetWomanVisual((byte)((int)list.get(index++)));
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_THEMA_INF:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            for( int i=0;i<100;i++,index++) {
                                Applet.themaManager.themaInf.data[i] = (byte)((int)list.get(index));
                            }
                            // Layout: 100 data bytes, 10 hero open flags, current hero, coin
                            // count, coin sub count and last stage, for 114 entries.
                            for( int i=0;i<10;i++,index++) {
                                Applet.themaManager.themaInf.SetHeroOpenCheck(i,(byte)((int)list.get(index)));
                            }
                            Applet.themaManager.themaInf.SetCurHero((byte)((int)list.get(index++)));
                            Applet.themaManager.themaInf.SetCoinCnt((int)list.get(index++));
                            Applet.themaManager.themaInf.SetCoinSubCnt((int)list.get(index++));
                            Applet.themaManager.themaInf.SetLastStage((int)list.get(index++));
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_THEMA_SPORTS:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            for( int i=0;i<100;i++,index++) {
                                Applet.themaManager.themaSp.data[i] = (byte)((int)list.get(index));
                            }
                            // Layout: 100 data bytes, 9 hero skill flags, five arrays of 5 mode
                            // values, 5 × 50 mission counts, then current mode, current train boss
                            // and two coin counts, for 388 entries.
                            for( int i=0;i<9;i++,index++) {
                                Applet.themaManager.themaSp.SetHeroSkillCheck(i,(byte)((int)list.get(index)));
                            }
                            for( int i=0;i<5;i++,index++) {
                                Applet.themaManager.themaSp.SetModePos(i, (int)list.get(index));
                            }
                            for( int i=0;i<5;i++,index++) {
                                Applet.themaManager.themaSp.SetModeStep(i, (int)list.get(index));
                            }
                            for( int i=0;i<5;i++,index++) {
                                Applet.themaManager.themaSp.SetModeParam(i, (int)list.get(index));
                            }
                            for( int i=0;i<5;i++,index++) {
                                Applet.themaManager.themaSp.SetModeSelect(i, (int)list.get(index));
                            }
                            for( int i=0;i<5;i++,index++) {
                                Applet.themaManager.themaSp.SetModePage(i, (int)list.get(index));
                            }
                            // Mode i is the outer loop and mission j the inner one, so the mission
                            // count for mode i, mission j sits at entry 134 + i × 50 + j (100 data
                            // + 9 flags + 25 mode values = 134).
                            for( int i=0;i<5;i++) {
                                for( int j=0;j<50;j++,index++) {
                                    Applet.themaManager.themaSp.SetModeMissionCnt(i,j, (int)list.get(index));
                                }
                            }
                            Applet.themaManager.themaSp.SetCurMode((int)list.get(index++));
                            Applet.themaManager.themaSp.SetCurTrainBoss((int)list.get(index++));
                            Applet.themaManager.themaSp.SetCoinCnt((int)list.get(index++));
                            Applet.themaManager.themaSp.SetCoinSubCnt((int)list.get(index++));
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_NPC_INF:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            int i;
                            // The header is the highest index written. At most 50 records of 13
                            // values follow, matching the writer's bound.
                            int chrmax = (int) list.get(index++);
                            for( i=0;i<=chrmax && i<50;i++) {
                                // Same 13-value record as the star characters, but with no index
                                // offset: save record i is def_inf.character[i].
                                GameCharInfo_Woman pWomanData = (GameCharInfo_Woman) def_inf.character[i].charInfo_inf;
                                pWomanData.SetMoney(Long.parseLong((list.get(index++)).toString()));
                                pWomanData.SetScoreMoney(Long.parseLong((list.get(index++)).toString()));
                                pWomanData.SetLevel((short)((int)list.get(index++)));
                                pWomanData.SetAllinCnt((short)((int)list.get(index++)));
                                pWomanData.SetWinCnt((int)list.get(index++));
                                pWomanData.SetLoseCnt((int)list.get(index++));
                                pWomanData.SetRefillMoneyCount(Long.parseLong((list.get(index++)).toString()));
                                pWomanData.SetStripStep((byte)((int)list.get(index++)));
                                pWomanData.clothState = (byte)((int)list.get(index++));
                                pWomanData.param = (byte)((int)list.get(index++));
                                pWomanData.allin_year = (short)((int)list.get(index++));
                                pWomanData.allin_month = (byte)((int)list.get(index++));
                                pWomanData.allin_day = (byte)((int)list.get(index++));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_WORKS_INF:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            for( int i=0;i<list.size();i++) {
                                // Full works array as written by PutArrayInList. The list length
                                // drives the copy.
                                Applet.works_inf.worksStep[i] = (byte)((int)list.get(i));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_WORKS_SPORTS:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            for( int i=0;i<list.size();i++) {
                                Applet.works_sp.worksStep[i] = (byte)((int)list.get(i));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_INVITE_INF:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            Applet.inviteData_inf.SetInviteListCnt((int) list.get(index++));
                            Applet.inviteData_inf.SetClearTotalCnt((int) list.get(index++));
                            int num = Applet.inviteData_inf.GetInviteListCnt();
                            // At most three records are read whatever the stored count says, which
                            // matches the writer's cap of three. This section has no
                            // waiting-player block.
                            for (int i = 0; i < num && i<3; i++) {
                                // Missing slots are created and initialised before use, as in the
                                // first invite box.
                                if( Applet.inviteData_inf.inviteData[i] == null) {
                                    Applet.inviteData_inf.inviteData[i] = new InviteBox_Inf.InviteData();
                                    Applet.inviteData_inf.inviteData[i].init();
                                }
                                Applet.inviteData_inf.inviteData[i].SetDifficult((byte) ((int) list.get(index++)));
                                Applet.inviteData_inf.inviteData[i].SetDiffIndex((byte) ((int) list.get(index++)));
                                for (int j = 0; j < 3; j++, index++) {
                                    Applet.inviteData_inf.inviteData[i].SetDiffValues(j, (int) list.get(index));
                                }
                                Applet.inviteData_inf.inviteData[i].SetSuccess((short) ((int) list.get(index++)));
                                Applet.inviteData_inf.inviteData[i].SetReward((byte) ((int) list.get(index++)));
                                Applet.inviteData_inf.inviteData[i].SetCharIndex((short) ((int) list.get(index++)));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_INVITE_SPORTS:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            Applet.inviteData_sp.SetInviteListCnt((int) list.get(index++));
                            Applet.inviteData_sp.SetClearTotalCnt((int) list.get(index++));
                            // Like the section above, but 15 waiting-player bytes sit between the
                            // header and the records. Records are again capped at three.
                            for (int i = 0; i < 15; i++, index++) {
                                Applet.inviteData_sp.waitPlayerList[i] = (byte) ((int) list.get(index));
                            }
                            int num = Applet.inviteData_sp.GetInviteListCnt();
                            for (int i = 0; i < num && i<3; i++) {
                                if( Applet.inviteData_sp.inviteData[i] == null) {
                                    Applet.inviteData_sp.inviteData[i] = new InviteBox_Sp.InviteData();
                                    Applet.inviteData_sp.inviteData[i].init();
                                }
                                Applet.inviteData_sp.inviteData[i].SetDifficult((byte) ((int) list.get(index++)));
                                Applet.inviteData_sp.inviteData[i].SetDiffIndex((byte) ((int) list.get(index++)));
                                for (int j = 0; j < 3; j++, index++) {
                                    Applet.inviteData_sp.inviteData[i].SetDiffValues(j, (int) list.get(index));
                                }
                                Applet.inviteData_sp.inviteData[i].SetSuccess((short) ((int) list.get(index++)));
                                Applet.inviteData_sp.inviteData[i].SetReward((byte) ((int) list.get(index++)));
                                Applet.inviteData_sp.inviteData[i].SetCharIndex((short) ((int) list.get(index++)));
                            }
                        }
                    } catch( Exception e) { }
                    break;
                case SAVE_IDX_ATHLETE_SPORTS:
                    try {
                        List<Object> list = (List<Object>) tmpobj;
                        if (list != null && list.size() > 0) {
                            int index = 0;
                            // A fixed 18 × 20 grid of 8-value records: difficulty, difficulty
                            // index, three values, success, three-star round and step. That is
                            // 2,880 entries, and record (t, s) starts at entry (t × 20 + s) × 8.
                            for( int t=0;t<18;t++) {
                                for( int s=0;s<20;s++) {
                                    Applet.athleteData_sp.athleteData[t][s].SetDifficult((byte)((int)list.get(index++)));
                                    Applet.athleteData_sp.athleteData[t][s].SetDiffIndex((byte)((int)list.get(index++)));
                                    for( int d=0;d<3;d++) {
                                        Applet.athleteData_sp.athleteData[t][s].SetDiffValues(d,(int)list.get(index++));
                                    }
                                    Applet.athleteData_sp.athleteData[t][s].SetSuccess((short) ((int) list.get(index++)));
                                    Applet.athleteData_sp.athleteData[t][s].SetStar3Round((byte)((int)list.get(index++)));
                                    Applet.athleteData_sp.athleteData[t][s].SetStep((byte)((int)list.get(index++)));
                                }
                            }
                        }
                    } catch( Exception e) { }
                    break;
            }
        } // for

        // 将恢复后的数据写入各存档文件
        Applet.SaveFile(0, 0, 0);
        // Restored values live only in memory until these Applet.SaveFile calls and the SaveData
        // loops below write them out. They run after the whole section loop, so every applied
        // section is included.
        Applet.SaveFile(1, 0, 0);
        Applet.SaveFile(2, 0, 0);
        Applet.SaveFile(5, 0, 0);
        Applet.SaveFile(9, 0, 0);
        Applet.SaveFile(21, 0, 0);
        Applet.SaveFile(22, 0, 0);
        Applet.SaveFile(6, 0, 0);
        Applet.SaveFile(32, 0, 0);
        Applet.SaveFile(35, 0, 0);
        Applet.SaveFile(10, 0, 0);
        Applet.SaveFile(11, 0, 0);
        Applet.SaveFile(12, 0, 0);
        Applet.SaveFile(13, 0, 0);
        Applet.SaveFile(27, 0, 0);
        Applet.SaveFile(23, 0, 0);
        Applet.SaveFile(24, 0, 0);
        Applet.SaveFile(33, 0, 0);
        Applet.SaveFile(36, 0, 0);
        Applet.SaveFile(37, -1, 0);
        Applet.SaveFile(7, 0, 0);
        Applet.SaveFile(8, 0, 0);
        Applet.SaveFile(16, 0, 0);
        Applet.SaveFile(28, 0, 0);
        Applet.SaveFile(14, 0, 0);
        Applet.SaveFile(29, 0, 0);
        Applet.SaveFile(17, 0, 0);

        // Asks the theme manager to save indexes 0 through 4 in turn.
        for (int procIndex = 0; procIndex < 5; procIndex++) {
            Applet.themaManager.SaveData(procIndex, 0);
        }
        // Each count used below comes from the theme state just restored. These are the same
        // values the writer used to decide how many character records to store, so exactly the
        // records read back are saved again, with inclusive upper bounds.
        int pos = Applet.themaManager.themaJc.GetMainProc();
        for (int i = 0; i <= pos; i++) {
            def.mainData.SaveData(i);
        }
        // The data value at index 0 of the det theme serves as the highest main character index.
        // It is capped at 510 records, as in both the read and write paths.
        pos = Applet.themaManager.themaDet.GetData(0);
        int i = 0;
        for (i = 0; i <= pos && i < 510; i++) {
            def_det.mainCharData.SaveData(i);
        }
        // Each of the six groups saves records 0 through its restored stage value, at most 40,
        // matching the date-character layout in the save.
        for( int k=0;k<6;k++) {
            int wompos = Applet.themaManager.themaDet.GetWomanCurStage(k);
            for( int w=0;w<=wompos && w<40;w++) {
                def_det.dateCharData.SaveData(k, w);
            }
        }
        pos = Applet.themaManager.themaStar.GetData(0);
        for (i = 0; i <= pos && i < 192; i++) {
            // The i + 2 in the second argument repeats the offset that maps star save records to
            // def_star.character entries.
            Applet.SaveFile(20, i+2, 0);
        }
        pos = Applet.themaManager.themaInf.GetData(0);
        for (i = 0; i <= pos && i < 50; i++) {
            // Saves inf character records 0 through the restored data value, at most 50, as in the
            // NPC_INF section.
            Applet.SaveFile(31, i, 0);
        }

        // Restarts the menu for whichever theme is current so it is rebuilt from the restored
        // data. The first theme's manager uses init(true) and the other four use Start(true). A
        // theme value matching none of the five leaves every menu as it was.
        int thema = Applet.themaManager.GetCurThema();
        if( thema == ThemaManager.THEMA_JC) {
            Applet.mainmenuManager_jc.init(true);
        }
        else if( thema == ThemaManager.THEMA_DET) {
            Applet.mainmenuManager_det.Start(true);
        }
        else if( thema == ThemaManager.THEMA_STAR) {
            Applet.mainmenuManager_star.Start(true);
        }
        else if( thema == ThemaManager.THEMA_INF) {
            Applet.mainmenuManager_inf.Start(true);
        }
        else if( thema == ThemaManager.THEMA_SP) {
            Applet.mainmenuManager_sp.Start(true);
        }


        // Shows the toast string at index 5 of STR_SRC_SAVE_GAME once all values are applied and
        // written.
        Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_SAVE_GAME[5]);
        ret = true;
        return ret;
    }

    /**
     * Snapshots the live game into the map, replacing anything held before. Every section except
     * PLAY is written on each call; PLAY only while GameMain.gameGostop exists. Returns true
     * whenever it gets to the end.
     */
    public boolean SetSavedataByGamedata() {
        // Clearing first means a section skipped below, such as PLAY, cannot carry over from an
        // earlier snapshot.
        zero();
        // One scratch list is reused. Each block clears it, fills it and stores a clone, so every
        // map entry owns its own shallow copy and the next clear() does not empty what was already
        // stored.
        ArrayList<Object> list = new ArrayList<Object>();
        {   // 设置选项数据
            list.clear();
            // The vibration value is read through ClbSound, the same class the loader passes it
            // back to.
            list.add(Applet.soundVolume);
            list.add(Applet.bgmVolume);
            list.add(ClbSound.getVibration()); // 振动设置
            // 刷新选项
            list.add(Applet.refreshIndex);
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_OPTION], list.clone());
        }
        {   // 游戏数据
            list.clear();
            // PutArrayInList adds nothing for a null or empty array. The section then holds an
            // empty list, and the reader's size check skips it on load.
            PutArrayInList(list, Applet.gameData);
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_GAMEDATA], list.clone());
        }
        {   // 密码
            list.clear();
            PutArrayInList(list, Applet.cData);
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_CIPHER], list.clone());
        }
        {   // 游戏道具
            list.clear();
            // Order matters: ten item counts, three boost counts, replay count, then three use
            // counters, exactly as the ITEM case reads them.
            for( int i=0;i<10;i++) {
                list.add((int)(Applet.itemBox.GetItemContents(i)));
            }
            for( int i=0;i<3;i++) {
                list.add((int)(Applet.itemBox.GetBoostContents(i)));
            }
            // Boxed as a Short here. Jackson writes it as a plain number, and it comes back as an
            // Integer on load.
            list.add((short)(Applet.itemBox.GetReplayCnt()));
            list.add((int)(Applet.itemBox.GetGameItemUseCnt()));
            list.add((int)(Applet.itemBox.GetBoosterUseCnt()));
            list.add((int)(Applet.itemBox.GetResItemUseCnt()));
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_ITEM], list.clone());
        }
        // Without a running game the key is left out entirely. Applying such a snapshot keeps
        // whatever play values exist at that time.
        if( GameMain.gameGostop != null) { // 游戏进程
            list.clear();
            list.add((byte)(GameMain.gameGostop.sceneVisual));
            list.add((byte)(GameMain.gameGostop.sceneSound));
            list.add((byte)(GameMain.gameGostop.m_GameForceStop));
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_PLAY], list.clone());
        }
        {   // 工作信息（jc）
            list.clear();
            PutArrayInList(list, Applet.works_jc.worksStep);
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_WORKS_JC], list.clone());
        }
        {   // 工作信息（det）
            list.clear();
            PutArrayInList(list, Applet.works_det.worksStep);
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_WORKS_DET], list.clone());
        }
        {   // 工作信息（star）
            list.clear();
            PutArrayInList(list, Applet.works_star.worksStep);
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_WORKS_STAR], list.clone());
        }
        {   // 购买
            list.clear();
            list.add((byte)(Applet.purchaseData.GetLastMonth()));
            list.add((byte)(Applet.purchaseData.GetLastDay()));
            list.add((int)(Applet.purchaseData.GetMonthMoney()));
            list.add((int)(Applet.purchaseData.GetPurchaseCnt()));
            list.add((int)(Applet.purchaseData.GetPurchaseMoney()));
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_PURCHASE_DATA], list.clone());
        }
        {   // 邀请（jc）
            list.clear();
            list.add((int)(Applet.inviteData_jc.GetInviteListCnt()));
            list.add((int)(Applet.inviteData_jc.GetClearTotalCnt()));
            // Always 15 waiting-player bytes, independent of the invite count.
            for( int i=0;i<15;i++) {
                list.add((byte)(Applet.inviteData_jc.waitPlayerList[i]));
            }
            int num = Applet.inviteData_jc.GetInviteListCnt();
            // Records only for the first num invites. The reader uses the same stored count, so
            // both sides agree on the length. This box has no cap of three, unlike the inf and
            // sports boxes.
            for( int i=0;i<num;i++) {
                list.add((byte)(Applet.inviteData_jc.inviteData[i].GetDifficult()));
                list.add((byte)(Applet.inviteData_jc.inviteData[i].GetDiffIndex()));
                for( int j=0;j<3;j++) {
                    list.add((int)(Applet.inviteData_jc.inviteData[i].GetDiffValues(j)));
                }
                list.add((short)(Applet.inviteData_jc.inviteData[i].GetSuccess()));
                list.add((byte)(Applet.inviteData_jc.inviteData[i].GetReward()));
                list.add((short)(Applet.inviteData_jc.inviteData[i].GetCharIndex()));
            }
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_INVITE_JC], list.clone());
        }
        {   // 邀请（det）
            list.clear();
            list.add((int)(Applet.inviteData_det.GetInviteListCnt()));
            list.add((int)(Applet.inviteData_det.GetClearTotalCnt()));
            list.add((byte)(Applet.inviteData_det.GetLastMonth()));
            list.add((byte)(Applet.inviteData_det.GetLastWeek()));
            list.add((byte)(Applet.inviteData_det.GetRequestInit()));
            list.add((short)(Applet.inviteData_det.GetRequestRunWeek()));
            // All 20 waiting-player bytes and, below, all 20 records are written regardless of the
            // stored invite count, giving a fixed 186-entry section.
            for( int i=0;i<20;i++) {
                list.add((byte)(Applet.inviteData_det.waitPlayerList[i]));
            }
            for( int i=0;i<20;i++) {
                list.add((short)(Applet.inviteData_det.inviteData[i].GetEnemyIndex()));
                list.add((byte)(Applet.inviteData_det.inviteData[i].GetDifficult()));
                list.add((byte)(Applet.inviteData_det.inviteData[i].GetDiffIndex()));
                for( int j=0;j<3;j++) {
                    list.add((int)(Applet.inviteData_det.inviteData[i].GetDiffValues(j)));
                }
                list.add((short)(Applet.inviteData_det.inviteData[i].GetSuccess()));
                list.add((byte)(Applet.inviteData_det.inviteData[i].GetReward()));
            }
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_INVITE_DET], list.clone());
        }
        {   // 阶段任务
            list.clear();
            list.add((int)(Applet.stepQuest.GetStepLevel()));
            for( int i=0;i<3;i++) {
                list.add((int)(Applet.stepQuest.quest[i].GetSuccess()));
                list.add((int)(Applet.stepQuest.quest[i].GetCurCnt()));
            }
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_STEP_QUEST], list.clone());
        }
        {   // 每日任务
            list.clear();
            list.add((byte)(Applet.dayQuest.month));
            list.add((byte)(Applet.dayQuest.day));
            list.add((int)(Applet.dayQuest.GetSuccessCnt()));
            // Stored as a Long. After the JSON round trip the reader may see an Integer or a Long,
            // hence its text-based parse.
            list.add((long)(Applet.dayQuest.GetExitTime()));
            for( int i=0;i<3;i++) {
                list.add((byte)(Applet.dayQuest.quest[i].GetKind()));
                list.add((byte)(Applet.dayQuest.quest[i].GetLevel()));
                list.add((int)(Applet.dayQuest.quest[i].GetSuccess()));
                list.add((int)(Applet.dayQuest.quest[i].GetCurCnt()));
                list.add((int)(Applet.dayQuest.quest[i].GetGoalCnt()));
            }
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_DAY_QUEST], list.clone());
        }
        {   // 明星任務
            list.clear();
            // Always 192 clear counts, one per index passed to GetClearCnt.
            for( int i=0;i<192;i++) {
                list.add((byte)(Applet.mmode_star.GetClearCnt(i)));
            }
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_MISSION_STAR], list.clone());
        }
        {   // 红利
            list.clear();
            list.add((byte)(Applet.enterBonus.GetLastMonth()));
            list.add((byte)(Applet.enterBonus.GetLastDay()));
            list.add((short)(Applet.enterBonus.GetDays()));
            list.add((int)(Applet.enterBonus.GetTotalDays()));
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_ENTER_BONUS], list.clone());
        }
        {   // 广告
            list.clear();
            list.add((int)(Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt()));
            list.add((int)(Applet.netManager.adControl.adGame.GetVideoDayRewardCnt()));
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_ADS], list.clone());
        }
        {   // 赞助
            list.clear();
            list.add((long)(Applet.donate.GetDonateMoneyTotal()));
            list.add((long)(Applet.donate.GetNextTime()));
            for( int i=0;i<8;i++) {
                list.add((int)(Applet.donate.GetDonateCnt(i)));
            }
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_DONATE], list.clone());
        }
        {   // 主人公信息
            list.clear();
            // Fifty-eight values. This order is the wire format the HERO_INFO case reads, so any
            // new field must be added at the same position on both sides.
            list.add((long)(def.defaultHeroData.GetMoney()));
            list.add((long)(def.defaultHeroData.GetScoreMoney()));
            list.add((short)(def.defaultHeroData.GetLevel()));
            list.add((short)(def.defaultHeroData.GetAllinCnt()));
            list.add((int)(def.defaultHeroData.GetWinCnt()));
            list.add((int)(def.defaultHeroData.GetLoseCnt()));
            list.add((long)(def.defaultHeroData.GetRefillMoneyCount()));
            list.add((int)(def.defaultHeroData.GetLastThema()));
            list.add((int)(def.defaultHeroData.GetTouchmeCoinCnt()));
            list.add((short)(def.defaultHeroData.straightWinLose));

            list.add((short)(def.defaultHeroData.straightWinLose_today));
            list.add((short)(def.defaultHeroData.m_swin));
            list.add((short)(def.defaultHeroData.m_slose));
            list.add((int)(def.defaultHeroData.m_MaxMult));
            list.add((long)(def.defaultHeroData.m_MaxScore));
            list.add((long)(def.defaultHeroData.m_MaxMultScore));
            list.add((long)(def.defaultHeroData.m_MaxMoney));
            list.add((int)(def.defaultHeroData.m_win_today));
            list.add((int)(def.defaultHeroData.m_lose_today));
            list.add((short)(def.defaultHeroData.m_swin_today));

            list.add((short)(def.defaultHeroData.m_slose_today));
            list.add((int)(def.defaultHeroData.m_MaxMult_today));
            list.add((long)(def.defaultHeroData.m_MaxScore_today));
            list.add((long)(def.defaultHeroData.m_MaxMultScore_today));
            list.add((long)(def.defaultHeroData.m_MaxMoney_today));
            list.add((int)(def.defaultHeroData.m_MaxMultLose_today));
            list.add((long)(def.defaultHeroData.m_MaxScoreLose_today));
            list.add((long)(def.defaultHeroData.m_MaxMultScoreLose_today));
            list.add((long)(def.defaultHeroData.m_MaxMoneyLose_today));
            list.add((int)(def.defaultHeroData.count_Chungdan));

            list.add((int)(def.defaultHeroData.count_Hongdan));
            list.add((int)(def.defaultHeroData.count_chodan));
            list.add((int)(def.defaultHeroData.count_godory));
            list.add((int)(def.defaultHeroData.count_gwang_5));
            list.add((int)(def.defaultHeroData.count_eat_all));

            list.add((int)(def.defaultHeroData.count_eat_bbak));
            list.add((int)(def.defaultHeroData.count_bomb));
            list.add((int)(def.defaultHeroData.count_eat_self));
            list.add((int)(def.defaultHeroData.count_eat_two));
            list.add((int)(def.defaultHeroData.count_go));

            list.add((int)(def.defaultHeroData.count_shake));
            list.add((int)(def.defaultHeroData.count_mission_main));
            list.add((int)(def.defaultHeroData.count_mission_chance));
            list.add((int)(def.defaultHeroData.count_go_3_over));
            list.add((int)(def.defaultHeroData.count_gwang_pak));

            list.add((int)(def.defaultHeroData.count_mung_pak));
            list.add((int)(def.defaultHeroData.count_pee_pak));
            list.add((int)(def.defaultHeroData.count_go_pak));
            list.add((int)(def.defaultHeroData.count_push));
            list.add((int)(def.defaultHeroData.count_score_7_over));

            list.add((short)(def.defaultHeroData.count_score_auk_over));
            list.add((int)(def.defaultHeroData.count_bet_success));
            list.add((short)(def.defaultHeroData.count_turn_2));
            list.add((short)(def.defaultHeroData.count_all_10));
            list.add((short)(def.defaultHeroData.count_all_tti));

            list.add((short)(def.defaultHeroData.count_all_pak));
            list.add((short)(def.defaultHeroData.count_go_7_over));
            list.add((short)(def.defaultHeroData.count_5gwang_in_5turn));
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_HERO_INFO], list.clone());
        }
        {   // 新案件列表
            list.clear();
            list.add((int)(def.newData.GetLastSaveUniqId()));
            list.add((int)(def.newData.GetLastIndexByUniqId()));

            // Category and incident counts are written ahead of their records so the reader knows
            // how far each nested loop runs.
            int cnt = def.newData.newList.size();
            list.add((int)(cnt));
            for( int i=0;i<cnt;i++) {
                list.add((int)(def.newData.newList.get(i).GetUniqueNum()));
                list.add((int)(def.newData.newList.get(i).GetModifyNum()));
                list.add((byte)(def.newData.newList.get(i).weekCnt));
                list.add((String)(def.newData.newList.get(i).regDate));
                list.add((String)(def.newData.newList.get(i).endDate));
                int incnt = def.newData.newList.get(i).incidents.size();
                list.add((int)(incnt));
                for( int j=0;j<incnt;j++) {
                    // Thirty values per incident, ordered exactly as the NEWJC case reads them:
                    // counters, two compensation triples, five strings, then eleven character
                    // statistics.
                    NewListIncident indata = def.newData.newList.get(i).incidents.get(j);
                    list.add((int)(indata.GetCharType()));
                    list.add((int)(indata.GetSpecialAllinCnt()));
                    list.add((int)(indata.GetStar3AllinCnt()));

                    list.add((int)(indata.GetStar2AllinCnt()));
                    list.add((byte)(indata.GetStarCnt()));
                    list.add((int)(indata.GetRoundCnt()));
                    list.add((long)(indata.GetInitMoney()));
                    list.add((int)(indata.GetProcess()));

                    list.add((byte)(indata.compensation.GetKind()));
                    list.add((int)(indata.compensation.GetParam()));
                    list.add((long)(indata.compensation.GetValue()));
                    list.add((byte)(indata.specialComp.GetKind()));
                    list.add((int)(indata.specialComp.GetParam()));
                    list.add((long)(indata.specialComp.GetValue()));

                    list.add((String)(indata.charName));
                    list.add((String)(indata.jobName));
                    list.add((String)(indata.incidentTitle));
                    list.add((String)(indata.incidentExplain));
                    list.add((String)(indata.incidentUrl));

                    list.add((long)(indata.info.GetMoney()));
                    list.add((long)(indata.info.GetScoreMoney()));
                    list.add((short)(indata.info.GetLevel()));
                    list.add((short)(indata.info.GetAllinCnt()));
                    list.add((int)(indata.info.GetWinCnt()));
                    list.add((int)(indata.info.GetLoseCnt()));
                    list.add((long)(indata.info.GetRefillMoneyCount()));
                    list.add((short)(indata.info.allin_year));
                    list.add((byte)(indata.info.allin_month));
                    list.add((byte)(indata.info.allin_day));
                    list.add((long)(indata.info.GetWinMoneyTotal()));
                }
            }
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_NEWJC], list.clone());
        }
        {   // 相关人物信息（jc）
            list.clear();
            // The highest index is stored inclusive, so a main process of 3 writes 4 records of 11
            // values. The same value later drives def.mainData.SaveData when the snapshot is
            // applied.
            int cnt = Applet.themaManager.themaJc.GetMainProc();
            list.add((int)(cnt));
            for( int i=0;i<=cnt;i++) {
                list.add((long)(def.mainData.npcData[i].GetMoney()));
                list.add((long)(def.mainData.npcData[i].GetScoreMoney()));
                list.add((short)(def.mainData.npcData[i].GetLevel()));
                list.add((short)(def.mainData.npcData[i].GetAllinCnt()));
                list.add((int)(def.mainData.npcData[i].GetWinCnt()));
                list.add((int)(def.mainData.npcData[i].GetLoseCnt()));
                list.add((long)(def.mainData.npcData[i].GetRefillMoneyCount()));
                list.add((short)(def.mainData.npcData[i].allin_year));
                list.add((byte)(def.mainData.npcData[i].allin_month));
                list.add((byte)(def.mainData.npcData[i].allin_day));
                list.add((long)(def.mainData.npcData[i].GetWinMoneyTotal()));
            }
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_NPC_STORY_JC], list.clone());
        }
        {   // 相关人物信息（det）
            list.clear();
            // The counter is written first. Records stop at 510 even if it is larger, and the
            // reader applies the same cap, so its header and records stay aligned.
            int cnt = Applet.themaManager.themaDet.GetData(0);
            list.add((int)(cnt));
            int i = 0;
            for( i=0;i<=cnt && i<510;i++) {
                GameCharInfo_Npc info = def_det.mainCharData.npcData[i];
                list.add((long)(info.GetMoney()));
                list.add((long)(info.GetScoreMoney()));
                list.add((short)(info.GetLevel()));
                list.add((short)(info.GetAllinCnt()));
                list.add((int)(info.GetWinCnt()));
                list.add((int)(info.GetLoseCnt()));
                list.add((long)(info.GetRefillMoneyCount()));
                list.add((short)(info.allin_year));
                list.add((byte)(info.allin_month));
                list.add((byte)(info.allin_day));
                list.add((long)(info.GetWinMoneyTotal()));
            }
            // Each of the six groups gets its own stage header followed by up to 40 records. The
            // reader re-reads a header before every group.
            for( int k=0;k<6;k++) {
                cnt = (int) Applet.themaManager.themaDet.GetWomanCurStage(k);
                list.add((int)(cnt));
                for( i=0;i<=cnt && i<40;i++) {
                    GameCharInfo_Npc info = def_det.dateCharData.npcData[k][i];
                    list.add((long)(info.GetMoney()));
                    list.add((long)(info.GetScoreMoney()));
                    list.add((short)(info.GetLevel()));
                    list.add((short)(info.GetAllinCnt()));
                    list.add((int)(info.GetWinCnt()));
                    list.add((int)(info.GetLoseCnt()));
                    list.add((long)(info.GetRefillMoneyCount()));
                    list.add((short)(info.allin_year));
                    list.add((byte)(info.allin_month));
                    list.add((byte)(info.allin_day));
                    list.add((long)(info.GetWinMoneyTotal()));
                }
            }
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_NPC_INFO_DET], list.clone());
        }
        {   // 相关人物信息（star）
            list.clear();
            // Record i is taken from def_star.character[i + 2], with at most 192 records.
            int cnt = Applet.themaManager.themaStar.GetData(0);
            list.add((int)(cnt));
            for( int i=0;i<=cnt && i<192;i++) {
                GameCharInfo_Woman pWomanData = (GameCharInfo_Woman) def_star.character[i + 2].charInfo_star;
                list.add((long)(pWomanData.GetMoney()));
                list.add((long)(pWomanData.GetScoreMoney()));
                list.add((short)(pWomanData.GetLevel()));
                list.add((short)(pWomanData.GetAllinCnt()));
                list.add((int)(pWomanData.GetWinCnt()));
                list.add((int)(pWomanData.GetLoseCnt()));
                list.add((long)(pWomanData.GetRefillMoneyCount()));
                list.add((byte)(pWomanData.GetStripStep()));
                list.add((byte)(pWomanData.clothState));
                list.add((byte)(pWomanData.param));
                list.add((short)(pWomanData.allin_year));
                list.add((byte)(pWomanData.allin_month));
                list.add((byte)(pWomanData.allin_day));
            }
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_NPC_INFO_STAR], list.clone());
        }
        {   // 主题（jc）
            list.clear();
            // The whole data array is written, while the reader takes exactly 100 entries before
            // the scalars that follow.
            PutArrayInList(list, Applet.themaManager.themaJc.data);
            list.add((int)(Applet.themaManager.themaJc.GetMainProc()));
            list.add((int)(Applet.themaManager.themaJc.GetMainStep()));
            list.add((int)(Applet.themaManager.themaJc.GetMainParam()));
            list.add((int)(Applet.themaManager.themaJc.GetCurStageMain()));
            list.add((int)(Applet.themaManager.themaJc.GetCurUniqNew()));
            list.add((byte)(Applet.themaManager.themaJc.GetCurDoorNew()));
            for( int i=0;i<Applet.themaManager.themaJc.heroSkillOpen.length;i++) {
                list.add((byte)(Applet.themaManager.themaJc.GetHeroOpenCheck(i)));
            }
            for( int i=0;i<Applet.themaManager.themaJc.star_main.length;i++) {
                list.add((byte)(Applet.themaManager.themaJc.GetStarMain(i)));
            }
            for( int i=0;i<Applet.themaManager.themaJc.round_main.length;i++) {
                list.add((short)(Applet.themaManager.themaJc.GetRoundMain(i)));
            }
            for( int i=0;i<Applet.themaManager.themaJc.proc_main.length;i++) {
                list.add((byte)(Applet.themaManager.themaJc.GetProcMain(i)));
            }
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_THEMA_JC], list.clone());
        }
        {   // 主题（det）
            list.clear();
            // Layout mirrors the THEMA_DET case: data bytes, four scalars, then four arrays by
            // their current lengths.
            PutArrayInList(list, Applet.themaManager.themaDet.data);
            list.add((int)(Applet.themaManager.themaDet.GetCurWoman()));
            list.add((int)(Applet.themaManager.themaDet.GetWomanOpenOrder()));
            list.add((int)(Applet.themaManager.themaDet.GetCoinCnt()));
            list.add((int)(Applet.themaManager.themaDet.GetCoinSubCnt()));
            for( int i=0;i<Applet.themaManager.themaDet.costumeOrder.length;i++) {
                list.add((byte)(Applet.themaManager.themaDet.GetCostumeOrder(i)));
            }
            for( int i=0;i<Applet.themaManager.themaDet.costumeSelect.length;i++) {
                list.add((byte)(Applet.themaManager.themaDet.GetCostumeSelect(i)));
            }
            for( int i=0;i<Applet.themaManager.themaDet.womanCurStage.length;i++) {
                list.add((byte)(Applet.themaManager.themaDet.GetWomanCurStage(i)));
            }
            for( int i=0;i<Applet.themaManager.themaDet.gosRecord.length;i++) {
                list.add((int)(Applet.themaManager.themaDet.GetGosRecord(i)));
            }
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_THEMA_DET], list.clone());
        }
        {   // 主题（star）
            list.clear();
            PutArrayInList(list, Applet.themaManager.themaStar.data);
            for( int i=0;i<Applet.themaManager.themaStar.star_story.length;i++) {
                list.add((byte)(Applet.themaManager.themaStar.GetStarStory(i)));
            }
            for( int i=0;i<Applet.themaManager.themaStar.stageMissionStep.length;i++) {
                list.add((byte)(Applet.themaManager.themaStar.GetStageMissionStep(i)));
            }
            for( int i=0;i<Applet.themaManager.themaStar.stageMissionCnt.length;i++) {
                list.add((short)(Applet.themaManager.themaStar.GetStageMissionCnt(i)));
            }
            for( int i=0;i<Applet.themaManager.themaStar.stageMissionParam.length;i++) {
                list.add((short)(Applet.themaManager.themaStar.GetStageMissionParam(i)));
            }
            // i is the outer loop and the second getter argument, giving all nine j values for i =
            // 0 before those for i = 1.
            for( int i=0;i<2;i++) {
                for( int j = 0;j<7+2;j++) {
                    list.add((byte)(Applet.themaManager.themaStar.GetHeroSkillActive(j,i)));
                }
            }
            list.add((byte)(Applet.themaManager.themaStar.GetCurHero()));
            list.add((short)(Applet.themaManager.themaStar.GetChallengeStageindex()));
            list.add((int)(Applet.themaManager.themaStar.GetCoinCnt()));
            list.add((int)(Applet.themaManager.themaStar.GetCoinSubCnt()));
            list.add((byte)(Applet.themaManager.themaStar.GetWomanVisual()));
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_THEMA_STAR], list.clone());
        }
        {   // 主题（inf）
            list.clear();
            PutArrayInList(list, Applet.themaManager.themaInf.data);
            for( int i=0;i<10;i++) {
                list.add((byte)(Applet.themaManager.themaInf.GetHeroOpenCheck(i)));
            }
            list.add((byte)(Applet.themaManager.themaInf.GetCurHero()));
            list.add((int)(Applet.themaManager.themaInf.GetCoinCnt()));
            list.add((int)(Applet.themaManager.themaInf.GetCoinSubCnt()));
            list.add((int)(Applet.themaManager.themaInf.GetLastStage()));
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_THEMA_INF], list.clone());
        }
        {   // 主题（体育竞技）
            list.clear();
            // Together with the lines below this makes 100 + 9 + 25 + 250 + 4 = 388 entries when
            // data holds 100 bytes.
            PutArrayInList(list, Applet.themaManager.themaSp.data);
            for( int i=0;i<9;i++) {
                list.add((byte)(Applet.themaManager.themaSp.GetHeroSkillCheck(i)));
            }
            for( int i=0;i<5;i++) {
                list.add((int)(Applet.themaManager.themaSp.GetModePos(i)));
            }
            for( int i=0;i<5;i++) {
                list.add((int)(Applet.themaManager.themaSp.GetModeStep(i)));
            }
            for( int i=0;i<5;i++) {
                list.add((int)(Applet.themaManager.themaSp.GetModeParam(i)));
            }
            for( int i=0;i<5;i++) {
                list.add((int)(Applet.themaManager.themaSp.GetModeSelect(i)));
            }
            for( int i=0;i<5;i++) {
                list.add((int)(Applet.themaManager.themaSp.GetModePage(i)));
            }
            for( int i=0;i<5;i++) {
                for( int j=0;j<50;j++) {
                    list.add((int)(Applet.themaManager.themaSp.GetModeMissionCnt(i,j)));
                }
            }
            list.add((int)(Applet.themaManager.themaSp.GetCurMode()));
            list.add((int)(Applet.themaManager.themaSp.GetCurTrainBoss()));
            list.add((int)(Applet.themaManager.themaSp.GetCoinCnt()));
            list.add((int)(Applet.themaManager.themaSp.GetCoinSubCnt()));
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_THEMA_SPORTS], list.clone());
        }
        {   // 相关人物信息（inf）
            list.clear();
            // The inf theme's data value at index 0 is the highest character index. At most 50
            // records are stored.
            int cnt = Applet.themaManager.themaInf.GetData(0);
            list.add((int)(cnt));
            for( int i=0;i<=cnt && i<50;i++) {
                GameCharInfo_Woman pWomanData = (GameCharInfo_Woman) def_inf.character[i].charInfo_inf;
                list.add((long)(pWomanData.GetMoney()));
                list.add((long)(pWomanData.GetScoreMoney()));
                list.add((short)(pWomanData.GetLevel()));
                list.add((short)(pWomanData.GetAllinCnt()));
                list.add((int)(pWomanData.GetWinCnt()));
                list.add((int)(pWomanData.GetLoseCnt()));
                list.add((long)(pWomanData.GetRefillMoneyCount()));
                list.add((byte)(pWomanData.GetStripStep()));
                list.add((byte)(pWomanData.clothState));
                list.add((byte)(pWomanData.param));
                list.add((short)(pWomanData.allin_year));
                list.add((byte)(pWomanData.allin_month));
                list.add((byte)(pWomanData.allin_day));
            }
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_NPC_INF], list.clone());
        }
        {   // 工作信息（inf）
            list.clear();
            PutArrayInList(list, Applet.works_inf.worksStep);
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_WORKS_INF], list.clone());
        }
        {   // 工作信息（体育竞技）
            list.clear();
            PutArrayInList(list, Applet.works_sp.worksStep);
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_WORKS_SPORTS], list.clone());
        }
        {   // 邀请（inf）
            list.clear();
            list.add((int)(Applet.inviteData_inf.GetInviteListCnt()));
            list.add((int)(Applet.inviteData_inf.GetClearTotalCnt()));
            int num = Applet.inviteData_inf.GetInviteListCnt();
            // At most three records are written. The header keeps the full count, so it can name
            // more invites than follow, and the reader applies the same cap.
            for( int i=0;i<num && i<3;i++) {
                list.add((byte)(Applet.inviteData_inf.inviteData[i].GetDifficult()));
                list.add((byte)(Applet.inviteData_inf.inviteData[i].GetDiffIndex()));
                for( int j=0;j<3;j++) {
                    list.add((int)(Applet.inviteData_inf.inviteData[i].GetDiffValues(j)));
                }
                list.add((short)(Applet.inviteData_inf.inviteData[i].GetSuccess()));
                list.add((byte)(Applet.inviteData_inf.inviteData[i].GetReward()));
                list.add((short)(Applet.inviteData_inf.inviteData[i].GetCharIndex()));
            }
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_INVITE_INF], list.clone());
        }
        {   // 邀请（体育竞技）
            list.clear();
            list.add((int)(Applet.inviteData_sp.GetInviteListCnt()));
            list.add((int)(Applet.inviteData_sp.GetClearTotalCnt()));
            for( int i=0;i<15;i++) {
                list.add((byte)(Applet.inviteData_sp.waitPlayerList[i]));
            }
            int num = Applet.inviteData_sp.GetInviteListCnt();
            // Same cap of three as above, after the 15 waiting-player bytes.
            for( int i=0;i<num && i<3;i++) {
                list.add((byte)(Applet.inviteData_sp.inviteData[i].GetDifficult()));
                list.add((byte)(Applet.inviteData_sp.inviteData[i].GetDiffIndex()));
                for( int j=0;j<3;j++) {
                    list.add((int)(Applet.inviteData_sp.inviteData[i].GetDiffValues(j)));
                }
                list.add((short)(Applet.inviteData_sp.inviteData[i].GetSuccess()));
                list.add((byte)(Applet.inviteData_sp.inviteData[i].GetReward()));
                list.add((short)(Applet.inviteData_sp.inviteData[i].GetCharIndex()));
            }
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_INVITE_SPORTS], list.clone());
        }
        {   // 运动员数据（体育竞技）
            list.clear();
            // Every cell of the 18 × 20 grid is written in row order, 8 values each, for the fixed
            // 2,880-entry layout the loader expects.
            for( int t=0;t<18;t++) {
                for( int s=0;s<20;s++) {
                    list.add((byte)(Applet.athleteData_sp.athleteData[t][s].GetDifficult()));
                    list.add((byte)(Applet.athleteData_sp.athleteData[t][s].GetDiffIndex()));
                    for( int d=0;d<3;d++) {
                        list.add((int)(Applet.athleteData_sp.athleteData[t][s].GetDiffValues(d)));
                    }
                    list.add((short)(Applet.athleteData_sp.athleteData[t][s].GetSuccess()));
                    list.add((byte)(Applet.athleteData_sp.athleteData[t][s].GetStar3Round()));
                    list.add((byte)(Applet.athleteData_sp.athleteData[t][s].GetStep()));
                }
            }
            savedata.put(SAVE_IDX_NAME[SAVE_IDX_ATHLETE_SPORTS], list.clone());
        }
        // No path returns false. A failure while reading game objects surfaces as an exception
        // instead.
        return true;
    }

    /** 清空数据 */
    public void zero(){ savedata.clear();}
    /** 确认无数据 */
    public boolean isZero() { return savedata.keySet().size() == 0;}

    /**
     * Appends each element boxed as Byte. A null list or a null or empty array leaves the list
     * unchanged.
     */
    public void PutArrayInList(List list, byte[] src) {
        if( list == null) return;
        if( src == null) return;
        if( src.length == 0) return;
        for( int i=0;i<src.length;i++)
            list.add((byte)(src[i]));
    }

    /**
     * Short overload with the same null and empty rules. It has no caller in this class.
     */
    public void PutArrayInList(List list, short[] src) {
        if( list == null) return;
        if( src == null) return;
        if( src.length == 0) return;
        for( int i=0;i<src.length;i++)
            list.add((short)(src[i]));
    }

    /**
     * Int overload with the same null and empty rules. It has no caller in this class.
     */
    public void PutArrayInList(List list, int[] src) {
        if( list == null) return;
        if( src == null) return;
        if( src.length == 0) return;
        for( int i=0;i<src.length;i++)
            list.add((int)(src[i]));
    }

    /**
     * Stores under the preferences file named by TAG, using TAG as the key too, opened with mode
     * 0, the private mode. The no-argument load, delete and check methods use the same pair.
     */
    public boolean SaveSharedPreference() {
        SharedPreferences _sp = Applet.mainApp.getSharedPreferences(TAG, 0);
        return SaveSharedPreference( _sp, TAG);
    }

    public boolean SaveSharedPreference(SharedPreferences sp, String key) {
        boolean ret = false;
        if( sp == null) return ret;
        // Returns false and stores nothing while the map has fewer than two sections, for example
        // right after zero() or a failed load. An empty snapshot therefore never replaces a stored
        // save.
        if( savedata == null || savedata.size() < 2) return ret;
        SharedPreferences.Editor e = sp.edit();
        // The value stored is the full toString output, which needs Applet.savedGame to be set.
        e.putString(key,this.toString());
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // The toast at index 7 of STR_SRC_SAVE_GAME is shown without waiting for that write.
        e.apply();
        Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_SAVE_GAME[7]);
        ret = true;
        return ret;
    }

    /**
     * Returns the raw stored string, or an empty one when nothing is stored. Pass it to
     * loadFromJson or a constructor to get the map.
     */
    public String LoadSharedPreference() {
        SharedPreferences _sp = Applet.mainApp.getSharedPreferences(TAG, 0);
        return LoadSharedPreference( _sp, TAG);
    }

    /**
     * A null preferences object gives an empty string, which loadFromJson treats as no save.
     */
    public String LoadSharedPreference(SharedPreferences sp, String key) {
        String loadstr = "";
        if( sp == null) return loadstr;
        loadstr = sp.getString(key, "");
        return loadstr;
    }

    public boolean DeleteSharedPreference() {
        SharedPreferences _sp = Applet.mainApp.getSharedPreferences(TAG, 0);
        return DeleteSharedPreference( _sp, TAG);
    }

    /**
     * Removes only the given key. Returns true whenever preferences were supplied, without
     * checking the commit result.
     */
    public boolean DeleteSharedPreference( SharedPreferences sp, String key) {
        boolean ret = false;
        if( sp == null) return ret;
        SharedPreferences.Editor e = sp.edit();
        e.remove(key);
        // commit() writes synchronously, so the save is gone from disk when this returns, unlike
        // the apply() used when saving.
        e.commit();
        ret = true;
        return ret;
    }

    /**
     * Checks only that something is stored under TAG. The content is not parsed or
     * version-checked.
     */
    public boolean IsSharedPreference() {
        SharedPreferences _sp = Applet.mainApp.getSharedPreferences(TAG, 0);
        return IsSharedPreference( _sp, TAG);
    }

    public boolean IsSharedPreference( SharedPreferences sp, String key) {
        boolean ret = false;
        if( sp == null) return ret;
        String data = sp.getString(key, "");
        // Fewer than two characters counts as nothing stored. Any longer string counts as a save
        // even if it is not valid JSON.
        if( data == null || data.length() < 2) return ret;
        ret = true;
        return ret;
    }

    /**
     * Parses only the outer object to read "time", leaving the nested data string untouched.
     * Returns an empty string when nothing usable is stored or the key is missing or unreadable.
     */
    public String GetSavedTimeByShared() {
        String _time = "";
        String filedata = LoadSharedPreference();
        if( filedata == null || filedata.length() < 2) return _time;
        try {
            // getString throws JSONException for a missing key, so a stored string without "time"
            // also ends in the empty result.
            JSONObject j = new JSONObject(filedata);
            _time = j.getString("time");
        } catch( JSONException | NumberFormatException ex) {
            // 解析失败时返回空字符串
        }

        return _time;
    }

    /**
     * Same approach as GetSavedTimeByShared, reading the "scription" value that toString took from
     * Applet.savedGame. Returns an empty string on any parse or lookup failure.
     */
    public String GetSavedScriptionByShared() {
        String _scription = "";
        String filedata = LoadSharedPreference();
        if( filedata == null || filedata.length() < 2) return _scription;
        try {
            JSONObject j = new JSONObject(filedata);
            _scription = j.getString("scription");
        } catch( JSONException | NumberFormatException ex) {
            // 解析失败时返回空字符串
        }
        return _scription;
    }
}

/*
 * Saves and restores an in-progress game session through one private SharedPreferences file opened
 * by Init. Save reads global state from Applet, the theme manager and GameMain.gameGostop and
 * writes one key per value, picking which theme-specific keys to write from the current theme
 * index and play mode. Load asks CheckLoadPlaying whether the stored flag, theme and mode are
 * plausible. It then reads the same keys back, range-checks each index against the game's data
 * tables, and pushes the values into the theme, enemy and menu objects. Init must run before any
 * getter or saver, because each of them dereferences savedGameData.
 */
package com.ellator.game.casualgostpack;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class prefs {
	
	/**
	 * Session-wide keys; each key string equals its constant's name, so renaming a string makes
	 * values saved under the old string unreachable.
	 */
	final static String GAME_PLAYING = "GAME_PLAYING";
	final static String GAME_PLAYMODE = "GAME_PLAYMODE";
	final static String GAME_PLAYER_ORDER = "GAME_PLAYER_ORDER";
	final static String GAME_WINNER = "GAME_WINNER";
	
	/**
	 * Theme keys. Save writes the DET, JC, INF and SP keys only for the theme and mode they belong
	 * to, so a key from an earlier session can still hold a value the current session never wrote.
	 */
	final static String THEMA_CUR = "THEMA_CUR";
	final static String THEMA_CHARACTER = "THEMA_CHARACTER";
	final static String THEMA_LASTMENU_Y = "THEMA_LASTMENU_Y";
	final static String THEMA_CUR_STAGE = "THEMA_CUR_STAGE";
	final static String DET_DATE_WOMAN = "DET_DATE_WOMAN";
	final static String DET_REQUEST_SELECT = "DET_REQUEST_SELECT";
	final static String JC_DAY_SELECT = "JC_DAY_SELECT";
	final static String JC_NEW_UNIQ = "JC_NEW_UNIQ";
	final static String JC_NEW_DOOR = "JC_NEW_DOOR";
	final static String INF_DAY_SELECT = "INF_DAY_SELECT";
	final static String SP_CUR_STAGE = "SP_CUR_STAGE";
	final static String SP_BOSS_INDEX = "SP_BOSS_INDEX";
	final static String SP_DAY_SELECT = "SP_DAY_SELECT";
	final static String SP_MISSION_SELECT = "SP_MISSION_SELECT";
	final static String SP_ATHLETE_ROUND = "SP_ATHLETE_ROUND";
	
	/**
	 * Null until Init runs; Save and CheckLoadPlaying return early while it is null.
	 */
	public static SharedPreferences savedGameData = null;
	/**
	 * Preference file name; sessions saved under a different name are not found by Load.
	 */
	static String GamePrefsName = "pillugost";
	
	/**
	 * Opens the file in MODE_PRIVATE, so only this app reads it.
	 */
	public static void Init(Context ctx){
		savedGameData = ctx.getSharedPreferences(GamePrefsName, Context.MODE_PRIVATE);
	}
	/**
	 * Null or empty keys or values are silently dropped, so writing "" never clears a key: an
	 * empty list passed to putIntList leaves the old value in place. apply() writes in the
	 * background.
	 */
	private static void putString(String key, String val) {
		if(key == null || key.length() == 0 || val == null || val.length() == 0) return;
		savedGameData.edit().putString(key, val).apply();
	}
	/**
	 * Encodes the list as comma-terminated text, e.g. [3, 7] becomes "3,7,"; getIntList reverses
	 * it.
	 */
	private static void putIntList(String key, List<Integer> il) {
		StringBuilder sb = new StringBuilder();
		for (int i : il) {
			sb.append(i);
			sb.append(",");
		}
		prefs.putString(key, sb.toString());
	}
	/**
	 * Same encoding as putIntList, with long values.
	 */
	private static void putLongList(String key, List<Long> il) {
		StringBuilder sb = new StringBuilder();
		for (long i : il) {
			sb.append(i);
			sb.append(",");
		}
		prefs.putString(key, sb.toString());
	}
	/**
	 * A missing key yields "" and so an empty list. StringTokenizer skips empty tokens, so the
	 * trailing comma adds no element. A token that is not a number makes parseInt throw
	 * NumberFormatException.
	 */
	private static ArrayList<Integer> getIntList(String key) {
		String v = savedGameData.getString(key, "");

		StringTokenizer st = new StringTokenizer(v, ",");
		ArrayList<Integer> outList = new ArrayList<Integer>();
		while (st.hasMoreTokens()) {
			outList.add(Integer.parseInt(st.nextToken()));
		}
		return outList;
	}
	private static ArrayList<Long> getLongList(String key) {
		String v = savedGameData.getString(key, "");

		StringTokenizer st = new StringTokenizer(v, ",");
		ArrayList<Long> outList = new ArrayList<Long>();
		while (st.hasMoreTokens()) {
			outList.add(Long.parseLong(st.nextToken()));
		}
		return outList;
	}
	/**
	 * Elements are split on commas, so a stored string that contains a comma comes back as several
	 * elements.
	 */
	private static ArrayList<String> getStringList(String key) {
		String v = savedGameData.getString(key, "");

		StringTokenizer st = new StringTokenizer(v, ",");
		ArrayList<String> outList = new ArrayList<String>();
		while (st.hasMoreTokens()) {
			outList.add(st.nextToken());
		}
		return outList;
	}
	
	/**
	 * Each getter returns false or 0 when its key is absent, so a fresh install reads as not
	 * playing, theme 0, mode 0.
	 */
	public static boolean getGAME_PLAYING(){
		return savedGameData.getBoolean(GAME_PLAYING, false);
	}
	public static int getGAME_PLAYMODE(){
		return savedGameData.getInt(GAME_PLAYMODE, 0);
	}
	public static int getGAME_PLAYER_ORDER(){
		return savedGameData.getInt(GAME_PLAYER_ORDER, 0);
	}
	public static int getGAME_WINNER(){
		return savedGameData.getInt(GAME_WINNER, 0);
	}
	public static int getTHEMA_CUR() {
		return savedGameData.getInt(THEMA_CUR, 0);
	}
	public static int getTHEMA_CHARACTER() {
		return savedGameData.getInt(THEMA_CHARACTER, 0);
	}
	public static int getTHEMA_LASTMENU_Y() {
		return savedGameData.getInt(THEMA_LASTMENU_Y, 0);
	}
	public static int getTHEMA_CUR_STAGE() {
		return savedGameData.getInt(THEMA_CUR_STAGE, 0);
	}
	public static int getDET_DATE_WOMAN(){
		return savedGameData.getInt(DET_DATE_WOMAN, 0);
	}
	public static int getDET_REQUEST_SELECT(){
		return savedGameData.getInt(DET_REQUEST_SELECT, 0);
	}
	
	public static int getJC_DAY_SELECT(){
		return savedGameData.getInt(JC_DAY_SELECT, 0);
	}
	public static int getJC_NEW_UNIQ(){
		return savedGameData.getInt(JC_NEW_UNIQ, 0);
	}
	
	public static int getJC_NEW_DOOR(){
		return savedGameData.getInt(JC_NEW_DOOR, 0);
	}
	
	public static int getINF_DAY_SELECT(){
		return savedGameData.getInt(INF_DAY_SELECT, 0);
	}
	public static int getSP_CUR_STAGE(){
		return savedGameData.getInt(SP_CUR_STAGE, 0);
	}
	public static int getSP_BOSS_INDEX(){
		return savedGameData.getInt(SP_BOSS_INDEX, 0);
	}
	public static int getSP_DAY_SELECT(){
		return savedGameData.getInt(SP_DAY_SELECT, 0);
	}
	public static int getSP_MISSION_SELECT(){
		return savedGameData.getInt(SP_MISSION_SELECT, 0);
	}
	public static int getSP_ATHLETE_ROUND(){
		return savedGameData.getInt(SP_ATHLETE_ROUND, 0);
	}
	
	/**
	 * Each saver opens and applies its own edit, so Save issues many separate background writes
	 * rather than one batched commit.
	 */
	public static void saveGAME_PLAYING(boolean value){
		savedGameData.edit().putBoolean(GAME_PLAYING, value).apply();
	}
	public static void saveGAME_PLAYMODE(int value){
		savedGameData.edit().putInt(GAME_PLAYMODE, value).apply();
	}
	public static void saveGAME_PLAYER_ORDER(int value){
		savedGameData.edit().putInt(GAME_PLAYER_ORDER, value).apply();
	}
	public static void saveGAME_WINNER(int value){
		savedGameData.edit().putInt(GAME_WINNER, value).apply();
	}
	public static void saveTHEMA_CUR(int value) {
		savedGameData.edit().putInt(THEMA_CUR, value).apply();
	}
	public static void saveTHEMA_CHARACTER(int value) {
		savedGameData.edit().putInt(THEMA_CHARACTER, value).apply();
	}
	public static void saveTHEMA_LASTMENU_Y(int value) {
		savedGameData.edit().putInt(THEMA_LASTMENU_Y, value).apply();
	}
	public static void saveTHEMA_CUR_STAGE(int value) {
		savedGameData.edit().putInt(THEMA_CUR_STAGE, value).apply();
	}
	public static void saveDET_DATE_WOMAN(int value) {
		savedGameData.edit().putInt(DET_DATE_WOMAN, value).apply();
	}
	public static void saveDET_REQUEST_SELECT(int value) {
		savedGameData.edit().putInt(DET_REQUEST_SELECT, value).apply();
	}
	
	public static void saveJC_DAY_SELECT(int value) {
		savedGameData.edit().putInt(JC_DAY_SELECT, value).apply();
	}
	public static void saveJC_NEW_UNIQ(int value) {
		savedGameData.edit().putInt(JC_NEW_UNIQ, value).apply();
	}
	public static void saveJC_NEW_DOOR(int value) {
		savedGameData.edit().putInt(JC_NEW_DOOR, value).apply();
	}
	public static void saveINF_DAY_SELECT(int value) {
		savedGameData.edit().putInt(INF_DAY_SELECT, value).apply();
	}
	public static void saveSP_CUR_STAGE(int value) {
		savedGameData.edit().putInt(SP_CUR_STAGE, value).apply();
	}
	public static void saveSP_BOSS_INDEX(int value) {
		savedGameData.edit().putInt(SP_BOSS_INDEX, value).apply();
	}
	public static void saveSP_DAY_SELECT(int value) {
		savedGameData.edit().putInt(SP_DAY_SELECT, value).apply();
	}
	public static void saveSP_MISSION_SELECT(int value) {
		savedGameData.edit().putInt(SP_MISSION_SELECT, value).apply();
	}
	public static void saveSP_ATHLETE_ROUND(int value) {
		savedGameData.edit().putInt(SP_ATHLETE_ROUND, value).apply();
	}

	/**
	 * Snapshots the live session into preferences. Load reads back the keys written here, so any
	 * change to the key set or its conditions must be mirrored there.
	 */
	public static void Save() {
		if(savedGameData == null){
			return;
		}
		// The playing flag and play mode are written whether or not a theme manager exists;
		// CheckLoadPlaying gates everything on them.
		saveGAME_PLAYING(Applet.bGostopPlayStarted);
		saveGAME_PLAYMODE(Applet.playMode);
		
		// Theme keys are written only when a theme manager exists; otherwise the values from the
		// previous Save remain.
		if(Applet.themaManager!=null){
			int curThemaIndex = Applet.themaManager.GetCurThema();
			int curThemaStage = Applet.themaManager.GetCurStage();
			
			saveTHEMA_CUR(curThemaIndex);
			saveTHEMA_CHARACTER(Applet.themaManager.GetCharacterThema());
			saveTHEMA_LASTMENU_Y(Applet.themaManager.themaLastMenuY);
			saveTHEMA_CUR_STAGE(curThemaStage);
			
			// THEMA_STAR has no case here; Load rebuilds a star session from THEMA_CUR_STAGE and
			// the mode alone.
			switch(curThemaIndex){
			case ThemaManager.THEMA_DET:{
				// In DET, mode 1 stores the woman index and mode 2 the request selection. Other
				// modes rely on THEMA_CUR_STAGE only.
				if( Applet.playMode == 1 ){
					saveDET_DATE_WOMAN(def_det.curWomanIndex);
				}else if( Applet.playMode == 2 ){
					saveDET_REQUEST_SELECT(Applet.inviteData_det.curSelect);
				}
			}break;
			case ThemaManager.THEMA_JC:{
				if( Applet.playMode == 1 ){
					saveJC_DAY_SELECT(Applet.inviteData_jc.curSelect);
				}else if( Applet.playMode == 2 ){
					// Mode 2 needs both the unique id and the door index; Load turns the id back
					// into a list index.
					saveJC_NEW_UNIQ(Applet.themaManager.themaJc.GetCurUniqNew());
					saveJC_NEW_DOOR(Applet.themaManager.themaJc.GetCurDoorNew());
				}
			}break;
			case ThemaManager.THEMA_INF:{
				if( Applet.playMode == 1 ){
					saveINF_DAY_SELECT(Applet.inviteData_inf.curSelect);
				}
			}break;
			// SP stores different keys per mode: 1 the day, 2 the stage, 3 the mission and round,
			// and any other mode the hero index plus themaSp's stage. Modes 2 and others both
			// write SP_CUR_STAGE, but from different objects.
			case ThemaManager.THEMA_SP:{
				if( Applet.playMode == 1 ){
					saveSP_DAY_SELECT(Applet.inviteData_sp.curSelect);
				}else if(Applet.playMode == 2){
					saveSP_CUR_STAGE(Applet.themaManager.GetCurStage());
				}else if(Applet.playMode == 3){
					saveSP_MISSION_SELECT(Applet.athleteData_sp.curSelMission);
					saveSP_ATHLETE_ROUND(Applet.athleteData_sp.GetRound());
				}else{
					saveSP_BOSS_INDEX(def_sp.curHeroIndex);
					saveSP_CUR_STAGE(Applet.themaManager.themaSp.GetCurStage());
				}
			}break;
			}
		}
		// Turn order and winner are saved only while a gostop game object exists.
		if(GameMain.gameGostop != null){
			saveGAME_PLAYER_ORDER(GameMain.gameGostop.m_CurPlayer);
			saveGAME_WINNER(GameMain.gameGostop.m_Winner);
		}
	}
	/**
	 * Restores a session saved by Save and returns true only when it is fully rebuilt. A false
	 * return after playMode or other fields were assigned leaves those assignments in place.
	 */
	public static boolean Load() {
		// A rejected save has its playing flag cleared, so later launches do not try it again.
		if (CheckLoadPlaying() == false) {
			Applet.bGostopPlayStarted = false;
			
			saveGAME_PLAYING(false);
			
			return false;
		} else {
			Applet.bGostopPlayStarted = getGAME_PLAYING();
		}

		if (Applet.bGostopPlayStarted == false) {
			return false;
		}
		
		// Mode is read before the theme switch because every case branches on it.
		Applet.playMode = getGAME_PLAYMODE();
		
		if(Applet.themaManager !=null){
			
			// The four common theme values are read up front and applied after the switch, once
			// the theme-specific setup has succeeded.
			int curThemaIndex = getTHEMA_CUR();
			int lastmenuy = getTHEMA_LASTMENU_Y();
			int curThemaStage = getTHEMA_CUR_STAGE();
			int charselect = getTHEMA_CHARACTER();
			int bossCharacterIndex;
			switch(curThemaIndex){
			case ThemaManager.THEMA_STAR:{
				// The star stage is accepted from 0 to GetData(0) inclusive.
				int maxStage = Applet.themaManager.themaStar.GetData(0);
				if(curThemaStage < 0 || curThemaStage > maxStage) return false;


				if(Applet.playMode == 2){
					Applet.mmode_star.SetStage(curThemaStage);
					// The boss character id is the stage plus 2, e.g. stage 3 gives id 5.
					def_star.SetMissionEnemy(curThemaStage+2);
					
					// The clear count for the stage positions the mission cursor.
					byte mi = Applet.mmode_star.GetClearCnt(curThemaStage);
					Applet.mmode_star.SetMissionPos(mi);
				}else if(Applet.playMode == 1){
					int bossCharacterId = curThemaStage + 2;
					// Mode 1 passes 1 as Prepare's second argument; other non-mission modes pass
					// 0.
					def_star.Prepare(bossCharacterId, 1, curThemaStage, 0);
					def_star.SetEnemy(bossCharacterId);
				}else{
					int bossCharacterId = curThemaStage + 2;
					def_star.Prepare(bossCharacterId, 0, curThemaStage, 0);
					def_star.SetEnemy(bossCharacterId);
				}
					
			}break;
			case ThemaManager.THEMA_DET:{
				if( Applet.playMode == 1 ){

					int woman = getDET_DATE_WOMAN();
					// Each group of five stages shares a background: stage 12 gives mapType 12 / 5
					// = 2. The enemy table holds a block of 40 per woman, so woman 1 at stage 12
					// gives idx 40 + 12 = 52.
					int stage = curThemaStage % 5;
					int mapType = curThemaStage / 5;
					int idx = woman*40 + curThemaStage;
					
					// Every table index built above is checked before use. Any miss rejects the
					// whole load.
					if(mapType >= def_det.STAGEBACK_DATEMODE.length) return false;
					
					if(woman < 0 || woman >= def_det.dateCharData.npcData.length) return false;
					if(curThemaStage >= def_det.dateCharData.npcData[woman].length) return false;
					if(idx < 0 || idx >= def_det.dateVsCharacter.length) return false;
					
					Applet.gamePlaceBack = def_det.STAGEBACK_DATEMODE[mapType];
					
					// When the stored NPC money is outside the allowed range, Prepare rebuilds
					// that NPC's data before it becomes the enemy.
					if(def_det.GetMoneyAvailRange(def_det.dateCharData.npcData[woman][curThemaStage].GetMoney()) == false){
						def_det.dateCharData.Prepare(woman, curThemaStage);
					}
					
					Applet.themaManager.themaDet.SetCurStage(curThemaStage);
					def_det.SetEnemy(def_det.dateVsCharacter[idx], def_det.dateCharData.npcData[woman][curThemaStage], curThemaStage);
					def_det.SetWoman( woman );
					
					// Date mode restores menu tab 2; request mode below uses tab 3.
					Applet.mainmenuManager_det.curTab = 2;
				}else if( Applet.playMode == 2 ){
					int requestIndex = getDET_REQUEST_SELECT();
					if(requestIndex < 0 || requestIndex >= Applet.inviteData_det.inviteData.length) return false;
					
					Applet.inviteData_det.curSelect = requestIndex;
					Applet.inviteData_det.curInviteData = Applet.inviteData_det.inviteData[Applet.inviteData_det.curSelect];
				
					short enemyIdx = Applet.inviteData_det.curInviteData.GetEnemyIndex();
					if(enemyIdx < 0 || enemyIdx >= def_det.storyVsCharacter.length) return false;
					
					// Request mode saves no background, so one is chosen through ClbUtil.Rand(9).
					Applet.gamePlaceBack = ClbUtil.Rand(9);
					
					def_det.SetMissionEnemy(def_det.storyVsCharacter[enemyIdx], Applet.inviteData_det.curSelect);
					Applet.mainmenuManager_det.curTab = 3;
				}else{
					// Story mode indexes both mainCharData and storyVsCharacter by stage, so both
					// bounds are checked.
					if(curThemaStage < 0 || curThemaStage >= def_det.mainCharData.npcData.length) return false;
					if(curThemaStage >= def_det.storyVsCharacter.length) return false;
					
					if(def_det.GetMoneyAvailRange(def_det.mainCharData.npcData[curThemaStage].GetMoney()) == false){
						def_det.mainCharData.Prepare(curThemaStage);
					}
					
					// Stages past the story background table fall back to a random background.
					if(curThemaStage < def_det.STAGEBACK_STORYMODE.length ) 
						Applet.gamePlaceBack = def_det.STAGEBACK_STORYMODE[curThemaStage];
					else {
						Applet.gamePlaceBack = ClbUtil.Rand(9);
					}
					
					def_det.SetEnemy(def_det.storyVsCharacter[curThemaStage], def_det.mainCharData.npcData[curThemaStage], curThemaStage);
				}

			}break;
			case ThemaManager.THEMA_JC:{
				if( Applet.playMode == 1 ){
					int dayselect = getJC_DAY_SELECT();
					if(dayselect < 0 || dayselect >= Applet.inviteData_jc.inviteData.length) return false;
					
					Applet.inviteData_jc.curInviteData = Applet.inviteData_jc.inviteData[dayselect];
					Applet.inviteData_jc.curSelect = dayselect;
					
					
					// The invite's character index goes through dayjcCharacterType to a resource
					// id, which is then turned into a character index for SetMissionEnemy.
					short charIdx = Applet.inviteData_jc.curInviteData.GetCharIndex();
					if(charIdx < 0 || charIdx >= def.dayjcCharacterType.length) return false;
					
					
					def.SetMissionEnemy(def.CharacterIndexByResourceId(def.dayjcCharacterType[charIdx]), dayselect);
					Applet.mainmenuManager_jc.curMode = 0;
					// Day mode and main mode set the same menu values. News mode sets curMode 1
					// and position 0.
					Applet.mainmenuManager_jc.modeMovePos = Graph.lcd_w;
					Applet.mainmenuManager_jc.modeMoveDir = -1;
				}else if( Applet.playMode == 2 ){
					int uniqnewidx = getJC_NEW_UNIQ();
					int newidx = getJC_NEW_DOOR();
					
					// The saved unique id is turned back into a list position; an unknown id must
					// give an index outside the list to be rejected here.
					int idx = def.newData.GetIndexByUniqId(uniqnewidx);
					
					if(idx < 0 || idx >= def.newData.newList.size()) return false;
					if(newidx < 0 || newidx >= def.newData.newList.get(idx).incidents.size()) return false;
					
					Applet.themaManager.themaJc.SetCurUniqNew(uniqnewidx);
					Applet.themaManager.themaJc.SetCurDoorNew((byte)newidx);
					
					def.SetEnemy(def.newData.newList.get(idx).incidents.get(newidx).GetCharType(), def.newData.newList.get(idx).incidents.get(newidx).info, def.newData.newList.get(idx).GetUniqueNum());
					def.newData.Prepare(idx, newidx);
					
					Applet.mainmenuManager_jc.curMode = 1;
					Applet.mainmenuManager_jc.modeMovePos = 0;
					Applet.mainmenuManager_jc.modeMoveDir = -1;
				}else{
					// Main mode takes its stage from themaJc rather than from preferences, so only
					// the table bounds are checked.
					int mainStage = Applet.themaManager.themaJc.GetCurStageMain();
					if(mainStage < 0 || mainStage >= def.mainjcCharacterType.length) return false;
					if(mainStage >= def.mainData.npcData.length) return false;
					
					def.SetEnemy(def.CharacterIndexByResourceId(def.mainjcCharacterType[mainStage]), def.mainData.npcData[mainStage], mainStage);
					def.mainData.Prepare(mainStage);
					
					Applet.mainmenuManager_jc.curMode = 0;
					Applet.mainmenuManager_jc.modeMovePos = Graph.lcd_w;
					Applet.mainmenuManager_jc.modeMoveDir = -1;
				}
			}break;
			case ThemaManager.THEMA_INF:{
				if( Applet.playMode == 1 ){
					int dayselect = getINF_DAY_SELECT();
					if(dayselect < 0 || dayselect >= Applet.inviteData_inf.inviteData.length) return false;
					
					Applet.inviteData_inf.curInviteData = Applet.inviteData_inf.inviteData[dayselect];
					Applet.inviteData_inf.curSelect = dayselect;
					
					def_inf.SetMissionEnemy(51, Applet.inviteData_inf.curInviteData.GetCharIndex());

				}else{
					// Modes other than 1 take the stage from themaInf and accept only 0 to 49.
					int stage = Applet.themaManager.themaInf.GetLastStage();
					if(stage < 0 || stage >= 50) return false;
					
					def_inf.SetEnemy(stage);
					def_inf.Prepare(stage, 0, stage, 0);
				}
			}break;
			case ThemaManager.THEMA_SP:{
				if( Applet.playMode == 1 ){
					int dayselect = getSP_DAY_SELECT();
					if(dayselect < 0 || dayselect >= Applet.inviteData_sp.inviteData.length) return false;
					
					Applet.inviteData_sp.curInviteData = Applet.inviteData_sp.inviteData[dayselect];
					Applet.inviteData_sp.curSelect = dayselect;
					def_sp.SetMissionEnemy(Applet.inviteData_sp.curInviteData.GetCharIndex());
				}else if( Applet.playMode == 2 ){
					// The stage comes from preferences, but the stage mode comes from themaSp's
					// current state.
					int curstage = getSP_CUR_STAGE();
					int stageMode = Applet.themaManager.themaSp.GetCurMode();
					
					if(stageMode < 0 || stageMode >= def_sp.VsCharacter.length) return false;
					if(curstage < 0 || curstage >= def_sp.VsCharacter[stageMode].length) return false;
					
					Applet.themaManager.SetCurStage(curstage);
					
					byte enemyindex = def_sp.VsCharacter[stageMode][curstage];
					int charIndex = 0;
					// In stage modes 1 and 2 the table byte is a character id that is mapped to a
					// boss kind plus 1. Other modes use the byte directly.
					if(stageMode == 1 || stageMode == 2){
						charIndex = def_sp.GetSportsBossKindByCharId(enemyindex)+1;
					}else{
						charIndex = enemyindex;
					}
					def_sp.SetMissionEnemy(charIndex);
					
					Applet.mmode_sp.SetMode(stageMode);
					
					Applet.mmode_sp.SetStagePos(curstage);
					
					int stageCurMission = Applet.themaManager.themaSp.GetModeMissionCnt(stageMode, curstage);
					
					int curmission;
					
					// The mission count is clamped to 0..2 for selection: -1 gives 0, 1 stays 1, 5
					// gives 2. SetMissionPos below receives the unclamped count.
					if(stageCurMission < 0){
						curmission = 0;
					}else{
						if(stageCurMission >= 3){
							curmission = 2;
						}else{
							curmission = stageCurMission;
						}
					}
					
					Applet.mmode_sp.SetSelectMission(curmission);
					Applet.mmode_sp.SetMissionPos(Applet.themaManager.themaSp.GetModeMissionCnt(stageMode, curstage));
					
				}else if( Applet.playMode == 3 ){
					// Training mode takes the boss from themaSp and the mission and round from
					// preferences.
					int curTrainBoss = Applet.themaManager.themaSp.GetCurTrainBoss();
					int curmission = getSP_MISSION_SELECT();
					int round = getSP_ATHLETE_ROUND();
					
					if(curTrainBoss < 0 || curTrainBoss >= Applet.athleteData_sp.athleteData.length) return false;
					if(curTrainBoss >= def_sp.boss_order.length) return false;
					if(curmission < 0 || curmission >= Applet.athleteData_sp.athleteData[curTrainBoss].length) return false;
					
					Applet.athleteData_sp.curAthleteData = Applet.athleteData_sp.athleteData[curTrainBoss][curmission];
					Applet.athleteData_sp.curSelAthlete = curTrainBoss;
					Applet.athleteData_sp.curSelMission = curmission;
					Applet.athleteData_sp.SetRound(round);
					
					// The boss's position in boss_order, plus 1, selects the resource id that
					// becomes the mission enemy.
					def_sp.SetMissionEnemy(def_sp.CharacterIndexByResourceId(def_sp.chara_res_id[(def_sp.boss_order[curTrainBoss]+1)]));
				}else{
					// Remaining modes restore the saved hero, then prepare the enemy for the saved
					// stage of the current stage mode.
					bossCharacterIndex = getSP_BOSS_INDEX();
					
					int curstage = getSP_CUR_STAGE();
					int stageMode = Applet.themaManager.themaSp.GetCurMode();
					
					if(stageMode < 0 || stageMode >= def_sp.VsCharacter.length) return false;
					if(curstage < 0 || curstage >= def_sp.VsCharacter[stageMode].length) return false;
					
					Applet.themaManager.themaSp.SetCurStage(curstage);
					
					byte enemyindex = def_sp.VsCharacter[stageMode][curstage];
					
					
					// The hero is set before Prepare and SetEnemy.
					def_sp.SetHero(bossCharacterIndex);
					
					def_sp.Prepare(enemyindex, 0, curstage, stageMode);
					def_sp.SetEnemy(enemyindex);
					
				}
			}break;
			}
			// These run only after the switch succeeded. themas is indexed by the theme index,
			// which CheckLoadPlaying validated through CheckValidThemaByIndex.
			Applet.themaManager.themaLastMenuY = lastmenuy;
			
			Applet.themaManager.SetCurThema(curThemaIndex);
			
			Applet.themaManager.SetCharacterThema(charselect);
			
			Applet.themaManager.themas[curThemaIndex].SetCurStage(curThemaStage);
		}
		// Turn order and winner are restored only when a gostop game object already exists.
		if(GameMain.gameGostop != null){
			GameMain.gameGostop.m_CurPlayer = getGAME_PLAYER_ORDER();
			GameMain.gameGostop.m_Winner = getGAME_WINNER();
		}
		return true;
	}
	/**
	 * Reads only the flag, theme and mode, with no side effects. Deeper index checks happen in
	 * Load.
	 */
	public static boolean CheckLoadPlaying(){
		if(savedGameData == null){
			return false;
		}
		boolean playing = getGAME_PLAYING();
		if(playing == false) return false;
	
		// Without a theme manager, only the playing flag is checked.
		if(Applet.themaManager != null){
			int curthema = getTHEMA_CUR();
			
			if(Applet.themaManager.CheckValidThemaByIndex(curthema) == false) return false;
			
			int playmode = getGAME_PLAYMODE();
			// A theme with no case below accepts any non-negative mode.
			if(playmode < 0) return false;
			
			
			// highest valid play mode per thema
			switch(curthema){
			case ThemaManager.THEMA_STAR:{
				if(playmode > 2) return false;
			}break;
			case ThemaManager.THEMA_DET:{
				if(playmode > 2) return false;
			}break;
			case ThemaManager.THEMA_JC:{
				if(playmode > 2) return false;
			}break;
			case ThemaManager.THEMA_INF:{
				// INF accepts only modes 0 and 1, matching the two branches in Load. SP allows up
				// to 3 for training mode.
				if(playmode > 1) return false;
			}break;
			case ThemaManager.THEMA_SP:{
				if(playmode > 3) return false;
			}break;
			}
		}
		return true;
	}
	

}

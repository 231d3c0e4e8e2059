package com.ellator.game.casualgostpack;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.casualgostpack.canvas.data.View_Donate;
import com.ellator.game.casualgostpack.canvas.data.View_EnterBonus;
import com.ellator.game.casualgostpack.canvas.data.View_EventRegist;
import com.ellator.game.casualgostpack.canvas.data.View_MessageBox;
import com.ellator.game.casualgostpack.canvas.data.View_MissionMode_Star;
import com.ellator.game.casualgostpack.cdata.FreeCharging;
import com.ellator.game.casualgostpack.data.AthleteData_Sp;
import com.ellator.game.casualgostpack.data.GameWorks_Det;
import com.ellator.game.casualgostpack.data.GameWorks_Inf;
import com.ellator.game.casualgostpack.data.GameWorks_Jc;
import com.ellator.game.casualgostpack.data.GameWorks_Sp;
import com.ellator.game.casualgostpack.data.GameWorks_Star;
import com.ellator.game.casualgostpack.data.InviteBox_Det;
import com.ellator.game.casualgostpack.data.InviteBox_Inf;
import com.ellator.game.casualgostpack.data.InviteBox_Jc;
import com.ellator.game.casualgostpack.data.InviteBox_Sp;
import com.ellator.game.casualgostpack.data.PurchaseData;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.UserData;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.SkillBox;
import com.ellator.game.casualgostpack.game.gostop.DayQuest;
import com.ellator.game.casualgostpack.game.gostop.StepQuest;
import com.ellator.game.casualgostpack.lib.ClbCanvas;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbSound;
import com.ellator.game.casualgostpack.util.NetworkManager;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable{

	public static int bgmVolume;
	public static EffectList[] effectList;
	public static int effectListCount;
	public static mainActivity mainApp;
	public static int playMode;
	public static int refreshIndex;
	public static int refreshTime;
	public static int soundVolume;
	public static int tick;
	public static int voiceVolume;
	public static NetworkManager netManager = new NetworkManager();
	public static SkillBox skillBox = new SkillBox();
	public static View_MessageBox messageBox = new View_MessageBox();
	public static View_Donate donate = new View_Donate();
	public static View_EnterBonus enterBonus = new View_EnterBonus();
	public static ThemaManager themaManager = new ThemaManager();
	public static GameWorks_Jc works_jc = new GameWorks_Jc();
	public static FreeCharging freeCharge = new FreeCharging();
	public static UserData userData = new UserData();
	public static PurchaseData purchaseData = new PurchaseData();
	public static InviteBox_Jc inviteData_jc = new InviteBox_Jc();
	public static View_EventRegist eventRegist = new View_EventRegist();
	public static DayQuest dayQuest = new DayQuest();
	public static StepQuest stepQuest = new StepQuest();
	public static GameWorks_Det works_det = new GameWorks_Det();
	public static InviteBox_Det inviteData_det = new InviteBox_Det();
	public static View_MissionMode_Star mmode_star = new View_MissionMode_Star();
	public static GameWorks_Star works_star = new GameWorks_Star();
	public static GameWorks_Inf works_inf = new GameWorks_Inf();
	public static InviteBox_Inf inviteData_inf = new InviteBox_Inf();
	public static GameWorks_Sp works_sp = new GameWorks_Sp();
	public static AthleteData_Sp athleteData_sp = new AthleteData_Sp();
	public static InviteBox_Sp inviteData_sp = new InviteBox_Sp();
	public static byte[] gameData = new byte[30];
	public static byte[] cData = new byte[50];
	
	/**
	 * Writes one save store chosen by file_id. Most cases call close even when open fails, and a
	 * failed open is not reported, because the method returns true except where it hands off to
	 * another case. Unknown ids do nothing.
	 */
	public static boolean SaveFile(int file_id, int save_index, int charindex){
		switch(file_id){
		case 0:
			// Volumes and refresh rate are applied before they are saved, and the frame timer is
			// restarted with the new rate after the store is closed.
			refreshTime = cons.refreshRate;
			ClbSound.setVolume(soundVolume);
			ClbSound.setVolumeBgm(bgmVolume);
			ClbSound.setVolumeVoice(voiceVolume);
			
			if(ClbRms.open(cons.saveFileName[0], true, 10)){
				ClbRms.writeByte(soundVolume);
				ClbRms.writeByte(bgmVolume);
				ClbRms.writeByte(ClbSound.getVibration());
				ClbRms.writeByte(refreshIndex);
			}
			ClbRms.close();
			ChangeTimerCallTime(0, refreshTime);
			break;
		case 1:
			if(ClbRms.open(cons.saveFileName[1], true, 30)){
				// The lengths 30 and 50 match the sizes of gameData and cData.
				ClbRms.writeByteArray(gameData, 0, 30);
			}
			ClbRms.close();
			break;
		case 2:
			if(ClbRms.open(cons.saveFileName[2], true, 50)){
				ClbRms.writeByteArray(cData, 0, 50);
			}
			ClbRms.close();
			break;
		case 5:
			if(ClbRms.open(cons.saveFileName[5], true, 60)){
				skillBox.SaveData();
			}
			ClbRms.close();
			break;
		case 6:
			if(ClbRms.open(cons.saveFileName[6], true, 100)){
				works_star.SaveData();
			}
			ClbRms.close();
			break;
		case 7:
			if(ClbRms.open(cons.saveFileName[7], true, 50)){
				stepQuest.SaveData();
			}
			ClbRms.close();
			break;
		case 8:
			if(ClbRms.open(cons.saveFileName[8], true, 100)){
				dayQuest.SaveData();
			}
			ClbRms.close();
			break;
		case 9:
			if(ClbRms.open(cons.saveFileName[9], true, 100)){
				GameMain.SaveFile(0, 0, 0);
			}
			ClbRms.close();
			break;
		case 10:
			if(ClbRms.open(cons.saveFileName[10], true, 20)){
				freeCharge.SaveData();
			}
			ClbRms.close();
			break;
		case 12:
			if(ClbRms.open(cons.saveFileName[12], true, 2000)){
				messageBox.gift.SaveData();
			}
			ClbRms.close();
			break;
		case 13:
			if(ClbRms.open(cons.saveFileName[13], true, 300)){
				userData.SaveData();
			}
			ClbRms.close();
			break;
		case 14:
			if(ClbRms.open(cons.saveFileName[14], true, 50)){
				netManager.adControl.SaveData();
			}
			ClbRms.close();
			break;
		case 16:
			if(ClbRms.open(cons.saveFileName[16], true, 300)){
				mmode_star.SaveData();
			}
			ClbRms.close();
			break;
		case 17:
			if(ClbRms.open(cons.saveFileName[17], true, 300)){
				def.SaveCharInfoData(def.defaultHeroData);
			}
			ClbRms.close();
			break;
		case 18:
			if(playMode == 0){
				def.mainData.SaveData(save_index);
			} else if(playMode == 2){
				int key = themaManager.themaJc.GetCurUniqNew();
				int nIndex = def.newData.CheckIndexByUniqId(key);
				if(nIndex >= 0) def.newData.SaveData(nIndex);
			} else if(playMode == 1){
				// In play mode 1 this case saves the store of case 23 and not a per-slot record.
				SaveFile(23, 0, 0);
			}
			break;
		case 19:
			if(playMode == 0){
				def_det.mainCharData.SaveData(save_index);
			} else if(playMode == 1){
				def_det.dateCharData.SaveData(save_index, charindex);
			} else if(playMode == 2){
				inviteData_det.SaveInviteData(save_index);
			}
			break;
		case 20:
			// Slot 0 is the default hero, so it goes to the shared hero store of case 17. Cases 31
			// and 34 do the same for their own default hero index.
			if(save_index == 0)
				return SaveFile(17, save_index, charindex);
			
			// Each slot has its own store, named by adding the index to the base name.
			if(ClbRms.open(cons.saveFileName[20] + "_" + save_index, true, 100)){
				def_star.SaveData(save_index);
			}
			ClbRms.close();
			break;
		case 21:
			if(ClbRms.open(cons.saveFileName[21], true, 100)){
				works_jc.SaveData();
			}
			ClbRms.close();
			break;
		case 22:
			if(ClbRms.open(cons.saveFileName[22], true, 100)){
				works_det.SaveData();
			}
			ClbRms.close();
			break;
		case 23:
			if(ClbRms.open(cons.saveFileName[23], true, 1000)){
				inviteData_jc.SaveData();
			}
			ClbRms.close();
			break;
		case 24:
			
			if(ClbRms.open(cons.saveFileName[24], true, 1000)){
				inviteData_det.SaveDataAll();
			}
			ClbRms.close();
			
			// This second save runs even when the store above could not be opened.
			inviteData_det.SaveInviteDataAll();
			break;
		case 25:
			if(ClbRms.open(cons.saveFileName[25], true, 1000)){
				eventRegist.SaveData();
			}
			ClbRms.close();
			break;
		case 26:
			if(ClbRms.open(cons.saveFileName[26], true, 5000)){
				eventRegist.SaveCompleteData();
			}
			ClbRms.close();
			break;	
		case 27:
			if(ClbRms.open(cons.saveFileName[27], true, 30)){
				purchaseData.SaveData();
			}
			ClbRms.close();
			break;
		case 28:
			if(ClbRms.open(cons.saveFileName[28], true, 30)){
				enterBonus.SaveData();
			}
			ClbRms.close();
			break;
		case 29:
			if(ClbRms.open(cons.saveFileName[29], true, 100)){
				donate.SaveData();
			}
			ClbRms.close();
			break;
		case 30:
			themaManager.SaveData(save_index, charindex);
			break;
		case 31:
			if(save_index == def_inf.defaultHeroIndex)
				return SaveFile(17, save_index, charindex);
			
			// Indexes of 53 and above are skipped without saving.
			if(save_index < 53){
				if(ClbRms.open(cons.saveFileName[31] + "_" + save_index, true, 100)){
					def_inf.SaveData(save_index);
				}
				ClbRms.close();
			}
			break;
		case 32:
			if(ClbRms.open(cons.saveFileName[32], true, 100)){
				works_inf.SaveData();
			}
			ClbRms.close();
			break;
		case 33:
			if(ClbRms.open(cons.saveFileName[33], true, 1000)){
				inviteData_inf.SaveData();
			}
			ClbRms.close();
			break;
		case 34:
			if(save_index == def_sp.defaultHeroIndex)
				return SaveFile(17, save_index, charindex);
			
			// Out-of-range indexes are skipped without saving. The store name holds both the slot
			// and the character index.
			if(save_index < 94 && charindex < 5){
				if(ClbRms.open(cons.saveFileName[34] + "_" + save_index + "_" + charindex, true, 100)){
					def_sp.SaveData(save_index);
				}
				ClbRms.close();
			}
			break;
		case 35:
			if(ClbRms.open(cons.saveFileName[35], true, 100)){
				works_sp.SaveData();
			}
			ClbRms.close();
			break;
		case 36:
			if(ClbRms.open(cons.saveFileName[36], true, 1000)){
				inviteData_sp.SaveData();
			}
			ClbRms.close();
			break;
		case 37:
			// An index from 0 to 17 saves one athlete, and any other value, including -1, saves
			// all of them.
			if(save_index >= 0 && save_index < 18)
				athleteData_sp.SaveAthleteData(save_index);
			else
				athleteData_sp.SaveAthleteDataAll();
			
			break;
		case 38:
			if(ClbRms.open(cons.saveFileName[38], true, 20)){
				fbrconfig.SaveDataGift();
			}
			ClbRms.close();
			break;
		}
		return true;
	}
	/******************************************************************************
	 * 키이벤트 처리를 위한 메서드들
	 ******************************************************************************/

	/**
	 * 터치백키 처리에 의한 키이벤트
	 */
	public static boolean GetBackKeyExit() {
		// Only canvases 4 and 1 can report an exit from the back key, and then only when
		// TouchScreen.CheckBack returns false.
		if ((getActiveCanvasId() == 4)
				|| (getActiveCanvasId() == 1)) {
			
			return !TouchScreen.CheckBack();
		}

		return false;
	}
	/******************************************************************************
	 * 넷매니저 관련
	 ******************************************************************************/
	//업적 요청
	public static void RequestWorks(){
		mainApp.RequestAchivements();
	}
	//명예의 전당 요청
	public static void RequestFriendRank(){
		mainApp.RequestReaderboard();
	}
	//---------------------------------------------------------------------
	//***각 캔버스별 입력처리 및 업데이트 처리 함수들***
	//---------------------------------------------------------------------
	public static void UpdateGameGlobal(){
		int i;
		netManager.Update();

		if(def.defaultHeroData != null)
			def.defaultHeroData.Update();
		// 현재 테마별 npc 데이터 update
		i = themaManager.GetCurThema();
		// Theme 2 also drives the control of both the normal and big sprites for the default hero
		// and the current npc.
		if(i == 2){
			if(def.npcData != null) def.npcData.Update();
			
			if(def.character != null){
				if(def.character[def.defaultHeroIndex] != null && def.character[def.defaultHeroIndex].charControl_jc != null)
					def.character[def.defaultHeroIndex].charControl_jc.CharControl(def.defaultHeroIndex);
				if(def.characterBig[def.defaultHeroIndex] != null && def.characterBig[def.defaultHeroIndex].charControl_jc != null)
					def.characterBig[def.defaultHeroIndex].charControl_jc.CharControl(def.defaultHeroIndex);
				
				if(def.character[def.curNpcKind] != null && def.character[def.curNpcKind].charControl_jc != null)
					def.character[def.curNpcKind].charControl_jc.CharControl(def.curNpcKind);
				if(def.characterBig[def.curNpcKind] != null && def.characterBig[def.curNpcKind].charControl_jc != null)
					def.characterBig[def.curNpcKind].charControl_jc.CharControl(def.curNpcKind);
			}
		} else if(i == 1){
			if(def_det.npcData != null) def_det.npcData.Update();
		} else if(i == 0) {
			if(def_star.npcData != null) def_star.npcData.Update();
		} else if(i == 3) {
			if(def_inf.npcData != null) def_inf.npcData.Update();
		} else if(i == 4) {
			if(def_sp.npcData != null) def_sp.npcData.Update();
		}
	}

	/**
	 * The wrappers below ignore a null canvas. The boolean ones always return false, and
	 * CheckButton returns 0 when there is no canvas.
	 */
	public static void CanvasUpdate(ClbCanvas can) {
		if(can != null)
			can.update();
	}
	
	public static int CheckButton(ClbCanvas can, int btn_idx, int key) {
		if(can != null)
			return can.CheckButton(btn_idx, key);
		
		return 0;
	}
	
	public static void TouchSetting(ClbCanvas can, int floatX, int floatY) {
		if(can != null)
			can.TouchSetting(floatX, floatY);
	}
	
	public static boolean CanvasInput(ClbCanvas can) {
		if(can != null)
			can.inputProcess();
		
		return false;
	}
	
	public static boolean TouchClick(ClbCanvas can, int x, int y){
		if(can != null)
			can.TouchClick(x, y);
		
		return false;
	}
	
	public static boolean TouchDrag(ClbCanvas can, int x, int y){
		if(can != null)
			can.TouchDrag(x, y);
		
		return false;
	}
	
	public static boolean TouchRelease(ClbCanvas can, int x, int y){
		if(can != null)
			can.TouchRelease(x, y);
		
		return false;
	}
	
	public static void TouchSetting(int floatX, int floatY) {
		TouchSetting(getActiveCanvasPtr(), floatX, floatY);
	}
	
	/**
	 * Adds an effect into the next slot of a fixed pool. effectList must already hold at least 18
	 * allocated entries. Slots are reused, not cleared, so kinds that skip param_2 or param_3 keep
	 * those values from the effect that used the slot before.
	 */
	public static void AddEffectList(int kind, int x, int y, int depth, long param1, long param2){
		// A full pool drops the new effect without any signal.
		if(effectListCount >= 18) return;
		EffectList list = effectList[effectListCount];
		list.x = x;
		list.y = y;
		list.kind = (byte)kind;
		list.depth = 0;
		// The depth argument is stored in param, and the depth field is set to 0 for every kind.
		list.param = depth;
		// A kind outside 0 to 17 keeps whatever tick the reused slot held.
		switch(kind){
		case 0:
			list.tick = 10;
			list.param_2 = param1;
			break;
		case 1:
			list.tick = 10;
			list.param_2 = param1;
			list.param_3 = param2;
			break;
		case 2:
			list.tick = 15;
			list.param_2 = param1;
			break;
		case 3:
			list.tick = 6;
			list.param_2 = param1;
			break;
		case 4:
		case 5:
			// Kinds 4 and 5 take their lifetime from param1 cut to one byte. For example, 200
			// becomes -56, so UpdateEffectList removes it on its first pass.
			list.tick = (byte)param1;
			break;
		case 6:
			list.tick = 5;
			break;
		case 7:
			list.tick = 3;
			break;
		case 8:
			list.tick = 90;
			list.param_2 = param1;
			list.param_3 = param2;
			break;
		case 9:
			list.tick = 15;
			list.param_2 = param1;
			list.param_3 = param2;
			break;
		case 10:
			list.tick = 12;
			break;
		case 11:
			list.tick = 10;
			list.param_2 = param1;
			list.param_3 = param2;
			break;
		case 12:
			list.tick = 10;
			break;
		case 13:
			list.tick = 17;
			break;
		case 14:
			list.tick = 27;
			break;
		case 15:
			list.tick = 20;
			list.param_2 = param1;
			list.param_3 = param2;
			break;
		case 16:
			list.tick = 30;
			list.param_2 = param1;
			list.param_3 = param2;
			break;
		case 17:
			list.tick = 15;
			list.param_2 = param1;
			list.param_3 = param2;
			break;
		}
		
		effectListCount++;
	}
	
	public static void UpdateEffectList(){
		int i, n;
		for(i=0; i<effectListCount; i++){
			effectList[i].tick--;
			if(effectList[i].tick <= 0){
				// 끝난 효과 자리에 마지막 효과를 옮겨 넣고 같은 자리를 다시 검사
				n = --effectListCount;
				effectList[i].Copy(effectList[n]);
				i--;
			}
		}
	}
}

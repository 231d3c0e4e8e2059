package com.ellator.game.casualgostpack;
import android.util.Log;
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
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbSound;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.util.NetworkManager;

import java.io.Serializable;

/**
 * Application 루틴 
 */
public class Applet extends SurfaceView 
implements  SurfaceHolder.Callback, Serializable
{
	public static int bgmVolume;
	public static int language;
	public static int playMode;
	public static int refreshIndex;
	public static int refreshTime;
	public static int soundVolume;
	public static byte[] testValue;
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
    
    /**
     * Sized to match the 30-byte read in LoadFile case 1, as cData's 50 bytes match case 2;
     * changing a length here changes how much of the saved file is read.
     */
    public static byte[] gameData = new byte[30];
    public static byte[] cData = new byte[50];
	
	/**
	 * 데이터 파일에서 읽어오기 위한 함수
	 *  @return 파일이 있어 읽었으면 true, 없어서 초기화했으면 false
	 * @param nIndex 파일 번호
	 * @param nIndex1 캐릭터 번호 등 추가 값
	 * @param mode 두 번째 추가 값
	 */
	public static boolean LoadFile(int nIndex, int nIndex1, int mode)
	{
		// Stays true unless a file is missing. Unlisted indices (3, 4, 11, 15) and cases that open
		// no file themselves (18, 19, 30, 37) always return true; case 25 returns true even with
		// no file.
		boolean bResult = true;
		
		switch(nIndex)
		{
		case 0: // 사운드 볼륨 데이터 읽음
			// Bytes are read in a fixed order: sound, bgm, vibration, refresh. This order is the
			// file layout.
			if(ClbRms.open(cons.saveFileName[0], false, 10) == true)
			{
				soundVolume = ClbRms.readByte();
				bgmVolume = ClbRms.readByte();
				ClbSound.setVibration(ClbRms.readByte());
				refreshIndex = ClbRms.readByte();
			}
			else
			{
				Log.d("file no-->", cons.saveFileName[nIndex]);
				soundVolume = 0x04;
				bgmVolume = 0x04;
				ClbSound.setVibration(1);
				bResult = false;
				refreshIndex = 1;
			}
			// ClbRms.close runs whether or not open succeeded, here and in every case below.
			ClbRms.close();

			// Voice volume has no byte of its own and always follows the sound volume; language is
			// reset to 0 on every load.
			voiceVolume = soundVolume;
			language = 0;

			// 갱신 정도는 최대 1로 제한
			if(refreshIndex > 1)
				refreshIndex = 1;
			ClbSound.setVolume(soundVolume);
			ClbSound.setVolumeBgm(bgmVolume);
			ClbSound.setVolumeVoice(voiceVolume);

			// 갱신 속도 설정
			refreshTime = cons.refreshRate;
			break;

		case 1: // 게임 데이터 읽음
			if(ClbRms.open(cons.saveFileName[nIndex], false, 30) == true)
			{
				ClbRms.readByteArray(gameData, 0, gameData.length);
			}
			else
			{
				Log.d("file no-->", cons.saveFileName[nIndex]);
				// A missing game data file leaves all 30 bytes zero. Nothing is written back here,
				// so false is returned again on the next load.
				ClbUtil.memset(gameData, 0, 0, gameData.length);
				bResult = false;
			}

			ClbRms.close();
			break;

		case 2: // 암호화된 cData 읽음
			if(ClbRms.open(cons.saveFileName[nIndex], false, 50) == true)
			{
				ClbRms.readByteArray(cData, 0, cData.length);
			}
			else
			{
				// A missing cData file is filled through the cipher memset with testValue rather
				// than plain zeros, and is not saved here.
				ClbUtil.PackCipherArrayMemset(testValue, cData, 0, 0, cData.length);
				bResult = false;
			}

			ClbRms.close();
			break;

		case 5: // 스킬박스 아이템 읽음
			if(ClbRms.open(cons.saveFileName[nIndex], false, 60) == true)
			{	
				// 파일 읽기
				skillBox.LoadData();
			}
			else
			{
				skillBox.ItemInitialize();
				
				bResult = false;
			}
			
			ClbRms.close();
			
			// A new user gets the freshly initialized defaults written at once, so the next load
			// finds the file. The read handle is already closed when SaveFile is called. Later
			// cases follow the same pattern.
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		case 6: // star 게임 기록 읽기 
			if(ClbRms.open(cons.saveFileName[nIndex], false, 100) == true)
			{	
				// 파일 읽기
				works_star.LoadData();
			}
			else
			{
				works_star.Initialize();
				bResult = false;
			}
			
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		case 7:
			if(ClbRms.open(cons.saveFileName[nIndex], false, 50) == true)
			{	
				// 파일 읽기
				stepQuest.LoadData();
			}
			else
			{
				stepQuest.Initialize();
				bResult = false;
			}
			
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		case 8:
			if(ClbRms.open(cons.saveFileName[nIndex], false, 100) == true)
			{	
				// 파일 읽기
				dayQuest.LoadData();
			}
			else
			{
				dayQuest.Initialize();
				bResult = false;
			}
			
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		case 9: // 게임에 대한 각종 저장된 기록을 읽어 들인다. 
			if(ClbRms.open(cons.saveFileName[nIndex], false, 100) == true)
			{
				// Called while file 9 is open; ClbRms.close follows it.
				GameMain.LoadFile(0, 0, 0);
			}
			else
			{
				GameMain.GameInitialize();
				bResult = false;
			}
			
			ClbRms.close();
			
			// 아무것도 없는 신규 유저였을경우 데이터를 쓴다.
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		
			
		case 10: // 무료충전	
			if(ClbRms.open(cons.saveFileName[nIndex], false, 20) == true)
			{
				freeCharge.LoadData();
			}
			else
			{
				freeCharge.Initialize();
				bResult = false;
			}
			
			ClbRms.close();
			
			// 아무것도 없는 신규 유저였을경우 데이터를 쓴다.
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
	
		case 12: // 선물 데이터
			if(ClbRms.open(cons.saveFileName[nIndex], false, 2000) == true)
				messageBox.gift.LoadData();
			else
			{
				messageBox.gift.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
			
		case 13: // 사용자 데이터
			if(ClbRms.open(cons.saveFileName[nIndex], false, 300) == true)
				userData.LoadData();
			else
			{
				userData.initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
			
		case 14: // AD 데이터 처리
			if(ClbRms.open(cons.saveFileName[nIndex], false, 50) == true)
				netManager.adControl.LoadData();
			else
			{
				netManager.adControl.Initialize();
				bResult = false;
			}
			ClbRms.close();
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		case 16: // star 미션 모드 데이터
			if(ClbRms.open(cons.saveFileName[nIndex], false, 300) == true)
				mmode_star.LoadData();
			else
			{
				mmode_star.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		case 20: // star 캐릭터 데이터 (기본 캐릭터는 17번 파일)
			// The default hero is kept in file 17, and that call's result is returned. Every other
			// character has its own file named saveFileName + "_" + index.
			if(nIndex1 == def_star.defaultHeroIndex)
			{
				bResult = LoadFile(17, nIndex1, mode);
			}
			else
			{
				if(ClbRms.open(cons.saveFileName[nIndex] + "_" + nIndex1, false, 100) == true)
					def_star.LoadData(nIndex1);
				else
				{
					// A missing character file is set up in memory only. No SaveFile is called,
					// unlike the record files.
					def_star.InitCharacter(nIndex1);
					def_star.character[nIndex1].charInfo_star.Initialize();
					bResult = false;
				} 
				ClbRms.close();
			}
			
			break;
		case 17: // 초기값 파일 
			if(ClbRms.open(cons.saveFileName[nIndex], false, 300) == true)
				def.LoadCharInfoData(def.defaultHeroData);
			else
			{
				// The starting money of 50000 is set after defaultHeroData.Initialize, so it is
				// the last value written to that field here.
				def.InitCharacter(0);
				def.defaultHeroData.Initialize();
				def.defaultHeroData.SetMoney(50000L);
				def.InitCharData(0);
				bResult = false;
			} 
			ClbRms.close();
			break;
		case 18: // 해당 초기값 파일 로드 
			// playMode 0 loads main data and 2 loads new data. 1 loads jc invite file 23 instead,
			// and its result is dropped. Any other playMode loads nothing.
			if(playMode == 0)
			{
				def.mainData.LoadData(nIndex1);
			}
			else if(playMode == 2) // 신규 로드 
			{
				def.newData.LoadData(nIndex1);
			}
			else if(playMode == 1)
			{
				LoadFile(23, 0, 0);
			}
			
			break;
		case 19:
			// No file is opened here; the load path is picked by playMode, and other modes do
			// nothing.
			if(playMode == 0)
				def_det.mainCharData.LoadData(nIndex1);
			else if(playMode == 1)
				def_det.dateCharData.LoadData(nIndex1, mode);
			else if(playMode == 2)
				inviteData_det.LoadInviteData(nIndex1);
			
			break;
			
		case 21: // jc 게임 기록
			if(ClbRms.open(cons.saveFileName[nIndex], false, 100) == true)
				works_jc.LoadData();
			else
			{
				works_jc.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
			
		case 22: // det 게임 기록
			if(ClbRms.open(cons.saveFileName[nIndex], false, 100) == true)
				works_det.LoadData();
			else
			{
				works_det.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
			
		case 23: // jc 초대 데이터
			if(ClbRms.open(cons.saveFileName[nIndex], false, 1000) == true)
				inviteData_jc.LoadData();
			else
			{
				inviteData_jc.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
			
		case 24: // det 초대 데이터
			if(ClbRms.open(cons.saveFileName[nIndex], false, 1000) == true)
			{
				
				// Only a file that existed gets LoadInviteDataAll below. Freshly initialized data
				// is saved but not run through it.
				inviteData_det.LoadDataAll();
			}
			else
			{
				inviteData_det.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			else
			{
				inviteData_det.LoadInviteDataAll();
			}
			break;
			
		case 25: // 이벤트 등록 데이터 (파일이 없으면 그대로 둔다)
			// There is no fallback: a missing file leaves eventRegist as it was and still returns
			// true.
			if(ClbRms.open(cons.saveFileName[nIndex], false, 1000) == true)
				eventRegist.LoadData();
			ClbRms.close();
			break;
			
		case 26: // 이벤트 완료 데이터
			if(ClbRms.open(cons.saveFileName[nIndex], false, 5000) == true)
				eventRegist.LoadCompleteData();
			else
			{
				eventRegist.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		
		case 27: // 구입 데이터 읽음   
			if(ClbRms.open(cons.saveFileName[nIndex], false, 30) == true)
			{
				purchaseData.LoadData();
			}
			else
			{
				purchaseData.initialize();
				bResult = false;
			}
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
			
		case 28: // 입장 보너스 데이터 세팅 
			if(ClbRms.open(cons.saveFileName[nIndex], false, 30) == true)
			{
				enterBonus.LoadData();
			}
			else 
			{
				enterBonus.ItemInitialize();
				bResult = false;
			}
			
			ClbRms.close();
			
			if(bResult == false) 
				SaveFile(nIndex, 0, 0);
			
			break;
		case 29: // 기부 데이터 리스트 세팅 
			if(ClbRms.open(cons.saveFileName[nIndex], false, 100) == true)
			{
				donate.LoadData();
			}
			else
			{
				donate.ItemInitialize();
				bResult = false;
			}
			
			ClbRms.close();
			
			if(bResult == false) 
				SaveFile(nIndex, 0, 0);
			
			break;
		case 30: // 테마 데이터 로드 
			themaManager.LoadData(nIndex1, mode);
			break;
		case 31: // inf 캐릭터 데이터 (기본 캐릭터는 17번 파일)
			if(nIndex1 == def_inf.defaultHeroIndex)
			{
				bResult = LoadFile(17, nIndex1, mode);
			}
			else
			{
				// Indices 53 and above are skipped: nothing is loaded and true is returned.
				if(nIndex1 < 53)
				{
					if(ClbRms.open(cons.saveFileName[nIndex] + "_" + nIndex1, false, 100) == true)
						def_inf.LoadData(nIndex1);
					else
					{
						def_inf.init(nIndex1);
						def_inf.character[nIndex1].charInfo_inf.Initialize();
						def_inf.init(nIndex1);
						bResult = false;
					} 
					ClbRms.close();
				}
			}
			
			
			break;
		case 32: // inf 게임 기록
			if(ClbRms.open(cons.saveFileName[nIndex], false, 100) == true)
				works_inf.LoadData();
			else
			{
				works_inf.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
			
			
		case 33: // inf 초대 데이터
			if(ClbRms.open(cons.saveFileName[nIndex], false, 1000) == true)
				inviteData_inf.LoadData();
			else
			{
				inviteData_inf.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		
		case 34: // sp 캐릭터 데이터 세팅 (기본 캐릭터는 17번 파일)
			if(nIndex1 == def_sp.defaultHeroIndex)
			{
				bResult = LoadFile(17, nIndex1, mode);
			}
			else if(nIndex1 < 94 && mode < 5)
			{
				
		
				if(ClbRms.open(cons.saveFileName[nIndex] + "_" + nIndex1 + "_" +mode, false, 100) == true)
					def_sp.LoadData(nIndex1);
				else
				{
					def_sp.init(nIndex1);
					def_sp.character[nIndex1].charInfo_sp.Initialize();
					def_sp.init(nIndex1);
					bResult = false;
				} 
				ClbRms.close();
			}
			
			break;
		case 35: // sp 게임 기록 
			if(ClbRms.open(cons.saveFileName[nIndex], false, 100) == true)
				works_sp.LoadData();
			else
			{
				works_sp.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		case 36: // sp 초대 데이터
			if(ClbRms.open(cons.saveFileName[nIndex], false, 1000) == true)
				inviteData_sp.LoadData();
			else
			{
				inviteData_sp.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		case 37:
			// Indices 0 to 17 load one athlete; any other value, including negatives, loads all of
			// them.
			if(nIndex1 >= 0 && nIndex1 < 18)
			{
				
				athleteData_sp.LoadAthleteData(nIndex1);
			}
			else
			{
				athleteData_sp.LoadAthleteDataAll();
			}
			break;
		case 38:  // 선물 데이터 읽어오는 곳
			if(ClbRms.open(cons.saveFileName[nIndex], false, 20) == true)
				fbrconfig.LoadDataGift();
			else
			{
				fbrconfig.InitializeGift();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		}
		
		return bResult;
	}
    
   
}

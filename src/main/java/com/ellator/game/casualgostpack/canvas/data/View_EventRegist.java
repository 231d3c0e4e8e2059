/*
 * Holds the event screen of the card game: one current event plus up to five archived past events,
 * each an EvtData whose counters are stored in packed form through ClbUtil's cipher helpers. Start
 * moves an ended event into the archive, and Update, InputKey and Paint then drive a small state
 * machine (enter, run, past-event popup, go, end) whose transitions all wait about five ticks for
 * slide animations. UpdateResult is called after a finished game to add that game's outcome to the
 * current event. SaveData/LoadData and SaveCompleteData/LoadCompleteData write and read the
 * current event and the archive in a fixed field order through ClbRms.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.RankStage;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.gostop.GamePlayer;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_EventRegist 
{
	/**
	 * Cap on how many times Start increments an ended event's view count.
	 */
	public static final int BEFORE_EVENT_VIEW_CNT = 3;
	/**
	 * Size of the saveEvent archive; AddSaveEvent keeps the newest event at index 0 and drops the
	 * oldest past this many.
	 */
	public static final int SAVE_EVENT_MAXNUM = 5;
	public static final int SAVE_RANK_MAXNUM = 5;	

	/**
	 * Event categories stored in EvtData.cat; PERIOD and ARRIVAL use the kind tables below, while
	 * ALLIN ignores kind and uses the all-in title and text instead.
	 */
	public static final int CAT_KIND_PERIOD = 0;
	public static final int CAT_KIND_ARRIVAL = 1;
	public static final int CAT_KIND_ALLIN = 2;

	/**
	 * Event kinds index evt_period_* and evt_arrival_*; each of those arrays has exactly
	 * EVT_KIND_MAXNUM entries.
	 */
	public static final int EVT_KIND_TTI_DAN = 0;
	public static final int EVT_KIND_GODORY = 1;
	public static final int EVT_KIND_GWANG_5 = 2;
	public static final int EVT_KIND_MISSION = 3;
	public static final int EVT_KIND_STRAIGHT = 4;
	public static final int EVT_KIND_WIN_CNT = 5;
	public static final int EVT_KIND_BEST_SCORE = 6;
	public static final int EVT_KIND_BEST_MONEY = 7;
	public static final int EVT_KIND_MAXNUM = 8;

	public static final String evt_allin_title = "올인시키기";
	public static final String evt_allin_ment = "이벤트기간중 올인 또는 딴금액 순위에 따라 선물을 드려요";
	
	public static final String[] cat_title = { "누가누가 많이 모을까", "누가누가 빨리 도달할까", "누가누가 빨리 올인시킬까" };
	
	public static final String[] evt_period_title = { "청홍초단 최대 모으기", "고도리 최대 모으기", "5광 최대 모으기", "미션성공 최대", "최고 연승 도전", "최고 승수 도전", "최고점수 도전", "최고머니 도전" };
	public static final String[] evt_period_ment = { "이벤트 기간중 청홍초단 모으신 순위에 따라 선물을 드려요", "이벤트 기간중 고도리 모으신 순위에 따라 선물을 드려요", "5광 최대 모으기", "미션성공 최대", "최고 연승 도전", "최고 승수 도전", "최고점수 도전", "최고머니 도전" };
	
	public static final String[] evt_arrival_title = { "청홍초단 먼저 모으기", "고도리 먼저 모으기", "5광 먼저 모으기", "미션성공 먼저 도달하기", "최고 연승 먼저 도달하기", "최고 승수 먼저 도달하기", "최고점수 먼저 도달하기", "최고머니 먼저 도달하기" };
	public static final String[] evt_arrival_ment = { "이벤트 기간중 청홍초단을 먼저 모으신 순위에 따라 선물을 드려요", "이벤트 기간중 고도리를 먼저 모으신 순위에 따라 선물을 드려요", "5광 최대 모으기", "미션성공 최대", "최고 연승 도전", "최고 승수 도전", "최고점수 도전", "최고머니 도전" };
	
	/**
	 * One event record: category, kind, running score, target, best score, archive and view flags,
	 * money, NPC index, start/end month-day-hour and a reward text, plus a RankStage. Being a
	 * non-static inner class, it can only be created through a View_EventRegist instance.
	 */
	public class EvtData
	{
		/**
		 * Resets every field, routing the ciphered ones through their setters so that zero is
		 * stored in packed form; the time fields and compenString are plain and are assigned
		 * directly.
		 */
		public void init()
		{
			SetSeqId(0);
			SetCat((byte)0);
			SetKind((byte)0);		
			SetScore(0);
			SetTarget(0);		
			SetBestScore(0);		
			SetSaved((byte)0);		
			SetViewCnt((byte)0);		
			SetDefMoney(0);		
			SetCharIndex(0);		
			hourStart=0;		
			dayStart=0;			
			monthStart=0;		
			hourEnd=0;				
			dayEnd=0;			
			monthEnd=0;
			compenString = "";

			rank.init();
			
		}
		/**
		 * Fills the record from scratch via init(), so any field not passed here (best score,
		 * saved, view count) starts at zero.
		 */
		public void Set( int _id, int _cat,int _kind,long _score,long _target,int _def, int _charIdx,int _monthStart,int _dayStart,int _hourStart,int _monthEnd,int _dayEnd,int _hourEnd,String _cStr )
		{
			init();
			SetSeqId(_id);
			
			SetCat((byte)_cat);
			SetKind((byte)_kind);		
			SetScore(_score);
			SetTarget(_target);		
			SetDefMoney(_def);	
			SetCharIndex( _charIdx );
			
			monthStart = (byte)_monthStart;		
			dayStart = (byte)_dayStart;			
			hourStart = (byte)_hourStart;		
			monthEnd = (byte)_monthEnd;				
			dayEnd = (byte)_dayEnd;			
			hourEnd = (byte)_hourEnd;			
			if( _cStr != null )
			{
				compenString = _cStr; 
			}
			//--[NPC 전용 이벤트일 경우, 타겟머니를 베스트 점수로]-------------
			if( _cat == CAT_KIND_ALLIN )
			{
				// SetCharIndex has already stored the raw index; it is overwritten only when out
				// of range. For example, 7 becomes 4 and -2 becomes 0.
				if( _charIdx < 0 )
				{
					SetCharIndex( 0 );
				}
				else if( _charIdx > 4 )//--[all in npc 최대값 4]---
				{
					SetCharIndex(4);
				}
				// For all-in events the best score starts as the target amount, and UpdateResult
				// later replaces it with the NPC's money.
				SetBestScore(_target);
			}
			//------------------------------------------------------------------------------------------
		}
		/**
		 * Writes the record in a fixed field order that LoadData must mirror exactly. Ciphered
		 * fields are written in their packed form, so a file is read back correctly only under the
		 * same Applet.testValue.
		 */
		public boolean SaveData( boolean bCur )
		{
			ClbRms.writeInt(seqid);
			ClbRms.writeByte(cat);
			ClbRms.writeByte(kind);		
			ClbRms.writeLong(score);
			ClbRms.writeLong(target);	
			ClbRms.writeLong(bestScore);	
			ClbRms.writeByte(saved);		
			ClbRms.writeByte(viewCnt);		
			ClbRms.writeInt(defMoney);		
			ClbRms.writeInt(charIndex);
			ClbRms.writeByte(monthStart);	
			ClbRms.writeByte(dayStart);
			ClbRms.writeByte(hourStart);
			ClbRms.writeByte(monthEnd);		
			ClbRms.writeByte(dayEnd);	
			ClbRms.writeByte(hourEnd);		
			
			{
				// The reward text is written as a one-byte length followed by its bytes in the
				// platform default charset, and LoadData decodes it with that same default.
				byte [] byte_value = compenString.getBytes();
				
				ClbRms.writeByte((byte)byte_value.length);
				ClbRms.writeByteArray(byte_value,0,byte_value.length);
			}
			
			// bCur selects the argument handed to RankStage.SaveData: 0 for the live event,
			// SAVE_RANK_MAXNUM for archived ones.
			if( bCur )
			{
				rank.SaveData(0);
			}
			else
			{
				rank.SaveData(SAVE_RANK_MAXNUM);
			}
			
			return true;
		}
		/**
		 * Reads fields in the same order SaveData wrote them and assigns them raw, keeping the
		 * packed form so the getters decode them as usual.
		 */
		public boolean LoadData()
		{
			seqid = ClbRms.readInt();
			cat = (byte)ClbRms.readByte();
			kind = (byte)ClbRms.readByte();		
			score = ClbRms.readLong();
			target = ClbRms.readLong();
			bestScore = ClbRms.readLong();		
			saved = (byte)ClbRms.readByte();		
			viewCnt = (byte)ClbRms.readByte();		
			defMoney = ClbRms.readInt();		
			charIndex = ClbRms.readInt();	
			monthStart = (byte)ClbRms.readByte();		
			dayStart = (byte)ClbRms.readByte();		
			hourStart = (byte)ClbRms.readByte();		
			monthEnd = (byte)ClbRms.readByte();				
			dayEnd = (byte)ClbRms.readByte();			
			hourEnd = (byte)ClbRms.readByte();
			
			int byte_len = ClbRms.readByte();

			byte[] byte_value = new byte[byte_len];
			ClbRms.readByteArray(byte_value,0,byte_len);
			
			compenString = new String(byte_value);
			
			rank.LoadData();
			
			return true;
		}
		/**
		 * Compares month*50+day for today, start and end; hours are ignored, and the ordering
		 * holds because a day value stays below 50. For example, start 3/10 = 160, end 3/16 = 166
		 * and today 3/12 = 162 give 1 (running); today 3/20 = 170 gives -1 (ended); anything
		 * before 160 gives 0 (not started).
		 */
		public int CheckEnable()
		{
			int cur = (byte)ClbUtil.GetCurrentDayTime(1)*50 + (byte)ClbUtil.GetCurrentDayTime(2);
			int start = monthStart*50 + dayStart;
			int end = monthEnd*50+ dayEnd;
			if(	cur >= start && cur <= end )
			{
				return 1;
			}
			else if( cur > end )
			{
				return -1;
			}
			return 0;
		}
		
		/**
		 * Copies packed fields as-is, which is valid because every record packs with the same
		 * Applet.testValue key. The reward String reference is shared and the rank is copied
		 * through RankStage.Copy.
		 */
		public void Copy( EvtData obj )
		{
			seqid = obj.seqid;
			cat = obj.cat;
			kind = obj.kind;	
			score = obj.score;
			target = obj.target;
			bestScore = obj.bestScore;	
			saved = obj.saved;		
			viewCnt = obj.viewCnt;		
			defMoney = obj.defMoney;		
			charIndex = obj.charIndex;
			monthStart = obj.monthStart;		
			dayStart = obj.dayStart;		
			hourStart = obj.hourStart;		
			monthEnd = obj.monthEnd;				
			dayEnd = obj.dayEnd;			
			hourEnd = obj.hourEnd;
			compenString = obj.compenString;
			rank.Copy(obj.rank);			
		}
		/**
		 * Every Get/Set pair below converts between the plain value and the packed field, so code
		 * outside this class should go through these and not read the fields directly.
		 */
		public int GetSeqId()
		{ 
			return ClbUtil.GetUnpackValueCipher(Applet.testValue, seqid); 
		}
		public void SetSeqId( int _cnt)
		{
			seqid = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
		}
		
		
		public byte GetCat()
		{ 
			return ClbUtil.GetUnpackValueCipher(Applet.testValue, cat); 
		}
		public void SetCat( byte _cnt)
		{
			cat = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
		}
		public byte GetKind()
		{ 
			return ClbUtil.GetUnpackValueCipher(Applet.testValue, kind); 
		}
		public void SetKind( byte _cnt)
		{
			kind = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
		}

		
		public long GetScore()
		{ 
			return ClbUtil.GetUnpackValueCipher(Applet.testValue, score); 
		}
		public void SetScore( long _cnt)
		{
			score = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
		}
		/**
		 * Read-modify-write through the cipher, e.g. score 4 with AddScore(1) unpacks 4, packs 5.
		 */
		public void AddScore( long _cnt )
		{
			SetScore( GetScore() + _cnt );
		}

		
		
		public long GetTarget() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, target);	}
		public void SetTarget( long _cnt )
		{
			target=ClbUtil.PackValueCipher( Applet.testValue, _cnt );
		}
		public void AddTarget( long _cnt )
		{
			SetTarget( GetTarget()+_cnt );
		}
		
		
		
		public long GetBestScore() {
			return ClbUtil.GetUnpackValueCipher(Applet.testValue, bestScore);	}
		public void SetBestScore( long _cnt )
		{
			bestScore=ClbUtil.PackValueCipher( Applet.testValue, _cnt );
		}
		public void AddBestScore( long _cnt )
		{
			SetBestScore( GetBestScore()+_cnt );
		}
		
		
		
		public byte GetSaved() { 
				return ClbUtil.GetUnpackValueCipher(Applet.testValue, saved);	}
		public void SetSaved( byte _cnt )
		{
			saved=ClbUtil.PackValueCipher( Applet.testValue, _cnt );
		}
		
		
		public byte GetViewCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, viewCnt);	}
		public void SetViewCnt( byte _cnt )
		{
			viewCnt=ClbUtil.PackValueCipher( Applet.testValue, _cnt );
		}
		/**
		 * The sum is cast back to byte, so it wraps past 127.
		 */
		public void AddViewCnt( byte _cnt )
		{
			SetViewCnt((byte)( GetViewCnt()+_cnt));
		}

		
		
		public int GetDefMoney() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, defMoney);	}
		public void SetDefMoney( int _cnt )
		{
			defMoney=ClbUtil.PackValueCipher( Applet.testValue, _cnt );
		}
		
		

		public int GetCharIndex() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, charIndex) ;	}
		public void SetCharIndex( int _cnt )
		{
			charIndex=ClbUtil.PackValueCipher( Applet.testValue, _cnt );
		}
		

		
		private int		seqid;
		private byte	cat;
		private byte	kind;		
		private long	score;
		private long	target;	
		private long	bestScore;	
		private byte	saved;		
		private byte	viewCnt;		
		private int	defMoney;		
		private int	charIndex;		
		/**
		 * Start/end time parts are plain bytes, not ciphered; Paint prints them directly and
		 * CheckEnable compares them.
		 */
		public byte	hourStart;		
		public byte	dayStart;			
		public byte	monthStart;		
		public byte	hourEnd;				
		public byte	dayEnd;			
		public byte	monthEnd;			
		
		public String compenString;	
			
		/**
		 * Per-event ranking data, saved with a different argument for the current event and for
		 * archived ones (see SaveData).
		 */
		RankStage rank = new RankStage();

	}
	
	
	/**
	 * Number of valid entries in saveEvent, kept in packed form; use the getter for the real
	 * count.
	 */
	private byte saveEventCnt;
	
	
	public byte GetSaveEventCnt(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, saveEventCnt); }
	public void SetSaveEventCnt( byte _cnt)
	{
		saveEventCnt = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
	}
	public void AddSaveEventCnt( byte _cnt )
	{
		SetSaveEventCnt( (byte)(GetSaveEventCnt()+_cnt) );
	}

	
	
	/**
	 * The event shown and updated now; saveEvent holds past events newest first.
	 */
	public EvtData curEvent;
	public EvtData saveEvent[];
	
	/**
	 * state is the screen state (STATE_* constants) and tick counts frames since the last
	 * ChangeState; runState 1 is a slide-in, 2 a slide-out followed by a switch to pushState.
	 */
	public int state,tick;
	public int runState,runState_tick;
	
	public int pushState;
	
	myImage imgBottom;
	myImage imgIconRank;
	
	/**
	 * Clears the archive count only; the saveEvent entries keep their contents but are ignored
	 * past the count.
	 */
	public void Initialize()
	{
		SetSaveEventCnt( (byte)0 );
	}
	
	
	
	/**
	 * Allocates every record up front so that Copy and LoadData always have a target and never
	 * need null checks.
	 */
	public View_EventRegist()
	{	
		curEvent = new EvtData();
		saveEvent = new EvtData[SAVE_EVENT_MAXNUM];
		for( int i = 0; i < SAVE_EVENT_MAXNUM; i ++ )
		{
			saveEvent[i] = new EvtData();
		}
	}
	
	/**
	 * Loads both stored files, replaces the current event with a fixed all-in event (target
	 * 500000000, money 10, NPC 1) and saves back only the file passed as 25.
	 */
	public void Init()
	{
		Applet.LoadFile(25, 0, 0);
		
		Applet.LoadFile(26, 0, 0);
		curEvent.Set( 1, CAT_KIND_ALLIN, EVT_KIND_TTI_DAN, 0, 500000000, 10, 1, 2, 10, 00, 02, 16, 24, "1등 : 골드100개\n2등 : 골드20개\n3등 : 골드10개\n4~10등 : 골드5개" );
		Applet.SaveFile(25, 0, 0);
	}
	/**
	 * Entry point each time the screen opens; it must run before Update/Paint so that Load fires
	 * through ChangeState(0).
	 */
	public void Start()
	{
		Applet.LoadFile(26, 0, 0);
		
		//--[이벤트 기간이 끝났으면 과거이벤트로 넣는다]
		if( curEvent.CheckEnable() < 0 )
		{
			// The view count of an ended event rises by one per visit until BEFORE_EVENT_VIEW_CNT,
			// and each rise is saved.
			if( curEvent.GetViewCnt() < BEFORE_EVENT_VIEW_CNT )
			{
				curEvent.AddViewCnt((byte)1);
				Applet.SaveFile(25, 0, 0);
			}
		
			// An ended event is archived once; AddSaveEvent also marks it saved so later visits
			// skip this.
			if( !( curEvent.GetSaved() == 1 ) )
			{
				AddSaveEvent();
			}
		}
		
		
		ChangeState(0);
		store_list_pos_y = 0;
	}
	
	public boolean SaveData()
	{	
		return curEvent.SaveData(true);
	}
	public boolean LoadData()
	{	
		return curEvent.LoadData();
	}
	
	/**
	 * The packed count byte is written raw while the loop uses the unpacked count, so
	 * LoadCompleteData must assign the raw byte back to the field (not through the setter) for the
	 * packing to match.
	 */
	public boolean SaveCompleteData()
	{
		byte cnt = GetSaveEventCnt();
		
		ClbRms.writeByte( saveEventCnt );
		
		for( int i = 0; i < cnt; i ++ )
		{
			saveEvent[i].SaveData(false);
		}
		return true;
	}
	
	
	/**
	 * Reads the archive written by SaveCompleteData; entries beyond the stored count are left
	 * untouched.
	 */
	public boolean LoadCompleteData()
	{
		saveEventCnt = (byte)ClbRms.readByte();
		byte cnt = GetSaveEventCnt();
		for( int i = 0; i < cnt; i ++ )
		{
			saveEvent[i].LoadData();
		}
		
		return true;
	}
	
	

	/**
	 * Runs once per visit because images are created only while imgBottom is null; Free resets
	 * that to null. For all-in events it also selects the opponent NPC, clamped to 0..4, the same
	 * way as InputKey.
	 */
	public void Load()
	{
		if(imgBottom == null)
		{
			imgBottom = ClbLoader.CreateImage(1434, 0, 0);
			imgIconRank =  ClbLoader.CreateImage(1204, 15, 0);
			
			if( curEvent.GetCat() == CAT_KIND_ALLIN )
			{
				int tempNpcIndex = curEvent.GetCharIndex();
				
				int npcIndex = 0;
				
				if(tempNpcIndex >= 0)
				{
					if(tempNpcIndex > 4)
					{
						npcIndex = 4;
					}
					else
					{
						npcIndex = tempNpcIndex;
					}
				}
				Applet.playMode = 2;
				def.matchNpcIndex = npcIndex;
			}
			ClbUtil.SystemGC();	
		}
	}
	/**
	 * Releases the two images this screen loaded, so the next Load creates them again.
	 */
	public void Free()
	{
		cons.SAFE_DELETE_IMAGE(imgBottom);
		imgBottom = null;
		cons.SAFE_DELETE_IMAGE(imgIconRank);
		imgIconRank = null;
		
		curEvent.GetCat();
		ClbUtil.SystemGC();
	}
	
	public boolean TouchClick(int point_x,int point_y)
	{
		int touchArea_value = TouchScreen.touchArea_value;
		
		return false;
	}
	
	/**
	 * Ignores a zero key and any key within the first five ticks of a state, so input cannot act
	 * during the slide-in.
	 */
	public void InputKey(int keyCode)
	{ 
		if(keyCode == 0)
		{
			return;
		}
		
		if(tick < 5)
		{
			return;
		}
		
		
		switch(state)
		{
			case 1:
				// In the run state, while the pay menu check is false: key 17 leaves (state END),
				// key 10 opens the past-event popup, and key 16 starts a game, but only while the
				// current event is running.
				if( !Applet.CheckTouchMenuPay_Jc() )
				{
					
	 			 	if(Applet.KeyPressCheck(17))
					{
						TouchScreen.DeleteClrBtn();
						
						ChangeState(4);	//--- back으로
						Sound.SetEf(0);
					}
					else if(Applet.KeyPressCheck(10))
					{
						Applet.ChangeMoveTick(-5, 10, TouchScreen.paramStore );
						ChangeState(2);
					}
					else if(Applet.KeyPressCheck(16) && curEvent.CheckEnable() > 0 )
					{	
						Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore );
						
						// All-in events switch to play mode 2 and pick the opponent NPC from the
						// event's character index, clamped to 0..4 (e.g. 6 becomes 4, negative
						// becomes 0).
						if( curEvent.GetCat() == CAT_KIND_ALLIN )
						{
							Applet.playMode = 2;
						
							//------[NPC 전용 이벤트일 경우, 상대 NPC 지정]-------------------------
							int tempNpcIndex = curEvent.GetCharIndex();
							int npcIndex = 0;
							if(tempNpcIndex >= 0)
							{
								if(tempNpcIndex > 4)
								{
									npcIndex = 4;
								}
								else
								{
									npcIndex = tempNpcIndex;
								}
							}

							def.matchNpcIndex = npcIndex;
							//------------------------------------------------------------------------------------------------------------
						}
						ChangeState(3);
					}

				}
				
				break;
			case 2:
				// Closing the popup goes through PushState so the popup slides out for five ticks
				// before Update returns to the run state.
				if(Applet.KeyPressCheck(17))
				{
					TouchScreen.DeleteClrBtn();
					
					Applet.ChangeMoveTick(-5, 17 );
					
					PushState(1);
				}
				break;
		}
		
		// Reached whenever the early returns above were not taken, clearing pressed keys so one
		// press is handled only once.
		Applet.KeyPressReset();
	}
	
		
	/**
	 * Frozen scroll offset for the main list; 0 means follow the live drag offset of touch area 0.
	 */
	public int store_list_pos_y;
	
	public void TouchSetting(int point_x,int point_y)
	{		
	}
	
	/**
	 * Every state change restarts tick and plays the five-tick slide-in (runState 1); state 0 also
	 * loads images.
	 */
	public void ChangeState( int _state )
	{
		state = _state;
		tick = 0;
		
		ChangeRunState(1);
		
		switch(state)
		{
			case 0:
				Load();
				break;
			case 1:
				Applet.TouchSetting(0,0);
				store_list_pos_y = 0;
				break;
			case 2:
				// Entering the popup records the main list's current drag position so the list
				// stays put while the touch areas are reset.
				store_list_pos_y = TouchScreen.mTouchArea[0].curDrag.y;//--[현재위치 뽑아주고]
				Applet.TouchSetting(0,0);
				break;
		}
	}

	//--------------[RUN STATE]---------------------------------------------------
	public void ChangeRunState( int _state )
	{
		runState = _state;
		runState_tick = 0;
	}
	/**
	 * Defers a state change: Update calls ChangeState(_state) once runState_tick passes 5.
	 */
	public void PushState( int _state )
	{
		pushState = _state;
		ChangeRunState(2);
	}
	public final static int STATE_START = 0;
	public final static int STATE_RUN = 1;
	public final static int STATE_VIEW_SAVE = 2;
	public final static int STATE_GO = 3;
	public final static int STATE_END = 4;
	
	/**
	 * Returns 0 while the screen stays open. After the five-tick exit animation it returns -1 for
	 * END, 3 for GO on an all-in event, and otherwise 1 or 2 depending on TouchScreen.paramStore;
	 * in those cases it frees this screen's images first.
	 */
	public int Update()
	{
		tick++;
		runState_tick++;
		
		switch(runState)
		{
			case 1:
				if(runState_tick > 5)
				{
					runState = 0;
				}
				break;
			case 2:
				if(runState_tick > 5)
				{
					ChangeState(pushState);
				}
				break;			
		}		
		switch(state)
		{
			case STATE_START:
				if(tick > 5)
				{
					ChangeState(STATE_RUN);
				}
				break;
			case STATE_GO:
			case STATE_END:
				
				
				if(tick > 5)
				{
					
					Applet.inviteData_jc.Free();
					Free();
					
					if(state == STATE_END)
					{
						return -1;
					}
					
					if( curEvent.GetCat() == CAT_KIND_ALLIN )
					{	
						return 3;
					}
					
					if( TouchScreen.paramStore == 0 )
					{
						return 1;
					}
					else
					{
						return 2;
					}
				}
				break;
		}		
		return 0;
	}
	//-------------------[PAINT]--------------------------------------------------
	public void Paint()
	{	
		int lcd_cw = Graph.lcd_cw;
		int yAdd;
		
		byte cat = curEvent.GetCat();
		int bottomY = Graph.lcd_h-90;
		
		int i;
		
		int listY;
		
		// yAdd drives the bottom bar slide: in START it counts 5 down to 0, and in GO/END it
		// counts up. For example, tick 2 in START gives yAdd 3, an offset of 75 pixels.
		if(state == STATE_START)
		{
			yAdd =  5-tick;
		}
		else if(state == STATE_END || state == STATE_GO)
		{
			yAdd = tick;
		}
		else
		{
			yAdd = 0;
		}
		
		// An ended event shows only the "no event" panel with the past-event button.
		if( curEvent.CheckEnable() < 0 &&  curEvent.GetViewCnt() >= 0  )
		{
			//--- 진행중인 이벤트가 없을 때
			
			//--[과거이벤트읽기]----------------
			Applet.DrawWoodCommonListBar( lcd_cw, 400+250, 400, 1, 1, 1, Applet.imgWoodCommonListBar, null  );
			Applet.DrawOutlineString(lcd_cw,600,1,1,-1, 0xff34120e, "현재 진행중인 이벤트가 없습니다.",2,4);
			
			Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm,lcd_cw,720,0,0,0, 1,1, 0, null,10,1,Applet.moveParam,0);
			Applet.DrawOutlineString(lcd_cw,723,1,1,-1, 0xff000000, "과거이벤트",2,5);
		}
		else
		{
			Applet.DrawWoodCommonListBar( lcd_cw, 410, 400, 1, 1, 0, Applet.imgWoodCommonListBar, null  );
			Applet.DrawWoodCommonListBar( lcd_cw, 830, 400, 1, 1, 1, Applet.imgWoodCommonListBar, null  );
			
			PixelOp.set( Applet.gPixelOp,1,(int)(120), 0xff << 24);
			Graph.FillRect_Ex(lcd_cw,255+65,600,230,1,0,0,Applet.gPixelOp);
			
			Applet.tempString = "";
			Applet.infoString = "";
			
			if(  cat == CAT_KIND_PERIOD )
			{
				Applet.tempString = String.format( "'%s' 이벤트", evt_period_title[curEvent.GetKind()] );
				Applet.infoString =  evt_period_ment[curEvent.GetKind()];
			}
			else if(  cat == CAT_KIND_ARRIVAL )
			{
				Applet.tempString = String.format( "'%s' 이벤트", evt_arrival_title[curEvent.GetKind()] );
				Applet.infoString =  evt_arrival_ment[curEvent.GetKind()];
			}
			else if(  cat == CAT_KIND_ALLIN )
			{
				Applet.tempString = String.format( "'%s' 이벤트",evt_allin_title );
				Applet.infoString =  evt_allin_ment;
				
				//--[npc draw]
				int drawX = lcd_cw - 170;
				int drawY = 520;
			
				int npcImgIndex = def.matchNpcIndex;
				
				// Per-NPC horizontal nudge for indices 0..3; index 4 and above get none, which
				// relies on the index having been clamped to at most 4.
				drawX += npcImgIndex < 4 ? new int[]{ 0, 30, -20, 45 }[npcImgIndex] : 0;
				
				def.Draw_direct(npcImgIndex, drawX, drawY);
				
				
				Applet.DrawRoundTextRectHorz(lcd_cw-300, 534 , 595, 0, 1, null);
				
				ClbTextData.SetFont(1);
				
				ClbTextData.DrawString("$w보유머니: " + Applet.ConvertMoneyString( curEvent.GetBestScore(),1), lcd_cw-280, 535, 0, 1, 0, -1, 0);
				

				Graph.SetColor(0xffffffff);
				Graph.DRAWSTRING(lcd_cw + 270, 535, 2, 1, "점 " + Applet.ConvertMoneyString(curEvent.GetDefMoney(),1));
				ClbTextData.SetFont(3);									
			}
			
			Applet.DrawOutlineString(lcd_cw,255,1,1,-1, 0xff34120e, Applet.tempString,2,4);	
			Applet.DrawOutlineString(lcd_cw,295,1,1,0xffffff00, 0xff34120e, Applet.infoString,2);	
			
			Applet.tempString = curEvent.compenString;
		
			if( cat == CAT_KIND_ALLIN )
			{
				ClbTextData.DrawDirectWraping(Applet.tempString, lcd_cw + 60, 360 , 600, 200, 35, 1, 1, 0xff00ff00, 3, 2);
			}
			else
			{
				ClbTextData.DrawDirectWraping(Applet.tempString, lcd_cw, 360 , 600, 200, 35, 1, 1, 0xff00ff00, 3, 2);										
			}
			
			// The period line prints month and day only, with a suffix for ended (-1) or not yet
			// started (0) events.
			Applet.tempString = String.format( "$y이벤트 기간: %d월%d일부터 %d월%d일까지",curEvent.monthStart,curEvent.dayStart,curEvent.monthEnd,curEvent.dayEnd);
			
			if( curEvent.CheckEnable() < 0 )
			{
				Applet.tempString += " (종료)";
			}
			else if( curEvent.CheckEnable() == 0 )
			{
				Applet.tempString += " (예약)";
			}
			
			ClbTextData.DrawString(Applet.tempString , lcd_cw, 580, 1, 1, 0, -1, 0);	
			
			//---------------------------------------------------------------------
			
			PixelOp.set( Applet.gPixelOp,1,(int)(120), 0xff << 24);
			Graph.FillRect_Ex(lcd_cw,650,600,310,1,0,0,Applet.gPixelOp);
			
			Graph.SetClip(lcd_cw, 655, 600, 300, 1,0);
			
			// The list scrolls with touch area 0's drag unless a frozen position was recorded by
			// ChangeState(2).
			listY =  680 + (store_list_pos_y == 0?TouchScreen.mTouchArea[0].touchDragMove.y:store_list_pos_y  );
			// Draws 30 rows spaced 35 pixels apart and clipped to the panel; only the first three
			// rows get rank icons (frames 0..2). Row i shows the value 5000 - i*200, e.g. row 2
			// shows 4600.
			for( i = 0; i < 30; i++ )	
			{
				if( i < 3 )
				{
					Graph.DrawImage(imgIconRank, lcd_cw-280, listY+2, 0, i, 0, 1, 1, 0, null);
				}
				
				
				Applet.tempString = String.format("%d등 (%s)", i+1, "000111");
				ClbTextData.DrawString_Simple(Applet.tempString, lcd_cw - 270, listY , 0, 1, 0xffffffff);
				
				Applet.tempString = ReturnScoreString( cat,  curEvent.GetKind(), 5000 - i*200);
				
				ClbTextData.DrawString_Simple(Applet.tempString, lcd_cw + 280, listY , 2, 1, 0xffffffff);
				
				Graph.SetColor(0xff27b388);
				Graph.DrawLine(lcd_cw-295, listY+16, lcd_cw+295, listY+16);
				
				listY += 35;
			}
			Graph.ResetClip();
			
			TouchScreen.mTouchArea[0].DrawScrollBar(0, 0,1,true,true);
			
			Applet.tempString = String.format("%d등 (%s)", 1000+50, "011245");
			ClbTextData.DrawString_Simple(Applet.tempString, lcd_cw - 300, 1000 , 0, 1, 0xffffffff);
			
			Applet.tempString = ReturnScoreString( cat,  curEvent.GetKind(), curEvent.GetBestScore());
			
			ClbTextData.DrawString_Simple(Applet.tempString, lcd_cw + 300, 1000 , 2, 1, 0xffffffff);
			
			// Buttons appear only while the event runs: one all-in button, or two buttons for
			// other categories; an ended event gets a stamp.
			if( curEvent.CheckEnable() > 0 )
			{
				if( cat == CAT_KIND_ALLIN )
				{
					//--[올인도전]------------------------------------------------------------------
					Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm,lcd_cw,1100,0,0,0, 1,1, 0, null,16,0,Applet.moveParam,0);
					Applet.DrawOutlineString(lcd_cw,1103,1,1,-1, 0xff000000, "올인도전",2,5);
				}
				else
				{
					//--[게임시작]------------------------------------------------------------------
					Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm,lcd_cw-150,1100,0,0,0, 1,1, 0, null,16,0,Applet.moveParam,0);
					Applet.DrawOutlineString(lcd_cw-150,1103,1,1,-1, 0xff000000, "게임시작",2,5);
					
					//--[맞고대회]------------------------------------------------------------------
					Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm,lcd_cw+150,1100,0,0,0, 1,1, 0, null,16,1,Applet.moveParam,0);
					Applet.DrawOutlineString(lcd_cw+150,1103,1,1,-1, 0xff000000, "맞고대회",2,5);
				}
			}
			else if( curEvent.CheckEnable() < 0 )
			{
				Applet.DrawStampString(lcd_cw+250, 550, "종료");
			}
		}
	

		Applet.DrawButtonPlus_Jc(0,0);

		// bottomY+170 puts the bar below its resting spot at yAdd 0, and yAdd*25 shifts it further
		// during the slides.
		Graph.DrawImage(imgBottom,lcd_cw,bottomY+170+yAdd*25,0,0,0,1,2,0,null);

		
		if( state == STATE_VIEW_SAVE )
		{		
			// The popup slides horizontally: x = lcd_cw + 200*yAdd, so runState 1 moves it from
			// +1000 to 0 over five ticks and runState 2 moves it back out.
			switch(runState)
			{
				case 1:
					yAdd =  5-runState_tick;
					break;
				case 2:
					yAdd = runState_tick;
					break;
			}
			
			int x = Graph.lcd_cw+200*yAdd;
			int y = Graph.lcd_ch+640;
			Applet.DrawWoodCommonPopup( x,y,1280,1,2,0);
			Graph.DrawImage(Applet.imgTitleBand, x, y-1210, 0, 0, 0, 1, 1, 0, null);							
			Applet.DrawOutlineString(x,y-1210,1,1,Applet.color_titleBand_txt, Applet.color_titleBand_outline, "과거이벤트전적",1,4);
			
			Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm,x,y-65,0, 0, 0, 1,1, 0, null,16, 0,0,0);
			Applet.DrawOutlineString(x,y-62,1,1,-1, 0xff000000, "닫기",2,5);
			
			Graph.SetClip( 0, 152, Graph.lcd_w, 990 );
			int startY = y-1300 + TouchScreen.mTouchArea[1].touchDragMove.y;
			
			byte Count = GetSaveEventCnt();
			
			// Each archived event takes 620 + 80 + 5*35 - 160 = 715 pixels of height, offset by
			// touch area 1's drag.
			for( i = 0; i < Count; i++ )
			{
				EvtData evt = saveEvent[i];
			
				Applet.DrawWoodCommonListBar( x, startY+410, 400, 1, 1, 0, Applet.imgWoodCommonListBar, null  );
				
				PixelOp.set( Applet.gPixelOp,1,(int)(120), 0xff << 24);
				Graph.FillRect_Ex(x,320+startY,600,230,1,0,0,Applet.gPixelOp);
				
				Applet.tempString = "";
				Applet.infoString = "";
				
				
				if(  evt.GetCat() == CAT_KIND_PERIOD )
				{
					Applet.tempString = String.format( "'%s' 이벤트", evt_period_title[evt.GetKind()] );
					Applet.infoString =  evt_period_ment[evt.GetKind()];
				}
				else if(  evt.GetCat() == CAT_KIND_ARRIVAL )
				{
					Applet.tempString = String.format( "'%s' 이벤트", evt_arrival_title[evt.GetKind()] );
					Applet.infoString =  evt_arrival_ment[evt.GetKind()];
				}
				else if(  evt.GetCat() == CAT_KIND_ALLIN )
				{
					Applet.tempString = String.format( "'%s' 이벤트",evt_allin_title );
					Applet.infoString =  evt_allin_ment;
				
					//--[npc draw]
					int drawX = x - 170;
				
					// The NPC portrait uses the global def.matchNpcIndex, not the archived event's
					// own character index.
					int npcImgIndex = def.matchNpcIndex;
					
					drawX += npcImgIndex < 4 ? new int[]{ 0, 30, -20, 45 }[npcImgIndex] : 0;
					
					def.Draw_direct(npcImgIndex, drawX, startY+520);
					
						
					Applet.DrawRoundTextRectHorz(x-300, startY+534 , 595, 0, 1, null);
					
					ClbTextData.SetFont(1);
					
					ClbTextData.DrawString("$w보유머니: " + Applet.ConvertMoneyString( evt.GetBestScore(),1), x-280, startY+535, 0, 1, 0, -1, 0);
				
					Graph.SetColor(0xffffffff);
					Graph.DRAWSTRING(x + 270, startY+535, 2, 1, "점 " + Applet.ConvertMoneyString(evt.GetDefMoney(),1));
					ClbTextData.SetFont(3);									
				}
					
				
				Applet.DrawOutlineString(x,startY+255,1,1,-1, 0xff34120e, Applet.tempString,2,4);	
				Applet.DrawOutlineString(x,startY+295,1,1,0xffffff00, 0xff34120e, Applet.infoString,2);	
				
				Applet.tempString = evt.compenString;
				
				if( evt.GetCat() == CAT_KIND_ALLIN )
				{
					ClbTextData.DrawDirectWraping(Applet.tempString, x + 60, startY+360  , 600, 200, 35, 1, 1, 0xffffffff, 3, 2);
				}
				else
				{
					ClbTextData.DrawDirectWraping(Applet.tempString, x, startY+360 , 600, 200, 35, 1, 1, 0xffffffff, 3, 2);										
				}
				
				Applet.tempString = String.format( "$y이벤트 기간: %d월%d일부터 %d월%d일까지",evt.monthStart,evt.dayStart,evt.monthEnd,evt.dayEnd);
				Applet.tempString += " (종료)";
				ClbTextData.DrawString(Applet.tempString , x, startY+580, 1, 1, 0, -1, 0);	
				
				
				//------[기록]---------------------------------------------------------------------------------------
				startY += 620;
				
				Applet.DrawWoodCommonListBar( x, startY, 270, 1, 0, 1, Applet.imgWoodCommonListBar, null  );
				
				PixelOp.set( Applet.gPixelOp,1,(int)(120), 0xff << 24);
				Graph.FillRect_Ex(x,startY+60,600,176,1,0,0,Applet.gPixelOp);
				
				
				Applet.tempString = String.format("%d등 (%s)", 1000+50, "011245");
				
				ClbTextData.DrawString_Simple(Applet.tempString, x - 290, startY+30, 0, 1, 0xffffffff);
				
				Applet.tempString = ReturnScoreString( evt.GetCat(),  evt.GetKind(), evt.GetBestScore());
				
				ClbTextData.DrawString_Simple(Applet.tempString, x +290, startY+30, 2, 1, 0xffffffff);
				
				startY += 80;
				
				
				for( int t = 0; t < 5; t++)
				{
					if( t < 3 )
					{
						Graph.DrawImage(imgIconRank, x-280, startY+2, 0, t, 0, 1, 1, 0, null);
					}
					
					Applet.tempString = String.format("%d등 (%s)", t+1, "000111");
					ClbTextData.DrawString_Simple(Applet.tempString, x - 270, startY , 0, 1, 0xffffffff);
					
					Applet.tempString = ReturnScoreString( evt.GetCat(),  evt.GetKind(), 5000 - t*200);
					
					ClbTextData.DrawString_Simple(Applet.tempString, x + 280, startY , 2, 1, 0xffffffff);
					
					Graph.SetColor(0xff27b388);
					Graph.DrawLine(x-295, startY+16, x+295, startY+16);
					
					startY += 35;
				}
				startY -= 160;
			}
			
			TouchScreen.mTouchArea[1].DrawScrollBar(0, 0,1,true,true);
			
			Graph.ResetClip();
		}
	}
	
	//----------[save check & save]--------------------------------------------------------------------------------------------------------------	
	public boolean AddSaveEvent()
	{
		if( !(curEvent.GetSaved() == 0 && saveEvent[0].GetSeqId() != curEvent.GetSeqId()  ) )
		{
			return false;
		}
		
		
		int cnt = GetSaveEventCnt();
		
		
		
		// Clamping to MAXNUM-1 before the shift makes a full archive drop its oldest entry. For
		// example, count 5 becomes 4, entries 3..0 move to 4..1, the new event goes to 0, and the
		// count stays 5.
		if(cnt < 0)
		{
			cnt = 0;
		}
		else if(cnt > SAVE_EVENT_MAXNUM-1)
		{
			cnt = SAVE_EVENT_MAXNUM-1;
		}
		
		
		// Shifts from the end backwards so no entry is overwritten before it is copied.
		for(int i = cnt;i > 0;i--)
		{
			saveEvent[i].Copy(saveEvent[i-1]);
		}
	
		saveEvent[0].Copy(curEvent);
	
		curEvent.SetSaved((byte)1);
	
		SetSaveEventCnt((byte)(cnt+1));
		
		Applet.SaveFile(25, 0, 0);
		Applet.SaveFile(26, 0, 0);
		
		return true;
	}
	

	/**
	 * Formats a value by category and kind: counts, wins and streaks get a unit suffix, best score
	 * a dotted number, and money a money string. All-in always uses money, and an unknown kind
	 * yields "".
	 */
	public String ReturnScoreString( int _cat, int _kind, long _score )
	{
		String result = "";
		if( _cat == CAT_KIND_PERIOD || _cat == CAT_KIND_ARRIVAL )
		{
			switch(_kind)
			{
				case EVT_KIND_TTI_DAN:
					result = _score+"개";
					break;
				case EVT_KIND_GODORY:
					result = _score+"개";
					break;
				case EVT_KIND_GWANG_5:
					result = _score+"개";
					break;
				case EVT_KIND_MISSION:
					result = _score+"번";
					break;
				case EVT_KIND_STRAIGHT:
					result = _score+"연승";
					break;
				case EVT_KIND_WIN_CNT:
					result = _score+"승";
					break;
					
				case EVT_KIND_BEST_SCORE:
					result = Applet.ConvertNumberDotString(_score)+"점";
					break;
				case EVT_KIND_BEST_MONEY:
					result = Applet.ConvertMoneyString(_score,1);
					break;
			}
		}
		else
		{
			result = Applet.ConvertMoneyString(_score,1);
		}
		
		return result;
	}
	
	/**
	 * Returns a one-line summary of the running event with its current best value, or "" when no
	 * event is running.
	 */
	public String ReturnStringLineCurEvent()
	{
		String result = "";
		if( curEvent.CheckEnable() == 1 )
		{
			byte cat = curEvent.GetCat();
			if(  cat == CAT_KIND_PERIOD )
			{
				result += String.format( "'%s' 이벤트", evt_period_title[curEvent.GetKind()] );
			}
			else if(  cat == CAT_KIND_ARRIVAL )
			{
				result += String.format( "'%s' 이벤트", evt_arrival_title[curEvent.GetKind()] );
			}
			else if( cat == CAT_KIND_ALLIN )
			{
				result += String.format( "'%s' 이벤트",evt_allin_title );
			}
			
			long cur = curEvent.GetBestScore();
			result += String.format( " (현재:%s)", ReturnScoreString( cat, curEvent.GetKind(), cur  ) );
		}
		
		return result;
	}
	
	/**
	 * Call once after each finished game. It returns 0 when no event is running or the game does
	 * not count, -1 when a win did not meet the kind's condition, and 1 when the result was
	 * recorded and saved.
	 */
	public int UpdateResult()
	{
		if( curEvent == null || curEvent.CheckEnable() <= 0	)
		{
			
			return 0;
		}
		boolean valid = false;
		
		GamePlayer me = GameMain.gameGostop.m_Player[0];
		
		byte cat = curEvent.GetCat();
		
		if( cat == CAT_KIND_PERIOD || cat == CAT_KIND_ARRIVAL )
		{
			// Only a game won by player 0 counts toward these categories; any other result ends a
			// straight run.
			if( GameMain.gameGostop.m_Winner != 0 )
			{
				// A straight streak is reset to zero and saved on any game that is not won.
				if( curEvent.GetKind() == EVT_KIND_STRAIGHT )
				{
					curEvent.SetScore(0);
					Applet.SaveFile(25, 0, 0);
				}
				return 0;
			}
			
			// Each qualifying win adds 1 to the best score, except TTI_DAN, which adds the number
			// of its three checks passed.
			int addCnt = 1;
			switch( curEvent.GetKind() )
			{
				case EVT_KIND_TTI_DAN:
					int danCnt = 0;
					// Counts how many of m_MkCk[3], [4] and [5] reach 3. For example, [5]=3, [4]=1
					// and [3]=4 give danCnt 2, so best score rises by 2.
					if( me.m_MkCk[5] >= 3)
					{
						danCnt  ++;
					}
					if(me.m_MkCk[4] >= 3)
					{danCnt  ++;}
					if(me.m_MkCk[3] >= 3)
					{danCnt  ++;}
					
					if( danCnt > 0 )
					{
						valid = true;
					}
					addCnt = danCnt;
					
					break;
				case EVT_KIND_GODORY:
					if( me.m_MkCk[2] >= 3 )
					{
						valid = true;
					}
					break;
				case EVT_KIND_GWANG_5:
					// A score of at least 15 from GetScore(1) is the threshold this kind uses.
					if( me.GetScore(1) >= 15 )//5광
					{
						valid = true;
					}
					break;
				case EVT_KIND_MISSION:						
					// The mission counts as succeeded when m_Mission[7] is 0.
					if( GameMain.gameGostop.m_Mission[7] == 0  )
					{
						valid = true;
					}
					break;
				case EVT_KIND_STRAIGHT:
					curEvent.AddScore(1);	
					valid = true;
					break;
				case EVT_KIND_WIN_CNT:
					valid = true;
					break;
				case EVT_KIND_BEST_SCORE:
					curEvent.SetScore(GameMain.gameGostop.m_TurnScore);
					valid = true;
					break;
				case EVT_KIND_BEST_MONEY:
					curEvent.SetScore(GameMain.gameGostop.m_TurnMoney);
					valid = true;
					break;
			}
			
			if( !valid )
			{
				return -1;
			}
			
			//--[분기2]-----------------------------------------------
			switch( curEvent.GetKind() )
			{
				case EVT_KIND_TTI_DAN:
				case EVT_KIND_GODORY:
				case EVT_KIND_GWANG_5:
				case EVT_KIND_MISSION:
				case EVT_KIND_WIN_CNT:
					
					curEvent.AddBestScore(addCnt);							
					break;
				case EVT_KIND_STRAIGHT:
				case EVT_KIND_BEST_SCORE:
				case EVT_KIND_BEST_MONEY:
					if( curEvent.GetScore() > curEvent.GetBestScore() )
					{
						curEvent.SetBestScore(curEvent.GetScore());
					}
					break;
			}
		}
		//--[올인 시키기일때 best score는 NPC 보유머니]
		else
		{
			
			// All-in events record the turn's money as the score and the NPC's current money as
			// the best score, which Paint shows as the NPC's remaining money.
			curEvent.SetScore(GameMain.gameGostop.m_TurnMoney);
			
			curEvent.SetBestScore(def.npcData.GetMoney());	
			
			valid = true;
		}		
		
		
		Applet.SaveFile(25, 0, 0);
		
		return (valid) ? 1 : 0;
	}
	
}

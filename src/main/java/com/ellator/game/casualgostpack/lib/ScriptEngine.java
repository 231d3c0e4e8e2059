/*
 * Runs a compact bytecode that drives scenes, menus, speech text and drawing. Each frame the Proc
 * and Paint methods take a script instance and call SettingScriptInstance, which moves that
 * script's local counters, flags, objects and functions into the shared tables just after the
 * global ones read by LoadGlobalCodeData. runScript then decodes instructions from runCode at
 * cursor ccur until a wait, an end or a mode change. Every operand reader advances ccur, so each
 * opcode must use exactly its encoded bytes. The position reached is saved in the instance's main
 * or update offset, and the next frame resumes from there.
 */
package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.ResourceManager;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.SceneSpeech;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_star;

/**
 * The interpreter keeps its state in fields, not in locals. One runScript call must therefore
 * finish before another script instance is set up, because ccur, runCode and the shared tables
 * belong to whichever script was set up last.
 */
public class ScriptEngine
{
	/**
	 * Standing character that the 0xb0 opcodes 0x0a and 0x0d and the counter read -119 act on. It
	 * is chosen by 0x0b or 0x0c, or by descending into a part resource whose kind is 2.
	 */
	public StandingChara curStandChara;
	/**
	 * Owned by LoadAniObj, which deletes the previous container through ClbLoader before it loads
	 * a new one into this field.
	 */
	public AniContainer load_AniContainer;
	/**
	 * Animation container that the 0xb0 opcodes and counter read 104 act on. It is set by storage
	 * op 9, by the select opcodes 0x07, 0x08 and 0x09, or by LoadAniObj.
	 */
	public AniContainer curEditAniContainer;
	public SceneSpeech load_FileSpeechobj;

	/**
	 * Bytecode currently being run. Together with ccur it is the only input to every operand
	 * reader.
	 */
	public byte runCode[] = null;
	/**
	 * Read cursor into runCode. Each reader post-increments it, so the order in which Java
	 * evaluates the arguments decides which byte feeds which operand.
	 */
	public int ccur;
	/**
	 * Holds the cursor just past a load-scene instruction (flow op 7), taken before LoadScene is
	 * called.
	 */
	public int ccur_buf;
	public int run_end_step;

	/**
	 * 255 counter slots. Globals sit at 0 to nCntNum_Global-1 and the current script's locals
	 * follow them. Initialize sets slots 0 to 7, and slot 11 holds the menu or popup selection,
	 * with -1 meaning nothing is chosen.
	 */
	public int mCounts[] = new int[0xff];
	/**
	 * Flags use the same global-then-local layout as mCounts and are stored as signed bytes.
	 */
	public byte mFlgs[] = new byte[0xff];
	/**
	 * Totals for the script now set up: the global count plus that script's local count,
	 * recomputed by SettingScriptInstance.
	 */
	public int nCntNum , nFlgNum , nFuncMaxNum , nObjNum , nFileNum , nArrNum , nArrObjNum;
	public int nCntNum_Global , nFlgNum_Global , nFuncMaxNum_Global , nObjNum_Global , nFileNum_Global , nArrNum_Global , nArrObjNum_Global;
	/**
	 * Integer arrays. The first nArrNum_Global slots are sized from the global script file, and
	 * canvas scripts place theirs after them.
	 */
	public int mArrays[][] = new int[100][];
	/**
	 * Five speech file slots that storage ops 4, 6 and 8 and message op 4 address with a raw byte
	 * index.
	 */
	public SceneSpeech mFileObj[] = new SceneSpeech[5];

	public DrawObj mDrawObj[] = new DrawObj[100];
	public byte mDrawObjArrayLen[] = new byte[10];
	public DrawObj mDrawObjArray[][] = new DrawObj[10][];

	/**
	 * Function bytecode and lengths, globals first and script functions after, filled in the same
	 * way as the counters.
	 */
	public short funcCodesLen[] = new short[300];
	public byte funcCodes[][] = new byte[300][];

	public DrawObj curDrawObj = null;
	public SceneSpeech curFileSpeechObj = null;

	/**
	 * Return stacks for flow call/return, kept apart for canvas scripts and for other kinds. Each
	 * holds 8 return positions, so calls may nest at most 8 deep.
	 */
	public short subFuncLevel_Object = 0;
	public int subFuncReturnPos_Object[] = new int[8];

	public short subFuncLevel_Canvas = 0;
	public int subFuncReturnPos_Canvas[] = new int[8];
	/**
	 * Jump targets for choice entries, indexed by the choice index each entry encodes, not by its
	 * order in the menu.
	 */
	public int chooseScriptOutPos[] = new int[8];
	public short scriptChooseCount = 0;
	/**
	 * While true, the paint and proc paths draw or advance curFileSpeechObj.
	 */
	public boolean bMsgFlg;
	/**
	 * runScript clears this when it starts and tests it before each instruction. Setting it during
	 * a run stops the loop after the current instruction.
	 */
	public boolean bScriptBreak;

	public int bLoading = 0;

	/**
	 * Offsets applied by direct drawing. The scales are percentages, so drawing computes
	 * opval_scale * operand / 100, and 100 leaves operands unchanged.
	 */
	public int opval_x,opval_y,opval_scale_x,opval_scale_y,opval_rotate,opval_keyFrame, opval_z;
	/**
	 * When its kind is non-zero it overrides pixelOp for direct drawing.
	 */
	public PixelOp opval_pixel = new PixelOp();

	public int fileSpeechObjKind;
	public byte byCode;
	public byte bySubCode;
	/**
	 * Message text that message op 3 writes or appends through setScriptString.
	 */
	public byte msgString[] = new byte[200];
	public byte tempString[] = new byte[100];
	public String levelString[] = new String[10];
	/**
	 * Choice strings indexed by the choice index of each menu entry, with room for 10 entries.
	 */
	public String levelStrEncode[] = new String[10];
	public byte load_str_byte[] = new byte[50];
	public byte inparamString[] = new byte[100];
	public PixelOp pixelOp = new PixelOp();
	public CallFunc callFunc = new CallFunc(this);

	/**
	 * Last speech line the forced-speech input loop in ScriptObjectProc may advance to before
	 * forcing ends.
	 */
	public int forceSpeechLine_End;

	public ScriptCode_Base curScriptCodeObj;
	public ScriptCode_Canvas curScriptCodeCanvas;
	public ScriptInstance curScriptInstanceObj;
	public ScriptInstanceCanvas curScriptInstanceCanvas;
	/**
	 * The script and instance whose locals are now in the shared tables. SettingScriptInstance
	 * compares against them to decide whether a swap is needed.
	 */
	public ScriptCode_Base curScriptCode_;
	public ScriptInstance curScriptInstance_;
	public boolean bForceSpeechLine;

	/**
	 * Per-script resource ids and lazily created resources used by getDirectDrawRes. They are
	 * copied from the script code object on each swap.
	 */
	public short[] direct_res_id_list;
	public int direct_resCount;
	public myViewRes[] direct_resList;

	public int popup_kind;
	/**
	 * Frames left before a choice menu reacts to input. Flow op 6 sets it to 30.
	 */
	public int scriptRunDelay;
	/**
	 * Engine-wide run mode: runScript sets 2 on system op 2, 4 for a choice menu and 5 for a
	 * popup. Canvas input handling switches on the instance's own scriptRunType.
	 */
	public int scriptRunType;
	public int screen_effect_tick;
	public int screen_effect;

	public ScriptEngine()
	{
		// All current-script references start null, so the first SettingScriptInstance call finds
		// no outgoing script and saves nothing back.
		ScriptObjListManage.LoadManage();
		curScriptCodeObj = null;
		curScriptCodeCanvas = null;
		curScriptInstanceObj = null;
		curScriptInstanceCanvas = null;
		curScriptCode_ = null;
		curScriptInstance_ = null;
		bForceSpeechLine = false;
		screen_effect = 0;
		screen_effect_tick = 0;
	}

	public void SetCurFileSpeechObj(SceneSpeech _Obj){
		curFileSpeechObj = _Obj;
	}

	/**
	 * The predefined counters are written first, then the global script data loads, then the run
	 * state resets. Scene scripts expect slots 0 to 7 to hold the screen values before any script
	 * code runs.
	 */
	public void Initialize()
	{
		/* predefined counters: screen size, origin, screen size, character size */
		mCounts[0] = Graph.lcd_w;
		mCounts[1] = Graph.lcd_h;
		mCounts[2] = 0;
		mCounts[3] = 0;
		mCounts[4] = Graph.lcd_w;
		mCounts[5] = Graph.lcd_h;
		mCounts[6] = Graph.lcd_cw;
		mCounts[7] = Graph.lcd_ch;
		// The boolean result is ignored. If the file is missing, all global counts stay 0 and
		// local counters begin at slot 0.
		LoadGlobalCodeData();
		InitSceneScript();
	}

	/**
	 * Resets run mode, cursor, call depths and drawing offsets. Counters, flags, arrays and
	 * objects keep their values.
	 */
	public void InitSceneScript()
	{
		scriptRunType = 0;
		ccur = 0;
		subFuncLevel_Canvas = 0;
		subFuncLevel_Object = 0;
		scriptChooseCount = 0;
		bMsgFlg = false;
		bScriptBreak = false;
		opval_x = 0;
		opval_y = 0;
		// 100 percent, so scaled draws start from the operand's own scale.
		opval_scale_x = 100;
		opval_scale_y = 100;
		opval_rotate = 0;
		opval_keyFrame = 0;
		opval_pixel.kind = 0;
		opval_pixel.value = 0;
		// Equals 0xFF000000 as a 32-bit value, the same top byte that colour opcode 0xa0/0x06
		// forces on.
		opval_pixel.color = -16777216L;
	}

	/**
	 * File layout: bytes 0 to 5 are the global counts of counters, flags, objects, files, arrays
	 * and object arrays, and bytes 6 to 7 are the function count. Then come one length byte per
	 * array, one per object array, and each function as a two-byte length followed by its bytes.
	 * Returns false only when the file cannot be read.
	 */
	public boolean LoadGlobalCodeData()
	{
		byte[] data = ClbLoader.Load_FileData_byName(ClbUtil.DirectoryCombine_FullPath("data/f_global_scr.dat"));
		if( data == null )
			return false;

		// Each count is one signed byte, so values of 128 or more read as negative and the loops
		// that use them run zero times.
		nCntNum_Global = data[0];
		nFlgNum_Global = data[1];
		nObjNum_Global = data[2];
		nFileNum_Global = data[3];
		nArrNum_Global = data[4];
		nArrObjNum_Global = data[5];
		nFuncMaxNum_Global = ClbUtil.readShort(data, 6);

		int pos = 8;
		// Example: with nArrNum_Global 2 and bytes 4 and 10 at pos 8 and 9, mArrays[0] becomes
		// int[4], mArrays[1] becomes int[10], and pos moves on to 10.
		for( int i = 0; i < nArrNum_Global; i++ )
			mArrays[i] = new int[data[pos++]];

		for( int i = 0; i < nArrObjNum_Global; i++ )
			mDrawObjArray[i] = new DrawObj[data[pos++]];

		// Each function record is a little-endian two-byte length then that many code bytes. A
		// length of 3 advances pos by 2 + 3 = 5.
		for( int i = 0; i < nFuncMaxNum_Global; i++ )
		{
			funcCodesLen[i] = ClbUtil.readShort(data, pos);
			pos += 2;
			funcCodes[i] = new byte[funcCodesLen[i]];
			System.arraycopy(data, pos, funcCodes[i], 0, funcCodesLen[i]);
			pos += funcCodesLen[i];
		}
		return true;
	}

	/**
	 * A size byte chooses the width: 1 gives 0 to 255, 2 gives 0 to 65535, and any other value
	 * reads four bytes. The four-byte form can come out negative once bit 31 is set.
	 */
	public int getConstNum()
	{
		/* 1 : one byte, 2 : two bytes, otherwise four bytes (all unsigned little endian) */
		int size = runCode[ccur++];
		if( size == 1 )
		{
			return (runCode[ccur++] & 0xff);
		}else if( size == 2 )
		{
			return ((runCode[ccur++] & 0xff) | (( runCode[ccur++] & 0xff ) << 8));
		}

		// Example: size byte 4 followed by 0x10 0x27 0x00 0x00 gives 0x2710 = 10000, and ccur
		// moves 5 bytes in all.
		return ((runCode[ccur++] & 0xff) | ((runCode[ccur++] & 0xff) << 8 ) | ((runCode[ccur++] & 0xff) << 16) | ((runCode[ccur++] & 0xff) << 24));
	}

	/**
	 * The value is cast to byte, so 300 is stored as 44 and 200 as -56.
	 */
	public void setFlgs(int nNo,int bFlg){
		mFlgs[nNo] = (byte)bFlg;
	}

	public boolean getFlgs(int nNo){
		return (mFlgs[nNo]==0?false:true);
	}

	/**
	 * Returns the stored signed byte as it is, unlike getFlgs, which only reports non-zero.
	 */
	public int getFlgsNum(int nNo){
		return (int)mFlgs[nNo];
	}

	public void setCounter(int nNo,int nParam){
		mCounts[nNo] = nParam;
	}

	public int getCounter(int nNo){
		return mCounts[nNo];
	}

	public void setArrays(int i , int j , int param){
		mArrays[i][j] = param;
	}

	public int getArrays(int i , int o){
		return mArrays[i][o];
	}

	public int[] getArrayFront(int i){
		return mArrays[i];
	}

	public DrawObj getDrawObj(int i){
		return mDrawObj[i];
	}

	public DrawObj getDrawObjArrays(int i , int j){
		return mDrawObjArray[i][j];
	}

	/**
	 * Index bytes are signed Java bytes, so only 0 to 127 address a slot. A byte of 0x80 or more
	 * becomes a negative index.
	 */
	public int FLGS_INDEX(){
		return (int)runCode[ccur++];
	}

	public int COUNTS_INDEX(){
		return (int)runCode[ccur++];
	}

	public int DRAWOBJ_INDEX(){
		return ((int)runCode[ccur++]);
	}

	/**
	 * Little-endian unsigned read of nValSize bytes. Example: nValSize 2 with bytes 0x10 0x27
	 * gives 0x10 + (0x27 << 8) = 10000.
	 */
	public int getValue(int nValSize){
		int val = 0;
		int count;
		for(count = 0;count != nValSize;count++){
			val += ((int)(runCode[ccur++]) & 0xff) << (count << 3);
		}

		return val;
	}

	/**
	 * The cast to short sign-extends, so 0xFF 0xFF reads as -1 and offsets above 32767 come out
	 * negative.
	 */
	public short getShortValue()
	{
		return (short)((runCode[ccur++] & 0xff) | ((runCode[ccur++] & 0xff) << 8));
	}

	public int getIntValue()
	{
		return ((runCode[ccur++] & 0xff) | ((runCode[ccur++] & 0xff) << 8 ) | ((runCode[ccur++] & 0xff) << 16) | ((runCode[ccur++] & 0xff) << 24));
	}

	/**
	 * The kind byte has already been read by the caller. Kinds not listed, such as 3, return 0 and
	 * read no operand bytes, so the next read starts at the byte that follows the kind.
	 */
	public int getFactorIntNext(int nKind){
		switch(nKind){
			case 0: 	return getCounter(runCode[ccur++]);		/* counter */
			// The immediate is a signed byte: 0xF6 gives -10.
			case 1: 	return (int)runCode[ccur++];			/* byte */
			case 2: 	return getShortValue();					/* short */
			case 4: 	return getIntValue();					/* int */
			case 5: 	return getFlgsNum(runCode[ccur++]);		/* flag */
			case 14: 	return getInParam();					/* input parameter */
			default: 	return 0;
		}
	}

	/**
	 * Kinds 7 to 11 all take a one-byte index into mDrawObj. Any other kind returns null without
	 * reading.
	 */
	public DrawObj getFactorDrawObjNext(int nKind){
		switch(nKind){
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
				return mDrawObj[runCode[ccur++]];
			default:
				return null;
		}
	}

	public int[] getFactorIntArrNext(int nKind)
	{
		if( nKind == 6 )
			return mArrays[runCode[ccur++]];
		return null;
	}

	public SceneSpeech getFactorFileObjNext(int nKind){
		if( nKind == 12 )
			return mFileObj[runCode[ccur++]];
		return null;
	}

	public DrawObj[] getFactorDrawObjArrNext(int nKind){
		if( nKind == 13 )
			return mDrawObjArray[runCode[ccur++]];
		return null;
	}

	/**
	 * Resources are created on first use and cached in direct_resList. Indices at or beyond
	 * direct_resCount return null, so callers skip the draw.
	 */
	public myViewRes getDirectDrawRes(int resIndex)
	{
		if( resIndex >= direct_resCount )
			return null;
		if( direct_resList[resIndex] != null )
			return direct_resList[resIndex];
		direct_resList[resIndex] = ClbLoader.CreateMyViewResource(direct_res_id_list[resIndex] , ResourceManager.imgResHashTable);
		return direct_resList[resIndex];
	}

	/**
	 * Runs the instance's update section, then draws the speech box if a message is active.
	 */
	public void ScriptObjectPaint(ScriptInstance scriptObj)
	{
		if( scriptObj == null)
			return;
		if( scriptObj.scriptCode.codeUpdatePos > 0 )
		{
			// Kind 2 puts ccur at the update offset, and runScript writes the new position back
			// into codeOffset_update when it finishes.
			SettingScriptInstance(scriptObj,2);
			runScript(curScriptCode_.scriptCode, curScriptInstance_.codeOffset_update,2);
		}

		// curFileSpeechObj must be set whenever bMsgFlg is true on this path.
		if( bMsgFlg )
			curFileSpeechObj.Draw( );
	}

	/**
	 * Returns -1 once the shared cursor has reached the end of this script's code, and 0
	 * otherwise, including when the instance is null or has no main section.
	 */
	public int ScriptFileSpeechProc(ScriptInstance scriptObj)
	{
		if( scriptObj == null)
			return 0;
		if( scriptObj.scriptCode.codeMainPos < 0 )
			return 0;

		// While a choice menu is open, the script does not run and only the input delay counts
		// down.
		if( scriptRunType == 4 )	/* choose mode */
		{
			if( scriptRunDelay > 0 )
				scriptRunDelay--;
		}else
		{
			// A positive scriptWaitTime, set by system op 4, skips the script for that many calls.
			// The tick only advances on frames where the script runs.
			if( scriptObj.scriptWaitTime <= 0 )
			{
				scriptObj.tick++;
				SettingScriptInstance(scriptObj,1);
				runScript(curScriptCode_.scriptCode, curScriptInstance_.codeOffset_main,1);
			}else
				scriptObj.scriptWaitTime--;
		}

		// Reads ccur as left by the last runScript call. In choose mode or while waiting, that is
		// the position from an earlier run.
		if( ccur >= scriptObj.scriptCode.scriptCodeLen )
			return -1;
		return 0;
	}

	public void ScriptFileSpeechPaint(ScriptInstance scriptObj)
	{
		if( scriptObj == null)
			return;

		// In choose mode, only the selection highlight is applied and the update section does not
		// run.
		if( scriptRunType == 4 )	/* choose mode */
		{
			// The selected entry is the one equal to counter 11. It gets two PixelOp.set calls on
			// the global pixel op, and every other entry gets one. The loop bound is read through
			// Applet.script.
			for(int i=0;i < Applet.script.scriptChooseCount;i++)
			{
				if( i == getCounter(11) )
				{
					PixelOp.set(Applet.gPixelOp , 7 , 128 , -16777216L );
					PixelOp.set(Applet.gPixelOp , 0 , 0 , -16777216L );
				}else
				{
					PixelOp.set(Applet.gPixelOp , 1 , 180 , -16777216L );
				}
			}
			return;
		}

		if( scriptObj.scriptCode.codeUpdatePos > 0 )
		{
			SettingScriptInstance(scriptObj,2);
			runScript(curScriptCode_.scriptCode, curScriptInstance_.codeOffset_update,2);
		}
	}

	/**
	 * Runs the main section after any wait, then handles forced speech input when a message is up.
	 */
	public void ScriptObjectProc(ScriptInstance scriptObj)
	{
		if( scriptObj == null)
			return;
		// A main position of zero or below means there is nothing to run for this instance.
		if( scriptObj.scriptCode.codeMainPos <= 0 )
			return;

		if( scriptObj.scriptWaitTime <= 0 )
		{
			scriptObj.tick++;
			SettingScriptInstance(scriptObj,1);
			runScript(curScriptCode_.scriptCode, curScriptInstance_.codeOffset_main,1);
		}else
			scriptObj.scriptWaitTime--;

		if( bMsgFlg )
		{
			if( bForceSpeechLine )
			{
				// While speech is forced, the edited container's tick is decremented every frame.
				// The exit paths add one back on the frame where forcing ends.
				curEditAniContainer.tick--;

				if( Applet.keyInput != 0 )
				{
					// Key 16 completes the current line if it is still typing. Otherwise it steps
					// to the next line until forceSpeechLine_End is reached, and then forcing
					// ends.
					if( Applet.KeyPressCheck( 16 ) )
					{
					    if( !curFileSpeechObj.bSpeechDone )
					    	curFileSpeechObj.SkipSpeechDone();
					    else
					    {
						    if( curFileSpeechObj.line_cur < forceSpeechLine_End )
						    	curFileSpeechObj.IncreaseLine();
						    else
						    {
								curEditAniContainer.tick++;
								bForceSpeechLine = false;
						    }
					    }
					}

				    // Input is cleared after any key, so one press acts once.
				    Applet.KeyPressReset();
				}

				// A negative Run result from the speech object also ends forcing, independent of
				// input.
				if( curFileSpeechObj.Run() < 0 )
				{
					curEditAniContainer.tick++;
					bForceSpeechLine = false;
				}
			}
		}
	}

	public void ScriptCanvasPaint(ScriptInstanceCanvas scriptCanvas)
	{
		if( scriptCanvas == null)
			return;

		// Managed draw objects paint first. The update section runs after, so anything it draws
		// directly comes later in paint order.
		scriptCanvas.drawobjManager.paint();

		if( scriptCanvas.scriptCode.codeUpdatePos > 0 )
		{
			SettingScriptInstance(scriptCanvas,2);
			runScript(curScriptCode_.scriptCode, curScriptInstance_.codeOffset_update,2);
		}
	}

	/**
	 * Steps the canvas by its own run mode, then updates its managed draw objects whatever the
	 * mode.
	 */
	public void ScriptCanvasProc(ScriptInstanceCanvas scriptCanvas)
	{
		if( scriptCanvas == null)
			return;
		if( scriptCanvas.scriptCode.codeMainPos <= 0 )
			return;

		SceneProc( );

		switch( scriptCanvas.scriptRunType )
		{
			case 1:	/* running */
				// Mode 1 runs the main section once any wait has counted down.
				if( scriptCanvas.scriptWaitTime <= 0 )
					ScriptCanvasUpdate( scriptCanvas );
				else
					scriptCanvas.scriptWaitTime--;
				break;

			case 4:	/* choose */
				// The return skips drawobjManager.Update for the frames spent in the choice delay.
				if( scriptRunDelay > 0 )
				{
					scriptRunDelay--;
					return;
				}

				// Key 16 with a selection accepts it. The cursor and main offset jump to that
				// choice's target and the canvas goes back to running.
				if( Applet.KeyPressCheck_Ctrl( 16 ) && getCounter(11) >= 0 )
				{
					ccur = scriptCanvas.codeOffset_main = chooseScriptOutPos[getCounter(11)];
					scriptCanvas.scriptRunType = 1;
				}else if( Applet.KeyPressCheck_Ctrl( 12 ) )
					setCounter( 11, ( getCounter(11) + scriptChooseCount - 1 ) % scriptChooseCount );
				else if( Applet.KeyPressCheck_Ctrl( 13 ) )
					setCounter( 11, ( getCounter(11) + 1 ) % scriptChooseCount );
				break;

			case 2:	/* wait for input */
				// Mode 2 resumes running when the key stored in key_respond is pressed.
				if( Applet.KeyPressCheck( scriptCanvas.key_respond ) )
					scriptCanvas.scriptRunType = 1;
				break;

			case 5:	/* popup */
				if( Applet.KeyPressCheck_Ctrl( 16 ) && getCounter(11) >= 0 )
				{
					ccur = scriptCanvas.codeOffset_main = chooseScriptOutPos[getCounter(11)];
					scriptCanvas.scriptRunType = 1;
				}else if( Applet.KeyPressCheck_Ctrl( 14 ) || Applet.KeyPressCheck_Ctrl( 15 ) )
					setCounter( 11, ( getCounter(11) + 1 ) % 2 );
				break;
		}

		scriptCanvas.drawobjManager.Update();
	}

	/**
	 * Advances the tick counters, handles the run-state countdowns, then runs the main section.
	 */
	public void ScriptCanvasUpdate(ScriptInstanceCanvas scriptCanvas)
	{
		ClbCanvas curCanvas;

		scriptCanvas.tick++;

		scriptCanvas.runState_tick++;
		if( scriptCanvas.scriptRunState == 2 )
		{
			// In run state 2, once runState_tick passes 3, the screen change is advanced and the
			// script does not run this frame.
			if( scriptCanvas.runState_tick > 3 )
			{
				Applet.updateChangeScreen();
				return;
			}
		}else if( scriptCanvas.scriptRunState == 1 )
		{
			// In run state 1, once runState_tick passes 3, the state returns to 0 and touch
			// settings on the active canvas are reset.
			if( scriptCanvas.runState_tick > 3 )
			{
				scriptCanvas.scriptRunState = 0;

				curCanvas = Applet.getActiveCanvasPtr();
				if( curCanvas != null )
					curCanvas.TouchSetting( 0, 0 );
			}
		}

		if( scriptCanvas.scriptCode.codeMainPos > 0 )
		{
			SettingScriptInstance(scriptCanvas,1);
			runScript(curScriptCode_.scriptCode, curScriptInstance_.codeOffset_main,1);
		}
	}

	/**
	 * Makes scriptInstance the current script. Returns false when its script id matches the
	 * current one: the tables stay as they are, the current instance stays selected, and ccur is
	 * taken from that instance's offsets. Otherwise it returns true after swapping locals.
	 */
	public	boolean SettingScriptInstance(ScriptInstance scriptInstance , int nCodeKind)
	{
		ScriptCode_Base scriptCode = scriptInstance.scriptCode;

		if( curScriptInstance_ != null && curScriptInstance_.scriptCode != null && curScriptInstance_.scriptCode.id == scriptCode.id )
		{
			runCode = curScriptCode_.scriptCode;
			if( nCodeKind == 1 )
				ccur = curScriptInstance_.codeOffset_main;
			else if( nCodeKind == 2 )
				ccur = curScriptInstance_.codeOffset_update;
			else
				ccur = 0;
			return false;
		}

		/* script kind : 0 base, 1 object, 2 canvas */
		if( curScriptCode_ != null && curScriptCode_.scriptCode != null && curScriptCode_.script_kind == 1 )
		{
			ScriptCode_Obj scriptCode_Obj = (ScriptCode_Obj)curScriptCode_;

			if( scriptCode_Obj.nCntNum > 0 )
				System.arraycopy(mCounts , nCntNum_Global , scriptCode_Obj.mCounts , 0 , scriptCode_Obj.nCntNum);
			if( scriptCode_Obj.nFlgNum > 0 )
				System.arraycopy(mFlgs , nFlgNum_Global , scriptCode_Obj.mFlgs , 0 , scriptCode_Obj.nFlgNum);
		} else if( curScriptCode_ != null && curScriptCode_.scriptCode != null && curScriptCode_.script_kind == 2 )
		{
			ScriptCode_Canvas scriptCode_Canvas = (ScriptCode_Canvas)curScriptCode_;

			if( scriptCode_Canvas.nCntNum > 0 )
				System.arraycopy(mCounts , nCntNum_Global , scriptCode_Canvas.mCounts , 0 , scriptCode_Canvas.nCntNum);
			if( scriptCode_Canvas.nFlgNum > 0 )
				System.arraycopy(mFlgs , nFlgNum_Global , scriptCode_Canvas.mFlgs , 0 , scriptCode_Canvas.nFlgNum);
		}
		// These references must change only after the save-back above, since that step reads the
		// outgoing script through curScriptCode_.
		curScriptInstance_ = scriptInstance;
		curScriptCode_ = scriptCode;
	    runCode = scriptCode.scriptCode;

		if( nCodeKind == 1 )
			ccur = scriptInstance.codeOffset_main;
		else if( nCodeKind == 2 )
			ccur = scriptInstance.codeOffset_update;
		else
			ccur = 0;

		// Canvas scripts bring counters, flags, draw objects, speech files, arrays, object arrays
		// and functions. Each block is copied to the index equal to the global count of its kind.
		if( scriptCode.script_kind == 2 )
		{
			curScriptInstanceCanvas = (ScriptInstanceCanvas)curScriptInstance_;
			curScriptCodeCanvas = (ScriptCode_Canvas)scriptCode;

			// Example: 20 global counters and 5 canvas counters give nCntNum 25, and canvas
			// counter k lives at mCounts[20 + k].
			nCntNum = nCntNum_Global + curScriptCodeCanvas.nCntNum;
			nFlgNum = nFlgNum_Global + curScriptCodeCanvas.nFlgNum;
			nObjNum = nObjNum_Global + curScriptCodeCanvas.nObjNum;
			nFileNum = nFileNum_Global + curScriptCodeCanvas.nFileNum;
			nArrNum = nArrNum_Global + curScriptCodeCanvas.nArrNum;
			nArrObjNum = nArrObjNum_Global + curScriptCodeCanvas.nArrObjNum;
			nFuncMaxNum = nFuncMaxNum_Global + curScriptCodeCanvas.nFuncMaxNum;

			if( curScriptCodeCanvas.nCntNum > 0 )
				System.arraycopy(curScriptCodeCanvas.mCounts , 0 , mCounts , nCntNum_Global , curScriptCodeCanvas.nCntNum);

			if( curScriptCodeCanvas.nFlgNum > 0 )
				System.arraycopy(curScriptCodeCanvas.mFlgs , 0 , mFlgs , nFlgNum_Global , curScriptCodeCanvas.nFlgNum);

			// For objects, files, arrays and functions only slot references are copied in. Arrays
			// stay the same objects on both sides, but a slot reassigned in the engine is not
			// copied back, because the save-back covers counters and flags only.
			if( curScriptCodeCanvas.nObjNum > 0 )
				System.arraycopy(curScriptCodeCanvas.mDrawObj , 0 , mDrawObj , nObjNum_Global , curScriptCodeCanvas.nObjNum);

			if( curScriptCodeCanvas.nFileNum > 0 )
				System.arraycopy(curScriptCodeCanvas.mFileObj , 0 , mFileObj , nFileNum_Global , curScriptCodeCanvas.nFileNum);

			if( curScriptCodeCanvas.nArrNum > 0 )
				System.arraycopy(curScriptCodeCanvas.mArrays , 0 , mArrays , nArrNum_Global , curScriptCodeCanvas.nArrNum);

			if( curScriptCodeCanvas.nArrObjNum > 0 )
			{
				System.arraycopy(curScriptCodeCanvas.mDrawObjArrayLen , 0 , mDrawObjArrayLen , nArrObjNum_Global , curScriptCodeCanvas.nArrObjNum);
				System.arraycopy(curScriptCodeCanvas.mDrawObjArray , 0 , mDrawObjArray , nArrObjNum_Global , curScriptCodeCanvas.nArrObjNum);
			}
			if( curScriptCodeCanvas.nFuncMaxNum > 0 )
			{
				System.arraycopy(curScriptCodeCanvas.funcCodesLen , 0 , funcCodesLen , nFuncMaxNum_Global , curScriptCodeCanvas.nFuncMaxNum);
				System.arraycopy(curScriptCodeCanvas.funcCodes , 0 , funcCodes , nFuncMaxNum_Global , curScriptCodeCanvas.nFuncMaxNum);
			}

			// Direct drawing resources switch to this script's list, so getDirectDrawRes indices
			// are per script.
			direct_resCount = curScriptCodeCanvas.resCount;
			direct_res_id_list = curScriptCodeCanvas.res_id_List;
			direct_resList = curScriptCodeCanvas.resLists;
		}else
		{
			curScriptInstanceObj = scriptInstance;
			curScriptCodeObj = scriptCode;

			// Base scripts (kind 0) use only the globals, so the totals equal the global counts
			// and no local block is copied.
			if( scriptCode.script_kind == 0 )
			{
				nCntNum = nCntNum_Global;
				nFlgNum = nFlgNum_Global;
				nFuncMaxNum = nFuncMaxNum_Global;

				direct_resCount = curScriptCodeObj.resCount;
				direct_res_id_list = curScriptCodeObj.res_id_List;
				direct_resList = curScriptCodeObj.resLists;
			}else
			{
				// Object scripts (kind 1) bring counters, flags and functions. Their objects,
				// files and arrays are not placed in the shared tables.
				ScriptCode_Obj objScript = (ScriptCode_Obj)scriptCode;
				nCntNum = nCntNum_Global + objScript.nCntNum;
				nFlgNum = nFlgNum_Global + objScript.nFlgNum;
				nFuncMaxNum = nFuncMaxNum_Global + objScript.nFuncMaxNum;

				if( objScript.nCntNum > 0 )
					System.arraycopy(objScript.mCounts , 0 , mCounts , nCntNum_Global , objScript.nCntNum);
				if( objScript.nFlgNum > 0 )
					System.arraycopy(objScript.mFlgs , 0 , mFlgs , nFlgNum_Global , objScript.nFlgNum);

				if( objScript.nFuncMaxNum > 0 )
				{
					System.arraycopy(objScript.funcCodesLen , 0 , funcCodesLen , nFuncMaxNum_Global , objScript.nFuncMaxNum);
					System.arraycopy(objScript.funcCodes , 0 , funcCodes , nFuncMaxNum_Global , objScript.nFuncMaxNum);
				}

				direct_resCount = objScript.resCount;
				direct_res_id_list = objScript.res_id_List;
				direct_resList = objScript.resLists;
			}
		}
		return true;
	}

	/**
	 * Decodes instructions from nOffset until an instruction clears end_mark or bScriptBreak is
	 * set, then stores the cursor in the current instance's main offset (nCodeKind 1) or update
	 * offset (any other kind).
	 */
	public	void runScript(byte[] runScriptCode , int nOffset,int nCodeKind){
		int counter_index = 0;
		int counter_index2;
		int i;
		boolean end_mark;

		// An offset at or past the code length returns at once and leaves the stored offset
		// unchanged.
		if( nOffset >= runScriptCode.length )
			return;

		runCode = runScriptCode;
		ccur = nOffset;

		run_end_step = nCodeKind;

	    bScriptBreak = false;

		end_mark = true;

	    while( end_mark && !bScriptBreak ){

			byCode = runCode[ccur++];

			// The high nibble picks the group. The counter and array groups take their operation
			// from the next byte. The others use the low nibble, except conditions, which read
			// their own condition byte.
			switch(byCode & 0xf0){
			case 0x00:	/* flags */
				switch(byCode & 0xf)
				{
					// Destination flag index first, then any source index. Op 2 copies a flag, 3
					// stores its negation, and 4 and 5 test whether a counter is non-zero or zero.
					case 0x00: setFlgs(FLGS_INDEX(),1); break;
					case 0x01: setFlgs(FLGS_INDEX(),0); break;
					case 0x02: setFlgs(FLGS_INDEX(),getFlgsNum(FLGS_INDEX())); break;
					case 0x03: setFlgs(FLGS_INDEX(),getFlgsNum(FLGS_INDEX())==0?1:0); break;
					case 0x04: setFlgs(FLGS_INDEX(),getCounter(COUNTS_INDEX())!=0?1:0); break;
					case 0x05: setFlgs(FLGS_INDEX(),getCounter(COUNTS_INDEX())==0?1:0); break;
				}
				break;

			case 0x10:	/* counters */
				// The operation byte is a signed Java byte, so the encoded values 0x80 to 0x87
				// appear as -128 to -121 in this switch.
				switch( runCode[ccur++] )
				{
					// Random value from two two-byte bounds read in order. -127 takes one two-byte
					// bound, and -126 takes its bound from a counter.
					case -128: counter_index = COUNTS_INDEX(); setCounter(counter_index, ClbUtil.Rand_2(getValue(2), getValue(2))); break;
					case -127: counter_index = COUNTS_INDEX(); setCounter(counter_index, ClbUtil.Rand(getValue(2))); break;
					case -126: counter_index = COUNTS_INDEX(); setCounter(counter_index, ClbUtil.Rand(getCounter(COUNTS_INDEX()))); break;
					case -125: counter_index = COUNTS_INDEX(); setCounter(counter_index, ClbRms.readValue(runCode[ccur++])); break;
					case -124:
					{
						counter_index = COUNTS_INDEX();
						byte file_index = runCode[ccur++];
						setCounter(counter_index, mFileObj[file_index].line_cur);
						break;
					}
					case -123: counter_index = COUNTS_INDEX(); setCounter(counter_index, curFileSpeechObj.line_cur); break;
					// Parses the host function's last return value as a decimal string. A
					// non-numeric value throws NumberFormatException.
					case -122: counter_index = COUNTS_INDEX(); setCounter(counter_index, Integer.parseInt((String) callFunc.g_HostRet)); break;
					case -121:
					{
						counter_index = COUNTS_INDEX();
						byte attr = runCode[ccur++];
						// Reads an attribute of the draw object selected by opcode 0x80/5 or
						// 0x80/6.
						setCounter(counter_index, getDrawObjAttr(curDrawObj, attr));
						break;
					}
					case -119:	/* standing character attribute */
					{
						int dest_index = COUNTS_INDEX();
						byte mainIndex = runCode[ccur++];
						// The packed byte splits into a group in its top three bits and an index
						// in its low five. 0x43 gives group 2 and index 3. A partId of 0xff reads
						// the wrap list entry directly instead of looking up a part.
						byte packed = runCode[ccur++];
						byte partId = runCode[ccur++];
						byte attr = runCode[ccur++];
						int value;
						if( attr == 51 )	/* tick of the character itself */
						{
							value = curStandChara.tick;
						}else
						{
							AniKeyObj_Base partObj;
							if( (partId & 0xff) != 0xff )
								partObj = StandingChara.getPartObj_byIndex(curStandChara, mainIndex, (packed & 0xe0) >> 5, packed & 0x1f, partId);
							else
								partObj = curStandChara.wrapList[mainIndex][(packed & 0xe0) >> 5][packed & 0x1f];
							value = KeyAniManager.getValue_KeyValueAttr(partObj, partObj.obj_tick, attr);
						}
						setCounter(dest_index, value);
						counter_index = mainIndex;
						break;
					}
					case 104:	/* animation container attribute */
					{
						int dest_index = COUNTS_INDEX();
						byte objSel = runCode[ccur++];
						byte partIndex = runCode[ccur++];
						byte attr = runCode[ccur++];
						int value;
						if( attr == 51 )	/* tick of the container itself */
						{
							value = curEditAniContainer.tick;
						}else
						{
							// objSel keeps its category in the top two bits and an index in the
							// low six. 0x00 selects the main object, 0x40 a mid-level wrap entry,
							// and 0x80 a part, so 0x85 is part category with index 5.
							int catetype = objSel & 0xc0;
							AniKeyObj_Base obj;
							if( catetype == 0 )
								obj = curEditAniContainer.aniObj;
							else if( catetype == 0x40 )
								obj = curEditAniContainer.wrapList_mid2[objSel & 0x3f];
							else if( catetype == 0x80 )
								obj = AniContainer.getPartObj_byIndex(curEditAniContainer, objSel & 0x3f, partIndex);
							else
								obj = null;
							value = KeyAniManager.getValue_KeyValueAttr(obj, obj.obj_tick, attr);
						}
						setCounter(dest_index, value);
						counter_index = objSel;
						break;
					}

					// In each form the destination index is read first. Ops 0 and 1 increment and
					// decrement in place, and op 2 stores a sized constant.
					case 0: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(counter_index) + 1); break;
					case 1: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(counter_index) - 1); break;
					case 2: counter_index = COUNTS_INDEX(); setCounter(counter_index, getConstNum()); break;
					// Operands come in stream order: destination index, then source index.
					case 3: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(COUNTS_INDEX())); break;
					case 4: counter_index = COUNTS_INDEX(); setCounter(counter_index, getInParam()); break;
					case 5:
					{
						counter_index = COUNTS_INDEX();
						byte arr_index = runCode[ccur++];
						byte item_index = runCode[ccur++];
						// Both the array index and the item index are signed bytes.
						setCounter(counter_index, mArrays[arr_index][item_index]);
						break;
					}
					case 6:
					{
						counter_index = COUNTS_INDEX();
						byte arr_index = runCode[ccur++];
						setCounter(counter_index, mArrays[arr_index][getCounter(COUNTS_INDEX())]);
						break;
					}

					/* counter op constant */
					case 16: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(counter_index) + getConstNum()); break;
					case 17: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(counter_index) - getConstNum()); break;
					case 18: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(counter_index) * getConstNum()); break;
					case 19: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(counter_index) / getConstNum()); break;
					case 20: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(counter_index) % getConstNum()); break;
					case 21: counter_index = COUNTS_INDEX(); setCounter(counter_index, getConstNum() & getCounter(counter_index)); break;
					case 22: counter_index = COUNTS_INDEX(); setCounter(counter_index, getConstNum() | getCounter(counter_index)); break;

					/* counter op counter */
					case 32: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(counter_index) + getCounter(COUNTS_INDEX())); break;
					case 33: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(counter_index) - getCounter(COUNTS_INDEX())); break;
					case 34: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(counter_index) * getCounter(COUNTS_INDEX())); break;
					case 35: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(counter_index) / getCounter(COUNTS_INDEX())); break;
					case 36: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(counter_index) % getCounter(COUNTS_INDEX())); break;
					case 37: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(COUNTS_INDEX()) & getCounter(counter_index)); break;
					case 38: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(COUNTS_INDEX()) | getCounter(counter_index)); break;

					/* counter = counter op constant */
					case 48: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(COUNTS_INDEX()) + getConstNum()); break;
					case 49: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(COUNTS_INDEX()) - getConstNum()); break;
					case 50: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(COUNTS_INDEX()) * getConstNum()); break;
					case 51: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(COUNTS_INDEX()) / getConstNum()); break;
					case 52: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(COUNTS_INDEX()) % getConstNum()); break;
					case 53: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(COUNTS_INDEX()) & getConstNum()); break;
					case 54: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(COUNTS_INDEX()) | getConstNum()); break;

					/* counter = constant op counter */
					case 64: counter_index = COUNTS_INDEX(); setCounter(counter_index, getConstNum() + getCounter(COUNTS_INDEX())); break;
					case 65: counter_index = COUNTS_INDEX(); setCounter(counter_index, getConstNum() - getCounter(COUNTS_INDEX())); break;
					case 66: counter_index = COUNTS_INDEX(); setCounter(counter_index, getConstNum() * getCounter(COUNTS_INDEX())); break;
					case 67: counter_index = COUNTS_INDEX(); setCounter(counter_index, getConstNum() / getCounter(COUNTS_INDEX())); break;
					case 68: counter_index = COUNTS_INDEX(); setCounter(counter_index, getConstNum() % getCounter(COUNTS_INDEX())); break;
					case 69: counter_index = COUNTS_INDEX(); setCounter(counter_index, getConstNum() & getCounter(COUNTS_INDEX())); break;
					case 70: counter_index = COUNTS_INDEX(); setCounter(counter_index, getConstNum() | getCounter(COUNTS_INDEX())); break;

					/* counter = counter op counter */
					case 80: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(COUNTS_INDEX()) + getCounter(COUNTS_INDEX())); break;
					case 81: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(COUNTS_INDEX()) - getCounter(COUNTS_INDEX())); break;
					case 82: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(COUNTS_INDEX()) * getCounter(COUNTS_INDEX())); break;
					case 83: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(COUNTS_INDEX()) / getCounter(COUNTS_INDEX())); break;
					case 84: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(COUNTS_INDEX()) % getCounter(COUNTS_INDEX())); break;
					case 85: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(COUNTS_INDEX()) & getCounter(COUNTS_INDEX())); break;
					case 86: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(COUNTS_INDEX()) | getCounter(COUNTS_INDEX())); break;

					/* counter = constant op constant */
					case 96: counter_index = COUNTS_INDEX(); setCounter(counter_index, getConstNum() + getConstNum()); break;
					case 97: counter_index = COUNTS_INDEX(); setCounter(counter_index, getConstNum() - getConstNum()); break;
					case 98: counter_index = COUNTS_INDEX(); setCounter(counter_index, getConstNum() * getConstNum()); break;
					case 99: counter_index = COUNTS_INDEX(); setCounter(counter_index, getConstNum() / getConstNum()); break;
					case 100: counter_index = COUNTS_INDEX(); setCounter(counter_index, getConstNum() % getConstNum()); break;
					case 101: counter_index = COUNTS_INDEX(); setCounter(counter_index, getConstNum() & getConstNum()); break;
					case 102: counter_index = COUNTS_INDEX(); setCounter(counter_index, getConstNum() | getConstNum()); break;

					/* counter op input parameter */
					case 112: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(counter_index) + getInParam()); break;
					case 113: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(counter_index) - getInParam()); break;
					case 114: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(counter_index) * getInParam()); break;
					case 115: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(counter_index) / getInParam()); break;
					case 116: counter_index = COUNTS_INDEX(); setCounter(counter_index, getCounter(counter_index) % getInParam()); break;
					case 117: counter_index = COUNTS_INDEX(); setCounter(counter_index, getInParam() & getCounter(counter_index)); break;
					case 118: counter_index = COUNTS_INDEX(); setCounter(counter_index, getInParam() | getCounter(counter_index)); break;
				}
				break;

			case 0x20:	/* arrays */
				switch( runCode[ccur++] )
				{
					// Array writes read the array index, the item index and then the value. Ops 0
					// to 2 store a constant, a counter or an input value.
					case 0: counter_index = runCode[ccur++]; setArrays( counter_index , runCode[ccur++] , getConstNum() ); break;
					case 1: counter_index = runCode[ccur++]; setArrays( counter_index , runCode[ccur++] , getCounter(COUNTS_INDEX()) ); break;
					case 2: counter_index = runCode[ccur++]; setArrays( counter_index , runCode[ccur++] , getInParam() ); break;

					/* fixed item op constant */
					case 16: counter_index = runCode[ccur++]; counter_index2 = runCode[ccur++]; setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) + getConstNum()); break;
					case 17: counter_index = runCode[ccur++]; counter_index2 = runCode[ccur++]; setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) - getConstNum()); break;
					case 18: counter_index = runCode[ccur++]; counter_index2 = runCode[ccur++]; setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) * getConstNum()); break;
					case 19: counter_index = runCode[ccur++]; counter_index2 = runCode[ccur++]; setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) / getConstNum()); break;
					case 20: counter_index = runCode[ccur++]; counter_index2 = runCode[ccur++]; setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) % getConstNum()); break;
					case 21: counter_index = runCode[ccur++]; counter_index2 = runCode[ccur++]; setArrays(counter_index, counter_index2, getConstNum() & getArrays(counter_index, counter_index2)); break;
					case 22: counter_index = runCode[ccur++]; counter_index2 = runCode[ccur++]; setArrays(counter_index, counter_index2, getConstNum() | getArrays(counter_index, counter_index2)); break;

					/* fixed item op counter */
					case 32: counter_index = runCode[ccur++]; counter_index2 = runCode[ccur++]; setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) + getCounter(COUNTS_INDEX())); break;
					case 33: counter_index = runCode[ccur++]; counter_index2 = runCode[ccur++]; setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) - getCounter(COUNTS_INDEX())); break;
					case 34: counter_index = runCode[ccur++]; counter_index2 = runCode[ccur++]; setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) * getCounter(COUNTS_INDEX())); break;
					case 35: counter_index = runCode[ccur++]; counter_index2 = runCode[ccur++]; setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) / getCounter(COUNTS_INDEX())); break;
					case 36: counter_index = runCode[ccur++]; counter_index2 = runCode[ccur++]; setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) % getCounter(COUNTS_INDEX())); break;
					case 37: counter_index = runCode[ccur++]; counter_index2 = runCode[ccur++]; setArrays(counter_index, counter_index2, getCounter(COUNTS_INDEX()) & getArrays(counter_index, counter_index2)); break;
					case 38: counter_index = runCode[ccur++]; counter_index2 = runCode[ccur++]; setArrays(counter_index, counter_index2, getCounter(COUNTS_INDEX()) | getArrays(counter_index, counter_index2)); break;

					/* item selected by counter */
					case 48: counter_index = runCode[ccur++]; setArrays(counter_index, getCounter(COUNTS_INDEX()), getConstNum()); break;
					case 49: counter_index = runCode[ccur++]; setArrays(counter_index, getCounter(COUNTS_INDEX()), getCounter(COUNTS_INDEX())); break;
					case 50: counter_index = runCode[ccur++]; setArrays(counter_index, getCounter(COUNTS_INDEX()), getInParam()); break;

					/* counter selected item op constant */
					case 64: counter_index = runCode[ccur++]; counter_index2 = getCounter(COUNTS_INDEX()); setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) + getConstNum()); break;
					case 65: counter_index = runCode[ccur++]; counter_index2 = getCounter(COUNTS_INDEX()); setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) - getConstNum()); break;
					case 66: counter_index = runCode[ccur++]; counter_index2 = getCounter(COUNTS_INDEX()); setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) * getConstNum()); break;
					case 67: counter_index = runCode[ccur++]; counter_index2 = getCounter(COUNTS_INDEX()); setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) / getConstNum()); break;
					case 68: counter_index = runCode[ccur++]; counter_index2 = getCounter(COUNTS_INDEX()); setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) % getConstNum()); break;
					case 69: counter_index = runCode[ccur++]; counter_index2 = getCounter(COUNTS_INDEX()); setArrays(counter_index, counter_index2, getConstNum() & getArrays(counter_index, counter_index2)); break;
					case 70: counter_index = runCode[ccur++]; counter_index2 = getCounter(COUNTS_INDEX()); setArrays(counter_index, counter_index2, getConstNum() | getArrays(counter_index, counter_index2)); break;

					/* counter selected item op counter */
					case 80: counter_index = runCode[ccur++]; counter_index2 = getCounter(COUNTS_INDEX()); setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) + getCounter(COUNTS_INDEX())); break;
					case 81: counter_index = runCode[ccur++]; counter_index2 = getCounter(COUNTS_INDEX()); setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) - getCounter(COUNTS_INDEX())); break;
					case 82: counter_index = runCode[ccur++]; counter_index2 = getCounter(COUNTS_INDEX()); setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) * getCounter(COUNTS_INDEX())); break;
					case 83: counter_index = runCode[ccur++]; counter_index2 = getCounter(COUNTS_INDEX()); setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) / getCounter(COUNTS_INDEX())); break;
					case 84: counter_index = runCode[ccur++]; counter_index2 = getCounter(COUNTS_INDEX()); setArrays(counter_index, counter_index2, getArrays(counter_index, counter_index2) % getCounter(COUNTS_INDEX())); break;
					case 85: counter_index = runCode[ccur++]; counter_index2 = getCounter(COUNTS_INDEX()); setArrays(counter_index, counter_index2, getCounter(COUNTS_INDEX()) & getArrays(counter_index, counter_index2)); break;
					case 86: counter_index = runCode[ccur++]; counter_index2 = getCounter(COUNTS_INDEX()); setArrays(counter_index, counter_index2, getCounter(COUNTS_INDEX()) | getArrays(counter_index, counter_index2)); break;
				}
				break;

			case 0x30:	/* system */
				switch(byCode & 0xf)
				{
					case 0:	/* sound */
					{
						// The flag byte supplies bit 3 as a boolean and its low two bits as a
						// number for Sound.SetSound. The sound id byte follows.
						byte soundFlag = runCode[ccur++];
						counter_index = soundFlag;
						Sound.SetSound(runCode[ccur++], 0, (soundFlag & 8) != 0, soundFlag & 3);
						break;
					}
					case 1:	/* camera */
						// Each camera coordinate is a kind byte plus its operand, read x then y.
						Applet.camera_x = getFactorIntNext(runCode[ccur++]);
						Applet.camera_y = getFactorIntNext(runCode[ccur++]);
						break;

					case 2:
						// Hides the message, sets engine mode 2 and ends this run.
						bMsgFlg = false;
						scriptRunType = 2;
						end_mark = false;
						break;

					case 3:	/* vibration */
						// Two short operands for duration and strength, read in that order.
						counter_index = getShortValue();
						ClbSound.VibrationSet(counter_index, getShortValue());
						break;

					case 4:	/* wait */
						// Stores the wait on the current instance and ends the run. The Proc
						// methods count it down before running again.
						curScriptInstance_.scriptWaitTime = getShortValue();
						end_mark = false;
						break;

					case 5:	/* events */
						// The event byte decides how many kind-plus-operand values follow: none,
						// one, two for 102, or four for 111 and 112.
						switch( runCode[ccur++] )
						{
							case 100:
								counter_index = getFactorIntNext(runCode[ccur++]);
								Applet.postSendEvent(100, counter_index, 0, 0, 0, null);
								break;
							case 101:
								counter_index = getFactorIntNext(runCode[ccur++]);
								Applet.postSendEvent(101, counter_index, 0, 0, 0, null);
								break;
							case 102:
								counter_index = getFactorIntNext(runCode[ccur++]);
								Applet.postSendEvent(102, counter_index, getFactorIntNext(runCode[ccur++]), 0, 0, null);
								break;
							case 103:
								Applet.postSendEvent(103, 0, 0, 0, 0, null);
								break;
							case 105:
								Applet.postSendEvent(105, 0, 0, 0, 0, null);
								break;
							case 106:
								Applet.postCloseApplet();
								break;
							case 107:
								Applet.postSendEvent(107, 0, 0, 0, 0, null);
								break;
							case 108:
								Applet.postSendEvent(108, 0, 0, 0, 0, null);
								break;
							case 110:
								Applet.postScreenBack();
								break;
							case 111:
								counter_index = getFactorIntNext(runCode[ccur++]);
								Applet.postScriptScreenPush(counter_index, getFactorIntNext(runCode[ccur++]),
										getFactorIntNext(runCode[ccur++]), getFactorIntNext(runCode[ccur++]));
								break;
							case 112:
								counter_index = getFactorIntNext(runCode[ccur++]);
								Applet.postScriptScreenChange(counter_index, getFactorIntNext(runCode[ccur++]),
										getFactorIntNext(runCode[ccur++]), getFactorIntNext(runCode[ccur++]));
								break;
						}
						break;

					case 6:	/* storage and speech files */
					{
						String fileName = "";
						switch( runCode[ccur++] )
						{
							case 0:
							case 1:
							{
								// Sub-ops 0 and 1 share a layout. Re-reading the byte just
								// consumed tells them apart, and op 1 opens with create set.
								boolean bCreate = runCode[ccur - 1] == 1;
								counter_index = setScriptString(load_str_byte, false);
								int mode = getFactorIntNext(runCode[ccur++]);
								try{
									// If the encoding is rejected, fileName stays empty and open
									// is still called.
									fileName = new String(load_str_byte, 0, counter_index, cons.encodingChar);
								}catch(Exception e)
								{}
								ClbRms.open(fileName, bCreate, mode);
								break;
							}
							case 2:
								ClbRms.close();
								break;
							case 3:
							{
								counter_index = COUNTS_INDEX();
								byte rms_index = runCode[ccur++];
								// Writes the value of the counter to the storage slot given by the
								// next byte.
								ClbRms.writeValue(getCounter(counter_index), rms_index);
								break;
							}
							case 4:
							{
								counter_index = runCode[ccur++];
								int file_id = getFactorIntNext(runCode[ccur++]);
								// Any speech file already in the slot is freed before a new one
								// loads. A failed load leaves the slot null.
								if( mFileObj[counter_index] != null )
								{
									mFileObj[counter_index].Free(true);
									mFileObj[counter_index] = null;
								}
								mFileObj[counter_index] = new SceneSpeech();
								if( !mFileObj[counter_index].LoadBinary(file_id) )
									mFileObj[counter_index] = null;
								break;
							}
							case 5:
							{
								int file_id = getFactorIntNext(runCode[ccur++]);
								// The current speech object is reused if one exists, otherwise
								// created. A failed load clears curFileSpeechObj, and the kind
								// becomes 0.
								if( curFileSpeechObj != null )
									curFileSpeechObj.Free(true);
								else
									curFileSpeechObj = new SceneSpeech();
								if( !curFileSpeechObj.LoadBinary(file_id) )
									curFileSpeechObj = null;
								fileSpeechObjKind = 0;
								break;
							}
							case 6:
								counter_index = runCode[ccur++];
								mFileObj[counter_index].Free(true);
								mFileObj[counter_index] = null;
								break;
							case 7:
								curFileSpeechObj.Free(true);
								break;
							case 8:
								counter_index = runCode[ccur++];
								// Points the current speech at a slot. Kind 1 tells
								// SetFileSpeechObj to delete curEditAniContainer when a new speech
								// is set.
								curFileSpeechObj = mFileObj[counter_index];
								fileSpeechObjKind = 1;
								break;
							case 9:
								curEditAniContainer = ClbLoader.CreateAniContainer(getFactorIntNext(runCode[ccur++]), ResourceManager.imgResHashTable);
								break;
							case 10:
								cons.SAFE_DELETE_ANICONTAINER(curEditAniContainer);
								curEditAniContainer = null;
								break;
						}
						break;
					}
					case 7:	/* host function call */
					{
						// Reads paramCount kind-plus-operand values into the host parameter list,
						// then runs the function by its id byte.
						byte funcId = runCode[ccur++];
						counter_index = funcId;
						byte paramCount = runCode[ccur++];
						for( i = 0; i < paramCount; i++ )
							callFunc.g_HostParamList[i] = getFactorIntNext(runCode[ccur++]);
						callFunc.HostFunc(funcId);
						break;
					}
				}
				break;

			case 0x40:	/* screen effect */
				setScriptEffect();
				break;

			case 0x50:	/* flow */
				switch(byCode & 0xf)
				{
					case 0:	/* jump */
						// The target is an absolute offset into the current code, read as a signed
						// short.
						ccur = getShortValue();
						break;

					case 1:	/* call */
						// The return address is ccur + 2, which skips the two-byte target that
						// getShortValue reads next.
						if( curScriptCode_.script_kind == 2 )
							subFuncReturnPos_Canvas[subFuncLevel_Canvas++] = ccur + 2;
						else
							subFuncReturnPos_Object[subFuncLevel_Object++] = ccur + 2;
						ccur = getShortValue();
						break;

					case 2:	/* jump table on the choose counter */
						// The entry count is the low nibble, which is 2 in this case. Each entry
						// is a compare byte and a two-byte target, followed by a default target.
						// Example: counter 11 = 1 with entries (0,T0),(1,T1) jumps to T1, and no
						// match jumps to the default.
						counter_index = byCode&0xf;
						for(i = 0;i<counter_index;i++){
							if(getCounter(11) == runCode[ccur++]){
								ccur = getShortValue();
								break;
							}
							ccur += 2;
						}
						if(i == counter_index)
							ccur = getShortValue();
						break;

					case 3:
					case 4:
						// Ops 3 and 4 end the run and leave the cursor on the next instruction.
						end_mark = false;
						break;

					case 5:
						// Resets the update offset to the start of the update section and ends the
						// run, so the next update pass starts from the top.
						ccur = (curScriptInstance_.codeOffset_update = curScriptCode_.codeUpdatePos);
						end_mark = false;
						break;

					case 6:	/* choose menu */
						// The count byte is followed by one record per entry: a skipped byte,
						// three kind-plus-operand values (choice index, string resource, line),
						// another skipped byte and a two-byte target.
						for(scriptChooseCount = (short)runCode[ccur++],counter_index = 0;counter_index < scriptChooseCount;counter_index++)
						{
							ccur++;
							int choose_index = getFactorIntNext(runCode[ccur++]);
							int str_res = getFactorIntNext(runCode[ccur++]);
							int str_line = getFactorIntNext(runCode[ccur++]);
							ccur++;
							levelStrEncode[choose_index] = ClbLoader.LoadStringLine_RegFile( str_res , str_line );
							chooseScriptOutPos[choose_index] = getShortValue();
						}
						// A selection of -1 means nothing is chosen yet, so the accept checks that
						// test for zero or above ignore confirm until a key has moved it.
						setCounter(11 , -1 );

						scriptRunType = 4;
						// The menu ignores input for 30 calls. The touch screen switches to choice
						// mode with the entry count, and pending keys are cleared so an earlier
						// press is not taken as a choice.
						scriptRunDelay = 30;
						TouchScreen.SetSysScreen(TouchScreen.TOUCHSCRN_SCRIPT_CHOOSE , scriptChooseCount , 0 );
						Applet.KeyPressReset();
						end_mark = false;
						break;

					case 7:	/* load scene */
					{
						byte loadType = runCode[ccur++];
						// The scene id comes from a counter (type 0), a short (type 1) or an input
						// value (type 2). Any other type keeps whatever counter_index held before.
						if( loadType == 0 )
							counter_index = getCounter(COUNTS_INDEX());
						else if( loadType == 1 )
							counter_index = getShortValue();
						else if( loadType == 2 )
							counter_index = getInParam();
						byte screenType = runCode[ccur++];
						ccur_buf = ccur;
						LoadScene(counter_index, screenType);
						end_mark = false;
						break;
					}
					case 8:	/* return from call */
						// Pops the stack that matches the current script kind. A return with no
						// matching call would index -1.
						if( curScriptCode_.script_kind == 2 )
							ccur = subFuncReturnPos_Canvas[--subFuncLevel_Canvas];
						else
							ccur = subFuncReturnPos_Object[--subFuncLevel_Object];
						break;

					case 9:	/* load popup string */
					{
						// Stores the popup kind, loads its string, clears the selection and enters
						// mode 5 until input picks an option.
						counter_index = runCode[ccur++];
						byte str_index = runCode[ccur++];
						popup_kind = counter_index;
						ClbLoader.LoadPopupString(tempString , str_index );

						setCounter(11 , -1 );

						scriptRunType = 5;
						end_mark = false;
						break;
					}
					case 10:
						// Leaves at once without saving ccur, so the instance's stored offset
						// stays where this run began.
						return ;
				}
				break;

			case 0x60:	/* message */
				switch(byCode & 0xf)
				{
					case 0:
						bySubCode = runCode[ccur++];
						break;
					case 1:
						bMsgFlg = false;
						break;
					case 2:
						bMsgFlg = true;
						StartSpeech();
						break;
					case 3:
						// If a message is already showing, the text is appended to msgString
						// instead of replacing it.
						setScriptString(msgString, bMsgFlg);
						break;
					case 4:
					{
						counter_index = runCode[ccur++];
						int line = getFactorIntNext(runCode[ccur++]);
						byte windowType = runCode[ccur++];
						(curFileSpeechObj = mFileObj[counter_index]).SetLine(line);
						curFileSpeechObj.windowType = windowType;
						break;
					}
					case 5:
					{
						int line = getFactorIntNext(runCode[ccur++]);
						byte windowType = runCode[ccur++];
						curFileSpeechObj.SetLine(line);
						curFileSpeechObj.windowType = windowType;
						break;
					}
					case 6:
						curFileSpeechObj.IncreaseLine();
						break;
					case 7:
						curFileSpeechObj.decLine();
						break;
					case 8:
						// Starts the speech and puts the canvas in mode 3, then ends this run.
						bMsgFlg = true;
						curScriptInstanceCanvas.scriptRunType = 3;
						curFileSpeechObj.StartSpeech();
						end_mark = false;
						break;
				}
				break;

			case 0x70:	/* input parameters */
				switch(byCode & 0xf)
				{
					case 0:
						// The value is discarded but its selector bytes are consumed.
						getInParam();
						break;
					case 1:
						setInParam();
						break;
				}
				break;

			case 0x80:	/* draw objects */
				switch( byCode & 0x0f )
				{
					case 1:
					{
						byte attr = runCode[ccur++];
						counter_index = attr;
						// Sets an attribute on the draw object chosen by op 5 or 6. The attribute
						// byte comes before the value.
						setDrawObjAttr(curDrawObj, attr, getFactorIntNext(runCode[ccur++]));
						break;
					}
					case 2:
						LoadObject();
						break;

					case 3:
						counter_index = DRAWOBJ_INDEX();
						// An empty slot ends runScript at once, without saving the cursor, like
						// flow op 10.
						if( mDrawObj[counter_index] == null )
							return ;

						// The object leaves the canvas draw manager before its slot is cleared, so
						// it is no longer painted.
						curScriptInstanceCanvas.drawobjManager.Delete(mDrawObj[counter_index]);
						mDrawObj[counter_index] = null;
						break;

					case 4:
						counter_index = runCode[ccur++];
						counter_index2 = runCode[ccur++];
						if( mDrawObjArray[counter_index][counter_index2] == null )
							return ;

						curScriptInstanceCanvas.drawobjManager.Delete(mDrawObjArray[counter_index][counter_index2]);
						mDrawObjArray[counter_index][counter_index2] = null;
						break;

					case 5:
						counter_index = runCode[ccur++];
						curDrawObj = mDrawObj[counter_index];
						break;

					case 6:
						counter_index = runCode[ccur++];
						counter_index2 = runCode[ccur++];
						// Selects an element of an object array. Both indices are signed bytes.
						curDrawObj = mDrawObjArray[counter_index][counter_index2];
						break;
				}
				break;

			case 0x90:	/* conditions */
				scriptIFProc(runCode[ccur++]);
				break;

			case 0xa0:	/* direct drawing */
				switch( byCode&0xf )
				{
					case 0x00:
						DrawDirect( );
						break;

					case 0x01:
						counter_index = DRAWOBJ_INDEX();
						curScriptInstanceCanvas.drawobjManager.Add(mDrawObj[counter_index]);
						break;

					case 0x02:
						counter_index = DRAWOBJ_INDEX();
						curScriptInstanceCanvas.drawobjManager.Delete(mDrawObj[counter_index]);
						break;

					case 0x03:
						curScriptInstanceCanvas.drawobjManager.DeleteAll();
						break;

					case 0x04:
						// Sets the default pixel operation used when opval_pixel.kind is 0. Op 5
						// turns it off by setting kind to 0.
						pixelOp.kind = getFactorIntNext(runCode[ccur++]);
						pixelOp.value = getFactorIntNext(runCode[ccur++]);
						pixelOp.color = getFactorIntNext(runCode[ccur++]);
						break;

					case 0x05:
						pixelOp.kind = 0;
						break;

					case 0x06:
						counter_index = getIntValue();
						// The top byte is forced on, so a script colour 0x123456 becomes
						// 0xFF123456.
						Graph.SetColor(0xff000000 | counter_index);
						break;

					case 0x07:
						counter_index = getFactorIntNext(runCode[ccur++]);
						// Clip rectangle from four kind-plus-operand values, x first.
						Graph.SetClip( counter_index , getFactorIntNext(runCode[ccur++]) ,
								getFactorIntNext(runCode[ccur++]), getFactorIntNext(runCode[ccur++]));
						break;

					case 0x08:
						Graph.ResetClip();
						break;
				}
				break;

			case 0xb0:	/* animation */
				switch( byCode & 0x0f )
				{
					case 0x01:	/* set container attribute */
					{
						byte objSel = runCode[ccur++];
						counter_index = objSel;
						byte partIndex = runCode[ccur++];
						byte attr = runCode[ccur++];
						int value = getFactorIntNext(runCode[ccur++]);

						// Attribute 51 writes the container tick itself instead of a part
						// attribute.
						if( attr == 51 )	/* tick of the container itself */
						{
							curEditAniContainer.tick = value;
						} else {
							// Same objSel category scheme as counter read 104. Category 0xc0
							// leaves obj null.
							int catetype = objSel & 0xc0;
							AniKeyObj_Base obj = null;
							if( catetype == 0 )
								obj = curEditAniContainer.aniObj;
							else if( catetype == 0x40 )
								obj = curEditAniContainer.wrapList_mid2[objSel & 0x3f];
							else if( catetype == 0x80 )
								obj = AniContainer.getPartObj_byIndex(curEditAniContainer, objSel & 0x3f, partIndex);
							KeyAniManager.setValue_KeyValueAttr(obj, attr, value);
						}
						break;
					}

					case 0x02:	/* activate the container */
						curEditAniContainer.run_state = 1;
						break;

					case 0x03:	/* deactivate the container */
						curEditAniContainer.run_state = 0;
						break;

					case 0x04:	/* link an animation pack */
					{
						byte objSel = runCode[ccur++];
						counter_index = objSel;
						byte partIndex = runCode[ccur++];

						short aniPackId = getShortValue();
						short tickStart = getShortValue();
						short aniFrameCount = getShortValue();

						AniKeyObj_Base sceneObj = null;
						int catetype = objSel & 0xc0;
						if( catetype == 0 )
							sceneObj = curEditAniContainer.aniObj;
						else if( catetype == 0x40 )
							sceneObj = curEditAniContainer.wrapList_mid2[objSel & 0x3f];
						else if( catetype == 0x80 )
							sceneObj = AniContainer.getPartObj_byIndex(curEditAniContainer, objSel & 0x3f, partIndex);
						// The start tick is relative to the container's current tick: tick 120
						// with tickStart 30 starts the pack at 150.
						AniKeyObj_Base.AniLink_ListPack(sceneObj, AniListPackManage.aniPackList[aniPackId], curEditAniContainer.tick + tickStart, aniFrameCount, 0);
						break;
					}

					case 0x05:	/* link one animation list */
					{
						byte objSel = runCode[ccur++];
						counter_index = objSel;
						byte partIndex = runCode[ccur++];
						short aniPackId = getShortValue();
						byte aniListIndex = runCode[ccur++];
						byte linkKind = runCode[ccur++];

						AniKeyObj_Base sceneObj = null;
						int catetype = objSel & 0xc0;
						if( catetype == 0 )
							sceneObj = curEditAniContainer.aniObj;
						else if( catetype == 0x40 )
							sceneObj = curEditAniContainer.wrapList_mid2[objSel & 0x3f];
						else if( catetype == 0x80 )
							sceneObj = AniContainer.getPartObj_byIndex(curEditAniContainer, objSel & 0x3f, partIndex);
						// The two trailing shorts are read in argument order after the link kind
						// byte.
						AniKeyObj_Base.AniLink_AniList(sceneObj, AniListPackManage.aniPackList[aniPackId].aniList[aniListIndex], linkKind, getShortValue(), getShortValue(), 0);
						break;
					}

					case 0x06:	/* unlink */
					{
						byte objSel = runCode[ccur++];
						counter_index = objSel;
						byte partIndex = runCode[ccur++];
						byte unlinkKind = runCode[ccur++];
						short linkIndex = getShortValue();

						AniKeyObj_Base sceneObj = null;
						int catetype = objSel & 0xc0;
						if( catetype == 0 )
							sceneObj = curEditAniContainer.aniObj;
						else if( catetype == 0x40 )
							sceneObj = curEditAniContainer.wrapList_mid2[objSel & 0x3f];
						else if( catetype == 0x80 )
							sceneObj = AniContainer.getPartObj_byIndex(curEditAniContainer, objSel & 0x3f, partIndex);
						AniKeyObj_Base.AniUnLink(sceneObj, unlinkKind, linkIndex);
						break;
					}

					case 0x07:	/* select container */
						counter_index = runCode[ccur++];
						// Only object kinds 0 and 4 own a container. Other kinds leave the
						// selection unchanged.
						if( mDrawObj[counter_index].objKind == 0 )
							curEditAniContainer = ((DrawObj_Obj)mDrawObj[counter_index]).aniContainer;
						else if( mDrawObj[counter_index].objKind == 4 )
							curEditAniContainer = ((DrawObj_Eff)mDrawObj[counter_index]).aniContainer;
						break;

					case 0x08:	/* select container (array) */
						counter_index = runCode[ccur++];
						counter_index2 = runCode[ccur++];
						if( mDrawObjArray[counter_index][counter_index2].objKind == 0 )
							curEditAniContainer = ((DrawObj_Obj)mDrawObjArray[counter_index][counter_index2]).aniContainer;
						else if( mDrawObjArray[counter_index][counter_index2].objKind == 4 )
							curEditAniContainer = ((DrawObj_Eff)mDrawObjArray[counter_index][counter_index2]).aniContainer;
						break;

					case 0x09:	/* select part of the container */
					{
						byte mainIndex = runCode[ccur++];
						counter_index = mainIndex;
						byte partIndex = runCode[ccur++];

						AniKeyObj_Base partObj_cont = AniContainer.getPartObj_byIndex(curEditAniContainer, mainIndex, partIndex);
						// Attribute 17 of the part at its current tick gives an index into the
						// container's resource list. A kind-1 resource becomes the edited
						// container and a kind-2 one becomes the standing character, which allows
						// descending into nested resources.
						int rsid_index_cont = KeyAniManager.getValue_KeyValueAttr(partObj_cont, partObj_cont.obj_tick, 17);

						myViewRes partres_cont = curEditAniContainer.resList_mid[rsid_index_cont];
						if( partres_cont.res_kind == 1 )
							curEditAniContainer = (AniContainer)partres_cont;
						else if( partres_cont.res_kind == 2 )
							curStandChara = (StandingChara)partres_cont;
						break;
					}

					case 0x0a:	/* set standing character attribute */
					{
						byte mainIndex = runCode[ccur++];
						counter_index = mainIndex;
						byte packed = runCode[ccur++];
						byte partId = runCode[ccur++];
						byte attr = runCode[ccur++];
						int value = getFactorIntNext(runCode[ccur++]);

						// Here a partId of 51 writes the character's own tick, and the attr byte
						// is not used for that case.
						if( partId == 51 )
						{
							curStandChara.tick = value;
						} else {
							AniKeyObj_Base partObj;
							if( (partId & 0xff) != 0xff )
								partObj = StandingChara.getPartObj_byIndex(curStandChara, mainIndex, (packed & 0xe0) >> 5, packed & 0x1f, partId);
							else
								partObj = curStandChara.wrapList[mainIndex][(packed & 0xe0) >> 5][packed & 0x1f];
							KeyAniManager.setValue_KeyValueAttr(partObj, attr, value);
						}
						break;
					}

					case 0x0b:	/* select standing character */
						counter_index = runCode[ccur++];

						// The same byte is used as the draw object slot and as the character index
						// for the active theme's lookup.
						if( mDrawObj[counter_index].objKind == 1 )
						{
							switch( Applet.themaManager.GetCharacterThema() )
							{
								case 2 : curStandChara = def.GetGameCharByIndex( counter_index ).charData; break;
								case 1 : curStandChara = def_det.GetGameCharByIndex( counter_index ).charData; break;
								case 0 : curStandChara = def_star.GetGameCharByIndex( counter_index ).charData; break;
							}
						}
						break;

					case 0x0c:	/* select standing character (array) */
						counter_index = runCode[ccur++];
						counter_index2 = runCode[ccur++];

						switch( Applet.themaManager.GetCharacterThema() )
						{
							// The character id comes from the DrawObj_Cha stored in the array
							// slot, and the theme chooses which table is searched.
							case 2 : curStandChara = def.GetGameCharByIndex( ((DrawObj_Cha)mDrawObjArray[counter_index][counter_index2]).character_id ).charData; break;
							case 1 : curStandChara = def_det.GetGameCharByIndex( ((DrawObj_Cha)mDrawObjArray[counter_index][counter_index2]).character_id ).charData; break;
							case 0 : curStandChara = def_star.GetGameCharByIndex( ((DrawObj_Cha)mDrawObjArray[counter_index][counter_index2]).character_id ).charData; break;
						}
						break;

					case 0x0d:	/* select part of the standing character */
					{
						byte mainIndex = runCode[ccur++];
						counter_index = mainIndex;
						byte packed = runCode[ccur++];
						byte partId = runCode[ccur++];

						// Works like 0x09, but the index from attribute 17 looks up the
						// character's first resource list.
						AniKeyObj_Base partObj_char = StandingChara.getPartObj_byIndex(curStandChara, mainIndex, (packed & 0xe0) >> 5, packed & 0x1f, partId);
						int rsid_index_char = KeyAniManager.getValue_KeyValueAttr(partObj_char, partObj_char.obj_tick, 17);

						myViewRes partres_char = curStandChara.resList[0][rsid_index_char];
						if( partres_char.res_kind == 1 )
							curEditAniContainer = (AniContainer)partres_char;
						else if( partres_char.res_kind == 2 )
							curStandChara = (StandingChara)partres_char;
						break;
					}
				}
				break;
			}
		}

		// Saving the cursor lets the next frame resume after the instruction that ended this run.
		if(nCodeKind == 1)
			curScriptInstance_.codeOffset_main = ccur;
		else
			curScriptInstance_.codeOffset_update = ccur;
	}

	/**
	 * Evaluates a condition and, when it holds, moves the cursor 3 bytes, the size of a 0x50 jump
	 * (opcode plus two-byte target). The instruction that follows runs only when the condition
	 * fails.
	 */
	public void scriptIFProc(int byCode){
		int v1 = 0;
		int v2 = 0;

		switch(byCode & 0xf0){
			case 0x00:
				// Skips when the flag is set.
				if( getFlgs(FLGS_INDEX()) )
					ccur += 3;
				return;

			case 0x10:
				// Skips when both flags are set or both are clear.
				if( getFlgs(FLGS_INDEX()) == getFlgs(FLGS_INDEX()) )
					ccur += 3;
				return;

			case 0x20:
				// Skips when the flag and the constant agree on zero versus non-zero.
				if( (getFlgsNum(FLGS_INDEX()) != 0) == (getConstNum() != 0) )
					ccur += 3;
				return;

			// The operand pairs are read in stream order, left value first. High nibbles above
			// 0x70 leave both values at 0.
			case 0x30:	v1 = getCounter(COUNTS_INDEX());	v2 = getConstNum();					break;
			case 0x40:	v1 = getCounter(COUNTS_INDEX());	v2 = getCounter(COUNTS_INDEX());	break;
			case 0x50:	v1 = getInParam();					v2 = getConstNum();					break;
			case 0x60:	v1 = getInParam();					v2 = getCounter(COUNTS_INDEX());	break;
			case 0x70:	v1 = getInParam();					v2 = getInParam();					break;
		}

		/* the instruction jump is skipped when the condition holds */
		switch( byCode&7 )
		{
			// The low three bits pick the comparison. Values 6 and 7 never skip.
			case 0 : if( v1 == v2 ) ccur += 3; break;
			case 1 : if( v1 != v2 ) ccur += 3; break;
			case 2 : if( v1 <  v2 ) ccur += 3; break;
			case 3 : if( v1 <= v2 ) ccur += 3; break;
			case 4 : if( v1 >  v2 ) ccur += 3; break;
			case 5 : if( v1 >= v2 ) ccur += 3; break;
		}
	}

	/**
	 * Moves past one operand byte so the stream stays aligned.
	 */
	public void setScriptEffect(){
		/* the effect kind byte is skipped */
		ccur++;
	}

	/**
	 * Posts a screen change to scene nId and always returns true.
	 */
	public boolean LoadScene(int nId, int nLoadType)
	{
		Applet.postScreenChange(nId,0,1,0);
		return true;
	}

	public	void SceneProc(){
	}

    /**
     * Draws an image resource. Opcode n and 100 + n share one operand layout. Each operand is a
     * kind byte plus value, so the order of reads here must match the encoder.
     */
    public void DrawDirectImage(myImage imgRes ,int opcode)
    {
    	int x,y,sx,sy,rotate;
    	int param0,param1,param2,param3,param4,param5,param6,param7,param8,param9;
		PixelOp pixelOp;

		int z = opval_z;

		// A fresh PixelOp is built for each call, so changes made during drawing cannot leak back
		// into opval_pixel or the engine default.
		pixelOp = new PixelOp();
		if( opval_pixel.kind != 0 )
		{
			pixelOp.kind = opval_pixel.kind;
			pixelOp.value = opval_pixel.value;
			pixelOp.color = opval_pixel.color;
		}else
		{
			pixelOp.kind = this.pixelOp.kind;
			pixelOp.value = this.pixelOp.value;
			pixelOp.color = this.pixelOp.color;
		}

		switch( opcode )
        {
    		case 0 :
    		case 100 :	/* image */
    			x = getFactorIntNext(runCode[ccur++])+ opval_x;
    			y = getFactorIntNext(runCode[ccur++])+ opval_y;
    			param0 = getFactorIntNext(runCode[ccur++]);
    			param1 = getFactorIntNext(runCode[ccur++]);
    			param2 = getFactorIntNext(runCode[ccur++]);
    			param3 = getFactorIntNext(runCode[ccur++]);
    			param4 = getFactorIntNext(runCode[ccur++]);
    			param5 = getFactorIntNext(runCode[ccur++]);

				// When the current speech has a camera, the position and scale go through its
				// frustum and the results are read back from its last_frustum fields.
				if( curFileSpeechObj != null && curFileSpeechObj.cameraView != null )
				{
					curFileSpeechObj.cameraView.CameraFrustum_xyz( x , y , 100 , 100 , z , z );
					x = curFileSpeechObj.cameraView.last_frustum_x;
					y = curFileSpeechObj.cameraView.last_frustum_y;
					sx = curFileSpeechObj.cameraView.last_frustum_scale_x;
					sy = curFileSpeechObj.cameraView.last_frustum_scale_y;
				}else
				{
					sx = 100;
					sy = 100;
				}

				// The plain draw is used only when the camera leaves the scale at 100 and there is
				// no global rotation. Otherwise the rotate-zoom form is used.
				if( sx == 100 && sy == 100 && opval_rotate == 0 )
					Graph.DrawImage( imgRes , x , y , param0 , param1 , param2 , param3 , param4 , param5 , pixelOp );
				else
					Graph.DrawImageRotateZoom( imgRes , x , y , param0 , param1 , param2 , sx , sy , param3 , param4 , opval_rotate , param5 , 0 , pixelOp );
				break;

			case 1 :
			case 101 :	/* image part */
    			x = getFactorIntNext(runCode[ccur++])+ opval_x;
    			y = getFactorIntNext(runCode[ccur++])+ opval_y;
    			param0 = getFactorIntNext(runCode[ccur++]);
    			param1 = getFactorIntNext(runCode[ccur++]);
    			param2 = getFactorIntNext(runCode[ccur++]);
    			param3 = getFactorIntNext(runCode[ccur++]);
    			param4 = getFactorIntNext(runCode[ccur++]);
    			param5 = getFactorIntNext(runCode[ccur++]);
    			param6 = getFactorIntNext(runCode[ccur++]);
    			param7 = getFactorIntNext(runCode[ccur++]);
    			param8 = getFactorIntNext(runCode[ccur++]);
    			param9 = getFactorIntNext(runCode[ccur++]);

				if( curFileSpeechObj != null && curFileSpeechObj.cameraView != null )
				{
					curFileSpeechObj.cameraView.CameraFrustum_xyz( x , y , 100 , 100 , z , z );
					x = curFileSpeechObj.cameraView.last_frustum_x;
					y = curFileSpeechObj.cameraView.last_frustum_y;
					sx = curFileSpeechObj.cameraView.last_frustum_scale_x;
					sy = curFileSpeechObj.cameraView.last_frustum_scale_y;
				}else
				{
					sx = 100;
					sy = 100;
				}

				if( sx == 100 && sy == 100 && opval_rotate == 0 )
					Graph.DrawImagePart( imgRes , x , y , param0 , param1 , param2 , param3 , param4 , param5 , param6 , param7 , param8 , param9 , pixelOp );
				else
					Graph.DrawImageRotateZoomPart( imgRes , x , y , param0 , param1 , param2 , param3 , param4 , param5 , param6 , sx , sy , param7 , param8 , opval_rotate , param9 , 0 , pixelOp );
				break;

			case 2 :
			case 102 :	/* scaled image */
    			x = getFactorIntNext(runCode[ccur++])+ opval_x;
    			y = getFactorIntNext(runCode[ccur++])+ opval_y;
    			param0 = getFactorIntNext(runCode[ccur++]);
    			param1 = getFactorIntNext(runCode[ccur++]);
    			param2 = getFactorIntNext(runCode[ccur++]);
    			// The operand scale is combined with the global scale: opval_scale_x 50 with
    			// operand 200 gives 100.
    			sx = opval_scale_x * getFactorIntNext(runCode[ccur++]) / 100;
    			sy = opval_scale_y * getFactorIntNext(runCode[ccur++]) / 100;
    			param3 = getFactorIntNext(runCode[ccur++]);
    			param4 = getFactorIntNext(runCode[ccur++]);
    			param5 = getFactorIntNext(runCode[ccur++]);

				if( curFileSpeechObj != null && curFileSpeechObj.cameraView != null )
				{
					curFileSpeechObj.cameraView.CameraFrustum_xyz( x , y , sx , sy , z , z );
					x = curFileSpeechObj.cameraView.last_frustum_x;
					y = curFileSpeechObj.cameraView.last_frustum_y;
					sx = curFileSpeechObj.cameraView.last_frustum_scale_x;
					sy = curFileSpeechObj.cameraView.last_frustum_scale_y;
				}

				// Scaled draws fall back to the plain scale call only when there is no global
				// rotation.
				if( opval_rotate != 0 )
					Graph.DrawImageRotateZoom( imgRes , x , y , param0 , param1 , param2 , sx , sy , param3 , param4 , opval_rotate , param5 , 0 , pixelOp );
				else
					Graph.DrawImageScale( imgRes , x , y , param0 , param1 , param2 , sx , sy , param3 , param4 , param5 , 0 , pixelOp );
				break;

			case 3 :
			case 103 :	/* scaled image part */
    			x = getFactorIntNext(runCode[ccur++])+ opval_x;
    			y = getFactorIntNext(runCode[ccur++])+ opval_y;
    			param0 = getFactorIntNext(runCode[ccur++]);
    			param1 = getFactorIntNext(runCode[ccur++]);
    			param2 = getFactorIntNext(runCode[ccur++]);
    			param3 = getFactorIntNext(runCode[ccur++]);
    			param4 = getFactorIntNext(runCode[ccur++]);
    			param5 = getFactorIntNext(runCode[ccur++]);
    			param6 = getFactorIntNext(runCode[ccur++]);
    			sx = opval_scale_x * getFactorIntNext(runCode[ccur++]) / 100;
    			sy = opval_scale_y * getFactorIntNext(runCode[ccur++]) / 100;
    			param7 = getFactorIntNext(runCode[ccur++]);
    			param8 = getFactorIntNext(runCode[ccur++]);
    			param9 = getFactorIntNext(runCode[ccur++]);

				if( curFileSpeechObj != null && curFileSpeechObj.cameraView != null )
				{
					curFileSpeechObj.cameraView.CameraFrustum_xyz( x , y , sx , sy , z , z );
					x = curFileSpeechObj.cameraView.last_frustum_x;
					y = curFileSpeechObj.cameraView.last_frustum_y;
					sx = curFileSpeechObj.cameraView.last_frustum_scale_x;
					sy = curFileSpeechObj.cameraView.last_frustum_scale_y;
				}

				if( opval_rotate != 0 )
					Graph.DrawImageRotateZoomPart( imgRes , x , y , param0 , param1 , param2 , param3 , param4 , param5 , param6 , sx , sy , param7 , param8 , opval_rotate , param9 , 0 , pixelOp );
				else
					Graph.DrawImageScalePart( imgRes , x , y , param0 , param1 , param2 , param3 , param4 , param5 , param6 , sx , sy , param7 , param8 , param9 , 0 , pixelOp );
				break;

			case 4 :
			case 104 :	/* rotated image */
    			x = getFactorIntNext(runCode[ccur++])+ opval_x;
    			y = getFactorIntNext(runCode[ccur++])+ opval_y;
    			param0 = getFactorIntNext(runCode[ccur++]);
    			param1 = getFactorIntNext(runCode[ccur++]);
    			param2 = getFactorIntNext(runCode[ccur++]);
    			param3 = getFactorIntNext(runCode[ccur++]);
    			param4 = getFactorIntNext(runCode[ccur++]);
    			// The global rotation is added to the operand, so 10 plus 20 draws at 30.
    			rotate = opval_rotate + getFactorIntNext(runCode[ccur++]);
    			param5 = getFactorIntNext(runCode[ccur++]);

				if( curFileSpeechObj != null && curFileSpeechObj.cameraView != null )
				{
					curFileSpeechObj.cameraView.CameraFrustum_xyz( x , y , 100 , 100 , z , z );
					x = curFileSpeechObj.cameraView.last_frustum_x;
					y = curFileSpeechObj.cameraView.last_frustum_y;
					sx = curFileSpeechObj.cameraView.last_frustum_scale_x;
					sy = curFileSpeechObj.cameraView.last_frustum_scale_y;
				}else
				{
					sx = 100;
					sy = 100;
				}

				// Rotated draws use the zoom variant only when the camera changed the scale.
				if( sx == 100 && sy == 100 )
    				Graph.DrawImageRotate( imgRes , x , y , param0 , param1 , param2 , param3 , param4 , rotate , param5 , 0 , pixelOp );
				else
    				Graph.DrawImageRotateZoom( imgRes , x , y , param0 , param1 , param2 , sx , sy , param3 , param4 , rotate , param5 , 0 , pixelOp );
    			break;

			case 5 :
			case 105 :	/* rotated image part */
    			x = getFactorIntNext(runCode[ccur++])+ opval_x;
    			y = getFactorIntNext(runCode[ccur++])+ opval_y;
    			param0 = getFactorIntNext(runCode[ccur++]);
    			param1 = getFactorIntNext(runCode[ccur++]);
    			param2 = getFactorIntNext(runCode[ccur++]);
    			param3 = getFactorIntNext(runCode[ccur++]);
    			param4 = getFactorIntNext(runCode[ccur++]);
    			param5 = getFactorIntNext(runCode[ccur++]);
    			param6 = getFactorIntNext(runCode[ccur++]);
    			param7 = getFactorIntNext(runCode[ccur++]);
    			param8 = getFactorIntNext(runCode[ccur++]);
    			rotate = opval_rotate + getFactorIntNext(runCode[ccur++]);
    			param9 = getFactorIntNext(runCode[ccur++]);

				if( curFileSpeechObj != null && curFileSpeechObj.cameraView != null )
				{
					curFileSpeechObj.cameraView.CameraFrustum_xyz( x , y , 100 , 100 , z , z );
					x = curFileSpeechObj.cameraView.last_frustum_x;
					y = curFileSpeechObj.cameraView.last_frustum_y;
					sx = curFileSpeechObj.cameraView.last_frustum_scale_x;
					sy = curFileSpeechObj.cameraView.last_frustum_scale_y;
				}else
				{
					sx = 100;
					sy = 100;
				}

				if( sx == 100 && sy == 100 )
					Graph.DrawImageRotatePart( imgRes , x , y , param0 , param1 , param2 , param3 , param4 , param5 , param6 , param7 , param8 , rotate , param9 , 0 , pixelOp );
				else
					Graph.DrawImageRotateZoomPart( imgRes , x , y , param0 , param1 , param2 , param3 , param4 , param5 , param6 , sx , sy , param7 , param8 , rotate , param9 , 0 , pixelOp );
				break;

			case 6 :
			case 106 :	/* rotated and scaled image */
    			x = getFactorIntNext(runCode[ccur++])+ opval_x;
    			y = getFactorIntNext(runCode[ccur++])+ opval_y;
    			param0 = getFactorIntNext(runCode[ccur++]);
    			param1 = getFactorIntNext(runCode[ccur++]);
    			param2 = getFactorIntNext(runCode[ccur++]);
    			sx = opval_scale_x * getFactorIntNext(runCode[ccur++]) / 100;
    			sy = opval_scale_y * getFactorIntNext(runCode[ccur++]) / 100;
    			param3 = getFactorIntNext(runCode[ccur++]);
    			param4 = getFactorIntNext(runCode[ccur++]);
    			rotate = opval_rotate + getFactorIntNext(runCode[ccur++]);
    			param5 = getFactorIntNext(runCode[ccur++]);

				if( curFileSpeechObj != null && curFileSpeechObj.cameraView != null )
				{
					curFileSpeechObj.cameraView.CameraFrustum_xyz( x , y , sx , sy , z , z );
					x = curFileSpeechObj.cameraView.last_frustum_x;
					y = curFileSpeechObj.cameraView.last_frustum_y;
					sx = curFileSpeechObj.cameraView.last_frustum_scale_x;
					sy = curFileSpeechObj.cameraView.last_frustum_scale_y;
				}

				Graph.DrawImageRotateZoom( imgRes , x , y , param0 , param1 , param2 , sx , sy , param3 , param4 , rotate , param5 , 0 , pixelOp );
				break;

			case 7 :
			case 107 :	/* rotated and scaled image part */
    			x = getFactorIntNext(runCode[ccur++])+ opval_x;
    			y = getFactorIntNext(runCode[ccur++])+ opval_y;
    			param0 = getFactorIntNext(runCode[ccur++]);
    			param1 = getFactorIntNext(runCode[ccur++]);
    			param2 = getFactorIntNext(runCode[ccur++]);
    			param3 = getFactorIntNext(runCode[ccur++]);
    			param4 = getFactorIntNext(runCode[ccur++]);
    			param5 = getFactorIntNext(runCode[ccur++]);
    			param6 = getFactorIntNext(runCode[ccur++]);
    			sx = opval_scale_x * getFactorIntNext(runCode[ccur++]) / 100;
    			sy = opval_scale_y * getFactorIntNext(runCode[ccur++]) / 100;
    			param7 = getFactorIntNext(runCode[ccur++]);
    			param8 = getFactorIntNext(runCode[ccur++]);
    			rotate = opval_rotate + getFactorIntNext(runCode[ccur++]);
    			param9 = getFactorIntNext(runCode[ccur++]);

				if( curFileSpeechObj != null && curFileSpeechObj.cameraView != null )
				{
					curFileSpeechObj.cameraView.CameraFrustum_xyz( x , y , sx , sy , z , z );
					x = curFileSpeechObj.cameraView.last_frustum_x;
					y = curFileSpeechObj.cameraView.last_frustum_y;
					sx = curFileSpeechObj.cameraView.last_frustum_scale_x;
					sy = curFileSpeechObj.cameraView.last_frustum_scale_y;
				}

				Graph.DrawImageRotateZoomPart( imgRes , x , y , param0 , param1 , param2 , param3 , param4 , param5 , param6 , sx , sy , param7 , param8 , rotate , param9 , 0 , pixelOp );
				break;

			case 8 :
			case 108 :	/* number */
			{
    			x = getFactorIntNext(runCode[ccur++])+ opval_x;
    			y = getFactorIntNext(runCode[ccur++])+ opval_y;
    			param0 = getFactorIntNext(runCode[ccur++]);
    			param1 = getFactorIntNext(runCode[ccur++]);
    			param2 = getFactorIntNext(runCode[ccur++]);
    			param3 = getFactorIntNext(runCode[ccur++]);
    			param4 = getFactorIntNext(runCode[ccur++]);
    			// The final operand becomes a boolean flag: any non-zero value is true.
    			boolean numFlag = getFactorIntNext(runCode[ccur++]) != 0;

				if( curFileSpeechObj != null && curFileSpeechObj.cameraView != null )
				{
					curFileSpeechObj.cameraView.CameraFrustum_xyz( x , y , 100 , 100 , z , z );
					x = curFileSpeechObj.cameraView.last_frustum_x;
					y = curFileSpeechObj.cameraView.last_frustum_y;
				}

				// Only the position goes through the camera. The scale it computes is not used for
				// numbers.
				Graph.DrawNum( imgRes , x , y , param0 , param1 , param2 , param3 , param4 , numFlag );
				break;
			}
		}
	}

	/**
	 * Draws an animation container at its current tick. Ten kind-plus-operand values are read in
	 * order: x, y, z, scale x, scale y, rotation, alpha and three more.
	 */
	public int DrawDirectAni(AniContainer container)
	{
		int x,y,z,sx,sy,kind,value,rotate;
		long color;

		// The container is updated before drawing, so the frame painted reflects this call's
		// update.
		AniContainer.Update(container);

		x = opval_x + (getFactorIntNext(runCode[ccur++]) );
		y = opval_y + (getFactorIntNext(runCode[ccur++]) );
		z = opval_z + (getFactorIntNext(runCode[ccur++]) );
		// The scales are percentages combined with the global scale, like the scaled image
		// opcodes.
		sx = opval_scale_x * getFactorIntNext(runCode[ccur++]) / 100;
		sy = opval_scale_y * getFactorIntNext(runCode[ccur++]) / 100;

		int aniRotate = getFactorIntNext(runCode[ccur++]);
		int alpha = getFactorIntNext(runCode[ccur++]);
		/* three further parameters are read and ignored */
		getFactorIntNext(runCode[ccur++]);
		getFactorIntNext(runCode[ccur++]);
		getFactorIntNext(runCode[ccur++]);

		if( opval_pixel.kind != 0 )
		{
			kind = opval_pixel.kind;
			value = opval_pixel.value;
			color = opval_pixel.color;
		}else
		{
			kind = pixelOp.kind;
			value = pixelOp.value;
			color = pixelOp.color;
		}

		// The animation's rotation is combined with the global rotation through
		// cons.ROTATE_RESULT.
		rotate = cons.ROTATE_RESULT( aniRotate , opval_rotate );

		if( curFileSpeechObj != null && curFileSpeechObj.cameraView != null )
		{
			curFileSpeechObj.cameraView.CameraFrustum_xyz( x , y , sx , sy , z , z );
			x = curFileSpeechObj.cameraView.last_frustum_x;
			y = curFileSpeechObj.cameraView.last_frustum_y;
			sx = curFileSpeechObj.cameraView.last_frustum_scale_x;
			sy = curFileSpeechObj.cameraView.last_frustum_scale_y;
		}

		return KeyAniManager.Paint_OP_Container_Ani( container , container.tick , x , y , z , sx , sy , rotate , alpha , kind , value , color );
	}

	/**
	 * Handles direct-drawing opcodes 9 to 18 and returns 0 apart from the animation case. Other
	 * opcodes in this range read nothing.
	 */
	public int DrawDirectEtc( int opcode)
	{
    	int x,y;
		PixelOp pixelOp;

		pixelOp = new PixelOp();
		if( opval_pixel.kind != 0 )
		{
			pixelOp.kind = opval_pixel.kind;
			pixelOp.value = opval_pixel.value;
			pixelOp.color = opval_pixel.color;
		}else
		{
			pixelOp.kind = this.pixelOp.kind;
			pixelOp.value = this.pixelOp.value;
			pixelOp.color = this.pixelOp.color;
		}

		switch(opcode)
		{
			case 9:		/* animation */
			{
				// The resource byte indexes the script's direct resource list. A missing entry
				// returns 0 and skips the draw.
				AniContainer _container  = (AniContainer)getDirectDrawRes(runCode[ccur++]);
				if( _container == null )
					return 0;
				return DrawDirectAni( _container );
			}

			case 10:	/* fill rect */
				// Only the position receives the global offsets. Size and the remaining values are
				// taken as given.
				Graph.FillRect( opval_x + getFactorIntNext(runCode[ccur++]) , opval_y + getFactorIntNext(runCode[ccur++]) ,
						getFactorIntNext(runCode[ccur++]) , getFactorIntNext(runCode[ccur++]) ,
						getFactorIntNext(runCode[ccur++]) , getFactorIntNext(runCode[ccur++]) );
				break;

			case 11:	/* fill rect ex */
				x = getFactorIntNext(runCode[ccur++])+ opval_x;
				Graph.FillRect_Ex( x , getFactorIntNext(runCode[ccur++]) + opval_y ,
						getFactorIntNext(runCode[ccur++]) , getFactorIntNext(runCode[ccur++]) ,
						getFactorIntNext(runCode[ccur++]) , getFactorIntNext(runCode[ccur++]) ,
						getFactorIntNext(runCode[ccur++]) , pixelOp );
				break;

   			case 12:	/* draw rect */
				Graph.DrawRect( opval_x + getFactorIntNext(runCode[ccur++]) , opval_y + getFactorIntNext(runCode[ccur++]) ,
						getFactorIntNext(runCode[ccur++]) , getFactorIntNext(runCode[ccur++]) ,
						getFactorIntNext(runCode[ccur++]) , getFactorIntNext(runCode[ccur++]) );
				break;

   			case 13:	/* draw rect ex */
				x = getFactorIntNext(runCode[ccur++])+ opval_x;
				Graph.DrawRect_Ex( x , getFactorIntNext(runCode[ccur++]) + opval_y ,
						getFactorIntNext(runCode[ccur++]) , getFactorIntNext(runCode[ccur++]) ,
						getFactorIntNext(runCode[ccur++]) , getFactorIntNext(runCode[ccur++]) ,
						getFactorIntNext(runCode[ccur++]) , getFactorIntNext(runCode[ccur++]) , pixelOp );
				break;

			case 14:	/* line */
				Graph.DrawLine( opval_x + getFactorIntNext(runCode[ccur++]) , opval_y + getFactorIntNext(runCode[ccur++]) ,
						opval_x + getFactorIntNext(runCode[ccur++]) , opval_y + getFactorIntNext(runCode[ccur++]) );
				break;

			case 15:	/* line ex */
				Graph.DrawLine_Ex( opval_x + getFactorIntNext(runCode[ccur++]) , opval_y + getFactorIntNext(runCode[ccur++]) ,
						opval_x + getFactorIntNext(runCode[ccur++]) , opval_y + getFactorIntNext(runCode[ccur++]) );
				break;

    		case 16:	/* string */
    		{
				int string_len = setScriptString( load_str_byte , false );
				String strTemp = "";

				try{
					strTemp = new String(load_str_byte,0,string_len, cons.encodingChar);
				}catch(Exception e)
				{}

    			// The text operand comes first and is followed by four values. Each kind byte is
    			// masked to 0 to 255 before lookup.
    			ClbTextData.DrawString_Simple( strTemp ,
    					opval_x + getFactorIntNext( runCode[ccur++] & 0xff ) ,
    					opval_y + getFactorIntNext( runCode[ccur++] & 0xff ) ,
    					getFactorIntNext( runCode[ccur++] & 0xff ) ,
    					getFactorIntNext( runCode[ccur++] & 0xff ) );
				break;
    		}

			case 17:	/* draw object at position */
    		{
				int obj_index = DRAWOBJ_INDEX();
	    		x = getFactorIntNext(runCode[ccur++]);
	    		y = getFactorIntNext(runCode[ccur++]);
	    		// Object positions are passed without the global offsets, unlike the other direct
	    		// draws.
	    		mDrawObj[obj_index].paint_xy( x , y , pixelOp );
    			break;
    		}

   			case 18:	/* draw array object at position */
    		{
				byte obj_index = runCode[ccur++];
				byte obj_index2 = runCode[ccur++];
	    		x = getFactorIntNext(runCode[ccur++]);
	    		y = getFactorIntNext(runCode[ccur++]);
	    		mDrawObjArray[obj_index][obj_index2].paint_xy( x , y , pixelOp );
    			break;
    		}
		}

		return 0;
	}

	/**
	 * Chooses the source by opcode: below 9 from the script's resource list, 100 to 108 an image
	 * by resource id, 109 an animation by id, and 9 to 99 the shape, text and object draws.
	 */
	public	int DrawDirect(){
		byte opcode;

		opcode = runCode[ccur++];
		// The opcode is a signed byte, so stream values 0x80 and above are negative and also take
		// this branch.
		if( opcode < 9 )	/* image from the script resource list */
		{
    		myImage imgRes = (myImage)getDirectDrawRes(runCode[ccur++]);
			if( imgRes == null )
				return 0;

			DrawDirectImage( imgRes , opcode );
			return 0;
		}

		if( opcode >= 100 )	/* resource by id */
		{
			// Opcodes 110 and above read no operands and draw nothing.
			if( opcode < 109 )
			{
	    		myImage imgRes = (myImage) ClbLoader.CheckLoad_MyViewResourceById(getFactorIntNext( runCode[ccur++] ) , ResourceManager.imgResHashTable);
				if( imgRes == null )
					return 0;

				DrawDirectImage( imgRes , opcode );
			}else if( opcode == 109 )
			{
				AniContainer _anyCont = (AniContainer) ClbLoader.CheckLoad_MyViewResourceById(getFactorIntNext( runCode[ccur++] ) , ResourceManager.imgResHashTable);
				if( _anyCont == null )
					return 0;

				return DrawDirectAni( _anyCont );
			}
			return 0;
		}

		return DrawDirectEtc( opcode );
	}

	/**
	 * Copies a length-prefixed string from the code into data and returns the new length. With
	 * bSetAppend it starts after the current contents, measured by ClbUtil.strlen. No terminator
	 * is written, so callers rely on the returned length.
	 */
	public	int setScriptString(byte data[] , boolean bSetAppend){
		int nBufferSize = 0;

		if( bSetAppend )
			nBufferSize = ClbUtil.strlen(data);

		// The length byte covers the bytes after it, so the loop copies from ccur+1 to endCur
		// inclusive. A length of 5 copies 5 bytes.
		int endCur = ccur + runCode[ccur];
		ccur++;

		while( ccur <= endCur )
		{
			byte ch = runCode[ccur++];
			if( ch == '%' )
			{
				if( runCode[ccur] == 'd' )
				{
					// %d is followed by a little-endian two-byte counter index. The counter's
					// value is appended as decimal text, and the returned digit count advances the
					// buffer.
					int counter_index = (runCode[ccur+1] & 0xff) | ((runCode[ccur+2] & 0xff) << 8);
					nBufferSize += ClbUtil.AddNumberToString( data , nBufferSize , getCounter( counter_index ) );
					ccur+=3;
					continue;
				}else if( runCode[ccur] == 's' )
				{
					/* string placeholders are not expanded */
					getCounter( (runCode[ccur+1] & 0xff) | ((runCode[ccur+2] & 0xff) << 8) );
					// %s consumes its three bytes and writes nothing to the buffer.
					ccur+=3;
					continue;
				}else if( runCode[ccur] == 'p' )
				{
					// For %p the cursor does not move, so the '%' is stored here and the 'p' is
					// stored on the next pass, leaving "%p" as literal text.
					getInParamString( inparamString );
				}
			}
			data[nBufferSize++] = ch;
		}
		return nBufferSize;
	}

	public int getInParamString(byte[] strbuf) {
		return 0;
	}

	/**
	 * The selector byte chooses an engine or host value. Some selectors read further bytes: 16 and
	 * 17 a key code, and 48 a kind-plus-operand value. Unknown selectors return 0.
	 */
	public int getInParam(){
		switch(runCode[ccur++] & 0xff){
			case 0 : return Applet.soundVolume;
			case 1 : return Applet.refreshIndex;
			case 2 : return ClbSound.getVibration();

			case 16:
			case 17:
			{
				// The key code is one byte, so this returns 1 when Applet.KeyPressCheck reports
				// that key.
				int key = runCode[ccur++] & 0xff;
				if( key == 0xffff )
					return Applet.keyInput;
				if( Applet.KeyPressCheck(key) )
					return 1;
				return 0;
			}

			case 18:
				return Applet.keyInput != 0 ? 1 : 0;

			case 33: return scriptRunType;
			// Selectors 34 and 35 read the current canvas instance, so a canvas script must have
			// been set up.
			case 34: return curScriptInstanceCanvas.scriptRunType;
			case 35: return curScriptInstanceCanvas.scriptWaitTime;

			case 48: return getFactorIntNext(runCode[ccur++] & 0xff);

			/* speech state */
			case 160: return curFileSpeechObj.bSpeechDone ? 1 : 0;
			case 161: return curFileSpeechObj.line_cur;
			case 162: return curFileSpeechObj.line_total;
			case 163: return curFileSpeechObj.line_tick;
			case 164: return curFileSpeechObj.speechWordPos;
			case 165: return curFileSpeechObj.speechWordLen;
			case 166: return curFileSpeechObj.speechState;
			case 167: return curFileSpeechObj.speechState_tick;
			case 168: return curFileSpeechObj.curSpeechChara;
			case 169: return curFileSpeechObj.speechCharaFace;

			default: return 0;
		}
	}

	/**
	 * The selector byte comes before the value, which is read as a kind plus operand.
	 */
	public void setInParam(){
		int fact = runCode[ccur++] & 0xff;
		int value = getFactorIntNext( runCode[ccur++] & 0xff );
		switch(fact){
			case 0 : Applet.soundVolume = value; break;
			case 1 : Applet.refreshIndex = value; break;
			case 2 :
				ClbSound.setVibration(value);
				break;

			case 16:
			case 17:
				// 0xffff sets both key inputs to 0xffff. Any other value posts event 100 with that
				// value.
				if( value == 0xffff )
				{
					Applet.keyInput = 0xffff;
					Applet.keyInput_ctrl = 0xffff;
				}else
				{
					Applet.postSendEvent(100 , value , 0 , 0 , 0 , null );
				}
				break;
		}
	}

	/**
	 * Bit 1 of the mode byte chooses between a single draw object and an object-array element. The
	 * attribute is then read as a kind plus operand.
	 */
	public int getScriptDrawObjAttr(){
		int draw_obj_idx;
		short draw_obj_param;
		int drawattr;

		int mode = runCode[ccur++] & 0xff & 2;
		if( mode == 0 )
		{
			draw_obj_idx = DRAWOBJ_INDEX();
			draw_obj_param = 0;
		}else
		{
			draw_obj_idx = runCode[ccur++] & 0xff;
			// For arrays the item is a short. When bit 15 is set, the low 15 bits name a counter
			// that holds the item index: 0x8003 uses counter 3.
			draw_obj_param = getShortValue();
		}
		drawattr = getFactorIntNext(runCode[ccur++]);

		if( mode == 0 )
			return getDrawObjAttr( mDrawObj[draw_obj_idx] , drawattr );

		/* high bit set : the item index is taken from a counter */
		if( (draw_obj_param & 0x8000) == 0 )
			return getDrawObjAttr( mDrawObjArray[draw_obj_idx][draw_obj_param] , drawattr );
		return getDrawObjAttr( mDrawObjArray[draw_obj_idx][getCounter(draw_obj_param & 0x7fff)] , drawattr );
	}

	/**
	 * Same operand layout as getScriptDrawObjAttr, except the caller chooses the form and a value
	 * operand follows the attribute.
	 */
	public void setScriptDrawObjAttr(boolean bCounter){
		int draw_obj_idx;
		short draw_obj_param;
		int setnum,drawattr;

		if( !bCounter )
		{
			draw_obj_idx = DRAWOBJ_INDEX();
			draw_obj_param = 0;
		}else
		{
			draw_obj_idx = runCode[ccur++];
			draw_obj_param = getShortValue();
		}
		drawattr = getFactorIntNext(runCode[ccur++]);
		setnum = getFactorIntNext(runCode[ccur++]);

		if( !bCounter )
		{
			setDrawObjAttr( mDrawObj[draw_obj_idx] , drawattr ,setnum );
		}else
		{
			if( (draw_obj_param & 0x8000) == 0 )
				setDrawObjAttr( mDrawObjArray[draw_obj_idx][draw_obj_param] , drawattr ,setnum );
			else
				setDrawObjAttr( mDrawObjArray[draw_obj_idx][getCounter(draw_obj_param & 0x7fff)] , drawattr ,setnum );
		}
	}

	/**
	 * Attributes 0 to 4 and 7 to 10 apply to every object kind. Other attributes are resolved by
	 * object kind, and a kind without that attribute gives 0.
	 */
	public int getDrawObjAttr(DrawObj draw_obj , int attr){
		switch( attr)
		{
			case 0 : return draw_obj.x;
			case 1 : return draw_obj.y;
			case 2 : return draw_obj.z;
			case 3 : return draw_obj.scale_x;
			case 4 : return draw_obj.scale_y;
			case 7 : return draw_obj.visible;
			case 8 : return draw_obj.pixel_kind;
			case 9 : return draw_obj.pixel_value;
			case 10 : return draw_obj.pixel_color;
		}

		switch( draw_obj.objKind )
		{
			case 0 :	/* DrawObj_Obj */
			{
				DrawObj_Obj _draw_obj = (DrawObj_Obj)draw_obj;
				if( attr == 5 )
					return _draw_obj.flip;
				if( attr == 42 )
					return _draw_obj.wrapIndex;
				break;
			}

			case 1 :	/* DrawObj_Cha */
			{
				DrawObj_Cha _draw_obj3 = (DrawObj_Cha)draw_obj;
				switch( attr)
				{
					case 5 : return _draw_obj3.flip;
					case 42 : return _draw_obj3.motion_index;
					case 13 : return _draw_obj3.accesory_index;
					case 14 : return _draw_obj3.effect_index;
					case 19 : return _draw_obj3.face_index;
					case 20 : return _draw_obj3.cloth_index;
				}
				break;
			}

			case 2 :	/* DrawObj_Img */
			{
				DrawObj_Img _draw_obj = (DrawObj_Img)draw_obj;
				switch( attr)
				{
					case 5 : return _draw_obj.flip;
					case 11 : return _draw_obj.anc_x;
					case 12 : return _draw_obj.anc_y;
					case 15 : return _draw_obj.perspect_h;
					case 16 : return _draw_obj.perspect_v;
					case 18 : return _draw_obj.imgIndex;
					case 19 : return _draw_obj.palIdnex;
					case 20 : return _draw_obj.alphaIndex;
					case 21 : return _draw_obj.clip_x;
					case 22 : return _draw_obj.clip_y;
					case 23 : return _draw_obj.clip_width;
					case 24 : return _draw_obj.clip_height;
				}
				break;
			}

			case 3 :	/* DrawObj_Txt */
			{
				DrawObj_Txt _draw_obj2 = (DrawObj_Txt)draw_obj;
				switch( attr)
				{
					case 19 : return _draw_obj2.font_size;
					case 20 : return _draw_obj2.font_style;
					case 21 : return _draw_obj2.clip_x;
					case 22 : return _draw_obj2.clip_y;
					case 23 : return _draw_obj2.clip_width;
					case 24 : return _draw_obj2.clip_height;
				}
				break;
			}

			case 4 :	/* DrawObj_Eff */
			{
				DrawObj_Eff _draw_obj4 = (DrawObj_Eff)draw_obj;
				if( attr == 5 )
					return _draw_obj4.flip;
				break;
			}
		}

		return 0;
	}

	/**
	 * Mirrors getDrawObjAttr. Values are cast to the field width, so x = 40000 is stored as
	 * -25536, and an attribute the kind lacks is ignored.
	 */
	public void setDrawObjAttr(DrawObj draw_obj , int attr , int setnum){

		switch( attr)
		{
			case 0 : draw_obj.x = (short)setnum; return;
			case 1 : draw_obj.y = (short)setnum; return;
			case 2 : draw_obj.z = (short)setnum; return;
			case 3 : draw_obj.scale_x = (short)setnum; return;
			case 4 : draw_obj.scale_y = (short)setnum; return;
			case 7 : draw_obj.visible = (byte)setnum; return;
			case 8 : draw_obj.pixel_kind = (byte)setnum; return;
			case 9 : draw_obj.pixel_value = (byte)setnum; return;
			case 10 : draw_obj.pixel_color = setnum; return;
		}

		switch( draw_obj.objKind )
		{
			case 0 :	/* DrawObj_Obj */
			{
				DrawObj_Obj _draw_obj = (DrawObj_Obj)draw_obj;
				if( attr == 5 )
					_draw_obj.flip = (byte) setnum;
				else if( attr == 42 )
					_draw_obj.wrapIndex = (byte)setnum;
				break;
			}

			case 1 :	/* DrawObj_Cha */
			{
				DrawObj_Cha _draw_obj3 = (DrawObj_Cha)draw_obj;
				switch( attr)
				{
					case 5 : _draw_obj3.flip = (byte) setnum; break;
					case 42 : _draw_obj3.motion_index = (byte)setnum; break;
					case 13 : _draw_obj3.accesory_index = (byte)setnum; break;
					case 14 : _draw_obj3.effect_index = (byte)setnum; break;
					case 19 : _draw_obj3.face_index = (byte)setnum; break;
					case 20 : _draw_obj3.cloth_index = (byte)setnum; break;
				}
				break;
			}

			case 2 :	/* DrawObj_Img */
			{
				DrawObj_Img _draw_obj = (DrawObj_Img)draw_obj;
				switch( attr)
				{
					case 5 : _draw_obj.flip = (byte) setnum; break;
					case 11 : _draw_obj.anc_x = (short) setnum; break;
					case 12 : _draw_obj.anc_y = (short) setnum; break;
					case 15 : _draw_obj.perspect_h = (short) setnum; break;
					case 16 : _draw_obj.perspect_v = (short) setnum; break;
					case 18 : _draw_obj.imgIndex = (short)setnum; break;
					case 19 : _draw_obj.palIdnex = (byte)setnum; break;
					case 20 : _draw_obj.alphaIndex = (byte)setnum; break;
					case 21 : _draw_obj.clip_x = (short)setnum; break;
					case 22 : _draw_obj.clip_y = (short)setnum; break;
					case 23 : _draw_obj.clip_width = (short)setnum; break;
					case 24 : _draw_obj.clip_height = (short)setnum; break;
				}
				break;
			}

			case 3 :	/* DrawObj_Txt */
			{
				DrawObj_Txt _draw_obj2 = (DrawObj_Txt)draw_obj;
				switch( attr)
				{
					case 19 : _draw_obj2.font_size = (byte)setnum; break;
					case 20 : _draw_obj2.font_style = (byte)setnum; break;
					case 21 : _draw_obj2.clip_x = (short)setnum; break;
					case 22 : _draw_obj2.clip_y = (short)setnum; break;
					case 23 : _draw_obj2.clip_width = (short)setnum; break;
					case 24 : _draw_obj2.clip_height = (short)setnum; break;
				}
				break;
			}

			case 4 :	/* DrawObj_Eff */
			{
				DrawObj_Eff _draw_obj4 = (DrawObj_Eff)draw_obj;
				if( attr == 5 )
					_draw_obj4.flip = (byte) setnum;
				break;
			}
		}
	}

    public boolean SetFileSpeechObj(SceneSpeech _SetSpeechUp)
    {
    	return SetFileSpeechObj(_SetSpeechUp , 0 , _SetSpeechUp.line_total);
    }

    public boolean SetFileSpeechObj(SceneSpeech  _SetSpeechUp,int forceSpeechLine_Start , int forceSpeechLine_End)
    {
    	load_FileSpeechobj = null;
    	curFileSpeechObj = null;

    	// If the previous speech came from a file slot (kind 1), the edited container is deleted
    	// before the switch.
    	if( fileSpeechObjKind == 1 )
    	{
    		if( curEditAniContainer != null )
    		{
    			cons.SAFE_DELETE_ANICONTAINER(curEditAniContainer);
	    		curEditAniContainer = null;
    		}
    	}

    	load_FileSpeechobj = _SetSpeechUp;
    	curFileSpeechObj = _SetSpeechUp;
    	fileSpeechObjKind = 0;

		// Starts the forced range on the new speech. Forcing is not enabled when the start line is
		// already current or out of range.
		this.ForceSpeechLine(forceSpeechLine_Start , forceSpeechLine_End);

		return true;
    }

    public void StartSpeech( )
    {
		curFileSpeechObj.StartSpeech();
    }

    /**
     * Ends the current speech and clears forcing and the message flag, so neither the paint nor
     * the proc path draws it further.
     */
    public void EndSpeech()
    {
		curFileSpeechObj.EndSpeech(true);
		forceSpeechLine_End = 0;
		bForceSpeechLine = false;
	    bMsgFlg = false;
    }

    public void ForceSpeechLine( int nLine_start , int nLine_end)
    {
    	// Returns without forcing when there is no speech, when the start is past the last line,
    	// or when the start is already the current line.
    	if( curFileSpeechObj == null || nLine_start >= curFileSpeechObj.line_total || nLine_start == curFileSpeechObj.line_cur )
    		return;

    	// The end is clamped to the last line: with 10 lines, an end of 15 becomes 9.
    	if( nLine_end >= curFileSpeechObj.line_total )
    		nLine_end = curFileSpeechObj.line_total - 1;

		// Forcing starts only when SetLine accepts the start line. Speech state and the done flag
		// are reset so the line types out again.
		if( curFileSpeechObj.SetLine( nLine_start ) )
		{
			forceSpeechLine_End = nLine_end;
			bForceSpeechLine = true;
			bMsgFlg = true;
			curFileSpeechObj.bSpeechDone = false;
			curFileSpeechObj.speechState = 0;
		}
    }

	/**
	 * The layout starts with the load type byte, the object slot and the resource id as a short.
	 * Type-specific operands follow. A slot holding a different kind is freed before the new
	 * object is built.
	 */
	public boolean LoadObject( ){
		byte _loadobj_type;
		int counter_index;
		short loadobj_resId;

		_loadobj_type = runCode[ccur++];

		counter_index = DRAWOBJ_INDEX();
		loadobj_resId = getShortValue();

		/* load type : 0 image, 1 animation object, 2 character, 3 text, 4 effect */
		switch( _loadobj_type )
		{
			case 0:
				if( mDrawObj[counter_index] != null )
				{
					if(  mDrawObj[counter_index].objKind != _loadobj_type )
					{
						mDrawObj[counter_index].FreeData(ResourceManager.imgResHashTable);
						mDrawObj[counter_index] = null;
					}else{
						// The same kind with the same image resource returns false, which keeps
						// the existing object and skips the draw manager Add.
						if( mDrawObj[counter_index] instanceof DrawObj_Img && ((DrawObj_Img)mDrawObj[counter_index]).myImg.id == loadobj_resId )
							return false;

						mDrawObj[counter_index].FreeData(ResourceManager.imgResHashTable);
						mDrawObj[counter_index] = null;
					}
				}
				// If the image cannot be created, the method returns false, leaving the slot null
				// when it was freed above.
				myImage newImage = ClbLoader.CreateImage(loadobj_resId , 0 , 0 , ResourceManager.imgResHashTable);
				if( newImage == null )
					return false;

				mDrawObj[counter_index] = new DrawObj_Img( newImage );
				mDrawObj[counter_index].x = (short)getFactorIntNext(runCode[ccur++]);
				mDrawObj[counter_index].y = (short)getFactorIntNext(runCode[ccur++]);
				mDrawObj[counter_index].z = (short)getFactorIntNext(runCode[ccur++]);

				((DrawObj_Img)mDrawObj[counter_index]).anc_x = (short)getFactorIntNext(runCode[ccur++]);
				((DrawObj_Img)mDrawObj[counter_index]).anc_y = (short)getFactorIntNext(runCode[ccur++]);

				mDrawObj[counter_index].visible = (byte)getFactorIntNext(runCode[ccur++]);
				break;

			case 1:
			{
				if( mDrawObj[counter_index] != null )
				{
					if(  mDrawObj[counter_index].objKind != _loadobj_type )
					{
						mDrawObj[counter_index].FreeData(ResourceManager.imgResHashTable);
						mDrawObj[counter_index] = null;
					}else{
						if( mDrawObj[counter_index] instanceof DrawObj_Obj && ((DrawObj_Obj)mDrawObj[counter_index]).aniContainer.id == loadobj_resId )
							return false;

						mDrawObj[counter_index].FreeData(ResourceManager.imgResHashTable);
						mDrawObj[counter_index] = null;
					}
				}
				AniContainer newAniContainer = ClbLoader.CreateAniContainer(loadobj_resId , ResourceManager.imgResHashTable);
				if( newAniContainer == null )
					return false;

				mDrawObj[counter_index] = new DrawObj_Obj( newAniContainer );
				mDrawObj[counter_index].x = (short)getFactorIntNext(runCode[ccur++]);
				mDrawObj[counter_index].y = (short)getFactorIntNext(runCode[ccur++]);
				mDrawObj[counter_index].z = (short)getFactorIntNext(runCode[ccur++]);
				mDrawObj[counter_index].visible = (byte)getFactorIntNext(runCode[ccur++]);
				break;
			}

			case 2:
			{
				// The character id is read before the slot check. The standing character is
				// created from the resource id and stored for the active theme.
				int iCharaId = getFactorIntNext(runCode[ccur++]);

				if( mDrawObj[counter_index] != null )
				{
					if(  mDrawObj[counter_index].objKind != _loadobj_type )
					{
						mDrawObj[counter_index].FreeData(ResourceManager.imgResHashTable);
						mDrawObj[counter_index] = null;
					}else{
						if( mDrawObj[counter_index] instanceof DrawObj_Obj && ((DrawObj_Obj)mDrawObj[counter_index]).aniContainer.id == loadobj_resId )
							return false;

						mDrawObj[counter_index].FreeData(ResourceManager.imgResHashTable);
						mDrawObj[counter_index] = null;
					}
				}

				mDrawObj[counter_index] = new DrawObj_Cha( iCharaId );
				switch( Applet.themaManager.GetCharacterThema() )
				{
					case 2 :
						def.SetSC( iCharaId , ClbLoader.CreateStandingCharacter(loadobj_resId , ResourceManager.imgResHashTable) );
						break;

					case 1 :
						def_det.SetSC( iCharaId , ClbLoader.CreateStandingCharacter(loadobj_resId , ResourceManager.imgResHashTable) );
						break;

					case 0 :
						def_star.SetSC( iCharaId , ClbLoader.CreateStandingCharacter(loadobj_resId , ResourceManager.imgResHashTable) );
						break;
				}
				break;
			}

			case 3:
			{
				if( mDrawObj[counter_index] != null && mDrawObj[counter_index].objKind != _loadobj_type )
				{
					mDrawObj[counter_index].FreeData(ResourceManager.imgResHashTable);
					mDrawObj[counter_index] = null;
				}

				// The resource id names a string file, and the next value picks its line. A
				// missing line returns false.
				String str = ClbLoader.LoadStringLine_RegFile( loadobj_resId , getFactorIntNext(runCode[ccur++]) );
				if( str == null )
					return false;

				mDrawObj[counter_index] = new DrawObj_Txt( str , getFactorIntNext(runCode[ccur++]) );
				mDrawObj[counter_index].x = (short)getFactorIntNext(runCode[ccur++]);
				mDrawObj[counter_index].y = (short)getFactorIntNext(runCode[ccur++]);
				mDrawObj[counter_index].z = (short)getFactorIntNext(runCode[ccur++]);

				((DrawObj_Txt)mDrawObj[counter_index]).anc_x = (short)getFactorIntNext(runCode[ccur++]);
				((DrawObj_Txt)mDrawObj[counter_index]).anc_y = (short)getFactorIntNext(runCode[ccur++]);

				mDrawObj[counter_index].visible = (byte)getFactorIntNext(runCode[ccur++]);
				break;
			}

			case 4:
			{
				if( mDrawObj[counter_index] != null )
				{
					if(  mDrawObj[counter_index].objKind != _loadobj_type )
					{
						mDrawObj[counter_index].FreeData(ResourceManager.imgResHashTable);
						mDrawObj[counter_index] = null;
					}else{
						if( ((DrawObj_Eff)mDrawObj[counter_index]).aniContainer.id == loadobj_resId )
							return false;

						mDrawObj[counter_index].FreeData(ResourceManager.imgResHashTable);
						mDrawObj[counter_index] = null;
					}
				}
				AniContainer newAniContainer = ClbLoader.CreateAniContainer(loadobj_resId , ResourceManager.imgResHashTable);
				if( newAniContainer == null )
					return false;

				mDrawObj[counter_index] = new DrawObj_Eff( newAniContainer );
				mDrawObj[counter_index].x = (short)getFactorIntNext(runCode[ccur++]);
				mDrawObj[counter_index].y = (short)getFactorIntNext(runCode[ccur++]);
				mDrawObj[counter_index].z = (short)getFactorIntNext(runCode[ccur++]);
				// Effects are always created visible, and no visibility operand is read.
				mDrawObj[counter_index].visible = (byte)1;
				break;
			}
		}

		// Every successful load is registered with the current canvas draw manager, so a canvas
		// instance must be set up.
		curScriptInstanceCanvas.drawobjManager.Add(mDrawObj[counter_index]);

		return true;
	}

	/**
	 * Replaces any previously loaded container and makes the new one the edited container. Returns
	 * false when creation fails, leaving both fields as they were cleared or set.
	 */
	public boolean LoadAniObj( int ani_id )
	{
		if(load_AniContainer!=null)
		{
			ClbLoader.DeleteAniContainer( load_AniContainer , ResourceManager.imgResHashTable );
			load_AniContainer = null;
		}

		load_AniContainer = ClbLoader.CreateAniContainer(ani_id , ResourceManager.imgResHashTable);

    	if( load_AniContainer == null )
			return false;

    	curEditAniContainer = load_AniContainer;
		return true;
	}
}

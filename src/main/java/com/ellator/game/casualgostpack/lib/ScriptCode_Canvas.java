/*
 * Parses a canvas script record. The record starts with a header of seven one-byte sizes, then
 * per-array lengths and length-prefixed function bodies, then the same main, update, bytecode and
 * resource layout that ScriptCode_Base reads. Parsing allocates the counter, flag, draw-object,
 * speech-file and array slots but leaves their contents at default values. SetScriptCodeCanvas
 * returns the bytes consumed and sets script_kind to 2. FreeScriptCodeData drops these arrays
 * again.
 */
package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.data.SceneSpeech;

/**
* シーン内のメインループを制御スクリプトコードの管理クラス
* 　インスタンス用クラスとは異なり状態を保持しない静的に使い回される構造になっています。
*/
public class ScriptCode_Canvas extends ScriptCode_Base
{
	public byte nCntNum;
	public byte nFlgNum;
	public byte nObjNum;
	public byte nFileNum;
	public byte nArrNum;
	public byte nArrObjNum;
	public byte nFuncMaxNum;
		
	public short[] funcCodesLen;
	public int[] mCounts;
	public byte[] mFlgs;
	public DrawObj[] mDrawObj;
	public SceneSpeech[] mFileObj;

	public int[][] mArrays;
	public byte[] mDrawObjArrayLen;
	public DrawObj[][] mDrawObjArray;
	public byte[][] funcCodes;
	

	public static int SetScriptCodeCanvas(byte[] _buf, int _pos, ScriptCode_Canvas _obj)
	{
		int i = _pos;
		_obj.nCntNum = _buf[i];
		i += 1;

		_obj.nFlgNum = _buf[i];
		i += 1;

		_obj.nObjNum = _buf[i];
		i += 1;

		_obj.nFileNum = _buf[i];
		i += 1;

		_obj.nArrNum = _buf[i];
		i += 1;

		_obj.nArrObjNum = _buf[i];
		i += 1;

		_obj.nFuncMaxNum = _buf[i];
		i += 1;


		// Each slot array is created only when its count is positive, so with a zero count the
		// field is not assigned here.
		if (_obj.nCntNum > 0) _obj.mCounts = new int[_obj.nCntNum];

		if (_obj.nFlgNum > 0) _obj.mFlgs = new byte[_obj.nFlgNum];

		if (_obj.nArrNum > 0) _obj.mArrays = new int[_obj.nArrNum][];

		if (_obj.nObjNum > 0) _obj.mDrawObj = new DrawObj[_obj.nObjNum];

		if (_obj.nFileNum > 0) _obj.mFileObj = new SceneSpeech[_obj.nFileNum];

		if (_obj.nArrObjNum > 0)
		{
			_obj.mDrawObjArrayLen = new byte[_obj.nArrObjNum];
			_obj.mDrawObjArray = new DrawObj[_obj.nArrObjNum][];
		}

		if (_obj.nFuncMaxNum > 0)
		{
			_obj.funcCodesLen = new short[_obj.nFuncMaxNum];
			_obj.funcCodes = new byte[_obj.nFuncMaxNum][];
		}

		// The array lengths follow the seven header bytes directly, one byte per array: first the
		// int arrays, then the DrawObj arrays. With nArrNum 2 and nArrObjNum 1, for example, these
		// loops use three bytes.
		for (int i1 = 0; i1 < _obj.nArrNum; i1++)
		{
			byte arrayLen = _buf[i];
			_obj.mArrays[i1] = new int[arrayLen];
			i += 1;
		}

		for (int i1 = 0; i1 < _obj.nArrObjNum; i1++)
		{
			byte arrayLen = _buf[i];
			_obj.mDrawObjArray[i1] = new DrawObj[arrayLen];
			i += 1;
		}
		for (int i1 = 0; i1 < _obj.nFuncMaxNum; i1++)
		{
			// Function lengths here are 2-byte values, so each function takes 2 + length bytes in
			// the buffer.
			_obj.funcCodesLen[i1] = ClbUtil.readShort(_buf, i);
			i += 2;

			_obj.funcCodes[i1] = new byte[_obj.funcCodesLen[i1]];
			System.arraycopy(_buf, i, _obj.funcCodes[i1], 0, _obj.funcCodesLen[i1]);
			i += _obj.funcCodesLen[i1];
		}

		_obj.codeMainPos = ClbUtil.readShort(_buf, i);
		i += 2;

		_obj.codeUpdatePos = ClbUtil.readShort(_buf, i);
		i += 2;

		_obj.scriptCodeLen = ClbUtil.readShort(_buf, i);
		i += 2;

		_obj.scriptCode = new byte[_obj.scriptCodeLen];
		System.arraycopy(_buf, i, _obj.scriptCode, 0, _obj.scriptCodeLen);
		i += _obj.scriptCodeLen;
		_obj.resCount = 0;
		_obj.resCount = _buf[i];
		i += 1;

		if (_obj.resCount > 0)
		{
			_obj.res_id_List = new short[_obj.resCount];

			_obj.resLists = new myViewRes[_obj.resCount];

			for (int resCnt = 0; resCnt < _obj.resCount; resCnt++)
			{
				_obj.res_id_List[resCnt] = ClbUtil.readShort(_buf, i);
				i += 2;
			}
		}
		_obj.script_kind = 2;
		return i - _pos;
	}

	public static boolean FreeScriptCodeData(ScriptCode_Canvas inst)
	{
		// Each array these loops index was created at load whenever its count was positive, so a
		// zero count skips the loop and touches nothing.
		for (int i = 0; i < inst.nArrNum; i++)
		{
			inst.mArrays[i] = null;
		}

		for (int i = 0; i < inst.nArrObjNum; i++)
		{
			inst.mDrawObjArray[i] = null;
		}

		for (int i = 0; i < inst.nFuncMaxNum; i++)
		{
			inst.funcCodes[i] = null;
		}
		inst.funcCodes = null;
		inst.mCounts = null;
		inst.mFlgs = null;
		inst.mArrays = null;
		inst.mDrawObj = null;
		inst.mFileObj = null;
		inst.mDrawObjArray = null;

		inst.scriptCode = null;

		// resLists and res_id_List exist only when resCount was positive, so the guard keeps a
		// record without resources from being indexed.
		if (inst.resCount > 0)
		{
			inst.res_id_List = null;
			for (int resCnt = 0; resCnt < inst.resCount; resCnt++)
			{
				inst.resLists[resCnt] = null;
			}
			inst.resLists = null;
		}
		return true;
	}
}

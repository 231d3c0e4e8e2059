/*
 * Parses an object script record: three one-byte counts, then function bodies with one-byte
 * lengths, then the shared main, update, bytecode and resource layout. It returns the bytes
 * consumed and sets script_kind to 1, and FreeScriptCodeObj nulls the arrays built here.
 */
package com.ellator.game.casualgostpack.lib;

/**
* シーン内のメインループを制御スクリプトコードの管理クラス
*/
public class ScriptCode_Obj extends ScriptCode_Base
{
	public byte nCntNum;
	public byte nFlgNum;
	public byte nFuncMaxNum;

	public byte[] funcCodesLen;
	public int[] mCounts;
	public byte[] mFlgs;
	public byte[][] funcCodes;

	public static int SetScriptCodeObj(byte[] _buf, int _pos, ScriptCode_Obj _obj)
	{
		int i = _pos;
		_obj.nCntNum = _buf[i];
		i += 1;

		_obj.nFlgNum = _buf[i];
		i += 1;

		_obj.nFuncMaxNum = _buf[i];
		i += 1;

		// Counter and flag storage is only sized here, so every value starts at zero.
		if (_obj.nCntNum > 0)
		{
			_obj.mCounts = new int[_obj.nCntNum];
		}

		if (_obj.nFlgNum > 0)
		{
			_obj.mFlgs = new byte[_obj.nFlgNum];
		}

		if (_obj.nFuncMaxNum > 0)
		{
			_obj.funcCodesLen = new byte[_obj.nFuncMaxNum];
			_obj.funcCodes = new byte[_obj.nFuncMaxNum][];
		}

		// Each function is a one-byte length followed by that many bytes, so two functions of
		// lengths 3 and 5 make this loop consume 1+3+1+5 = 10 bytes.
		for (int i1 = 0; i1 < _obj.nFuncMaxNum; i1++)
		{
			_obj.funcCodesLen[i1] = _buf[i];
			i += 1;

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
		_obj.script_kind = 1;
		return i - _pos;
	}

	public static boolean FreeScriptCodeObj(ScriptCode_Obj inst)
	{
		for (int i = 0; i < inst.nFuncMaxNum; i++)
		{
			inst.funcCodes[i] = null;
		}
		inst.funcCodes = null;
		inst.funcCodesLen = null;
		inst.mCounts = null;
		inst.mFlgs = null;
		inst.scriptCode = null;

		// The resource arrays exist only when resCount was positive, so this guard keeps an object
		// without resources from being indexed.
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

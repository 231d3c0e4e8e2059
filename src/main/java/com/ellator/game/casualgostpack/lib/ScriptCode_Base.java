/*
 * Parses one script record from a shared byte buffer into a ScriptCode_Base and later releases its
 * arrays. SetScriptCode reads, in order, the main and update entry offsets, a length-prefixed
 * bytecode block and a one-byte count of 2-byte resource ids, then returns the bytes consumed so
 * the caller can step to the next record.
 */
package com.ellator.game.casualgostpack.lib;

/**
* シーン内のメインループを制御スクリプトコードの管理クラス
* 　インスタンス用クラスとは異なり状態を保持しない静的に使い回される構造になっています。
*/
public class ScriptCode_Base
{
	public byte[] scriptCode;
	public short scriptCodeLen;
	public byte resCount;
	public short[] res_id_List;
	public myViewRes[] resLists;

	public short codeMainPos;
	public short codeUpdatePos;

	public byte script_kind;
	public short id;

	/** バッファからスクリプトコードを読み込み、読み込んだバイト数を返します。 */
	public static int SetScriptCode(byte[] _buf, int _pos, ScriptCode_Base _obj)
	{
		int i = _pos;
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

			// resLists is only sized here, and its entries stay null.
			_obj.resLists = new myViewRes[_obj.resCount];

			for (int resCnt = 0; resCnt < _obj.resCount; resCnt++)
			{
				_obj.res_id_List[resCnt] = ClbUtil.readShort(_buf, i);
				i += 2;
			}
		}
		_obj.script_kind = 0;
		// Example: 10 bytes of code and 2 resource ids give 2+2+2+10+1+4 = 21 bytes.
		return i - _pos;
	}

	public static boolean FreeScriptCodeObj(ScriptCode_Base inst)
	{
		inst.scriptCode = null;

		if (inst.resCount > 0)
		{
			for (int resCnt = 0; resCnt < inst.resCount; resCnt++)
			{
				inst.resLists[resCnt] = null;
			}
			inst.resLists = null;
			inst.res_id_List = null;
		}
		return true;
	}
}

/*
 * Loads every script record from data/f_objscript.dat into a static table that the getters index
 * by id. The file starts with a 4-byte count, then each record is a kind byte followed by the body
 * that the matching parser consumes.
 */
package com.ellator.game.casualgostpack.lib;

/**
* スクリプトオブジェクトのグローバル管理クラス　
*
*/
public class ScriptObjListManage
{
	public static int scriptListCount = 0;
	public static ScriptCode_Base[] scriptCodeList;

	public static ScriptCode_Base getScriptCodeById(int _id)
	{
		return scriptCodeList[_id];
	}

	public static byte[] getScriptBytesById(int _id)
	{
		return scriptCodeList[_id].scriptCode;
	}

	public static boolean LoadManage()
	{
		int a;
		int i = 0;
		byte script_kind;
		byte[] dirArr_buf = ClbLoader.Load_FileData_byName(
			ClbUtil.DirectoryCombine_FullPath("data/f_objscript.dat"));

		// When the file fails to load, LoadManage returns false and leaves the table as it was.
		if (dirArr_buf == null)
		{
			return false;
		}
		scriptListCount = ClbUtil.readInt(dirArr_buf, i);
		i += 4;

		scriptCodeList = new ScriptCode_Base[scriptListCount];

		// Parsing is sequential: i reaches the next kind byte only by adding the length each
		// parser returns, so records must be read in file order.
		for (int i_sub = 0; i_sub < scriptListCount; i_sub++)
		{
			script_kind = dirArr_buf[i];
			i += 1;

			if (script_kind == 0)
			{
				scriptCodeList[i_sub] = new ScriptCode_Base();
				scriptCodeList[i_sub].id=(short)i_sub;
				a = ScriptCode_Base.SetScriptCode(dirArr_buf, i, scriptCodeList[i_sub]);
				i += a;
			}
			else if (script_kind == 1)
			{
				scriptCodeList[i_sub] = new ScriptCode_Obj();
				scriptCodeList[i_sub].id=(short)i_sub;
				a = ScriptCode_Obj.SetScriptCodeObj(dirArr_buf, i,
					((ScriptCode_Obj) scriptCodeList[i_sub]));
				i += a;
			}

		}

		return true;
	}
}

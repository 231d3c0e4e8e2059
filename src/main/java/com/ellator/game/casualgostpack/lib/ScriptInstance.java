/*
 * Holds per-run state for a shared ScriptCode_Base. The constructor copies only the update offset,
 * while initOffset resets the tick and copies both the main and the update entry offsets from the
 * code.
 */
package com.ellator.game.casualgostpack.lib;

/**
 * 状態を保持した作業Script
 * スクリプトごとに状況を把握して処理することでスクリプト処理に必要な
 *スクリプトのロックやラベル管理を理解しやすくするためのクラスです。
 */
public class ScriptInstance
{
	public ScriptCode_Base scriptCode;

	public int codeOffset_main = 0;
	public int codeOffset_update;

	public int tick = 0;	//インタープリタのカウンター
	public short scriptWaitTime = 0;

	/**
	 * インスタンス用Scriptコンストラクタ
	 */
	public ScriptInstance(ScriptCode_Base _scriptCode)
	{
		this.codeOffset_update = _scriptCode.codeUpdatePos;
		scriptCode = _scriptCode;
	}
	public static void initOffset(ScriptInstance inst)
	{
		inst.tick = 0;
		inst.codeOffset_main = inst.scriptCode.codeMainPos;
		inst.codeOffset_update = inst.scriptCode.codeUpdatePos;
	}
}

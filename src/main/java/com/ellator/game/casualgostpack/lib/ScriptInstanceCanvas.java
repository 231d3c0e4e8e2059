/*
 * Canvas variant of the per-run state that owns its own DrawObjManager. initOffsetCanvas does the
 * same tick and offset reset as ScriptInstance.initOffset, and also zeroes the run state, its tick
 * and the key response, which start at 1, 0 and 0.
 */
package com.ellator.game.casualgostpack.lib;

/**
 * 状態を保持した作業Script
 * 　スクリプトごとに状況を把握して処理することでスクリプト処理に必要な
 * 　スクリプトのロックやラベル管理を理解しやすくするためのクラスです。
 */
public class ScriptInstanceCanvas extends ScriptInstance
{
	public int scriptRunState = 1;
	public DrawObjManager drawobjManager;
	public int scriptRunType = 1;
	public int runState_tick = 0;
	public int key_respond = 0;

	/**
	 * Scriptコンストラクタ
	 * @param _scriptCode キャンバス用スクリプトコード共有領域のオブジェクト
	 */
	public ScriptInstanceCanvas(ScriptCode_Canvas _scriptCode)
	{
		super(_scriptCode);

		drawobjManager = new DrawObjManager();
	}

	/**
	 * インスタンスオフセットの初期化処理
	 */
	public static void initOffsetCanvas(ScriptInstanceCanvas inst)
	{
		inst.tick = 0;
		inst.codeOffset_main = inst.scriptCode.codeMainPos;
		inst.codeOffset_update = inst.scriptCode.codeUpdatePos;

		inst.runState_tick = 0;
		inst.scriptRunState = 0;
		inst.key_respond = 0;
	}

}

/*
 * Keeps one match result (game mode, stage, score, star count and the coin and experience gains),
 * packing every value through ClbUtil.PackValueCipher with Applet.testValue in its setter and
 * unpacking it in its getter. SaveData writes the fields straight to ClbRms, so what is stored is
 * the packed form rather than the plain values.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

/**
 * 勝負リザルト情報クラス
 * 
 * 勝負リザルトの情報を管理するクラス。
 * 各値は暗号化して保持する。
 */
public class GameResultData {

	private byte gameMode;	// ゲーム種類
	private short stage;	// ステージ
	private int score;		// スコア

	private byte starCnt;	// 星の数

	private short coinInc;
	private short experienceInc;


	/**
	 * スコアデータのセーブ処理
	 * 
	 * 
	 * @return 処理結果（常に1）
	 */
	public int SaveData()
	{
		// Order is byte, short, int, byte, short, short; a reader has to take the fields back in
		// the same sequence and widths.
		ClbRms.writeByte(gameMode);
		ClbRms.writeShort(stage);
		ClbRms.writeInt(score);
		
		ClbRms.writeByte(starCnt);
		ClbRms.writeShort(coinInc);
		ClbRms.writeShort(experienceInc);
		
		
		return(1);
	}
	
	public byte GetGameMode() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, gameMode);
	}
	
	/**
	 * Each setter stores the packed value and each getter unpacks it, so the fields are meant to
	 * be written only through the setters.
	 */
	public void SetGameMode(byte _cnt) {
		gameMode = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}
	
	public short GetStage() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, stage);
	}
	
	public void SetStage(short _cnt) {
		stage = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}
	
	public int GetScore() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, score);
	}
	
	public void SetScore(int _cnt) {
		score = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}
	
	public byte GetStarCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, starCnt);
	}
	
	public void SetStarCnt(byte _cnt) {
		starCnt = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}
	
	public short GetCoinInc() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, coinInc);
	}
	
	public void SetCoinInc(short _cnt) {
		coinInc = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}
	
	public short GetExperienceInc() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, experienceInc);
	}
	
	public void SetExperienceInc(short _cnt) {
		experienceInc = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}

}

/*
 * Tracks a player's purchase count, total spent and amount spent this month, plus the last month
 * and day seen, all kept packed via ClbUtil.PackValueCipher with Applet.testValue. CheckLastDay
 * clears the monthly total when the month changes or the day is 0. Both CheckLastDay and
 * ApplyPurchase save at once through Applet.SaveFile.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

//-----------------------------------------------------------------
// 購入情報節
//-----------------------------------------------------------------
public class PurchaseData {
	public static final int MONTH_MONEY_LIMIT = 500000;

	private byte last_month;	//ここ一ヶ月の情報を持つ
	private byte last_day;
	private int monthMoney;		//一ヶ月の購入総額
	private int purchaseCnt;	//購入回数
	private int purchaseMoney;	//購入総額

	//購入データの初期化
	public void initialize(){
		// 100 marks no date yet, so the first CheckLastDay call with any other month or day counts
		// as a new day.
		SetLastMonth( (byte)100 ); SetLastDay( (byte)100 );
		SetMonthMoney(0);
		SetPurchaseCnt(0);
		SetPurchaseMoney(0);
	}

	//購入データのループ初期化
	public void LoopInit(){
		SetMonthMoney(0);
	}

	//購入情報のセーブ
	public int SaveData(){
		// Writes the packed values as they are; LoadData reads them back raw in the same order.
		ClbRms.writeByte(last_month); ClbRms.writeByte(last_day);
		ClbRms.writeInt(monthMoney);
		ClbRms.writeInt(purchaseCnt);
		ClbRms.writeInt(purchaseMoney);

		return 1;
	}
	//購入情報のロード
	public int LoadData(){
		last_month = (byte)ClbRms.readByte(); last_day = (byte)ClbRms.readByte();
		monthMoney = ClbRms.readInt();
		purchaseCnt = ClbRms.readInt();
		purchaseMoney = ClbRms.readInt();

		return 1;
	}

	//新しい一日か調べる
	public boolean CheckLastDay(int _month, int _day){
		// Returns false when the stored month and day match. Example: with 3/15 stored, a call
		// with 4/1 sees a new month, so monthMoney resets to 0, 4/1 is stored and saved, and the
		// call returns true. A call with 3/16 instead keeps monthMoney.
		if(GetLastMonth()==_month && GetLastDay()==_day){ return false; }

		if(_day==0 || GetLastMonth()!=_month){ LoopInit(); }//日付が0か、あるいは月がかわっている場合はループ

		//日付データの更新
		SetLastMonth((byte)_month); SetLastDay((byte)_day);
		Applet.SaveFile( 27, 0, 0 );	//保存

		return true;
	}

	//購入を反映する
	public void ApplyPurchase(int money){
		//購入回数を一回加算
		//購入総額を加算
		//一ヶ月の購入総額を加算
		AddPurchaseCnt(1);
		AddPurchaseMoney(money);
		AddMonthMoney(money);
		//データを保存する
		Applet.SaveFile( 27, 0, 0 );	//保存
	}

	//セット・ゲット対策
	public byte GetLastMonth(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, last_month); }
	public void SetLastMonth(byte cnt){  last_month = ClbUtil.PackValueCipher( Applet.testValue, cnt);  }

	public byte GetLastDay(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, last_day); }
	public void SetLastDay(byte cnt){  last_day = ClbUtil.PackValueCipher( Applet.testValue, cnt);  }

	public int GetMonthMoney(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, monthMoney); }
	public void SetMonthMoney(int cnt){  monthMoney = ClbUtil.PackValueCipher( Applet.testValue, cnt);  }
	/**
	 * The Add methods unpack, add and pack again.
	 */
	public void AddMonthMoney(int cnt){  SetMonthMoney( GetMonthMoney() + cnt );  }

	public int  GetPurchaseCnt(){  return ClbUtil.GetUnpackValueCipher(Applet.testValue, purchaseCnt);  }
	public void SetPurchaseCnt(int cnt){  purchaseCnt = ClbUtil.PackValueCipher( Applet.testValue, cnt);  }
	public void AddPurchaseCnt(int cnt){  SetPurchaseCnt(GetPurchaseCnt() + cnt);  }

	public int GetPurchaseMoney(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, purchaseMoney); }
	public void SetPurchaseMoney(int cnt){  purchaseMoney = ClbUtil.PackValueCipher( Applet.testValue, cnt);  }
	public void AddPurchaseMoney(int cnt){  SetPurchaseMoney( GetPurchaseMoney() + cnt );  }

	//購入チェック(常に0を返す)
	public int CheckPurchase(int money){
		return 0;
	}


}

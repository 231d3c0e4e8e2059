/*
 * Holds a charge record's order number, code, kind, count, amount and date, and writes them
 * through ClbRms in that order; SaveData always returns 1.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.lib.ClbRms;

//課金課金番号
//カードコード
//カード名
//購入回数
//購入総額
//最終日
public class PayChargingData {
	private int order;
	private byte code;
	private byte kindName;
	private int cnt;
	private int money;
	private long date;

	public int SaveData(){
		ClbRms.writeInt(order);
		ClbRms.writeByte(code);
		ClbRms.writeByte(kindName);
		ClbRms.writeInt(cnt);
		ClbRms.writeInt(money);
		ClbRms.writeLong(date);
		return 1;
	}
}

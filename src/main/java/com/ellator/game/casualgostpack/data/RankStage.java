/*
 * Holds one stage's ranking list: up to 30 scores with their ids, the player's own order and
 * score, and an update time. SaveData and LoadData write and read only the first personCnt
 * entries, each id as a one-byte length followed by its bytes, so both must keep the same order.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

/**
 * ステージ毎にどんなランキングが表示されているか処理のところか
 * personCntがスコアの個数を示してる
 */
public class RankStage {

	public static final byte PERSON_MAXNUMBER = 30;

	public byte personCnt;
	public long rank_score[] = new long[PERSON_MAXNUMBER];
	public String rank_id[]  = new String[PERSON_MAXNUMBER];
	public int my_order;
	public long my_score;

	//更新時間
	public long update_time;

	public void init(){
		personCnt = 0;
		ClbUtil.memset(rank_score,0L,0,rank_score.length);
		for(int i=0;i<PERSON_MAXNUMBER;i++){ rank_id[i]=""; }
		my_order = 0;
		my_score = 0;
		update_time = 0;

	}

	public void SaveData(int saveCnt){
		// Only a saveCnt from 1 to 30 replaces personCnt. A saveCnt of 0, a negative value or a
		// larger value keeps the current count.
		if(saveCnt>0 && saveCnt<=PERSON_MAXNUMBER){ personCnt = (byte)saveCnt; }
		ClbRms.writeByte(personCnt);
		ClbRms.writeLongArray(rank_score,0,personCnt);

		ClbRms.writeInt(my_order);
		ClbRms.writeLong(my_score);
		ClbRms.writeLong(update_time);

		//rank_idの書き込み(必要分だけ
		for(int i=0;i<personCnt;i++){
			// getBytes here and new String in LoadData both use the platform default charset.
			byte idBytes[] = rank_id[i].getBytes();
			ClbRms.writeByte((byte)idBytes.length);			//データ数
			ClbRms.writeByteArray(idBytes,0,idBytes.length);		//データ
		}

	}

	public void LoadData(){
		// The count read first decides how many scores and ids follow.
		personCnt = (byte)ClbRms.readByte();
		ClbRms.readLongArray(rank_score,0,personCnt);

		my_order = ClbRms.readInt();
		my_score = ClbRms.readLong();
		update_time = ClbRms.readLong();

		for(int i=0;i<personCnt;i++){
			int idLen = ClbRms.readByte();
			byte idBytes[] = new byte[idLen];
			ClbRms.readByteArray(idBytes,0,idLen);
			rank_id[i] = new String(idBytes);
		}

	}

	/**
	 * Copies all 30 slots whatever personCnt is; the id strings are shared, not duplicated.
	 */
	public void Copy(RankStage obj){
		personCnt = obj.personCnt;
		ClbUtil.memcpy(obj.rank_score,0,rank_score,0,PERSON_MAXNUMBER);
		for(int i=0;i<PERSON_MAXNUMBER;i++){ rank_id[i] = obj.rank_id[i]; }
		my_order = obj.my_order;
		my_score = obj.my_score;
		update_time = obj.update_time;
	}




}

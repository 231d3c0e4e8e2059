/*
 * Keeps one FAQ question and answer with an order number and two timestamps, and moves them
 * through ClbRms's sequential read and write calls. SaveData and LoadData must visit fields in the
 * same order, since the stream carries no field markers; Copy overwrites this entry with another's
 * values.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.lib.ClbRms;

/**
 * One FAQ entry, saved as order, two timestamps, then question and answer, each as a two-byte
 * length followed by that many encoded bytes.
 */
public class FaqData 
{
	public int order = 0;
	public long questDate = 0;
	public long ansDate = 0;
	public String question = "";
	public String answer = "";

	public void SaveData()
	{
		ClbRms.writeInt(order);
		ClbRms.writeLong(questDate);
		ClbRms.writeLong(ansDate);
		// getBytes and new String both use the platform default charset, so text reads back
		// unchanged only under the same charset.
		byte byteStr[]=question.getBytes();
		ClbRms.writeShort(byteStr.length);
		ClbRms.writeByteArray(byteStr, 0, byteStr.length);
		
		byteStr=answer.getBytes();
		ClbRms.writeShort(byteStr.length);
		ClbRms.writeByteArray(byteStr, 0, byteStr.length);
	}

	public void LoadData()
	{
		order = ClbRms.readInt();
		questDate = ClbRms.readLong();
		ansDate = ClbRms.readLong();
		
		// The prefix sizes the buffer exactly; a zero length gives an empty array and an empty
		// string.
		int read_len = ClbRms.readShort();
		byte byteStr[] = new byte[read_len];
		ClbRms.readByteArray(byteStr, 0, read_len);
		question = new String(byteStr);
		read_len = ClbRms.readShort();
		byteStr = new byte[read_len];
		ClbRms.readByteArray(byteStr, 0, read_len);
		answer = new String(byteStr);
	}
	public void Copy(FaqData source)
	{
		order = source.order;
		questDate = source.questDate;
		ansDate = source.ansDate;
		question = source.question;
		answer = source.answer;
	}
}

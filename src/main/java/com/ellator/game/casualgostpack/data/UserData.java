/*
 * Holds the account record (device type, version, registration, last login and logout times, a
 * unique number and four strings) and writes it into a ClbRms record the caller has already
 * opened, since neither SaveData nor LoadData opens or closes the store. The numeric fields are
 * kept in packed form through ClbUtil's cipher helpers keyed by Applet.testValue and are saved
 * packed; the strings are kept plain. LoadData must read back in exactly the order SaveData
 * writes.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class UserData {

//	### RMS Data ###	
	private byte deviceType;					// RMS 디바이스 타입.
	private short version;						// 버전.
	private long regInitDate;					// 회원 가입 날짜.
	private long loginLast;						// 최종 로그인 날짜.
	private long logoutLast;					// 최종 로그아웃 날짜.
	private long uniqueNum;						// 고유번호.

	public String id;							// ID
	public String nickName;						// 닉네임

	public String pushId;						// 푸시 ID
	public String lang;							// 언어

	/**
	 * The strings start as null, so initialize or LoadData must run before SaveData, which calls
	 * getBytes on each of them.
	 */
	public void initialize() {
		SetDeviceType((byte) 0);
		SetVersion((short) 0);
		SetRegInitDate(0);
		SetLoginLast(0);
		SetLogoutLast(0);
		SetUniqueNum(0);
		
		id = "";
		nickName = "";
		pushId = "";
		lang = "";
	}

	/**
	 * Each string is written as a short length followed by its bytes in the platform default
	 * charset; the result is always 1.
	 */
	public int SaveData() {
		int result = 1;

		ClbRms.writeByte(deviceType);
		ClbRms.writeShort(version);
		ClbRms.writeLong(regInitDate);
		ClbRms.writeLong(loginLast);
		ClbRms.writeLong(logoutLast);
		ClbRms.writeLong(uniqueNum);

		byte[] array = id.getBytes();
		ClbRms.writeShort((short) array.length);
		ClbRms.writeByteArray(array, 0, array.length);
		
		array = nickName.getBytes();
		ClbRms.writeShort((short) array.length);
		ClbRms.writeByteArray(array, 0, array.length);
		
		array = pushId.getBytes();
		ClbRms.writeShort((short) array.length);
		ClbRms.writeByteArray(array, 0, array.length);
		
		array = lang.getBytes();
		ClbRms.writeShort((short) array.length);
		ClbRms.writeByteArray(array, 0, array.length);
	
		return result;
	}

	/**
	 * Mirrors SaveData field by field; each string is rebuilt from a short length and that many
	 * bytes, decoded with the platform default charset, and a length of 0 gives an empty string.
	 * The result is always 1.
	 */
	public int LoadData() {
		int result = 1;
		
		deviceType = (byte)ClbRms.readByte();
		version = (short)ClbRms.readShort();
		regInitDate = ClbRms.readLong();
		loginLast = ClbRms.readLong();
		logoutLast = ClbRms.readLong();
		uniqueNum = ClbRms.readLong();

		int len = 0;
		len = ClbRms.readShort();
		byte[] array = new byte[len];
		ClbRms.readByteArray(array, 0, len);
		id = new String(array);
		
		len = ClbRms.readShort();
		array = new byte[len];
		ClbRms.readByteArray(array, 0, len);
		nickName = new String(array);
		
		len = ClbRms.readShort();
		array = new byte[len];
		ClbRms.readByteArray(array, 0, len);
		pushId = new String(array);
		
		len = ClbRms.readShort();
		array = new byte[len];
		ClbRms.readByteArray(array, 0, len);
		lang = new String(array);

		return result;
	}

	/**
	 * Getters unpack the stored field and setters pack it, so the raw fields and the saved record
	 * hold packed values.
	 */
	public byte GetDeviceType() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.deviceType);
	}

	public void SetDeviceType(byte _device) {
		deviceType = ClbUtil.PackValueCipher(Applet.testValue, _device);
	}	
	
	public short GetVersion() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.version);
	}

	public void SetVersion(short _ver) {
		version = ClbUtil.PackValueCipher(Applet.testValue, _ver);
	}	
	
	public long GetRegInitDate() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.regInitDate);
	}

	public void SetRegInitDate(long _date) {
		regInitDate = ClbUtil.PackValueCipher(Applet.testValue, _date);
	}	
	
	public long GetLoginLast() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.loginLast);
	}

	public void SetLoginLast(long _date) {
		loginLast = ClbUtil.PackValueCipher(Applet.testValue, _date);
	}	

	public long GetLogoutLast() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.logoutLast);
	}

	public void SetLogoutLast(long _date) {
		logoutLast = ClbUtil.PackValueCipher(Applet.testValue, _date);
	}		
	
	public long GetUniqueNum() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.uniqueNum);
	}

	public void SetUniqueNum(long _date) {
		uniqueNum = ClbUtil.PackValueCipher(Applet.testValue, _date);
	}	
	
}

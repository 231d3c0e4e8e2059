/*
 * Static helpers for a game. Values are masked by XOR against a per-index key byte array. Random
 * numbers come from a linear congruential generator. The rest covers byte-order conversion,
 * sorting, searching, writing numbers into text buffers, calendar math on epoch milliseconds,
 * point-in-shape tests, path strings and SharedPreferences storage. Masking and unmasking perform
 * the same XOR, so applying either twice with one key restores the input, and the multi-byte
 * variants go through the little-endian writeX/readX helpers further down. The only mutable shared
 * state is seed; every random helper and shuffle advances it, and preference helpers need
 * Applet.mainApp set before they run.
 */
package com.ellator.game.casualgostpack.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;

import java.io.File;
import java.util.Calendar;

public class ClbUtil {
	/**
	 * Shared generator state for Rand and Rand_2, kept within 48 bits by their mask. It stays 0
	 * until init runs, so without init the random sequence is identical on every run; each later
	 * init call reseeds it for all callers.
	 */
	static long seed;
	/**
	 * Creating an instance only reseeds the shared generator, since every member is static.
	 */
	public ClbUtil(){
		init();
	}
	
	/**
	 * Seeds from the wall clock, so two calls within the same millisecond produce the same
	 * sequence.
	 */
	public static void init(){
		seed = System.currentTimeMillis();
	}
	/**
	 * Unmasks one byte as the XOR of the stored byte with the key byte at the same index; both
	 * arrays need at least nIndex + 1 elements.
	 */
	public static byte GetUnpackCipherByArrayIndex(byte[] pCipher, byte[] pCipherData, int nIndex){
		byte[] pUnpackData=new byte[1];
		
		pUnpackData[0]=(byte) ((pCipherData[nIndex] ^ pCipher[nIndex]));
		
		return pUnpackData[0];		
	}
	/**
	 * Unmasks the bytes at nIndex and nIndex + 1 with the matching key bytes, then reads them
	 * little-endian, reversing SetPackCipherByArrayIndex2 at the same index.
	 */
	public static short GetUnpackCipherByArrayIndex2(byte[] pCipher, byte[] pCipherData, int nIndex){
		byte[] pUnpackData=new byte[2];
		for( int i = 0; i < 2; ++i )
		{
			pUnpackData[i] = (byte) (( pCipherData[nIndex + i] ^ pCipher[nIndex + i] ));
		}
		
		return readShort(pUnpackData, 0);		
	}
	/**
	 * Four-byte version of the same unmasking, reversing SetPackCipherByArrayIndex4 at the same
	 * index; all four positions from nIndex must exist in both arrays.
	 */
	public static int GetUnpackCipherByArrayIndex4(byte[] pCipher, byte[] pCipherData, int nIndex){
		byte[] pUnpackData=new byte[4];
		for( int i = 0; i < 4; ++i )
		{
			pUnpackData[i] = (byte) (( pCipherData[nIndex + i] ^ pCipher[nIndex + i] ));
		}
		
		return readInt(pUnpackData, 0);		
	}
	
	/**
	 * The cast keeps only the low byte of the masked int, so data outside one byte loses its upper
	 * bits.
	 */
	public static void SetPackCipherByArrayIndex(byte[] pCipher, byte[] pCipherData, int nIndex, int nPackData){	
		pCipherData[nIndex] = (byte) ( nPackData ^ pCipher[nIndex]);
	}
	
	/**
	 * Splits nPackData into two little-endian bytes and masks each with the key byte at its own
	 * index, so positions nIndex and nIndex + 1 of both arrays are used.
	 */
	public static void SetPackCipherByArrayIndex2(byte[] pCipher, byte[] pCipherData, int nIndex, int nPackData){	
		
		byte[] temp = new byte[2];
		writeShort(nPackData, temp, 0);
		for( int i = 0; i < 2; ++i )
		{
			pCipherData[nIndex + i] = (byte) ( temp[i] ^ pCipher[nIndex + i] );
		}
	}
	/**
	 * Four-byte version: the little-endian bytes of nPackData go to nIndex..nIndex + 3, each XORed
	 * with its own key byte.
	 */
	public static void SetPackCipherByArrayIndex4(byte[] pCipher, byte[] pCipherData, int nIndex, int nPackData){	
		
		byte[] temp = new byte[4];
		writeInt(nPackData, temp, 0);
		for( int i = 0; i < 4; ++i )
		{
			pCipherData[nIndex + i] = (byte) ( temp[i] ^ pCipher[nIndex + i] );
		}
	}
	/**
	 * Each slot in [nStart, nStart + nCount) gets value masked by its own key byte, so the stored
	 * bytes differ but every slot unmasks to the same value.
	 */
	public static void PackCipherArrayMemset(byte[] pCipher, byte[] pData, int value, int nStart, int nCount){
		for(int i = nStart ; i < nStart + nCount; ++i)
		{
			pData[i] = (byte) ( pCipher[i] ^ value );
		}
	}
	
	
	// Short
	public static short GetUnpackCipherByShortArrayIndex(byte[] pCipher, short[] pData, int nIndex){
		// The key byte is sign-extended before the XOR, so a key byte with its high bit set also
		// flips bits 8 to 15; SetPackCipherByShortArrayIndex does the same, so the round trip
		// still restores the value.
		return (short) ((short) (pCipher[nIndex] ^ pData[nIndex]));
	}
	
	
	/**
	 * Only the low 16 bits of the masked nData survive the cast.
	 */
	public static void SetPackCipherByShortArrayIndex(byte[] pCipher, short[] pData, int nIndex, int nData){
		pData[nIndex] = (short) (pCipher[nIndex] ^ nData);
	}
	
	/**
	 * Copies count shorts from src_array starting at src_start_pos into dst_array starting at
	 * dst_start_pos, masking each with the key byte at its destination index so the key matches
	 * where the value is later unmasked.
	 */
	public static void SetPackCipherByShortArrayToShortArray(byte[] pCipher, short[] dst_array, int dst_start_pos, short[] src_array, int src_start_pos, int count){
		for( int i = 0; i < count; ++i )
		{
			int index = i + dst_start_pos;
			dst_array[index] = (short) ( (short) src_array[i + src_start_pos] ^ pCipher[index] );
		}
	}
	
	/**
	 * Like PackCipherArrayMemset: every slot unmasks to value although the stored shorts differ
	 * per key byte.
	 */
	public static void PackCipherShortArrayMemset(byte[] pCipher, short[] pData, int value, int nStart, int nCount){
		for(int i = nStart ; i < nStart + nCount; ++i)
		{
			pData[i] = (short) ( pCipher[i] ^ value );
		}
	}
	
	
	//Int
	public static int GetUnpackCipherByIntArrayIndex(byte[] pCipher, int[] pData, int nIndex){
		// Int form of the per-index mask; sign extension means a key byte of 0x80 flips bits 7 to
		// 31, and SetPackCipherByIntArrayIndex flips the same bits, so unpacking restores the
		// stored value.
		return (int) ((int) (pData[nIndex] ^ pCipher[nIndex]));
	}
	
	
	public static void SetPackCipherByIntArrayIndex(byte[] pCipher, int[] pData, int nIndex, int nData){
		pData[nIndex] = (int) ( pCipher[nIndex] ^ nData);
	}
	
	/**
	 * Same masked copy as the short version: the key index follows the destination position, not
	 * the source.
	 */
	public static void SetPackCipherByIntArrayToIntArray(byte[] pCipher, int[] dst_array, int dst_start_pos, int[] src_array, int src_start_pos, int count){
		for( int i = 0; i < count; ++i )
		{
			int index = i + dst_start_pos;
			dst_array[index] = (int) ( (int) src_array[i + src_start_pos] ^ pCipher[index] );
		}
	}
	
	/**
	 * Fills [nStart, nStart + nCount) so that each slot unmasks to value with its own key byte.
	 */
	public static void PackCipherIntArrayMemset(byte[] pCipher, int[] pData, int value, int nStart, int nCount){
		for(int i = nStart ; i < nStart + nCount; ++i)
		{
			pData[i] = (int) ( pCipher[i] ^ value );
		}
	}
	
	
	//Long
	public static long GetUnpackCipherByLongArrayIndex(byte[] pCipher, long[] pData, int nIndex){
		// Long form; the key byte is widened to long with sign extension, matching
		// SetPackCipherByLongArrayIndex so the two cancel.
		return pData[nIndex] ^ pCipher[nIndex];
	}
	
	
	public static void SetPackCipherByLongArrayIndex(byte[] pCipher, long[] pData, int nIndex, long nData){
		pData[nIndex] = pCipher[nIndex] ^ nData;
	}
	
	/**
	 * Masked copy of longs with the key byte taken at the destination index, as in the short and
	 * int copies.
	 */
	public static void SetPackCipherByLongArrayToIntArray(byte[] pCipher, long[] dst_array, int dst_start_pos, long[] src_array, int src_start_pos, int count){
		for( int i = 0; i < count; ++i )
		{
			int index = i + dst_start_pos;
			dst_array[index] = src_array[i + src_start_pos] ^ pCipher[index];
		}
	}
	
	/**
	 * value is an int, so each stored long is the masked int widened with sign extension; XORing
	 * it again with the widened key byte yields value sign-extended to long.
	 */
	public static void PackCipherLongArrayMemset(byte[] pCipher, long[] pData, int value, int nStart, int nCount){
		for(int i = nStart ; i < nStart + nCount; ++i)
		{
			pData[i] = (int) (pCipher[i] ^ value);
		}
	}

	
	//GetUnpackValueCipher
	public static long GetUnpackValueCipher(byte[] pCipher, long value){
		// Writes value little-endian, XORs its eight bytes with pCipher[0..7] and reads the result
		// back, so the key must hold at least eight bytes; PackValueCipher does the same steps,
		// making the pair mutual inverses.
		byte [] pd = new byte[8];
		byte [] pr = new byte[8];
		
		writeLong(value, pd, 0);
		
		for( int i = 0; i < 8; ++i )
		{
			pr[i] = (byte) ( (byte) pd[i] ^ pCipher[i] );
		}
		
		return readLong(pr, 0);
	}
	/**
	 * Same XOR over four bytes, using pCipher[0..3].
	 */
	public static int GetUnpackValueCipher(byte[] pCipher, int value){
		byte [] pd = new byte[4];
		byte [] pr = new byte[4];
		
		writeInt(value, pd, 0);
		for( int i = 0; i < 4; ++i )
		{
			pr[i] = (byte) ( (byte) pd[i] ^ pCipher[i] );
		}
		
		return readInt(pr, 0);
	}
	/**
	 * Same XOR over two bytes, using pCipher[0..1].
	 */
	public static short GetUnpackValueCipher(byte[] pCipher, short value){
		byte [] pd = new byte[2];
		byte [] pr = new byte[2];
		
		writeShort(value, pd, 0);
		for( int i = 0; i < 2; ++i )
		{
			pr[i] = (byte) ( (byte) pd[i] ^ pCipher[i] );
		}
		
		return readShort(pr, 0);
	}
	/**
	 * Single byte masked with pCipher[0] only.
	 */
	public static byte GetUnpackValueCipher(byte[] pCipher, byte value){
		byte[] pUnpackData=new byte[1];
		pUnpackData[0]=(byte) ((value ^ pCipher[0]));
		return pUnpackData[0];		
	}
	
	//PackValueCipher
	
	public static long PackValueCipher(byte[] pCipher, long value){
		// Identical to GetUnpackValueCipher(long): masking and then unmasking with one key gives
		// back value.
		byte [] pd = new byte[8];
		byte [] pr = new byte[8];
		
		writeLong(value, pd, 0);
		
		for(int j=0; j<8; j++){
			pr[j] = (byte) (pd[j] ^ pCipher[j]) ;
		}
		
		return readLong(pr, 0);
	}
	
	public static int PackValueCipher(byte[] pCipher, int value){
		byte [] pd = new byte[4];
		byte [] pr = new byte[4];
		
		writeInt(value, pd, 0);
		
		for(int j=0; j<4; j++){
			pr[j] = (byte) (pd[j] ^ pCipher[j]) ;
		}
		
		return readInt(pr, 0);
	}
	
	/**
	 * Example with key bytes all 1: 0x0102 is written as 02 01, XORed to 03 00, and read back as
	 * 0x0003.
	 */
	public static short PackValueCipher(byte[] pCipher, short value){
		byte [] pd = new byte[2];
		byte [] pr = new byte[2];
		
		writeShort(value, pd, 0);
		
		for(int j=0; j<2; j++){
			pr[j] = (byte) (pd[j] ^ pCipher[j]) ;
		}
		
		return readShort(pr, 0);
	}
	
	public static byte PackValueCipher(byte[] pCipher, byte value){
		return (byte) (value ^ pCipher[0]);
	}
	
	
	//AddValuePackValueCipher
	public static long AddValuePackValueCipher(byte[] pCipher, long value, long nAddData){
		// Lets a caller add to a masked long without keeping the plain value: unmask, add with
		// two's-complement wraparound, mask again with the same key.
		long cal_result = 0;
		
		cal_result = GetUnpackValueCipher(pCipher, value);
		cal_result += nAddData;
		
		return (long) PackValueCipher(pCipher, cal_result);
	}
	
	/**
	 * Int form of unmask, add and remask; overflow wraps.
	 */
	public static int AddValuePackValueCipher(byte[] pCipher, int value, int nAddData){
		int cal_result = 0;
		
		cal_result = GetUnpackValueCipher(pCipher, value);
		cal_result += nAddData;
		
		return (int) PackValueCipher(pCipher, cal_result);
	}
	
	/**
	 * cal_result is an int, so the int overload of PackValueCipher runs and reads four key bytes;
	 * the cast keeps the low two bytes, which equal the short overload's output. Example with key
	 * bytes all 1: stored 0x0003 unmasks to 0x0102, adding 1 gives 0x0103, and masking gives
	 * 0x0002.
	 */
	public static short AddValuePackValueCipher(byte[] pCipher, short value, short nAddData){
		int cal_result = 0;
		
		cal_result = GetUnpackValueCipher(pCipher, value);
		cal_result += nAddData;
		
		return (short) PackValueCipher(pCipher, cal_result);
	}
	
	/**
	 * As with the short form, the int overload masks the sum with four key bytes and the cast
	 * keeps the low byte, which equals the sum XORed with pCipher[0]; pCipher still needs four
	 * bytes.
	 */
	public static byte AddValuePackValueCipher(byte[] pCipher, byte value, byte nAddData){
		int cal_result = 0;
		
		cal_result = GetUnpackValueCipher(pCipher, value);
		cal_result += nAddData;
		
		return (byte) PackValueCipher(pCipher, cal_result);
	}
	
	///////////////
	//System////
	///////////////
	/**
	 * Gc.
	 */
	public static void SystemGC(){
		// System.gc only requests a collection; the runtime may ignore it.
		System.gc();
	}
	
	//////////////////////////////////////////////////////////////////////////
	//ClbUtil::////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	//Rand////////////////////////////////////////////////////////
	public static int Rand(int nMax){
		// A non-positive nMax returns 0 without advancing seed. Otherwise seed takes one 48-bit
		// linear congruential step, and bits 16 to 47 form a non-negative value below 2^32 that is
		// reduced modulo nMax to 0..nMax-1.
		if( nMax <= 0 ) return 0;
		seed = ( 25214903917L * seed + 11 ) & 0xffffffffffffL;
	    return (int) ( ( seed >> 16 ) % nMax );
	}
	
	/**
	 * Returns nMin up to nMax - 1 from the same generator step; when nMax <= nMin it returns nMin
	 * and leaves seed unchanged. Example: Rand_2(5, 8) yields 5, 6 or 7.
	 */
	public static int Rand_2(int nMin, int nMax){
		int nGap = nMax - nMin;
		if( nGap <= 0 ) return nMin;
		
		seed = ( 25214903917L * seed + 11 ) & 0xffffffffffffL;
		return (int)(((seed >> 16) % nGap) + nMin);
	}
	
	/**
	 * Sums three Rand draws so middle values are likelier than the ends. The range is split into
	 * thirds with the remainder added to the last draw, and each draw excludes its bound, so for a
	 * range of 3 or more results run from nMin to nMax - 3. Example (0, 10): nHabit 3, nRemain 1,
	 * Rand(3)+Rand(3)+Rand(4) gives 0 to 7. Under 3, nHabit is 0, those two draws return 0, and
	 * the result is nMin + Rand(range).
	 */
	public static int rand_Bell(int nMin, int nMax){
		int nHabit = (nMax - nMin)/3;
		int nRemain = (nMax - nMin) - nHabit*3;
		return ClbUtil.Rand(nHabit) + ClbUtil.Rand(nHabit) + ClbUtil.Rand(nHabit + nRemain) + nMin;
	}
	
	/**
	 * Rand(100) yields 0 to 99, so percent <= 0 never succeeds and percent >= 100 always does.
	 */
	public static boolean randRatio(int percent){
		return Rand(100) < percent;
	}
	
	//String///////////////////////////////////////////////////////////////////////////////////
	
	public static String FillNumberPrefix(int number, String lead_string, int work_cnt){
		// Prepends lead_string once per missing character until the decimal text reaches work_cnt;
		// longer numbers come back unchanged. Example: (7, "0", 3) gives "007". The minus sign
		// counts toward the length, so (-5, "0", 3) gives "0-5". A multi-character lead_string is
		// added whole each time, so the result can exceed work_cnt.
		String str = "" + number;
		if( str.length() < work_cnt )
		{
			for(int i = str.length(); i < work_cnt; ++i)
			{
				str = lead_string + str;
			}
		}
		return str;
	}
	
	public static void Debug(String tag, String string){
    	Log.d(tag, string);
    }
	
	static public long CurrentTimeMs(){
		return System.currentTimeMillis();
	}
	
	/**
	 * Reads current device time through Calendar in the default time zone. Type 0 gives the year,
	 * 1 the month as 1-12 (Calendar months start at 0), 2 the day of month, 3 the hour 0-23, 4 the
	 * minute, 5 the second, 6 the day of week with Sunday as 1, and 7 the day of year; other types
	 * give 0.
	 */
	static public int GetCurrentDayTime(int type){
		Calendar current = Calendar.getInstance();
		switch(type){
			case 0: return current.get(Calendar.YEAR);
			case 1: return current.get(Calendar.MONTH) + 1;
			case 2: return current.get(Calendar.DAY_OF_MONTH);
			case 3: return current.get(Calendar.HOUR_OF_DAY);
			case 4: return current.get(Calendar.MINUTE);
			case 5: return current.get(Calendar.SECOND);
			case 6: return current.get(Calendar.DAY_OF_WEEK);
			case 7: return current.get(Calendar.DAY_OF_YEAR);
		}
		return 0;
	}
	
	/**
	 * Derives fields from milliseconds since the 1970 epoch with no time-zone offset, so results
	 * follow UTC rather than the device zone used by GetCurrentDayTime(type). Types up to 2 share
	 * the date walk, 3 to 5 use only the time within the day, and other types return 0.
	 */
	static public int GetCurrentDayTime(int type, long JT){
		if( type <= 2 )
		{
			int[] monDay = {31,28,31,30,31,30,31,31,30,31,30,31};
			// Day number is 1-based, so JT 0 is day 1. Whole years are subtracted while the
			// remaining days exceed that year's length (366 in Gregorian leap years); the walk
			// stops at year 3000.
			int dayCores = (int) (JT / (24*60*60*1000)) + 1;
			int year = 1970;
			while(year < 3000){
				int current_year_day = ((year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) ? 366 : 365);
				if( dayCores <= current_year_day ) break;
				dayCores -= current_year_day;
				year += 1;
			}
			
			if( type == 0 ) return year;
			
			// February is set for the found year before whole months are subtracted. Example: 32
			// days of milliseconds gives dayCores 33; 1970 absorbs none, 33 - 31 leaves 2 in month
			// index 1, so type 1 returns 2 and type 2 returns 2.
			monDay[1] = ((year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) ? 29 : 28);
			int month = 0;
			while( month < 12 && dayCores > monDay[month]){
				dayCores -= monDay[month];
				month += 1;
			}
			
			if( type == 1 ) return month + 1;
			if( type == 2 ) return dayCores;
			return 0;
		}
		
		// Example: JT = 3,725,000 gives hour 1, minute 2, second 5, since that is 3725 seconds
		// into the day.
		long todayMS = JT % (24*60*60*1000);
		int nHour = (int)(todayMS / (60*60*1000));
		if( type == 3 ) return nHour;
		
		long remain = todayMS - (nHour * 60*60*1000);
		int nMinute = (int)(remain / (60*1000));
		if( type == 4 ) return nMinute;
		
		remain = remain - (nMinute * 60*1000);
		int nSecond = (int)(remain / (1*1000));
		if( type == 5 ) return nSecond;
		
		return 0;
	}
	
	/**
	 * Counts days between two month/day pairs with fixed month lengths. Within one month it
	 * returns cons.ABS of the day difference. Otherwise it adds s_day, then 31 - e_day for
	 * e_month, then 30 for each whole month between them, treating e_month as the earlier one and
	 * wrapping across the year end when s_month < e_month. Example (3, 5, 1, 20): 5 + 11 + 30 =
	 * 46.
	 */
	static public int dayBetweenMonthDay( int s_month, int s_day, int e_month, int e_day )
	{
		if(s_month == e_month)
			return cons.ABS(s_day - e_day);
		
		int returnValue = 0;
		returnValue += s_day;
		
		returnValue += 31 - e_day;
		int month_gap = 0;
		if( s_month > e_month )
			month_gap = s_month - e_month ;
		else
			month_gap = (s_month - e_month + 12) % 12;
		
		if( month_gap > 1 )
		{
			returnValue += (month_gap - 1) * 30;
		}
		
		return returnValue;
	}
	
	//Find///////////////////////////////////////////////////////////////////////////////////////////
	public static int FindFirstPosByData(byte[] target, int target_len, byte[] obj, int obj_len)
	{
		// Scans each start position and counts matching bytes until obj_len matches are found,
		// returning that start; a mismatch or reaching target_len moves on to the next start, so a
		// match can't extend past target_len.
		for( int i = 0; i < target_len; ++i )
		{
			int index = 0;
			while( i + index < target_len && target[i + index] == obj[index] )
			{
				++index;
				
				if( index == obj_len )
					return i;
			}
		}
		
		return -1;
	}
	//Change/////////////////////////////////////////////////////////////////////////////////////
	static public void ChangeValueTo_Byte(byte[] target, int start_pos, int end_pos, int old_value, int new_value, int count)
	{
		// Replaces the first count bytes equal to old_value in [start_pos, end_pos). Bytes are
		// sign-extended for the comparison, so old_value must be in -128..127 to match. A count of
		// 0 or less never equals the running tally, so every match is replaced.
		int matching_cnt = 0;
		
		for ( int i = start_pos; i < end_pos; ++i)
		{
			if( target[i] != old_value )continue;
			
			target[i] = (byte) new_value;
			if( ++matching_cnt == count ) return;
		}
	}
	
	/**
	 * Fills arr with the indices of counts, counts[k] slots for index k, spread out by a fixed skip
	 * from a random start. Slots left over become 0.
	 */
	public static void DistributeArrayBySkip(byte[] arr, byte[] counts)
	{
		// Any value >= counts.length is treated as free, so the 100 marker works only while
		// counts.length <= 100. The counts must sum to no more than arr.length, or the search for
		// a free slot never ends.
		if( arr == null || counts == null ) return;
		
		// 100 marks a free slot
		memset(arr, 100, 0, arr.length);
		int total = arr.length;
		
		for( int kind = 0; kind < counts.length; ++kind )
		{
			int remain = counts[kind];
			if( remain <= 0 ) continue;
			
			// Each kind starts at a random slot and steps by total / remain, moving one slot at a
			// time past taken ones. Example: length 10, counts {0, 3, 2}. Kind 1 uses skip 3, so a
			// start of 4 fills 4, 7 and 0. Kind 2 uses skip 5; a start of 7 is taken, so it fills
			// 8 and then 3. The remaining five slots become 0.
			int skip = total / remain;
			int pos = Rand(total);
			while( true )
			{
				if( arr[pos] >= counts.length )
				{
					arr[pos] = (byte) kind;
					pos = (pos + skip) % total;
					if( --remain <= 0 ) break;
				}
				else
				{
					pos = (pos + 1) % total;
				}
			}
		}
		
		for( int i = 0; i < total; ++i )
		{
			if( arr[i] >= counts.length )
				arr[i] = 0;
		}
	}
	
	/**
	 * Each slot first receives its own index cast to byte, so indices above 127 wrap to negative
	 * values, before the swap pass shuffles the range.
	 */
	public static void MixArray_Byte(byte[] arr, int start, int end)
	{
		for( int i = start; i < end; ++i )
		{
			arr[i] = (byte) i;
		}
		
		for( int i = start; i < end; ++i )
		{
			int swap_pos = Rand(end);
			byte temp = arr[i];
			arr[i] = arr[swap_pos];
			arr[swap_pos] = temp;
		}
	}
	
	/**
	 * Shuffles existing contents in place with the same swap pass as MixArray_Byte, repeated cnt
	 * times after cnt is clamped to 1..3.
	 */
	public static void MixArray_Byte_NoInit(byte[] arr, int start, int end, int cnt)
	{
		if( cnt < 1 ) cnt = 1;
		if( cnt > 3 ) cnt = 3;
		
		for( int k = 0; k < cnt; ++k )
		{
			for( int i = start; i < end; ++i )
			{
				int swap_pos = Rand(end);
				byte temp = arr[i];
				arr[i] = arr[swap_pos];
				arr[swap_pos] = temp;
			}
		}
	}
	
	//Sort//////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Sorts _size elements from _first in ascending order of obj_compare.
	 */
	public static void QuickSort(Object[] _array, int _first, int _size, CompareTo_Delegate obj_compare){
		// first_higest is the last index of the range; it sizes the right part after partitioning.
		int first_higest = _first + _size - 1;
		
		if( _size > 1 )
		{
			// The median-of-three value is held in temp and the element at _first moves into its
			// slot, leaving _first as a hole for the partition to fill.
			int high = FindMeddleOfTree(_array, _first, _size, obj_compare);
			Object temp = _array[high]; _array[high] = _array[_first];
			
			int lowest = _first;
			int higest = _size + _first - 1;
			
			// Hole-filling partition. Scanning down from higest skips elements greater than the
			// pivot and moves the next one into the hole at lowest. Scanning up then skips
			// elements less than the pivot and moves the next one into the hole at higest.
			// Elements equal to the pivot may end on either side, and the indices meet at the
			// pivot's final place.
			while( lowest < higest )
			{
				while( ((obj_compare.compareTo(temp, _array[higest])) < 0 && lowest < higest) ) { higest--; }
				if( higest != lowest )
				{
					_array[lowest] = _array[higest];
					lowest++;
					
					while( obj_compare.compareTo(temp, _array[lowest]) > 0 && lowest < higest ) { lowest++; }
					
					if( higest != lowest ) { _array[higest--] = _array[lowest]; }
				}
			}
			
			_array[lowest] = temp;
			
			// Recurses on the lowest - _first elements before the pivot and the first_higest -
			// lowest elements after it; parts of 0 or 1 element end the recursion.
			QuickSort(_array, _first, lowest - _first, obj_compare);
			QuickSort(_array, lowest + 1, first_higest - lowest, obj_compare);
		}
	}
	
	/**
	 * Bubble sort into descending order over [_first, _first + _size). Each pass scans the whole
	 * range, and sorting stops after _size - 1 passes or after a pass with no swaps.
	 */
	public static void SimpleSort(int[] _array, int _first, int _size)
	{
		boolean swapped = true;
		int uppest = _first + _size - 1;
		
		for( int j = _size - 1; j  != 0 && swapped != false; --j )
		{
			swapped = false;
			
			for( int i = _first; i < uppest; ++i )
			{
				if( _array[i] < _array[i + 1] )
				{
					int temp = _array[i];
					_array[i] = _array[i + 1];
					_array[i + 1] = temp;
					
					swapped = true;
				}
			}
		}
	}
/////////////////////////////////////////////////////////////////////////
	public static void SimpleSortFBAndIndex(int[] _array, int[] _index, int _first, int _size)
	{
		// Same descending bubble sort, applying every swap to _index as well so each _index entry
		// stays paired with its _array entry.
		boolean swapped = true;
		int uppest = _first + _size - 1;
		
		for( int j = _size - 1; j  != 0 && swapped != false; --j )
		{
			swapped = false;
			
			for( int i = _first; i < uppest; ++i )
			{
				if( _array[i] < _array[i + 1] )
				{
					int temp = _array[i];
					_array[i] = _array[i + 1];
					_array[i + 1] = temp;
					
					temp = _index[i];
					_index[i] = _index[i + 1];
					_index[i + 1] = temp;
					
					swapped = true;
				}
			}
		}
	}
	
	/**
	 * Ascending variant of the paired sort: it swaps when the left value is larger and moves
	 * _index along with _array.
	 */
	public static void SimpleSortFSAndIndex(int[] _array, int[] _index, int _first, int _size)
	{
		boolean swapped = true;
		int uppest = _first + _size - 1;
		
		for( int j = _size - 1; j  != 0 && swapped != false; --j )
		{
			swapped = false;
			
			for( int i = _first; i < uppest; ++i )
			{
				if( _array[i] > _array[i + 1] )
				{
					int temp = _array[i];
					_array[i] = _array[i + 1];
					_array[i + 1] = temp;
					
					temp = _index[i];
					_index[i] = _index[i + 1];
					_index[i + 1] = temp;
					
					swapped = true;
				}
			}
		}
	}
	//////////////////////////////////////////////////////////////////////////
	//byte[] helpers
	//////////////////////////////////////////////////////////////////////////
	//RAW(write) write buffer
	public static void writeLong(long v, byte[] b, int offset) {
        // Little-endian: b[offset + k] holds bits 8k to 8k+7 of v.
        b[offset + 7] = (byte) (v >> 56);
        b[offset + 6] = (byte) (v >> 48);
        b[offset + 5] = (byte) (v >> 40);
        b[offset + 4] = (byte) (v >> 32);
        b[offset + 3] = (byte) (v >> 24);
        b[offset + 2] = (byte) (v >> 16);
        b[offset + 1] = (byte) (v >> 8);
        b[offset + 0] = (byte) (v >> 0);
    }
    /**
     * Example: 0x12345678 is stored as 78 56 34 12 from offset.
     */
    public static void writeInt(int v, byte[] b, int offset) {
        b[offset + 3] = (byte) (v >> 24);
        b[offset + 2] = (byte) (v >> 16);
        b[offset + 1] = (byte) (v >> 8);
        b[offset + 0] = (byte) (v >> 0);
    }
    /**
     * Stores only the low 16 bits of v, low byte first.
     */
    public static void writeShort(int v, byte[] b, int offset) {
        b[offset + 1] = (byte) (v >> 8);
        b[offset + 0] = (byte) (v >> 0);
    }
    
    /**
     * Same byte layout as writeLong; writeInt_Sign and writeShort_Sign likewise match writeInt and
     * writeShort.
     */
    public static void writeLong_Sign(long v, byte[] b, int offset) {
        b[offset + 7] = (byte) (v >> 56);
        b[offset + 6] = (byte) (v >> 48);
        b[offset + 5] = (byte) (v >> 40);
        b[offset + 4] = (byte) (v >> 32);
        b[offset + 3] = (byte) (v >> 24);
        b[offset + 2] = (byte) (v >> 16);
        b[offset + 1] = (byte) (v >> 8);
        b[offset + 0] = (byte) (v >> 0);
    }
    public static void writeInt_Sign(int v, byte[] b, int offset) {
        b[offset + 3] = (byte) (v >> 24);
        b[offset + 2] = (byte) (v >> 16);
        b[offset + 1] = (byte) (v >> 8);
        b[offset + 0] = (byte) (v >> 0);
    }
    public static void writeShort_Sign(int v, byte[] b, int offset) {
        b[offset + 1] = (byte) (v >> 8);
        b[offset + 0] = (byte) (v >> 0);
    }
    
    
    //RAW(read)read buffer
    public static long readLong(byte[] b, int offset) {
        // Reassembles a little-endian long; masking each byte with 0xff stops Java's signed bytes
        // from sign-extending into higher bits.
        return ((long)(b[offset+7]&0xff) << 56) +
                ((long)(b[offset+6]&0xff) << 48) +
                ((long)(b[offset+5]&0xff) << 40) +
                ((long)(b[offset+4]&0xff) << 32) +
                ((long)(b[offset+3]&0xff) << 24) +
                ((long)(b[offset+2]&0xff) << 16) +
                ((long)(b[offset+1]&0xff) << 8) +
                ((long)(b[offset+0]&0xff) << 0);
    }
    /**
     * The top byte shifted into bits 24 to 31 makes the int negative when its high bit is set, so
     * bytes from writeInt read back as the same signed value.
     */
    public static int readInt(byte[] b, int offset) {
         return ((b[offset+3]&0xff) << 24) +
                 ((b[offset+2]&0xff) << 16) +
                 ((b[offset+1]&0xff) << 8) +
                 ((b[offset+0]&0xff) << 0);
    }
    /**
     * The cast to short restores the sign of a 16-bit value; bytes FF FF read as -1.
     */
    public static short readShort(byte[] b, int offset) {
        return (short)(((b[offset+1]&0xff) << 8) +
                ((b[offset+0]&0xff) << 0));
    }
    /**
     * Identical to readLong, as readInt_Sign and readShort_Sign are to readInt and readShort.
     */
    public static long readLong_Sign(byte[] b, int offset) {
        return (((long)(b[offset+7]&0xff) << 56) +
                ((long)(b[offset+6]&0xff) << 48) +
                ((long)(b[offset+5]&0xff) << 40) +
                ((long)(b[offset+4]&0xff) << 32) +
                ((long)(b[offset+3]&0xff) << 24) +
                ((long)(b[offset+2]&0xff) << 16) +
                ((long)(b[offset+1]&0xff) << 8) +
                ((long)(b[offset+0]&0xff) << 0));
    }
    public static int readInt_Sign(byte[] b, int offset) {
         return (((b[offset+3]&0xff) << 24) +
                 ((b[offset+2]&0xff) << 16) +
                 ((b[offset+1]&0xff) << 8) +
                 ((b[offset+0]&0xff) << 0));
    }
    public static short readShort_Sign(byte[] b, int offset) {
        return (short)(((b[offset+1]&0xff) << 8) +
                ((b[offset+0]&0xff) << 0));
    }
    
    //big-endian (network byte order)
    public static void writeInt_reverse(int v, byte[] b, int offset)
    {  
        // Big-endian counterpart of writeInt: the highest byte goes first, so 0x12345678 is stored
        // as 12 34 56 78.
        b[offset + 0 + 3] = (byte) (v & 0xFF);  
        b[offset + 0 + 2] = (byte) ((v >> 8) & 0xFF);  
        b[offset + 0 + 1] = (byte) ((v >> 16) & 0xFF);  
        b[offset + 0 + 0] = (byte) ((v >> 24) & 0xFF);  
    }   
    /**
     * Big-endian short: high byte first, only the low 16 bits of v kept.
     */
    public static void writeShort_reverse (int v, byte[] b, int offset)
    {    
        b[offset + 0] = (byte) (v >> 8);  
        b[offset + 1] = (byte) (v);   
  
    }    
  
    /**
     * Reads four bytes high-byte first, reversing writeInt_reverse.
     */
    public static int readInt_reverse(byte[] b, int offset) {
        return ((b[offset+0]&0xff) << 24) +
                ((b[offset+1]&0xff) << 16) +
                ((b[offset+2]&0xff) << 8) +
                ((b[offset+3]&0xff) << 0);
   }
   /**
    * Reads two bytes high-byte first, reversing writeShort_reverse; the cast restores the sign.
    */
   public static short readShort_reverse(byte[] b, int offset) {
       return (short)(((b[offset+0]&0xff) << 8) +
               ((b[offset+1]&0xff) << 0));
   }
    
        public static void memset(byte[] final_byte_buf, int value, int start, int count){
    		for(int i = start ; i < count; ++i)
    		{
    			final_byte_buf[i] = (byte) value;
    		}
    	}
        public static void memset(short[] final_byte_buf, int value, int start, int count){
    		for(int i = start ; i < count; ++i)
    		{
    			final_byte_buf[i] = (short) value;
    		}
    	}
        
        public static void memset(int[] final_byte_buf, int value, int start, int count){
    		for(int i = start ; i < count; ++i)
    		{
    			final_byte_buf[i] = value;
    		}
    	}
        public static void memset(long[] final_byte_buf, long value, int start, int count){
    		for(int i = start ; i < count; ++i)
    		{
    			final_byte_buf[i] = value;
    		}
    	}
        
        public static void memcpy(byte[] dst, int start_dst, byte[] src, int start_src, int count){
    		System.arraycopy(dst, start_dst, src, start_src, (count < 0 ? (src.length - start_src) : count));
    	}
        
        public static void memcpy(short[] dst, int start_dst, short[] src, int start_src, int count){
    		System.arraycopy(dst, start_dst, src, start_src, (count < 0 ? (src.length - start_src) : count));
    	}
        
        public static void memcpy(int[] dst, int start_dst, int[] src, int start_src, int count){
    		System.arraycopy(dst, start_dst, src, start_src, (count < 0 ? (src.length - start_src) : count));
    	}
        
        public static void memcpy(long[] dst, int start_dst, long[] src, int start_src, int count){
    		System.arraycopy(dst, start_dst, src, start_src, (count < 0 ? (src.length - start_src) : count));
    	}
        
    	/**
    	 * Counts equal values in a row, forward from start (to_sward == 0) or backward from the end of the range.
    	 * @return 0 if bt_array is null
    	 */
    	public static int getCountContinueSameNumberCount(byte[] bt_array, int start, int count, int to_sward){
    		// factCount starts at 1 for the element the run begins with, and end_pos is clipped to
    		// the array length. Example: [3, 3, 3, 5, 5] with start 0 and count 5 gives 3 forward
    		// and 2 backward from index 4.
    		int factCount = 0;
    		int end_pos = count + start;
    		
    		if( bt_array != null ){ factCount++; }
    		else return 0;
    		if( end_pos > bt_array.length ) { end_pos = bt_array.length; }
    		
    		if( to_sward == 0 )
    		{
    			byte middle = bt_array[start];
    			for( int i = start + 1; i < end_pos && bt_array[i] == middle; ++i )
    				{ factCount++; }
    		}
    		else
    		{
    			byte middle = bt_array[end_pos - 1];
    			for( int i = end_pos - 2; i >= start && bt_array[i] == middle; --i )
    				{ factCount++; }
    		}
    		
    		return factCount;
    	}
    	
    	/**
    	 * Counts steps around a ring of max positions from start_sea to target, moving up when
    	 * direction >= 0 and down otherwise. The count stops at max, which is also the result when
    	 * target is never reached, for instance when it lies outside 0..max-1. Example: max 8,
    	 * start 6, target 1 takes 3 steps forward (7, 0, 1) and 5 backward.
    	 */
    	public static int getCountLoopTargetIndex( int start_sea, int target, int max, int direction )
    	{
    		int factCount = 0;
    		
    		if( direction >= 0)
    		{
    			while( start_sea != target && factCount < max )
    			{
    				factCount++;
    				
    				start_sea = (start_sea + 1 + max) % max;
    			}
    		}
    		else
    		{
    			while( start_sea != target && factCount < max )
    			{
    				factCount++;
    				
    				// Adding max before the modulo keeps the index non-negative when stepping down
    				// from 0.
    				start_sea = (start_sea - 1 + max) % max;
    			}
    		}
    		return factCount;
    	}
    	
    	/**
    	 * @return first index of obj in array, -1 if not found
    	 */
    	public static int findPos(byte[] array, byte[] obj)
    	{
    		// Same scan as FindFirstPosByData over the full length of both arrays; a match can't
    		// run past the end of array.
    		for( int i = 0; i < array.length; ++i )
        	{
    			int index = 0;
    			while( i + index < array.length && array[i + index] == obj[index] )
    			{
    				++index;
    				if( index == obj.length )
    					return i;
    			}
        	}
    		return -1;
    	}
    	/**
    	 * Linear scan that returns the first index holding value, or -1.
    	 */
    	public static int findPosIndexByValue(int[] array, int value)
    	{
    		int total = array.length;
    		for( int i = 0; i < total; ++i )
    		{
    			if( array[i] == value )
    				return i;
    		}
    		return -1;
    	}
    	
    	public static int findPosIndexByValue(short[] array, int value)
    	{
    		int total = array.length;
    		for( int i = 0; i < total; ++i )
    		{
    			if( array[i] == value )
    				return i;
    		}
    		return -1;
    	}
    	
    	/**
    	 * Each byte is sign-extended before the comparison, so value must be in -128..127 to
    	 * match.
    	 */
    	public static int findPosIndexByValue(byte[] array, int value)
    	{
    		int total = array.length;
    		for( int i = 0; i < total; ++i )
    		{
    			if( array[i] == value )
    				return i;
    		}
    		return -1;
    	}
    	
    	/**
    	 * pto_length serves as the exclusive end index only when it exceeds search_start_pos;
    	 * otherwise the search runs to the array's end. Example: start 3 with pto_length 2
    	 * searches from 3 to the end.
    	 */
    	public static int findPosIndexByValue(int[] array, int value, int search_start_pos, int pto_length)
    	{
    		int total = array.length;
    		int range_end = (pto_length > search_start_pos) ?  pto_length : total;
    		for( int i = search_start_pos; i < range_end; ++i )
    		{
    			if( array[i] == value )
    				return i;
    		}
    		return -1;
    	}
    	
    	public static int findPosIndexByValue(short[] array, int value, int search_start_pos, int pto_length)
    	{
    		int total = array.length;
    		int range_end = (pto_length > search_start_pos) ?  pto_length : total;
    		for( int i = search_start_pos; i < range_end; ++i )
    		{
    			if( array[i] == value )
    				return i;
    		}
    		return -1;
    	}
    	
    	public static int findPosIndexByValue(byte[] array, int value, int search_start_pos, int pto_length)
    	{
    		int total = array.length;
    		int range_end = (pto_length > search_start_pos) ?  pto_length : total;
    		for( int i = search_start_pos; i < range_end; ++i )
    		{
    			if( array[i] == value )
    				return i;
    		}
    		return -1;
    	}
    	
    	//String
    	public static int strlen(byte[] bt_array)
    	{
    		// Length up to the first NUL byte, or the whole array when none is present, as for a C
    		// string in a fixed buffer.
    		int index = 0;
    		int total = bt_array.length;
    		
    		while( index < total && bt_array[index] != '\0' ) ++index;
    		
    		return index;
    	}
    	/**
    	 * Char form: counts up to the first '\0' or the array end.
    	 */
    	public static int strlen(char[] ch_array)
    	{
    		int index = 0;
    		int total = ch_array.length;
    		
    		while( index < total && ch_array[index] != '\0' ) ++index;
    		
    		return index;
    	}
    	//atoi, itoa
    	public static int atoi(byte[] bt_array, int start, int count)
    	{
    		// Parses an optional '-', then either "0x"/"0X" followed by hex digits in either case,
    		// or plain decimal digits. Parsing stops at the first other character or at start +
    		// count, and the sign is applied at the end. Examples: "-0x1F" gives -31 and "42ab"
    		// gives 42. Values past int range wrap.
    		int array_pos = start;
    		int end_pos = start + count;
    		int final_value = 0;
    		int multiple = 1;
    		boolean signIsPlus = true;
    		if( bt_array[array_pos] == '-' )	{signIsPlus = false; ++array_pos;}
    		{
    			if( bt_array[array_pos] == '0' && (bt_array[array_pos + 1] == 'X' || bt_array[array_pos + 1] == 'x') )
    			{
    				array_pos += 2;
    				while( array_pos < end_pos )
    				{
    					int value = bt_array[array_pos];
    					if( value >= 0x30 && value <= 0x39 )value= (value - 0x30);
    					else if( value >= 0x41 && value <= 0x46 ) value = value - 0x41 + 10;
    					else if( value >= 0x61 && value <= 0x66 ) value = value - 0x61 + 10;
    					else break;
    					
    					final_value = final_value * 0x10 + value;
    					++array_pos;
    					multiple *= 0x10;
    				}
    				return (signIsPlus ? final_value : -final_value);
    			}
    		}
    		while( array_pos < end_pos )
    		{
    			int value = bt_array[array_pos];
    			if( value >= 0x30 && value <= 0x39 )value= (value - 0x30);
    			else break;
    			
    			final_value = final_value * 10 + value;
    			++array_pos;
    			multiple *= 10;
    		}
    		return (signIsPlus ? final_value : -final_value);
    	}
    	
    	/**
    	 * Same parsing as the byte[] overload, reading chars.
    	 */
    	public static int atoi(char[] ch_array, int start, int count)
    	{
    		int array_pos = start;
    		int end_pos = start + count;
    		int final_value = 0;
    		int multiple = 1;
    		boolean signIsPlus = true;
    		if( ch_array[array_pos] == '-' ) {signIsPlus = false; ++array_pos;}
    		{
	    		if( ch_array[array_pos] == '0' && (ch_array[array_pos + 1] == 'X' || ch_array[array_pos + 1] == 'x') )
	    		{
	    			array_pos += 2;
	    			while( array_pos < end_pos )
	    			{
	    				int value = ch_array[array_pos];
	    				if( value >= 0x30 && value <= 0x39 )value= (value - 0x30);
	    				else if( value >= 0x41 && value <= 0x46 ) value = value - 0x41 + 10;
	    				else if( value >= 0x61 && value <= 0x66 ) value = value - 0x61 + 10;
	    				else break;
	    				
	    				final_value = final_value * 0x10 + value;
	    				++array_pos;
	    				multiple *= 0x10;
	    			}
	    			return (signIsPlus ? final_value : -final_value);
	    		}
    		}
    		while( array_pos < end_pos )
			{
				int value = ch_array[array_pos];
				if( value >= 0x30 && value <= 0x39 )value= (value - 0x30);
				else break;
				
				final_value = final_value * 10 + value;
				++array_pos;
				multiple *= 10;
			}
			return (signIsPlus ? final_value : -final_value);
    	}
    	/**
    	 * Overwrites the characters from start_pos with the digits instead of inserting them,
    	 * returning a new string of the same length; src must have room for the digits. Example:
    	 * itoa(42, "HP:__", 3) gives "HP:42".
    	 */
    	public static String itoa(int number, String src, int start_pos)
    	{
    		final char[] pResult = src.toCharArray();
    		AddNumberToString(pResult, start_pos, number);
    		return new String(pResult);
    	}
    	public static void itoa(int number, char[] src, int start_pos)
    	{
    		AddNumberToString(src, start_pos, number);
    	}
    	public static void itoa(int number, byte[] src, int start_pos)
    	{
    		AddNumberToString(src, start_pos, number);
    	}
    	
    	/**
    	 * Inserts the string's default-charset bytes at array_start_pos. The tail is first shifted
    	 * right by their length, dropping bytes pushed past the array end, and then the new bytes
    	 * are copied into the gap; System.arraycopy handles the overlapping shift. Example:
    	 * "abcdef" with "XY" at 2 becomes "abXYcd". Returns the inserted length.
    	 */
    	public static int AddStringToString(byte[] bt_array, int array_start_pos, String addString)
    	{
    		final byte[] bt_str = addString.getBytes();
    		int add_size = bt_str.length;
    		
    		System.arraycopy(bt_array, array_start_pos, bt_array, array_start_pos + add_size, bt_array.length - array_start_pos - add_size);
    		System.arraycopy(bt_str, 0, bt_array, array_start_pos, add_size);
    		
    		return add_size;
    	}
    	
    	/**
    	 * A negative str_cnt inserts the rest of str_array from str_start_pos; otherwise the
    	 * insertion shifts and copies as in the String overload.
    	 */
    	public static int AddStringToString(byte[] bt_array, int array_start_pos, byte[] str_array, int str_start_pos, int str_cnt)
    	{
    		int add_size = (str_cnt < 0 ? (str_array.length - str_start_pos) : str_cnt);
    		
    		System.arraycopy(bt_array, array_start_pos, bt_array, array_start_pos + add_size, bt_array.length - array_start_pos - add_size);
    		System.arraycopy(str_array, str_start_pos, bt_array, array_start_pos, add_size);
    		
    		return add_size;
    	}
    	
    	
    	/**
    	 * Writes value's decimal digits, with a leading '-' for negatives, from
    	 * store_start_position. Each pass peels off the top digit by dividing by a power of ten,
    	 * and the units digit is written last. The result is one less than the characters written:
    	 * 42 returns 1 and -42 returns 2.
    	 */
    	public static int AddNumberToString(byte[] resource_array, int store_start_position, int value)
    	{
    		int calculate_value = value;
    		int addOffset = 0;
    		int numberCount = NumberCount(calculate_value);
    		int multiple = numberCount - 1;
    		
    		int sizeCount = (( value >= 0 ? 0 : (++addOffset) ) + (multiple));
    		
    		System.arraycopy(resource_array, store_start_position, resource_array, store_start_position + sizeCount, sizeCount);
    		if(calculate_value < 0){ resource_array[store_start_position] = '-'; calculate_value = -calculate_value; ++store_start_position; }
    		
    		while(multiple > 0)
    		{
    			// place value of the current digit: 10^multiple
    			int divisor = 1;
    			for( int k = 0; k < multiple; ++k ) divisor *= 10;
    			int number = calculate_value / divisor;
    			resource_array[store_start_position] = (byte) ('0' + number);
    			calculate_value -= ( number * divisor );
    			--multiple;
    			++addOffset;
    			++store_start_position;
    		}
    		resource_array[store_start_position] = (byte) ('0' + calculate_value);
    		
    		return addOffset;
    	}
    	
    	/**
    	 * Same digit writing for char arrays, without moving the existing characters first; the
    	 * return value follows the same one-less rule.
    	 */
    	public static int AddNumberToString(char[] resource_array, int store_start_position, int value)
    	{
    		int calculate_value = value;
    		int addOffset = 0;
    		int numberCount = NumberCount(calculate_value);
    		int multiple = numberCount - 1;
    		
    		if(calculate_value < 0){ resource_array[store_start_position] = '-'; calculate_value = -calculate_value; ++store_start_position; ++addOffset; }
    		
    		while(multiple > 0)
    		{
    			// place value of the current digit: 10^multiple
    			int divisor = 1;
    			for( int k = 0; k < multiple; ++k ) divisor *= 10;
    			int number = calculate_value / divisor;
    			resource_array[store_start_position] = (char) ('0' + number);
    			calculate_value -= ( number * divisor );
    			--multiple;
    			++addOffset;
    			++store_start_position;
    		}
    		resource_array[store_start_position] = (char) ('0' + calculate_value);
    		
    		return addOffset;
    	}
    	
    	/**
    	 * Decimal digit count ignoring the sign: 0 gives 1 and -450 gives 3.
    	 */
    	public static int NumberCount(int org)
    	{
    		int numberCount = 0;
    		if(org != 0)
    		{
    			int remain = org;
    			while(true)
    			{
    				if(remain != 0){ remain /= 10; ++numberCount; }
    				else break;
    			}
    		}
    		else{ numberCount = 1; }
    		return numberCount;
    	}
    	
    	
    	/**
    	 * Long form of the digit count, with the same result for 0 and the sign ignored.
    	 */
    	public static int NumberCount(long org)
    	{
    		int numberCount = 0;
    		if(org != 0)
    		{
    			long remain = org;
    			while(true)
    			{
    				if(remain != 0){ remain /= 10; ++numberCount; }
    				else break;
    			}
    		}
    		else{ numberCount = 1; }
    		return numberCount;
    	}
    	
    	/**
    	 * Leading decimal digit with the sign kept: 4732 gives 4, -4732 gives -4, and 0 gives 0.
    	 */
    	public static int FirstNumber(int org)
    	{
    		int fisrtNumber = 0;
    		if(org > 0)
    		{
    			fisrtNumber = org;
    			while( fisrtNumber >= 10 )
    			{
    				fisrtNumber /= 10;
    			}
    		}
    		else if( org < 0 )
    		{
    			fisrtNumber = org;
    			while( fisrtNumber <= -10 )
    			{
    				fisrtNumber /= 10;
    			}
    		}
    		
    		return fisrtNumber;
    	}
    	
    	/**
    	 * Long form of FirstNumber with the same sign handling.
    	 */
    	public static long FirstNumber(long org)
    	{
    		long fisrtNumber = 0;
    		if(org > 0)
    		{
    			fisrtNumber = org;
    			while( fisrtNumber >= 10 )
    			{
    				fisrtNumber /= 10;
    			}
    		}
    		else if( org < 0 )
    		{
    			fisrtNumber = org;
    			while( fisrtNumber <= -10 )
    			{
    				fisrtNumber /= 10;
    			}
    		}
    		
    		return fisrtNumber;
    	}
    	
    	/**
    	 * Counts divisions by count until the value drops to 0 or below, which for a positive org
    	 * is its number of base-count digits. Example: (255, 16) goes to 15 and then 0, giving 2.
    	 * An org of 0 or less gives 1.
    	 */
    	public static int CountNumberByCnt(long org, int count)
    	{
    		long indexNum = org;
    		int returnValue = 0;
    		count = count < 0 ? 1 : count;
    		
    		while(true)
    		{
    			indexNum /= count;
    			++returnValue;
    			if(indexNum <= 0)break;
    		}
    		
    		return returnValue;
    	}
    	
    	/**
    	 * With count > 0 it keeps the first count digits of org and zeroes the rest; otherwise it
    	 * zeroes the last addFillCount digits. Nothing changes unless the number of digits to
    	 * clear is positive and below org's digit count. Example (12345, 2, 0): fillCount 3, and
    	 * subtracting 5, then 40, then 300 gives 12000.
    	 */
    	public static long ZeroNumberFillTail(long org, int count, int addFillCount)
    	{
    		int numberCount = NumberCount(org);
    		
    		int fillCount = count;
    		if( fillCount > 0 ) fillCount = (numberCount - fillCount);
    		else fillCount = addFillCount;
    		
    		if( fillCount > 0 && numberCount > fillCount )
    		{
    			long indexNum = org;
    			long compensate = 10;
    			int extract = 0;
    			while ( extract < fillCount)
    			{
    				long value = indexNum % compensate;
    				if( value != 0 ) indexNum -= value;
    				compensate *= 10;
    				++extract;
    			}
    			org = indexNum;
    		}
    		
    		return org;
    	}
    	
    	///////////////////////////////////////////////////////////////////////
    	/**
    	 * Picks the pivot index as the median of the first, middle and last element.
    	 */
    	static int FindMeddleOfTree(Object[] _array, int _first, int _size, CompareTo_Delegate obj){
    		int middle;
    		int nLastPos = _first + _size - 1;
    		
    		middle = ( _size >> 1 ) + _first;
    		
    		// The first branch covers _first being smallest and the second covers middle being
    		// smallest; the fallback covers the last element being smallest or ties. Each returns
    		// the lesser of the other two. Example: values 5, 1, 3 return the last index.
    		if( obj.compareTo( _array[_first], _array[middle] ) < 0 
    		&& obj.compareTo( _array[_first], _array[nLastPos] ) < 0 )
    		{
    			if( obj.compareTo( _array[middle], _array[nLastPos] ) < 0 )
    				return middle;
    			else
    				return nLastPos;
    		}
    		else if( obj.compareTo( _array[middle], _array[_first] ) < 0
    		&& obj.compareTo( _array[middle], _array[nLastPos] ) < 0 )
    		{
    			if( obj.compareTo( _array[_first], _array[nLastPos] ) < 0 )
    				return _first;
    			else
    				return nLastPos;
    		}
    		
    		
    		if( obj.compareTo( _array[middle], _array[_first] ) < 0 )
    			return middle;
    		else
    			return _first;
    	}
    	
    	//Collision//////////////////////////////////////////////////////////////////////////////////////////////
    	
    	//Rect
    	
    	public static Boolean CollisionRectPoint(int sx, int sy, int w, int h, int px, int py)
    	{
    		// Edges are inclusive, so the tested area spans w + 1 by h + 1 integer points.
    		if( px >= sx && px <= sx + w && py >= sy && py <= sy + h) return true;
    		return false;
    	}
    	
    	public static Boolean CollisionRectPoint(int sx, int sy, int w, int h, int px, int py, int anc_x, int anc_y)
    	{
    		// sx and sy only go to Graph.MoveAnchor; the test uses whatever corner cons.wrapInt_x
    		// and cons.wrapInt_y hold after that call, with the same inclusive edges.
    		Graph.MoveAnchor(sx, sy, w, h, anc_x, anc_y);
    		
    		final int _x = cons.wrapInt_x;
    		final int _y = cons.wrapInt_y;
    		
    		if( px >= _x && px <= _x + w && py >= _y && py <= _y + h) return true;
    		return false;
    	}
    	
    	//PolyGon
    	
    	
    	public static int ccw( int x1, int y1, int x2, int y2, int x3, int y3 )
    	{
    		// Sign of the cross product of (x2 - x1, y2 - y1) and (x3 - x1, y3 - y1). It is 1 for
    		// a counterclockwise turn in y-up axes (clockwise on a y-down screen), -1 for the
    		// opposite turn, and 0 when the points are collinear. Products use int and can
    		// overflow for very large coordinates.
    		final int result = (x2*y3 - x2*y1 - y3*x1 - y2*x3 + x1*y2 + y1*x3);
    		
    		if( result > 0 ) return 1;
    		else if( result < 0 ) return -1;
    		return 0;
    	}
    	
    	public static int MAX(int value1, int value2)
    	{
    		return value1 > value2 ? value1 : value2;
    	}
    	
    	public static int MIN(int value1, int value2)
    	{
    		return value1 < value2 ? value1 : value2;
    	}

    	/**
    	 * Inside test for a convex polygon: ccw(start, point, end) must be 1 for every edge from
    	 * vertex i to i + 1 and for the closing edge from the last vertex back to vertex 0. A
    	 * point on an edge gives 0 and so false, and interior points of a polygon listed in the
    	 * opposite winding also give false.
    	 */
    	public static Boolean CollisionPolyLinePoint(int[] vertex_x, int[] vertex_y, int vertex_cnt, int px, int py)
    	{
    		boolean FLAG = false;
    		int cnt = 0;
    		int j = vertex_cnt - 1;
    		
    		while( cnt < vertex_cnt - 1)
    		{
    			if( ccw( vertex_x[cnt], vertex_y[cnt], px, py, vertex_x[cnt+1], vertex_y[cnt+1] ) < 1 ) return FLAG;  
    			++cnt;
    		}
    		
    		if( ccw(vertex_x[j], vertex_y[j], px, py, vertex_x[0], vertex_y[0]) < 1 ) return FLAG;
    		
    		return true;
    	}
    	
    	/**
    	 * Same test with vertices packed as x, y pairs, so vertex i sits at indices 2i and 2i + 1.
    	 */
    	public static Boolean CollisionPolyLinePoint(int[] vertex, int vertex_cnt, int px, int py)
    	{
    		boolean FLAG = false;
    		int cnt = 0;
    		int j = vertex_cnt - 1;
    		
    		while( cnt < vertex_cnt - 1)
    		{
    			int x = vertex[cnt << 1];
    			int y = vertex[(cnt << 1) + 1];
    			
    			++cnt;
    			
    			if( ccw( x, y, px, py, vertex[cnt << 1], vertex[(cnt << 1) + 1] ) < 1 ) return FLAG;  
    		}
    		
    		if( ccw(vertex[j << 1], vertex[(j << 1) + 1], px, py, vertex[0], vertex[1]) < 1 ) return FLAG;
    		
    		return true;
    	}
    	
    	/**
    	 * Same test with every vertex offset by the base point, so a shape defined around its own
    	 * origin can be tested where it is placed.
    	 */
    	public static Boolean CollisionPolyLinePoint(int base_ponint_x, int base_point_y, int[] vertex_x, int[] vertex_y, int vertex_cnt, int px, int py)
    	{
    		boolean FLAG = false;
    		int cnt = 0;
    		int j = vertex_cnt - 1;
    		
    		while( cnt < vertex_cnt - 1)
    		{
    			if( ccw( vertex_x[cnt] + base_ponint_x, vertex_y[cnt] + base_point_y, px, py, vertex_x[cnt+1] + base_ponint_x, vertex_y[cnt+1] + base_point_y ) < 1 ) return FLAG;  
    			++cnt;
    		}
    		
    		if( ccw(vertex_x[j] + base_ponint_x, vertex_y[j] + base_point_y, px, py, vertex_x[0] + base_ponint_x, vertex_y[0] + base_point_y) < 1 ) return FLAG;
    		
    		return true;
    	}
    	
    	/**
    	 * Packed x, y pairs plus the base-point offset, combining the two previous overloads.
    	 */
    	public static Boolean CollisionPolyLinePoint(int base_ponint_x, int base_point_y, int[] vertex, int vertex_cnt, int px, int py)
    	{
    		boolean FLAG = false;
    		int cnt = 0;
    		int j = vertex_cnt - 1;
    		
    		while( cnt < vertex_cnt - 1)
    		{
    			int x = vertex[cnt << 1] + base_ponint_x;
    			int y = vertex[(cnt << 1) + 1] + base_point_y;
    			
    			++cnt;
    			
    			if( ccw( x, y, px, py, vertex[cnt << 1] + base_ponint_x, vertex[(cnt << 1) + 1] + base_point_y) < 1 ) return FLAG;  
    		}
    		
    		if( ccw(vertex[j << 1] + base_ponint_x, vertex[(j << 1) + 1] + base_point_y, px, py, vertex[0] + base_ponint_x, vertex[1] + base_point_y) < 1 ) return FLAG;
    		
    		return true;
    	}
    	
    	/**
    	 * Reads vertex coordinates from each stVector2's x and y fields, offset by the base point.
    	 */
    	public static Boolean CollisionPolyLinePoint(int base_ponint_x, int base_point_y, stVector2[] vertex, int vertex_cnt, int px, int py)
    	{
    		boolean FLAG = false;
    		int cnt = 0;
    		int j = vertex_cnt - 1;
    		
    		while( cnt < vertex_cnt - 1)
    		{
    			if( ccw( vertex[cnt].x + base_ponint_x, vertex[cnt].y + base_point_y, px, py, vertex[cnt+1].x + base_ponint_x, vertex[cnt+1].y + base_point_y ) < 1 ) return FLAG;  
    			++cnt;
    		}
    		
    		if( ccw(vertex[j].x + base_ponint_x, vertex[j].y + base_point_y, px, py, vertex[0].x + base_ponint_x, vertex[0].y + base_point_y) < 1 ) return FLAG;
    		
    		return true;
    	}
    	
    	
    	//MinMaxArray
		public static int MIN(int [] arr){
			return MIN(arr, 0);
		}
		/**
		 * Starts from 10000, so it returns 10000 when no element qualifies or all are at least
		 * 10000. NonZero 0 considers every element, a positive NonZero only those >= 0, and a
		 * negative one only those <= 0. A null array gives 0.
		 */
		public static int MIN(int [] arr, int NonZero){
			if( arr == null) return 0;
			int nMin = 10000;
			for(int i=0; i<arr.length; i++){
				if(NonZero == 0){
					if( arr[i] < nMin )
						nMin = arr[i];
				}
				else if(NonZero > 0){
					if( arr[i] < nMin && arr[i] >= 0 )
						nMin = arr[i];
				}
				else if(NonZero < 0){
					if( arr[i] < nMin && arr[i] <= 0 )
						nMin = arr[i];
				}
			}
			return nMin;
		}
		
		public static int MAX(int [] arr){
			return MAX(arr, 0);
		}
		/**
		 * Mirror of MIN starting from -10000, which it returns when nothing qualifies; NonZero
		 * filters the same way.
		 */
		public static int MAX(int [] arr, int NonZero){
			if( arr == null) return 0;
			int nMax = -10000;
			for(int i=0; i<arr.length; i++){
				if(NonZero == 0){
					if( arr[i] > nMax )
						nMax = arr[i];
				}
				else if(NonZero > 0){
					if( arr[i] > nMax && arr[i] >= 0 )
						nMax = arr[i];
				}
				else if(NonZero < 0){
					if( arr[i] > nMax && arr[i] <= 0 )
						nMax = arr[i];
				}
			}
			return nMax;
		}
    	/////////////////////////////////////////////////////////////
		//Util of System
		/////////////////////////////////////////////////////////////
    	public static void ShowToast(Context context , String ress){
    		Toast.makeText(context, ress, Toast.LENGTH_LONG).show();
    	}
    	 /////////////////////////////////////////////
        //FileCheck
        ///////////////////////////////////////////
        private static final int INSERTNUM = 20;
    	
        /**
         * Takes the last four characters of psNumber and keeps the low 8 bits of each through the
         * String.getBytes(int, int, byte[], int) overload. It adds INSERTNUM (20) to each byte and
         * writes the four bytes at nBufPos. A psNumber shorter than four characters makes
         * substring throw; otherwise the result is true.
         */
        public static boolean FileEncryption (byte[] pRecData, int nBufPos,String psNumber)
        {        	
        	String temp = psNumber.substring(psNumber.length() - 4, psNumber.length());
        	byte[] intTempArray = new byte[4];
        	byte[] pData = new byte[4];
        	temp.getBytes(0, temp.length(), intTempArray, 0);
        	
        	for(int i = 0; i < 4; i++){
        		pData[i] = (byte) (intTempArray[i] + INSERTNUM);
        		pRecData[i+nBufPos] = pData[i];
        	}
        	
            return true;
        }
    	
    	/**
    	 * Reverses FileEncryption: it subtracts 20 from the four bytes at nBufPos and returns true
    	 * only if all four equal the low bytes of psNumber's last four characters. Byte arithmetic
    	 * wraps, so the round trip holds for any character.
    	 */
    	public static boolean CheckFileEncryption(byte[] pRecData, int nBufPos, String psNumber)
    	{
    		String temp = psNumber.substring(psNumber.length() - 4, psNumber.length());
    		byte[] intTempArray = new byte[4]; 
    		temp.getBytes(0, temp.length(), intTempArray, 0);	
    		
    		byte[] pData = new byte[4]; 
    		
    		for(int i = 0; i < 4; i++)
    			pData[i] = (byte) (pRecData[i+nBufPos] - INSERTNUM);
    		for(int i = 0; i < 4; i++){
    			if( intTempArray[i] == pData[i] )
    				;
    			else return false;
    		}
    		return true;
    	}
    	
    	//////////////////////////////////////////////////
    	//ConvertString ConvertBytes
   //////////////////////////////////////////////////
    	public static byte[] ConvertStringToBytes(String strSource)
    	{
    		// Encodes with the platform default charset; a null input gives null.
    		byte[] pRetBuf = null;
    		
    		if( strSource == null ) return null;
    		
    		pRetBuf = strSource.getBytes();
    		return pRetBuf;
    	}
    	
    	/**
    	 * Decodes with the charset named by cons.encodingChar; any exception, such as an unknown
    	 * charset name or a range past the buffer, yields "" rather than null.
    	 */
    	public static String ConvertBytesToString(byte[] pBuf, int nStartPos, int nBufLen)
    	{
    		String strRet = null;
    		
    		if( pBuf == null ) return null;
    		try{
    			strRet = new String(pBuf,nStartPos,nBufLen, cons.encodingChar);
    		}catch( Exception e ){
    			strRet ="";
    		}
    		return strRet;
    	}
    	
    	/**
    	 * Null or inputs shorter than five characters come back unchanged. A leading "+82" is
    	 * replaced by "0". Then, when isTellnumber is set and at least 10 characters remain, the
    	 * four characters before the last four become 'x'. Example: "00011112222" becomes
    	 * "000xxxx2222".
    	 */
    	public static String PhoneNumberStandard(String number, boolean isTellnumber)
    	{
    		if( number != null && number.length() >= 5 ){
    			if( Compare(number.substring(0,3),"+82")){
    				number = "0"+ number.substring(3, number.length());
    			}
    			if( isTellnumber && number.length() >= 10 )
    			{
    				char[] tp = number.toCharArray();
    				for( int i = tp.length - 8; i < tp.length -4; ++i )
    				{
    					tp[i] = 'x';
    				}
    				number = new String(tp);
    			}
    		}
    		return number;
    	}
    	
    	
    	/**
    	 * Returns the first index whose string compares equal, or -1.
    	 */
    	public static int StringArrayMatchIndex(String[] base_array, String src_string_compare_object)
    	{
    		int total = base_array.length;
			int i = 0;
			while( i < total )
			{
				if( base_array[i].compareTo(src_string_compare_object) == 0 )
					return i;
				++i;
			}
			return -1;
    	}
    	
    	/**
    	 * Text before the last '.', so "a/b.c.png" gives "a/b.c"; without a dot the input is
    	 * returned.
    	 */
    	public static String StringExcludeExt(String org)
    	{
    		int extPos = org.lastIndexOf('.');
    		if( extPos >= 0 )
    			return org.substring(0, extPos);
    		return org;
    	}
    	
    	/**
    	 * Extension including its dot, such as ".png"; "" when there is no dot.
    	 */
    	public static String StringExt(String org)
    	{
    		int extPos = org.lastIndexOf('.');
    		if( extPos >= 0 )
    			return org.substring(extPos);
    		return "";
    	}
    	/**
    	 * Everything before the last '/'; a path with no slash, or whose last slash is at index 0,
    	 * is returned as is.
    	 */
    	public static String StringParentDirectory(String org)
    	{
    		int extPos = org.lastIndexOf("/");
    		if( extPos > 0 )
    			return org.substring(0, extPos);
    		return org;
    	}
    	/**
    	 * Part after the last '/', with the same index-above-0 rule; StringKickName_IncludeExt
    	 * does exactly the same.
    	 */
    	public static String StringKickName(String org)
    	{
    		int extPos = org.lastIndexOf("/");
    		if( extPos > 0 )
    			return org.substring(extPos + 1);
    		return org;
    	}
    	public static String StringKickName_IncludeExt(String org)
    	{
    		int extPos = org.lastIndexOf("/");
    		if( extPos > 0 )
    			return org.substring(extPos + 1);
    		return org;
    	}
    	
    	
    	/**
    	 * Returns false if the path exists. Otherwise it attempts to create one directory level
    	 * and returns true without consulting mkdir's result, so true means only that the path did
    	 * not exist beforehand.
    	 */
    	public static boolean MakeDirectory( String dir_path )
    	{
    		File file = new File(dir_path);
    		if(file.exists())
    			return false;
    		file.mkdir();
    		
    		return true;   		
    	}
    	
    	public static String DirectoryCombine(String first, String second)
    	{
    		return first + "/" + second;
    	}
    	
    	public static boolean Compare(String str, char[] ch)
    	{
    		return new String(ch).compareTo(str) == 0;
    	}
    	
    	public static boolean Compare(String str1, String str2)
    	{
    		return str1.compareTo(str2) == 0;
    	}
    	
    	public static boolean Compare(char[] ch1, char[] ch2)
    	{
    		return new String(ch1).compareTo(new String(ch2)) == 0;
    	}
    	
    	public static boolean Compare( String str1, char[] str2, int st_pos, int str2_cnt )
    	{
    		return str1.compareTo( new String(str2,st_pos,str2_cnt) ) == 0;
    	}
    	
    	/**
    	 * True when str1 is a prefix of str2, including when they are equal; a longer str1 is
    	 * rejected before substring could throw.
    	 */
    	public static boolean ComparePart(String str1, String str2)
    	{
    		if( str1.length() > str2.length() )return false;
    		
    		String tmp_str = str2.substring(0, str1.length());
    		
    		return str1.compareTo(tmp_str) == 0;
    	}
    	
    	/**
    	 * True only when path starts with cons.DIRECTORY_ROOT and is strictly longer than it, so
    	 * the root itself gives false.
    	 */
    	public static boolean IncludeRootPath( String path )
    	{
    		if( path.length() <= cons.DIRECTORY_ROOT.length() ) return false;
    		
    		String tmp_str = path.substring( 0, cons.DIRECTORY_ROOT.length() );
    		
    		return tmp_str.compareTo(cons.DIRECTORY_ROOT) == 0;
    	}
    	
    	/**
    	 * Strips the root prefix and any slashes after it. If only slashes follow the root, or the
    	 * path lies outside it, the original path comes back.
    	 */
    	public static String ReturnRelativePath( String path )
    	{
    		if( IncludeRootPath( path ) )
    		{
    			final String tmp_str = path.substring(cons.DIRECTORY_ROOT.length());
    			
    			for(int i = 0; i < tmp_str.length(); ++i )
    			{
    				if( tmp_str.charAt(i) != '/' )
    				{
    					return tmp_str.substring(i);
    				}
    			}
    		}
    		
    		return path;
    	}
    	
    	/**
    	 * Mode 0 is Context.MODE_PRIVATE. apply writes to disk asynchronously, so true is returned
    	 * before the value is persisted, though reads in this process already see it.
    	 */
    	public static boolean SaveSharedPreference(String prefName, String key, String str)
    	{
    		SharedPreferences pref = Applet.mainApp.getSharedPreferences(prefName, 0);
    		
    		if( pref == null ) return false;
    		
    		final SharedPreferences.Editor editor = pref.edit();
    		
    		editor.putString(key, str);
    		editor.apply();
    		
    		return true;
    	}
    	
    	/**
    	 * A missing key gives "".
    	 */
    	public static String LoadSharedPreference(String prefName, String key)
    	{
    		SharedPreferences pref = Applet.mainApp.getSharedPreferences(prefName, 0);
    		
    		if( pref == null ) return "";
    		
    		String value = pref.getString(key, "");
    		
    		return value;
    	}
    	
    	
    	/**
    	 * commit writes synchronously, unlike SaveSharedPreference's apply; its result is not
    	 * checked, so true means only that the preferences object was obtained.
    	 */
    	public static boolean DeleteSharedPreference(String prefName, String key)
    	{
    		SharedPreferences pref = Applet.mainApp.getSharedPreferences(prefName, 0);
    		
    		if( pref == null ) return false;
    		
    		final SharedPreferences.Editor editor = pref.edit();
    		
    		editor.remove(key);
    		editor.commit();
    		
    		return true;
    	}
    	
    	/**
    	 * A key stored with an empty string is reported as absent, just like a missing key.
    	 */
    	public static boolean IsSharedPreference(String prefName, String key)
    	{
    		SharedPreferences pref = Applet.mainApp.getSharedPreferences(prefName, 0);
    		
    		if( pref == null ) return false;
    		
    		String value = pref.getString(key, "");
    		
    		if( value == null || value.length() < 1 ) return false;
    		
    		return true;
    	}
    	
    	public static String DirectoryCombine_FullPath(String path)
    	{
    		return path;
    	}
    	
    	
    	
    	
    	
    	//////////////////////////////////////////////////////////////////////////////////////////
    	//Ect
    	//////////////////////////////////////////////////////////////////////////////////////////
    	
    	public static int Distance2D(int x1, int y1, int x2, int y2)
    	{
    		// Approximates Euclidean distance without a square root as the larger gap plus 3/8 of
    		// the smaller, built from shifts (1 - 1/2 - 1/4 + 1/8). Example (0,0) to (40,30): 70 -
    		// 15 - 7 + 3 = 51, against an exact 50.
    		int xGap = x2 - x1, yGap = y2 - y1;
    		
    		if( xGap < 0 ) xGap *= -1;
    		if( yGap < 0 ) yGap *= -1;
    		
    		int fOrigin;
    		
    		if( xGap < yGap )
    		{
    			fOrigin = xGap;
    		}
    		else
    		{
    			fOrigin = yGap;
    		}
    		
    		return xGap + yGap - (fOrigin >> 1) - (fOrigin >> 2) + (fOrigin >> 3);
    	}
    	

    	
    	/**
    	 * Returns MulNum times 2 to the power doubleCnt, or 1 when either argument is 0. A
    	 * negative doubleCnt skips the loop and returns MulNum. Example (3, 5) gives 40; large
    	 * counts overflow int.
    	 */
    	public static int GetDoubleCnt( int doubleCnt, int MulNum )
    	{
    		int returnValue = 1;
    		
    		if( doubleCnt != 0 && MulNum != 0 )
    		{
    			for(int i = 0; i < doubleCnt; ++i)
    			{
    				returnValue *= 2;
    			}
    			returnValue *= MulNum;
    		}
    		
    		return returnValue;
    	}
    	/**
    	 * Generalises GetDoubleCnt to MulNum times doubleMult to the power doubleCnt, so (2, 3, 4)
    	 * gives 36; a zero doubleCnt or MulNum still gives 1.
    	 */
    	public static int GetDoubleXXCnt( int doubleCnt, int doubleMult, int MulNum )
    	{
    		int returnValue = 1;
    		
    		if( doubleCnt != 0 && MulNum != 0 )
    		{
    			for(int i = 0; i < doubleCnt; ++i)
    			{
    				returnValue *= doubleMult;
    			}
    			returnValue *= MulNum;
    		}
    		
    		return returnValue;
    	}
    	
    	/**
    	 * Packs the date as year digits followed by two-digit month and day, so for months 1-12
    	 * and days 1-31 comparing the packed ints orders dates correctly.
    	 */
    	public static int GetNumYearMonDay(int _year, int _mon, int _day)
    	{
    		return _year*10000 + _mon*100 + _day;
    	}
}

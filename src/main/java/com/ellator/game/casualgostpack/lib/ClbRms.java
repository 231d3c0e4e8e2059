/*
 * Serializes data through one static in-memory buffer that is backed by a file in the app's
 * private storage. open either allocates an empty buffer for writing or loads the file into a
 * buffer for reading. The read and write methods then move one shared cursor through that buffer
 * in little-endian order. close writes the whole buffer back in write mode and drops it in both
 * modes. Because buffer, cursor, name and mode are all static, only one file can be in use at a
 * time.
 */
package com.ellator.game.casualgostpack.lib;

import android.content.Context;
import android.util.Log;

import com.ellator.game.casualgostpack.Applet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ClbRms {
	/**
	 * The mode and file name set by open decide what close does later.
	 */
	static boolean bWriteMode;
	static int nPosition;
	static String fName;
	
	public static byte[] ioBuf;

	/**
	 * writeSize sets the buffer length in both modes. In read mode the file's bytes are copied to
	 * the start and any bytes past the file's end stay zero. On failure it returns false, with
	 * mode and name already changed.
	 */
	public static boolean open(String fileName,boolean bWrite,int writeSize)
	{
		nPosition = 0;
		bWriteMode = bWrite;
		fName = fileName;
		if(bWrite)//file write
		{
			try 
			{
				ioBuf = new byte[writeSize];
				
				Log.d("write file size-->","length:" + ioBuf.length);
			}
			catch (Exception e) {
				return false;
			}		
		}
		else //file read
		{
			FileInputStream FIS = null;
			try
			{
				Log.d("read file -->" , "file open: " + fileName);
		
				FIS = Applet.context.openFileInput(fileName);
				makeBuffer(writeSize);			
				int size = FIS.available();
				byte[] buffer_temp = new byte[size];
				FIS.read(buffer_temp);
				if(size>0){
					ClbUtil.memcpy(buffer_temp, 0, ioBuf, 0, size);
				}
				Log.d("read file size-->","length:" + ioBuf.length);	
				
				FIS.close();
			}
			catch (Exception e) {
				if(FIS != null) try { FIS.close(); } catch (Exception e2) {}
				return false;
			}		
		}
		
		return true;
	}

	/**
	 * In write mode the whole buffer, not just the part up to the cursor, replaces the file's
	 * contents. Afterwards the buffer is gone, so further reads or writes need a new open.
	 */
	public static void close()
	{
		if(bWriteMode)
		{
			try
			{	
				Log.d("file write-->","length:" + ioBuf.length);	
				
				FileOutputStream fos = Applet.context.openFileOutput(fName,Context.MODE_PRIVATE);
				fos.write(ioBuf);
				fos.close();
			}catch (Exception e) {
				Log.d("file cloth-->","close fail");
			}
		}

		ioBuf = null;
		Log.d("file cloth-->","close sucess");
	}	
	
	public static void setOffset(int nOffset){
		nPosition = nOffset;
	}
	
	/**
	 * Reads a whole file by itself without touching the shared buffer or cursor, and returns null
	 * if opening or reading throws, such as on a missing file.
	 */
	public static byte[] GetFileData(String fileName)
	{
		try
		{
			Log.d("read file -->" , "file open: " + fileName);
					
			FileInputStream FIS = Applet.context.openFileInput(fileName);	
			int size = FIS.available();
			byte[] buffer_temp = new byte[size];
			FIS.read(buffer_temp);
			
			Log.d("read file size-->","length:" + size);	
			
			FIS.close();
			
			return buffer_temp;
		}
		catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Little-endian: bytes 01 02 00 00 00 00 00 00 give 0x0201, which is 513. The 0xFFL masks stop
	 * negative bytes from setting high bits.
	 */
	public static long readLong()
	{ 
		byte []num = ioBuf;

		int curPos = nPosition;
		long nNum1 = 0xFFL & num[curPos];
		long nNum2 = 0xFFL & num[curPos+1];
		long nNum3 = 0xFFL & num[curPos+2];
		long nNum4 = 0xFFL & num[curPos+3];
		
		long nNum5 = 0xFFL & num[curPos+4];
		long nNum6 = 0xFFL & num[curPos+5];
		long nNum7 = 0xFFL & num[curPos+6];
		long nNum8 = 0xFFL & num[curPos+7];
		
		nPosition+=8;
		return (nNum1+ (nNum2<<8) + (nNum3<<16)+ (nNum4<<24)+
				(nNum5<<32)+ (nNum6<<40) + (nNum7<<48)+ (nNum8<<56));
	}
	
	/**
	 * Little-endian; bytes FF FF FF FF give -1 because the top byte lands in the sign bit.
	 */
	public static int readInt()
	{
		byte []num = ioBuf;
		int nNum1 = num[nPosition] & 0xFF;
		int nNum2 = num[nPosition+1] & 0xFF;
		int nNum3 = num[nPosition+2] & 0xFF;
		int nNum4 = num[nPosition+3] & 0xFF;
		nPosition+=4;
		return nNum1+ (nNum2<<8) + (nNum3<<16)+ (nNum4<<24);
	}
	
	/**
	 * Returns an unsigned value from 0 to 65535; the cast to short in readShortArray restores the
	 * sign.
	 */
	public static int readShort()
	{
		byte []num = ioBuf;
		int nNum1 = num[nPosition] & 0xFF;
		int nNum2 = num[nPosition+1] & 0xFF;
		nPosition+=2;
		return nNum1+ (nNum2<<8);

	}	
	
	/**
	 * The byte is not masked, so the result is signed: 0xFF reads as -1.
	 */
	public static int readByte()
	{
		return ioBuf[nPosition++];
	}
	
	public static void writeString(StringBuffer str,int len, int nMAX)
	{
		
	}
	
	public static void readByteArray(byte[] pArray,int nOffset,int nLength){
		System.arraycopy(ioBuf,nPosition,pArray, nOffset,nLength);
		nPosition += nLength;
	}
	
	public static void readShortArray(short[] pArray,int nOffset,int nArrayCount){
		for(int i=nOffset;i<nOffset + nArrayCount;i++){
			pArray[i] = (short)readShort();
		}
	}
	
	public static void readIntArray(int[] pArray,int nOffset,int nArrayCount){
		for(int i=nOffset;i<nOffset + nArrayCount;i++){
			pArray[i] = readInt();
		}
	}
	
	public static void readLongArray(long[] pArray,int nOffset,int nArrayCount){
		for(int i=nOffset;i<nOffset + nArrayCount;i++){
			pArray[i] = readLong();
		}
	}
	
	/**
	 * Always consumes exactly nMAX bytes, decodes them with the default charset and inserts the
	 * text at index len of str.
	 */
	public static void readString(StringBuffer str,int len, int nMAX){
		byte []data_temp = new byte[nMAX];
		readByteArray(data_temp,0,nMAX);
		str.insert(len, new String(data_temp));
	}
	
	/**
	 * Reads size bytes little-endian. i++ advances before the shift uses i-1, so byte i lands at
	 * bit 8*i: bytes 01 02 03 with size 3 give 0x030201.
	 */
	public static int readValue(int size)
	{
		int ret=0;
		int i=0;
		while(i!=size){
			ret += (ioBuf[nPosition+(i++)]&0xff)<<((i-1)<<3);
		}		
		nPosition +=size;
		return ret;
	}
	
	/////////write//////////////
	
	public static void writeLong(long num)
	{
		// Every write stores little-endian from the cursor and then advances it. The caller must
		// keep the cursor plus the width inside the length given to open.
		byte []buffer = ioBuf;
		int cur = nPosition;
		buffer[cur] = (byte) (num & 0xFF); 
		buffer[cur+1] = (byte) ((num >> 8) & 0xFF); 
		buffer[cur+2] = (byte) ((num >> 16) & 0xFF);
		buffer[cur+3] = (byte) ((num >> 24) & 0xFF);
		buffer[cur+4] = (byte) ((num >> 32) & 0xFF); 
		buffer[cur+5] = (byte) ((num >> 40) & 0xFF); 
		buffer[cur+6] = (byte) ((num >> 48) & 0xFF);
		buffer[cur+7] = (byte) ((num >> 56) & 0xFF);
		nPosition+=8;
	}
	
	public static void writeInt(int num)
	{
		byte []buffer = ioBuf;
		int cur = nPosition;
		buffer[cur] = (byte) (num & 0xFF); 
		buffer[cur+1] = (byte) ((num >> 8) & 0xFF); 
		buffer[cur+2] = (byte) ((num >> 16) & 0xFF);
		buffer[cur+3] = (byte) ((num >> 24) & 0xFF);
		nPosition+=4;
	}
	
	public static void writeShort(int num)
	{
		byte []buffer = ioBuf;
		int cur = nPosition;
		buffer[cur] = (byte) (num & 0xFF); 
		buffer[cur+1] = (byte) ((num >> 8) & 0xFF); 
		nPosition+=2;
	}
	
	public static void writeByte(int num)
	{
		byte []buffer = ioBuf;
		int cur = nPosition;
		buffer[cur] = (byte) (num & 0xFF);
		nPosition+=1;
	}	
	
	public static void writeByteArray(byte[] pArray,int nOffset,int nLength){
		System.arraycopy(pArray, nOffset,ioBuf,nPosition,nLength);
		nPosition += nLength;
	}	
	
	public static void writeShortArray(short[] pArray,int nOffset,int nArrayCount){
		for(int i=nOffset;i<nOffset + nArrayCount;i++)
			writeShort(pArray[i]);
	}
	
	public static void writeIntArray(int[] pArray,int nOffset,int nArrayCount){
		for(int i=nOffset;i<nOffset + nArrayCount;i++)
			writeInt(pArray[i]);
	}
	
	public static void writeLongArray(long[] pArray,int nOffset,int nArrayCount){
		for(int i=nOffset;i<nOffset + nArrayCount;i++)
			writeLong(pArray[i]);
	}
	
	/**
	 * Stores the low size bytes of value little-endian, so 0x030201 with size 2 writes 01 02. The
	 * cursor moves on per byte and the result is always 0.
	 */
	public static int writeValue(int value,int size)
	{
		int i=0;
		while(i!=size){
			ioBuf[nPosition++] = (byte)((value>>((i++)<<3)) & 0x000000FF);
		}
		return 0;
	}
	
	/***********************************
	 * file sotrage manager funciton
	 */	
	public static boolean Exist( String fileName )
	{
		  // getFilesDir is the directory that openFileInput and openFileOutput use, so this checks
		  // the same file that open and close work on.
		  File file = new File(Applet.context.getFilesDir(),fileName);
		  if( file.exists() == false )
		  {
			  Log.v("File --->", fileName+" File not exist");
			  return false;
		  }
		  
		  Log.v("File --->", fileName+" File exist");
		  return true;
	}
	
	public static boolean Delete( String fileName )
	{
		File file = new File(Applet.context.getFilesDir(),fileName);
		boolean ret = file.delete();
		
		Log.v("File --->", fileName+" File delete " + (ret == true ? "success" : "fail" ));
		return ret;
	}
	
    /**
     * A missing file has length 0, so it gives 0 here.
     */
    public static int GetFileSize( String fileName )
    {
		File file = new File(Applet.context.getFilesDir(),fileName); 
		return (int) file.length();
    }
    
    /***********************************
    * file sotrage manager funciton end
    */

    public static void makeBuffer( int length  )
    {
    	// The new array is zero-filled and replaces any earlier buffer and its contents; the
    	// cursor keeps its old value.
    	if( ioBuf != null )
    		ioBuf = null;
    	
    	ioBuf = new byte[length];
    }    
}

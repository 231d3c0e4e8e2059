package com.ellator.game.casualgostpack.lib;

import android.content.res.AssetManager;
import android.util.Log;

import com.android.vending.expansion.zipfile.APKExpansionSupport;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.ellator.game.casualgostpack.Applet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Static file helper that holds at most one read stream and one write file at a time, so each Open
 * should be paired with Close before the next one.
 */
public class ClbFile {
	
	public static int FILE_OPEN_READ = 0;

	public static int FILE_OPEN_WRITE = 1;
	
	private static RandomAccessFile accFile;
	
	private static InputStream is;
	
	public static boolean Open( String path, int mode )
	{
		if( mode == FILE_OPEN_READ )
		{
			// Read mode looks the path up in the APK assets, not on the filesystem; any mode other
			// than FILE_OPEN_READ opens for writing.
			try
			{
				is = Applet.context.getAssets().open(path, AssetManager.ACCESS_BUFFER);
			}
			catch (IOException ex)
			{
				ex.printStackTrace( );
				Log.e("copy", "getAssets read open Failed");
				return false;
			}
				
		}
		else// write mode
		{
			try
			{
				// "rw" creates the file if it is missing and does not truncate it, so bytes past
				// the written range keep their old values.
				accFile = new RandomAccessFile(path, "rw");
			}
			catch(FileNotFoundException ex)
			{
				ex.printStackTrace( );
				Log.e("copy", "random access write open Failed");
				return false;
			}
		}
		return true;
	}
	
	public static boolean Open_Ex( String path, int version, int patchVersion)
	{
		try
		{
			// Returns false when no expansion file exists for these version numbers.
			ZipResourceFile expansionFile = APKExpansionSupport.getAPKExpansionZipFile( Applet.mainApp, version, patchVersion );			
			if( expansionFile == null )
				return false;
			
			is = expansionFile.getInputStream( path );
		}
		catch (IOException ex)
		{
			ex.printStackTrace( );
			Log.e("copy", "Ex file read open Failed");
			return false;
		}
				
		return true;
	}
	
	public static void Close( )
	{
		// Safe to call with nothing open. Each handle is cleared only after its close succeeds.
		if( is != null )
		{
			try
			{
				is.close();
				is = null;
			}
			catch (IOException e) {
			}
		}
		
		if( accFile != null )
		{
			try
			{
				accFile.close();
				accFile = null;
			}
			catch(Exception ex){}
		}
	}
	
	public static byte[] Read( String path )
	{
		if( !Open(path, FILE_OPEN_READ) )
			return null;
		
		byte[] pData = ReadLength( 0, -1 );
		Close( );
		
		return pData;
	}
	
	public static byte[] Read_Ex( String path, int version, int patchVersion )
	{
		if( !Open_Ex(path, version, patchVersion) )
			return null;
		
		byte[] pData = ReadLength( 0, -1 );
		Close( );
		
		return pData;		
	}
	
	// file_offset : bytes of the file skipped before reading
	public static byte[] ReadRange( String path, int file_offset, int length )
	{
		if( !Open(path, FILE_OPEN_READ) )
			return null;
		
		byte[] pData = ReadLength( file_offset, length );
		Close( );
		
		return pData;
	}
	
	// file_offset : bytes of the file skipped before reading
	public static byte[] Read( int file_offset, int length )
	{
		return ReadLength( file_offset, length );
	}
	
	// file_offset : bytes of the file skipped before reading
	// length < 0 : read to the end of the file
	static byte[] ReadLength( int file_offset, int length )
	{
		// Returns null if no stream is open or if reading throws.
		if( is == null )
			return null;
		
		try
		{
			is.skip( file_offset );
			
			// A negative length reads to the end; available() may give less than the whole file.
			if( length < 0 )
			{
				ByteArrayOutputStream all = new ByteArrayOutputStream( );
				byte[] part = new byte[8192];
				for( int count; (count = is.read( part )) > 0; )
					all.write( part, 0, count );
				return all.toByteArray( );
			}
			
			// One read may return fewer bytes than asked for.
			byte[] pData = new byte[length];
			for( int count, done = 0; done < length && (count = is.read( pData, done, length - done )) > 0; )
				done += count;
			
			return pData;
		}
		catch(IOException ex)
		{
			ex.printStackTrace( );
			Log.e("copy", "file reading fail");
		}
			
		return null;
	}
	
	public static int Write( String path, byte[] pData )
	{
		// The whole file is replaced, and "rw" alone would keep old bytes past the new end.
		new File( path ).delete( );
		if( !Open(path, FILE_OPEN_WRITE) )
			return 0;
		
		int result = WriteToFile( pData, 0, 0, -1 );
		Close( );		
		
		return result;
	}
	
	public static int WriteRange( String path, byte[] pData, int file_offset, int data_offset, int length )
	{
		if( !Open(path, FILE_OPEN_WRITE) )
			return 0;
		
		int result = WriteToFile( pData, file_offset, data_offset, length );
		Close( );		
		
		return result;
	}

	// file_offset : file offset
	// data_offset : pData offset	
	// length : number of bytes to write
	public static int WriteRange( byte[] pData, int file_offset, int data_offset, int length )
	{
		return WriteToFile( pData, file_offset, data_offset, length );
	}
	
	// file_offset : file offset
	// data_offset : pData offset	
	// length : number of bytes to write, < 0 writes the rest of pData
	public static int WriteToFile( byte[] pData, int file_offset, int data_offset, int length )
	{
		if( accFile == null )
			return 0;
		
		try
		{
			// Example: with a 10-byte pData and data_offset 4, this writes 6 bytes.
			if( length < 0 )
				length = pData.length - data_offset;
			
			// Seeking past the end lets the write extend the file.
			accFile.seek( file_offset );
			accFile.write( pData, data_offset, length );
			
			// Returns the number of bytes written, or 0 if no file is open or the write fails.
			return length;
		}
		catch(IOException ex)
		{
			ex.printStackTrace( );
			Log.e("copy", "file writting fail");
		}
		
		return 0;
	}
	
	public static boolean Exist( String path )
	{
		// This local stream shadows the field, so a read stream opened by Open is left untouched.
		InputStream is = null;
		
		try
		{
			is = Applet.context.getAssets().open(path);
		}
		catch (IOException ex)
		{
			Log.e("copy", "getAssets read open Failed");
			return false;
		}
		
		if( is != null )
		{
			try
			{
				is.close();
			}
			catch (IOException e) {
			}
		}
		
		return true;
	}
}

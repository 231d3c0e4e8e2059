/*
 * Static helpers that save and load Java-serialized objects and PNG bitmaps as files in one
 * app-private directory. Initialize must run before the other methods, because each of them builds
 * its file path from dirPath. The save and load methods reject null input and names shorter than
 * two characters. Input and output errors are printed or ignored instead of being thrown, so
 * callers only see the return value.
 */
package com.ellator.game.casualgostpack.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ellator.game.casualgostpack.Applet;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

//==============================================================================
/**
* ファイル書き込みクラスです
*/
public class FileManager
{
  //ファイルの保存パス
  public static File dirPath;

  //----------------------------------------------------------------------
  //! 初期化
  //! (ファイルの保存ディレクトリを設定する)
  //----------------------------------------------------------------------
  public static void Initialize()
  {
    //保存パスをセット
    dirPath = Applet.mainApp.getDir( Applet.mainApp.getApplicationContext().getPackageName(), 0 );
  }

  //----------------------------------------------------------------------
  //! オブジェクトデータを保存
  //----------------------------------------------------------------------
  public static boolean ObjectFileSave(Object _saveObj, String _fileName)
  {
    // Only null objects and names of zero or one character are rejected here; these are the only
    // cases that return false.
    if(_saveObj == null) return false;
    if(_fileName == null || _fileName.length() < 2) return false;

    // The file goes directly under dirPath, and an existing file with that name is overwritten.
    File file = new File( dirPath + "/" + _fileName );
    ObjectOutputStream oos = null;
    FileOutputStream fos = null;

    try
    {
      //オブジェクトを書き込む
      fos = new FileOutputStream(file);
      // The buffered stream holds the bytes until oos is closed, so the finally block closes oos
      // before fos to flush them into the file.
      oos = new ObjectOutputStream( new BufferedOutputStream(fos) );
      oos.writeObject(_saveObj);
    }
    catch(Exception _exc)
    {
      _exc.printStackTrace();
    }
    finally
    {
      try
      {
        if(oos != null) oos.close();
        if(fos != null) fos.close();
      }
      catch(IOException ioe)
      {
        ioe.printStackTrace();
      }
    }

    // The result only says whether the arguments were accepted; a write exception is printed above
    // and does not change it.
    return true;
  }

  //----------------------------------------------------------------------
  //! オブジェクトデータをロード
  //! (ファイル名が不正な場合は Boolean.FALSE を返す)
  //----------------------------------------------------------------------
  public static Object ObjectFileLoad(String _fileName)
  {
    Object returnObj = null;

    if(_fileName == null || _fileName.length() < 2) return false;

    File file = new File( dirPath + "/" + _fileName );
    // A missing or unreadable file gives null, and so does a failed read, since returnObj stays
    // null; an invalid name instead gives the boxed false returned above.
    if(!file.canRead()) return null;

    ObjectInputStream ois = null;
    FileInputStream fis = null;

    try
    {
      //オブジェクトを読み込む
      fis = new FileInputStream(file);
      // The read is not buffered, but buffering on the save side does not change the stream bytes,
      // so files written by ObjectFileSave read back the same.
      ois = new ObjectInputStream(fis);
      returnObj = ois.readObject();
    }
    catch(Exception _exc)
    {
      _exc.printStackTrace();
    }
    finally
    {
      try
      {
        if(ois != null) ois.close();
        if(fis != null) fis.close();
      }
      catch(IOException ioe)
      {
        ioe.printStackTrace();
      }
    }

    return returnObj;
  }

  //----------------------------------------------------------------------
  //! ビットマップデータを保存
  //----------------------------------------------------------------------
  public static boolean BitmapFileSave(Bitmap _bitmap, String _fileName, boolean _isSkip)
  {
    if(_bitmap == null) return false;
    if(_fileName == null || _fileName.length() < 2) return false;

    File file;
    FileOutputStream out = null;
    // ".png" is appended unless it appears anywhere in the name, so "icon" becomes "icon.png" and
    // "a.png.bak" is kept as it is; BitmapFileLoad uses the same rule so the names match.
    if(_fileName.indexOf(".png") < 0)
    {
      file = new File( dirPath + "/" + _fileName + ".png" );
    }
    else
    {
      file = new File( dirPath + "/" + _fileName );
    }

    // When skipping is requested, an existing file is left untouched and false is returned, the
    // same result as invalid arguments.
    if(_isSkip && file.exists()) return false;

    try
    {
      out = new FileOutputStream(file);
      // For lossless PNG the quality value 100 is ignored by Android.
      _bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      out.flush();
    }
    catch(Exception _exc)
    {
    }
    finally
    {
      try
      {
        if(out != null) out.close();
      }
      catch(IOException ioe)
      {
        ioe.printStackTrace();
      }
    }

    // True is returned once the file was opened for writing or failed silently, because the catch
    // above is empty.
    return true;
  }

  //----------------------------------------------------------------------
  //! ビットマップデータをロード
  //----------------------------------------------------------------------
  public static Bitmap BitmapFileLoad(String _fileName)
  {
    Bitmap loadBitmap = null;

    if(_fileName == null || _fileName.length() < 2) return null;

    File file;
    if(_fileName.indexOf(".png") < 0)
    {
      file = new File( dirPath + "/" + _fileName + ".png" );
    }
    else
    {
      file = new File( dirPath + "/" + _fileName );
    }

    if(!file.canRead()) return null;

    try
    {
      // decodeFile returns null when the data cannot be decoded, so the caller must handle null
      // even for a readable file.
      loadBitmap = BitmapFactory.decodeFile( file.getPath() );
    }
    catch(Exception _exc)
    {
    }

    return loadBitmap;
  }

  //----------------------------------------------------------------------
  //! 指定ディレクトリが存在するかチェック、無ければ作る
  //----------------------------------------------------------------------
  public static boolean CheckAndMakeFolder(String _folderName)
  {
    // mkdir creates one level only, so a name like "a/b" fails unless "a" already exists; the
    // result is the existence check after the attempt.
    File file = new File( dirPath, _folderName);
    if(file.exists()) return true;

    file.mkdir();

    return file.exists();
  }
}
//==============================================================================

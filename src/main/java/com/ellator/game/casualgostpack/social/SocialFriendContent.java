/*
 * Holds one friend's social data together with a stage counter, a next gift time and two avatar
 * bitmaps. The counter and time are stored only in the form ClbUtil packs them with
 * Applet.testValue, and the getters unpack them with that same value. The bitmaps are transient,
 * so serialization carries only the data and the two packed numbers.
 */
package com.ellator.game.casualgostpack.social;

import android.graphics.Bitmap;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbUtil;

import java.io.Serializable;

public class SocialFriendContent implements Serializable {
    
  
    // ＳＮＳユーザー情報
    private SocialFriendData data;
    
    // 現在のアバターステージ情報 （整数暗号化）
    private int curStage;

    // 次にギフトが送られる時間 （long暗号化）
    private long friendGiftNextTime;
    
    // アバター顔画像
    private transient Bitmap picture;
    
    // ラージアバター顔画像
    private transient Bitmap largyPicture;
       
    // コンストラクタ
    public SocialFriendContent( SocialFriendData _data )
    {
        this.data = _data;
        
        // 現在のアバターステージをセット
        SetCurStage( 0 );
        
        // プレゼントデータ送信時間の設定
        SetFriendGiftNextTime( 0 );
        
        // 顔アバター画像の設定
        setPicture( null );
        
        // ラージアバター画像の設定
        setLargyPicture( null );
    }
    
    

    public SocialFriendData getData()
    {
        return data;
    }


    public void setData( SocialFriendData _data )
    {
        this.data = _data;
    }
    
    // 顔アバターの状態値
    public int GetCurStage()
    {
        return ClbUtil.GetUnpackValueCipher( Applet.testValue, curStage );
    }
    public void SetCurStage( int _cnt )
    {
        curStage = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
    }
    
    
    ///// ギフト情報
    // 次にギフトが送られる時間
    public long GetFriendGiftNextTime()
    {
        return ClbUtil.GetUnpackValueCipher( Applet.testValue, friendGiftNextTime );
    }
    public void SetFriendGiftNextTime( long _cnt )
    {
        friendGiftNextTime = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
    }
   
    
    
   
    
    // 顔アバター画像の管理
    public Bitmap getPicture()
    {
        // Returns null after deserialization until a picture is set again, since the field is
        // transient.
        return picture;
    }


    public void setPicture( Bitmap _img )
    {
        // A null argument is ignored, so an existing picture cannot be cleared through this
        // setter.
        if ( _img == null )
        {
            return;
        }
        this.picture = _img;
    }
    
    // ラージアバター画像の管理
    public Bitmap getLargyPicture()
    {
        return largyPicture;
    }


    public void setLargyPicture( Bitmap _img )
    {
        if ( _img == null )
        {
            return;
        }
        this.largyPicture = _img;
    }
}

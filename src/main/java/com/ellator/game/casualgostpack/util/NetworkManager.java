/*
 * Holds the game's network-side services (Facebook connection, server data worker, ad control,
 * coupon) and five byte settings kept in packed form through ClbUtil with Applet.testValue.
 * SaveData and LoadData move those packed bytes to and from the "smf" record unchanged. Activity
 * lifecycle events are forwarded to adControl. Update counts down the gift wait timer and drives
 * ad updates. A new push ID goes from GcmRegistFinish to GcmRequest_PushUpdate, which starts
 * network job 3, and GcmResponse_PushUpdate stores and saves it.
 */
package com.ellator.game.casualgostpack.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.ads.AdControl;
import com.ellator.game.casualgostpack.ads.CouponHungry;
import com.ellator.game.casualgostpack.game.GameNetConnect;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.mainActivity;
import com.ellator.game.casualgostpack.social.FacebookCon;
import com.ellator.game.casualgostpack.social.NetRwData;

public class NetworkManager
{
  //RMSファイルネーム
  public static final String SERVER_MANAGE_FILE = "smf";

  //ファイル名
  public static final String SOCIAL_FRIEND_OBJ_FILE = "fbfriend.bin";

  public static final String SOCIAL_STAGE_RANK_OBJ_FILE = "stgrank.bin";

  public static final String SOCIAL_NEWJC_STAGE_RANK_OBJ_FILE = "newstgrank.bin";

  //フェイスブッククラス
  public FacebookCon facebookCon = new FacebookCon();

  //ライブラリデータの読み書き
  public NetRwData netData = new NetRwData();

  //ローカル変数達

  //メッセージ受信(true/false)
  private byte msgRecieve;
  /**
   * Each private byte holds the value packed with Applet.testValue, so code must use these Get/Set
   * pairs; reading the field directly gives the packed form.
   */
  public byte GetMsgRecieve(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, msgRecieve); }
  public void SetMsgRecieve(byte _onoff){ msgRecieve = ClbUtil.PackValueCipher(Applet.testValue, _onoff); }

  //プッシュメッセージ受信(true/false)
  private byte pushRecieve;
  public byte GetPushRecieve(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, pushRecieve); }
  public void SetPushRecieve(byte _onoff){ pushRecieve = ClbUtil.PackValueCipher(Applet.testValue, _onoff); }

  //サーバーリソースのバージョン
  private byte serverResource;
  public byte GetServerResource(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, serverResource); }
  public void SetServerResource(byte _value){ serverResource = ClbUtil.PackValueCipher(Applet.testValue, _value); }

  //サーバーユーザーデータレジスタ
  private byte serverUserData;
  public byte GetServerUserData(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, serverUserData); }
  public void SetServerUserData(byte _value){ serverUserData = ClbUtil.PackValueCipher(Applet.testValue, _value); }

  //サーバーSNS登録レジスタ
  private byte serverSocialReg;
  public byte GetServerSocialReg(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, serverSocialReg); }
  public void SetServerSocialReg(byte _value){ serverSocialReg = ClbUtil.PackValueCipher(Applet.testValue, _value); }

  //広告コントロールクラス
  public AdControl adControl = new AdControl();

  //coupon
  public CouponHungry coupon = new CouponHungry();

    //プッシュ受信フラグ
    public int gcmReceived = 0;

    //GCM登録済みかチェック
    public boolean gcmRegFinished = false;

    //-------------------------------------------------------------
    //! サーバーからのギフト受信待ち時間を設定する
    //-------------------------------------------------------------
    public int serverGiftDelayTime = 0;
    /**
     * Each Update that runs decrements the counter by one, so after StartServerGiftRecieve
     * CheckServerGiftRecieve turns true after 150 such updates, or at once after
     * EndServerGiftRecieve.
     */
    public void StartServerGiftRecieve(){ serverGiftDelayTime = 150; }
    public void EndServerGiftRecieve(){ serverGiftDelayTime = 0; }
    public boolean CheckServerGiftRecieve()
    {
      // This is also true before any start, since the counter begins at 0.
      return serverGiftDelayTime <= 0;
    }

    //SaveData
    public int SaveData()
    {
        // The packed fields are written in a fixed order that LoadData reads back in the same
        // order, so both lists must change together; close runs even when open fails.
        if( ClbRms.open(SERVER_MANAGE_FILE, true, 20) )
        {
            ClbRms.writeByte(msgRecieve);
            ClbRms.writeByte(pushRecieve);
            ClbRms.writeByte(serverResource);
            ClbRms.writeByte(serverUserData);
            ClbRms.writeByte(serverSocialReg);
        }
        // close is called on both paths.
        ClbRms.close();

        return 1;
    }

    //セーブデータ読み込み
    public int LoadData()
    {
        //セーブをオープン
        if( ClbRms.open(SERVER_MANAGE_FILE, false, 20) )
        {
            //読み込み
            msgRecieve = (byte)ClbRms.readByte();
            // Bytes are assigned straight to the fields, not through the setters, because SaveData
            // stored them already packed.
            pushRecieve = (byte)ClbRms.readByte();
            serverResource = (byte)ClbRms.readByte();
            serverUserData = (byte)ClbRms.readByte();
            serverSocialReg = (byte)ClbRms.readByte();
        }
        //セーブが無い場合は初期値
        else
        {
            // Without a saved record, message and push reception default to 1 and the three server
            // values to 0, packed through the setters like loaded values.
            SetMsgRecieve((byte)1);
            SetPushRecieve((byte)1);
            SetServerResource((byte)0);
            SetServerUserData((byte)0);
            SetServerSocialReg((byte)0);
        }
        ClbRms.close();

        // Both SaveData and LoadData always return 1.
        return 1;
    }


  //--------------------------------------------------------------
  //! 初回初期化
  //--------------------------------------------------------------
    public void CreateInitialize(Activity _act)
    {
        adControl.InitClass(_act);
    }

    /**
     * SetNetWork must be called before NetWorkStart so the worker starts with the init-data job;
     * all five numeric arguments are zero.
     */
    public void InitStart()
    {
        //ユーザー登録(サーバー)
        netData.SetNetWork(NetRwData.WORK_INIT_DATA, 0L, 0L, 0L, 0L, 0L);
        netData.NetWorkStart();
    }

    //----------------------------------------------------------------------
    // 遷移用
    //----------------------------------------------------------------------
    public void InitStart_2()
    {

        //フェイスブック:自分自身のJCランキング取得
        Applet.netManager.facebookCon.serverRequest_NewJcLatestIndex();
    }

    //----------------------------------------------------------------------
    // 初期化
    //----------------------------------------------------------------------
    public void Initialize()
    {
        //データ読み込み
        LoadData();

        //ネットワークデータの初期化
        netData.initialize();

        //広告コントロールクラス
        adControl.init();

    }

    //----------------------------------------------------------------------
  //! アクティビティクラス遷移イベント
  //----------------------------------------------------------------------
    public void OnSaveInstanceState(Bundle outState)
    {
        adControl.OnSaveInstanceState(outState);
    }
    public void OnRestoreInstanceState(Bundle savedInstanceState)
    {
        adControl.OnRestoreInstanceState(savedInstanceState);
    }
    public void OnStart()
    {
        adControl.OnStart();
    }
    public void OnStop()
    {
        adControl.OnStop();
    }
    public void OnResume()
    {
        adControl.OnResume();
    }
    public void OnPause()
    {
        adControl.OnPause();
    }

  //--------------------------------------------------------------
    //! ゲーム終了処理
  //--------------------------------------------------------------
    public void OnDestroy()
    {
        facebookCon.Destroy();

        adControl.OnDestroy();
    }

    //----------------------------------------------------------------------
    // 更新
    //----------------------------------------------------------------------
    public void Update()
    {
        // While canvas 1 is active nothing advances, so the gift timer pauses and ads are not
        // updated.
        if(Applet.getActiveCanvasId() == 1) return;

        if(serverGiftDelayTime > 0) serverGiftDelayTime--;

        // A signal of 1 set by GcmRecieved is changed to -1 on the next Update, so it is handled
        // once; 0 means no signal has arrived yet.
        if(gcmReceived == 1)
        {
            gcmReceived = -1;
        }

        //リワード広告更新
        adControl.Update();
    }

    //プッシュ--------------------------------------------------------------
    //! メッセージ受信合図
    public void GcmRecieved()
    {
        gcmReceived = 1;
    }
    /**
     * gcmRegFinished is set in every case, but the server is contacted only when the new ID is
     * longer than 3 characters and the stored mainActivity.gcmId is null, shorter than 3 or
     * different; an unchanged ID sends nothing.
     */
    public void GcmRegistFinish(String _pushId)
    {
        gcmRegFinished = true;

        //プッシュID変更
        if( _pushId != null && _pushId.length() > 3 &&
                (
                        mainActivity.gcmId == null ||
                                mainActivity.gcmId.length() < 3 ||
                                !mainActivity.gcmId.equals(_pushId)
                )
                )
        {
            //サーバーへ更新
            GcmRequest_PushUpdate( _pushId );
        }
    }
    public void GcmRequest_PushUpdate(String _pushId)
    {
        // IDs shorter than 3 characters are ignored; the ID is passed as an extra argument to job
        // 3, and the worker is started right after SetNetWork.
        if(_pushId == null || _pushId.length() < 3) return;

        //ネットワークセット
        Applet.netManager.netData.SetNetWork(
                3,
                0L, 0L, 0L, 0L, 0L,
                _pushId
        );

        //スレッド起動(GET)
        Applet.netManager.netData.NetWorkStart();
    }
    public void GcmResponse_PushUpdate(String _pushId)
    {
        // After the same length check as the request, the ID is stored in Applet.userData and
        // written out through Applet.SaveFile.
        if(_pushId == null || _pushId.length() < 3) return;

        //プッシュID保存
        Applet.userData.pushId = _pushId;
        Applet.SaveFile(13, 0, 0);
    }

    //----------------------------------------------------------------------
    // ストアへのリンク
    //----------------------------------------------------------------------
    public void MoveAppPage()
    {
        // Kind 1 opens this package's store page through a market: URI and kind 0 opens a fixed
        // web page; any other value opens nothing, and a missing handler is ignored.
        if(GameNetConnect.bander_kind == 1)
        {
            //ゲームストアへ飛ぶ
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + Applet.mainApp.getPackageName()));
            try { Applet.mainApp.startActivity(intent); } catch (ActivityNotFoundException e) { }
        }
        else if(GameNetConnect.bander_kind == 0)
        {
            //ストアのURLのページを開く
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://onesto.re/0000733420"));
            try { Applet.mainApp.startActivity(intent); } catch (ActivityNotFoundException e) { }
        }

        // The review tap is tracked for every kind, even when no page was opened.
        Applet.netManager.adControl.TrackingReviewBtn();
    }

}

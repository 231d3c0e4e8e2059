/*
 * Wraps the Tnk SDK for two features: a full-screen ad shown on exit, and an offerwall whose
 * points are withdrawn as rewards. The other AdsInterface methods are empty or return false, null
 * or 0. init calls InitTnk, which sets the user name from the device id, builds exitFullAd and
 * starts loading it. Update counts exitDelayTick down, and LoadExitAd uses that counter to space
 * out load requests. QueryPoint checks the point total and, when it is positive, PurchasePointAll
 * withdraws the points and passes the withdrawn amount to the ad control as an offerwall reward.
 */
package com.ellator.game.casualgostpack.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.ellator.game.actorgostop.R;
import com.ellator.game.casualgostpack.Applet;
import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.InterstitialAdItem;
import com.tnkfactory.ad.ServiceCallback;
import com.tnkfactory.ad.TnkSession;

public class AdTnk extends AdsInterface {

    private static final String LOG_TAG = "AdTnk";
    /**
     * Stays null until InitTnk runs; ShowExitAd, CheckShowExitAd and LoadExitAd treat null as "no
     * ad".
     */
    InterstitialAdItem exitFullAd = null;
    /**
     * Counts down once per Update call. LoadExitAd sets it to 500 and refuses to load while it is
     * positive, so loads start at least 500 Update calls apart.
     */
    int exitDelayTick = 0;

    @Override
    public void init() {
        InitTnk();
    }

    @Override
    public void Update() {
        // Stops at zero, so the counter never goes negative.
        if(exitDelayTick > 0)
            exitDelayTick--;
    }

    @Override
    public boolean CheckBannerVisible() {
        return false;
    }

    @Override
    public boolean CheckShowFullAd() {
        return false;
    }



    @Override
    public boolean RV_CheckShow() {
        return false;
    }

    @Override
    public void RV_Load() {

    }

    @Override
    public void RV_Show() {

    }

    @Override
    public void LoadBannerAd() {

    }

    @Override
    public void ShowBannerAd() {

    }

    @Override
    public void HideBannerAd() {

    }

    @Override
    public void LoadFullAd(boolean bLoadShow) {

    }

    @Override
    public void ShowFullAd(int _nBonus) {

    }

    @Override
    public boolean CheckFullAdVisible() {
        return false;
    }

    @Override
    public void DeleteFullAd() {

    }

    @Override
    public int GetHeightBannerAd() {
        return 0;
    }

    @Override
    public RelativeLayout GetBannerLayout() {
        return null;
    }

    @Override
    public View GetBannerView() {
        return null;
    }

    @Override
    public RelativeLayout.LayoutParams GetBannerParam() {
        return null;
    }

    @Override
    public void Initialize(Activity _act) {

    }

    @Override
    public void OnStart() {

    }

    @Override
    public void OnStop() {

    }

    @Override
    public void OnResume() {

    }
    @Override
    public void OnPause() {

    }

    @Override
    public void OnDestroy() {

    }
    @Override
    public void OnSaveInstanceState(Bundle bundle) {

    }

    @Override
    public void OnRestoreInstanceState(Bundle savedInstanceState) {

    }

//exit ad
    public void InitTnk() {
        // The device id from GetUniquePhoneId becomes the Tnk user name, which ties offerwall
        // points to this device.
        String uniqueID = Applet.mainApp.GetUniquePhoneId();

        // 사용자 아이디 설정
        TnkSession.setUserName(Applet.mainApp, uniqueID);

        TnkSession.enableLogging(AdControl.TNK_DEBUGMODE); // 디버깅용 로그 출력
//전면 광고

        exitFullAd = new InterstitialAdItem(Applet.mainApp, Applet.mainApp.getString(R.string.tnkad_ad_exit), new AdListener() {
            @Override
            public void onLoad(AdItem adItem) {
                Log.d(LOG_TAG, "onAdLoaded");
            }

            @Override
            public void onError(AdItem adItem, AdError adError) {
                Log.d(LOG_TAG, adItem.getPlacementId() +  " onError : " + adError.getMessage());
            }

            @Override
            public void onClose(AdItem adItem, int closeType) {
                // Closing with the exit button ends the app through postCloseApplet; any other
                // close type reloads the ad for next time, subject to the tick delay.
                if(closeType == AdListener.CLOSE_EXIT)
                {
                    Applet.postCloseApplet();
                }
                else
                {
                    LoadExitAd();
                }
            }
        });
        // Starts the first load and, through LoadExitAd, sets the 500-tick delay.
        LoadExitAd();
    }

    public void ShowExitAd() {
        // Shows the ad only when it is loaded; otherwise CheckShowExitAd has already tried to
        // start a new load.
        if(CheckShowExitAd())
            exitFullAd.show();
    }
    public boolean CheckShowExitAd() {
        if(exitFullAd == null)
            return false;
        // An ad that is not loaded triggers LoadExitAd and returns false. That load is skipped if
        // exitDelayTick is still positive, for example when it is called again within 500 Update
        // calls of the last load.
        if(exitFullAd.isLoaded() == false) {
            LoadExitAd();
            return false;
        }

        return true;
    }
    public void LoadExitAd() {
        if(exitFullAd == null)
            return;
        if(exitDelayTick > 0)
            return;
        exitFullAd.load();
        exitDelayTick = 500;
    }

    // Offerwall 초기화
    public void OfferwallInit() {
        TnkSession.queryAdvertiseCount(Applet.mainApp,false,new ServiceCallback()
        {
            @Override public void onReturn( Context context, Object result ) {
                int []value = (int[])result;
                // A first value of 0 marks offerwall slot 0 inactive in the ad control; this
                // callback never sets the slot back to active.
                if( value[0] == 0 ) // 광고 유무 체크
                {
                    Applet.netManager.adControl.activeOw[0] = false;
                }
            }
        } );
    }

    // Show offerwall List
    public void callShowOffers() {
        TnkSession.showAdList(Applet.mainApp,AdControl.TNK_TITLE);
    }

       // 포인트 조회
    public void QueryPoint() {
        TnkSession.queryPoint(Applet.mainApp,false,new ServiceCallback() {
            @Override public void onReturn( Context context, Object result ) {
                // The result is cast to Integer; only a positive total leads to a withdrawal.
                int point = (Integer)result;
                if(point > 0 )
                    PurchasePointAll();
            }
        } );
    }
    public void PurchasePointAll()
    {
        // The callback's result is taken as the amount withdrawn and passed unchanged to
        // ApplyOfferwallReward.
        TnkSession.withdrawPoints(Applet.mainApp,"\uc624\ud37c\uc6f0 \uc544\uc774\ud3a8 \uc9c0\uae09",true,new ServiceCallback() {
            @Override public void onReturn( Context context, Object result ) {
                int point = (Integer)result;
                Applet.netManager.adControl.ApplyOfferwallReward(point);
            }
        } );
    }

}

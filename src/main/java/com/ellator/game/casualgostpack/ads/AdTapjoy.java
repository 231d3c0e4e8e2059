/*
 * Connects the game to the Tapjoy SDK for notice popups, an exit notice, an offerwall and the
 * push-notification setting, while its banner, interstitial and rewarded-video methods do nothing
 * or report false. Initialize connects the SDK, and on success onConnectSuccess creates and
 * pre-requests the two notice placements; OfferwallInit builds the offerwall placement separately.
 * Public ad calls post message codes to mUiHandler, which routes them to private underscore
 * methods. Points flow from QueryPoint, or from a finished offerwall video, through
 * getCurrencyBalance, onGetCurrencyBalanceResponse and callSpendCurrency, and a successful spend
 * passes the amount to the ad control as an offerwall reward.
 */
package com.ellator.game.casualgostpack.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.ellator.game.actorgostop.R;
import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.game.GameNetConnect;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;

public class AdTapjoy extends AdsInterface implements TJGetCurrencyBalanceListener, TJPlacementListener, TJPlacementVideoListener
{
    /**
     * Stays null until onConnectSuccess runs, so the notice methods below check for null first and
     * do nothing if the SDK never connected.
     */
    private TJPlacement noticePlacement;
    private TJPlacement exitPlacement;
    /**
     * Stays null until OfferwallInit runs; callShowOffers uses it without a null check, so
     * OfferwallInit must be called first.
     */
    private TJPlacement offerwallPlacement;
    private static final String TAG = "AdTapjoyListener";
    /**
     * Holds the amount passed to the last spend request. Each spend callback grants the amount
     * of its own request.
     */
    public int ow_point = 0;
    /**
     * Set to 1 when offerwall content is shown and back to 0 when it is dismissed or when
     * QueryPoint runs, so callers can tell whether the wall is on screen.
     */
    public int ow_show = 0;
    /**
     * Set by callShowOffers when it has to request content first; the offerwall's onContentReady
     * then shows the wall and clears the flag, so one tap opens the wall as soon as the content
     * arrives.
     */
    public boolean ow_showLoad = false;
    public boolean showLoad_rv = false;

    @Override
    public boolean CheckShowFullAd() {
        return false;
    }

    @Override
    public void init() {
        // Posts code 1 so init_ runs on the thread whose looper the handler was bound to when this
        // object was created, not on the caller's thread.
        mUiHandler.obtainMessage(1, "").sendToTarget();
    }
    private void init_() {


    }

    @Override
    public void Update() {

    }

    @Override
    public boolean CheckBannerVisible() {
        return false;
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
    public void ShowFullAd(int _nBonus) {
        // Stores the bonus in the shared field before posting code 201; the handler runs
        // ShowFullAd_, which is empty here, so no ad appears through this adapter.
        bRewardFullAd = _nBonus;
        mUiHandler.obtainMessage(201, "").sendToTarget();
    }

    @Override
    public boolean CheckFullAdVisible() {
        // Returns the flag inherited from AdsInterface; nothing in this class sets it, so it keeps
        // the value it was given elsewhere.
        return bShowFullAd;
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

    /**
     * Runs from the connect listener set up in Initialize. Each placement is built and requested
     * at once, so its content can already be ready when a popup is wanted later.
     */
    public void onConnectSuccess() {
        // Define a Placement object. This object allows you to request content,
        // show content, and set different callbacks to handle the request’s response
        cons.DebugLog("Tapjoy SDK connected");
        // A bander_kind of 0 selects the "NoticeOne" placement and any other value selects
        // "NoticeGoo"; the listener only logs results.
        noticePlacement = new TJPlacement(Applet.mainApp, GameNetConnect.bander_kind == 0?"NoticeOne" : "NoticeGoo", new TJPlacementListener() {
            @Override public void onRequestSuccess( TJPlacement p )
            {
                cons.DebugLog("onRequestSuccess");
            }

            @Override public void onRequestFailure( TJPlacement p, TJError error )
            {
                cons.DebugLog("onRequestFailure: " + error.message);
            }

            @Override public void onContentReady( TJPlacement p ) {}

            @Override public void onContentShow( TJPlacement p ) {}

            @Override public void onContentDismiss( TJPlacement p ) {}

            @Override public void onPurchaseRequest( TJPlacement p, TJActionRequest request, String productId ) {}

            @Override public void onRewardRequest( TJPlacement p, TJActionRequest request, String itemId, int quantity ) {}

            @Override public void onClick(TJPlacement tjPlacement) {}

        } );
        noticePlacement.requestContent();

        // Uses the same bander_kind choice as the notice placement, picking between
        // "ExitNoticeOne" and "ExitNoticeGoo".
        exitPlacement = new TJPlacement(Applet.mainApp, GameNetConnect.bander_kind == 0? "ExitNoticeOne" : "ExitNoticeGoo", new TJPlacementListener() {
            @Override public void onRequestSuccess( TJPlacement p )
            {
                cons.DebugLog("onRequestSuccess");
            }

            @Override public void onRequestFailure( TJPlacement p, TJError error )
            {
                cons.DebugLog("onRequestFailure: " + error.message);
            }

            @Override public void onContentReady( TJPlacement p ) {}

            @Override public void onContentShow( TJPlacement p ) {}

            @Override public void onContentDismiss( TJPlacement p ) {}

            @Override public void onPurchaseRequest( TJPlacement p, TJActionRequest request, String productId ) {}

            @Override public void onRewardRequest( TJPlacement p, TJActionRequest request, String itemId, int quantity ) {}

            @Override public void onClick(TJPlacement tjPlacement) {}

        } );
        exitPlacement.requestContent();

        // The earned-currency callback is left empty; points are credited only through the balance
        // query and spend path further down.
        Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {
            @Override
            public void onEarnedCurrency(String currencyName, int amount) {

            }
        });
    }

    public void onConnectFail() {
        cons.DebugLog("Tapjoy connect call failed");
    }

    /**
     * Content is shown only when it is both available and ready. If it is available but not ready,
     * the call only logs and a later call has to try again. If nothing is available, it requests
     * new content, so a later call can show it.
     */
    public void callShowNoticePopup() {
        if(noticePlacement == null)
            return;
        if (noticePlacement.isContentAvailable()) {
            if (noticePlacement.isContentReady()) {
                noticePlacement.showContent();
            } else {
                cons.DebugLog("Notice Popup not ready to show");
            }
        } else {
            cons.DebugLog("Notice Popup to show");
            noticePlacement.requestContent();
        }
    }
    /**
     * Tests the same condition callShowNoticePopup needs for showing, without starting a new
     * request.
     */
    public boolean CheckShowNoticePopup() {
        if (noticePlacement == null)
            return false;
        return (noticePlacement.isContentAvailable() && noticePlacement.isContentReady());
    }
    /**
     * Same three-way check as callShowNoticePopup, applied to the exit notice placement.
     */
    public void callShowExitNoticePopup() {
        if(exitPlacement == null)
            return;
        if (exitPlacement.isContentAvailable()) {
            if (exitPlacement.isContentReady()) {
                exitPlacement.showContent();
            } else {
                cons.DebugLog("Exit Notice Popup not ready to show");
            }
        } else {
            exitPlacement.requestContent();
            cons.DebugLog("Eixt Notice Popup to show");
        }
    }
    public boolean CheckShowExitNoticePopup() {
        if (exitPlacement == null)
            return false;
        return (exitPlacement.isContentAvailable() && exitPlacement.isContentReady());
    }


    public boolean CheckPushNotificationOnOff() {
        // The SDK stores a "disabled" flag, so "on" here means that flag is false.
        return !Tapjoy.isPushNotificationDisabled();
    }

    public void ApplyPushNotificationOnOff(boolean on_off) {
        // Writes only when the requested state differs; for example, if notifications are already
        // on and on_off is true, the SDK is not called.
        if (CheckPushNotificationOnOff() != on_off)
            Tapjoy.setPushNotificationDisabled(!on_off);
    }
    /* ***********  offer wall *********************************************** */
    public void OfferwallInit() {
        // Define a TJPlacement object. This object allows you to request content,
        // show content, and set different callbacks to handle the request’s response
        offerwallPlacement = new TJPlacement(Applet.mainApp, "OfferWall", new TJPlacementListener() {
            @Override public void onRequestSuccess( TJPlacement p )
            {
                cons.DebugLog("onRequestSuccess");
            }

            @Override public void onRequestFailure( TJPlacement p, TJError error )
            {
                cons.DebugLog( "onRequestFailure: " + error.message );
            }

            // Shows the wall only when callShowOffers asked for it while content was missing;
            // content that arrives from the pre-request in OfferwallInit or after a dismiss is
            // only kept ready.
            @Override public void onContentReady( TJPlacement p )
            {
                if ( ow_showLoad )
                {
                    offerwallPlacement.showContent();
                    ow_showLoad = false;
                }
            }

            @Override public void onContentShow( TJPlacement p )
            {
                ow_show= 1;
            }

            // Requests fresh content right after dismissal, so the next callShowOffers normally
            // finds it ready and shows it without waiting.
            @Override public void onContentDismiss( TJPlacement p )
            {
                offerwallPlacement.requestContent();
                ow_show= 0;
            }

            @Override public void onPurchaseRequest( TJPlacement p, TJActionRequest request, String productId ) {}

            @Override public void onRewardRequest( TJPlacement p, TJActionRequest request, String itemId, int quantity ) {}

            @Override public void onClick(TJPlacement tjPlacement) {}

        } );
        // Makes this object the video listener, so onVideoComplete below starts a balance query
        // when an offerwall video finishes.
        offerwallPlacement.setVideoListener( this );
        offerwallPlacement.requestContent();
    }

    /**
     * Shows the wall at once when content is available and ready. When no content is available, it
     * requests some and sets ow_showLoad so the listener opens the wall on arrival. When content
     * is available but not ready, it only logs.
     */
    public void callShowOffers() {
        if (offerwallPlacement.isContentAvailable())
        {
            if (offerwallPlacement.isContentReady())
            {

                offerwallPlacement.showContent();
            }
            else
            {
                cons.DebugLog("Direct play video not ready to show");
            }
        }
        else {
            cons.DebugLog("No direct play video to show");
            offerwallPlacement.requestContent();
            ow_showLoad = true;
        }
    }
    public void QueryPoint()
    {
        // Resets the shown flag and the last spend amount before asking for the balance, which
        // arrives asynchronously in onGetCurrencyBalanceResponse.
        ow_point = 0;
        ow_show= 0;
        Tapjoy.getCurrencyBalance(this);
    }


    /* ***********  Point controll *********************************************** */

    /** Call spendCurrency and apply the spent points as offerwall reward */

    private void callSpendCurrency(final int nPoint) {
        ow_point = nPoint;
        // The reward is granted only in the success callback. A failed spend only logs, so the
        // points stay in the Tapjoy balance and are picked up by the next balance query.
        Tapjoy.spendCurrency( nPoint, new TJSpendCurrencyListener()
        {
            @Override public void onSpendCurrencyResponse( String currencyName, int balance )
            {
                // For example, a balance of 250 leads to spendCurrency(250), and on success
                // ApplyOfferwallReward(250) is called with that same captured amount.
                if(nPoint > 0)
                    Applet.netManager.adControl.ApplyOfferwallReward(nPoint);
            }

            @Override public void onSpendCurrencyResponseFailure( String error )
            {
                cons.DebugLog( "spendCurrency error: " + error );
            }
        } );
    }

    /** Call awardCurrency and log if it fails */
    private void callAwardCurrency( int amount )
    {
        Tapjoy.awardCurrency( amount, new TJAwardCurrencyListener()
        {
            @Override public void onAwardCurrencyResponse( String currencyName, int balance ) {}

            @Override public void onAwardCurrencyResponseFailure( String error )
            {
                cons.DebugLog( "awardCurrency error: " + error );
            }
        } );
    }

    /* ************* Callback from Tapjoy getCurrencyBalance ********************* */

    /** Called when a currency balance response was received */
    @Override public void onGetCurrencyBalanceResponse( String currencyName, int balance )
    {
        cons.DebugLog( "currencyName: " + currencyName );
        cons.DebugLog("balance: " + balance);
        // Only balances from 1 to 9999 are spent and rewarded. A balance of 0, a negative value or
        // 10000 and above is left untouched; for example, 150 is spent in full, while 12000 grants
        // nothing.
        if(balance > 0 && balance < 10000)
        {
            callSpendCurrency(balance);
        }
    }

    /** Called when a currency balance response fails. */
    @Override public void onGetCurrencyBalanceResponseFailure( String error )
    {
        cons.DebugLog( "getCurrencyBalance error: " + error );
    }

    /* ** ************* Callbacks from TJPlacement ********************* */

    /** Called when a TJPlacement request successfully retrieves content from Tapjoy servers */
    @Override public void onRequestSuccess( TJPlacement p )
    {
        cons.DebugLog("onRequestSuccess");
    }

    /** Called when a TJPlacement request fails to retrieve content from Tapjoy servers */
    @Override public void onRequestFailure( TJPlacement p, TJError error )
    {
        cons.DebugLog("onRequestFailure: " + error.message);
    }

    /** Called when TJPlacement content is ready to be shown */
    @Override public void onContentReady( TJPlacement p )
    {
        cons.DebugLog("onContentReady");
    }

    /** Called when TJPlacement content begins playing a video */
    @Override public void onVideoStart( TJPlacement p )
    {

    }

    /** Called when TJPlacement content shows user an error */
    @Override public void onVideoError( TJPlacement p, String error_msg )
    {

    }

    /** Called when TJPlacement content has finished playing a video */
    @Override public void onVideoComplete( TJPlacement p )
    {
        // Starts the same balance-to-reward path as QueryPoint, but without resetting ow_point or
        // ow_show first.
        Tapjoy.getCurrencyBalance(this);
    }

    /** Called when a user taps the TJPlacement content */
    @Override public void onClick( TJPlacement p )

    {
    }

    /** Called when a TJPlacement content is shown */
    @Override public void onContentShow( TJPlacement p )
    {

    }



    /** Called when a TJPlacement content is dismissed */
    @Override public void onContentDismiss(TJPlacement p )
    {

    }

    /** Called when a TJPlacement purchase request is sent */
    @Override public void onPurchaseRequest( TJPlacement p, TJActionRequest request, String productId )
    {

    }

    /** Called when a TJPlacement reward request is sent */
    @Override public void onRewardRequest( TJPlacement p, TJActionRequest request, String itemId, int quantity )
    {

    }

    /**
     * Codes 1, 100 to 102, 200 to 202, and 300 to 301 map to init_, the banner, interstitial and
     * rewarded-video methods; code 2 and any unknown code are ignored. Every target is empty in
     * this class, so posting only moves the call onto the handler's thread.
     */
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                init_();
            } else if(msg.what == 2) {

            } else if (msg.what == 100) {
                LoadBannerAd_();
            } else if (msg.what == 101) {
                ShowBannerAd_();
            } else if (msg.what == 102) {
                HideBannerAd_();
            } else if (msg.what == 200) {
                LoadFullAd_();
            } else if (msg.what == 201) {
                ShowFullAd_();
            } else if (msg.what == 202) {
                DeleteFullAd_();
            } else if (msg.what == 300) {
                RV_Load_();
            } else if (msg.what == 301) {
                RV_Show_();
            }
        }
    };

    private void LoadBannerAd_() {}
    private void ShowBannerAd_() {}
    private void HideBannerAd_() {}
    private void LoadFullAd_() {}
    private void ShowFullAd_() {}
    private void DeleteFullAd_() {}


    @Override
    public void Initialize(Activity _act) {
        // The GCM sender is taken from the app_id string resource and set before connect is
        // called.
        Tapjoy.setGcmSender(Applet.mainApp.getString(R.string.app_id));

        // Connects with the tapjoy_ad_id_full key and routes the result to onConnectSuccess or
        // onConnectFail; on failure the placements stay null and the notice calls do nothing.
        Tapjoy.connect(_act, Applet.mainApp.getString(R.string.tapjoy_ad_id_full), null, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                AdTapjoy.this.onConnectSuccess();
            }

            @Override
            public void onConnectFailure() {
                AdTapjoy.this.onConnectFail();
            }
        });
        Tapjoy.setDebugEnabled(AdControl.TAPJOY_DEBUGMODE);
    }

    @Override
    public void LoadFullAd(boolean bLoadShow) {
        mUiHandler.obtainMessage(200, "").sendToTarget();
        // The flag is set after the message is posted, but the handler runs later, so LoadFullAd_
        // would see the new value; LoadFullAd_ is empty here anyway.
        showLoad_full = bLoadShow;
    }

    private void RV_Load_() {

    }
    private void RV_Show_() {

    }
    @Override
    public boolean RV_CheckShow() {
        return false;
    }

    @Override
    public void RV_Load() {
        mUiHandler.obtainMessage(300, "").sendToTarget();
    }

    @Override
    public void RV_Show() {
        mUiHandler.obtainMessage(301, "").sendToTarget();
    }

    @Override
    public void OnStart() {
        // Forwards activity start and stop to the SDK's session tracking, always for
        // Applet.mainApp rather than for an activity passed in.
        Tapjoy.onActivityStart(Applet.mainApp);
    }

    @Override
    public void OnStop() {
        Tapjoy.onActivityStop(Applet.mainApp);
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
}

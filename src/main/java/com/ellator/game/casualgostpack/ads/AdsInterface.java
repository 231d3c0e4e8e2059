/*
 * Defines the abstract contract each ad-network adapter implements: activity lifecycle forwarding,
 * banner calls, interstitial ("full ad") calls and rewarded-video ("RV") calls. It also holds
 * public state that callers and adapters share. The adapters shown here leave the features they
 * don't support empty or returning false, null or 0.
 */
package com.ellator.game.casualgostpack.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class AdsInterface {
    public boolean bLoad_adView = false;
    /**
     * Holds the bonus value passed to ShowFullAd; AdTapjoy writes it there before posting the show
     * request.
     */
    public int bRewardFullAd;
    /**
     * Written by LoadFullAd from its bLoadShow argument.
     */
    public boolean showLoad_full;
    /**
     * Returned by AdTapjoy's CheckFullAdVisible.
     */
    public boolean bShowFullAd = false;

    public int cpm_banner = 0;
    public int cpm_reward = 0;
    public int cpm_intertitial = 0;
    public int cpm_rewardIntertitial = 0;


    abstract public void init();

    abstract public void Update();

    abstract public boolean CheckBannerVisible();


    abstract public boolean CheckShowFullAd();

    abstract public boolean RV_CheckShow();

    abstract public void RV_Load();

    abstract public void RV_Show();
    //for banner view
    abstract public void LoadBannerAd();

    abstract public void ShowBannerAd();

    abstract public void HideBannerAd();

    // 전면 광고 로드, true면 로드시 광고 띄워줌

    abstract public void LoadFullAd(boolean bLoadShow);


    // interstitial ad
    abstract public void ShowFullAd(int _nBonus);
    abstract public boolean CheckFullAdVisible();

    abstract public void DeleteFullAd();

    public abstract int GetHeightBannerAd();

    public abstract RelativeLayout GetBannerLayout();

    public abstract View GetBannerView();

    public abstract RelativeLayout.LayoutParams GetBannerParam() ;

    abstract  public void Initialize(Activity _act);

    abstract public void OnStart();

    abstract public void OnStop();

    abstract public void OnResume();
    abstract public void OnPause();

    abstract public void OnDestroy();
    abstract public void OnSaveInstanceState(Bundle bundle);

    abstract public void OnRestoreInstanceState(Bundle savedInstanceState);
}

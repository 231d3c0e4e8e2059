/*
 * Routes every ad request from the game to one of six network adapters kept in ads[], indexed by
 * the AD_* constants. The use_banner, use_full and use_rv arrays set each ad kind's priority
 * order. Lifecycle and Update calls fan out to each non-null adapter, and the static bSkip flag
 * short-circuits most methods. InitClass must run before init and the lifecycle methods, because
 * only it builds ads[]. Show requests are posted to adHandler and run later on that handler's
 * thread, and reward videos are throttled by a global tick plus a per-network time in
 * videoRewardEnableTime.
 */
package com.ellator.game.casualgostpack.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellator.game.actorgostop.R;
import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.fbrconfig;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.mainActivity;

import java.util.ArrayList;
import java.util.List;

public class AdControl {
	/**
	 * Loops over use_full stop at this count, so it must not exceed use_full's length of four;
	 * BANNER_MAXNUM bounds use_banner the same way.
	 */
	public static int			FULL_MAXNUM							= 4;		//전면광고 광고네트워크 사용갯수(공통)
	public static final int		RV_MAXNUM							= 4;		//동영상광고 광고네트워크 사용갯수(공통)
	public static int 			BANNER_MAXNUM						= 4;		//배너광고 광고네트워크 사용갯수(공통)
	public static final int		OFFERWALL_MAXNUM					= 1;		//오퍼월 광고네트워크 사용갯수(공통)

	public static String 		TNK_TITLE 							= "무료 게임아이템 받기";

	public static boolean		IRON_DEBUGMODE						= false;
	public static boolean		APPLOVIN_DEBUGMODE					= false;
	public static boolean		TAPJOY_DEBUGMODE					= false;
	public static boolean		TNK_DEBUGMODE						= false;

	/**
	 * Static, so it is shared by every instance; when set, InitClass never builds ads[] and
	 * guarded methods return early with 0, -1 or false.
	 */
	public static boolean bSkip = false;											//전면/전체 스킵플래그

	/**
	 * The AD_* values index both ads[] and videoRewardEnableTime[], and AD_MAXNUM is their length.
	 */
	public static final int		AD_IRON							= 0;		//iron source
	public static final int		AD_APPLOVIN						= 1;		//applovin
	public static final int		AD_ADMOB						= 2;		//admob
	public static final int		AD_TAPJOY						= 3;		//tapjoy
	public static final int		AD_TNK							= 4;		//tnk
	public static final int		AD_PANGLE						= 5;		//pangle
	public static final int		AD_MAXNUM						= 6;

	public static final int		OFFERWALL_TNK					= 0;		//오퍼월:tnk

	//----
	public static final int 		RV_TIME_ANY						= 300000; 	//5분
	public static final int 		RV_TIME_SAME					= 300000; 	//5분

	public static final int COUPON_REWARD_LIMIT 			= 500;

	//nets
	public AdsInterface 			ads[]; 		//광고네트워크 인터페이스

	//array
	public int 			curIdx_banner; 		//배너광고 ads[]의 sequence index
	public int 			curIdx_full; 		//전면광고 ads[]의 sequence index
	/**
	 * ShowRewardVideo_ stores an AD_* network value here (use_rv[order]), not a position, and
	 * ApplyRewardVideo uses it to index videoRewardEnableTime.
	 */
	public int 			curIdx_rv; 			//보상광고 ads[]의 sequence index
	public int 			curIdx_offerwall; 	//오퍼월광고 ads[]의 sequence index

	//활성화된 전면광고 인덱스
	public int 				curPlay_full;

	/**
	 * Earliest time, from ClbUtil.CurrentTimeMs, at which any reward video may play;
	 * CheckShowRewardVideo returns -1 until then.
	 */
	public long 			videoRewardEnableTick;

	//최상단에 올라와 있는 배너광고
	public int 			bannerTopAds		= -1;

	/**
	 * Recorded by ShowFullAd before the message is posted; nothing else in this class reads it.
	 */
	public int 				fullAdsType			= FULL_ADS_TYPE_NORMAL;
	public static final int FULL_ADS_TYPE_NORMAL 	= 0;
	public static final int FULL_ADS_TYPE_NO_REWARD = 1;

	/**
	 * Per-network earliest reward time, indexed by AD_*; checked in CheckChargingRewardVideo
	 * together with the global tick.
	 */
	public long 			videoRewardEnableTime[] = new long[AD_MAXNUM];

	public AdGame adGame 			= new AdGame();

	public static final int BANNER_HEIGHT				= 120;

	//배너광고 네트워크별 사용순서
	public int use_banner[]	= new int[] {AD_IRON, AD_APPLOVIN, AD_PANGLE, AD_ADMOB};
	//full
	public int use_full[]		= new int[] {AD_ADMOB, AD_APPLOVIN, AD_IRON, AD_PANGLE};
	//Rv
	public int use_rv[]		= new int[] {AD_ADMOB, AD_APPLOVIN, AD_IRON, AD_PANGLE};

	/**
	 * Indexed by OFFERWALL_* constants, so its length must equal OFFERWALL_MAXNUM.
	 */
	public boolean activeOw[]	= new boolean[] {true}; // offerwall use

	public static float 	BANNER_OFFSET_Y;

	public static final int CPM_LOW 				= 0;
	public static final int CPM_MIDDLE 				= 1;
	public static final int CPM_HIGH 				= 2;

	public AdControl()
	{
	}

	public void Initialize()
	{
		adGame.Initialize();
	}

	/**
	 * Builds all six adapters in their AD_* slots, initializes each with the activity and resets
	 * every rotation cursor to 0; the casts to AdTnk and AdTapjoy elsewhere depend on these slot
	 * assignments.
	 */
	public void InitClass(Activity activity)
	{
		if(bSkip)
			return;

		ads = new AdsInterface[AD_MAXNUM];
		ads[AD_IRON] 	= new AdIronSource();
		ads[AD_APPLOVIN]= new AdApplovin();
		ads[AD_ADMOB] 	= new AdAdmob();
		ads[AD_TAPJOY] 	= new AdTapjoy();
		ads[AD_TNK] 	= new AdTnk();
		ads[AD_PANGLE] 	= new AdPangle();

		for(int i=0;i<AD_MAXNUM;i++)
		{
			if(ads[i] != null)
				ads[i].Initialize(activity);
		}

		curIdx_full = 0;
		curIdx_banner = 0;
		curIdx_rv = 0;
		curIdx_offerwall = 0;
	}

	public void init()
	{
		// The game-side state is set up even when bSkip is on.
		adGame.Init();

		if(bSkip)
			return;

		for(int i=0;i<AD_MAXNUM;i++)
		{
			if(ads[i] != null)
				ads[i].init();
		}
		// Setting the tick to now lets CheckShowRewardVideo pass its time gate immediately.
		videoRewardEnableTick = ClbUtil.CurrentTimeMs();

		//보상중복 처리용
		ClbUtil.memset(videoRewardEnableTime, videoRewardEnableTick, 0, AD_MAXNUM);

		// Casts ads[AD_TNK] without a null check, relying on InitClass having filled that slot.
		Offerwall_init();
	}

	public void OnSaveInstanceState(Bundle bundle)
	{
		if(bSkip)
			return;
	}

	public void OnRestoreInstanceState(Bundle bundle)
	{
		if(bSkip)
			return;
	}

	public void OnStart()
	{
		if(bSkip)
			return;

		for(int i=0;i<AD_MAXNUM;i++)
		{
			if(ads[i] != null)
				ads[i].OnStart();
		}
	}

	public void OnStop()
	{
		if(bSkip)
			return;

		for(int i=0;i<AD_MAXNUM;i++)
		{
			if(ads[i] != null)
				ads[i].OnStop();
		}
	}

	public void OnResume()
	{
		if(bSkip)
			return;

		for(int i=0;i<AD_MAXNUM;i++)
		{
			if(ads[i] != null)
				ads[i].OnResume();
		}

		Offerwall_Resume();
	}

	public void OnPause()
	{
		if(bSkip)
			return;

		for(int i=0;i<AD_MAXNUM;i++)
		{
			if(ads[i] != null)
				ads[i].OnPause();
		}
	}

	public void OnDestroy()
	{
		if(bSkip)
			return;

		for(int i=0;i<AD_MAXNUM;i++)
		{
			if(ads[i] != null)
				ads[i].OnDestroy();
		}
	}

	/**
	 * Returns true as soon as any adapter reports a full-screen ad on display, and false when
	 * bSkip is set or none is visible.
	 */
	public boolean onBackPressed() {
		if(bSkip)
			return false;

		for(int i=0;i<AD_MAXNUM;i++)
		{
			if(ads[i] != null && ads[i].CheckFullAdVisible()) {
				return true;
			}
		}

		return false;
	}

	public boolean CheckBannerVisible()
	{
		if(bSkip)
			return false;
		for(int i=0;i<BANNER_MAXNUM;i++)
		{
			if(ads[use_banner[i]] != null)
			{
				if(ads[use_banner[i]].CheckBannerVisible())
					return true;
			}
		}
		return false;
	}

	/**
	 * Takes the tallest banner, not the sum; heights of 50 and 90 give 90.
	 */
	public int GetHeightBannerAd()
	{
		if(bSkip)
			return 0;

		int ret = 0;
		for(int i=0;i<BANNER_MAXNUM;i++)
		{
			if(ads[use_banner[i]] != null)
			{
				int h = ads[use_banner[i]].GetHeightBannerAd();
				if(h > ret)
					ret = h;
			}
		}

		return ret;
	}

	/**
	 * The game data is saved even when bSkip is on; the return value only tells whether ads are
	 * active (1) or skipped (0).
	 */
	public int SaveData()
	{
		adGame.SaveData();
		if(bSkip)
			return 0;
		return 1;
	}

	public int LoadData()
	{
		adGame.LoadData();
		if(bSkip)
			return 0;
		return 1;
	}

	public void ResetDay()
	{
		adGame.ResetDay();
		if(bSkip)
			return;
	}

	public void StageStart()
	{
		adGame.StageStart();
		if(bSkip)
			return;
	}

	public void StageClear()
	{
		adGame.StageClear();
		if(bSkip)
			return;
	}

	/**
	 * The game-side update runs every call, and the adapters are ticked only when ads are active.
	 */
	public void Update()
	{
		adGame.Update();
		if(bSkip)
			return;

		for(int i=0;i<AD_MAXNUM;i++)
		{
			if(ads[i] != null)
				ads[i].Update();
		}
	}

	//배너광고
	public void LoadBannerAd()
	{
		if(bSkip)
			return;

		for(int i=0;i<BANNER_MAXNUM;i++)
		{
			// Rotates the starting network by curIdx_banner; with curIdx_banner 6, i=0 gives slot
			// 2 (AD_PANGLE), then slots 3, 0 and 1. Every network is still loaded, and only the
			// order changes.
			int use = (curIdx_banner + i) % BANNER_MAXNUM;
			if(ads[use_banner[use]] != null)
				ads[use_banner[use]].LoadBannerAd();
		}
	}

	public static final int ADS_HAND_INIT 				 		= 1;
	public static final int ADS_HAND_BANNER_VISIBLE 	 		= 2;
	public static final int ADS_HAND_BANNER_LOAD		 		= 100;
	public static final int ADS_HAND_BANNER_SHOW		 		= 101;
	public static final int ADS_HAND_BANNER_HIDE		 		= 102;
	public static final int ADS_HAND_INTERTITIAL_LOAD	 		= 200;
	public static final int ADS_HAND_INTERTITIAL_SHOW	 		= 201;
	public static final int ADS_HAND_INTERTITIAL_DELETE 		= 202;
	public static final int ADS_HAND_REWARD_LOAD		 		= 300;
	public static final int ADS_HAND_REWARD_SHOW		 		= 301;
	public static final int ADS_HAND_REWARD_INTERTITIAL_LOAD	= 400;
	public static final int ADS_HAND_REWARD_INTERTITIAL_SHOW	= 401;

	// adHandler 메시지
	public static final int HAND_IDX_LOAD_INTERTITIAL			= 100;
	public static final int HAND_IDX_LOAD_REWARD				= 101;
	public static final int HAND_IDX_SHOW_INTERTITIAL			= 200;
	public static final int HAND_IDX_SHOW_REWARD				= 201;
	public static final int HAND_IDX_SHOW_BANNER				= 202;
	public static final int HAND_IDX_COUPON						= 400;

	/**
	 * Posts to adHandler so the view-tree changes in ShowBannerAll_ run on the handler's thread.
	 */
	public void ShowBannerAll() {
		adHandler.obtainMessage(HAND_IDX_SHOW_BANNER).sendToTarget();
	}

	/**
	 * Stacks the loaded banners over the game view with AdMob added last, so it ends up as the
	 * topmost child. The children are rebuilt only when the top position in the list changes; for
	 * example, three loaded banners give top = 2, and no rebuild happens if bannerTopAds is
	 * already 2.
	 */
	public void ShowBannerAll_()
	{
		if(bSkip)
			return;

		List<Integer> list = new ArrayList<>();

		int top = 0;
		for (int i = 0; i < BANNER_MAXNUM; i++) {
			// No null check here, so every network listed in use_banner must have an adapter in
			// ads[].
			if (ads[use_banner[i]].GetBannerView() != null && ads[use_banner[i]].bLoad_adView) {
				list.add(use_banner[i]);
			}
		}

		// admob 배너를 맨 위로 올림
		top = list.size() - 1;
		for (int i = list.size() - 1; i >= 0; i--) {
			int adNet = list.get(i);
			if (adNet == AD_ADMOB) {
				list.remove((Integer)adNet);
				list.add(adNet);
				top = list.size() - 1;
				break;
			}
		}

		if (top != bannerTopAds) {
			int child = mainActivity.gameView.getChildCount();
			// Keeps the first child and removes every view stacked above it before the banners are
			// re-added in list order.
			mainActivity.gameView.removeViews(1, child - 1);

			for (int i = 0; i < list.size(); i++) {
				int adNet = list.get(i);

				// AppLovin's banner view is added directly, while the other networks supply a
				// layout plus layout params and are skipped if either is null.
				if (adNet == AD_APPLOVIN) {
					if (ads[adNet].GetBannerView() != null) {
						mainActivity.gameView.addView(ads[adNet].GetBannerView());
					}
				} else {
					if (ads[adNet].GetBannerLayout() != null && ads[adNet].GetBannerParam() != null) {
						mainActivity.gameView.addView(ads[adNet].GetBannerLayout(), ads[adNet].GetBannerParam());
					}
				}
			}

			bannerTopAds = top;
		}

		ShowBannerAd(BANNER_MAXNUM);
	}

	/**
	 * Shows up to _full_num banners, capped at BANNER_MAXNUM. curIdx_banner advances for every
	 * slot visited, null ones included, so with _full_num 1 successive calls show slot 0, then
	 * slot 1, and so on. With all four present and a count of 4, the cursor moves by 4 and the
	 * start slot stays the same.
	 */
	public void ShowBannerAd(int _full_num)
	{
		if(bSkip)
			return;

		int full_num = _full_num;
		if(full_num > BANNER_MAXNUM)
			full_num = BANNER_MAXNUM;

		int cnt = 0;
		for(int i=0;i<BANNER_MAXNUM;i++)
		{
			int use = (curIdx_banner++ % BANNER_MAXNUM);
			if(ads[use_banner[use]] == null)
				continue;

			cnt++;
			ads[use_banner[use]].ShowBannerAd();

			if(cnt >= full_num)
				break;
		}
	}

	public void HideBannerAd()
	{
		if(bSkip)
			return;

		for(int i=0;i<BANNER_MAXNUM;i++)
		{
			if(ads[use_banner[i]] != null)
				ads[use_banner[i]].HideBannerAd();
		}
	}

	//전면광고
	public void LoadFullAd(boolean bShow)
	{
		if(bSkip)
			return;

		for(int i=0;i<FULL_MAXNUM;i++)
		{
			if(ads[use_full[i]] != null)
				ads[use_full[i]].LoadFullAd(bShow);
		}
	}

	/**
	 * Only records the type and posts the request; the show itself happens in ShowFullAd_ on the
	 * handler's thread.
	 */
	public void ShowFullAd(int _full_num, int bRvAds, int adsType) {
		fullAdsType = adsType;
		adHandler.obtainMessage(HAND_IDX_SHOW_INTERTITIAL, _full_num, bRvAds).sendToTarget();
	}

	/**
	 * Because the cursor is reset to 0, priority is always use_full order (AdMob first). For
	 * example, with _full_num 1, AdMob not ready and AppLovin ready, AppLovin plays, curPlay_full
	 * becomes AD_APPLOVIN and the method returns. With _full_num 0 or less, the count check passes
	 * after the first slot, so at most AdMob is tried.
	 */
	private void ShowFullAd_(int _full_num, int bRvAds)
	{
		if(bSkip)
			return;

		int full_num = _full_num;
		if(full_num > FULL_MAXNUM)
			full_num = FULL_MAXNUM;

		curIdx_full = 0; // 순서를 고정함
		int cnt = 0;
		for(int i=0;i<FULL_MAXNUM;i++)
		{
			try {
				if(ads[use_full[curIdx_full]] != null && ads[use_full[curIdx_full]].CheckShowFullAd())
				{
					curPlay_full = use_full[curIdx_full];
					ads[use_full[curIdx_full]].ShowFullAd(bRvAds);
					// The pre-increment runs before the modulo and the assignment, so the cursor
					// wraps from 3 back to 0.
					curIdx_full = ++curIdx_full % FULL_MAXNUM;
					cnt++;
				}
				else
					curIdx_full = ++curIdx_full % FULL_MAXNUM;
			} catch (Exception e) {
				curIdx_full = ++curIdx_full % FULL_MAXNUM;
			}

			if(cnt >= full_num)
				return;
		}
	}

	public void DeleteFullAd()
	{
		if(bSkip)
			return;

		for(int i=0;i<FULL_MAXNUM;i++)
		{
			if(ads[use_full[i]] != null)
				ads[use_full[i]].DeleteFullAd();
		}
	}

	/**
	 * Sets the game compensation for a full ad, hands it to compBox and switches straight to
	 * screen 22.
	 */
	public void ApplyFullAd()
	{
		if(bSkip)
			return;

		adGame.SetVideoCompData(1);
		Applet.compBox.SetComp(adGame.compensation);
		Applet.changeNextScreenDirect(22, 1, 0,0);
	}

	//보상동영상광고
	public int GetRewardArrayOrderByNetwork(int net_kind)
	{
		for(int i=0;i<RV_MAXNUM;i++)
		{
			if(net_kind == use_rv[i])
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Adds the global cooldown gate in front of CheckChargingRewardVideo; the result is a position
	 * in use_rv, not an AD_* value.
	 */
	public int CheckShowRewardVideo() // use_rv 순서 반환
	{
		if(bSkip)
			return -1;

		if(videoRewardEnableTick > ClbUtil.CurrentTimeMs())
			return -1;

		return CheckChargingRewardVideo();
	}

	/**
	 * Returns the first use_rv position whose network has passed its own cooldown and reports a
	 * video ready through RV_CheckShow. An exception from RV_CheckShow counts as not ready. The
	 * global tick is not checked here.
	 */
	public int CheckChargingRewardVideo()
	{
		if(bSkip)
			return -1;

		long current_time = ClbUtil.CurrentTimeMs();

		for(int i=0;i<RV_MAXNUM;i++)
		{
			if(ads[use_rv[i]] != null && videoRewardEnableTime[use_rv[i]] <= current_time)
			{
				try
				{
					if(ads[use_rv[i]].RV_CheckShow())
					{
						return i;
					}
				} catch (Exception e) {

				}
			}
		}

		return -1;
	}

	public void ShowRewardVideo() {
		adHandler.obtainMessage(HAND_IDX_SHOW_REWARD).sendToTarget();
	}

	private void ShowRewardVideo_()
	{
		// Readiness is checked again at dispatch, because it may change between posting and
		// handling.
		int order = CheckShowRewardVideo();
		if(order < 0)
			return;

		if(Applet.netManager.adControl.CheckBannerVisible())
			Applet.netManager.adControl.HideBannerAd();

		try {
			// If RV_Show throws, curIdx_rv and the reward screen stay unchanged.
			ads[use_rv[order]].RV_Show();
			curIdx_rv = use_rv[order];
			adGame.SetRvCompScreen();
		} catch (Exception e) {

		}
	}

	/**
	 * Credits one view to the game, applies any compensation, then starts both cooldowns. A gap of
	 * 3 minutes from fbrconfig gives 3 * 60000 = 180000 ms after the current time.
	 */
	public void ApplyRewardVideo()
	{
		if(bSkip)
			return;

		adGame.IncreaseVideoRewardCnt(1);
		if(adGame.SetVideoCompData())
		{
			adGame.ResetRvCompScreen();
			Applet.compBox.SetComp(adGame.compensation);

			// Compensation of kind 10 is applied at once with no screen change; any other kind
			// goes through compBox and screen 22.
			if(adGame.compensation.GetKind() == 10)
			{
				adGame.compensation.Apply(false, false);
			}
			else
			{
				Applet.compBox.SetComp(adGame.compensation);
				Applet.changeNextScreenDirect(22, 1, 0,0);
			}
		}

		int rv_time_same = fbrconfig.getREWARD_ADS_TIME_GAP();

		long current_time = ClbUtil.CurrentTimeMs();
		videoRewardEnableTick = current_time + (rv_time_same * 60000);

		// 보상중복 처리용
		// 보상이 끝난 후에 계산
		if(curIdx_rv >= 0 && curIdx_rv < AD_MAXNUM)
			videoRewardEnableTime[curIdx_rv] = ClbUtil.CurrentTimeMs() + (rv_time_same * 60000);

		TrackingRewardFinish();
	}

	/**
	 * Returns false when no network can play now; otherwise the game decides whether the button is
	 * available for this screen.
	 */
	public boolean CheckAvailRvBtn(int _screen, int compensation_1, int compensation_2)
	{
		int order = CheckShowRewardVideo();
		if(order < 0)
			return false;

		return adGame.CheckAvailRvBtn(_screen, compensation_1, compensation_2);
	}

	public void DrawRvBtn(int center_x, int y, int key, int compensation_1, int compensation_2, PixelOp pixelOp)
	{
		adGame.DrawRvBtn(center_x, y, key, compensation_1, compensation_2, pixelOp);
	}

	public void DrawRvBtn(int center_x, int y, int key, int compensation_1, int compensation_2, int compensation_3, PixelOp pixelOp)
	{
		adGame.DrawRvBtn(center_x, y, key, compensation_1, compensation_2, compensation_3, pixelOp);
	}

	//오퍼월
	public void Offerwall_init()
	{
		if (activeOw[OFFERWALL_TNK]) {
			((AdTnk)ads[AD_TNK]).OfferwallInit();
		}
	}

	/**
	 * With OFFERWALL_MAXNUM at 1, the cursor always wraps back to 0, so the TNK offerwall opens on
	 * every call.
	 */
	public void ShowOfferwall()
	{
		if(bSkip)
			return;

		if (curIdx_offerwall == OFFERWALL_TNK) {
			((AdTnk)ads[AD_TNK]).callShowOffers();
		}

		curIdx_offerwall = (++curIdx_offerwall % OFFERWALL_MAXNUM);
	}

	public int CheckOfferwallEnableCnt()
	{
		int cnt = 0;

		for (int i = 0; i < OFFERWALL_MAXNUM; i++){
			if (activeOw[i]) {
				cnt++;
			}
		}

		return cnt;
	}

	public void Offerwall_Resume()
	{
		if(bSkip)
			return;

		QueryCurrencyAll();
	}

	public void QueryCurrencyAll() {
		for (int i = 0; i < OFFERWALL_MAXNUM; i++) {
			if (activeOw[i]) {
				QueryCurrency(i);
			}
		}
	}

	/**
	 * Decides by curIdx_offerwall, querying TNK points whenever the cursor is OFFERWALL_TNK.
	 */
	public void QueryCurrency(int ow) {
		if (curIdx_offerwall == OFFERWALL_TNK) {
			((AdTnk)ads[AD_TNK]).QueryPoint();
		}
	}

	/**
	 * Only points from 1 to 10000 are granted; anything else is dropped without a screen change.
	 */
	public void ApplyOfferwallReward(int point)
	{
		if (point <= 0 || point > 10000)
			return;

		adGame.compensation.Set(4, 0, point);
		Applet.compBox.SetComp(adGame.compensation);
		Applet.changeNextScreenDirect(22, 1, 0,0);
	}


	public void ShowNoticePopup()
	{
		if(bSkip)
			return;

		// The Tapjoy methods check the slot for null before casting, unlike the TNK exit-ad
		// methods below.
		if(ads[AD_TAPJOY] != null)
			((AdTapjoy)ads[AD_TAPJOY]).callShowNoticePopup();
	}

	public boolean CheckNoticePopup()
	{
		if(bSkip)
			return false;

		if(ads[AD_TAPJOY] != null)
			return ((AdTapjoy)ads[AD_TAPJOY]).CheckShowNoticePopup();
		else
			return false;
	}

	public void ShowExitNoticePopup()
	{
		if(bSkip)
			return;

		if(ads[AD_TAPJOY] != null)
			((AdTapjoy)ads[AD_TAPJOY]).callShowExitNoticePopup();
	}

	public boolean CheckExitNoticePopup()
	{
		if(bSkip)
			return false;

		if(ads[AD_TAPJOY] != null)
			return ((AdTapjoy)ads[AD_TAPJOY]).CheckShowExitNoticePopup();
		else
			return false;
	}

	//종료광고
	public void ShowExitAd()
	{
		if(bSkip)
			return;

		((AdTnk)ads[AD_TNK]).ShowExitAd();
	}

	public boolean CheckExitAd()
	{
		if(bSkip)
			return false;

		return ((AdTnk)ads[AD_TNK]).CheckShowExitAd();
	}

	////

	public void AppExitPrepare()
	{
		if(bSkip)
			return;
	}


	////
	public int CheckPushNotificationOnOff()
	{
		if(bSkip)
			return 0;

		if(ads[AD_TAPJOY] != null)
		{
			if(((AdTapjoy)ads[AD_TAPJOY]).CheckPushNotificationOnOff())
				return 1;
			else
				return 0;
		}
		else
			return 0;

	}

	public void ApplyPushNotificationOnOff(boolean enable)
	{
		if(bSkip)
			return;

		if(ads[AD_TAPJOY] != null)
			((AdTapjoy)ads[AD_TAPJOY]).ApplyPushNotificationOnOff(enable);
	}


	//-----------------------------
	//쿠폰

	public boolean CheckCouponDialog() {
		return !bSkip;
	}

	public void ShowCouponDialog() {
		adHandler.obtainMessage(HAND_IDX_COUPON).sendToTarget();
	}

	/**
	 * Inflates the coupon layout and stacks it full-size over the game view. Submit passes the
	 * trimmed code, the game id string and the view itself to coupon.useCoupon, and exit removes
	 * the view. A failure in addView is swallowed, leaving the dialog unshown.
	 */
	public void ShowCouponDialog_() {
		final View couponView = LayoutInflater.from(Applet.mainApp).inflate(R.layout.coupon_layout, null);

		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		TextView couponText = couponView.findViewById(R.id.coupon_text);

		couponText.setText(LanguageGlobal.STR_SRC_COUPON[4]); // 텍스트 설정

		View coupon_button = couponView.findViewById(R.id.coupon_button);
		coupon_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EditText edit = couponView.findViewById(R.id.coupon_edit);

				String code = edit.getText().toString().trim();

				Applet.netManager.coupon.useCoupon(code, Applet.mainApp.getString(R.string.hungryapp_coupon_gameid), couponView);
			}
		});
		View coupon_exit = couponView.findViewById(R.id.coupon_exit);
		coupon_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mainActivity.gameView.removeView(couponView);
			}
		});

		try {
			mainActivity.gameView.addView(couponView, params);
		} catch (Exception e) {
		}
	}

	/**
	 * Rewards from 1 to COUPON_REWARD_LIMIT (500) are granted; 600 or 0 is ignored.
	 */
	public void ApplyCouponReward(int point)
	{
		if (point <= 0 || point > COUPON_REWARD_LIMIT)
			return;

		Applet.compBox.SetComp(4, 0, point);
		Applet.changeNextScreenDirect(22, 1, 0,0);
	}
	////-----------------------------

	public void TrackingPurchaseStart(float price, String item, String pg) {}
	public void TrackingPurchaseFinish(float price, String item, String pg) {}
	public void TrackingFriendGift(int count) {}
	public void TrackingFriendRequest(int count) {}
	public void TrackingRewardFinish() {}

	public void TrackingReviewBtn() {}
	public void TrackingLevel(int key, int score) {}

	/**
	 * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
	 * that constructs AdControl. Each public Show* method posts here, and the matching underscore
	 * method runs on that thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler adHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
				case HAND_IDX_SHOW_INTERTITIAL:
					ShowFullAd_(msg.arg1, msg.arg2);
					break;
				case HAND_IDX_SHOW_REWARD:
					ShowRewardVideo_();
					break;
				case HAND_IDX_SHOW_BANNER:
					ShowBannerAll_();
					break;
				case HAND_IDX_COUPON:
					ShowCouponDialog_();
					break;
				default:
					break;
			}
		}
	};

}

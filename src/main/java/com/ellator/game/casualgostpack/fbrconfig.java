/*
 * Holds game settings tuned by Firebase Remote Config, and runs the daily gift event that a remote
 * JSON value drives. Initialize sets up FirebaseApp, then fetches and activates remote values,
 * which ApplyRemoteConfig copies into range-checked static fields through their setters. A Handler
 * message with what 1 runs ProcessDayGift, which offers each event that is active now and not yet
 * taken. The taken state sits in the packed giftData array, which the Get, Set and Add helpers
 * read and write. CheckDayGiftAccept, ReceiveDayGift and ResetDayGift change that array and save
 * it through Applet.SaveFile.
 */
package com.ellator.game.casualgostpack;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ellator.game.actorgostop.R;
import com.ellator.game.casualgostpack.data.M_Compensation;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.social.NetRwData;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Calendar;
import java.util.List;

// FireBase Remote Config Data
public class fbrconfig {
    /**
     * Remote Config keys, passed through getKey unchanged, that ApplyRemoteConfig reads one by
     * one.
     */
    private static final String FULL_ADS_RATE_CNT = "FULL_ADS_RATE_CNT";
    private static final String REWARD_ADS_TIME_GAP = "REWARD_ADS_TIME_GAP";
    private static final String GOSTOP_BANNER_CNT = "GOSTOP_BANNER_CNT";
    private static final String FULL_ADS_ORDER = "FULL_ADS_ORDER";
    private static final String REWARD_ADS_ORDER = "REWARD_ADS_ORDER";
    private static final String GIFT_ACCEPT_ADS = "GIFT_ACCEPT_ADS";
    private static final String BANNER_NOT_POS = "BANNER_NOT_POS";
    private static final String GIFT_EVENT = "GIFT_EVENT";

    ///////////////////////////////////////////////////////////
    // 광고삽입비율 (5~10)
    private static int full_ads_rate_cnt = 7;
    // 보상형 광고 선택 간격 (2~10)
    private static int reward_ads_time_gap = 6;
    // 대국 중에 삽입되는 배너 빈도수 (0~10)
    private static int gostop_banner_cnt = 5;
    // 전면광고 주력 순서
    private static int full_ads_order = 0;
    // 보상형광고 주력 순서
    private static int reward_ads_order = 0;
    // GIFT_ACCEPT_ADS 원격 설정값
    private static int gift_accept_ads = 1;
    // 배너 광고를 사용하지 않는 위치 (0~45)
    private static int banner_not_pos = 5;
    /**
     * Count of leading giftData slots that ResetDayGift clears; GIFT_DATA_MAX is the full length
     * of the array.
     */
    public static final int DAY_GIFT_EVENT_MAX = 5;
    public static final int GIFT_DATA_MAX = 20;

    /**
     * Clamps to 5..10 even though the setter already rejects other values, so a bad field value
     * can never reach callers.
     */
    public static int getFULL_ADS_RATE_CNT(){
        if (full_ads_rate_cnt < 5) return 5;
        if (full_ads_rate_cnt > 10) return 10;
        return full_ads_rate_cnt;
    }
    /**
     * Values out of range are ignored rather than clamped, so a remote value of 12 leaves the
     * previous value (7 by default) in place.
     */
    public static void setFULL_ADS_RATE_CNT(int cnt){
        if (cnt >=5 && cnt <= 10){
            full_ads_rate_cnt = cnt;
        }
    }
    public static int getREWARD_ADS_TIME_GAP(){
        if (reward_ads_time_gap < 2) return 2;
        if (reward_ads_time_gap > 10) return 10;
        return reward_ads_time_gap;
    }
    public static void setREWARD_ADS_TIME_GAP(int cnt){
        if (cnt >=2 && cnt <= 10){
            reward_ads_time_gap = cnt;
        }
    }
    public static int getGOSTOP_BANNER_CNT(){
        if (gostop_banner_cnt < 0) return 0;
        if (gostop_banner_cnt > 10) return 10;
        return gostop_banner_cnt;
    }
    public static void setGOSTOP_BANNER_CNT(int cnt){
        if (cnt >=0 && cnt <= 10){
            gostop_banner_cnt = cnt;
        }
    }
    public static int getFULL_ADS_ORDER(){
        return full_ads_order;
    }
    /**
     * No range check here, unlike the count setters, so any remote integer is stored as it is.
     */
    public static void setFULL_ADS_ORDER(int cnt){
        full_ads_order = cnt;
    }
    public static int getREWARD_ADS_ORDER(){
        return reward_ads_order;
    }
    public static void setREWARD_ADS_ORDER(int cnt){
        reward_ads_order = cnt;
    }
    public static int getGIFT_ACCEPT_ADS(){
        return gift_accept_ads;
    }
    public static void setGIFT_ACCEPT_ADS(int cnt){
        gift_accept_ads = cnt;
    }
    /**
     * Clamps to 0..45, the same range the setter accepts.
     */
    public static int getBANNER_NOT_POS(){
        if (banner_not_pos < 0) return 0;
        if (banner_not_pos > 45) return 45;
        return banner_not_pos;
    }
    public static void setBANNER_NOT_POS(int cnt){
        if (cnt >=0 && cnt <= 45){
            banner_not_pos = cnt;
        }
    }
    /**
     * Raw JSON text for the gift event; an empty string or one shorter than 10 characters means
     * there is no event.
     */
    private static String gift_event_str = "";
    public static void setGIFT_EVENT(String s){
        // Null or too-short input is ignored, so a blank remote value keeps the last JSON that was
        // accepted.
        if (s != null && s.length() >= 10){
            gift_event_str = s;
        }
    }
    ///////////////////////////////////////////////////////////
    // 매일 이벤트 선물
    ///////////////////////////////////////////////////////////

    private static Handler mHandler = new Handler() {
        // Only what == 1 does anything; it runs ProcessDayGift on the handler's thread, and other
        // message codes are dropped.
        public void handleMessage(Message message) {
            int type = message.what;
            if(type == 1){
                ProcessDayGift();
                return;
            }
        }
    };

    // 이벤트별 선물 수신 여부 (암호화 저장)
    private static byte[] giftData = new byte[GIFT_DATA_MAX];
    /**
     * Reads slot idx through the ClbUtil pack-cipher helpers keyed by Applet.testValue, so raw
     * giftData bytes must never be read directly.
     */
    public static byte GetGiftData(int idx){
        return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, giftData, idx);
    }
    public static void SetGiftData(int idx, byte value){
        ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, giftData, idx, value);
    }
    /**
     * Read-modify-write through the cipher helpers; the byte sum wraps on overflow because of the
     * cast.
     */
    public static void AddGiftData(int idx, byte value){
        byte temp = GetGiftData(idx);
        SetGiftData(idx, (byte)(temp + value));
    }
    /**
     * Zeroes all GIFT_DATA_MAX slots through the cipher helper, so each slot then reads back as 0,
     * meaning not yet received.
     */
    public static void InitializeGift(){
        ClbUtil.PackCipherArrayMemset(Applet.testValue,giftData,0,0,giftData.length);
    }
    /**
     * Writes the packed bytes exactly as they are; LoadDataGift must read the same length back.
     * Both return 1 whatever ClbRms does.
     */
    public static int SaveDataGift(){
        ClbRms.writeByteArray(giftData, 0, giftData.length);
        return 1;
    }
    public static int LoadDataGift(){
        ClbRms.readByteArray(giftData, 0, giftData.length);
        return 1;
    }
    public static void ResetDayGift(){
        // 일일 선물 수신 상태를 초기화하고 저장한다.
        ClbUtil.PackCipherArrayMemset(Applet.testValue,giftData,0,0,DAY_GIFT_EVENT_MAX);
        // Saves right away so that a cleared state survives a restart; ReceiveDayGift and
        // CheckDayGiftAccept save the same way.
        Applet.SaveFile(38, 0, 0);
    }
    /**
     * Indexes outside the current event count count as already received, so callers treat them as
     * unavailable.
     */
    public static boolean CheckReceivedDayGift(int day_idx){
        if (day_idx < 0 || day_idx >= fbrconfig.GetDayGiftEventCnt()) return true;
        if (GetGiftData(day_idx) != 0){
            return true;
        }
        return false;
    }
    /**
     * Returns false when the slot is already set or out of range; otherwise it marks the slot and
     * saves.
     */
    public static boolean ReceiveDayGift(int day_idx){
        if (CheckReceivedDayGift(day_idx)) return false;
        AddGiftData(day_idx, (byte)1);
        Applet.SaveFile(38, 0, 0);
        return true;
    }
    /**
     * Parses gift_event_str again on each call and returns the size of event_array, or 0 when the
     * text is too short or the key is absent.
     */
    public static int GetDayGiftEventCnt(){
        int cnt = 0;
        if (gift_event_str == null || gift_event_str.length() < 10) return cnt;
        JsonElement elem = JsonParser.parseString(gift_event_str);
        JsonObject obj = elem.getAsJsonObject();
        if (obj == null) return cnt;
        String sKey = "event_array";
        JsonArray arr = obj.getAsJsonArray(sKey);
        if (arr == null) return cnt;
        cnt = arr.size();
        return cnt;
    }
    // event_array의 각 항목: start_hour, end_hour, weekend, gift_type, gift_param, gift_value
    private static int dayGifProcessCnt = 0;
    /**
     * Scans event_array and, for each entry not yet taken that fits the current time and weekday,
     * adds a server gift. The entry only offers the gift; the slot is marked later by
     * CheckDayGiftAccept.
     */
    private static boolean ProcessDayGift(){
        boolean ret = false;
        // Both the 5-second delayed message and the one sent after activate reach here, so only
        // the first complete run offers gifts.
        if (dayGifProcessCnt > 0) return ret;
        if (gift_event_str == null || gift_event_str.length() < 10) return ret;
        JsonElement elem = JsonParser.parseString(gift_event_str);
        JsonObject obj = elem.getAsJsonObject();
        if (obj == null) return ret;
        // 현재 시간정보를 구한다.
        int cur_hour = NetRwData.GetCurDate(Calendar.HOUR_OF_DAY);
        int cur_min = NetRwData.GetCurDate(Calendar.MINUTE);
        int cur_day = NetRwData.GetCurDate(Calendar.DAY_OF_WEEK);
        // Gives up when the date helper returns a value outside these bounds, without counting the
        // run, so a later message can try again.
        if (cur_hour < 0 || cur_hour > 24 || cur_min < 0 || cur_min > 60 || cur_day < 0 || cur_day > Calendar.SATURDAY) return ret;
        cur_hour = cur_hour * 100 + cur_min; // 21:15 -> 2115
        // 이벤트 기간 내이면서, 아직 수신받지 않은 이벤트 요건들을 검사한다.
        String sKey = "event_array";
        JsonArray arr = obj.getAsJsonArray(sKey);
        if (arr == null) return ret;
        for(int i = 0; i < arr.size(); i++){
            // The array position i is the event's sequence number, used both as the giftData slot
            // and as the seq passed to AddGiftServer.
            if (GetGiftData(i) != 0) continue; // 이미 수신받았으면 취급X
            JsonElement elemItem = arr.get(i);
            if (elemItem == null) continue;
            // 이벤트 시간
            int start_hour = elemItem.getAsJsonObject().get("start_hour").getAsInt();
            int end_hour = elemItem.getAsJsonObject().get("end_hour").getAsInt();
            // 이벤트 요일 (비트마스크)
            int weekend = elemItem.getAsJsonObject().get("weekend").getAsInt();
            // gift_type (int)
            int gift_type = elemItem.getAsJsonObject().get("gift_type").getAsInt();
            // gift_param (int)
            int gift_param = elemItem.getAsJsonObject().get("gift_param").getAsInt();
            // gift_value (long)
            long gift_value = elemItem.getAsJsonObject().get("gift_value").getAsLong();
            // The new gift is appended at the current end of the server gift list; gift_value is
            // narrowed to int.
            if (ProcessDayGiftElement(start_hour, end_hour, weekend, gift_type, gift_param, gift_value, cur_hour, cur_day)){
                Applet.messageBox.gift.AddGiftServer(Applet.messageBox.gift.GetListServerCnt(), gift_type, gift_param, (int)gift_value, 1, i, 0, "");
            }
        }
        // Only counted when parsing got this far, so runs that stopped early do not block the next
        // message.
        dayGifProcessCnt++;
        ret = true;
        return ret;
    }
    /**
     * Both times are HHMM integers compared inclusively, so a window of 1800..2130 includes 21:30
     * but not 21:31.
     */
    private static boolean ProcessDayGiftElement(int start_hour, int end_hour, int weekend, int gift_type, int gift_param, long gift_value, int cur_hour, int cur_day){
        // 이벤트 시간내인 경우를 검사한다.
        if (cur_hour >= start_hour && cur_hour <= end_hour){
            // 이벤트 요일을 검사한다.
            int condition = 1 << cur_day;
            if ((condition&weekend) == 0) return false;
            // Even in time, the gift is offered only when M_Compensation accepts its type,
            // parameter and value.
            if (!M_Compensation.CheckAvailable(gift_type, gift_param, gift_value)) return false;
            return true;
        }
        return false;
    }
    /**
     * Called when the player accepts an offered gift: it checks the gift again, rejects a seq that
     * is out of range or already taken, then marks slot gift_seq and saves.
     */
    public static boolean CheckDayGiftAccept(int gift_type, int gift_param, int gift_value, int gift_seq){
        if (!M_Compensation.CheckAvailable(gift_type, gift_param, gift_value)) return false;
        if (gift_seq < 0 || gift_seq >= fbrconfig.GetDayGiftEventCnt()) return false;
        if (GetGiftData(gift_seq) != 0) return false; // 이미 수신된 이벤트내용은 취급X
        AddGiftData(gift_seq, (byte)1);
        // 수신된 이벤트내용을 (gift_seq)위치에서 1로 설정한다.
        Applet.SaveFile(38, 0, 0);
        return true;
    }

    /////////////////// remote config parameters get ///////////////////////////////////////////////
    private static String getKey(String key) {
        return key;
    }
    private static final int FETCH_TIME = 0; // Second
    // 개발자용기능
    private static final boolean DEVELOPER_ENABLE = false;

    /**
     * FirebaseApp must exist before FirebaseRemoteConfig.getInstance, so the app is set up first;
     * if Play Services is missing, an error dialog is shown and setup still goes on.
     */
    public static void Initialize(Activity activity, Context context){
        if (activity == null || context == null) return;
        FirebaseAppInitialize(context);
        checkGooglePlayServices(activity, context);
        FirebaseRemoteConfigInitialize();
    }

    /**
     *  Firebase
     */
    private static void checkGooglePlayServices(Activity activity, Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(context);

        if(status != ConnectionResult.SUCCESS) {
            // Passing -1 as the request code means no activity result is tied to the dialog.
            Dialog dialog = googleApiAvailability.getErrorDialog(activity, status, -1);//다이얼로그 보여주기

            dialog.setOnDismissListener(dialogInterface -> {
                Toast.makeText(activity, "dismiss listener", Toast.LENGTH_SHORT).show();
            });
            dialog.show();
            googleApiAvailability.showErrorNotification(context, status);// 작업표시줄 메시지
        }
    }
    private static void FirebaseAppInitialize(Context context){
        if (context == null) return;
        // Skips setup when any FirebaseApp already exists, so repeated Initialize calls do not
        // create a second default app.
        List<FirebaseApp> apps = FirebaseApp.getApps(context);
        if(!apps.isEmpty()){
            // FirebaseApp already initialized.
            return;
        }
        // Reads the Firebase options from the app's string resources.
        FirebaseOptions options = FirebaseOptions.fromResource(context);
        FirebaseApp.initializeApp(context, options);
    }
    private static void FirebaseRemoteConfigInitialize(){
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        if (mFirebaseRemoteConfig == null) return;

        // The 3600-second minimum interval means fetch() may serve cached values for up to an
        // hour.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Defaults from the XML resource apply until a fetch has been activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_default_config);

        mFirebaseRemoteConfig.fetch()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // ApplyRemoteConfig runs after activate completes, whether or not
                        // activation changed anything.
                        mFirebaseRemoteConfig.activate().addOnCompleteListener(activateTask -> {
                            ApplyRemoteConfig();
                            // 적용된 값으로 일일 선물 이벤트를 다시 처리한다.
                            mHandler.sendEmptyMessage(1);
                        });
                    }
                });

        // 일정 시간 후 일일 선물 이벤트를 처리한다.
        mHandler.sendEmptyMessageDelayed(1,5000);
    }
    /**
     * Copies each key through its setter, so out-of-range counts are dropped there and the order
     * fields take any value.
     */
    private static void ApplyRemoteConfig(){
        long nVal = 0;
        // Applying
        nVal = getConfigValueToLong(fbrconfig.FULL_ADS_RATE_CNT);
        fbrconfig.setFULL_ADS_RATE_CNT((int)nVal);
        nVal = getConfigValueToLong(fbrconfig.REWARD_ADS_TIME_GAP);
        fbrconfig.setREWARD_ADS_TIME_GAP((int)nVal);
        nVal = getConfigValueToLong(fbrconfig.GOSTOP_BANNER_CNT);
        fbrconfig.setGOSTOP_BANNER_CNT((int)nVal);
        nVal = getConfigValueToLong(fbrconfig.FULL_ADS_ORDER);
        fbrconfig.setFULL_ADS_ORDER((int)nVal);
        nVal = getConfigValueToLong(fbrconfig.REWARD_ADS_ORDER);
        fbrconfig.setREWARD_ADS_ORDER((int)nVal);
        nVal = getConfigValueToLong(fbrconfig.GIFT_ACCEPT_ADS);
        fbrconfig.setGIFT_ACCEPT_ADS((int)nVal);
        nVal = getConfigValueToLong(fbrconfig.BANNER_NOT_POS);
        fbrconfig.setBANNER_NOT_POS((int)nVal);
        String str = getConfigValueToString(fbrconfig.GIFT_EVENT);
        fbrconfig.setGIFT_EVENT(str);
    }
    private static String getConfigValueToString(String key) {
        // Both getters read the active values, which are the XML defaults until a fetch has been
        // activated.
        return FirebaseRemoteConfig.getInstance().getString(getKey(key));
    }
    private static long getConfigValueToLong(String key) {
        return FirebaseRemoteConfig.getInstance().getLong(getKey(key));
    }
    private static boolean getConfigValueToBoolean(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(getKey(key));
    }
    /**
     * Parses the string value of key; a value that is not JSON makes JsonParser throw.
     */
    private static JsonElement getConfigJson(String key){
        JsonElement json = JsonParser.parseString(getConfigValueToString(key));
        return json;
    }
}

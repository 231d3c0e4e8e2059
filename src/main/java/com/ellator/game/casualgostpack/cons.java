package com.ellator.game.casualgostpack;

import android.graphics.Bitmap;
import android.util.Log;

import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.StandingChara;
import com.ellator.game.casualgostpack.lib.myImage;
import com.ellator.game.casualgostpack.lib.myViewRes;

/**
 * Shared constants and static helpers. Fixed-point values are 16.16, as in ClbMath.
 */
public class cons {
	public static final String encodingChar = "UTF-8";
	public static final String DIRECTORY_ROOT = "data";
	// Keys the save-file and in-memory masking (Applet repeats it ten times); it must stay at 20
	// or more characters and unchanged, or saved records no longer read back.
	public static final String TEST_VALUE = "CLB_GOSTOP_RMS_MASK_KEY_2";
	public static final Bitmap.Config BITMAP_FORMAT = Bitmap.Config.ARGB_8888;

	// Frame timer interval in ms; the same 20 ms the start-up timer is set with.
	public static int refreshRate = 20;
	// Indexed by Applet.refreshIndex: 0 normal speed adds frames, 1 fast adds none.
	public static int[] gameSpeedDownRate = {1, 0};

	// Text sizes in px for the seven system fonts (font 3 is the default).
	public static int[] SYSFONT_SIZE_HEIGHT = {16, 20, 24, 28, 32, 36, 40};
	public static int SYSFONT_MIDDLE_HEIGHT = 28;
	public static int TEXT_GAP_NORMAL = 34;
	public static int TEXT_GAP_LARGY = 40;

	public static String[] titleNameStr = {"바닥 4장", "흔들기"};

	// Record names for Applet.LoadFile / SaveFile, one per file number.
	public static String[] saveFileName = {
		"opt",		// 0 sound, bgm, vibration, refresh
		"gmd",		// 1 game data
		"cdt",		// 2 ciphered cData
		"bhd",		// 3 old hero data
		"bwd",		// 4 old woman data (+ "_" + index)
		"skb",		// 5 skill box items
		"srd",		// 6 star record
		"sqd",		// 7 step quest
		"dqd",		// 8 day quest
		"grd",		// 9 game records
		"fcd",		// 10 free charging
		"f11",		// 11
		"gfd",		// 12 gift
		"usd",		// 13 user data
		"add",		// 14 ads
		"f15",		// 15
		"smd",		// 16 star mission mode
		"dhd",		// 17 default hero
		"f18",		// 18
		"f19",		// 19
		"scd",		// 20 star character (+ "_" + index)
		"jrd",		// 21 jc record
		"drd",		// 22 det record
		"jid",		// 23 jc invite
		"did",		// 24 det invite
		"erd",		// 25 event regist
		"ecd",		// 26 event complete
		"pcd",		// 27 purchase
		"ebd",		// 28 enter bonus
		"dnd",		// 29 donate
		"f30",		// 30
		"icf",		// 31 inf character (+ "_" + index)
		"ird",		// 32 inf record
		"iid",		// 33 inf invite
		"spc",		// 34 sp character (+ "_" + index + "_" + index)
		"spr",		// 35 sp record
		"spi",		// 36 sp invite
		"f37",		// 37
		"gld",		// 38 gift list
	};

	// Scratch outputs: the writer stores, the caller reads back at once.
	public static int wrapInt_x;
	public static int wrapInt_y;
	public static int wrapInt_2;
	public static int wrapInt_3;
	public static long wrapLong;

	public static int FIX(int n) { return (n << 16); }
	public static int UNFIX(int n) { return (n >> 16); }
	public static int FIXMULT(int x, int y) { return ((int) (((long) x * y) >> 16)); }
	public static int FIXDIV(int a, int b) { return (int) (((long) a << 16) / b); }

	public static int ABS(int n) { return (n < 0 ? -n : n); }
	public static long ABS(long n) { return (n < 0 ? -n : n); }

	public static int BIT_CHECK(int value, int bit) { return ((value >> bit) & 1); }

	public static int ROTATE_RESULT(int angle, int add) {
		int r = (angle + add) % 360;
		return (r < 0 ? r + 360 : r);
	}

	// The assets ship without an expansion file, so every resource comes from the normal files.
	public static boolean CheckExFileByResid(int res_id) {
		return false;
	}

	public static void SAFE_DELETE_IMAGE(myImage img) {
		if (img != null) ClbLoader.DeleteImage(img);
	}

	public static void SAFE_DELETE_ANICONTAINER(AniContainer ani) {
		if (ani != null) ClbLoader.DeleteAniContainer(ani, ResourceManager.imgResHashTable);
	}

	public static void SAFE_DELETE_STANDINGCHARA(StandingChara sc) {
		if (sc != null) ClbLoader.DeleteStandingCharacter(sc, ResourceManager.imgResHashTable);
	}

	public static void SAFE_DELETE_VIEWRES(myViewRes vres) {
		if (vres != null) ClbLoader.DeleteMyViewResource(vres);
	}

	public static void DebugLog(String msg) {
		Log.d("DebugLog", msg);
	}

	public static void OutputMsg(String msg) {
		Log.e("OutputMsg", msg);
	}
}

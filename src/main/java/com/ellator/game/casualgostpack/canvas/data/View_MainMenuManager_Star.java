/*
 * Drives the star-mode main menu: a vertically scrolling film strip with one 340-pixel row per
 * stage, plus a five-button bottom bar. Start loads characters and images and sets the scroll
 * range through DoFlimPosition and Load. TouchSetting registers the buttons and the drag area, and
 * TouchClick and InputKey turn taps and key presses into stage selection, scrolling or screen
 * changes. Update advances tick and runState, and Paint and Paint_Ui draw from the shared scroll
 * offset store_list_pos_y. Stage index m always maps to character index m + 2.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_MainMenuManager_Star {

	// ====== 静的データ（メインメニュー）======
	// 0:手下一覧, 1:ミッション一覧, 2:メッセージBOX, 3:設定, 4:無料でもらう
	public static final int ITEM_MAINBOTTOM_HERO			= 0;
	public static final int ITEM_MAINBOTTOM_QUEST			= 1;
	public static final int ITEM_MAINBOTTOM_MESSAGE			= 2;
	public static final int ITEM_MAINBOTTOM_OPTION			= 3;
	public static final int ITEM_MAINBOTTOM_FREE			= 4;

	public static final int ITEM_MAINBOTTOM_MAXNUM			= 5;

	/**
	 * Vertical repeat unit of the film frame background; Paint wraps the scroll offset by four
	 * times this value (1280).
	 */
	public static final int FILM_GAP_Y						= 320;

	// ====== 画像メンバ ======
	public myImage imgFilmFrame,imgFilmPicture,imgFilmStar,imgFilmScoreFrame,imgNumberScore;
	public myImage imgBtnMission,imgNumerMission;

	// ====== 実行時フィールド ======
	public int tick,runState,lastClickedBtnIndex;
	/**
	 * list_start_y (480) and list_contents_height (340) place the rows, and list_maxHeight is the
	 * largest scroll offset. store_list_pos_y is the current offset, and store_play_before_pos_y
	 * keeps a copy so a later DoFlimPosition restores it instead of recomputing.
	 */
	public int list_start_y,list_contents_height,list_maxHeight,store_list_pos_y,store_play_before_pos_y;

	// ====== ライフサイクル ======
	public void init(boolean bInit){
		tick = 0;
		runState = 1;
	}

	public void Start(boolean bInit){
		if(bInit){
			init(false);

			// =========================
			//  キャラクタ全ロード
			// =========================
			int i,j,k;
			// Loads characters for every stage from 0 up to the cleared count, clamped to the last
			// stage, so the next unplayed stage is loaded too.
			i = Applet.themaManager.themaStar.GetData(0);
			if(i >= ThemaManager.StageMax[0])	i = ThemaManager.StageMax[0] - 1;
			for(j= 0;j <= i;j++){
				k = j + 2;
				Applet.LoadFile(20, k, 0);		// キャラクタ本体
				if(!def_det.GetMoneyAvailRange(def_star.character[k].charInfo_star.GetMoney())){	// 所持金が有効範囲外なら準備し直す.
					def_star.Prepare(k, 0, j, 0);
				}
			}

		}
		// =========================
		//  初期化
		// =========================
		tick = 0;
		runState = 1;
		// These must be set before DoFlimPosition, which multiplies by list_contents_height.
		list_start_y = 480;
		list_contents_height = 340;

		DoFlimPosition();

		Load();

		int i,j;
		i = Applet.themaManager.themaStar.GetData(0);
		for(j= 0;j < i;j++){		// クリア済みのキャラは顔を変更する
			def_star.ChangeFace(j + 2, 0);
		}
	}

	// ------------------------------------------------
	// フィルムのスクロール位置を調整する
	// ------------------------------------------------
	public void DoFlimPosition(){
		int i,j,k,l;
		i = Applet.themaManager.themaStar.GetData(0);
		j = Applet.themaManager.themaStar.GetCurStage();

		if(i >= ThemaManager.StageMax[0])	{
			i = ThemaManager.StageMax[0] - 1;
		}
		// A current stage of 0, or one at or past the cleared count minus one, falls back to the
		// cleared count; for example, cleared 7 with current 6 uses 7.
		if(j <= 0 || j >= i - 1){
			j = i;
		}
		// Scrolling works in pages of three rows, so heights round down to a multiple of three:
		// cleared 7 gives (7/3)*3 = 6 rows, and 6 * 340 = 2040 pixels.
		list_maxHeight = (((i / 3) * 3)) * list_contents_height;
		k = (((j / 3) * 3)) * list_contents_height;
		// A saved offset wins. Only when none is saved (0) is the page of the current stage used,
		// with k as the fallback when that stage is out of range.
		if(store_play_before_pos_y > 0){
			store_list_pos_y = store_play_before_pos_y;
		}else{
			l = Applet.themaManager.themaStar.GetCurStage();
			if(l > 0 && l < ThemaManager.StageMax[0]){
				store_list_pos_y = (((l / 3) * 3)) * list_contents_height;
			}else{
				store_list_pos_y = k;
			}
		}
	}

	public void Load(){
		int j,k,n;
		// Images are created once and reused until Free nulls them.
		if(imgFilmFrame == null){
			imgFilmFrame	= ClbLoader.CreateImage(663,	0,0);
			imgFilmPicture	= ClbLoader.CreateImage(664,	255 ,0);
			imgFilmStar		= ClbLoader.CreateImage(662,	15 ,0);
			imgFilmScoreFrame	= ClbLoader.CreateImage(665,	15 ,0);
			imgNumberScore	= ClbLoader.CreateImage(1461, 0 ,0);
			imgBtnMission	= ClbLoader.CreateImage(669, 15 ,0);
			imgNumerMission	= ClbLoader.CreateImage(670, 0 ,0);
		}
		// Covers the whole three-row page holding the frontier row, the same range Paint draws;
		// cleared 4 gives 3 + 2 = 5, so stages 0 to 5 (characters 2 to 7) are reset.
		j = (((Applet.themaManager.themaStar.GetData(0) / 3) * 3)) + 2;
		if(j >= ThemaManager.StageMax[0])	{
			j = ThemaManager.StageMax[0] - 1;
		}
		// キャラクターのモーション・服装を初期化.
		for(n = 0;n <= j;n++){
			k = n + 2;
			def_star.ChangeMotion(k, 0, 0);
			def_star.ChangeCloth(k,2);
			def_star.GetGameCharByIndex(k).draw_state	= 0;
		}
		ClbUtil.SystemGC();
	}

	public void Free(){
		// Nulling each field lets a later Load recreate the images, since Load tests imgFilmFrame
		// for null.
		cons.SAFE_DELETE_IMAGE(imgFilmFrame);			imgFilmFrame = null;
		cons.SAFE_DELETE_IMAGE(imgFilmPicture);			imgFilmPicture = null;
		cons.SAFE_DELETE_IMAGE(imgFilmStar);			imgFilmStar = null;
		cons.SAFE_DELETE_IMAGE(imgFilmScoreFrame);		imgFilmScoreFrame = null;
		cons.SAFE_DELETE_IMAGE(imgNumberScore);			imgNumberScore =  null;
		cons.SAFE_DELETE_IMAGE(imgBtnMission);			imgBtnMission = null;
		cons.SAFE_DELETE_IMAGE(imgNumerMission);		imgNumerMission = null;
		def_star.FreeDataAllCharacter();			// 全キャラのデータ解放.
		ClbUtil.SystemGC();
	}


	public void TouchSetting(int param,int param2){
		Applet.themaManager.themaStar.GetData(0);

		TouchScreen.initTouch();

		Applet.SetTouchMenuPay_Star(0);

		// Five bottom buttons sit 120 pixels apart, from lcd_cw - 240 to lcd_cw + 240, matching
		// the icon positions in Paint_Ui. Each carries its index, which InputKey reads back from
		// TouchScreen.paramStore.
		int btn_y = Graph.lcd_h - 60;
		int btn_base_x = Graph.lcd_cw - 240;
		int btn_interval = 120;
		for (int idx = 0; idx < ITEM_MAINBOTTOM_MAXNUM; idx++) {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(13,
				btn_base_x + btn_interval * idx, btn_y, 110, 110,
				1, 1, 0, idx);
		}
		// タッチボタン（ページの上下スクロールボタン）
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(1,
										Graph.lcd_cw + 330, Graph.lcd_ch + 250, 60 ,60,
										1, 1, 0, 0);		// 上矢印
		// Arrow parameters 0 and 1 choose the scroll direction in InputKey and the press animation
		// in Paint.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(1,
										Graph.lcd_cw + 330, Graph.lcd_ch + 350, 60 ,60,
										1, 1, 0, 1);		// 下矢印

		// タッチエリア（フィルムリスト部分：タップ領域＋ドラッグスクロール）
		TouchScreen.mTouchArea[3].SetTouchDragArea(3, Graph.lcd_cw, 90,
													Graph.lcd_w, Graph.lcd_h - 220,
													1, 0, 0, 0);		// スクロール！

		// Area index 3 is the film list; TouchClick acts only when touchArea_value is 3.
		TouchScreen.touchArea_count = 4;

		// Saves the scroll offset so the next DoFlimPosition restores it.
		store_play_before_pos_y = store_list_pos_y;
	}

	public boolean TouchClick(int point_x, int point_y){	// 戻り値；true == 処理を通す / false == 処理を通さない
		// Clicks are ignored until Update has moved runState from 1 to 0.
		if(runState != 0){
			return false;
		}
		// --------------------------------
		//  01--フィルム欄のクリック
		// --------------------------------
		if(TouchScreen.touchArea_value == 3){
			int i,j,k,l;
			i = Applet.themaManager.themaStar.GetData(0);
			if(i >= ThemaManager.StageMax[0])	l = ThemaManager.StageMax[0] - 1;
			else								l = i;

			// The row index counts from the bottom. Row 0 sits at lcd_ch + list_start_y +
			// store_list_pos_y and each later row is 340 pixels higher, so integer division of the
			// distance picks the row.
			j = (Graph.lcd_ch + list_start_y + store_list_pos_y - point_y) / list_contents_height;
			// （コンテンツのサイズ340）
				if(j >= 0 && j <= l){			// コンテンツ範囲内.
				if(point_x > Graph.lcd_cw - 320 && point_x < Graph.lcd_cw - 320 + 180){	// 左.
					// k is minus the tap's depth into its row. With a distance of 800 the row is 2
					// and k = 680 - 800 = -120, which lies inside the play band (-210, -90).
					k = j * list_contents_height - (Graph.lcd_ch + list_start_y + store_list_pos_y - point_y);
					if(k > (-350 + 140) && k < (-350 + 260)){
						Applet.ChangeMoveTick(-5, 16, j);
						Applet.themaManager.themaStar.SetCurStage(j);
						// The row at l (the cleared count clamped to the last stage) gets a fresh
						// opponent in play mode 0. Earlier rows are retries in play mode 1, and
						// only the stage under a mission challenge is prepared again.
						if(j == l){		// 未挑戦のステージ！
							Applet.playMode = 0;		// ストーリーから.
							int tgtID = j + 2;
							def_star.Prepare(tgtID, 0, j, 0);
							def_star.SetEnemy(tgtID);
						}else{
							Applet.playMode = 1;			// リトライ
							if(Applet.themaManager.themaStar.GetChallengeStageindex() == j){		// ミッション挑戦中のステージは準備し直す.
								int tgtID = j + 2;
								def_star.Prepare(tgtID, 1, j, 0);
							}
							int tgtID = j + 2;
							def_star.SetEnemy(tgtID);
						}
						Applet.changeNextScreenDirect(26, 1, 0, j, false);
					}
				}else if(j < i && point_x < Graph.lcd_cw + 280 && point_x > Graph.lcd_cw + 160){	// 右.
					// Only rows below the cleared count have right-hand buttons. The detail band
					// is k in (-250, -155) and the mission band is k in (-135, -45), using the
					// same depth k as the left side.
					k = j * list_contents_height - (Graph.lcd_ch + list_start_y + store_list_pos_y - point_y);

					// 現在ミッション挑戦中のステージは変えられないようにする.
					if(j != Applet.themaManager.themaStar.GetChallengeStageindex()){

						if(k > (-350 + 100) && k < (-350 + 195)){			// 詳細.
							Applet.ChangeMoveTick(-5, 15, j);
							Applet.themaManager.themaStar.SetCurStage(j);

							// The stage index and 1 reach the next screen through
							// Applet.store_value and store_param.
							Applet.store_value = j;
							Applet.store_param = 1;	// star_id
							Applet.changeNextScreenDirect(40, 1, 0, 9);
						}else if(k > (-350 + 215) && k < (-350 + 305)){		// ミッション.
							Applet.ChangeMoveTick(-5, 14, j);
							Applet.themaManager.themaStar.SetCurStage(j);
							Applet.playMode = 2;		// ミッションから.
							int tgtID = j + 2;
							def_star.SetMissionEnemy(tgtID);				// 敵をセット.
							Applet.changeNextScreenDirect(27, 1, 0, j, false);
						}
					}
				}
				}
		}
		return true;	// クリック処理は終了していない.
	}

	public int InputKey(int keyCode){

		if (keyCode == 0) {
			return 0;
		}

		// Presses in the first five ticks after Start are dropped without calling KeyPressReset.
		if (tick < 5) {
			return 0;
		}

		if (!Applet.CheckTouchMenuPay_Star()) {		// 半透明のメニューが表示されていないときのみ.
			if (Applet.KeyPressCheck(13)) {
				Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore);
				switch (TouchScreen.paramStore) {
				case View_MainMenuManager_Star.ITEM_MAINBOTTOM_HERO:
					// 手下画面へ
					Applet.changeNextScreenDirect(17, 1, 0, 0, false);
					break;
				case View_MainMenuManager_Star.ITEM_MAINBOTTOM_MESSAGE:
					// メッセージ画面へ
					Applet.changeNextScreenDirect(13, 1, 0, 0, false);
					break;

				case View_MainMenuManager_Star.ITEM_MAINBOTTOM_OPTION:
					// オプション画面へ
					Applet.changeNextScreenDirect(8, 1, 0, 0, false);
					break;
				case View_MainMenuManager_Star.ITEM_MAINBOTTOM_FREE:
					// 無料で貰う
					Applet.netManager.adControl.ShowOfferwall();
					break;
				case View_MainMenuManager_Star.ITEM_MAINBOTTOM_QUEST:
					// ミッション達成画面へ
					Applet.changeNextScreenDirect(11, 1, 0, 0, false);
					break;
				}

			} else if (Applet.KeyPressCheck(1)) {
				// Parameter 0 adds three rows (1020 pixels) and clamps to list_maxHeight. It acts
				// only while more than 100 pixels remain, which is also the condition under which
				// Paint shows that arrow.
				if (TouchScreen.paramStore == 0) {
					if (store_list_pos_y < list_maxHeight - 100) {
						Applet.ChangeMoveTick(-5, 1, TouchScreen.paramStore);
						store_list_pos_y += list_contents_height * 3;
						if (store_list_pos_y > list_maxHeight) {
							store_list_pos_y = list_maxHeight;
						}
						store_play_before_pos_y = store_list_pos_y;
					}
				} else if (TouchScreen.paramStore == 1) {
					// Parameter 1 subtracts three rows and clamps at 0; both directions copy the
					// result into store_play_before_pos_y.
					if (store_list_pos_y > 100) {
						Applet.ChangeMoveTick(-5, 1, TouchScreen.paramStore);
						store_list_pos_y -= list_contents_height * 3;
						if (store_list_pos_y < 0) {
							store_list_pos_y = 0;
						}
						store_play_before_pos_y = store_list_pos_y;
					}
				}
			}
		}

		Applet.KeyPressReset();
		return 0;
	}

	public int Update(){
		tick++;
		// runState 2 waits five ticks, then frees images and characters and returns 1; runState 1
		// becomes 0 after five ticks, which enables TouchClick.
		if(runState == 2){		// 終了処理.
			if(tick > 5){
				Free();
				return 1;
			}
		}else if(runState == 1){
			if(tick > 5){
				runState = 0;
			}
		}
		list_start_y = 480;
		return 0;
	}

	public void Paint(){
		int j,k,l,m,n,o,p,q,c,h;
		c = Graph.lcd_cw;
		h = Graph.lcd_ch;

		Applet.getActiveCanvasId();

		o = Applet.themaManager.themaStar.GetData(0);		// 何ステージはクリアしたか

		// Draws rows from 0 to the end of the three-row page holding the frontier, clamped to the
		// last stage; rows past the cleared count appear as silhouettes.
		j = (((o / 3) * 3)) + 2;

		if(j >= ThemaManager.StageMax[0])	{
			j = ThemaManager.StageMax[0] - 1;
		}

		p = list_start_y + h;
		n = j;

		int a;
		// a is the offset within one 1280-pixel period, and a second copy of the frame is drawn
		// 1260 pixels above to cover the gap.
		a = store_list_pos_y % (FILM_GAP_Y * 4);
		Graph.DrawImage(imgFilmFrame, c, h + a, 0, 0, 0, 1, 1, 0, null);
		Graph.DrawImage(imgFilmFrame, c, h + a - (FILM_GAP_Y * 4 - 20), 0, 0, 0, 1, 1, 0, null);
		// フィルムを描画
		PixelOp.set(Applet.gPixelOp_2, 3, Graph.ALPHA_MAX, 0xff000000);

		// Row m is drawn at lcd_ch + 480 + store_list_pos_y - m * 340. Rows more than 300 pixels
		// below the screen are skipped, and the loop stops at the first row above the top.
		l = p + store_list_pos_y;
		for(m = 0;m <= n;m++){
			if(l > Graph.lcd_h + 300){
				l -= list_contents_height;
				continue;
			}else if(l < 0){
				break;
			}
			Applet.themaManager.themaStar.GetStarStory(m);

			Graph.DrawImage(imgFilmPicture, c, l, 0, m % 2, 0, 1, 2, 0, null);
			// Rows up to the cleared count get the full card; later rows get only a strip drawn
			// through gPixelOp_2, which was set to opaque black above.
			if (m <= o) {
				Graph.SetClip(c - 1, l - 7, 355, 280, 1, 2);

				int resID = m + 2;
 				def_star.DrawStrip(resID, c, l + 230, 80, -1, 0, true, null);

				Graph.ResetClip();

				Graph.DrawImage(Applet.imgMarkSkin, c - 90, l - 290, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawOutlineString(c - 90, l - 288, 1, 1, 0xffffffff, 0xff000000, def_star.chara_name[m], 1, 3);

			//===========================================
			//	星評価・詳細・ミッションボタンの描画
			//===========================================
				if (m == o || m == Applet.themaManager.themaStar.GetChallengeStageindex()) {		// 最新ステージ/ミッション挑戦中のものは金額を描画.
					if (def_star.character[m + 2].charInfo_star.GetMoney() > 0L) {
						Applet.tempString = Applet.ConvertMoneyString(def_star.character[m + 2].charInfo_star.GetMoney(), 1);
						Applet.DrawOutlineString(c + 170, l + 12, 2, 1,
								0xffffffff, 0xff000000, Applet.tempString, 2, 3);
					}
				} else	if(m < o){
					Applet.DrawIconStars2(c + 40, l + 15, 0, 1, 100,0, 3, Applet.themaManager.themaStar.GetStarStory(m), 1, 0, imgFilmStar);

					k = 0;
					// While a press animation runs, move_tick is negative and the pressed button
					// slides right by 3 pixels per unit; for example, move_tick -5 shifts it 15
					// pixels.
					if(Applet.move_tick < 0){
						if(Applet.moveValue == 15 && Applet.moveParam == m){
							k = Applet.move_tick * 3;
						}
					}
					Graph.DrawImage(imgFilmScoreFrame, c + 220 - k, l - 200, 0, 1, 0, 1, 1, 0, null);

					k = 0;
					if(Applet.move_tick < 0){
						if(Applet.moveValue == 14 && Applet.moveParam == m){
							k = Applet.move_tick * 3;
						}
					}
					Graph.DrawImage(imgBtnMission, c + 220 - k, l - 90, 0, 0, 0, 1, 1, 0, null);

					// A mission clear count from 1 to 3 draws a badge with that digit; any other
					// count draws the plain button variant.
					q = Applet.mmode_star.GetClearCnt(m);
					if(q > 0 && q <= 3){
						Graph.DrawImage(imgBtnMission, c + 223 - k, l - 75, 0, 2, 0, 2, 2, 0, null);
						Graph.DrawImage(imgNumerMission, c + 225 - k, l - 75, q, 0, 0, 0, 2, 0, null);
					}else{
						Graph.DrawImage(imgBtnMission, c + 220 - k, l - 90, 0, 1, 0, 1, 1, 0, null);
					}
				}
			//===========================================
			//	ステージ番号の描画
			//===========================================

					k = 0;
					if(Applet.move_tick < 0){
						if(Applet.moveValue == 16 && Applet.moveParam == m){
							k = Applet.move_tick * 3;
						}
					}
					if (m != Applet.themaManager.themaStar.GetChallengeStageindex()) {
						Graph.DrawImage(imgFilmScoreFrame, c - 230 + k, l - 150, 0, 0, 0, 1, 1, 0, null);
					}else{
						// The stage under a mission challenge blinks, with |20 - tick % 40| * 5
						// sweeping from 100 down to 0 and back over 40 frames.
						PixelOp.set(Applet.gPixelOp_4, 4, cons.ABS(20 - (Applet.tick % 40)) * 5, 0xffffffff);
						Graph.DrawImage(imgFilmScoreFrame, c - 230 + k, l - 150, 0, 0, 0, 1, 1, 0, Applet.gPixelOp_4);
					}
					Graph.DrawNum(Applet.imgNumber_Score, c - 228 + k, l - 145, 0, m + 1 , 1, 1, -5, false);

			} else {
				Graph.SetClip(c - 1, l - 7, 355, 280, 1, 2);

				def_star.DrawStrip(m + 2, c, l + 230, 80, -1, 0, true, Applet.gPixelOp_2);

				Graph.ResetClip();
			}
			l -= list_contents_height;
		}
		//=====================================================
		// ページのUDよりスクロールできる場合はスクロールボタンを表示する.
		//=====================================================
		if(store_list_pos_y < list_maxHeight - 100){
			// o bobs the arrow between 0 and 5 pixels over each 20 ticks, and a pressed arrow
			// moves a further 4 pixels per unit of move_tick.
			o = cons.ABS((tick % 20) - 10) / 2;
			if(Applet.move_tick < 0){
				if(Applet.moveValue == 1 && Applet.moveParam == 0){
					o += Applet.move_tick * 4;
				}
			}
			Graph.DrawImage(Applet.imgBtnPageUpDown, c + 330, Graph.lcd_ch + 250 + o, 0, 0, 0, 1, 1, 0, null);
		}
		if(store_list_pos_y > 100){
			o = 0 - cons.ABS((tick % 20) - 10) / 2;
			if(Applet.move_tick < 0){
				if(Applet.moveValue == 1 && Applet.moveParam == 1){
					o -= Applet.move_tick * 4;
				}
			}
			Graph.DrawImage(Applet.imgBtnPageUpDown, c + 330, Graph.lcd_ch + 350 + o, 0, 1, 0, 1, 1, 0, null);
		}
	}

	public void Paint_Ui(int ani){
		int i,j,c,o,x2,y2;
		Applet.getActiveCanvasId();

		int[] iconBottom = {9,3,1,2,5};

		c = Graph.lcd_cw;

		// Each step of ani slides the top button left and the bottom bar down by 10 pixels.
		x2 = ani * 10;
		y2 = ani * 10;

		// bottom_bar.
		Applet.DrawButtonPlus_Star(0, 0 - x2);
		y2 += Graph.lcd_h;
		Graph.DrawImage(Applet.imgBottomBar,c,y2 + 1, 0, 0, 0, 1, 2, 0, null);
		for(j = 0;j < ITEM_MAINBOTTOM_MAXNUM;j++){
			o = c - 240 + j * 120;
			i = 0;
			// A pressed button drops by -move_tick pixels; i is then overwritten by the badge
			// count in the switch.
			if(Applet.CheckChangeMove(13, j, ITEM_MAINBOTTOM_MAXNUM)){		// ボタンがおされてる.
				i = 0 - Applet.move_tick;
			}
			Graph.DrawImage(Applet.imgBottomTrans, o, y2 - 8, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(Applet.imgIconBtnBottom, o, y2 + i, 0, iconBottom[j], 0, 1, 2, 0, null);

			switch(j){
			case ITEM_MAINBOTTOM_HERO:
				i = 0;
				break;
			case ITEM_MAINBOTTOM_QUEST:
				i = 0;
				break;
			case ITEM_MAINBOTTOM_MESSAGE:
				// Only the message button can show a badge, counting both gift lists and the
				// friend gift list.
				i = Applet.messageBox.gift.GetListCnt()
						+ Applet.messageBox.gift.GetListServerCnt()
						+ Applet.messageBox.friendGift.GetListCnt();
				break;
			case ITEM_MAINBOTTOM_OPTION:
				i = 0;
				break;
			case ITEM_MAINBOTTOM_FREE:
				i = 0;
				break;
			}
			if(i > 0){
				Graph.DrawImage(Applet.imgSmallBalloon, o + 38, y2 - 110, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawNum(Applet.imgNumber_Micro, o + 38, y2 - 114, 0, i, 1, 1, -1, false);
			}
		}
	}

	/**
	 * Dragging and release need no handling here and always return true.
	 */
	public boolean TouchDrag(int point_x, int point_y){
		return true;
	}

	public boolean TouchRelease(int point_x, int point_y){
		return	true;
	}
}

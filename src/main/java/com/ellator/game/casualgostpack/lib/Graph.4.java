package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.cons;

public class Graph {

	// 直前に描画した画像の種類
	static int drawImageKind;
	// 描画中の画像データ
	static ImgData staticImgData;
	static ImgDataPack staticImgPackData;
	static PaletteCvt staticPalCvt;
	static RowData staticRowData;

	/**
	 * 画像描画
	 * @param img 画像データ
	 * @param x 画像を描画するX座標
	 * @param y 画像を描画するY座標
	 * @param pal_idx パレットのインデックス
	 * @param num　画像の数(ex:"123"を表現したい場合 num=123になる) ※文字分画像を反転して連続描画するため，整数のみ対応です。(小数点での描画は未対応)
	 * @param anc_x 画像の基準位置．X軸．0:左，1:中心，2:右
	 * @param anc_y 画像の基準位置．Y軸．0:上，1:中心，2:下
	 * @param scale_x 画像の拡大率(X軸)
	 * @param scale_y 画像の拡大率(Y軸)
	 * @param numWidth 数字画像と数字画像の空間幅(ex:ゼロ埋め数値だと0の部分をさすなど)
	 * @param bSign プラスは＋となし，マイナスは−の符号をつけるかどうか
	 * @param qulity 拡大描画の品質フラグ
	 * @param pPixelOp ピクセライズ処理
	 */
	public static void DrawNum_Ex(myImage img, int x, int y, int pal_idx, long num, int anc_x, int anc_y, int scale_x, int scale_y, int numWidth,
			boolean bSign, int qulity, PixelOp pPixelOp) {
		if (img == null) {
			return;
		}
		long dev = 10;
		long num_ = cons.ABS(num);

		if (SetPixelFlg(pPixelOp) == false) {
			return;
		}

		int maxNum   = 0;
		int height = myImage.getHeight_Image(img, 0);

		if (scale_x == 100 && scale_y == 100) {
			// This is a do-while so that num == 0 still measures and draws one "0" glyph.
			do {
				// Requires img to be an ImgDataPack whose parts 0 to 9 are the digit glyphs, 11 is
				// '+' and 12 is '-'. Each part owns four partData entries (src x, src y, width,
				// height), so (digit << 2) + 2 is that glyph's width.
				maxNum += ((ImgDataPack) img).partData[(int) ((num_ % 10) << 2) + 2];
				// A gap is counted after every glyph, including the leftmost one. So with left
				// anchoring the first glyph starts numWidth to the right of x.
				if (numWidth != 0) {
					maxNum += numWidth;
				}
				num_ /= dev;

			} while (num_ > 0);

			// 0の場合符号は特殊
			if (bSign && num != 0) {
				// 39 + 7 = 46 = (11 << 2) + 2, the width of the '+' part, so both signs reserve
				// the '+' glyph's width.
				maxNum += ((ImgDataPack) img).partData[39 + 7];
				if (numWidth != 0) {
					maxNum += numWidth;
				}
			}
			// Example: three digits of width 10 with numWidth 2 give 36, and a sign of width 8
			// brings it to 46. With anc_x 1, x moves right by 23.
			switch (anc_x) {
			case 0: {
				// Glyphs are drawn right to left with right anchoring, so x must become the right
				// edge. Left anchoring adds the whole width and centering adds half. Anchor 2
				// leaves x as given.
				x += maxNum;
				break;
			}
			case 1: {
				x += (maxNum >> 1);
				break;
			}
			}

			// Drawing uses top anchoring (anc_y 0), so bottom and center anchors are turned into a
			// top y here. The height comes from getHeight_Image(img, 0).
			switch (anc_y) {
			case 2: {
				y -= height;
				break;
			}
			case 1: {
				y -= (height >> 1);
				break;
			}
			}

			// num_ was consumed by the measuring loop and must be reset before drawing.
			num_ = cons.ABS(num);

			// 描画
			do {
				Graph.DrawImage(img, x, y, (int) (num_ % 10), pal_idx, 0, 2, 0, 0, pPixelOp);

				// Each step moves left by exactly the amount the measuring loop added for this
				// digit, so the sign lands where its width was reserved.
				x -= ((ImgDataPack) img).partData[(int) ((num_ % 10) << 2) + 2];
				if (numWidth != 0) {
					x -= numWidth;
				}

				num_ /= 10;
			} while (num_ != 0);

			// 符号
			if (bSign && num != 0) {
				if (num > 0) {
					Graph.DrawImage(img, x, y, 10 + 1, pal_idx, 0, 2, 0, 0, pPixelOp);
				} else {
					Graph.DrawImage(img, x, y, 10 + 2, pal_idx, 0, 2, 0, 0, pPixelOp);
				}
			}
		} else {
			// Scale factors are percentages, so 100 is actual size. Exactly 100 on both axes takes
			// the branch above, which has no rounding.
			height = height * scale_y / 100;

			// 全体の幅をもとめる
			do {
				// Every width is truncated separately, and the draw loop below truncates the same
				// way, so measuring and drawing stay in step. Example: width 13 at scale_x 150
				// gives 19.
				maxNum += ((ImgDataPack) img).partData[(int) ((num_ % 10) << 2) + 2] * scale_x / 100;
				num_ /= dev;
				if (numWidth != 0) {
					maxNum += numWidth * scale_x / 100;
				}

			} while (num_ > 0);

			// 0の場合符号は特殊
			if (bSign && num != 0) {
				maxNum += ((ImgDataPack) img).partData[39 + 7] * scale_x / 100;
				if (numWidth != 0) {
					maxNum += numWidth * scale_x / 100;
				}
			}
			switch (anc_x) {
			case 0: {
				x += maxNum;
				break;
			}
			case 1: {
				x += (maxNum >> 1);
				break;
			}
			}

			switch (anc_y) {
			case 2: {
				y -= height;
				break;
			}
			case 1: {
				y -= (height >> 1);
				break;
			}
			}

			num_ = cons.ABS(num);

			// 描画
			do {
				Graph.DrawImageScale(img, x, y, (int) (num_ % 10), pal_idx, 0, scale_x, scale_y, 2, 0, 0, 0, pPixelOp);

				x -= ((ImgDataPack) img).partData[(int) ((num_ % 10) << 2) + 2] * scale_x / 100;
				if (numWidth != 0) {
					x -= numWidth * scale_x / 100;
				}

				num_ /= 10;
			} while (num_ != 0);

			// 符号
			if (bSign && num != 0) {
				if (num > 0) {
					Graph.DrawImageScale(img, x, y, 10 + 1, pal_idx, 0, scale_x, scale_y, 2, 0, 0, 0, pPixelOp);
				} else {
					Graph.DrawImageScale(img, x, y, 10 + 2, pal_idx, 0, scale_x, scale_y, 2, 0, 0, 0, pPixelOp);
				}
			}
		}
	}

	/**
	 * 画像データをそのままの大きさで描画
	 *
	 * @param img
	 *            画像データ
	 * @param x
	 *            画像を描画するX座標
	 * @param y
	 *            画像を描画するY座標
	 * @param img_idx
	 *            画像のインデックス
	 * @param pal_idx
	 *            パレットのインデックス
	 * @param anc_x
	 *            描画座標からの相対X座標(0:左上 1:中上 2:右上)
	 * @param anc_y
	 *            描画座標からの相対Y座標(0:左上 1:左中 2:左下)
	 * @return void
	 * @throws なし
	 */
	public static void DrawImage(myImage img, int x, int y,
								 int img_idx, int pal_idx, int alpha_idx,int anc_x, int anc_y, int flip, PixelOp pPixelOp) {
		if (img == null) {
			return;
		}

		// This is recorded before any check, so it holds the kind of the last call even when
		// nothing was drawn.
		Graph.drawImageKind = img.img_kind;

		// RowDataの描画方法
		switch(img.img_kind) {
		// Kinds 1 and 3 are row data drawn through a palette converter. Kind 1 is a single RowData
		// and ignores img_idx. Kind 3 picks rowData_array_mid2[img_idx].
		case 1:
		case 3:
		{
			// When SetPixelFlg rejects pPixelOp, nothing is drawn.
			if (SetPixelFlg(pPixelOp) == false) {
				return;
			}
			// In this branch only 0xFF is remapped. Any other value indexes palCvt_mid2 as given.
			if (pal_idx == 0xFF) {
				pal_idx = 0;
			}
			if (img.img_kind == 1) {
				{
					staticRowData   = (RowData)img;
					staticPalCvt 	= staticRowData.palCvt_mid2[pal_idx];
				}
			}
			else {
				{
					staticRowData   = ((RowDataPack)img).rowData_array_mid2[img_idx];
					staticPalCvt 	= ((RowDataPack)img).palCvt_mid2[pal_idx];
				}
			}
			DrawRowData_nonScale(staticRowData, x, y, staticRowData.width, staticRowData.height, 0, 0, pal_idx, alpha_idx, anc_x, anc_y, flip);
			return;
		}
		// Kinds 0 and 2 hold one image per palette in imgs[pal_idx]. Kind 0 draws the whole image.
		// Kind 2 draws the part rectangle that partData gives for img_idx.
		case 2:
		case 0:
			// The pixel operation is set before drawing and cleared by UnsetImagePixel at the end
			// of this branch.
			SetImagePixel(pPixelOp);
			// パレットインデックスが無効な場合は 仕方ないので0でいく
			if (pal_idx == 0xFF || pal_idx < 0 ){
				pal_idx = 0;
			}
			if (img.img_kind == 0) {
				staticImgData = (ImgData) img;
				if (((ImgData) img).imgs == null) {
					return;
				}
				// パレットインデックス異常
				if (((ImgData) img).imgs.length <= pal_idx) {
					return;
				}
				// パレットインデックス異常
				if (((ImgData) img).imgs[pal_idx] == null) {
					return;
				}
				{
					// flip 0 goes straight to DRAWIMAGE. Any other value goes through
					// DrawImage_nonScale, which takes the flip argument.
					if (flip == 0) {
						Graph.DRAWIMAGE(staticImgData.imgs[pal_idx], x, y, anc_x, anc_y);
					} else {
						Graph.DrawImage_nonScale(staticImgData.imgs[pal_idx], x, y, staticImgData.imgs[pal_idx].getWidth(), staticImgData.imgs[pal_idx].getHeight(),
								0, 0, anc_x, anc_y, flip);

					}
				}
			} else {
				staticImgPackData = (ImgDataPack) img;
				if (((ImgDataPack) img).imgs == null) {
					return;
				}
				// パレットインデックス異常
				if (((ImgDataPack) img).imgs.length <= pal_idx) {
					return;
				}
				// パレットインデックス異常
				if (((ImgDataPack) img).imgs[pal_idx] == null) {
					return;
				}
				if (((ImgDataPack) img).partData == null) {
					return;
				}
				// Returns when partData has no entry for img_idx.
				if (((ImgDataPack) img).partData.length <= (img_idx << 2) ) {
					return;
				}
				{
					if (flip == 0) {
						// The arguments are passed as width, height, then source x and y, taken
						// from partData offsets +2, +3, +0 and +1.
						Graph.DRAWIMAGE(staticImgPackData.imgs[pal_idx], x, y, ((ImgDataPack) img).partData[((img_idx << 2) + 2)],
								((ImgDataPack) img).partData[((img_idx << 2) + 3)], ((ImgDataPack) img).partData[(img_idx << 2)], ((ImgDataPack) img).partData[((img_idx << 2) + 1)], anc_x, anc_y);
					} else {
						Graph.DrawImage_nonScale(staticImgPackData.imgs[pal_idx], x, y, ((ImgDataPack) img).partData[((img_idx << 2) + 2)],
								((ImgDataPack) img).partData[((img_idx << 2) + 3)], ((ImgDataPack) img).partData[(img_idx << 2)], ((ImgDataPack) img).partData[((img_idx << 2) + 1)], anc_x, anc_y, flip);

					}
				}
			}
			UnsetImagePixel();
			return;
		} // end of switch
	}

	/**
	 * 画像パーツをそのままの大きさで描画
	 *
	 * @param img
	 *            画像データ
	 * @param x
	 *            画像を描画するX座標
	 * @param y
	 *            画像を描画するY座標
	 * @param width
	 *            描画する画像の幅
	 * @param height
	 *            描画する画像の高さ
	 * @param src_x
	 *            画像の切り出すX座標
	 * @param src_y
	 *            画像の切り出すY座標
	 * @param img_idx
	 *            画像のインデックス
	 * @param pal_idx
	 *            パレットのインデックス
	 * @param anc_x
	 *            描画座標からの相対X座標(0:左上 1:中上 2:右上)
	 * @param anc_y
	 *            描画座標からの相対Y座標(0:左上 1:左中 2:左下)
	 * @return void
	 * @throws なし
	 */
	public static void DrawImagePart(myImage img, int x, int y, int width,
			int height, int src_x, int src_y, int img_idx, int pal_idx, int alpha_idx, int anc_x, int anc_y, int flip, PixelOp pPixelOp) {
		if (img == null) {
			return;
		}

		Graph.drawImageKind = img.img_kind;

		// RowDataの描画方法
		switch(img.img_kind) {
		case 1:
		case 3:
		{
			if (SetPixelFlg(pPixelOp) == false) {
				return;
			}
			// パレットインデックスが無効な場合は 仕方ないので0でいく
			if (pal_idx == 0xFF) {
				pal_idx = 0;
			}
			if (img.img_kind == 1) {
				{
					staticRowData = (RowData) img;
					staticPalCvt = staticRowData.palCvt_mid2[pal_idx];
				}
			} else {
				{
					staticRowData = ((RowDataPack) img).rowData_array_mid2[img_idx];
					staticPalCvt = ((RowDataPack) img).palCvt_mid2[pal_idx];
				}
			}
			// For row data, the caller's width, height and src_x/src_y are passed through
			// unchanged.
			DrawRowData_nonScale(staticRowData, x, y, width, height, src_x, src_y, pal_idx, alpha_idx, anc_x, anc_y, flip);
			return;
		}
		case 2:
		case 0:
		{
			SetImagePixel(pPixelOp);
			// パレットインデックスが無効な場合は 仕方ないので0でいく
			if (pal_idx == 0xFF || pal_idx < 0) {
				pal_idx = 0;
			}
			if (img.img_kind == 0) {
				staticImgData = (ImgData) img;
				if (((ImgData) img).imgs == null) {
					return;
				}
				// パレットインデックス異常
				if (((ImgData) img).imgs.length <= pal_idx) {
					return;
				}
				// パレットインデックス異常
				if (((ImgData) img).imgs[pal_idx] == null) {
					return;
				}
				{
					if (flip == 0) {
						{
							// For a kind 0 image, src_x and src_y are relative to the whole
							// palette image.
							Graph.DRAWIMAGE(staticImgData.imgs[pal_idx], x, y, width, height, src_x, src_y, anc_x, anc_y);
						}
					} else {
						Graph.DrawImage_nonScale(staticImgData.imgs[pal_idx], x, y, width, height, src_x, src_y, anc_x, anc_y, flip);
					}
				}
			} else {
				staticImgPackData = (ImgDataPack) img;
				if (((ImgDataPack) img).imgs == null) {
					return;
				}
				// パレットインデックス異常
				if (((ImgDataPack) img).imgs.length <= pal_idx) {
					return;
				}
				// パレットインデックス異常
				if (((ImgDataPack) img).imgs[pal_idx] == null) {
					return;
				}
				if (((ImgDataPack) img).partData == null) {
					return;
				}
				if (((ImgDataPack) img).partData.length <= (img_idx << 2) ) {
					return;
				}
				{
					if (flip == 0) {
						{
							// For a kind 2 pack, src_x and src_y are relative to the part's
							// origin, so the part's offsets are added here.
							Graph.DRAWIMAGE(((ImgDataPack) img).imgs[pal_idx], x, y, width, height, src_x + ((ImgDataPack) img).partData[(img_idx << 2)],
									src_y + ((ImgDataPack) img).partData[(img_idx << 2) + 1], anc_x, anc_y);
						}
					} else {
						Graph.DrawImage_nonScale(((ImgDataPack) img).imgs[pal_idx], x, y, width, height, src_x + ((ImgDataPack) img).partData[(img_idx << 2)],
								src_y + ((ImgDataPack) img).partData[(img_idx << 2) + 1], anc_x, anc_y, flip);
					}
				}
			}
			UnsetImagePixel();
			return;
		}
		} // end of switch
	}
	/**
	 * 画像をスケーリングして描画
	 *
	 * @param img
	 *            画像データ
	 * @param x
	 *            画像を描画するX座標
	 * @param y
	 *            画像を描画するY座標
	 * @param img_idx
	 *            画像のインデックス
	 * @param pal_idx
	 *            パレットのインデックス
	 * @param width
	 *            変更後の幅
	 * @param height
	 *            変更後の高さ
	 * @param anc_x
	 *            描画座標からの相対X座標(0:左上 1:中上 2:右上)
	 * @param anc_y
	 *            描画座標からの相対Y座標(0:左上 1:左中 2:左下)
	 * @param pPixelOp ピクセライズ処理
	 * @return void
	 * @throws なし
	 */
	public static void DrawImageScaleRange(myImage img, int x, int y, int img_idx, int pal_idx, int alpha_idx, int width, int height, int anc_x, int anc_y, int flip, int qulity, PixelOp pPixelOp)
	{
		if (img == null) return;

		// The source size is looked up with pal_idx as the second argument.
		int fromWidth 	= myImage.getWidth_Image( img,pal_idx);
		int fromHeight 	= myImage.getHeight_Image( img,pal_idx);

		int zoom_x, zoom_y;

		// 変更後のサイズから拡大率(%)を求める
		zoom_x = ((width * 100) / fromWidth) ;
		zoom_y = ((height * 100) / fromHeight) ;

		// A truncated ratio of exactly 100 on both axes falls back to the unscaled DrawImage,
		// which has no quality argument.
		if (zoom_x == 100 && zoom_y == 100){
			DrawImage(img, x, y,img_idx, pal_idx, alpha_idx, anc_x, anc_y, flip,  pPixelOp);
			return;
		}

		switch(img.img_kind) {
		case 1:
		case 3:
		{
			if (SetPixelFlg(pPixelOp) == false) {
				return;
			}

			// パレットインデックスが無効な場合は 仕方ないので0でいく
			if (pal_idx == 0xFF || pal_idx < 0) {
				pal_idx = 0;
			}

			if (img.img_kind == 1) {
				{
					staticRowData   = (RowData)img;
					staticPalCvt 	= staticRowData.palCvt_mid2[pal_idx];
				}
			}
			else {
				{
					staticRowData   = ((RowDataPack)img).rowData_array_mid2[img_idx];
					staticPalCvt 	= ((RowDataPack)img).palCvt_mid2[pal_idx];
				}
			}

			DrawScaleImage(staticRowData,x, y, staticRowData.width, staticRowData.height, 0, 0, 0, pal_idx, alpha_idx, zoom_x, zoom_y, anc_x, anc_y, flip, qulity);
			return;
		}
		// Every kind other than 1 and 3 comes here. Kind 0 is handled as ImgData and any other
		// kind is cast to ImgDataPack.
		default:
		{
			SetImagePixel(pPixelOp);

			// パレットインデックスが無効な場合は 仕方ないので0でいく
			if (pal_idx == 0xFF || pal_idx < 0) {
				pal_idx = 0;
			}

			if (img.img_kind == 0) {
				staticImgData =  (ImgData)img;
				if (((ImgData)img).imgs == null){
					return;
				}
				// パレットインデックス異常
				if (((ImgData)img).imgs.length <= pal_idx ){
					return;
				}
				// パレットインデックス異常
				if (((ImgData)img).imgs[pal_idx] == null){
					return;
				}

				{
					DrawImage_Scale(staticImgData.imgs[pal_idx],  x, y, staticImgData.imgs[pal_idx].getWidth(), staticImgData.imgs[pal_idx].getHeight(),  0, 0,zoom_x, zoom_y , anc_x, anc_y, flip);
				}
			}
			else {
				staticImgPackData = (ImgDataPack)img;
				if (((ImgDataPack)img).imgs == null){
					return;
				}
				// パレットインデックス異常
				if (((ImgDataPack)img).imgs.length <= pal_idx ){
					return;
				}
				// パレットインデックス異常
				if (((ImgDataPack)img).imgs[pal_idx] == null){
					return;
				}
				if (((ImgDataPack)img).partData == null){
					return;
				}
				if (((ImgDataPack)img).partData.length <= (img_idx << 2) ){
					return;
				}

				{
					DrawImage_Scale(staticImgPackData.imgs[pal_idx], x, y,((ImgDataPack)img).partData[(img_idx << 2) + 2], ((ImgDataPack)img).partData[(img_idx << 2) + 3],
						                    ((ImgDataPack)img).partData[(img_idx << 2)], ((ImgDataPack)img).partData[(img_idx << 2) + 1], zoom_x, zoom_y, anc_x, anc_y,  flip);
				}
			}

			return;
		}
		} // end of switch
	}

	/**
	 * 画像をスケーリングして描画
	 *
	 * @param img
	 *            画像データ
	 * @param x
	 *            画像を描画するX座標
	 * @param y
	 *            画像を描画するY座標
	 * @param img_idx
	 *            画像のインデックス
	 * @param pal_idx
	 *            パレットのインデックス
	 * @param zoom_x
	 *            X軸拡大率
	 * @param zoom_y
	 *            Y軸拡大率
	 * @param anc_x
	 *            描画座標からの相対X座標(0:左上 1:中上 2:右上)
	 * @param anc_y
	 *            描画座標からの相対Y座標(0:左上 1:左中 2:左下)
	 * @param pPixelOp ピクセライズ処理
	 * @return void
	 * @throws なし
	 */
	public static void DrawImageScale(myImage img, int x, int y, int img_idx, int pal_idx, int alpha_idx, int zoom_x, int zoom_y, int anc_x, int anc_y, int flip, int qulity, PixelOp pPixelOp)
	{
		if (img == null) return;

		// zoom_x and zoom_y are percentages. At exactly 100 the unscaled path is used and qulity
		// has no effect.
		if (zoom_x == 100 && zoom_y == 100){
			DrawImage(img, x, y,img_idx, pal_idx, alpha_idx, anc_x, anc_y, flip,  pPixelOp);
			return;
		}

		switch(img.img_kind) {
			case 1:
			case 3:
			{
				if (SetPixelFlg(pPixelOp) == false) {
					return;
				}

				// パレットインデックスが無効な場合は 仕方ないので0でいく
				if (pal_idx == 0xFF) {
					pal_idx = 0;
				}

				if (img.img_kind == 1) {
					{
						staticRowData   = (RowData)img;
						staticPalCvt 	= staticRowData.palCvt_mid2[pal_idx];
					}
				}
				else {
					{
						staticRowData   = ((RowDataPack)img).rowData_array_mid2[img_idx];
						staticPalCvt 	= ((RowDataPack)img).palCvt_mid2[pal_idx];
					}
				}

				// The whole row image is drawn from source (0, 0) with img_idx passed as 0,
				// because staticRowData has already been selected.
				DrawScaleImage(staticRowData,x, y, staticRowData.width, staticRowData.height, 0, 0, 0, pal_idx, alpha_idx, zoom_x, zoom_y, anc_x, anc_y, flip, qulity);
				return;
			}
			default:
			{
				SetImagePixel(pPixelOp);

				// パレットインデックスが無効な場合は 仕方ないので0でいく
				if (pal_idx == 0xFF || pal_idx < 0) {
					pal_idx = 0;
				}

				if (img.img_kind == 0) {
					staticImgData =  (ImgData)img;
					if (((ImgData)img).imgs == null){
						return;
					}
					// パレットインデックス異常
					if (((ImgData)img).imgs.length <= pal_idx ){
						return;
					}
					// パレットインデックス異常
					if (((ImgData)img).imgs[pal_idx] == null){
						return;
					}

                    {
                        DrawImage_Scale(staticImgData.imgs[pal_idx],  x, y, staticImgData.imgs[pal_idx].getWidth(), staticImgData.imgs[pal_idx].getHeight(),  0, 0,zoom_x, zoom_y , anc_x, anc_y, flip);
                    }
				}
				else {
					staticImgPackData = (ImgDataPack)img;
					if (((ImgDataPack)img).imgs == null){
						return;
					}
					// パレットインデックス異常
					if (((ImgDataPack)img).imgs.length <= pal_idx ){
						return;
					}
					// パレットインデックス異常
					if (((ImgDataPack)img).imgs[pal_idx] == null){
						return;
					}
					if (((ImgDataPack)img).partData == null){
						return;
					}
					if (((ImgDataPack)img).partData.length <= (img_idx << 2) ){
						return;
					}

                    {
                        DrawImage_Scale(staticImgPackData.imgs[pal_idx], x, y,((ImgDataPack)img).partData[(img_idx << 2) + 2], ((ImgDataPack)img).partData[(img_idx << 2) + 3],
                                ((ImgDataPack)img).partData[(img_idx << 2)], ((ImgDataPack)img).partData[(img_idx << 2) + 1], zoom_x, zoom_y, anc_x, anc_y,  flip);
                    }
                }

                UnsetImagePixel();
				return;
			}
		} // end of switch
	}
	/**
	 * 画像パーツをスケーリングして描画
	 *
	 * @param img
	 *            画像データ
	 * @param x
	 *            画像を描画するX座標
	 * @param y
	 *            画像を描画するY座標
	 * @param width
	 *            描画する画像の幅
	 * @param height
	 *            描画する画像の高さ
	 * @param src_x
	 *            画像の切り出すX座標
	 * @param src_y
	 *            画像の切り出すY座標
	 * @param img_idx
	 *            画像のインデックス
	 * @param pal_idx
	 *            パレットのインデックス
	 * @param anc_x
	 *            描画座標からの相対X座標(0:左上 1:中上 2:右上)
	 * @param anc_y
	 *            描画座標からの相対Y座標(0:左上 1:左中 2:左下)
	 * @param pPixelOp ピクセライズ処理
	 * @return void
	 * @throws なし
	 */
	public static void DrawImageScalePart(myImage img, int x, int y, int width, int height,
			int src_x, int src_y, int img_idx, int pal_idx, int alpha_idx, int zoom_x, int zoom_y, int anc_x, int anc_y, int flip, int quilty, PixelOp pPixelOp) {
		if (img == null) {
			return;
		}

		// At 100% this falls back to DrawImagePart with the same rectangle and source offsets.
		if (zoom_x == 100 && zoom_y == 100){
			DrawImagePart(img, x, y, width, height, src_x, src_y,img_idx, pal_idx, alpha_idx, anc_x, anc_y, flip,  pPixelOp);
			return;
		}
		switch(img.img_kind) {
		case 1:
		case 3:
		{
			if (SetPixelFlg(pPixelOp) == false) {
				return;
			}
			// パレットインデックスが無効な場合は 仕方ないので0でいく
			if (pal_idx == 0xFF) {
				pal_idx = 0;
			}

			if (img.img_kind == 1) {
				{
					staticRowData   = (RowData)img;
					staticPalCvt 	= staticRowData.palCvt_mid2[pal_idx];
				}
			}
			else {
				{
					staticRowData   = ((RowDataPack)img).rowData_array_mid2[img_idx];
					staticPalCvt 	= ((RowDataPack)img).palCvt_mid2[pal_idx];
				}
			}
			// Unlike the whole-image scale calls, the caller's img_idx is passed through here.
			DrawScaleImage(staticRowData,x, y, width, height, src_x, src_y, img_idx, pal_idx, alpha_idx, zoom_x, zoom_y, anc_x, anc_y,  flip, quilty);
			return;
		}
		default:
		{
			SetImagePixel(pPixelOp);
			// パレットインデックスが無効な場合は 仕方ないので0でいく
			if (pal_idx == 0xFF || pal_idx < 0) {
				pal_idx = 0;
			}
			if (img.img_kind == 0) {
				staticImgData = (ImgData) img;
				if (((ImgData) img).imgs == null) {
					return;
				}
				// パレットインデックス異常
				if (((ImgData) img).imgs.length <= pal_idx) {
					return;
				}
				// パレットインデックス異常
				if (((ImgData) img).imgs[pal_idx] == null) {
					return;
				}
				{
					DrawImage_Scale(staticImgData.imgs[pal_idx], x, y, width, height, src_x, src_y, zoom_x, zoom_y, anc_x, anc_y, flip);
				}
			}
			else {
				staticImgPackData = (ImgDataPack) img;
				if (((ImgDataPack) img).imgs == null) {
					return;
				}
				// パレットインデックス異常
				if (((ImgDataPack) img).imgs.length <= pal_idx) {
					return;
				}
				// パレットインデックス異常
				if (((ImgDataPack) img).imgs[pal_idx] == null) {
					return;
				}
				if (((ImgDataPack) img).partData == null) {
					return;
				}
				if (((ImgDataPack) img).partData.length <= (img_idx << 2)) {
					return;
				}
				{
					// The source offsets are relative to the part, as in DrawImagePart.
					DrawImage_Scale(staticImgPackData.imgs[pal_idx], x, y, width, height, src_x + ((ImgDataPack) img).partData[(img_idx << 2)], src_y + ((ImgDataPack) img).partData[(img_idx << 2) + 1], zoom_x, zoom_y, anc_x, anc_y, flip);

				}
			}
			UnsetImagePixel();
			return;
		}
		} // end of switch
	}
	/**
	 *画像を回転して描画する．
	 * @param img
	 *            画像データ
	 * @param x
	 *            画像を描画するX座標
	 * @param y
	 *            画像を描画するY座標
	 * @param img_idx
	 *            画像のインデックス
	 * @param pal_idx
	 *            パレットのインデックス
	 * @param rad
	 *            回転角度
	 * @param anc_x
	 *            描画座標からの相対X座標(0:左上 1:中上 2:右上)
	 * @param anc_y
	 *            描画座標からの相対Y座標(0:左上 1:左中 2:左下)
	 * @param quality
	 *            拡大描画時の品質対応
	 * @param pPixelOp ピクセライズ処理
     *
	 */
	public static void DrawImageRotate(myImage img, int x, int y, int img_idx, int pal_idx, int alpha_idx, int anc_x, int anc_y, int rad, int flip, int quality, PixelOp pPixelOp) {
		if (img == null) return;

		// rad 0 means no rotation and uses the plain DrawImage path, so quality only matters when
		// rad is nonzero.
		if (rad == 0){
			DrawImage(img, x, y,img_idx, pal_idx, alpha_idx, anc_x, anc_y, flip,  pPixelOp);
			return;
		}
		switch(img.img_kind) {
			case 1:
			case 3:
			{
				if (SetPixelFlg(pPixelOp) == false) {
					return;
				}
				// パレットインデックスが無効な場合は 仕方ないので0でいく
				if (pal_idx == 0xFF) {
					pal_idx = 0;
				}

				if (img.img_kind == 1) {
					{
						staticRowData   = (RowData)img;
						staticPalCvt 	= staticRowData.palCvt_mid2[pal_idx];
					}
				}
				else {
					{
						staticRowData   = ((RowDataPack)img).rowData_array_mid2[img_idx];
						staticPalCvt 	= ((RowDataPack)img).palCvt_mid2[pal_idx];
					}
				}
				// quality reaches only the row-data rotation. DrawImage_Rotate and
				// DrawImagePart_Rotate below take no quality argument.
				DrawRotateImage(staticRowData,x, y, staticRowData.width, staticRowData.height, 0, 0, 0, pal_idx, alpha_idx, anc_x, anc_y, rad, flip, quality);

				return;
			}
			default:
			{
				SetImagePixel(pPixelOp);
				// パレットインデックスが無効な場合は 仕方ないので0でいく
				if (pal_idx == 0xFF || pal_idx < 0) {
					pal_idx = 0;
				}


				if (img.img_kind == 0) {
					staticImgData = (ImgData) img;

					if (((ImgData) img).imgs == null) {
						return;
					}
					// パレットインデックス異常
					if (((ImgData) img).imgs.length <= pal_idx) {
						return;
					}
					// パレットインデックス異常
					if (((ImgData) img).imgs[pal_idx] == null) {
						return;
					}
                    {
                        DrawImage_Rotate(staticImgData.imgs[pal_idx], x, y, staticImgData.imgs[pal_idx].getWidth(), staticImgData.imgs[pal_idx].getHeight(), anc_x, anc_y, rad, flip);
                    }
                } else {
                    staticImgPackData = (ImgDataPack) img;
                    if (((ImgDataPack) img).imgs == null) {
                        return;
                    }
                    // パレットインデックス異常
                    if (((ImgDataPack) img).imgs.length <= pal_idx) {
                        return;
                    }
                    // パレットインデックス異常
                    if (((ImgDataPack) img).imgs[pal_idx] == null) {
                        return;
                    }
                    if (((ImgDataPack) img).partData == null) {
                        return;
                    }
                    if (((ImgDataPack) img).partData.length <= (img_idx << 2)) {
                        return;
                    }

                    {
                        // A pack part is rotated with its own rectangle from partData, in the
                        // order width, height, src x, src y.
                        DrawImagePart_Rotate(staticImgPackData.imgs[pal_idx], x, y, ((ImgDataPack) img).partData[(img_idx << 2) + 2], ((ImgDataPack) img).partData[(img_idx << 2) + 3],
                                ((ImgDataPack) img).partData[(img_idx << 2)], ((ImgDataPack) img).partData[(img_idx << 2) + 1], anc_x, anc_y, rad, flip);

                    }
                }
                UnsetImagePixel();
				return;
			}
		} // end of switch
	}
}

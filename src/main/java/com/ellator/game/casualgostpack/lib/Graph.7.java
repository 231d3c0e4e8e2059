package com.ellator.game.casualgostpack.lib;
import com.ellator.game.casualgostpack.cons;

/**
 * Drawing mode and colors come from the static fields below rather than from parameters, so they
 * must be set before a draw call.
 */
public class Graph {
	public static int [] backBuffer;

	/**
	 * Alpha runs 0..256, not 0..255, so a weight and ALPHA_MAX minus it add up to 256 and a shift
	 * by 8 rescales. chAlpha 64 gives weights 64 and 192. alpha equal to ALPHA_MAX is the opaque
	 * case in mode 6.
	 */
	public static int ALPHA_MAX = 256;

	//バックバッファーへの書き込み時に使用
	static int green;
	static int blue;
	static int red;
	static int alpha;
	static int newColor;
	static int newColor_alpha;
	static int pixel_flag;
	static int tmOrigColor;
	static int tm_r;
	static int tm_g;
	static int tm_b;

	static int pitch;
	/**
	 * backBuffer rows are pitchHalf ints apart.
	 */
	static int pitchHalf;

	static PaletteCvt staticPalCvt;

//=============================================================================
//  画像回転
	static void DrawRotateImage
		(RowData pRowData,
		int x,
		int y,
		int width,
		int height,
		int src_x,
		int src_y,
		int img_idx,
		int pal_idx,
		int alpha_idx,
		int anc_x,
		int anc_y,
		int rad,
		int flip,
		int quality)
	{
		short[] data_mid = pRowData.data_mid;
		int[] data_memid = staticPalCvt.data_memid;
		// Rows of data_mid are pRowData.pitch >> 1 entries apart, and the alpha channel is indexed
		// the same way.
		int srcPitch = pRowData.pitch >> 1;
		// srcRight and srcBottom must be taken here, before width and height are reused below as
		// the pivot offset inside the source rectangle.
		int srcRight = src_x + width;
		int srcBottom = src_y + height;
		int [][]corners = new int[4][4];
		short[] alphaCh;
		// A null alphaCh selects the plain blend paths in modes 1 and 2.
		if (pRowData.alphaCount > 0 && alpha_idx < pRowData.alphaCount)
			alphaCh = pRowData.alphaCh_mid2[alpha_idx];
		else
			alphaCh = null;

		// 回転計算
		int angle = (360 - rad + 3600) % 360;
		// flip 3, 4 and 5 hand 90, 180 and 270 to cons.ROTATE_RESULT; other flip values leave the
		// angle as is.
		if (flip >= 3 && flip <= 5)
		{
			angle = cons.ROTATE_RESULT(angle, (flip - 3 + 1) * 90);
		}
		// angle indexes the Sin and Cos tables and must stay in 0..359. The normalization above
		// gives that for any rad up to 3960 and reverses direction, so rad 90 becomes 270.
		int sin = ClbMath.Sin[angle];
		int cos = ClbMath.Cos[angle];

		// From here width holds the pivot x inside the source: 0 for anchor 0, half the width for
		// anchor 1, the full width for anchor 2, and anc_x itself for any other value. fixCenterX
		// adds src_x to it.
		if (anc_x == 0)
		{
			corners[0][0] = 0;
			corners[1][0] = width;
			corners[2][0] = width;
			corners[3][0] = 0;
			width = 0;
		}
		else if (anc_x == 1)
		{
			width >>= 1;
			corners[0][0] = -width;
			corners[1][0] = width;
			corners[2][0] = width;
			corners[3][0] = -width;
		}
		else if (anc_x == 2)
		{
			corners[0][0] = -width;
			corners[1][0] = 0;
			corners[2][0] = 0;
			corners[3][0] = -width;
		}
		else
		{
			// アンカー値をそのまま中心座標として使う
			corners[0][0] = -anc_x;
			corners[1][0] = 0;
			corners[2][0] = 0;
			corners[3][0] = -anc_x;
			width = anc_x;
		}
		if (anc_y == 0)
		{
			corners[0][1] = 0;
			corners[1][1] = 0;
			corners[2][1] = height;
			corners[3][1] = height;
			height = 0;
		}
		else if (anc_y == 1)
		{
			height >>= 1;
			corners[0][1] = -height;
			corners[1][1] = -height;
			corners[2][1] = height;
			corners[3][1] = height;
		}
		else if (anc_y == 2)
		{
			corners[0][1] = -height;
			corners[1][1] = -height;
			corners[2][1] = 0;
			corners[3][1] = 0;
		}
		else
		{
			// Any other anc_y is handled as anchor 2, with the bottom edge as pivot, and height is
			// kept.
			corners[0][1] = -height;
			corners[1][1] = -height;
			corners[2][1] = 0;
			corners[3][1] = 0;
		}

		//      回転後の座標
		for (int i = 0; i < 4; i++)
		{
			corners[i][2] = UNFIX(corners[i][0]*cos - corners[i][1]*sin);
			corners[i][3] = UNFIX(corners[i][0]*sin + corners[i][1]*cos);
		}
		// The sentinels assume every rotated corner stays within -10000..10000.
		int maxX = -10000;
		int maxY = -10000;
		int minY = 10000;
		int minX = 10000;
		for (int i = 0; i < 4; i++)
		{
			if (corners[i][2] < minX)
			{ minX = corners[i][2]; }
			if (corners[i][2] > maxX)
			{ maxX = corners[i][2]; }
			if (corners[i][3] < minY)
			{ minY = corners[i][3]; }
			if (corners[i][3] > maxY)
			{ maxY = corners[i][3]; }
		}
		// クリップ範囲を求める
		int clipX = minX + x;
		int clipY = minY + y;
		// The spans passed on are inclusive: corners from -3 to 4 give 8 pixels.
		if (!ClipCheck(clipX, clipY, maxX + (x + 1) - clipX, maxY + (y + 1) - clipY)) {
			return;
		}

		// The drawing range is read from cons only after ClipCheck has passed.
		int wrapInt_x = cons.wrapInt_x;
		int wrapInt_y = cons.wrapInt_y;
		int wrapInt_2 = cons.wrapInt_2;
		int wrapInt_3 = cons.wrapInt_3;
		// endX and endY are inclusive, as the loops below use <=.
		int endX = wrapInt_2 + wrapInt_x;
		int endY = wrapInt_3 + wrapInt_y;
		int fixCenterX = FIX(width + src_x);
		int fixCenterY = FIX(height + src_y);

		// 画像コピー (パレット番号255は透明)
		switch (pixel_flag) {
		case 0:
			for (; wrapInt_y <= endY; wrapInt_y++) {
				int rowOffset = pitchHalf * wrapInt_y;
				int relX = wrapInt_x - x;
				int relY = wrapInt_y - y;
				// Each destination pixel is mapped back into the source by rotating its offset
				// from (x, y) the other way. One column to the right adds cos to fixX and
				// subtracts sin from fixY, which the two lines at the end of the inner loop do.
				int fixX = relX * cos + relY * sin + fixCenterX;
				int fixY = relY * cos - relX * sin + fixCenterY;
				for (int dstX = wrapInt_x; dstX <= endX; dstX++) {
					int srcPosX = UNFIX(fixX);
					int srcPosY = UNFIX(fixY);
					// Destination pixels that map outside the source rectangle are left untouched,
					// so the bounding box can be larger than the image.
					if (srcPosX >= src_x && srcPosX < srcRight && srcPosY >= src_y && srcPosY < srcBottom) {
						short pixel = data_mid[srcPosY * srcPitch + srcPosX];
						if (pixel != 255) {
							backBuffer[rowOffset + dstX] = data_memid[pixel];
						}
					}
					fixX += cos;
					fixY -= sin;
				}
			}
			break;

		case 1:
			if (alphaCh == null) {
				//半透明描画
				for (; wrapInt_y <= endY; wrapInt_y++) {
					int rowOffset = pitchHalf * wrapInt_y;
					int relX = wrapInt_x - x;
					int relY = wrapInt_y - y;
					int fixX = relX * cos + relY * sin + fixCenterX;
					int fixY = relY * cos - relX * sin + fixCenterY;
					for (int dstX = wrapInt_x; dstX <= endX; dstX++) {
						int srcPosX = UNFIX(fixX);
						int srcPosY = UNFIX(fixY);
						if (srcPosX >= src_x && srcPosX < srcRight && srcPosY >= src_y && srcPosY < srcBottom) {
							short pixel = data_mid[srcPosY * srcPitch + srcPosX];
							if (pixel != 255) {
								int pos = rowOffset + dstX;
								if (newColor == 0) {
									backBuffer[pos] = ALPHA_RESULT(data_memid[pixel], backBuffer[pos]);
								} else {
									//色付き半透明描画
									int tinted = ALPHA_AVERAGE(newColor, data_memid[pixel]);
									backBuffer[pos] = ALPHA_RESULT(tinted, backBuffer[pos]);
								}
							}
						}
						fixX += cos;
						fixY -= sin;
					}
				}
				break;
			}
			//アルファチャンネル付き半透明描画
			for (; wrapInt_y <= endY; wrapInt_y++) {
				int rowOffset = pitchHalf * wrapInt_y;
				int relX = wrapInt_x - x;
				int relY = wrapInt_y - y;
				int fixX = relX * cos + relY * sin + fixCenterX;
				int fixY = relY * cos - relX * sin + fixCenterY;
				for (int dstX = wrapInt_x; dstX <= endX; dstX++) {
					int srcPosX = UNFIX(fixX);
					int srcPosY = UNFIX(fixY);
					if (srcPosX >= src_x && srcPosX < srcRight && srcPosY >= src_y && srcPosY < srcBottom) {
						int srcIndex = srcPosY * srcPitch + srcPosX;
						short pixel = data_mid[srcIndex];
						if (pixel != 255) {
							// Channel 128 with alpha 256 gives 128. A result of zero skips the
							// write.
							int chAlpha = alphaCh[srcIndex] * alpha >> 8;
							tmOrigColor = chAlpha;
							if (chAlpha > 0) {
								int pos = rowOffset + dstX;
								backBuffer[pos] = ALPHA_CH_256_RESULT(data_memid[pixel], backBuffer[pos], chAlpha,
										ALPHA_MAX - chAlpha);
							}
						}
					}
					fixX += cos;
					fixY -= sin;
				}
			}
			break;

		case 2:
			if (alphaCh != null) {
				for (; wrapInt_y <= endY; wrapInt_y++) {
					int rowOffset = pitchHalf * wrapInt_y;
					int relX = wrapInt_x - x;
					int relY = wrapInt_y - y;
					int fixX = relX * cos + relY * sin + fixCenterX;
					int fixY = relY * cos - relX * sin + fixCenterY;
					for (int dstX = wrapInt_x; dstX <= endX; dstX++) {
						int srcPosX = UNFIX(fixX);
						int srcPosY = UNFIX(fixY);
						if (srcPosX >= src_x && srcPosX < srcRight && srcPosY >= src_y && srcPosY < srcBottom) {
							int srcIndex = srcPosY * srcPitch + srcPosX;
							short pixel = data_mid[srcIndex];
							if (pixel != 255) {
								int chAlpha = alphaCh[srcIndex] * alpha >> 8;
								tmOrigColor = chAlpha;
								if (chAlpha > 0) {
									int pos = rowOffset + dstX;
									backBuffer[pos] = LIGHT_CH_256_RESULT(data_memid[pixel], backBuffer[pos], chAlpha);
								}
							}
						}
						fixX += cos;
						fixY -= sin;
					}
				}
				break;
			}
			for (; wrapInt_y <= endY; wrapInt_y++) {
				int rowOffset = pitchHalf * wrapInt_y;
				int relX = wrapInt_x - x;
				int relY = wrapInt_y - y;
				int fixX = relX * cos + relY * sin + fixCenterX;
				int fixY = relY * cos - relX * sin + fixCenterY;
				for (int dstX = wrapInt_x; dstX <= endX; dstX++) {
					int srcPosX = UNFIX(fixX);
					int srcPosY = UNFIX(fixY);
					if (srcPosX >= src_x && srcPosX < srcRight && srcPosY >= src_y && srcPosY < srcBottom) {
						short pixel = data_mid[srcPosY * srcPitch + srcPosX];
						if (pixel != 255) {
							int color = data_memid[pixel];
							if (color != 0) {
								int pos = rowOffset + dstX;
								backBuffer[pos] = LIGHT_RESULT(color, backBuffer[pos]);
							}
						}
					}
					fixX += cos;
					fixY -= sin;
				}
			}
			break;

		case 3:
			// tm_r, tm_g and tm_b are static and set before the loop, since SUB_RESULT and
			// ADD_RESULT get only the source color. A tint of red 200 with alpha 128 gives tm_r
			// 100.
			if (newColor == 0) {
				tm_b = alpha;
				tm_g = alpha;
				tm_r = alpha;
			} else {
				tm_r = red * alpha >> 8;
				tm_g = green * alpha >> 8;
				tm_b = blue * alpha >> 8;
			}
			for (; wrapInt_y <= endY; wrapInt_y++) {
				int rowOffset = pitchHalf * wrapInt_y;
				int relX = wrapInt_x - x;
				int relY = wrapInt_y - y;
				int fixX = relX * cos + relY * sin + fixCenterX;
				int fixY = relY * cos - relX * sin + fixCenterY;
				for (int dstX = wrapInt_x; dstX <= endX; dstX++) {
					int srcPosX = UNFIX(fixX);
					int srcPosY = UNFIX(fixY);
					if (srcPosX >= src_x && srcPosX < srcRight && srcPosY >= src_y && srcPosY < srcBottom) {
						short pixel = data_mid[srcPosY * srcPitch + srcPosX];
						if (pixel != 255) {
							int color = data_memid[pixel];
							backBuffer[rowOffset + dstX] = SUB_RESULT(color);
						}
					}
					fixX += cos;
					fixY -= sin;
				}
			}
			break;

		case 4:
			if (newColor == 0) {
				tm_b = alpha;
				tm_g = alpha;
				tm_r = alpha;
			} else {
				tm_r = red * alpha >> 8;
				tm_g = green * alpha >> 8;
				tm_b = blue * alpha >> 8;
			}
			for (; wrapInt_y <= endY; wrapInt_y++) {
				int rowOffset = pitchHalf * wrapInt_y;
				int relX = wrapInt_x - x;
				int relY = wrapInt_y - y;
				int fixX = relX * cos + relY * sin + fixCenterX;
				int fixY = relY * cos - relX * sin + fixCenterY;
				for (int dstX = wrapInt_x; dstX <= endX; dstX++) {
					int srcPosX = UNFIX(fixX);
					int srcPosY = UNFIX(fixY);
					if (srcPosX >= src_x && srcPosX < srcRight && srcPosY >= src_y && srcPosY < srcBottom) {
						short pixel = data_mid[srcPosY * srcPitch + srcPosX];
						if (pixel != 255) {
							int color = data_memid[pixel];
							backBuffer[rowOffset + dstX] = ADD_RESULT(color);
						}
					}
					fixX += cos;
					fixY -= sin;
				}
			}
			break;

		case 5:
			for (; wrapInt_y <= endY; wrapInt_y++) {
				int rowOffset = pitchHalf * wrapInt_y;
				int relX = wrapInt_x - x;
				int relY = wrapInt_y - y;
				int fixX = relX * cos + relY * sin + fixCenterX;
				int fixY = relY * cos - relX * sin + fixCenterY;
				for (int dstX = wrapInt_x; dstX <= endX; dstX++) {
					int srcPosX = UNFIX(fixX);
					int srcPosY = UNFIX(fixY);
					if (srcPosX >= src_x && srcPosX < srcRight && srcPosY >= src_y && srcPosY < srcBottom) {
						short pixel = data_mid[srcPosY * srcPitch + srcPosX];
						if (pixel != 255) {
							int color = data_memid[pixel];
							int pos = rowOffset + dstX;
							int averaged = ALPHA_AVERAGE(color, backBuffer[pos]);
							backBuffer[pos] = FASTSUB_RESULT(averaged);
						}
					}
					fixX += cos;
					fixY -= sin;
				}
			}
			break;

		case 6:
			// グレースケール描画
			for (; wrapInt_y <= endY; wrapInt_y++) {
				int rowOffset = pitchHalf * wrapInt_y;
				int relX = wrapInt_x - x;
				int relY = wrapInt_y - y;
				int fixX = relX * cos + relY * sin + fixCenterX;
				int fixY = relY * cos - relX * sin + fixCenterY;
				for (int dstX = wrapInt_x; dstX <= endX; dstX++) {
					int srcPosX = UNFIX(fixX);
					int srcPosY = UNFIX(fixY);
					if (srcPosX >= src_x && srcPosX < srcRight && srcPosY >= src_y && srcPosY < srcBottom) {
						short pixel = data_mid[srcPosY * srcPitch + srcPosX];
						if (pixel != 255) {
							int color = data_memid[pixel];
							// Plain average of the three channels: 90, 120 and 150 give 120,
							// written as 0x787878.
							int gray = ((color >> 16 & 0xff) + (color >> 8 & 0xff) + (color & 0xff)) / 3;
							int grayColor = gray << 16 | (gray << 8 | gray);
							if (alpha == ALPHA_MAX) {
								backBuffer[rowOffset + dstX] = grayColor;
							} else {
								backBuffer[rowOffset + dstX] = ALPHA_RESULT(grayColor + newColor_alpha, color);
							}
						}
					}
					fixX += cos;
					fixY -= sin;
				}
			}
			break;

		case 7:
			for (; wrapInt_y <= endY; wrapInt_y++) {
				int rowOffset = pitchHalf * wrapInt_y;
				int relX = wrapInt_x - x;
				int relY = wrapInt_y - y;
				int fixX = relX * cos + relY * sin + fixCenterX;
				int fixY = relY * cos - relX * sin + fixCenterY;
				for (int dstX = wrapInt_x; dstX <= endX; dstX++) {
					int srcPosX = UNFIX(fixX);
					int srcPosY = UNFIX(fixY);
					if (srcPosX >= src_x && srcPosX < srcRight && srcPosY >= src_y && srcPosY < srcBottom
							&& data_mid[srcPosY * srcPitch + srcPosX] != 255) {
						int pos = rowOffset + dstX;
						backBuffer[pos] = ALPHA_RESULT_NOCOLOR(backBuffer[pos]) + newColor_alpha;
					}
					fixX += cos;
					fixY -= sin;
				}
			}
			break;

		// Unknown pixel_flag values draw nothing.
		default:
			break;
		}//end of switch(pixel_flag)
	}

//=============================================================================
//  画像拡大回転
	public static void DrawRotateZoomImage
		(RowData pRowData,
		int x,
		int y,
		int width,
		int height,
		int src_x,
		int src_y,
		int img_idx,
		int pal_idx,
		int alpha_idx,
		int zoom_x,
		int zoom_y,
		int anc_x,
		int anc_y,
		int rad,
		int flip,
		int quality)
	{
		// Zero zoom would divide by zero below, so nothing is drawn.
		if((zoom_x == 0) || (zoom_y == 0))	{
			return;
		}

		int center_x,center_y;
		int zf_x, zf_y;
		int src_xs,src_ys;
		int src_w, src_h;
		int [][]abxy_array = new int[4][4];
		int dst_x_max,dst_y_max,dst_x_min,dst_y_min;
		int i;
		int s, c;
		int dst_clip_x,dst_clip_y;

		// 6553600 is 100 × 65536, so this is the reciprocal of the zoom percentage in units of
		// 1/65536. Zoom 200 gives 32768, zoom 50 gives 131072, and a negative zoom gives a
		// negative step.
		zf_x = 6553600 / zoom_x;
		zf_y = 6553600 / zoom_y;

		// Destination size. A negative zoom mirrors, and src_xs and src_ys hold the magnitude:
		// width 40 at zoom -150 gives src_w -60 and src_xs 60.
		src_w = width * zoom_x / 100;
		src_h = height * zoom_y / 100;

		if(src_w > 0) src_xs = src_w;
		else src_xs = -src_w;
		if(src_h > 0) src_ys = src_h;
		else src_ys = -src_h;

		// 回転計算
		rad = (360 - rad + 3600) % 360;
		if (flip >= 3 && flip <= 5)
		{
			rad = cons.ROTATE_RESULT(rad, (flip - 3 + 1) * 90);
			// flip is cleared once folded into rad, so CopyRotateZoomImage receives 0 for these
			// values.
			flip = 0;
		}
		s = ClbMath.Sin[rad];
		c = ClbMath.Cos[rad];

		// 反転時は基準座標をずらす
		if (src_w < 0)
		{
			// Only anchors 0 and 2 move; a centered anchor stays in place when mirrored.
			if (anc_x == 0)
				x -= src_xs;
			else if (anc_x == 2)
				x += src_xs;
		}
		if (src_h < 0)
		{
			if (anc_y == 0)
				y -= src_ys;
			else if (anc_y == 2)
				y += src_ys;
		}
		switch (anc_x)
		{
		case 0:
			abxy_array[0][0]   = 0;
			abxy_array[1][0]  = src_xs;
			abxy_array[2][0]  = src_xs;
			abxy_array[3][0]   = 0;

			center_x = 0;
			break;
		case 1:
			center_x = src_xs >> 1;
			abxy_array[0][0]   = -center_x;
			abxy_array[1][0]  = center_x;
			abxy_array[2][0]  = center_x;
			abxy_array[3][0]   = -center_x;
			break;

		case 2:
			center_x = src_xs;

			abxy_array[0][0]   = -center_x;
			abxy_array[1][0]  =0;
			abxy_array[2][0]  =0;
			abxy_array[3][0]   = -center_x;
			break;

		default:
			center_x = 0;
			break;
		}
		switch (anc_y)
		{
		case 0:
			abxy_array[0][1] = 0;
			abxy_array[1][1] = 0;
			abxy_array[2][1] = src_ys;
			abxy_array[3][1] = src_ys;

			center_y           = 0;
			break;
		case 1:
			center_y   = src_ys >> 1;
			abxy_array[0][1] = -center_y;
			abxy_array[1][1] = -center_y;
			abxy_array[2][1] = center_y;
			abxy_array[3][1] = center_y;
			break;
		case 2:
			center_y          = src_ys;
			abxy_array[0][1] = -center_y;
			abxy_array[1][1] = -center_y;
			abxy_array[2][1] = 0;
			abxy_array[3][1] = 0;
			break;
		default:
			center_y           = 0;
			break;
		}

		//      拡大・回転後の座標
		for (i = 0; i < 4; i++)
		{
			abxy_array[i][2] = UNFIX(abxy_array[i][0]*c - abxy_array[i][1]*s);
			abxy_array[i][3] = UNFIX(abxy_array[i][0]*s + abxy_array[i][1]*c);
		}
		dst_x_max = -10000;
		dst_y_max = -10000;
		dst_x_min = 10000;
		dst_y_min = 10000;
		for (i = 0; i < 4; i++)
		{
			if (abxy_array[i][2] < dst_x_min)
			{ dst_x_min = abxy_array[i][2]; }
			if (abxy_array[i][2] > dst_x_max)
			{ dst_x_max = abxy_array[i][2]; }
			if (abxy_array[i][3] < dst_y_min)
			{ dst_y_min = abxy_array[i][3]; }
			if (abxy_array[i][3] > dst_y_max)
			{ dst_y_max = abxy_array[i][3]; }
		}
		// クリップ範囲を求める
		dst_clip_x = dst_x_min + x;
		dst_clip_y = dst_y_min + y;
		if(!ClipCheck_Scale(dst_clip_x,dst_clip_y,dst_x_max + (x+1) - dst_clip_x,dst_y_max + (y+1) - dst_clip_y)){
			return;
		}

		int wrapInt_x,wrapInt_y,wrapInt_2,wrapInt_3;

		wrapInt_x = cons.wrapInt_x;
		wrapInt_y = cons.wrapInt_y;
		wrapInt_2 = cons.wrapInt_2;
		wrapInt_3 = cons.wrapInt_3;

		int wrapInt_2_fix = wrapInt_x + wrapInt_2;
		int wrapInt_3_fix = wrapInt_y + wrapInt_3;
		int src_sx = FIX(center_x + src_x);
		int src_sy = FIX(center_y + src_y);

		// An axis with negative zoom passes width or height, instead of 0, as the matching
		// argument after zf_x and zf_y.
		if (zoom_x > 0)
		{
			if (zoom_y > 0)
				CopyRotateZoomImage(pRowData,x,y,wrapInt_y,wrapInt_3_fix,wrapInt_x,wrapInt_2_fix,src_x,src_y,width,height,src_sx,src_sy,zf_x,zf_y,0     ,0     ,rad,flip,pal_idx,alpha_idx);
			else
				CopyRotateZoomImage(pRowData,x,y,wrapInt_y,wrapInt_3_fix,wrapInt_x,wrapInt_2_fix,src_x,src_y,width,height,src_sx,src_sy,zf_x,zf_y,0     ,height,rad,flip,pal_idx,alpha_idx);
		}
		else
		{
			if (zoom_y > 0)
				CopyRotateZoomImage(pRowData,x,y,wrapInt_y,wrapInt_3_fix,wrapInt_x,wrapInt_2_fix,src_x,src_y,width,height,src_sx,src_sy,zf_x,zf_y,width ,0     ,rad,flip,pal_idx,alpha_idx);
			else
				CopyRotateZoomImage(pRowData,x,y,wrapInt_y,wrapInt_3_fix,wrapInt_x,wrapInt_2_fix,src_x,src_y,width,height,src_sx,src_sy,zf_x,zf_y,width ,height,rad,flip,pal_idx,alpha_idx);
		}
	}
}

package com.ellator.game.casualgostpack.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import com.ellator.game.casualgostpack.cons;

/**
 * Static drawing helpers: clipping checks, pixel and color filter setup, and drawing of images,
 * text, lines, arcs and rectangles.
 */
public class Graph {
	public static Canvas gg;
	public static Paint paint;
	public static int gClip_x, gClip_y, gClip_ex, gClip_ey;
	static int newColor;
	static int newColor_alpha;
	static int pixel_flag;
	static int red, green, blue, alpha, alpha2;
	static Rect staticDrawRect = new Rect();
	static Rect staticDrawRect_2 = new Rect();
	static RectF staticDrawRectF = new RectF();
	static CMatrix cMatrix = new CMatrix();

	public static int ALPHA_MAX = 256;

	/**
	 * Anchor 0 keeps x, 1 centers, 2 right-aligns, and any other value is a literal offset.
	 * Example: x=100, width=40 gives 80, 60, and 93 for anchor 7. The result goes to
	 * cons.wrapInt_x.
	 */
	public static void MoveAnchor_x(int _x, int width, int anchor_x) {
		if (0 != anchor_x) {
			if (1 == anchor_x) {
				// An odd width rounds the half down, so width 41 shifts by 20.
				_x -= width >>= 1;
			} else if (2 == anchor_x) {
				_x -= width;
			} else {
				_x -= anchor_x;
			}
		}
		cons.wrapInt_x = _x;
	}

	public static void MoveAnchor_y(int _y, int height, int anchor_y) {
		if (0 != anchor_y) {
			if (1 == anchor_y) {
				_y -= height >>= 1;
			} else if (2 == anchor_y) {
				_y -= height;
			} else {
				_y -= anchor_y;
			}
		}
		cons.wrapInt_y = _y;
	}

	/**
	 * Trims the rect to the clip window, where gClip_ex/gClip_ey are exclusive right/bottom edges.
	 * It stores the trimmed x, y, width and height in cons.wrapInt_x/_y/_2/_3 and returns whether
	 * any area is left. Example: clip 0..320, x=-10, w=50 gives x=0, w=40; x=300, w=50 gives w=20.
	 */
	public static boolean ClipCheck(int x, int y, int width, int height) {
		if (x < gClip_x) {
			int tmp = gClip_x - x;
			x += tmp;
			width -= tmp;
		}
		int right = x + width;
		if (right > gClip_ex) {
			width -= (right - gClip_ex);
		}
		if (y < gClip_y) {
			int tmp = gClip_y - y;
			y += tmp;
			height -= tmp;
		}
		int bottom = y + height;
		if (bottom > gClip_ey) {
			height -= (bottom - gClip_ey);
		}
		cons.wrapInt_x = x;
		cons.wrapInt_y = y;
		cons.wrapInt_2 = width;
		cons.wrapInt_3 = height;
		return x <= gClip_ex && (y <= gClip_ey & width > 0) && height > 0;
	}

	/**
	 * Unlike ClipCheck, moving a clipped left or top edge inward does not shrink the size, so the
	 * far edge moves too. Example: clip x from 0, x=-10, w=50 gives x=0, w=50.
	 */
	public static boolean ClipCheck_Scale(int x, int y, int width, int height) {
		if (x < gClip_x) {
			int tmp = gClip_x - x;
			x += tmp;
		}
		int right = x + width;
		if (right > gClip_ex) {
			width -= (right - gClip_ex);
		}
		if (y < gClip_y) {
			int tmp = gClip_y - y;
			y += tmp;
		}
		int bottom = y + height;
		if (bottom > gClip_ey) {
			height -= (bottom - gClip_ey);
		}
		cons.wrapInt_x = x;
		cons.wrapInt_y = y;
		cons.wrapInt_2 = width;
		cons.wrapInt_3 = height;
		return x >= gClip_x && y >= gClip_y && width > 0 && height > 0;
	}

	public static boolean MoveAnchorCheck(int x, int y, int width, int height, int anchor_x, int anchor_y) {
		MoveAnchor(x, y, width, height, anchor_x, anchor_y);
		return ClipCheck(cons.wrapInt_x, cons.wrapInt_y, width, height);
	}

	public static void SetImagePixel(PixelOp pixelOp)
	{
		// The filter is reset only if one is active. A null op leaves drawing unfiltered, and kind
		// 0 or unknown kinds add no filter.
		if (cMatrix.applyFilterKind > 0) {
			cMatrix.reset();
		}
		if (pixelOp == null) {
			return;
		}
		// Sets the top byte so the color is fully opaque whatever alpha it carried; sign extension
		// also sets the upper 32 bits. This writes back into the caller's PixelOp.
		pixelOp.color |= 0xffffffffff000000L;
		switch (pixelOp.kind) {
			case 6:
				cMatrix.setGray(pixelOp.value);
				break;
			case 3:
				cMatrix.setDark(pixelOp.value, pixelOp.color);
				break;
			case 5:
				cMatrix.setDark_fast(pixelOp.value);
				break;
			case 2:
				cMatrix.setLighting(pixelOp.value, pixelOp.color);
				break;
			case 7: {
				cMatrix.setShadow(pixelOp.value, pixelOp.color);
			}
			break;
			case 4:
				cMatrix.setBrightness(pixelOp.value, pixelOp.color);
				break;
			case 1:
				cMatrix.setAlpha(pixelOp.value, pixelOp.color);
				break;
			default:
				break;
		}
	}

	/**
	 * Always resets the filter first. Kind 0 only sets a plain color, and kinds 2 and 4 share the
	 * lighting filter here.
	 */
	public static void SetGeometryPixel(PixelOp pixelOp)
	{
		cMatrix.reset();
		if (pixelOp == null) {
			return;
		}
		pixelOp.color |= 0xffffffffff000000L;
		switch (pixelOp.kind) {
			case 0:
				SetColor(pixelOp.color);
				break;
			case 6:
				cMatrix.setGray_geo(pixelOp.value);
				break;
			case 3:
				cMatrix.setDark_geo(pixelOp.value, pixelOp.color);
				break;
			case 5:
				cMatrix.setDark_fast_geo(pixelOp.value);
				break;
			case 2:
			case 4:
				cMatrix.setLighting_geo(pixelOp.value, pixelOp.color);
				break;
			case 1:
				cMatrix.setAlpha_geo(pixelOp.value, pixelOp.color);
				break;
			default:
				break;
		}
	}

	public static void UnsetImagePixel() {
		cMatrix.reset();
	}

	/**
	 * A null op selects plain color but leaves the stored RGB and alpha as they were, and does not
	 * run ApplyPixelFlg.
	 */
	public static boolean SetPixelFlg(PixelOp pixelOp)
	{
		if (pixelOp == null) {
			pixel_flag = 0;
			return true;
		}
		return SetPixelFlg(pixelOp.kind, pixelOp.value, pixelOp.color);
	}

	public static boolean SetPixelFlg(int flag, int value, long color) {
		pixel_flag = flag;
		alpha = value;

		// The alpha byte of color is ignored; value alone becomes alpha.
		red = (int) ((color >> 16) & 0xffL);
		green = (int) ((color >> 8) & 0xffL);
		blue = (int) ((color) & 0xffL);

		return ApplyPixelFlg();
	}

	public static boolean ApplyPixelFlg() {

		int t_red = 0;
		int t_green = 0;
		int t_blue = 0;

		switch (pixel_flag) {
			case 0:
				SetColor3(red, green, blue);
				break;

			case 1:
			case 7:

				// A non-positive alpha means nothing would show. False tells the caller to skip
				// drawing.
				if (alpha <= 0) {
					return false;

				}
				// ALPHA_MAX is 256 rather than 255, so a full alpha is an exact identity when the
				// result is shifted right by 8.
				if (alpha > ALPHA_MAX) {
					alpha = ALPHA_MAX;
				}

				t_red = red;
				t_green = green;
				t_blue = blue;
				// alpha2 is the complementary weight, so alpha + alpha2 always equals ALPHA_MAX.
				alpha2 = ALPHA_MAX - alpha;
				newColor = ((t_red & 0xff) << 16) | ((t_green & 0xff) << 8) | (t_blue & 0xff);
				t_red *= alpha;
				t_green *= alpha;
				t_blue *= alpha;
				t_red <<= 8;
				// Each channel is scaled by alpha/256. For example, red=200 and alpha=128 give
				// 200*128=25600; after the shift and mask the red byte is 100. Alpha 256 leaves
				// channels unchanged (255*256 still fits in 0xff00).
				newColor_alpha = (((t_blue >> 8) & 0xff) | (t_green & 0xff00) | (t_red & 0xff0000));
				break;

			case 2: {
				if (alpha <= 0) {
					return false;

				}

				if (alpha > ALPHA_MAX) {
					alpha = ALPHA_MAX;
				}
				alpha2 = ALPHA_MAX - alpha;
				// This overwrites the shared red/green/blue, so calling ApplyPixelFlg again
				// without SetPixelFlg scales the color a second time.
				red = (red * alpha) >> 8;
				green = (green * alpha) >> 8;
				blue = (blue * alpha) >> 8;

				if (red > 0xff) {
					red = 0xff;
				}

				if (green > 0xff) {
					green = 0xff;
				}

				if (blue > 0xff) {
					blue = 0xff;
				}

				newColor = LIGHT_MAKE(red, green, blue);

			}

			break;

			case 3:
			case 4:
				if (alpha > ALPHA_MAX) {
					alpha = ALPHA_MAX;
				}
				newColor = ALPHA_MAKE(red, green, blue);
				break;
			case 5:
				if (alpha <= 0) {
					return false;

				}

				// For this kind, alpha is limited to the range 1..5.
				if (alpha > 5) {
					alpha = 5;
				}
				break;

			case 6: {

				if (alpha > ALPHA_MAX) {
					alpha = ALPHA_MAX;
				}
				t_red = red;
				t_green = green;
				t_blue = blue;
				alpha2 = ALPHA_MAX - alpha;
				newColor = ((t_red & 0xff) << 16) | ((t_green & 0xff) << 8) | (t_blue & 0xff);
				t_red *= alpha;
				t_green *= alpha;
				t_blue *= alpha;
				t_red <<= 8;
				newColor_alpha = (((t_blue >> 8) & 0xff) | (t_green & 0xff00) | (t_red & 0xff0000));

				break;

			}
		}
		return true;
	}

	/**
	 * Copies a w by h region from (sx,sy) to the anchored destination at the same size. The shared
	 * static rects are overwritten on every call.
	 */
	static void DRAWIMAGE(Bitmap img, int dx, int dy, int w, int h, int sx, int sy, int anc_x, int anc_y) {
		MoveAnchor(dx, dy, w, h, anc_x, anc_y);
		dx = cons.wrapInt_x;
		dy = cons.wrapInt_y;
		staticDrawRect.left = sx;
		staticDrawRect.top = sy;
		staticDrawRect.right = (sx + w);
		staticDrawRect.bottom = (sy + h);

		staticDrawRect_2.left = dx;
		staticDrawRect_2.top = dy;
		staticDrawRect_2.right = (dx + w);
		staticDrawRect_2.bottom = (dy + h);

		gg.drawBitmap(img, staticDrawRect, staticDrawRect_2, paint);
	}

	static void DRAWIMAGE_NOANC(Bitmap img, int dx, int dy, int w, int h, int sx, int sy) {
		staticDrawRect.left = sx;
		staticDrawRect.top = sy;
		staticDrawRect.right = (sx + w);
		staticDrawRect.bottom = (sy + h);

		staticDrawRect_2.left = dx;
		staticDrawRect_2.top = dy;
		staticDrawRect_2.right = (dx + w);
		staticDrawRect_2.bottom = (dy + h);

		gg.drawBitmap(img, staticDrawRect, staticDrawRect_2, paint);
	}

	public static void DRAWIMAGE(Bitmap img, int dx, int dy, int anc_x, int anc_y) {
		if (null == img) {
			return;
		}
		MoveAnchor(dx, dy, img.getWidth(), img.getHeight(), anc_x, anc_y);
		dx = cons.wrapInt_x;
		dy = cons.wrapInt_y;
		gg.drawBitmap(img, dx, dy, paint);
	}

	static void DRAWIMAGE(Bitmap img, int dx, int dy) {
		gg.drawBitmap(img, dx, dy, paint);
	}

	static void PUTPIXEL(int x, int y) {
		gg.drawPoint(x, y, paint);
	}

	/**
	 * w and h are passed to drawRect as right and bottom coordinates, not sizes; callers pass x+w
	 * and y+h.
	 */
	static void FILLRECT(int x, int y, int w, int h) {

		paint.setStyle(Paint.Style.FILL);
		gg.drawRect(x, y, w, h, paint);
	}

	static void DRAWRECT(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.STROKE);
		gg.drawRect(x, y, w, h, paint);
	}

	/**
	 * Here too w and h are right and bottom coordinates.
	 */
	static void FILLRECT_ROUND(int x, int y, int w, int h, int rx, int ry) {
		staticDrawRectF.left = x;
		staticDrawRectF.top = y;
		staticDrawRectF.right = w;
		staticDrawRectF.bottom = h;
		paint.setStyle(Paint.Style.FILL);
		gg.drawRoundRect(staticDrawRectF, rx, ry, paint);
	}

	static void DRAWRECT_ROUND(int x, int y, int w, int h, int rx, int ry) {
		staticDrawRectF.left = x;
		staticDrawRectF.top = y;
		staticDrawRectF.right = w;
		staticDrawRectF.bottom = h;
		paint.setStyle(Paint.Style.STROKE);
		gg.drawRoundRect(staticDrawRectF, rx, ry, paint);
	}

	static void DRAWLINE(int sx, int sy, int dx, int dy) {
		gg.drawLine(sx, sy, dx, dy, paint);
	}

	public static void DRAWSTRING(int x, int y, String s) {
		// Antialiasing is always left off afterwards, whatever it was before.
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		gg.drawText(s, x, y, paint);
		paint.setAntiAlias(false);
	}

	public static void DRAWSTRING(int x, int y, int anc_x, int anc_y, String s) {
		setFontAlignment(anc_x, anc_y);
		if (anc_y == 1) {
			// Ascent is negative, so this moves the baseline down. Example: ascent -20, descent 5
			// give -7.5, truncated to -7, so y grows by 7.
			float tmp_h = (paint.ascent() + paint.descent()) / 2;
			y -= (int) tmp_h;
		} else if (anc_y == 2) {
			float tmp_h = (paint.ascent() + paint.descent());
			y -= (int) tmp_h;
		}
		DRAWSTRING(x, y, s);
	}

	public static void DRAWSTRING_STROKE(int x, int y, String s, int stroke_size, long color_fill,
			long color_stroke) {
		// The stroke is drawn first and the fill over it, so only the outer part of the outline
		// shows. The paint is left with the fill color, FILL style and the new stroke width.
		paint.setAntiAlias(true);
		paint.setColor((int) color_stroke);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke_size);
		gg.drawText(s, x, y, paint);

		paint.setColor((int) color_fill);
		paint.setStyle(Paint.Style.FILL);
		gg.drawText(s, x, y, paint);

		paint.setAntiAlias(false);
	}

	public static void DRAWSTRING_STROKE(int x, int y, int anc_x, int anc_y, String s, int stroke_size,
			long color_fill, long color_stroke) {
		setFontAlignment(anc_x, anc_y);
		if (anc_y == 1) {
			float tmp_h = (paint.ascent() + paint.descent()) / 2;
			y -= (int) tmp_h;
		} else if (anc_y == 2) {
			float tmp_h = (paint.ascent() + paint.descent());
			y -= (int) tmp_h;
		}
		DRAWSTRING_STROKE(x, y, s, stroke_size, color_fill, color_stroke);
	}

	public static void DrawPixel(int x, int y) {
		gg.drawPoint(x, y, paint);
	}

	public static void DrawPixel_Ex(int x, int y) {
		gg.drawPoint(x, y, paint);
	}

	public static void DrawLine(int sx, int sy, int ex, int ey) {
		gg.drawLine(sx, sy, ex, ey, paint);
	}

	public static void DrawLine_Ex(int x0, int y0, int x1, int y1) {
		gg.drawLine(x0, y0, x1, y1, paint);
	}

	public static void DrawLine_Horz_Ex(int x0, int x1, int y, boolean bLock) {
		gg.drawLine(x0, y, x1, y, paint);
	}

	public static void DrawLine_Virt_Ex(int x, int y0, int y1, boolean bLock) {
		gg.drawLine(x, y0, x, y1, paint);
	}

	public static void DrawDotLine_Horz(int x0, int x1, int y, int line_len, int next_gap) {
		// next_gap must be positive or the loop never ends. The last segment may extend up to
		// line_len past x1.
		for (int x = x0; x < x1; x += next_gap) {
			DRAWLINE(x, y, x + line_len, y);
		}
	}

	public static void DrawDotLine_Virt(int x, int y0, int y1, int line_len, int next_gap) {
		int span = y1 - y0;
		for (int dy = 0; dy < span; ++dy) {
			if (dy % span < line_len) {
				PUTPIXEL(x, y0 + dy);
			}
		}
	}

	/**
	 * Draws a plus sign centered on (x,y). Example: size=5 at x=10 spans x 8..12.
	 */
	public static void DrawCrossLine(int x, int y, int size) {
		int tmp = size >> 1;
		x -= tmp;
		y -= tmp;
		DrawLine(x, y + tmp, x + size - 1, y + tmp);
		DrawLine(x + tmp, y, x + tmp, y + size - 1);

	}

	/**
	 * point holds x,y pairs, so it needs 2*length entries. After the loop, i-1 is the last point's
	 * index.
	 */
	public static void DrawPolyLine(int[] point, int length, boolean bClose) {
		int i;
		for (i = 1; i < length; i++) {
			DrawLine(point[(i - 1) << 1], point[((i - 1) << 1) + 1], point[(i << 1)], point[(i << 1) + 1]);

		}
		if (bClose) {
			// close from the last point back to the first one
			DrawLine(point[((i - 1) << 1)], point[((i - 1) << 1) + 1], point[0], point[1]);
		}
	}

	public static void DrawPolyLine_Ex(int[] point, int length, boolean bClose) {
		int i;
		for (i = 1; i < length; i++) {
			DrawLine_Ex(point[(i - 1) << 1], point[((i - 1) << 1) + 1], point[(i << 1)], point[(i << 1) + 1]);

		}
		if (bClose) {
			// close from the last point back to the first one
			DrawLine_Ex(point[((i - 1) << 1)], point[((i - 1) << 1) + 1], point[0], point[1]);
		}
	}

	public static void DrawCircle(int xc, int yc, int rad) {
		staticDrawRectF.left = (xc - rad);
		staticDrawRectF.top = (yc - rad);
		staticDrawRectF.right = (xc + rad);
		staticDrawRectF.bottom = (yc + rad);
		paint.setStyle(Paint.Style.STROKE);
		gg.drawArc(staticDrawRectF, 0, 360, true, paint);
	}

	/**
	 * (sx,sy) is the top-left corner, and a and b are the full width and height.
	 */
	public static void DrawEllipse(int sx, int sy, int a, int b) {
		staticDrawRectF.left = (sx);
		staticDrawRectF.top = (sy);
		staticDrawRectF.right = (sx + a);
		staticDrawRectF.bottom = (sy + b);
		paint.setStyle(Paint.Style.STROKE);
		gg.drawArc(staticDrawRectF, 0, 360, false, paint);
	}

	public static void DrawArc(int xc, int yc, int rad, int angle_s, int angle_e) {

		staticDrawRectF.left = (xc - rad);
		staticDrawRectF.top = (yc - rad);
		staticDrawRectF.right = (xc + rad);
		staticDrawRectF.bottom = (yc + rad);
		paint.setStyle(Paint.Style.STROKE);
		// drawArc takes a start angle and a sweep, so angle_e is the sweep length in degrees,
		// clockwise from 3 o'clock. useCenter draws the radii too.
		gg.drawArc(staticDrawRectF, angle_s, angle_e, true, paint);
	}

	public static void FillArc(int xc, int yc, int rad, int angle_s, int angle_e) {

		staticDrawRectF.left = (xc - rad);
		staticDrawRectF.top = (yc - rad);
		staticDrawRectF.right = (xc + rad);
		staticDrawRectF.bottom = (yc + rad);
		paint.setStyle(Paint.Style.FILL);
		gg.drawArc(staticDrawRectF, angle_s, angle_e, true, paint);
	}

	public static void DrawCircle_Ex(int xc, int yc, int rad) {
		DrawCircle(xc, yc, rad);
	}

	public static void DrawEllipse_Ex(int sx, int sy, int a, int b, int anc_x, int anc_y) {
		MoveAnchor(sx, sy, a, b, anc_x, anc_y);
		DrawEllipse(cons.wrapInt_x, cons.wrapInt_y, a, b);
	}

	public static void DrawArc_Ex(int xc, int yc, int rad, int angle_s, int angle_e) {
		DrawArc(xc, yc, rad, angle_s, angle_e);
	}

	public static void CopyPixel(int x, int y) {
		gg.drawPoint(x, y, paint);
	}

	public static void DrawRect(int x, int y, int w, int h, int anc_x, int anc_y) {
		MoveAnchor(x, y, w, h, anc_x, anc_y);
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;
		DRAWRECT(x, y, w + x, h + y);
	}

	public static void FillRect(int x, int y, int w, int h, int anc_x, int anc_y) {
		MoveAnchor(x, y, w, h, anc_x, anc_y);
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;
		FILLRECT(x, y, w + x, h + y);
	}

	public static void DrawFillRect(int x, int y, int w, int h, int anc_x, int anc_y, long fColor, long dColor) {
		MoveAnchor(x, y, w, h, anc_x, anc_y);
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;
		int to_x = w + x;
		int to_y = h + y;
		// Fill first so the outline stays on top. The paint is left with dColor.
		SetColor(fColor);
		FILLRECT(x, y, to_x, to_y);
		SetColor(dColor);
		DRAWRECT(x, y, to_x, to_y);
	}

	public static void DrawRoundRect(int x, int y, int w, int h, int anc_x, int anc_y, int round) {
		MoveAnchor(x, y, w, h, anc_x, anc_y);
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;
		DRAWRECT_ROUND(x, y, w + x, h + y, round, round);
	}
}

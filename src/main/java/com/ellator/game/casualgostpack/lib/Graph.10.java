package com.ellator.game.casualgostpack.lib;
import com.ellator.game.casualgostpack.cons;

public class Graph
{
	static PixelOp staticPixelOp = new PixelOp();
	static int red, green, blue, alpha;

	/**
	 * Halves the summed channels of two packed colours, and the result is always opaque.
	 */
	static int ALPHA_AVERAGE (int src, int dst) { return ((((((src + dst) >> 1 & 0xff) | ((((src >> 16) + (dst >> 16)) << (15) & 0xff0000) | (((src >> 8) + (dst >> 8)) << (7) & 0xff00))) | 0xff000000))); }

	public static void DrawGradient_Horz (int x, int y, int w, int h, int anc_x, int anc_y, long sColor, long eColor)
	{
		int startR = (int) ((sColor & 0xff0000) >> 16);
		int startG = (int) ((sColor & 0xff00) >> 8);
		int startB = (int) (sColor & 0x0000ff);

		int endR = (int) ((eColor & 0xff0000) >> 16);
		int endG = (int) ((eColor & 0xff00) >> 8);
		int endB = (int) (eColor & 0x0000ff);

		MoveAnchor(x, y, w, h, anc_x, anc_y);
		// Read only after MoveAnchor, and the lines are drawn from these values, not from x and y.
		int wrapInt_x = cons.wrapInt_x;
		int wrapInt_y = cons.wrapInt_y;

		for (int i = 0; i < w; i++)
		{
			// Integer steps truncate, so the last column stops short of eColor: 0 to 255 over a w
			// of 4 gives 0, 63, 127, 191. A w of 0 draws nothing and divides nothing.
			SetColor3(startR + (((endR - startR) * i) / w), startG + (((endG - startG) * i) / w), startB + (((endB - startB) * i) / w));
			DRAWLINE(wrapInt_x + i, wrapInt_y, wrapInt_x + i, wrapInt_y + h);
		}
	}

	static int ALPHA_MAKE (int r, int g, int b) { return (((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff)); }
	/**
	 * Weights are out of 256: each channel is (src*_alpha + dst*_alpha2) >> 8, so 200 and 100 at
	 * 128/128 give 150. Weight sums above 256 can push a channel past a byte, where it gets
	 * masked. Alpha is forced to 0xff.
	 */
	static int ALPHA_RESULT_ALPHA (int src, int dst, int _alpha, int _alpha2) { return ((((((src & 0xff) * _alpha + (dst & 0xff) * _alpha2) >> 8 & 0xff) | ((((src >> 16 & 0xff) * _alpha + (dst >> 16 & 0xff) * _alpha2) << (8) & 0xff0000) | (((src >> 8 & 0xff) * _alpha + (dst >> 8 & 0xff) * _alpha2) & 0xff00))) | 0xff000000)); }

	static int FIX (int n) { return (n << 16); }
	static int UNFIX (int n) { return (n >> 16); }
	/**
	 * The long product keeps the 32-bit overflow out: FIX(3) times 32768 (0.5) gives 98304, which
	 * is 1.5.
	 */
	static int FIXMULT (int x, int y) { return ((int) (((long) x * y) >> 16)); }
	static int LIGHT_MAKE (int r, int g, int b) { return ((r << 16) | (g << 8) | b); }
	/**
	 * The int is negative because of 0xFF000000, so widening to long sign-extends it and the upper
	 * 32 bits of the result are set. Callers that mask with 0xff0000, 0xff00 and 0xff are
	 * unaffected.
	 */
	public static long RGB_MAKE(int r, int g, int b) { return (((r & 0xff) << 16) | ((g & 0xff) << 8) | ((b) & 0xff) | 0xFF000000); }

	public static void DrawGradient_Virt_Ex (int x, int y, int w, int h, int anc_x, int anc_y, PixelOp pixel_start, PixelOp pixel_end)
	{
		int startR = (int) ((pixel_start.color & 0x00ff0000) >> 16);
		int startG = (int) ((pixel_start.color & 0x0000ff00) >> 8);
		int startB = (int) (pixel_start.color & 0x000000ff);
		int startAlpha = ((pixel_start.value));

		int endR = (int) ((pixel_end.color & 0x00ff0000) >> 16);
		int endG = (int) ((pixel_end.color & 0x0000ff00) >> 8);
		int endB = (int) (pixel_end.color & 0x000000ff);
		int endAlpha = ((pixel_end.value));

		int stepR = endR - startR;
		int stepG = endG - startG;
		int stepB = endB - startB;
		int stepAlpha = endAlpha - startAlpha;

		if (!MoveAnchorCheck (x, y, w, h, anc_x, anc_y))
			return;

		// Sizes come from cons after MoveAnchorCheck, not from w and h. The loop guard keeps
		// wrapInt_3 from ever being a zero divisor.
		int wrapInt_x = cons.wrapInt_x;
		int wrapInt_y = cons.wrapInt_y;
		int wrapInt_2 = cons.wrapInt_2;
		int wrapInt_3 = cons.wrapInt_3;

		if (pixel_start.kind == 0)
		{
			for (int i = 0; i < wrapInt_3; i++)
			{
				SetColor3 (startR + (stepR * i) / wrapInt_3, startG + (stepG * i) / wrapInt_3, startB + (stepB * i) / wrapInt_3);
				DRAWLINE (wrapInt_x, wrapInt_y + i, wrapInt_x + wrapInt_2, wrapInt_y + i);
			}
		}
		else
		{
			// Only pixel_start.kind picks the mode, and alpha is interpolated only on this path.
			staticPixelOp.kind = pixel_start.kind;

			for (int i = 0; i < wrapInt_3; i++)
			{
				red = startR + (stepR * i) / wrapInt_3;
				green = startG + (stepG * i) / wrapInt_3;
				blue = startB + (stepB * i) / wrapInt_3;
				alpha = startAlpha + (stepAlpha * i) / wrapInt_3;

				staticPixelOp.value = alpha;
				staticPixelOp.color = red << 16 | green << 8 | blue;
				SetGeometryPixel (staticPixelOp);
				DrawLine_Horz_Ex (wrapInt_x, wrapInt_x + wrapInt_2, wrapInt_y + i, true);
			}

			// Called once per gradient, even when no row was drawn.
			UnsetImagePixel();
		}
	}

	public static void DrawGradient_Horz_Ex (int x, int y, int w, int h, int anc_x, int anc_y, PixelOp pixel_start, PixelOp pixel_end)
	{
		int startR = (int) ((pixel_start.color & 0x00ff0000) >> 16);
		int startG = (int) ((pixel_start.color & 0x0000ff00) >> 8);
		int startB = (int) (pixel_start.color & 0x000000ff);
		int startAlpha = ((pixel_start.value));

		int endR = (int) ((pixel_end.color & 0x00ff0000) >> 16);
		int endG = (int) ((pixel_end.color & 0x0000ff00) >> 8);
		int endB = (int) (pixel_end.color & 0x000000ff);
		int endAlpha = ((pixel_end.value));

		int stepR = endR - startR;
		int stepG = endG - startG;
		int stepB = endB - startB;
		int stepAlpha = endAlpha - startAlpha;

		if (!MoveAnchorCheck (x, y, w, h, anc_x, anc_y))
			return;

		int wrapInt_x = cons.wrapInt_x;
		int wrapInt_y = cons.wrapInt_y;
		int wrapInt_2 = cons.wrapInt_2;
		int wrapInt_3 = cons.wrapInt_3;

		if (pixel_start.kind == 0)
		{
			for (int i = 0; i < wrapInt_2; i++)
			{
				SetColor3 (startR + (stepR * i) / wrapInt_2, startG + (stepG * i) / wrapInt_2, startB + (stepB * i) / wrapInt_2);
				DRAWLINE (wrapInt_x + i, wrapInt_y, wrapInt_x + i, wrapInt_y + wrapInt_3);
			}
		}
		else
		{
			staticPixelOp.kind = pixel_start.kind;

			for (int i = 0; i < wrapInt_2; i++)
			{
				red = startR + (stepR * i) / wrapInt_2;
				green = startG + (stepG * i) / wrapInt_2;
				blue = startB + (stepB * i) / wrapInt_2;
				alpha = startAlpha + (stepAlpha * i) / wrapInt_2;

				staticPixelOp.value = alpha;
				staticPixelOp.color = red << 16 | green << 8 | blue;
				SetGeometryPixel (staticPixelOp);
				DrawLine_Virt_Ex (wrapInt_x + i, wrapInt_y, wrapInt_y + wrapInt_3, true);
			}

			UnsetImagePixel();
		}
	}

	public static
	void ToScreenVertex(stVector3[] _vec, stScreenVertex[] _screenVert, int vertexNum, int x, int y)
	{
		// Both arrays need at least vertexNum filled entries. The x and y offsets are added after
		// projection.
		for (int i = 0; i < vertexNum; i++)
		{
			_screenVert[i].x = ClbMath.PROJECT_HORZ (_vec[i].x, _vec[i].z) + x;
			_screenVert[i].y = ClbMath.PROJECT_VIRT (_vec[i].y, _vec[i].z) + y;
		}
	}

	public static void CoordDeform(stCoordinate[] outCoord, myImage img, int img_idx, int sx, int sy, int ex, int ey)
	{
		int width_Image = myImage.getWidth_Image(img, img_idx);
		int height_Image = myImage.getHeight_Image(img, img_idx);
		// u and v are 16.16 fractions of the image size: sx 16 on a 64-wide image gives 16384,
		// which is 0.25. Coordinates of 32768 or more overflow FIX, and a zero width or height
		// throws.
		int u_s = (FIX(sx) / width_Image), v_s = (FIX(sy) / height_Image);
		int u_e = (FIX(ex) / width_Image), v_e = (FIX(ey) / height_Image);
		// Corners: 0 = (start u, end v), 1 = (start u, start v), 2 = (end u, start v), 3 = (end u,
		// end v).
		outCoord[1].u = u_s; outCoord[1].v = v_s;
		outCoord[0].u = u_s; outCoord[0].v = v_e;
		outCoord[3].u = u_e; outCoord[3].v = v_e;
		outCoord[2].u = u_e; outCoord[2].v = v_s;
	}

}

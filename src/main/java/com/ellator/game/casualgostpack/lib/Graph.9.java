package com.ellator.game.casualgostpack.lib;
import android.graphics.Bitmap;
import com.ellator.game.casualgostpack.cons;

public class Graph {
	public static int ALPHA_MAX = 256;

    public static int[] backBuffer;
    
    public static int gClip_y;
    public static int gClip_ey;

    static Bitmap staticBitmap;

    static int  tmWidth , tmHeight;
    static int  tmPixel_index , tmRetColor , tmOrigColor , tmAlphaValue;
    
    static int newColor;
	static int pitchHalf;


    public static void CalcTriangle(stScreenVertex v0, stScreenVertex v1, stScreenVertex v2) {
        int x0 = v0.x;
        int x1 = v1.x;
        int x2 = v2.x;
        int y0 = v0.y;
        int y1 = v1.y;
        int y2 = v2.y;
        
        
		if(y2 < y0)
		{
			int t = y2; y2 = y0; y0 = t;
			   t = x2; x2 = x0; x0 = t;
		} 


		if(y1 < y0)
		{
			int t = y1; y1 = y0; y0 = t;
			   t = x1; x1 = x0; x0 = t;
		}
		 
		// afterwards y0 is the top, y2 the middle and y1 the bottom vertex.
		if(y2 >= y1)
		{
			int t = y2; y2 = y1; y1 = t;
			   t = x2; x2 = x1; x1 = t;
		}

		// A horizontal edge needs only one pass, running from the lone vertex to the flat edge.
		if(y1 == y0 || y2 == y0 || y2 == y1)
		{
            if(y0 == y2)
            {
            	if(x0 < x2)
            	{
                    DrawTriangle(x1, y1, x2, y2, x0, y0);
                }
                else
                {
                    DrawTriangle(x1, y1, x0, y0, x2, y2);
                } 
            }
            else if(y1 == y2)
            {
            	if(x2 < x1)
            	{
                    DrawTriangle(x0, y0, x2, y2, x1, y1);
                }
                else
                {
                    DrawTriangle(x0, y0, x1, y1, x2, y2);
                }
            }
            return;
        }

		// Split the triangle at the middle row y2. r is the fraction of the long edge y0 -> y1
		// above that row, and x is where that edge crosses it. For example, y0 = 0, y1 = 10, y2 =
		// 4, x0 = 0 and x1 = 20 give r = 0.4 and x = 8.
		int r = FIXDIV(FIX(y2 - y0), FIX(y1 - y0));
        int x = x0 + UNFIX(FIXMULT(FIX(x1 - x0), r));
        
    	if(x < x2)
    	{
            DrawTriangle(x0, y0, x, y2, x2, y2);
            // The lower half stops at y2 + 1 because row y2 was already drawn by the upper half's
            // inclusive loop.
            DrawTriangle(x1, y1, x2, y2 + 1, x, y2);
        } 
    	else
        {
            DrawTriangle(x0, y0, x2, y2, x, y2);
            DrawTriangle(x1, y1, x2, y2 + 1, x, y2);
        }
    }


	public static void CalcTriangleTexture(stScreenVertex v0, stScreenVertex v1, stScreenVertex v2, stCoordinate t0, stCoordinate t1, stCoordinate t2) {

        int x0 = v0.x;
        int x1 = v1.x;
        int x2 = v2.x;
        int y0 = v0.y;
        int y1 = v1.y;
        int y2 = v2.y;
        int u0 = t0.u;
        int u1 = t1.u;
        int u2 = t2.u;
        int v0_ = t0.v;
        int v1_ = t1.v;
        int v2_ = t2.v;


		if(y2 < y0)
		{
			int t = y2; y2 = y0; y0 = t;
			   t = v2_; v2_ = v0_; v0_ = t;
			   t = x2; x2 = x0; x0 = t;
			   t = u2; u2 = u0; u0 = t;
		} 

		if(y1 < y0)
		{
			int t = y1; y1 = y0; y0 = t;
			   t = v1_; v1_ = v0_; v0_ = t;
			   t = x1; x1 = x0; x0 = t;
			   t = u1; u1 = u0; u0 = t;
		}
		 
		// afterwards y0 is the top, y2 the middle and y1 the bottom vertex.
		if(y2 >= y1)
		{
			int t = y2; y2 = y1; y1 = t;
			   t = v2_; v2_ = v1_; v1_ = t;
			   t = x2; x2 = x1; x1 = t;
			   t = u2; u2 = u1; u1 = t;

		}

		if(y1 == y0 || y2 == y0 || y2 == y1)
		{
            if(y0 == y2)
            {
            	if(x0 <= x2)
            	{
            		DrawTriangleTM(x1, y1, u1, v1_, x2, y2, u2, v2_, x0, y0, u0, v0_);
                } 
            	else
                {
            		DrawTriangleTM(x1, y1, u1, v1_, x0, y0, u0, v0_, x2, y2, u2, v2_);
                }
            } 
            else if(y1 == y2)
            {
            	if(x2 < x1)
            	{
            		DrawTriangleTM(x0, y0, u0, v0_, x2, y2, u2, v2_, x1, y1, u1, v1_);
                } 
            	else
                {
            		DrawTriangleTM(x0, y0, u0, v0_, x1, y1, u1, v1_, x2, y2, u2, v2_);
                }

            }
            return;
        }

        
		// u and v are already 16.16 fixed point, so FIXMULT is applied to them without FIX or
		// UNFIX, unlike x.
		int r = FIXDIV(FIX(y2 - y0), FIX(y1 - y0));
        int x = x0 + UNFIX(FIXMULT(FIX(x1 - x0), r));
        int u = u0 + FIXMULT(u1 - u0, r);
		int v = v0_ + FIXMULT(v1_ - v0_, r);
        
    	if(x < x2)
    	{
    		DrawTriangleTM(x0, y0, u0, v0_, x, y2, u, v, x2, y2, u2, v2_);
    		DrawTriangleTM(x1, y1, u1, v1_, x2, y2, u2, v2_, x, y2, u, v);
        } 
    	else
        {
    		DrawTriangleTM(x0, y0, u0, v0_, x2, y2, u2, v2_, x, y2, u, v);
    		DrawTriangleTM(x1, y1, u1, v1_, x, y2, u, v, x2, y2, u2, v2_);
        }
	}
    
	


	/**
	 * Fills rows y0 through y1 inclusive, from vertex 0 towards the edge between vertices 1 and 2.
	 * dy keeps its sign, so in the upward branch the subtraction still moves towards x1 and x2.
	 * For example, x0 = 0, x1 = 10 and dy = 4 step xFrom by FIX(10) / 4, which is 2.5 pixels per
	 * row.
	 */
	public static void DrawTriangle(int x0, int y0, int x1, int y1, int x2, int y2)
    {
        int xFrom , xTo;

        int dy   = y1 - y0;
		if(dy == 0) return;
        int dxFrom = FIX(x1 - x0) / dy;
        int dxTo   = FIX(x2 - x0) / dy;
        xFrom = xTo = FIX(x0);
			
        
    	if(y0 < y1)
    	{
            for(int y = y0; y <= y1; y++)
            {
            	DrawLine_Horz_Ex(UNFIX(xFrom), UNFIX(xTo), y, false);
                xFrom += dxFrom;
                xTo   += dxTo;
            }
            
        } 
    	else
        {
            for(int y = y0; y >= y1; y--)
            {
            	DrawLine_Horz_Ex(UNFIX(xFrom), UNFIX(xTo), y, false);
                xFrom  -= dxFrom;
                xTo    -= dxTo;
            }
        }
    }


	static int alpha;


	/**
	 * Same walk as DrawTriangle, also stepping u and v per row. Integer division of the per-row
	 * steps drops any remainder, so the last row can fall slightly short of u1, v1, u2 and v2.
	 */
	static void DrawTriangleTM(int x0, int y0, int u0, int v0, int x1, int y1, int u1, int v1, int x2, int y2, int u2, int v2)
    {
        int xFrom , xTo;
        int uFrom , uTo;
        int vFrom , vTo;

        int dy  = y1 > y0 ? y1 - y0 : y0 - y1;
		if(dy == 0) return;

        int dxFrom = FIX(x1 - x0) / dy;
        int dxTo   = FIX(x2 - x0) / dy;

        int duFrom = (u1 - u0) / dy;
        int duTo   = (u2 - u0) / dy;
		
        int dvFrom = (v1 - v0) / dy;
        int dvTo   = (v2 - v0) / dy;

        xFrom = xTo = FIX(x0);
        uFrom = u0;
        uTo   = u0;

		vFrom = v0;
        vTo   = v0;

		
    	if(y0 < y1)
    	{
            for(int y = y0; y <= y1; y++)
            {
            	DrawHLineTM(xFrom, xTo, uFrom, uTo, vFrom, vTo, y);

                xFrom += dxFrom;
                xTo   += dxTo;
                uFrom += duFrom;
                uTo   += duTo;
				vFrom += dvFrom;
				vTo   += dvTo;

            }
            
        } 
    	else
        {
            // dy is the absolute height, so the steps still lead towards the second vertex.
            for(int y = y0; y >= y1; y--)
            {
            	DrawHLineTM(xFrom, xTo, uFrom, uTo, vFrom, vTo, y);

                xFrom  += dxFrom;
                xTo    += dxTo;
                uFrom  += duFrom;
                uTo    += duTo;

				vFrom  += dvFrom;
                vTo    += dvTo;
            }
        }
    }


	// draws one texture-mapped span; x, u and v are 16.16 fixed point.
	static void DrawHLineTM(int x1, int x2, int u1, int u2, int v1, int v2, int y)
	{
		// clipping.
		if( y < gClip_y || y >= gClip_ey ) return;
		if( x1 < fixClip_x && x2 < fixClip_x ) return;
		if( x1 >= fixClip_ex && x2 >= fixClip_ex ) return;

		int startX , endX;
		int startU , endU;
		int startV , endV;

		if(x1 > x2)
		{
			fixTemp = x1;
			fixTemp = u1;
			fixTemp = v1;
			startX = x2; endX = x1;
			startU = u2; endU = u1;
			startV = v2; endV = v1;
		}
		else
		{
			startX = x1; endX = x2;
			startU = u1; endU = u2;
			startV = v1; endV = v2;
		}

		lineWidth = endX - startX;
		uWidth = endU - startU;
		vWidth = endV - startV;

		// clip the left edge.
		if(startX < fixClip_x)
		{
			ratioClip = FIXDIV(-startX, lineWidth);
			startU += FIXMULT(uWidth, ratioClip);
			startV += FIXMULT(vWidth, ratioClip);
			startX = fixClip_x;
		}

		// clip the right edge.
		if(endX >= fixClip_ex)
		{
			ratioClip = FIXDIV(endX - fixClip_ex, lineWidth);
			endU -= FIXMULT(uWidth, ratioClip);
			endV -= FIXMULT(vWidth, ratioClip);
			endX = fixClip_ex;
		}

		lineWidth = endX - startX;
		uWidth = endU - startU;
		vWidth = endV - startV;

		// Spans under one pixel wide are skipped. This also keeps a zero width away from the two
		// FIXDIV calls below.
		if(UNFIX(lineWidth) == 0) return;

		du = FIXDIV(uWidth, lineWidth);
		dv = FIXDIV(vWidth, lineWidth);
		curU = startU;
		curV = startV;

		// Without row data the texture is sampled from staticBitmap with one 1x1 image draw per
		// pixel.
		if( !bRowImage )
		{
			fixTemp = startX;
			int ofsX = startX >> 16;
			while(fixTemp < endX)
			{
				DRAWIMAGE_NOANC(staticBitmap, ofsX, y, 1, 1, curU >> 16, curV >> 16);
				curU += du;
				curV += dv;
				ofsX++;
				fixTemp += 0x10000;
			}
			return;
		}

		// pitchHalf is used as the backBuffer row stride.
		int texOfsY = pitchHalf * y + UNFIX(startX);
		// Each loop steps one whole pixel (0x10000) at a time, and palette index 255 is never
		// written, so it acts as the transparent entry.
		switch(pixel_flag)
		{
		case 0:	// solid
			while((fixTemp = startX) < endX)
			{
				// u and v are fractions of the texture, where 0x10000 is the full size. With
				// tmWidth 64, curU = 0x8000 picks column 32.
				int index = UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth);
				int pixel = tmRowPixels[index];
				tmPixel_index = pixel;
				if(pixel != 255)
					backBuffer[texOfsY] = tmRowPalette[pixel];

				curU += du;
				curV += dv;
				texOfsY++;
				startX = fixTemp + 0x10000;
			}
			return;

		case 1:	// alpha
			if(tmRowAlphaCh == null)
			{
				while((fixTemp = startX) < endX)
				{
					int index = UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth);
					int pixel = tmRowPixels[index];
					tmPixel_index = pixel;
					if(pixel != 255)
					{
						if( newColor == 0 )
							backBuffer[texOfsY] = ALPHA_RESULT(tmRowPalette[pixel], backBuffer[texOfsY]);
						else
						{
							tmRetColor = ALPHA_AVERAGE(newColor, tmRowPalette[pixel]);
							backBuffer[texOfsY] = ALPHA_RESULT(tmRetColor, backBuffer[texOfsY]);
						}
					}

					curU += du;
					curV += dv;
					texOfsY++;
					startX = fixTemp + 0x10000;
				}
				return;
			}
			while((fixTemp = startX) < endX)
			{
				int index = UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth);
				int pixel = tmRowPixels[index];
				tmPixel_index = pixel;
				if(pixel != 255)
				{
					// The per-pixel channel is scaled by the global alpha out of 256. A channel of
					// 200 with alpha 128 gives 100, and pixels that come out at 0 are skipped.
					int pixelAlpha = tmRowAlphaCh[index] * alpha >> 8;
					tmOrigColor = pixelAlpha;
					if(pixelAlpha > 0)
						backBuffer[texOfsY] = ALPHA_CH_256_RESULT(tmRowPalette[pixel], backBuffer[texOfsY], pixelAlpha, ALPHA_MAX - pixelAlpha);
				}

				curU += du;
				curV += dv;
				texOfsY++;
				startX = fixTemp + 0x10000;
			}
			return;

		case 2:	// light
			if(tmRowAlphaCh != null)
			{
				while((fixTemp = startX) < endX)
				{
					int index = UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth);
					int pixel = tmRowPixels[index];
					tmPixel_index = pixel;
					if(pixel != 255)
					{
						if((tmAlphaValue = tmRowAlphaCh[index] * alpha >> 8) > 0)
							backBuffer[texOfsY] = LIGHT_CH_256_RESULT(tmRowPalette[pixel], backBuffer[texOfsY], tmAlphaValue);
					}

					curU += du;
					curV += dv;
					texOfsY++;
					startX = fixTemp + 0x10000;
				}
			}
			while((fixTemp = startX) < endX)
			{
				int index = UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth);
				int pixel = tmRowPixels[index];
				tmPixel_index = pixel;
				if(pixel != 255)
				{
					int resultColor = tmRowPalette[pixel];
					tmRetColor = resultColor;
					if(resultColor != 0)
						backBuffer[texOfsY] = LIGHT_RESULT(resultColor, backBuffer[texOfsY]);
				}

				curU += du;
				curV += dv;
				texOfsY++;
				startX = fixTemp + 0x10000;
			}
			return;

		case 3:	// sub
			while((fixTemp = startX) < endX)
			{
				int index = UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth);
				int pixel = tmRowPixels[index];
				tmPixel_index = pixel;
				if(pixel != 255)
				{
					tmRetColor = tmRowPalette[pixel];
					backBuffer[texOfsY] = SUB_RESULT(tmRetColor);
				}

				curU += du;
				curV += dv;
				texOfsY++;
				startX = fixTemp + 0x10000;
			}
			return;

		case 4:	// add
			while((fixTemp = startX) < endX)
			{
				int index = UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth);
				int pixel = tmRowPixels[index];
				tmPixel_index = pixel;
				if(pixel != 255)
				{
					tmRetColor = tmRowPalette[pixel];
					backBuffer[texOfsY] = ADD_RESULT(tmRetColor);
				}

				curU += du;
				curV += dv;
				texOfsY++;
				startX = fixTemp + 0x10000;
			}
			return;

		case 5:	// fast sub
			while((fixTemp = startX) < endX)
			{
				int index = UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth);
				int pixel = tmRowPixels[index];
				tmPixel_index = pixel;
				if(pixel != 255)
				{
					tmOrigColor = ALPHA_AVERAGE(tmRowPalette[pixel], backBuffer[texOfsY]);
					backBuffer[texOfsY] = FASTSUB_RESULT(tmOrigColor);
				}

				curU += du;
				curV += dv;
				texOfsY++;
				startX = fixTemp + 0x10000;
			}
			return;

		case 6:	// grayscale
			while((fixTemp = startX) < endX)
			{
				int index = UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth);
				int pixel = tmRowPixels[index];
				tmPixel_index = pixel;
				if(pixel != 255)
				{
					int origColor = tmRowPalette[pixel];
					tmOrigColor = origColor;
					// Plain channel average: red 90, green 120 and blue 150 give 120, written as
					// 0x787878.
					int gray = ((origColor >> 16 & 0xff) + (origColor >> 8 & 0xff) + (origColor & 0xff)) / 3;
					tmRetColor = gray;
					int resultColor = gray << 16 | (gray << 8 | gray);
					tmRetColor = resultColor;
					// At full alpha the grey value is written as is.
					if( alpha == ALPHA_MAX )
						backBuffer[texOfsY] = resultColor;
					else
						backBuffer[texOfsY] = ALPHA_RESULT(resultColor + newColor_alpha, origColor);
				}

				curU += du;
				curV += dv;
				texOfsY++;
				startX = fixTemp + 0x10000;
			}
			return;

		case 7:	// alpha without color
			while((fixTemp = startX) < endX)
			{
				int index = UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth);
				if((tmPixel_index = tmRowPixels[index]) != 255)
				{
					tmOrigColor = backBuffer[texOfsY];
					backBuffer[texOfsY] = ALPHA_RESULT_NOCOLOR(tmOrigColor) + newColor_alpha;
				}

				curU += du;
				curV += dv;
				texOfsY++;
				startX = fixTemp + 0x10000;
			}
			return;

		default:
			return;
		}
	}

	

    /**
     * These statics are scratch state shared by every span, so spans must not be drawn
     * concurrently.
     */
    static int lineWidth , uWidth , vWidth;
	static int du, dv, curU, curV;
	static  int fixTemp , pixel_flag;
	static int   fixClip_x , fixClip_ex , ratioClip;
	static short[] tmRowPixels;
	static int[] tmRowPalette;
	static short[] tmRowAlphaCh;
	static boolean bRowImage;
	static  int newColor_alpha;
	
	

	/**
	 * divPos is the offset, in pixels, where the centre colour sits. direction 2 splits the
	 * rectangle top/bottom and 3 splits it left/right; any other value draws nothing.
	 */
	public static void DrawGradientRectCenter(int x, int y, int width, int height, int anc_x, int anc_y, long centerColor, long startColor, long endColor, int direction, int divPos)
	{
		MoveAnchor(x, y, width, height, anc_x, anc_y);
		int wrapInt_x = cons.wrapInt_x;
		int wrapInt_y = cons.wrapInt_y;

		// start -> center, then center -> end
		if (direction == 2) {
			// Both halves get anchor 0,0 and the position read from cons after MoveAnchor.
			DrawGradient_Virt(wrapInt_x, wrapInt_y, width, divPos, 0, 0, startColor, centerColor);
			DrawGradient_Virt(wrapInt_x, wrapInt_y + divPos, width, height - divPos, 0, 0, centerColor, endColor);
		} else if (direction == 3) {
			DrawGradient_Horz(wrapInt_x, wrapInt_y, divPos, height, 0, 0, startColor, centerColor);
			DrawGradient_Horz(wrapInt_x + divPos, wrapInt_y, width - divPos, height, 0, 0, centerColor, endColor);
		}
	}
	
	public static void DrawGradient_Virt(int x, int y, int width, int height, int anc_x, int anc_y, long startColor, long endColor)
	{
		int startRed , startGreen , startBlue;
		int endRed , endGreen , endBlue;
		
		
         // Only the RGB bytes are used; anything above bit 23 of the colour is ignored.
         startRed   = (int)((startColor & 0x00ff0000L) >> 16);
         startGreen = (int)((startColor & 0x0000ff00L) >> 8);
         startBlue  = (int)((startColor  & 0x000000ffL));
         
         endRed   = (int)((endColor & 0x00ff0000L) >> 16);
         endGreen = (int)((endColor & 0x0000ff00L) >> 8);
         endBlue  = (int)((endColor  & 0x000000ffL));
         
	

		MoveAnchor(x, y, width, height, anc_x, anc_y);
		int wrapInt_x = cons.wrapInt_x;
		int wrapInt_y = cons.wrapInt_y;

		// Row i takes start + (end - start) * i / height, so the last row stops one step short of
		// endColor. For example, red 0 to 255 over 4 rows gives 0, 63, 127 and 191. A height of 0
		// or less draws no rows.
		for(int i = 0; i < height; i++)
		{

			SetColor3((endRed - startRed) * i / height + startRed , (endGreen - startGreen) * i / height + startGreen , (endBlue - startBlue) * i / height + startBlue);
			DRAWLINE(wrapInt_x, wrapInt_y + i, wrapInt_x + width, wrapInt_y + i);
		}

	}

}

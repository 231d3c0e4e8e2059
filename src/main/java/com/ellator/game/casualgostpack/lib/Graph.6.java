package com.ellator.game.casualgostpack.lib;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import com.ellator.game.casualgostpack.cons;

public class Graph {
	static Rect staticDrawRect = new Rect();
	static Rect staticDrawRect_2 = new Rect();
	
	public static Paint paint;
	public static Canvas gg;
	
	static void DrawImagePart_RotateZoom(Bitmap img, int x, int y, int width, int height, int src_x, int src_y, int zoom_x, int zoom_y, int anc_x, int anc_y, int rotate, int flip){
		float angle = 0;
		
		float sX = 1;
		float sY = 1;
		// Flip 1 mirrors x, 2 mirrors y, 3 adds 90 degrees, 5 adds 270 degrees, and 4 and 6 mirror
		// both axes. Other values draw unmirrored.
		switch (flip) {
		case 1:
			sX = -1;
			sY = 1;

			break;
		case 2:
			sX = 1;
			sY = -1;

			break;
		case 3:
			angle += 90;
			sX = 1;
			sY = 1;

			break;
		case 5:
			angle += 270;
			sX = 1;
			sY = 1;

			break;
		case 4:
		case 6:
			sX = -1;
			sY = -1;

			break;
		}

		// save and restore keep this scale and rotation from leaking into later draws on gg.
		gg.save();
		
		// both axes are scaled by zoom_x
		gg.scale(sX * zoom_x / 100, sY * zoom_x / 100, x, y);
		gg.rotate(angle + rotate, x, y);

		// Anchor 0 keeps the left edge, 1 centres and 2 uses the right edge. Any other value is a
		// pixel offset, so offsets of 1 and 2 cannot be expressed. Width 30 with anchor 1 moves x
		// left by 15.
		if (anc_x != 0) {
			if (anc_x == 1) {
				x -= width >> 1;
			} else {
				if (anc_x == 2) {
					x -= width;
				} else {
					x -= anc_x;
				}
			}
		}
		if (anc_y != 0) {
			if (anc_y == 1) {
				y -= height >> 1;
			} else {
				if (anc_y == 2) {
					y -= height;
				} else {
					y -= anc_y;
				}
			}
		}
		
		// These rects are shared statics, so only one draw may use them at a time. Source and
		// destination are the same size, so the copy is 1:1 before the canvas transform.
		staticDrawRect.left = src_x; staticDrawRect.top = src_y; staticDrawRect.right = src_x + width; staticDrawRect.bottom = src_y + height;
		staticDrawRect_2.left = x; staticDrawRect_2.top = y; staticDrawRect_2.right = x + width; staticDrawRect_2.bottom = y + height;
		
		gg.drawBitmap(img, staticDrawRect, staticDrawRect_2, paint);
		
		gg.restore();
	}
	
	static void DrawRowData_nonScale(RowData pRowData, 
			int x, int y, int width, int height, 
			int src_x, int src_y, 
			int pal_idx, int alpha_idx, 
			int anc_x, int anc_y, int flip) {
		if(width > 0) {
			return;
		}
		
		// Only unflipped images are drawn here. Any flip goes through the scaler at 100%.
		if(flip == 0) {
			int				pitch		= pRowData.pitch>>1;
			int[]			data_mem	= staticPalCvt.data_memid;
			short[]			data_src	= pRowData.data_mid;
			short[]			alpha_src	= null;
			
			if(pRowData.alphaCount > 0 && alpha_idx >= 0 && alpha_idx < pRowData.alphaCount) {
				alpha_src = pRowData.alphaCh_mid2[alpha_idx];
			}
			
			Graph.MoveAnchor(x, y, width, height, anc_x, anc_y);
			
			x		= cons.wrapInt_x;
			y		= cons.wrapInt_y;
			if(!Graph.ClipCheck(x, y, width, height)) {
				return;
			}
			
			int			for_xs	= cons.wrapInt_x;
			int			for_ys	= cons.wrapInt_y;
			int			for_xe	= cons.wrapInt_2;
			int			for_ye	= cons.wrapInt_3;
			int			cur_y	= for_ys;
			int			tmp_sy	= for_ys - y;
			int			tmp_sx	= for_xs - x;
			int			index;
			int			_idx;
			
			gg.save();
			for(int i=0;i<for_ye;i++) {
				index	= ((tmp_sy+src_y)*pitch+tmp_sx+src_x);
				
				for(int j=0;j<for_xe;j++) {
					short pixel		= data_src[index+j];
					if(pixel != 255) {
						gg.translate(for_xs+j, cur_y);
						_idx = data_mem[pixel];
						
						tm_r = _idx;
						gg.drawRGB((_idx >>16 ) & 0xff, (_idx >> 8 ) & 0xff, (_idx      ) & 0xff);
					}
				}
				
				tmp_sy++;
				cur_y++;
			}
			gg.restore();
		}
		else {
			DrawScaleImage(pRowData, x, y, width, height, src_x, src_y, 0, pal_idx, alpha_idx, 100, 100, anc_x, anc_y, flip, 0);
		}
	}
	
	static void DrawScaleImage(
			RowData pRowData, 
			int x, int y, int width, int height, int src_x, int src_y, 
			int img_idx, int pal_idx, int alpha_idx,
			int zoom_x, int zoom_y, 
			int anc_x, int anc_y, 
			int flip, int quality) {
		// A zero zoom would divide by zero in rat_x and rat_y below.
		if(zoom_x == 0 || zoom_y == 0) { return; }
		
		// Flips 1, 2 and 6 become negative zoom on x, y or both so the scaler can mirror them. Any
		// other nonzero flip goes to DrawRectTexture.
		if(flip			== 1) {//VERTICAL
			flip		= 0;
			zoom_x		= -zoom_x;
		} else if(flip	== 2) {//HORIZONTAL
			flip		= 0;
			zoom_y		= -zoom_y;
		} else if(flip	== 6) {//BOTH
			flip		= 0;
			zoom_x		= -zoom_x;
			zoom_y		= -zoom_y;
		}
		
		if(flip == 0) {
			int for_xs, for_ys, for_xe, for_ye;
			int draw_x, draw_y;
			// 16.16 fixed-point source step per destination pixel
			int rat_x		= (1<<16)*100/zoom_x;
			int rat_y		= (1<<16)*100/zoom_y;
			
			int is_x		= 0;
			int is_y		= 0;
			
			// The size here is already zoomed and keeps the zoom's sign: width 40 at zoom 150
			// gives 60, and at zoom -150 gives -60.
			width			= width*zoom_x/100;
			height			= height*zoom_y/100;
			
			MoveAnchor(x, y, width>0?width:-width, height>0?height:-height, anc_x, anc_y);
			
			for_xs			= cons.wrapInt_x;
			for_ys			= cons.wrapInt_y;
			
			if(width		< 0) {
				// With a left anchor, a negative width spans leftwards, so the start moves back by
				// that amount. For width -60, for_xs moves left 60 and width becomes 60.
				if(anc_x == 0) {
					for_xs	+= width;
				}
				
				width		= -width;
			}
			
			if(height		< 0) {
				if(anc_y == 0) {
					for_ys	+= height;
				}
				
				height		= -height;
			}
			
			if(!ClipCheck_Scale(for_xs, for_ys, width, height)) {
				return;
			}
			
			draw_x			= cons.wrapInt_x;
			draw_y			= cons.wrapInt_y;
			for_xe			= cons.wrapInt_2;
			for_ye			= cons.wrapInt_3;
						
			// is_x and is_y are how far the clip moved the start, plus the source offset in zoomed
			// pixels.
			is_x			= (draw_x-for_xs) + src_x*zoom_x/100;
			is_y			= (draw_y-for_ys) + src_y*zoom_y/100;
			
			if (zoom_x > 0) {
				if (zoom_y > 0) {
					// CopyZoomImage reads staticPalCvt, which this branch does not set. It must
					// already hold the palette to draw with.
					CopyZoomImage(pRowData, draw_x, draw_y, 0, for_ye-is_y, 0, for_xe-is_x, rat_x, rat_y, is_x*rat_x, is_y*rat_y, pal_idx, alpha_idx, quality);
				}
				else {
					CopyZoomImage(pRowData, draw_x, draw_y, 0, for_ye-is_y, 0, for_xe-is_x, rat_x, rat_y, is_x*rat_x, (height-is_y-1)*-rat_y, pal_idx, alpha_idx, quality);
				}
			} else {
				if (zoom_y > 0) {
					// With a negative x step the walk starts at the far source column and counts
					// down. For width 60, is_x 0 and zoom -100, it starts at 59 << 16 and steps by
					// -65536, reading columns 59 down to 0.
					CopyZoomImage(pRowData, draw_x, draw_y, 0, for_ye-is_y, 0, for_xe-is_x, rat_x, rat_y, (width-is_x-1)*-rat_x, is_y*rat_y, pal_idx, alpha_idx, quality);
				}
				else {
					CopyZoomImage(pRowData, draw_x, draw_y, 0, for_ye-is_y, 0, for_xe-is_x, rat_x, rat_y, (width-is_x-1)*-rat_x, (height-is_y-1)*-rat_y, pal_idx, alpha_idx, quality);
				}
			}
		}
		else {
			// This branch hands its state to DrawRectTexture through statics, so it must be filled
			// before that call.
			bRowImage	= true;
			
            staticPalCvt		= pRowData.palCvt_mid2[pal_idx];
            tmWidth			= pRowData.width;
            tmHeight			= pRowData.height;
            
            tmRowPalette			= staticPalCvt.data_memid;
            tmRowPixels				= pRowData.data_mid;
            tmRowAlphaCh			= null;
            
            if(pRowData.alphaCount > 0 && alpha_idx < pRowData.alphaCount) {
            	tmRowAlphaCh		= pRowData.alphaCh_mid2[alpha_idx];
            }
            
            DrawRectTexture(x, y, width, height, src_x, src_y, zoom_x, zoom_y, anc_x, anc_y, flip);
		}

	}
	
	/**
	 * Reads the statics pixel_flag, alpha, newColor, red/green/blue and backBuffer, which must be
	 * set first. Index 255 in data_src is transparent and never drawn. Rows of backBuffer are
	 * pitchHalf ints apart.
	 */
	static void CopyZoomImage(
			RowData pRowData, 
			int x, 
			int y, 
			int for_ys, int for_ye, int for_xs, int for_xe, 
			int rat_x, int rat_y, 
			int is_x, int is_y, int palIdx, int alphaIdx, int quality) {
		short []data_src			= pRowData.data_mid ;
		int [] ImgPal = staticPalCvt.data_memid;
		int pitch  = pRowData.pitch>>1;
		int cur_y;
		int tmpIndex;
		int backup_i = 0;
		int _i;
		int d_idx;
		int s_idx;
		int br;
		int color_0, color_1, color_2, color_3;
		short []alpha_src = null;

		if(pRowData.alphaCount > 0 && alphaIdx < pRowData.alphaCount) {
			alpha_src		= pRowData.alphaCh_mid2[alphaIdx];
		}
		
		if(quality > 0 && pixel_flag == 0) {
			// bilinear filtering over the four neighbouring source pixels
			int luv, ruv, rbv, lbv;
			int fx, ifx, fy, ify, src_pixel, tmp_isy;
			int isxINT, isyINT;
			
			// The loops stop one short of for_ye and for_xe because each sample also reads the
			// pixel to the right and the row below. The last destination row and column are left
			// untouched.
			for(cur_y=for_ys;cur_y<for_ye-1;cur_y++) {
				tmpIndex		= (y+cur_y)*pitchHalf+x;
				isyINT			= UNFIX(is_y);
				fy				= is_y-FIX(isyINT);
				ify				= 0x010000-fy;
				
				tmp_isy			= (isyINT)*pitch;
				
				for(_i=for_xs, backup_i=(is_x);_i<for_xe-1;_i++, backup_i+=(rat_x)) {
					isxINT		= UNFIX(backup_i);
					fx			= backup_i - FIX(isxINT);
					
					src_pixel	= tmp_isy + isxINT;
					if(data_src[src_pixel] == 255) {
						continue;
					}
					
					color_0		= ImgPal[data_src[src_pixel]];
					// A transparent neighbour (index 255) contributes 0 instead of a palette
					// colour. Only the top-left sample being transparent skips the pixel.
					color_2		= data_src[src_pixel+1] != 255 ? ImgPal[data_src[src_pixel+1]] : 0;
					color_1		= data_src[(src_pixel+=pitch)+1] != 255 ? ImgPal[data_src[src_pixel+1]] : 0;
					color_3		= data_src[src_pixel] != 255 ? ImgPal[data_src[src_pixel]] : 0;
				   
					luv			= CHANNEL_MULTY_DOWN(color_0, FIXMULT(0x010000-fx, ify));
					ruv			= CHANNEL_MULTY_DOWN(color_2, FIXMULT(fx, ify));
					rbv			= CHANNEL_MULTY_DOWN(color_1, FIXMULT(fx, fy));
					lbv			= CHANNEL_MULTY_DOWN(color_3, FIXMULT(0x010000-fx, fy));
				   
					backBuffer[tmpIndex+_i]		= luv + ruv + rbv + lbv;
				}
				
				is_y			+= rat_y;
			}
		}
		else { 
			switch(pixel_flag) {
	case 0: // plain copy
		for(cur_y=for_ys; cur_y<for_ye; cur_y++) {
			tmpIndex		= (y+cur_y)*pitchHalf + x ;
			s_idx 			= UNFIX(is_y)*pitch;
			for(_i=for_xs, backup_i=(is_x);_i<for_xe;_i++, backup_i+=(rat_x)) {
				if(data_src[s_idx + UNFIX(backup_i)] != 255) {
					backBuffer[tmpIndex+_i]= ImgPal [data_src[s_idx + UNFIX(backup_i)]] ;
				}
			}
			
			is_y			+= rat_y;
		}
		break;
	case 1: // alpha blend
		if(alpha_src == null) {
			for(cur_y=for_ys; cur_y<for_ye; cur_y++) {
				tmpIndex		= (y+cur_y)*pitchHalf + x ;
				s_idx 			= UNFIX(is_y)*pitch;
				for(_i=for_xs, backup_i=(is_x);_i<for_xe;_i++, backup_i+=(rat_x)) {
					if(data_src[s_idx + UNFIX(backup_i)] == 255) { continue; }
					if(newColor == 0) {
						backBuffer[tmpIndex+_i]		= ALPHA_RESULT(ImgPal [data_src[s_idx + UNFIX(backup_i)]], backBuffer[tmpIndex+_i]);
					} else {
						backBuffer[tmpIndex+_i]		= ALPHA_RESULT(ALPHA_AVERAGE(newColor, ImgPal [data_src[s_idx + UNFIX(backup_i)]]), backBuffer[tmpIndex+_i]);
					}
				}
				
				is_y += rat_y;
			}
		} else {
			for(cur_y=for_ys; cur_y<for_ye; cur_y++) {
				tmpIndex		= (y+cur_y)*pitchHalf + x ;
				s_idx 			= UNFIX(is_y)*pitch;
				for(_i=for_xs, backup_i=(is_x);_i<for_xe;_i++, backup_i+=(rat_x)) {
					if(data_src[d_idx = (s_idx + UNFIX(backup_i))] == 255) { continue; }
					// The channel is scaled by the global alpha: channel 128 at alpha 256 gives
					// 128. Zero skips the pixel. The two weights sum to ALPHA_MAX.
					tmOrigColor	= alpha_src[d_idx] * alpha >> 8;
					if(tmOrigColor <= 0) { continue; }
					backBuffer[tmpIndex+_i]		= ALPHA_CH_256_RESULT(ImgPal [data_src[d_idx]], backBuffer[tmpIndex+_i], tmOrigColor, ALPHA_MAX - tmOrigColor);
				}
				
				is_y += rat_y;
			}
		}
		break;
	case 2: // light
		if(alpha_src == null) {
			for(cur_y=for_ys; cur_y<for_ye; cur_y++) {
				tmpIndex		= (y+cur_y)*pitchHalf + x ;
				s_idx 			= UNFIX(is_y)*pitch;
				for(_i=for_xs, backup_i=(is_x);_i<for_xe;_i++, backup_i+=(rat_x)) {
					if(data_src[s_idx + UNFIX(backup_i)] == 255) { continue; }
					if(ImgPal [data_src[s_idx + UNFIX(backup_i)]] != 0) {
						backBuffer[tmpIndex+_i]		= 	LIGHT_RESULT(ImgPal [data_src[s_idx + UNFIX(backup_i)]], backBuffer[tmpIndex+_i]);
					}
				}
				
				is_y += rat_y;
			}
		} else {
			for(cur_y=for_ys; cur_y<for_ye; cur_y++) {
				tmpIndex		= (y+cur_y)*pitchHalf + x ;
				s_idx 			= UNFIX(is_y)*pitch;
				for(_i=for_xs, backup_i=(is_x);_i<for_xe;_i++, backup_i+=(rat_x)) {
					if(data_src[d_idx = (s_idx + UNFIX(backup_i))] == 255) { continue; }
					tmOrigColor	= alpha_src[d_idx] * alpha >> 8;
					if(tmOrigColor <= 0) { continue; }
					backBuffer[tmpIndex+_i]		= LIGHT_CH_256_RESULT(ImgPal [data_src[d_idx]], backBuffer[tmpIndex+_i], tmOrigColor);
				}
				
				is_y += rat_y;
			}
		}
		break;
	case 3: // subtract
		// The channel amounts are worked out once per call, not per pixel. red 200 at alpha 128
		// gives 100.
		if(newColor == 0) {
			tm_r	= tm_g = tm_b = alpha;
		} else {
			tm_r	= (red		* alpha) >>8;
			tm_g	= (green	* alpha) >>8;
			tm_b	= (blue		* alpha) >>8;
		}
		
		for(cur_y=for_ys; cur_y<for_ye; cur_y++) {
			tmpIndex		= (y+cur_y)*pitchHalf + x ;
			s_idx			= UNFIX(is_y)*pitch;
			for(_i=for_xs, backup_i=(is_x);_i<for_xe;_i++, backup_i+=(rat_x)) {
				if (data_src[s_idx + UNFIX(backup_i)] == 255) { 
		    		continue; 
		    	}
				
				backBuffer[tmpIndex+_i]		= 	SUB_RESULT(ImgPal [data_src[s_idx + UNFIX(backup_i)]]);
			}
			
			is_y += rat_y;
		}
		break;
	case 4: // add
		if(newColor == 0) {
			tm_r	= tm_g = tm_b = alpha;
		} else {
			tm_r	= (red		* alpha) >>8;
			tm_g	= (green	* alpha) >>8;
			tm_b	= (blue		* alpha) >>8;
		}
		
		for(cur_y=for_ys; cur_y<for_ye; cur_y++) {
			tmpIndex		= (y+cur_y)*pitchHalf + x ;
			s_idx			= UNFIX(is_y)*pitch;
			for(_i=for_xs, backup_i=(is_x);_i<for_xe;_i++, backup_i+=(rat_x)) {
				if (data_src[s_idx + UNFIX(backup_i)] == 255) { 
					continue; 
				}
				
				backBuffer[tmpIndex+_i]		= 	ADD_RESULT(ImgPal [data_src[s_idx + UNFIX(backup_i)]]);
			}
			
			is_y += rat_y;
		}
		break;
	case 5: // fast subtract of the averaged colour
		for(cur_y=for_ys; cur_y<for_ye; cur_y++) {
			tmpIndex		= (y+cur_y)*pitchHalf + x ;
			s_idx			= UNFIX(is_y)*pitch;
			
			for(_i=for_xs, backup_i=(is_x);_i<for_xe;_i++, backup_i+=(rat_x)) {
		    	
				if (data_src[s_idx + UNFIX(backup_i)] == 255) { 
					continue;
				}
				
				backBuffer[tmpIndex+_i]= FASTSUB_RESULT(ALPHA_AVERAGE(ImgPal [data_src[s_idx + UNFIX(backup_i)]], backBuffer[tmpIndex+_i]));

			}
			
			is_y			+= rat_y;
		}
		break;
	case 6: // greyscale
		for(cur_y=for_ys; cur_y<for_ye; cur_y++) {
			tmpIndex		= (y+cur_y)*pitchHalf + x ;
			s_idx			= UNFIX(is_y)*pitch;
			for(_i=for_xs, backup_i=(is_x);_i<for_xe;_i++, backup_i+=(rat_x)) {
		    	
				if (data_src[s_idx + UNFIX(backup_i)] == 255) { 
					continue;
				}
				d_idx		= (s_idx + UNFIX(backup_i));
				// Grey is the plain mean of the three channels: 30, 60 and 90 give 60, written as
				// 0x3C3C3C.
				br 			= ((ImgPal[data_src[d_idx]]>>16)&0xff)+((ImgPal[data_src[d_idx]]>>8)&0xff)+(ImgPal[data_src[d_idx]]&0xff);
				br 			/= 3;				
				
				int grey	= (br<<8) | br | (br<<16);
				// At full alpha the grey replaces the pixel outright. Otherwise it is blended
				// against the source colour, not the back buffer.
				if(alpha == ALPHA_MAX) {
					backBuffer[tmpIndex+_i]= grey ;
				} else {
					backBuffer[tmpIndex+_i]	= ALPHA_RESULT(grey + newColor_alpha, ImgPal[data_src[d_idx]]);
				}
			}
			
			is_y			+= rat_y;
		}
		break;
	case 7: // alpha without source colour
		for(cur_y=for_ys; cur_y<for_ye; cur_y++) {
			tmpIndex		= (y+cur_y)*pitchHalf + x ;
			s_idx			= UNFIX(is_y)*pitch;
			for(_i=for_xs, backup_i=(is_x);_i<for_xe;_i++, backup_i+=(rat_x)) {
		    	
				if (data_src[s_idx + UNFIX(backup_i)] == 255) { 
					continue;
				}
				
				backBuffer[tmpIndex+_i]= ALPHA_RESULT_NOCOLOR(backBuffer[tmpIndex+_i])+newColor_alpha;
			}
			
			is_y			+= rat_y;
		}
		break;
	default:
		break;
			}
		}
	}
	
	public static int backBuffer[] = null;
	
	static int pitch, pitchHalf;
	
	static int pixel_flag;
	static int alpha;
	public static int ALPHA_MAX = 256;
	static int newColor;
	static int newColor_alpha;
	static int red, green, blue;
	

	static PaletteCvt staticPalCvt;	
	static int tmHeight, tmWidth;
	static int tm_r, tm_g, tm_b, tmOrigColor;	
	static boolean bRowImage;	
	static short[] tmRowPixels;
	static short[] tmRowAlphaCh;
	static int[] tmRowPalette;
}

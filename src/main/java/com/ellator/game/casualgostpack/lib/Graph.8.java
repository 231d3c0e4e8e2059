package com.ellator.game.casualgostpack.lib;

/**
 * All drawing state lives in static fields, so callers set the palette, colour and mode fields
 * before each draw. Two draws running at once would overwrite each other's state.
 */
public class Graph {

    /**
     * Holds the destination pixels, one int each, with rows pitchHalf entries apart.
     */
    public static int[] backBuffer;
    /**
     * Its data_memid is the palette-index-to-colour table read by every draw.
     */
    static PaletteCvt staticPalCvt;
    
    static int red;
    static int green;
    static int blue;
    /**
     * Global weight out of ALPHA_MAX. Scaling by (v * alpha) >> 8 leaves v unchanged at 256 and
     * gives 0 at 0.
     */
    static int alpha;
    /**
     * Full weight. Mode 6 compares alpha to it exactly, and mode 1 derives the destination weight
     * from it. Since it is public and not final, changing it changes both.
     */
    public static int ALPHA_MAX = 256;
    
    /**
     * Row stride of backBuffer in ints: pixel (x, y) sits at pitchHalf * y + x.
     */
    static int pitchHalf;
    static int pitch;
    
     /**
      * A value of 0 turns off tinting in modes 1, 3 and 4, and modes 3 and 4 then take tm_r, tm_g
      * and tm_b straight from alpha.
      */
     static int newColor;
    /**
     * Added to the computed colour in modes 6 and 7.
     */
    static int newColor_alpha;
    //Pixel calculate mode flag;
    static int pixel_flag;
    
    /**
     * Modes 3 and 4 set the per-channel factors. tmOrigColor receives the last alpha weight in the
     * channel-alpha branches of modes 1 and 2.
     */
    static int tm_b, tm_g, tm_r, tmOrigColor;  
    
    // Draws a rotated and zoomed source image into the back buffer, using the pixel mode in pixel_flag.
    // A source palette index of 255 marks a transparent pixel.
    public static void CopyRotateZoomImage (
            //回転対象のImage情報
            RowData pRowData, int xp, int yp, 
            //for range
            int for_ys, int for_ye, int for_xs, int for_xe,
            //image source range
            int x_s, int y_s, int wid, int hei,
            //offset point
            int offset_point_x, int offset_point_y, 
            //拡大率
            int rat_x, int rat_y, 
            //中心移動
            int is_x, int is_y, int rad,
            //flip=0 no-flip, =1 XFlip, =2 YFlip
            int flip,
            //palette index (unused)
            int pal_idx_o,
            //alpha index
            int alpha_idx
            ) {

        // p_x_s and p_y_s are exclusive ends. For example, x_s 16 with wid 32 accepts source
        // columns 16 to 47.
        int p_x_s = x_s+wid;
        int p_y_s = y_s+hei;
        // rad indexes the ClbMath tables directly with no wrapping, so it must be a valid index
        // into both Sin and Cos.
        int sin = ClbMath.Sin[rad];
        int cos = ClbMath.Cos[rad];

        // Palette indices, one per source pixel; 255 is transparent.
        short[] data_mid = pRowData.data_mid;
        
        // data_memid turns a palette index from data_mid into a colour for every mode.
        // staticPalCvt must be set before any draw, and every index other than 255 in the image
        // must lie inside it.
        int[] data_memid = staticPalCvt.data_memid;
        
        int palbankno = pRowData.alphaCount;
        short[] data_alpha;
        
        // A per-pixel alpha channel is used only when the image has one and alpha_idx is below
        // alphaCount. Otherwise modes 1 and 2 take their branch without it.
        if (palbankno > 0 && alpha_idx < palbankno) {
            data_alpha = pRowData.alphaCh_mid2[alpha_idx];
        }
        else {
            data_alpha = null;    
        }
        
        // Source rows are pRowData.pitch halved entries apart, both in data_mid and in the alpha
        // channel. A pitch of 128 puts rows 64 entries apart.
        int pitch_s = pRowData.pitch>>1;
        
        
        // Flip 0 has its own copy of every mode so that its inner loops carry no flip test. Any
        // change to a mode has to be made both in this block and in the flip block below.
        switch (flip) {
            case 0:
                //NoFlip;
                switch (pixel_flag) {
                case 0:
                    //No alpha test;
                    for (; for_ys<for_ye; for_ys++) {

                        // for_xs..for_xe and for_ys..for_ye are half-open and are not clipped
                        // here. The caller must keep them inside backBuffer, and an empty range
                        // draws nothing.
                        int x_dst = pitchHalf*for_ys;
                        // destination point relative to the rotation origin, rotated back into source space
                        int x_nm = (for_xs-xp);
                        int y_nm = (for_ys-yp);
                        // The row start is recomputed from for_xs and for_ys on every row, and
                        // only the x step is done by addition, so no offset carries over from one
                        // row to the next.
                        int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                        int iy = y_nm*cos-x_nm*sin +  offset_point_y;

                        for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                            // rat_x and rat_y scale in 16.16 fixed point. 65536 leaves the unfixed
                            // coordinate as it is and 32768 halves it, so UNFIX(ix) of 10 becomes
                            // 5 before is_x is added. A product beyond int range wraps before the
                            // shift.
                            int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                            int s_yp = is_y+(UNFIX(iy)*rat_y>>16);
                            // Only source pixels inside [x_s, x_s+wid) by [y_s, y_s+hei) are read,
                            // and destination pixels that map outside keep their current value.
                            // The rectangle itself is not checked against the image size, so it
                            // must lie inside data_mid.
                            if (s_xp>=x_s && s_xp<p_x_s &&
                                    s_yp>=y_s && s_yp<p_y_s) {
                                
                                short antialiasingTrix_o = data_mid[s_yp*pitch_s + s_xp];
                                
                                // Index 255 is the transparent key in every mode. It is tested
                                // before the palette lookup, so this method never reads
                                // data_memid[255] for drawing.
                                if (antialiasingTrix_o!=255) {
                                        backBuffer[x_dst + x_dst_j] = data_memid[antialiasingTrix_o];
                                }
                            }
                            // Moving one destination pixel right adds 1 to x_nm, so ix gains cos
                            // and iy loses sin. These are the same coefficients x_nm has in the
                            // row-start formulas, so changing one without the other makes every
                            // pixel after the first in a row drift.
                            ix += cos;
                            iy -= sin;
                        }

                    }
                break;
                case 1:
                    if (data_alpha == null) {
                        // Without an alpha channel, the blend goes through ALPHA_RESULT, with or
                        // without a tint.
                        for (; for_ys<for_ye; for_ys++) {

                            int x_dst = pitchHalf*for_ys;
                            int x_nm = (for_xs-xp);
                            int y_nm = (for_ys-yp);
                            int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                            int iy = y_nm*cos-x_nm*sin +  offset_point_y;

                            for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                                int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                                int s_yp = is_y+(UNFIX(iy)*rat_y>>16);

                                if (s_xp>=x_s && s_xp<p_x_s &&
                                        s_yp>=y_s && s_yp<p_y_s) {
                                    short antialiasingTrix_o = data_mid[s_yp*pitch_s + s_xp];
                                    if (antialiasingTrix_o!=255) {
                                        
                                        // A newColor of 0 means untinted. Any other value is first
                                        // averaged with the palette colour before blending with
                                        // the back buffer.
                                        if (newColor==0) {
                                            backBuffer[x_dst + x_dst_j] = 
                                                    ALPHA_RESULT(data_memid[antialiasingTrix_o], backBuffer[x_dst + x_dst_j]);

                                        }
                                         else {
                                            int tOrigColor = ALPHA_AVERAGE(newColor, data_memid[antialiasingTrix_o]);
                                            backBuffer[x_dst + x_dst_j] = 
                                                    ALPHA_RESULT(tOrigColor, backBuffer[x_dst + x_dst_j]);
                                        }
                                    }
                                }
                                ix += cos;
                                iy -= sin;
                            }

                        }
                    }
                    else {

                        // With an alpha channel, the tint in newColor is not used; each pixel's
                        // weight comes from the channel times alpha.
                        for (; for_ys<for_ye; for_ys++) {
                            int x_dst = pitchHalf*for_ys;
                            int x_nm = (for_xs-xp);
                            int y_nm = (for_ys-yp);
                            int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                            int iy = y_nm*cos-x_nm*sin +  offset_point_y;

                            for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                                int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                                int s_yp = is_y+(UNFIX(iy)*rat_y>>16);

                                if (s_xp>=x_s && s_xp<p_x_s &&
                                        s_yp>=y_s && s_yp<p_y_s) {
                                    // data_alpha is indexed with the same offset as data_mid, so
                                    // the chosen alpha channel must share its layout and pitch_s.
                                    int antialiasingTrix_o = s_yp*pitch_s + s_xp;
                                    short antialiasingTrix_o_support = data_mid[antialiasingTrix_o];
                                    if (antialiasingTrix_o_support!=255) {
                                        
                                        // The channel value is scaled by the global alpha out of
                                        // 256. A channel of 128 gives 128 at alpha 256 and 64 at
                                        // alpha 128.
                                        int tOAlpha2 = (data_alpha[antialiasingTrix_o] * alpha)>>8;
                                        // tmOrigColor is a shared static, so after the call it
                                        // holds the weight of the last pixel handled in this mode,
                                        // and draws running at once overwrite each other's value.
                                        tmOrigColor = tOAlpha2;
                                        
                                        // A weight of 0 leaves the pixel untouched, which also
                                        // covers a global alpha of 0.
                                        if (tOAlpha2 > 0) {
                                            // The source and destination weights passed here
                                            // always sum to ALPHA_MAX.
                                            backBuffer[x_dst + x_dst_j] = 
                                                    ALPHA_CH_256_RESULT(data_memid[antialiasingTrix_o_support], backBuffer[x_dst + x_dst_j], tOAlpha2, ALPHA_MAX-tOAlpha2);
                                        }
                                    }
                                }
                                ix += cos;
                                iy -= sin;
                            }
                        }

                    }
                break;
                case 2:
                    // Unlike mode 1, this tests first for a present alpha channel, so the weighted
                    // and plain light branches sit in the opposite order.
                    if (data_alpha != null) {

                        for (; for_ys<for_ye; for_ys++) {

                            int x_dst = pitchHalf*for_ys;
                            int x_nm = (for_xs-xp);
                            int y_nm = (for_ys-yp);
                            int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                            int iy = y_nm*cos-x_nm*sin +  offset_point_y;

                            for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                                int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                                int s_yp = is_y+(UNFIX(iy)*rat_y>>16);

                                if (s_xp>=x_s && s_xp<p_x_s &&
                                        s_yp>=y_s && s_yp<p_y_s) {
                                    int antialiasingTrix_o = s_yp*pitch_s + s_xp;
                                    short antialiasingTrix_o_support = data_mid[antialiasingTrix_o];
                                    if (antialiasingTrix_o_support!=255) {
                                        int tOAlpha2 = (data_alpha[antialiasingTrix_o] * alpha)>>8;
                                        tmOrigColor = tOAlpha2;
                                        if (tOAlpha2 > 0) {
                                            backBuffer[x_dst + x_dst_j] = LIGHT_CH_256_RESULT(data_memid[antialiasingTrix_o_support], backBuffer[x_dst + x_dst_j], tOAlpha2);
                                        }
                                    }
                                }
                                ix += cos;
                                iy -= sin;
                            }

                        }
                    }
                    else {

                        for (; for_ys<for_ye; for_ys++) {

                            int x_dst =  pitchHalf*for_ys;
                            int x_nm = (for_xs-xp);
                            int y_nm = (for_ys-yp);
                            int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                            int iy = y_nm*cos-x_nm*sin +  offset_point_y;

                            for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                                int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                                int s_yp = is_y+(UNFIX(iy)*rat_y>>16);

                                if (s_xp>=x_s && s_xp<p_x_s &&
                                        s_yp>=y_s && s_yp<p_y_s) {

                                    int antialiasingTrix_o = s_yp*pitch_s + s_xp;
                                    short antialiasingTrix_o_support = data_mid[antialiasingTrix_o];
                                    
                                    if (antialiasingTrix_o_support!=255) {
                                        
                                        int antialiasingTrix_o_colorData = data_memid[antialiasingTrix_o_support];
                                        // Besides index 255, a palette colour of exactly 0 is
                                        // skipped in this mode, so such entries never touch the
                                        // back buffer.
                                        if (antialiasingTrix_o_colorData!=0) {
                                            backBuffer[x_dst + x_dst_j] = LIGHT_RESULT(antialiasingTrix_o_colorData, backBuffer[x_dst + x_dst_j]);
                                        }
                                    }
                                }
                                ix += cos;
                                iy -= sin;
                            }

                        }

                    }
                break;
                case 3:
                    // The per-channel factors depend only on alpha, newColor and red, green and
                    // blue, so they are set once before the loop. They are statics and are not
                    // passed to SUB_RESULT. Without a tint, all three equal alpha.
                    if (newColor==0) {
                        tm_b = tm_g = tm_r = alpha;
                    }
                    else {
                        // Each tint channel is scaled by alpha out of 256, so red 200 at alpha 128
                        // gives 100.
                        tm_r = (red * alpha)>>8;
                        tm_g = (green * alpha)>>8;
                        tm_b = (blue * alpha)>>8;
                    }

                    for (; for_ys<for_ye; for_ys++) {
                        
                        int x_dst = pitchHalf*for_ys;
                        int x_nm = (for_xs-xp);
                        int y_nm = (for_ys-yp);
                        int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                        int iy = y_nm*cos-x_nm*sin +  offset_point_y;
                        for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                            int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                            int s_yp = is_y+(UNFIX(iy)*rat_y>>16);

                            if (s_xp>=x_s && s_xp<p_x_s &&
                                    s_yp>=y_s && s_yp<p_y_s) {
                                int antialiasingTrix_o = data_mid[s_yp*pitch_s + s_xp];
                                if (antialiasingTrix_o!=255) {

                                	// Only the source colour is passed; the back buffer value is
                                	// not an argument here.
                                	int tOrigColor = data_memid[antialiasingTrix_o];
                                    backBuffer[x_dst + x_dst_j] = SUB_RESULT(tOrigColor);
                                }
                            }
                            ix += cos;
                            iy -= sin;
                        }
                    }      		

                break;
                
                case 4:
                
                    if (newColor==0) {
                        tm_b = tm_g = tm_r = alpha;
                    }
                    else {
                        tm_r = (red * alpha)>>8;
                        tm_g = (green * alpha)>>8;
                        tm_b = (blue * alpha)>>8;
                    }

                    for (; for_ys<for_ye; for_ys++) {
                        int x_dst = pitchHalf*for_ys;
                        int x_nm = (for_xs-xp);
                        int y_nm = (for_ys-yp);
                        int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                        int iy = y_nm*cos-x_nm*sin +  offset_point_y;
                        for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                            int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                            int s_yp = is_y+(UNFIX(iy)*rat_y>>16);

                            if (s_xp>=x_s && s_xp<p_x_s &&
                                    s_yp>=y_s && s_yp<p_y_s) {
                                int antialiasingTrix_o = data_mid[s_yp*pitch_s + s_xp];
                                if (antialiasingTrix_o!=255) {

                                	int tOrigColor = data_memid[antialiasingTrix_o];
                                	 backBuffer[x_dst + x_dst_j] = ADD_RESULT(tOrigColor);
                                }
                            }
                            ix += cos;
                            iy -= sin;
                        }
                    }      		


                break;
                
                case 5:

                    // Modes 5, 6 and 7 do not set tm_r, tm_g or tm_b, so those statics keep
                    // whatever an earlier mode 3 or 4 call left.
                    for (; for_ys<for_ye; for_ys++) {
                        int x_dst = pitchHalf*for_ys;
                        int x_nm = (for_xs-xp);
                        int y_nm = (for_ys-yp);
                        int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                        int iy = y_nm*cos-x_nm*sin +  offset_point_y;
                        for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                            int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                            int s_yp = is_y+(UNFIX(iy)*rat_y>>16);

                            if (s_xp>=x_s && s_xp<p_x_s &&
                                    s_yp>=y_s && s_yp<p_y_s) {
                                int antialiasingTrix_o = data_mid[s_yp*pitch_s + s_xp];
                                if (antialiasingTrix_o!=255) {

                                	// The source and the back buffer are averaged first, and
                                	// FASTSUB_RESULT receives only the averaged colour.
                                	int tOrigColor = ALPHA_AVERAGE(data_memid[antialiasingTrix_o], backBuffer[x_dst + x_dst_j]);
                                	
                                	backBuffer[x_dst + x_dst_j] = FASTSUB_RESULT(tOrigColor);
                                	
                                }
                            }
                            ix += cos;
                            iy -= sin;
                        }
                    }      		


                break;
                
                case 6:
                
                    for (; for_ys<for_ye; for_ys++) {
                        int x_dst = pitchHalf*for_ys;
                        int x_nm = (for_xs-xp);
                        int y_nm = (for_ys-yp);
                        int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                        int iy = y_nm*cos-x_nm*sin +  offset_point_y;
                        for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                            int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                            int s_yp = is_y+(UNFIX(iy)*rat_y>>16);

                            if (s_xp>=x_s && s_xp<p_x_s &&
                                    s_yp>=y_s && s_yp<p_y_s) {
                                int antialiasingTrix_o = data_mid[s_yp*pitch_s + s_xp];
                                if (antialiasingTrix_o!=255) {

                                	int tOrigColor = data_memid[antialiasingTrix_o];
                                	
                                	// grayscale from the average of the RGB channels
                                	int gray = ((((tOrigColor>>16)&0xff)+((tOrigColor>>8)&0xff)+(tOrigColor&0xff))/3);
                                	// Gray is copied into the three low channels and the top byte
                                	// is left 0. Channels 30, 60 and 90 give 60, packed as
                                	// 0x3C3C3C.
                                	tOrigColor = gray | (gray<<8) | (gray<<16);
                                	
                                	// At full alpha, the gray replaces the pixel outright.
                                	// Otherwise the second operand of ALPHA_RESULT is the source
                                	// palette colour, not the back buffer, so the partial value
                                	// mixes the gray with the original colour.
                                	if (alpha==ALPHA_MAX) {
                                		backBuffer[x_dst + x_dst_j] = tOrigColor;
                                	}
                                	else {
                                    	// newColor_alpha is added, not ORed. Since gray fills only
                                    	// the low 24 bits, this matches an OR only when
                                    	// newColor_alpha has none of those bits set.
                                    	backBuffer[x_dst + x_dst_j] = 
                                    			ALPHA_RESULT(tOrigColor + newColor_alpha, data_memid[antialiasingTrix_o]);
                                	}             	
                                	
                                }
                            }
                            ix += cos;
                            iy -= sin;
                        }
                    }      		


                break;
                
                case 7:

                    for (; for_ys<for_ye; for_ys++) {
                        int x_dst = pitchHalf*for_ys;
                        int x_nm = (for_xs-xp);
                        int y_nm = (for_ys-yp);
                        int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                        int iy = y_nm*cos-x_nm*sin +  offset_point_y;
                        for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                            int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                            int s_yp = is_y+(UNFIX(iy)*rat_y>>16);

                            if (s_xp>=x_s && s_xp<p_x_s &&
                                    s_yp>=y_s && s_yp<p_y_s) {
                                int antialiasingTrix_o = data_mid[s_yp*pitch_s + s_xp];
                                if (antialiasingTrix_o!=255) {
                                	// The source colour is never read in this mode. Source pixels
                                	// only decide which destination pixels change, and each one
                                	// becomes ALPHA_RESULT_NOCOLOR of itself plus newColor_alpha.
                                	backBuffer[x_dst + x_dst_j] = ALPHA_RESULT_NOCOLOR(backBuffer[x_dst + x_dst_j]) + newColor_alpha;
                                }
                            }
                            ix += cos;
                            iy -= sin;
                        }
                    }      		


                break;
                
                
                
                // pixel_flag values outside 0 to 7 draw nothing.
                default:

                    break;
                }
                break;
            // Flip 1, flip 2 and any other nonzero value share this block. Only 1 and 2 alter the
            // sampled coordinates, and any other value samples like flip 0.
            case 1:
            default:
                //XFlip or YFlip
                switch (pixel_flag) {
                case 0:
                    //No alpha test;
                    for (; for_ys<for_ye; for_ys++) {

                        int x_dst =  pitchHalf*for_ys;
                        int x_nm = (for_xs-xp);
                        int y_nm = (for_ys-yp);
                        int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                        int iy = y_nm*cos-x_nm*sin +  offset_point_y;

                        for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                            int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                            int s_yp = is_y+(UNFIX(iy)*rat_y>>16);
                            if (s_xp>=x_s && s_xp<p_x_s &&
                                    s_yp>=y_s && s_yp<p_y_s) {
                                // The range test above runs on the unreflected coordinates, while
                                // the reflected sx or sy is what indexes data_mid.
                                int sx = s_xp, sy = s_yp;
                                if (flip == 1) {
                                    sx = p_x_s - s_xp;
                                }
                                else if (flip == 2) {
                                    sy = p_y_s - s_yp;
                                }

                                short antialiasingTrix_o = data_mid[sy*pitch_s + sx];

                                if (antialiasingTrix_o!=255) {
                                        backBuffer[x_dst + x_dst_j] = data_memid[antialiasingTrix_o];
                                }
                            }
                            ix += cos;
                            iy -= sin;
                        }

                    }
                    break;
                case 1:
                    if (data_alpha==null) {
                        for (; for_ys<for_ye; for_ys++) {
                            int x_dst = pitchHalf*for_ys;
                            int x_nm = (for_xs-xp);
                            int y_nm = (for_ys-yp);
                            int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                            int iy = y_nm*cos-x_nm*sin +  offset_point_y;

                            for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                                int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                                int s_yp = is_y+(UNFIX(iy)*rat_y>>16);

                                if (s_xp>=x_s && s_xp<p_x_s &&
                                        s_yp>=y_s && s_yp<p_y_s) {

                                    int sx = s_xp, sy = s_yp;
                                    if (flip == 1) {
                                        sx = p_x_s - s_xp;
                                    }
                                    else if (flip == 2) {
                                        sy = p_y_s - s_yp;
                                    }
                                    
                                    short antialiasingTrix_o = data_mid[sy*pitch_s + sx];
                                    
                                    if (antialiasingTrix_o!=255) {
                                            if (newColor==0) {
                                                backBuffer[x_dst + x_dst_j] = 
                                                        ALPHA_RESULT(data_memid[antialiasingTrix_o], backBuffer[x_dst + x_dst_j]);
                                            }
                                             else {
                                                int tOrigColor = ALPHA_AVERAGE(newColor, data_memid[antialiasingTrix_o]);
                                                backBuffer[x_dst + x_dst_j] = 
                                                    ALPHA_RESULT(tOrigColor, backBuffer[x_dst + x_dst_j]);
                                            }
                                        
                                    }
                                }
                                ix += cos;
                                iy -= sin;
                            }

                        }
                    }
                    else {
                        for (; for_ys<for_ye; for_ys++) {
                            int x_dst =  pitchHalf*for_ys;
                            int x_nm = (for_xs-xp);
                            int y_nm = (for_ys-yp);
                            int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                            int iy = y_nm*cos-x_nm*sin +  offset_point_y;

                            for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                                int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                                int s_yp = is_y+(UNFIX(iy)*rat_y>>16);

                                if (s_xp>=x_s && s_xp<p_x_s &&
                                        s_yp>=y_s && s_yp<p_y_s) {

                                    int sx = s_xp, sy = s_yp;
                                    if (flip == 1) {
                                        sx = p_x_s - s_xp;
                                    }
                                    else if (flip == 2) {
                                        sy = p_y_s - s_yp;
                                    }
                                    
                                    // The reflected index is used for data_alpha too, so the alpha
                                    // value always comes from the same source pixel as the colour
                                    // index.
                                    int antialiasingTrix_o = sy*pitch_s + sx;
                                    short antialiasingTrix_o_support = data_mid[antialiasingTrix_o];
                                    if (antialiasingTrix_o_support!=255) {
                                        
                                        int tOAlpha2 = (data_alpha[antialiasingTrix_o] * alpha)>>8;
                                        tmOrigColor = tOAlpha2;
                                        
                                        if ((tOAlpha2) > 0) {
                                            backBuffer[x_dst + x_dst_j] = 
                                                ALPHA_CH_256_RESULT(data_memid[antialiasingTrix_o_support], backBuffer[x_dst + x_dst_j], tOAlpha2, ALPHA_MAX-tOAlpha2);
                                        }
                                    }
                                }
                                ix += cos;
                                iy -= sin;
                            }
                        }

                    }
                    break;
                case 2:
                    if (data_alpha != null) {

                        for (; for_ys<for_ye; for_ys++) {
                            int x_dst =  pitchHalf*for_ys;
                            int x_nm = (for_xs-xp);
                            int y_nm = (for_ys-yp);
                            int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                            int iy = y_nm*cos-x_nm*sin +  offset_point_y;

                            for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                                int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                                int s_yp = is_y+(UNFIX(iy)*rat_y>>16);

                                if (s_xp>=x_s && s_xp<p_x_s &&
                                        s_yp>=y_s && s_yp<p_y_s) {
                                    int sx = s_xp, sy = s_yp;
                                    if (flip == 1) {
                                        sx = p_x_s - s_xp;
                                    }
                                    else if (flip == 2) {
                                        sy = p_y_s - s_yp;
                                    }
                                    
                                    int antialiasingTrix_o = sy*pitch_s + sx;
                                    short antialiasingTrix_o_support = data_mid[antialiasingTrix_o];
                                    if (antialiasingTrix_o_support!=255) {
                            	        
                            	        int tOAlpha2 = (data_alpha[antialiasingTrix_o] * alpha)>>8;
                            	        tmOrigColor = tOAlpha2;
                                        
                                        if ((tOAlpha2)>0) {
                                        	backBuffer[x_dst + x_dst_j] = LIGHT_CH_256_RESULT(data_memid[antialiasingTrix_o_support], backBuffer[x_dst + x_dst_j], tOAlpha2);
                                            
                                        }

                                    }
                                }
                                ix += cos;
                                iy -= sin;
                            }
                        }
                    }
                    else {
                        for (; for_ys<for_ye; for_ys++) {
                            int x_dst =  pitchHalf*for_ys;
                            int x_nm = (for_xs-xp);
                            int y_nm = (for_ys-yp);
                            int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                            int iy = y_nm*cos-x_nm*sin +  offset_point_y;

                            for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                                int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                                int s_yp = is_y+(UNFIX(iy)*rat_y>>16);
                                if (s_xp>=x_s && s_xp<p_x_s &&
                                        s_yp>=y_s && s_yp<p_y_s) {
                                    int sx = s_xp, sy = s_yp;
                                    if (flip == 1) {
                                        sx = p_x_s - s_xp;
                                    }
                                    else if (flip == 2) {
                                        sy = p_y_s - s_yp;
                                    }
                                    int antialiasingTrix_o = sy*pitch_s + sx;
                                    
                                    short antialiasingTrix_o_support = data_mid[antialiasingTrix_o];
                                    
                                    if (antialiasingTrix_o_support!=255) {
                                        
                                        int antialiasingTrix_o_colorData = data_memid[antialiasingTrix_o_support];
                                        // As in the no-flip block, a palette colour of exactly 0
                                        // is skipped along with index 255.
                                        if (antialiasingTrix_o_colorData!=0) {
                                            backBuffer[x_dst + x_dst_j] = LIGHT_RESULT(antialiasingTrix_o_colorData, backBuffer[x_dst + x_dst_j]);
                                        }
                                    }
                                }
                                ix += cos;
                                iy -= sin;
                            }
                        }
                    }
                    break;
                case 3:

                    // Same per-channel setup as the no-flip mode 3.
                    if (newColor==0) {
                        tm_b = tm_g = tm_r = alpha;
                    }
                    else {
                        tm_r = (red * alpha)>>8;
                        tm_g = (green * alpha)>>8;
                        tm_b = (blue * alpha)>>8;
                    }

                    for (; for_ys<for_ye; for_ys++) {
                        int x_dst =  pitchHalf*for_ys;
                        int x_nm = (for_xs-xp);
                        int y_nm = (for_ys-yp);
                        int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                        int iy = y_nm*cos-x_nm*sin +  offset_point_y;
                        for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                            int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                            int s_yp = is_y+(UNFIX(iy)*rat_y>>16);

                            if (s_xp>=x_s && s_xp<p_x_s &&
                                    s_yp>=y_s && s_yp<p_y_s) {
                                int sx = s_xp, sy = s_yp;
                                if (flip == 1) {
                                    sx = p_x_s - s_xp;
                                }
                                else if (flip == 2) {
                                    sy = p_y_s - s_yp;
                                }

                                short antialiasingTrix_o_support = data_mid[sy*pitch_s + sx];
                                
                                if (antialiasingTrix_o_support != 255) {
                                    backBuffer[x_dst + x_dst_j] = SUB_RESULT(data_memid[antialiasingTrix_o_support]);
                                }
                            }
                            ix += cos;
                            iy -= sin;
                        }
                    }      		
                    break;
                case 4:
                        if (newColor==0) {
                            tm_b = tm_g = tm_r = alpha;
                        }
                        else {
                            tm_r = (red * alpha)>>8;
                            tm_g = (green * alpha)>>8;
                            tm_b = (blue * alpha)>>8;
                        }

                        for (; for_ys<for_ye; for_ys++) {
                            int x_dst =  pitchHalf*for_ys;
                            int x_nm = (for_xs-xp);
                            int y_nm = (for_ys-yp);
                            int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                            int iy = y_nm*cos-x_nm*sin +  offset_point_y;
                            for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                                int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                                int s_yp = is_y+(UNFIX(iy)*rat_y>>16);

                                if (s_xp>=x_s && s_xp<p_x_s &&
                                        s_yp>=y_s && s_yp<p_y_s) {
                                    int sx = s_xp, sy = s_yp;
                                    if (flip == 1) {
                                        sx = p_x_s - s_xp;
                                    }
                                    else if (flip == 2) {
                                        sy = p_y_s - s_yp;
                                    }

                                    short antialiasingTrix_o_support = data_mid[sy*pitch_s + sx];
                                    if (antialiasingTrix_o_support != 255) {
                                        int tOrigColor = data_memid[antialiasingTrix_o_support];
                                        backBuffer[x_dst + x_dst_j] = ADD_RESULT(tOrigColor);
                                    }
                                }
                                ix += cos;
                                iy -= sin;
                            }
                        }      		

                    break;
                case 5:

                    for (; for_ys<for_ye; for_ys++) {
                        int x_dst =  pitchHalf*for_ys;
                        int x_nm = (for_xs-xp);
                        int y_nm = (for_ys-yp);
                        int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                        int iy = y_nm*cos-x_nm*sin +  offset_point_y;
                        for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                            int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                            int s_yp = is_y+(UNFIX(iy)*rat_y>>16);

                            if (s_xp>=x_s && s_xp<p_x_s &&
                                    s_yp>=y_s && s_yp<p_y_s) {
                                int sx = s_xp, sy = s_yp;
                                if (flip == 1) {
                                    sx = p_x_s - s_xp;
                                }
                                else if (flip == 2) {
                                    sy = p_y_s - s_yp;
                                }

                                short antialiasingTrix_o_support = data_mid[sy*pitch_s + sx];
                                if (antialiasingTrix_o_support != 255) {
                                	int tOrigColor = ALPHA_AVERAGE(data_memid[antialiasingTrix_o_support], backBuffer[x_dst + x_dst_j]);                                	
                                    backBuffer[x_dst + x_dst_j] = FASTSUB_RESULT(tOrigColor);
                                }
                            }
                            ix += cos;
                            iy -= sin;
                        }
                    }      		

                    break;
                    
                case 6:

                    for (; for_ys<for_ye; for_ys++) {
                        int x_dst =  pitchHalf*for_ys;
                        int x_nm = (for_xs-xp);
                        int y_nm = (for_ys-yp);
                        int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                        int iy = y_nm*cos-x_nm*sin +  offset_point_y;
                        for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                            int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                            int s_yp = is_y+(UNFIX(iy)*rat_y>>16);

                            if (s_xp>=x_s && s_xp<p_x_s &&
                                    s_yp>=y_s && s_yp<p_y_s) {
                                int sx = s_xp, sy = s_yp;
                                if (flip == 1) {
                                    sx = p_x_s - s_xp;
                                }
                                else if (flip == 2) {
                                    sy = p_y_s - s_yp;
                                }

                                short antialiasingTrix_o_support = data_mid[sy*pitch_s + sx];
                                if (antialiasingTrix_o_support != 255) {
                                	int tOrigColor = data_memid[antialiasingTrix_o_support];
                                	
                                	// grayscale from the average of the RGB channels
                                	int gray = ((((tOrigColor>>16)&0xff)+((tOrigColor>>8)&0xff)+(tOrigColor&0xff))/3);
                                	tOrigColor = gray | (gray<<8) | (gray<<16);
                                	// Same rule as the no-flip mode 6: full alpha writes the gray,
                                	// and otherwise it is mixed with the source colour.
                                	if (alpha==ALPHA_MAX) {
                                		backBuffer[x_dst + x_dst_j] = tOrigColor;
                                	}
                                	else {
                                    	backBuffer[x_dst + x_dst_j] = 
                                    			ALPHA_RESULT(tOrigColor + newColor_alpha, data_memid[antialiasingTrix_o_support]);
                                	}
                                	
                                	
                                }
                            }
                            ix += cos;
                            iy -= sin;
                        }
                    }      		

                    break;
                    
                case 7:

                    for (; for_ys<for_ye; for_ys++) {
                        int x_dst =  pitchHalf*for_ys;
                        int x_nm = (for_xs-xp);
                        int y_nm = (for_ys-yp);
                        int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                        int iy = y_nm*cos-x_nm*sin +  offset_point_y;
                        for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                            int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                            int s_yp = is_y+(UNFIX(iy)*rat_y>>16);

                            if (s_xp>=x_s && s_xp<p_x_s &&
                                    s_yp>=y_s && s_yp<p_y_s) {
                                int sx = s_xp, sy = s_yp;
                                if (flip == 1) {
                                    sx = p_x_s - s_xp;
                                }
                                else if (flip == 2) {
                                    sy = p_y_s - s_yp;
                                }

                                short antialiasingTrix_o_support = data_mid[sy*pitch_s + sx];
                                if (antialiasingTrix_o_support != 255) {
                                    // As in the no-flip mode 7, only the source's transparency is
                                    // used.
                                    backBuffer[x_dst + x_dst_j] = (ALPHA_RESULT_NOCOLOR(backBuffer[x_dst + x_dst_j])) + newColor_alpha;
                                }
                            }
                            ix += cos;
                            iy -= sin;
                        }
                    }      		

                    break;
                
                
                // As in the no-flip block, pixel_flag values outside 0 to 7 draw nothing.
                default:
                    break;
                }

            break;
        }

    }
}

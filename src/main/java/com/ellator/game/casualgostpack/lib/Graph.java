package com.ellator.game.casualgostpack.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.Window;
import android.view.WindowManager;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;

public class Graph {
    /**
     * Coordinates use 16.16 fixed point, so FP_SCALE (65536) stands for 1.0.
     */
    static final int FP_SHIFT = 16;
    static final int FP_SCALE = (1 << FP_SHIFT);

    /**
     * These are longs so the 0xFF alpha byte can be written without a negative int literal;
     * SetColor(long) keeps that alpha byte as given.
     */
    public static final long COLOR_WHITE = 0xFFFFFFFFL;
    public static final long COLOR_BLACK = 0xFF000000L;
    public static final long COLOR_RED = 0xFFFF0000L;
    public static final long COLOR_GREEN = 0xFF00FF00L;
    public static final long COLOR_BLUE = 0xFF0000FFL;
    public static final long COLOR_YELLOW = 0xFFFFFF00L;
    public static final long COLOR_PURPLE = 0xFFFF00FFL;
    public static final long COLOR_LIGHT_GRAY = 0xFFAAAAAAL;
    public static final long COLOR_DARK_GRAY = 0xFF555555L;
    public static final long COLOR_SKY = 0xFF00FFFFL;

    static int FIXDIV(int a, int b) {
        // Widening to long before the shift keeps large numerators from overflowing; FIXDIV(3, 2)
        // = (3 << 16) / 2 = 98304, which is 1.5. A zero divisor throws ArithmeticException.
        return (int) (((long) a << FP_SHIFT) / b);
    }

    /**
     * Shared weights on a 0..256 scale: alpha weighs the source and alpha2 the destination.
     * Callers set both before blending; e.g. alpha 192, alpha2 64, source blue 200, destination
     * blue 40 gives (38400 + 2560) >> 8 = 160.
     */
    static int alpha, alpha2;
    static int ALPHA_RESULT(int scolor, int dcolor) {
        int color;

        color = ((scolor & 0x000000ff) * alpha + (dcolor & 0x000000ff) * alpha2) >> 8;
        color &= 0x000000ff;
        // The red sum is still 256 times too large, so shifting left by 8 rather than 16 lands it
        // in bits 16..23.
        color |= ((((scolor & 0x00ff0000) >> 16) * alpha + ((dcolor & 0x00ff0000) >> 16) * alpha2) << 8) & 0x00ff0000;
        // Green is weighted in place: the implied divide by 256 and the shift back by 8 cancel,
        // and the mask keeps the channel.
        color |= ((((scolor & 0x0000ff00) >> 8) * alpha + ((dcolor & 0x0000ff00) >> 8) * alpha2)) & 0x0000ff00;
        // The result is always opaque; the destination alpha byte is dropped.
        color |= (0xff000000);
        return color;
    }

    /**
     * Scales the destination by alpha2 alone, which is the same as blending with a black source.
     */
    static int ALPHA_RESULT_NOCOLOR(int dcolor) {
        int color;

        // Shifts bind tighter than &, so the mask applies after the shift.
        color = (((dcolor & 0x00ff0000) >> 16) * alpha2) << 8 & 0x00ff0000;
        color |= (((dcolor & 0x0000ff00) >> 8) * alpha2) & 0x0000ff00;
        color |= ((dcolor & 0x000000ff) * alpha2) >> 8 & 0x000000ff;
        color |= (0xff000000);
        return color;
    }

    static int red, green, blue;
    static int tm_r, tm_g, tm_b;
    /**
     * Additive light: destination plus (source + red/green/blue) * alpha / 256, clamped at 255.
     * The result channels stay in tm_r/tm_g/tm_b for later calls.
     */
    static int LIGHT_RESULT(int scolor, int dcolor) {
        int color;

        tm_r = (dcolor >> 16) & 0xff;
        tm_g = (dcolor >> 8) & 0xff;
        tm_b = (dcolor) & 0xff;

        tm_r += (((scolor >> 16) & 0xff) + red) * alpha >> 8;
        tm_g += (((scolor >> 8) & 0xff) + green) * alpha >> 8;
        tm_b += (((scolor) & 0xff) + blue) * alpha >> 8;
        if (tm_r > 255) tm_r = 255;
        if (tm_g > 255) tm_g = 255;
        if (tm_b > 255) tm_b = 255;

        color = (tm_r << 16) | (tm_g << 8) | tm_b;
        color |= (0xff000000);
        return color;
    }

    static int LIGHT_RESULT_NOCOLOR(int dcolor) {
        int color;

        tm_r = (dcolor >> 16) & 0xff;
        tm_g = (dcolor >> 8) & 0xff;
        tm_b = (dcolor) & 0xff;

        // The destination is its own light source; channel 100 with tint 0 and alpha 128 becomes
        // 100 + 50 = 150.
        tm_r += ((tm_r + red) * alpha >> 8);
        tm_g += ((tm_g + green) * alpha >> 8);
        tm_b += ((tm_b + blue) * alpha >> 8);
        if (tm_r > 255) tm_r = 255;
        if (tm_g > 255) tm_g = 255;
        if (tm_b > 255) tm_b = 255;

        color = (tm_r << 16) | (tm_g << 8) | tm_b;
        color |= (0xff000000);
        return color;
    }

    static int calc_r, calc_g, calc_b;
    /**
     * Adds whatever tm_r/tm_g/tm_b hold from an earlier call, so call order matters; tm_r 100 on
     * destination red 200 clamps to 255.
     */
    static int ADD_RESULT(int dcolor) {
        int color;

        calc_r = tm_r + ((dcolor >> 16) & 0xff);
        calc_g = tm_g + ((dcolor >> 8) & 0xff);
        calc_b = tm_b + ((dcolor) & 0xff);

        if (calc_r > 255) calc_r = 255;
        if (calc_g > 255) calc_g = 255;
        if (calc_b > 255) calc_b = 255;

        color = (calc_r << 16) | (calc_g << 8) | calc_b;
        color |= (0xff000000);
        return color;
    }

    /**
     * Subtracts the amounts left in tm_r/tm_g/tm_b from the destination, with a floor of 0.
     */
    static int SUB_RESULT(int dcolor) {
        int color;

        calc_r = ((dcolor >> 16) & 0xff) - tm_r;
        calc_b = ((dcolor) & 0xff) - tm_b;
        calc_g = ((dcolor >> 8) & 0xff) - tm_g;

        if (calc_r < 0) calc_r = 0;
        if (calc_g < 0) calc_g = 0;
        if (calc_b < 0) calc_b = 0;

        color = (calc_r << 16) | (calc_g << 8) | calc_b;
        color |= (0xff000000);
        return color;
    }

    /**
     * Here alpha is a shift count, not a 0..256 weight: each channel is divided by 2^alpha, e.g.
     * alpha 1 turns 0x804020 into 0x402010.
     */
    static int FASTSUB_RESULT(int rgb) {
        int color;

        color = (rgb) & 0xff;
        color >>= alpha;
        color &= 0xff;
        // Masking after each shift drops bits that spill in from the channel above.
        color |= ((rgb & 0xff00) >> alpha) & 0xff00;
        color |= ((rgb & 0xff0000) >> alpha) & 0xff0000;
        color |= 0xff000000;
        return color;
    }

    /**
     * Weights come in as parameters instead of the shared alpha/alpha2; a non-zero newColor is
     * first mixed into the source. The channels are left in tm_r/tm_g/tm_b.
     */
    static int ALPHA_CH_256_RESULT(int scolor, int dcolor, int _alpha, int _alpha2) {
        int color;
        if (newColor != 0) {
            scolor = ALPHA_AVERAGE(newColor, scolor);

            tm_b = ((scolor & 0x000000ff) * _alpha + (dcolor & 0x000000ff) * _alpha2) >> 8;
            tm_g = (((scolor & 0x0000ff00) >> 8) * _alpha + ((dcolor & 0x0000ff00) >> 8) * _alpha2) >> 8;
            tm_r = (((scolor & 0x00ff0000) >> 16) * _alpha + ((dcolor & 0x00ff0000) >> 16) * _alpha2) >> 8;
        } else {
            tm_b = ((scolor & 0x000000ff) * _alpha + (dcolor & 0x000000ff) * _alpha2) >> 8;
            tm_g = (((scolor & 0x0000ff00) >> 8) * _alpha + ((dcolor & 0x0000ff00) >> 8) * _alpha2) >> 8;
            tm_r = (((scolor & 0x00ff0000) >> 16) * _alpha + ((dcolor & 0x00ff0000) >> 16) * _alpha2) >> 8;
        }

        color = (tm_r << 16) | (tm_g << 8) | tm_b;
        color |= 0xff000000;

        return color;
    }

    /**
     * Same as LIGHT_RESULT but with the weight passed in.
     */
    static int LIGHT_CH_256_RESULT(int scolor, int dcolor, int _alpha) {
        int color;

        tm_r = (dcolor >> 16) & 0xff;
        tm_g = (dcolor >> 8) & 0xff;
        tm_b = (dcolor) & 0xff;

        tm_r += (((scolor >> 16) & 0xff) + red) * _alpha >> 8;
        tm_g += (((scolor >> 8) & 0xff) + green) * _alpha >> 8;
        tm_b += (((scolor) & 0xff) + blue) * _alpha >> 8;
        if (tm_r > 255) tm_r = 255;
        if (tm_g > 255) tm_g = 255;
        if (tm_b > 255) tm_b = 255;

        color = (tm_r << 16) | (tm_g << 8) | tm_b;
        color |= (0xff000000);
        return color;
    }

    /**
     * The parameter alpha hides the static one. Unlike the other helpers, no 0xFF alpha byte is
     * added.
     */
    static int CHANNEL_MULTY_DOWN(int color, int alpha) {
        int result;

        result = UNFIX(((color >> 16) & 0xff) * alpha);
        result = (result << 8) | UNFIX(((color >> 8) & 0xff) * alpha);
        result = (result << 8) | UNFIX(((color) & 0xff) * alpha);

        return result;
    }

    public static int ALPHA_MAX = 256;
    public static int lcd_w;
    public static int lcd_h;
    public static int lcd_cw;
    public static int lcd_ch;
    public static int real_lcd_w;
    public static int real_lcd_h;
    public static int cutoutHeight;

    static int pitch;
    public static int[] backBuffer;
    static int pitchHalf;
    static int pixelBit;

    public static Bitmap imgBitmap;
    public static Canvas imgCanvas;

    public static Canvas surfaceCanvas;
    public static SurfaceHolder surface;
    public static Canvas gg;
    public static Paint paint;

    static int fixClip_x;
    static int fixClip_y;
    static int fixClip_w;
    static int fixClip_h;
    static int fixClip_ex;
    static int fixClip_ey;
    public static int gClip_x;
    public static int gClip_y;
    public static int gClip_w;
    public static int gClip_h;
    public static int gClip_ex;
    public static int gClip_ey;
    static int lineWidth;

    static Activity context;

    static int ratioClip;

    static int imgBufClip_x;
    static int imgBufClip_y;
    static int imgBufClip_w;
    static int imgBufClip_h;

    static Typeface curFont;
    static int curFontHeight;
    static int curFontStyle;
    static int copyColor;

    /**
     * From Android O on, clips use save/INTERSECT/restore instead of Region.Op.REPLACE, which
     * recent Android versions no longer accept.
     */
    public static int UseClipRectReplace(){
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            return 0;
        }else {
            return 1;
        }
    }

    /**
     * Order matters: context and surface must be set before ApplyScreenSizeRatio, which fills
     * lcd_w/lcd_h, and those sizes are needed by the bitmap and the clips below. With a null
     * context the sizes stay 0 and bitmap creation fails.
     */
    public static void initialize(Activity act, SurfaceHolder _surface) {
        context = act;
        surface = _surface;

        ApplyScreenSizeRatio();

        imgBitmap = Bitmap.createBitmap(lcd_w, lcd_h, cons.BITMAP_FORMAT);
        imgCanvas = new Canvas(imgBitmap);
        paint = new Paint();
        paint.setAlpha(255);
        paint.setAntiAlias(false);

        setBackbuf_bitmap(imgBitmap, imgCanvas);
        SetClip(0, 0, lcd_w, lcd_h);
        SetImgBufferClip(0, 0, lcd_w, lcd_h);

        // The four-element vertex and coordinate arrays start out holding nulls until this loop
        // fills them.
        for (int idx = 0; idx < 4; idx++) {
            screenVec3[idx] = new stVector3();
            screenVert[idx] = new stScreenVertex();

            calcVec3[idx] = new stVector3();
            coord4[idx] = new stCoordinate();
        }
    }

    /**
     * The logical screen is always 720x1280; the ratios map real pixels onto it, e.g. a 1080x1920
     * screen gives 0.667 on both axes. On API 28+ the status bar height is taken from the real
     * height.
     */
    public static void ApplyScreenSizeRatio() {
        if (context == null) {
            return;
        }
        Point display_size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();

        int temptHeight = 0;
        if (disp == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 28) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            real_lcd_w = displayMetrics.widthPixels;
            real_lcd_h = displayMetrics.heightPixels;
            // 获取状态栏高度
            if (context.getWindow() != null && context.getWindow().getDecorView() != null) {
                Rect rectangle= new Rect();
                Window window= context.getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
                int statusBarHeight= rectangle.top;
                temptHeight = statusBarHeight;
                real_lcd_h = real_lcd_h-temptHeight;
            }

        } else if (Build.VERSION.SDK_INT >= 19) {
            try {
                disp.getRealSize(display_size);
                real_lcd_w = display_size.x;
                real_lcd_h = display_size.y;
            } catch (Exception ex) {
                real_lcd_w = disp.getWidth();
                real_lcd_h = disp.getHeight();
            }
        } else if (Build.VERSION.SDK_INT >= 11) {
            try {
                disp.getSize(display_size);
                real_lcd_w = display_size.x;
                real_lcd_h = display_size.y;
            } catch (Exception ex) {
                real_lcd_w = disp.getWidth();
                real_lcd_h = disp.getHeight();
            }
        } else {
            real_lcd_w = disp.getWidth();
            real_lcd_h = disp.getHeight();
        }


        Applet.screen_ratio_x = 720.0F / (float) real_lcd_w;
        Applet.screen_ratio_y = 1280.0F / (float) real_lcd_h;
        Log.i("lcd_w-->", real_lcd_w + "");
        Log.i("lcd_h-->", real_lcd_h + "");
        Log.i("lcd_ratio_w-->", Applet.screen_ratio_x + "");
        Log.i("lcd_ratio_h-->", Applet.screen_ratio_y + "");
        lcd_w = 720;
        lcd_h = 1280;


        // The surface buffer is fixed at 720x1280 and the system scales it to the display, so
        // surface must be set before this call.
        surface.setFixedSize(lcd_w, lcd_h);
        lcd_cw = lcd_w >> 1;
        lcd_ch = lcd_h >> 1;
        // Bytes per row at 4 bytes per pixel: 720 * 4 = 2880.
        pitch = lcd_w << 2;
        pitchHalf = lcd_w;
        pixelBit = 4;
    }


    /**
     * Each switch of target canvas resets the paint to opaque.
     */
    public static void setGraphics(Canvas g) {
        gg = g;

        paint.setAlpha(255);
    }

    public static void setBackbuf_bitmap(Bitmap bufImg, Canvas can) {
        setGraphics(can);
        SetClip(0, 0, bufImg.getWidth(), bufImg.getHeight());
    }

    public static void StartDrawImgBuffer() {
        setGraphics(imgCanvas);
    }

    /**
     * gg takes whatever surfaceCanvas holds at this moment, null included.
     */
    public static void EndDrawImgBuffer() {
        gg = surfaceCanvas;
    }

    public static void SetImgBufferClip(int x, int y, int w, int h) {
        imgBufClip_x = x;
        imgBufClip_y = y;
        imgBufClip_w = w;
        imgBufClip_h = h;
    }

    /**
     * Draws at the origin whatever the image buffer clip is.
     */
    public static void CopyImageFrameBufferFull(int flag) {
        gg.drawBitmap(imgBitmap, 0, 0, paint);
    }

    // Anchors: 0 = left/top, 1 = centre, 2 = right/bottom, any other value is a pixel offset.
    public static void CopyImageFrameBuffer(int _x, int _y, int anc_x, int anc_y, int flag) {
        int x;
        int y;
        x = _x;
        y = _y;

        // With x = 100, clip width 200 and anc_x 1, drawing starts at 0.
        if (anc_x != 0) {
            if (anc_x == 1) {
                x -= (imgBufClip_w >> 1);
            } else if (anc_x == 2) {
                x -= imgBufClip_w;
            } else {
                x -= anc_x;
            }
        }
        if (anc_y != 0) {
            if (anc_y == 1) {
                y -= (imgBufClip_h >> 1);
            } else if (anc_y == 2) {
                y -= imgBufClip_h;
            } else {
                y -= anc_y;
            }
        }

        paint.setAlpha(255);
        gg.drawBitmap(imgBitmap, x, y, paint);
    }

    /**
     * Fills the whole logical screen, limited by the current canvas clip.
     */
    public static void ClearScreen(int color) {
        SetColor(color);
        paint.setColor(copyColor);
        paint.setStyle(Paint.Style.FILL);

        gg.drawRect(0, 0, lcd_w, lcd_h, paint);
    }

    public static void FlushBackbuf() {
        if (surfaceCanvas != null) {
            surface.unlockCanvasAndPost(surfaceCanvas);
        }
    }


    /**
     * The alpha byte is forced to 255, so this overload can never draw translucent colours.
     */
    public static void SetColor(int color) {
        color |= (255 << 24);
        copyColor = color;

        paint.setColor(copyColor);
    }

    public static void SetColor(long _color) {
        int color;

        color = (int) _color;
        copyColor = color;

        paint.setColor(copyColor);
    }

    public static void SetColor3(int red, int green, int blue) {
        int color;

        color = ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF) | 0xFF000000;
        copyColor = color;

        paint.setColor(copyColor);
    }

    public static void SetFont(Typeface font) {
        if (font != null) {
            paint.setTypeface(font);
            curFont = font;
        }
    }

    public static void SetFontStyle(int style) {
        if ((style & 1) != 0 &&
                (style & 2) != 0 &&
                (style & 4) != 0 &&
                (style & 8) != 0) {
            curFontStyle = style;
        }
    }

    /**
     * anc_y has no effect, and values other than 0, 1 and 2 keep the current alignment.
     */
    public static void setFontAlignment(int anc_x, int anc_y) {
        if (anc_x == 0) {
            paint.setTextAlign(Paint.Align.LEFT);
        } else if (anc_x == 1) {
            paint.setTextAlign(Paint.Align.CENTER);
        } else if (anc_x == 2) {
            paint.setTextAlign(Paint.Align.RIGHT);
        }
    }

    /**
     * With INTERSECT a clip can only shrink, so that path widens it by restoring one saved level.
     * The base level (save count 1) is never restored. Each SetClip on that path needs a matching
     * ResetClip.
     */
    public static void ResetClip() {
        if(UseClipRectReplace()==1){
            fixClip_x = 0;
            gClip_x = 0;
            fixClip_y = 0;
            gClip_y = 0;
            gClip_w = lcd_w;
            gClip_ex = lcd_w;

            gClip_h = lcd_h;
            gClip_ey = lcd_h;

            fixClip_w = Graph.FIX(lcd_w);
            fixClip_ex = Graph.FIX(lcd_w);

            fixClip_h = Graph.FIX(lcd_h);
            fixClip_ey = Graph.FIX(lcd_h);
            if (gg != null) {
                gg.clipRect(gClip_x, gClip_y, gClip_ex, gClip_ey, Region.Op.REPLACE);
            }
        }else {
            fixClip_x = 0;
            gClip_x = 0;
            fixClip_y = 0;
            gClip_y = 0;
            gClip_w = lcd_w;
            gClip_ex = lcd_w;

            gClip_h = lcd_h;
            gClip_ey = lcd_h;

            fixClip_w = Graph.FIX(lcd_w);
            fixClip_ex = Graph.FIX(lcd_w);

            fixClip_h = Graph.FIX(lcd_h);
            fixClip_ey = Graph.FIX(lcd_h);
            if (gg != null) {
                if (gg.getSaveCount() > 1) {
                    gg.restore();
                }
            }
        }
    }

    /**
     * A negative origin is trimmed into the size, e.g. x = -10, w = 50 becomes x = 0, w = 40. The
     * far edges are clamped to lcd_w/lcd_h.
     */
    public static void SetClip(int x, int y, int w, int h) {
        int ex, ey;
        if (x < 0) {
            w += x;
            x = 0;
        }
        if (y < 0) {
            h += y;
            y = 0;
        }

        ex = x + w;
        if (ex > lcd_w) ex = lcd_w;
        ey = y + h;
        if (ey > lcd_h) ey = lcd_h;

        gClip_x = x;
        gClip_y = y;
        gClip_ex = ex;
        gClip_ey = ey;
        gClip_w = ex - x;
        gClip_h = ey - y;

        fixClip_x = Graph.FIX(x);
        fixClip_y = Graph.FIX(y);
        fixClip_ex = Graph.FIX(ex);
        fixClip_ey = Graph.FIX(ey);
        fixClip_w = fixClip_ex - fixClip_x;
        fixClip_h = fixClip_ey - fixClip_y;

        if (gg != null) {
            if (UseClipRectReplace() == 1) {
                gg.clipRect(gClip_x, gClip_y, gClip_ex, gClip_ey, Region.Op.REPLACE);
            } else {
                // The save lets ResetClip undo this intersection.
                gg.save();
                gg.clipRect(gClip_x, gClip_y, gClip_ex, gClip_ey, Region.Op.INTERSECT);
            }
        }
    }

    /**
     * The anchor is applied first, so (100, 100) with a 40x20 size and anchors 1, 1 clips from
     * (80, 90).
     */
    public static void SetClip(int _x, int _y, int w, int h, int anc_x, int anc_y) {
        MoveAnchor(_x, _y, w, h, anc_x, anc_y);

        SetClip(cons.wrapInt_x, cons.wrapInt_y, w, h);
    }

    /**
     * False only when alpha is 0 or below and pixel_flag is 1 or 3.
     */
    public static boolean CheckDrawPixel() {
        if (alpha > 0 || (!(pixel_flag == 1 || pixel_flag == 3)))
            return true;

        return false;
    }

    static int pixel_flag;
    static Rect staticDrawRect = new Rect();
    static Rect staticDrawRect_2 = new Rect();
    static RectF staticDrawRectF = new RectF();
    static int tmPixel_index;
    static int tmRetColor, tmOrigColor, tmAlphaValue;
    static int[] tmRowPalette;
    static short[] tmRowPixels, tmRowAlphaCh;
    static int tm_rb;

    static boolean bRowImage;
    static int drawImageKind;
    static int newColor_alpha, newColor;
    static int vWidth, uWidth;
    static myImage staticImage;
    static RowData staticRowData;
    static int tmWidth, tmHeight, tmPitch;

    // Result is stored in cons.wrapInt_x / cons.wrapInt_y; anchors as in CopyImageFrameBuffer.
    public static void MoveAnchor(int _x, int _y, int width, int height, int anchor_x, int anchor_y) {
        if (anchor_x != 0) {
            if (anchor_x == 1) {
                _x -= width >> 1;
            } else if (anchor_x == 2) {
                _x -= width;
            } else {
                _x -= anchor_x;
            }
        }
        if (anchor_y != 0) {
            if (anchor_y == 1) {
                _y -= height >> 1;
            } else if (anchor_y == 2) {
                _y -= height;
            } else {
                _y -= anchor_y;
            }
        }

        cons.wrapInt_x = _x;
        cons.wrapInt_y = _y;
    }

    static Bitmap staticBitmap;
    static PixelOp staticPixelOp = new PixelOp();
    static PixelOp staticPixelOp_2 = new PixelOp();

    static ImgDataPack staticImgPackData;
    static ImgData staticImgData;
    static PaletteCvt staticPalCvt;

    static int fixTemp;
    static Deform_RSP staticDeform = new Deform_RSP();


    static int du, dv;
    static int curU, curV;

    static stMatrix43 tempMat43 = new stMatrix43();
    static stMatrix43 retMat43 = new stMatrix43();

    static stVector3 tempVec3 = new stVector3();

    static stVector3[] screenVec3 = new stVector3[4];
    static stScreenVertex[] screenVert = new stScreenVertex[4];

    static stVector3[] calcVec3 = new stVector3[4];
    static stCoordinate[] coord4 = new stCoordinate[4];


    static CMatrix cMatrix = new CMatrix();

}

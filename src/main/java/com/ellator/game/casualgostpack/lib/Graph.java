/*
 * Static drawing layer that draws shapes, text, bitmaps and digit strings in one of two ways:
 * through the shared Paint onto the current Canvas gg, or by writing palette colours straight into
 * the int array backBuffer with per-pixel blend modes. initialize must run first: it fixes a 720
 * by 1280 logical size, creates the offscreen bitmap and makes its canvas current. A PixelOp
 * (kind, value, color) is decoded either into static blend state (pixel_flag, alpha, red, green,
 * blue, newColor) for the software paths, or into the CMatrix colour filter for Canvas paths. It
 * is set before each draw and reset after it. Anchored positions and clip results come back
 * through the shared cons.wrapInt fields.
 */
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

/**
 * Has only static members and no per-instance state. Every caller shares one target canvas, one
 * Paint, one clip and one set of blend variables, so a setting made for one draw stays in force
 * until something replaces it.
 */
public class Graph {
    /**
     * Fixed-point format used throughout: 16 fractional bits, so FP_SCALE (65536) represents 1.0.
     * FIX and UNFIX convert between pixels and this format.
     */
    static final int FP_SHIFT = 16;
    static final int FP_SCALE = (1 << FP_SHIFT);

    /**
     * Opaque ARGB colours are held as long so the 0xFF alpha byte does not make the literal
     * negative. SetColor(long) truncates them to int and keeps the same bit pattern for Paint.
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

    /**
     * Divides two 16.16 values and gives a 16.16 result. The dividend is widened to long before
     * the 16-bit shift so the shift cannot overflow. Example: FIXDIV(FIX(3), FIX(4)) shifts 196608
     * to 12884901888 and divides by 262144, giving 49152, which is 0.75. A zero divisor throws
     * ArithmeticException.
     */
    static int FIXDIV(int a, int b) {
        return (int) (((long) a << FP_SHIFT) / b);
    }

    /**
     * Blend weights shared by the blend helpers. alpha is the source weight up to ALPHA_MAX (256),
     * and alpha2 is ALPHA_MAX minus alpha, set by ApplyPixelFlg for kinds 1, 2, 6 and 7. For kind
     * 5, alpha is instead a right-shift count of at most 5.
     */
    static int alpha, alpha2;
    /**
     * Mixes source and destination per channel as (s*alpha + d*alpha2) >> 8 using the static
     * weights, and forces the result opaque. Example with alpha 128 and alpha2 128: source red 200
     * and destination red 100 give (25600 + 12800) >> 8 = 150.
     */
    static int ALPHA_RESULT(int scolor, int dcolor) {
        int color;

        color = ((scolor & 0x000000ff) * alpha + (dcolor & 0x000000ff) * alpha2) >> 8;
        color &= 0x000000ff;
        // For red, the right shift by 8 and the move back to bits 16 to 23 are merged into one
        // left shift by 8 before masking.
        color |= ((((scolor & 0x00ff0000) >> 16) * alpha + ((dcolor & 0x00ff0000) >> 16) * alpha2) << 8) & 0x00ff0000;
        color |= ((((scolor & 0x0000ff00) >> 8) * alpha + ((dcolor & 0x0000ff00) >> 8) * alpha2)) & 0x0000ff00;
        color |= (0xff000000);
        return color;
    }

    /**
     * Keeps only the destination, weighted by alpha2. Callers then add newColor_alpha, the tint
     * already multiplied by alpha, so the pixel becomes dst*(256-alpha)/256 + tint*alpha/256.
     * Example with alpha 64: destination red 200 becomes 200*192 >> 8 = 150 before the tint is
     * added.
     */
    static int ALPHA_RESULT_NOCOLOR(int dcolor) {
        int color;

        color = (((dcolor & 0x00ff0000) >> 16) * alpha2) << 8 & 0x00ff0000;
        color |= (((dcolor & 0x0000ff00) >> 8) * alpha2) & 0x0000ff00;
        color |= ((dcolor & 0x000000ff) * alpha2) >> 8 & 0x000000ff;
        color |= (0xff000000);
        return color;
    }

    /**
     * Tint channels decoded from the PixelOp colour. For kind 2, ApplyPixelFlg replaces them with
     * the tint already scaled by alpha.
     */
    static int red, green, blue;
    /**
     * Per-channel scratch. The light and channel-blend helpers write their results here. In
     * subtract and add modes, the drawing loops first load the amount to subtract or add here, and
     * ADD_RESULT and SUB_RESULT then read it.
     */
    static int tm_r, tm_g, tm_b;
    /**
     * Additive light: destination plus (source + tint) * alpha >> 8, with each channel clamped at
     * 255 and the result opaque. Example: destination red 100, source red 200, tint 0 and alpha
     * 128 give 100 + 200*128 >> 8 = 200. It overwrites tm_r, tm_g and tm_b as scratch.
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

    /**
     * Brightens the destination by itself plus the tint: each channel becomes d + (d + tint)*alpha
     * >> 8, clamped at 255. Example: d 100, tint 0 and alpha 256 give 200.
     */
    static int LIGHT_RESULT_NOCOLOR(int dcolor) {
        int color;

        tm_r = (dcolor >> 16) & 0xff;
        tm_g = (dcolor >> 8) & 0xff;
        tm_b = (dcolor) & 0xff;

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
     * Adds the tm_r, tm_g and tm_b amounts prepared by the caller to the given colour and clamps
     * each channel at 255. Callers pass the source palette colour, so the pixel written is that
     * colour raised by the amount. Example: 240 plus 64 clamps to 255.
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
     * Subtracts the prepared tm amounts from the given colour, clamping each channel at 0.
     * Example: red 50 minus 64 gives 0, and green 200 minus 64 gives 136.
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
     * Darkens by shifting every channel right by alpha, which ApplyPixelFlg limits to 1..5 for
     * this mode. Alpha 1 halves each channel and alpha 2 quarters it, so green 0xC8 becomes 0x32.
     * Each shifted channel is masked to its own field so bits from the channel above do not leak
     * into it.
     */
    static int FASTSUB_RESULT(int rgb) {
        int color;

        color = (rgb) & 0xff;
        color >>= alpha;
        color &= 0xff;
        color |= ((rgb & 0xff00) >> alpha) & 0xff00;
        color |= ((rgb & 0xff0000) >> alpha) & 0xff0000;
        color |= 0xff000000;
        return color;
    }

    /**
     * Blends with weights the caller computes from the per-pixel alpha channel; every call in this
     * class passes _alpha and ALPHA_MAX minus _alpha. When a tint is set, the source is first
     * averaged with newColor through ALPHA_AVERAGE. The channel results are left in tm_r, tm_g and
     * tm_b and packed opaque.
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
     * Same additive light as LIGHT_RESULT, but the weight is the argument (the per-pixel alpha
     * scaled by the global alpha) instead of the static alpha.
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
     * Scales each RGB channel by a 16.16 weight and truncates; for example, channel 200 with
     * weight 0x8000 (0.5) gives 100. The result has no alpha byte. The bilinear filter sums four
     * of these with weights totalling 1.0, so no channel exceeds 255 and nothing spills into the
     * next field.
     */
    static int CHANNEL_MULTY_DOWN(int color, int alpha) {
        int result;

        result = UNFIX(((color >> 16) & 0xff) * alpha);
        result = (result << 8) | UNFIX(((color >> 8) & 0xff) * alpha);
        result = (result << 8) | UNFIX(((color) & 0xff) * alpha);

        return result;
    }

    /**
     * Full-opacity weight. Blends divide by 256 using >> 8, so using 256 rather than 255 lets a
     * weight of ALPHA_MAX keep the source exactly.
     */
    public static int ALPHA_MAX = 256;
    /**
     * Logical screen size, fixed at 720 by 1280 by ApplyScreenSizeRatio whatever the device.
     * lcd_cw and lcd_ch are the halves.
     */
    public static int lcd_w;
    public static int lcd_h;
    public static int lcd_cw;
    public static int lcd_ch;
    /**
     * Physical display size measured by ApplyScreenSizeRatio. On API 28 and later the status bar
     * height is subtracted from the height.
     */
    public static int real_lcd_w;
    public static int real_lcd_h;
    public static int cutoutHeight;

    /**
     * Row stride of the logical screen in bytes (lcd_w * 4). pitchHalf holds the same stride in
     * pixels, and the software paths use it to index backBuffer as y * pitchHalf + x.
     */
    static int pitch;
    /**
     * Software target written by the RowData paths: one int per pixel, in rows of pitchHalf
     * entries.
     */
    public static int[] backBuffer;
    static int pitchHalf;
    static int pixelBit;

    /**
     * Offscreen target the size of the logical screen. StartDrawImgBuffer makes imgCanvas current,
     * and CopyImageFrameBuffer copies imgBitmap onto the current target.
     */
    public static Bitmap imgBitmap;
    public static Canvas imgCanvas;

    public static Canvas surfaceCanvas;
    public static SurfaceHolder surface;
    /**
     * gg is the current drawing target used by every Canvas primitive; setGraphics and
     * EndDrawImgBuffer switch it. paint is the single Paint, and its colour, style, alpha and text
     * settings carry over from one draw to the next.
     */
    public static Canvas gg;
    public static Paint paint;

    /**
     * Current clip in 16.16 form, which DrawHLineTM compares span ends against. ex and ey are
     * exclusive edges.
     */
    static int fixClip_x;
    static int fixClip_y;
    static int fixClip_w;
    static int fixClip_h;
    static int fixClip_ex;
    static int fixClip_ey;
    /**
     * Current clip in pixels, kept in step with the 16.16 copy by SetClip and ResetClip. ClipCheck
     * trims rectangles against it. ex and ey are exclusive edges.
     */
    public static int gClip_x;
    public static int gClip_y;
    public static int gClip_w;
    public static int gClip_h;
    public static int gClip_ex;
    public static int gClip_ey;
    /**
     * Scratch for DrawHLineTM: the span width in 16.16, before and after clipping.
     */
    static int lineWidth;

    static Activity context;

    /**
     * Fraction of a span removed by clipping in DrawHLineTM, in 16.16.
     */
    static int ratioClip;

    /**
     * Size used to anchor CopyImageFrameBuffer. SetImgBufferClip sets it; it is only recorded, not
     * applied as a canvas clip.
     */
    static int imgBufClip_x;
    static int imgBufClip_y;
    static int imgBufClip_w;
    static int imgBufClip_h;

    static Typeface curFont;
    static int curFontHeight;
    static int curFontStyle;
    /**
     * Last colour given to SetColor or SetColor3, as an ARGB int. ClearScreen reapplies it to
     * paint.
     */
    static int copyColor;

    /**
     * Selects the clipping strategy. It returns 1 below API 26, where clipRect uses
     * Region.Op.REPLACE. From API 26 on, REPLACE is deprecated, so it returns 0 and the code uses
     * save plus INTERSECT, undone later with restore.
     */
    public static int UseClipRectReplace(){
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            return 0;
        }else {
            return 1;
        }
    }

    /**
     * Order matters: context and surface are stored first because ApplyScreenSizeRatio reads both
     * and sets lcd_w and lcd_h, which size the bitmap created next. If the display cannot be read,
     * those sizes keep their previous values (0 on a first call), and Bitmap.createBitmap rejects
     * a zero size with IllegalArgumentException.
     */
    public static void initialize(Activity act, SurfaceHolder _surface) {
        context = act;
        surface = _surface;

        ApplyScreenSizeRatio();

        imgBitmap = Bitmap.createBitmap(lcd_w, lcd_h, cons.BITMAP_FORMAT);
        imgCanvas = new Canvas(imgBitmap);
        paint = new Paint();
        // Paint starts opaque and without anti-aliasing. The text routines switch anti-aliasing on
        // only around their own drawText calls.
        paint.setAlpha(255);
        paint.setAntiAlias(false);

        // Makes imgCanvas the current target and clips it. Both clip calls here cover the full 720
        // by 1280 area.
        setBackbuf_bitmap(imgBitmap, imgCanvas);
        SetClip(0, 0, lcd_w, lcd_h);
        SetImgBufferClip(0, 0, lcd_w, lcd_h);

        // The scratch arrays are declared with four null slots, so their elements are created here
        // once. The deform and texture routines index entries 0 to 3 of these arrays.
        for (int idx = 0; idx < 4; idx++) {
            screenVec3[idx] = new stVector3();
            screenVert[idx] = new stScreenVertex();

            calcVec3[idx] = new stVector3();
            coord4[idx] = new stCoordinate();
        }
    }

    /**
     * Measures the physical display and stores the 720 and 1280 design sizes divided by it in
     * Applet.screen_ratio_x and screen_ratio_y. It then asks the surface for a fixed 720 by 1280
     * buffer that the system scales to the view. Example: a 1080-wide display gives a ratio of 720
     * / 1080, about 0.667. It returns early, changing nothing, when context or the display is
     * null.
     */
    public static void ApplyScreenSizeRatio() {
        if (context == null) {
            return;
        }
        Point display_size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();

        if (disp == null) {
            return;
        }

        // API 28 and later: getRealMetrics gives the full panel including system bars. The top of
        // the visible window frame (the status bar height) is then subtracted from the height; for
        // example, 2340 minus 80 leaves 2260.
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
                real_lcd_h = real_lcd_h-statusBarHeight;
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


        // Float ratios of design size to physical size; a 720 by 1280 device gives 1.0 on both
        // axes. Because this is float division, a zero physical size gives Infinity rather than
        // throwing.
        Applet.screen_ratio_x = 720.0F / (float) real_lcd_w;
        Applet.screen_ratio_y = 1280.0F / (float) real_lcd_h;
        Log.i("lcd_w-->", real_lcd_w + "");
        Log.i("lcd_h-->", real_lcd_h + "");
        Log.i("lcd_ratio_w-->", Applet.screen_ratio_x + "");
        Log.i("lcd_ratio_h-->", Applet.screen_ratio_y + "");
        lcd_w = 720;
        lcd_h = 1280;


        // setFixedSize makes the surface buffer 720 by 1280 regardless of the view size, so all
        // drawing coordinates stay in logical pixels.
        surface.setFixedSize(lcd_w, lcd_h);
        lcd_cw = lcd_w >> 1;
        lcd_ch = lcd_h >> 1;
        // With the fixed width, pitch is 720 * 4 = 2880 bytes and pitchHalf is 720 pixels.
        pitch = lcd_w << 2;
        pitchHalf = lcd_w;
        pixelBit = 4;
    }


    /**
     * Switches the target canvas and resets paint alpha to 255, so an alpha left by an earlier
     * draw does not carry over to the new target.
     */
    public static void setGraphics(Canvas g) {
        gg = g;

        paint.setAlpha(255);
    }

    /**
     * Makes the canvas current and clips to the bitmap size, which SetClip clamps to lcd_w and
     * lcd_h.
     */
    public static void setBackbuf_bitmap(Bitmap bufImg, Canvas can) {
        setGraphics(can);
        SetClip(0, 0, bufImg.getWidth(), bufImg.getHeight());
    }

    /**
     * Routes the following draws to the offscreen bitmap; EndDrawImgBuffer switches back.
     */
    public static void StartDrawImgBuffer() {
        setGraphics(imgCanvas);
    }

    /**
     * Returns drawing to surfaceCanvas. Unlike StartDrawImgBuffer, paint alpha is not reset here.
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
     * Copies the whole offscreen bitmap to the current target at 0,0 through the shared paint, so
     * whatever alpha paint holds at that moment applies.
     */
    public static void CopyImageFrameBufferFull(int flag) {
        gg.drawBitmap(imgBitmap, 0, 0, paint);
    }

    // Anchors: 0 = left/top, 1 = centre, 2 = right/bottom, any other value is a pixel offset.
    public static void CopyImageFrameBuffer(int _x, int _y, int anc_x, int anc_y, int flag) {
        // Anchoring uses the size recorded by SetImgBufferClip, not the bitmap's own size.
        // Example: anc_x 1 with imgBufClip_w 720 and _x 360 gives x 0. Paint alpha is forced to
        // 255 so the copy is opaque.
        int x;
        int y;
        x = _x;
        y = _y;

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
     * Fills the whole logical screen with the colour within the current canvas clip. SetColor(int)
     * forces alpha 255, so the fill replaces what is there.
     */
    public static void ClearScreen(int color) {
        SetColor(color);
        paint.setColor(copyColor);
        paint.setStyle(Paint.Style.FILL);

        gg.drawRect(0, 0, lcd_w, lcd_h, paint);
    }

    /**
     * Posts the surface canvas. SurfaceHolder requires this canvas to come from a matching
     * lockCanvas call; nothing is posted when surfaceCanvas is null.
     */
    public static void FlushBackbuf() {
        if (surfaceCanvas != null) {
            surface.unlockCanvasAndPost(surfaceCanvas);
        }
    }


    /**
     * Treats the int as RGB and forces full opacity: 0x336699 becomes 0xFF336699.
     */
    public static void SetColor(int color) {
        color |= (255 << 24);
        copyColor = color;

        paint.setColor(copyColor);
    }

    /**
     * Keeps the alpha given in the long, so 0x80FF0000L sets a half-transparent red. The cast
     * keeps the low 32 bits.
     */
    public static void SetColor(long _color) {
        int color;

        color = (int) _color;
        copyColor = color;

        paint.setColor(copyColor);
    }

    /**
     * Each channel is masked to 8 bits, so out-of-range values wrap rather than clamp: 300 becomes
     * 44.
     */
    public static void SetColor3(int red, int green, int blue) {
        int color;

        color = ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF) | 0xFF000000;
        copyColor = color;

        paint.setColor(copyColor);
    }

    /**
     * A null font is ignored and the previous typeface stays on paint.
     */
    public static void SetFont(Typeface font) {
        if (font != null) {
            paint.setTypeface(font);
            curFont = font;
        }
    }

    /**
     * Records the style only when bits 1, 2, 4 and 8 are all set (for example 15); any other value
     * leaves curFontStyle unchanged. The value is only stored here and not applied to paint.
     */
    public static void SetFontStyle(int style) {
        if ((style & 1) != 0 &&
                (style & 2) != 0 &&
                (style & 4) != 0 &&
                (style & 8) != 0) {
            curFontStyle = style;
        }
    }

    /**
     * Only the horizontal anchor maps to Paint.Align; the DRAWSTRING overloads handle anc_y
     * themselves. Values other than 0, 1 and 2 keep the alignment from the previous call.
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
     * Restores the full-screen clip in both the pixel and 16.16 copies. Below API 26 it replaces
     * the canvas clip. From API 26 it pops one saved state when the save count is above 1, undoing
     * one SetClip save, so each SetClip needs its own ResetClip to unwind.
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
     * Clamps the rectangle to the logical screen. A negative origin is moved to 0 and the width
     * reduced: x -10 with w 100 gives x 0 and ex 90. The far edge is clamped to lcd_w and lcd_h,
     * so a rectangle starting past the screen edge leaves a negative width.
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

        // The 16.16 copy is derived from the clamped pixel edges, so both copies describe the same
        // area.
        fixClip_x = Graph.FIX(x);
        fixClip_y = Graph.FIX(y);
        fixClip_ex = Graph.FIX(ex);
        fixClip_ey = Graph.FIX(ey);
        fixClip_w = fixClip_ex - fixClip_x;
        fixClip_h = fixClip_ey - fixClip_y;

        if (gg != null) {
            // Below API 26 the canvas clip is replaced outright. Otherwise each call saves the
            // canvas and intersects, so a later SetClip can only narrow the area until ResetClip
            // restores it.
            if (UseClipRectReplace() == 1) {
                gg.clipRect(gClip_x, gClip_y, gClip_ex, gClip_ey, Region.Op.REPLACE);
            } else {
                gg.save();
                gg.clipRect(gClip_x, gClip_y, gClip_ex, gClip_ey, Region.Op.INTERSECT);
            }
        }
    }

    /**
     * Resolves the anchor first, then clips the rectangle that starts at the resolved top-left
     * corner.
     */
    public static void SetClip(int _x, int _y, int w, int h, int anc_x, int anc_y) {
        MoveAnchor(_x, _y, w, h, anc_x, anc_y);

        SetClip(cons.wrapInt_x, cons.wrapInt_y, w, h);
    }

    /**
     * Reports whether a draw would be visible. It returns false only when alpha is 0 or less and
     * pixel_flag is 1 or 3.
     */
    public static boolean CheckDrawPixel() {
        if (alpha > 0 || (!(pixel_flag == 1 || pixel_flag == 3)))
            return true;

        return false;
    }

    /**
     * Current software blend mode, taken from PixelOp.kind: 0 copy, 1 alpha blend, 2 light, 3
     * subtract, 4 add, 5 fast subtract, 6 greyscale, 7 alpha without source colour. These match
     * the cases in CopyZoomImage.
     */
    static int pixel_flag;
    /**
     * Rectangles reused by every bitmap draw to avoid allocating per call. Their contents only
     * mean something during the call that filled them.
     */
    static Rect staticDrawRect = new Rect();
    static Rect staticDrawRect_2 = new Rect();
    static RectF staticDrawRectF = new RectF();
    /**
     * Scratch values written by the span and zoom loops while they run.
     */
    static int tmPixel_index;
    static int tmRetColor, tmOrigColor, tmAlphaValue;
    /**
     * Texture state for DrawHLineTM's RowData path: the palette, the pixel indices and the
     * optional alpha channel. DrawImage_Deform or DrawScaleImage sets it before the triangles are
     * drawn.
     */
    static int[] tmRowPalette;
    static short[] tmRowPixels, tmRowAlphaCh;
    static int tm_rb;

    /**
     * Chooses DrawHLineTM's path. True samples RowData palette indices into backBuffer; false
     * draws one-pixel pieces of staticBitmap through the canvas.
     */
    static boolean bRowImage;
    static int drawImageKind;
    /**
     * newColor is the packed RGB tint with no alpha byte; 0 means no tint for modes 1, 3 and 4.
     * newColor_alpha is each tint channel multiplied by alpha and divided by 256, and modes 6 and
     * 7 add it.
     */
    static int newColor_alpha, newColor;
    /**
     * Texture coordinate change across the current span, in 16.16.
     */
    static int vWidth, uWidth;
    static myImage staticImage;
    static RowData staticRowData;
    /**
     * Texture size used by DrawHLineTM to turn 16.16 u and v fractions into texel indices. The row
     * stride used there is tmWidth.
     */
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

    /**
     * Bitmap sampled by DrawHLineTM when bRowImage is false; DrawImage_Deform sets it.
     */
    static Bitmap staticBitmap;
    /**
     * PixelOp reused by the Ex gradient routines to pass a per-row colour and value to
     * SetGeometryPixel.
     */
    static PixelOp staticPixelOp = new PixelOp();
    static PixelOp staticPixelOp_2 = new PixelOp();

    /**
     * Most recent image cast by the DrawImage family. staticPalCvt is the palette the RowData
     * paths read. Each entry point sets it before calling the software renderers, which take it
     * from this field rather than from a parameter.
     */
    static ImgDataPack staticImgPackData;
    static ImgData staticImgData;
    static PaletteCvt staticPalCvt;

    /**
     * Scratch 16.16 x position in DrawHLineTM.
     */
    static int fixTemp;
    static Deform_RSP staticDeform = new Deform_RSP();


    /**
     * Per-pixel texture steps and the running u and v for the current span, all 16.16 fractions of
     * the texture size.
     */
    static int du, dv;
    static int curU, curV;

    static stMatrix43 tempMat43 = new stMatrix43();
    static stMatrix43 retMat43 = new stMatrix43();

    static stVector3 tempVec3 = new stVector3();

    /**
     * Four-entry scratch vertex and coordinate arrays, created in initialize and shared by the
     * deform and texture routines. Each call overwrites their contents.
     */
    static stVector3[] screenVec3 = new stVector3[4];
    static stScreenVertex[] screenVert = new stScreenVertex[4];

    static stVector3[] calcVec3 = new stVector3[4];
    static stCoordinate[] coord4 = new stCoordinate[4];


    /**
     * Colour-matrix effect used for Canvas draws. SetImagePixel and SetGeometryPixel configure it
     * and UnsetImagePixel resets it.
     */
    static CMatrix cMatrix = new CMatrix();



	/**
	 * Horizontal half of MoveAnchor, storing the result in cons.wrapInt_x. Example: _x 100, width
	 * 41 and anchor 1 make width 20 and _x 80.
	 */
	public static void MoveAnchor_x(int _x, int width, int anchor_x) {
		if (0 != anchor_x) {
			if (1 == anchor_x) {
				_x -= width >>= 1;
			} else if (2 == anchor_x) {
				_x -= width;
			} else {
				_x -= anchor_x;
			}
		}
		cons.wrapInt_x = _x;
	}

	/**
	 * Vertical half of MoveAnchor, storing the result in cons.wrapInt_y.
	 */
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
	 * Trims the rectangle to gClip and returns the visible part in cons.wrapInt_x, wrapInt_y,
	 * wrapInt_2 (width) and wrapInt_3 (height). Example with a 0 to 720 clip: x -5 and width 20
	 * give x 0 and width 15. The right and bottom edges are computed after the left and top trims.
	 * It returns false when nothing is left.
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
	 * Moves x and y inside the clip without reducing width or height for the part cut off on the
	 * left or top; the zoom callers subtract that part themselves through their start offset.
	 * Example: x -10 and width 50 give x 0 and width 50, and DrawScaleImage's is_x of 10 makes its
	 * loop run 40 pixels. Right and bottom are measured from the moved position.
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

	/**
	 * Anchors, then clips, leaving the clipped rectangle in the cons.wrapInt fields.
	 */
	public static boolean MoveAnchorCheck(int x, int y, int width, int height, int anchor_x, int anchor_y) {
		MoveAnchor(x, y, width, height, anchor_x, anchor_y);
		return ClipCheck(cons.wrapInt_x, cons.wrapInt_y, width, height);
	}

	/**
	 * Configures cMatrix for a Canvas bitmap draw. The matrix is reset only when a filter is
	 * already active, and a null op leaves it reset. The op's colour is made opaque in place, so
	 * the caller's PixelOp is modified. Kind 0 and unknown kinds set no effect.
	 */
	public static void SetImagePixel(PixelOp pixelOp)
	{
		if (cMatrix.applyFilterKind > 0) {
			cMatrix.reset();
		}
		if (pixelOp == null) {
			return;
		}
		// The mask is a sign-extended long that sets alpha 0xFF and all higher bits. Only the low
		// 32 bits are read later.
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
	 * Geometry counterpart of SetImagePixel that always resets the matrix first. Kind 0 sets a
	 * plain paint colour instead of a filter, and kinds 2 and 4 share the lighting setting.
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
	 * A null op means plain copy (pixel_flag 0) and returns true. In that case alpha and the tint
	 * channels keep their previous values.
	 */
	public static boolean SetPixelFlg(PixelOp pixelOp)
	{
		if (pixelOp == null) {
			pixel_flag = 0;
			return true;
		}
		return SetPixelFlg(pixelOp.kind, pixelOp.value, pixelOp.color);
	}

	/**
	 * Decodes kind, value and colour into the static blend state, then returns ApplyPixelFlg's
	 * verdict on whether anything would be drawn.
	 */
	public static boolean SetPixelFlg(int flag, int value, long color) {
		pixel_flag = flag;
		alpha = value;

		// Only the RGB bytes are kept; the colour's alpha byte is ignored.
		red = (int) ((color >> 16) & 0xffL);
		green = (int) ((color >> 8) & 0xffL);
		blue = (int) ((color) & 0xffL);

		return ApplyPixelFlg();
	}

	/**
	 * Derives the per-mode values the renderers need from pixel_flag, alpha, red, green and blue.
	 * It returns false for modes 1, 2, 5 and 7 when alpha is 0 or less, so callers skip the draw.
	 * Other modes and unknown kinds return true.
	 */
	public static boolean ApplyPixelFlg() {

		int t_red = 0;
		int t_green = 0;
		int t_blue = 0;

		switch (pixel_flag) {
			case 0:
				// Plain mode: the tint becomes the paint colour for Canvas paths.
				SetColor3(red, green, blue);
				break;

			case 1:
			case 7:

				// Blend modes: a zero alpha would be invisible, and values above 256 are clamped
				// so alpha2 stays non-negative.
				if (alpha <= 0) {
					return false;

				}
				if (alpha > ALPHA_MAX) {
					alpha = ALPHA_MAX;
				}

				t_red = red;
				t_green = green;
				t_blue = blue;
				alpha2 = ALPHA_MAX - alpha;
				// newColor keeps the raw tint, and newColor_alpha holds each channel times alpha
				// divided by 256. Example with red 255 and alpha 128: 255*128 = 32640. Shifted
				// left 8 and masked, that gives red 127; green masks 32640 to 0x7F00, which is
				// 127; blue takes 32640 >> 8, which is 127.
				newColor = ((t_red & 0xff) << 16) | ((t_green & 0xff) << 8) | (t_blue & 0xff);
				t_red *= alpha;
				t_green *= alpha;
				t_blue *= alpha;
				t_red <<= 8;
				newColor_alpha = (((t_blue >> 8) & 0xff) | (t_green & 0xff00) | (t_red & 0xff0000));
				break;

			case 2: {
				if (alpha <= 0) {
					return false;

				}

				if (alpha > ALPHA_MAX) {
					alpha = ALPHA_MAX;
				}
				// Light mode pre-scales the tint by alpha, so LIGHT_RESULT later adds (source +
				// tint) * alpha; for example, red 200 with alpha 128 becomes 100. LIGHT_MAKE packs
				// the channels without masking.
				alpha2 = ALPHA_MAX - alpha;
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
				// Subtract and add modes only clamp alpha. The renderers compute the per-channel
				// amount at draw time from alpha and, when newColor is non-zero, from the tint.
				if (alpha > ALPHA_MAX) {
					alpha = ALPHA_MAX;
				}
				newColor = ALPHA_MAKE(red, green, blue);
				break;
			case 5:
				if (alpha <= 0) {
					return false;

				}

				// Fast subtract uses alpha as a shift count, so it is kept between 1 and 5; a
				// shift of 5 divides each channel by 32.
				if (alpha > 5) {
					alpha = 5;
				}
				break;

			case 6: {

				// Greyscale mode prepares the same tint values as mode 1 but accepts alpha 0. The
				// renderers write pure grey only when alpha equals ALPHA_MAX and blend otherwise.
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
	 * Copies the w by h region starting at (sx, sy) in the bitmap to the anchored destination at
	 * 1:1 scale, using the shared rectangles and paint.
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

	/**
	 * Same copy with the destination already resolved. DrawHLineTM uses it for one-pixel texture
	 * samples.
	 */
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

	/**
	 * Draws the whole bitmap anchored by its own size; a null bitmap draws nothing.
	 */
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
	 * The last two arguments go to drawRect as right and bottom edges, not sizes. Callers such as
	 * FillRect pass w + x and h + y.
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
	 * Right and bottom edges again; rx and ry are the corner radii.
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

	/**
	 * y is the text baseline, as for Canvas.drawText. Anti-aliasing is turned on just for the text
	 * and off again, so shapes drawn afterwards stay aliased.
	 */
	public static void DRAWSTRING(int x, int y, String s) {
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		gg.drawText(s, x, y, paint);
		paint.setAntiAlias(false);
	}

	/**
	 * The horizontal anchor goes through Paint.Align. For vertical anchors the baseline is moved
	 * using ascent (negative) plus descent. With ascent -37 and descent 10, anchor 1 subtracts -13
	 * (moving down 13) and anchor 2 subtracts -27.
	 */
	public static void DRAWSTRING(int x, int y, int anc_x, int anc_y, String s) {
		setFontAlignment(anc_x, anc_y);
		if (anc_y == 1) {
			float tmp_h = (paint.ascent() + paint.descent()) / 2;
			y -= (int) tmp_h;
		} else if (anc_y == 2) {
			float tmp_h = (paint.ascent() + paint.descent());
			y -= (int) tmp_h;
		}
		DRAWSTRING(x, y, s);
	}

	/**
	 * Draws the outline first and the fill over it, so the fill covers the inner half of the
	 * stroke. Paint is left with the fill colour, FILL style, the given stroke width and
	 * anti-aliasing off.
	 */
	public static void DRAWSTRING_STROKE(int x, int y, String s, int stroke_size, long color_fill,
			long color_stroke) {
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

	/**
	 * Draws a single horizontal line through the canvas; the triangle fillers call it once per
	 * scan row.
	 */
	public static void DrawLine_Horz_Ex(int x0, int x1, int y, boolean bLock) {
		gg.drawLine(x0, y, x1, y, paint);
	}

	public static void DrawLine_Virt_Ex(int x, int y0, int y1, boolean bLock) {
		gg.drawLine(x, y0, x, y1, paint);
	}

	/**
	 * Draws dashes of line_len pixels, one starting every next_gap pixels while x is below x1; the
	 * last dash may run past x1. A next_gap of 0 never advances x, so the loop does not end.
	 */
	public static void DrawDotLine_Horz(int x0, int x1, int y, int line_len, int next_gap) {
		for (int x = x0; x < x1; x += next_gap) {
			DRAWLINE(x, y, x + line_len, y);
		}
	}

	/**
	 * Plots single pixels where the offset modulo next_gap is below line_len; line_len 2 and
	 * next_gap 5 plot offsets 0, 1, 5, 6, 10, 11. A next_gap of 0 throws ArithmeticException.
	 */
	public static void DrawDotLine_Virt(int x, int y0, int y1, int line_len, int next_gap) {
		int span = y1 - y0;
		for (int dy = 0; dy < span; ++dy) {
			if (dy % next_gap < line_len) {
				PUTPIXEL(x, y0 + dy);
			}
		}
	}

	/**
	 * Plus sign centred on (x, y). Size 10 at (50, 50) draws x 45 to 54 along y 50, and y 45 to 54
	 * along x 50.
	 */
	public static void DrawCrossLine(int x, int y, int size) {
		int tmp = size >> 1;
		x -= tmp;
		y -= tmp;
		DrawLine(x, y + tmp, x + size - 1, y + tmp);
		DrawLine(x + tmp, y, x + tmp, y + size - 1);

	}

	/**
	 * point holds x,y pairs and length is the number of points. After the loop i equals length, so
	 * the closing segment runs from the last point back to the first.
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

	/**
	 * The oval is the square around the centre, drawn as a 360-degree arc in stroke style.
	 */
	public static void DrawCircle(int xc, int yc, int rad) {
		staticDrawRectF.left = (xc - rad);
		staticDrawRectF.top = (yc - rad);
		staticDrawRectF.right = (xc + rad);
		staticDrawRectF.bottom = (yc + rad);
		paint.setStyle(Paint.Style.STROKE);
		gg.drawArc(staticDrawRectF, 0, 360, true, paint);
	}

	/**
	 * sx, sy is the top-left corner; a and b are the full width and height, not radii.
	 */
	public static void DrawEllipse(int sx, int sy, int a, int b) {
		staticDrawRectF.left = (sx);
		staticDrawRectF.top = (sy);
		staticDrawRectF.right = (sx + a);
		staticDrawRectF.bottom = (sy + b);
		paint.setStyle(Paint.Style.STROKE);
		gg.drawArc(staticDrawRectF, 0, 360, false, paint);
	}

	/**
	 * Canvas.drawArc takes a start angle and a sweep, so angle_e is the sweep in degrees measured
	 * from angle_s. With useCenter true, the arc is joined to the centre.
	 */
	public static void DrawArc(int xc, int yc, int rad, int angle_s, int angle_e) {

		staticDrawRectF.left = (xc - rad);
		staticDrawRectF.top = (yc - rad);
		staticDrawRectF.right = (xc + rad);
		staticDrawRectF.bottom = (yc + rad);
		paint.setStyle(Paint.Style.STROKE);
		gg.drawArc(staticDrawRectF, angle_s, angle_e, true, paint);
	}

	/**
	 * Filled wedge, with the same sweep rule as DrawArc.
	 */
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

	/**
	 * Anchors the ellipse's bounding box, then draws it from the resolved top-left corner.
	 */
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

	/**
	 * Resolves the anchor, then converts the size to right and bottom edges for DRAWRECT.
	 */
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

	/**
	 * Fill first, then the outline over it; paint is left with dColor.
	 */
	public static void DrawFillRect(int x, int y, int w, int h, int anc_x, int anc_y, long fColor, long dColor) {
		MoveAnchor(x, y, w, h, anc_x, anc_y);
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;
		int to_x = w + x;
		int to_y = h + y;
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

    public static void FillRoundRect(int x, int y, int w, int h, int anc_x, int anc_y, int round) {
        MoveAnchor(x, y, w, h, anc_x, anc_y);
        int wrapInt_x = cons.wrapInt_x;
        int wrapInt_y = cons.wrapInt_y;
        FILLRECT_ROUND(wrapInt_x, wrapInt_y, w + wrapInt_x, h + wrapInt_y, round, round);
    }

    /**
     * Same fill-then-outline order. Each call resolves the anchor separately and arrives at the
     * same corner both times.
     */
    public static void DrawFillRoundRect(int x, int y, int w, int h, int anc_x, int anc_y, int round, long color_fIll, long color_draw) {
        SetColor(color_fIll);
        FillRoundRect(x, y, w, h, anc_x, anc_y, round);
        SetColor(color_draw);
        DrawRoundRect(x, y, w, h, anc_x, anc_y, round);
    }

    /**
     * A round of 0 or less draws square corners; otherwise the value is the corner radius. The op
     * is applied as a colour or colour filter for this draw and reset afterwards.
     */
    public static void DrawRect_Ex(int x, int y, int width, int height, int anc_x, int anc_y, int round, int depth, PixelOp pPixelOp) {
        SetGeometryPixel(pPixelOp);
        if (round <= 0) {
            DrawRect(x, y, width, height, anc_x, anc_y);
        } else {
            DrawRoundRect(x, y, width, height, anc_x, anc_y, round);
        }

        UnsetImagePixel();
    }

    /**
     * Filled counterpart of DrawRect_Ex, with the same rule for round.
     */
    public static void FillRect_Ex(int x, int y, int width, int height, int anc_x, int anc_y, int round, PixelOp pPixelOp) {
        SetGeometryPixel(pPixelOp);
        if (round <= 0) {
            FillRect(x, y, width, height, anc_x, anc_y);
        } else {
            FillRoundRect(x, y, width, height, anc_x, anc_y, round);
        }

        UnsetImagePixel();
    }

    /**
     * Fill first, then outline, each with its own PixelOp.
     */
    public static void DrawFillRect_Ex(int x, int y, int width, int height, int anc_x, int anc_y, int round, int depth, PixelOp fpPixel, PixelOp dpPixel) {
        FillRect_Ex(x, y, width, height, anc_x, anc_y, round, fpPixel);
        DrawRect_Ex(x, y, width, height, anc_x, anc_y, round, depth, dpPixel);
    }

    /**
     * Projects the four deformed vectors to screen points offset by (x, y) into the shared
     * screenVert, then strokes the loop 0-1-2-3-0.
     */
    public static void DrawRect_Deform_Ex(int x, int y, stVector3[] DeformVec, PixelOp pPixelOp) {
        SetGeometryPixel(pPixelOp);
        ToScreenVertex(DeformVec, screenVert, 4, x, y);
        int x1 = screenVert[0].x;
        int x2 = screenVert[1].x;
        int x3 = screenVert[2].x;
        int x4 = screenVert[3].x;
        int y1 = screenVert[0].y;
        int y2 = screenVert[1].y;
        int y3 = screenVert[2].y;
        int y4 = screenVert[3].y;
        DrawLine_Ex(x1, y1, x2, y2);
        DrawLine_Ex(x2, y2, x3, y3);
        DrawLine_Ex(x3, y3, x4, y4);
        DrawLine_Ex(x4, y4, x1, y1);
        UnsetImagePixel();
    }

    /**
     * Projects the deformed vectors as DrawRect_Deform_Ex does, then fills the quad with the op
     * applied as paint colour or filter.
     */
    public static void FillRect_Deform_Ex(int x, int y, stVector3[] pDeformVec, PixelOp pPixelOp) {
        SetGeometryPixel(pPixelOp);

        ToScreenVertex(pDeformVec, screenVert, 4, x, y);

        // the quad is filled as two triangles
        CalcTriangle(screenVert[0], screenVert[3], screenVert[2]);
        CalcTriangle(screenVert[0], screenVert[2], screenVert[1]);

        UnsetImagePixel();
    }

    /**
     * Fill first, then the outline with its own op.
     */
    public static void DrawFillRect_Deform_Ex(int x, int y, stVector3[] pDeformVec, PixelOp fpPixel, PixelOp dpPixel) {
        FillRect_Deform_Ex(x, y, pDeformVec, fpPixel);
        DrawRect_Deform_Ex(x, y, pDeformVec, dpPixel);
    }

    /**
     * Adds (x, y) into the caller's vertices in place, so the array holds screen coordinates
     * afterwards.
     */
    public static void DrawRect_Rotate_Ex(int x, int y, stScreenVertex[] screenVert, PixelOp pPixelOp) {
        SetGeometryPixel(pPixelOp);

        for (int i = 0; i < 4; ++i) {
            screenVert[i].x += x;
            screenVert[i].y += y;
        }

        int x1 = screenVert[0].x;
        int x2 = screenVert[1].x;
        int x3 = screenVert[2].x;
        int x4 = screenVert[3].x;
        int y1 = screenVert[0].y;
        int y2 = screenVert[1].y;
        int y3 = screenVert[2].y;
        int y4 = screenVert[3].y;
        DrawLine_Ex(x1, y1, x2, y2);
        DrawLine_Ex(x2, y2, x3, y3);
        DrawLine_Ex(x3, y3, x4, y4);
        DrawLine_Ex(x4, y4, x1, y1);
        UnsetImagePixel();
    }

    /**
     * Offsets the caller's vertices in place like DrawRect_Rotate_Ex, then fills the quad as
     * triangles 0-3-2 and 0-2-1.
     */
    public static void FillRect_Rotate_Ex(int x, int y, stScreenVertex[] screenVert, PixelOp pPixelOp) {
        SetGeometryPixel(pPixelOp);

        for (int i = 0; i < 4; ++i) {
            screenVert[i].x += x;
            screenVert[i].y += y;
        }

        CalcTriangle(screenVert[0], screenVert[3], screenVert[2]);
        CalcTriangle(screenVert[0], screenVert[2], screenVert[1]);
        UnsetImagePixel();
    }

    /**
     * The fill has already moved the vertices by (x, y), so the outline is drawn with a zero
     * offset to avoid moving them twice.
     */
    public static void DrawFillRect_Rotate_Ex(int x, int y, stScreenVertex[] screenVert, PixelOp fpPixel, PixelOp dpPixel) {
        FillRect_Rotate_Ex(x, y, screenVert, fpPixel);
        DrawRect_Rotate_Ex(0, 0, screenVert, dpPixel);
    }

    //Fan形顶点顺序填充多边形
    //传入的是变形后的向量
    public static void DrawFillPoly_Deform(int x, int y, stVector3[] pDeformVec, int vertexNum, PixelOp fPixel, PixelOp dPixel) {
        FillPoly_Deform(x, y, pDeformVec, vertexNum, fPixel);
        DrawPoly_Deform(x, y, pDeformVec, vertexNum, dPixel);
    }

    /**
     * Accepts 2 to 9 vertices, since the scratch arrays hold 10; other counts draw nothing. Each
     * vector is projected with its z and offset by (x, y), then the loop is closed from the last
     * point to the first.
     */
    public static void DrawPoly_Deform(int x, int y, stVector3[] deformVec, int vertexNum, PixelOp pPixelOp) {
        int[] px = new int[10];
        int[] py = new int[10];
        if (vertexNum >= 2 && vertexNum < 10) {
            SetGeometryPixel(pPixelOp);
            for (int i = 0; i < vertexNum; ++i) {
                px[i] = ClbMath.PROJECT_HORZ(deformVec[i].x, deformVec[i].z) + x;
                py[i] = ClbMath.PROJECT_VIRT(deformVec[i].y, deformVec[i].z) + y;
            }

            //Paint
            for (int i = 1; i < vertexNum; ++i) {
                DrawLine(px[i - 1], py[i - 1], px[i], py[i]);
            }

            DrawLine(px[0], py[0], px[vertexNum - 1], py[vertexNum - 1]);
            UnsetImagePixel();
        }
    }

    /**
     * Fills only triangles and quads; any other count returns without drawing. A quad is split
     * into triangles 0-3-2 and 0-2-1, and a triangle is drawn as 0-2-1.
     */
    public static void FillPoly_Deform(int x, int y, stVector3[] deformVec, int vertexNum, PixelOp pPixelOp) {
        if (vertexNum != 3 && vertexNum != 4) {
            return;
        }

        SetGeometryPixel(pPixelOp);
        ToScreenVertex(deformVec, screenVert, vertexNum, x, y);

        int maxX = -100000;
        int maxY = -100000;
        int minX = 100000;
        int minY = 100000;

        //获取最大值，最小值
        for (int i = 0; i < 4; ++i) {
            if (screenVert[i].x < minX) {
                minX = screenVert[i].x;
            }
            if (screenVert[i].y < minY) {
                minY = screenVert[i].y;
            }
            if (screenVert[i].x > maxX) {
                maxX = screenVert[i].x;
            }
            if (screenVert[i].y > maxY) {
                maxY = screenVert[i].y;
            }
        }

        if (vertexNum == 4) {
            CalcTriangle(screenVert[0], screenVert[3], screenVert[2]);
            CalcTriangle(screenVert[0], screenVert[2], screenVert[1]);
        } else if (vertexNum == 3) {
            CalcTriangle(screenVert[0], screenVert[2], screenVert[1]);
        }

        UnsetImagePixel();
    }

    //原点，多边形顶点，顶点个数，放大量，旋转量
    public static void DrawPoly_Rotate(int x, int y, stScreenVertex[] screenVert, int vertexNum, int zoom_x, int zoom_y, int rot, PixelOp pPixelOp) {
        // Rotation and zoom are delegated to ClbMath.RotateVertex. The offset loop then moves the
        // vertices in place, so the array ends up in screen coordinates.
        ClbMath.RotateVertex(screenVert, vertexNum, zoom_x, zoom_y, rot);

        for (int i = 0; i < vertexNum; ++i) {
            screenVert[i].x += x;
            screenVert[i].y += y;
        }

        DrawPoly(screenVert, vertexNum, pPixelOp);
    }

    //转化旋转，放大并转化得到屏幕坐标
    public static void FillPoly_Rotate(int x, int y, stScreenVertex[] screenVert, int vertexNum, int zoom_x, int zoom_y, int rot, PixelOp pPixelOp) {
        ClbMath.RotateVertex(screenVert, vertexNum, zoom_x, zoom_y, rot);

        for (int i = 0; i < vertexNum; ++i) {
            screenVert[i].x += x;
            screenVert[i].y += y;
        }

        FillPoly(screenVert, vertexNum, pPixelOp);
    }

    /**
     * The outline reuses the vertices the fill already transformed, so they are not rotated or
     * offset again.
     */
    public static void DrawFillPoly_Rotate(int x, int y, stScreenVertex[] screenVert, int vertexNum, int zoom_x, int zoom_y, int rot, PixelOp fPixel, PixelOp dPixel) {
        FillPoly_Rotate(x, y, screenVert, vertexNum, zoom_x, zoom_y, rot, fPixel);
        DrawPoly(screenVert, vertexNum, dPixel);
    }

    /**
     * Same 2 to 9 vertex limit as DrawPoly_Deform, but using screen points directly.
     */
    public static void DrawPoly(stScreenVertex[] screenVert, int vertexNum, PixelOp pPixelOp) {
        int[] px = new int[10];
        int[] py = new int[10];
        if (vertexNum >= 2 && vertexNum < 10) {
            SetGeometryPixel(pPixelOp);

            for (int i = 0; i < vertexNum; ++i) {
                px[i] = screenVert[i].x;
                py[i] = screenVert[i].y;
            }

            //Paint
            for (int i = 1; i < vertexNum; ++i) {
                DrawLine(px[i - 1], py[i - 1], px[i], py[i]);
            }

            DrawLine(px[0], py[0], px[vertexNum - 1], py[vertexNum - 1]);
            UnsetImagePixel();
        }
    }

    /**
     * Same 3 or 4 vertex rule and triangle split as FillPoly_Deform, but using screen points
     * directly.
     */
    public static void FillPoly(stScreenVertex[] screenVert, int vertexNum, PixelOp pPixelOp) {
        if (vertexNum != 3 && vertexNum != 4) {
            return;
        }

        SetGeometryPixel(pPixelOp);

        int maxX = -100000;
        int maxY = -100000;
        int minX = 100000;
        int minY = 100000;

        //获取最大值，最小值
        for (int i = 0; i < vertexNum; ++i) {
            if (screenVert[i].x < minX) {
                minX = screenVert[i].x;
            }
            if (screenVert[i].y < minY) {
                minY = screenVert[i].y;
            }
            if (screenVert[i].x > maxX) {
                maxX = screenVert[i].x;
            }
            if (screenVert[i].y > maxY) {
                maxY = screenVert[i].y;
            }
        }

        if (vertexNum == 4) {
            CalcTriangle(screenVert[0], screenVert[3], screenVert[2]);
            CalcTriangle(screenVert[0], screenVert[2], screenVert[1]);
        } else if (vertexNum == 3) {
            CalcTriangle(screenVert[0], screenVert[2], screenVert[1]);
        }

        UnsetImagePixel();
    }

    /**
     * Fill first, then outline, each with its own op.
     */
    public static void DrawFillPoly(stScreenVertex[] screenVert, int vertexNum, PixelOp fpPixel, PixelOp dpPixel) {
        FillPoly(screenVert, vertexNum, fpPixel);
        DrawPoly(screenVert, vertexNum, dpPixel);
    }

    /**
     * partData holds four ints per glyph, which DrawImage reads as source x, source y, width and
     * height, so the width of glyph d is partData[d*4 + 2]. Digits are measured from the lowest,
     * and 0 still counts as one digit. Example: 305 with gap 2 adds the widths of 5, 0 and 3 plus
     * 6. With bDraw_bottom and a non-zero number, the width of glyph 11 (index 46) and one more
     * gap are added.
     */
    public static int GetNumberWidth(myImage img, int num, int space_gap, boolean bDraw_bottom) {
        ImgDataPack img2 = (ImgDataPack) img;
        int width = 0;
        int value = cons.ABS(num);

        do {
            width += img2.partData[(value % 10 << 2) + 2];
            if (space_gap != 0) {
                width += space_gap;
            }

            value /= 10;
        } while (value > 0);

        if (bDraw_bottom && num != 0) {
            width += img2.partData[42 + 4];
            if (space_gap != 0) {
                width += space_gap;
            }
        }

        return width;
    }

    /**
     * long version of the same measurement.
     */
    public static int GetNumberWidth(myImage img, long num, int space_gap, boolean bDraw_bottom) {
        ImgDataPack img2 = (ImgDataPack) img;
        int width = 0;
        long value = cons.ABS(num);

        do {
            width += img2.partData[((int) (value % (long) 10) << 2) + 2];
            if (space_gap != 0) {
                width += space_gap;
            }

            value /= (long) 10;
        } while (value > (long) 0);

        if (bDraw_bottom && num != (long) 0) {
            width += img2.partData[42 + 4];
            if (space_gap != 0) {
                width += space_gap;
            }
        }

        return width;
    }

    /**
     * Like GetNumberWidth, but after every third digit it adds the width of part split_view_id
     * when more digits follow; the test runs before dividing by 10. Example: 1234567 gets one
     * after the 5 (value 12345) and one after the 2 (value 12), giving 1,234,567. The sign glyph
     * width is added whenever bPlus_sign is set, even for 0. A null image gives 0.
     */
    public static int GetNumberWidthSplit(myImage img, int num, int number_interval, boolean bPlus_sign, int split_view_id) {
        if (img == null) {
            return 0;
        } else {
            ImgDataPack img2 = (ImgDataPack) img;
            int width = 0;
            int value = cons.ABS(num);
            int digitCount = 0;

            do {
                width += img2.partData[(value % 10 << 2) + 2] + number_interval;
                digitCount += 1;
                if (digitCount % 3 == 0 && value >= 10) {
                    width += myImage.getWidth_Image(img, split_view_id) + number_interval;
                }

                value /= 10;
            } while (value > 0);

            if (bPlus_sign) {
                width += img2.partData[42 + 4];
                if (number_interval != 0) {
                    width += number_interval;
                }
            }

            return width;
        }
    }

    /**
     * long version of the separated-digit measurement.
     */
    public static int GetNumberWidthSplit(myImage img, long num, int number_interval, boolean bPlus_sign, int split_view_id) {
        if (img == null) {
            return 0;
        } else {
            ImgDataPack img2 = (ImgDataPack) img;
            int width = 0;
            long value = cons.ABS(num);
            int digitCount = 0;

            do {
                width += img2.partData[((int) (value % (long) 10) << 2) + 2] + number_interval;
                digitCount += 1;
                if (digitCount % 3 == 0 && value >= (long) 10) {
                    width += myImage.getWidth_Image(img, split_view_id) + number_interval;
                }

                value /= (long) 10;
            } while (value > (long) 0);

            if (bPlus_sign) {
                width += img2.partData[42 + 4];
                if (number_interval != 0) {
                    width += number_interval;
                }
            }

            return width;
        }
    }

    //bPlus_sign=true: also draw the sign glyph (11 for plus, 12 for minus) when num is not 0
    public static void DrawNum(myImage img, int x, int y, int p, int num, int anc_x, int anc_y, int number_interval, boolean bPlus_sign) {
        // The first pass measures the full width. Digits are then drawn right to left with anchor
        // 2 passed to DrawImage, so anchor 0 moves x right by the full width, anchor 1 by half,
        // and anchor 2 leaves x as the right edge. Example: 20-pixel digits, value 42, anchor 0 at
        // x 100 gives x 140; the 2 covers 120 to 140 and the 4 covers 100 to 120.
        if (img != null) {
            ImgDataPack img2 = (ImgDataPack) img;
            int value = cons.ABS(num);
            int height = myImage.getHeight_Image(img, 0);
            int drawX = 0;

            do {
                drawX += img2.partData[(value % 10 << 2) + 2];
                if (number_interval != 0) {
                    drawX += number_interval;
                }

                value /= 10;
            } while (value > 0);

            if (bPlus_sign && num != 0) {
                drawX += img2.partData[42 + 4];
                if (number_interval != 0) {
                    drawX += number_interval;
                }
            }

            if (anc_x == 0) {
                x += drawX;
            } else if (anc_x == 1) {
                x += drawX >> 1;
            }

            // Vertical anchoring uses glyph 0's height and is applied here, so DrawImage receives
            // anc_y 0.
            if (anc_y == 2) {
                y -= height;
            } else if (anc_y == 1) {
                y -= height >> 1;
            }

            // digits are drawn right to left
            drawX = x;
            value = cons.ABS(num);

            int digit;
            do {
                digit = value % 10;
                DrawImage(img, drawX, y, digit, p, 0, 2, 0, 0, null);
                drawX -= img2.partData[(digit << 2) + 2];
                if (number_interval != 0) {
                    drawX -= number_interval;
                }

                value /= 10;
            } while (value != 0);

            // The sign sits left of the last digit drawn: glyph 11 for a positive value, glyph 12
            // for a negative one.
            if (bPlus_sign && num != 0) {
                if (num >= 0) {
                    DrawImage(img, drawX, y, 11, p, 0, 2, 0, 0, null);
                } else {
                    DrawImage(img, drawX, y, 12, p, 0, 2, 0, 0, null);
                }
            }

        }
    }

    /**
     * long version, with the same measuring pass and right-to-left drawing.
     */
    public static void DrawNum(myImage img, int x, int y, int p, long num, int anc_x, int anc_y, int number_interval, boolean bPlus_sign) {
        if (img != null) {
            ImgDataPack img2 = (ImgDataPack) img;
            long value = cons.ABS(num);
            int height = myImage.getHeight_Image(img, 0);
            int drawX = 0;

            do {
                drawX += img2.partData[((int) (value % (long) 10) << 2) + 2];
                if (number_interval != 0) {
                    drawX += number_interval;
                }

                value /= (long) 10;
            } while (value > (long) 0);

            if (bPlus_sign && num != (long) 0) {
                drawX += img2.partData[42 + 4];
                if (number_interval != 0) {
                    drawX += number_interval;
                }
            }

            if (anc_x == 0) {
                x += drawX;
            } else if (anc_x == 1) {
                x += drawX >> 1;
            }

            if (anc_y == 2) {
                y -= height;
            } else if (anc_y == 1) {
                y -= height >> 1;
            }

            drawX = x;
            value = cons.ABS(num);

            long digit;
            do {
                digit = value % (long) 10;
                DrawImage(img, drawX, y, (int) digit, p, 0, 2, 0, 0, null);
                drawX -= img2.partData[(int) ((long) 2 + (digit << 2))];
                if (number_interval != 0) {
                    drawX -= number_interval;
                }

                value /= (long) 10;
            } while (value != (long) 0);

            if (bPlus_sign && num != (long) 0) {
                if (num >= (long) 0) {
                    DrawImage(img, drawX, y, 11, p, 0, 2, 0, 0, null);
                } else {
                    DrawImage(img, drawX, y, 12, p, 0, 2, 0, 0, null);
                }
            }

        }
    }

    /**
     * Returns without drawing when the op makes the draw invisible. At 100 percent on both axes it
     * repeats DrawNum's layout. Otherwise every glyph width, gap and the height are scaled by zoom
     * / 100 with integer division (width 20 at 150 becomes 30), and glyphs are drawn through
     * DrawImageScale.
     */
    public static void DrawNum_Ex(myImage img, int x, int y, int p, int num, int anc_x, int anc_y, int fZoom_x, int fZoom_y, int number_interval, boolean bPlus_sign, int qulity, PixelOp pPixelOp) {
        if (img != null) {
            ImgDataPack img2 = (ImgDataPack) img;
            int value = cons.ABS(num);
            if (SetPixelFlg(pPixelOp)) {
                int drawX = 0;
                int height = myImage.getHeight_Image(img, 0);
                int digit;
                if (fZoom_x == 100 && fZoom_y == 100) {
                    do {
                        drawX += img2.partData[(value % 10 << 2) + 2];
                        if (number_interval != 0) {
                            drawX += number_interval;
                        }

                        value /= 10;
                    } while (value > 0);

                    if (bPlus_sign && num != 0) {
                        drawX += img2.partData[42 + 4];
                        if (number_interval != 0) {
                            drawX += number_interval;
                        }
                    }

                    if (anc_x == 0) {
                        x += drawX;
                    } else if (anc_x == 1) {
                        x += drawX >> 1;
                    }

                    if (anc_y == 2) {
                        y -= height;
                    } else if (anc_y == 1) {
                        y -= height >> 1;
                    }

                    drawX = x;
                    value = cons.ABS(num);

                    do {
                        digit = value % 10;
                        DrawImage(img, drawX, y, digit, p, 0, 2, 0, 0, pPixelOp);
                        drawX -= img2.partData[(digit << 2) + 2];
                        if (number_interval != 0) {
                            drawX -= number_interval;
                        }

                        value /= 10;
                    } while (value != 0);

                    if (bPlus_sign && num != 0) {
                        if (num > 0) {
                            DrawImage(img, drawX, y, 11, p, 0, 2, 0, 0, pPixelOp);
                        } else {
                            DrawImage(img, drawX, y, 12, p, 0, 2, 0, 0, pPixelOp);
                        }
                    }
                } else {
                    drawX = 0;
                    // The scaled height drives the vertical anchor in the zoomed path.
                    height = height * fZoom_y / 100;

                    do {
                        drawX += img2.partData[(value % 10 << 2) + 2] * fZoom_x / 100;
                        value /= 10;
                        if (number_interval != 0) {
                            drawX += number_interval * fZoom_x / 100;
                        }
                    } while (value > 0);

                    if (bPlus_sign && num != 0) {
                        drawX += img2.partData[42 + 4] * fZoom_x / 100;
                        if (number_interval != 0) {
                            drawX += number_interval * fZoom_x / 100;
                        }
                    }

                    if (anc_x == 0) {
                        x += drawX;
                    } else if (anc_x == 1) {
                        x += drawX >> 1;
                    }

                    if (anc_y == 2) {
                        y -= height;
                    } else if (anc_y == 1) {
                        y -= height >> 1;
                    }

                    drawX = x;
                    value = cons.ABS(num);

                    do {
                        digit = value % 10;
                        DrawImageScale(img, drawX, y, digit, p, 0, fZoom_x, fZoom_y, 2, 0, 0, 0, pPixelOp);
                        drawX -= img2.partData[(digit << 2) + 2] * fZoom_x / 100;
                        if (number_interval != 0) {
                            drawX -= number_interval * fZoom_x / 100;
                        }

                        value /= 10;
                    } while (value != 0);

                    if (bPlus_sign && num != 0) {
                        if (num > 0) {
                            DrawImageScale(img, drawX, y, 11, p, 0, fZoom_x, fZoom_y, 2, 0, 0, 0, pPixelOp);
                        } else {
                            DrawImageScale(img, drawX, y, 12, p, 0, fZoom_x, fZoom_y, 2, 0, 0, 0, pPixelOp);
                        }
                    }

                }
            }
        }
    }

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
		// Same layout as the int DrawNum_Ex: measure, anchor on the right edge, draw digits right
		// to left and put the sign glyph last. partData[39 + 7] is index 46, the width of glyph
		// 11, the same entry as 42 + 4 in the other overloads.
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

		// At 100 percent on both axes, glyphs go through DrawImage. Any other zoom scales widths
		// and gaps by scale / 100 and draws through DrawImageScale.
		if (scale_x == 100 && scale_y == 100) {
			do {
				maxNum += ((ImgDataPack) img).partData[(int) ((num_ % 10) << 2) + 2];
				if (numWidth != 0) {
					maxNum += numWidth;
				}
				num_ /= dev;

			} while (num_ > 0);

			// 0の場合符号は特殊
			if (bSign && num != 0) {
				maxNum += ((ImgDataPack) img).partData[39 + 7];
				if (numWidth != 0) {
					maxNum += numWidth;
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
				Graph.DrawImage(img, x, y, (int) (num_ % 10), pal_idx, 0, 2, 0, 0, pPixelOp);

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
			height = height * scale_y / 100;

			// 全体の幅をもとめる
			do {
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
		// Dispatches on img_kind. Kinds 1 (RowData) and 3 (RowDataPack) are palette images drawn
		// in software into backBuffer. Kinds 0 (ImgData) and 2 (ImgDataPack) hold one Bitmap per
		// palette and are drawn through the canvas. Other kinds draw nothing. drawImageKind
		// records the kind of the last image drawn.
		if (img == null) {
			return;
		}

		Graph.drawImageKind = img.img_kind;

		// RowDataの描画方法
		switch(img.img_kind) {
		case 1:
		case 3:
		{
			// Row images use the software blend state; a false return means the op would be
			// invisible.
			if (SetPixelFlg(pPixelOp) == false) {
				return;
			}
			if (pal_idx == 0xFF) {
				pal_idx = 0;
			}
			// A RowData is one image; a RowDataPack selects the image by img_idx and the palette
			// by pal_idx. staticPalCvt must be set here because the software renderers read it
			// from the field.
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
			// Draws the whole row image. A non-zero flip is passed on and routed through
			// DrawScaleImage at 100 percent.
			DrawRowData_nonScale(staticRowData, x, y, staticRowData.width, staticRowData.height, 0, 0, pal_idx, alpha_idx, anc_x, anc_y, flip);
			return;
		}
		case 2:
		case 0:
			// Bitmap images use the Canvas colour filter instead of the software state, and
			// pal_idx picks which bitmap in imgs to draw.
			SetImagePixel(pPixelOp);
			// パレットインデックスが無効な場合は 仕方ないので0でいく
			if (pal_idx == 0xFF || pal_idx < 0 ){
				pal_idx = 0;
			}
			if (img.img_kind == 0) {
				staticImgData = (ImgData) img;
				// A missing bitmap array, an out-of-range palette index or a null bitmap ends the
				// call without drawing.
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
					// Without flip, the bitmap is drawn anchored by its own size. With flip, it
					// goes through DrawImage_nonScale, which mirrors or rotates around (x, y).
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
				// Each part occupies four partData entries, so img_idx must be below
				// partData.length / 4.
				if (((ImgDataPack) img).partData.length <= (img_idx << 2) ) {
					return;
				}
				{
					if (flip == 0) {
						// The part's source rectangle comes from partData: entries +0 and +1 are
						// the source x and y, and +2 and +3 the width and height.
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
		// Like DrawImage, but draws only a width by height region. For packs, src_x and src_y are
		// relative to the part's origin, because partData's x and y are added before drawing.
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
		// Converts the requested size to a zoom percentage and then behaves like DrawImageScale.
		// Example: a source 64 wide and width 96 give zoom_x = 9600 / 64 = 150. Integer division
		// truncates, so 65 gives 101, and a zero source width throws ArithmeticException.
		if (img == null) return;

		// The source size is looked up with img_idx as the second argument.
		int fromWidth 	= myImage.getWidth_Image( img,img_idx);
		int fromHeight 	= myImage.getHeight_Image( img,img_idx);

		int zoom_x, zoom_y;

		// 変更後のサイズから拡大率(%)を求める
		zoom_x = ((width * 100) / fromWidth) ;
		zoom_y = ((height * 100) / fromHeight) ;

		// Exactly 100 percent on both axes falls back to the unscaled DrawImage.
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

			// Row images are scaled in software by DrawScaleImage, with the full image as source.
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
					// Bitmaps are scaled through the canvas by DrawImage_Scale.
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
		// Draws with a zoom percentage per axis; 100 on both falls back to DrawImage. Row images
		// are scaled in software and bitmaps through the canvas, with the same palette and
		// partData checks as DrawImage.
		if (img == null) return;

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
		// Scaled version of DrawImagePart. For packs the region's src_x and src_y are offset by
		// the part's origin, and 100 percent on both axes falls back to DrawImagePart.
		if (img == null) {
			return;
		}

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
		// rad is an angle in degrees: the bitmap path passes it to Canvas.rotate and the row path
		// uses it as a table index. An angle of 0 falls back to DrawImage.
		if (img == null) return;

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
				// Row images are rotated in software over the whole image.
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
                        // ImgData rotates the whole bitmap; ImgDataPack rotates the selected part
                        // through DrawImagePart_Rotate.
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
                        DrawImagePart_Rotate(staticImgPackData.imgs[pal_idx], x, y, ((ImgDataPack) img).partData[(img_idx << 2) + 2], ((ImgDataPack) img).partData[(img_idx << 2) + 3],
                                ((ImgDataPack) img).partData[(img_idx << 2)], ((ImgDataPack) img).partData[(img_idx << 2) + 1], anc_x, anc_y, rad, flip);

                    }
                }
                UnsetImagePixel();
				return;
			}
		} // end of switch
	}



	/**
	 * Builds a scale from the flip code and multiplies it by zoom / 100: flip 1 mirrors x, 2
	 * mirrors y, 4 and 6 mirror both, and 3 and 5 add 90 or 270 degrees. Zoom 150 with flip 1
	 * gives -1.5 on x. The transforms pivot on (x, y) before the anchor is applied, and save and
	 * restore keep them from reaching later draws.
	 */
	static void DrawImage_Scale(Bitmap img,int x,int y,int width,int height,
		int src_x, int src_y, int zoom_x, int zoom_y, int anc_x, int anc_y,int flip)
	{
		int rotate_angle;
		float sx,sy;
		switch(flip)
		{
			case 1:
				sx=-1.0f;sy=1.0f;rotate_angle=0;break;
			case 2:
				sx=1.0f;sy=-1.0f;rotate_angle=0;break;
			case 3:
				sx=1.0f;sy=1.0f;rotate_angle=90;break;
			case 4:
			case 6:
				sx=-1.0f;sy=-1.0f;rotate_angle=0;break;
			case 5:
				sx=1.0f;sy=1.0f;rotate_angle=270;break;
			default:
				sx=1.0f;sy=1.0f;rotate_angle=0;break;
		}
		sx=sx*zoom_x/100.0f;sy=sy*zoom_y/100.0f;
		gg.save();
		gg.scale(sx,sy,x,y);
		if(rotate_angle!=0)
			gg.rotate(rotate_angle,x,y);
		if(anc_x != 0)
			if(anc_x == 1)		//aANC_HCENTER
				x-= width>>1;
			else if(anc_x == 2)	//aANC_RIGHT
				x-= width;
			else
				x-=anc_x;
		if(anc_y != 0)
			if(anc_y == 1)		//aANC_VCENTER
				y-= height>>1;
			else if(anc_y == 2) //aANC_BOTTOM
				y-=height;
			else
				y-=anc_y;
		staticDrawRect.left = src_x;
		staticDrawRect.top = src_y;
		staticDrawRect.right = src_x + width;
		staticDrawRect.bottom = src_y + height;
		staticDrawRect_2.left = x;
		staticDrawRect_2.top = y;
		staticDrawRect_2.right = x+width;
		staticDrawRect_2.bottom = y+height;
		gg.drawBitmap(img, staticDrawRect, staticDrawRect_2, paint);
		gg.restore();

	}

	/**
	 * Applies the flip, then rotates by rotate plus the flip's angle, both pivoting on the
	 * unanchored (x, y). It draws the region anchored inside that transform, and save and restore
	 * confine the transforms to this draw.
	 */
	static void DrawImagePart_Rotate(Bitmap img,int x,int y,int width,int height,
		int src_x, int src_y, int anc_x, int anc_y, int rotate, int flip)
	{
		gg.save();
		int rotate_angle = 0;
		switch(flip)
		{
			case 1:
				gg.scale(-1.0f,1.0f,x,y);break;
			case 2:
				gg.scale(1.0f,-1.0f,x,y);break;
			case 3:
				gg.rotate(90,x,y);rotate_angle=90;break;
			case 4:
			case 6:		
				gg.scale(-1.0f,-1.0f,x,y);break;
			case 5:
				gg.rotate(270,x,y);rotate_angle=270;break;
			default:
				break;
		}
		gg.rotate(rotate_angle+rotate,x,y);
		if(anc_x != 0)
			if(anc_x == 1)
				x-= width>>1;
			else if(anc_x == 2)
				x-= width;
			else
				x-=anc_x;
		if(anc_y != 0)
			if(anc_y == 1)
				y-= height>>1;
			else if(anc_y == 2)
				y-=height;
			else
				y-=anc_y;

		staticDrawRect.left = src_x;
		staticDrawRect.top = src_y;
		staticDrawRect.right = src_x + width;
		staticDrawRect.bottom = src_y + height;
		staticDrawRect_2.left = x;
		staticDrawRect_2.top = y;
		staticDrawRect_2.right = x+width;
		staticDrawRect_2.bottom = y+height;
		gg.drawBitmap(img, staticDrawRect, staticDrawRect_2, paint);
		gg.restore();	
	}

	/**
	 * Whole-bitmap counterpart of DrawImagePart_Rotate: same flip handling and pivot, then draws
	 * the bitmap at the anchored position.
	 */
	static void DrawImage_Rotate(Bitmap img, int x, int y, int width, int height,
								 int anc_x, int anc_y, int rotate, int flip)
	{
		int rotate_angle=0;
		
	
		gg.save();
		switch(flip)
		{
			case 1:	gg.scale(-1.0f,1.0f,x,y);break;		// For BMB_FLIP_X			
			case 2:	gg.scale(1.0f,-1.0f,x,y);break;		// For BMB_FLIP_Y			
			case 3:	gg.rotate(90,x,y);rotate_angle=90;break;
			case 4: 
			case 6:
				gg.scale(-1.0f,-1.0f,x,y);
				break;
				
			case 5:	gg.rotate(270,x,y);rotate_angle=270;break;
			default:
				break;
		}							
		// flip rotation plus the caller's rotation
		gg.rotate(rotate_angle+rotate, x, y);

		if(anc_x != 0)
			if(anc_x == 1)		// For aANC_HCENTER
				x -= (width >> 1);
			else if(anc_x == 2)	// For aANC_RIGHT
				x -= width;
			else
				x -= anc_x;
		if(anc_y != 0)
			if(anc_y == 1)		// For aANC_VCENTER
				y -= (height >> 1);
			else if(anc_y == 2)	// For aANC_BOTTOM
				y-=height;
			else
				y -= anc_y;

		gg.drawBitmap(img, x, y, paint);
		gg.restore();
	}

	/**
	 * Mirrors or rotates about (x, y) according to flip, then copies the anchored region at 1:1.
	 * The unscaled entry points use it when flip is non-zero.
	 */
	static void DrawImage_nonScale(Bitmap img, int x, int y, int width, int height,
								   int src_x, int src_y, int anc_x, int anc_y, int flip)
	{
		gg.save();
		switch(flip)
		{
			case 1:	gg.scale(-1.0f, 1.0f, x, y); break;
			case 2:	gg.scale(1.0f, -1.0f, x, y); break;
			case 3:	gg.rotate(90, x, y); break;
			case 4:
			case 6:		
				gg.scale(-1.0f, -1.0f, x, y); break;
			case 5:	gg.rotate(270, x, y); break;
			default: break;
		}

		if(anc_x != 0)
			if(anc_x == 1)		// For aANC_HCENTER
				x -= (width >> 1);
			else if(anc_x == 2)	// For aANC_RIGHT
				x -= width;
			else
				x -= anc_x;
		if(anc_y != 0)
			if(anc_y == 1)		// For aANC_VCENTER
				y-= (height >> 1);
			else if(anc_y == 2)
				y -= height;
			else
				y -= anc_y;

		staticDrawRect.left = src_x;
		staticDrawRect.top = src_y;
		staticDrawRect.right = src_x + width;
		staticDrawRect.bottom = src_y + height;
		staticDrawRect_2.left = x;
		staticDrawRect_2.top = y;
		staticDrawRect_2.right = x + width;
		staticDrawRect_2.bottom = y + height;
		gg.drawBitmap(img, staticDrawRect, staticDrawRect_2, paint);
		gg.restore();
	}


	public static void DrawImageRotatePart(myImage img, int x, int y, int width, int height,
                                           int src_x, int src_y, int img_idx, int pal_idx, int alpha_idx, int anc_x, int anc_y, int rad, int flip,
                                           int quality, PixelOp pPixelOp)
	{
		// Rotated part draw; rad 0 falls back to DrawImagePart. For bitmaps the palette index
		// defaults to 0 when it is 255 or negative.
		if(img == null) return ;

		if(rad == 0){
			DrawImagePart(img, x, y, width, height, src_x, src_y, img_idx, pal_idx,
				alpha_idx, anc_x, anc_y, flip, pPixelOp);
			return;
		}
		if(img.img_kind == 1 || img.img_kind == 3){	// For RowImage (1:RowData 3:RowDataPack)
			if(!SetPixelFlg(pPixelOp))			// For aPixel
				return ;
			if(pal_idx == 255) pal_idx = 0;	// For Palette-Data

			if(img.img_kind == 1)	{	// For RowData
				staticRowData = (RowData) img;
				staticPalCvt = staticRowData.palCvt_mid2[pal_idx];
			}else{							// For RowDataPack
				staticRowData = ((RowDataPack) img).rowData_array_mid2[img_idx];
				staticPalCvt = ((RowDataPack) img).palCvt_mid2[pal_idx];
			}
			DrawRotateImage( staticRowData, x, y, width, height, src_x, src_y,
				img_idx, pal_idx, alpha_idx, anc_x, anc_y, rad, flip, quality );
		}else{
			int ridx=0;
			SetImagePixel(pPixelOp);
			if(pal_idx!= 255 && pal_idx >= 0)			// For Palette-Select
				ridx = pal_idx;

			if(img.img_kind == 0){							// For ImgData
				staticImgData = (ImgData)img;
				if(staticImgData.imgs == null || staticImgData.imgs.length <= ridx)
					return ;
				if(staticImgData.imgs[ridx] == null)
					return ;
				DrawImagePart_Rotate(staticImgData.imgs[ridx],x,y,width,height,src_x,src_y,anc_x,anc_y,rad,flip);
			}else{											// For ImgDataPack
				staticImgPackData = (ImgDataPack)img;
				if(staticImgPackData.imgs == null || staticImgPackData.imgs.length <= ridx)
					return ;
				if(staticImgPackData.imgs[ridx] == null)
					return ;
				if(staticImgPackData.partData == null)
					return ;
				if(staticImgPackData.partData.length <= (img_idx<<2))
					return ;
				DrawImagePart_Rotate(staticImgPackData.imgs[ridx],x,y,width,height,(src_x + staticImgPackData.partData[(img_idx<<2)])
					,src_y+staticImgPackData.partData[(img_idx<<2)+1],anc_x,anc_y, rad, flip);
			}
			UnsetImagePixel();
		}
	}

	public static void DrawImageRotateZoom(myImage img, int x, int y, int img_idx, int pal_idx, int alpha_idx, int zoom_x, int zoom_y, int anc_x, int anc_y, int rad, int flip, int quality,PixelOp pPixelOp)
	{
		// Zoom of exactly 100 on both axes goes to DrawImageRotate. Otherwise row images use
		// DrawRotateZoomImage and bitmaps use DrawImagePart_RotateZoom.
		if(zoom_x !=100 || zoom_y !=100)
		{
			if(img == null) return ;
			if(img.img_kind == 1 || img.img_kind == 3){	// For RowImage (1:RowData 3:RowDataPack)
				if(!SetPixelFlg(pPixelOp))			// For aPixel
					return ;
				if(pal_idx == 255) pal_idx = 0;	// For Palette-Data
	
				if(img.img_kind == 1)	{	// For RowData
					staticRowData = (RowData) img;
					staticPalCvt = staticRowData.palCvt_mid2[pal_idx];
				}else{							// For RowDataPack
					staticRowData = ((RowDataPack) img).rowData_array_mid2[img_idx];
					staticPalCvt = ((RowDataPack) img).palCvt_mid2[pal_idx];
				}
				DrawRotateZoomImage( staticRowData, x, y, staticRowData.width, staticRowData.height, 0, 0, 0, pal_idx, alpha_idx, zoom_x, zoom_y, anc_x, anc_y, rad, flip, quality );
			}else{
				int ridx=0;
				SetImagePixel(pPixelOp);
				if(pal_idx!= 255 && pal_idx >= 0)			// For Palette-Select
					ridx = pal_idx;
				if(img.img_kind == 0){							// For ImgData
					staticImgData = (ImgData)img;
					if(staticImgData.imgs == null || staticImgData.imgs.length <= ridx)
						return ;
					if(staticImgData.imgs[ridx] == null)
						return ;
					DrawImagePart_RotateZoom(staticImgData.imgs[ridx],x,y,staticImgData.imgs[ridx].getWidth(),staticImgData.imgs[ridx].getHeight(), 0, 0, zoom_x, zoom_y,anc_x,anc_y,rad,flip);
				}else{											// For ImgDataPack
					staticImgPackData = (ImgDataPack)img;
					if(staticImgPackData.imgs == null || staticImgPackData.imgs.length <= ridx)
						return ;
					if(staticImgPackData.imgs[ridx] == null)
						return ;
					if(staticImgPackData.partData == null)
						return ;
					if(staticImgPackData.partData.length <= (img_idx<<2))
						return ;
					DrawImagePart_RotateZoom(staticImgPackData.imgs[ridx],x,y,staticImgPackData.partData[(img_idx<<2)+2],staticImgPackData.partData [(img_idx<<2)+3], staticImgPackData.partData[(img_idx<<2)],staticImgPackData.partData[(img_idx<<2)+1], zoom_x, zoom_y,anc_x,anc_y,rad, flip);
				}
				UnsetImagePixel();
			}
			return ;
		}
		DrawImageRotate( img, x, y,  img_idx,  pal_idx,  alpha_idx,  anc_x,  anc_y,  rad,  flip,  quality, pPixelOp);
		return ;
	}

	public static void DrawImageRotateZoomPart(myImage img, int x, int y, int width, int height,
                                               int src_x, int src_y, int img_idx, int pal_idx, int alpha_idx, int zoom_x, int zoom_y, int anc_x, int anc_y, int rad, int flip,
                                               int quality, PixelOp pPixelOp)
	{
		// Region version of DrawImageRotateZoom; 100 percent on both axes goes to
		// DrawImageRotatePart.
		if(zoom_x !=100 || zoom_y !=100)
		{
			if(img == null) return ;
			if(img.img_kind == 1 || img.img_kind == 3){	// For RowImage (1:RowData 3:RowDataPack)
				if(!SetPixelFlg(pPixelOp))			// For aPixel
					return ;
				if(pal_idx == 255) pal_idx = 0;	// For Palette-Data
	
				if(img.img_kind == 1)	{	// For RowData
					staticRowData = (RowData) img;
					staticPalCvt = staticRowData.palCvt_mid2[pal_idx];
				}else{							// For RowDataPack
					staticRowData = ((RowDataPack) img).rowData_array_mid2[img_idx];
					staticPalCvt = ((RowDataPack) img).palCvt_mid2[pal_idx];
				}
				DrawRotateZoomImage( staticRowData, x, y, width, height, src_x, src_y, img_idx, pal_idx, alpha_idx,  zoom_x,  zoom_y, anc_x, anc_y,  rad,  flip,  quality);
			}else{
				int ridx=0;
				SetImagePixel(pPixelOp);
				if(pal_idx!= 255 && pal_idx >= 0)			// For Palette-Select
					ridx = pal_idx;
				if(img.img_kind == 0){							// For ImgData
					staticImgData = (ImgData)img;
					if(staticImgData.imgs == null || staticImgData.imgs.length <= ridx)
						return ;
					if(staticImgData.imgs[ridx] == null)
						return ;
					DrawImagePart_RotateZoom(staticImgData.imgs[ridx],x,y,width,height, src_x, src_y, zoom_x, zoom_y,anc_x,anc_y,rad,flip);
				}else{											// For ImgDataPack
					staticImgPackData = (ImgDataPack)img;
					if(staticImgPackData.imgs == null || staticImgPackData.imgs.length <= ridx)
						return ;
					if(staticImgPackData.imgs[ridx] == null)
						return ;
					if(staticImgPackData.partData == null)
						return ;
					if(staticImgPackData.partData.length <= (img_idx<<2))
						return ;
					DrawImagePart_RotateZoom(staticImgPackData.imgs[ridx],x,y,width,height,(src_x + staticImgPackData.partData[(img_idx<<2)]),src_y+staticImgPackData.partData[(img_idx<<2)+1],zoom_x,zoom_y,anc_x,anc_y,rad,flip);
				}
				UnsetImagePixel();
			}
			return ;
		}
		DrawImageRotatePart(img, x, y, width, height, src_x, src_y, img_idx, pal_idx, alpha_idx, anc_x, anc_y, rad, flip, quality, pPixelOp);
		return ;
	}

	public static void DrawImage_Deform(myImage img, int x, int y, int img_idx, int pal_idx, int alpha_idx, stVector3[]	pDeformVec, stCoordinate[]	pCoord, PixelOp	pPixelOp)
	{
		// Texture-maps the image onto a projected quad. Row images set bRowImage and load the
		// palette, pixel and alpha-channel fields that DrawHLineTM samples. Bitmaps set
		// staticBitmap, chosen from imgs by img_idx, and use the colour filter. pCoord gives each
		// corner's u and v as 16.16 fractions of the image size.
		if((img.img_kind == 1) || (img.img_kind == 3)) 	// For RowImage (1:RowData 3:RowDataPack)
		{
			bRowImage = true;

			if(!SetPixelFlg(pPixelOp))			// For aPixel
				return;

			ToScreenVertex(pDeformVec, screenVert, 4, x, y);

			drawImageKind = img.img_kind;				// For RowData or RowDataPack

			if(pal_idx == 255) pal_idx = 0;	// For Palette-Data

			if(img.img_kind == 1)		// For RowData
			{
				staticRowData = (RowData) img;
				staticPalCvt = staticRowData.palCvt_mid2[pal_idx];
			} else {					// For RowDataPack
				staticRowData = ((RowDataPack) img).rowData_array_mid2[img_idx];
				staticPalCvt = ((RowDataPack) img).palCvt_mid2[pal_idx];
			}

			tmWidth = staticRowData.width;
			tmHeight = staticRowData.height;
			tmRowPalette = staticPalCvt.data_memid;
			tmRowPixels = staticRowData.data_mid;
			tmRowAlphaCh = null;
			// The alpha channel is used only when the image has channels and alpha_idx is in
			// range. Otherwise tmRowAlphaCh stays null and mode 1 blends with the global alpha.
			if(0 < staticRowData.alphaCount){
				if(alpha_idx < staticRowData.alphaCount){
					tmRowAlphaCh = staticRowData.alphaCh_mid2[alpha_idx];
				}
			}

			// Subtract and add amounts for the span loops. Without a tint every channel uses
			// alpha, for example 64; with a tint each channel is tint * alpha / 256.
			if( 4 == pixel_flag )
			{
				if( 0 == newColor )
				{
					tm_r = tm_g = tm_b = alpha;
				} else {
					tm_r = (red * alpha) >> 8;
					tm_g = (green * alpha) >> 8;
					tm_b = (blue * alpha) >> 8;
				}
			} else if( 3 == pixel_flag )
			{
				if( 0 == newColor )
				{
					tm_r = tm_g = tm_b = alpha;
				} else {
					tm_r = (red * alpha) >> 8;
					tm_g = (green * alpha) >> 8;
					tm_b = (blue * alpha) >> 8;
				}
			}

		} else {					// Other [No RowImage]
			bRowImage = false;

			SetImagePixel(pPixelOp);

			ToScreenVertex(pDeformVec, screenVert, 4, x, y);

			if(img.img_kind == 0)		// For ImgData
			{
				staticBitmap = ((ImgData) img).imgs[img_idx];
			} else {					// For ImgDataPack
				staticBitmap = ((ImgDataPack) img).imgs[img_idx];
			}
		}

		// the quad is drawn as two triangles: 0-3-2 and 0-2-1
		CalcTriangleTexture(screenVert[0],screenVert[3],screenVert[2],pCoord[0],pCoord[3],pCoord[2]);
		CalcTriangleTexture(screenVert[0],screenVert[2],screenVert[1],pCoord[0],pCoord[2],pCoord[1]);

		// Only the bitmap path set a colour filter, so only that path resets it.
		if( bRowImage == false ) UnsetImagePixel();
		
		return;

	}

	/**
	 * Draws a row image as a textured quad for the flip codes that DrawScaleImage does not turn
	 * into negative zoom. ClbMath.VertexFlip builds the corners in 16.16, which are converted to
	 * pixels and offset by (sx, sy). It relies on DrawScaleImage having set bRowImage and the
	 * texture fields.
	 */
	public static void DrawRectTexture(int sx, int sy, int t_w, int t_h, int t_x, int t_y, int scale_x, int scale_y, int anc_x, int anc_y, int flip)
	{

		ClbMath.VertexFlip( screenVec3, t_w, t_h, scale_x, scale_y, anc_x, anc_y, flip );

		// 元座標のコピー
		for( int i = 0; i < 4; i++ )
		{
			screenVert[i].x = UNFIX(screenVec3[i].x);
			screenVert[i].y = UNFIX(screenVec3[i].y);
			screenVert[i].x += sx;
			screenVert[i].y += sy;
		}

		// ポリゴン座標の設定
		ClbMath.set_DefaultCoordinate(coord4);

		// Same subtract and add amounts that DrawImage_Deform prepares.
		if( 4 == pixel_flag )
		{
			if( 0 == newColor )
			{
				tm_r = tm_g = tm_b = alpha;
			} else {
				tm_r = (red * alpha) >> 8;
				tm_g = (green * alpha) >> 8;
				tm_b = (blue * alpha) >> 8;
			}
		} else if( 3 == pixel_flag )
		{
			if( 0 == newColor )
			{
				tm_r = tm_g = tm_b = alpha;
			} else {
				tm_r = (red * alpha) >> 8;
				tm_g = (green * alpha) >> 8;
				tm_b = (blue * alpha) >> 8;
			}
		}

		// the quad is drawn as two triangles: 0-3-2 and 0-2-1
		CalcTriangleTexture(screenVert[0],screenVert[3],screenVert[2],coord4[0],coord4[3],coord4[2]);
		CalcTriangleTexture(screenVert[0],screenVert[2],screenVert[1],coord4[0],coord4[2],coord4[1]);

	}
	
	/**
	 * Scales by zoom / 100 times the flip signs and rotates by the flip angle plus rotate, both
	 * about the unanchored (x, y). It then draws the anchored region; save and restore confine the
	 * transforms.
	 */
	static void DrawImagePart_RotateZoom(Bitmap img, int x, int y, int width, int height, int src_x, int src_y, int zoom_x, int zoom_y, int anc_x, int anc_y, int rotate, int flip){
		float angle = 0;
		
		float sX = 1;
		float sY = 1;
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

		gg.save();
		
		// x is scaled by zoom_x and y by zoom_y
		gg.scale(sX * zoom_x / 100, sY * zoom_y / 100, x, y);
		gg.rotate(angle + rotate, x, y);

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
		// Software 1:1 copy of a row image into backBuffer. Palette index 255 is transparent, and
		// every other index is written as its palette colour whatever pixel_flag holds. A width of
		// 0 or less draws nothing.
		if(width <= 0) {
			return;
		}
		
		if(flip == 0) {
			// pitch is stored in bytes and data_mid holds shorts, so halving it gives the row
			// stride in elements.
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
			
			// After anchoring, the clipped rectangle gives the first destination pixel (for_xs,
			// for_ys) and the visible width and height (for_xe, for_ye). tmp_sx and tmp_sy count
			// the columns and rows clipped off, so the source starts that far in. Example: x -3
			// and width 10 give x 0, and 7 columns are copied starting at source column 3.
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
						_idx = data_mem[pixel];
						
						tm_r = _idx;
						backBuffer[cur_y*pitchHalf + for_xs + j] = _idx;
					}
				}
				
				tmp_sy++;
				cur_y++;
			}
			gg.restore();
		}
		else {
			// Flipped row images go through the scaler at 100 percent, which handles the
			// mirroring.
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
		// Zero zoom on either axis draws nothing.
		if(zoom_x == 0 || zoom_y == 0) { return; }
		
		// Flips 1, 2 and 6 become negative zoom on x, y or both, which the copy loops handle.
		// Other non-zero flips take the textured-quad path at the end.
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
			
			// Destination size, negative when the zoom is negative until the sign is removed
			// below. rat_x is the source step per destination pixel: zoom 200 gives 32768, half a
			// source pixel.
			width			= width*zoom_x/100;
			height			= height*zoom_y/100;
			
			MoveAnchor(x, y, width>0?width:-width, height>0?height:-height, anc_x, anc_y);
			
			for_xs			= cons.wrapInt_x;
			for_ys			= cons.wrapInt_y;
			
			// A negative width with left anchoring moves the start left, so the mirrored image
			// extends to the left of x.
			if(width		< 0) {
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
						
			// Start position in destination pixels: the part cut off by the clip plus the source
			// offset scaled by zoom. Multiplied by rat_x it becomes a 16.16 source position.
			// Example with zoom 200, src_x 4 and no clip: is_x is 8, and 8 * 32768 = FIX(4).
			is_x			= (draw_x-for_xs) + src_x*zoom_x/100;
			is_y			= (draw_y-for_ys) + src_y*zoom_y/100;
			
			// For negative zoom the step is negative, so the start is the source position of the
			// last destination pixel, (width - is_x - 1) times -rat_x, and sampling walks
			// backwards.
			if (zoom_x > 0) {
				if (zoom_y > 0) {
					CopyZoomImage(pRowData, draw_x, draw_y, 0, for_ye-is_y, 0, for_xe-is_x, rat_x, rat_y, is_x*rat_x, is_y*rat_y, pal_idx, alpha_idx, quality);
				}
				else {
					CopyZoomImage(pRowData, draw_x, draw_y, 0, for_ye-is_y, 0, for_xe-is_x, rat_x, rat_y, is_x*rat_x, (height-is_y-1)*-rat_y, pal_idx, alpha_idx, quality);
				}
			} else {
				if (zoom_y > 0) {
					CopyZoomImage(pRowData, draw_x, draw_y, 0, for_ye-is_y, 0, for_xe-is_x, rat_x, rat_y, (width-is_x-1)*-rat_x, is_y*rat_y, pal_idx, alpha_idx, quality);
				}
				else {
					CopyZoomImage(pRowData, draw_x, draw_y, 0, for_ye-is_y, 0, for_xe-is_x, rat_x, rat_y, (width-is_x-1)*-rat_x, (height-is_y-1)*-rat_y, pal_idx, alpha_idx, quality);
				}
			}
		}
		else {
			// Other flips are drawn as a texture. The texture fields DrawHLineTM reads are loaded
			// here, and bRowImage is set before DrawRectTexture runs.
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
	 * Inner loop of the software scaler. For each destination row and column it samples the source
	 * at the 16.16 position is_x, is_y, stepped by rat_x and rat_y. It skips palette index 255 and
	 * writes the current pixel_flag mode's result into backBuffer at row y + cur_y, column x + _i.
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
		
		// Filtering applies only to plain copy. The last row and column are skipped because each
		// sample also reads the pixel to the right and the row below.
		if(quality > 0 && pixel_flag == 0) {
			// bilinear filtering over the four neighbouring source pixels
			int luv, ruv, rbv, lbv;
			int fx, ifx, fy, ify, src_pixel, tmp_isy;
			int isxINT, isyINT;
			
			for(cur_y=for_ys;cur_y<for_ye-1;cur_y++) {
				tmpIndex		= (y+cur_y)*pitchHalf+x;
				isyINT			= UNFIX(is_y);
				// fy and fx are the 16.16 fractional parts of the source position; ify is 1.0
				// minus fy.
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
					color_2		= data_src[src_pixel+1] != 255 ? ImgPal[data_src[src_pixel+1]] : 0;
					// src_pixel is advanced by one row inside this expression, so color_1 is the
					// lower-right neighbour and color_3 the lower-left one. Transparent neighbours
					// count as colour 0.
					color_1		= data_src[(src_pixel+=pitch)+1] != 255 ? ImgPal[data_src[src_pixel+1]] : 0;
					color_3		= data_src[src_pixel] != 255 ? ImgPal[data_src[src_pixel]] : 0;
				   
					// The bilinear weights (1-fx)(1-fy), fx(1-fy), fx*fy and (1-fx)fy total 1.0.
					// Example with fx 0.25 and fy 0: channels 200 on the left and 100 on the right
					// give 150 + 25 = 175.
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
	// Nearest-neighbour sampling: s_idx is the start of the source row at the integer part of
	// is_y, and UNFIX(backup_i) is the source column.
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
		// Without an alpha channel every pixel uses the global alpha. With a tint, the source is
		// first averaged with newColor.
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
					// With a channel, the weight is the pixel's channel value times alpha / 256;
					// 128 with alpha 256 gives 128. Pixels with a weight of 0 or less are skipped.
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
					// Palette colour 0 adds nothing and is skipped.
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
		// Amount to subtract per channel: alpha on every channel without a tint (for example 64),
		// otherwise tint * alpha / 256. SUB_RESULT reads these from tm_r, tm_g and tm_b and
		// applies them to the source colour.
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
		// Same amounts, for the add mode.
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
				
				// Averages source and destination, then shifts each channel right by alpha.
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
				// Grey is the mean of the three channels: 90, 120 and 150 give 120. At full alpha
				// the grey replaces the pixel. Otherwise it is blended, with the prescaled tint
				// added, against the source palette colour.
				br 			= ((ImgPal[data_src[d_idx]]>>16)&0xff)+((ImgPal[data_src[d_idx]]>>8)&0xff)+(ImgPal[data_src[d_idx]]&0xff);
				br 			/= 3;				
				
				int grey	= (br<<8) | br | (br<<16);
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
				
				// Scales the destination by (256 - alpha) / 256 and adds the tint scaled by alpha.
				// The source colour is not used, only its transparency.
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
		// Software rotation by inverse mapping. The rotated corners give a screen bounding box,
		// and every pixel in it is mapped back into the source. Pixels that land outside the
		// source rectangle or on index 255 are left alone. The code treats ClbMath.Sin and Cos as
		// 16.16 values indexed by whole degrees.
		short[] data_mid = pRowData.data_mid;
		int[] data_memid = staticPalCvt.data_memid;
		int srcPitch = pRowData.pitch >> 1;
		int srcRight = src_x + width;
		int srcBottom = src_y + height;
		int [][]corners = new int[4][4];
		short[] alphaCh;
		if (pRowData.alphaCount > 0 && alpha_idx < pRowData.alphaCount)
			alphaCh = pRowData.alphaCh_mid2[alpha_idx];
		else
			alphaCh = null;

		// 回転計算
		int angle = (360 - rad + 3600) % 360;
		// Flip codes 3, 4 and 5 add 90, 180 and 270 degrees through cons.ROTATE_RESULT.
		if (flip >= 3 && flip <= 5)
		{
			angle = cons.ROTATE_RESULT(angle, (flip - 3 + 1) * 90);
		}
		int sin = ClbMath.Sin[angle];
		int cos = ClbMath.Cos[angle];

		// corners holds each corner's offset from the anchor point in columns 0 and 1, and its
		// rotated offset in columns 2 and 3. width and height are then reused as the anchor's
		// position inside the source: 0 for left, half for centre, the full width for right, and
		// anc_x itself for other values.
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
			corners[0][1] = -height;
			corners[1][1] = -height;
			corners[2][1] = 0;
			corners[3][1] = 0;
		}

		//      回転後の座標
		for (int i = 0; i < 4; i++)
		{
			// Rotated offsets are x*cos - y*sin and x*sin + y*cos, converted from 16.16.
			corners[i][2] = UNFIX(corners[i][0]*cos - corners[i][1]*sin);
			corners[i][3] = UNFIX(corners[i][0]*sin + corners[i][1]*cos);
		}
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
		// Bounding box of the rotated corners, made inclusive by the +1. ClipCheck trims it to the
		// clip, and endX and endY are the last pixels to visit.
		if (!ClipCheck(clipX, clipY, maxX + (x + 1) - clipX, maxY + (y + 1) - clipY)) {
			return;
		}

		int wrapInt_x = cons.wrapInt_x;
		int wrapInt_y = cons.wrapInt_y;
		int wrapInt_2 = cons.wrapInt_2;
		int wrapInt_3 = cons.wrapInt_3;
		int endX = wrapInt_2 + wrapInt_x - 1;
		int endY = wrapInt_3 + wrapInt_y - 1;
		// Source position of the anchor point in 16.16; each destination offset is rotated back
		// and added to it.
		int fixCenterX = FIX(width + src_x);
		int fixCenterY = FIX(height + src_y);

		// 画像コピー (パレット番号255は透明)
		switch (pixel_flag) {
		case 0:
			for (; wrapInt_y <= endY; wrapInt_y++) {
				int rowOffset = pitchHalf * wrapInt_y;
				int relX = wrapInt_x - x;
				int relY = wrapInt_y - y;
				// Inverse rotation of the row's first pixel. Each step one pixel to the right then
				// adds cos to the source x and subtracts sin from the source y.
				int fixX = relX * cos + relY * sin + fixCenterX;
				int fixY = relY * cos - relX * sin + fixCenterY;
				for (int dstX = wrapInt_x; dstX <= endX; dstX++) {
					int srcPosX = UNFIX(fixX);
					int srcPosY = UNFIX(fixY);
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
							// Per-pixel weight from the alpha channel; tmOrigColor keeps the last
							// weight as scratch.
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
							// Palette colour 0 adds nothing and is skipped.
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
			// Subtract amount per channel, computed as in CopyZoomImage.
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
							// The channel mean gives the grey. At full alpha it is written
							// directly; otherwise it is blended with the source colour plus the
							// prescaled tint.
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
						// The destination is faded by (256 - alpha) / 256 and the prescaled tint
						// is added; only the source's transparency is used.
						backBuffer[pos] = ALPHA_RESULT_NOCOLOR(backBuffer[pos]) + newColor_alpha;
					}
					fixX += cos;
					fixY -= sin;
				}
			}
			break;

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
		// Software rotation with zoom. It works like DrawRotateImage, but the corners are in
		// zoomed destination units and the copy scales offsets back by zf_x and zf_y. Zero zoom on
		// either axis draws nothing.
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

		// 6553600 is FIX(100), so zf is the 16.16 source step per destination pixel: zoom 200
		// gives 32768 and zoom -100 gives -65536.
		zf_x = 6553600 / zoom_x;
		zf_y = 6553600 / zoom_y;

		// Zoomed size; src_xs and src_ys are its absolute values.
		src_w = width * zoom_x / 100;
		src_h = height * zoom_y / 100;

		if(src_w > 0) src_xs = src_w;
		else src_xs = -src_w;
		if(src_h > 0) src_ys = src_h;
		else src_ys = -src_h;

		// 回転計算
		rad = (360 - rad + 3600) % 360;
		// Flip codes 3 to 5 become an extra 90, 180 or 270 degrees and are then cleared, so the
		// copy does no mirroring for them.
		if (flip >= 3 && flip <= 5)
		{
			rad = cons.ROTATE_RESULT(rad, (flip - 3 + 1) * 90);
			flip = 0;
		}
		s = ClbMath.Sin[rad];
		c = ClbMath.Cos[rad];

		// 反転時は基準座標をずらす
		if (src_w < 0)
		{
			// With negative zoom the image extends the other way, so for left and right anchors
			// the reference point is moved by the zoomed size.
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
		// Corner offsets from the anchor in zoomed units; center_x is the anchor's position inside
		// the zoomed image. Other anchor values leave the corners and center_x at 0.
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
		// Inclusive bounding box of the rotated corners, trimmed by ClipCheck_Scale. The copy
		// loops stop before x + width and y + height.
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
		// Anchor position in 16.16, passed as the offset added to each rotated destination offset.
		int src_sx = FIX(center_x + src_x);
		int src_sy = FIX(center_y + src_y);

		// For negative zoom, the starting offset is the full width or height, so the negative
		// steps count back from the far edge.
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

        // For each destination pixel, the offset from (xp, yp) is rotated back with cos and sin
        // and the anchor offset is added. UNFIX of that, times rat_x >> 16, plus is_x gives the
        // source column. Example with rat_x -65536, position 3 and is_x 10: column 7, a mirror.
        // p_x_s and p_y_s are the exclusive source edges.
        int p_x_s = x_s+wid;
        int p_y_s = y_s+hei;
        int sin = ClbMath.Sin[rad];
        int cos = ClbMath.Cos[rad];

        short[] data_mid = pRowData.data_mid;
        
        int[] data_memid = staticPalCvt.data_memid;
        
        int palbankno = pRowData.alphaCount;
        short[] data_alpha;
        
        // The alpha channel is used only when the image has channels and alpha_idx is below their
        // count.
        if (palbankno > 0 && alpha_idx < palbankno) {
            data_alpha = pRowData.alphaCh_mid2[alpha_idx];
        }
        else {
            data_alpha = null;    
        }
        
        // Row stride in shorts.
        int pitch_s = pRowData.pitch>>1;
        
        
        // flip 0 samples directly. Every other value takes the second branch, which mirrors for 1
        // and 2 and samples directly otherwise.
        switch (flip) {
            case 0:
                //NoFlip;
                switch (pixel_flag) {
                case 0:
                    //No alpha test;
                    for (; for_ys<for_ye; for_ys++) {

                        int x_dst = pitchHalf*for_ys;
                        // destination point relative to the rotation origin, rotated back into source space
                        int x_nm = (for_xs-xp);
                        int y_nm = (for_ys-yp);
                        int ix = x_nm*cos+y_nm*sin +  offset_point_x;
                        int iy = y_nm*cos-x_nm*sin +  offset_point_y;

                        // Nearest sample; points outside the source rectangle and index 255 leave
                        // the destination unchanged.
                        for (int x_dst_j = for_xs; x_dst_j<for_xe; x_dst_j++) {
                            int s_xp = is_x+(UNFIX(ix)*rat_x>>16);
                            int s_yp = is_y+(UNFIX(iy)*rat_y>>16);
                            if (s_xp>=x_s && s_xp<p_x_s &&
                                    s_yp>=y_s && s_yp<p_y_s) {
                                
                                short antialiasingTrix_o = data_mid[s_yp*pitch_s + s_xp];
                                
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
                    if (data_alpha == null) {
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
                                        
                                        // Weight from the pixel's alpha channel scaled by the
                                        // global alpha; weights of 0 or less are skipped.
                                        int tOAlpha2 = (data_alpha[antialiasingTrix_o] * alpha)>>8;
                                        tmOrigColor = tOAlpha2;
                                        
                                        if (tOAlpha2 > 0) {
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
                    // Subtract amounts, computed as in CopyZoomImage.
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
                                	tOrigColor = gray | (gray<<8) | (gray<<16);
                                	
                                	if (alpha==ALPHA_MAX) {
                                		backBuffer[x_dst + x_dst_j] = tOrigColor;
                                	}
                                	else {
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
                                	backBuffer[x_dst + x_dst_j] = ALPHA_RESULT_NOCOLOR(backBuffer[x_dst + x_dst_j]) + newColor_alpha;
                                }
                            }
                            ix += cos;
                            iy -= sin;
                        }
                    }      		


                break;
                
                
                
                default:

                    break;
                }
                break;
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
                                // Mirroring within the source rectangle: with x_s 0 and width 10
                                // (p_x_s 10), column 2 becomes 7.
                                int sx = s_xp, sy = s_yp;
                                if (flip == 1) {
                                    sx = x_s + p_x_s - 1 - s_xp;
                                }
                                else if (flip == 2) {
                                    sy = y_s + p_y_s - 1 - s_yp;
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
                                        sx = x_s + p_x_s - 1 - s_xp;
                                    }
                                    else if (flip == 2) {
                                        sy = y_s + p_y_s - 1 - s_yp;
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
                                        sx = x_s + p_x_s - 1 - s_xp;
                                    }
                                    else if (flip == 2) {
                                        sy = y_s + p_y_s - 1 - s_yp;
                                    }
                                    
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
                                        sx = x_s + p_x_s - 1 - s_xp;
                                    }
                                    else if (flip == 2) {
                                        sy = y_s + p_y_s - 1 - s_yp;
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
                                        sx = x_s + p_x_s - 1 - s_xp;
                                    }
                                    else if (flip == 2) {
                                        sy = y_s + p_y_s - 1 - s_yp;
                                    }
                                    int antialiasingTrix_o = sy*pitch_s + sx;
                                    
                                    short antialiasingTrix_o_support = data_mid[antialiasingTrix_o];
                                    
                                    if (antialiasingTrix_o_support!=255) {
                                        
                                        int antialiasingTrix_o_colorData = data_memid[antialiasingTrix_o_support];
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
                                    sx = x_s + p_x_s - 1 - s_xp;
                                }
                                else if (flip == 2) {
                                    sy = y_s + p_y_s - 1 - s_yp;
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
                                        sx = x_s + p_x_s - 1 - s_xp;
                                    }
                                    else if (flip == 2) {
                                        sy = y_s + p_y_s - 1 - s_yp;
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
                                    sx = x_s + p_x_s - 1 - s_xp;
                                }
                                else if (flip == 2) {
                                    sy = y_s + p_y_s - 1 - s_yp;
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
                                    sx = x_s + p_x_s - 1 - s_xp;
                                }
                                else if (flip == 2) {
                                    sy = y_s + p_y_s - 1 - s_yp;
                                }

                                short antialiasingTrix_o_support = data_mid[sy*pitch_s + sx];
                                if (antialiasingTrix_o_support != 255) {
                                	int tOrigColor = data_memid[antialiasingTrix_o_support];
                                	
                                	// grayscale from the average of the RGB channels
                                	int gray = ((((tOrigColor>>16)&0xff)+((tOrigColor>>8)&0xff)+(tOrigColor&0xff))/3);
                                	tOrigColor = gray | (gray<<8) | (gray<<16);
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
                                    sx = x_s + p_x_s - 1 - s_xp;
                                }
                                else if (flip == 2) {
                                    sy = y_s + p_y_s - 1 - s_yp;
                                }

                                short antialiasingTrix_o_support = data_mid[sy*pitch_s + sx];
                                if (antialiasingTrix_o_support != 255) {
                                    backBuffer[x_dst + x_dst_j] = (ALPHA_RESULT_NOCOLOR(backBuffer[x_dst + x_dst_j])) + newColor_alpha;
                                }
                            }
                            ix += cos;
                            iy -= sin;
                        }
                    }      		

                    break;
                
                
                default:
                    break;
                }

            break;
        }

    }


    /**
     * Fills a triangle with the paint colour by splitting it into a flat-bottomed and a
     * flat-topped part, each drawn row by row by DrawTriangle.
     */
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

		// Flat top or bottom: one DrawTriangle call from the lone vertex, with the other two given
		// left then right. If all three y values are equal the height is 0 and DrawTriangle draws
		// nothing.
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

		// r is the middle height as a 16.16 fraction of the full height, and x is the long edge's
		// x at that height. Example: top (0,0), bottom (10,10) and middle (8,5) give r 0.5 and x
		// 5, so rows 0 to 5 run from the long edge to the middle vertex.
		int r = FIXDIV(FIX(y2 - y0), FIX(y1 - y0));
        int x = x0 + UNFIX(FIXMULT(FIX(x1 - x0), r));
        
    	if(x < x2)
    	{
            DrawTriangle(x0, y0, x, y2, x2, y2);
            // The lower part ends at y2 + 1, so the shared middle row is not drawn twice.
            DrawTriangle(x1, y1, x2, y2 + 1, x, y2);
        } 
    	else
        {
            DrawTriangle(x0, y0, x2, y2, x, y2);
            DrawTriangle(x1, y1, x2, y2 + 1, x, y2);
        }
    }


	/**
	 * Texture-mapped version of CalcTriangle. u and v are sorted with their vertices, the long
	 * edge's u and v at the middle height are interpolated with the same ratio, and DrawTriangleTM
	 * draws each part.
	 */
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

        
		int r = FIXDIV(FIX(y2 - y0), FIX(y1 - y0));
        int x = x0 + UNFIX(FIXMULT(FIX(x1 - x0), r));
        // u and v are already 16.16 fractions, so FIXMULT by r interpolates them directly.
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
	 * (x0, y0) is the apex, and the flat edge lies at y1 between x1 and x2. Each row draws a
	 * horizontal line between two 16.16 edge positions. A height of 0 draws nothing.
	 */
	public static void DrawTriangle(int x0, int y0, int x1, int y1, int x2, int y2)
    {
        int xFrom , xTo;

        int dy   = y1 - y0;
		if(dy == 0) return;
        // Per-row x steps in 16.16. When the apex is below the edge, dy is negative, and
        // subtracting these steps while walking up still moves toward the edge. Example: apex (0,
        // 10) with the edge at y 0 and x1 -10 gives dy -10 and step FIX(1), and x reaches -10 at y
        // 0.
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


	/**
	 * Textured counterpart of DrawTriangle: x, u and v are stepped per row from the apex toward
	 * the flat edge, and DrawHLineTM fills each row. dy is the absolute height, so all steps point
	 * toward the edge in both directions.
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

        // u and v are already 16.16, so dividing the difference by the row count gives the per-row
        // step without FIX.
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
		// Spans lying wholly left or right of the clip are dropped. The x values are 16.16 and are
		// compared with the 16.16 clip.
		if( x1 < fixClip_x && x2 < fixClip_x ) return;
		if( x1 >= fixClip_ex && x2 >= fixClip_ex ) return;

		int startX , endX;
		int startU , endU;
		int startV , endV;

		// Orders the span so start is left of end, swapping u and v along with it.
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
			// ratioClip is the clipped fraction of the span, and u and v advance by the same
			// fraction. Example: a span from -20 to 80 pixels gives a ratio of 0.2, so u moves a
			// fifth of the way.
			ratioClip = FIXDIV(fixClip_x - startX, lineWidth);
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

		// Spans narrower than one pixel after clipping are skipped, which also avoids dividing by
		// 0 below.
		if(UNFIX(lineWidth) == 0) return;

		// du and dv are the texture change per destination pixel in 16.16, since FIXDIV divides by
		// the width in 16.16.
		du = FIXDIV(uWidth, lineWidth);
		dv = FIXDIV(vWidth, lineWidth);
		curU = startU;
		curV = startV;

		// Bitmap textures are drawn pixel by pixel as 1 by 1 canvas copies from staticBitmap, at
		// texel position u * width and v * height.
		if( !bRowImage )
		{
			fixTemp = startX;
			int ofsX = startX >> 16;
			while(fixTemp < endX)
			{
				DRAWIMAGE_NOANC(staticBitmap, ofsX, y, 1, 1, UNFIX(curU * staticBitmap.getWidth()), UNFIX(curV * staticBitmap.getHeight()));
				curU += du;
				curV += dv;
				ofsX++;
				fixTemp += 0x10000;
			}
			return;
		}

		// Row textures write backBuffer directly, starting at the span's first pixel. The texel
		// index is UNFIX(v * tmHeight) rows of tmWidth plus UNFIX(u * tmWidth), and index 255 is
		// transparent.
		int texOfsY = pitchHalf * y + UNFIX(startX);
		switch(pixel_flag)
		{
		case 0:	// solid
			// Each pass records startX in fixTemp, then advances it by one pixel in 16.16 until it
			// reaches endX.
			while((fixTemp = startX) < endX)
			{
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
					// Per-pixel weight from the alpha channel times alpha / 256; weights of 0 or
					// less leave the pixel unchanged.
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
					// Grey is the channel mean. Full alpha writes it; otherwise it is blended with
					// the source colour plus the prescaled tint.
					int gray = ((origColor >> 16 & 0xff) + (origColor >> 8 & 0xff) + (origColor & 0xff)) / 3;
					tmRetColor = gray;
					int resultColor = gray << 16 | (gray << 8 | gray);
					tmRetColor = resultColor;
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
					// The destination is faded by (256 - alpha) / 256 and the prescaled tint is
					// added.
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
	 * Two gradients meeting at divPos. Direction 2 splits rows (start to centre above divPos,
	 * centre to end below), direction 3 splits columns, and other directions draw nothing. Example
	 * with height 100 and divPos 40: rows 0 to 39, then 40 to 99.
	 */
	public static void DrawGradientRectCenter(int x, int y, int width, int height, int anc_x, int anc_y, long centerColor, long startColor, long endColor, int direction, int divPos)
	{
		MoveAnchor(x, y, width, height, anc_x, anc_y);
		int wrapInt_x = cons.wrapInt_x;
		int wrapInt_y = cons.wrapInt_y;

		// start -> center, then center -> end
		if (direction == 2) {
			DrawGradient_Virt(wrapInt_x, wrapInt_y, width, divPos, 0, 0, startColor, centerColor);
			DrawGradient_Virt(wrapInt_x, wrapInt_y + divPos, width, height - divPos, 0, 0, centerColor, endColor);
		} else if (direction == 3) {
			DrawGradient_Horz(wrapInt_x, wrapInt_y, divPos, height, 0, 0, startColor, centerColor);
			DrawGradient_Horz(wrapInt_x + divPos, wrapInt_y, width - divPos, height, 0, 0, centerColor, endColor);
		}
	}
	
	/**
	 * Draws one canvas line per row, with the colour interpolated as start + (end - start) * i /
	 * height, so the last row stops one step short of the end colour. Red 0 to 255 over 4 rows
	 * gives 0, 63, 127 and 191. A height of 0 or less draws nothing.
	 */
	public static void DrawGradient_Virt(int x, int y, int width, int height, int anc_x, int anc_y, long startColor, long endColor)
	{
		int startRed , startGreen , startBlue;
		int endRed , endGreen , endBlue;
		
		
         startRed   = (int)((startColor & 0x00ff0000L) >> 16);
         startGreen = (int)((startColor & 0x0000ff00L) >> 8);
         startBlue  = (int)((startColor  & 0x000000ffL));
         
         endRed   = (int)((endColor & 0x00ff0000L) >> 16);
         endGreen = (int)((endColor & 0x0000ff00L) >> 8);
         endBlue  = (int)((endColor  & 0x000000ffL));
         
	

		MoveAnchor(x, y, width, height, anc_x, anc_y);
		int wrapInt_x = cons.wrapInt_x;
		int wrapInt_y = cons.wrapInt_y;

		for(int i = 0; i < height; i++)
		{

			SetColor3((endRed - startRed) * i / height + startRed , (endGreen - startGreen) * i / height + startGreen , (endBlue - startBlue) * i / height + startBlue);
			DRAWLINE(wrapInt_x, wrapInt_y + i, wrapInt_x + width, wrapInt_y + i);
		}

	}

	/**
	 * Per-channel mean, forced opaque. The red and green sums are shifted one place less than
	 * their field positions, which halves them: red 200 and 100 end up as 150 in the red field.
	 */
	static int ALPHA_AVERAGE (int src, int dst) { return ((((((src + dst) >> 1 & 0xff) | ((((src >> 16) + (dst >> 16)) << (15) & 0xff0000) | (((src >> 8) + (dst >> 8)) << (7) & 0xff00))) | 0xff000000))); }

	/**
	 * Column-by-column counterpart of DrawGradient_Virt, interpolating over w.
	 */
	public static void DrawGradient_Horz (int x, int y, int w, int h, int anc_x, int anc_y, long sColor, long eColor)
	{
		int startR = (int) ((sColor & 0xff0000) >> 16);
		int startG = (int) ((sColor & 0xff00) >> 8);
		int startB = (int) (sColor & 0x0000ff);

		int endR = (int) ((eColor & 0xff0000) >> 16);
		int endG = (int) ((eColor & 0xff00) >> 8);
		int endB = (int) (eColor & 0x0000ff);

		MoveAnchor(x, y, w, h, anc_x, anc_y);
		int wrapInt_x = cons.wrapInt_x;
		int wrapInt_y = cons.wrapInt_y;

		for (int i = 0; i < w; i++)
		{
			SetColor3(startR + (((endR - startR) * i) / w), startG + (((endG - startG) * i) / w), startB + (((endB - startB) * i) / w));
			DRAWLINE(wrapInt_x + i, wrapInt_y, wrapInt_x + i, wrapInt_y + h);
		}
	}

	/**
	 * Packs RGB without an alpha byte, masking each channel.
	 */
	static int ALPHA_MAKE (int r, int g, int b) { return (((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff)); }
	/**
	 * ALPHA_RESULT with explicit weights instead of the static ones.
	 */
	static int ALPHA_RESULT_ALPHA (int src, int dst, int _alpha, int _alpha2) { return ((((((src & 0xff) * _alpha + (dst & 0xff) * _alpha2) >> 8 & 0xff) | ((((src >> 16 & 0xff) * _alpha + (dst >> 16 & 0xff) * _alpha2) << (8) & 0xff0000) | (((src >> 8 & 0xff) * _alpha + (dst >> 8 & 0xff) * _alpha2) & 0xff00))) | 0xff000000)); }

	static int FIX (int n) { return (n << 16); }
	/**
	 * Arithmetic shift, so negative values round down: UNFIX(-1) is -1 and UNFIX(-65537) is -2.
	 */
	static int UNFIX (int n) { return (n >> 16); }
	/**
	 * Multiplies in long so the 32-bit product cannot overflow before the shift; FIXMULT(0x8000,
	 * FIX(200)) is FIX(100).
	 */
	static int FIXMULT (int x, int y) { return ((int) (((long) x * y) >> 16)); }
	/**
	 * No masking, so callers must keep each channel within 0..255.
	 */
	static int LIGHT_MAKE (int r, int g, int b) { return ((r << 16) | (g << 8) | b); }
	/**
	 * The int expression is negative because of the alpha byte and is sign-extended to long, so
	 * RGB_MAKE(255, 0, 0) is 0xFFFFFFFFFFFF0000L. SetColor(long) truncates it back to 0xFFFF0000.
	 */
	public static long RGB_MAKE(int r, int g, int b) { return (((r & 0xff) << 16) | ((g & 0xff) << 8) | ((b) & 0xff) | 0xFF000000); }

	/**
	 * Gradient across rows between two PixelOps, interpolating colour and value over the clipped
	 * height. Kind 0 draws plain coloured rows; other kinds rebuild staticPixelOp for each row and
	 * apply it as a colour filter. Nothing is drawn when the anchored rectangle is fully clipped.
	 */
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

		// Works on the clipped rectangle, so a partly hidden gradient is compressed into the
		// visible rows rather than cut off.
		if (!MoveAnchorCheck (x, y, w, h, anc_x, anc_y))
			return;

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
			staticPixelOp.kind = pixel_start.kind;

			for (int i = 0; i < wrapInt_3; i++)
			{
				// These assignments overwrite the shared red, green, blue and alpha that the
				// software blend paths use.
				red = startR + (stepR * i) / wrapInt_3;
				green = startG + (stepG * i) / wrapInt_3;
				blue = startB + (stepB * i) / wrapInt_3;
				alpha = startAlpha + (stepAlpha * i) / wrapInt_3;

				staticPixelOp.value = alpha;
				staticPixelOp.color = red << 16 | green << 8 | blue;
				SetGeometryPixel (staticPixelOp);
				DrawLine_Horz_Ex (wrapInt_x, wrapInt_x + wrapInt_2, wrapInt_y + i, true);
			}

			UnsetImagePixel();
		}
	}

	/**
	 * Column version of DrawGradient_Virt_Ex, interpolating over the clipped width.
	 */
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

	/**
	 * Projects each vector's x and y with its z through ClbMath and offsets the result by (x, y).
	 * Only the first vertexNum entries are written.
	 */
	public static
	void ToScreenVertex(stVector3[] _vec, stScreenVertex[] _screenVert, int vertexNum, int x, int y)
	{
		for (int i = 0; i < vertexNum; i++)
		{
			_screenVert[i].x = ClbMath.PROJECT_HORZ (_vec[i].x, _vec[i].z) + x;
			_screenVert[i].y = ClbMath.PROJECT_VIRT (_vec[i].y, _vec[i].z) + y;
		}
	}

	/**
	 * Builds u and v as 16.16 fractions of the image size for a source rectangle: sx 16 in a
	 * 64-wide image gives FIX(16) / 64 = 16384, a quarter. Corner 1 gets (sx, sy), corner 0 (sx,
	 * ey), corner 3 (ex, ey) and corner 2 (ex, sy). A zero image size throws ArithmeticException.
	 */
	public static void CoordDeform(stCoordinate[] outCoord, myImage img, int img_idx, int sx, int sy, int ex, int ey)
	{
		int width_Image = myImage.getWidth_Image(img, img_idx);
		int height_Image = myImage.getHeight_Image(img, img_idx);
		int u_s = (FIX(sx) / width_Image), v_s = (FIX(sy) / height_Image);
		int u_e = (FIX(ex) / width_Image), v_e = (FIX(ey) / height_Image);
		outCoord[1].u = u_s; outCoord[1].v = v_s;
		outCoord[0].u = u_s; outCoord[0].v = v_e;
		outCoord[3].u = u_e; outCoord[3].v = v_e;
		outCoord[2].u = u_e; outCoord[2].v = v_s;
	}
}

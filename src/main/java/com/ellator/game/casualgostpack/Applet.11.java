package com.ellator.game.casualgostpack;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {

    // Shared image assets referenced by the drawing routines below.
    public static myImage imgPopupWarn = null;
    public static myImage imgWoodCommonPopup = null;
    public static myImage imgWoodCommonPopupSm = null;
    public static myImage imgCommPopup = null;
    public static myImage imgShellTop = null;
    public static myImage imgShellRect = null;
    public static myImage imgBtnComm = null;
    public static myImage imgTxtBtnComm = null;
    public static myImage imgWoodCommonListBar = null;

    public static PixelOp gPixelOp = null;

    public static void DrawPopupWarn(int cx, int cy, int width, int height, int anc_x, int anc_y,
            int comm_index, int title_index, int opacity,
            String title_str) {
        // the warning popup always has a fixed width
        width = 682;
        // MoveAnchor hands the placed position back through cons.wrapInt_x and cons.wrapInt_y.
        // They are read right after the call and used as the left and top edges.
        Graph.MoveAnchor(cx, cy, width, height, anc_x, anc_y);
        int x = cons.wrapInt_x;
        int y = cons.wrapInt_y;
        // w and h are the right and bottom edges, not sizes. For example, x=100 gives w=782.
        int w = width + x;
        int h = height + y;

        // The header strip sits above y and the footer below h, so the drawn popup spans y-100 to
        // h+120 rather than just the given height.
        Graph.DrawImagePart(imgPopupWarn, x, y - 100, width, 100, 0, 0, 0, 0, 0, 0, 0, 0, null);
        Graph.DrawImagePart(imgPopupWarn, x,h, width, 120, 0, 132, 0, 0, 0, 0, 0, 0, null);
        // This fills y..h with 20-row strips from source row 100 and clips the last one to h-i.
        // With a height of 50, the strips start at 0, 20 and 40, and the last is 10 rows tall. A
        // height of zero or less draws no strips.
        for (int i = y; i < h; i += 20 )
     	   {
           if (i + 20 < h )
     		 Graph.DrawImagePart(imgPopupWarn, x, i,  width, 20,  0, 100, 0, 0, 0, 0, 0, 0, null);
           else
     		 Graph.DrawImagePart(imgPopupWarn, x, i,  width, h - i, 0, 100, 0, 0, 0, 0, 0, 0, null);
     	  }
	
        if (title_str != null)
        {
            // (w+x)>>1 is the horizontal centre of the box.
            DrawOutlineString((w+x)>>1, y - 45, 1, 1, 0xFFFFFFFF, 0xFF000000, title_str, 2, 4);
        }
        else if (title_index >= 0)
        {
            // x and y are changed only after every other use, so the shift moves just the title
            // text.
            x+=30;
            y-=48;
     	  DrawCommonText( title_index, x, y, 0, 1);
        }

     	// comm_index 0, 1 or 2 draws one centred button, and 10 draws two buttons 150 either side
     	// of cx. Any other value draws no buttons.
     	if(comm_index==0 || comm_index==1 || comm_index==2) {
     		DrawImageScaleByMoveTick(imgBtnComm, cx, h + 65,0,0, 0, 1, 1, 0, null,17, 0, 0, 0);
     		DrawImageScaleByMoveTick(imgTxtBtnComm, cx, h + 65,3,0, 0, 1, 1, 0, null,17, 0, 0, 0);
     	}else if(comm_index==10) {
     		DrawImageScaleByMoveTick(imgBtnComm, cx-150, h + 65,0,0, 0, 1, 1, 0, null,16, 0, 0, 0);
     		DrawImageScaleByMoveTick(imgBtnComm, cx+150, h + 65,0, 3, 0, 1, 1, 0, null,17, 0, 0, 0);
     		DrawImageScaleByMoveTick(imgTxtBtnComm, cx-150, h + 65,3,0, 0, 1, 1, 0, null,16, 0, 0, 0);
     		DrawImageScaleByMoveTick(imgTxtBtnComm, cx+150, h + 65,4, 0, 0, 1, 1, 0, null,17, 0, 0, 0);
     	}

     }


    public static void DrawWoodCommonPopup(int cx, int cy, int height, int anc_x, int anc_y, int param) {
        // The width comes from the image frame chosen by param.
        int w = myImage.getWidth_Image(imgWoodCommonPopup, param);
        Graph.MoveAnchor(cx, cy, w, height, anc_x, anc_y);
        int px = cons.wrapInt_x;
        int py = cons.wrapInt_y;
        int dy = py + height;
        Graph.DrawImagePart(imgWoodCommonPopup, px, py, w, 180, 0, 0, 0, param, 0, 0, 0, 0, null);
        // The middle fill below ends 164 rows above the bottom edge, where this bottom piece is
        // drawn.
        Graph.DrawImagePart(imgWoodCommonPopup, px, dy, w, 164, 0, 210, 0, param, 0, 0, 2, 0, null);
        dy -= 164;
        int h = 30;
        // The middle starts under the 180-row top piece. If height is under 344 (180 + 164), this
        // loop does nothing and the end pieces meet or overlap.
        for (int iy = py + 180; iy < dy; iy += h) {
            if (iy + h < dy)
                Graph.DrawImagePart(imgWoodCommonPopup, px, iy, w, h, 0, 180, 0, param, 0, 0, 0, 0, null);
            else
                Graph.DrawImagePart(imgWoodCommonPopup, px, iy, w, dy - iy, 0, 180, 0, param, 0, 0, 0, 0, null);
        }

    }

    public static void DrawWoodCommonPopupSmall(int cx, int cy, int height, int anc_x, int anc_y, int param) {
        // Frame 0 always sets the width, even though param selects the frame that is drawn.
        int w = myImage.getWidth_Image(imgWoodCommonPopupSm, 0);
        Graph.MoveAnchor(cx, cy, w, height, anc_x, anc_y);
        int px = cons.wrapInt_x;
        int py = cons.wrapInt_y;
        int dy = py + height;
        Graph.DrawImagePart(imgWoodCommonPopupSm, px, py, w, 180, 0, 0, 0, param, 0, 0, 0, 0, null);
        Graph.DrawImagePart(imgWoodCommonPopupSm, px, dy, w, 164, 0, 210, 0, param, 0, 0, 2, 0, null);
        dy -= 164;
        int h = 30;
        for (int iy = py + 180; iy < dy; iy += h) {
            if (iy + h < dy)
                Graph.DrawImagePart(imgWoodCommonPopupSm, px, iy, w, h, 0, 180, 0, param, 0, 0, 0, 0, null);
            else
                Graph.DrawImagePart(imgWoodCommonPopupSm, px, iy, w, dy - iy, 0, 180, 0, param, 0, 0, 0, 0, null);
        }

    }

    public static void DrawCommonPopup(int cx, int cy, int width, int height, int anc_x, int anc_y,
            int param, int top_param, int bottom_param, int grad_dir, myImage img_title,
            String str) {
        Graph.MoveAnchor(cx, cy, width, height, anc_x, anc_y);
        int x = cons.wrapInt_x;
        int y = cons.wrapInt_y;
        int w = width + x;
        int h = height + y;
        int xc = width / 2 + x;
        int yc = y + height / 2;
        // grad_dir above 10 gives a gradient fill through gPixelOp, and 1 to 10 gives a solid
        // fill. Zero or less leaves the inside unfilled. The gradient picks the first colour only
        // for param 1, while the solid fill picks it only for param 0.
        if(grad_dir>10){
            if(param==1){
                PixelOp.set(gPixelOp, 1, grad_dir, 0xFF07416D);
            } else{
                PixelOp.set(gPixelOp, 1, grad_dir, 0xFF043E62);
            }
            // The fill is centred on the box and inset 15 on each side and 25 at top and bottom.
            Graph.FillRect_Ex(xc, yc, width -30, height - 50, 1, 1, 0, gPixelOp);
        } else if (grad_dir > 0)
        {
            if(param==0)
                 Graph.SetColor(0xFF07416D);
            else
         	   Graph.SetColor(0xFF043E62);
            Graph.FillRect(xc, yc, width - 30, height - 50, 1, 1);
        }
        // The 30-wide end caps sit at x+17 and w-47. The span between them is tiled from source
        // column 30 in 20-wide pieces, and the last piece is clipped at w-47.
        if (top_param >= 0) {
            //wood shell top
            Graph.DrawImagePart(imgShellTop, x + 17, y + 26, 30, 65, 0, 0,0, 0,0,  0, 0, 0, null);
            Graph.DrawImagePart(imgShellTop, w - 47, y + 26, 30, 65, 50, 0, 0, 0, 0, 0, 0, 0, null);
            for (int ix = x + 47; ix < w - 47; ix += 20) {
                if (ix + 20 < w - 47)
                    Graph.DrawImagePart(imgShellTop, ix, y + 26, 20, 65, 30, 0, 0, 0, 0,0, 0, 0, null);
                else
                    Graph.DrawImagePart(imgShellTop, ix, y + 26, (w - 47) - ix, 65, 30, 0, 0, 0, 0, 0, 0, 0, null);
            }
        }
        if (img_title != null)
            Graph.DrawImage(img_title, (x + w) >> 1, y + 58, 0, 0,0, 1, 1, 0, null);
        else if (str != null)
            DrawOutlineString((x + w) >> 1, y + 58, 1, 1, 0xFFFFFFFF, 0xFF000000, str, 2, 4);

        // bottom_param 0 also adds a centred button over the bottom shell. Any positive value
        // draws the shell only.
        if (bottom_param >=0) {
            //wood shell bottom
            Graph.DrawImagePart(imgShellTop, x + 17, h - 92, 30, 58, 0, 0, 0, 1,0, 0, 0, 0, null);
            Graph.DrawImagePart(imgShellTop, w - 47, h - 92, 30, 58, 50, 0, 0, 1,0, 0, 0, 0, null);
            for (int ix = x + 47; ix < w - 47; ix += 20) {
                if (ix + 20 < w - 47)
                    Graph.DrawImagePart(imgShellTop, ix, h - 92, 20, 58, 30, 0, 0, 1, 0,0, 0, 0, null);
                else
                    Graph.DrawImagePart(imgShellTop, ix, h - 92, (w - 47) - ix, 58, 30, 0, 0, 1, 0, 0, 0, 0, null);
            }
            if(bottom_param==0){
                Graph.DrawImageScale(imgBtnComm, (x+w)>>1, h - 62,0,0, 0, 70, 70, 1, 1, 0, 0, null);
                Graph.DrawImageScale(imgTxtBtnComm,(x+w)>>1,  h - 62,3,0, 0, 70, 70, 1, 1, 0, 0, null);
            }
        }
        //wood shell corner
        Graph.DrawImagePart(imgCommPopup, x, y, 60, 60, 0, 0, 0, param, 0, 0, 0, 0, null);
        Graph.DrawImagePart(imgCommPopup, w - 60, y, 60, 60, 120, 0, 0, param, 0, 0, 0, 0, null);
        Graph.DrawImagePart(imgCommPopup, x, h - 60, 60, 60, 0, 120, 0, param, 0, 0, 0, 0, null);
        Graph.DrawImagePart(imgCommPopup, w - 60, h - 60, 60, 60, 120, 120, 0, param, 0, 0, 0, 0, null);

        // The top and bottom edges use 60-wide tiles from source column 60, clipped so they stop
        // where the right corner starts at w-60.
        for (int ix = x + 60; ix < w - 60; ix += 60) {
            if (ix + 60 < w - 60) {
                Graph.DrawImagePart(imgCommPopup, ix, y, 60, 60, 60, 0, 0, param, 0, 0, 0, 0, null);

                Graph.DrawImagePart(imgCommPopup, ix, h - 60, 60, 60, 60, 120, 0, param, 0, 0, 0, 0, null);
            } else {
                Graph.DrawImagePart(imgCommPopup, ix, y, (w - 60 - ix), 60, 60, 0, 0, param, 0, 0, 0, 0, null);

                Graph.DrawImagePart(imgCommPopup, ix, h - 60, (w - 60 - ix), 60, 60, 120, 0, param, 0, 0, 0, 0, null);
            }
        }
        for (int iy = y + 60; iy < h - 60; iy += 60) {
            if (iy + 60 < h - 60) {
                Graph.DrawImagePart(imgCommPopup, x, iy, 60, 60, 0, 60, 0, param, 0, 0, 0, 0, null);

                Graph.DrawImagePart(imgCommPopup, w - 60, iy, 60, 60, 120, 60, 0, param, 0, 0, 0, 0, null);
            } else {
                Graph.DrawImagePart(imgCommPopup, x, iy, 60, (h - 60 - iy), 0, 60, 0, param, 0, 0, 0, 0, null);

                Graph.DrawImagePart(imgCommPopup, w - 60, iy, 60, (h - 60 - iy), 120, 60, 0, param, 0, 0, 0, 0, null);
            }
         }

    }

    public static void DrawWoodCommonListBar(int cx, int cy, int height, int anc_x, int anc_y) {
        DrawWoodCommonListBar(cx, cy, height, anc_x, anc_y, 0, imgWoodCommonListBar, null);
    }

    public static void DrawWoodCommonListBar(int cx, int cy, int height, int anc_x, int anc_y, myImage img) {
        DrawWoodCommonListBar(cx, cy, height, anc_x, anc_y, 0, img, null);
    }

    /**
     * The overloads pass frame 0 and no PixelOp. The top piece is 30 rows, the bottom piece 26
     * rows, and the middle repeats source row 30.
     */
    public static void DrawWoodCommonListBar(int cx, int cy, int height, int anc_x, int anc_y, int param, myImage img,
            PixelOp pixelop) {
        int w = myImage.getWidth_Image(img, 0);
        Graph.MoveAnchor(cx, cy, w, height, anc_x, anc_y);
        int px = cons.wrapInt_x;
        int py = cons.wrapInt_y;
        int dy = py + height;
        Graph.DrawImagePart(img, px, py, w, 30, 0, 0, 0, param, 0, 0, 0, 0, pixelop);
        Graph.DrawImagePart(img, px, dy, w, 26, 0, 60, 0, param, 0, 0, 2, 0, pixelop);
        dy -= 26;
        int h = 30;
        for (int iy = py + 30; iy < dy; iy += h) {
            if (iy + h < dy)
                Graph.DrawImagePart(img, px, iy, w, h, 0, 30, 0, param, 0, 0, 0, 0, pixelop);
            else
                Graph.DrawImagePart(img, px, iy, w, dy - iy, 0, 30, 0, param, 0, 0, 0, 0, pixelop);
        }
    }

    public static void DrawTitleWindow(int cx, int cy, int width, int height, int anc_x, int anc_y, int top_param,
            int bottom_param, int grad_dir, myImage img_title, String str) {
        Graph.MoveAnchor(cx, cy, width, height, anc_x, anc_y);
        int xx = cons.wrapInt_x;
        int yy = cons.wrapInt_y;
        int ww = xx + width;
        int hh = yy + height;
        int xc = width / 2 + xx;
        int yc = yy + height / 2;
        // grad_dir 5 is tested before the general non-negative case, so it gets its own colour.
        // Negative values leave the inside unfilled.
        if(grad_dir>10){
            PixelOp.set(gPixelOp, 1, grad_dir, 0xFF000000);
            Graph.FillRect_Ex(xc, yc, width -10, height - 10, 1, 1, 0, gPixelOp);
        } else if(grad_dir==5){
         	   Graph.SetColor(0xFFFF0000);
         	  Graph.FillRect(xc, yc, width - 10, height - 10, 1, 1);
        }else if (grad_dir >= 0)
        {
     	   Graph.SetColor(0xFF212854);
    	  Graph.FillRect(xc, yc, width - 10, height - 10, 1, 1);
        }

        if (top_param >= 0) {
            //wood shell top
            Graph.DrawImagePart(imgShellTop, xx + 5, yy + 7, 30, 65, 0, 0, 0, 0, 0,0, 0, 0, null);
            Graph.DrawImagePart(imgShellTop, ww - 30, yy + 7, 30, 65, 50, 0, 0, 0, 0, 0, 0, 0, null);
            for (int ix = xx + 35; ix < ww - 30; ix += 20) {
                if (ix + 20 < ww - 30)
                    Graph.DrawImagePart(imgShellTop, ix, yy + 7, 20, 65, 30, 0, 0, 0, 0, 0, 0, 0, null);
                else
                    Graph.DrawImagePart(imgShellTop, ix, yy + 7, (ww - 30) - ix, 65, 30, 0, 0, 0, 0, 0, 0, 0, null);
            }
            //title
            if (img_title != null)
                Graph.DrawImage(img_title, (xx + ww) >> 1, yy + 38, 0, 0, 0, 1, 1, 0, null);
            else if (str != null)
                DrawOutlineString((xx + ww) >> 1, yy + 40, 1, 1, 0xFFFFFFFF, 0xFF000000, str, 2, 4);
        }

        if (bottom_param >= 0) {
            //wood shell bottom
            Graph.DrawImagePart(imgShellTop, xx + 5, hh - 62, 30, 58, 0, 0, 0, 1, 0,0,0,0, null);
            Graph.DrawImagePart(imgShellTop, ww - 30, hh - 62, 30, 58, 50, 0, 0, 1, 0,0,0,0, null);
            for (int ix = xx + 35; ix < ww - 30; ix += 20) {
                if (ix + 20 < ww - 30)
                    Graph.DrawImagePart(imgShellTop, ix, hh - 62, 20, 58, 30, 0, 0, 1,0, 0, 0, 0, null);
                else
                    Graph.DrawImagePart(imgShellTop, ix, hh - 62, (ww - 30) - ix, 58, 30, 0, 0, 1, 0, 0, 0, 0, null);

            }
            if(bottom_param==0) {
                Graph.DrawImageScale(imgBtnComm, (xx+ww)>>1,hh-35,0,0, 0, 70, 70, 1, 1, 0, 0, null);
                Graph.DrawImageScale(imgTxtBtnComm,(xx+ww)>>1,  hh-33,3,0, 0, 70, 70, 1, 1, 0, 0, null);
            }
        }

        //draw rect frame: corners, then horizontal and vertical edges
        Graph.DrawImagePart(imgShellRect, xx - 14, yy - 12, 50, 50, 0, 0, 0, 0, 0, 0,0,0, null);
        Graph.DrawImagePart(imgShellRect, ww - 30, yy - 12, 50, 50, 50 + 20, 0, 0, 0, 0, 0, 0, 0, null);
        Graph.DrawImagePart(imgShellRect, xx - 14, hh - 38, 50, 50, 0, 50 + 20, 0, 0, 0, 0, 0, 0, null);
        Graph.DrawImagePart(imgShellRect, ww - 30, hh - 38, 50, 50, 50 + 20, 50 + 20, 0, 0, 0, 0, 0, 0, null);
        // The edge tiles start at xx+36, where the left corner ends (xx-14+50). They stop at
        // ww-30, where the right corner begins.
        for (int jx = xx + 36; jx < ww - 30; jx += 20) {
            if (jx + 20 < ww - 30)
            {
                Graph.DrawImagePart(imgShellRect, jx, yy - 12, 20, 50,  50, 0, 0, 0, 0, 0, 0, 0, null);
                Graph.DrawImagePart(imgShellRect, jx, hh - 38, 20, 50, 50, 50 + 20, 0, 0, 0, 0, 0, 0, null);
            }
            else
            {
                Graph.DrawImagePart(imgShellRect, jx, yy - 12, (ww - 30) - jx, 50,  50, 0, 0, 0, 0, 0, 0, 0, null);
                Graph.DrawImagePart(imgShellRect, jx, hh - 38, (ww - 30) - jx, 50,50, 50 + 20, 0, 0, 0, 0, 0, 0, null);
            }
        }
        // Side tiles run from yy+38, the bottom of the top corners (yy-12+50), down to hh-38, the
        // top of the bottom corners.
        for (int jy = yy + 38; jy < hh - 38; jy += 20)
        {
            if (jy + 20 < hh - 38)
            {
                Graph.DrawImagePart(imgShellRect,  xx - 14, jy, 50, 20, 0, 50, 0, 0, 0, 0, 0, 0, null);
                Graph.DrawImagePart(imgShellRect, ww - 30, jy, 50, 20,  50 + 20, 50, 0, 0, 0, 0, 0, 0, null);
            }
            else
            {
                Graph.DrawImagePart(imgShellRect,  xx - 14, jy, 50, (hh - 38) - jy, 0, 50, 0, 0, 0, 0, 0, 0, null);
                Graph.DrawImagePart(imgShellRect, ww - 30, jy, 50, (hh - 38) - jy, 50 + 20, 50, 0, 0, 0, 0, 0, 0, null);
            }
        }

    }
}

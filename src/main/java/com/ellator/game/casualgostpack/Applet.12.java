package com.ellator.game.casualgostpack;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable{

    public static int move_tick;
    public static int moveValue;

    public static myImage imgMentFrame;
    public static myImage imgShellRect;
    public static myImage imgTextRoundRect;
    public static myImage imgTextRoundRect_star;
    public static myImage imgArrowHorz, imgArrowHorzLargy;

    public static void DrawMentFitFrame(int x, int y, int maxlength, int anc_x, int anc_y, int dir, int dir_x, int dir_anc, String str, int font, long color, PixelOp op1)
    {
        if (str != null && str.length() > 0)
        {
            final int titleW = ClbTextData.GetStringWidth(str);
            if(titleW < (maxlength - 10))
            {
                // the text fits on one line: frame is sized to the text
                final int lengthEnd = titleW + 20;
                final int height = cons.SYSFONT_SIZE_HEIGHT[font] + 20;
                // The anchored top-left is read back from cons.wrapInt_x/wrapInt_y, so no other
                // MoveAnchor call may run between these lines.
                Graph.MoveAnchor(x, y, lengthEnd, height, anc_x, anc_y);
                // Converted to the centre because the frame and the text are both drawn with
                // anchor 1,1.
                x = cons.wrapInt_x + lengthEnd / 2;
                y = cons.wrapInt_y + height / 2;
                DrawMentFrame(x, y, titleW + 10, height, 1, 1, dir, dir_x, dir_anc, op1);
                Graph.SetColor(color);
                Graph.DRAWSTRING(x - 2, y, 1, 1, str);
            }
            else
            {
                // the text is wrapped over several lines inside a frame of maxlength width
                final int height = (titleW / (maxlength - 10) + 1) * cons.SYSFONT_SIZE_HEIGHT[font] + 20;
                Graph.MoveAnchor(x, y, maxlength, height, anc_x, anc_y);
                x = cons.wrapInt_x + maxlength / 2;
                y = cons.wrapInt_y + height / 2;
                DrawMentFrame(x, y, maxlength, height, 1, 1, dir, dir_x, dir_anc, op1);

                ClbTextData.DrawDirectWraping(str, x - 2, y - 2, maxlength - 10, height, cons.SYSFONT_SIZE_HEIGHT[font], 1, 1, color, font, 2);
                // The font is selected again after wrapped drawing for every font except 3.
                if (font != 3)
                {
                    ClbTextData.SetFont(font);
                }
            }
        }
    }

    public static void DrawMentFrame(int x, int y, int lengthEnd, int height, int anc_x, int anc_y, int dir, int dir_x, int dir_anc, String str, int font, long color, PixelOp op1)
    {
        if (str != null && str.length() > 0)
        {
            final int titleW = ClbTextData.GetStringWidth(str);

            // Unlike DrawMentFitFrame, the text is always wrapped, and the passed height is
            // ignored when text is present. lengthEnd must exceed 10.
            final int textH = (titleW / (lengthEnd - 10) + 1) * cons.SYSFONT_SIZE_HEIGHT[font] + 20;
            Graph.MoveAnchor(x, y, lengthEnd, textH, anc_x, anc_y);
            x = cons.wrapInt_x + lengthEnd / 2;
            y = cons.wrapInt_y + textH / 2;
            DrawMentFrame(x, y, lengthEnd, textH, anc_x, anc_y, dir, dir_x, dir_anc, op1);

            ClbTextData.DrawDirectWraping(str, x - 2, y - 2, lengthEnd - 10, textH, cons.SYSFONT_SIZE_HEIGHT[font], 1, 1, color, font, 2);
            if (font != 3)
            {
                ClbTextData.SetFont(font);
            }
        }
        else
        {
            // With no text, only an empty frame of the given size is drawn.
            DrawMentFrame(x, y, lengthEnd, height, anc_x, anc_y, dir, dir_x, dir_anc, op1);
        }
    }

    // dir => side of the arrow: 0 top, 1 left, 2 bottom, 3 right
    public static void DrawMentFrame(int x, int y, int lengthEnd, int height, int anc_x, int anc_y, int dir, int dir_x, int dir_anc, PixelOp op1)
    {
        Graph.MoveAnchor(x, y, lengthEnd, height, anc_x, anc_y);

        final int left = cons.wrapInt_x;
        final int top = cons.wrapInt_y;
        final int w = left + lengthEnd;
        final int h = top + height;
        final int w1 = left + lengthEnd / 2;
        final int h1 = top + height / 2;
        // The background fill is drawn first, centred and 6 px smaller, so the border tiles cover
        // its edges.
        Graph.SetColor(0xFFF6EEE5);
        Graph.FillRect(w1 - 1, h1 - 1, lengthEnd - 6, height - 6, 1, 1);

        // The frame is nine-sliced from 10x10 cells of imgMentFrame: corners from source (0,0),
        // (20,0), (0,20), (20,20), horizontal edges from x=10 and vertical edges from y=10.
        Graph.DrawImagePart(imgMentFrame, left, top, 10, 10, 0, 0, 0, 0, 0, 0, 0, 0, op1);
        // From here x and y hold the right and bottom corner origins, not the caller's position.
        x = w - 10;
        Graph.DrawImagePart(imgMentFrame, x, top, 10, 10, 20, 0, 0, 0, 0, 0, 0, 0, op1);
        y = h - 10;
        Graph.DrawImagePart(imgMentFrame, left, y, 10, 10, 0, 20, 0, 0, 0, 0, 0, 0, op1);
        Graph.DrawImagePart(imgMentFrame, x, y, 10, 10, 20, 20, 0, 0, 0, 0, 0, 0, op1);

        // Edge tiles are 10 px wide and the last one is clipped to end at the right corner. For
        // example, with lengthEnd 45 the right corner sits at left+35, tiles at +10 and +20 are
        // full, and the tile at +30 is cut to 5 px. Below 20 px the corners overlap and no edge
        // tile is drawn.
        for (int i = 10 + left; i < x;)
        {
            final int _w = i + 10;
            if (_w < x)
            {
                Graph.DrawImagePart(imgMentFrame, i, top, 10, 10, 10, 0, 0, 0, 0, 0, 0, 0, op1);
                Graph.DrawImagePart(imgMentFrame, i, y, 10, 10, 10, 20, 0, 0, 0, 0, 0, 0, op1);
            }
            else
            {
                Graph.DrawImagePart(imgMentFrame, i, top, x - i, 10, 10, 0, 0, 0, 0, 0, 0, 0, op1);
                Graph.DrawImagePart(imgMentFrame, i, y, x - i, 10, 10, 20, 0, 0, 0, 0, 0, 0, op1);
            }
            i += 10;
        }

        for (int i = 10 + top; i < y;)
        {
            final int _h = i + 10;
            if (_h < y)
            {
                Graph.DrawImagePart(imgMentFrame, left, i, 10, 10, 0, 10, 0, 0, 0, 0, 0, 0, op1);
                Graph.DrawImagePart(imgMentFrame, x, i, 10, 10, 20, 10, 0, 0, 0, 0, 0, 0, op1);
            }
            else
            {
                Graph.DrawImagePart(imgMentFrame, left, i, 10, y - i, 0, 10, 0, 0, 0, 0, 0, 0, op1);
                Graph.DrawImagePart(imgMentFrame, x, i, 10, y - i, 20, 10, 0, 0, 0, 0, 0, 0, op1);
            }
            i += 10;
        }

        // Values of dir other than 0 to 3 draw no arrow. dir_x shifts the arrow along its edge
        // from the centre.
        switch (dir)
        {
            case 0:
            {
                // An offset arrow with a nonzero dir_anc uses frame 2, flipped by the sign of
                // dir_x.
                if (dir_anc != 0 && dir_x != 0)
                {
                    Graph.DrawImage(imgMentFrame, w1 + dir_x, top + 2, 0, 2, 0, 1, 2, (dir_x < 0) ? 2 : 6, op1);
                }
                else
                {
                    Graph.DrawImage(imgMentFrame, w1 + dir_x, top + 2, 0, 1, 0, 1, 2, 2, op1);
                }
                break;
            }

            case 1:
            {
                Graph.DrawImage(imgMentFrame, left + 2, h1 + dir_x, 0, (dir_anc == 0) ? 3 : 4, 0, 2, 1, 0, op1);
                break;
            }

            case 2:
            {
                if (dir_anc != 0 && dir_x != 0)
                {
                    Graph.DrawImage(imgMentFrame, w1 + dir_x, h - 4, 0, 2, 0, 1, 0, (dir_x < 0) ? 0 : 1, op1);
                }
                else
                {
                    Graph.DrawImage(imgMentFrame, w1 + dir_x, h - 4, 0, 1, 0, 1, 0, 0, op1);
                }
                break;
            }

            case 3:
            {
                Graph.DrawImage(imgMentFrame, w - 3, h1 + dir_x, 0, (dir_anc == 0) ? 3 : 4, 0, 0, 1, 1, op1);
                break;
            }
        }
    }

    public static void DrawShellRect(int x, int y, int lengthEnd, int height, int anc_x, int anc_y)
    {
        Graph.MoveAnchor(x, y, lengthEnd, height, anc_x, anc_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;
        final int w = x + lengthEnd;
        final int h = y + height;
        // the corner pieces stick out of the rectangle
        final int left = x - 14;
        final int top = y - 12;
        Graph.DrawImagePart(imgShellRect, left, top, 50, 50,  0, 0,0,0,0,0,0,0, null);
        final int right = w - 30;
        Graph.DrawImagePart(imgShellRect, right, top, 50, 50,  70, 0,0,0,0,0,0,0, null);
        final int bottom = h - 38;
        Graph.DrawImagePart(imgShellRect, left, bottom, 50, 50, 0, 70,0,0,0,0,0,0, null);
        Graph.DrawImagePart(imgShellRect, right, bottom, 50, 50, 70, 70,0,0,0,0,0,0, null);
        // Top and bottom edges start at x+36, which is left+50, right after the left corner. They
        // use 20 px tiles from source x=50, and the last one is clipped at the right corner.
        for(int i = x + 36; i < right;)
        {
        	final int _w = i + 20;
        	if(_w < right)
        	{
        		Graph.DrawImagePart(imgShellRect, i, top, 20, 50, 50, 0,0,0,0,0,0,0, null);
        		Graph.DrawImagePart(imgShellRect, i, bottom, 20, 50, 50, 70,0,0,0,0,0,0, null);
        	}
        	else
        	{
        		Graph.DrawImagePart(imgShellRect, i, top, right - i, 50, 50, 0,0,0,0,0,0,0, null);
        		Graph.DrawImagePart(imgShellRect, i, bottom, right - i, 50, 50, 70,0,0,0,0,0,0, null);
        	}
        	i = i + 20;
        }
        // Side edges start at y+38, which is top+50, and are clipped at the bottom corner.
        for(int i = y + 38; i < bottom;)
        {
        	final int _h = i + 20;
        	if(_h < bottom)
        	{
        		Graph.DrawImagePart(imgShellRect, left, i, 50, 20, 0, 50,0,0,0,0,0,0, null);
        		Graph.DrawImagePart(imgShellRect, right, i, 50, 20, 70, 50,0,0,0,0,0,0, null);
        	}
        	else
        	{
        		Graph.DrawImagePart(imgShellRect, left, i, 50, bottom - i, 0, 50,0,0,0,0,0,0, null);
        		Graph.DrawImagePart(imgShellRect, right, i, 50, bottom - i, 70, 50,0,0,0,0,0,0, null);
        	}
        	i = i + 20;
        }
    }

    public static void DrawRoundTextRectHorz(int x, int y, int lengthEnd, int anc_x, int anc_y, PixelOp op1)
    {
        Graph.MoveAnchor(x, y, lengthEnd, 48, anc_x, anc_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;
        // The two 30 px caps use source x=0 and x=50, and 20 px middle tiles come from x=30. The
        // height is fixed at 48. A lengthEnd under 60 makes the caps overlap.
        final int right = x + lengthEnd - 30;
        Graph.DrawImagePart(imgTextRoundRect, x, y, 30, 48,  0,0,0,0,0,0,0,0, op1);
        Graph.DrawImagePart(imgTextRoundRect, right, y, 30, 48,  50, 0,0,0,0,0,0,0, op1);
        for(int i = x + 30; i < right;)
        {
        	int w = i + 20;
        	if(w < right)
        		Graph.DrawImagePart(imgTextRoundRect, i, y, 20, 48,  30,0,0,0,0,0,0,0, op1);
        	else
        		Graph.DrawImagePart(imgTextRoundRect, i, y, right - i, 48,  30, 0,0,0,0,0,0,0, op1);
        	i = i + 20;
        }
    }

    public static void DrawRoundTextRectHorz_Star(int x, int y,int lengthEnd, int anc_x, int anc_y,PixelOp op1)
    {
        Graph.MoveAnchor(x, y, lengthEnd, 62, anc_x, anc_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;
        // Same layout as DrawRoundTextRectHorz, but with a fixed height of 62.
        final int right = x + lengthEnd - 30;
        Graph.DrawImagePart(imgTextRoundRect_star, x, y, 30, 62,  0,0,0,0,0,0,0,0, op1);
        Graph.DrawImagePart(imgTextRoundRect_star, right, y, 30, 62,  50, 0,0,0,0,0,0,0, op1);
        for(int i = x + 30; i < right;)
        {
        	int w = i + 20;
        	if(w < right)
        		Graph.DrawImagePart(imgTextRoundRect_star, i, y, 20, 62,  30,0,0,0,0,0,0,0, op1);
        	else
        		Graph.DrawImagePart(imgTextRoundRect_star, i, y, right - i, 62,  30, 0,0,0,0,0,0,0, op1);
        	i = i + 20;
        }
    }

    public static void DrawIconStars(int x, int y, int anc_x, int anc_y, int stars, int space, int max, int index, myImage image)
    {
        // stars acts as a percentage scale. For example, a 40 px image at 50 is drawn 20 px wide.
        // With max 3 and space 4 the row is 20 + 2*24 = 68 px.
        final int image_width = myImage.getWidth_Image(image, index) * stars / 100;
        final int image_height = myImage.getHeight_Image(image, index);
        final int widht_full =  image_width + (max - 1) * (image_width + space);

        Graph.MoveAnchor(x, y, widht_full, image_height, anc_x, anc_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;

        for(int i = 0; i < max; i++)
        {
            Graph.DrawImageScale(image, x + i * (image_width + space), y, 0, index, 0, stars, stars, 0, 0, 0, 0, null);
        }
    }

    public static void DrawIconStarsVirt(int x, int y, int anc_x, int anc_y, int stars, int space, int max, int index, myImage image)
    {
        final int image_width = myImage.getWidth_Image(image, 0);
        final int image_height = myImage.getHeight_Image(image, 0) * stars / 100;
        final int height = image_height + space;

        // Each step includes space, so the anchored height also counts one trailing gap.
        Graph.MoveAnchor(x, y, image_width, height * max, anc_x, anc_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;

        for(int i = 0; i < max; i++)
        {
            Graph.DrawImageScale(image, x , y + i * height, 0, index, 0, stars, stars, 0, 0, 0, 0, null);
        }
    }

    public static void DrawIconStars2(int x, int y, int anc_x, int anc_y, int stars, int space, int max, int star_count, int max_index, int stars_index, myImage image)
    {
        final int image_width = myImage.getWidth_Image(image, 0) * stars / 100;
        Graph.MoveAnchor(x, y, (image_width + space) * max, myImage.getHeight_Image(image, 0), anc_x, anc_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;

        // all slots first, then the earned stars on top of them
        for(int i = 0; i < max; i++)
            Graph.DrawImageScale(image, x + i * (image_width + space), y, 0, max_index, 0, stars, stars, 1, 1, 0, 0, null);
        // Positions past max would fall outside the anchored box, so star_count should not exceed
        // max.
        for(int i = 0; i < star_count; i++)
            Graph.DrawImageScale(image, x + i * (image_width + space), y, 0, stars_index, 0, stars, stars, 1, 1,0,0, null);
    }

    public static void DrawIcon2TypeStars(int x, int y, int anc_x, int anc_y, int stars, int space, int max, int star_count, int max_index, int stars_index, myImage image)
    {
        final int image_width = myImage.getWidth_Image(image, 0) * stars / 100;
        Graph.MoveAnchor(x, y, (image_width + space) * max, myImage.getHeight_Image(image, 0), anc_x, anc_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;

        for(int i = 0; i < max; i++)
        {
            // The first star_count slots use stars_index and the rest use max_index, drawn in a
            // single pass.
            Graph.DrawImageScale(image, x + i * (image_width + space), y, 0, (i < star_count ? stars_index : max_index), 0, stars, stars, 0, 0, 0, 0, null);
        }
    }

    public static void DrawIcon2TypeStarsReverse(int x, int y, int anc_x, int anc_y, int stars, int space, int max, int star_count, int max_index, int stars_index, myImage image)
    {
        final int image_width = myImage.getWidth_Image(image, 0) * stars / 100;
        Graph.MoveAnchor(x, y, (image_width + space) * max, myImage.getHeight_Image(image, 0), anc_x, anc_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;

        // Same icons as DrawIcon2TypeStars, drawn right to left. The order only matters when a
        // negative space makes the icons overlap, because the left ones then end up on top.
        for(int i = max - 1; i >= 0; i--)
        {
            Graph.DrawImageScale(image, x + i * (image_width + space), y, 0, (i < star_count ? stars_index : max_index), 0, stars, stars, 0, 0, 0, 0, null);
        }
    }

    /**
     * An id outside 3 to 6 draws nothing.
     */
    public static void DrawMoveArrow(int id, int x, int y, int dir)
    {
        // While move_tick is negative, the arrow is offset by move_tick only when moveValue
        // matches this id's value (14, 15, 12 or 13). From 0 to 5 it stays still. Above 5 it bobs
        // by |3 - tick%6|: tick 6 gives 3, 7 gives 2, 9 gives 0 and 11 gives 2.
        int value = 0;
        if(id == 4)
        {
            if(move_tick < 0)
            {
                if(moveValue == 14)
                    value += move_tick;
            }
            else if(move_tick > 5)
            {
                value += cons.ABS(3 - move_tick % 6);
            }
            // dir 0 draws common text 4 instead of an image, dir 1 the small arrow, and any other
            // value the large one.
            if(dir == 0)
            {
                Applet.DrawCommonText(4, x + value, y, 1, 1);
            }
            else if(dir == 1)
            {
                Graph.DrawImage(imgArrowHorz, x + value, y, 0, 0, 0, 1, 1, 0, null);
            }
            else
                Graph.DrawImage(imgArrowHorzLargy, x + value, y, 0, 0, 0, 1, 1, 0, null);
        }
        else if(id == 3)
        {
            if(move_tick < 0)
            {
                if(moveValue == 15)
                    value -= move_tick;
            }
            else if(move_tick > 5)
            {
                // For id 3 the offset is subtracted, so the arrow moves the opposite way to id 4.
                value -= cons.ABS(3 - move_tick % 6);
            }
            if(dir == 0)
            {
                Applet.DrawCommonText(3, x + value, y, 1, 1);
            }
            else if(dir == 1)
            {
                Graph.DrawImage(imgArrowHorz, x + value, y, 0, 0, 0, 1, 1, 1, null);
            }
            else
                Graph.DrawImage(imgArrowHorzLargy, x + value, y, 1, 0, 0, 1, 1, 0, null);
        }
        else if(id == 5)
        {
            if(move_tick < 0)
            {
                if(moveValue == 12)
                    value += move_tick;
            }
            else if(move_tick > 5)
            {
                value += cons.ABS(3 - move_tick % 6);
            }
            if(dir == 0)
            {
                Applet.DrawCommonText(5, x, y + value, 1, 1);
            }
            else if(dir == 1)
            {
                Graph.DrawImage(imgArrowHorz, x, y + value, 0, 0, 0, 1, 1, 3, null);
            }
            else
                Graph.DrawImage(imgArrowHorzLargy, x, y + value, 0, 0, 0, 1, 1, 3, null);
        }
        else if(id == 6)
        {
            if(move_tick < 0)
            {
                if(moveValue == 13)
                    value -= move_tick;
            }
            else if(move_tick > 5)
            {
                value += cons.ABS(3 - move_tick % 6);
            }
            if(dir == 0)
            {
                Applet.DrawCommonText(6, x, y + value, 1, 1);
            }
            else if(dir == 1)
            {
                Graph.DrawImage(imgArrowHorz, x, y + value, 0, 0, 0, 1, 1, 5, null);
            }
            else
                Graph.DrawImage(imgArrowHorzLargy, x, y + value, 0, 0, 0, 1, 1, 5, null);
        }
    }
}

package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.cons;

public class Graph {
    static stScreenVertex[] screenVert = new stScreenVertex[4];

    /**
     * The anchored top-left is read back from cons.wrapInt_x/y, which MoveAnchor fills in.
     * FILLRECT_ROUND takes corner coordinates, not a size: x = 10 with w = 30 spans 10 to 40.
     */
    public static void FillRoundRect(int x, int y, int w, int h, int anc_x, int anc_y, int round) {
        MoveAnchor(x, y, w, h, anc_x, anc_y);
        int wrapInt_x = cons.wrapInt_x;
        int wrapInt_y = cons.wrapInt_y;
        FILLRECT_ROUND(wrapInt_x, wrapInt_y, w + wrapInt_x, h + wrapInt_y, round, round);
    }

    /**
     * The fill comes first so the outline drawn after it stays visible.
     */
    public static void DrawFillRoundRect(int x, int y, int w, int h, int anc_x, int anc_y, int round, long color_fIll, long color_draw) {
        SetColor(color_fIll);
        FillRoundRect(x, y, w, h, anc_x, anc_y, round);
        SetColor(color_draw);
        DrawRoundRect(x, y, w, h, anc_x, anc_y, round);
    }

    /**
     * round <= 0 gives square corners. Every path that calls SetGeometryPixel reaches
     * UnsetImagePixel, so the pixel op is not left active.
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

    public static void FillRect_Ex(int x, int y, int width, int height, int anc_x, int anc_y, int round, PixelOp pPixelOp) {
        SetGeometryPixel(pPixelOp);
        if (round <= 0) {
            FillRect(x, y, width, height, anc_x, anc_y);
        } else {
            FillRoundRect(x, y, width, height, anc_x, anc_y, round);
        }

        UnsetImagePixel();
    }

    public static void DrawFillRect_Ex(int x, int y, int width, int height, int anc_x, int anc_y, int round, int depth, PixelOp fpPixel, PixelOp dpPixel) {
        FillRect_Ex(x, y, width, height, anc_x, anc_y, round, fpPixel);
        DrawRect_Ex(x, y, width, height, anc_x, anc_y, round, depth, dpPixel);
    }

    /**
     * ToScreenVertex offsets the four deformed vectors by x, y into the shared static screenVert
     * buffer. That buffer holds four vertices and is overwritten on every call.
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
        // The four edges run 0-1-2-3-0, so the vertices must go in order around the outline.
        DrawLine_Ex(x1, y1, x2, y2);
        DrawLine_Ex(x2, y2, x3, y3);
        DrawLine_Ex(x3, y3, x4, y4);
        DrawLine_Ex(x4, y4, x1, y1);
        UnsetImagePixel();
    }

    public static void FillRect_Deform_Ex(int x, int y, stVector3[] pDeformVec, PixelOp pPixelOp) {
        SetGeometryPixel(pPixelOp);

        ToScreenVertex(pDeformVec, screenVert, 4, x, y);

        // the quad is filled as two triangles
        CalcTriangle(screenVert[0], screenVert[3], screenVert[2]);
        CalcTriangle(screenVert[0], screenVert[2], screenVert[1]);

        UnsetImagePixel();
    }

    /**
     * The fill is drawn first and the outline over it, each with its own pixel op.
     */
    public static void DrawFillRect_Deform_Ex(int x, int y, stVector3[] pDeformVec, PixelOp fpPixel, PixelOp dpPixel) {
        FillRect_Deform_Ex(x, y, pDeformVec, fpPixel);
        DrawRect_Deform_Ex(x, y, pDeformVec, dpPixel);
    }

    /**
     * The x, y offset is added to the caller's array in place, so its vertices stay in screen
     * space after return.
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

    public static void FillRect_Rotate_Ex(int x, int y, stScreenVertex[] screenVert, PixelOp pPixelOp) {
        SetGeometryPixel(pPixelOp);

        for (int i = 0; i < 4; ++i) {
            screenVert[i].x += x;
            screenVert[i].y += y;
        }

        // The quad is split along the diagonal 0-2 into the triangles 0-3-2 and 0-2-1.
        CalcTriangle(screenVert[0], screenVert[3], screenVert[2]);
        CalcTriangle(screenVert[0], screenVert[2], screenVert[1]);
        UnsetImagePixel();
    }

    public static void DrawFillRect_Rotate_Ex(int x, int y, stScreenVertex[] screenVert, PixelOp fpPixel, PixelOp dpPixel) {
        FillRect_Rotate_Ex(x, y, screenVert, fpPixel);
        DrawRect_Rotate_Ex(x, y, screenVert, dpPixel);
    }

    //Fan形顶点顺序填充多边形
    //传入的是变形后的向量
    public static void DrawFillPoly_Deform(int x, int y, stVector3[] pDeformVec, int vertexNum, PixelOp fPixel, PixelOp dPixel) {
        FillPoly_Deform(x, y, pDeformVec, vertexNum, fPixel);
        DrawPoly_Deform(x, y, pDeformVec, vertexNum, dPixel);
    }

    /**
     * px and py hold ten entries, so only 2 to 9 vertices draw. Any other count draws nothing and
     * leaves the pixel op untouched.
     */
    public static void DrawPoly_Deform(int x, int y, stVector3[] deformVec, int vertexNum, PixelOp pPixelOp) {
        int[] px = new int[10];
        int[] py = new int[10];
        if (vertexNum >= 2 && vertexNum < 10) {
            SetGeometryPixel(pPixelOp);
            ToScreenVertex(deformVec, screenVert, vertexNum, x, y);

            for (int i = 0; i < vertexNum; ++i) {
                px[i] = screenVert[i].x;
                py[i] = screenVert[i].y;
            }

            //Paint
            for (int i = 1; i < vertexNum; ++i) {
                DrawLine(px[i - 1], py[i - 1], px[i], py[i]);
            }

            // This closing edge joins the last vertex back to the first. With two vertices it
            // repeats the single segment.
            DrawLine(px[0], py[0], px[vertexNum - 1], py[vertexNum - 1]);
            UnsetImagePixel();
        }
    }

    /**
     * Only triangles and quads are filled. Other counts return before SetGeometryPixel, so there
     * is nothing to undo.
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

        // Quads are filled as two triangles sharing the diagonal 0-2. A triangle uses the same
        // 0-2-1 order.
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
        // The vertices are rotated and zoomed first, then offset by x, y. Both steps write into
        // the caller's array.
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

    public static void DrawFillPoly_Rotate(int x, int y, stScreenVertex[] screenVert, int vertexNum, int zoom_x, int zoom_y, int rot, PixelOp fPixel, PixelOp dPixel) {
        FillPoly_Rotate(x, y, screenVert, vertexNum, zoom_x, zoom_y, rot, fPixel);
        DrawPoly_Rotate(x, y, screenVert, vertexNum, zoom_x, zoom_y, rot, dPixel);
    }

    /**
     * The vertices are already in screen coordinates. The count limits and closing edge match
     * DrawPoly_Deform.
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
     * Takes 3 or 4 screen-space vertices and is split into triangles like FillPoly_Deform.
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
     * The fill is drawn first and the outline over it.
     */
    public static void DrawFillPoly(stScreenVertex[] screenVert, int vertexNum, PixelOp fpPixel, PixelOp dpPixel) {
        FillPoly(screenVert, vertexNum, fpPixel);
        DrawPoly(screenVert, vertexNum, dpPixel);
    }

    /**
     * Measures the total advance of num drawn with the digit glyphs of img. Glyph d's width is
     * read from partData[d * 4 + 2], so each part takes four entries and the third is its width.
     * The do-while runs at least once, so 0 still counts one digit.
     */
    public static int GetNumberWidth(myImage img, int num, int space_gap, boolean bDraw_bottom) {
        ImgDataPack img2 = (ImgDataPack) img;
        int width = 0;
        int value = cons.ABS(num);

        do {
            // space_gap is added after every digit, the last one too. Three digits of width 10
            // with a gap of 2 give 36.
            width += img2.partData[(value % 10 << 2) + 2];
            if (space_gap != 0) {
                width += space_gap;
            }

            value /= 10;
        } while (value > 0);

        // The sign glyph counts only for a nonzero num. 42 + 4 = 46 = 11 * 4 + 2 is the width slot
        // of part 11.
        if (bDraw_bottom && num != 0) {
            width += img2.partData[42 + 4];
            if (space_gap != 0) {
                width += space_gap;
            }
        }

        return width;
    }

    /**
     * Same as the int overload, for long values.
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
     * Like GetNumberWidth, but it also counts a separator image (split_view_id) between groups of
     * three digits. number_interval follows every digit and every separator.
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
                if (digitCount % 3 == 0 && value > 0) {
                    width += myImage.getWidth_Image(img, split_view_id) + number_interval;
                }

                value /= 10;
            } while (value > 0);

            // Unlike GetNumberWidth, the sign width is added whenever bPlus_sign is set, even for
            // 0.
            if (bPlus_sign) {
                width += img2.partData[42 + 4];
                if (number_interval != 0) {
                    width += number_interval;
                }
            }

            return width;
        }
    }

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
                // value >= 10 means more digits follow, so a separator sits only between groups.
                // 1234 gets one and 123 gets none.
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

            // anc_x 0 treats x as the left edge and 1 as the center. Any other value leaves x as
            // the right edge. With digits 10 wide, interval 2 and a sign 8 wide, -305 measures 46,
            // so anc_x 1 moves x right by 23.
            if (anc_x == 0) {
                x += drawX;
            } else if (anc_x == 1) {
                x += drawX >> 1;
            }

            // anc_y 2 treats y as the bottom and 1 as the middle. Otherwise y stays the top. Only
            // the height of part 0 is used.
            if (anc_y == 2) {
                y -= height;
            } else if (anc_y == 1) {
                y -= height >> 1;
            }

            // digits are drawn right to left
            drawX = x;
            // value was consumed by the measuring pass and must be reset before drawing.
            value = cons.ABS(num);

            int digit;
            do {
                digit = value % 10;
                DrawImage(img, drawX, y, digit, p, 0, 2, 0, 0, null);
                // Each step uses the same width plus interval as the measuring pass, so the last
                // glyph ends at the measured left edge.
                drawX -= img2.partData[(digit << 2) + 2];
                if (number_interval != 0) {
                    drawX -= number_interval;
                }

                value /= 10;
            } while (value != 0);

            // The sign is drawn after the digits, at the leftmost position.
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
     * Same as the int overload, for long values.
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
     * Like DrawNum, but drawn through pPixelOp, with optional scaling in percent where 100 is
     * unscaled.
     */
    public static void DrawNum_Ex(myImage img, int x, int y, int p, int num, int anc_x, int anc_y, int fZoom_x, int fZoom_y, int number_interval, boolean bPlus_sign, int qulity, PixelOp pPixelOp) {
        if (img != null) {
            ImgDataPack img2 = (ImgDataPack) img;
            int value = cons.ABS(num);
            // When SetPixelFlg returns false, nothing is drawn at all.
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
                    // Each width and interval is scaled and truncated on its own, so the total can
                    // differ from scaling the whole. A width of 7 at 150 becomes 10. The drawing
                    // pass repeats the same per-term values, so glyph positions still match the
                    // measured width.
                    drawX = 0;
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
}

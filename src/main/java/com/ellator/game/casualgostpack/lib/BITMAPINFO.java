/*
 * Pairs a bitmap info header with its RGBQUAD color table.
 */
package com.ellator.game.casualgostpack.lib;

public class BITMAPINFO {                // bmi
    public BITMAPINFOHEADER bmiHeader;          // bmiHeader
    public RGBQUAD[] bmiColors;                 // bmiColors
}

package com.ellator.game.casualgostpack.lib;

/**
 * bmfh:
 * WORD bfType;
 * DWORD bfSize;
 * WORD bfReserved1;
 * WORD bfReserved2;
 * bfOffBits;
 */

public class BITMAPFILEHEADER    //BITMAPFILEHEADER
{
    /**
     * The fields follow the Windows BMP file header, in the same order.
     */
    public short bfType;
    public int bfSize;
    public short bfReserved1;
    public short bfReserved2;
    public int bfOffBits;
};

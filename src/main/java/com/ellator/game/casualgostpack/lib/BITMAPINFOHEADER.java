package com.ellator.game.casualgostpack.lib;

public class BITMAPINFOHEADER    //BITMAPINFOHEADER
{
    /**
     * The fields follow the Windows BMP info header, in the same order.
     */
    public int biSize;
    public int biWidth;
    public int biHeight;
    public short biPlanes;
    public short biBitCount;
    public int biCompression;
    public int biSizeImage;
    public int biXPelsPerMeter;
    public int biYPelsPerMeter;
    public int biClrUsed;
    public int biClrImportant;
};

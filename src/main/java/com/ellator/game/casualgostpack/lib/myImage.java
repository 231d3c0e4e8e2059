/*
 * Static accessors read size, part, palette and alpha data from an image by casting on img_kind: 0
 * is ImgData, 1 RowData, 2 ImgDataPack and 3 RowDataPack. A kind that a method does not handle
 * gives 0 or null, but img_kind must match the real subclass or the cast fails. Only the width and
 * height readers accept a null image.
 */
package com.ellator.game.casualgostpack.lib;

public class myImage extends myViewRes {
    public byte img_kind;

    public static int getWidth_Image(myImage image, int img_idx) {
        if (image == null) {
            return 0;
        }
        switch (image.img_kind) {
            case (byte) 0:
                ImgData id = (ImgData) image;
                // An out-of-range or empty index falls back to the first image, which must exist.
                if (img_idx < 0 || img_idx >= id.imgs.length || id.imgs[img_idx] == null) {
                    return ((ImgData) image).imgs[0].getWidth();
                }
                return id.imgs[img_idx].getWidth();
            case (byte) 1:
                return ((RowData) image).width;
            case (byte) 2:
                // partData holds four ints per part, with width at offset 2 and height at offset
                // 3, so part 3 reads its width from entry 14.
                return ((ImgDataPack) image).partData[(img_idx << 2) + 2];
            case (byte) 3:
                // img_idx is not range-checked here; a null row entry gives 0.
                RowData img = ((RowDataPack) image).rowData_array_mid2[img_idx];
                if (img != null) {
                    return img.width;
                }
                break;
        }
        return 0;
    }

    public static int getHeight_Image(myImage image, int img_idx) {
        if (image == null) {
            return 0;
        }
        switch (image.img_kind) {
            case (byte) 0:
                ImgData id = (ImgData) image;
                if (img_idx < 0 || img_idx >= id.imgs.length || id.imgs[img_idx] == null) {
                    return ((ImgData) image).imgs[0].getHeight();
                }
                return id.imgs[img_idx].getHeight();
            case (byte) 1:
                return ((RowData) image).height;
            case (byte) 2:
                // Height sits at offset 3 of the part's four-int block, for example entry 15 for
                // part 3.
                return ((ImgDataPack) image).partData[(img_idx << 2) + 3];
            case (byte) 3:
                RowData img = ((RowDataPack) image).rowData_array_mid2[img_idx];
                if (img != null) {
                    return img.height;
                }
                break;
        }
        return 0;
    }

    /**
     * Part counts exist only for the two packed kinds; the image must be non-null.
     */
    public static int getPartImgCount(myImage image) {
        switch (image.img_kind) {
            case (byte) 2:
                return ((ImgDataPack) image).partCount;
            case (byte) 3:
                return ((RowDataPack) image).arrayCount;
            default:
                return 0;
        }
    }

    public static int getPaletteCount(myImage image) {
        switch (image.img_kind) {
            case (byte) 1:
                return ((RowData) image).palCount;
            case (byte) 3:
                return ((RowDataPack) image).palCount;
            default:
                return 0;
        }
    }

    public static int[] getPalette_cvt(myImage image, int pal_idx) {
        switch (image.img_kind) {
            case (byte) 1:
                RowData obj = (RowData) image;
                // A missing conversion table, or an index past its end, gives null.
                if (obj.palCvt_mid2 == null || pal_idx >= obj.palCvt_mid2.length) {
                    return null;
                }
                return obj.palCvt_mid2[pal_idx].data_memid;
            case (byte) 3:
                RowDataPack obj2 = (RowDataPack) image;
                if (obj2.palCvt_mid2 == null || pal_idx >= obj2.palCvt_mid2.length) {
                    return null;
                }
                return obj2.palCvt_mid2[pal_idx].data_memid;
            default:
                return null;
        }
    }

    public static int getAlphaChannelCount(myImage image) {
        switch (image.img_kind) {
            case (byte) 1:
                return ((RowData) image).alphaCount;
            case (byte) 3:
                // A row pack reports the alpha count of its first row, or 0 if that row is empty.
                RowData obj = ((RowDataPack) image).rowData_array_mid2[0];
                if (obj == null) {
                    return 0;
                }
                return obj.alphaCount;
            default:
                return 0;
        }
    }

    /**
     * alpha_idx -1 means no alpha and returns null. For RowData img_idx is ignored, while a row
     * pack first picks row img_idx and then reads that row's channel.
     */
    public static short[] getAlphaData(myImage image, int img_idx, int alpha_idx) {
        switch (image.img_kind) {
            case (byte) 1:
                RowData obj = (RowData) image;
                if (obj.alphaCh_mid2 == null || alpha_idx == -1 || alpha_idx >= obj.alphaCh_mid2.length) {
                    return null;
                }
                return obj.alphaCh_mid2[alpha_idx];
            case (byte) 3:
                RowDataPack obj2 = (RowDataPack) image;
                if (img_idx == -1 || img_idx >= obj2.rowData_array_mid2.length) {
                    return null;
                }
                RowData target = obj2.rowData_array_mid2[img_idx];
                if (target == null) {
                    return null;
                }
                if (alpha_idx == -1 || alpha_idx >= target.alphaCh_mid2.length) {
                    return null;
                }
                return target.alphaCh_mid2[alpha_idx];
            default:
                return null;
        }
    }
}

/*
 * Builds Android color filters for the shared Graph.paint by editing a 4x5 ColorMatrix kept in a
 * static float array, where row r and column c sit at index 5r+c. Indexes 0, 6 and 12 scale red,
 * green and blue, indexes 4, 9 and 14 add offsets to them, and index 18 scales alpha. Each public
 * setter runs one or more private helpers, copies the array into the ColorMatrix, installs a new
 * ColorMatrixColorFilter and records a kind code. Helpers overwrite only the entries they touch,
 * so earlier edits stay in the array until reset() restores the identity.
 */
package com.ellator.game.casualgostpack.lib;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class CMatrix {
    private final float R_LUM =0.299f;
    private final float G_LUM =0.587f;
    private final float B_LUM =0.114f;
    private static final float IDENTITY[] = {
            1, 0, 0, 0, 0, // R
            0, 1, 0, 0, 0, //G
            0, 0, 1, 0, 0, //B
            0, 0, 0, 1, 0};//A
    /**
     * Static, so every CMatrix instance reads and writes the same working array, and a filter
     * built through one instance is the starting point for the next.
     */
    private static float array[] = IDENTITY.clone();
    private ColorMatrix matrix;
    /**
     * 0 means no filter is installed. Setters store 1 to 7 (alpha 1, lighting 2, dark 3,
     * brightness 4, fast dark 5, gray 6, shadow 7), and reset() treats any nonzero value as the
     * cue to clear.
     */
    public int applyFilterKind;

    public CMatrix() {
        matrix = new ColorMatrix();
        applyFilterKind = 0;
    }

    public void reset() {
        if (applyFilterKind != 0 ) {
            Graph.paint.setColorFilter(null);
            matrix.reset();
            for (int i = 0; i <20 ; i++) {
                array[i] = IDENTITY[i];
            }
            applyFilterKind = 0;
        }
    }

    public void setAlpha(int alpha, long color) {
        matrixAlpha(alpha);

        // Only the low 24 bits are read, as 0xRRGGBB. When they are zero, only the alpha gain is
        // set; otherwise matrixDarkness with alpha 0 first sets each offset to minus that channel.
        if ((color&0xffffff) == 0) {
            matrixAlpha(alpha);
        } else {
            matrixDarkness(color, 0);
            matrixAlpha(alpha);
        }
        matrix.set(array);
        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        applyFilterKind = 1;
    }
    public void setGray(int alpha) {
        matrixGray(alpha);
        matrix.set(array);
        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        applyFilterKind = 6;
    }
    public void setBrightness(int alpha, long color) {
        matrixBrightness(color, alpha);
        matrix.set(array);
        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        applyFilterKind = 4;
    }

    public void setLighting(int alpha, long color) {
        matrixLIghting(color);
        matrixAlpha(alpha);
        matrix.set(array);
        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        applyFilterKind = 2;
    }

    public void setDark(int alpha, long color) {
        matrixDarkness(color, alpha);
        matrix.set(array);
        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        applyFilterKind = 3;
    }
    public void setDark_fast(int alpha) {
        // Shifting left by 6 multiplies by 64, so alpha 2 gives offsets of -128 on every color
        // channel, with no color term.
        matrixDarkness(0, alpha<<6);
        matrix.set(array);
        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        applyFilterKind = 5;
    }
    public void setShadow(int alpha, long color) {
        matrixShadow(color, alpha);
        matrix.set(array);
        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        applyFilterKind = 7;
    }

    public void setAlpha_geo(int alpha, long color) {
        matrixAlpha(alpha);

        if ((color&0xffffff) == 0) {
            array[0] = 0;
            array[6] = 0;
            array[12] = 0;
            matrixAlpha(alpha);
        } else {
            array[0] = (float)((color >> 16) & 0xff)/Graph.ALPHA_MAX;
            array[6] = (float)((color >> 8) & 0xff)/Graph.ALPHA_MAX;
            array[12] = (float)((color) & 0xff)/Graph.ALPHA_MAX;
            matrixAlpha(alpha);
        }
        matrix.set(array);
        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        applyFilterKind = 1;
    }
    public void setGray_geo(int alpha) {
        matrixGray(alpha);
        matrix.set(array);
        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        applyFilterKind = 6;
    }
    public void setBrightness_geo(int alpha, long color) {
        matrixBrightness(color, alpha);
        matrix.set(array);
        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        applyFilterKind = 4;
    }

    public void setLighting_geo(int alpha, long color) {
        matrixLIghting(color);
        matrixAlpha(alpha);
        matrix.set(array);
        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        applyFilterKind = 2;
    }

    public void setDark_geo(int alpha, long color) {
        matrixDarkness(color, alpha);
        matrix.set(array);
        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        applyFilterKind = 3;
    }
    public void setDark_fast_geo(int alpha) {
        matrixDarkness(0, alpha<<6);
        matrix.set(array);
        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        applyFilterKind = 5;
    }
    public void setShadow_geo(int alpha, long color) {
        matrixShadow(color, alpha);
        matrix.set(array);
        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        applyFilterKind = 7;
    }

    private void matrixAlpha(int alpha) {
        array[18] = (float)alpha/Graph.ALPHA_MAX;
    }

    /**
     * Each offset becomes that channel of color scaled by alpha/Graph.ALPHA_MAX and is added to
     * the source channel; the alpha gain is forced back to 1.
     */
    private void matrixBrightness(long color, int alpha) {
        float scale = (float)alpha/Graph.ALPHA_MAX;
        array[4] = ((color >> 16) & 0xff) * scale;
        array[9] = ((color >> 8) & 0xff) * scale;
        array[14] = ((color) & 0xff) * scale;
        array[18] = 1;
    }

    private void matrixLIghting(long color) {
        array[4] = (color >> 16) & 0xff;
        array[9] = (color >> 8) & 0xff;
        array[14] = (color) & 0xff;
    }

    /**
     * Each color offset becomes -alpha minus that channel of color; alpha 50 with color 0x203040
     * gives offsets -82, -98 and -114.
     */
    private void matrixDarkness(long color, int alpha) {
        array[4] = array[9] = array[14] = -(float) alpha;
        array[4] -= (color >> 16) & 0xff;
        array[9] -= (color >> 8) & 0xff;
        array[14] -= (color) & 0xff;
    }
    /**
     * Gives every color row the weights 0.299, 0.587 and 0.114 on red, green and blue, so all
     * three outputs equal the same weighted sum and the image turns gray.
     */
    private void matrixGray(int alpha) {
        array[0] = array[5] = array[10] = R_LUM;
        array[1] = array[6] = array[11] = G_LUM;
        array[2] = array[7] = array[12] = B_LUM;
        array[18] = (float)alpha/Graph.ALPHA_MAX;
    }
    /**
     * Zeroes the color gains and puts color's channels in the offsets, so the output RGB is that
     * color wherever the other coefficients are still identity.
     */
    private void matrixShadow(long color, int alpha) {
        array[0] = 0;
        array[6] = 0;
        array[12] = 0;
        array[4] = (color >> 16) & 0xff;
        array[9] = (color >> 8) & 0xff;
        array[14] = (color) & 0xff;
    }
    private void matrixInvert() {
        array[0] = array[6] = array[12] = -1;
        array[4] = array[9] = array[14] = 255;
    }
}

/*
 * Keeps a screen size and derives horizontal and vertical camera distance factors from the field
 * of view in fixed point. init must run before setfov_virt, because setfov_virt reads width.
 */
package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.cons;

public class Viewport {
    int height;
    public stMatrix44 frustumMatrix = new stMatrix44();
    public int view_hFov;
    public int view_hdf;
    public int view_vFov;
    public int view_vdf;
    int width;

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        this.view_hFov = ClbMath.FIELD_OF_VIEW;
        this.view_vFov = ClbMath.FIELD_OF_VIEW;
        setfov_horz(ClbMath.FIELD_OF_VIEW, width);
        setfov_virt(ClbMath.FIELD_OF_VIEW, height);
    }

    public void setfov_horz(int degree, int horz_cells_n) {
        this.view_hdf = ComputeDistanceCamFactor(degree / 2, horz_cells_n);
    }

    public void setfov_virt(int degree, int virt_cells_n) {
        // Halves the angle by integer division, then scales the factor by width over virt_cells_n,
        // so the vertical factor is measured against the screen width; when called from init the
        // ratio is width/height.
        this.view_vdf = cons.FIXMULT(cons.FIX(this.width) / virt_cells_n, ComputeDistanceCamFactor(degree / 2, virt_cells_n));
    }

    private int ComputeDistanceCamFactor(int degree, int cells_n) {
        return cons.FIXDIV(cons.FIX(cells_n >> 1), ClbMath.Tan[(int) (((double) degree) * 3.141592d / 10.0d)]);
    }
}

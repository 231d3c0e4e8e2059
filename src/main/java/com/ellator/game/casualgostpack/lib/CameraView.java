/*
 * Shifts 2D sprite positions by depth relative to a movable camera point. Each CameraFrustum
 * variant first copies its inputs into the last_frustum_* fields and returns early when the camera
 * is hidden. Otherwise it moves x and y by ten times their distance from the camera divided by the
 * depth difference. Callers read the result from the last_frustum_* fields, since the methods
 * return nothing.
 */
package com.ellator.game.casualgostpack.lib;

public class CameraView {
    public int x;
    public int y;
    public int z;
    public byte visible;
    public int scale_x;
    public int scale_y;
    public int rotate;
    public int screen_width;
    public int screen_height;
    public byte pixelMethod;
    public byte render_qualrity;
    public byte pixel_kind;
    public int pixel_value;
    public long pixel_color;
    public final int MOVE_STYLE_X = 1;
    public final int MOVE_STYLE_Y = 2;
    public final int MOVE_STYLE_XY = 3;
    public final int MOVE_STYLE_SCALE = 4;
    public final int MOVE_STYLE_SCALE_CAHR = 5;

    public int move_style;
    public int move_x;
    public int move_y;
    public int move_z;
    public int move_rotate;
    public int move_pixelVal;

    public int last_frustum_x;
    public int last_frustum_y;
    public int last_frustum_scale_x;
    public int last_frustum_scale_y;

    public CameraView() {
        init();
    }

    public void init() {
        visible = 0;
        z = 0;
        rotate = 0;
        pixelMethod = 0;
        pixel_kind = 0;
        pixel_value = 0;
        // 0xFF000000 written as a signed long, which is opaque black in ARGB.
        pixel_color = -16777216L;
        render_qualrity = 0;
        screen_width = Graph.lcd_w;
        screen_height = Graph.lcd_h;
        x = Graph.lcd_cw;
        y = Graph.lcd_ch;
        scale_x = scale_y = 100;
        move_x = move_y = move_z = move_rotate = move_pixelVal = 0;
    }

    /**
     * Unlike the other variants, this one also stops when visible is not exactly 1, when char_z is
     * 0 or below, or when char_z is not beyond z; the scale fields are never written here.
     * Example: char_x 300, with camera x plus move_x at 240 and dist_z 20, gives 300 + 600/20 =
     * 330.
     */
    public void CameraFrustum(int char_x, int char_y, int char_scale_x, int char_scale_y, int char_z) {
        int dist_x, dist_y, dist_z;
        int new_x, new_y;

        last_frustum_x = char_x;
        last_frustum_y = char_y;

        if (visible != 1) {
            return;
        }

        if (char_z <= 0) {
            return;
        }

        if (char_z <= z) {
            return;
        }

        dist_x = char_x - (x + move_x);
        dist_y = char_y - (y + move_y);
        dist_z = char_z - (z + move_z);
        // Guards the division: a zero depth difference is treated as 1, so the shift becomes ten
        // times the raw distance.
        dist_z = dist_z == 0 ? 1 : dist_z;

        new_x = char_x + (dist_x * 10 / dist_z);
        new_y = char_y + (dist_y * 10 / dist_z);
        last_frustum_x = new_x;
        last_frustum_y = new_y;
    }

    public void CameraFrustum_xyz(int char_x, int char_y, int scale_x, int scale_y, int char_z, int original_z) {

        int dist_x, dist_y, dist_z;

        last_frustum_x = char_x;
        last_frustum_y = char_y;
        last_frustum_scale_x = scale_x;
        last_frustum_scale_y = scale_y;

        if (visible == 0) {
            return;
        }

        dist_x = char_x - (x + move_x);
        dist_y = char_y - (y + move_y);
        dist_z = char_z - (z + move_z);

        dist_z = (dist_z == 0) ? 1 : dist_z;
        original_z = (original_z == 0) ? 1 : original_z;

        // move_style picks which axes move; MOVE_STYLE_SCALE_CAHR and any unknown value leave the
        // inputs unchanged.
        switch (move_style) {
            case MOVE_STYLE_X:
                char_x += ((dist_x * 10) / dist_z);
                break;
            case MOVE_STYLE_Y:
                char_y += ((dist_y * 10) / dist_z);
                break;
            case MOVE_STYLE_XY:
                char_x += ((dist_x * 10) / dist_z);
                char_y += ((dist_y * 10) / dist_z);
                break;

            case MOVE_STYLE_SCALE:
                char_x += ((dist_x * 10) / dist_z);
                char_y += ((dist_y * 10) / dist_z);

                // Scale shrinks by the fraction that dist_z exceeds original_z and grows by the
                // fraction it falls short. With scale 100 and original_z 100, dist_z 150 gives 50
                // and dist_z 60 gives 140; at twice original_z or more the scale reaches 0 or
                // below.
                if (dist_z > original_z) {
                    scale_x -= scale_x * (dist_z - original_z) / original_z;
                    scale_y -= scale_y * (dist_z - original_z) / original_z;

                } else if (dist_z < original_z) {
                    scale_x += scale_x * (-(dist_z - original_z)) / original_z;
                    scale_y += scale_y * (-(dist_z - original_z)) / original_z;

                }
                break;
        }

        last_frustum_x = char_x;
        last_frustum_y = char_y;
        last_frustum_scale_x = scale_x;
        last_frustum_scale_y = scale_y;
    }

    public void CameraFrustum_zoom(int char_x, int char_y, int char_scale_x, int char_scale_y, int char_z) {
        int dist_x, dist_y, dist_z;
        int new_x, new_y, new_scale_x, new_scale_y;

        last_frustum_x = char_x;
        last_frustum_y = char_y;
        last_frustum_scale_x = char_scale_x;
        last_frustum_scale_y = char_scale_y;

        if (visible == 0) {
            return;
        }

        dist_x = char_x - (x + move_x);
        dist_y = char_y - (y + move_y);
        dist_z = char_z - (z + move_z);

        dist_z = dist_z == 0 ? 1 : dist_z;

        new_x = char_x + (dist_x * 10 / dist_z);
        new_y = char_y + (dist_y * 10 / dist_z);
        // Depth 500 is the neutral point, and beyond it the scale drops one twentieth as fast as
        // it grows below it: scale 100 gives 90 at dist_z 1500 and 150 at dist_z 250.
        if (dist_z > 500) {
            new_scale_x = char_scale_x - ((char_scale_x * (dist_z - 500)) / (20 * 500));
            new_scale_y = char_scale_y - ((char_scale_y * (dist_z - 500)) / (20 * 500));
        } else if (dist_z < 500) {
            new_scale_x = char_scale_x + ((char_scale_x * (-(dist_z - 500))) / 500);
            new_scale_y = char_scale_y + ((char_scale_y * (-(dist_z - 500))) / 500);
        } else {
            new_scale_x = char_scale_x;
            new_scale_y = char_scale_y;
        }

        last_frustum_x = new_x;
        last_frustum_y = new_y;
        last_frustum_scale_x = new_scale_x;
        last_frustum_scale_y = new_scale_y;
    }
}

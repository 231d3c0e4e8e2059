package com.ellator.game.casualgostpack;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeJobsTest {
    GameHost host;

    void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x / Applet.screen_ratio_x, y / Applet.screen_ratio_y, 0);
        host.activity.dispatchTouchEvent(e);
        e.recycle();
    }

    void drag(int x, int y0, int y1) {
        touch(MotionEvent.ACTION_DOWN, x, y0);
        host.frames(2);
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10);
            host.frames(1);
        }
        touch(MotionEvent.ACTION_UP, x, y1);
        host.frames(20);
    }

    void dump(String tag) {
        System.out.println("== " + tag + " screen=" + Applet.getActiveCanvasId() + " buttons=" + TouchScreen.button_count);
        for (int i = 0; i < TouchScreen.button_count; i++) {
            TouchButton b = TouchScreen.mButton[i];
            System.out.println("  btn " + i + " key=" + b.mRet + " p2=" + b.param_2 + " act=" + b.mActive + " xy=" + b.x + "," + b.y + " wh=" + b.width + "," + b.height + " anc=" + b.anc_x + "," + b.anc_y);
        }
    }

    @Test
    public void explore() throws Exception {
        host = new GameHost();
        System.out.println("to4 " + host.waitForScreen(4, 400));
        host.frames(30);
        dump("list");
        int theme = Integer.parseInt(System.getProperty("theme", "0"));
        if (theme >= 3) { drag(360, 1100, 300); System.out.println("drag " + TouchScreen.mTouchArea[1].curDrag.y); }
        int y = 270 + 400 * theme + TouchScreen.mTouchArea[1].curDrag.y;
        host.tap(360, y); host.frames(5); host.tap(360, y);
        System.out.println("to5 " + host.waitForScreen(5, 300));
        host.frames(60);
        dump("menu");
        host.savePng(new File("target/screens/explore-" + theme + ".png"));
        host.close();
    }
}

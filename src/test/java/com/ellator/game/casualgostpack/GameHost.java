package com.ellator.game.casualgostpack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part of a run under Robolectric: starts mainActivity, plays the display (a
 * SurfaceHolder whose canvas draws into a 720x1280 bitmap), runs the game loop tick by tick and
 * feeds taps in the game's 720x1280 coordinates.
 * Tests using it run with @GraphicsMode(NATIVE) and qualifiers w720dp-h1280dp-mdpi.
 */
public final class GameHost {
    public final ActivityController<mainActivity> controller;
    public final mainActivity activity;
    public final Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
    private final SurfaceHolder display = new SurfaceHolder() {
        public void addCallback(Callback callback) {}
        public void removeCallback(Callback callback) {}
        public boolean isCreating() { return false; }
        public void setType(int type) {}
        public void setFixedSize(int width, int height) {}
        public void setSizeFromLayout() {}
        public void setFormat(int format) {}
        public void setKeepScreenOn(boolean screenOn) {}
        public Canvas lockCanvas() { return new Canvas(screen); }
        public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        public Canvas lockHardwareCanvas() { return lockCanvas(); }
        public void unlockCanvasAndPost(Canvas canvas) {}
        public Rect getSurfaceFrame() { return new Rect(0, 0, 720, 1280); }
        public Surface getSurface() { return null; }
    };

    public GameHost() {
        controller = Robolectric.buildActivity(mainActivity.class).setup();
        activity = controller.get();
        Applet applet = (Applet) mainActivity.gameView.getChildAt(0);
        Applet.surHolder = display;
        applet.surfaceCreated(display);
        applet.surfaceChanged(display, PixelFormat.RGBA_8888, 720, 1280);
        // The ticks are run one by one from here (frames), instead of by the game's timer thread.
        Applet.CancelTimer(0);
    }

    /** Runs n ticks of the game loop (Applet.RefreshCB), handing posted UI work on after each. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            Applet.RefreshCB();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the game loop until the given screen is on top, at most maxFrames ticks. */
    public boolean waitForScreen(int screenId, int maxFrames) {
        for (int i = 0; i < maxFrames && Applet.getActiveCanvasId() != screenId; i++) frames(1);
        return Applet.getActiveCanvasId() == screenId;
    }

    /** A tap at (x, y) in game coordinates: press, one tick, release, a few ticks. */
    public void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(2);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(4);
    }

    private void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x / Applet.screen_ratio_x, y / Applet.screen_ratio_y, 0);
        activity.dispatchTouchEvent(e);
        e.recycle();
    }

    public void savePng(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Stops the game's timer thread and closes the Activity. */
    public void close() {
        Applet.pauseApp();
        controller.pause().stop().destroy();
    }
}

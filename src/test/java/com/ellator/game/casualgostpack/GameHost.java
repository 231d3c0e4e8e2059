package com.ellator.game.casualgostpack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ellator.game.casualgostpack.lib.Graph;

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
        // The game's classes outlive a test in this JVM: what a new process starts without is
        // cleared, so that startApp runs on the first surface and no hand counts as started.
        Applet.surfaceCreateCount = 0;
        Applet.bGostopPlayStarted = false;
        // Without a stand-in server started, the game's server calls go to a closed port on this
        // machine, so that they fail at once instead of waiting on the placeholder host.
        if (System.getProperty("gameserver.url") == null) System.setProperty("gameserver.url", "http://localhost:9");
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

    /** The centre of the installed button with this key and param (any param if -1), or the clear button for key 17; null if none. */
    public static int[] buttonAt(int key, int param) {
        for (int i = 0; i < TouchScreen.button_count; i++) {
            TouchButton b = TouchScreen.mButton[i];
            if (b.mActive != 0 && b.mRet == key && (param < 0 || b.param_2 == param)) {
                Graph.MoveAnchor(b.x, b.y, b.width, b.height, b.anc_x, b.anc_y);
                return new int[] {cons.wrapInt_x + b.width / 2, cons.wrapInt_y + b.height / 2};
            }
        }
        return key == 17 && TouchScreen.bClrBtn > 0 ? new int[] {TouchScreen.clrBtn_x, TouchScreen.clrBtn_y} : null;
    }

    /** Taps the button of buttonAt; false if there is none. */
    public boolean pressKey(int key, int param) {
        int[] at = buttonAt(key, param);
        if (at != null) tap(at[0], at[1]);
        return at != null;
    }

    /** The device's Back key, pressed and released. */
    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(2);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(4);
    }

    public void touch(int action, int x, int y) {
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

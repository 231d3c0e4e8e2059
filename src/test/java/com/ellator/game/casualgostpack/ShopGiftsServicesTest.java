package com.ellator.game.casualgostpack;

import com.ellator.game.casualgostpack.lib.Graph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopGiftsServicesTest {
    static void dump(String tag) {
        StringBuilder sb = new StringBuilder(tag + " screen=" + Applet.getActiveCanvasId() + " buttons:");
        for (int i = 0; i < TouchScreen.button_count; i++) {
            TouchButton b = TouchScreen.mButton[i];
            if (b.mActive == 0) continue;
            Graph.MoveAnchor(b.x, b.y, b.width, b.height, b.anc_x, b.anc_y);
            sb.append(String.format(" [k%d p%d/%d @%d,%d %dx%d]", b.mRet, b.param_1, b.param_2, cons.wrapInt_x + b.width / 2, cons.wrapInt_y + b.height / 2, b.width, b.height));
        }
        sb.append(" clr=" + TouchScreen.bClrBtn + "@" + TouchScreen.clrBtn_x + "," + TouchScreen.clrBtn_y);
        System.out.println(sb);
    }

    static boolean tapKey(GameHost h, int key, int param) {
        for (int i = 0; i < TouchScreen.button_count; i++) {
            TouchButton b = TouchScreen.mButton[i];
            if (b.mActive != 0 && b.mRet == key && (param < 0 || b.param_2 == param)) {
                Graph.MoveAnchor(b.x, b.y, b.width, b.height, b.anc_x, b.anc_y);
                h.tap(cons.wrapInt_x + b.width / 2, cons.wrapInt_y + b.height / 2);
                return true;
            }
        }
        return false;
    }

    @Test
    public void explore() throws Exception {
        GameHost h = new GameHost();
        System.out.println("wait4 " + h.waitForScreen(4, 600));
        h.frames(30);
        dump("s4");
        h.tap(340, 270); h.frames(10); h.tap(340, 270);
        System.out.println("wait5 " + h.waitForScreen(5, 300));
        h.frames(60);
        dump("s5");
        h.savePng(new File("/tmp/sgs-screens/s5.png"));
        h.close();
    }
}

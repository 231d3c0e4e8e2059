package com.ellator.game.casualgostpack;

import android.provider.Settings;

import gameserver.GameServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): runs the game from mainActivity under Robolectric, feeds the taps
 * given in -Dtaps="x,y,ticks;x,y,ticks;..." (game coordinates 720x1280; the game ticks to run
 * after each tap; "back,ticks" presses the device's Back key, "key:K:P,ticks" the button with
 * key K and param P, any param if P is left out) after -Dstart=ticks, and
 * writes target/screens/step-N.png after each step, with the stand-in game server started on this
 * machine. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameRunner {
    @Test
    public void run() throws Exception {
        File dir = new File(System.getProperty("screens", "target/screens"));
        // The device has an id, and the game talks to the stand-in game server on this machine
        // unless -Dgameserver.url points it elsewhere.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device0001");
        GameServerStandIn server = System.getProperty("gameserver.url") == null ? GameServerStandIn.start() : null;
        GameHost host = new GameHost();
        host.frames(Integer.parseInt(System.getProperty("start", "150")));
        host.savePng(new File(dir, "step-0.png"));
        String taps = System.getProperty("taps", "").trim();
        int step = 1;
        for (String t : taps.isEmpty() ? new String[0] : taps.split(";")) {
            String[] v = t.trim().split(",");
            int ticks = 1;
            if (v[0].trim().equals("back")) {
                host.back();
            } else if (v[0].trim().startsWith("key:")) {
                String[] k = v[0].trim().split(":");
                if (!host.pressKey(Integer.parseInt(k[1]), k.length > 2 ? Integer.parseInt(k[2]) : -1)) System.out.println("no button " + v[0]);
            } else {
                host.tap(Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim()));
                ticks = 2;
            }
            host.frames(v.length > ticks ? Integer.parseInt(v[ticks].trim()) : 30);
            host.savePng(new File(dir, "step-" + step++ + ".png"));
            System.out.println("step " + (step - 1) + ": screen " + Applet.getActiveCanvasId());
        }
        host.close();
        if (server != null) server.stop();
    }
}

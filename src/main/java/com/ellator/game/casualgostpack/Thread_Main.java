/*
 * Main loop thread. Each pass calls Applet.RefreshCB unless bPause is set, then sleeps for what is
 * left of Applet.refreshTime, repeating until bExit is set.
 */
package com.ellator.game.casualgostpack;

import com.ellator.game.casualgostpack.lib.ClbThread;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class Thread_Main extends ClbThread {



    private long oldTime = 0;
    private long sleepTime = 0;
    public  long gapTime = 0;

    public Thread_Main(Object _pUserData, int _callTime, boolean _bLoop) {
        super(_pUserData, _callTime, _bLoop);
    }

    @Override
    public void run() {
        try {
            while (bExit == false) {
                oldTime = ClbUtil.CurrentTimeMs();
                if (bPause == false)
                    Applet.RefreshCB();
                gapTime = ClbUtil.CurrentTimeMs() - oldTime;

                // Example: refreshTime 33 and a 10 ms pass give a 23 ms sleep. A 31 ms pass would
                // give 2, which is raised to the 3 ms floor, so every pass sleeps at least 3 ms.
                sleepTime = Applet.refreshTime - gapTime;
                if (sleepTime < 3) {
                    Thread.sleep(3);
                } else
                    Thread.sleep(sleepTime);
            }
        } catch (Exception e) {
            // Any exception, including an interrupt during sleep, ends the loop after it is
            // logged.
            cons.OutputMsg(e.toString());
        }
    }
}

/*
 * Dispatches a numeric host-function id from ScriptEngine: 0 skips the current speech, 1 passes
 * the shared parameter array to Applet.SpeechGamePrepare, and any other id does nothing.
 */
package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.Applet;

public class CallFunc {
    public Object g_HostParamList[] = new Object[10];
    public Object g_HostRet;
    ScriptEngine script;

    public CallFunc(ScriptEngine scrp) {
        script = scrp;
    }

    public void HostFunc(int g_HostFuncID) {
        switch (g_HostFuncID) {
            case 0:
                skipSpeech(g_HostParamList);
                break;
            case 1:
                Applet.SpeechGamePrepare(g_HostParamList);
                break;
        }
    }

    public void skipSpeech(Object[] obList) {
        script.curFileSpeechObj.SkipSpeechDone();
    }
}

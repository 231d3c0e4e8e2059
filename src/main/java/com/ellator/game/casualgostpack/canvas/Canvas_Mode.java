/*
 * A game canvas for screens 61, 62, 64 and 65 that plays scripted story and scene sequences
 * through Applet.gameScript, with separate behavior for the DET, STAR and SP themes. screenChange
 * resets the per-screen state, sets runState to 1 and starts the first script for the new screen.
 * After that, update advances the tick counters each frame and runs the script; when a script
 * finishes, it either starts the next script or moves to another screen. paint draws the
 * background, the prologue text, the script and the fade overlay. Progress is shared through theme
 * data and the static Applet.store_value and Applet.store_param, so the values set in screenChange
 * must stay consistent with the increments in UpdateScript.
 */
package com.ellator.game.casualgostpack.canvas;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.data.GameCharInfo_Woman;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.lib.CanvasData;
import com.ellator.game.casualgostpack.lib.ClbCanvas;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;

/**
 * runState drives the screen transition: changeRunState(1) starts a fade-in, update moves it to 0
 * once runState_tick passes 5, and in state 2 update fires the pending screen change.
 */
public class Canvas_Mode extends ClbCanvas {

    /**
     * Reset to 0 by every screenChange through changeStateStep; stateStep_tick counts frames
     * inside the current step.
     */
    public int stateStep;
    /**
     * Incremented at the end of each update that does not return early, so it stops counting while
     * a script runs or a transition fires.
     */
    public int stateStep_tick;
    /**
     * Frames since the last menu change; zeroed by changeMenuItem and screenChange, incremented in
     * update after any running script.
     */
    public int itemChangeTime;
    public int menuSelect;
    /**
     * The previous selection, saved by changeMenuItem just before menuSelect is overwritten.
     */
    public int menuSelect_before;
    /**
     * Frames since the last changeRunState; the fade alpha, the 5-frame transition thresholds and
     * the STAR/SP auto-advance delays are all measured against it.
     */
    public int runState_tick;

    /**
     * Story progress value for screen 61. STAR reads it from theme data slot 4 and SP from
     * GetModeStep. Only 1 and 2 start a script; 0 waits for the auto-advance in update.
     */
    public int storyStep;
    /**
     * Counts finished scripts on the DET screen 64: screenChange sets it to 0, and each finish in
     * UpdateScript increments it and selects the next script.
     */
    public int store_value;

    @Override
    public boolean TouchDrag(int point_x, int point_y) {
        return true;
    }

    @Override
    public boolean TouchClick(int point_x, int point_y) {
        return true;
    }

    @Override
    public boolean TouchRelease(int point_x, int point_y) {
        return true;
    }

    @Override
    public void TouchSetting(int addX, int addY) {
        // Clears any earlier buttons before registering this screen's buttons.
        TouchScreen.initTouch();

        // a single button covering the whole screen
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
    }

    @Override
    public boolean freeResource(int newScreenId, int stageId) {
        // Only the STAR theme releases the temporary images; the garbage-collection request below
        // runs for every theme.
        if (Applet.themaManager.GetCurThema() == ThemaManager.THEMA_STAR) {
            Applet.TempImageFreeAll();
        }
        ClbUtil.SystemGC();
        return true;
    }

    @Override
    public boolean loadResource(int newScreenId, int stageId) {
        // For STAR, screens 61 and 64 rebuild the background image. loadResource is only reached
        // from screenChange when newCanvas is positive.
        if (Applet.themaManager.GetCurThema() == ThemaManager.THEMA_STAR) {
            if ((newScreenId == 61) || (newScreenId == 64)) {
                Applet.MakeBackImage(0, 0, 0);
            }
        }
        ClbUtil.SystemGC();
        return true;
    }

    @Override
    public boolean inputProcess() {
        // No key this frame, so false is returned and nothing is reset.
        if (Applet.keyInput == 0) {
            return false;
        }

        // While a script is running, it receives every key and the screen's own handling is
        // skipped. The key is cleared so it is not delivered again next frame.
        if (Applet.gameScript.scriptMode > 0) {
            Applet.gameScript.KeyProcess(Applet.keyInput);
            Applet.KeyPressReset();
            return true;
        }

        // keys are ignored while the screen is fading in or out
        if (runState != 2 && runState != 1) {
            int thema = Applet.themaManager.GetCurThema();
            if (thema == ThemaManager.THEMA_DET) {
                switch (screenId) {
                    case 61: {
                        if (Applet.gameScript.script_kind == 0) {
                            // 背景を消して舞台へ
                            Applet.popCanvasStackAll();
                            Applet.postScreenChange(50, 0, 1, 0);
                            Applet.AddEffectList(0, 0, 0, 1, -16777216L, 0L);
                        }
                    }
                    break;

                    case 62: {
                        // Screen 62 has two exits: the Ctrl check for 16 pushes screen 50 with
                        // gameData[15] as its last argument, while key 17 first removes the clear
                        // button and then pushes screen 5.
                        if (Applet.KeyPressCheck_Ctrl(16)) {
                            Applet.changeNextScreenPush(50, 0, 1, Applet.gameData[15]);
                        } else if (Applet.KeyPressCheck(17)) {
                            TouchScreen.DeleteClrBtn();
                            Applet.changeNextScreenPush(5, 0, 1, 0);
                        }
                    }
                    break;

                    case 64: {
                        if (Applet.KeyPressCheck_Ctrl(1)) {
                            // Screen 64 responds only to the Ctrl check for 1, which passes -5 and
                            // 1 to ChangeMoveTick.
                            Applet.ChangeMoveTick(-5, 1);
                        }
                    }
                    break;
                }
            }
        }

        // Reached for every non-zero key, including keys ignored during a fade, so a key pressed
        // during a transition is dropped rather than queued.
        Applet.KeyPressReset();
        return true;
    }

    @Override
    public boolean screenChange(int nextScreenId, int newCanvas, int stageId) {
        int thema = Applet.themaManager.GetCurThema();
        // Re-entering the screen that is already active is refused with false, before any state is
        // reset or resources loaded.
        if ((Applet.curScreenId == nextScreenId) && (this.screenId == nextScreenId)) {
            return false;
        } else if (nextScreenId == 10000) {
            freeResource(nextScreenId, 0);
        }

        this.screenId = nextScreenId;
        boolean canvasReLoad = true;

        // Every accepted change restarts the fade-in and the state step, so update will keep
        // runState at 1 for the first 6 frames.
        changeRunState(1);
        changeStateStep(0, 0);

        menuSelect = 0;
        itemChangeTime = 0;

        if (thema == ThemaManager.THEMA_DET) {
            switch (screenId) {
                case 61: {
                    // On DET, the stageId argument is passed through as the chapter selector: 0
                    // starts an episode and 1 replays the previous chapter.
                    SetStoryModeScript(stageId);
                }
                break;

                case 62:
                    Sound.SetEf(30);
                    break;

                case 64:
                    Applet.bSpeechVsPrepare = 0;
                    store_value = 0;
                    // The DET scene view starts the first of three scripts for the current
                    // category; UpdateScript advances store_value through 1 and 2 before leaving.
                    Applet.gameScript.Set(0, Applet.mainmenuManager_det.curCat[0], store_value, 0);
                    break;
            }
        } else if (thema == ThemaManager.THEMA_STAR) {
            switch (screenId) {
                case 61: {
                    // Story progress above 2 wraps back to 0 and is saved immediately, so a later
                    // entry starts the cycle again. For example, a stored 3 becomes 0, and
                    // SetStoryModeScript(0) then sets no script.
                    storyStep = Applet.themaManager.themaStar.GetData(4);
                    if (storyStep > 2) {
                        Applet.themaManager.themaStar.SetData(4, 0);
                        storyStep = 0;
                        Applet.SaveFile(30, 0, 0);
                    }
                    SetStoryModeScript(0);
                }
                break;

                case 64:
                    Applet.bSpeechVsPrepare = 0;
                    // Applet.store_param selects which of up to three scene scripts plays. A value
                    // of 3 or more leaves at once for screen 5 instead of starting a script.
                    if (Applet.store_param <= 2) {
                        Applet.gameScript.Set(10, Applet.playMode, Applet.store_value, Applet.store_param);
                    } else {
                        Applet.changeNextScreenPush(5, 0, 1, 0, false);
                        Sound.SetEf(38);
                    }
                    break;

                case 65:
                    Applet.gameScript.Set(20, 0, 0, 0);
                    break;
            }
        } else if (thema == ThemaManager.THEMA_SP) {
            switch (screenId) {
                case 61: {
                    // Same wrap-around as the STAR branch, but the step is stored per SP mode and
                    // saved through SaveFile(30, 4, 0).
                    storyStep = Applet.themaManager.themaSp.GetModeStep();
                    if (storyStep > 2) {
                        Applet.themaManager.themaSp.SetModeStep(Applet.themaManager.themaSp.GetCurMode(), 0);
                        storyStep = 0;
                        Applet.SaveFile(30, 4, 0);
                    }
                    SetStoryModeScript(0);
                }
                break;

                case 64:
                    Applet.bSpeechVsPrepare = 0;
                    // Here the SP theme gates on Applet.store_value, while the STAR case above
                    // gates on Applet.store_param. UpdateScript increments the same static that is
                    // checked here.
                    if (Applet.store_value <= 2) {
                        Applet.gameScript.Set(10, Applet.store_param, Applet.store_value, 0, Applet.themaManager.themaSp.GetCurMode());
                    } else {
                        Applet.changeNextScreenPush(5, 0, 1, 0, false);
                        Sound.SetEf(38);
                    }
                    break;

                case 65:
                    Applet.gameScript.Set(20, 0, 0, 0);
                    break;
            }
        }

        // The result is what loadResource returns when a new canvas is requested; otherwise it is
        // always true.
        if (newCanvas > 0) {
            return loadResource(this.screenId, stageId);
        } else {
            return canvasReLoad;
        }
    }

    @Override
    public void changeRunState(int runstate) {
        // Resetting runState_tick is required because every transition threshold compares against
        // it from 0.
        this.runState = runstate;
        this.runState_tick = 0;
    }

    public void changeMenuItem(int nextitem) {
        // Plays sound effect 0 on every menu move and keeps the old selection so both items can be
        // referenced.
        Sound.SetEf(0);
        this.menuSelect_before = this.menuSelect;
        this.menuSelect = nextitem;
        this.itemChangeTime = 0;
    }

    void changeStateStep(int nextStateStep, int time) {
        this.stateStep = nextStateStep;
        this.stateStep_tick = time;
    }

    @Override
    public void update() {
        // Both counters advance before the script runs, so runState_tick keeps growing even while
        // a script owns the frame.
        tick++;
        runState_tick++;

        // A running script owns the frame: the fade handling, auto-advance and stateStep_tick
        // increment below are all skipped until it stops.
        if (UpdateScript()) {
            return;
        }

        itemChangeTime++;
        if (runState == 2) {
            // fade-out finished: perform the pending screen change
            if (runState_tick > 5) {
                // The return stops this frame's updates once the screen change has been started.
                Applet.updateChangeScreen();
                return;
            }
        } else if (runState == 1) {
            // fade-in finished: accept input again
            if (runState_tick > 5) {
                runState = 0;
                // Touch buttons are only rebuilt when the fade-in ends, so touches are not
                // registered during the fade.
                Applet.TouchSetting(0, 0);
            }
        }

        int thema = Applet.themaManager.GetCurThema();
        if (thema == ThemaManager.THEMA_STAR) {
            if (screenId == 61) {
                // When STAR screen 61 has progress 0, no script was set, so after 60 idle frames
                // the progress becomes 1 and the same screen is pushed again to start the step-1
                // script.
                if (Applet.themaManager.themaStar.GetData(4) == 0) {
                    if (runState_tick > 60) {
                        Applet.themaManager.themaStar.SetData(4, 1);
                        Applet.changeNextScreenPush(screenId, 0, 1, 0, false);
                        Sound.SetEf(38);
                        return;
                    }
                }
            }
        } else if (thema == ThemaManager.THEMA_SP) {
            if (screenId == 61) {
                // The SP version of the auto-advance, with a shorter wait of 20 frames and
                // progress stored per mode.
                if (Applet.themaManager.themaSp.GetModeStep() == 0) {
                    if (runState_tick > 20) {
                        Applet.themaManager.themaSp.SetModeStep(Applet.themaManager.themaSp.GetCurMode(), 1);
                        Applet.changeNextScreenPush(screenId, 0, 1, 0, false);
                        Sound.SetEf(38);
                        return;
                    }
                }
            }
        }

        stateStep_tick++;
    }

    @Override
    public void paint(CanvasData canvasData) {
        int thema = Applet.themaManager.GetCurThema();
        if (thema == ThemaManager.THEMA_DET) {
            // On DET, the framebuffer copy is drawn only when this canvas is the only one on the
            // stack; STAR always draws it first.
            if (Applet.getCanvasStackCnt() == 1) {
                Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
            }

            switch (canvasData.id) {
                case 61: {
                    drawCanvas_StoryModeScript();
                }
                break;

                case 62:
                    drawCanvas_Vs();
                    break;
            }
        } else if (thema == ThemaManager.THEMA_STAR) {
            Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
            if (canvasData.id == 61) {
                drawCanvas_StoryModeScript();
            }
        }

        // The script is drawn after the screen's own content so it appears above it, and the fade
        // overlay below is drawn last so it covers both.
        if (Applet.gameScript.scriptMode > 0) {
            Applet.gameScript.Draw();
        }

        if (canvasData.id == 64) {
            drawCanvas_SceneView();
        }

        // fade during screen change
        if (pageFadeTick > 0) {
            // The overlay only draws while runState_tick is at or below pageFadeTick, and never
            // when the pending screen is 64.
            if (runState_tick <= pageFadeTick) {
                if (Applet.changeScreen_Id != 64) {
                    if (runState == 1) {
                        // Fade-in alpha falls linearly from ALPHA_MAX. The step is ALPHA_MAX /
                        // pageFadeTick in integer division, so with pageFadeTick 5, at tick 2 the
                        // alpha is ALPHA_MAX minus twice that step.
                        PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - (Graph.ALPHA_MAX / pageFadeTick) * runState_tick, -16777216L);
                        Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
                    } else if (runState == 2) {
                        // Fade-out uses the mirror ramp, rising from 0 by the same integer step
                        // each frame, so the screen darkens before updateChangeScreen fires.
                        PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX / pageFadeTick) * runState_tick, -16777216L);
                        Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
                    }
                }
            }
        }
    }

    @Override
    public int CheckButton(int btn_idx, int key) {
        // Each button's key passes through unchanged, whatever the button index.
        int ret = key;
        return ret;
    }

    @Override
    public boolean delete_this() {
        return true;
    }

    @Override
    public boolean handleEvent(int evtCode) {
        return true;
    }

    /**
     * Starts the story script for screen 61 according to the theme. It returns true only when the
     * STAR or SP branch sets a script; the DET branch always returns false, even when it starts a
     * script or changes screen.
     */
    boolean SetStoryModeScript(int play_chapter) {
        int thema = Applet.themaManager.GetCurThema();
        if (thema == ThemaManager.THEMA_DET) {
            switch (Applet.playMode) {
                case 0: {
                    // Three episodes make one chapter. For example, totalepisode 7 gives Set(0, 2,
                    // 1, 7), while 9 gives Set(0, 3, 0, 9): the third argument is 0 only on a
                    // chapter boundary.
                    int totalepisode = Applet.themaManager.themaDet.GetData(0);
                    if (totalepisode <= 30) {
                        if (play_chapter == 0) {
                            // エピソード開始
                            Applet.gameScript.Set(0, totalepisode / 3, (totalepisode % 3) == 0 ? 0 : 1, totalepisode);
                        } else if (play_chapter == 1) {
                            // エピソードリセット
                            int chapter = (totalepisode / 3) - 1;
                            if (chapter < 0) {
                                chapter = 0;
                            }
                            Applet.gameScript.Set(1, chapter, 0, 0);
                        }
                    } else { // DET完結！！
                        // Above 30 episodes, no script is set and the screen goes straight to 50.
                        Applet.changeNextScreenDirect(50, 0, 1, 0);
                    }
                }
                break;

                case 1: {
                    // DET play modes 1 and 2 skip the story script entirely.
                    Applet.changeNextScreenDirect(50, 0, 1, 0);
                }
                break;

                case 2: {
                    Applet.changeNextScreenDirect(50, 0, 1, 0);
                }
                break;
            }
        } else if (thema == ThemaManager.THEMA_STAR) {
            // STAR sets a script only in play mode 0 at step 1 or 2; any other combination falls
            // through to return false with no script started.
            if ((Applet.playMode == 0) && ((storyStep == 1) || (storyStep == 2))) {
                int charIndex = Applet.themaManager.themaStar.GetCurStage();
                if (storyStep == 1) {
                    // Step 1 prepares the opponent for the current stage; the stage index is
                    // offset by 2 for both Prepare and SetEnemy.
                    def_star.Prepare(charIndex + 2, Applet.playMode, charIndex, storyStep);
                    def_star.SetEnemy(charIndex + 2);
                } else if (storyStep == 2) {
                    // Step 2 needs the NPC character. If none is set, it is looked up from the
                    // current stage before its date fields are written.
                    if (def_star.pChar_npc == null) {
                        def_star.pChar_npc = def_star.character[def_star.GetCurCharacterIndexByStage(charIndex)];
                    }

                    Applet.bSpeechVsPrepare = 0;
                    ((GameCharInfo_Woman) def_star.pChar_npc.charInfo_star).allin_year = (short) ClbUtil.GetCurrentDayTime(0, 0L);
                    ((GameCharInfo_Woman) def_star.pChar_npc.charInfo_star).allin_month = (byte) ClbUtil.GetCurrentDayTime(1, 0L);
                    ((GameCharInfo_Woman) def_star.pChar_npc.charInfo_star).allin_day = (byte) ClbUtil.GetCurrentDayTime(2, 0L);

                    Applet.SaveFile(20, def_star.pChar_npc.cha_kind, 0);
                }

                if (storyStep >= 1 && storyStep <= 2) {
                    // Both story steps reset the background place to 0 before the script starts.
                    Applet.gamePlaceBack = 0;
                }
                // Theme data slot 8, which UpdateScript increments after each step-1 script, is
                // passed to the script as its last argument.
                Applet.gameScript.Set(0, charIndex, storyStep, Applet.themaManager.themaStar.GetData(8));
                return true;
            }
        } else if (thema == ThemaManager.THEMA_SP) {
            if ((storyStep == 1) || (storyStep == 2)) {
                int charIndex = Applet.themaManager.themaSp.GetCurMode();
                // The sequence step comes from the shared Applet.store_param, which selects the
                // opponent column in VsCharacter.
                int seqStep = Applet.store_param;
                if (storyStep == 2) {
                    Applet.bSpeechVsPrepare = 0;
                }

                if (storyStep >= 1 && storyStep <= 2) {
                    // The background place is the sports kind of the opponent at
                    // VsCharacter[charIndex][seqStep], so both indices must be within that table.
                    Applet.gamePlaceBack = def_sp.GetSportsKindByCharId(def_sp.VsCharacter[charIndex][seqStep]);
                }
                if (charIndex == 0) {
                    // The script receives the sequence step, the story step, the mode's parameter
                    // and the mode index.
                    Applet.gameScript.Set(0, seqStep, storyStep, Applet.themaManager.themaSp.GetModeParam(charIndex), charIndex);
                } else if ((charIndex != 3) && (charIndex != 4)) {
                    Applet.gameScript.Set(0, seqStep, storyStep, Applet.themaManager.themaSp.GetModeParam(charIndex), charIndex);
                } else {
                    Applet.gameScript.Set(0, seqStep, storyStep, Applet.themaManager.themaSp.GetModeParam(charIndex), charIndex);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the active script for one frame. It returns true whenever a script mode is active,
     * which makes update return early, and false only when no script is running. When Run returns
     * a positive value, the follow-up for the current theme and screen runs in the same frame.
     */
    boolean UpdateScript() {
        int thema = Applet.themaManager.GetCurThema();
        if (Applet.gameScript.scriptMode > 0) {
            if (Applet.gameScript.Run() > 0) {
                if (thema == ThemaManager.THEMA_DET) {
                    if (screenId == 61) {
                        switch (Applet.gameScript.script_kind) {
                            case 0:
                                Applet.bSpeechVsPrepare = 0;
                                // After a DET episode script, the episode count modulo 3 decides
                                // the exit: 0 goes back to the previous screen, and 2 clears the
                                // canvas stack and goes to screen 50. Both cases first store a
                                // different value in CData index 25 and save.
                                if ((Applet.themaManager.themaDet.GetData(0) % 3) == 0) {
                                    Applet.SetCDataIndex(25, 1);
                                    Applet.SaveFile(2, 0, 0);
                                    Applet.postScreenBackDirect();
                                    Applet.mainmenuManager_det.ChangeTab(0);
                                } else if ((Applet.themaManager.GetData(0) % 3) == 2) {
                                    Applet.SetCDataIndex(25, 2);
                                    Applet.SaveFile(2, 0, 0);
                                    Applet.mainmenuManager_det.ChangeTab(0);
                                    Applet.popCanvasStackAll();
                                    Applet.changeNextScreenDirect(50, 0, 1, 0);
                                }
                                break;

                            case 1: {
                                Applet.popCanvasStackAll();
                                Applet.screenChange(5, 0, 1, 0, 0, 0);
                                // After the chapter-replay script, screen 5 is shown; from episode
                                // 30 onward, menu tab 1 is also selected.
                                if (Applet.themaManager.themaDet.GetData(0) >= 30) {
                                    Applet.mainmenuManager_det.ChangeTab(1);
                                }
                                Applet.AddEffectList(0, 0, 0, 1, -16777216L, 0L);
                            }
                            break;
                        }
                        return true;
                    } else if (screenId == 64) {
                        Applet.bSpeechVsPrepare = 0;

                        // DET scene view sequence: store_value 1 plays the second script, 2 plays
                        // a kind-1 script, and 3 returns to the previous screen and refreshes the
                        // menu.
                        store_value++;
                        if (store_value == 1) {
                            Applet.gameScript.Set(0, Applet.mainmenuManager_det.curCat[0], 1, 0);
                        } else if (store_value == 2) {
                            Applet.gameScript.Set(1, Applet.mainmenuManager_det.curCat[0], 0, 0);
                        } else {
                            Applet.postScreenBackDirect();
                            Applet.mainmenuManager_det.RefreshUpdate(true);
                            Applet.AddEffectList(0, 0, 0, 1, -16777216L, 0L);
                        }
                        return true;
                    }
                } else if (thema == ThemaManager.THEMA_STAR) {
                    if (screenId == 61) {
                        if (storyStep == 1) {
                            Applet.bSpeechVsPrepare = 0;

                            // Finishing step 1 bumps the counter in slot 8 and saves it before
                            // going to screen 50.
                            Applet.themaManager.themaStar.AddData(8, 1);

                            Applet.SaveFile(30, 0, 0);
                            Applet.changeNextScreenDirect(50, 0, 1, 0, false);
                            Sound.SetEf(38);
                        } else if (storyStep == 2) {
                            // Finishing step 2 clears the episode, then empties the stack and
                            // pushes screen 5 with a black fade effect.
                            def_star.StoryEpisodeClearProcess(true);

                            Applet.popCanvasStackAll();
                            Applet.changeNextScreenPush(5, 0, 1, 0, false);
                            Sound.SetEf(38);
                            Applet.AddEffectList(0, 0, 0, 1, -16777216L, 0L);
                        }
                        return true;
                    }

                    if (screenId == 64) {
                        Applet.bSpeechVsPrepare = 0;

                        // Each finished STAR scene script advances store_param. For example, a
                        // start value of 0 plays scripts 0, 1 and 2, then leaves for screen 5 when
                        // the value reaches 3.
                        Applet.store_param++;

                        if (Applet.store_param <= 2) {
                            Applet.gameScript.Set(10, Applet.playMode, Applet.store_value, Applet.store_param);
                        } else {
                            Applet.changeNextScreenPush(5, 0, 1, 0, false);
                            Sound.SetEf(38);
                        }
                        return true;
                    }

                    // For a finished kind-20 script on other STAR screens, the stack is cleared
                    // and screen 5 is pushed.
                    if (Applet.gameScript.script_kind == 20) {
                        Applet.popCanvasStackAll();
                        Applet.changeNextScreenPush(5, 0, 1, 0, false);
                        Sound.SetEf(38);
                    }
                } else if (thema == ThemaManager.THEMA_SP) {
                    if (screenId == 61) {
                        switch (Applet.gameScript.script_kind) {
                            case 0:
                                if (storyStep == 1) {
                                    Applet.bSpeechVsPrepare = 0;

                                    // Finishing SP step 1 increments the mode's parameter, saves,
                                    // and goes to screen 50 with gameData[15] as its last
                                    // argument.
                                    Applet.themaManager.themaSp.AddModeParam(Applet.themaManager.themaSp.GetCurMode(), (byte) 1);
                                    Applet.SaveFile(30, 4, 0);
                                    Applet.changeNextScreenDirect(50, 0, 1, Applet.gameData[15]);
                                    Applet.AddEffectList(0, 0, 0, 1, -16777216L, 0L);
                                } else if (storyStep == 2) {
                                    int charIndex = Applet.themaManager.themaSp.GetCurMode();
                                    if ((charIndex == 1) || (charIndex == 2)) {
                                        // Modes 1 and 2 have several stages. Before the last stage
                                        // (position below modeStageMaxnum - 1), a kind-2 script
                                        // follows; at the last stage, the episode is cleared and
                                        // screen 5 is pushed.
                                        if (Applet.themaManager.themaSp.GetModePos(charIndex) < def_sp.modeStageMaxnum[charIndex] - 1) {
                                            Applet.gameScript.Set(2, Applet.store_param, 0, 0, charIndex);
                                        } else {
                                            def_sp.StoryEpisodeClearProcess(true);

                                            Applet.popCanvasStackAll();
                                            Applet.changeNextScreenPush(5, 0, 1, 0, false);
                                            Sound.SetEf(38);
                                            Applet.AddEffectList(0, 0, 0, 1, -16777216L, 0L);
                                        }
                                    } else {
                                        def_sp.StoryEpisodeClearProcess(true);

                                        Applet.popCanvasStackAll();
                                        Applet.changeNextScreenPush(5, 0, 1, 0, false);
                                        Sound.SetEf(38);
                                        Applet.AddEffectList(0, 0, 0, 1, -16777216L, 0L);
                                    }
                                }
                                break;

                            case 2:
                                // A kind-2 script always leads to clearing the episode, whichever
                                // mode started it.
                                def_sp.StoryEpisodeClearProcess(true);

                                Applet.popCanvasStackAll();
                                Applet.changeNextScreenPush(5, 0, 1, 0, false);
                                Sound.SetEf(38);
                                Applet.AddEffectList(0, 0, 0, 1, -16777216L, 0L);
                                break;

                            case 20:
                                Applet.popCanvasStackAll();
                                Applet.changeNextScreenPush(5, 0, 1, 0, false);
                                Sound.SetEf(38);
                                break;
                        }
                        return true;
                    }

                    if (screenId == 64) {
                        // SP scene view: each finished kind-10 script advances Applet.store_value,
                        // and above 2 the sequence ends.
                        int charIndex = Applet.themaManager.themaSp.GetCurMode();

                        Applet.bSpeechVsPrepare = 0;

                        if ((charIndex == 1) || (charIndex == 2)) {
                            switch (Applet.gameScript.script_kind) {
                                case 2:
                                    Applet.popCanvasStackAll();
                                    Applet.changeNextScreenPush(5, 0, 1, 0, false);
                                    Sound.SetEf(38);
                                    Applet.AddEffectList(0, 0, 0, 1, -16777216L, 0L);
                                    break;

                                case 10:
                                    Applet.store_value++;
                                    if (Applet.store_value > 2) {
                                        // In modes 1 and 2, a stage before the last chains into a
                                        // kind-2 script, whose finish in the case above then
                                        // leaves for screen 5.
                                        if (Applet.store_param < def_sp.modeStageMaxnum[charIndex] - 1) {
                                            Applet.gameScript.Set(2, Applet.store_param, Applet.store_value, Applet.themaManager.themaSp.GetModeParam(charIndex), charIndex);
                                        } else {
                                            Applet.popCanvasStackAll();
                                            Applet.changeNextScreenPush(5, 0, 1, 0, false);
                                            Sound.SetEf(38);
                                            Applet.AddEffectList(0, 0, 0, 1, -16777216L, 0L);
                                        }
                                    } else {
                                        Applet.gameScript.Set(10, Applet.store_param, Applet.store_value, Applet.themaManager.themaSp.GetModeParam(charIndex), charIndex);
                                    }
                                    break;
                            }
                        } else {
                            // Other modes play up to three kind-10 scripts, for store_value 0
                            // through 2, then push screen 5. This call passes GetModeParam()
                            // without the mode index used elsewhere.
                            Applet.store_value++;
                            if (Applet.store_value <= 2) {
                                Applet.gameScript.Set(10, Applet.store_param, Applet.store_value, Applet.themaManager.themaSp.GetModeParam(), charIndex);
                            } else {
                                Applet.popCanvasStackAll();
                                Applet.changeNextScreenPush(5, 0, 1, 0, false);
                                Sound.SetEf(38);
                                Applet.AddEffectList(0, 0, 0, 1, -16777216L, 0L);
                            }
                        }
                    }
                }
            }
            // True whenever a script mode is active, whether or not the script finished this
            // frame.
            return true;
        } else {
            return false;
        }
    }

    void drawCanvas_StoryModeScript() {
        if (Applet.themaManager.GetCurThema() == ThemaManager.THEMA_DET) {
            if (Applet.gameScript.script_kind == 0) {
                // The prologue line is chosen by chapter, which is the episode count divided by 3,
                // the same grouping SetStoryModeScript uses.
                int play_chapter = Applet.themaManager.themaDet.GetData(0) / 3;
                // The text is drawn at the screen center (lcd_cw, lcd_ch) with an outline.
                Applet.DrawOutlineString(Graph.lcd_cw, Graph.lcd_ch, 1, 1, -1L, 0L, def_det.story_prologue[play_chapter], 2, 4);
            }
        }
    }

    void drawCanvas_Vs() {
    }

    void drawCanvas_SceneView() {
    }
}

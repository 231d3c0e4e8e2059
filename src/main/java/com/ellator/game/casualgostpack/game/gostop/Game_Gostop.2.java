package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.Graph;

/**
 * Game screen for the card game: validates hand-card key presses and rebuilds the touch button
 * table for the current process, step, theme and play mode.
 */
public class Game_Gostop implements GameInterface {
    /**
     * Pixel gap between neighbouring hand cards; the hand layout steps 116 + 1 = 117 pixels per
     * card.
     */
    private static short CARD_GAP_X = 1;
    /**
     * CheckButton takes a card choice only while this is 0.
     */
    public int m_CurPlayer;
    /**
     * Y positions read by TouchSetting (indexes 1, 2 and 7) to place buttons; entries left unset
     * are 0.
     */
    public int[] QY = new int[30];
    public int dumy_x;
    public int dumy_y;
    public int g_BackEqualCard;
    public int g_BackEqualCardOld;
    public int hasCardPosX;
    public int hasCardPosY;
    public int jocboSkillTick;
    /**
     * When set, a mode's result counts as success (1) in TouchSetting, but only in play modes that
     * have a success source for the current theme.
     */
    public boolean bForceResult = false;
    public boolean bViewBoard;
    public int m_CurrentPro;
    public int m_GameFocus;
    public int m_PlayState;
    public int m_step;
    public boolean bCardSelectPrepareOk;
    /**
     * When 1, the result and in-game layouts of themes 0, 1, 3 and 4 add button 21.
     */
    public byte sceneVisual = 1;
    /**
     * Theme index; TouchSetting handles 0 to 4, and any other value adds no theme buttons.
     */
    private int thema = 0;

    /**
     * Handles a hand-card key; returns -1 for a key naming a slot the hand does not fill,
     * otherwise returns key unchanged.
     */
    @Override
    public int CheckButton(final int btn_idx, final int key) {
        // Only in play state 15, with focus 0, player 0 to move and selection prepared; keys
        // outside 0..9 and any other state pass through untouched.
        if (this.m_GameFocus == 0 && this.m_PlayState == 15 && this.m_CurPlayer == 0 && this.bCardSelectPrepareOk && key >= 0 && key <= 9) {
            // Keys 1..9 name card slots 0..8, so key 3 needs at least 3 cards.
            if (key != 0) {
                if (key - 1 >= this.pPy.m_CardCount) {
                    return -1;
                }
            } else if (this.pPy.m_CardCount != 10) {
                return -1;
            }
            // The chosen slot comes from the button's param_2, not from key; TouchSetting stores
            // the card index there.
            this.pPy.m_SelC = TouchScreen.mButton[btn_idx].param_2;
            this.UserChangeCard();
            // The previous value must be saved before it is overwritten on the next line.
            this.g_BackEqualCardOld = this.g_BackEqualCard;
            // Read after UserChangeCard so it reflects the hand as that call leaves it.
            this.g_BackEqualCard = this.pPy.m_MyCard[this.pPy.m_SelC];
            return key;
        }
        return key;
    }

    public GamePlayer pPy;

    /**
     * keyCode is ignored; the no-argument overload does the work.
     */
    @Override
    public boolean InputProcess(int keyCode) {
        return InputProcess();
    }

    /**
     * Rebuilds the whole touch button table. param > 0 gives one full-screen button; param < 0
     * sets nothing after initTouch and leaves button_count unwritten; param 0 builds the layout
     * for m_CurrentPro.
     */
    @Override
    public void TouchSetting(final int param, int param2) {
        TouchScreen.initTouch();
        // Number of buttons filled so far; written to button_count at the end.
        int count = 0;
        if (param != 0) {
            if (param > 0) {
                TouchScreen.mButton[0].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                TouchScreen.button_count = 1;
            }
            return;
        }
        switch (m_CurrentPro) {
            case 2: {
                // Any step but 0 gets one full-screen button 16.
                if (m_step != 0) {
                    TouchScreen.mButton[0].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                    count = 1;
                    break;
                }
                final int lcd_cw = Graph.lcd_cw;
                // Buttons 14 and 15 sit 40 pixels apart and differ in the sixth argument (2
                // against 0).
                TouchScreen.mButton[0].SetButton(14, lcd_cw - 20, Graph.lcd_ch - 60, 200, 200, 2, 1, 0, 0);
                TouchScreen.mButton[1].SetButton(15, lcd_cw + 20, Graph.lcd_ch - 60, 200, 200, 0, 1, 0, 0);
                count = 2;
                break;
            }
            case 41: {
                // Board view replaces every other button with one full-screen button.
                if (bViewBoard) {
                    TouchScreen.mButton[0].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                    count = 1;
                    break;
                }
                // Six buttons with id 0 stacked 115 pixels apart, carrying i as parameter. For
                // theme 0 the first is at lcd_ch + 215 and the sixth at lcd_ch - 360; other themes
                // start 20 pixels lower.
                if (jocboSkillTick > 0) {
                    for (int i = 0; i < 6; ++i) {
                        if (this.thema != 0) {
                            TouchScreen.mButton[count++].SetButton(0, Graph.lcd_cw - 200, Graph.lcd_ch - 40 + 235 - i * 115, 115, 115, 1, 1, 0, i);
                        } else {
                            TouchScreen.mButton[count++].SetButton(0, Graph.lcd_cw - 200, Graph.lcd_ch - 40 + 255 - i * 115, 115, 115, 1, 1, 0, i);
                        }
                    }
                    // Full-screen button 1 follows the six.
                    TouchScreen.mButton[count++].SetButton(1, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                    break;
                }
                // Local copy shadows the field with the same value.
                final int thema = this.thema;
                if (thema == 2) {
                    TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw - 170, Graph.lcd_ch - 300 - 40, 160, 160, 1, 1, 0, 0);
                    // Three slot buttons with id 2, 140 pixels apart: x = lcd_cw - 200, lcd_cw -
                    // 60 and lcd_cw + 80, parameter is the slot.
                    for (int j = 0; j < 3; ++j) {
                        TouchScreen.mButton[count++].SetButton(2, Graph.lcd_cw - 200 + j * 140, Graph.lcd_ch + 235 - 40, 115, 115, 1, 1, 0, j);
                    }
                    TouchScreen.mButton[count++].SetButton(3, Graph.lcd_cw + 205, Graph.lcd_ch + 225 - 40, 100, 130, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch + 350, 280, 80, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw, Graph.lcd_h - 180, 140, 80, 1, 1, 0, 0);
                    // Button 6 appears here only in play modes 0 and 2; theme 1 always adds it and
                    // themes 0, 3 and 4 never do.
                    if (Applet.playMode == 0 || Applet.playMode == 2) {
                        TouchScreen.mButton[count++].SetButton(6, Graph.lcd_cw + 225, Graph.lcd_ch - 370 - 40, 50, 50, 1, 1, 0, 0);
                    }
                } else if (thema == 1) {
                    TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw - 100, Graph.lcd_ch - 435 + 50, 160, 160, 1, 1, 0, 0);
                    for (int k = 0; k < 3; ++k) {
                        TouchScreen.mButton[count++].SetButton(2, Graph.lcd_cw - 200 + k * 140, Graph.lcd_ch + 235 - 85 + 50, 130, 130, 1, 1, 0, k);
                    }
                    TouchScreen.mButton[count++].SetButton(3, Graph.lcd_cw + 205, Graph.lcd_ch + 225 - 80 + 50, 100, 130, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch + 350, 280, 80, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw, Graph.lcd_h - 180, 140, 80, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(6, Graph.lcd_cw + 100, Graph.lcd_ch - 435 + 50, 160, 160, 1, 1, 0, 0);
                } else if (thema == 0) {
                    TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw - 205, Graph.lcd_ch - 380, 160, 160, 1, 1, 0, 0);
                    for (int l = 0; l < 3; ++l) {
                        TouchScreen.mButton[count++].SetButton(2, Graph.lcd_cw - 200 + l * 140, Graph.lcd_ch + 235 - 20, 130, 130, 1, 1, 0, l);
                    }
                    TouchScreen.mButton[count++].SetButton(3, Graph.lcd_cw + 205, Graph.lcd_ch + 225 - 15, 100, 130, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch + 350, 280, 80, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw, Graph.lcd_h - 180, 140, 80, 1, 1, 0, 0);
                } else if (thema == 3) {
                    TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw - 170, Graph.lcd_ch - 300 - 40, 160, 160, 1, 1, 0, 0);
                    for (int index = 0; index < 3; ++index) {
                        TouchScreen.mButton[count++].SetButton(2, Graph.lcd_cw - 200 + index * 140, Graph.lcd_ch + 235 - 40, 115, 115, 1, 1, 0, index);
                    }
                    TouchScreen.mButton[count++].SetButton(3, Graph.lcd_cw + 205, Graph.lcd_ch + 225 - 40, 100, 130, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch + 350, 280, 80, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw, Graph.lcd_h - 180, 140, 80, 1, 1, 0, 0);
                } else if (thema == 4) {
                    TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw - 170, Graph.lcd_ch - 300 - 40, 160, 160, 1, 1, 0, 0);
                    for (int slot = 0; slot < 3; ++slot) {
                        TouchScreen.mButton[count++].SetButton(2, Graph.lcd_cw - 200 + slot * 140, Graph.lcd_ch + 235 - 40, 115, 115, 1, 1, 0, slot);
                    }
                    TouchScreen.mButton[count++].SetButton(3, Graph.lcd_cw + 205, Graph.lcd_ch + 225 - 40, 100, 130, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch + 350, 280, 80, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw, Graph.lcd_h - 180, 140, 80, 1, 1, 0, 0);
                }
                break;
            }
            case 60: {
                // specialBuy in 0..3 gets only buttons 10 and 17 from the last branch; any other
                // value, negative included, gets the result layout.
                if (Applet.skillBox.specialBuy < 0 || Applet.skillBox.specialBuy >= 4) {
                    // Local copy shadows the field.
                    final int m_step = this.m_step;
                    if (m_step == 0) {
                        // Gift button 9 appears only when any gift list has entries and the board
                        // is not being viewed.
                        if (!bViewBoard && Applet.messageBox.gift.GetListCnt() + Applet.messageBox.gift.GetListServerCnt() + Applet.messageBox.friendGift.GetListCnt() > 0) {
                            TouchScreen.mButton[count++].SetButton(9, Graph.lcd_cw + 90, Graph.lcd_ch - 65 - 120 + 240, 80, 80, 1, 1, 0, 0);
                        }
                        if (this.thema == 2) {
                            // Stays 0 outside play mode 1, so bForceResult has no effect in other
                            // modes.
                            int success = 0;
                            if (Applet.playMode == 1) {
                                success = Applet.inviteData_jc.curInviteData.GetSuccess();
                                if (bForceResult) {
                                    success = 1;
                                }
                            }
                            if (bViewBoard) {
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 280, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                            } else {
                                // baseY = lcd_ch - 180, so button 10 lands at lcd_ch + 70 and
                                // buttons 13 and 12 at lcd_ch - 250.
                                final int baseY = Graph.lcd_ch - 60 - 120;
                                TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw + 260, baseY + 250, 180, 80, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_cw + 220, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(12, Graph.lcd_cw + 75, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw + 300, this.QY[1] - 20, 60, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 280, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                                // bottomY = lcd_h - 210; themes 2, 3 and 4 place the four-button
                                // row here, themes 0 and 1 five pixels higher.
                                final int bottomY = Graph.lcd_h - 90 - 120;
                                // A success gives one centred button 17. Otherwise, if both NPC
                                // and hero money are positive, four buttons appear left to right
                                // as 15, 14, 16, 17; if either is 0 or less, only button 17 is
                                // added.
                                if (Applet.playMode == 1 && success > 0) {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                } else if (def.npcData.GetMoney() > 0L && def.defaultHeroData.GetMoney() > 0L) {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw + 265, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(15, Graph.lcd_cw - 260, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(16, Graph.lcd_cw + 90, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(14, Graph.lcd_cw - 85, bottomY, 180, 100, 1, 1, 0, 0);
                                } else {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                }
                            }
                        } else if (this.thema == 1) {
                            int success = 0;
                            // Theme 1 reads its success in play mode 2, not mode 1 as themes 2 and
                            // 3 do.
                            if (Applet.playMode == 2) {
                                success = Applet.inviteData_det.curInviteData.GetSuccess();
                                if (bForceResult) {
                                    success = 1;
                                }
                            }
                            if (bViewBoard) {
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 280, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                            } else {
                                final int baseY = Graph.lcd_ch - 60 - 120;
                                TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw + 260, baseY + 250, 180, 80, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_cw + 220, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(12, Graph.lcd_cw + 75, baseY - 70, 135, 60, 1, 1, 0, 0);
                                // baseY - 238 = lcd_ch - 418.
                                TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw + 300, baseY - 238, 60, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(20, Graph.lcd_w - 55, 0, 50, 40, 1, 0, 0, 0);
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 280, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                                if (this.sceneVisual == 1) {
                                    TouchScreen.mButton[count++].SetButton(21, Graph.lcd_w - 55, 150, 100, 50, 1, 2, 0, 0);
                                }
                                final int bottomY = Graph.lcd_h - 90 - 120;
                                if (Applet.playMode == 2 && success > 0) {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                } else if (def_det.npcData.GetMoney() > 0L && def.defaultHeroData.GetMoney() > 0L) {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw + 265, bottomY - 5, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(15, Graph.lcd_cw - 260, bottomY - 5, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(16, Graph.lcd_cw + 90, bottomY - 5, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(14, Graph.lcd_cw - 85, bottomY - 5, 180, 100, 1, 1, 0, 0);
                                } else {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                }
                            }
                        } else if (this.thema == 0) {
                            int success = 0;
                            // Theme 0's success is the star mission check for the current stage
                            // and mission.
                            if (Applet.playMode == 2) {
                                success = Applet.mmode_star.CheckMissionClear(Applet.mmode_star.GetStage(), Applet.mmode_star.GetMissionPos(), true);
                                if (bForceResult) {
                                    success = 1;
                                }
                            }
                            if (!bViewBoard) {
                                final int baseY = Graph.lcd_ch - 60 - 120;
                                TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw + 260, baseY + 250, 180, 80, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_cw + 220, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(12, Graph.lcd_cw + 75, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw + 300, baseY - 238, 60, 60, 1, 1, 0, 0);
                                // Theme 0 places button 24 at lcd_cw + 160 instead of lcd_cw +
                                // 280.
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 160, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(20, Graph.lcd_w - 55, 0, 50, 40, 1, 0, 0, 0);
                                if (this.sceneVisual == 1) {
                                    TouchScreen.mButton[count++].SetButton(21, Graph.lcd_w - 55, 150, 100, 50, 1, 2, 0, 0);
                                }
                                final int bottomY = Graph.lcd_h - 90 - 120;
                                // Unlike the other themes, money is checked first here, so a
                                // cleared mission still gets the four-button row when either side
                                // has no money.
                                if (def_star.npcData.GetMoney() > 0L && def.defaultHeroData.GetMoney() > 0L) {
                                    if (Applet.playMode == 2 && success > 0) {
                                        // Under 3 clears of the stage adds button 16 beside 17; at
                                        // 3 or more only 17 is added.
                                        if (Applet.mmode_star.GetClearCnt(Applet.mmode_star.GetStage()) < 3) {
                                            TouchScreen.mButton[count++].SetButton(16, Graph.lcd_cw + 160, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                            TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw - 160, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                        } else {
                                            TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                        }
                                    } else {
                                        TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw + 265, bottomY - 5, 180, 100, 1, 1, 0, 0);
                                        TouchScreen.mButton[count++].SetButton(15, Graph.lcd_cw - 260, bottomY - 5, 180, 100, 1, 1, 0, 0);
                                        TouchScreen.mButton[count++].SetButton(16, Graph.lcd_cw + 90, bottomY - 5, 180, 100, 1, 1, 0, 0);
                                        TouchScreen.mButton[count++].SetButton(14, Graph.lcd_cw - 85, bottomY - 5, 180, 100, 1, 1, 0, 0);
                                    }
                                } else {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                }
                            } else {
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 160, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                            }
                            // Added whether or not the board is viewed, like the two buttons with
                            // id 22 after it.
                            TouchScreen.mButton[count++].SetButton(23, Graph.lcd_w - 60, this.QY[7], 100, 55, 1, 2, 0, 0);
                            // Parameter 3 marks this button; the full-width one below has
                            // parameter 1 and runs from the top to QY[2].
                            if (def.defaultHeroData.touchmeAdsViewTick > 0) {
                                TouchScreen.mButton[count++].SetButton(22, Graph.lcd_cw - 200, 250, 190, 90, 1, 1, 0, 3);
                            }
                            TouchScreen.mButton[count++].SetButton(22, 0, 0, Graph.lcd_w, this.QY[2], 0, 0, 0, 1);
                        } else if (this.thema == 3) {
                            int success = 0;
                            if (Applet.playMode == 1) {
                                success = Applet.inviteData_inf.curInviteData.GetSuccess();
                                if (bForceResult) {
                                    success = 1;
                                }
                            }
                            if (bViewBoard) {
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 280, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                            } else {
                                final int baseY = Graph.lcd_ch - 60 - 120;
                                TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw + 260, baseY + 250, 180, 80, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_cw + 220, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(12, Graph.lcd_cw + 75, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw + 300, baseY - 238, 60, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 280, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(20, Graph.lcd_w - 55, 0, 50, 40, 1, 0, 0, 0);
                                if (this.sceneVisual == 1) {
                                    TouchScreen.mButton[count++].SetButton(21, Graph.lcd_w - 55, 150, 100, 50, 1, 2, 0, 0);
                                }
                                final int bottomY = Graph.lcd_h - 90 - 120;
                                if (Applet.playMode == 1 && success > 0) {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                } else if (def_inf.npcData.GetMoney() > 0L && def.defaultHeroData.GetMoney() > 0L) {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw + 265, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(15, Graph.lcd_cw - 260, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(16, Graph.lcd_cw + 90, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(14, Graph.lcd_cw - 85, bottomY, 180, 100, 1, 1, 0, 0);
                                } else {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                }
                            }
                        } else if (this.thema == 4) {
                            int success = 0;
                            // Theme 4 has a success source in play modes 1, 2 and 3.
                            if (Applet.playMode == 1) {
                                success = Applet.inviteData_sp.curInviteData.GetSuccess();
                                if (bForceResult) {
                                    success = 1;
                                }
                            } else if (Applet.playMode == 2) {
                                success = Applet.mmode_sp.CheckMissionClear(Applet.mmode_sp.GetMode(), Applet.mmode_sp.GetStagePos(), Applet.mmode_sp.GetMissionPos(), true);
                                if (bForceResult) {
                                    success = 1;
                                }
                            } else if (Applet.playMode == 3) {
                                success = Applet.athleteData_sp.curAthleteData.GetSuccess();
                                if (bForceResult) {
                                    success = 1;
                                }
                            }
                            if (bViewBoard) {
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 280, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                            } else {
                                final int baseY = Graph.lcd_ch - 60 - 120;
                                TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw + 260, baseY + 250, 180, 80, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_cw + 220, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(12, Graph.lcd_cw + 75, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw + 300, baseY - 238, 60, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 280, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(20, Graph.lcd_w - 55, 0, 50, 40, 1, 0, 0, 0);
                                if (this.sceneVisual == 1) {
                                    TouchScreen.mButton[count++].SetButton(21, Graph.lcd_w - 55, 150, 100, 50, 1, 2, 0, 0);
                                }
                                final int bottomY = Graph.lcd_h - 90 - 120;
                                if ((Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3) && success > 0) {
                                    // Outside mission mode, or with at least 3 missions done in
                                    // the current mode and stage, only button 17 is added;
                                    // otherwise 16 and 17 sit side by side.
                                    if (Applet.playMode != 2
                                            || Applet.themaManager.themaSp.GetModeMissionCnt(Applet.mmode_sp.GetMode(), Applet.mmode_sp.GetStagePos()) >= 3) {
                                        TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                    } else {
                                        TouchScreen.mButton[count++].SetButton(16, Graph.lcd_cw + 160, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                        TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw - 160, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                    }
                                } else if (def_sp.npcData.GetMoney() > 0L && def.defaultHeroData.GetMoney() > 0L) {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw + 265, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(15, Graph.lcd_cw - 260, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(16, Graph.lcd_cw + 90, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(14, Graph.lcd_cw - 85, bottomY, 180, 100, 1, 1, 0, 0);
                                } else {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                }
                            }
                        }
                    } else {
                        // Step 1 gives buttons 16 and 17 side by side; any later step gives one
                        // large button 16.
                        if (m_step == 1) {
                            TouchScreen.mButton[0].SetButton(16, Graph.lcd_cw - 150, Graph.lcd_ch + 90, 280, 120, 1, 1, 0, 0);
                            TouchScreen.mButton[1].SetButton(17, Graph.lcd_cw + 150, Graph.lcd_ch + 90, 280, 120, 1, 1, 0, 0);
                            count = 2;
                        } else {
                            TouchScreen.mButton[0].SetButton(16, Graph.lcd_cw, Graph.lcd_ch + 90, 400, 400, 1, 1, 0, 0);
                            count = 1;
                        }
                    }
                } else {
                    // Reached while specialBuy is in 0..3.
                    TouchScreen.mButton[0].SetButton(10, Graph.lcd_cw, Graph.lcd_ch + 350 - 85, 260, 90, 1, 1, 0, 0);
                    TouchScreen.mButton[1].SetButton(17, Graph.lcd_cw + 300, Graph.lcd_ch + 350 - 550, 60, 60, 1, 1, 0, 0);
                    count = 2;
                }
                break;
            }
            case 50: {
                // Theme 0 adds button 23 before the focus check, so it is present even when focus
                // is elsewhere.
                if (thema == 0) {
                    TouchScreen.mButton[count++].SetButton(23, Graph.lcd_w - 60, QY[7], 100, 55, 1, 2, 0, 0);
                }
                // With focus elsewhere, nothing but that optional button is set.
                if (m_GameFocus != 0) {
                    break;
                }
                switch (m_PlayState) {
                    // Every play state not listed below gets the hand layout.
                    default: {
                        // 58 and 87 are half of the 116 x 174 card, offset from the hand position.
                        int cardX = hasCardPosX + 58;
                        int cardY = hasCardPosY + 87;
                        // 117 pixels per step.
                        int gapX = Game_Gostop.CARD_GAP_X + 116;
                        // At most 9 cards get numbered buttons; a tenth is handled after the loop.
                        final int shownCards = pPy.m_CardCount < 9 ? pPy.m_CardCount : 9;
                        for (int card = 0; card < shownCards; ++card) {
                            // from the seventh card on, a second row above runs back right to left
                            if (card == 6) {
                                // Example: after six cards cardX = base + 58 + 6 * 117; stepping
                                // back one gives base + 58 + 5 * 117, so card 6 sits above card 5,
                                // card 7 above card 4, card 8 above card 3.
                                cardX -= gapX;
                                cardY -= 174;
                                gapX = -gapX;
                            }
                            // Ids run 1..9 with the card index as parameter, matching the keys
                            // CheckButton checks against m_CardCount.
                            TouchScreen.mButton[count++].SetButton(card + 1, cardX, cardY, 116, 174, 1, 1, 0, card);
                            cardX += gapX;
                        }
                        // The tenth card takes id 0, matching the key 0 rule in CheckButton; it
                        // lands above card 2.
                        if (pPy.m_CardCount >= 10) {
                            TouchScreen.mButton[count++].SetButton(0, cardX, cardY, 116, 174, 1, 1, 0, 9);
                        }
                        if (this.thema == 2) {
                            if (Applet.playMode == 1) {
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_w - 45, this.QY[1] + 25, 90, 50, 1, 1, 0, 0);
                            }
                        } else if (this.thema == 1) {
                            TouchScreen.mButton[count++].SetButton(20, Graph.lcd_w - 55, 0, 50, 40, 1, 0, 0, 0);
                            if (this.sceneVisual == 1) {
                                TouchScreen.mButton[count++].SetButton(21, Graph.lcd_w - 55, 150, 100, 50, 1, 2, 0, 0);
                            }
                            if (Applet.playMode == 2) {
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_w - 45, this.QY[1] + 25, 90, 50, 1, 1, 0, 0);
                            }
                        } else if (this.thema == 0) {
                            TouchScreen.mButton[count++].SetButton(20, Graph.lcd_w - 55, 0, 50, 40, 1, 0, 0, 0);
                            if (this.sceneVisual == 1) {
                                TouchScreen.mButton[count++].SetButton(21, Graph.lcd_w - 55, 150, 100, 50, 1, 2, 0, 0);
                            }
                            if (Applet.playMode == 2) {
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_w - 45, this.QY[1] + 25, 90, 50, 1, 1, 0, 0);
                            }
                        } else if (this.thema == 3) {
                            TouchScreen.mButton[count++].SetButton(20, Graph.lcd_w - 55, 0, 50, 40, 1, 0, 0, 0);
                            if (this.sceneVisual == 1) {
                                TouchScreen.mButton[count++].SetButton(21, Graph.lcd_w - 55, 150, 100, 50, 1, 2, 0, 0);
                            }
                            if (Applet.playMode == 1) {
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_w - 45, this.QY[1] + 25, 90, 50, 1, 1, 0, 0);
                            }
                        } else if (this.thema == 4) {
                            TouchScreen.mButton[count++].SetButton(20, Graph.lcd_w - 55, 0, 50, 40, 1, 0, 0, 0);
                            if (this.sceneVisual == 1) {
                                TouchScreen.mButton[count++].SetButton(21, Graph.lcd_w - 55, 150, 100, 50, 1, 2, 0, 0);
                            }
                            if (Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3) {
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_w - 45, this.QY[1] + 25, 90, 50, 1, 1, 0, 0);
                            }
                        }
                        // Button 11 is offset 150 pixels below the dumy position.
                        TouchScreen.mButton[count++].SetButton(11, this.dumy_x, this.dumy_y + 150, 100, 80, 1, 1, 0, 0);
                        // Full-screen button 10 is added last, after every specific button.
                        TouchScreen.mButton[count++].SetButton(10, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                        break;
                    }
                    case 51:
                    case 52:
                    case 53:
                    case 50: {
                        final int choiceY = Graph.lcd_ch - 120;
                        if (!this.bViewBoard) {
                            // State 50 places two overlapping 240-pixel buttons 20 apart, as in
                            // process 2; states 51 to 53 space two 200-pixel buttons 240 apart.
                            if (this.m_PlayState == 50) {
                                TouchScreen.mButton[count++].SetButton(14, Graph.lcd_cw - 10, choiceY, 240, 240, 2, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(15, Graph.lcd_cw + 10, choiceY, 240, 240, 0, 1, 0, 0);
                            } else {
                                TouchScreen.mButton[count++].SetButton(14, Graph.lcd_cw - 120, choiceY, 200, 200, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(15, Graph.lcd_cw + 120, choiceY, 200, 200, 1, 1, 0, 0);
                            }
                            TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw, Graph.lcd_h - 120 - 90, 140, 80, 1, 1, 0, 0);
                            // The same theme and play mode pairs that have a success source in the
                            // result layout; only these add button 13 and full-screen button 0.
                            if (this.thema == 2 && Applet.playMode == 1
                                    || this.thema == 1 && Applet.playMode == 2
                                    || this.thema == 0 && Applet.playMode == 2
                                    || this.thema == 3 && Applet.playMode == 1
                                    || this.thema == 4 && (Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3)) {
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_w - 45, this.QY[1] + 25, 90, 50, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(0, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                            }
                            break;
                        }
                        // Board view gets one full-screen button 16.
                        TouchScreen.mButton[count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                        break;
                    }
                    case 54: {
                        TouchScreen.mButton[count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                        break;
                    }
                }
                break;
            }
            case 45: {
                // The payout layout is built elsewhere; returning here skips the button_count
                // write below.
                GameMain.SetTouchPayout();
                return;
            }
            default: {
                // Any other process gets one full-screen button 16.
                TouchScreen.mButton[0].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                count = 1;
                break;
            }
        }
        TouchScreen.button_count = count;
    }

	/**
	 * The process number that selects the layout in TouchSetting.
	 */
	@Override
	public int GetProcState() {
		return m_CurrentPro;
	}

}

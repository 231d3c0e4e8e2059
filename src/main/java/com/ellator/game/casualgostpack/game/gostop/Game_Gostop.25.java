package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class Game_Gostop implements GameInterface {

    public int[] m_Mission = new int[13];
    public int m_CurrentPro;
    public int tick;
    public myImage imgBtnItem;
    public myImage imgBtnPicOnOff;
    public int dumy_x;
    public int dumy_y;
    public int[] QY = new int[30];

    private int thema = 0;
    public int[] checkMissionModeSuccess = new int[10];

    /**
     * Draws the mission UI first, so everything after it is painted on top. When missions are
     * active, it then draws the item button and a row of mission holes for the current thema and
     * Applet.playMode. In thema 0 it also draws the picture on/off button.
     */
    public void BC_DrawBack(int pos_x, int pos_y) {
        int smallScale;

        DrawMissionUi(pos_x, pos_y, tick);

        // Nothing in this block is drawn while m_CurrentPro is 60 or while m_Mission[9] is 0.
        if (m_CurrentPro != 60 && m_Mission[9] != 0)
        {
            Applet.DrawImageScaleByMoveTick(imgBtnItem, dumy_x, pos_y + dumy_y + 150,
                    0, 0, 0, 1, 1, 0, null, 11, 0, 0, 0);

            // Each thema/playMode pair reads its mission count from its own data source. A pair
            // not listed draws no mission button and no holes.
            if (thema == 2 && Applet.playMode == 1)
            {
                Applet.DrawImageScaleByMoveTick(
                        Applet.imgBtnMissionView,
                        Graph.lcd_w - 45, QY[1] + 25,
                        0, 0, 0, 1, 1, 0, null, 13, 0, 0, 0);

                int missionCnt = Applet.inviteData_jc.GetMissionCnt(Applet.inviteData_jc.curInviteData);

                // Center the row of mission holes under the button
                int startX = Graph.lcd_w - 45;
                // The offset always equals (missionCnt - 1) * 7, half the row's width at a 14 px
                // pitch. For 4 holes it is 14 + 7 = 21, so the holes land at -21, -7, +7 and +21
                // around the button's x.
                startX = startX - ((((missionCnt - 1)) / 2) * 14 + ((missionCnt - 1) % 2) * 7);
                // The hole row sits 31 px below the mission button, which is drawn at QY[1] + 25.
                int startY = QY[1] + 56;

                // checkMissionModeSuccess holds 10 entries, so missionCnt must not exceed 10 or
                // this index throws. A count of 0 draws no holes.
                for (int i = 0; i < missionCnt; i++) {
                    Graph.DrawImage(Applet.imgMissionHole, startX, startY,
                            0, 0, 0, 1, 1, 0, null);

                    // Values 1 to 9 animate toward 10. Value 1 gives scale 280 and a level of 225,
                    // and value 9 gives 120 and 25. Any value of 10 or more draws frame 1 at 100
                    // with no PixelOp.set, so it rests there.
                    if (checkMissionModeSuccess[i] > 0) {
                        // Applet.gPixelOp is shared, so kind is reset before each overlay. The
                        // at-rest branch never calls PixelOp.set and would otherwise inherit what
                        // an earlier hole left in it.
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < 10) {
                            smallScale = 100 + (10 - checkMissionModeSuccess[i]) * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (10 - checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        // The overlay is drawn one pixel right of the hole it covers.
                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 1, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);

                    } else if (checkMissionModeSuccess[i] < 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < -1) {
                            smallScale = 100 - checkMissionModeSuccess[i] * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (-checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 2, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);
                    }
                    startX += 14;
                }
            } else if (thema == 1 && Applet.playMode == 2) {
                Applet.DrawImageScaleByMoveTick(
                        Applet.imgBtnMissionView,
                        Graph.lcd_w - 45, QY[1] + 25,
                        0, 0, 0, 1, 1, 0, null, 13, 0, 0, 0);

                int missionCnt = Applet.inviteData_det.GetMissionCnt(Applet.inviteData_det.curInviteData);

                int startX = Graph.lcd_w - 45;
                startX = startX - ((((missionCnt - 1)) / 2) * 14 + ((missionCnt - 1) % 2) * 7);
                int startY = QY[1] + 56;

                for (int i = 0; i < missionCnt; i++) {
                    Graph.DrawImage(Applet.imgMissionHole, startX, startY,
                            0, 0, 0, 1, 1, 0, null);

                    if (checkMissionModeSuccess[i] > 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < 10) {
                            smallScale = 100 + (10 - checkMissionModeSuccess[i]) * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (10 - checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 1, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);
                    } else if (checkMissionModeSuccess[i] < 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < -1) {
                            smallScale = 100 - checkMissionModeSuccess[i] * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (-checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 2, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);
                    }

                    startX += 14;
                }
            } else if (thema == 0 && Applet.playMode == 2) {
                Applet.DrawImageScaleByMoveTick(
                        Applet.imgBtnMissionView,
                        Graph.lcd_w - 45, QY[1] + 25,
                        0, 0, 0, 1, 1, 0, null, 13, 0, 0, 0);

                int missionCnt = Applet.mmode_star.GetMissionCnt(Applet.mmode_star.GetStage(), Applet.mmode_star.GetMissionPos());

                int startX = Graph.lcd_w - 45;
                startX = startX - ((((missionCnt - 1)) / 2) * 14 + ((missionCnt - 1) % 2) * 7);
                int startY = QY[1] + 56;

                for (int i = 0; i < missionCnt; i++) {
                    Graph.DrawImage(Applet.imgMissionHole, startX, startY,
                            0, 0, 0, 1, 1, 0, null);

                    if (checkMissionModeSuccess[i] > 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < 10) {
                            smallScale = 100 + (10 - checkMissionModeSuccess[i]) * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (10 - checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 1, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);

                    } else if (checkMissionModeSuccess[i] < 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < -1) {
                            smallScale = 100 - checkMissionModeSuccess[i] * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (-checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 2, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);
                    }

                    startX += 14;
                }
            } else if (thema == 3 && Applet.playMode == 1) {
                Applet.DrawImageScaleByMoveTick(
                        Applet.imgBtnMissionView,
                        Graph.lcd_w - 45, QY[1] + 25,
                        0, 0, 0, 1, 1, 0, null, 13, 0, 0, 0);

                int missionCnt = Applet.inviteData_inf.GetMissionCnt(Applet.inviteData_inf.curInviteData);

                int startX = Graph.lcd_w - 45;
                startX = startX - ((((missionCnt - 1)) / 2) * 14 + ((missionCnt - 1) % 2) * 7);
                int startY = QY[1] + 56;

                for (int i = 0; i < missionCnt; i++) {
                    Graph.DrawImage(Applet.imgMissionHole, startX, startY,
                            0, 0, 0, 1, 1, 0, null);

                    if (checkMissionModeSuccess[i] > 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < 10) {
                            smallScale = 100 + (10 - checkMissionModeSuccess[i]) * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (10 - checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 1, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);
                    } else if (checkMissionModeSuccess[i] < 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < -1) {
                            smallScale = 100 - checkMissionModeSuccess[i] * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (-checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 2, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);
                    }

                    startX += 14;
                }
            }
            else if (thema == 4 && (Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3)) {
                Applet.DrawImageScaleByMoveTick(
                        Applet.imgBtnMissionView,
                        Graph.lcd_w - 45, QY[1] + 25,
                        0, 0, 0, 1, 1, 0, null, 13, 0, 0, 0);

                int missionCnt;
                // Thema 4 accepts play modes 1, 2 and 3, and each takes its count from a different
                // source. Mode 3 reaches the final else.
                if (Applet.playMode == 1)
                    missionCnt = Applet.inviteData_sp.GetMissionCnt(Applet.inviteData_sp.curInviteData);
                else if (Applet.playMode == 2)
                    missionCnt = Applet.mmode_sp.GetMissionCnt(Applet.mmode_sp.GetMode(), Applet.mmode_sp.GetStagePos(), Applet.mmode_sp.GetMissionPos());
                else
                    missionCnt = Applet.athleteData_sp.GetMissionCnt(Applet.athleteData_sp.curAthleteData);

                int startX = Graph.lcd_w - 45;
                startX = startX - ((((missionCnt - 1)) / 2) * 14 + ((missionCnt - 1) % 2) * 7);
                int startY = QY[1] + 56;

                for (int i = 0; i < missionCnt; i++) {
                    Graph.DrawImage(Applet.imgMissionHole, startX, startY,
                            0, 0, 0, 1, 1, 0, null);

                    if (checkMissionModeSuccess[i] > 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < 10) {
                            smallScale = 100 + (10 - checkMissionModeSuccess[i]) * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (10 - checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 1, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);
                    } else if (checkMissionModeSuccess[i] < 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < -1) {
                            smallScale = 100 - checkMissionModeSuccess[i] * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (-checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 2, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);
                    }

                    startX += 14;
                }
            }
        }

        // The picture on/off button depends only on thema, not on the mission checks above.
        if (thema == 0)
        {
            // The button grows only while Applet.moveValue is 23 and move_tick is negative. A tick
            // of -10 gives 100 + 20 = 120, and any other state uses 100.
            int scale = Applet.move_tick < 0 && Applet.moveValue == 23 ? 100 - (Applet.move_tick << 1) : 100;
            Graph.DrawImageScale(imgBtnPicOnOff, Graph.lcd_w - 60, QY[7] - 8,
                    0, Applet.themaManager.themaStar.GetWomanVisual() % 2, 0, scale, scale, 1, 2, 0, 0, null);
        }
    }
}

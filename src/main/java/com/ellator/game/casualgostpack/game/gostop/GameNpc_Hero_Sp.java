/*
 * Runs one hero character of the "sp" battle scene: each frame it steers the hero's state from the
 * scene and enemy, moves pending gage into the current gage, and fires queued attacks, while Paint
 * draws the character and its strength gage. Init must come first: InitData sets dir and the gage
 * limits that LoadResource and every gage calculation rely on. ChangeState is the single place
 * that sets state, picks the drawing motion and records it in storeMotion, which PaintChar
 * reapplies each frame. Per-state timing, movement and attack fields come from GameNpc_Sp through
 * UpdateComm, ChangeStateComm and PutAttack.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class GameNpc_Hero_Sp extends GameNpc_Sp {
	public void Init(int _type, int _index, int _lv, int _dir) {
        InitData(_type, _index, _lv, _dir);
        LoadResource(_index);
    }

    public void InitData(int _type, int _index, int _lv, int _dir) {
        npcType = (byte) _type;
        charIndex = _index;

        SetLevel(_lv);

        dir = _dir;

        // The gage runs from 0 to 200; the add gage holds a change that Update has not yet moved
        // into the current gage.
        SetMaxGage(200);
        SetCurGage(0);
        SetAddGage(0);

        InitComm();

    }

    public void FreeResource() {
    }

    /**
     * Writes into the shared def_sp character record, so dir must already be set, which Init
     * guarantees by running InitData before LoadResource.
     */
    public void LoadHeroCharacter(int _index) {
        def_sp.GetGameCharByIndex(_index).draw_state = 0;

        def_sp.GetGameCharByIndex(_index).draw_dir = (byte) dir;
    }

    public void LoadResource(int _index) {
        charIndex = _index;

        LoadHeroCharacter(_index);
    }

    public void Update() {


        UpdateComm();

        if (aniGage > 0) {
            aniGage--;
        }

        switch (Applet.npcControl_sp.GetSceneState()) {
        case 0:
            // When the enemy's gage is full, this starts the game finish and returns at once, so
            // this frame skips gage draining and attacking.
            if (Applet.npcControl_sp.enemy.GetCurGage() >= Applet.npcControl_sp.enemy.GetMaxGage()) {
                Applet.npcControl_sp.SetFinishStart(0); // 게임끝.
                return;
            }
            break;
        case 2:
            // Once the finish scene says this hero does not strike the finishing blow, the hero
            // enters state 6, which PaintChar draws as a red fade.
            if (Applet.npcControl_sp.finishAttackChar == 0) {
                if (state != 6)
                    ChangeState(6, 0, 0);
            }

            break;
        }

        // A full gage puts the hero in state 5 unless it is already in state 2, 3, 4 or 5.
        if (GetCurGage() >= GetMaxGage()) {
            if (state != 4 && state != 3 && state != 2
                    && state != 5) {
                ChangeState(5, 0, 0);
            }
        }

        // Moves a quarter of the pending gage per frame, or all of it once a quarter is smaller
        // than 20. For example, an add gage of 100 moves 25, leaving 75; 75 / 4 = 18 is under 20,
        // so the next frame moves all 75. Negative amounts mirror this, with -20 as the limit.
        int walkGage = 0;
        if (GetAddGage() != 0) {
            if (GetAddGage() > 0) {
                walkGage = (GetAddGage() / 4);
                if (walkGage < 20)
                    walkGage = GetAddGage();

                AddAddGage(-walkGage);
                AddCurGage(walkGage);
            } else {
                walkGage = (GetAddGage() / 4);
                if (walkGage > -20)
                    walkGage = GetAddGage();

                AddAddGage(-walkGage);
                AddCurGage(walkGage);
            }
        }

        // Attacks only when the hero is in state 0 or 5, the scene is in state 0, the enemy is not
        // in state 1 or 6, and an attack is queued.
        if (state == 0 || state == 5) {
            if (Applet.npcControl_sp.GetSceneState() == 0
                    && Applet.npcControl_sp.enemy.state != 1
                    && Applet.npcControl_sp.enemy.state != 6
                    && GetAttackArrCnt() > 0) {
                PutAttack();
            }
        }
    }

    public void MakeCoinByAttack(int atkValue) {
        int offsetX = charPosX + moveOffsetX + moveShakeX + moveIdleX;
        int offsetY = -70;

        // Coins are removed from the theme count and then spawned as flying coins at the hero's
        // drawn x, 70 pixels up.
        Applet.themaManager.themaSp.AddCoinCnt(-atkValue);
        Applet.sceneCoin.CoinGenerateByAttack(offsetX, offsetY, atkValue, 3, 2);
    }

    public void PaintChar(int pos_y) {
        Applet.gPixelOp.kind = 0;
        // State 6 sets a red pixel operation whose step climbs 0, 5, ... 45 over ticks 0 to 9 and
        // then stays at 50. Otherwise kind 0 leaves the draw unchanged.
        if (state == 6) {
            // 기존 캐릭터를 페이드 시킨다.
            int f_step = 50;

            if (tick < 10)
                f_step = tick * 5;

            PixelOp.set(Applet.gPixelOp, 4, f_step, 0xffff0000);

        }

        def_sp.ChangeFlip(charIndex, storeFlip);

        int liveMotion = -1;

        // draw with the stored motion, then restore the character's current motion
        if (def_sp.character[charIndex].charData.curMotion != storeMotion) {
            // liveMotion stays -1 when the motions already match, which tells the restore step
            // below that there is nothing to put back.
            liveMotion = (def_sp.character[charIndex].charData.curMotion);
            def_sp.character[charIndex].charData.curMotion = (byte) storeMotion;
        }

        // Character 0 uses its own vertical offset and an 80 by 78 scale; every other index uses
        // offset 110 and scale 75.
        if (charIndex == 0) {
 
            def_sp.Draw_direct_scale(charIndex,
                    charPosX + moveOffsetX + moveShakeX + moveIdleX, pos_y + moveOffsetY
                            + moveShakeY + moveIdleY + 135, 80, 78);

        	}
        else {
            def_sp.Draw_direct_scale(charIndex,
                    charPosX + moveOffsetX + moveShakeX + moveIdleX, pos_y + moveOffsetY
                            + moveShakeY + moveIdleY + 110, 75, 75);

        }

        if (liveMotion >= 0) {
            def_sp.character[charIndex].charData.curMotion = (byte) liveMotion;
        }

        // The hit effect is chosen by damageType and plays only for the first 15 ticks of the
        // damage state.
        if (state == 2) {
            if (tick < 15) {
                KeyAniManager.Paint_OP_Container_Ani(
                        Applet.aniHit[damageType % 3], tick, damagePosX, pos_y
                                + damagePosY, 0, 100, 100, 0,
                        1, 0, 0,
                        0xff000000);
            }
        }
    }

    public void Paint(int pos_y, int _param) {


        PaintChar(pos_y);

        int gageX, gageY;
        gageY = 7;
        gageX = Graph.lcd_cw - 225;

        Graph.DrawImage(Applet.imgStrengthGage, gageX - 4, gageY, 0, 2, 0,
                0, 0x1, 0, null);

        int maxGageW = myImage.getWidth_Image(Applet.imgStrengthGage,
                1);
        int maxGageH = myImage.getHeight_Image(Applet.imgStrengthGage,
                1);
        // The filled width is proportional to the gage. With a frame width of 200, a current gage
        // of 50 out of 200 gives 50 pixels. The width is clamped because the current gage can
        // exceed the maximum.
        int curGageW = (GetCurGage() * maxGageW) / GetMaxGage();

        if (curGageW > maxGageW)
            curGageW = maxGageW;

        int f_step = 0;

        Applet.gPixelOp.kind = 0;
        // A pending flash, counted down by Update, draws the gage whitened with a step of aniGage
        // * 20.
        if (aniGage > 0) {
            f_step = aniGage * 20;
            PixelOp.set(Applet.gPixelOp, 4, f_step, 0xffffffff);
        }

        // Pending gage is drawn only while the gage is not full. A gain is added to the filled
        // width and drawn as a green strip that ends at the new edge.
        if (curGageW < maxGageW) {
            int addGage = GetAddGage();
            if (addGage != 0) {
                if (addGage > 0) {
                    int calcGage = (addGage * maxGageW) / GetMaxGage();
                    curGageW += calcGage;

                    if (curGageW < 0)
                        curGageW = 0;
                    else if (curGageW > maxGageW)
                        curGageW = maxGageW;

                    // 녹색으로 가산된 게이지를 표시한다.
                    Graph.SetColor(0xff00ff00);

                    Graph.FillRect(gageX + curGageW - calcGage, gageY, calcGage,
                            maxGageH, 0, 1);

                } else {
                    // If the loss is wider than the filled part (calcGage > curGageW), the strip
                    // is cut to curGageW so it never passes the gage's start.
                    int calcGage = ((-addGage) * maxGageW) / GetMaxGage();

                    if (maxGageW - curGageW + calcGage > maxGageW)
                        calcGage = curGageW;

                    Graph.SetColor(0xff00ff00);
                    Graph.FillRect(gageX + curGageW, gageY, calcGage, maxGageH, 2,
                            1);
                }
            }
        }

        // 현재 깎이고 남은 게이지 양 회색으로 표시하는 부분.
        Graph.DrawImagePart(Applet.imgStrengthGage, gageX + maxGageW, gageY,
                maxGageW - curGageW, maxGageH, curGageW,
                0, 0, 0, 0,
                2, 1, 0, Applet.gPixelOp);

    }

    /**
     * Maps the new state to a motion: 0 uses motion 0; 1 and 6 use motion 1; 2, 4 and 5 use motion
     * 3; 3 keeps motion 2. Any other state leaves the current motion unchanged.
     */
    public void ChangeState(int _state, int _param, int _param2) {
        state_tick = 0;

        int motion = 2;

        switch (_state) {
            case 0:
                motion = 0;
                break;
            case 1:
            case 6:
                motion = 1;
                break;
            case 2:
                damagePosX = GetPosX() - 20;
                damagePosY = -70;
                int damageMt = 2;
                // A damage parameter of 10 or more always gives hit type 0; below that, hit types
                // 1 and 2 are each chosen with 50% chance.
                if (_param >= 10) {
                    damageMt = 0;
                } else {
                    if (ClbUtil.Rand(100) < 50) {
                        damageMt = 1;
                    }
                }
                damageType = damageMt;
                // falls through: the damage state plays motion 3
            case 4:
            case 5:
                motion = 3;
                break;
            case 3:
                break;
            default:
                motion = -1;
                break;
        }
        if (motion >= 0) {
            def_sp.ChangeMotion(charIndex, motion, 0);
            storeMotion = (motion);
        }

        // Each state change restarts the character's draw state and clears the per-state counters
        // before the shared handler runs.
        def_sp.GetGameCharByIndex(charIndex).draw_state = 0;

        state = (byte) _state;
        state_tick = 0;
        state_step = 0;
        state_value = 0;

        state_param = _param;
        state_param2 = _param2;

        ChangeStateComm(_state, _param, _param2);
    }

    /**
     * Repeating the current sub-state is ignored, so the motion and sub-state counters reset only
     * on a real change.
     */
    public void ChangeSubState(int _subState) {
        if (stateSub == _subState) {
            return;
        }

        def_sp.ChangeMotion(charIndex, 0, 0);

        stateSub = (byte) _subState;
        stateSub_tick = 0;
        stateSub_step = 0;

        ChangeSubStateComm(_subState);

    }

    /**
     * Omits the shake offset that drawing adds, so hit effects and coins placed from this position
     * do not jitter.
     */
    public int GetPosX() {
        return charPosX + moveOffsetX + moveIdleX;
    }

    public int GetGagePosX() {
        int gageX;
        gageX = Graph.lcd_cw - 225;
        int maxGageW = myImage.getWidth_Image(Applet.imgStrengthGage,
                1);

        // Uses image frame 1 and lcd_cw - 225, as Paint does. The
        // result moves left as the gage fills.
        int curGageW = (GetCurGage() * maxGageW) / GetMaxGage();
        if (curGageW > maxGageW)
            curGageW = maxGageW;

        return gageX + maxGageW - curGageW;
    }

    public int GetGagePosY() {
        return 8;
    }
}

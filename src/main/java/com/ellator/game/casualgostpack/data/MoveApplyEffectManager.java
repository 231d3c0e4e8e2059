/*
 * Animates reward effects that pop up, fly toward a target point and then credit their payload
 * when they arrive. Entries come from a fixed pool of 200 reusable MoveApplyEffect objects, and
 * the live ones are always packed into indices 0..listCnt-1. Each call to UpdateMoveApplyEffect
 * advances every entry one tick through READY, MOVE and APPLY, with timings that depend on the
 * entry's kind. In APPLY an entry triggers its side effect (a compensation apply, a scene money
 * add or a coin add) and then removes itself. DrawMoveApplyEffect and the count queries read the
 * same tick and state to pick the sprite, its scale and its PixelOp settings.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.stVector2;

public class MoveApplyEffectManager {
    /**
     * Effect kinds, stored as a byte in each entry, which select its timing, its movement rule,
     * its payload and its sprite.
     */
    public static final int EFFECT_COMPENSATION_MOVE = 1;
    public static final int EFFECT_COMPENSATION_STATIC = 2;
    public static final int EFFECT_COMPENSATION_CARD_THROW = 3;
    public static final int EFFECT_SCENE_CHIP_ADD_STAR = 4;
    public static final int EFFECT_COIN_ADD_DET = 5;
    public static final int EFFECT_COIN_ADD_STAR = 6;
    public static final int EFFECT_COIN_ADD_INF = 7;
    public static final int EFFECT_COIN_ADD_SP = 8;
    /**
     * One past the highest kind value defined above.
     */
    public static final int EFFECT_MAXNUM = 9;

    /**
     * Capacity of the pool; AddMoveApplyEffect silently drops any request made once listCnt
     * reaches this.
     */
    public static final int EFFECT_LIST_MAX = 200;
    /**
     * Preallocated in the constructor and reused; entries at or beyond listCnt hold stale data and
     * must not be read.
     */
    public MoveApplyEffect[] moveEffect = new MoveApplyEffect[EFFECT_LIST_MAX];
    public int listCnt;
    /**
     * Scratch vector overwritten for each moving entry while its step toward the target is
     * computed.
     */
    stVector2 calcVec = new stVector2();

    /**
     * Lifecycle states compared against each entry's state field; state_tick counts the ticks
     * spent in the current state.
     */
    public static final int STATE_READY = 0;
    public static final int STATE_MOVE = 1;
    public static final int STATE_APPLY = 2;


    /**
     * Fills every slot of the pool before init() so the add path never has to allocate or
     * null-check.
     */
    public MoveApplyEffectManager() {
        for (int i = 0; i < EFFECT_LIST_MAX; i++) {
            this.moveEffect[i] = new MoveApplyEffect();
        }
        init();
    }

    /**
     * Empties the list by resetting the count only; the old entries stay in the array and are
     * overwritten by later adds.
     */
    public void init() {
        this.listCnt = 0;
    }

    /**
     * Counts the live entries of one kind; with skip_apply, entries already in STATE_APPLY (paying
     * out or fading) are left out, so only effects still on their way are counted.
     */
    public int GetEffectCnt_byKind(int kind, boolean skip_apply) {
        int cnt = 0;
        if (skip_apply) {
            for (int i = 0; i < this.listCnt; i++) {
                if ((this.moveEffect[i].GetKind() == kind) && (this.moveEffect[i].state != STATE_APPLY)) {
                    cnt++;
                }
            }
        } else {
            for (int i = 0; i < this.listCnt; i++) {
                if (this.moveEffect[i].GetKind() == kind) {
                    cnt++;
                }
            }
        }
        return cnt;
    }

    /**
     * Same as the two-argument count, but also requires value slot 0 to equal value0, for example
     * to count only the flying chips of a single denomination.
     */
    public int GetEffectCnt_byKind(int kind, int value0, boolean skip_apply) {
        int cnt = 0;
        if (skip_apply) {
            for (int i = 0; i < this.listCnt; i++) {
                if ((this.moveEffect[i].GetKind() == kind) && (this.moveEffect[i].GetValue(0) == value0) && (this.moveEffect[i].state != STATE_APPLY)) {
                    cnt++;
                }
            }
        } else {
            for (int i = 0; i < this.listCnt; i++) {
                if ((this.moveEffect[i].GetKind() == kind) && (this.moveEffect[i].GetValue(0) == value0)) {
                    cnt++;
                }
            }
        }
        return cnt;
    }

    /**
     * Start and end coordinates are plain pixel values, converted with cons.FIX on storage. The
     * meaning of value0..value4 depends on kind: slot 0 is the card index for CARD_THROW, the
     * amount for the coin and chip kinds, and the compensation type for the compensation kinds.
     */
    public void AddMoveApplyEffect(int sx, int sy, int ex, int ey, int kind, int value0, int value1, int value2, int value3, int value4) {
        // A full pool drops the request with no signal to the caller.
        if (this.listCnt >= EFFECT_LIST_MAX) {
            return;
        }
        // Takes the first free slot at the end of the packed range.
        MoveApplyEffect ef = this.moveEffect[this.listCnt];
        ef.SetKind((byte) kind);
        ef.SetValue(0, value0);
        ef.SetValue(1, value1);
        ef.SetValue(2, value2);
        ef.SetValue(3, value3);
        ef.SetValue(4, value4);
        ef.curvec.x = cons.FIX(sx);
        ef.curvec.y = cons.FIX(sy);
        ef.targetpos.x = cons.FIX(ex);
        ef.targetpos.y = cons.FIX(ey);
        ef.param = 0;
        // force is the per-tick step length used in the MOVE state. It is 40 by default, 30 for
        // COMPENSATION_MOVE, and a random value from Rand_2 for the coin and chip kinds.
        ef.force = 40;
        if (kind == EFFECT_COMPENSATION_MOVE) {
            ef.force = 30;
        } else if ((kind == EFFECT_COIN_ADD_DET) || (kind == EFFECT_COIN_ADD_STAR) || (kind == EFFECT_COIN_ADD_INF) || (kind == EFFECT_COIN_ADD_SP)) {
            ef.force = ClbUtil.Rand_2(20, 25);
        } else if (kind == EFFECT_SCENE_CHIP_ADD_STAR) {
            ef.force = ClbUtil.Rand_2(40, 50);
        }
        // For a thrown card, moveVec keeps the starting point. The draw code later interpolates
        // the hit-hand sprite from this point toward targetpos.
        if (kind == EFFECT_COMPENSATION_CARD_THROW) {
            ef.moveVec.copy(ef.curvec);
        }
        // Coin and chip kinds skip the READY pop-in and start flying at once; the compensation and
        // card kinds wait in READY first.
        if ((kind == EFFECT_COIN_ADD_DET) || (kind == EFFECT_COIN_ADD_STAR) || (kind == EFFECT_COIN_ADD_INF) || (kind == EFFECT_COIN_ADD_SP) || (kind == EFFECT_SCENE_CHIP_ADD_STAR)) {
            ef.ChangeState(MoveApplyEffectManager.STATE_MOVE);
        } else {
            ef.ChangeState(MoveApplyEffectManager.STATE_READY);
        }
        this.listCnt++;
    }

    /**
     * Advances every live entry by one tick. state_tick is incremented before any check, so a test
     * such as state_tick == 1 matches on the first update after the counter was last at 0.
     */
    public void UpdateMoveApplyEffect() {
        MoveApplyEffect ef;
        int kind;
        boolean bRemove;
        for (int i = 0; i < this.listCnt; i++) {
            ef = this.moveEffect[i];
            ef.state_tick++;
            kind = ef.GetKind();
            if (ef.state == MoveApplyEffectManager.STATE_READY) {
                if (kind == EFFECT_COMPENSATION_MOVE) {
                    // COMPENSATION_MOVE shows in place for ticks 1..5, then plays sound 48 and
                    // starts flying on tick 6.
                    if (ef.state_tick > 5) {
                        Sound.SetEf(48);
                        ef.ChangeState(MoveApplyEffectManager.STATE_MOVE);
                    }
                } else if (kind == EFFECT_COMPENSATION_STATIC) {
                    // COMPENSATION_STATIC plays the same sound early, on tick 2, and leaves READY
                    // on tick 6, but it never travels in MOVE.
                    if (ef.state_tick == 2) {
                        Sound.SetEf(48);
                    } else if (ef.state_tick > 5) {
                        ef.ChangeState(MoveApplyEffectManager.STATE_MOVE);
                    }
                } else if (kind == EFFECT_COMPENSATION_CARD_THROW) {
                    // The card hangs for 20 ticks and plays sound 7 on tick 20. On tick 21 it
                    // jumps to its target and gets a tilt angle for the draw.
                    if (ef.state_tick == 20) {
                        Sound.SetEf(7);
                    } else if (ef.state_tick > 20) {
                        ef.ChangeState(MoveApplyEffectManager.STATE_MOVE);
                        ef.curvec.copy(ef.targetpos);
                        // The tilt is Rand(30) - 15 degrees. Adding 360 before % 360 keeps a
                        // negative offset in range, so -15 becomes 345.
                        ef.SetValue(4, (ClbUtil.Rand(30) - 15 + 360) % 360);
                    }
                } else {
                    if (ef.state_tick > 3) {
                        ef.ChangeState(MoveApplyEffectManager.STATE_MOVE);
                    }
                }
            } else if (ef.state == MoveApplyEffectManager.STATE_MOVE) {
                // A static compensation stays where it is for 60 ticks of MOVE, while the draw
                // code plays a light animation around it.
                if (kind == EFFECT_COMPENSATION_STATIC) {
                    if (ef.state_tick > 60) {
                        ef.ChangeState(MoveApplyEffectManager.STATE_APPLY);
                    }
                } else if (kind == EFFECT_COMPENSATION_CARD_THROW) {
                    // Spawns effect 11 once, on the first MOVE tick, near the card. A negative
                    // value slot 2 turns this off.
                    if (ef.state_tick == 1 && ef.GetValue(2) >= 0) {
                        Applet.AddEffectList(11, cons.UNFIX(ef.curvec.x) + ClbUtil.Rand(30), cons.UNFIX(ef.curvec.y) - 60 + ClbUtil.Rand(40), ef.GetValue(2), 0L, 0L);
                    }
                    // Value slot 1 is the number of MOVE ticks before the card goes to APPLY.
                    if (ef.state_tick > ef.GetValue(1)) {
                        ef.ChangeState(MoveApplyEffectManager.STATE_APPLY);
                    } else {
                        // For ticks 1..9 the card drifts along its tilt angle by Sin/Cos scaled by
                        // 10 - tick, so the step shrinks from 9 units to 1. Angle 0 moves toward
                        // negative y.
                        if (ef.state_tick < 10) {
                            int angle = ef.GetValue(4) % 360;
                            ef.curvec.x = ef.curvec.x + (ClbMath.Sin[angle] * (10 - ef.state_tick));
                            ef.curvec.y = ef.curvec.y + (-ClbMath.Cos[angle] * (10 - ef.state_tick));
                        }
                    }
                } else {
                    // Arrival radius in unfixed pixels: 25 by default, 40 for the coin and chip
                    // kinds because they take larger random steps.
                    int validDist = 25;
                    if ((kind == EFFECT_COIN_ADD_DET) || (kind == EFFECT_COIN_ADD_STAR) || (kind == EFFECT_COIN_ADD_INF) || (kind == EFFECT_COIN_ADD_SP) || (kind == EFFECT_SCENE_CHIP_ADD_STAR)) {
                        validDist = 40;
                    }
                    if (ClbMath.Distance2D(cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), cons.UNFIX(ef.targetpos.x), cons.UNFIX(ef.targetpos.y)) < validDist) {
                        // COMPENSATION_MOVE switches to APPLY as soon as it is within range,
                        // without snapping to the target.
                        if (kind == EFFECT_COMPENSATION_MOVE) {
                            ef.ChangeState(MoveApplyEffectManager.STATE_APPLY);
                        } else {
                            // Other kinds snap to the target on one tick and switch to APPLY on
                            // the next, once the positions match exactly, so the sprite is drawn
                            // on the target for at least one frame.
                            if ((ef.curvec.x == ef.targetpos.x) && (ef.curvec.y == ef.targetpos.y)) {
                                ef.curvec.copy(ef.targetpos);
                                ef.ChangeState(MoveApplyEffectManager.STATE_APPLY);
                            } else {
                                ef.curvec.x = ef.targetpos.x;
                                ef.curvec.y = ef.targetpos.y;
                            }
                        }
                    } else {
                        // Otherwise the entry steps toward the target: the offset from
                        // NormalVector2D_fast is scaled by force. The direction is kept in moveVec
                        // so the APPLY state can keep drifting the same way.
                        ef.beforeVec.copy(ef.curvec);
                        this.calcVec.x = ef.targetpos.x - ef.curvec.x;
                        this.calcVec.y = ef.targetpos.y - ef.curvec.y;
                        ClbMath.NormalVector2D_fast(this.calcVec);
                        ef.moveVec.copy(this.calcVec);
                        ef.curvec.x = ef.curvec.x + (this.calcVec.x * ef.force);
                        ef.curvec.y = ef.curvec.y + (this.calcVec.y * ef.force);
                    }
                    // Timeouts force APPLY even if the target is never reached: after 200 MOVE
                    // ticks for COMPENSATION_MOVE and 90 for the others.
                    if (kind == EFFECT_COMPENSATION_MOVE) {
                        if (ef.state_tick > 200) {
                            ef.ChangeState(MoveApplyEffectManager.STATE_APPLY);
                        }
                    } else if (ef.state_tick > 90) {
                        ef.ChangeState(MoveApplyEffectManager.STATE_APPLY);
                    }
                }
            } else if (ef.state == STATE_APPLY) {
                bRemove = false;
                // Compensation kinds play sound 51 on tick 1 and apply on tick 2 through the
                // shared Applet.tempCompensation, using value slots 0..2 as type, value and
                // subvalue. They are removed on tick 6.
                if (kind == EFFECT_COMPENSATION_MOVE || kind == EFFECT_COMPENSATION_STATIC) {
                    if (ef.state_tick == 1) {
                        Sound.SetEf(51);
                    } else if (ef.state_tick == 2) {
                        int type = ef.GetValue(0);
                        int value = ef.GetValue(1);
                        int subvalue = ef.GetValue(2);
                        Applet.tempCompensation.Set(type, value, subvalue);
                        Applet.tempCompensation.Apply();
                    } else if (ef.state_tick > 5) {
                        bRemove = true;
                    }
                } else if (kind == EFFECT_COMPENSATION_CARD_THROW) {
                    // The card fades for 10 ticks of APPLY and is removed on tick 11.
                    if (ef.state_tick > 10) {
                        bRemove = true;
                    }
                } else if (kind == EFFECT_SCENE_CHIP_ADD_STAR) {
                    // Halving force each tick makes the chip coast past the target along its last
                    // direction and slow down, for example 45, 22, 11, 5, 2. It credits value slot
                    // 0 on tick 2 and is removed on tick 6.
                    ef.force /= 2;
                    ef.curvec.x = ef.curvec.x + cons.FIXMULT(ef.moveVec.x, ef.force);
                    ef.curvec.y = ef.curvec.y + cons.FIXMULT(ef.moveVec.y, ef.force);
                    if (ef.state_tick == 2) {
                        GameMain.AddSceneMoneyAdd(ef.GetValue(0));
                    } else if (ef.state_tick > 5) {
                        bRemove = true;
                    }
                } else if ((kind == EFFECT_COIN_ADD_DET) || (kind == EFFECT_COIN_ADD_STAR) || (kind == EFFECT_COIN_ADD_INF) || (kind == EFFECT_COIN_ADD_SP)) {
                    // Coins coast the same way. On tick 2 each coin kind credits value slot 0 to
                    // its own AddCoinAdd channel: DET to 1, STAR to 0, INF to 3, SP to 4.
                    ef.force /= 2;
                    ef.curvec.x = ef.curvec.x + cons.FIXMULT(ef.moveVec.x, ef.force);
                    ef.curvec.y = ef.curvec.y + cons.FIXMULT(ef.moveVec.y, ef.force);
                    if (ef.state_tick == 2) {
                        int inputValue = ef.GetValue(0);
                        if (kind == EFFECT_COIN_ADD_DET) {
                            GameMain.AddCoinAdd(1, inputValue);
                        } else if (kind == EFFECT_COIN_ADD_STAR) {
                            GameMain.AddCoinAdd(0, inputValue);
                        } else if (kind == EFFECT_COIN_ADD_INF) {
                            GameMain.AddCoinAdd(3, inputValue);
                        } else if (kind == EFFECT_COIN_ADD_SP) {
                            GameMain.AddCoinAdd(4, inputValue);
                        }
                    } else if (ef.state_tick > 5) {
                        bRemove = true;
                    }
                } else {
                    // Kinds with no payout are removed on their first APPLY tick.
                    bRemove = true;
                }
                //remove it
                if (bRemove) {
                    // Swap-remove: the last live entry is copied into this slot and i is
                    // decremented, so the moved entry is still updated in this pass. List order is
                    // not preserved.
                    this.listCnt--;
                    this.moveEffect[i].Copy(this.moveEffect[this.listCnt]);
                    i--;
                }
            }
        }
    }

    /**
     * Draws every live entry, because a negative filter turns off the kind check.
     */
    public void DrawMoveApplyEffect() {
        DrawMoveApplyEffect(-1);
    }

    /**
     * Draws only entries whose kind equals target_kind, or all entries when it is negative, so
     * callers can layer kinds separately.
     */
    public void DrawMoveApplyEffect(int target_kind) {
        MoveApplyEffect ef;
        int kind;
        for (int i = 0; i < this.listCnt; i++) {
            ef = this.moveEffect[i];
            kind = ef.GetKind();
            if ((target_kind >= 0) && (target_kind != kind)) {
                continue;
            }
            // Cleared for each entry so that an entry which makes no PixelOp.set call does not
            // inherit the previous entry's settings.
            Applet.gPixelOp.kind = 0;
            int zoom = 100;
            if (ef.state == MoveApplyEffectManager.STATE_READY) {
                // READY uses mode 4 with an amount of (5 - tick) * 50: 200 on tick 1, 0 by tick 5.
                PixelOp.set(Applet.gPixelOp, 4, (5 - ef.state_tick) * 50, 0xFFFFFFFF);
                zoom = 100;
            } else if (ef.state == MoveApplyEffectManager.STATE_APPLY) {
                // APPLY uses mode 1 with (6 - tick) * 40, which drops to 0 on tick 6, as the
                // payout kinds are removed. Coin and chip kinds grow by 5% per tick (125% on tick
                // 5); the others grow by 20% (200% on tick 5).
                PixelOp.set(Applet.gPixelOp, 1, (6 - ef.state_tick) * 40, 0xFF000000);
                if ((kind == EFFECT_COIN_ADD_DET) || (kind == EFFECT_COIN_ADD_STAR) || (kind == EFFECT_COIN_ADD_INF) || (kind == EFFECT_COIN_ADD_SP) || (kind == EFFECT_SCENE_CHIP_ADD_STAR)) {
                    zoom = 100 + (ef.state_tick * 5);
                } else {
                    zoom = 100 + (ef.state_tick * 20);
                }
            } else {
                // Coin and chip kinds start directly in MOVE, so they get the READY-style white
                // pulse during their first 4 MOVE ticks instead.
                if ((kind == EFFECT_COIN_ADD_DET) || (kind == EFFECT_COIN_ADD_STAR) || (kind == EFFECT_COIN_ADD_INF) || (kind == EFFECT_COIN_ADD_SP) || (kind == EFFECT_SCENE_CHIP_ADD_STAR)) {
                    if (ef.state_tick < 5) {
                        PixelOp.set(Applet.gPixelOp, 4, (5 - ef.state_tick) * 50, 0xFFFFFFFF);
                    }
                }
            }
            switch (kind) {
                case EFFECT_COMPENSATION_MOVE:
                    if (ef.state == MoveApplyEffectManager.STATE_READY) {
                        // While READY, the icon scales up from 60% on tick 1 by 10% per tick,
                        // together with a mode-1 amount of tick * 50.
                        zoom = 50 + (ef.state_tick * 10);
                        PixelOp.set(Applet.gPixelOp, 1, ef.state_tick * 50, 0xFF000000);
                    }
                    Applet.DrawCompensationIconScale(cons.UNFIX(ef.curvec.x) - 3, cons.UNFIX(ef.curvec.y) - 2, ef.GetValue(0), ef.GetValue(1), ef.GetValue(2), 10, 15, 1, 1, -2, zoom, Applet.imgNumber_chip_middle, Applet.gPixelOp);
                    break;
                case EFFECT_COMPENSATION_STATIC:
                    if (ef.state == MoveApplyEffectManager.STATE_READY) {
                        // The static icon starts large and settles: zoom is 100 + (10 - tick) *
                        // 10, so 190 on tick 1 and 150 on tick 5.
                        if (ef.state_tick < 10) {
                            zoom += (10 - ef.state_tick) * 10;
                            PixelOp.set(Applet.gPixelOp, 4, (10 - ef.state_tick) * 20, 0xFFFFFFFF);
                        }
                    }
                    if (ef.state == MoveApplyEffectManager.STATE_MOVE) {
                        KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLight, ef.state_tick, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 70, 70, 0, 0, 0, 0, 0L);
                    }
                    Applet.DrawCompensationIconScale(cons.UNFIX(ef.curvec.x) - 3, cons.UNFIX(ef.curvec.y) - 2, ef.GetValue(0), ef.GetValue(1), ef.GetValue(2), 10, 15, 1, 1, -2, zoom, Applet.imgNumber_chip_middle, Applet.gPixelOp);
                    break;
                case EFFECT_COMPENSATION_CARD_THROW:
                    if (ef.state == MoveApplyEffectManager.STATE_READY) {
                        // The hanging card's zoom grows 5% per tick, capped after 10 ticks at 150.
                        // gPixelOp_2 fades it in over ticks 1..4 and flashes it from tick 16 until
                        // the throw on tick 21.
                        int cs = ef.state_tick;
                        if (cs >= 10) {
                            cs = 10;
                        }
                        zoom += cs * 5;
                        Applet.gPixelOp_2.kind = 0;
                        if (ef.state_tick < 5) {
                            PixelOp.set(Applet.gPixelOp_2, 1, (ef.state_tick + 1) * 50, 0xFF000000);
                        } else if (ef.state_tick > 15) {
                            PixelOp.set(Applet.gPixelOp_2, 4, (ef.state_tick - 15) * 30, 0xFFFFFFFF);
                        }
                        int t_ci = ef.GetValue(0);
                        Graph.DrawImageScale(Applet.imgCardHang[t_ci],
                                cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 0, 0,
                                zoom,
                                zoom,
                                1, 1, 0, 0, Applet.gPixelOp_2);
                        // The hand sprite is offset against the zoom to keep it on the card. At
                        // zoom 150 the x offset is 15 - 24 = -9 and the y offset is 30 - 48 = -18.
                        Graph.DrawImageScale(Applet.imgHand_hang,
                                cons.UNFIX(ef.curvec.x) + 15 - zoom * 16 / 100, //trim the center of hand
                                cons.UNFIX(ef.curvec.y) + 30 - zoom * 32 / 100, //trim the center of hand
                                0, 0, 0,
                                zoom,
                                zoom,
                                0, 0, 0, 0, Applet.gPixelOp_2);
                        // A READY card draws only the hand and the hanging card, and leaves before
                        // the thrown card image below.
                        break;
                    } else if ((ef.state == MoveApplyEffectManager.STATE_MOVE) && (ef.state_tick < 5)) {
                        //start hit
                        PixelOp.set(Applet.gPixelOp_2, 2, (5 - ef.state_tick) * 50, 0xFFFFFFFF);
                        // The hit hand sits one third of the way from the start point in moveVec
                        // toward targetpos and moves another 1/30 per tick. On tick 4 that is
                        // 14/30 of the way.
                        int hitX = ef.moveVec.x + (ef.targetpos.x - ef.moveVec.x) / 3 + (ef.targetpos.x - ef.moveVec.x) * ef.state_tick / 30;
                        int hitY = ef.moveVec.y + (ef.targetpos.y - ef.moveVec.y) / 3 + (ef.targetpos.y - ef.moveVec.y) * ef.state_tick / 30;
                        Graph.DrawImage(Applet.imgHand_hit, cons.UNFIX(hitX) - 24, cons.UNFIX(hitY) - 11, 0, 0, 0, 0, 0, 0, Applet.gPixelOp_2);
                    }
                    // Separate PixelOp for the thrown card: it fades out over the 10 APPLY ticks
                    // ((10 - tick) * 25) and flashes white during the first 4 MOVE ticks.
                    Applet.gPixelOp_3.kind = 0;
                    if (ef.state == STATE_APPLY) {
                        PixelOp.set(Applet.gPixelOp_3, 1, (10 - ef.state_tick) * 25, 0xFF000000);
                    } else if ((ef.state == MoveApplyEffectManager.STATE_MOVE) && (ef.state_tick < 5)) {
                        PixelOp.set(Applet.gPixelOp_3, 4, (5 - ef.state_tick) * 50, 0xFFFFFFFF);
                    }
                    // The card sheet has 8 columns of 116x174 cells. Card 10 is column 2, row 1,
                    // so its source origin is (232, 174). The card is drawn at 60% and rotated by
                    // the tilt stored in value slot 4.
                    int ci = ef.GetValue(0);
                    Graph.DrawImageRotateZoomPart(Applet.imgMyCard,
                            cons.UNFIX(ef.curvec.x),
                            cons.UNFIX(ef.curvec.y),
                            116,
                            174,
                            (ci % 8) * 116,
                            (ci / 8) * 174,
                            0,
                            0,
                            0,
                            60,
                            60,
                            1,
                            1,
                            ef.GetValue(4), 0, 0, Applet.gPixelOp_3);
                    break;
                case EFFECT_SCENE_CHIP_ADD_STAR:
                    // Picks the chip frame from the amount in value slot 0: each listed
                    // denomination maps to frames 1..17 in order, and any other amount uses frame
                    // 0.
                    switch (ef.GetValue(0)) {
                        case 5:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 1, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                        case 10:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 2, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                        case 50:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 3, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                        case 100:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 4, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                        case 500:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 5, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                        case 1000:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 6, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                        case 5000:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 7, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                        case 10000:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 8, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                        case 50000:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 9, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                        case 100000:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 10, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                        case 500000:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 11, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                        case 1000000:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 12, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                        case 5000000:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 13, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                        case 10000000:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 14, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                        case 50000000:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 15, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                        case 100000000:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 16, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                        case 500000000:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 17, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                        default:
                            Graph.DrawImageScale(Applet.imgSceneMoneyChip, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 0, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                            break;
                    }
                    break;
                case EFFECT_COIN_ADD_DET:
                case EFFECT_COIN_ADD_STAR:
                case EFFECT_COIN_ADD_INF:
                case EFFECT_COIN_ADD_SP:
                    // All four coin kinds share frame 1 of the shop icon; only their payout
                    // channel differs.
                    Graph.DrawImageScale(Applet.imgIconShopMiddle, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 1, 0, zoom, zoom, 1, 1, 0, 0, Applet.gPixelOp);
                    break;
                default:
                    // Fallback for unknown kinds: a spot sprite that rotates 5 degrees per tick,
                    // fades in while READY and grows 10% per tick while it fades out in APPLY.
                    if (ef.state == MoveApplyEffectManager.STATE_READY) {
                        PixelOp.set(Applet.gPixelOp, 1, ef.state_tick * 70, 0xFF000000);
                    } else if (ef.state == STATE_APPLY) {
                        PixelOp.set(Applet.gPixelOp, 1, (6 - ef.state_tick) * 40, 0xFF000000);
                        zoom += ef.state_tick * 10;
                    }
                    Graph.DrawImageRotateZoom(Applet.imgEffSpot, cons.UNFIX(ef.curvec.x), cons.UNFIX(ef.curvec.y), 0, 0, 0, zoom, zoom, 1, 1, ef.state_tick * 5, 0, 0, Applet.gPixelOp);
                    break;
            }
        }
    }
}

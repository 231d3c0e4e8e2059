/*
 * Runs one non-hero character's per-frame logic and drawing for the duel scene controlled by
 * Applet.npcControl_sp, using the def_sp character tables. Init sets a 200-point gage at zero and
 * loads motion 0. Update runs every frame: it checks the scene's finish conditions, forces the
 * full-gage state and feeds the pending gage into the current gage in steps. ChangeState picks a
 * motion for each state and records it in storeMotion, which PaintChar swaps in only while it
 * draws. Paint draws the character and, when asked, the strength gage, whose drawn image gets
 * narrower as the gage fills.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class GameNpc_Enemy_Sp extends GameNpc_Sp
{
    public GameNpc_Enemy_Sp()
    {
    }
    
    // -----------------------------------------------------------------------------
    /**
     * Initialize
     *
     * @param       _type
     * @param       _index
     * @param       _lv
     * @param       _dir
     */
    // -----------------------------------------------------------------------------
    public void Init(int _type, int _index, int _lv, int _dir)
    {
        // These fields are set before InitComm and LoadResource run; LoadResource copies dir into
        // draw_dir, so dir must be set first.
        npcType         = (byte) _type;
        charIndex       = _index;
        SetLevel(_lv);
        dir             = _dir;
        // The gage runs from 0 to this max of 200. Every width calculation divides by the max and
        // the full-gage test compares against it, so the max must stay above zero.
        SetMaxGage(200);
        SetCurGage(0);
        SetAddGage(0);
        
        super.InitComm();
        
        LoadResource(_index);
    }
    
    // -----------------------------------------------------------------------------
    /**
     * Load Resource
     *
     * @param       _index
     */
    // -----------------------------------------------------------------------------
    public void LoadResource(int _index)
    {
        // Resets the def_sp entry to motion 0 with draw_state 0 and this character's facing. A
        // later ChangeState swaps in other motions.
        charIndex       = _index;
        def_sp.ChangeMotion(charIndex, 0, 0);
        def_sp.GetGameCharByIndex(charIndex).draw_state = 0;
        def_sp.GetGameCharByIndex(charIndex).draw_dir   = (byte) dir;
    }
    
    // -----------------------------------------------------------------------------
    /**
     * Free Resource
     */
    // -----------------------------------------------------------------------------
    public void FreeResource()
    {
        // Releases the def_sp data held for charIndex; LoadResource must run again before this
        // character is drawn.
        def_sp.FreeData(charIndex);
    }
    
    // -----------------------------------------------------------------------------
    /**
     * Update
     */
    // -----------------------------------------------------------------------------
    public void Update()
    {
        // The shared per-frame update runs first, so the checks below see the ticks as updated
        // this frame.
        super.UpdateComm();
        
        // aniGage counts down by one each frame until it reaches 0. Paint uses it for a fading
        // flash of strength aniGage*20, so a value of 3 gives 60.
        if (aniGage > 0)
            aniGage--;
        
        int sceneState = Applet.npcControl_sp.GetSceneState();
        // In scene 0 the match ends once the hero's gage is full. In scene 2 a finishAttackChar of
        // 1 moves this character into state 6. The check against state 6 stops its tick from
        // resetting on every frame.
        if (sceneState == 0)
        {
            // Check Finish Condition
            if (Applet.npcControl_sp.hero.GetCurGage() >= Applet.npcControl_sp.hero.GetMaxGage())
            {
                // Returning here skips the full-gage check, the gage drain and the attack step for
                // this frame.
                Applet.npcControl_sp.SetFinishStart(1);
                return;
            }
        }
        else if (sceneState == 2)
        {
            // Check Condition
            if (Applet.npcControl_sp.finishAttackChar == 1 && state != 6)
                ChangeState(6, 0, 0);
        }
        
        // Check Full Gage Condition
        if (GetCurGage() >= GetMaxGage() && state != 4 && state != 3 && state != 2 && state != 5)
            ChangeState(5, 0, 0);
        
        // Apply pending gage step by step
        if (GetAddGage() != 0)
        {
            // Moves a quarter of the pending gage per frame, but never less than 20 points. With
            // 100 pending, this frame moves 25; the next frame would move 18, which is below 20,
            // so all 75 that remain move at once.
            int step = 0;
            if (GetAddGage() > 0)
            {
                step = GetAddGage() / 4;
                if (step < 20)
                    step = GetAddGage();
                
                // The pending gage is subtracted first and the same step is added to the current
                // gage, so their sum stays constant while the drain runs.
                AddAddGage(-step);
                AddCurGage(step);
            }
            else
            {
                step = GetAddGage() / 4;
                // Mirror of the rise: a quarter of a negative pending value is used only when it
                // is at least 20 points. For -40 the quarter is -10, which is above -20, so all
                // -40 is applied at once.
                if (step > -20)
                    step = GetAddGage();
                
                AddAddGage(-step);
                AddCurGage(step);
            }
        }
        
        // Check Cur Attack Condition
        if ((state == 0 || state == 5) && state_tick > 3)
        {
            // Set Attack State
            if (Applet.npcControl_sp.GetSceneState() == 0 && Applet.npcControl_sp.CheckHeroAttack() == 0)
            {
                // Make Attack Process
                if (GetAttackArrCnt() > 0)
                    PutAttack();
            }
        }
    }
    
    // -----------------------------------------------------------------------------
    /**
     * Make Gage Coin
     */
    // -----------------------------------------------------------------------------
    public void MakeCoinByAttack(int atkValue)
    {
        // Coins start from the drawn x, which includes the shake offset, and from the fixed height
        // -70 that ChangeState also uses for damagePosY.
        int npcX = charPosX + moveOffsetX + moveShakeX + moveIdleX;
        Applet.sceneCoin.CoinGenerateByAttack(npcX, -70, atkValue);
    }
    
    // -----------------------------------------------------------------------------
    /**
     * Paint Character
     */
    // -----------------------------------------------------------------------------
    public void PaintChar(int pos_y)
    {
        // Set Pixel
        Applet.gPixelOp.kind = 0;
        // State 6 tints the character with a strength that rises 5 per tick. Tick 4 gives 20, and
        // from tick 10 onward it stays at 50.
        if (state == 6)
        {
            int per = (tick < 10) ? (tick * 5) : 50;
            PixelOp.set(Applet.gPixelOp, 4, per, -65536L);
        }

        int tempAmendGapX = moveAttackGapX;

        // Paint Character
        def_sp.ChangeFlip(charIndex, storeFlip);

        // Temporarily use the stored motion for drawing
        byte backupIdle = (byte)-1;
        // The motion chosen by ChangeState is put into curMotion only for this draw. -1 marks that
        // nothing was swapped, so the later restore assumes motion ids are never negative.
        if(def_sp.character[charIndex].charData.curMotion != storeMotion)
        {
            backupIdle = def_sp.character[charIndex].charData.curMotion;
            def_sp.character[charIndex].charData.curMotion = (byte)storeMotion;
        }
        
        // The boss kind picks the column of drawFaceOffsetY, together with the motion read after
        // the swap above.
        int bossKind = def_sp.GetSportsBossKindByCharId(charIndex);
        
        int nRealComponentScale = 75;

        // Drawn at 75% scale. The table's face offset is scaled the same way, so an offset of 40
        // moves the character down by 30 on top of the fixed 110 and the move, shake and idle
        // offsets.
        def_sp.Draw_direct_scale(charIndex, charPosX + moveOffsetX + moveShakeX + moveIdleX, pos_y + moveOffsetY + moveShakeY + moveIdleY + 110 +( def_sp.drawFaceOffsetY[def_sp.character[charIndex].GetCurMotion()][bossKind]  *nRealComponentScale / 100), nRealComponentScale, nRealComponentScale);
        
        // Restore motion
        if(backupIdle>=0)
            def_sp.character[charIndex].charData.curMotion = backupIdle;
        
        // Damage
        if (state == 2 && tick < 15)
            KeyAniManager.Paint_OP_Container_Ani(Applet.aniHit[damageType%3], tick, damagePosX, pos_y + damagePosY, 0, 100, 100, 0, 0, 0, 0, -16777216L);
    }
    
    // -----------------------------------------------------------------------------
    /**
     * Paint
     *
     * @param       pos_y
     * @param       _param
     */
    // -----------------------------------------------------------------------------
    public void Paint(int pos_y, int _param)
    {
        // Paint Character
        PaintChar(pos_y);
        
        // Only a positive _param draws the gage; a zero or negative _param paints the character
        // alone.
        if (_param > 0)
        {
            // Paint Gage Frame
            final int gage_pos_x =  Graph.lcd_cw + 18;
            // GetGagePosY reports 8, one pixel below this frame top.
            final int gage_pos_y =  7;

            // The frame image is drawn 4 pixels left of where the gage strip starts.
            Graph.DrawImage(Applet.imgStrengthGage, gage_pos_x-4, gage_pos_y, 0, 2, 0, 0, 1, 0, null);
            
            // Set Gage
            final int width     = myImage.getWidth_Image(Applet.imgStrengthGage, 1);
            final int height    = myImage.getHeight_Image(Applet.imgStrengthGage, 1);
            // w2 is the share of the gage that is full, in pixels, capped at the image width. The
            // strip image is then drawn width - w2 wide, so with a width of 100 and a gage of
            // 50/200, w2 is 25 and 75 pixels of the image are drawn.
            int w2 = GetCurGage() * width / GetMaxGage();
            if (w2 > width)
                w2 = width;
            
            // Set Pixel
            Applet.gPixelOp.kind = 0;
            // Applies the decaying flash to the gage strip through the shared gPixelOp.
            if (aniGage > 0)
            {
                PixelOp.set(Applet.gPixelOp, 4, aniGage*20, -1L);
            }
            
            // The pending gage is marked only while the gage is not already full.
            if (w2 < width && GetAddGage() != 0)
            {
                int addGage = GetAddGage();
                
                if (addGage > 0)
                {
                    // For positive pending, w2 grows by the pending width, and a rectangle covers
                    // the span from the new edge to the old edge. With width 100, max 200, w2 25
                    // and 40 pending, addW is 20, w2 becomes 45, and the rectangle spans 55 to 75.
                    int addW = addGage * width / GetMaxGage();
                    w2 += addW;
                    if (w2 < 0)
                        w2 = 0;
                    else if (w2 > width)
                        w2 = width;
                    
                    Graph.SetColor(-16711936);
                    Graph.FillRect(gage_pos_x + width - w2, gage_pos_y, addW, height, 0, 1);
                }
                else
                {
                    // For negative pending, the rectangle starts 5 pixels left of the current edge
                    // and is addW wide plus those 5. addW is capped at w2 once it would run past
                    // the start of the strip.
                    int addW = -addGage * width / GetMaxGage();
                    int addW2 = addW;
                    if (width - w2 + addW > width)
                        addW2 = w2;
                    
                    Graph.SetColor(-16711936);
                    Graph.FillRect(gage_pos_x + width - w2 - 5, gage_pos_y, addW2 + 5, height, 0, 1);
                }
            }
            
            // Paint Gage
            Graph.DrawImagePart(Applet.imgStrengthGage, gage_pos_x , gage_pos_y , width - w2, height, 0, 0, 0, 1, 0, 0, 1, 0, Applet.gPixelOp);
        }
    }
    
    // -----------------------------------------------------------------------------
    /**
     * Change State
     *
     * @param       _state
     * @param       _param
     * @param       _param2
     */
    // -----------------------------------------------------------------------------
    public void ChangeState(int _state, int _param, int _param2)
    {
        // Change Motion
        int _motion = 2;
        // Motion mapping: state 0 uses motion 0, states 1 and 6 use 1, states 2, 4 and 5 use 3,
        // and state 3 keeps the initial value of 2.
        switch (_state)
        {
            case 0:
            _motion = 0;
            break;
            
            case 1:
            case 6:
            _motion = 1;
            break;
            
            case 2:
            {
                // The hit effect is placed 20 pixels right of GetPosX, at the same height of -70
                // that coins use.
                damagePosX = GetPosX() + 20;
                damagePosY = -70;
                
                // A _param of 5 or more always gives damageType 0. Below 5, a roll of 0–99 gives
                // damageType 1 under 50 and 2 otherwise, which picks aniHit entry 0, 1 or 2 in
                // PaintChar.
                if (_param >= 5)
                {
                    _motion = 0;
                }
                else
                {
                    int damageIndex = ClbUtil.Rand(100);
                    _motion = (damageIndex < 50) ? 1 : 2;
                }
                
                // Only damageType keeps this value. Falling through into case 4 sets the motion
                // itself to 3.
                damageType = _motion;
            }
            // fall through
            
            case 4:
            case 5:
            _motion = 3;
            break;
            
            case 3:
            break;
            
            default:
            // An unknown state leaves the motion and storeMotion unchanged but is still stored as
            // the state below.
            _motion = -1;
            break;
        }
        
        // storeMotion is what PaintChar draws, whatever curMotion holds at paint time.
        if (_motion >= 0)
        {
            def_sp.ChangeMotion(charIndex, _motion, 0);

            // Set StoreMotion
            storeMotion = _motion;
        }
        def_sp.GetGameCharByIndex(charIndex).draw_state = 0;
        
        // Every state change restarts state_tick at 0, so Update's attack test has to wait until
        // state_tick passes 3 again.
        state           = (byte) _state;
        state_tick      = 0;
        state_step      = 0;
        state_value     = 0;
        state_param     = _param;
        state_param2    = _param2;
        
        ChangeStateComm(_state, _param, _param2);
    }
    
    // -----------------------------------------------------------------------------
    /**
     * Change Sub State
     *
     * @param       _subState
     */
    // -----------------------------------------------------------------------------
    public void ChangeSubState(int _subState)
    {
        // Returning early on the same sub-state keeps its tick and step running instead of
        // restarting them.
        if (stateSub == _subState)
            return;
        
        // Change Motion
        if (_subState != 3)
            def_sp.ChangeMotion(charIndex, 0, 0);
        else
            def_sp.ChangeMotion(charIndex, 0, 0);
        
        // Both branches above reset the def_sp motion to 0 before the sub-state counters are
        // cleared.
        stateSub                = (byte) _subState;
        stateSub_tick           = 0;
        stateSub_step           = 0;
        
        ChangeSubStateComm(_subState);
    }
    
    // -----------------------------------------------------------------------------
    /**
     * Get Position X
     *
     * @return          position x
     */
    // -----------------------------------------------------------------------------
    public int GetPosX()
    {
        // Unlike the drawing position, this x leaves out the shake offset, so hit effects placed
        // from it do not jitter.
        return charPosX + moveOffsetX + moveIdleX;
    }
    
    // -----------------------------------------------------------------------------
    /**
     * Get Gage Position X
     *
     * @return          position x
     */
    // -----------------------------------------------------------------------------
    public int GetGagePosX()
    {
        // Returns the x of the gage's moving edge, 8 pixels left of where Paint draws it (lcd_cw +
        // 18 + width - w2). For example, with width 100 and w2 25 this returns lcd_cw + 85.
        int w1      = Graph.lcd_cw + 10;
        final int width = myImage.getWidth_Image(Applet.imgStrengthGage, 1);
        int w2      = GetCurGage() * width / GetMaxGage();
        if (w2 > width)
            w2 = width;
        
        return w1 + width - w2;
    }
    
    public int GetGagePosY()
    {
        // One pixel below the gage frame's top at y 7.
        int _GAGE_FRAME_LOC_Y = 7;
        return _GAGE_FRAME_LOC_Y + 1;
    }
    
}

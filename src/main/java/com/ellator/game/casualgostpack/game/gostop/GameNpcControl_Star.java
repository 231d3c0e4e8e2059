/*
 * Runs the battle strip: it owns one hero and one enemy character, keeps short-lived banner
 * entries for each side, drives a pool of animated water drops, and sequences the finish and
 * end-of-round scenes. Callers set it up through Init, SetHero and SetEnemy. They feed it through
 * AddAttack, the gauge adders, AddSceneGos, SetFinishStart and SetGameResult, and read it back
 * with the Check methods. Each frame, Update advances the scene tick, banner ages and both
 * characters; drops move only when WaterDropControl is called; Paint and then Paint_ScenePost draw
 * the strip and the finish overlay. ChangeSceneState resets the shared tick that all scene timings
 * count from.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.game.WaterDrop;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbSound;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class GameNpcControl_Star
{
    
    public GameNpcControl_Star()
    {
        // Fills the whole 300-slot pool up front, so WaterDropCreate and WaterDropDelete only
        // overwrite slots and never allocate.
        for(int i = 0; i < 300; i++)
            waterDrop[i] = new WaterDrop();
    
    }
    
    // Coin and scene state values are kept packed with ClbUtil's value cipher
    public int GetBattleGainCoin()
    {
        // Unpacks with Applet.testValue, so it only reads back correctly what was packed with that
        // same key; AddBattleGainCoin goes through this pair on every change.
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, battleGainCoin);
    }
    
    public void SetBattleGainCoin(int val)
    {
        battleGainCoin = ClbUtil.PackValueCipher(Applet.testValue, val);
    }
    
    public void AddBattleGainCoin(int val)
    {
        // Unpacks, adds and repacks; e.g. a stored 120 plus val -30 is stored again as 90.
        // Negative totals are kept and are later formatted as they are by Update.
        SetBattleGainCoin(GetBattleGainCoin() + val);
    }
    
    public byte GetSceneState()
    {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, sceneState);
    }
    
    public void SetSceneState(byte val)
    {
        sceneState = ClbUtil.PackValueCipher(Applet.testValue, val);
    }
    
    public int GetSceneStateParam()
    {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, sceneStateParam);
    }
    
    public void SetSceneStateParam(int val)
    {
        sceneStateParam = ClbUtil.PackValueCipher(Applet.testValue, val);
    }
    
    public void InitOnlyOnce()
    {
        // Clears any attack commands still queued on both characters; Init does not touch these
        // queues, so pending attacks survive an Init unless this is called.
        hero.SetAttackArrCnt(0);
        enemy.SetAttackArrCnt(0);
    }
    
    public void Init(int kind, int _wy)
    {
        // Resets to state 0 (SCENE_STATE_RUN) with parameter 0 and zeroes the scene tick.
        ChangeSceneState(0, 0);
        // window_y is the top of the 150-pixel strip; Paint clips, tints and places characters and
        // banners relative to it.
        window_y = _wy;
        attackHeroAniTick = 0;
        attackEnemyAniTick = 0;
        finishAttackStep = 0;
        finishAttackTick = 0;
        finishBeforeState = 0;
        SetBattleGainCoin(0);
        sceneGosCnt = 0;
        // The two banner arrays are allocated on the first Init only and then reused; zeroing the
        // counts is what empties them on later calls. Water drops are left untouched here.
        if(sceneGos == null)
        {
            sceneGos = new SceneGosRect[10];
            for(int j = 0; j < 10; j++)
                sceneGos[j] = new SceneGosRect();
        
        }
        sceneEnemyGosCnt = 0;
        if(sceneEnemyGos == null)
        {
            sceneEnemyGos = new SceneGosRect[10];
            for(int k = 0; k < 10; k++)
            	sceneEnemyGos[k] = new SceneGosRect();
        
        }
    }
    
    public boolean LoadResource(int imgHand)
    {
        if(imgCurtain == null)
        {
            // Created only when missing, so repeated calls keep the same curtain image;
            // FreeResource nulls it so the next call builds it again.
            imgCurtain = ClbLoader.CreateImage(671, 0, 0);
        }
        return true;
    }
    
    public boolean FreeResource()
    {
        // Nulling after the delete lets LoadResource recreate the image; Paint draws imgCurtain,
        // so LoadResource must run again before the next Paint.
        cons.SAFE_DELETE_IMAGE(imgCurtain);
        imgCurtain = null;
        return true;
    }
    
    public void SetHero(int style, int level)
    {
        hero.Init(0, style, level, 0);
    }
    
    public void SetEnemy(int style, int level)
    {
        enemy.Init(1, style, level, 2);
    }
    
    public void SetFinishStart(int _pChar)
    {
        // Step 1 starts the 60-tick intro that Update counts through and Paint_ScenePost draws.
        // finishAttackChar (0 hero, otherwise enemy) later picks which side speaks and slides out
        // in the end scene.
        finishAttackStep = 1;
        finishAttackTick = 0;
        finishAttackChar = _pChar;
        if(_pChar == 0)
        {
            // The character's previous state is saved before it is switched to state 6, the state
            // the attack checks and Paint's full-height tint react to.
            finishBeforeState = hero.state;
            hero.ChangeState(6, 0, 0);
            PlayVoiceSound(def_star.pChar_hero.m_style, 44, 0, 0, 0, 0);
        } else
        {
            finishBeforeState = enemy.state;
            enemy.ChangeState(6, 0, 0);
            PlayVoiceSound(def_star.pChar_npc.m_style, 44, 0, 0, 0, 0);
        }
        // Enters scene state 2 last, so the scene tick restarts at 0 for the finish sequence.
        ChangeSceneState(2, 0);
    }
    
    public void ChangeSceneState(int state, int param)
    {
        SetSceneState((byte)state);
        SetSceneStateParam(param);
        tick = 0;
    }
    
    public void SetGameResult(int hero_win)
    {
        // A positive result makes the hero state 3 and the enemy state 4; a negative one does the
        // reverse and also sets the enemy's state_step to 1. Zero leaves both characters as they
        // are. Scene state 3 keeps hero_win as its parameter, which picks the message at tick 30.
        if(hero_win > 0)
        {
            hero.ChangeState(3, 0, 0);
            enemy.ChangeState(4, 0, 0);
        } else
        if(hero_win < 0)
        {
            hero.ChangeState(4, 0, 0);
            enemy.ChangeState(3, 0, 0);
            enemy.state_step = 1;
        }
        ChangeSceneState(3, hero_win);
    }
    
    public int CheckNpcNormalAll()
    {
        if(hero.state == 0 && enemy.state == 0)
            return 1;
        else
            return 0;
    }
    
    public int CheckIsNpcAttack()
    {
        // States 1 and 6 count as attacking; 6 is the state SetFinishStart puts the finishing
        // character in.
        if(hero.state == 1 || hero.state == 6 || enemy.state == 1 || enemy.state == 6)
            return 1;
        else
            return 0;
    }
    
    public int CheckHeroAttack()
    {
        if(hero.state == 1 || hero.state == 6)
            return 1;
        else
            return 0;
    }
    
    public int CheckIsNpcAttackAndPoint()
    {
        // Same as CheckIsNpcAttack, but it also returns 1 while either side still has queued
        // attack commands.
        if(hero.state == 1 || hero.state == 6 || enemy.state == 1 || enemy.state == 6 || hero.GetAttackArrCnt() > 0 || enemy.GetAttackArrCnt() > 0)
            return 1;
        else
            return 0;
    }
    
    public void AddHeroGage(int val)
    {
        int real_add = val;
        // Clamps the increase so the gauge stops at its maximum; e.g. current 80, maximum 100 and
        // val 30 adds only 20.
        if(hero.GetCurGage() + val > hero.GetMaxGage())
            real_add = hero.GetMaxGage() - hero.GetCurGage();
        hero.AddAddGage(real_add);
    }
    
    public void AddEnemyGage(int gage, int accum_coin)
    {
        // The accumulated coin is handed to the enemy before the gauge is clamped the same way as
        // in AddHeroGage.
        enemy.MakeCoinByAttack(accum_coin);
        int real_add = gage;
        if(enemy.GetCurGage() + gage > enemy.GetMaxGage())
            real_add = enemy.GetMaxGage() - enemy.GetCurGage();
        enemy.AddAddGage(real_add);
    }
    
    public void AddAttack(int command, int multi, int character)
    {
        // 0 routes to the hero, any other value to the enemy.
        if(character == 0)
            AddHeroAttack(command, multi);
        else
            AddEnemyAttack(command, multi);
    }
    
    public void AddHeroAttack(int command, int multi)
    {
        hero.AddAttackCommand(command, multi);
    }
    
    public void AddEnemyAttack(int command, int multi)
    {
        enemy.AddAttackCommand(command, multi);
    }
    
    public int EnemyPosX()
    {
        return enemy.GetPosX();
    }
    
    public void AddSceneGos(int kind, int value, int param)
    {
        // Holds at most 10 entries. Entries beyond that, and kinds outside 0 to 17, are dropped
        // silently, and Paint relies on that kind range.
        if(sceneGosCnt >= 10)
            return;
        if(kind >= 0 && kind < 18)
            sceneGos[sceneGosCnt++].Set(kind, value, param);
    }
    
    public void AddSceneEenmyGos(int kind, int value, int param)
    {
        // Same rules as AddSceneGos, for the enemy's list, which UpdateSceneGos expires sooner.
        if(sceneEnemyGosCnt >= 10)
            return;
        if(kind >= 0 && kind < 18)
            sceneEnemyGos[sceneEnemyGosCnt++].Set(kind, value, param);
    }
    
    public void UpdateSceneGos()
    {
        if(sceneGosCnt > 0)
        {
            // Each entry ages one tick per Update; hero entries live until their tick passes 60,
            // enemy entries until it passes 50.
            for(int i = 0; i < sceneGosCnt; i++)
            {
                sceneGos[i].tick++;
                if(sceneGos[i].tick > 60)
                {
                    // Removal shrinks the count, and the copy loop leaves the former last entry in
                    // slot i; i-- makes that moved entry get its own tick this pass. List order is
                    // not kept.
                    sceneGosCnt--;
                    for(int j = i + 1; j <= sceneGosCnt; j++)
                        sceneGos[i].Copy(sceneGos[j]);
                    
                    i--;
                }
            }
        
        }
        if(sceneEnemyGosCnt > 0)
        {
            for(int k = 0; k < sceneEnemyGosCnt; k++)
            {
                sceneEnemyGos[k].tick++;
                if(sceneEnemyGos[k].tick > 50)
                {
                    sceneEnemyGosCnt--;
                    for(int l = k + 1; l <= sceneEnemyGosCnt; l++)
                        sceneEnemyGos[k].Copy(sceneEnemyGos[l]);
                    
                    k--;
                }
            }
        
        }
    }
    
    public void PlaySound(int rid)
    {
        // Sound is skipped when the scene is hidden or its sound is off; PlayVoiceSound and
        // PlayVibration test the same two flags.
        if(GameMain.gameGostop.sceneVisual == 0 || GameMain.gameGostop.sceneSound == 0)
            return;
        else
            Sound.SetEf(rid);
        return;
    }
    
    public void PlayVoiceSound(int pChar, int voc_kind, int param1, int param2, int param3, int param4)
    {
        if(GameMain.gameGostop.sceneVisual == 0 || GameMain.gameGostop.sceneSound == 0)
            return;
        else
            GameMain.SetVoiceSound(pChar, voc_kind, param1, param2, param3, param4);
        return;
    }
    
    public void PlayVibration(int _shake, int _time)
    {
        // Vibration is gated by the scene's sound flag too, not by a setting of its own.
        if(GameMain.gameGostop.sceneVisual == 0 || GameMain.gameGostop.sceneSound == 0)
        {
            return;
        } else
        {
            ClbSound.VibrationSet(_shake, _time);
            return;
        }
    }
    
    public int Update()
    {
    	// tick counts frames since the last ChangeSceneState and drives every timing in state 3.
    	tick++;
        UpdateSceneGos();
        switch(GetSceneState())
        {
        case 2: // '\002'
            // In finish step 1, a sound plays at tick 10 and step 2 begins at tick 60. The early
            // return during step 1 also freezes both characters and the attack tint counters until
            // then.
            if(finishAttackStep > 0)
            {
            	finishAttackTick++;
                switch(finishAttackStep)
                {
                case 1: // '\001'
                    if(finishAttackTick == 10)
                        PlaySound(3);
                    else
                    if(finishAttackTick >= 60)
                    {
                        finishAttackStep = 2;
                        finishAttackTick = 0;
                    }
                    return 0;
                }
            }
            break;

        case 3: // '\003'
            // After 150 ticks a new round is set up only if both the NPC and the default hero
            // still have money; the re-Init puts the scene state back to 0 and window_y to 150.
            // Without money, the state stays 3 and this early return repeats each frame, so the
            // characters stop updating.
            if(tick > 150)
            {
                if(def_star.npcData.GetMoney() > 0L && def.defaultHeroData.GetMoney() > 0L)
                {
                    Applet.npcControl_star.Init(0, 150);
                    Applet.npcControl_star.SetHero(Applet.themaManager.themaStar.GetCurHero(), def.defaultHeroData.GetLevel());
                    Applet.npcControl_star.SetEnemy(def_star.curNpcIndex, def_star.npcData.GetLevel());
                }
                return 0;
            }
            // From tick 121 to 150, the side named by finishAttackChar slides 20 pixels per frame,
            // the hero to the left and the enemy to the right, again only while both have money.
            if(tick > 120)
            {
                if(def_star.npcData.GetMoney() > 0L && def.defaultHeroData.GetMoney() > 0L)
                    if(finishAttackChar == 0)
                    	Applet.npcControl_star.hero.moveOffsetX -= 20;
                    else
                    	Applet.npcControl_star.enemy.moveOffsetX += 20;
            } else
            if(tick == 30)
            {
                if(GameMain.gameGostop.sceneVisual == 1)
                {
                    // A param of 1 uses text 14 and -1 uses text 15, each formatted with the coin
                    // gain; a param of 0 adds no line.
                    if(GetSceneStateParam() == 1)
                        Applet.tempString = String.format(LanguageGlobal.STR_SRC_CODE[14], new Object[] {
                            Integer.valueOf(GetBattleGainCoin())
                        });
                    else
                    if(GetSceneStateParam() == -1)
                        if(GetBattleGainCoin() >= 0)
                            Applet.tempString = String.format(LanguageGlobal.STR_SRC_CODE[15], new Object[] {
                                Integer.valueOf(GetBattleGainCoin())
                            });
                        else
                            Applet.tempString = String.format(LanguageGlobal.STR_SRC_CODE[15], new Object[] {
                                Integer.valueOf(GetBattleGainCoin())
                            });
                    if(GetSceneStateParam() == 1 || GetSceneStateParam() == -1)
                        Applet.AddLineString(Applet.tempString, Graph.lcd_cw, 110);
                }
            } else
            if(tick == 20)
            {
                // At tick 20 the other side plays voice 33, and at tick 80 the finishing side
                // plays voice 32. The branches are tested in the order >150, >120, 30, 20, 80, so
                // each tick fires at most one.
                if(finishAttackChar == 0)
                	Applet.npcControl_star.PlayVoiceSound(def_star.pChar_npc.m_style, 33, 0, 0, 0, 0);
                else
                	Applet.npcControl_star.PlayVoiceSound(def_star.pChar_hero.m_style, 33, 0, 0, 0, 0);
            } else
            if(tick == 80)
                if(finishAttackChar == 0)
                	Applet.npcControl_star.PlayVoiceSound(def_star.pChar_hero.m_style, 32, 0, 0, 0, 0);
                else
                	Applet.npcControl_star.PlayVoiceSound(def_star.pChar_npc.m_style, 32, 0, 0, 0, 0);
            break;
        }
        // Characters update after the scene logic, and each attack tint counter counts down by one
        // per frame until it reaches 0.
        hero.Update();
        enemy.Update();
        if(attackHeroAniTick > 0)
        	attackHeroAniTick--;
        if(attackEnemyAniTick > 0)
        	attackEnemyAniTick--;
        return 0;
    }
    
    public void Paint()
    {
        int y_oft = 0;
        // Everything up to ResetClip is clipped to the strip, from window_y - 1 down 150 pixels.
        Graph.SetClip(0, window_y - 1, Graph.lcd_w, 150, 0, 2);
        // Far and middle drops (layers 2 and 1) are drawn first, behind the curtains and
        // characters; near drops (layer 0) are drawn after the characters.
        for(int i = 0; i < waterDropCount; i++)
            if(waterDrop[i].layer == 1 || waterDrop[i].layer == 2)
            {
                Applet.gPixelOp_2.kind = 0;
                int spot_w = waterDrop[i].layer != 1 ? 40 : 60;
                int spot_h = waterDrop[i].layer != 1 ? 40 : 60;
                // A drop in state 0 fades in by tick*30 and starts wide and flat: a middle drop at
                // tick 0 is 160 by 10 and reaches 60 by 60 at tick 10. State 2 fades out by (5 -
                // tick)*50.
                if(waterDrop[i].state == 0)
                {
                    PixelOp.set(Applet.gPixelOp_2, 1, waterDrop[i].tick * 30, -16777216L);
                    spot_w += (10 - waterDrop[i].tick) * (waterDrop[i].layer != 1 ? 8 : 10);
                    spot_h -= (10 - waterDrop[i].tick) * (waterDrop[i].layer != 1 ? 3 : 5);
                } else
                if(waterDrop[i].state == 2)
                    PixelOp.set(Applet.gPixelOp_2, 1, (5 - waterDrop[i].tick) * 50, -16777216L);
                Graph.DrawImageScale(Applet.imgEffSpot, cons.UNFIX(waterDrop[i].x), cons.UNFIX(waterDrop[i].y), 0, 2, 0, spot_w, spot_h, 1, 2, 0, 0, Applet.gPixelOp_2);
            }
        
        // The curtain image is drawn at both side edges, at lcd_w + 50 and at -50, with different
        // flags for each side.
        Graph.DrawImage(imgCurtain, Graph.lcd_w + 50, 0, 0, 0, 0, 2, 0, 1, null);
        Graph.DrawImage(imgCurtain, -50, 0, 0, 0, 0, 0, 0, 0, null);
        if(sceneGosCnt > 0)
        {
            for(int i = 0; i < sceneGosCnt; i++)
            {
                if(sceneGos[i].kind < 0 || sceneGos[i].kind >= 18)
                    continue;
                // Banners sit 70 pixels above window_y, the SCENE_CHAR_CENTER_HEIGHT offset.
                int gos_y = window_y - 70;
                if(sceneGos[i].tick < 40)
                {
                    int flame_h = 0;
                    if(sceneGos[i].tick <= 3)
                    	flame_h = sceneGos[i].tick;
                    // The flame line height frame ramps 0, 0, 1, 1, 2, 2, holds at 3, and ramps
                    // back down as the tick nears 40.
                    if(sceneGos[i].tick / 2 < 3)
                    	flame_h = (sceneGos[i].tick / 2);
                    else
                    if((40 - sceneGos[i].tick) / 2 < 3)
                    	flame_h = ((40 - sceneGos[i].tick) / 2);
                    else
                    	flame_h = 3;
					// The flame line repeats every 260 pixels across the width and switches
					// between two frames every 2 ticks, from (tick % 4) >> 1.
					for (int j = 0; j < Graph.lcd_w; j += 260) {
						if (((sceneGos[i].tick % 4) >> 1) == 0) {
							Graph.DrawImage(Applet.imgFlameHorzLine, j, gos_y, 0, flame_h, 0, 0, 1, 0, null);
						} else {
							Graph.DrawImage(Applet.imgFlameHorzLine, j, gos_y, 0, flame_h, 0, 0, 1, 2, null);
						}
					}
                } else
                {
                    // After tick 40 the banner climbs 2 pixels per tick, reaching 40 pixels by its
                    // last painted tick, 60.
                    gos_y -= (sceneGos[i].tick - 40) * 2;
                }
                if(sceneGos[i].tick > 5)
                {
                    Applet.gPixelOp_2.kind = 0;
                    int scale_w = 100;
                    int scale_h = 100;
                    // Ticks 6 to 9 pop the image in stretched and flattened: at tick 6 it is 140
                    // by 40 with a kind-4 op strength of 240. From tick 56 it fades, reaching 0 at
                    // tick 60.
                    if(sceneGos[i].tick > 5 && sceneGos[i].tick < 10)
                    {
                        scale_w += (10 - sceneGos[i].tick) * 10;
                        scale_h -= (15 * (10 - sceneGos[i].tick));
                        PixelOp.set(Applet.gPixelOp_2, 4, ((10 - sceneGos[i].tick) * 60), -1L);
                    } else
                    if(sceneGos[i].tick > 55)
                        PixelOp.set(Applet.gPixelOp_2, 1, ((60 - sceneGos[i].tick) * 50), -16777216L);
                    // Kinds 0 to 16 draw one centered frame. Kind 17 draws its frame left of
                    // centre and number frame value - 1 right of centre, so a value of 1 shows
                    // number frame 0.
                    if(sceneGos[i].kind < 17)
                    {
                        Graph.DrawImageScale(Applet.imgJocboEff, Graph.lcd_cw, gos_y, 0, sceneGos[i].kind, 0, scale_w, scale_h, 1, 1, 0, 0, Applet.gPixelOp_2);
                        continue;
                    }
                    if(sceneGos[i].kind == 17)
                    {
                        Graph.DrawImageScale(Applet.imgJocboEff, Graph.lcd_cw - 10, gos_y, 0, sceneGos[i].kind, 0, scale_w, scale_h, 0, 1, 0, 0, Applet.gPixelOp_2);
                        Graph.DrawImageScale(Applet.imgJocboNum, Graph.lcd_cw + 10, gos_y, sceneGos[i].value - 1, 0, 0, scale_w, scale_h, 2, 1, 0, 0, Applet.gPixelOp_2);
                    }
                }
            }
        
        }
        if(sceneEnemyGosCnt > 0)
        {
            for(int i = 0; i < sceneEnemyGosCnt; i++)
            {
                if(sceneEnemyGos[i].kind < 0 || sceneEnemyGos[i].kind >= 18)
                    continue;
                int gos_y = window_y - 70;
                // Enemy banners sit near the right edge and rise 1 pixel per tick after tick 20.
                if(sceneEnemyGos[i].tick > 20)
                    gos_y -= sceneEnemyGos[i].tick - 20;
                Applet.gPixelOp_2.kind = 0;
                int scale_w = 100;
                int scale_h = 100;
                // During ticks 0 to 4 the banner pops in wide and flat (tick 0 gives 250 by 25);
                // after tick 45 it fades out, reaching 0 at tick 50.
                if(sceneEnemyGos[i].tick < 5)
                {
                    scale_w += (5 - sceneEnemyGos[i].tick) * 30;
                    scale_h -= 15 * (5 - sceneEnemyGos[i].tick);
                    PixelOp.set(Applet.gPixelOp_2, 4, ((5 - sceneEnemyGos[i].tick) * 60), -1L);
                } else
                if(sceneEnemyGos[i].tick > 45)
                    PixelOp.set(Applet.gPixelOp_2, 1, ((50 - sceneEnemyGos[i].tick) * 50), -16777216L);
                if(sceneEnemyGos[i].kind < 17)
                {
                    Graph.DrawImageScale(Applet.imgJocboEff, Graph.lcd_w - 80, gos_y, 0, sceneEnemyGos[i].kind, 0, scale_w, scale_h, 1, 1, 0, 0, Applet.gPixelOp_2);
                    continue;
                }
                if(sceneEnemyGos[i].kind == 17)
                {
                    Graph.DrawImageScale(Applet.imgJocboEff, Graph.lcd_w - 90, gos_y, 0, sceneEnemyGos[i].kind, 0, scale_w, scale_h, 0, 1, 0, 0, Applet.gPixelOp_2);
                    Graph.DrawImageScale(Applet.imgJocboNum, Graph.lcd_w - 70, gos_y, sceneEnemyGos[i].value - 1, 0, 0, scale_w, scale_h, 2, 1, 0, 0, Applet.gPixelOp_2);
                }
            }
        
        }
        // The hero tint wins when both counters are set; its strength is counter*20, so it fades
        // as Update counts down.
        if(attackHeroAniTick > 0)
        {
            PixelOp.set(Applet.gPixelOp, 1, attackHeroAniTick * 20, -65536L);
            Graph.FillRect_Ex(0, window_y, Graph.lcd_w, 150, 0, 2, 0, Applet.gPixelOp);
        } else
        if(attackEnemyAniTick > 0)
        {
            PixelOp.set(Applet.gPixelOp, 1, attackEnemyAniTick * 20, -65350L);
            Graph.FillRect_Ex(0, window_y, Graph.lcd_w, 150, 0, 2, 0, Applet.gPixelOp);
        }
        if(hero.state == 6)
        {
            // During the hero's state 6, a 450-pixel tint ramps up by 40 per character tick and
            // holds at 240 from tick 5.
            y_oft = hero.tick < 5 ? hero.tick * 40 : 240;
            PixelOp.set(Applet.gPixelOp, 1, y_oft, -65536L);
            Graph.FillRect_Ex(0, window_y, Graph.lcd_w, 450, 0, 2, 0, Applet.gPixelOp);
        }
        // The attacking side is painted last: when the enemy is in state 1 or 6 it goes on top,
        // otherwise the hero does.
        if(enemy.state != 1 && enemy.state != 6)
        {
            enemy.Paint(window_y + 5, 1);
            hero.Paint(window_y + 5, 1);
        } else
        {
            hero.Paint(window_y + 5, 1);
            enemy.Paint(window_y + 5, 1);
        }
        Graph.DrawImage(Applet.imgStrengthGage, Graph.lcd_cw, window_y - 142, 0, 3, 0, 1, 1, 0, null);
        for(int i = 0; i < waterDropCount; i++)
        {
            if(waterDrop[i].layer != 0)
                continue;
            Applet.gPixelOp_2.kind = 0;
            if(waterDrop[i].state == 2)
                PixelOp.set(Applet.gPixelOp_2, 1, (5 - waterDrop[i].tick) * 50, -16777216L);
            Graph.DrawImageScale(Applet.imgEffSpot, cons.UNFIX(waterDrop[i].x), cons.UNFIX(waterDrop[i].y), 0, 2, 0, 80, 80, 1, 2, 0, 0, Applet.gPixelOp_2);
        }

        Graph.ResetClip();
        // The sound toggle is drawn after ResetClip, so it can sit outside the strip; its frame is
        // the sceneSound value.
        if(GameMain.gameGostop != null)
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnSceneSnd, Graph.lcd_w - 50, 148, 0, GameMain.gameGostop.sceneSound, 0, 1, 2, 0, null, 21, 0, 0, 0);
    }
    
    public void Paint_ScenePost()
    {
        // Draws only during finish step 1 with a positive tick, which means ticks 1 to 59, since
        // Update switches to step 2 at 60.
        if(GetSceneState() == 2 && finishAttackStep == 1 && finishAttackTick > 0)
        {
            Applet.gPixelOp.kind = 0;
            Applet.gPixelOp_2.kind = 0;
            int scale_w = 100;
            int scale_h = 100;
            // Ticks 1 to 9 stretch in (tick 1 gives 208 by 28), and 21 to 39 pulse, peaking at 200
            // at tick 30. Ticks 51 to 55 grow 10 per tick, and 56 to 59 shrink from 130 while
            // fading from ALPHA_MAX by 50 per tick. All other ticks draw with both ops at kind 0.
            if(finishAttackTick >= 0 && finishAttackTick < 10)
            {
                PixelOp.set(Applet.gPixelOp, 4, (10 - finishAttackTick) * 25, -1L);
                PixelOp.set(Applet.gPixelOp_2, 1, finishAttackTick * 25, -16777216L);
                scale_h -= (10 - finishAttackTick) * 8;
                scale_w += (10 - finishAttackTick) * 12;
            } else
            if(finishAttackTick > 20 && finishAttackTick < 40)
                PixelOp.set(Applet.gPixelOp, 4, 200 - cons.ABS(30 - finishAttackTick) * 15, -1L);
            else
            if(finishAttackTick > 50 && finishAttackTick <= 55)
            {
                PixelOp.set(Applet.gPixelOp, 4, (finishAttackTick - 50) * 10, -1L);
                scale_w += (finishAttackTick - 50) * 10;
                scale_h += (finishAttackTick - 50) * 10;
            } else
            if(finishAttackTick > 55 && finishAttackTick < 60)
            {
                scale_w += 50 + (55 - finishAttackTick) * 20;
                scale_h = scale_w;
                PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - (finishAttackTick - 55) * 50, -16777216L);
                PixelOp.set(Applet.gPixelOp_2, 1, Graph.ALPHA_MAX - (finishAttackTick - 55) * 50, -16777216L);
            }
            KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLight, finishAttackTick, Graph.lcd_cw, window_y - 80, 0, 100, 100, 0, 0, 0, 0, -16777216L);
            Graph.DrawImageScale(Applet.imgJocboFinish, Graph.lcd_cw, window_y - 80, 0, 0, 0, scale_w, scale_h, 1, 1, 0, 0, Applet.gPixelOp);
            // The stars text shows from tick 11 to 29, growing from 72 to 108 percent. It fades in
            // until tick 13 and fades out after 25.
            if(finishAttackTick > 10 && finishAttackTick < 30)
            {
                Applet.gPixelOp.kind = 0;
                if(finishAttackTick < 14)
                    PixelOp.set(Applet.gPixelOp, 1, (finishAttackTick - 10) * 70, -16777216L);
                else
                if(finishAttackTick > 25)
                    PixelOp.set(Applet.gPixelOp, 1, (30 - finishAttackTick) * 50, -16777216L);
                Graph.DrawImageScale(Applet.imgTxtStars, Graph.lcd_cw, window_y - 80, 0, 0, 0, 70 + (finishAttackTick - 10) * 2, 70 + (finishAttackTick - 10) * 2, 1, 1, 0, 0, Applet.gPixelOp);
            }
        }
    }
    
    public void WaterDropCreate(int x, int y, int layer, int speed)
    {
        // Creation is ignored once all 300 slots are live.
        if(waterDropCount >= 300)
            return;
        waterDrop[waterDropCount].Set(x, y, layer, speed);
        waterDropCount++;
    }
    
    public void WaterDropGenerate()
    {
        waterDropIncrease++;
        waterDropIncrease = 0;
        // Each call adds one drop. Far drops (layer 2, y from Rand_2(250, 350)) and middle drops
        // (layer 1, y from Rand_2(320, 420)) each take 40 percent, and near drops (layer 0, y 460)
        // take the other 20. Positions and speeds go through cons.FIX, which Paint undoes with
        // cons.UNFIX, and every speed is negative.
        int r = ClbUtil.Rand(100);
        if(r < 40)
            WaterDropCreate(cons.FIX(ClbUtil.Rand_2(0, Graph.lcd_w)), cons.FIX(ClbUtil.Rand_2(250, 350)), 2, -cons.FIX(ClbUtil.Rand(2) + 1));
        else
        if(r < 80)
            WaterDropCreate(cons.FIX(ClbUtil.Rand_2(0, Graph.lcd_w)), cons.FIX(ClbUtil.Rand_2(320, 420)), 1, -cons.FIX(ClbUtil.Rand(2) + 2));
        else
            WaterDropCreate(cons.FIX(ClbUtil.Rand_2(0, Graph.lcd_w)), cons.FIX(460), 0, -cons.FIX(ClbUtil.Rand(3) + 2));
    }
    
    public void WaterDropControl()
    {
        WaterDropGenerate();
        // A positive Update result removes the drop; i-- rechecks the slot, which now holds the
        // former last drop.
        for(int i = 0; i < waterDropCount; i++)
            if(waterDrop[i].Update() > 0)
            {
                WaterDropDelete(i);
                i--;
            }
        
    }
    
    public void WaterDropDelete(int pos)
    {
        // Removes by moving the last live drop into pos, so order is not kept and no object is
        // freed.
        waterDrop[pos].Copy(waterDrop[--waterDropCount]);
    }
    
    /**
     * Character indices: 0 for the hero and 1 for the enemy, matching the character argument of
     * AddAttack and finishAttackChar.
     */
    public static final byte NPC_ENEMY = 1,
    				 NPC_HERO = 0,
    				 NPC_MAXNUM = 2;
	/**
	 * Name the numeric states that Init, SetFinishStart, SetGameResult and Update pass as
	 * literals.
	 */
	public static final byte SCENE_STATE_RUN = 0,
					    SCENE_STATE_FINISH = 2,
					    SCENE_STATE_END = 3;
	public static final int SCENE_CHAR_CENTER_HEIGHT = 70,
				   SCENE_HEIGHT = 150;
	public static final int SCENE_EFF_TXT_Y = 80;	
	
	public static final byte LAYER_NEAR = 0,
				   LAYER_MIDDLE = 1,
				   LAYER_FAR = 2,
				   LAYER_EFF = 3,
				   LAYER_MAXNUM = 4;
	
	public int window_y;
    public myImage imgCurtain;
    public int tick;
    public GameNpc_Hero_Star hero = new GameNpc_Hero_Star();
    public GameNpc_Enemy_Star enemy = new GameNpc_Enemy_Star();
    public int attackHeroAniTick;
    public int attackEnemyAniTick;
    /**
     * 0 when no finish runs, 1 during the 60-tick intro and 2 after it.
     */
    public int finishAttackStep;
    public int finishAttackChar;
    public int finishAttackTick;
    public int finishBeforeState;
    /**
     * The code uses the literal 10 rather than this constant, so changing the size also means
     * changing Init and both Add methods.
     */
    public static final byte SCENE_GOS_MAX = 10;
    public SceneGosRect sceneGos[];
    public int sceneGosCnt;
    public SceneGosRect sceneEnemyGos[];
    public int sceneEnemyGosCnt;
    /**
     * The same holds for 300: the array size, the constructor loop and WaterDropCreate all repeat
     * it.
     */
    public static final int WATER_DROP_MAXNUM = 300;
    public WaterDrop waterDrop[] = new WaterDrop[300];
    public int waterDropIncrease;
    public int waterDropCount;
    /**
     * Held packed; a raw read gives the packed form, so go through the Get and Set accessors.
     */
    private int battleGainCoin;
    private byte sceneState;
    private int sceneStateParam;
    
    public class SceneGosRect
    {
    	/**
    	 * kind selects the banner frame (0 to 17), value the number shown for kind 17, and tick
    	 * the age in frames.
    	 */
    	public int kind;
    	public int value;
    	public int param;
    	public int tick;
        
        public void Init()
        {
            kind = 0;
            value = 0;
            param = 0;
            tick = 0;
        }
        
        public void Set(int _kind, int _value, int _param)
        {
            kind = _kind;
            value = _value;
            param = _param;
            // Set restarts the age, so a reused slot starts a fresh 60- or 50-tick life.
            tick = 0;
        }

        public void Copy(SceneGosRect rec)
        {
            kind = rec.kind;
            // Copy carries the age along, so a moved entry keeps its remaining life.
            tick = rec.tick;
            value = rec.value;
            param = rec.param;
        }

    }
}

/*
 * Builds the text for a confirmation or warning popup held in a Canvas_Popup, handles its input
 * and draws it. screenChange picks the message by parm, mostly a warnString entry formatted with
 * values taken from Applet globals. inputProcess reads the popup's warnKind and screenId to toggle
 * a two-choice selection, run the confirm action for that kind and close the popup. paint scales
 * the popup box by the fade tick and draws the ClbTextData page text once the box reaches full
 * size. All three share canPopup's fields and Applet state such as storeValue, infoString, and the
 * saved-game and theme managers.
 */
package com.ellator.game.casualgostpack.game;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.canvas.Canvas_Popup;
import com.ellator.game.casualgostpack.canvas.data.View_Donate;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.Graph;

public class Game_Popup {
  /**
   * Indexed by parm in screenChange; entries passed to String.format need placeholders matching
   * the arguments given for that parm, and parm 16 does not read this array.
   */
  public static String[] warnString;
  
  public static void screenChange(Canvas_Popup canPopup, int popupapp_mode, int parm) {
    // Selection 1 is the choice that closes without running a confirm action in inputProcess, so
    // parms 0 and 1 start with that choice highlighted; other parms keep the previous menuSelect.
    if(parm == 0 || parm == 1) {
      canPopup.menuSelect				= 1;
    }

    if (parm == 3) {
      // Formats 50000, the same amount inputProcess grants for kind 3.
      canPopup.popupString = String.format(warnString[parm], 
        Applet.ConvertMoneyString(50000L, 1));
    }
    else if (parm == 4) {
      canPopup.popupString = String.format(warnString[parm], Applet.savedGame.CurSavedGameDescription());
    }
    else if (parm == 6) {
      canPopup.popupString = String.format(warnString[parm], Applet.savedGame.CurSavedGameDescription());
    }
    else if (parm == 7) {
      // Stage indexes are zero-based and shown one-based, so stage 0 is displayed as 1.
      canPopup.popupString = String.format(warnString[parm], (Applet.themaManager.themaStar.GetCurStage()+1));
    }
    else if (parm == 8) {
      canPopup.popupString = String.format(warnString[parm], (Applet.themaManager.themaStar.GetChallengeStageindex()+1), (Applet.themaManager.themaStar.GetCurStage()+1));
    }
    else if(parm == 10) {
      // storeValue outside 0..4 falls back to title index 4; for example storeValue 7 shows
      // ThemaTitleName[4].
      int themaIndex = Applet.storeValue;

      if(themaIndex < 0 || themaIndex >= 5) {
        themaIndex = 4;
      }
      
      canPopup.popupString = String.format(warnString[parm],
          ThemaManager.ThemaTitleName[themaIndex]);
    }
    else if(parm == 16) {
      canPopup.popupString = "유저님의 좋은 댓글이 저희 개발자에게 큰힘이 됩니다. \n댓글 달아주시겠어요?";
    }
    else if(parm == 13 || parm == 14) {
      // storeValue indexes both donation arrays directly with no range check here.
      canPopup.popupString = String.format(warnString[parm], Applet.ConvertMoneyString(View_Donate.donateMoney[Applet.storeValue], 1), View_Donate.compansationCnt[Applet.storeValue]);
    }
    else {
      // Every parm without its own branch, including 0 and 1, uses the warnString entry
      // unformatted.
      canPopup.popupString = warnString[parm];
    }
  }
  
  //----------------------------------------------------------------------------
  public static boolean inputProcess(Canvas_Popup canPopup) {
    //{{ - 예외처리 
    if(canPopup == null) {
      // This is the only false return; every other path resets the key state and returns true.
      return false;    
    }
    
    int kind = canPopup.warnKind;
    //}}
    
    //-----------------------------------------------------
    //console Key
    //-----------------------------------------------------
    if (Applet.KeyPressCheck(17)) {
      // Key 17 is checked first and closes any popup kind. Kind 3 also refills money, and kind 15
      // also posts the notice.
      switch(kind) {
      case 3:
        if (def.defaultHeroData.GetMoney() <= 0) {
          // Money is restored to 50000 only when it is zero or below, then saved; money of 10 is
          // left as it is.
          def.defaultHeroData.SetMoney(50000L);
          Applet.SaveFile(17, 0, 0);
        }
        canPopup.changeNextScreenBack();
        break;

      case 15:
        Applet.AddNoticeString("15개의 게임아이템이 충전되었습니다.", 4);
        canPopup.changeNextScreenBack();
        break;
    
      default:
        canPopup.changeNextScreenBack();
        break;
      }

      Applet.KeyPressReset();
      return true;
    }
    
    //-----------------------------------------------------
    //confirm Key - WarnKey
    //-----------------------------------------------------
    if (canPopup.screenId == 40) {
      // proc_Key_Move
      if (Applet.KeyPressCheck_Ctrl(14)) {
        // Keys 14 and 15 do the same toggle, since adding 1 and taking it mod 2 flips 0 and 1 (1
        // becomes 2, then 0).
        canPopup.menuSelect++;
        canPopup.menuSelect %= 2;

        Sound.SetEf(0, 0);
      }
      else if (Applet.KeyPressCheck_Ctrl(15)) {
        canPopup.menuSelect++;
        canPopup.menuSelect %= 2;
        
        Sound.SetEf(0, 0);
      }
      else if (Applet.KeyPressCheck_Ctrl(2) || 
              Applet.KeyPressCheck_Ctrl(16) && canPopup.menuSelect == 1) {
        // && binds tighter than ||, so key 2 closes at either selection, while key 16 closes here
        // only on selection 1; neither runs a confirm action.
        canPopup.changeNextScreenBack();

        Applet.KeyPressReset();
        return true;
      }

      // proc_Key_Confirm
      if (Applet.KeyPressCheck_Ctrl(16) && canPopup.menuSelect == 0) {
        // Confirm actions run only for key 16 on selection 0, chosen by warnKind.
        switch(kind) {
        case 1: {
          int themaId = Applet.themaManager.GetCurThema();
          
          // For these two themes the canvas stack is cleared and screen 5 is pushed before the
          // popup goes back. Game state 3 is set for every theme.
          if(themaId == ThemaManager.THEMA_JC || themaId == ThemaManager.THEMA_DET) {
            Applet.popCanvasStackAll();
            canPopup.changeNextScreenPush(5, 0, 1, 0);
          }
          canPopup.changeNextScreenBack();
          GameMain.ChangeGameState(3);
          break;
        }

        case 3:
          // Same refill as the key 17 path, so both ways out of a kind 3 popup leave money above
          // zero.
          if (def.defaultHeroData.GetMoney() <= 0) {
            def.defaultHeroData.SetMoney(50000L);
            
            Applet.SaveFile(17, 0, 0);
          }

          canPopup.changeNextScreenBack();
          break;

        case 4:
          // infoString is refreshed after the save so it reflects the new saved time.
          Applet.savedGame.SaveSavedGameAll();
          Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
          
          canPopup.changeNextScreenBack();
          break;

        case 5:
          Applet.savedGame.LoadSavedGameByCloud();
          
          canPopup.changeNextScreenBack();
          break;

        case 6:
          // Loads from preferences, then refreshes infoString with the saved time the same way as
          // case 4.
          Applet.savedGame.LoadSavedGameByPreference();
          Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
          
          canPopup.changeNextScreenBack();
          break;
          
        //별바둑 현재 스테이지 다시 시작
        case 7: {
            // Resets the current stage: challenge index set to it, mission step and count zeroed,
            // NPC money zeroed and saved. Then Prepare rebuilds the NPC, and SaveFile(20, ...)
            // runs again so the stored NPC record is the one Prepare left.
            int curStage = Applet.themaManager.themaStar.GetCurStage();
            
            Applet.themaManager.themaStar.SetChallengeStageindex((short) curStage);
            Applet.themaManager.themaStar.SetStageMissionStep(curStage, (byte) 0);
            Applet.themaManager.themaStar.SetStageMissionCnt(curStage, (short) 0);
        
            def_star.character[def_star.curNpcIndex].charInfo_star.SetMoney(0L);
            Applet.SaveFile(20, def_star.curNpcIndex, 0);
            
            //NPC 새로 prepare();
            def_star.Prepare(def_star.curNpcIndex, 1, curStage, 0);
          
            Applet.SaveFile(30, 0, 0);
            Applet.SaveFile(20, def_star.curNpcIndex, 0);
            
          canPopup.changeNextScreenBack();
          break;
        }
        
        //별바둑 현재 스테이지 다시 시작
        case 8: {
            // Same reset sequence as case 7.
            int curStage = Applet.themaManager.themaStar.GetCurStage();
            
            Applet.themaManager.themaStar.SetChallengeStageindex((short) curStage);
            Applet.themaManager.themaStar.SetStageMissionStep(curStage, (byte) 0);
            Applet.themaManager.themaStar.SetStageMissionCnt(curStage, (short) 0);
        
            def_star.character[def_star.curNpcIndex].charInfo_star.SetMoney(0L);
            Applet.SaveFile(20, def_star.curNpcIndex, 0);
            
            //NPC 새로 prepare();
            def_star.Prepare(def_star.curNpcIndex, 1, curStage, 0);
          
            Applet.SaveFile(30, 0, 0);
            Applet.SaveFile(20, def_star.curNpcIndex, 0);
            
          canPopup.changeNextScreenBack();
          break;
        }
          
        // The popup is not sent back here; the branches change screens directly, themes not listed
        // only get the sound, and Sound.SetEf(1) plays for all themes.
        case 9: {
          int themaId = Applet.themaManager.GetCurThema();
          
          if(themaId == ThemaManager.THEMA_DET) {
            Applet.postScreenChange(64, 0, 0, Applet.mainmenuManager_det.curCat[0]);
          } else if(themaId == ThemaManager.THEMA_STAR) {
            Applet.popCanvasStackAll();
            Applet.changeNextScreenPush(64, 0, 1, 0);
          } else if(themaId == ThemaManager.THEMA_SP) {
            Applet.popCanvasStackAll();
            Applet.changeNextScreenPush(64, 0, 1, 0);
          }
          
          Sound.SetEf(1);
          break;
        }

        //-- 선물 구매 후 확인
        case 13:
          // storeValue selects the reward, and screenChange reads it again for parms 13 and 14, so
          // it has to stay set while the next popup is built.
          Applet.donate.ApplyReard(Applet.storeValue);
          Applet.postScreenChange(41, 0, 0, 14);
          break;

        case 15:
          Applet.AddNoticeString("15개의 게임아이템이 충전되었습니다.", 4);
          canPopup.changeNextScreenBack();
          break;

        case 16: {
           // startActivity throws ActivityNotFoundException if nothing handles market links; the
           // page move, the gameData[25] flag and the save still run.
           Intent intent = new Intent("android.intent.action.VIEW");
           // Builds a market link for this app's own package name.
           intent.setData(Uri.parse("market://details?id=" + Applet.mainApp.getPackageName()));
           try {
             Applet.mainApp.startActivity(intent);
           } catch (ActivityNotFoundException e) {
           }
           
           Applet.netManager.MoveAppPage();
           
           // Sets gameData[25] to 100, and SaveFile(1, 0, 0) stores it.
           Applet.gameData[25] = 100;
           Applet.SaveFile(1, 0, 0);
           
          canPopup.changeNextScreenBack();
          break;
          }
          
        default:
          canPopup.changeNextScreenBack();
          break;
        }
      }

      // On screen 40 a key that matched neither a move, a close nor a confirm is still consumed,
      // leaving the popup unchanged.
      Applet.KeyPressReset();
      return true;
    }

    //-----------------------------------------------------
    //other key console Key
    //-----------------------------------------------------
    if(kind == 15) {
      // For popups not on screen 40, any call that gets this far closes the popup, after posting
      // the notice for kind 15.
      Applet.AddNoticeString("15개의 게임아이템이 충전되었습니다.", 4);
    }
    
    canPopup.changeNextScreenBack();

    Applet.KeyPressReset();
    return true;
  }

  // ##########################################################################
  public static void paint(Canvas_Popup canPopup) {
    // Text index 1 is selected before the line count is read, so the count and the drawing refer
    // to that text. Index 0 is restored at the end.
    ClbTextData.SetTextIndex(1);
    
    int kind = canPopup.warnKind;
    int line = ClbTextData.GetParsingTextTotalLine();
    
    int desh		= (line * cons.TEXT_GAP_LARGY);
    int _kind		= canPopup.title_kind;
    int _descw	= 600; 
    int fade;

    //-- runState 2가 아니면 popup이 점점 커지고, 2이면 점점 작아짐
    if(canPopup.runState != 2) {
      // When opening, fade counts down from pageFadeTick to 0. When closing (runState 2), it
      // counts up, capped at pageFadeTick. With pageFadeTick 4, opening gives heights of
      // (desh+45)/4, /3, /2, /1; closing reverses that.
      fade = canPopup.pageFadeTick - (canPopup.runState_tick > canPopup.pageFadeTick ? canPopup.pageFadeTick : canPopup.runState_tick);
    }
    else {
      fade = (canPopup.runState_tick > canPopup.pageFadeTick ? canPopup.pageFadeTick : canPopup.runState_tick);
    }
    
    // Keeps the divisor at least 1, so a fade of 0 draws the full height instead of dividing by
    // zero.
    if(fade <= 0) {
      fade = 1;
    }

    if(canPopup.screenId == 40) {
      // Screen 40 passes 10 as the seventh argument where other screens pass 0.
      Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, _descw, (desh + 45) / fade, 1, 1, 10, _kind, 220, null);
    }
    else {
      Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, _descw, (desh + 45) / fade, 1, 1, 0, _kind, 220, null);
    }
    
    // Text appears only at full size. With pageFadeTick 4, opening reaches fade 1 at tick 3.
    if(fade <= 1) {
      Graph.SetColor(-12770294);
      // Starts the text half its total height above the centre, plus 20, to centre the block
      // vertically.
      ClbTextData.DrawCurPageText(Graph.lcd_cw, (Graph.lcd_ch - (desh >> 1) + 20), 1, 1, cons.TEXT_GAP_LARGY, -1);
    }
    
    ClbTextData.SetTextIndex(0);
  }

  //----------------------------------------------------------------------------
}

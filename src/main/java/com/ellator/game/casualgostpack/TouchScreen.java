/*
 * Keeps one static touch-input state for the game. Each screen registers its buttons and drag
 * areas in fixed pools. TouchClick and TouchRelease record the pointer, and per-frame calls to
 * TouchProcess and Update advance the counters. CheckButton tests the clear and OK buttons first,
 * then the registered buttons, and hands the hit either to the active canvas or to the script
 * choice screen. initialize must run before any other call, because it allocates the pool entries
 * that every other method dereferences.
 */
package com.ellator.game.casualgostpack;

import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.ClbCanvas;
import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.stVector2;

public class TouchScreen {
   /**
    * Starting value of dragTime in initTouchMove, counted down once per TouchProcess call.
    */
   public static final int TOUCHSCRN_DRAG_TIME = 50;
   /**
    * Value of curSysScreen for the script choice screen; -1 means no system screen, so CheckButton
    * hands hits to the canvas instead.
    */
   public static final int TOUCHSCRN_SCRIPT_CHOOSE = 1000;

   public static int bClrBtn;
   public static int bOkBtn;
   public static int button_count;
   public static stVector2 dragVector;
   public static int clrBtnTick;
   public static int clk_value;
   public static int paramStore;
   public static int keyStore;
   public static int keyDelayTime;
   public static int dragX;
   public static int dragY;
   public static int dragLength;
   public static int curSysScreen;
   /**
    * SetButton takes the first inactive slot, while SetFullScreen, SetSysScreen and TouchSetting
    * write at button_count directly. CheckButton only tests the first button_count entries.
    */
   public static TouchButton[] mButton = new TouchButton[200];
   public static TouchDragArea[] mTouchArea = new TouchDragArea[5];

   public static int touchTick;
   public static int tick;
   public static boolean bTouch;
   public static int pointerX;
   public static int pointerY;
   public static int dragAngle;
   public static int touchTime;
   public static int dragTime;
   public static int touchArea_count;
   public static int start_idx;
   public static int end_idx;

   public static int clrBtn_x;
   public static int clrBtn_y;

   public static int touchArea_value;

   public TouchScreen()
   {
      initialize();
   }

   /**
    * Allocates both pools before calling init, because init calls init() on every entry and would
    * throw on null slots.
    */
   public static void initialize()
   {
      for (int i = 0; i < mButton.length; i++) {
         mButton[i] = new TouchButton();
      }
      for (int i = 0; i < mTouchArea.length; i++) {
         mTouchArea[i] = new TouchDragArea();
      }

      dragVector = new stVector2();
      init();
   }

   public static void init()
   {
      bClrBtn = 0;
      bOkBtn = 0;
      touchTime = 0;
      dragTime = 0;
      dragLength = 0;
      bTouch = false;
      touchTick = 0;
      curSysScreen = -1;
      for (int i = 0; i < 200; i++) {
         mButton[i].init();
      }

      for (int i = 0; i < 5; i++) {
         mTouchArea[i].init();
      }

   }

   /**
    * Resets drag areas up to the current touchArea_count before zeroing it, so the order matters.
    * Buttons are not reset here; zeroing button_count only hides them from CheckButton.
    */
   public static void initTouch()
   {
      for (int i = 0; i < touchArea_count; i++) {
         mTouchArea[i].init();
      }

      bClrBtn = 0;
      bOkBtn = 0;
      button_count = 0;
      touchArea_count = 0;
      tick = 0;
      touchTime = 0;
      dragTime = 0;
      dragLength = 0;
      bTouch = false;
      touchTick = 0;
      curSysScreen = -1;
      touchArea_value = -1;
      clk_value = -1;
   }

   /**
    * With isReset false, the drag areas, touchArea_count, dragTime, dragLength and touchArea_value
    * are kept, so a drag in progress survives a button reset.
    */
   public static void initTouch(boolean isReset)
   {
      bClrBtn = 0;
      bOkBtn = 0;
      button_count = 0;
      tick = 0;
      touchTime = 0;
      bTouch = false;
      touchTick = 0;
      curSysScreen = -1;
      clk_value = -1;
      if (isReset) {
         for (int i = 0; i < touchArea_count; i++) {
            mTouchArea[i].init();
         }
         touchArea_count = 0;
         dragTime = 0;
         dragLength = 0;
         touchArea_value = -1;
      }
   }

   /**
    * dragTime is set even when no area is selected; the early return stops a touchArea_value of -1
    * from being used as an index.
    */
   public static void initTouchMove()
   {
      dragTime = TOUCHSCRN_DRAG_TIME;
      int areaIndex = touchArea_value;
      if (areaIndex < 0) {
         return;
      }

      mTouchArea[areaIndex].touchDragBefore.init();
      mTouchArea[touchArea_value].touchClick.init();
      mTouchArea[touchArea_value].touchDragMove.init();
      mTouchArea[touchArea_value].touchDragVec.init();
   }

   /**
    * Both ends are inclusive and must lie inside the 200-slot pool.
    */
   public static void KillButton(int nStart, int nEnd)
   {
      while (nStart <= nEnd) {
         mButton[nStart].reset();
         ++nStart;
      }
   }

   public static void KillTouchArea(int nStart, int nEnd)
   {
      while (nStart <= nEnd) {
         mTouchArea[nStart].reset();
         ++nStart;
      }
   }

   /**
    * The request is dropped when all 200 slots are active, and button_count is not advanced.
    */
   public static void SetButton(int ret, int x, int y, int w, int h, int anc_x, int anc_y, int param1, int param2)
   {
      for (int i = 0; i < 200; i++) {
         if (mButton[i].mActive == 0) {
            mButton[i].SetButton(ret, x, y, w, h, anc_x, anc_y, param1, param2);
            return;
         }
      }
   }

   public static void SetTouchArea(int ret, int x, int y, int w, int h, int anc_x, int anc_y, int param1, int param2)
   {
      for (int i = 0; i < 5; i++) {
         if (mTouchArea[i].mActive == 0) {
            mTouchArea[i].SetTouchDragArea(ret, x, y, w, h, anc_x, anc_y, param1, param2);
            return;
         }
      }
   }

   public static void SetButton_Clr(int x, int y)
   {
      bClrBtn = 1;
      clrBtn_x = x;
      clrBtn_y = y;
   }

   public static void SetButton_Clr(int x, int y, int nBtnType)
   {
      bClrBtn = nBtnType;
      clrBtn_x = x;
      clrBtn_y = y;
   }

   /**
    * touchTime starts at 1 on a press. TouchRelease sets it to 2 and moves the pointer to -1000,
    * so later position checks fall outside the screen.
    */
   public static void TouchClick(int x, int y)
   {
      pointerX = x;
      pointerY = y;
      dragX = x;
      dragY = y;
      dragLength = 0;
      dragAngle = 0;
      bTouch = true;
      touchTime = 1;
   }

   public static void TouchRelease()
   {
      touchTime = 2;
      pointerX = -1000;
      pointerY = -1000;
      dragX = -1000;
      dragY = -1000;
      dragLength = 0;
      dragAngle = 0;
      bTouch = false;
      touchTick = 0;
   }

   public static void TouchProcess(int nPointedID)
   {
      if (touchTime > 0) {
         touchTime -= 1;
      }

      if (dragTime > 0) {
         dragTime -= 1;
      }

      // A delayed key is applied once its countdown reaches zero
      if (keyDelayTime > 0) {
         keyDelayTime -= 1;
         // A keyStore of -1 (set by CheckButton) lets the countdown finish without applying any
         // key.
         if ((keyDelayTime == 0) && (keyStore >= 0)) {
            Applet.KeyForceApply(keyStore);
         }
      }
   }

   /**
    * clrBtnTick stops at 5. CheckButton_OkClr sets it to -20, so after a press it takes 22 updates
    * to pass 1, and Draw hides the type-1 clear animation until then.
    */
   public static void Update()
   {
      tick += 1;
      for (int i = 0; i < touchArea_count; i++) {
         mTouchArea[i].Update();
      }
      if (clrBtnTick < 5) {
         clrBtnTick += 1;
      }
      if (bTouch) touchTick++;
   }

   /**
    * Type 1 plays its animation at the container's own tick. Type 2 draws a static image. Other
    * types above 1 use clrBtnTick as the frame, but only while it is between 1 and 4.
    */
   public static void Draw()
   {
      if (bClrBtn == 1 && clrBtnTick > 1) {
         if (Applet.aniBtn_clr != null && AniContainer.Update(Applet.aniBtn_clr) == 0) {
            KeyAniManager.Paint_OP_Container_Ani(Applet.aniBtn_clr, Applet.aniBtn_clr.tick, clrBtn_x, clrBtn_y, 0, 100, 100, 0, 0, 0, 0, 0);
         }
      } else if (bClrBtn == 2) {
         Graph.DrawImage(Applet.imgBtnClr_2, clrBtn_x, clrBtn_y, 0, 0, 0, 1, 1, 0, null);
      } else if (bClrBtn > 1 && clrBtnTick > 0 && clrBtnTick < 5 && AniContainer.Update(Applet.aniBtn_clr) == 0) {
         KeyAniManager.Paint_OP_Container_Ani(Applet.aniBtn_clr, clrBtnTick, clrBtn_x, clrBtn_y, 0, 100, 100, 0, 0, 0, 0, 0);
      }
   }

   /**
    * Type 1 hits a 90x90 square centred on (clrBtn_x, clrBtn_y); with a centre of (100,100), a tap
    * at (140,60) hits because it lies within 55..145 on both axes. Type 2 uses a 60x60 square. The
    * OK button hits a 50x30 strip at the bottom-left. Every hit returns 17.
    */
   public static int CheckButton_OkClr(int x, int y)
   {
      int centerX;
      int centerY;
      int halfSize;

      if (bClrBtn > 0) {
         if (bClrBtn == 1) {
            centerX = clrBtn_x;
            centerY = clrBtn_y;
            halfSize = 45;
            if (ClbMath.Collision_rect2point(centerX - halfSize, centerY - halfSize, centerX + halfSize, centerY + halfSize, x, y)) {
               clrBtnTick = -20;
               Applet.aniBtn_clr.tick = 0;
               return 17;
            }
         } else if (bClrBtn == 2) {
            centerX = clrBtn_x;
            centerY = clrBtn_y;
            halfSize = 30;
            if (ClbMath.Collision_rect2point(centerX - halfSize, centerY - halfSize, centerX + halfSize, centerY + halfSize, x, y)) {
               Applet.ChangeMoveTick(-5, 17);
               return 17;
            }
         }
      }

      if (bOkBtn > 0 && ClbMath.Collision_rect2point(0, Graph.lcd_h-30, 50, Graph.lcd_h, x, y))
          return 17;

      return -1;


   }

   /**
    * The first area with a non-negative result wins. touchArea_value keeps it (or -1) for
    * initTouchMove.
    */
   public static int CheckDragArea(int x, int y)
   {
      int result = -1;
      for (int i = 0; i < touchArea_count; i++) {
         result = mTouchArea[i].CheckDragArea(x, y);
         if (result >= 0) {
            break;
         }
      }

      touchArea_value = result;
      return result;
   }

   /**
    * When no button hits, the loop ends with btnIndex equal to button_count and result -1.
    * paramStore and the canvas then receive that index.
    */
   public static int CheckButton(int x, int y, ClbCanvas currentCanvas)
   {
      clk_value = -1;
      keyStore = -1;
      touchTime = 2;
      int result = CheckButton_OkClr(x, y);
      if (result >= 0) {
         return result;
      }

      int btnIndex = 0;
      for (btnIndex = 0; btnIndex < button_count; btnIndex++) {
         result = mButton[btnIndex].CheckButton(x, y);
         if (result >= 0) {
            break;
         }
      }
      paramStore = mButton[btnIndex].param_2;
      int sysScreen = curSysScreen;
      if (sysScreen < 0) {
         if (currentCanvas != null) {
            result = currentCanvas.CheckButton(btnIndex, result);
         }

      } else if (sysScreen == TOUCHSCRN_SCRIPT_CHOOSE) {
         if (result == 16) {
            // First tap selects a choice, a second tap on the same choice confirms it
            if (Applet.script.getCounter(11) != mButton[btnIndex].param_2) {
               // The first tap on a choice plays effect 0, records it in counter 11 and returns -1
               // without setting clk_value. Tapping the recorded choice again plays effect 1 and
               // clears curSysScreen, so later taps go to the canvas.
               Sound.SetEf(0, 0);
               Applet.script.setCounter(11, mButton[btnIndex].param_2);
               return -1;
            } else {
               Sound.SetEf(1, 0);
               Applet.script.setCounter(11, mButton[btnIndex].param_2);
               curSysScreen = -1;
            }
         }
      }

      clk_value = result;
      return result;
   }

   public static void CurCanvasTouchSetting(int x, int y)
   {
      ClbCanvas activeCanvas = Applet.getActiveCanvasPtr();
      if (activeCanvas != null) {
         activeCanvas.TouchSetting(x, y);
      }

   }

   public static void SetFullScreen(int a1, int a2)
   {
      TouchScreen.SetFullScreen(16, a1, a2);
   }

   /**
    * initTouch sets button_count to 0, so the full-screen button lands in slot 0 and becomes the
    * only one tested.
    */
   public static void SetFullScreen(int btn_id, int a1, int a2)
   {
      initTouch();
      mButton[button_count++].SetButton(btn_id, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, a1, a2);
   }

   /**
    * Appends after the existing buttons without calling initTouch. For a1=3, the centres are at
    * lcd_ch-120, lcd_ch-50 and lcd_ch+20 (70 apart), each 50 high and 1.5*lcd_cw wide. param_2
    * holds the choice index that CheckButton writes to counter 11.
    */
   public static void SetSysScreen(int screen_id, int a1, int a2)
   {
      switch (screen_id) {
         case TOUCHSCRN_SCRIPT_CHOOSE: {
            curSysScreen = TOUCHSCRN_SCRIPT_CHOOSE;
            for (int i = 0; i < a1; i++) {
               mButton[button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_ch-120 + i * 70, Graph.lcd_cw+(Graph.lcd_cw >> 1), 50, 1, 1, 0, i);
            }

         }
      }

   }

   /**
    * For case 40 with ratio_lcd 1.5, lcd_value is 120 and lcd_value2 is 180. This places two
    * 180x180 buttons, ids 16 and 17, at lcd_cw-120 and lcd_cw+120.
    */
   public static void TouchSetting(int screen_id, int y)
   {
      TouchScreen.initTouch();
      switch (screen_id) {
         case 41: {
            mButton[button_count++].SetButton(16, Graph.lcd_cw, y, 160, 120, 1, 1, 0, 0);
            break;
         }
         case 40: {
            Applet.lcd_value = (int)((float)80 * Applet.ratio_lcd);
            Applet.lcd_value2 = (int)((float)120 * Applet.ratio_lcd);
            mButton[button_count++].SetButton(16, Graph.lcd_cw - Applet.lcd_value, y, Applet.lcd_value2, Applet.lcd_value2, 1, 1, 0, 0);
            mButton[button_count++].SetButton(17, Graph.lcd_cw + Applet.lcd_value, y, Applet.lcd_value2, Applet.lcd_value2, 1, 1, 0, 1);
         }
      }

   }

   /**
    * A back action is available when a clear button is shown or when any registered button returns
    * 17, the id used for back.
    */
   public static boolean CheckBack()
   {
      if (bClrBtn > 0) {
         return true;
      } else {
         for (int i = 0; i < button_count; i++) {
            if (mButton[i].mRet == 17) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Returns the first registered button matching all three values, or -1.
    */
   public static int CheckBtnIndexByKey(int btn_id, int btn_param1, int btn_param2)
   {
      for (int i = 0; i < button_count; i++) {
         if (mButton[i].mRet == btn_id && mButton[i].param_1 == btn_param1 && mButton[i].param_2 == btn_param2) {
            return i;
         }
      }

      return -1;
   }

   public static void DeleteClrBtn()
   {
      bClrBtn = 0;
      dragTime = 0;
   }
}

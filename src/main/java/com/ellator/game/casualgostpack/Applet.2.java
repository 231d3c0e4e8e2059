package com.ellator.game.casualgostpack;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.casualgostpack.canvas.data.View_Athlete_Sp;
import com.ellator.game.casualgostpack.canvas.data.View_DayMission_Sp;
import com.ellator.game.casualgostpack.canvas.data.View_HeroSkill_Sp;
import com.ellator.game.casualgostpack.canvas.data.View_MainMenuManager_Sp;
import com.ellator.game.casualgostpack.canvas.data.View_MissionMode_Sp;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.data.AthleteData_Sp;
import com.ellator.game.casualgostpack.data.GameWorks_Sp;
import com.ellator.game.casualgostpack.data.InviteBox_Sp;
import com.ellator.game.casualgostpack.data.M_Compensation;
import com.ellator.game.casualgostpack.game.gostop.GameNpcControl_Sp;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.AniListPackManage;
import com.ellator.game.casualgostpack.lib.CanvasData;
import com.ellator.game.casualgostpack.lib.ClbCanvas;
import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.ClbStack;
import com.ellator.game.casualgostpack.lib.ClbThreadSystem;
import com.ellator.game.casualgostpack.lib.ClbUserEvent;
import com.ellator.game.casualgostpack.lib.ClbUserEventSystem;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.myImage;

import java.io.Serializable;

public class Applet extends SurfaceView implements
        SurfaceHolder.Callback
        ,Serializable
    {
    public static mainActivity mainApp;

    public static Activity context;
    public static SurfaceHolder surHolder;
    public static SurfaceView surfaceView;
    public static AssetManager assetM;
    public static float screen_ratio_x;
    public static float screen_ratio_y;
    public static int lcd_kind;


    public static AniListPackManage aniPackManage;

    public static int tick=0;

    static int[] popmove_div = {8, 6, 4, 2, 1};

    public static int keyInput=0;
    public static int keyInput_ctrl=0;

    public static AniContainer[] aniTarget = new AniContainer[2];
    public static AniContainer[] aniHit=new AniContainer[3];

    public static int surfaceCreateCount=0;

    public static AniContainer[] aniObjTemp = new AniContainer[5];
    public static myImage[] imgTemp   = new myImage[20];

    public static ClbStack    canvasStack;
    public static int screenShake_Virt;
    public static int screenShake_Horz;

    public static int move_tick=0;

    public static int changeScreen_event;


    public static InviteBox_Sp      inviteData_sp = new InviteBox_Sp();
    public static GameNpcControl_Sp npcControl_sp = new GameNpcControl_Sp();


    public static M_Compensation tempCompensation = new M_Compensation();


    public static byte[] gameData = new byte[30];

    public static byte[] cData=new byte[50];

    public static byte[] chiper = new byte[10*2];

        /*==== Value Create ====*/
        public static View_MainMenuManager_Sp mainmenuManager_sp = new View_MainMenuManager_Sp();
        public static View_HeroSkill_Sp     heroSkill_sp = new View_HeroSkill_Sp();
        public static View_Athlete_Sp       athleteView_sp = new View_Athlete_Sp();
        public static View_DayMission_Sp    dayMission_sp = new View_DayMission_Sp();
        public static View_MissionMode_Sp   mmode_sp = new View_MissionMode_Sp();
        public static GameWorks_Sp works_sp = new GameWorks_Sp();
        public static AthleteData_Sp athleteData_sp = new AthleteData_Sp();
        /*==== Value Create End====*/

    public Applet(mainActivity gos)
    {
        super(gos);

        mainApp=gos;
        context=gos;

        // Registering the callback routes surface lifecycle to this view. The fields are static,
        // so the last Applet constructed is the one all code sees.
        surHolder = getHolder();
        surHolder.addCallback(this);

        surfaceView = this;

        assetM = context.getAssets();
        Log.d("Cycle-->", "new Applet");
    }

    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k)
    {
        Log.d("Cycle-->", "surfaceChanged");
        // surfaceChanged follows every creation, so the wake lock is taken and resumeApp runs each
        // time the surface is (re)shown.
        mainApp.mWakeLock.acquire();
        resumeApp();
    }

    public void surfaceCreated(SurfaceHolder surfaceholder)
    {
        Log.d("Cycle-->","surfaceCreateCount: "+surfaceCreateCount);
        // startApp runs only on the first surface creation. Later re-creations go through
        // surfaceChanged, which only resumes.
        if(surfaceCreateCount==0) {
            startApp();
        }
        surfaceCreateCount++;
    }

    public void surfaceDestroyed(SurfaceHolder surfaceholder)
    {
        Log.d("Cycle-->", "surfaceDestroyed");

    }

    public static boolean InitBaseStructure()
    {
        aniPackManage = new AniListPackManage();
        aniPackManage.LoadAniPackManage();
        // lcd_kind is always 1 after init, and the method always reports success.
        lcd_kind = 1;
        return (true);
    }





    public static boolean onEventCheck()
    {
        ClbUserEvent pEvt=null;
        boolean event=false;

        // The bound uses <= and is read again on every pass, so getUserEventCount is treated as
        // the last valid index (-1 when empty). The check in RefreshCB relies on the same
        // convention.
        for(int i=0;i<=ClbUserEventSystem.getUserEventCount();i++)
        {
            pEvt = ClbUserEventSystem.getUserEvent(i);

            // Each call lowers every pending delay by one, so delays count refresh ticks. An event
            // queued with delay 3 fires on the third check.
            pEvt.delayTime--;

            if(pEvt.delayTime <=0)
            {
                event|=onEvent(pEvt.eventId, pEvt.param1, pEvt.param2, pEvt.param3, pEvt.param4, pEvt.pData);
                ClbUserEventSystem.deleteUserEvent(i);
                // Stepping i back makes the loop visit slot i again after a delete, so the entry
                // that now sits there is not skipped in this pass.
                i--;
            }
        }

        return event;
    }

    public static boolean onEvent(int evt, int wParam, int dwParam, int extParam_1, int extParam_2, Object pData)
    {
        boolean event=false;

        switch(evt)
        {
            // Input events return false and screen events return true. Lifecycle events pass back
            // their handler's result.
            case 100: // key pressed
                keyPressed(wParam,dwParam);
                break;
            case 101: // key released
                keyReleased(wParam,dwParam);
                break;
            case 102: // touch pressed
                pointerPressed(wParam, dwParam);
                break;
            case 103: // touch released
                pointerReleased();
                break;
            case 104: // touch dragged
                pointerDraged(wParam, dwParam);
                break;
            case 106: // app destroy
                return destroyApp();
            case 107: // app pause
                return pauseApp();
            case 105: // app start
                return startApp();
            case 108: // app resume
                return resumeApp();
            case 110: // screen back
                screenBack();
                event=true;
                break;
            case 111: // screen push
            {
                screenPush(wParam, dwParam, extParam_1, extParam_2, 0);
                event=true;
                break;
            }
            case 112: // screen change
            {
                screenChange(wParam, dwParam, extParam_1, extParam_2, 0, 0);
                event=true;
                break;
            }

        }

        return event;
    }

    public static void SetTimer(int id, Object pUserData, int delay, int iparam, boolean Reset)
    {
        Thread_Main timer=null;
        // Only id 0 creates a timer, and its running thread is stopped first so two never run at
        // once. Any other id does nothing.
        if(id==0)
        {
            ClbThreadSystem.stop(id);
            timer= new Thread_Main(pUserData, delay, Reset);
        }

        if(timer!=null)
        {
            ClbThreadSystem.start(id, timer);
        }
    }

    public static void CancelTimer(int id)
    {
        ClbThreadSystem.stop(id);
    }

    public static void PauseTimer(int id)
    {
        ClbThreadSystem.pause(id);
    }

    public static void ResumeTimer(int id)
    {
        ClbThreadSystem.resume(id);
    }

    public static void ChangeTimerCallTime(int id,int call){ClbThreadSystem.changeCallTime(id, call);}

    public static void KeyPressReset()
    {
        keyInput=0;
        keyInput_ctrl=0;
    }

    /**
     * The shift uses only the low five bits of code, so code 32 tests bit 0.
     */
    public static boolean KeyPressCheck(int code)
    {
        if((keyInput&(1<<code)) !=0) return true;
        return false;
    }

    public static boolean KeyPressCheck_Ctrl(int code)
    {
        if((keyInput_ctrl&(1<<code)) !=0) return true;
        return false;
    }


    /**
     * Clears all input first, so only the one forced key is active. Codes must stay below 32,
     * because Java masks the shift count and 1<<32 equals 1.
     */
    public static void KeyForceApply(int code)
    {
        keyInput=0;
        keyInput_ctrl=0;

        keyInput|=(1<<code);

        // some keys also set a control bit
        switch(code)
        {
            case 2:
            case 12:
            {
                keyInput_ctrl|=(1<<12);
            }
            break;
            case 8:
            case 13:
            {
                keyInput_ctrl|=(1<<13);
            }
            break;
            case 4:
            case 14:
            {
                keyInput_ctrl|=(1<<14);
            }
            break;

            case 6:
            case 15:
            {
                keyInput_ctrl|=(1<<15);
            }
            break;

            case 5:
            case 16:
            {
                keyInput_ctrl|=(1<<16);
            }
            break;
        }
    }

    /**
     * Codes outside 0..25 are ignored. Bits stay set until keyReleased, pointerReleased or
     * KeyPressReset.
     */
    public static void keyPressed(int code, int flag)
    {

        switch(code)
        {
            case 0:
                keyInput|=(1<<0);
                break;
            case 1:
                keyInput|=(1<<1);
                break;
            case 2:
                keyInput|=(1<<2);
                keyInput_ctrl|=(1<<12);
                break;
            case 3:
                keyInput|=(1<<3);
                break;
            case 4:
                keyInput|=(1<<4);
                keyInput_ctrl|=(1<<14);
                break;
            case 12:
                keyInput|=(1<<12);
                keyInput_ctrl|=(1<<12);
                break;
            case 13:
                keyInput|=(1<<13);
                keyInput_ctrl|=(1<<13);
                break;
            case 14:
                keyInput|=(1<<14);
                keyInput_ctrl|=(1<<14);
                break;
            case 15:
                keyInput|=(1<<15);
                keyInput_ctrl|=(1<<15);
                break;
            case 16:
                keyInput|=(1<<16);
                keyInput_ctrl|=(1<<16);
                break;
            case 5:
                keyInput|=(1<<5);
                keyInput_ctrl|=(1<<16);
                break;
            case 6:
                keyInput|=(1<<6);
                keyInput_ctrl|=(1<<15);
                break;
            case 7:
                keyInput|=(1<<7);
                break;
            case 8:
                keyInput|=(1<<8);
                keyInput_ctrl|=(1<<13);
                break;
            case 9:
                keyInput|=(1<<9);
                break;
            case 10:
                keyInput|=(1<<10);
                break;
            case 11:
                keyInput|=(1<<11);
                break;
            case 17:
                keyInput|=(1<<17);
                break;
            case 18:
                keyInput|=(1<<18);
                break;
            case 19:
                keyInput|=(1<<19);
                break;
            case 20:
                keyInput|=(1<<20);
                break;
            case 21:
                keyInput|=(1<<21);
                break;
            case 22:
                keyInput|=(1<<22);
                break;
            case 23:
                keyInput|=(1<<23);
                break;
            case 24:
                keyInput|=(1<<24);
                break;
            case 25:
                keyInput|=(1<<25);
                break;
            default:
                break;
        }
    }

    /**
     * Releasing either code of a pair clears the shared control bit, even if the other code is
     * still held.
     */
    public static void keyReleased(int code, int flag)
    {
        switch(code)
        {
            case 0:
                keyInput&=(~(1<<0));
                break;
            case 1:
                keyInput&=(~(1<<1));
                break;
            case 2:
                keyInput&=(~(1<<2));
                keyInput_ctrl&=(~(1<<12));
                break;
            case 3:
                keyInput&=(~(1<<3));
                break;
            case 4:
                keyInput&=(~(1<<4));
                keyInput_ctrl&=(~(1<<14));
                break;
            case 12:
                keyInput&=(~(1<<12));
                keyInput_ctrl&=(~(1<<12));
                break;
            case 13:
                keyInput&=(~(1<<13));
                keyInput_ctrl&=(~(1<<13));
                break;
            case 14:
                keyInput&=(~(1<<14));
                keyInput_ctrl&=(~(1<<14));
                break;
            case 15:
                keyInput&=(~(1<<15));
                keyInput_ctrl&=(~(1<<15));
                break;
            case 16:
                keyInput&=(~(1<<16));
                keyInput_ctrl&=(~(1<<16));
                break;
            case 5:
                keyInput&=(~(1<<5));
                keyInput_ctrl&=(~(1<<16));
                break;
            case 6:
                keyInput&=(~(1<<6));
                keyInput_ctrl&=(~(1<<15));
                break;
            case 7:
                keyInput&=(~(1<<7));
                break;
            case 8:
                keyInput&=(~(1<<8));
                keyInput_ctrl&=(~(1<<13));
                break;
            case 9:
                keyInput&=(~(1<<9));
                break;
            case 10:
                keyInput&=(~(1<<10));
                break;
            case 11:
                keyInput&=(~(1<<11));
                break;
            case 17:
                keyInput&=(~(1<<17));
                break;
            case 18:
                keyInput&=(~(1<<18));
                break;
            case 19:
                keyInput&=(~(1<<19));
                break;
            case 20:
                keyInput&=(~(1<<20));
                break;
            case 21:
                keyInput&=(~(1<<21));
                break;
            case 22:
                keyInput&=(~(1<<22));
                break;
            case 23:
                keyInput&=(~(1<<23));
                break;
            case 24:
                keyInput&=(~(1<<24));
                break;
            case 25:
                keyInput&=(~(1<<25));
                break;
            default:
                break;
        }
    }

    public static void pointerPressed(int x, int y)
    {
        int result=0,drag_id=0;
        ClbCanvas pCan=null;
        // Presses are dropped while either touch or key delay is still counting down.
        if(TouchScreen.touchTime>0 || TouchScreen.keyDelayTime>0) return;

        // Touch coordinates are scaled into game space. The compound assignment truncates back to
        // int, so x=541 with ratio 0.5 becomes 270.
        x*=screen_ratio_x;
        y*=screen_ratio_y;

        TouchScreen.TouchClick(x,y);

        if((pCan=getActiveCanvasPtr()) != null)
        {
            result=TouchScreen.CheckButton(x,y,pCan);

            // Only results 0..25 are applied, the key codes keyPressed knows. Each is forced as a
            // single key.
            if(result>=0 && result<26 )
            {
                KeyForceApply(result);
            }

            drag_id=TouchScreen.CheckDragArea(TouchScreen.pointerX,TouchScreen.pointerY);

            if(drag_id>=0 && drag_id<5)
            {
                TouchScreen.mTouchArea[drag_id].touchClick.x=TouchScreen.pointerX;
                TouchScreen.mTouchArea[drag_id].touchClick.y=TouchScreen.pointerY;

                TouchScreen.mTouchArea[drag_id].touchDragBefore.copy(TouchScreen.mTouchArea[drag_id].touchClick);
                // curDragMove restarts at each press, while touchDragMove keeps accumulating
                // across gestures.
                TouchScreen.mTouchArea[drag_id].curDragMove.init();
            }

            TouchClick(pCan, TouchScreen.pointerX, TouchScreen.pointerY);
        }
    }

    public static void pointerReleased()
    {
        ClbCanvas pCan;

        TouchScreen.TouchRelease();
        // Every key bit is cleared on release, including ones forced by a button press.
        // keyInput_ctrl is left as is.
        keyInput=0;

        if(TouchScreen.touchArea_count>0 && TouchScreen.touchArea_value>=0)
        {
            TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.x=TouchScreen.dragVector.x*TouchScreen.dragLength;
            TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.y=TouchScreen.dragVector.y*TouchScreen.dragLength;
        }

        pCan=getActiveCanvasPtr();
        TouchRelease(pCan, TouchScreen.pointerX, TouchScreen.pointerY);
    }

    public static void pointerDraged(int x, int y)
    {
        ClbCanvas pCan;


        if(TouchScreen.bTouch)
        {
            x*=screen_ratio_x;
            y*=screen_ratio_y;

            TouchScreen.pointerX=x;
            TouchScreen.pointerY=y;

            // The length is taken before the vector is normalized. The unit vector times this
            // length then gives back the raw offset from the drag start.
            TouchScreen.dragLength=ClbMath.Distance2D(TouchScreen.dragX,TouchScreen.dragY,TouchScreen.pointerX,TouchScreen.pointerY);
            TouchScreen.dragVector.x=TouchScreen.pointerX-TouchScreen.dragX;
            TouchScreen.dragVector.y=TouchScreen.pointerY-TouchScreen.dragY;

            ClbMath.NormalVector2D_fast(TouchScreen.dragVector);
            TouchScreen.dragAngle=ClbMath.VectorToDegree(TouchScreen.dragVector);

            if(TouchScreen.touchArea_count>0 && TouchScreen.touchArea_value>=0)
            {
                TouchScreen.dragTime=50;
                // Deltas are measured from touchDragBefore, which moves to the new point below.
                // With before.x=100 and x=130, both moves grow by 30 and before becomes 130.
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragMove.x+=x-TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragMove.y+=y-TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y;

                TouchScreen.mTouchArea[TouchScreen.touchArea_value].curDragMove.x+=x-TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].curDragMove.y+=y-TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y;

                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x=x;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y=y;

                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.x=TouchScreen.dragVector.x*TouchScreen.dragLength;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.y=TouchScreen.dragVector.y*TouchScreen.dragLength;
            }

            pCan=getActiveCanvasPtr();


            TouchDrag(pCan,TouchScreen.pointerX,TouchScreen.pointerY);
        }


    }

    public static void RefreshCB()
    {
        ClbCanvas canvas;

        tick++;

        // This wraps long before the int range runs out. tick is never wrapped.
        if(++move_tick>=100000000)
            move_tick=0;

        TouchScreen.TouchProcess(0);

        if(ClbUserEventSystem.getUserEventCount()>-1)
        {
            onEventCheck();
        }


        if((canvas=getActiveCanvasPtr())!=null)
        {
            // Exceptions from input and update are swallowed, so one faulty canvas does not stop
            // effects, display and sound for this frame.
            try
            {
                CanvasInput(canvas);
            }
            catch(Exception ee){}

            try
            {
                CanvasUpdate(canvas);
            }
            catch(Exception ee){}
            UpdateGameGlobal();

            UpdateNoticeString();

            UpdateEffectList();

            // Shake counters fall by one per frame and stop at 0.
            if(screenShake_Virt>0) screenShake_Virt--;
            if(screenShake_Horz>0) screenShake_Horz--;

            TouchScreen.Update();
            updateDisplay();

            Sound.SoundControl();
        }
    }

    public static void updateDisplay(){
        ClbCanvas canvas=null;
        int count = canvasStack.GetCount();

        if (count <= 0) return;

        // walk down while the top canvas is set; stop at once if it is missing
        int i;
        for (i = count - 1; i >= 0; i--) {
            CanvasData node = (CanvasData) canvasStack.Peek();
            canvas = node.canvas;
            if (canvas == null) break;
        }

        try {
            // From Android O on, the hardware-accelerated canvas is locked. Older versions fall
            // back to the software lockCanvas.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Graph.surfaceCanvas = Graph.surface.lockHardwareCanvas();
            }
            else {
                Graph.surfaceCanvas = Graph.surface.lockCanvas();
            }

            Graph.gg = Graph.surfaceCanvas;

            synchronized (Graph.surfaceCanvas) {
                CanvasData node;

                // Painting starts at i+1. When the top canvas is null, i is still count-1 and no
                // layer is painted. Otherwise the loop above runs i down to -1, so every node is
                // painted from the bottom up and the top canvas is drawn last, over the rest.
                for (i++; i < count; i++) {
                    node = (CanvasData) canvasStack.PeekIndex(i);
                    if (node.canvas != null) {
                        // The clip is reset before each layer so a clip set by one canvas does not
                        // cut the layers drawn after it.
                        Graph.ResetClip();

                        // One layer that throws is logged and skipped, and the layers above it
                        // still paint.
                        try {
                            node.canvas.paint(node);
                        }
                        catch (Exception e) {
                            cons.DebugLog(e.toString());
                        }
                    }
                }

                Graph.ResetClip();

                PaintGameGlobal();

                TouchScreen.Draw();
                DrawEffectList();

                DrawNoticeString();
            }
        } finally {
            // This runs even when locking or painting throws, so the frame always finishes through
            // SCREEN_UPDATE.
            SCREEN_UPDATE();
        }
    }

    /**
     * topIndex is -1 when the stack is empty, so this returns the entry count.
     */
    public static int getCanvasStackCnt(){return canvasStack.topIndex+1;}

    public static ClbCanvas getActiveCanvasPtr()
    {
        if(canvasStack.Empty()) return null;

        return((CanvasData) canvasStack.Peek()).canvas;
    }

    public static int getActiveCanvasId()
    {
        if(canvasStack.Empty()) return -1;

        return((CanvasData) canvasStack.Peek()).id;
    }

    public static ClbCanvas getBackCanvasPtr()
    {
        // A back canvas exists only with at least two entries.
        if(canvasStack.topIndex<1) return null;

        return((CanvasData)canvasStack.PeekIndex(canvasStack.topIndex-1)).canvas;
    }

    public static int getBackCanvasId()
    {
        if(canvasStack.topIndex<1) return -1;

        return((CanvasData)canvasStack.PeekIndex(canvasStack.topIndex-1)).id;
    }

    public static void popCanvasStack()
    {
        popCanvasStack(true);
    }

    public static void popCanvasStack(boolean bFree)
    {

        ClbCanvas pCan;
        CanvasData data = (CanvasData) canvasStack.Pop();

        if (data != null) {

            // With bFree the popped node must still hold a canvas, or freeResource throws.
            if (bFree) {
                data.canvas.freeResource(data.id, 0);
            }
            data.canvas = null;
            // After Pop, the vacated slot is topIndex+1. Clearing it drops the stack's reference
            // to the node.
            canvasStack.items[canvasStack.topIndex+1]=null;

        }



        // The newly exposed canvas gets its touch setup reset before it takes input.
        if((pCan=getActiveCanvasPtr())!=null)
        {
            pCan.TouchSetting(0,0);
        }
    }

    public static void popCanvasStackAll()
    {
        // Every canvas is popped with its resources freed, until topIndex reaches -1.
        while( canvasStack.topIndex>-1)
        {
            popCanvasStack(true);
        }
    }

    public static void screenBack()
    {

        changeScreen_event=110;
        ClbCanvas canvas=getActiveCanvasPtr();

        // With a canvas on screen, the back action goes through run state 2 and a fade. With an
        // empty stack it changes screen at once, passing 110 as the event.
        if(canvas!=null)
        {
            canvas.changeRunState(2);
            SetPageFadeInOut(canvas, 2);
        }
        else
        {
            screenChange(0, 0, 0, 0, 110, 0);
        }
    }


}

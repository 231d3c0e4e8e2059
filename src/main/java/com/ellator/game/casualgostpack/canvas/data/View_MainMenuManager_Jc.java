/*
 * Runs a main menu screen that slides between two scrollable lists: a 48-floor list of main stages
 * (MODE_MAIN) and a list of weekly new incidents (MODE_NEW). init picks the starting mode and
 * restores scroll offsets, and Load fetches the list images. TouchSetting registers the bottom
 * buttons, the mode toggle, one vertical drag area and the page buttons for the current mode. Each
 * frame, Update advances the slide, the door-opening sequence and the loading or freeing of
 * character data for rows near the screen, while Paint draws both lists offset by modeMovePos.
 * TouchClick and InputKey turn taps on doors, story buttons, page buttons and bottom buttons into
 * screen changes. Both lists share the one drag area, so each list's store_list_pos_y keeps its
 * own offset across mode switches.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.NewListIncident;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

import java.util.ArrayList;

public class View_MainMenuManager_Jc {

    /**
     * Mode values also index listComm, so MODE_MAIN and MODE_NEW must stay 0 and 1 to match the
     * constructor's assignments, and MODE_MAX sizes that array.
     */
    static public final int MODE_MAIN = 0;
    static public final int MODE_NEW = 1;
    static public final int MODE_MAX = 2;

    /**
     * Only ACT_TYPE_NEW_OPEN has a sequence in ActionTypeControl; any type from 1 up to but
     * excluding ACT_TYPE_MAXNUM locks input for its first 60 ticks, and any other positive type is
     * cleared on the next Update.
     */
    static public final int ACT_TYPE_NEW_OPEN = 1;
    static public final int ACT_TYPE_MAXNUM = 2;

    // 하단 버튼들
    static public final int BTN_BOTTOM_HERO = 0;
    static public final int BTN_BOTTOM_MESSAGE = 1;
    static public final int BTN_BOTTOM_OPTION = 2;
    static public final int BTN_BOTTOM_QUEST = 3;
    static public final int BTN_BOTTOM_DAY_MISSION = 4;
    static public final int BTN_BOTTOM_FREE = 5;
    /**
     * Each BTN_BOTTOM_* value is the button param registered in TouchSetting, the index into
     * bottomBtnPos and the icon frame drawn in Paint; BTN_BOTTOM_MAXNUM is their count.
     */
    static public final int BTN_BOTTOM_MAXNUM = 6;

    /**
     * Horizontal offsets of the six bottom buttons from Graph.lcd_cw, used by TouchSetting for the
     * hit boxes and by Paint for drawing, so both stay aligned; e.g. index 0 sits 293 pixels left
     * of centre.
     */
    static int[] bottomBtnPos = {-293, -174, -59, 57, 172, 287};

    /**
     * Counts Update calls since the last init; InputKey ignores keys until it reaches 5, runState
     * changes after 5, saved offsets may be dropped after 20, and Paint derives its bobbing from
     * it.
     */
    public int tick;
    /**
     * 1 right after init (switches to 0 once tick passes 5), 0 while taps are accepted, and 2 to
     * make Update free resources and return 1 once tick passes 5.
     */
    public int runState;

    /**
     * Counts init calls with bInit true; while it is 0, init uses the first-entry mode choice and
     * may start a slide.
     */
    public int initEnterCnt = 0;
    public int actionType;
    /**
     * actionStep is the phase of the door-opening sequence and actionTick counts ticks within that
     * phase, resetting at each step, while actionStackTick counts from the start of the whole
     * sequence and drives the input lock and the stars text animation.
     */
    public int actionStep;
    public int actionTick;
    public int actionStackTick;
    /**
     * Total from GetNewIncidentTotal, refreshed in init and every 50 ticks of Applet.tick; a
     * positive value shows the pulsing new icon beside the mode toggle.
     */
    public int newIncidentCnt;

    /**
     * Loaded together by Load and released by Free; imgStageMainList also supplies the separator
     * frame drawn in both lists.
     */
    public myImage imgStageMainList;
    public myImage imgStageNewList;
    public myImage imgBtnMainNew;

    /**
     * Scroll state for one list. store_list_pos_y is a saved drag offset where 0 means nothing is
     * saved; while it is non-zero, drawing and resource control use it instead of the live drag
     * offset. list_start_y is the screen y of the centre of row 0, and each later row sits one row
     * height higher.
     */
    public abstract class ListComm{

        /**
         * Row heights in pixels: row n is centred at list_start_y + drag - n * height, so a larger
         * drag offset brings higher rows into view.
         */
        public final static int LIST_HEIGHT_MAIN = 350;
        public final static int LIST_HEIGHT_NEW =360;

        public int list_start_y;
        public int lastClickedBtnIndex;
        public int store_list_pos_y;

        public abstract void Init(boolean bInit);
    };

    public class ListMain extends ListComm{
        /**
         * With no saved offset, scrolls so the floor holding the next stage (GetMainProc() + 1)
         * sits two rows above the bottom one; e.g. floor 5 gives (5 - 2) * 350 + 35 = 1085, while
         * floors 0 to 2 leave the offset at 0. list_start_y is set on every call.
         */
        @Override
        public void Init(boolean bInit){
            if(store_list_pos_y == 0){
                int floor;
                floor = def.GetFloorIndexByStage(Applet.themaManager.themaJc.GetMainProc() + 1);
                if(floor > 2)	store_list_pos_y = (floor-2)*LIST_HEIGHT_MAIN+35;
            }

            list_start_y = Graph.lcd_h-300+10;

            return;
        }
    }
    /**
     * Created during field initialisation, so it already exists when the constructor fills
     * listComm.
     */
    public ListMain listMain = new ListMain();

    public class ListNew extends ListComm{
        /**
         * Same as ListMain but keyed on the list index of the current unique id and 360-pixel
         * rows; e.g. index 4 gives (4 - 2) * 360 + 35 = 755. Its list_start_y is 10 pixels higher
         * on screen than the main list's.
         */
        @Override
        public void Init(boolean bInit){
            if(store_list_pos_y == 0){
                int idx, uniq_id;

                uniq_id = Applet.themaManager.themaJc.GetCurUniqNew();
                idx = def.newData.GetIndexByUniqId(uniq_id);
                if(idx > 2)	store_list_pos_y = (idx-2)*LIST_HEIGHT_NEW+35;
            }

            list_start_y = Graph.lcd_h-300;

            return;
        }
    }
    public ListNew listNew;

    /**
     * Indexed by curMode so InputKey can save the offset of whichever list is showing.
     */
    public ListComm[] listComm = new ListComm[MODE_MAX];
    /**
     * curMode is the list receiving input. modeMoveCnt counts mode switches and makes every slide
     * after the first faster. modeMovePos is the slide offset (0 shows the new list, Graph.lcd_w
     * the main list), and modeMoveDir is 1 while sliding toward 0, 3 while sliding toward lcd_w,
     * and -1 when idle.
     */
    public int curMode;
    public int modeMoveCnt = 0;
    public int modeMovePos;
    public int modeMoveDir;


    /**
     * Fills listComm in MODE_* order and zeroes the action counters through ChangeActionType(0);
     * images are loaded later by init.
     */
    public View_MainMenuManager_Jc(){

        listNew = new ListNew();

        listComm[0] = listMain;
        listComm[1] = listNew;

        ChangeActionType(0);

        return;
    }

    /**
     * Restores both list offsets. On a full entry (bInit) it also chooses the mode, positions the
     * slide and, on the first entry, may start a slide to the other mode. It always refreshes
     * newIncidentCnt, restarts tick with runState 1 and loads the images, so it has to run before
     * Paint uses them.
     */
    public void init(boolean bInit){
        int i, list_num,j;

        listMain.Init(bInit);
        listNew.Init(bInit);

        if(bInit){
            // On the first entry the starting mode is the opposite of the one saved in
            // gameData[28] (0 for main, 2 for new), so the check further down finds a mismatch and
            // ChangeMode slides into the saved mode; e.g. a saved 2 starts on the main list and
            // slides to the new one. When gameData[1] is below 3 it starts on the new list. Later
            // entries keep curMode and do not slide.
            if(initEnterCnt == 0){
                if(Applet.gameData[1] >= 3){
                    Applet.playMode = Applet.gameData[28] == 0 ? 2 : 0;
                }
                else{
                    Applet.playMode = 2;
                }
            }
            else{
                if(curMode == MODE_NEW)  Applet.playMode = 2;
                else				Applet.playMode = 0;
            }

            // playMode 2 selects the new list: modeMovePos 0 puts it on screen and leaves the main
            // list fully off the left edge.
            if(Applet.playMode == 2){
                curMode = MODE_NEW;
                modeMovePos = 0;
                modeMoveDir = -1;

                // 전체 아이템 중에 -1을 리셋한다
                list_num = def.newData.newList.size();
                // Every incident whose process is negative and whose round count is under 10000
                // gets process 0, and its list entry is saved once for each changed incident;
                // TouchClick applies the same reset to an incident when it is opened.
                for(i = 0; i < list_num; i++){
                    for(j = 0; j < def.newData.newList.get(i).incidents.size(); j++){
                        if( def.newData.newList.get(i).incidents.get(j).GetProcess() < 0 && def.newData.newList.get(i).incidents.get(j).GetRoundCnt() < 10000){
                            def.newData.newList.get(i).incidents.get(j).SetProcess(0);
                            def.newData.SaveData(i);
                        }
                    }
                }
            }
            else{
                // Main list on screen: modeMovePos equal to Graph.lcd_w draws the main list at x
                // offset 0 and pushes the new list past the right edge.
                curMode = MODE_MAIN;
                modeMovePos = Graph.lcd_w;
                modeMoveDir = -1;

                // During a door-opening sequence, the list is scrolled so the floor of the next
                // stage sits two rows up, without the 35-pixel margin ListMain.Init adds; e.g.
                // floor 4 gives 700. Otherwise the character of the current main stage gets
                // SetMent with all-zero arguments.
                if(actionType == ACT_TYPE_NEW_OPEN){
                    i = Applet.themaManager.themaJc.GetMainProc()+1;
                    j = def.GetFloorIndexByStage(i);
                    if(j > 2)	listMain.store_list_pos_y = (j-2)*350;

                }
                else{
                    i = Applet.themaManager.themaJc.GetMainProc();
                    j = def.CharacterIndexByResourceId(def.mainjcCharacterType[i]);
                    def.character[j].charControl_jc.SetMent(0,0,0L,0L,0L);
                }
            }
            // Both branches mirror a press of the mode toggle: ControlEnemyResource loads
            // characters for the current list, ChangeMoveTick(-10, 15) is the call InputKey makes
            // for the toggle, and ChangeMode starts the slide. When gameData[1] is below 3 and the
            // new list has entries, the screen slides from the new list to the main list.
            if(initEnterCnt == 0){
                if(Applet.playMode == 2 && Applet.gameData[1] < 3 && def.newData.newList.size() > 0){
                    ControlEnemyResource();
                    Applet.ChangeMoveTick(-10, 15);
                    ChangeMode(MODE_MAIN);
                }
                else if(Applet.gameData[28] != Applet.playMode){
                    ControlEnemyResource();
                    Applet.ChangeMoveTick(-10, 15);
                    ChangeMode(curMode == MODE_MAIN ? MODE_NEW : MODE_MAIN);
                }
            }
            initEnterCnt++;
        }
        newIncidentCnt = def.newData.GetNewIncidentTotal();

        tick = 0;
        // runState 1 makes TouchClick refuse taps until Update has run more than 5 ticks.
        runState = 1;

        Load();

        return;
    }

    /**
     * Loads the three list images only while imgStageMainList is null, so repeated init calls
     * reuse them until Free clears the fields; SystemGC runs on every call.
     */
    public void Load(){
        if(imgStageMainList == null){

            imgStageMainList = ClbLoader.CreateImage(613);
            imgStageNewList = ClbLoader.CreateImage(614);
            imgBtnMainNew = ClbLoader.CreateImage(617, 15,0);
        }
        ClbUtil.SystemGC();
    }

    /**
     * Releases the list images and nulls each field so the next Load reloads them, then frees all
     * character data loaded by ControlEnemyResource. Update calls it when runState is 2.
     */
    public void Free(){

        cons.SAFE_DELETE_IMAGE(imgStageMainList);
        imgStageMainList = null;
        cons.SAFE_DELETE_IMAGE(imgStageNewList);
        imgStageNewList = null;
        cons.SAFE_DELETE_IMAGE(imgBtnMainNew);
        imgBtnMainNew = null;

        def.FreeDataAllCharacter();

        ClbUtil.SystemGC();
    }

    /**
     * Rebuilds every touch target for curMode. It registers six bottom buttons (type 13, param =
     * button index) and the mode toggle (type 15). It then adds one vertical drag area, whose
     * limits and starting offset are written through mTouchArea[0]. Where the list is long enough,
     * it also adds page buttons (type 1, params 0 and 1). ChangeMode calls it after switching
     * curMode, so the drag area gets the new list's range and saved offset.
     */
    public void TouchSetting(int paramVal, int decVal){
        int i;

        TouchScreen.initTouch();

        Applet.SetTouchMenuPay_Jc(0);

        // 기본 버튼들
        for(i = 0; i < BTN_BOTTOM_MAXNUM; i++){
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw + bottomBtnPos[i], Graph.lcd_h-60, 110, 120, 1, 1, 0, i);
        }

        // 모드 토글 버튼
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw+270, 35, 160,70, 1, 1, 0,0);

        // Main list: the scroll range is 0 to 45 * 350 = 15750, the drag starts at the saved
        // offset, and page buttons are always added at x 690, 50 pixels above and below the
        // vertical centre.
        if(curMode == MODE_MAIN){
            TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, 90, Graph.lcd_w, Graph.lcd_h-220, 1, 0,0, 0);
            TouchScreen.mTouchArea[0].minmax_height.x = 0;
            TouchScreen.mTouchArea[0].minmax_height.y = 45*ListComm.LIST_HEIGHT_MAIN;
            TouchScreen.mTouchArea[0].touchDragMove.y = TouchScreen.mTouchArea[0].curDrag.y = listMain.store_list_pos_y;

            TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, 690, Graph.lcd_ch-50, 60, 60, 1, 1, 0, 0);
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, 690, Graph.lcd_ch+50, 60, 60, 1, 1, 0, 1);
        }
        else if(curMode == MODE_NEW){
            int new_size;

            // New list: the range stops with the last three rows on screen, e.g. 6 entries give (6
            // - 3) * 360 = 1080, and fewer than 3 give 0. Page buttons need a range above 1000,
            // which takes at least 6 entries.
            new_size = def.newData.newList.size();
            TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, 90, Graph.lcd_w, Graph.lcd_h-220, 1, 0,0, 0);
            TouchScreen.mTouchArea[0].minmax_height.x = 0;
            TouchScreen.mTouchArea[0].minmax_height.y = (new_size < 3) ? 0 : ((new_size-3)*ListComm.LIST_HEIGHT_NEW);
            TouchScreen.mTouchArea[0].touchDragMove.y = TouchScreen.mTouchArea[0].curDrag.y = listNew.store_list_pos_y;
            if(TouchScreen.mTouchArea[0].minmax_height.y > 1000){
                TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, 690, Graph.lcd_ch-50, 60, 60, 1, 1, 0, 0);
                TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, 690, Graph.lcd_ch+50, 60, 60, 1, 1, 0, 1);
            }
        }

        return;
    }

    /**
     * Returns true without changing any state of this class; TouchRelease below does the same.
     */
    public boolean TouchDrag(int point_x, int point_y){

        return true;
    }

    public boolean TouchRelease(int point_x, int point_y){

        return true;
    }

    /**
     * Maps a tap in the drag area to a door or story button of the visible list. Taps are refused
     * (false) until runState is 0, during the first 60 ticks of a door-opening sequence, and while
     * KeyPressCheck(1) reports a page button, which InputKey handles. Every other tap returns
     * true, whether or not it hit anything.
     */
    public boolean TouchClick(int point_x, int point_y){
        if(runState != 0)			return false;
        if(actionType > 0 && actionType < ACT_TYPE_MAXNUM && actionStackTick < 60)	return false;
        if(Applet.KeyPressCheck(1))								return false;

        if(TouchScreen.touchArea_value == 0){
            if(curMode == MODE_MAIN){
                int floor, jcidx, x, y;
                int count,start,lv, stage;
                stage = Applet.themaManager.themaJc.GetMainProc();
                floor = def.GetFloorIndexByStage(stage);

                // The row index comes from the tap: row n is centred at list_start_y + drag - n *
                // 350 and reaches 175 pixels either way, so adding 175 before dividing picks the
                // row under the tap. E.g. list_start_y + drag = 1000 and point_y = 400 give 775 /
                // 350 = floor 2, which is centred at y 300.
                y = listMain.list_start_y+175+TouchScreen.mTouchArea[0].curDrag.y-point_y;
                floor = y/350;
                if(floor >= 0 && floor < 48){
                    count = 	def.GetMainJcCntByFloor(floor);
                    start = 	def.GetMainJcStartPosByFloor(floor);
                    // x is the centre of the row's first door. Doors are spaced 240 pixels apart
                    // when a row has 3 or more and 280 when it has fewer, and each row is centred
                    // on lcd_cw; e.g. 3 doors give lcd_cw - 240, lcd_cw and lcd_cw + 240, and 2
                    // doors give lcd_cw - 140 and lcd_cw + 140. The 240 spacing is computed first
                    // and replaced for short rows.
                    x = Graph.lcd_cw;
                    x -= (count-1)/2*240;
                    x -= (count-1)%2*120;
                    // y becomes the tap's offset below the row centre (negative above it); the hit
                    // boxes below are measured from it.
                    y = 	(floor)*350-(listMain.list_start_y+TouchScreen.mTouchArea[0].curDrag.y-point_y);
                    if(count < 3){
                        x = Graph.lcd_cw;
                        x -= (count-1)/2*280;
                        x -= (count-1)%2*140;
                    }
                    for(lv = 0; lv < count; lv++){
                        jcidx = start+lv;
                        // 스토리 버튼 (열린 문만)
                        if(jcidx <= stage && point_x > x+60 && point_x < x+120 && y > 15 && y < 85){
                            // Story button box: x + 60 to x + 120 and 15 to 85 below the centre,
                            // the area of imgDoorObj2 drawn at (x + 90, y + 50) in Paint_Main. It
                            // is checked first and returns at once, so it wins over the door box
                            // it overlaps. Doors beyond the current progress have no story button.
                            int arg4 = jcidx;
                            Applet.ChangeMoveTick(-5, 10, arg4);
                            Applet.changeNextScreenDirect(18, 1, 0,arg4,false);
                            listMain.store_list_pos_y = TouchScreen.mTouchArea[0].touchDragMove.y;
                            return true;
                        }
                        // Door box: 100 pixels either side and 120 above or below the centre.
                        // Opened and completed doors both select the stage, set the enemy from
                        // mainData and change screen. A locked door only calls ChangeMoveTick with
                        // false as its last argument and plays sound effect 3. The loop does not
                        // return after a door hit, but doors are at least 240 apart and the box is
                        // 200 wide, so no second door matches.
                        if(point_x > x-100 && point_x < x+100 && y > -120 && y < 120){
                            if(jcidx == stage){
                                Applet.playMode = 0;
                                int arg4 = jcidx;

                                Applet.ChangeMoveTick(-5, 16, arg4);

                                Applet.themaManager.themaJc.SetCurStageMain(jcidx);
                                def.SetEnemy(def.CharacterIndexByResourceId(def.mainjcCharacterType[jcidx]), def.mainData.npcData[jcidx], jcidx);

                                Applet.changeNextScreenDirect(14, 1, 0, 0);
                                Applet.AddEffectList(10, point_x, point_y, 0x01,0L,0L);
                                def.character[def.curNpcKind].charControl_jc.ChangeCharFace(def.curNpcKind,4,5,false,false);
                                listMain.store_list_pos_y = TouchScreen.mTouchArea[0].touchDragMove.y;
                            }
                            else if(jcidx < stage){
                                Applet.playMode = 0;
                                int arg4 = jcidx;
                                Applet.ChangeMoveTick(-5, 16, arg4);

                                Applet.themaManager.themaJc.SetCurStageMain(jcidx);
                                def.SetEnemy(def.CharacterIndexByResourceId(def.mainjcCharacterType[jcidx]), def.mainData.npcData[jcidx], jcidx);
                                Applet.changeNextScreenDirect(14, 1, 0, 0);
                                Applet.AddEffectList(10, point_x, point_y, 0x01,0L,0L);
                                def.character[def.curNpcKind].charControl_jc.ChangeCharFace(def.curNpcKind,4,5,false,false);
                                listMain.store_list_pos_y = TouchScreen.mTouchArea[0].touchDragMove.y;
                            }
                            else{
                                Applet.ChangeMoveTick(-5, 16,jcidx ,false);
                                Sound.SetEf(3);
                            }
                        }
                        // Steps to the next door with the spacing chosen above.
                        if(count >= 3) x += 240;
                        else			x += 280;
                    }
                }
            }
            else if(curMode == MODE_NEW){
                int floor, x, y;
                int new_size,fcnt,lv,idx;

                new_size = def.newData.newList.size();

                // Uses the same row rounding with 360-pixel rows (half-height 180), bounded by the
                // number of new entries.
                floor = (listNew.list_start_y+180+TouchScreen.mTouchArea[0].curDrag.y-point_y)/ListComm.LIST_HEIGHT_NEW;
                if(floor >= 0 && floor < new_size){
                    // Door positions follow the main list's 240/280 spacing rules, and y is again
                    // the tap's offset below the row centre.
                    fcnt = 	def.newData.newList.get(floor).incidents.size();
                    x = Graph.lcd_cw;
                    x -= (fcnt-1)/2*240;
                    x -= (fcnt-1)%2*120;
                    y = 	(floor)*ListComm.LIST_HEIGHT_NEW-(listNew.list_start_y+
                            TouchScreen.mTouchArea[0].curDrag.y-point_y);
                    if(fcnt < 3){
                        x = Graph.lcd_cw;
                        x -= (fcnt-1)/2*280;
                        x -= (fcnt-1)%2*140;
                    }
                    for(lv = 0; lv < fcnt; lv++){
                        // Story button of an incident: the same x range but 35 to 105 below the
                        // row centre, matching imgDoorObj2 drawn at floor_y + 75 in Paint_New. Its
                        // id is floor * 10 + lv, which stays unique only while a row has at most
                        // 10 incidents, and 10000 is added for screen 18; e.g. row 2, door 1 gives
                        // 21 and passes 10021.
                        if(point_x > x+60 && point_x < x+120 && y > 35 && y < 105){
                            Applet.ChangeMoveTick(-5, 10, floor*10+lv);
                            idx = floor*10+lv;
                            int arg4 = idx+10000;
                            Applet.changeNextScreenDirect(18, 1, 0,arg4,false);
                            listNew.store_list_pos_y = TouchScreen.mTouchArea[0].touchDragMove.y;
                            return true;
                        }
                        // Door box: 100 pixels either side, from 100 above to 140 below the
                        // centre. A hit records the entry's unique number and the door index in
                        // themaJc, sets the enemy from the incident and changes screen. It then
                        // resets a negative process as init does and saves that entry.
                        if(point_x > x-100 && point_x < x+100 && y > -100 && y < 140){
                            Applet.playMode = 2;
                            idx = floor*10+lv;
                            int uniq = def.newData.newList.get(floor).GetUniqueNum();
                            Applet.ChangeMoveTick(-5, 16, idx, false);

                            Applet.themaManager.themaJc.SetCurUniqNew(uniq);
                            Applet.themaManager.themaJc.SetCurDoorNew((byte)lv);
                            def.SetEnemy(
                                            def.newData.newList.get(floor).incidents.get(lv).GetCharType(),
                                            def.newData.newList.get(floor).incidents.get(lv).info,
                                            def.newData.newList.get(floor).GetUniqueNum());

                            Applet.changeNextScreenDirect(14, 1, 0, 0);

                            if( def.newData.newList.get(floor).incidents.get(lv).GetProcess() < 0 && def.newData.newList.get(floor).incidents.get(lv).GetRoundCnt() < 10000){
                                def.newData.newList.get(floor).incidents.get(lv).SetProcess(0);
                                def.newData.SaveData(floor);
                            }
                            listNew.store_list_pos_y = TouchScreen.mTouchArea[0].touchDragMove.y;
                        }
                        if(fcnt >= 3)	x+=240;
                        else			x+=280;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Handles button presses reported by TouchScreen; the numbers passed to KeyPressCheck match
     * the types registered in TouchSetting (13 bottom, 1 page, 15 toggle), and paramStore holds
     * the pressed button's param. Nothing happens for keyClick 0, in the first 5 ticks, or in the
     * first 60 ticks of a door-opening sequence. Otherwise KeyPressReset consumes the press, and
     * the method returns 0 on every path.
     */
    public int InputKey(int keyClick){
        if(keyClick == 0)				return 0;
        if(tick < 5)					return 0;
        if(actionType > 0 && actionType < ACT_TYPE_MAXNUM && actionStackTick < 60)	return 0;

        // Bottom and page buttons are handled only while CheckTouchMenuPay_Jc is false; the mode
        // toggle below is checked either way.
        if(!Applet.CheckTouchMenuPay_Jc()){
            if(Applet.KeyPressCheck(13)){
                // The current list's drag offset is saved first, so init and TouchSetting restore
                // the scroll position on return from the chosen screen; BTN_BOTTOM_FREE calls
                // ShowOfferwall and does not change screen.
                Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore);
                listComm[curMode].store_list_pos_y = TouchScreen.mTouchArea[0].touchDragMove.y;
                switch(TouchScreen.paramStore){
                    case BTN_BOTTOM_HERO:
                        Applet.changeNextScreenDirect(17, 1, 0, 0, false);
                        break;
                    case BTN_BOTTOM_MESSAGE:
                        Applet.changeNextScreenDirect(13, 1, 0, 0, false);
                        break;
                    case BTN_BOTTOM_OPTION:
                        Applet.changeNextScreenDirect(8, 1, 0, 0, false);
                        break;
                    case BTN_BOTTOM_QUEST:
                        Applet.changeNextScreenDirect(11, 1, 0, 0, false);
                        break;
                    case BTN_BOTTOM_DAY_MISSION:
                        Applet.changeNextScreenDirect(16, 1, 0, 0, false);
                        break;
                    case BTN_BOTTOM_FREE:
                        Applet.netManager.adControl.ShowOfferwall();
                        break;
                }
            }
            else if(Applet.KeyPressCheck(1)){
                int pos;
                // Page button 0 raises the offset by two rows (700 on the main list, 720 on the
                // new list), revealing higher rows, and clamps at the range maximum. It does
                // nothing within 100 of the maximum, the same limit Paint uses to hide its arrow;
                // e.g. main at 15200 of 15750 moves to 15900 and is clamped to 15750.
                if(TouchScreen.paramStore == 0){
                    if(TouchScreen.mTouchArea[0].touchDragMove.y < TouchScreen.mTouchArea[0].minmax_height.y-100){
                        int arg3 = TouchScreen.paramStore;
                        Applet.ChangeMoveTick(-5, 1,arg3);
                        TouchScreen.mTouchArea[0].touchDragMove.y +=
                                (curMode != MODE_MAIN ? ListComm.LIST_HEIGHT_NEW:ListComm.LIST_HEIGHT_MAIN)*2;
                        if(TouchScreen.mTouchArea[0].touchDragMove.y > TouchScreen.mTouchArea[0].minmax_height.y)
                            TouchScreen.mTouchArea[0].touchDragMove.y = TouchScreen.mTouchArea[0].minmax_height.y;
                    }
                }
                else if(TouchScreen.paramStore == 1){
                    // Page button 1 lowers the offset by two rows, clamps at 0, and does nothing
                    // at 100 or below, matching the visibility of its arrow.
                    if(TouchScreen.mTouchArea[0].touchDragMove.y > 100){
                        pos = TouchScreen.paramStore;
                        Applet.ChangeMoveTick(-5, 1,pos);
                        TouchScreen.mTouchArea[0].touchDragMove.y -=
                                (curMode != MODE_MAIN ? ListComm.LIST_HEIGHT_NEW:ListComm.LIST_HEIGHT_MAIN)*2;
                        if(TouchScreen.mTouchArea[0].touchDragMove.y < 0)
                            TouchScreen.mTouchArea[0].touchDragMove.y = 0;
                    }
                }
            }
        }
        // The toggle is accepted only while no slide runs (modeMoveDir is -1 when idle); the
        // offset of the list being left is stored before ChangeMode switches the drag area.
        if(modeMoveDir < 0 && Applet.KeyPressCheck(15)){
            Applet.ChangeMoveTick(-10, 15);
            listComm[curMode].store_list_pos_y = TouchScreen.mTouchArea[0].touchDragMove.y;
            if(curMode == MODE_MAIN)  ChangeMode(MODE_NEW);
            else					ChangeMode(MODE_MAIN);
        }

        // Clears the pressed state on every path past the early returns, including presses that
        // matched nothing.
        Applet.KeyPressReset();

        return 0;
    }

    /**
     * Switches curMode and starts the slide: toward the new list, modeMoveDir 1 lowers modeMovePos
     * to 0; toward the main list, 3 raises it to lcd_w. The offset of the list being left is saved
     * from the shared drag area before TouchSetting loads that area with the other list's range
     * and saved offset, so each list keeps its place. gameData[28] stores the mode as 0 or 2, the
     * value init reads on the first entry. Passing the current mode does nothing.
     */
    public void ChangeMode(int _mode){
        if(curMode == _mode)	return;

        if(_mode == MODE_NEW){
            modeMoveDir = 1;
            listMain.store_list_pos_y = TouchScreen.mTouchArea[0].touchDragMove.y;
        }
        else if(_mode == MODE_MAIN){
            modeMoveDir = 3;
            // A non-zero saved value makes Paint_New keep drawing the new list at its own offset
            // during the slide, instead of the live drag offset that now belongs to the main list.
            listNew.store_list_pos_y = TouchScreen.mTouchArea[0].touchDragMove.y;
            // 0은 저장값 없음으로 쓰이므로 1로 둔다
            if(listNew.store_list_pos_y == 0) listNew.store_list_pos_y = 1;
        }
        Applet.gameData[28] = (byte) (_mode == 0 ? 0 : 2);
        curMode = _mode;
        modeMoveCnt++;

        TouchSetting(0, 0);

        return;
    }

    /**
     * Runs once per frame and returns 1 only after runState 2 has freed resources past tick 5,
     * otherwise 0. It advances the door-opening sequence and the slide. On timers from
     * Applet.tick, it also updates character data every 5 ticks and idle remarks every 50.
     */
    public int Update(){
        int enemy_cnt;

        tick++;
        if(actionType > 0) ActionTypeControl();

        if(runState == 2){
            if(tick > 5){
                Free();
                return 1;
            }
        }
        else if(runState == 1){
            if(tick > 5)	runState = 0;
        }

        // 화면 제어
        if(tick > 20){
            // After 20 ticks, a saved offset is dropped once the live drag offset has moved away
            // from it and is not 0, so drawing follows the drag from then on; until then, the
            // saved value holds the list in place.
            if(curMode == MODE_MAIN){
                if(listMain.store_list_pos_y != 0 && listMain.store_list_pos_y != TouchScreen.mTouchArea[0].touchDragMove.y
                        && TouchScreen.mTouchArea[0].touchDragMove.y != 0){
                    listMain.store_list_pos_y = 0;
                }
            }
            else if(curMode == MODE_NEW){
                if(listNew.store_list_pos_y != 0 && listNew.store_list_pos_y != TouchScreen.mTouchArea[0].touchDragMove.y
                        && TouchScreen.mTouchArea[0].touchDragMove.y != 0){
                    listNew.store_list_pos_y = 0;
                }
            }
        }

        // 화면 전환 이동
        if(modeMoveDir == 3){
            // The slide moves 20 pixels per update for the first mode switch and 60 for later
            // ones; any overshoot is clamped, and modeMoveDir -1 re-enables the toggle in
            // InputKey.
            modeMovePos += modeMoveCnt > 1 ? 60 : 20;
            if(modeMovePos > Graph.lcd_w){
                modeMovePos = Graph.lcd_w;
                modeMoveDir = -1;
            }
        }
        else if(modeMoveDir == 1){
            modeMovePos -= modeMoveCnt > 1 ? 60 : 20;
            if(modeMovePos < 0){
                modeMovePos = 0;
                modeMoveDir = -1;
            }
        }

        // The two timers never fire on the same tick, because any tick with tick % 50 equal to 2
        // has tick % 5 equal to 2. A remark is tried only while fewer than 2 visible main-list
        // characters pass CheckDoMent; GetEnemyCntInScreen scans the main list in either mode.
        if (Applet.tick % 5 == 1) {
            ControlEnemyResource();
        }
        else if (Applet.tick % 50 == 2) {
            enemy_cnt = 	GetEnemyCntInScreen(1);
            if(enemy_cnt < 2)	ControlEnemyMent(5);
            newIncidentCnt = def.newData.GetNewIncidentTotal();
        }

        return 0;
    }

    /**
     * Keeps character data loaded for rows near the screen and frees it for rows far away. A row
     * is near when its centre lies between -100 and lcd_h + 300, the same window Paint_Main and
     * Paint_New draw, so each drawn character has data. A newly loaded character gets the look for
     * its stars: 3 or more sets motion, cloth, base face and face, while 2 sets both faces and,
     * for indices 8 and up, the cloth. CharControl runs for each near character on every call.
     */
    public void ControlEnemyResource(){
        int floor, i,j,x,list_y,fcnt;
        boolean bExit = false;

        int stage = Applet.themaManager.themaJc.GetMainProc();

        if(curMode == MODE_MAIN){
            // Row 0's centre comes from the saved offset while one exists, otherwise from the live
            // drag; each floor then steps 350 pixels higher.
            list_y = listMain.list_start_y+(listMain.store_list_pos_y == 0 ? TouchScreen.mTouchArea[0].touchDragMove.y : listMain.store_list_pos_y);
            for(floor = 0; floor < 48; floor++){
                if(list_y <= Graph.lcd_h+300 && list_y >= -100){
                    fcnt = 	def.GetMainJcCntByFloor(floor);
                    j = 	def.GetMainJcStartPosByFloor(floor);
                    for(i = 0; i < fcnt; i++){
                        // Stage numbers rise through the floors, so the first stage beyond
                        // GetMainProc ends both the row and the floor loop through bExit; later
                        // floors hold only locked stages.
                        if(j+i > stage){
                            bExit = true;
                            break;
                        }
                        x = def.CharacterIndexByResourceId(def.mainjcCharacterType[i+j]);
                        if(def.character[x].charData == null){
                            def.LoadEnemyResource(x, 0);
                            if(Applet.themaManager.themaJc.GetStarMain(i + j) >= 3){
                                def.ChangeMotion(x, 1, 0,0);
                                def.ChangeCloth(x, 1, 0);
                                def.ChangeBaseFace(x, 3, 0);
                                def.ChangeFace(x, 3, 0);
                            }
                            else if(Applet.themaManager.themaJc.GetStarMain(i + j) == 2){
                                if(x>=8)	def.ChangeCloth(x, 1, 0);
                                def.ChangeBaseFace(x, 2, 0);
                                def.ChangeFace(x, 2, 0);
                            }
                        }

                        def.character[x].charControl_jc.CharControl(x);
                    }
                }
                else{
                    fcnt = 	def.GetMainJcCntByFloor(floor);
                    j = 	def.GetMainJcStartPosByFloor(floor);
                    for(i = 0; i < fcnt; i++){
                        if(j+i > stage){
                            bExit = true;
                            break;
                        }
                        x = def.CharacterIndexByResourceId(def.mainjcCharacterType[i+j]);
                        // Far rows free data only for character indices 8 and up; lower indices
                        // stay loaded.
                        if(x >= 8 && def.character[x].charData != null){
                            def.FreeCharData(x, 0);
                        }
                    }
                }
                if(bExit)					break;
                list_y -= ListComm.LIST_HEIGHT_MAIN;
            }
        }
        else if(curMode == MODE_NEW){
            // The new list makes two passes: the first frees characters of far rows, the second
            // loads those of near rows. If a far and a near incident share a character index,
            // freeing first means that character ends up loaded.
            list_y = listNew.list_start_y+(listNew.store_list_pos_y == 0 ? TouchScreen.mTouchArea[0].touchDragMove.y : listNew.store_list_pos_y);
            i = def.newData.newList.size();
            int y=list_y;
            for(floor = 0; floor < i; floor++){
                if(y>Graph.lcd_h+300 || y< -100){
                    int incSize=def.newData.newList.get(floor).incidents.size();
                    for(int j2=0;j2<incSize;j2++){
                        int charIdx=def.newData.newList.get(floor).incidents.get(j2).GetCharType();
                        if(def.character[charIdx].charData != null)	{
                            def.FreeCharData(charIdx, 0);
                        }
                    }
                }
                y-=ListComm.LIST_HEIGHT_NEW;
            }
            for(floor = 0; floor < i; floor++){
                if(list_y <=Graph.lcd_h+300 && list_y >= -100){
                    int incSize=def.newData.newList.get(floor).incidents.size();
                    for(int j2=0;j2<incSize;j2++){
                        NewListIncident incident=def.newData.newList.get(floor).incidents.get(j2);
                        int charIdx=incident.GetCharType();
                        if(def.character[charIdx].charData == null){
                            def.LoadEnemyResource(charIdx, 0);
                            int stars=incident.GetStarCnt();
                            if(stars >= 3){
                                def.ChangeMotion(charIdx, 1, 0,0);
                                def.ChangeCloth(charIdx, 1, 0);
                                def.ChangeBaseFace(charIdx, 3, 0);
                                def.ChangeFace(charIdx, 3, 0);
                            }
                            else if(stars == 2){
                                if(charIdx>=8)	def.ChangeCloth(charIdx, 1, 0);
                                def.ChangeBaseFace(charIdx, 2, 0);
                                def.ChangeFace(charIdx, 2, 0);
                            }
                        }

                        def.character[charIdx].charControl_jc.CharControl(charIdx);

                    }
                }
                list_y -= ListComm.LIST_HEIGHT_NEW;
            }
        }
    }

    /**
     * Gives at most one main-list character a remark per call. Only rows centred between 50 and
     * lcd_h - 50 take part, a narrower window than loading uses. Each character is tried when
     * ClbUtil.Rand(100) is at most factor, and the first tried one with loaded data gets SetMent
     * with its star count before the method returns. It also returns at the first tried index
     * beyond the current progress, and does nothing in MODE_NEW.
     */
    public void ControlEnemyMent(int factor){
        int i;
        int floor,x,j,list_y,fcnt;
        int stage = Applet.themaManager.themaJc.GetMainProc();

        if(curMode == MODE_MAIN){
            list_y = listMain.list_start_y+(listMain.store_list_pos_y == 0 ? TouchScreen.mTouchArea[0].touchDragMove.y : listMain.store_list_pos_y);
            for(floor = 0; floor < 48; floor++){
                if(list_y <=Graph.lcd_h-50 && list_y >= 50){
                    fcnt = 	def.GetMainJcCntByFloor(floor);
                    j = 	def.GetMainJcStartPosByFloor(floor);
                    for(i = 0; i <fcnt; i++){
                        if(ClbUtil.Rand(100) <= factor){
                            if(i+j > stage)	return;
                            x = def.CharacterIndexByResourceId(def.mainjcCharacterType[i+j]);
                            if(def.character[x].charData != null){
                                def.character[x].charControl_jc.SetMent(1, 0, 0L, Applet.themaManager.themaJc.GetStarMain(i+j), 0L);
                                return;
                            }
                        }
                    }
                }
                list_y -= ListComm.LIST_HEIGHT_MAIN;
            }
        }

        return;
    }

    /**
     * Counts loaded main-list characters in rows centred between 50 and lcd_h - 50: get_type 0
     * counts all of them, 1 only those whose CheckDoMent is true, and other values count none.
     * Counting stops at the first stage beyond progress.
     */
    public int GetEnemyCntInScreen(int get_type){
        int i, j,x,n;
        int floor,list_y,fcnt;
        int stage = Applet.themaManager.themaJc.GetMainProc();

        n = 0;
        list_y = listMain.list_start_y+(listMain.store_list_pos_y == 0 ? TouchScreen.mTouchArea[0].touchDragMove.y : listMain.store_list_pos_y);
        for(floor = 0; floor < 48; floor++){
            // 현재 화면에 보이는 층만
            if(list_y <=Graph.lcd_h-50 && list_y >= 50){
                fcnt = 	def.GetMainJcCntByFloor(floor);
                j = 	def.GetMainJcStartPosByFloor(floor);
                for(i = 0; i <fcnt; i++){
                    if(i+j > stage)	return n;
                    x = def.CharacterIndexByResourceId(def.mainjcCharacterType[i+j]);
                    if(def.character[x].charData != null){
                        if(get_type == 0)
                            n++;
                        else if(get_type == 1 && def.character[x].charControl_jc.CheckDoMent() == true){
                            n++;
                        }
                    }
                }
            }
            list_y -= ListComm.LIST_HEIGHT_MAIN;
        }

        return n;
    }

    /**
     * Steps the door-opening sequence once per Update and plays sounds at fixed ticks. Step 0 ends
     * at actionTick 30, steps 1 and 2 end once it passes 30, and step 3 once it passes 10, 103
     * updates in all; input unlocks at actionStackTick 60. At the end of step 2, the current
     * stage's character changes face, shakes, changes cloth for indices 8 and up, and plays a
     * voice when m_style is 3 or more. Step 3 ends the sequence and calls SetMent with 1 as its
     * third argument.
     */
    public void ActionTypeControl(){
        int stage, actIdx;

        actionTick++;
        actionStackTick++;
        if(actionType == ACT_TYPE_NEW_OPEN){
            if(actionStep == 0){
                if(actionTick == 2){
                    Sound.SetEf(52);
                }
                else if(actionTick == 20){
                    Sound.SetEf(46);
                }
                else if(actionTick == 30){
                    actionStep++;
                    actionTick = 0;
                    Sound.SetEf(15);
                }
            }
            else if(actionStep == 1){
                if(actionTick == 1){
                    Sound.SetEf(7);
                }
                else if(actionTick > 30){
                    actionStep++;
                    actionTick = 0;
                }
            }
            else if(actionStep == 2){
                if(actionTick == 10){
                    Sound.SetEf(20);
                }
                else if(actionTick > 30){
                    actionStep++;
                    actionTick = 0;
                    Sound.SetEf(13);
                    stage = Applet.themaManager.themaJc.GetMainProc();
                    actIdx = def.CharacterIndexByResourceId(def.mainjcCharacterType[stage]);
                    def.character[actIdx].charControl_jc.ChangeCharFace(actIdx,6, 15,false,false);
                    def.character[actIdx].charControl_jc.SetScaleShake(110, 110, 10);
                    if(actIdx>=8)		def.character[actIdx].charControl_jc.ChangeCharClothInstant(actIdx, 1, 15);

                    if(def.character[actIdx].m_style >= 1 && def.character[actIdx].m_style >= 3)
                        GameMain.SetVoiceSound(def.character[actIdx].m_style, 24, 0, 0, 0);
                }
            }
            else if(actionStep == 3){
                if(actionTick > 10){
                    stage = Applet.themaManager.themaJc.GetMainProc();
                    ChangeActionType(0);
                    Sound.SetEf(41);
                    actIdx = def.CharacterIndexByResourceId(def.mainjcCharacterType[stage]);
                    def.character[actIdx].charControl_jc.SetMent(0,0,1L,0L,0L);
                }
            }
        }
        else{
            ChangeActionType(0);
        }

        return;
    }

    /**
     * Setting any type resets the step and both tick counters, so a sequence always starts at step
     * 0; type 0 means no sequence.
     */
    public void ChangeActionType(int _type){
        actionType = _type;
        actionStep = 0;
        actionTick = 0;
        actionStackTick = 0;
        return;
    }

    /**
     * Builds _case_cnt sample incidents whose values fall with the index i: id 10 + i, bounty 10 -
     * 4i, rate 100 - 20i and gongsuk 5 - i, plus a shared second value of (50 - _case_cnt * 5) *
     * 100. E.g. _case_cnt 3 gives 3500 and, for i = 2, id 12, bounty 2, rate 60 and gongsuk 3. The
     * list is stored at _idx through newData.Set, and LoadDataAll then reloads all entries.
     */
    public void TestAddNewListIncident(int _idx, int _case_cnt, String _date, String _strEndDate, int _week_cnt){
        int i;

        NewListIncident incident;
        ArrayList<NewListIncident> incidentList=new ArrayList<NewListIncident>();
        for(i = 0; i < _case_cnt; i++){
            int id=10+i;
            int bounty=10-i*4;
            int rate=100-i*20;
            int gongsuk=5-i;
            String name="린다킴_"+(i+1);

            incident=new NewListIncident();
            incident.Set(
                    id,(50-_case_cnt*5)*100,
                    bounty,
                    rate,
                    2,4,6,1,8,
                    gongsuk,4,
                    0,
                    5,
                    name,
                    "무기부로커",
                    "21조원 횡령배임",
                    "21조원대의 분식회계와 9조9800억원대 사기대출 사건으로 2006년 징역 15년에 추징금 23조여원을 구형받아 1심에선 징역 10년, 추징금 21조4484억원을 선고받았다. 항소심에서 징역 8년6개월, 추징금 17조9253억원에 벌금 1000만원으로 감형됐으며 대법원에서 확정됐다.",
                    "");
            incidentList.add(incident);
        }
        def.newData.Set(_idx, 0, _date, _strEndDate, _week_cnt,incidentList);
        def.newData.LoadDataAll();
        return;
    }

    /**
     * Draws the main list at modeMovePos - lcd_w and the new list at modeMovePos, so both are
     * partly visible during a slide, and at rest the hidden one returns early. trans_value moves
     * the top controls up by 7 pixels per unit and the bottom bar down by 9, and the toggle, the
     * new badge and the bottom buttons are drawn over the lists.
     */
    public void Paint(int trans_value){
        Paint_Main(modeMovePos -Graph.lcd_w, listMain.list_start_y);
        Paint_New(modeMovePos, listNew.list_start_y);

        int y= -(trans_value*7);
        Applet.DrawButtonPlus_Jc(0, y);

        // 모드 토글 버튼
        int offset = cons.ABS(tick % 40 - 20)/2;
        // The toggle bobs 0 to 10 pixels over 40 ticks and moves by move_tick while
        // CheckChangeMove(15, 0, 5) holds; it shows row 1 of imgBtnMainNew on the main list and
        // row 0 on the new list.
        if(Applet.CheckChangeMove(15, 0, 5)){
            offset -= Applet.move_tick;
        }
        int row=(curMode == MODE_MAIN ? 1 : 0);
        Graph.DrawImage(imgBtnMainNew, Graph.lcd_cw+270, y+25+offset, 0, row,0, 1, 1, 0,null);

        // The new badge pulses between scale 95 and 105 with Applet.tick and bobs 0 to 10 pixels
        // with tick.
        if (newIncidentCnt > 0) {
            int size = cons.ABS(10 - Applet.tick % 20) + 95;
            Graph.DrawImageScale(Applet.imgIconNew, Graph.lcd_cw+335, cons.ABS(tick % 20 - 10)/1+25+y, 0, 0, 0, size, size, 1,1, 0, 0,null);
        }

        int bottom_y = Graph.lcd_h+trans_value*9;
        Graph.DrawImage(Applet.imgBottomBar, Graph.lcd_cw, y+bottom_y+1,
                0,0,0,1,2,0,null);

        // Each bottom button is drawn from bottomBtnPos like its hit box, and its icon lifts by
        // move_tick while its press check holds. Only the message button has a count, the sum of
        // the three gift lists, shown in a balloon when above 0.
        for(int i = 0; i < BTN_BOTTOM_MAXNUM; i++){
            int btn_x = Graph.lcd_cw+bottomBtnPos[i];
            int icon_offset = 0;
            if(Applet.CheckChangeMove(13, i, 5))
                icon_offset -= Applet.move_tick;

            Graph.DrawImage(Applet.imgBottomTrans, btn_x,
                    bottom_y-8,0,0,0,1,2,0,null);
            Graph.DrawImage(Applet.imgIconBtnBottom, btn_x,
                    bottom_y+icon_offset,0,i,0,1,2,0,null);

            int val = 0;
            if(i == BTN_BOTTOM_MESSAGE){
                val = Applet.messageBox.gift.GetListCnt()+Applet.messageBox.gift.GetListServerCnt()+Applet.messageBox.friendGift.GetListCnt();
            }
            if(val > 0){
                Graph.DrawImage(Applet.imgSmallBalloon, btn_x+38, bottom_y-110,0,0,0,1,1,0,null);
                Graph.DrawNum(Applet.imgNumber_Micro, btn_x+38, bottom_y-114,0,val,1,1,-1,false);
            }
        }

        return;
    }

    /**
     * Draws the 48 floors from the bottom up, skipping rows centred further down than lcd_h + 300
     * and stopping at the first one above -100. Locked doors show the closed door and level
     * number. Opened doors show the name, the character, star overlays and the remark. Doors up to
     * the current progress add the story button, and completed ones add the result line. The
     * current stage also plays the door-opening animation while ACT_TYPE_NEW_OPEN runs.
     */
    public void Paint_Main(int off_x, int off_y){
        int floor, act_offset=0,door_offset,jcidx,x,y,door_y;
        int count,start,lv, stage, cur_stage;
        byte star;
        short rate;

        stage = Applet.themaManager.themaJc.GetMainProc();
        cur_stage = Applet.themaManager.themaJc.GetCurStageMain();

        // off_x is modeMovePos - lcd_w, so this returns while the new list fills the screen.
        if(off_x <= -Graph.lcd_w)	return;

        // Uses the saved offset while one exists, as ControlEnemyResource does, so the drawn
        // characters are the loaded ones.
        y = off_y+(listMain.store_list_pos_y == 0 ? TouchScreen.mTouchArea[0].touchDragMove.y : listMain.store_list_pos_y);
        for(floor = 0; floor < 48; floor++){
            if(y > Graph.lcd_h+300){
                y -= ListComm.LIST_HEIGHT_MAIN;
                continue;
            }
            else if(y < -100)	break;
            Graph.DrawImage(imgStageMainList, Graph.lcd_cw+off_x, y,
                     floor%2,0,0,1,1,0,null);
            Applet.DrawOutlineString(off_x+3, y-139, 0, 1, -4457985L, -16365458L, (floor+1)+"F", 2, 4);
            count = 	def.GetMainJcCntByFloor(floor);
            start = 	def.GetMainJcStartPosByFloor(floor);
            if(count >= 3){
                x = Graph.lcd_cw+off_x;
                x -= (count-1)/2*240;
                x -= (count-1)%2*120;
            }
            else{
                x = Graph.lcd_cw+off_x;
                x -= (count-1)/2*280;
                x -= (count-1)%2*140;
            }
            for(lv = 0; lv < count; lv++){
                jcidx = start+lv;
                star = Applet.themaManager.themaJc.GetStarMain(jcidx);
                // act_offset moves the door's parts by move_tick * 2 while CheckChangeMove(16,
                // jcidx, 5) holds, the press TouchClick starts with ChangeMoveTick(-5, 16, jcidx).
                if(Applet.CheckChangeMove(16, jcidx, 5))	act_offset = Applet.move_tick*2;
                else													act_offset = 0;

                door_y = y-10;
                // Locked door: the closed frame pieces plus frame 5 with the number jcidx + 1 over
                // it, both following act_offset.
                if(jcidx > stage){
                    Graph.DrawImage(Applet.imgDoorObj, x, door_y, 0, 0, 0, 1, 1,0,null);
                    Graph.DrawImage(Applet.imgDoorObj, x+1, door_y, 3, 0, 0, 2, 1, 0,null);
                    Graph.DrawImage(Applet.imgDoorObj, x-1, door_y, 4, 0, 0, 0, 1,0,null);
                    Graph.DrawImage(Applet.imgDoorObj, x, door_y-50+act_offset, 5, 0, 0, 1,0,0,null);

                    Graph.DrawImage(Applet.imgNumber_Lv_Yellow, x+10, door_y+5+act_offset, 16, 0, 0, 2, 1,0,null);
                    Graph.DrawNum(Applet.imgNumber_Lv_Yellow, x+10+1, door_y+5+act_offset, 0, jcidx+1,0, 1,-2,false);
                }
                else{
                    // Opened door: a balloon with the index and MAINJC_NAME, the character scaled
                    // by its shake values, and star overlays for 1 to 3 stars, with frame 9 added
                    // only for CHAR_SEX 1 at 3 stars; then the remark bubble.
                    Applet.DrawRoundTextRectHorz(x, door_y-150, 160, 1, 0, null);
                    Applet.tempString = (jcidx+1)+"."+def.MAINJC_NAME[jcidx];
                    Applet.DrawOutlineString(x-2, door_y-136, 1, 1, -1L, 0L, Applet.tempString, 2, 2);

                    Graph.DrawImage(Applet.imgDoorObj, x, door_y				+act_offset, 0, 0, 0, 1, 1,0,null);

                    int charIdx=def.CharacterIndexByResourceId(def.mainjcCharacterType[jcidx]);
                    def.Draw_direct_scale(charIdx, 0, x, door_y+105+act_offset, def.character[charIdx].charControl_jc.scale_shake_x, def.character[charIdx].charControl_jc.scale_shake_y);
                    if(star>0 && star<=3){
                        if(star >= 3){
                            Graph.DrawImage(Applet.imgDoorObj, x, door_y+25+act_offset, 2, 0, 0, 1, 1,0,null);
                            if(def.CHAR_SEX[charIdx] == 1){
                                Graph.DrawImage(Applet.imgDoorObj, x-33, door_y-10+act_offset, 9, 0, 0, 1, 1,0,null);
                                Graph.DrawImage(Applet.imgDoorObj, x+33, door_y-12+act_offset, 9, 0, 0, 1, 1,1,null);
                            }
                        }
                        else if(star == 2)	Graph.DrawImage(Applet.imgDoorObj, x, door_y+75+act_offset, 7, 0, 0, 1, 1,0,null);
                    }

                    def.character[charIdx].charControl_jc.DrawMentDirectFitFrame(x+40, door_y-50, 90, 2, -30, 1, 0, 1, 1);
                }

                if(jcidx <= stage){
                    if(jcidx <= stage && jcidx == stage){
                        // Door-opening animation for the current stage. Effect 14 is added at step
                        // 0, tick 19, one update before the sound at tick 20 in ActionTypeControl,
                        // and the side panels (frames 3 and 4) stay in place through steps 0 and
                        // 1.
                        if(actionType == ACT_TYPE_NEW_OPEN){
                            if(actionStep == 0 && actionTick == 19){
                                Applet.AddEffectList(14, x, door_y+115+act_offset, 0,0L,0L);
                            }
                            if(actionStep < 2){
                                Graph.DrawImage(Applet.imgDoorObj, x-92, door_y			+act_offset, 3, 0, 0, 0, 1,0,null);
                                Graph.DrawImage(Applet.imgDoorObj, x+92, door_y			+act_offset, 4, 0, 0, 2, 1,0,null);
                            }
                            else if(actionStep == 2){
                                // Step 2: for ticks 11 to 20, the panels get PixelOp kind 4 with
                                // 0xFFFF0000 at alpha (5 - |5 - (t - 10)|) * 40, peaking at 200
                                // for t = 15. From tick 21 they narrow by 10 per tick to a floor
                                // of 20, reached at t = 28, and from t = 26 they fade from alpha
                                // 200 to 0 at t = 30.
                                int scaleX = 100, tx;
                                Applet.gPixelOp.kind = 0;
                                if(actionTick > 10){
                                    if(actionTick <= 20){
                                        int alpha = (5 - cons.ABS(5-(actionTick-10)))*40;
                                        PixelOp.set(Applet.gPixelOp, 4, alpha, 0xFFFF0000);
                                    }
                                    else{
                                        tx = (actionTick-20)*10;
                                        scaleX = 100-tx;
                                        if(scaleX < 20)	scaleX = 20;
                                        if(actionTick > 25){
                                            int alpha = (30-actionTick)*50;
                                            PixelOp.set(Applet.gPixelOp, 1, alpha, 0xFF000000);
                                        }
                                    }
                                }
                                Graph.DrawImageScale(Applet.imgDoorObj, x-92, door_y			+act_offset, 3, 0, 0, scaleX, 100, 0, 1, 0,0,Applet.gPixelOp);
                                Graph.DrawImageScale(Applet.imgDoorObj, x+92, door_y			+act_offset, 4, 0, 0, scaleX, 100, 2, 1, 0,0,Applet.gPixelOp);
                            }
                            if(actionStep < 2)
                            {
                                // In steps 0 and 1, the plate and number stay on the door. In step
                                // 1 they rise 4 pixels per tick to -56 at tick 14, jump to -60 at
                                // tick 15, and return to 0 at tick 30, fading from ALPHA_MAX by 25
                                // per tick after tick 20, clamped at 0.
                                int offset_y = 0;
                                Applet.gPixelOp.kind = 0;
                                if(actionStep == 1){
                                    if(actionTick < 15)	offset_y = -actionTick*4;
                                    else						offset_y =  (actionTick-15)*4-60;
                                    if(actionTick > 20){
                                        int alpha = Graph.ALPHA_MAX - (actionTick-20)*25;
                                        if(alpha < 0)	alpha = 0;
                                        PixelOp.set(Applet.gPixelOp, 1, alpha, 0xFF000000);
                                    }
                                }
                                Graph.DrawImage(Applet.imgDoorObj, x, door_y-50+act_offset+offset_y, 5, 0, 0, 1, 0, 0, Applet.gPixelOp);
                                Graph.DrawImage(Applet.imgNumber_Lv_Yellow, x+10, door_y+5+act_offset+offset_y, 16, 0, 0, 2, 1,0,Applet.gPixelOp);
                                Graph.DrawNum_Ex(Applet.imgNumber_Lv_Yellow, x+10+1, door_y+5+act_offset+offset_y, 0, jcidx+1,0, 1,100,100,-2,false,0,Applet.gPixelOp);
                            }
                            // The stars text rises one pixel per tick of actionStackTick over its
                            // first 30 ticks. It scales from 80 to 138, fades in over ticks 0 to 3
                            // at 70 alpha per tick, and fades out over ticks 26 to 29 at 50 per
                            // tick.
                            if(actionStackTick < 30)
                            {
                                Applet.gPixelOp.kind = 0;
                                if(actionStackTick < 4){
                                    PixelOp.set(Applet.gPixelOp, 1, actionStackTick*70, 0xFF000000);
                                }
                                else if(actionStackTick > 25){
                                    PixelOp.set(Applet.gPixelOp, 1, (30-actionStackTick)*50, 0xFF000000);
                                }

                                Graph.DrawImageScale(Applet.imgTxtStars, x+10, door_y-40-actionStackTick, 0, 0,0, 100+(actionStackTick-10)*2, 100+(actionStackTick-10)*2, 1, 1, 0,0,Applet.gPixelOp);
                            }
                        }
                    }
                    // Completed stage: result plate and stars, a crime string from
                    // GetMainCrimeStringByRound with the round count appended, and a balloon with
                    // the round whenever the stage's NPC data reports a round above 0.
                    if(jcidx < stage){
                        rate = Applet.themaManager.themaJc.GetRoundMain(jcidx);
                        Graph.DrawImage(Applet.imgDoorObj, x, y+105+act_offset, 8, 0, 0, 1, 1,0,null);
                        Applet.DrawIcon2TypeStarsReverse(x-100, y+105	+act_offset, 0, 1, 100,-18,3,star,1,0, Applet.imgStarIcon);
                        Applet.tempString = def.GetMainCrimeStringByRound(jcidx,rate,star);

                        Applet.tempString += (" ("+rate+"판)");
                        Applet.DrawOutlineString(x + 30, y + 105 + act_offset, 1, 1, -1819L, -14280443L, Applet.tempString, 2, 2);

                        // 현재 재판중
                        if(def.mainData.npcData[jcidx].GetRound() > 0){
                            Graph.DrawImage(Applet.imgSmallBalloon, x+80, y-115, 0,0,0, 1, 1, 0,null);
                            Applet.DrawOutlineString(x+79, y-125, 1, 1, -1L, 0xff000000, (def.mainData.npcData[jcidx].GetRound())+"판", 1, 0);
                            Applet.DrawOutlineString(x+79, y-112, 1, 1, -1L, 0xff000000, "진행", 1, 0);
                        }
                    }

                    // door_offset moves the story button while CheckChangeMove(10, jcidx, 5)
                    // holds, the press TouchClick starts with ChangeMoveTick(-5, 10, jcidx); the
                    // arrow marks the stage GetCurStageMain returns.
                    if(Applet.CheckChangeMove(10, jcidx, 5))	door_offset = Applet.move_tick*2;
                    else													door_offset = 0;

                    Graph.DrawImage(Applet.imgDoorObj2, x+90, y+50+door_offset	+act_offset, 0, 0, 0, 1, 1,0,null);
                    if(jcidx == cur_stage)	Applet.DrawMoveArrow(3, x-100		, y+20, 1);
                }

                if(count >= 3)	x+=240;
                else			x+=280;
            }
            // Frame 2 of the row image separates floors: it is drawn at the lower edge of every
            // floor but 0, and the last floor (47) also gets one at its upper edge.
            if(floor > 0)	Graph.DrawImage(imgStageMainList, off_x+Graph.lcd_cw, y+175,
                    2,0,0, 1, 1, 0,null);
            if(floor == 47)	Graph.DrawImage(imgStageMainList, off_x+Graph.lcd_cw, y-175+1,
                    2,0,0, 1, 1, 0,null);

            y -= ListComm.LIST_HEIGHT_MAIN;
        }

        //  아래로 끝 안나올때 버튼
        if(TouchScreen.mTouchArea[0].touchDragMove.y < TouchScreen.mTouchArea[0].minmax_height.y-100){
            // The arrow for page button 0 shows while the offset is more than 100 below the
            // maximum, the limit InputKey checks. It bobs 0 to 5 pixels and moves by move_tick * 4
            // while moveValue is 1 and moveParam is 0; the arrow for page button 1 mirrors this
            // for offsets above 100 and moveParam 1.
            int offset = cons.ABS(tick % 20 - 10)/2;
            if (Applet.move_tick < 0 && Applet.moveValue == 1 && Applet.moveParam == 0) {
                offset += Applet.move_tick*4;
            }
            Graph.DrawImage(Applet.imgBtnPageUpDown, off_x+690, Graph.lcd_ch-50+offset,
                    0, 0, 0, 1, 1,0,null);
        }
        // 위로
        if(TouchScreen.mTouchArea[0].touchDragMove.y > 100){
            int offset = -cons.ABS(tick % 20 - 10)/2;
            if (Applet.move_tick < 0 && Applet.moveValue == 1 && Applet.moveParam == 1) {
                offset -= Applet.move_tick*4;
            }
            Graph.DrawImage(Applet.imgBtnPageUpDown, off_x+690, Graph.lcd_ch+50+offset,
                    0, 1, 0, 1, 1,0,null);
        }

        return;
    }

    /**
     * Draws the new-incident rows like Paint_Main, but with 360-pixel rows, a title from each
     * entry's regDate and weekCnt, and no locked doors. An incident with stars shows its result,
     * plus a balloon when its info reports a round above 0. Rows are padded to at least four
     * backgrounds, so a short list still fills the screen.
     */
    public void Paint_New(int off_x, int off_y){
        int floor, act_offset,door_offset,x,y,floor_y;
        int fcnt,lv;
        byte star;
        int uniq = Applet.themaManager.themaJc.GetCurUniqNew();
        int cur_crime = def.newData.GetIndexByUniqId(uniq);

        // off_x is modeMovePos, so this returns while the main list fills the screen.
        if(off_x >= Graph.lcd_w)	return;

        floor_y = off_y+(listNew.store_list_pos_y == 0 ? TouchScreen.mTouchArea[0].touchDragMove.y : listNew.store_list_pos_y);
        int size=def.newData.newList.size();
        for(floor = 0; floor < size; floor++){
            if(floor_y >Graph.lcd_h+300){
                floor_y -= ListComm.LIST_HEIGHT_NEW;
                continue;
            }
            else if(floor_y < -100)	break;

            // 리스트 영역
            Graph.DrawImage(imgStageNewList, Graph.lcd_cw+off_x, floor_y,
                     floor%2,0,0,1,1,0,null);
            // regDate is split on '-' and parts 0 and 1 go into the title, so it must contain at
            // least one '-', or reading dateInfo[1] throws ArrayIndexOutOfBoundsException.
            String date=def.newData.newList.get(floor).regDate;
            String[] dateInfo=date.split("-");
            Applet.tempString = (floor+1)+". "+dateInfo[0]+"년 "+dateInfo[1]+"월 "+(int)def.newData.newList.get(floor).weekCnt+"째주 적패";
            Applet.DrawOutlineString(off_x+50, floor_y-150, 0,1,-4457985L, -16365458L, Applet.tempString, 2, 3);

            fcnt = def.newData.newList.get(floor).incidents.size();
            if(fcnt >= 3){
                x = Graph.lcd_cw+off_x;
                x -= (fcnt-1)/2*240;
                x -= (fcnt-1)%2*120;
            }
            else{
                x = Graph.lcd_cw+off_x;
                x -= (fcnt-1)/2*280;
                x -= (fcnt-1)%2*140;
            }
            for(lv = 0; lv < fcnt; lv++){
                NewListIncident incident=def.newData.newList.get(floor).incidents.get(lv);
                star=incident.GetStarCnt();
                // Door and story button offsets use the id floor * 10 + lv, the same id TouchClick
                // passes to ChangeMoveTick.
                if(Applet.CheckChangeMove(16, floor*10+lv, 5))	act_offset = Applet.move_tick*2;
                else																	act_offset = 0;

                y = floor_y + 20;
                // 이름 풍선
                Applet.DrawRoundTextRectHorz(x, y-148, 130, 1, 0, null);
                Applet.tempString = incident.charName;
                Applet.DrawOutlineString(x-2, y-132, 1, 1, -1L, 0L, Applet.tempString, 2, 2);
                Graph.DrawImage(Applet.imgDoorObj, x, y										+act_offset, 0, 0, 0, 1, 1,0,null);

                // 캐릭터
                int charIdx=incident.GetCharType();
                // Characters are drawn unscaled here, unlike in the main list.
                def.Draw_direct(charIdx, 0, x, y+105+act_offset);

                if(star >= 3){
                    Graph.DrawImage(Applet.imgDoorObj, x, y+25+act_offset	, 2, 0, 0, 1, 1,0,null);
                    Graph.DrawImage(Applet.imgDoorObj, x-33, y-10+act_offset, 9, 0, 0, 1, 1,0,null);
                    Graph.DrawImage(Applet.imgDoorObj, x+33, y-12+act_offset, 9, 0, 0, 1, 1,1,null);
                }
                else if(star == 2)	Graph.DrawImage(Applet.imgDoorObj, x, y+75+act_offset, 7, 0, 0, 1, 1,0,null);

                // With no stars, the incident shows imgIconNew instead of a result, using row 0
                // while its process is negative and row 1 otherwise.
                if(star > 0){
                    // 정산 별,횟수
                    Graph.DrawImage(Applet.imgDoorObj, x, y+110+act_offset, 8, 0, 0, 1, 1,0,null);
                    // GetCrimeString combines the round count, the stars and the two all-in
                    // counts, and the round count follows in parentheses.
                    Applet.DrawIcon2TypeStarsReverse(x-100, y+110		+act_offset, 0, 1, 100,-18,3,star,1,0, Applet.imgStarIcon);
                    Applet.tempString = def.GetCrimeString(incident.GetRoundCnt(),star,
                            incident.GetStar3AllinCnt(),incident.GetStar2AllinCnt());

                    Applet.tempString += (" ("+incident.GetRoundCnt()+"판)");
                    Applet.DrawOutlineString(x+30, y+110		+act_offset, 1, 1, -1819L, -14280443L, Applet.tempString, 2, 2);
                    if(incident.info.GetRound() > 0){
                        Graph.DrawImage(Applet.imgSmallBalloon, x+80, floor_y-115, 0,0,0, 1, 1, 0,null);
                        Applet.DrawOutlineString(x+79, floor_y-125, 1, 1, -1L, 0xff000000,"재", 1, 0);
                        Applet.DrawOutlineString(x+79, floor_y-112, 1, 1, -1L, 0xff000000,"도전", 1, 0);
                    }

                    // The arrow marks the incident opened last: the entry whose unique id
                    // GetCurUniqNew returns and the door GetCurDoorNew returns, both set by
                    // TouchClick.
                    if(floor == cur_crime && lv == Applet.themaManager.themaJc.GetCurDoorNew()){
                        Applet.DrawMoveArrow(3, x-100						, y				    , 1);
                    }
                }
                else{
                    // 미결
                    Graph.DrawImage(Applet.imgIconNew, x+90, floor_y-70			, 0, incident.GetProcess() < 0 ? 0 : 1, 0, 1, 1,0,null);
                }

                if(Applet.CheckChangeMove(10, floor*10+lv, 5))									door_offset = Applet.move_tick*2;
                else																							door_offset = 0;

                Graph.DrawImage(Applet.imgDoorObj2, x+90, floor_y+75+door_offset+act_offset, 0, 0, 0, 1, 1,0,null);

                if(fcnt >= 3)	x+=240;
                else			x+=280;
            }
            // The separator uses frame 2 of imgStageMainList, as in the main list, at each row's
            // lower edge except for row 0.
            if(floor > 0)	Graph.DrawImage(imgStageMainList, off_x+Graph.lcd_cw, floor_y+180,
                    2,0,0, 1, 1, 0,null);

            floor_y -= ListComm.LIST_HEIGHT_NEW;
        }

        // Fills empty slots up to four rows, continuing the alternating background through size %
        // 2 and adding separators; e.g. one entry adds three empty rows.
        if(size < 4){
            while(size<4){
                Graph.DrawImage(imgStageNewList, Graph.lcd_cw+off_x, floor_y,
                         size%2,0,0,1,1,0,null);

                Graph.DrawImage(imgStageMainList, off_x+Graph.lcd_cw, floor_y+180,
                        2,0,0, 1, 1, 0,null);

                floor_y -= ListComm.LIST_HEIGHT_NEW;
                size++;
            }
        }

        // The page arrows show only when the scroll range is above 1000. TouchSetting adds the page
        // buttons only when the range exceeds 1000.
        if(TouchScreen.mTouchArea[0].minmax_height.y > 1000){
            //  아래로
            if(TouchScreen.mTouchArea[0].touchDragMove.y < TouchScreen.mTouchArea[0].minmax_height.y-100){
                // Same bob and press offset as the arrow for page button 0 in Paint_Main.
                int offset = cons.ABS(tick % 20 - 10)/2;
                if(Applet.move_tick < 0 && Applet.moveValue == 1 && Applet.moveParam == 0){
                    offset += Applet.move_tick*4;
                }
                Graph.DrawImage(Applet.imgBtnPageUpDown, off_x+690, Graph.lcd_ch-50+offset,
                        0, 0, 0, 1, 1,0,null);
            }
            // 위로
            if(TouchScreen.mTouchArea[0].touchDragMove.y > 100){
                int offset = -cons.ABS(tick % 20 - 10)/2;
                if(Applet.move_tick < 0 && Applet.moveValue == 1 && Applet.moveParam == 1){
                    offset -= Applet.move_tick*4;
                }
                Graph.DrawImage(Applet.imgBtnPageUpDown, off_x+690, Graph.lcd_ch+50+offset,
                        0, 1, 0, 1, 1,0,null);
            }
        }
        return;
    }
}

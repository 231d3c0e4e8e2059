package com.ellator.game.casualgostpack;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ellator.game.casualgostpack.canvas.data.View_MissionMode_Star;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;
import com.ellator.game.casualgostpack.util.NetworkManager;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable
{
    public static int bSpeechVsPrepare;
 public static boolean CheckTouchMenuPay_Jc() {
        // Returns true whenever key 11 is pressed. The app page opens only when
        // TouchScreen.paramStore is 3, after the move tick is changed for button 11.
        if (KeyPressCheck(11)) {
            if (TouchScreen.paramStore == 3) {
                ChangeMoveTick(-5, 11, TouchScreen.paramStore);
                netManager.MoveAppPage();
            }
            return true;
        }
        return false;
    }

    public static void DrawButtonPlus_Det(int offset_x, int offset_y) {
        Graph.DrawImage(imgUiTopBoard, Graph.lcd_cw + offset_x, offset_y, 0, 0, 0, 1, 0, 0, null);
        int pos_y = offset_y + 40;
        DrawButtonPlus_Money_Det(Graph.lcd_cw + 20 + offset_x, pos_y);
        DrawButtonPlus_Coin_Det(Graph.lcd_cw + 240 + offset_x, pos_y);
        DrawImageScaleByMoveTick(imgBtnHome, Graph.lcd_cw + 315 + offset_x, pos_y, 0, 0, 0, 1, 1, 0, null, 24, 0, 0, 0);
    }

    public static void DrawButtonPlus_Money_Det(int pos_x, int pos_y) {
        DrawRoundTextRectHorz(pos_x + 30, pos_y, 380, 2, 1, null);
        // Every money draw overwrites the shared static tempString, so its value lasts only until
        // the next such call.
        tempString = ConvertMoneyString(def.defaultHeroData.GetMoney(), 1);
        DrawOutlineString(pos_x - 160, pos_y, 1, 1, -1, -16777216, tempString, 1, 3);
    }

    public static void DrawButtonPlus_Coin_Det(int pos_x, int pos_y) {
        DrawRoundTextRectHorz(pos_x + 30, pos_y, 210, 2, 1, null);
        Graph.DrawImage(imgIconShopMiddle, pos_x - 155, pos_y - 1, 0, 1, 0, 1, 1, 0, null);
        DrawNumberDotSplit(themaManager.themaDet.GetCoinCnt(), pos_x - 60, pos_y, 1, 1, 65535, -1, imgNumber_Lv_Yellow, 14);
    }

    public static void SetTouchMenuPay_Det(int param) {
        // Takes the next TouchScreen.mButton slot and advances button_count, so mButton must have
        // a free slot. Id 24 matches the id given to the home image in DrawButtonPlus_Det and
        // DrawButtonPlus_Inf. The hit box sits at lcd_cw + 315, 40, which lines up with the drawn
        // home button only when both draw offsets are 0, since pos_y is offset_y + 40.
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(24, Graph.lcd_cw + 315, 40, 70, 70, 1, 1, 0, 0);
    }

    public static boolean CheckTouchMenuPay_Det() {
        return false;
    }

    public static void DrawButtonPlus_Star(int offset_x, int offset_y) {
        Graph.DrawImage(imgUiTopBoard, Graph.lcd_cw + offset_x, offset_y, 0, 0, 0, 1, 0, 0, null);
        int pos_y = offset_y + 40;
        // The Star and Sp bars shift money and coin right, to lcd_cw + 80 and lcd_cw + 245 against
        // 20 and 240 for Det and Inf, leaving room for the icon column at lcd_cw - 325.
        DrawButtonPlus_Money_Star(Graph.lcd_cw + 80 + offset_x, pos_y);
        DrawButtonPlus_Coin_Star(Graph.lcd_cw + 245 + offset_x, pos_y);
        // Frame 0 with the stage star total sits at offset_y + 22, and frame 1 with the mission
        // clear total sits at offset_y + 50.
        Graph.DrawImage(imgMissionStarIcon, (Graph.lcd_cw - 325) + offset_x, offset_y + 22, 0, 0, 0, 1, 1, 0, null);
        Graph.DrawImage(imgMissionStarIcon, (Graph.lcd_cw - 325) + offset_x, offset_y + 50, 0, 1, 0, 1, 1, 0, null);
        Graph.DrawNum(imgNumber_itemPack, (Graph.lcd_cw - 307) + offset_x, offset_y + 24, 0, themaManager.themaStar.GetStageStarCntAll(), 0, 1, -1, false);
        Graph.DrawNum(imgNumber_itemPack, (Graph.lcd_cw - 307) + offset_x, offset_y + 50, 0, mmode_star.GetMissionClearTotalCnt(), 0, 1, -1, false);
        DrawImageScaleByMoveTick(imgBtnHome, Graph.lcd_cw + 315 + offset_x, pos_y, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
    }

    public static void DrawButtonPlus_Money_Star(int pos_x, int pos_y) {
        DrawRoundTextRectHorz(pos_x + 30, pos_y, 370, 2, 1, null);
        tempString = ConvertMoneyString(def.defaultHeroData.GetMoney(), 1);
        DrawOutlineString(pos_x - 155, pos_y, 1, 1, -1, -16777216, tempString, 1, 3);
    }

    public static void DrawButtonPlus_Coin_Star(int pos_x, int pos_y) {
        DrawRoundTextRectHorz(pos_x + 30, pos_y, 160, 2, 1, null);
        Graph.DrawImage(imgIconShopMiddle, pos_x - 105, pos_y - 1, 0, 1, 0, 1, 1, 0, null);
        DrawNumberDotSplit(themaManager.themaStar.GetCoinCnt(), pos_x - 30, pos_y, 1, 1, 65535, -1, imgNumber_Lv_Yellow, 14);
    }

    public static void SetTouchMenuPay_Star(int param) {
        // Id 17 matches the home image id in DrawButtonPlus_Star and DrawButtonPlus_Sp. The same
        // slot and offset rules as SetTouchMenuPay_Det apply.
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 315, 40, 70, 70, 1, 1, 0, 0);
    }

    public static boolean CheckTouchMenuPay_Star() {
        return false;
    }

    public static void DrawButtonPlus_Inf(int offset_x, int offset_y) {
        Graph.DrawImage(imgUiTopBoard, Graph.lcd_cw + offset_x, offset_y, 0, 0, 0, 1, 0, 0, null);
        int pos_y = offset_y + 40;
        DrawButtonPlus_Money_Inf(Graph.lcd_cw + 20 + offset_x, pos_y);
        DrawButtonPlus_Coin_Inf(Graph.lcd_cw + 240 + offset_x, pos_y);
        DrawImageScaleByMoveTick(imgBtnHome, Graph.lcd_cw + 315 + offset_x, pos_y, 0, 0, 0, 1, 1, 0, null, 24, 0, 0, 0);
    }

    public static void DrawButtonPlus_Money_Inf(int pos_x, int pos_y) {
        DrawRoundTextRectHorz(pos_x + 30, pos_y, 380, 2, 1, null);
        tempString = ConvertMoneyString(def.defaultHeroData.GetMoney(), 1);
        DrawOutlineString(pos_x - 160, pos_y, 1, 1, -1, -16777216, tempString, 1, 3);
    }

    public static void DrawButtonPlus_Coin_Inf(int pos_x, int pos_y) {
        DrawRoundTextRectHorz(pos_x + 30, pos_y, 210, 2, 1, null);
        Graph.DrawImage(imgIconShopMiddle, pos_x - 155, pos_y - 1, 0, 1, 0, 1, 1, 0, null);
        DrawNumberDotSplit(themaManager.themaInf.GetCoinCnt(), pos_x - 60, pos_y, 1, 1, 65535, -1, imgNumber_Lv_Yellow, 14);
    }

    public static void SetTouchMenuPay_Inf(int param) {
        // Same id and position as the Det button, since the Inf bar uses the Det layout.
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(24, Graph.lcd_cw + 315, 40, 70, 70, 1, 1, 0, 0);
    }

    public static boolean CheckTouchMenuPay_Inf() {
        return false;
    }

    public static void DrawButtonPlus_Sp(int offset_x, int offset_y) {
        Graph.DrawImage(imgUiTopBoard, Graph.lcd_cw + offset_x, offset_y, 0, 0, 0, 1, 0, 0, null);
        int pos_y = offset_y + 40;
        DrawButtonPlus_Money_Sp(Graph.lcd_cw + 80 + offset_x, pos_y);
        DrawButtonPlus_Coin_Sp(Graph.lcd_cw + 245 + offset_x, pos_y);
        // Only frame 1 is drawn here, at the row's pos_y, with the stage mission clear total
        // beside it.
        Graph.DrawImage(imgMissionStarIcon, (Graph.lcd_cw - 325) + offset_x, pos_y, 0, 1, 0, 1, 1, 0, null);
        Graph.DrawNum(imgNumber_itemPack, (Graph.lcd_cw - 309) + offset_x, pos_y, 0, themaManager.themaSp.GetStageMissionClearCntAll(), 0, 1, -1, false);
        DrawImageScaleByMoveTick(imgBtnHome, Graph.lcd_cw + 315 + offset_x, pos_y, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
    }

    public static void DrawButtonPlus_Money_Sp(int pos_x, int pos_y) {
        DrawRoundTextRectHorz(pos_x + 30, pos_y, 370, 2, 1, null);
        tempString = ConvertMoneyString(def.defaultHeroData.GetMoney(), 1);
        DrawOutlineString(pos_x - 155, pos_y, 1, 1, -1, -16777216, tempString, 1, 3);
    }

    public static void DrawButtonPlus_Coin_Sp(int pos_x, int pos_y) {
        DrawRoundTextRectHorz(pos_x + 30, pos_y, 160, 2, 1, null);
        Graph.DrawImage(imgIconShopMiddle, pos_x - 105, pos_y - 1, 0, 1, 0, 1, 1, 0, null);
        DrawNumberDotSplit(themaManager.themaSp.GetCoinCnt(), pos_x - 30, pos_y, 1, 1, 65535, -1, imgNumber_Lv_Yellow, 14);
    }

    public static void SetTouchMenuPay_Sp(int param) {
        // Same id and position as the Star button, since the Sp bar uses the Star layout.
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 315, 40, 70, 70, 1, 1, 0, 0);
    }

    public static boolean CheckTouchMenuPay_Sp() {
        return false;
    }

    public static void SpeechGamePrepare(Object[] vars) {
        // Plays the effect only on the first call. Later calls do nothing until bSpeechVsPrepare
        // is set back to 0.
        if (bSpeechVsPrepare == 0) {
            bSpeechVsPrepare = 1;
            Sound.SetEf(30, 0);
        }
    }

    public static void DrawBannerBottom() {
    }

    public static void GameInitailize() {
    }

    public static void DrawSpeechSelBar(int x, int y, int width, int anc_x, int anc_y, int param, PixelOp pixelOp, String str) {
    }

    public static void PaintGameGlobal() {
    }

    public static void SoundCB() {
    }

    public static void MakeCoinSplatterSnd() {
    }

    // cData and chiper hold their values packed through ClbUtil with testValue as the key
    public static byte GetCDataIndex(int _index)
    {
        return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, Applet.cData, _index);
    }
    
    public static void SetCDataIndex(int _index, int _val)
    {
        ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, Applet.cData, _index, _val);
    }
    
    public static void AddCDataIndex(int _index, byte _val)
    {
        // The sum is cast back to byte, so it wraps instead of saturating: a stored 120 plus 10 is
        // written back as -126.
        SetCDataIndex(_index, (byte)((int)GetCDataIndex(_index) + _val));
    }
    
    public static short GetCDataIndex2(int _index)
    {
        return ClbUtil.GetUnpackCipherByArrayIndex2(Applet.testValue, Applet.cData, _index);
    }
    
    public static void SetCDataIndex2(int _index, short _cVal)
    {
        ClbUtil.SetPackCipherByArrayIndex2(Applet.testValue, Applet.cData, _index, _cVal);
    }
    
    public static void AddCDataIndex2(int _index, short _cVal)
    {
        // The same wrap applies at short width: 32760 plus 10 is written back as -32766.
        SetCDataIndex2(_index, (short)((int)GetCDataIndex2(_index) + (int)_cVal));
    }
    
    public static byte GetChiper(int _index)
    {
        return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, Applet.chiper, _index);
    }
    
    public static void SetChiper(int _index, int _val)
    {
        ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, Applet.chiper, _index, _val);
    }
    
    public static void AddChiper(int _index, byte _val)
    {
        // Wraps like AddCDataIndex, but the read and write go to chiper, not cData.
        SetChiper(_index, (byte)((int)GetChiper(_index) + _val));
    }

    public void SetScreenSize() {
    }

    public static NetworkManager netManager = new NetworkManager();
    public static ThemaManager themaManager = new ThemaManager();
    public static View_MissionMode_Star mmode_star = new View_MissionMode_Star();
    /**
     * cData and chiper hold packed values, so read and write them only through the Get/Set/Add
     * helpers and not by direct indexing.
     */
    public static byte[] cData= new byte[50];
    public static byte[] chiper= new byte[20];
    public static byte[] testValue = null;
    public static myImage imgMissionStarIcon = null;
    public static myImage imgNumber_itemPack; 
    public static myImage imgIconShopMiddle; 
    public static myImage imgBtnHome;
    public static myImage imgUiTopBoard; 
    public static  myImage imgNumber_Lv_Yellow;
    public static String tempString = "";
}

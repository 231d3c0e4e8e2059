package com.ellator.game.casualgostpack;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

import java.io.Serializable;

/**
 * Shared static drawing helpers for UI widgets. The static images must be assigned before any draw
 * call uses them.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {
	
	public static AniContainer aniLoseDrop;
	public static AniContainer aniWinLight;
	public static myImage imgBtnComm;
	public static myImage imgTxtBtnComm;
	public static myImage imgItemRectFrame;
	public static myImage imgNpcPictureFrame;
	public static String tempString = "";
	
	public static myImage imgUiTopBoard;
	public static myImage imgTitleBand;
	public static int bSpeechVsPrepare;
	public static long color_titleBand_txt = 0xffedddc6;  /// 제목밴드 텍스트 색
	public static long color_titleBand_outline = 0xff1c0f08; /// 제목밴드 테두리 색
	private static final int titleBand_txt_size = 5;
	private static final int BTN_COMM_TXT_OUTLINE_SIZE = 2;



	
	public static void DrawFlowTile(int sx,int sy,int clip_x,int clip_y,int clip_w,int clip_h,int gap_x,int gap_y,PixelOp backOp,myImage img,int pal_idx)
	{
		Graph.SetClip(clip_x, clip_y, clip_w, clip_h);
		if(backOp!=null){
			if(backOp.kind==0){
				Graph.SetColor(backOp.color);
				Graph.FillRect(clip_x, clip_y, clip_w, clip_h, 0,0);
			}else{
				Graph.FillRect_Ex(clip_x, clip_y, clip_w, clip_h, 0,0,0, backOp);
			}
		}
		// A gap of zero or less falls back to the size of frame 0, so tiles touch edge to edge.
		if(gap_x<=0){
			gap_x = myImage.getWidth_Image(img, 0);
		}
		if(gap_y<=0){
			gap_y = myImage.getHeight_Image(img, 0);
		}
		int i=0,cur_x,cur_y,mod;
		// Pull the first column back to the tile boundary at or left of the clip edge, so no gap
		// is left at the left edge. With sx 10 and gap 32 tiles start at -22, 10, 42 and so on. A
		// negative sx already gives mod <= 0 and is used as it is.
		if((mod=sx%gap_x)>0)			i=mod-gap_x;
		else	i=mod;
		
		for(cur_y=(mod=sy%gap_y)>0?mod-gap_y:mod;cur_y<clip_h;cur_y+=gap_y){
			for(cur_x = i;cur_x<clip_w;cur_x+=gap_x){
				Graph.DrawImage(img, clip_x+cur_x, clip_y+cur_y,0,pal_idx, 0, 0,0,0, null);
			}
		}
		
		Graph.ResetClip();
	}

	public static void DrawGageAndFrame(int x,int y, myImage imgGage, int gageIdx, myImage imgFrame,int frameIdx,int off_x,int off_y,int max,int cur,PixelOp pixelop)
	{
		DrawGageAndFrame(x, y, imgGage, gageIdx, imgFrame, frameIdx, off_x, off_y, max, cur,
				myImage.getWidth_Image(imgGage, gageIdx), myImage.getHeight_Image(imgGage, gageIdx), pixelop);
	}
	public static void DrawGageAndFrame(int x,int y, myImage imgGage, int gageIdx, myImage imgFrame,int frameIdx,int off_x,int off_y,int max,int cur,int width,int height,PixelOp pixelop)
	{
		// max of 0 or less gives an empty gauge, and the result is capped at width. With cur 30,
		// max 120 and width 200 the result is 50 px.
		int gage_cur = max>0?(cur*width/max):0;
		gage_cur = gage_cur>width?width:gage_cur;
		
		// The frame is drawn first so that the gauge lies on top of it.
		if(imgFrame!=null)Graph.DrawImage(imgFrame, x+off_x, y+off_y, frameIdx,  0, 0, 0,1,0, null);
		Graph.DrawImagePart(imgGage, x, y, gage_cur, height, 0,0, gageIdx,  0, 0, 0,1,0,pixelop);
	}
	
	public static void DrawGageAndFrameVirt(int x,int y, myImage imgGage, int gageIdx, myImage imgFrame,int frameIdx,int off_x,int off_y,int max,int cur,PixelOp pixelop)
	{
		DrawGageAndFrameVirt(x, y, imgGage, gageIdx, imgFrame, frameIdx, off_x, off_y, max, cur,
				myImage.getWidth_Image(imgGage, gageIdx), myImage.getHeight_Image(imgGage, gageIdx), pixelop);
	}
	public static void DrawGageAndFrameVirt(int x,int y, myImage imgGage, int gageIdx, myImage imgFrame,int frameIdx,int off_x,int off_y,int max,int cur,int width,int height,PixelOp pixelop)
	{
		int gage_cur = max>0?(cur*height/max):0;
		gage_cur = gage_cur>height?height:gage_cur;
		
		if(imgFrame!=null)Graph.DrawImage(imgFrame, x+off_x, y+off_y, 0, frameIdx, 0, 1, 2, 0, null);
		// The source slice starts at row height-gage_cur, so the bottom rows of the image are
		// shown and the gauge fills upward. With height 100 and gage_cur 30, rows 70 to 99 are
		// drawn.
		Graph.DrawImagePart(imgGage, x, y, width, gage_cur, 0, height-gage_cur, 0, gageIdx, 0, 1, 2, 0, pixelop);
	}
	
	/**
	 * The source image is laid out as start piece (sW), middle piece (mW) and end piece (eW) side
	 * by side. A cur or max of 0 draws nothing, and cur above max is clamped.
	 */
	public static void Draw3DivGageBar(final int x, final int y, final myImage imgGage, final int gageIdx, final int cur, final int max, final int totalW, final int sW, final int mW, final int eW){
		if(max==0||cur==0)	return;
		final int cur_val = cur>max?max:cur;
		
		final int height = myImage.getHeight_Image(imgGage, gageIdx);
		final int gauge_w = cur_val * totalW/ max;
		if(gauge_w<=sW){	/// Gage 가 시작부분을 벗어나지 않는 경우
			Graph.DrawImagePart(imgGage, x, y,gauge_w ,height, 0,0,gageIdx,  0, 0, 0,1,0,null);
			// A 3 px cap is taken from the right edge of the end piece so that a short gauge still
			// shows a closed end.
			Graph.DrawImagePart(imgGage, x+gauge_w,	y,3,height, sW+mW+eW-3,0,gageIdx,  0, 0, 2,1,0,null);
			return;
		}
		Graph.DrawImagePart(imgGage, x, y,sW ,height, 0,0,gageIdx,  0, 0, 0,1,0,null);

		int cur_gx = x+sW;
		int cur_w = gauge_w-sW;
		if(cur_w<=eW){
			// The rightmost cur_w pixels of the end piece are drawn, so the end keeps its shape
			// while it is shortened.
			Graph.DrawImagePart(imgGage, cur_gx, y,cur_w ,height, sW+mW+eW-cur_w,0,gageIdx,  0, 0, 0,1,0,null);
			return;
		}
		/// 중간부분을 끝까지 반복해서 그리고, 끝부분을 그 위에 덮어 그린다
		int expect_end_x = cur_gx+cur_w;
		while(cur_gx < expect_end_x){
			// The last middle tile is cut at expect_end_x so the bar never draws past the gauge
			// width.
			if(cur_gx+mW<expect_end_x)
				Graph.DrawImagePart(imgGage, cur_gx, y,mW,height,sW, 0,gageIdx,  0, 0, 0,1,0,null);
			else
				Graph.DrawImagePart(imgGage, cur_gx, y,expect_end_x-cur_gx,height, sW, 0,gageIdx,  0, 0, 0,1,0,null);
			cur_gx+=mW;
		}
		Graph.DrawImagePart(imgGage, expect_end_x-eW, y,eW,height, sW+mW, 0,gageIdx,  0, 0, 0,1,0,null);
		
		
	}
	
	
	public static void DrawVs()
	{
		// The counter stays idle at 0. Once it is set positive, it counts up by one on every call.
		if( bSpeechVsPrepare > 0)
			bSpeechVsPrepare++;
		
	}

	public static int moveParam = 0;
	
	public static int PopupMoveTick(int _move, int _max, int _tick,int _state) { 

		if( _tick > _max)
			_tick = _max;
		
		if( _state == 2 )
		{
			if( _tick<5) 
			{
				_tick = 3-_tick;
				// For _tick 0 to 4 the index abs(3-_tick) takes the values 3,2,1,0,1, so it stays
				// inside popmove_div. The result is a small backward dip first: with _move 10 the
				// ticks give 0, -2, -3, -3, -3. After that, from tick 5 on, the offset grows by
				// _move each tick.
				return -(3 - cons.ABS(_tick))*  _move / popmove_div[cons.ABS(_tick)];
			}
			else
				return (_tick-5)*_move;
		} 
		else {
			if( _tick < _max-5)
				return (_max-5-_tick)*_move;		    
			else if( _tick >= _max)
				return 0;
			else
			{
				// For the last five ticks, _max-_tick runs from 5 down to 1, so the index runs
				// 2,1,0,1,2. This gives a short overshoot that settles at 0. With _move 10 the
				// values are 0, -1, -2, -1, 0.
				_tick = 3-(_max-_tick);
				return -(2 - cons.ABS(_tick))*  _move / popmove_div[cons.ABS(_tick)];
				
			}
		} 
		
	}
   
	static int[] popmove_div = {  8, 6, 4, 2, 1 };
	public static void DrawBtnCommString(int pos_x,int pos_y,int btnIdx,String str,int key,int key_param,int key_param2){
		DrawImageScaleByMoveTick(imgBtnComm,pos_x,pos_y,0,btnIdx,0,1,1,0,null,key,key_param,key_param2,0);
		// The text is drawn after the button so it sits on top, raised 2 px.
		DrawOutlineString(pos_x, pos_y-2, 1, 1, -1, 0xff000000, str, BTN_COMM_TXT_OUTLINE_SIZE,5);
	}
	public static void DrawBtnCommString(int pos_x,int pos_y,int btnIdx,int commStr,int key,int key_param,int key_param2){
		DrawImageScaleByMoveTick(imgBtnComm,pos_x,pos_y,0,btnIdx,0,1,1,0,null,key,key_param,key_param2,0);
		// Here commStr is the frame index in the shared button-text image.
		DrawImageScaleByMoveTick(imgTxtBtnComm,pos_x,pos_y,commStr,0,0,1,1,0,null,key,key_param,key_param2,0);
	}
	
	public static void DrawBtnString(int pos_x,int pos_y,myImage img,PixelOp imgOp,int cat,int part,String str,int key,int key_param,int key_param2,int action){
		DrawImageScaleByMoveTick(img,pos_x,pos_y,part,cat,0,1,1,0,imgOp,key,key_param,key_param2,action);
		DrawOutlineString(pos_x, pos_y-3, 1, 1, -1, 0xff000000, str, BTN_COMM_TXT_OUTLINE_SIZE,5);
	}
	
	public static void DrawBtnString(int pos_x,int pos_y,myImage img,PixelOp imgOp,int cat,int part,String str,int key,int key_param,int key_param2,int action,long tColor,long sColor){
		DrawImageScaleByMoveTick(img,pos_x,pos_y,part,cat,0,1,1,0,imgOp,key,key_param,key_param2,action);
		DrawOutlineString(pos_x, pos_y-3, 1, 1, tColor, sColor, str, BTN_COMM_TXT_OUTLINE_SIZE,5);
	}
	
	public static void DrawBtnString(int pos_x,int pos_y,myImage img,PixelOp imgOp,int cat,int part,String str,int key,int key_param,int key_param2,int action,long tColor,long sColor,int fontSize,int outLine){
		DrawImageScaleByMoveTick(img,pos_x,pos_y,part,cat,0,1,1,0,imgOp,key,key_param,key_param2,action);
		DrawOutlineString(pos_x, pos_y-3, 1, 1, tColor, sColor, str, outLine,fontSize);
	}
	
	public static void DrawTitleBandString(int pos_x,int pos_y,String str)
	{
		DrawTitleBandString(pos_x, pos_y, 0, str);
	}
	
	public static void DrawTitleBandString(int pos_x,int pos_y,int param,String str)
	{
		DrawTitleBandString(pos_x, pos_y, param, str, titleBand_txt_size);
	}
	
	public static void DrawTitleBandString(int pos_x,int pos_y,int param,String str,int size)
	{
		Graph.DrawImage(imgTitleBand, pos_x, pos_y, 0, param, 0, 1, 1, 0, null);
		DrawOutlineString(pos_x, pos_y, 1, 1, color_titleBand_txt, color_titleBand_outline, str,BTN_COMM_TXT_OUTLINE_SIZE,size);
	}
	
	
	
	public static void DrawNumKM(int pos_x,int pos_y,int num,int pal_idx, int numWidth,int anc_x,int anc_y,myImage img,int unit_idx,int k_idx,int m_idx,boolean bSign){

		if(img==null)	return;
		int len;
		// Large values are shown truncated with a unit frame. 1,999,999 shows as 1 with m_idx, and
		// 25,400 shows as 25 with k_idx. Negative values take the plain path.
		if(num>=1000000){
			int tNum = num/1000000;
			len = Graph.GetNumberWidth(img, tNum, numWidth, bSign);
			int unit_w = myImage.getWidth_Image(img, m_idx);
			// anc_x 1 centres the number and unit together and 2 right-aligns them. Any other
			// value keeps pos_x as the left edge.
			if(anc_x==1)	pos_x-=(len+unit_w)/2;
			else if(anc_x==2)	pos_x-=len+unit_w;
			Graph.DrawNum(img, pos_x, pos_y, pal_idx, tNum, 0, anc_y, numWidth, bSign);
			Graph.DrawImage(img, pos_x+len, pos_y, m_idx, pal_idx, 0, 0, anc_y, 0, null);
			return;
		}
		else if(num>=1000){
			int tNum = num/1000;
			len = Graph.GetNumberWidth(img, tNum, numWidth, bSign);
			int unit_w = myImage.getWidth_Image(img, k_idx);
			if(anc_x==1)	pos_x-=(len+unit_w)/2;
			else if(anc_x==2)	pos_x-=len+unit_w;
			Graph.DrawNum(img, pos_x, pos_y, pal_idx, tNum, 0,  anc_y, numWidth, bSign);
			Graph.DrawImage(img, pos_x+len, pos_y, k_idx, pal_idx, 0, 0, anc_y, 0, null);
			return;
		}
		
		len = Graph.GetNumberWidth(img, num, numWidth, bSign);
		// A negative unit_idx means no unit is drawn and it takes no width.
		int unit_w = unit_idx>=0?myImage.getWidth_Image(img, unit_idx):0;	

		if(anc_x==1)	pos_x-=(len+unit_w)/2;
		else if(anc_x==2)	pos_x-=len+unit_w;
		
		Graph.DrawNum(img, pos_x, pos_y, pal_idx, num, 0,  anc_y, numWidth, bSign);
		if(unit_idx>=0)	Graph.DrawImage(img, pos_x+len, pos_y, unit_idx, pal_idx, 0, 0, anc_y, 0, null);
	
	
	}
	
	
	public static void DrawButtonShopPlus(int pos_x,int pos_y,int key,int param1,int param2){
		DrawImageScaleByMoveTick(imgBtnShopPlus,pos_x,pos_y,0,0,0,1,1,0, null, key,param1,param2,0);
	}
	
	
	public static myImage imgBtnReview;
	public static myImage imgBtnHome;

	public static myImage imgBtnShopPlus;

	public static void DrawButtonPlus_Jc(int offset_x,int offset_y){
		Graph.DrawImage(imgUiTopBoard, Graph.lcd_cw+offset_x, offset_y, 0, 0, 0, 1, 0, 0, null);
		
		DrawButtonPlus_Money_Jc(Graph.lcd_cw+150+offset_x, offset_y+40, 11, TouchScreen.paramStore, -1);
		DrawImageScaleByMoveTick(imgBtnReview,Graph.lcd_cw-270+offset_x,offset_y+25,0,0,0,1,1,0, null, 11,3,moveParam,9);
		DrawImageScaleByMoveTick(imgBtnHome,Graph.lcd_cw+160+offset_x,offset_y+40,0,0,0,1,1,0, null, 17,0,0,0);
		
	}
	
	public static void SetTouchMenuPay_Jc(int param){
		// The keys 11 and 17 and the param 3 match the review and home buttons drawn in
		// DrawButtonPlus_Jc. Each call appends two entries to mButton.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(11, Graph.lcd_cw-270, 35, 160, 70,  1, 1, 0,3);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+155, 40, 70, 70, 1, 1, 0,0);
	}
	
	public static void DrawButtonPlus_Money_Jc(int pos_x,int pos_y,int key,int param1,int param2)
	{
		DrawRoundTextRectHorz(pos_x+30, pos_y, 360, 2, 1, null);
		tempString = ConvertMoneyString(def.defaultHeroData.GetMoney(),1);
		DrawOutlineString(pos_x-160, pos_y+2, 1, 1, -1, 0xff000000, tempString, 1,3);
	}
	
	public static myImage imgRibborn;
	
	
	public static void DrawItemCheckNum(int x,int y,int num)
	{
		Graph.DrawImage(imgItemCheckCircle, x, y, 0, 0, 0, 1, 1, 0, null);
		if(num>0){
			// Single digits use the normal digit image, and 10 or more use the smaller set. A num
			// of 0 or less shows frame 10 instead of a number.
			if(num<10){
				Graph.DrawNum(imgNumber_itemCheck, x+1, y+1, 0, num, 1, 1, 0, false);
			}else{
				Graph.DrawNum(imgNumber_itemCheck_Sm, x+2, y+1, 0, num, 1, 1, -1, false);
			}
		}else{
			Graph.DrawImage(imgNumber_itemCheck, x+1, y+1, 10, 0, 0, 1, 1, 0, null);
		}
	}

	public static void DrawItemCheckSign(int x,int y,int sign)
	{
		Graph.DrawImage(imgItemCheckCircle, x, y, 0, 0, 0, 1, 1, 0, null);
		Graph.DrawImage(imgNumber_itemCheck, x-1, y+1, 11, 0, 0, 1, 1, 0, null);
	}
	
	
	public static void DrawPicture(int thema,int pos_x,int pos_y,int index,int charOffset_x,int charOffset_y,int eff_kind,int eff_tick,boolean bFrame){
		
		
		if(bFrame)	Graph.DrawImage(imgNpcPictureFrame,pos_x,pos_y,0,0,0,1,1,0,null);
		// Portrait content is clipped to 142x133. The win light is drawn inside the clip before
		// the character, so it sits behind it.
		Graph.SetClip(pos_x, pos_y, 142, 133, 1, 1);
		if(eff_tick>0&&eff_tick<100&&eff_kind==0){
			KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLight, eff_tick, pos_x, pos_y, 0, 100, 100, 0, 0, 0, 0, 0L);
		}
		
		// Characters whose CHAR_SEX entry is not 1 are drawn 15 px higher.
		if(thema==2)	def.Draw_direct(index,1,pos_x+3+charOffset_x,pos_y+275+charOffset_y+(def.CHAR_SEX[index]==1?0:-15));
		
		else if(thema==1) {
			def_det.Draw_face(index,pos_x+charOffset_x,pos_y+charOffset_y);
		}		
		else if(thema==0) {
			def_star.Draw_face(index,pos_x+charOffset_x,pos_y+charOffset_y);
		}
		else if(thema==3)	def_inf.Draw_direct(index,pos_x+charOffset_x,pos_y+75+charOffset_y);
		else if(thema==4)	def_sp.Draw_direct(index,pos_x-5+charOffset_x,pos_y+280+charOffset_y);
		
		
		Graph.ResetClip();

		// The lose effect is drawn after the clip is reset, so it lies over the portrait and may
		// extend past it. Both effects play only for ticks 1 to 99.
		if(eff_tick>0&&eff_tick<100&&eff_kind==1){
			KeyAniManager.Paint_OP_Container_Ani(Applet.aniLoseDrop, eff_tick, pos_x-50, pos_y, 0, 100, 100, 0, 0, 0, 0, 0L);
		}
	}
	
	public static void DrawPictureShrink(int thema,int pos_x,int pos_y,int index,int charOffset_x,int charOffset_y,int eff_kind,int eff_tick,boolean bFrame){
		
		if(bFrame)	Graph.DrawImage(imgNpcPictureFrame,pos_x,pos_y+1,0,1,0,1,1,0,null);
		Graph.SetClip(pos_x, pos_y, 142, 113, 1, 1);
		if(eff_tick>0&&eff_tick<100&&eff_kind==0){
			KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLight, eff_tick, pos_x, pos_y, 0, 100, 100, 0, 0, 0, 0, 0L);
		}
		
		if(thema==2)	def.Draw_direct(index,0,pos_x+5+charOffset_x,pos_y+150+charOffset_y+(def.CHAR_SEX[index]==1?0:-10));
		
		else if(thema==1) {
			// Indices below 50 take motion, face and flip from charControlHero, and the rest from
			// charControlEne.
			if (index < 50 ) {
				def_det.ChangeMotion(index,def_det.charControlHero.motion,0);
				def_det.ChangeFace(index,def_det.charControlHero.face);
			} else{ 
				def_det.ChangeMotion(index,def_det.charControlEne.motion,0);
				def_det.ChangeFace(index,def_det.charControlEne.face);
			}
			
			if (index < 50 ) {
				def_det.ChangeFlip(index, def_det.charControlHero.flip);
				def_det.Draw_face(index,pos_x+charOffset_x,pos_y+charOffset_y);
				// Flip is reset to 0 after drawing so the shared character state does not carry
				// into other draws.
				def_det.ChangeFlip(index, 0);
			}else	{
				def_det.ChangeFlip(index, def_det.charControlEne.flip);
				def_det.Draw_face(index,pos_x+charOffset_x,pos_y+charOffset_y);
				def_det.ChangeFlip(index, 0);
			}
		}
		else if(thema==0) {
			
			if (index < 2 )	{
				def_star.ChangeFace(index, def_star.charControlHero.face);
			}	
			else	{
				def_star.ChangeFace(index, def_star.charControlEne.face);
			}	
			
			
			if (index < 2 ) {
				def_star.ChangeFlip(index, def_star.charControlHero.flip);
				def_star.Draw_face(index,pos_x+charOffset_x,pos_y+charOffset_y);
				def_star.ChangeFlip(index, 0);
			}else {
				// Enemies take their flip from a per-base-character table instead of the control
				// state.
				def_star.ChangeFlip(index, def_star.NPC_FLIP_PICTURE[def_star.GetBaseCharIndex(index)]);
				def_star.Draw_face(index,pos_x+charOffset_x,pos_y+charOffset_y);
				def_star.ChangeFlip(index, 0);
			}	
			
		}
		else if(thema==3)	def_inf.Draw_direct(index,pos_x+charOffset_x,pos_y+75+charOffset_y);
		else if(thema==4)	def_sp.Draw_direct(index,pos_x-5+charOffset_x,pos_y+280+charOffset_y);
		
		
		Graph.ResetClip();

		if(eff_tick>0&&eff_tick<100&&eff_kind==1){
			KeyAniManager.Paint_OP_Container_Ani(Applet.aniLoseDrop, eff_tick, pos_x+40, pos_y, 0, 100, 100, 0, 0, 0, 0, 0L);
		}
	}
	
	public static void DrawCompensationRect(int x,int y,int comp_kind,int comp_param,int comp_value,boolean bRibborn,String ribbornStr){
		Graph.DrawImage(imgItemRectFrame, x, y, 0, 0, 0, 1, 1, 0, null);
		DrawCompensationIcon(x,y,comp_kind,comp_param,comp_value);
		if(bRibborn){
			Graph.DrawImage(imgRibborn, x, y-53, 0, 0, 0, 1, 1, 0, null);
			// A null label falls back to the default text.
			DrawOutlineString(x, y-58, 1, 1, -1, 0xff000000, ribbornStr==null? "달성보상" : ribbornStr, 1, 1);
		}
	}
	
	public static void DrawStampString(int x,int y,String str){
		DrawRoundTextRectHorz_Star(x, y, 120, 1, 1, null);
		DrawOutlineString(x, y+3, 1, 1, 0xffffff00, 0xff000000, str, 2, 4);
		
	}
	
	
	public static myImage imgItemCheckCircle;
	public static myImage imgNumber_itemCheck;
	public static myImage imgNumber_itemCheck_Sm;
	
		
}

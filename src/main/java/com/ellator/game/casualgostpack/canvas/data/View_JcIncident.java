/*
 * Shows a popup describing one incident: its title, a word-wrapped explanation and, when a link is
 * present, a button that opens the link through an Android view intent. init looks up the text,
 * either from the fixed incident arrays or, for indexes from 10000 up, from a loaded list of
 * lists. Update slides the popup in over 15 frames; after a close tap it slides the popup out and
 * returns 1. Paint redraws every frame, using the text slot 2 and font 4 that init filled.
 */
package com.ellator.game.casualgostpack.canvas.data;

import android.content.Intent;
import android.net.Uri;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_JcIncident {
	public int tick;

	public int state;
	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_END = 2;

	public int runState;

	//사건 정보
	public String incidentName;
	public String incidentExplain;
	public String incidentLink;


	public void  init(int _incidentIndex){
		ChangeState(STATE_START);
		// The link defaults to empty, so the link button stays hidden and inert when no entry
		// matches.
		incidentLink = "";
		
		if( _incidentIndex >= 10000){
			// Indexes from 10000 pack a list and an item number: offset/10 is the list and
			// offset%10 the item. For example, 10023 gives list 2, item 3. Out-of-range pairs
			// leave the name and explanation unchanged.
			int offset = _incidentIndex - 10000;
			int listIndex = offset/10;
			int itemIndex = offset%10;
			if( listIndex < def.newData.newList.size() && itemIndex < def.newData.newList.get(listIndex).incidents.size()){
				incidentName = def.newData.newList.get(listIndex).incidents.get(itemIndex).incidentTitle;
				incidentExplain = def.newData.newList.get(listIndex).incidents.get(itemIndex).incidentExplain;
				incidentLink = def.newData.newList.get(listIndex).incidents.get(itemIndex).incidentUrl;
			}
		}
		else{
			// Fixed incidents cover indexes below 110; any other index leaves the fields
			// unchanged.
			if(_incidentIndex < 110){
				incidentName = def.MAINJC_INCIDENT_NAME[_incidentIndex];
				incidentExplain = def.MAINJC_INCIDENT_CONTENTS[_incidentIndex];
				incidentLink = def.MAINJC_URL[_incidentIndex];
			}
		}
		
		// The explanation is wrapped into text slot 2 with font 4 at 560x500, then the default
		// slot 0 and font 3 are restored. Paint switches to the same slot and font to draw it.
		ClbTextData.SetFont(4);
		ClbTextData.SetTextIndex(2);
		
		ClbTextData.WordWrapingPage(incidentExplain,560,500,cons.TEXT_GAP_LARGY, 2);
		ClbTextData.SetTextIndex(0);
		ClbTextData.SetFont(3);
	}
	public void Load(){
	}
	public void Free(){
	}
	public void TouchSetting(int _t, int _value){
		// Buttons sit 640 below Paint's origin (centre-360), at centre+280, matching where Paint
		// draws them.
		int oy = Graph.lcd_ch - 360 + 640;
		
		TouchScreen.initTouch(false);
		
		//닫기
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(
				17,
				Graph.lcd_cw + 220,
				oy,
				90, 90, 1, 1, 0, 0
		);
		// The link button (id 10) is always registered; InputKey acts on it only when a link is
		// present.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(
				10,
				Graph.lcd_cw - 200,
				oy,
				100, 80, 1, 1, 0, 0
		);
		
		
	}

	//버튼클릭
	public boolean TouchClick(int _point_x, int _point_y){
		int touchArea_value = TouchScreen.touchArea_value;
		
		return false;
	}

	public void InputKey(int _touchValue){
		if(_touchValue == 0){
			return;
		}
		
		// Taps in the first 5 frames of a state are dropped and cleared.
		if( tick < 5 ){
			Applet.KeyPressReset();
			return;
		}
		
		if(state == STATE_RUN){
			if(Applet.KeyPressCheck(17)){
				Applet.ChangeMoveTick(-5, 17);

				//닫기
				TouchScreen.DeleteClrBtn();
				ChangeState( STATE_END );
			}else if(Applet.KeyPressCheck(10)){
				// Opens the link only if it is longer than one character.
				if( incidentLink != null && incidentLink.length() > 1 && incidentLink.length() > 0){
				Applet.ChangeMoveTick(-5, 10);
				
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(incidentLink));
				Applet.mainApp.startActivity(intent);
				}
			}
		}

		Applet.KeyPressReset();
	}

	public int Update(){
		tick++;
		if(state == STATE_START){
			if(tick > 15){
				ChangeState(STATE_RUN);
			}
		}
		else if(state == STATE_END){
			// Returns 1 after the 15-frame exit slide, and 0 otherwise.
			if(tick > 15){
				Free();
				return 1;
			}
		}
		return 0;
	}


	public void ChangeState(int _state){
		state = _state;
		tick = 0;
		switch(state){
		case STATE_START:
			Load();
			break;
		case STATE_RUN:
			// Touch buttons are rebuilt once the popup has entered its run state.
			Applet.TouchSetting(0, 0);
			break;
		}
	}









	public void Paint(){
		int ox = Graph.lcd_cw;
		int oy = Graph.lcd_ch - 360 ;
		// Slides in with mode 1 during STATE_START and out with mode 2 during STATE_END.
		if(state == 0 ){
			//메인팝업
			if( state == STATE_START ){
				ox += Applet.PopupMoveTick(75, 15, tick, 1);
			}
		}
		else if(state == STATE_END){
			ox += Applet.PopupMoveTick(75, 15, tick, 2);
		}


		int Popup_Width = 700;
		int Popup_Another_Dx = 0;
		int Popup_Another_Dy = 0;	
		
		Applet.DrawWoodCommonPopup(ox+Popup_Another_Dx,oy+Popup_Another_Dy,Popup_Width, 1,0,0);		
		
		Applet.DrawTitleBandString( ox+Popup_Another_Dx , oy+55+Popup_Another_Dy , 0 , "사건내용" );
		
		Applet.DrawOutlineString(ox,
				oy+Popup_Another_Dy+180, 1, 1,  0xFFFFFF00, 0xFF000000, incidentName,1,5);
		ClbTextData.SetFont(4);
		ClbTextData.SetTextIndex(2);
		ClbTextData.BeginOutlineText( 0xFFFFFFFF , 0xFF000000 , 1);
		
		ClbTextData.DrawCurPageText(ox+Popup_Another_Dx,oy+Popup_Another_Dy+260,1,1,cons.TEXT_GAP_LARGY,0xFFFFFFFF);
		
		
		ClbTextData.EndOutlineText();
		ClbTextData.SetTextIndex(0);
		ClbTextData.SetFont(3);
		//버튼 위치
		oy += 640;
		//링크 버튼
		if(incidentLink != null && incidentLink.length() > 1 && incidentLink.length() > 0){
			// The link button is drawn under the same condition that InputKey checks before
			// opening the link.
			Applet.DrawImageScaleByMoveTick(
					Applet.imgBtnComm, 
					ox - 200,
					oy,
					0, 2, 0, 1, 1, 0, null,
					10, 0, Applet.moveParam, 0
			);
			Applet.DrawImageScaleByMoveTick(
					Applet.imgTxtBtnComm, 
					ox - 200,
					oy,
					0, 0, 0, 1, 1, 0, null,
					10, 0, Applet.moveParam, 0
			);		
		}		
		//닫기버튼
		Applet.DrawImageScaleByMoveTick(
				Applet.imgBtnClr_2, 
				ox + 220,
				oy,
				0, 0, 0, 1, 1, 0, null,
				17, 0, 0, 0
		);
	}
}

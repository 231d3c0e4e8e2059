/*
 * Drives the network popups for purchase, gift box and ranking requests. changeState picks a
 * process state, builds the popup text through SetMessage and SetStringMessage, and starts request
 * states through Link. Link hands buying to GameNetConnect and, for gift box and rank, only checks
 * connectivity. While a request runs, Run counts progress_tick up. InputProcess then lets keys 17
 * and 16 cancel a pending request or close a result popup. Purchase parameters stay in storeSub
 * and storeParam for CashBuyApply.
 */
package com.ellator.game.casualgostpack.cdata;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.game.GameNetConnect;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;

public class GameNet
{
	/**
	 * InputProcess treats the values from 0x10 up as result popups closed by a key. It treats 1, 2
	 * and 3 as requests still waiting for a result.
	 */
	public static final short NET_STATE_SUCCESS_BUY	= 0x10;// buy success
	public static final short NET_STATE_STOP_BUY	= 0x20;// BUY FAIL
	public static final short NET_STATE_STOP_CONNECT= 0x30;// network not complete
	public static final short NET_STATE_GIFT_EMPTY	= 0x40;//present box empty
	public static final short NET_STATE_GIFT_RECEIVE= 0x50;
	public static final short NET_STATE_GIFT_BOX	= 2;
	public static final short NET_STATE_BUY_REQUEST	= 1;
	public static final short NET_STATE_RANK		= 3;
	public static final short NET_STATE_NOTICE_CHK	= 6;
	
	/**
	 * SetStringMessage maps OK_CANCEL to touch layout 40, OK or CANCEL to layout 41, and NONE to
	 * no buttons.
	 */
	public static final short NET_BUTTON_STYLE_NONE		= -1;
	public static final short NET_BUTTON_STYLE_OK		= 0;
	public static final short NET_BUTTON_STYLE_OK_CANCEL= 1;
	public static final short NET_BUTTON_STYLE_CANCEL	= 2;
	
	/**
	 * These are indices into LanguageGlobal.STR_SRC_NET, looked up by SetMessage.
	 */
	public static final short STR_NET_BUY_REQUEST		= 1;
	public static final short STR_NET_PRESENT_BOX		= 2;
	public static final short STR_NET_RANK				= 3;
	public static final short STR_FAIL_BUY_CASH			= 4;
	public static final short STR_SUCCESS_BUY_REQUEST	= 5;
	public static final short STR_EMPTY_PRESENT_BOX		= 6;
	public static final short STR_RECEIVE_PRESENT_BOX	= 7;
	public static final short STR_STOP_BUY				= 8;
	public static final short STR_STOP_CONNECT			= 9;
	public static final short STR_DSP_ERROR_CONNECT		= 10;
	
	public static final short NET_WORK_NONE				= 0;
	public static final short NET_WORK_BUY_REQUEST		= 1;
	public static final short NET_WORK_GIFT_BOX			= 2;
	public static final short NET_WORK_RANK				= 3;
	
	/**
	 * InputProcess tests buyResult against NONE to tell a pending request from a finished one.
	 */
	public static final short NET_RESULT_NONE			= 0;
	public static final short NET_RESULT_SUCCESS		= 1;
	public static final short NET_RESULT_FAIL			= 2;
	
	/**
	 * This is -1 while idle. Link sets it to 1, and Run counts it up until Stop or changeState
	 * puts it back to -1.
	 */
	public int		progress_tick;
	public int 		workState;
	public int 		storeParam;
	public int 		storeParam2;
	public int 		storeKind;
	public int 		storeSub;
	public int 		cashBuyKind;
	public int 		cashBuyIndex;
	public float 	pay_money;
	public int 		payCount;
	public String 	payCodeId;
	public int 		buyResult;
	
	public int 		processId;
	public int 		processSub;
	public int 		processParam;
	public int 		menuSelect;
	public int 		netResult;
	
	/**
	 * -1 means no popup. SetStringMessage sets 0 only for text longer than one character.
	 */
	public int 		popup_style;
	public int 		button_style;
	
	public String 	bp_pay_id;
	public String 	bp_pay_name;
	public String 	bp_pay_money;
	
	public GameNetConnect gameNetConnect;
	
	public GameNet()
	{
		init();
		gameNetConnect = new GameNetConnect();
	}
	
	public void init()
	{
		popup_style		= -1;
		button_style	= -1;
		progress_tick	= -1;
		payCodeId="";
		bp_pay_id="";
		bp_pay_name="";
		bp_pay_money="";
		
		Stop();
	}
	
	//---------------------------------------------------------------------------------------------------
	// intenet connection check
	//---------------------------------------------------------------------------------------------------
	public static boolean CheckNetConnected()
	{
		// Connected only if Android reports an active network that is available. A null
		// NetworkInfo counts as not connected.
		ConnectivityManager cManager = (ConnectivityManager)Applet.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cManager.getActiveNetworkInfo();
		
		if(info != null && info.isAvailable())
        {
			ClbUtil.Debug("ABCDEFG", "네티워크 : 연결됨...");
            return true;   
        }
		
		ClbUtil.Debug("ABCDEFG", "네티워크 : 연결안됨...");
		return false;
	}
	
	//---------------------------------------------------------------------------------------------------
	public boolean Link(int work_kind, int work_sub, int work_param, int param3)
	{
		// init resets popup_style and button_style. A message must therefore be set again after
		// Link returns, as the gift box and rank cases of changeState do.
		init();
		
		payCount = 0;
		progress_tick = 1;
		workState = work_kind;
		netResult = NET_RESULT_NONE;
		// Buying goes to GameNetConnect, and gift box and rank only check connectivity. Any other
		// kind returns true without doing any work.
		if(work_kind == NET_WORK_BUY_REQUEST)
		{
			return gameNetConnect.BuyLink(this, work_kind, work_sub, work_param, param3); //network buy 
		}
		else if(work_kind == NET_WORK_GIFT_BOX)
			return CheckNetConnected();
		else if(work_kind == NET_WORK_RANK)
		{
			return CheckNetConnected();
		}
			
		return true;
	}

	//---------------------------------------------------------------------------------------------------
	public boolean BuyLink(int cash_kind, int cash_index, int param3)
	{
		// These are kept so that changeState(NET_STATE_BUY_REQUEST, -1, -1) can fall back to this
		// kind and index.
		cashBuyKind		= cash_kind;
		cashBuyIndex	= cash_index;
		Sound.SetEf(1);
		
		Applet.gameNet.payCount = 0;//payment request recount
		// The result of Link is not passed on, so BuyLink returns true in every case.
		Link(NET_WORK_BUY_REQUEST, cash_kind, cash_index, param3);

		return true;
	}
	
	//---------------------------------------------------------------------------------------------------
	public void Stop()
	{
		progress_tick	= -1;
	}
	
	//---------------------------------------------------------------------------------------------------
	public boolean InputProcess(int keyInput)
	{
		// Zero is the only input reported as unhandled. Every other value returns true, whether
		// handled or not.
		if(keyInput == 0) return false;
		
		if(processId == -1 || processId == NET_STATE_SUCCESS_BUY || processId == NET_STATE_STOP_BUY || processId == NET_STATE_STOP_CONNECT ||
			processId == NET_STATE_GIFT_EMPTY || processId == NET_STATE_GIFT_RECEIVE)
		{
			if(Applet.KeyPressCheck(17) || Applet.KeyPressCheck(16))
			{
				// If screens remain below on the canvas stack, go back one and move skillBox from
				// run state 3 to 1. Otherwise clear the stack and push screen 5.
				if(Applet.canvasStack.topIndex > 0)
				{
					Applet.postScreenBack();
					
					if(Applet.skillBox.runState == 3) Applet.skillBox.ChangeRunState(1);
				}
				else
				{
					Applet.popCanvasStackAll();
					changeNextScreenPush(5, 0, 1, 0);
				}
				Stop();
			}
		}
		else if(processId == NET_STATE_BUY_REQUEST || processId == NET_STATE_GIFT_BOX || processId == NET_STATE_RANK)
		{
			// With no result yet, the key cancels. A gift box or rank request becomes STOP_CONNECT
			// and a purchase becomes STOP_BUY, each with an OK popup.
			if(buyResult == NET_RESULT_NONE)
			{
				if(Applet.KeyPressCheck(17) || Applet.KeyPressCheck(16))
				{
					if(processId == NET_STATE_GIFT_BOX || processId == NET_STATE_RANK)
						changeState(NET_STATE_STOP_CONNECT, 0, 0);
					else
						changeState(NET_STATE_STOP_BUY, 0, 0);
					
					return true;
				}
			}
			else
			{
				// Once a result has arrived, the key goes back one screen without clearing the
				// canvas stack.
				if(Applet.KeyPressCheck(17) || Applet.KeyPressCheck(16))
				{
					Applet.postScreenBack();
					
					if(Applet.skillBox.runState == 3) Applet.skillBox.ChangeRunState(1);
					Stop();
				}
			}
		}
		return true;
	}
	
	public boolean ApplyGiftReceive()
	{
		// True while no payment has been counted. Link and BuyLink reset payCount to 0.
		return payCount <= 0;
	}
	
	//---------------------------------------------------------------------------------------------------
	public int Run()
	{
		// Counts only while a request is running; -1 stays as it is.
		if(progress_tick > 0) progress_tick++;
		
		return 0;
	}
	
	//---------------------------------------------------------------------------------------------------
	public void changeState(int mode, int param1, int param2)
	{
		// Every state change resets the menu cursor, stops the progress count and clears the
		// shared popup text before the case sets new text.
		processId = mode;
		menuSelect = 0;
		
		progress_tick = -1;
		button_style = -1;
		Applet.largyString = "";
		
		if(Applet.KeyPressCheck(17))
		{
			Sound.SetEf(12, 0);
		}
		else
		{
			Sound.SetEf(1, 0);
		}
		
		switch(mode)
		{
			case NET_STATE_BUY_REQUEST:
			{
				// Both params must be given. If either is -1, the saved kind and index are used;
				// for example, after BuyLink(2, 5, 0), changeState(NET_STATE_BUY_REQUEST, -1, -1)
				// gives storeSub 2 and storeParam 5.
				if(param1 != -1 && param2 != -1)
				{
					storeSub = param1;
					storeParam = param2;
				}
				else
				{
					storeSub = cashBuyKind;
					storeParam = cashBuyIndex;
				}
				storeKind = mode;
				SetMessage(STR_NET_BUY_REQUEST, NET_BUTTON_STYLE_CANCEL);
				Link(NET_WORK_BUY_REQUEST, storeSub, storeParam, 0);
			} break;
			//-----------------------------------------------------------------------------------------------------
			case NET_STATE_SUCCESS_BUY:
			{
				// Only a purchase started through NET_STATE_BUY_REQUEST gets the success text;
				// otherwise no message is set.
				if(storeKind == NET_STATE_BUY_REQUEST)
				{
					SetMessage(STR_SUCCESS_BUY_REQUEST, NET_BUTTON_STYLE_OK);
				}
			} break;
			//-----------------------------------------------------------------------------------------------------
			case NET_STATE_GIFT_BOX:
			{
				storeKind = mode;
				SetMessage(STR_NET_PRESENT_BOX, NET_BUTTON_STYLE_CANCEL);
				// Here Link reports connectivity. Without a connection the popup shows the
				// connection error with an OK button.
				if(Link(NET_WORK_GIFT_BOX, param1, param2, 0))
				{
					SetMessage(STR_NET_PRESENT_BOX, NET_BUTTON_STYLE_CANCEL);
				}
				else
				{
					SetMessage(STR_DSP_ERROR_CONNECT, NET_BUTTON_STYLE_OK);
				}
			} break;
			case NET_STATE_GIFT_RECEIVE:
			{
				SetMessage(STR_RECEIVE_PRESENT_BOX, NET_BUTTON_STYLE_OK);
				Stop();
			} break;
			case NET_STATE_RANK:
			{
				storeKind = mode;
				SetMessage(STR_NET_RANK, NET_BUTTON_STYLE_CANCEL);
				if(Link(NET_WORK_RANK, param1, param2, 0))
				{
					SetMessage(STR_NET_RANK, NET_BUTTON_STYLE_CANCEL);
				}
				else
				{
					SetMessage(STR_DSP_ERROR_CONNECT, NET_BUTTON_STYLE_OK);
				}
			} break;
			// The end states show their text with an OK button and stop the progress count.
			case NET_STATE_STOP_BUY:
			{
				SetMessage(STR_STOP_BUY, NET_BUTTON_STYLE_OK);
				Stop();
			} break;
			case NET_STATE_STOP_CONNECT:
			{
				SetMessage(STR_STOP_CONNECT, NET_BUTTON_STYLE_OK);
				Stop();
			} break;
			case NET_STATE_GIFT_EMPTY:
			{
				SetMessage(STR_EMPTY_PRESENT_BOX, NET_BUTTON_STYLE_OK);
				Stop();
			} break;
		}
	}
	
	//---------------------------------------------------------------------------------------------------
	public void SetMessage(int mode, int button_style)
	{
		if(mode == STR_SUCCESS_BUY_REQUEST)
		{
			// The text is taken only when the table exists and the index is in range. Otherwise
			// Applet.largyString keeps its current value.
			if (LanguageGlobal.STR_SRC_NET != null && mode < LanguageGlobal.STR_SRC_NET.length)
			{
				Applet.largyString = LanguageGlobal.STR_SRC_NET[mode];
			}
		}
		else if(mode != STR_RECEIVE_PRESENT_BOX)
		{
			if (LanguageGlobal.STR_SRC_NET != null && mode < LanguageGlobal.STR_SRC_NET.length)
				Applet.largyString = LanguageGlobal.STR_SRC_NET[mode];
		}
	
		// For STR_RECEIVE_PRESENT_BOX no lookup happens, so whatever Applet.largyString already
		// holds is passed on.
		SetStringMessage(Applet.largyString, button_style);
	}
	
	//---------------------------------------------------------------------------------------------------
	public void SetStringMessage(String str, int button_style)
	{
		this.button_style = button_style;
		popup_style 	= -1;
		
		// Text of length 0 or 1 leaves popup_style at -1 and adds no buttons.
		if(str != null	&& str.length() > 1)
		{
			popup_style = 0;
			ClbTextData.SetTextIndex(1); //use global
			ClbTextData.WordWrapingPage(str, 540, (int)(Applet.ratio_lcd * 100), cons.TEXT_GAP_NORMAL, 1);
			// The popup height grows with the wrapped line count. For example, 3 lines at a gap of
			// 30 give a height of 190, which places the buttons at lcd_ch + 95.
			int alert_height = 100 + ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL;
			int ypos = Graph.lcd_ch + (alert_height >> 1);
			// Clears the existing touch buttons before adding the popup's own.
			// NET_BUTTON_STYLE_NONE leaves none.
			TouchScreen.button_count=0;
			
			if(this.button_style == NET_BUTTON_STYLE_OK_CANCEL)
			{
				TouchScreen.TouchSetting(40, ypos);
			}
			else if(this.button_style == NET_BUTTON_STYLE_OK || this.button_style == NET_BUTTON_STYLE_CANCEL)
			{
				TouchScreen.TouchSetting(41, ypos);
			}
			
			ClbTextData.SetTextIndex(0); //use global
		}
	}

	//---------------------------------------------------------------------------------------------------
	public void changeNextScreenPush(int next_screen, int persist_previous,	int destructive_oldScreen, int arg)
	{
		Applet.postScreenPush(next_screen, persist_previous, destructive_oldScreen, arg);
		// Plays effect 12 if key 17 is pressed and effect 1 otherwise, the same choice changeState
		// makes.
		if(Applet.KeyPressCheck(17)) Sound.SetEf(12, 0);	
		else Sound.SetEf(1, 0);
	}

	//---------------------------------------------------------------------------------------------------
	public void changeMenuItem(int next_item)
	{
		menuSelect = next_item;
		Sound.SetEf(0, 0);
	}

	public void Draw(){}

	//----------------------------------------------------------------------------
	public boolean CashBuyApply(){ return CashBuyApply(storeSub, storeParam, storeParam2); }
	
	public boolean CashBuyApply(int cash_kind, int cash_index, int param3){ return gameNetConnect.CashBuyApply(this, cash_kind, cash_index, param3); }
	
	public float CheckPurchaseMoney(int cash_kind, int cash_index, int param3){ return gameNetConnect.CheckPurchaseMoney(cash_kind, cash_index, param3); }
	
	public boolean ApplyRank()
	{
		// Sets Applet.gameRank.state to 1 and always returns true.
		Applet.gameRank.state = 1;
		return true;
	}
}

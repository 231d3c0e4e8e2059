/*
 * Keeps a static list of scene events, each with a kind in event_kind and an object in event_obj:
 * a speech, an animation container or a simple speech. eventCnt is the index of the last used
 * slot, so -1 means empty, and init must run before anything is added. Update advances each event
 * and removes those that finish, KeyControl passes key input to speech events, and Paint draws
 * them all. A removal frees the object and shifts the later slots down.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.KeyAniManager;

public class SceneEventManage {
	public static final int REG_EVENT_MAXNUM = 10;

	public static final int REG_EVT_KIND_SPEECH 	 = 0;
	public static final int REG_EVT_KIND_ANI 			 = 1;
	public static final int REG_EVT_KIND_SIMPLE_SPEECH = 2;

	public static int eventCnt;
	public static int[] event_kind = new int[REG_EVENT_MAXNUM];
	public static int[] event_param1 = new int[REG_EVENT_MAXNUM];
	public static int[] event_param2 = new int[REG_EVENT_MAXNUM];
	public static Object[] event_obj   = new Object[REG_EVENT_MAXNUM];


	//イベント管理の初期化
	public static void init(){
		eventCnt = -1;
	}

	//新規でイベントを追加
	public static int AddLoad( int kind, int param ){
		// Loads speech or animation data by the param id and appends it only if loading succeeds;
		// it returns 0 on a failed load and leaves the list unchanged.
		if( kind == REG_EVT_KIND_SPEECH ){
			SceneSpeech spcsp = new SceneSpeech();
			if( spcsp.LoadBinary(param)==false ){
				return 0;
			}
			event_kind[ ++eventCnt ] = kind;
			event_obj[ eventCnt ]  = spcsp;
		}
		else if( kind == REG_EVT_KIND_ANI ){
			AniContainer ani = ClbLoader.CreateAniContainer(param);
			if( ani == null ){ return 0; }
			event_kind[ ++eventCnt ] = kind;
			event_obj[ eventCnt ]  = ani;
		}
		return 1;
	}
	public static void AddObj( int kind, Object obj ){
		event_kind[ ++eventCnt ] = kind;
		event_obj[ eventCnt ]  = obj;
	}

	//指定インデックスのイベントを削除し、後ろを詰める
	public static boolean DeleteIndex(int index){
		// Example: with eventCnt 2, deleting index 0 frees slot 0, shifts slots 1 and 2 into 0 and
		// 1 in all four arrays, clears slot 2 and leaves eventCnt at 1.
		if(index>eventCnt){ return false; }
		if(event_kind[index]==REG_EVT_KIND_ANI){
			cons.SAFE_DELETE_ANICONTAINER( (AniContainer)event_obj[index]);
			event_obj[index] = null;
		}
		else if(event_kind[index]==REG_EVT_KIND_SPEECH){
			((SceneSpeech)event_obj[index]).Free(true);
			event_obj[index] = null;
		}
		else if(event_kind[index]==REG_EVT_KIND_SIMPLE_SPEECH){
			((SimpleSpeechObj)event_obj[index]).Free();
			event_obj[index] = null;
		}
		if(index<eventCnt){
			System.arraycopy(event_kind,index+1,event_kind,index,eventCnt-index);
			System.arraycopy(event_param1,index+1,event_param1,index,eventCnt-index);
			System.arraycopy(event_param2,index+1,event_param2,index,eventCnt-index);
			System.arraycopy(event_obj,index+1,event_obj,index,eventCnt-index);
		}
		event_obj[eventCnt] = null;
		eventCnt-=1;
		return true;
	}
	//全イベントを削除する
	public static void DeleteAll(){
		// Deletes from the back, so each call removes the last slot and nothing needs shifting.
		for(int i=eventCnt;i>=0;i--){
			DeleteIndex(i);
		}
	}

	//更新処理
	public static int Update(){
		for(int i=0;i<=eventCnt;i++){
				if(event_obj[i] == null){ continue; }
				if(event_kind[i]==REG_EVT_KIND_ANI){
					if(AniContainer.Update( (AniContainer)event_obj[i] ) > 0){
						DeleteIndex(i);
						// After a delete the next event has moved into slot i, so i steps back to
						// visit it.
						i--;
					}
				}
				else if(event_kind[i]==REG_EVT_KIND_SPEECH){
					if( ((SceneSpeech)event_obj[i]).Run() < 0 ){
						DeleteIndex(i);
						i--;
					}
				}
				else{
					if( ((SimpleSpeechObj)event_obj[i]).Run() < 0 ){
						DeleteIndex(i);
						i--;
					}
				}
		}
		// Returns -1 once no events remain.
		return eventCnt;
	}

	public static int KeyControl( int rpadSet ){

		for( int e=0 ; e <= eventCnt ; e++ ){
			if(  (event_obj[e] == null) ){ continue; }

			// Animation events take no key input.
			if(       event_kind[e] == REG_EVT_KIND_ANI ){ }
			else if(  event_kind[e] == REG_EVT_KIND_SPEECH ){
				((SceneSpeech)event_obj[e]).KeyControl(rpadSet);
			}
			else{
				((SimpleSpeechObj)event_obj[e]).KeyControl(rpadSet);
			}

		}//event_objの個数分だけ処理を行う

		return 0;
	}


	//シーンイベントを描画する
	public static void Paint(){
		for(int i=0;i<=eventCnt;i++){
				if(event_obj[i] == null){ continue; }
				if(event_kind[i]==REG_EVT_KIND_ANI){
					if(KeyAniManager.Paint_OP_Container_Ani( ((AniContainer)event_obj[i]),
															 ((AniContainer)event_obj[i]).tick,
								 event_param1[i],event_param2[i],0,100,100,0,0,0, 0, 0L )>0){
						DeleteIndex(i);
						i--;
					}
				}
				else if(event_kind[i]==REG_EVT_KIND_SPEECH){
					// The speech becomes the script's current speech object before it draws.
					Applet.script.SetCurFileSpeechObj( (SceneSpeech)event_obj[i] );
					((SceneSpeech)event_obj[i]).Draw();
				}
				else{   ((SimpleSpeechObj)event_obj[i]).Draw(); }
		}
	}



}

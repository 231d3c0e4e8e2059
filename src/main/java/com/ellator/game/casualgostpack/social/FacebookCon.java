/*
 * Keeps the local list in def.newData in step with the server through a chain of single network
 * requests. serverRequest_NewJcLatestIndex asks for the latest server id and a change string. Its
 * response either fetches each missing id from the local last id up to the server's, or goes
 * straight to the change pass. Each request stores the id it asked for in storeNewJcIndex, and
 * each response handler calls the matching Request method again, so requests go out one at a time.
 * The fields requestNewJcIndex and newJcIndexMax carry progress between calls, and the change pass
 * reuses them over parsed key=value pairs.
 */
package com.ellator.game.casualgostpack.social;

import android.app.Application;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.NewListCat;
import com.ellator.game.casualgostpack.data.def;

public class FacebookCon extends Application
{
	//////////////////// 新ＳＬ情報同期用 ////////////////////
	
	// ＳＬ情報取得用
	public int newJcIndexAddCnt;
	/**
	 * Upper bound of the current walk: the last server id, inclusive, in the index pass, or the
	 * pair count, exclusive, in the change pass.
	 */
	public int newJcIndexMax;
	/**
	 * Cursor of the current walk, advanced before each request returns so the next call resumes
	 * after it.
	 */
	public int requestNewJcIndex;
	/**
	 * Id of the outstanding request, read by the response handlers to check or locate that entry.
	 */
	public int storeNewJcIndex;
	
	// スコア情報
	public int storeParam;
	public int storeScore;
	public int storeStage;
	
	// 最新ＳＬ・ＣＬ番号
	public int trycnt_newJcLatestReq;
	public int trycnt_stageNewJcRankReq;
	
	// スコア情報
	public int trycnt_stageNewJcScoreUpload;
	
	// ＳＬ変更情報確認用
	public String newJcModiryStr = "";
	/**
	 * Parsed change pairs at matching positions: key is an entry id and value its server modify
	 * number; only the first count passed to StartRequestNewJcModifyData are valid.
	 */
	public int[] newJcModify_key = new int[ 500 ];
	public int[] newJcModify_value = new int[ 500 ];
	
	////////////////////////////////////////////////////////
	
	// 初期化
	public boolean Initialize()
	{
		cons.DebugLog( "Facebook Initialize() Start" );
		// Only logs, and always reports false.
		return false;
	}
	
	
    //////////////////// 新ＳＬ情報同期用 ////////////////////
	
	// 【サーバーに対してリクエスト】 最新ＳＬ・ＣＬ番号取得
    public void serverRequest_NewJcLatestIndex()
    {
        // ネット接続　【リクエスト】     
        trycnt_newJcLatestReq = 0;
        Applet.netManager.netData.SetNetWork( 25, 0L, 0L, 0L, 0L, 0L );     
        Applet.netManager.netData.NetWorkStart();
    }
    
    // 最新ＳＬ・ＣＬ番号取得のレスポンス
    public void serverReqResponse_NewJcLatestIndex( int lastId, String modifyStr )
    {
    	// Server ids outside 1 to 499 are ignored, so no sync starts.
    	if ( lastId <= 0 || lastId >= 500 )
    	{
    		return;
    	}
    	
    	int id = def.newData.GetLastSaveUniqId();
    	// When the local last id is already at or past the server's, e.g. local 13 and server 13,
    	// nothing is missing and only changes are checked; otherwise, e.g. local 10 and server 13,
    	// ids 11 to 13 are fetched first.
    	if ( id < 500 && id >= lastId )
    	{
    		// 変更のあったＳＬを同期する
    		StartRequestNewJcModifiyUpdate( modifyStr );
    	}
    	else
    	{
    		// 新ＳＬ情報を同期する
    		newJcModiryStr = modifyStr;
    		// The change string is kept here for the change pass that runs once this index walk
    		// finishes.
    		StartRequestNewJcIndexData( id+1, lastId );
    	}
    }
    
    
    //////////////////// 新ＳＬ情報同期開始 ////////////////////
    
    // 【同期処理】 ＳＬインデックス情報取得モード開始
    public void StartRequestNewJcIndexData( int from, int to )
    {
    	newJcIndexAddCnt = 0;
    	newJcIndexMax = to;
    	requestNewJcIndex = from;
    	
    	// ＳＬインデックス情報取得
    	RequestNewJcIndexData();
    }
    
    // 【リクエスト】 再帰スタイルで新ＳＬインデックス情報を取得していく
    public void RequestNewJcIndexData()
    {
    	// The bound is inclusive; ids already held locally are skipped without a request.
    	while ( requestNewJcIndex <= newJcIndexMax )
    	{
    		// 所持チェック
    		if ( def.newData.CheckIndexByUniqId( requestNewJcIndex ) < 0 )
    		{
    			// サーバーに取得リクエスト
    			serverRequest_NewJcIndexData( requestNewJcIndex );
    			requestNewJcIndex++;
    			// Returns with one request outstanding; serverReqResponse_NewJcIndexData calls
    			// back here to continue.
    			return;
    		}
    		requestNewJcIndex++;
    	}
    	
    	// 追加があればソートかける
    	if ( newJcIndexAddCnt > 0 )
    	{
    		// Sorting happens once, after the walk, and only when this walk added entries.
    		def.newData.SortById();
    	}
    	
    	// インデックス追加完了時の処理
		StartRequestNewJcModifiyUpdate( newJcModiryStr );
    }
    
    // 【サーバーに対してリクエスト】 新ＳＬ情報取得
    public void serverRequest_NewJcIndexData( int lastId )
    {
    	storeNewJcIndex = lastId;
        // ネット接続　【リクエスト】     
        Applet.netManager.netData.SetNetWork( 26, lastId, 0L, 0L, 0L, 0L );
        Applet.netManager.netData.NetWorkStart();
    }
    
    // 新ＳＬ情報取得のレスポンス
    //要求したデータインデックスが１つのため結果も１つ
    public void serverReqResponse_NewJcIndexData( NewListCat newCat )
    {
    	// 失敗時
    	if ( newCat == null )
    	{
    		// 再度リクエストへ
    		RequestNewJcIndexData();
    		// The cursor has already passed the failed id, so the walk resumes at the following
    		// id.
    		return;
    	}
    	
    	// 既に保有済みなら無視する
    	if ( def.newData.CheckIndexByUniqId( storeNewJcIndex ) >= 0 )
    	{
    		return;
    	}
    	
    	// idの順に挿入していく
    	int inId = def.newData.GetInsertIndexById( storeNewJcIndex );
    	// A negative position or one at or past the end of the list appends instead.
    	if ( inId >= 0 && inId < def.newData.newList.size() )
    	{
    		def.newData.newList.add( inId, newCat );
    	}
    	else
    	{
    		def.newData.newList.add( newCat );
    	}
    	
    	// セーブ
    	def.newData.SaveData( newCat );
    	newJcIndexAddCnt++;
    	
    	// 次のデータを取得
    	RequestNewJcIndexData();
    }
    
    
    //////////////////// 新ＳＬ情報変更同期処理 ////////////////////
    
    // 【同期処理】 新ＳＬ判定配列の整理
    public void StartRequestNewJcModifiyUpdate( String modifystr )
    {
    	// 同期データがないなら何も更新されていない
    	if ( modifystr == null || modifystr.length() < 1 )
    	{
    		return;
    	}
    	
    	// to=modifynumの配列
    	String strList[];
    	String strTmp[];
    	// Each piece is expected in the form key=value.
    	strList = modifystr.split( NetRwData.SPLIT_WORD );
    	if ( strList.length <= 0 )
    	{
    		return;
    	}
    	
    	int idx = 0;
    	for ( int i=0; i<strList.length; i++ )
    	{
    		try
    		{
	    		// TO=FROMに分別する
    			strTmp = strList[ i ].split( "=" );
    			// Pieces without an equals sign are skipped; both sides are parsed as floats and
    			// truncated, so 12=3.0 gives key 12 and value 3.
    			if ( strTmp.length < 2 )
    			{
    				continue;
    			}
	    		
	    		// 取得したデータを保存
	    		newJcModify_key[ idx ] = (int)(Float.parseFloat( strTmp[0] ));
	    		newJcModify_value[ idx ] = (int)(Float.parseFloat( strTmp[1] ));
	    		idx++;
    		}
    		catch ( Exception e )
    		{
    			// Unparsable numbers, and any pair beyond the 500 array slots, throw here and are
    			// dropped without advancing idx.
    			continue;	// 不正コードは無視
    		}
    	}
    	
		// ＳＬインデックス変更情報データ取得
    	StartRequestNewJcModifyData( idx );
    }
    // 【同期処理】 ＳＬ変更情報取得モード開始
    public void StartRequestNewJcModifyData( int max )
    {
    	newJcIndexAddCnt = 0;
    	newJcIndexMax = max;
    	// The index-walk cursors are reused, now over pair positions 0 to max-1.
    	requestNewJcIndex = 0;
    	
    	// ＳＬインデックス変更情報データ取得
    	RequestNewJcModifyData();
    }

    // 【リクエスト】 新ＳＬインデックス変更情報データを再帰式で取得する
    public void RequestNewJcModifyData()
    {
    	while ( requestNewJcIndex < newJcIndexMax )
    	{
    		// アップデート確認
    		int id = def.newData.CheckIndexByUniqId( newJcModify_key[ requestNewJcIndex ] );
	    	// Only entries held locally whose server modify number exceeds the local one are
	    	// fetched; the walk ends quietly after the last pair.
	    	if ( id >= 0 )
	    	{
	    		// 変更が確認されたらデータを更新
	    		if ( newJcModify_value[ requestNewJcIndex ] > def.newData.newList.get( id ).GetModifyNum() )
	    		{
        			serverRequest_NewJcModifyData( newJcModify_key[ requestNewJcIndex ] );
        			requestNewJcIndex++;
        			return;
	    		}
	    	}
    		requestNewJcIndex++;
    	}
    }
    
    // 【サーバーに対してリクエスト】 新ＳＬ変更情報取得
    public void serverRequest_NewJcModifyData( int lastId )
    {
    	// Same request as the index fetch except for 1 in the third argument.
    	storeNewJcIndex = lastId;
        // ネット接続　【リクエスト】     
        Applet.netManager.netData.SetNetWork( 26, lastId, 1L, 0L, 0L, 0L );
        Applet.netManager.netData.NetWorkStart();
    }
    
    // 新ＳＬ変更情報取得のレスポンス
	//要求したデータインデックスが１つのため結果も１つ
    public void serverReqResponse_NewJcModifyData( NewListCat newCat )
    {
    	// 失敗時
    	if ( newCat == null )
    	{
    		// 再度リクエストへ
    		RequestNewJcModifyData();
    		return;
    	}
    	
    	// ＳＬ修正情報更新
    	int id = def.newData.CheckIndexByUniqId( storeNewJcIndex );
    	if ( id >= 0 )
    	{
    		NewListCat tmpNew = def.newData.newList.get( id );
    		if ( tmpNew != null )
    		{
        		// Updates the held object in place from the server copy, then saves it.
        		tmpNew.Replace( newCat.GetUniqueNum(), newCat.GetModifyNum(), newCat.regDate, newCat.endDate, newCat.weekCnt, newCat.incidents );
    	    	def.newData.SaveData( tmpNew );
    		}
    		newJcIndexAddCnt++;
    	}
    	
    	// 次のインデックスの情報取得を行う
    	RequestNewJcModifyData();
    }
    
    
    //////////////////// 終了・トラッキング ////////////////////
    
    public void Destroy()
    {
    }
    
    public void TrackingLevel( int lv, int score )
    {
    }
    
    public void TrackingPurchaseFinish( Object obj, String itemName, String payName, String currency )
    {
    }
    
    public void TrackingPurchaseStart( Object obj, String itemName, String payName, String currency )
    {
    }
    
    public void TrackingRewardFinish()
    {
    }
}

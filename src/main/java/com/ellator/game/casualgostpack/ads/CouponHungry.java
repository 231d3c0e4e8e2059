/*
 * Redeems a coupon code against a remote HTTP endpoint and grants its in-game reward. useCoupon
 * runs a background task that shows a progress dialog, requests a URL holding the app key, the
 * URL-encoded coupon and a random id, and parses the response body into CouponData. Back on the UI
 * thread it dismisses the dialog and hands the result to provideItem, which grants a reward
 * through Applet.netManager.adControl or shows an error toast. Network, empty-body and JSON
 * failures all arrive as a null CouponData.
 */
package com.ellator.game.casualgostpack.ads;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ellator.game.actorgostop.R;
import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.mainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponHungry {
	private static final String ALLOWED_CHARACTERS ="0123456789qwertyuiopasdfghjklzxcvbnm";
	/**
	 * Each character is drawn uniformly from the 36-character alphabet using a fresh Random, so a
	 * size of 8 gives eight lowercase letters or digits and a size of 0 gives an empty string.
	 */
	private static String getRandomString(final int sizeOfRandomString)
	{
		Random random=new Random();
		StringBuilder sb=new StringBuilder(sizeOfRandomString);
		for(int i=0;i<sizeOfRandomString;++i)
			sb.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));
		return sb.toString();
	}
	
	public static class CouponData{
		
		public static class CouponItem{
			public String itemCode; 
			public int itemCount;
			
			/**
			 * Returns null for empty text or text that fails to parse as JSON. Missing keys give
			 * an empty code and a count of 0, which provideItem skips.
			 */
			public static CouponItem valueOf(String jsonStr){
				if(TextUtils.isEmpty(jsonStr)){
					return null;
				}
				JSONObject obj = null;
				try {
					obj = new JSONObject(jsonStr);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if(obj == null){
					return null;
				}
				CouponItem item = new CouponItem();
				item.itemCode = obj.optString("item_code");
				item.itemCount = obj.optInt("item_count", 0);
				return item;
			}
		}
		
		public boolean result;
		public int errorCode;
		public String errorMsg;
		public String benefit;
		public ArrayList<CouponItem> items;
		
		/**
		 * Returns null for empty or unparsable text. result is true only when the "result" field
		 * is exactly 1, and errorMsg falls back to localized entry 2 when absent. items stays null
		 * when there is no "items" array.
		 */
		public static CouponData valueOf(String jsonStr){
			if(TextUtils.isEmpty(jsonStr)){
				return null;
			}
			JSONObject obj = null;
			try {
				obj = new JSONObject(jsonStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(obj == null){
				return null;
			}
			CouponData data = new CouponData();
			int ret = obj.optInt("result", 0);
 			data.result = ret == 1?true:false;
			data.errorCode = obj.optInt("error_code", 0);
			data.errorMsg = obj.optString("error_msg", LanguageGlobal.STR_SRC_COUPON[2]);
			data.benefit = obj.optString("benefit");
			JSONArray array = obj.optJSONArray("items");
			if(array != null){
				data.items = new ArrayList<CouponItem>();
				for(int i=0; i<array.length(); i++){
					// optString turns each nested object back into text so CouponItem.valueOf can
					// parse it again; unparsable elements are dropped, so items may end up empty.
					CouponItem item = CouponItem.valueOf(array.optString(i));
					if(item != null){
						data.items.add(item);
					}
				}
			}
			return data;
		}
	}
	private static final String TAG="hungry_coupon";
	public void useCoupon(final String coupon, final String gameId, final View view){
		new AsyncTask<Void, Void, CouponData>(){
			Dialog dialog;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// The dialog is indeterminate and cannot be cancelled by the user, so it stays up
				// until onPostExecute dismisses it.
				dialog = ProgressDialog.show(Applet.mainApp, Applet.mainApp.getString(R.string.myapp_name), LanguageGlobal.STR_SRC_COUPON[0], true, false);
			}
			@Override
			protected CouponData doInBackground(Void... params) {
				// A new eight-character id is generated for every request.
				String cid = getRandomString(8);
				return CouponData.valueOf(executeHttp("http://couponsystems.kr/api/UseCoupon.php?key="+Applet.mainApp.getString(R.string.hungryapp_coupon_appkey)+"&coupon="+Uri.encode(coupon)+"&id="+cid));
			}

			@Override
			protected void onPostExecute(CouponData result) {
			    // The dialog is dismissed before provideItem so its toasts are not shown behind
			    // it.
			    if(dialog != null && dialog.isShowing()){
			        dialog.dismiss();
			    }
				super.onPostExecute(result);
				provideItem(result, view);
			}
		}.execute();
	}
	private void provideItem(CouponData data, View view) {
		// The success path depends on a non-empty item list, not on the result flag.
		if(data != null && data.items != null && data.items.size() > 0){
			for(CouponData.CouponItem item : data.items){
				// Only the first eligible item is granted. Counts above 500 are skipped, so counts
				// of 600 then 50 grant 50 and stop the loop. If every item is skipped, no message
				// is shown.
				if(!TextUtils.isEmpty(item.itemCode) && item.itemCount > 0){
					if(item.itemCount > 500){
						continue;
					}
					Applet.netManager.adControl.ApplyCouponReward(item.itemCount);
					Toast.makeText(Applet.context, LanguageGlobal.STR_SRC_COUPON[1], Toast.LENGTH_SHORT).show();
					if(view != null){
						// The passed view is removed from gameView only after a reward has been
						// applied.
						mainActivity.gameView.removeView(view);
					}
					break;
				}
			}
		} else{
			// Null here covers a failed request, an empty body or invalid JSON.
			if(data == null){
				Toast.makeText(Applet.context, LanguageGlobal.STR_SRC_COUPON[2], Toast.LENGTH_SHORT).show();
			} else{
				// Language 0 shows the server's own message. Other languages map the code to a
				// localized string, so an unknown code such as -999 shows entry 2.
				if(Applet.language == 0){
					Toast.makeText(Applet.context, data.errorMsg+"\n"+LanguageGlobal.STR_SRC_COUPON[3]+":"+data.errorCode, Toast.LENGTH_LONG).show();
				} else{
					Toast.makeText(Applet.context, GetErrorMsgByCode(data.errorCode)+"\n"+LanguageGlobal.STR_SRC_COUPON[3]+":"+data.errorCode, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	private String GetErrorMsgByCode(int errCode)
	{
		// Codes map in groups to localized entries 5 through 13, and anything else maps to the
		// generic entry 2.
		switch(errCode)
		{
		case -100:
			return LanguageGlobal.STR_SRC_COUPON[5];
		case -101:
			return LanguageGlobal.STR_SRC_COUPON[6];
		case -102:
			return LanguageGlobal.STR_SRC_COUPON[7];
			case -200:
				return LanguageGlobal.STR_SRC_COUPON[8];
			case -201:
				return LanguageGlobal.STR_SRC_COUPON[9];
			case -300:
				return LanguageGlobal.STR_SRC_COUPON[10];
			case -301:
				return LanguageGlobal.STR_SRC_COUPON[11];
			case -302:
				return LanguageGlobal.STR_SRC_COUPON[12];
			case -303:
				return LanguageGlobal.STR_SRC_COUPON[13];
			default:
				return LanguageGlobal.STR_SRC_COUPON[2];
		}
	}

	private void showResult(CouponData data){
		AlertDialog.Builder builder = new AlertDialog.Builder(Applet.mainApp);
		// Uses the same split as provideItem: a non-empty item list shows the benefit text, and
		// anything else shows the server message and code.
		if(data != null && data.items != null && data.items.size() > 0){
			builder.setMessage("아이템이 발급되었습니다!\n[" + data.benefit + "]");
		} else{
			builder.setMessage(data.errorMsg+"\n에러코드 : "+data.errorCode);
		}
		builder.setNeutralButton(LanguageGlobal.STR_SRC_WORD[27], new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		final Dialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Returns the response body, or "" when the request or entity stream fails; CouponData.valueOf
	 * turns "" into null. Both connect and read time out after 15 seconds.
	 */
	private String executeHttp(String url) {
		HttpParams httpParameters; 
		HttpResponse response = null;
		HttpGet httpGet = new HttpGet(url);
		httpParameters = new BasicHttpParams();  
		HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setUseExpectContinue(httpParameters, false);
		HttpConnectionParams.setConnectionTimeout(httpParameters, 15000);
		HttpConnectionParams.setSoTimeout(httpParameters, 15000);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);
		HttpClient httpClient = new DefaultHttpClient(httpParameters);

		try {
			response = httpClient.execute(httpGet);
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		if (response == null)
			return "";

		response.getStatusLine().getStatusCode();
		HttpEntity entity = response.getEntity();
		InputStream inputStream = null;
		try {
			inputStream = entity.getContent();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (inputStream == null) 
			return "";

		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
		StringBuilder stringBuilder = new StringBuilder();

		String bufferedStrChunk = null;
		try {
			// Lines are joined without separators, which leaves a JSON body parseable.
			while((bufferedStrChunk = bufferedReader.readLine()) != null){
				stringBuilder.append(bufferedStrChunk);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}	
		try {
			bufferedReader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Clears out the connection so it can be used again.
		if (response.getEntity() != null) {
			try {
				response.getEntity().consumeContent();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return stringBuilder.toString();
	}	
}

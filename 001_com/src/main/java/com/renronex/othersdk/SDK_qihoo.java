/*
 * Wraps the 360 Matrix SDK for login, payment and quit, and keeps session state in static fields.
 * init reads the game name, English name and orientation through PhoneUtils and registers
 * matrixCallBack. doSdkLogin opens the login container, stores the returned access token, and then
 * fetches the user id over HTTP. doSdkPay needs both TOKEN and QIHOO_USER_ID; without them it
 * restarts login and reports failure, and some result codes also clear TOKEN and log in again.
 * Results reach the caller through QihooCallback.
 */
package com.renronex.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.alsatra.gusdk.PhoneUtils;
import com.ed.utils.QihooUserInfo;
import com.ed.utils.QihooUserInfoTask;
import com.ed.utils.SdkHttpListener;
import com.ed.utils.SdkHttpTask;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class SDK_qihoo {

	protected static Context mContext;
	/**
	 * Both values start null. doSdkLogin returns early when both are set, and doSdkPay treats null
	 * or empty as not logged in.
	 */
	protected static String QIHOO_USER_ID;//360用户id
	protected static String TOKEN ;//登录后产生的有时间限制的TOKEN

	/**
	 * Holds the one pending user-id request; each new login cancels the previous request before
	 * replacing it.
	 */
	protected static SdkHttpTask sSdkHttpTask;

	/**
	 * Sent as screen_orientation with every container call; init sets it to false when the
	 * ishengshu value is "1".
	 */
	protected static boolean isLandScape = true;

	protected static String GAME_NAME = "";
	protected static String GAME_ENG_NAME = "";
	protected static String NOTIFY_URI = "http://203.0.113.10:9448/pay/qihoopay.php";

	protected static QihooUserInfo mUserInfo;

	protected static String APP_SERVER_URL_GET_USER = "https://openapi.360.cn/user/me.json?access_token=";
	protected static final QihooUserInfoTask mUserInfoTask = QihooUserInfoTask.newInstance();

	protected interface QihooCallback {
		void buySuccess();

		void buyFaid(String msg);

		void exit();
	}

	/**
	 * 当使用360SDK初始化activity，执行该方法
	 */
	protected static void init(Context c, Activity activity) {
		
		mContext = c;
		GAME_NAME = PhoneUtils.getStrValue(mContext, "gameName");
		GAME_ENG_NAME = PhoneUtils.getStrValue(mContext, "GAME_ENG_NAME");
		if (PhoneUtils.getStrValue(mContext, "ishengshu").equals("1")) {
			isLandScape = false;
		}
		
		Log.i("jill", "game="+ GAME_NAME + "/" + GAME_ENG_NAME + "/" + isLandScape);

		// Matrix must be initialised with this activity before login, pay or quit are dispatched;
		// OtherClass calls this immediately before starting login.
		Matrix.init(activity, matrixCallBack);
	}


	/**
	 * 360登录
	 */
	protected static void doSdkLogin(final Activity activity) {

		// An existing session makes repeated calls return without reopening the login screen,
		// which is why doSdkPay clears TOKEN before it asks for a fresh login.
		if (TOKEN != null && QIHOO_USER_ID != null) {
			return;
		}
		final Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtra("screen_orientation", isLandScape);          //界面显示方式，true代表横屏，false代表竖屏
		intent.putExtra("function_code", 257);
		intent.putExtra("login_show_close_icon", true);            //是否显示关闭登陆界面按钮，true显示关闭按钮，false不显示关闭按钮
		intent.putExtra("support_offline", false);                  //登录失败是否允许进入单机模式
		intent.putExtra("show_autologin_switch", true);           //是否显示切换账号按钮
		intent.putExtra("hide_wellcom", false);                   //是否隐藏欢迎界面

		// Whatever thread calls this, the login container opens one second later on the main
		// thread.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

			@Override
			public void run() {
				Matrix.execute(activity, intent, new IDispatcherCallback() {
					//登录返回码
					@Override
					public void onFinished(String data) {
						Log.i("EDLOG", "360登录");
						try {
							JSONObject obj = new JSONObject(data);
							JSONObject json = obj.getJSONObject("data");
							// A missing data object or access_token throws JSONException, which is
							// caught below and leaves TOKEN unchanged. The user id arrives later
							// from the HTTP response, so for a while TOKEN can be set while
							// QIHOO_USER_ID is still null, and doSdkPay keeps refusing until it
							// arrives.
							TOKEN =  json.getString("access_token");

							Log.i("EDLOG", "TOKEN set = " + !TextUtils.isEmpty(TOKEN));
							//开始获取360用户ID
							final String url = APP_SERVER_URL_GET_USER + TOKEN + "&fields=id";
							if(sSdkHttpTask!=null) {
								sSdkHttpTask.cancel(true);
							}
							sSdkHttpTask = new SdkHttpTask(activity);
							// Requests APP_SERVER_URL_GET_USER + token + "&fields=id". An empty
							// response, or a body without id, leaves QIHOO_USER_ID unchanged,
							// because the exception is caught and ignored.
							sSdkHttpTask.doGet(new SdkHttpListener() {

								@Override
								public void onResponse(String jsonString) {
									Log.i("EDLOG", "response = " + jsonString);
									if (!TextUtils.isEmpty(jsonString)) {
										try {
											JSONObject json = new JSONObject(jsonString);

											QIHOO_USER_ID = json.getString("id");

											Log.i("EDLOG", "QIHOO_USER_ID = " + QIHOO_USER_ID);
										} catch (Exception e) {
										}
									}
								}

								@Override
								public void onCancelled() {
								}
							}, url);

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			}
		}, 1000);
		
		
	}
	
	protected static void doSdkQuit(Activity activity,final QihooCallback callBack) {
		final Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape); //横竖屏参数必传true横屏，false竖屏
		bundle.putInt("function_code", 2050); //退出功能码
		bundle.putString("ui_background_pictrue", ""); //非必须参数；给SDK退出界面设置背景图片

		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);

		Matrix.invokeActivity(activity, intent, new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				Log.i("EDLOG", "360退出 " + data);
				JSONObject json;
				try {
					json = new JSONObject(data);
					// A missing which reads as -1 and, like every value other than 0, triggers
					// callBack.exit(); only 0 keeps the game running.
					int which = json.optInt("which", -1);
					json.optString("label");
					switch (which) {
					case (0):
						//cancel
						break;
					default:
						//continue
						callBack.exit();
						break;
					}
					
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		});
	}

	/**
	 * 当退出activity时执行
	 */
	protected static void destroy(Activity activity) {
		Matrix.destroy(activity);
	}

	/**
	 * 360支付方法
	 */
	protected static void doSdkPay(final Activity activity,String goodsName,String prices,final QihooCallback callBack) {
		Log.i("EDLOG", "TOKEN set = " + !TextUtils.isEmpty(TOKEN));
		Log.i("EDLOG", "QIHOO_USER_ID = " + QIHOO_USER_ID);

		// A failed check starts login and reports "重新登录" through buyFaid, so the caller must retry
		// the purchase after login completes.
		if (TOKEN == null || "".equals(TOKEN) || QIHOO_USER_ID == null || "".equals(QIHOO_USER_ID)) {
			doSdkLogin(activity);
			callBack.buyFaid("重新登录");
			return;
		}

		 TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);  
        // The device id is prefixed with GAME_ENG_NAME. The result serves as the app user name,
        // the app user id and the order-id prefix, and the order id gets the current time in
        // milliseconds appended.
        String machineUser = GAME_ENG_NAME + telephonyManager.getDeviceId();
        Log.i("machineUser",machineUser);
        
		
		final Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape); //横竖屏参数必传true横屏，false竖屏

		bundle.putString("access_token", TOKEN); //必须参数；登录成功后用户的access token
		bundle.putString("qihoo_user_id", QIHOO_USER_ID); //用户在奇虎的用户ID
		bundle.putString("amount", prices); 
		bundle.putString("product_name", goodsName); //必须参数
		// product_id reuses the amount string, so two products with the same price are sent with
		// the same id.
		bundle.putString("product_id", prices); 

		bundle.putString("notify_uri", NOTIFY_URI); //支付成功后的回调地址
		
		
		bundle.putString("app_name", GAME_NAME); //游戏（应用）名称
		bundle.putString("app_user_name", machineUser); //应用内的用户名，非奇虎360的用户名
		bundle.putString("app_user_id", machineUser); //游戏（应用）内用户id
		bundle.putString("app_order_id", machineUser + System.currentTimeMillis()); //游戏自己内部的订单号

		bundle.putString("app_ext_1", null); //可选字段；游戏（应用）自己的扩展信息
		bundle.putString("app_ext_2", null); //可选字段；游戏（应用）自己的扩展信息

		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		intent.putExtra("function_code", 1025);
		Matrix.invokeActivity(activity, intent, new IDispatcherCallback() {

			@Override
			public void onFinished(String data) {

				Log.i("EDLOG", "360支付 " + data);
				// An empty result returns without calling callBack at all.
				if (TextUtils.isEmpty(data)) {
					return;
				}
				JSONObject jsonRes;
				try {
					jsonRes = new JSONObject(data);
					int errorCode = jsonRes.optInt("error_code");
					String error_msg = jsonRes.optString("error_msg");
					// Code -2 only logs and reports nothing, and 0 is the only success path. Codes
					// 4009911 and 4010201 report failure, clear TOKEN and start a new login, which
					// goes ahead because doSdkLogin returns early only while TOKEN is set.
					switch (errorCode) {
						case -1:
							callBack.buyFaid(error_msg);
							Log.i("EDLOG", "360支付取消");
							break;
						case -2:
							Log.i("EDLOG", "360支付进行中");
							break;
						case 0:
							callBack.buySuccess();
							Log.i("EDLOG", "360支付成功");
							break;
						case 1:
							callBack.buyFaid(error_msg);
							Log.i("EDLOG", "360支付失败");
							break;
						case 4009911:
							Log.i("EDLOG", "360支付4009911");
							callBack.buyFaid(error_msg);
							TOKEN = null;
							doSdkLogin(activity);
							break;
						case 4010201:
							Log.i("EDLOG", "360支付4010201");
							callBack.buyFaid(error_msg);
							TOKEN = null;
							doSdkLogin(activity);
							break;
						default:
							callBack.buyFaid(error_msg);
							break;
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Only logs each event Matrix reports; init passes it to Matrix.init.
	 */
	protected static CPCallBackMgr.MatrixCallBack matrixCallBack = new CPCallBackMgr.MatrixCallBack() {
		@Override
		public void execute(Context arg0, int arg1, String arg2) {
			Log.e("@@", "arg0:" + arg0 + " arg1:" + arg1 + " arg2:" + arg2);
		}
	};

}

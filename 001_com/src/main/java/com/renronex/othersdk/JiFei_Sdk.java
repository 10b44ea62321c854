/*
 * Holds a payment switch and a purchase callback interface, plus a login entry that starts a
 * thread only to hop back onto the UI thread, where SDK_qihoo.doSdkLogin runs.
 */
package com.renronex.othersdk;

import android.app.Activity;

public class JiFei_Sdk {

	public static boolean useSdkPay = true;

	//SDK事件监听接口
	public interface SdkCallback {
		void buySuccess();
		void buyFaid();
	}


	public static void onCreate(Activity thisActivity) {}

	//登陆时调用
	public static void onClicklogin(final Activity activity) {
		new Thread(new Runnable() {

			@Override
			public void run() {

				activity.runOnUiThread(new Runnable() {
					public void run() {
						SDK_qihoo.doSdkLogin(activity);
					}
				});
			}
		}).start();

	}
}

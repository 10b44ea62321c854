/*
 * Facade the game calls for the 360 SDK. init stores the context and activity in static fields,
 * waits two seconds on a background thread, then initialises SDK_qihoo and starts login on the
 * main thread. pay and otherExit save the caller's callback in a static field and pass SDK_qihoo
 * the shared qihooCallback, which forwards results to whichever callback was stored last. init
 * must run before pay, otherExit or onDestroy, because they use mActivity.
 */
package com.renronex.othersdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 其他sdk管理类
 */
public class OtherClass {

	private static Context mContext;
	private static Activity mActivity;
	private static OtherClass instance;
	private static RenroNexOtherCallback alsaTraCallback;
	private static RenroNexOtherExitCallback guExitCallback;
	
	
	public static OtherClass getInstance() {
		if(null == instance) {
			synchronized (OtherClass.class) {
				instance = new OtherClass();
			}
		}
		return instance;
	}

	public void init(Context context, Activity activity) {
		
		mContext = context;
		mActivity = activity;
			
			new Thread(new Runnable() {

				@Override
				public void run() {
					
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					 new  Handler(Looper.getMainLooper()).post(new Runnable() { 
                        @Override 
                        public void run() { 
                        	SDK_qihoo.init(mContext, mActivity);
	                        JiFei_Sdk.onClicklogin(mActivity);
                        } 
					 });   
				}
			}).start();
	}
	
	public void init(Application app) {
		
	}

	public void pay(String productName, String price, RenroNexOtherCallback callback) {

		alsaTraCallback = callback;
		// Strips the decimal point and parses the result to get the amount that is passed on as
		// the price, so "6.00" becomes "600" and "0.05" becomes "5". A non-numeric price throws
		// NumberFormatException before any callback runs.
		String prices = String.valueOf(Integer.parseInt(price.replace(".", "")));

		if (price.equals("0.05")){
			alsaTraCallback.payFaild("该sdk不支持小数");
		}else{
			SDK_qihoo.doSdkPay(mActivity, productName, prices, qihooCallback);
		}
	}
	
	//360支付的回调类
	protected static SDK_qihoo.QihooCallback  qihooCallback = new SDK_qihoo.QihooCallback() {
		
		@Override
		public void exit() {
			guExitCallback.AlsaTraExit();
		}

		@Override
		public void buySuccess() {
			alsaTraCallback.paySusses();
		}

		@Override
		public void buyFaid(String msg) {
			alsaTraCallback.payFaild(msg);
		}
	};
	
	public void otherExit(RenroNexOtherExitCallback Exitcallback) {
		
		guExitCallback = Exitcallback;
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				SDK_qihoo.doSdkQuit(mActivity, qihooCallback);
			}
		});
	}
	
	public void onResume() {
		
	}

	public void onPuase() {
		
	}

	public void onDestroy() {
		SDK_qihoo.destroy(mActivity);
	}
}

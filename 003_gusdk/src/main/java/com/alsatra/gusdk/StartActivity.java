/*
 * Splash screen that shows a black layout and then, from a background thread, posts a message
 * telling the main-thread handler which activity to open before closing itself. When MobileKG and
 * MDKeyKG are both true it opens the named billing activity. In every other case it opens the
 * class named by AlsaTraApplication.className, so initApp must have run first.
 */
package com.alsatra.gusdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * @Description:设置启动界面
 */
public class StartActivity extends Activity {
	private int width;
	private int height;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must come before setContentView, which would otherwise make it throw.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		Display display = getWindowManager().getDefaultDisplay();
		height = display.getHeight();
		width = display.getWidth();
		LinearLayout layout = new LinearLayout(this);
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		layout.setLayoutParams(p);
		layout.setBackgroundColor(Color.BLACK);
		layout.setGravity(Gravity.CENTER);
		setContentView(layout);
		new Thread() {
			public void run() {
				try {
					if (AlsaTraApplication.MobileKG && AlsaTraApplication.MDKeyKG) {
						handler.sendEmptyMessage(2);
					} else {
						handler.sendEmptyMessage(1);
					}
					// finish runs right after posting, so this screen closes while the chosen
					// activity starts.
					finish();
				} catch (Exception e) {
				}
			}
		}.start();

	}

	/**
	 * Created on the main thread with the activity, so handleMessage runs there and may call
	 * startActivity.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) // 主线程
		{
			try {
				switch (msg.what) {
				case 1:
					Intent i = new Intent();
					ComponentName cn = new ComponentName(StartActivity.this,
							AlsaTraApplication.className);
					i.setComponent(cn);
					startActivity(i);
					break;
				case 2:
					Intent j = new Intent();

					ComponentName cmcc = new ComponentName(StartActivity.this,
							"cn.cmgame.billing.api.GameOpenActivity");
					j.setComponent(cmcc);
					startActivity(j);
					break;
				}
			} catch (Exception e) {
			}

		}
	};
}

/*
 * A full-screen, non-cancelable progress dialog showing a spinner above the text 处理中，请稍等 on the
 * app's progress_bg drawable. It is sized to a square whose side is the screen's shorter edge.
 */
package com.alsatra.gusdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

public class MyProgressDialog extends Dialog {
	private Context mContext;
	private WindowManager.LayoutParams lp;

	/**
	 * Returns the default display's metrics in pixels; the constructor uses them only to pick the
	 * square's side.
	 */
	public static DisplayMetrics getScreenDensity(Context aty) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) aty
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	public MyProgressDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		mContext = context;
		lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.5f;
		lp.alpha = 1f;
		getWindow().setAttributes(lp);
		DisplayMetrics dm = getScreenDensity(mContext);
		// 取屏幕宽高中较小的一边
		int w;
		// Example: a 1080 x 1920 screen gives w = 1080, so lp gets 1080 x 1080.
		if (dm.widthPixels > dm.heightPixels) {
			w = dm.heightPixels;
		} else {
			w = dm.widthPixels;
		}
		lp.width = w;
		lp.height = w;
		// Neither back nor an outside touch closes it; the caller must dismiss it.
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);
		// Any exception while building the views is dropped. If progress_bg is absent,
		// getIdentifier returns 0 and setBackgroundResource(0) leaves no background.
		try {
			RelativeLayout mainLayout = new RelativeLayout(context);
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			mainLayout.setLayoutParams(params);
			this.setContentView(mainLayout);

			// The app's build gives progress_bg its id, so it is looked up by name.
			mainLayout.setBackgroundResource(mContext.getResources().getIdentifier("progress_bg",
					"drawable", mContext.getPackageName()));
			// A vertical, centered column keeps the spinner above the label in the middle of the
			// square.
			LinearLayout lly = new LinearLayout(mContext);
			LayoutParams pbParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			pbParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			lly.setLayoutParams(pbParams);
			lly.setOrientation(LinearLayout.VERTICAL);
			lly.setGravity(Gravity.CENTER);
			mainLayout.addView(lly);

			ProgressBar progressBar = new ProgressBar(mContext);
			LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			progressBar.setLayoutParams(p);
			lly.addView(progressBar);

			TextView tv = new TextView(mContext);
			LayoutParams tvP = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			tv.setLayoutParams(tvP);
			tv.setText("处理中，请稍等");
			tv.setTextColor(Color.BLACK);
			// setTextSize(float) takes scaled pixels, so 20 follows the user's font scale.
			tv.setTextSize(20);
			lly.addView(tv);
		} catch (Exception e) {
		}
	}

}

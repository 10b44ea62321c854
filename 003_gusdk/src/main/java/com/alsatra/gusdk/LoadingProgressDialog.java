/*
 * A full-screen, non-cancelable translucent dialog that shows a spinning image loaded from the
 * asset mm3/loading.png over a darkened background.
 */
package com.alsatra.gusdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

public class LoadingProgressDialog extends Dialog {
	private Context mContext;
	private WindowManager.LayoutParams lp;

	public LoadingProgressDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		mContext = context;
		lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.5f;
		lp.alpha = 1f;
		getWindow().setAttributes(lp);
		// Back can't dismiss it, so the code that shows it must call dismiss.
		this.setCancelable(false);
		// If building the layout throws, the exception is dropped and the dialog shows with
		// whatever was set up.
		try {
			RelativeLayout mainLayout = new RelativeLayout(context);
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			mainLayout.setLayoutParams(params);
			this.setContentView(mainLayout);

			// #86222222 is ARGB: alpha 0x86 is 134 of 255, so the dark grey is about 53% opaque.
			mainLayout.setBackgroundColor(Color.parseColor("#86222222"));
			ProgressBar progressBar = new ProgressBar(mContext);
			progressBar.setIndeterminateDrawable(NinePatchUtils.decodeDrawableFromAsset(mContext, "mm3/loading.png"));
			LayoutParams pbParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			pbParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			progressBar.setLayoutParams(pbParams);
			mainLayout.addView(progressBar);
		} catch (Exception e) {
		}
	}

}

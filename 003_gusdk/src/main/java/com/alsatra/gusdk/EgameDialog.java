/*
 * Builds a purchase confirmation dialog on the UI thread and hands the player's choice back to
 * AlsaTra's static methods and callback.
 */
package com.alsatra.gusdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EgameDialog {
	/**
	 * Shows a confirmation naming the item and its price in yuan. Confirm goes on to
	 * AlsaTra.CpsTelecom. Cancel calls setBuyInfo and then reports payFaild, not payCancal.
	 */
	protected static void EgameADM(final Activity activity, final String payName,
			final String price) {
		// Posted to the UI thread, so callers may invoke EgameADM from any thread; the method
		// returns before the dialog appears.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					// The empty text keeps the content area blank, so only the title and buttons
					// carry information.
					TextView emptyText = new TextView(activity);
					emptyText.setText("");
					LinearLayout contentLayout = new LinearLayout(activity);
					LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT);
					contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
					mainParams.setMargins(10, 10, 10, 10);
					contentLayout.setLayoutParams(mainParams);
					contentLayout.addView(emptyText);
					AlertDialog.Builder builder = new AlertDialog.Builder(
							activity);
					builder.setView(contentLayout);
					// price is shown as given, so "2" reads as 资费2元; payName fills the item slot.
					builder.setTitle("尊敬的玩家，您即将购买" + payName + "道具,资费" + price + "元");
					// With cancel disabled, back and outside taps don't close it, so one of the
					// two buttons must run.
					builder.setCancelable(false);
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									AlsaTra.CpsTelecom();
								}
							});
					builder.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									AlsaTra.setBuyInfo();
									AlsaTra.callback.payFaild();
								}
							});
					builder.show();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});

	}
}

/*
 * Two lookups on the app context: a string resource found by name, and the SIM operator code
 * sorted into the three carriers.
 */
package com.alsatra.gusdk;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneUtils {
	/**
	 * The app's string resource of that name, "" when there is none.
	 */
	public static String getStrValue(Context context, String key) {
		// getIdentifier returns 0 when no resource with that name exists.
		int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
		return id == 0 ? "" : context.getString(id);
	}

	/**
	 * 运营商: 1 中国移动, 2 中国联通, 3 中国电信, 0 其他
	 */
	public static int getProvidersType(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm.getSimOperator();
		// A null operator and any unlisted code, including the empty string, give 0; for example,
		// "46007" gives 1.
		if (operator == null) {
			return 0;
		}
		switch (operator) {
		case "46000":
		case "46002":
		case "46007":
			return 1;
		case "46001":
		case "46006":
			return 2;
		case "46003":
		case "46005":
		case "46011":
			return 3;
		default:
			return 0;
		}
	}
}

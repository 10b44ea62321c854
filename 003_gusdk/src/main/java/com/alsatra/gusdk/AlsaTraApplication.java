/*
 * Loads the native library named by fuwuqi and reads className; for provider type 1 it sets
 * MobileKG, loads megjb, and clears MDKeyKG when the signature equals MD5Key.
 */
package com.alsatra.gusdk;

import android.app.Application;

public class AlsaTraApplication {
	protected static boolean MobileKG = false;// 是否是移动SIM卡
	protected static boolean MDKeyKG = true;// 签名与MD5Key不一致时为true
	protected static String className;

	public static void initApp(Application app, String fuwuqi, String MD5Key) {
		System.loadLibrary(fuwuqi);
		className = PhoneUtils.getStrValue(app, "className");
		if (PhoneUtils.getProvidersType(app) == 1) {
			if (MD5.getSign(app).equals(MD5Key)) {
				MDKeyKG = false;
			}
			MobileKG = true;
			System.loadLibrary("megjb");
		}
	}
}

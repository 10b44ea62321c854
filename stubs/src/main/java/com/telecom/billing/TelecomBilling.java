package com.telecom.billing;

import android.app.Activity;

/**
 * Stand-in for the telecom carrier billing that AlsaTra.CpsTelecom charges through; the real SDK
 * can't be had here. It answers unpaid unless a test's own call sets it paid.
 */
public class TelecomBilling {

	public interface Listener {
		void paid();

		void unpaid();
	}

	private static boolean paid = false;

	/** For tests only: whether the next charges are paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void pay(Activity activity, String code, Listener listener) {
		if (paid) {
			listener.paid();
		} else {
			listener.unpaid();
		}
	}
}

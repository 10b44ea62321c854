/*
 * Forwards init, banner, pop-up, exit and destroy calls to static methods of two classes found by
 * name at run time through reflection. Every public method swallows any Throwable, so when a class
 * or method is absent the call quietly does nothing.
 */
package com.alsatra.gusdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.reflect.Method;

public class GameUtils {
	/**
	 * The two class names and four method names are kept as byte arrays turned into strings with
	 * the platform default charset.
	 */
	private static final String GudaInterface = new String(new byte[] { 99, 111, 109,
			46, 103, 97, 109, 101, 46, 115, 100, 107,
			46, 97, 112, 112, 46, 71, 117, 100, 97, 73,
			110, 116, 101, 114, 102, 97, 99, 101 });
	private static final String GuDaConnect = new String(new byte[] { 99, 111, 109,
			46, 110, 101, 119, 103, 117, 46, 115, 100,
			107, 46, 71, 117, 68, 97, 67, 111, 110,
			110, 101, 99, 116 });
	private static final String displayBanner = new String(new byte[] { 100, 105,
			115, 112, 108, 97, 121, 66, 97, 110, 110,
			101, 114 });
	private static final String displayPopUp = new String(new byte[] { 100, 105,
			115, 112, 108, 97, 121, 80, 111, 112, 85, 112 });
	private static final String displayExit = new String(new byte[] { 100, 105,
			115, 112, 108, 97, 121, 69, 120, 105, 116 });
	private static final String onDestroy = new String(new byte[] { 111, 110, 68,
			101, 115, 116, 114, 111, 121 });

	public static void init(final Activity context) {
		// Both init calls share one try, so if the first class is absent the second init is
		// skipped too.
		context.runOnUiThread(new Runnable() {
			public void run() {
				try {
					invokeStaticMethod(GudaInterface, "init", new Class<?>[] {
							Context.class, boolean.class }, new Object[] {
							context, true });
					invokeStaticMethod(GuDaConnect, "init",
							new Class<?>[] { Activity.class },
							new Object[] { context });
				} catch (Throwable e) {

				}
			}
		});
	}

	/**
	 * Unlike init, these don't post to the UI thread; Umengs wraps showPopUp in runOnUiThread
	 * itself.
	 */
	public static void showBanner(Activity activity, int gravity) {
		try {
			invokeStaticMethod(GuDaConnect, displayBanner,
					new Class<?>[] { Activity.class, int.class }, new Object[] {
							activity, gravity });
		} catch (Throwable e) {
		}
	}

	public static void showPopUp(Activity activity) {
		try {
			invokeStaticMethod(GuDaConnect, displayPopUp,
					new Class<?>[] { Activity.class }, new Object[] { activity });
		} catch (Throwable e) {
		}
	}

	public static void showExit(Activity activity, View.OnClickListener onCloseListener) {
		try {
			invokeStaticMethod(GuDaConnect, displayExit, new Class<?>[] {
					Activity.class, View.OnClickListener.class }, new Object[] { activity,
					onCloseListener });
		} catch (Throwable e) {
		}
	}

	public static void onDestroy() {
		try {
			invokeStaticMethod(GuDaConnect, onDestroy, new Class<?>[] {}, new Object[] {});
		} catch (Throwable e) {
		}
	}

	/**
	 * A null target object makes Method.invoke call a static method.
	 */
	private static Object invokeStaticMethod(String class_name, String method_name,
			Class<?>[] paramTypes, Object[] paramValues) throws Throwable {
		return invokeMethod(null, class_name, method_name, paramTypes, paramValues);
	}

	private static Object invokeMethod(Object object, String class_name,
			String method_name, Class<?>[] paramTypes, Object[] paramValues)
			throws Throwable {
		try {
			Class<?> obj_class = Class.forName(class_name);
			// getDeclaredMethod finds only methods declared on that class, not inherited ones, and
			// setAccessible lets non-public ones run.
			Method method = obj_class.getDeclaredMethod(method_name, paramTypes);
			method.setAccessible(true);
			// An exception from the target arrives wrapped in InvocationTargetException; both
			// catches rethrow it unchanged.
			return method.invoke(object, paramValues);
		} catch (ClassNotFoundException e) {
			throw e;
		} catch (Throwable e) {
			throw e;
		}
	}
}

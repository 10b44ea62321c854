package com.secneo.mmb;

import android.content.Context;

/** Stand-in for the app shell's protection helper, which can't be had here: it does nothing. */
public class Helper {
	public static void install(Context context) {
	}
}

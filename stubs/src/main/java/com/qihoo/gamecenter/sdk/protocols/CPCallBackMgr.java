package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

/** Stand-in for the 360 SDK (can't be had here): the game's callback for SDK events. */
public class CPCallBackMgr {
	public interface MatrixCallBack {
		void execute(Context context, int functionCode, String data);
	}
}

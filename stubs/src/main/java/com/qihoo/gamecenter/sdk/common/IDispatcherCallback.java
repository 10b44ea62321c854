package com.qihoo.gamecenter.sdk.common;

/** Stand-in for the 360 SDK (can't be had here): the answer of one SDK call, as JSON text. */
public interface IDispatcherCallback {
	void onFinished(String data);
}

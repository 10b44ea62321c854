/*
 * SdkHttpTask calls these callbacks on the UI thread once its request ends.
 */
package com.ed.utils;

public interface SdkHttpListener {
	/**
	 * @param response 返回的内容, 失败时为null
	 */
	public void onResponse(String response);

	public void onCancelled();
}

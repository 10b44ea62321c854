/*
 * doGet stores the listener and starts the task with the URL. doInBackground then reads the whole
 * body as UTF-8, and onPostExecute or onCancelled hands the outcome to the stored listener.
 */
package com.ed.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP GET in the background; the body (null on failure) goes to the listener on the UI thread.
 */
public class SdkHttpTask extends AsyncTask<String, Void, String> {

	private SdkHttpListener mListener;

	/**
	 * The context is not kept.
	 */
	public SdkHttpTask(Context context) {
	}

	public void doGet(SdkHttpListener listener, String url) {
		mListener = listener;
		// An AsyncTask runs only once, so each request needs a new SdkHttpTask. The listener is
		// set before execute because both callbacks read it.
		execute(url);
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
			try (InputStream in = conn.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			// Any IOException, including a malformed URL or an HTTP error status, becomes a null
			// response.
			return null;
		}
	}

	@Override
	protected void onPostExecute(String response) {
		mListener.onResponse(response);
	}

	@Override
	protected void onCancelled() {
		mListener.onCancelled();
	}
}

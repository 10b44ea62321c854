package com.qihoo.gamecenter.sdk.matrix;

import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;
import com.qihoo.openapi.UserInfoServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the 360 SDK's entry point, which can't be had here. Between init and destroy it
 * answers at once, without a screen: login (257) with a fresh access token, known to the
 * user-info stand-in; pay (1025) unpaid unless a test's own call sets it paid, and 4009911 for a
 * token it did not issue; quit (2050) with the choice a test sets. Other codes get no answer.
 */
public class Matrix {

	private static CPCallBackMgr.MatrixCallBack matrixCallBack;
	private static boolean paid = false;
	private static int quitChoice = 0;

	/** For tests only: whether the next payments are paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** For tests only: the button ("which") the player picks on the quit screen. */
	public static void setQuitChoice(int which) {
		quitChoice = which;
	}

	public static void init(Context context, CPCallBackMgr.MatrixCallBack callBack) {
		matrixCallBack = callBack;
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
		invokeActivity(context, intent, callback);
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		if (matrixCallBack == null || callback == null) {
			return;
		}
		try {
			JSONObject answer = new JSONObject();
			switch (intent.getIntExtra("function_code", 0)) {
			case 257:
				String token = UUID.randomUUID().toString();
				UserInfoServer.issue(token);
				answer.put("data", new JSONObject().put("access_token", token));
				break;
			case 1025:
				if (!UserInfoServer.isIssued(intent.getStringExtra("access_token"))) {
					answer.put("error_code", 4009911).put("error_msg", "access_token无效");
				} else if (paid) {
					answer.put("error_code", 0).put("error_msg", "支付成功");
				} else {
					answer.put("error_code", 1).put("error_msg", "支付失败");
				}
				break;
			case 2050:
				answer.put("which", quitChoice).put("label", quitChoice == 0 ? "取消" : "退出");
				break;
			default:
				return;
			}
			callback.onFinished(answer.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void destroy(Context context) {
		matrixCallBack = null;
	}
}

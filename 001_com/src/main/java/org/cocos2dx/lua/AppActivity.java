/*
 * The activity registers itself with AlsaTra and OtherClass as every callback they take, forwards
 * its lifecycle calls to OtherClass, and turns each purchase result into a short toast. A purchase
 * reaching pay is mapped from its pay id to a goods name before OtherClass charges it. The back
 * key also goes to OtherClass, and the activity finishes only when AlsaTraExit is called back.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.alsatra.gusdk.AlsaTra;
import com.alsatra.gusdk.AlsaTraCallback;
import com.alsatra.gusdk.BuyInfoCallback;
import com.alsatra.gusdk.OtherSDKCallback;
import com.alsatra.gusdk.PhoneUtils;
import com.renronex.othersdk.OtherClass;
import com.renronex.othersdk.RenroNexOtherCallback;
import com.renronex.othersdk.RenroNexOtherExitCallback;

import java.util.Arrays;

/**
 * The game's activity (the engine and its Lua scenes are not part of this source): it starts the
 * SDKs and tells the player each result.
 */
public class AppActivity extends Activity implements AlsaTraCallback, OtherSDKCallback,
		BuyInfoCallback, RenroNexOtherCallback, RenroNexOtherExitCallback {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same activity serves as AlsaTraCallback, OtherSDKCallback and BuyInfoCallback.
		AlsaTra.init(this, this, this, this);
		OtherClass.getInstance().init(this, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		OtherClass.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		OtherClass.getInstance().onPuase();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		OtherClass.getInstance().onDestroy();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the back key never finishes the activity directly.
		OtherClass.getInstance().otherExit(this);
	}

	private void show(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void pay(String paysize, String payid) {
		// payId and goodsName are parallel ";"-separated string resources. With payId "1;2;3" and
		// payid "2" the index is 1, so the second goods name is charged at a paysize such as
		// "6.00". The payid must appear in the list, and both lists must keep the same order.
		String[] payIds = PhoneUtils.getStrValue(this, "payId").split(";");
		String[] goodsNames = PhoneUtils.getStrValue(this, "goodsName").split(";");
		OtherClass.getInstance().pay(goodsNames[Arrays.asList(payIds).indexOf(payid)], paysize, this);
	}

	public void AlsaTraExit() {
		finish();
	}

	public void paySusses() {
		show("购买成功");
	}

	public void payFaild() {
		show("购买失败");
	}

	public void payFaild(String msg) {
		show(msg);
	}

	public void payCancal() {
		show("购买取消");
	}

	public void setKong(int flag, int a, int b) {
		show("setKong " + flag + " " + a + " " + b);
	}

	public void setdrop(int dropingcode, int price, int payid) {
		show("未购买: " + payid + " " + price + "元");
	}

	public void setHappiness(int price, int payid) {
		show("已购买: " + payid + " " + price + "元");
	}

	public void setMonth(int errorCode) {
		show("setMonth " + errorCode);
	}

	public void setMianFei(int price) {
		show("免费: " + price + "元");
	}
}

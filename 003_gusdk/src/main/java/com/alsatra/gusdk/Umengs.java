/*
 * Reports levels and custom events to Umeng analytics when AlsaTra.u1 is 1. When AlsaTra.guanggao
 * is true it also shows the pop-up from GameUtils on the UI thread at set points. UmengLevel
 * records the level in AlsaTra.youpass, which UmengEventC reads later to decide its own pop-up.
 */
package com.alsatra.gusdk;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Map;

public class Umengs {
	/**
	 * Stores the level in AlsaTra.youpass even when analytics are off. _index is 1 for start, 2 for
	 * fail and 3 for finish; any other value reports nothing.
	 */
	public static void UmengLevel(int _index, int _pass) {
		AlsaTra.youpass = _pass;
		if (AlsaTra.u1 == 1) {
			if (_index == 1) {
				UMGameAgent.startLevel(String.valueOf(_pass));
			} else if (_index == 2) {
				UMGameAgent.failLevel(String.valueOf(_pass));
			} else if (_index == 3) {
				UMGameAgent.finishLevel(String.valueOf(_pass));
			}
		}

		// Shows the pop-up after a failed level from 3 up or a finished level from 2 up; for
		// example, UmengLevel(3, 2) reports finishLevel("2") and shows it.
		if (AlsaTra.guanggao) {
			if (_index == 2 && _pass >= 3) {
				AlsaTra.mActivity.runOnUiThread(new Runnable() {
					public void run() {
						GameUtils.showPopUp(AlsaTra.mActivity);
					}
				});

			}
			if (_index == 3 && _pass >= 2) {
				AlsaTra.mActivity.runOnUiThread(new Runnable() {
					public void run() {
						GameUtils.showPopUp(AlsaTra.mActivity);
					}
				});

			}
		}

	}

	/**
	 * A and B send identical maps under the keys type and quantity; C and D use _key itself as the
	 * map key.
	 */
	public static void UmengEventA(String _id, String _key, String _value) {
		Map<String, String> value = new HashMap<String, String>();
		value.put("type", _key);
		value.put("quantity", _value);
		if (AlsaTra.u1 == 1) {
			MobclickAgent.onEvent(AlsaTra.mActivity, _id, value);
		}
	}

	public static void UmengEventB(String _id, String _key, String _value) {
		Map<String, String> value = new HashMap<String, String>();
		value.put("type", _key);
		value.put("quantity", _value);
		if (AlsaTra.u1 == 1) {
			MobclickAgent.onEvent(AlsaTra.mActivity, _id, value);
		}
	}

	public static void UmengEventC(String _id, String _key, String _value) {
		Map<String, String> value = new HashMap<String, String>();
		value.put(_key, _value);
		if (AlsaTra.u1 == 1) {
			MobclickAgent.onEvent(AlsaTra.mActivity, _id, value);
		}
		// Needs both flags; the pop-up shows only for the key onPuse, matched exactly, once
		// youpass is at least 3. A null _key throws here.
		if (AlsaTra.guanggao && AlsaTra.zantingtongji) {
			if (AlsaTra.youpass >= 3 && _key.equals("onPuse")) {
				AlsaTra.mActivity.runOnUiThread(new Runnable() {
					public void run() {
						GameUtils.showPopUp(AlsaTra.mActivity);
					}
				});
			}
		}

	}

	public static void UmengEventD(String _id, String _key, String _value) {
		Map<String, String> value = new HashMap<String, String>();
		value.put(_key, _value);
		if (AlsaTra.u1 == 1) {
			MobclickAgent.onEvent(AlsaTra.mActivity, _id, value);
		}
	}
}

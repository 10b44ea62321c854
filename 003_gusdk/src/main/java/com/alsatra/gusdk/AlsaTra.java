/*
 * Purchase state lives in static fields. init stores the activity and the three callbacks, reads
 * the "1"-means-on switches and builds the goods table, and it must run before pay. pay looks up
 * the item by pay id and either hands its other price to OtherSDKCallback or shows the purchase
 * dialog. The item and id that pay stores are what CpsTelecom and setBuyInfo read later, so both
 * report on the last pay.
 */
package com.alsatra.gusdk;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.telecom.billing.TelecomBilling;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 支付入口
 */
public class AlsaTra {
	protected static Activity mActivity;
	protected static AlsaTraCallback callback;
	protected static OtherSDKCallback otherSDKCallback;
	protected static BuyInfoCallback buyInfoCallback;
	protected static boolean otherSdkKong = false;// 是否走其他sdk支付
	protected static int u1 = 0;// 友盟统计
	protected static int youpass = 0;// 最后一次的关卡
	protected static boolean guanggao = false;// 广告
	protected static boolean zantingtongji = false;// 暂停时弹广告
	private static String payId;// 当前购买的道具
	private static AlsaTraEntity entity;

	/**
	 * 初始化: 开关 ("1" 为开), 道具表, 广告, 友盟
	 */
	public static void init(Activity activity, AlsaTraCallback callback,
			OtherSDKCallback otherSDKCallback, BuyInfoCallback buyInfoCallback) {
		mActivity = activity;
		AlsaTra.callback = callback;
		AlsaTra.otherSDKCallback = otherSDKCallback;
		AlsaTra.buyInfoCallback = buyInfoCallback;
		// Calling equals on the literal makes a missing value (null) count as off.
		u1 = "1".equals(Comtants.getValue(activity, "u1")) ? 1 : 0;
		guanggao = "1".equals(Comtants.getValue(activity, "guanggao"));
		zantingtongji = "1".equals(Comtants.getValue(activity, "zantingtongji"));
		otherSdkKong = "1".equals(Comtants.getValue(activity, "otherSdkKong"));
		// putMap runs after otherSdkKong is read, because the table keeps other prices only when
		// that switch is on.
		Comtants.putMap(activity);
		if (guanggao) {
			GameUtils.init(activity);
		}
		if (u1 == 1) {
			try {
				ApplicationInfo info = activity.getPackageManager().getApplicationInfo(
						activity.getPackageName(), PackageManager.GET_META_DATA);
				UMConfigure.init(activity, info.metaData.getString("UMENG_APPKEY"),
						info.metaData.getString("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, null);
				UMGameAgent.init(activity);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 购买道具
	 */
	public static void pay(String payId) {
		AlsaTra.payId = payId;
		entity = Comtants.OurMap.get(payId);
		if (entity == null) {
			callback.payFaild();
		} else if (otherSdkKong) {
			otherSDKCallback.pay(entity.getOtherPrice(), payId);
		} else {
			EgameDialog.EgameADM(mActivity, entity.getGoodNames(), entity.getGuPrices());
		}
	}

	/**
	 * 电信计费
	 */
	protected static void CpsTelecom() {
		TelecomBilling.pay(mActivity, entity.getAdmPrices(), new TelecomBilling.Listener() {
			public void paid() {
				// Prices and pay ids must be integer strings: a game price of "6" and pay id "2"
				// give setHappiness(6, 2) before paySusses.
				buyInfoCallback.setHappiness(Integer.parseInt(entity.getGuPrices()),
						Integer.parseInt(payId));
				callback.paySusses();
			}

			public void unpaid() {
				// The unbought item is reported before the failure, for example setdrop(0, 6, 2)
				// and then payFaild.
				setBuyInfo();
				callback.payFaild();
			}
		});
	}

	/**
	 * 未购买的道具信息
	 */
	protected static void setBuyInfo() {
		buyInfoCallback.setdrop(0, Integer.parseInt(entity.getGuPrices()), Integer.parseInt(payId));
	}
}

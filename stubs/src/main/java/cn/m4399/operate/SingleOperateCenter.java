package cn.m4399.operate;

import android.app.Activity;
import android.content.Context;

import cn.m4399.recharge.RechargeOrder;

/**
 * Stand-in for the 4399 SDK's entry point, which can't be had here. Between init and destroy a
 * recharge of a whole number of yuan answers at once: unpaid unless a test's own call sets it
 * paid. Any other amount is refused.
 */
public class SingleOperateCenter {

	public interface SingleRechargeListener {
		boolean notifyDeliverGoods(boolean isRechargeSuccess, RechargeOrder order);

		void onRechargeFinished(boolean isRechargeSuccess, String msg);
	}

	private static SingleOperateCenter instance;
	private static boolean paid = false;
	private SingleRechargeListener listener;

	public static SingleOperateCenter getInstance() {
		if (instance == null) {
			instance = new SingleOperateCenter();
		}
		return instance;
	}

	/** For tests only: whether the next recharges are paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void init(Context context, SingleRechargeListener rechargeListener) {
		listener = rechargeListener;
	}

	public void recharge(Activity activity, String money, String subject) {
		if (listener == null) {
			return;
		}
		int yuan;
		try {
			yuan = Integer.parseInt(money);
		} catch (NumberFormatException e) {
			listener.onRechargeFinished(false, "金额须为整数元: " + money);
			return;
		}
		RechargeOrder order = new RechargeOrder(yuan, subject);
		listener.notifyDeliverGoods(paid, order);
		listener.onRechargeFinished(paid, (paid ? "充值成功: " : "充值失败: ") + order);
	}

	public void destroy() {
		listener = null;
	}
}

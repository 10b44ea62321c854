package com.alsatra.gusdk;

/**
 * 支付回调
 */

public interface AlsaTraCallback {
	/**
	 * 支付成功
	 */
	public void paySusses();

	/**
	 * 支付失败
	 */
	public void payFaild();

	/**
	 * 支付弹出,用户取消支付
	 */
	public void payCancal();

}

/*
 * Five callbacks passing purchase results to the host as int flags, prices, pay ids or error
 * codes.
 */
package com.alsatra.gusdk;

/**
 * 购买信息回调
 */

public interface BuyInfoCallback {
	public void setKong(int flag, int a, int b);
	
	public void setdrop(int dropingcode, int price, int payid);
	
	public void setHappiness(int price, int payid);

	public void setMonth(int errorCode);

	public void setMianFei(int price);
}

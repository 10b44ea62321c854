/*
 * Results the other payment SDK reports back; a failure carries the text that AppActivity shows.
 */
package com.renronex.othersdk;

/**
 * 其他sdk支付回调
 */
public interface RenroNexOtherCallback {
	public void paySusses();

	public void payFaild(String msg);
}

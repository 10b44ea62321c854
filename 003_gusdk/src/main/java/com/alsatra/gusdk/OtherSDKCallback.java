package com.alsatra.gusdk;

/**
 * Price and id arrive as strings and must be parsed by the implementer if numbers are needed.
 */
public interface OtherSDKCallback {
	
	/**
	 * @param paysize 支付价格 
	 * @param payid 支付id
	 */
	public void pay(String paysize,String payid);
}

/*
 * Reads semicolon-separated lists from the app settings through PhoneUtils.getStrValue and builds
 * three static maps. OurMap maps each pay id to an AlsaTraEntity made of the entries at the same
 * position, and productNameMap and companyNameMap are keyed "1" to "3". putMap must run before the
 * maps are read, and later calls overwrite keys without clearing old ones.
 */
package com.alsatra.gusdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * 数据接口
 */

public class Comtants {
	protected static HashMap<String, AlsaTraEntity> OurMap;
	protected static HashMap<String, String> productNameMap;
	protected static HashMap<String, String> companyNameMap;

	protected static void putMap(Context context) {
		// A missing or empty setting makes getValue return null, so its split throws
		// NullPointerException. Every list must have at least as many entries as payIds, and
		// product and company names need three, or indexing throws.
		String[] payIds = getValue(context, "payId").split(";");
		String[] goodsNames = getValue(context, "goodsName").split(";");
		String[] guPrices = getValue(context, "guPrices").split(";");
		String[] ydPaycodes = getValue(context, "ydPaycode").split(";");
		String[] ltPaycodes = getValue(context, "ltPaycode").split(";");
		String[] admPrices = getValue(context, "admPrices").split(";");
		String[] umengPrices = getValue(context, "umengPrice").split(";");
		String[] ues = getValue(context, "ues").split(";");
		String[] productNames = getValue(context, "productName").split(";");
		String[] companyNames = getValue(context, "companyName").split(";");
		String[] otherPrices = new String[0];
		if (AlsaTra.otherSdkKong) {
			otherPrices = getValue(context, "otherPrice").split(";");
			
		}
		if (OurMap == null) {
			OurMap = new HashMap<String, AlsaTraEntity>();
		}
		if (productNameMap == null) {
			productNameMap = new HashMap<String, String>();
		}
		if (companyNameMap == null) {
			companyNameMap = new HashMap<String, String>();
		}
		productNameMap.put("1", productNames[0]);
		productNameMap.put("2", productNames[1]);
		productNameMap.put("3", productNames[2]);
		companyNameMap.put("1", companyNames[0]);
		companyNameMap.put("2", companyNames[1]);
		companyNameMap.put("3", companyNames[2]);
		// Example: payId "1;2" and goodsName "Gold;Gem" map "2" to an entity named Gem.
		for (int i = 0; i < payIds.length; i++) {
			if (AlsaTra.otherSdkKong) {
				OurMap.put(payIds[i],
						new AlsaTraEntity(goodsNames[i], guPrices[i], ydPaycodes[i], ltPaycodes[i],
								admPrices[i], umengPrices[i], ues[i], otherPrices[i]));
			}else {
				OurMap.put(payIds[i],
						new AlsaTraEntity(goodsNames[i], guPrices[i], ydPaycodes[i], ltPaycodes[i],
								admPrices[i], umengPrices[i], ues[i]));
			}
			
		}
	}

	/**
	 * Logs and returns null for null or empty input; otherwise returns it unchanged.
	 */
	protected static String fanhui(String value) {
		if (value == null || value.equals("")) {
			Log.i("jill", "GuDaWord value Name is null");
		} else {
			return value;
		}
		return null;
	}

	/**
	 * 获取value值
	 */
	protected static String getValue(Context context, String key) {
		String strValue = fanhui(PhoneUtils.getStrValue(context, key));
		if (strValue == null || strValue.equals("")) {
			return null;
		} else {
			return strValue;
		}

	}
}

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

	/**
	 * Builds lookup tables from config values split on ';'. The lists are parallel: entry i of
	 * each belongs to payId i. Every list needs at least as many entries as payId, and productName
	 * and companyName need at least three. The maps are created once, and repeat calls replace
	 * entries by key.
	 */
	protected static void putMap(Context context) {
		String[] temp0 = getValue(context, "payId").split(";");
		String[] temp1 = getValue(context, "goodsName").split(";");
		String[] temp2 = getValue(context, "guPrices").split(";");
		String[] temp3 = getValue(context, "ydPaycode").split(";");
		String[] temp4 = getValue(context, "ltPaycode").split(";");
		String[] temp5 = getValue(context, "admPrices").split(";");
		String[] temp6 = getValue(context, "umengPrice").split(";");
		String[] temp7 = getValue(context, "ues").split(";");
		String[] temp8 = getValue(context, "productName").split(";");
		String[] temp9 = getValue(context, "companyName").split(";");
		String[] othertemp = new String[0];
		// otherPrice is read only when otherSdkKong is set. Otherwise entities are built without
		// it.
		if (AlsaTra.otherSdkKong) {
			String otherPrice = getValue(context, "otherPrice");
			othertemp = otherPrice.split(";");
			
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
		// Keys "1" to "3" map to the first three entries, in order.
		productNameMap.put("1", temp8[0]);
		productNameMap.put("2", temp8[1]);
		productNameMap.put("3", temp8[2]);
		companyNameMap.put("1", temp9[0]);
		companyNameMap.put("2", temp9[1]);
		companyNameMap.put("3", temp9[2]);
		for (int i = 0; i < temp0.length; i++) {
			if (AlsaTra.otherSdkKong) {
				OurMap.put(temp0[i],
						new AlsaTraEntity(temp1[i], temp2[i], temp3[i], temp4[i],
								temp5[i], temp6[i], temp7[i], othertemp[i]));
			}else {
				OurMap.put(temp0[i],
						new AlsaTraEntity(temp1[i], temp2[i], temp3[i], temp4[i],
								temp5[i], temp6[i], temp7[i]));
			}
			
		}
	}

	/**
	 * Returns the input unless it is null or empty, in which case it logs and returns null.
	 */
	protected static String fanhui(String everything) {
		if (everything == null || everything.equals("")) {
			Log.i("jill", "GuDaWord value Name is null");
		} else {
			return everything;
		}
		return null;
	}

	/**
	 * 获取value值
	 */
	protected static String getValue(Context context, String everything) {
		// Missing or empty config values come back as null.
		String strValue = fanhui(PhoneUtils.getStrValue(context, everything));
		if (strValue == null || strValue.equals("")) {
			return null;
		} else {
			return strValue;
		}

	}
}

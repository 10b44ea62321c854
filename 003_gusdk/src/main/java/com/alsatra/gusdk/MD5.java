/*
 * Hashes the first signing certificate's bytes with MD5 and writes each byte as two lowercase hex
 * digits. A success is always 32 characters long; any exception gives "".
 */
package com.alsatra.gusdk;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class MD5 {
	/**
	 * 签名的MD5 (小写十六进制), 取不到时为 ""
	 */
	public static String getSign(Context context) {
		try {
			byte[] cert = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(cert)) {
				// %02x prints a negative byte by its unsigned value, so -1 becomes "ff".
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}

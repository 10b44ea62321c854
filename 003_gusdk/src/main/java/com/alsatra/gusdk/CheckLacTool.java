/*
 * Decides whether the phone's current GSM location area code appears in a table of 3-byte codes
 * read from the asset d_cell.png. It returns 1 on a match, 0 for no match or for operator codes
 * starting 46001 or 46003, and -1 when the location can't be read or anything throws. The table is
 * read once into readByte and reused by later calls.
 */
package com.alsatra.gusdk;

import android.app.Activity;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import java.io.InputStream;

public class CheckLacTool {

	/**
	 * Null until a read finishes without an exception, so a failed read is retried on the next
	 * call.
	 */
	private static byte[] readByte = null;

	/**
	 * 判断是否是好的lac 返回值 其中 -1为数据错误，0为不是中国移动或未匹配到，1为匹配到中国移动lac
	 * 通过中国移动lac库值进行判断
	 */
	public static int isGoodLac(Activity act) {
		boolean is_lac = false;// 找到的lac
		TelephonyManager mTelephonyManager = (TelephonyManager) act
				.getSystemService(Activity.TELEPHONY_SERVICE);

		try {
			String operator = mTelephonyManager.getNetworkOperator();

			// An empty operator string matches neither prefix and goes on to the location lookup.
			if (operator.startsWith("46001") || operator.startsWith("46003")) {
				Log.d("CellLac", "not cm ");
				return 0;
			} else {
				try {
					CellLocation cellLoc = mTelephonyManager.getCellLocation();

					// A non-GSM location, or null from getCellLocation, fails instanceof and
					// returns -1.
					if (cellLoc instanceof GsmCellLocation) {
						GsmCellLocation mGsmCellLoc = (GsmCellLocation) mTelephonyManager
								.getCellLocation();
						if (null == mGsmCellLoc) {
							Log.d("CellLac", "location null ");
							return -1;
						}
						int lac = mGsmCellLoc.getLac();
						if (lac < 1){
							Log.d("CellLac", "lac not  found ");
							return -1;
						}
						// Kept once a read has ended without error. Unfilled trailing bytes stay
						// zero, and zero entries can never match because lac is at least 1 here.
						if (readByte == null) {
							// 29580 bytes hold 9860 entries of 3 bytes each.
							byte[] table = new byte[29580];// file_size=29580
							InputStream in = act.getResources().getAssets()
									.open("d_cell.png");
							int l = 0;
							int offset = 0;
							// read returns -1 at end of stream and 0 once the buffer is full, so
							// either case stops the loop.
							while ((l = in.read(table, offset, table.length
									- offset)) > 0) {
								offset += l;
							}
							in.close();
							readByte = table;
						}
						// 每3个字节为一个lac值
						for (int i = 0; i < readByte.length / 3; i++) {
							int x1 = readByte[i * 3] & 0xff;
							int x2 = readByte[i * 3 + 1] & 0xff;
							int x3 = readByte[i * 3 + 2] & 0xff;
							// Big-endian: bytes 0x01 0x02 0x03 give 65536 + 512 + 3 = 66051.
							int sum = x1 * 256 * 256 + x2 * 256 + x3;
							if (sum == lac) {
								is_lac = true;
								Log.d("CellLac", "found "+lac);
								break;
							}
						}
						if (is_lac) {
							return 1;
						} else {
							Log.d("CellLac", "not found cm "+ lac + " "+ mGsmCellLoc.getCid());
							return 0;
						}

					} else {
						return -1;
					}
				} catch (Throwable e) {
					e.printStackTrace();
					return -1;
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
			return -1;
		}
		
	}

}

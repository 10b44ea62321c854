/*
 * Feeds isGoodLac a GSM cell location through Robolectric's telephony shadow and checks its three
 * results. It gives 1 for a LAC listed in the asset table with operator 46000, 0 for an unlisted
 * LAC or another operator, and -1 when there is no usable location.
 */
package com.alsatra.gusdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

/** The LAC check against the asset table d_cell.png. */
@RunWith(RobolectricTestRunner.class)
public class CheckLacToolTest {
	private Activity activity;
	private ShadowTelephonyManager telephony;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Android returns the cell location only with location permission, so the permission is
		// granted up front.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		telephony = shadowOf(activity.getSystemService(TelephonyManager.class));
		telephony.setNetworkOperator("46000");
	}

	private int lacOf(int lac) {
		GsmCellLocation cell = new GsmCellLocation();
		// Only the LAC varies; the cell id stays 7.
		cell.setLacAndCid(lac, 7);
		telephony.setCellLocation(cell);
		return CheckLacTool.isGoodLac(activity);
	}

	@Test
	public void aLacInTheTableIsGood() {
		assertEquals(1, lacOf(66051));
	}

	@Test
	public void aLacNotInTheTableOrAnotherOperatorIsNot() {
		assertEquals(0, lacOf(66052));
		telephony.setNetworkOperator("46001");
		assertEquals(0, lacOf(66051));
	}

	@Test
	public void noGsmLocationIsADataError() {
		// A LAC of 0 counts the same as having no location at all.
		assertEquals(-1, lacOf(0));
		telephony.setCellLocation(null);
		assertEquals(-1, CheckLacTool.isGoodLac(activity));
	}
}

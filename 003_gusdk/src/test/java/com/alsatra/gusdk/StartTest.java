/*
 * Checks AlsaTraApplication.initApp and the splash screen. initApp reads className, sets MobileKG
 * for a mobile SIM, and clears MDKeyKG only when the given key matches the MD5 of the app's
 * signature. In the cases here, StartActivity shows a black view and then starts className when
 * MobileKG is set and MDKeyKG is not, or GameOpenActivity when both are set, finishing itself
 * either way.
 */
package com.alsatra.gusdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** AlsaTraApplication.initApp and the splash StartActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	// MD5 of the certificate bytes 0a0b0c
	private static final String SIGN_MD5 = "94263e4d553bcec128704e354b659526";
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// The switches are static, so each test starts from MobileKG off and MDKeyKG on.
		AlsaTraApplication.MobileKG = false;
		AlsaTraApplication.MDKeyKG = true;
		// The package's signature is replaced so that its MD5 equals SIGN_MD5.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.signatures = new Signature[] { new Signature("0a0b0c") };
	}

	private void simOperator(String operator) {
		shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator(operator);
	}

	@Test
	public void initAppReadsClassNameAndLeavesOtherOperatorsAlone() {
		simOperator("46001");
		AlsaTraApplication.initApp(app, "RenroNexP", SIGN_MD5);
		// className is read whatever the SIM is, and a non-mobile SIM leaves both switches as they
		// were.
		assertEquals("org.cocos2dx.lua.AppActivity", AlsaTraApplication.className);
		assertFalse(AlsaTraApplication.MobileKG);
		assertTrue(AlsaTraApplication.MDKeyKG);
	}

	@Test
	public void initAppOnMobileSimClearsMDKeyOnlyForTheMatchingSignature() {
		simOperator("46000");
		// A key that is not the signature's MD5 sets MobileKG but keeps MDKeyKG on; the matching
		// key clears it.
		AlsaTraApplication.initApp(app, "RenroNexP", "YOUR_APP_KEY");
		assertTrue(AlsaTraApplication.MobileKG);
		assertTrue(AlsaTraApplication.MDKeyKG);

		AlsaTraApplication.initApp(app, "RenroNexP", SIGN_MD5);
		assertFalse(AlsaTraApplication.MDKeyKG);
	}

	@Test
	public void providerTypes() {
		String[][] cases = { { "46007", "1" }, { "46006", "2" }, { "46011", "3" }, { "31026", "0" } };
		for (String[] c : cases) {
			simOperator(c[0]);
			// The operator code is the failure message, so a failing case is named in the report.
			assertEquals(c[0], Integer.parseInt(c[1]), PhoneUtils.getProvidersType(app));
		}
	}

	private Intent splash() throws InterruptedException {
		ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		assertEquals(Color.BLACK, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		Intent next = null;
		// Polls up to 200 rounds of 10 ms, running the main looper each time, until the delayed
		// hand-over happens.
		for (int i = 0; i < 200 && next == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(controller.get()).getNextStartedActivity();
		}
		assertTrue(controller.get().isFinishing());
		return next;
	}

	@Test
	public void splashHandsOverToTheGameActivity() throws InterruptedException {
		AlsaTraApplication.className = "org.cocos2dx.lua.AppActivity";
		AlsaTraApplication.MobileKG = true;
		AlsaTraApplication.MDKeyKG = false;
		assertEquals("org.cocos2dx.lua.AppActivity", splash().getComponent().getClassName());
	}

	@Test
	public void splashSendsAMobileSimWithAnotherSignatureToGameOpenActivity() throws InterruptedException {
		AlsaTraApplication.MobileKG = true;
		// MDKeyKG stays on from setUp, and that sends a mobile SIM to GameOpenActivity.
		assertEquals("cn.cmgame.billing.api.GameOpenActivity", splash().getComponent().getClassName());
	}
}

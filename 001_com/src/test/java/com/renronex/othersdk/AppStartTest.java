/*
 * Drives the 360 build end to end under Robolectric. startGame opens StartActivity, waits until it
 * starts the next activity, builds AppActivity from that intent, and waits for the 360 login to
 * fill in SDK_qihoo's user id from the local UserInfoServer. Each test then pays, presses back or
 * destroys the activity, and checks the latest toast or the finishing state. SDK_qihoo and Matrix
 * hold static state that the tests change, so startGame and tearDown reset it.
 */
package com.renronex.othersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.alsatra.gusdk.AlsaTra;
import com.alsatra.gusdk.StartActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.openapi.UserInfoServer;
import com.renronex.mxzdy.a360.wxapi.WXEntryActivity;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.StartApplication;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The 360 app from the manifest's Application through StartActivity to AppActivity, with the
 * 360 SDK and user-info stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	/**
	 * One user-info server is shared by every test in the class and stopped after the last one.
	 */
	private static UserInfoServer server;
	private ActivityController<AppActivity> game;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new UserInfoServer();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@After
	public void tearDown() {
		// Matrix's paid flag and quit choice are reset so that one test's setting does not leak
		// into the next.
		Matrix.setPaid(false);
		Matrix.setQuitChoice(0);
	}

	/**
	 * Polls up to 1000 times. Each round advances the main looper's clock by 20 ms and also sleeps
	 * 20 ms of real time, so background threads such as the login request can finish.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; !done.getAsBoolean(); i++) {
			assertTrue("timed out", i < 1000);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
	}

	private static String toast() {
		// Runs the main looper's pending work first, so toasts posted from callbacks are shown
		// before the latest one is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	/** Starts the app as the launcher does, and waits for the 360 login to end with a user id. */
	private AppActivity startGame() throws InterruptedException {
		// The login is pointed at the local server, and the token and user id are cleared, so the
		// final wait sees a fresh login rather than one left by a previous test.
		SDK_qihoo.APP_SERVER_URL_GET_USER = server.userUrl();
		SDK_qihoo.TOKEN = null;
		SDK_qihoo.QIHOO_USER_ID = null;
		ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();
		// A one-slot array lets the lambda store the intent it found.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
		System.out.println("StartActivity hands over to " + next[0].getComponent().getClassName());
		game = Robolectric.buildActivity(AppActivity.class, next[0]).setup();
		System.out.println("started: " + game.get().getClass().getName());
		waitFor(() -> SDK_qihoo.QIHOO_USER_ID != null);
		System.out.println("360 login: user id " + SDK_qihoo.QIHOO_USER_ID);
		return game.get();
	}

	@Test
	public void appStartsThroughSplashToTheGameAndLogsIn() throws InterruptedException {
		assertTrue(RuntimeEnvironment.getApplication() instanceof StartApplication);
		startGame();
		assertNotNull(SDK_qihoo.TOKEN);
		assertTrue(SDK_qihoo.QIHOO_USER_ID.matches("\\d+"));
		assertEquals("adventure", SDK_qihoo.GAME_ENG_NAME);
	}

	@Test
	public void otherSdkPurchaseEndToEnd() throws InterruptedException {
		startGame();
		// Without Matrix paid the first purchase fails; after setPaid(true) the same pay id
		// succeeds.
		AlsaTra.pay("2");
		System.out.println("toast: " + toast());
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		Matrix.setPaid(true);
		AlsaTra.pay("2");
		System.out.println("toast: " + toast());
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payRefusesDecimalsAndReportsPaidOrUnpaid() throws InterruptedException {
		AppActivity activity = startGame();
		// "0.05" is refused with the no-decimals message before any charge, while "6.00" goes on
		// to the charge.
		OtherClass.getInstance().pay("钻石", "0.05", activity);
		assertEquals("该sdk不支持小数", toast());
		OtherClass.getInstance().pay("钻石", "6.00", activity);
		assertEquals("支付失败", toast());
		Matrix.setPaid(true);
		OtherClass.getInstance().pay("钻石", "6.00", activity);
		assertEquals("购买成功", toast());
	}

	@Test
	public void payLogsInAgainWithoutALoginOrWithAStaleToken() throws InterruptedException {
		AppActivity activity = startGame();
		// A stale token is rejected with "access_token无效", and a new token arrives later. With no
		// user id and no token, pay asks the player to log in again, and a new login with a new
		// token follows.
		SDK_qihoo.TOKEN = "stale";
		OtherClass.getInstance().pay("钻石", "6.00", activity);
		assertEquals("access_token无效", toast());
		waitFor(() -> SDK_qihoo.TOKEN != null);
		assertNotEquals("stale", SDK_qihoo.TOKEN);

		SDK_qihoo.QIHOO_USER_ID = null;
		String oldToken = SDK_qihoo.TOKEN;
		SDK_qihoo.TOKEN = null;
		OtherClass.getInstance().pay("钻石", "6.00", activity);
		assertEquals("重新登录", toast());
		waitFor(() -> SDK_qihoo.QIHOO_USER_ID != null);
		assertNotEquals(oldToken, SDK_qihoo.TOKEN);
	}

	@Test
	public void quitChosenFinishesAndCancelledStays() throws InterruptedException {
		AppActivity activity = startGame();
		// With quit choice 0, back leaves the activity running; with 1, it finishes.
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		Matrix.setQuitChoice(1);
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void onDestroyEndsThe360Sdk() throws InterruptedException {
		AppActivity activity = startGame();
		game.pause().stop().destroy();
		// Earlier toasts are cleared, so a null result shows that pay after onDestroy displays
		// nothing.
		ShadowToast.reset();
		OtherClass.getInstance().pay("钻石", "6.00", activity);
		assertNull(toast());
	}

	@Test
	public void wxEntryHandsItsIntentTo360AndFinishes() {
		WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
		// The test expects the started WXEntryActivity's intent to carry function_code 2070 and
		// the activity to finish at once.
		assertEquals(2070, wx.getIntent().getIntExtra("function_code", 0));
		assertTrue(wx.isFinishing());
	}

	@Test
	public void isMainProcessNeedsThisPidWithAPlainName() {
		StartApplication app = (StartApplication) RuntimeEnvironment.getApplication();
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
				"com.renronex.mxzdy.a360", Process.myPid(), null);
		ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(
				"com.renronex.mxzdy.a360", Process.myPid() + 1, null);
		// The test expects isMainProcess to hold only for an entry with this pid whose name has no
		// ":" part. An entry with another pid is ignored, and with no matching entry left the
		// result is false.
		shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(other, info));
		assertTrue(app.isMainProcess(app));
		info.processName = "com.renronex.mxzdy.a360:sub";
		assertFalse(app.isMainProcess(app));
		shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(other));
		assertFalse(app.isMainProcess(app));
	}
}

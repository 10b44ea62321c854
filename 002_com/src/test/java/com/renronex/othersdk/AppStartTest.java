/*
 * Drives the 4399 build under Robolectric. Before each test, StartActivity is opened and polled
 * until it starts the next activity, and AppActivity is built from that intent. Tests then pay,
 * use the exit dialog or destroy the activity, and check the toast or the finishing state;
 * SingleOperateCenter's paid flag decides each charge.
 */
package com.renronex.othersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.alsatra.gusdk.AlsaTra;
import com.alsatra.gusdk.StartActivity;

import org.cocos2dx.lua.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.m4399.operate.SingleOperateCenter;

/** The 4399 app from StartActivity to AppActivity, with the 4399 SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	private ActivityController<AppActivity> game;

	@Before
	public void startGame() throws InterruptedException {
		ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();
		Intent next = null;
		// Up to 1000 rounds of a 20 ms sleep followed by running the main looper, so the splash's
		// delayed work can fire.
		for (int i = 0; next == null; i++) {
			assertTrue("timed out", i < 1000);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash.get()).getNextStartedActivity();
		}
		System.out.println("StartActivity hands over to " + next.getComponent().getClassName());
		game = Robolectric.buildActivity(AppActivity.class, next).setup();
		System.out.println("started: " + game.get().getClass().getName());
	}

	@After
	public void tearDown() {
		// The paid flag is static, so it is reset before the next test.
		SingleOperateCenter.setPaid(false);
	}

	private static String toast() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void purchaseFromTheGameGoesThrough4399() {
		SingleOperateCenter.setPaid(true);
		AlsaTra.pay("2");
		System.out.println("toast: " + toast());
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payHandsOnWholeYuanAndReportsUnpaid() {
		OtherClass.getInstance().pay("钻石", "6.00", game.get());
		// An unpaid charge shows "购买失败!" with the exclamation mark. This is the SDK's own text
		// passed through payFaild(String), not AppActivity's plain failure text.
		assertEquals("购买失败!", toast());
	}

	@Test
	public void exitDialogConfirmsOrCancels() {
		OtherClass.getInstance().otherExit(game.get());
		shadowOf(Looper.getMainLooper()).idle();
		// The negative button closes the dialog and keeps the game running. The back key then
		// opens the same confirm dialog, and its positive button finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(game.get().isFinishing());
		game.get().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否确定退出游戏", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.get().isFinishing());
	}

	@Test
	public void onDestroyEndsThe4399Sdk() {
		game.pause().stop().destroy();
		// Even with the paid flag set, pay after destroy shows no toast.
		SingleOperateCenter.setPaid(true);
		OtherClass.getInstance().pay("钻石", "6.00", game.get());
		assertNull(toast());
	}
}

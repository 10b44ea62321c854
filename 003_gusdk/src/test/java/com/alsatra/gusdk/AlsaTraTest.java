/*
 * Runs AlsaTra against a plain Robolectric activity with Game as all three callbacks. Game appends
 * each callback and its arguments to calls, so a test can read the exact order of results. The
 * test resources turn u1, guanggao and zantingtongji on, leave otherSdkKong off, and list the pay
 * ids "1;2;3".
 */
package com.alsatra.gusdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.telecom.billing.TelecomBilling;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The goods table, buying an item, and the other-SDK purchase. */
@RunWith(RobolectricTestRunner.class)
public class AlsaTraTest {
	private final List<String> calls = new ArrayList<String>();
	private Activity activity;

	/**
	 * Each callback is recorded as its name and numbers, so "[setdrop 0 6 2, payFaild]" shows both
	 * the order and the values.
	 */
	private class Game implements AlsaTraCallback, OtherSDKCallback, BuyInfoCallback {
		public void paySusses() { calls.add("paySusses"); }
		public void payFaild() { calls.add("payFaild"); }
		public void payCancal() { calls.add("payCancal"); }
		public void pay(String paysize, String payid) { calls.add("pay " + paysize + " " + payid); }
		public void setKong(int flag, int a, int b) { calls.add("setKong"); }
		public void setdrop(int dropingcode, int price, int payid) { calls.add("setdrop " + dropingcode + " " + price + " " + payid); }
		public void setHappiness(int price, int payid) { calls.add("setHappiness " + price + " " + payid); }
		public void setMonth(int errorCode) { calls.add("setMonth"); }
		public void setMianFei(int price) { calls.add("setMianFei"); }
	}

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// OurMap is static; clearing it means every test sees the table that this init builds, not
		// one left by an earlier test.
		Comtants.OurMap = null;
		Game game = new Game();
		AlsaTra.init(activity, game, game, game);
	}

	@After
	public void tearDown() {
		// TelecomBilling's paid flag is static, so it is reset after each test.
		TelecomBilling.setPaid(false);
	}

	@Test
	public void initReadsTheSwitchesAndBuildsTheGoodsTable() {
		assertEquals(1, AlsaTra.u1);
		assertEquals(true, AlsaTra.guanggao && AlsaTra.zantingtongji);
		assertEquals(false, AlsaTra.otherSdkKong);
		// Item "3" holds a name, a game price and a billing code, with no other price while
		// otherSdkKong is off.
		AlsaTraEntity item = Comtants.OurMap.get("3");
		assertEquals("礼包", item.getGoodNames());
		assertEquals("10", item.getGuPrices());
		assertEquals("TOOL3", item.getAdmPrices());
		assertNull(item.getOtherPrice());
		assertEquals("星际游戏", Comtants.productNameMap.get("3"));
		assertEquals("公司", Comtants.companyNameMap.get("1"));
	}

	@Test
	public void putMapKeepsOtherPriceOnlyWithOtherSdkKong() {
		// The switch is set directly and putMap is run again, because init read the switch as off.
		AlsaTra.otherSdkKong = true;
		Comtants.putMap(activity);
		assertEquals("6.00", Comtants.OurMap.get("2").getOtherPrice());
	}

	@Test
	public void missingOrEmptyValuesAreNull() {
		assertNull(Comtants.getValue(activity, "noSuchKey"));
		// A missing key and an empty value both come back as null.
		assertNull(Comtants.fanhui(""));
		assertEquals("1;2;3", Comtants.getValue(activity, "payId"));
	}

	private void buyAndPress(int button) {
		AlsaTra.pay("2");
		// The dialog is shown through the main looper, so the looper runs before the dialog is
		// looked up. Its title carries the item name and the price 6.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("尊敬的玩家，您即将购买钻石道具,资费6元", shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		// Running the looper again lets the billing result reach the callbacks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void confirmPaidReportsHappinessThenSuccess() {
		TelecomBilling.setPaid(true);
		buyAndPress(DialogInterface.BUTTON_POSITIVE);
		// A paid charge reports the bought item first, then success.
		assertEquals("[setHappiness 6 2, paySusses]", calls.toString());
	}

	@Test
	public void confirmUnpaidReportsTheDropThenFailure() {
		buyAndPress(DialogInterface.BUTTON_POSITIVE);
		assertEquals("[setdrop 0 6 2, payFaild]", calls.toString());
	}

	@Test
	public void cancelReportsTheDropThenFailure() {
		buyAndPress(DialogInterface.BUTTON_NEGATIVE);
		// Cancelling gives the same drop-then-failure sequence as an unpaid charge.
		assertEquals("[setdrop 0 6 2, payFaild]", calls.toString());
	}

	@Test
	public void unknownPayIdFails() {
		AlsaTra.pay("99");
		assertEquals("[payFaild]", calls.toString());
		// No dialog is created for an unknown id.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void otherSdkKongHandsTheOtherPriceToTheGame() {
		AlsaTra.otherSdkKong = true;
		Comtants.putMap(activity);
		AlsaTra.pay("2");
		// The game receives the other price string "6.00" and the pay id "2" unchanged.
		assertEquals("[pay 6.00 2]", calls.toString());
	}
}

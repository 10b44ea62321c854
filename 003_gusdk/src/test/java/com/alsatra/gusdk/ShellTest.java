/*
 * Checks the ads bridge, the two progress dialogs, and which Umengs calls lead to a pop-up, with
 * AlsaTra's static fields set directly in setUp. A pop-up is detected by running the game's call
 * on its own thread and checking whether work was posted to the main looper.
 */
package com.alsatra.gusdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The ads bridge, the two progress dialogs and the Umeng level / event rules. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
	@Before
	public void setUp() {
		AlsaTra.mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		// The switches are set here instead of through init, with ads and pause ads on and u1 off.
		AlsaTra.u1 = 0;
		AlsaTra.guanggao = true;
		AlsaTra.zantingtongji = true;
	}

	@Test
	public void adsBridgeCallsReturnQuietly() {
		GameUtils.init(AlsaTra.mActivity);
		shadowOf(Looper.getMainLooper()).idle();
		GameUtils.showBanner(AlsaTra.mActivity, Gravity.BOTTOM);
		GameUtils.showPopUp(AlsaTra.mActivity);
		GameUtils.showExit(AlsaTra.mActivity, null);
		GameUtils.onDestroy();
	}

	private ViewGroup shown(Dialog dialog) {
		dialog.show();
		// The first child of the dialog's content view is the dialog's own root layout.
		return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void loadingDialogShowsTheAssetSpinner() {
		ProgressBar spinner = (ProgressBar) shown(new LoadingProgressDialog(AlsaTra.mActivity)).getChildAt(0);
		assertTrue(spinner.getIndeterminateDrawable() instanceof BitmapDrawable);
	}

	/** The test app's icon takes the first drawable id, so progress_bg has another. */
	@Test
	public void processingDialogShowsSpinnerAndText() {
		ViewGroup main = shown(new MyProgressDialog(AlsaTra.mActivity));
		assertTrue(main.getBackground() instanceof BitmapDrawable);
		ViewGroup column = (ViewGroup) main.getChildAt(0);
		assertTrue(column.getChildAt(0) instanceof ProgressBar);
		assertEquals("处理中，请稍等", ((TextView) column.getChildAt(1)).getText().toString());
	}

	/** Runs the game's call off the UI thread: a pop-up shows as a post to the UI thread. */
	private boolean popsUp(Runnable call) throws InterruptedException {
		Thread game = new Thread(call);
		game.start();
		game.join();
		// A call that shows a pop-up leaves a message queued on the main looper, so a non-idle
		// looper after join means it posted. idle() then runs that message, so the next check
		// starts with an empty queue.
		boolean posted = !shadowOf(Looper.getMainLooper()).isIdle();
		shadowOf(Looper.getMainLooper()).idle();
		return posted;
	}

	@Test
	public void levelPopUpsFollowIndexAndPass() throws InterruptedException {
		// In these cases a pop-up follows (2, 3) and (3, 2) but not (2, 2), (3, 1) or (1, 5).
		// youpass keeps the last pass, even when guanggao being off stops the pop-up.
		assertFalse(popsUp(() -> Umengs.UmengLevel(2, 2)));
		assertFalse(popsUp(() -> Umengs.UmengLevel(3, 1)));
		assertFalse(popsUp(() -> Umengs.UmengLevel(1, 5)));
		assertTrue(popsUp(() -> Umengs.UmengLevel(2, 3)));
		assertTrue(popsUp(() -> Umengs.UmengLevel(3, 2)));
		assertEquals(2, AlsaTra.youpass);
		AlsaTra.guanggao = false;
		assertFalse(popsUp(() -> Umengs.UmengLevel(3, 9)));
		assertEquals(9, AlsaTra.youpass);
	}

	@Test
	public void pausePopUpNeedsOnPuseKeyAndLevelThree() throws InterruptedException {
		// Only the key "onPuse" with youpass 3 brings up the pause pop-up; "onPause", or youpass
		// 2, does not.
		AlsaTra.youpass = 3;
		assertFalse(popsUp(() -> Umengs.UmengEventC("pause", "onPause", "1")));
		assertTrue(popsUp(() -> Umengs.UmengEventC("pause", "onPuse", "1")));
		AlsaTra.youpass = 2;
		assertFalse(popsUp(() -> Umengs.UmengEventC("pause", "onPuse", "1")));
	}
}

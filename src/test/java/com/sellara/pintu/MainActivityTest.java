/*
 * Checks, under Robolectric, how MainActivity answers the calls the game makes: startup, purchases
 * through EgamePay, the exit dialog, KTPlay rewards and the choice of picture slot. Each test
 * launches a fresh activity and then reads results from static recorders: UnityPlayer.messages,
 * EgamePay.lastParams, the latest toast and WebViewActivity.FILE_NAME. These statics outlive a
 * single test, so launch resets the message list before the activity starts.
 */
package com.sellara.pintu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import cn.egame.terminal.paysdk.EgamePay;

import com.ktplay.open.KTPlay;
import com.ktplay.open.KTRewardItem;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity main;

	@Before
	public void launch() {
		// The list is static and shared by all tests. Clearing it before setup leaves only this
		// activity's messages, including the one startup message checked in the first test.
		UnityPlayer.messages.clear();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Builds the (gameObject, method, message) triple that UnityPlayer records, with the game
	 * object fixed to "Main Camera".
	 */
	private static List<String> message(String method, String text) {
		return Arrays.asList("Main Camera", method, text);
	}

	@Test
	public void startShowsUnityPlayerSendsChannelAndInitsBilling() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
		ViewGroup content = main.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		assertSame(main, UnityPlayer.currentActivity);
		// Startup must send exactly one message, the channel id, and nothing else.
		assertEquals(Arrays.asList(message("Zaixiancaoshu", "80012345")), UnityPlayer.messages);
		assertSame(main, EgamePay.initialised);
		assertSame(main, MainActivity.getInstance());
	}

	@Test
	public void buyIsAnsweredUnpaid() {
		main.Buy("jwutl");
		// Runs whatever Buy left queued on the main looper, so the failure toast exists before it
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("TOOL2", MainActivity.dxid);
		assertEquals("TOOL2", EgamePay.lastParams.get("toolsAlias"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertFalse(UnityPlayer.messages.contains(message("BuyChenggong", "jwutl")));
	}

	@Test
	public void buySucceedsOrIsCancelledAsTheTestSets() {
		// An answer holds for one pay call only, because pay resets it to PAY_FAILED. The second
		// Buy therefore sets its own answer.
		EgamePay.answerNextPay(EgamePay.PAY_SUCCESS);
		main.Buy("jwutl");
		assertTrue(UnityPlayer.messages.contains(message("BuyChenggong", "jwutl")));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

		EgamePay.answerNextPay(EgamePay.PAY_CANCEL);
		main.Buy("wudi30");
		assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buyOfUnknownIdKeepsPreviousAlias() {
		// "zjbs" maps to alias TOOL9. An id with no alias leaves the last pay parameters at TOOL9
		// rather than clearing them.
		main.Buy("zjbs");
		main.Buy("no-such-item");
		assertEquals("TOOL9", EgamePay.lastParams.get("toolsAlias"));
	}

	@Test
	public void exitDialogCancelKeepsGameAndConfirmFinishes() {
		main.ExitGame();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The negative button reaches the cancel callback, which must keep the activity running;
		// the positive button reaches exit, which finishes it.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());

		main.ExitGame();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void rewardsAreSentToUnityByTheirNames() {
		main.Jiangli();
		assertTrue(KTPlay.redemptionViewShown);
		// Drops anything Jiangli sent, so only the messages caused by the rewards are compared.
		UnityPlayer.messages.clear();
		KTPlay.dispatchRewards(new ArrayList<KTRewardItem>(Arrays.asList(new KTRewardItem("jiawutili"),
				new KTRewardItem("wudi30"), new KTRewardItem("no-such-reward"))));
		// "jiawutili" is forwarded as "jwutl" and "wudi30" unchanged, in the order granted. The
		// unknown reward sends nothing.
		assertEquals(Arrays.asList(message("Fajiangpins", "jwutl"), message("Fajiangpins", "wudi30")),
				UnityPlayer.messages);
	}

	@Test
	public void pictureSlotIsSetForIdsOneTo114Only() {
		main.XuanzeiMage("7");
		assertEquals("7.png", WebViewActivity.FILE_NAME);
		main.XuanzeiMage("114");
		assertEquals("114.png", WebViewActivity.FILE_NAME);
		// "115" is outside 1 to 114, so FILE_NAME keeps the previous "114.png".
		main.XuanzeiMage("115");
		assertEquals("114.png", WebViewActivity.FILE_NAME);
	}
}

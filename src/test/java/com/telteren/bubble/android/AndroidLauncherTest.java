/*
 * Runs the Android app under Robolectric against a local config server, checking the carrier
 * choice, how the config answer sets the shop positions and pop switches, purchases on each
 * carrier, the Back-key exit confirm and the pause and resume reports. setUp resets the static
 * config and starts the server, launch sets the SIM and waits for the config thread, and tearDown
 * puts each billing SDK's result back to 2. These statics outlive a test, so each test relies on
 * setUp and tearDown running around it.
 */
package com.telteren.bubble.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.DefaultAndroidInput;
import com.sfox.game.bubble.BubbleGameMain;
import com.unicom.dcLoader.Utils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app as it runs: MyApplication picks the carrier from the SIM, AndroidLauncher starts the
 * game, installs NoticeDialog and loads the remote config; purchases, the exit confirm and the
 * analytics reports go through the launched activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	/**
	 * A fresh server for each test; the app's requests reach it because start makes it the JVM's
	 * HTTP proxy.
	 */
	private final ConfigServer server = new ConfigServer();

	@Before
	public void setUp() throws Exception {
		// Static config survives from one test to the next in the same JVM, so it is cleared here.
		ConfigParameter.configParam = null;
		ConfigParameter.SHOW_POS = new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
		// A marker value: launch polls until the config thread overwrites it, which tells it the
		// thread has ended.
		ConfigParameter.desTime = 1429070400;
		// Any answer other than "false", here "true", hides all positions and leaves the pops off,
		// as the second test checks.
		server.put("isShowBuyButton", "true");
		server.start();
	}

	@After
	public void tearDown() {
		server.stop();
		// setResult stores a static, so without this reset the next test would start with a paid
		// or cancelled result.
		GameInterface.setResult(2);
		Utils.setResult(2);
		EgamePay.setResult(2);
	}

	/**
	 * Puts in a SIM, runs MyApplication's start again as the process would with that SIM, then
	 * launches AndroidLauncher and waits for its config thread to end.
	 */
	private ActivityController<AndroidLauncher> launch(String simOperator, String subscriberId)
			throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// The SIM operator code decides the carrier flag; 46001 gives "1", as the first test
		// asserts.
		shadowOf(tm).setSimOperator(simOperator);
		shadowOf(tm).setSubscriberId(subscriberId);
		// The application's onCreate has already run before the SIM was set, so it runs again to
		// pick the carrier from these values.
		app.onCreate();
		ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		// Polls every 20 ms for up to 10 seconds; the assert fails the test if desTime is still
		// the marker when time runs out.
		for (long end = System.currentTimeMillis() + 10000; ConfigParameter.desTime == 1429070400;) {
			assertTrue("config thread did not finish", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
		return controller;
	}

	// The start and the remote config

	@Test
	public void configFalseShowsAllAndTurnsPopsOn() throws Exception {
		server.put("isShowBuyButton", "false");
		AndroidLauncher launcher = launch("46001", "460010123456789").get();
		assertEquals("1", MyApplication.OPERATOR_FLAG);
		// The pay interface must be the NoticeDialog bound to this very activity, which its toasts
		// run on.
		assertEquals(launcher, ((NoticeDialog) BubbleGameMain.payInterface).getConnect().activity);
		int[] ones = new int[16];
		Arrays.fill(ones, 1);
		assertArrayEquals(ones, ConfigParameter.SHOW_POS);
		ConfigParameter config = ConfigParameter.getInstance();
		assertTrue(config.isPopMysterious() && config.isPopUnlimited());
		assertEquals(1433433600L, ConfigParameter.desTime);
		// Carrier flag 1 sets 32 in bits 5-7, and the two pops add 256 and 512, giving 800.
		assertEquals(32 + 256 + 512, config.getSwitchFlag());
		assertEquals(1, server.requests.size());
		JSONObject request = server.requests.get(0);
		assertEquals("isShowBuyButton", request.getString("key"));
		assertEquals("102", request.getString("appid"));
		// Exactly one request, naming the key and app id and carrying no channel id.
		assertFalse(request.has("channelid"));
	}

	@Test
	public void configOtherValueHidesAllAndLeavesPopsOff() throws Exception {
		launch("46001", "460010123456789");
		// Any other answer swaps in fifteen zeros, one entry shorter than the sixteen ones set in
		// setUp.
		assertArrayEquals(new int[15], ConfigParameter.SHOW_POS);
		assertFalse(ConfigParameter.getInstance().isPopMysterious());
		assertFalse(ConfigParameter.getInstance().isPopUnlimited());
		// desTime takes a different value than with "false", so each branch of the config answer
		// can be told apart.
		assertEquals(2524582861L, ConfigParameter.desTime);
	}

	@Test
	public void configWithoutNetworkTurnsPopsOffWithoutAsking() throws Exception {
		server.put("isShowBuyButton", "false");
		Application app = RuntimeEnvironment.getApplication();
		// With no active network the config thread must not contact the server at all, even though
		// "false" is waiting there.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		launch("46001", "460010123456789");
		assertFalse(ConfigParameter.getInstance().isPopMysterious());
		assertFalse(ConfigParameter.getInstance().isPopUnlimited());
		assertArrayEquals(new int[15], ConfigParameter.SHOW_POS);
		assertTrue(server.requests.isEmpty());
	}

	// Purchases

	/** Buys index 3 (JD price 6.0) once unpaid, then once paid on the SDK of that SIM's carrier. */
	private void buyUnpaidThenPaid(String simOperator, String flag) throws Exception {
		launch(simOperator, "460000123456789");
		assertEquals(flag, MyApplication.OPERATOR_FLAG);
		BubbleGameMain.payInterface.sendMessage(3);
		// The SDKs answer failed by default, so the first buy toasts failure and reports nothing
		// to analytics.
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("DCVirtualCurrency").isEmpty());
		// Only the chosen carrier's SDK is switched to paid, so a purchase sent to any other SDK
		// would still fail.
		if (flag.equals("0")) {
			GameInterface.setResult(1);
		} else if (flag.equals("1")) {
			Utils.setResult(1);
		} else {
			EgamePay.setResult(1);
		}
		BubbleGameMain.payInterface.sendMessage(3);
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("DCVirtualCurrency");
		assertEquals(1, reports.size());
		// The report joins its fields with spaces, so " 6.0 CNY " pins both the amount for index 3
		// and the currency.
		assertTrue(reports.get(0).msg, reports.get(0).msg.contains(" 6.0 CNY "));
	}

	@Test
	public void purchaseOnChinaMobile() throws Exception {
		buyUnpaidThenPaid("46000", "0");
	}

	@Test
	public void purchaseOnChinaUnicom() throws Exception {
		buyUnpaidThenPaid("46001", "1");
	}

	@Test
	public void purchaseOnChinaTelecom() throws Exception {
		buyUnpaidThenPaid("46003", "2");
	}

	@Test
	public void purchaseWithoutSubscriberIdFailsWithoutAskingTheSdk() throws Exception {
		// No subscriber id: even with the SDK set to paid, the purchase fails before the SDK is
		// asked.
		launch("46000", null);
		GameInterface.setResult(1);
		BubbleGameMain.payInterface.sendMessage(3);
		// Two toasts: the network or card notice first, then the failure.
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(ShadowToast.showedToast("请检查网络连接或卡状态"));
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("DCVirtualCurrency").isEmpty());
	}

	// The exit confirm

	/** Runs the game's create() and presses Back, as the GL thread would; returns the confirm. */
	private AlertDialog pressBack(AndroidLauncher launcher) {
		// create() registers the Back-key processor, so it has to run before the key press.
		launcher.getApplicationListener().create();
		DefaultAndroidInput input = (DefaultAndroidInput) Gdx.input;
		// onKey only queues the event; processEvents hands it to the processor, which calls
		// payInterface.exit().
		input.onKey(null, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		input.processEvents();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("泡泡射手", shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	@Test
	public void exitConfirmFinishesTheActivity() throws Exception {
		AndroidLauncher launcher = launch("46001", "460010123456789").get();
		pressBack(launcher).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button posts work to the libGDX runnable queue, which only the render loop
		// drains, so the test runs those runnables itself and idles the looper again to let finish
		// take effect.
		for (Runnable runnable : launcher.getRunnables()) {
			runnable.run();
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void exitCancelKeepsTheActivity() throws Exception {
		AndroidLauncher launcher = launch("46001", "460010123456789").get();
		pressBack(launcher).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Cancelling queues nothing, so nothing is left that could finish the activity.
		assertEquals(0, launcher.getRunnables().size);
		assertFalse(launcher.isFinishing());
	}

	// Analytics

	@Test
	public void pauseAndResumeReportToAnalytics() throws Exception {
		ActivityController<AndroidLauncher> controller = launch("46001", "460010123456789");
		// Pausing after setup's resume leaves the analytics log ending with this activity's resume
		// report and then its pause report.
		controller.pause();
		List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("DCAgent");
		assertEquals("onResume AndroidLauncher", reports.get(reports.size() - 2).msg);
		assertEquals("onPause AndroidLauncher", reports.get(reports.size() - 1).msg);
	}
}

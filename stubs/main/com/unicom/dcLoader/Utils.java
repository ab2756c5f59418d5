/*
 * Stand-in for China Unicom's billing SDK (not served by any registry). No purchase is charged:
 * every payment answers flag 2 (failed), unless a test's own call to setResult gives another flag.
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	public interface UnipayPayResultListener {
		/** flag 1 paid, 2 failed, 3 cancelled. */
		void PayResult(String paycode, int flag, int cpparam, String signmsg);
	}

	private static final Utils instance = new Utils();
	private static int result = 2;

	public static Utils getInstances() {
		return instance;
	}

	public static void setResult(int flag) {
		result = flag;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		Log.i("Utils", "initSDK");
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		Log.i("Utils", "pay " + paycode);
		listener.PayResult(paycode, result, 0, result == 1 ? "" : "not charged");
	}
}

/*
 * Stand-in for China Telecom's billing SDK (not served by any registry). No purchase is charged:
 * every payment answers failed, unless a test's own call to setResult gives 1 (paid) or
 * 3 (cancelled).
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	private static int result = 2;

	public static void setResult(int resultCode) {
		result = resultCode;
	}

	public static void init(Activity activity) {
		Log.i("EgamePay", "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params);
		if (result == 1) {
			listener.paySuccess(params);
		} else if (result == 3) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, result);
		}
	}
}

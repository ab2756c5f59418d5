/*
 * Stand-in for China Mobile's billing SDK (not served by any registry). No purchase is charged:
 * every billing answers failed (2), unless a test's own call to setResult gives another code.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GameInterface {
	public interface IPayCallback {
		/** resultCode 1 paid, 2 failed, anything else cancelled. */
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	private static int result = 2;

	public static void setResult(int resultCode) {
		result = resultCode;
	}

	public static void initializeApp(Activity activity) {
		Log.i("GameInterface", "initializeApp");
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		Log.i("GameInterface", "doBilling " + billingIndex);
		callback.onResult(result, billingIndex, null);
	}
}

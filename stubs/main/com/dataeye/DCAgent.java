/*
 * Stand-in for the analytics SDK (not served by any registry): logs what it would report.
 */
package com.dataeye;

import android.content.Context;
import android.util.Log;

public class DCAgent {
	public static void setReportMode(int mode) {
		Log.i("DCAgent", "setReportMode " + mode);
	}

	public static void onPause(Context context) {
		Log.i("DCAgent", "onPause " + context.getClass().getSimpleName());
	}

	public static void onResume(Context context) {
		Log.i("DCAgent", "onResume " + context.getClass().getSimpleName());
	}
}

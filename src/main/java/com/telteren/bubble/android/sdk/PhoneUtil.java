package com.telteren.bubble.android.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneUtil {
	/**
	 * The carrier from the SIM operator code: "0" China Mobile, "1" China Unicom, "2" China
	 * Telecom, "3" any other or none.
	 */
	public static String getOperator(Context context) {
		String code = manager(context).getSimOperator();
		if (code == null) return "3";
		switch (code) {
		case "46000": case "46002": case "46004": case "46007": case "46008":
			return "0";
		case "46001": case "46006": case "46009":
			return "1";
		case "46003": case "46005": case "46011":
			return "2";
		default:
			return "3";
		}
	}

	/** The subscriber id, "" where there is none. */
	public static String getImsi(Context context) {
		String imsi = manager(context).getSubscriberId();
		return imsi == null ? "" : imsi;
	}

	private static TelephonyManager manager(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}

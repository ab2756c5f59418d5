/*
 * Stand-in for the analytics SDK (not served by any registry): logs the payment it would
 * report.
 */
package com.dataeye;

import android.util.Log;

public class DCVirtualCurrency {
	public static void paymentSuccess(String orderId, String iapId, double amount,
			String currencyType, String paymentType) {
		Log.i("DCVirtualCurrency", "paymentSuccess " + orderId + " " + iapId + " " + amount + " "
				+ currencyType + " " + paymentType);
	}
}

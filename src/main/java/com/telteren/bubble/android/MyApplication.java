/*
 * Finds the carrier when the process starts, before any activity runs, and stores it in
 * OPERATOR_FLAG for AndroidLauncher and Connect to branch on. For flag "0" it loads the native
 * billing library, and for flag "1" it initializes the SDK with a listener that only logs.
 */
package com.telteren.bubble.android;

import android.app.Application;
import android.util.Log;

import com.telteren.bubble.android.sdk.PhoneUtil;
import com.unicom.dcLoader.Utils;

public class MyApplication extends Application{	
	public static String 	OPERATOR_FLAG=null;
	@Override
	public void onCreate() {
		super.onCreate();
		OPERATOR_FLAG = PhoneUtil.getOperator(getApplicationContext());
		if(OPERATOR_FLAG.equals("0")) {
			try {
				System.loadLibrary("megjb");// 移动支付库
			} catch (UnsatisfiedLinkError e) {

			}

		} else if(OPERATOR_FLAG.equals("1")) {
			Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener() {

				@Override
				public void PayResult(String paycode, int flag, int cpparam,
						String signmsg) {

					Log.i("test", "paycode=" + paycode + ",error:" + signmsg);
				}
			});
		}
	}
}

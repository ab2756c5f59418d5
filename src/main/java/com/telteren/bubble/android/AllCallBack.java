package com.telteren.bubble.android;

/**
 * Results of a billing SDK's start and of a purchase.
 */
public interface AllCallBack {
	void onInit(boolean success);

	void onPay(boolean success);
}

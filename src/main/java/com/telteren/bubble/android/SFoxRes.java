/*
 * Resolves resource ids and strings through a static context, so init must run before any lookup.
 */
package com.telteren.bubble.android;

import android.content.Context;

/**
 * Looks up the app's resources by name.
 */
public class SFoxRes {
	private static Context context;

	public static void init(Context c) {
		// Holding the application context keeps this static field from pinning an activity.
		context = c.getApplicationContext();
	}

	public static int getIdentifier(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static String getString(int id) {
		return context.getString(id);
	}
}

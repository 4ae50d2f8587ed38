/*
 * Writes debug-level log lines. The one-argument methods always use the "Logger" tag, and the
 * two-argument methods use the caller's tag.
 */
package com.fenleza.common.debug;

import android.util.Log;

/** Debug logging through android.util.Log. */
public class Logger {
	private static final String TAG = "Logger";

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void log(String msg) {
		Log.d(TAG, msg);
	}

	public static void logWithTag(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void print(String msg) {
		Log.d(TAG, msg);
	}
}

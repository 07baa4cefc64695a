/*
 * Writes every message at info level through android.util.Log under the given tag.
 */
package com.Pelrolix.PelroLixNet.utils;

import android.util.Log;

/**
 * The app's log.
 */
public final class LogUtil {
	private LogUtil() {
	}

	public static void log(final String tag, final String msg) {
		Log.i(tag, msg);
	}
}

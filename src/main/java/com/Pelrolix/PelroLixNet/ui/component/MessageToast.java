/*
 * Static wrappers that pass straight to Toast.makeText and return the toast unshown, so the caller
 * must call show.
 */
package com.Pelrolix.PelroLixNet.ui.component;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's short messages.
 */
public final class MessageToast {
	/**
	 * Not instantiated; only the static methods are used.
	 */
	private MessageToast() {
	}

	public static Toast makeText(final Context context, final int textRes, final int duration) {
		return Toast.makeText(context, textRes, duration);
	}

	public static Toast makeText(final Context context, final CharSequence text, final int duration) {
		return Toast.makeText(context, text, duration);
	}
}

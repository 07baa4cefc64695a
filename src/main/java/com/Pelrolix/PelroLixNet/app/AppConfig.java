package com.Pelrolix.PelroLixNet.app;

import android.content.Context;

/**
 * What the device running the app is.
 */
public class AppConfig {
	private final Context context;

	AppConfig(final Context context) {
		this.context = context;
	}

	/** True on a screen 600dp wide and more in its smallest width. */
	public boolean isTablet() {
		return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}
}

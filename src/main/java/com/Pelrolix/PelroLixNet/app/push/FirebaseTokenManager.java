package com.Pelrolix.PelroLixNet.app.push;

import android.content.Context;

import com.Pelrolix.PelroLixNet.app.CustomApplication;

/**
 * Keeps the push token that the push service gave this app.
 */
public class FirebaseTokenManager {
	private static final FirebaseTokenManager instance = new FirebaseTokenManager();

	public static FirebaseTokenManager getInstance() {
		return instance;
	}

	public void saveToken(final String token) {
		CustomApplication.getInstance().getSharedPreferences("push", Context.MODE_PRIVATE).edit()
				.putString("firebase_token", token).apply();
	}
}

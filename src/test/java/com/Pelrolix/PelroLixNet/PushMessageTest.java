/*
 * Sends the push broadcasts straight to the application and checks what comes out. The outcomes
 * are a token stored in the push preferences, notifications while no activity is up, toasts once a
 * RootActivity is set up, and toasts for some registration errors. send idles the main looper, so
 * the receivers have finished before each assertion.
 */
package com.Pelrolix.PelroLixNet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.Pelrolix.PelroLixNet.app.receiver.CloudMessageReceiver;
import com.Pelrolix.PelroLixNet.business.login.LoginManager;
import com.Pelrolix.PelroLixNet.ui.control.main.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

/** The push services' intents, sent to the receiver that the app registered at start. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
	/**
	 * Message broadcasts use the receiver class's canonical name as their action.
	 */
	private static final String GOOGLE = CloudMessageReceiver.class.getCanonicalName();
	private static final String SDK = "com.ezviz.push.sdk.android.intent.action.MESSAGE";
	private static final String ERROR = "com.Pelrolix.PelroLixNet.cloudmessage.ERROR_INFO";
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Extras come in key-value pairs, so an odd count would index past the end.
	 */
	private void send(final String action, final String... extras) {
		Intent intent = new Intent(action);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The notifications posted, each as "title: text". */
	private String notifications() {
		List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
		StringBuilder shown = new StringBuilder();
		// Each notification becomes "title: text;", so a single one reads "Disk: Disk full;".
		for (Notification n : all) {
			shown.append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(": ")
					.append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append(';');
		}
		return shown.toString();
	}

	@Test
	public void tokenIsKeptAndAnEmptyOneKeepsTheOld() {
		String action = "com.Pelrolix.PelroLixNet.firebase.token";
		send(action, "firebase_token_key", "t-1");
		send(action, "firebase_token_key", "");
		send(action);
		assertEquals("t-1", app.getSharedPreferences("push", Context.MODE_PRIVATE).getString("firebase_token", null));
	}

	@Test
	public void googlePushIsANotificationInBackgroundAndAnAlertInFront() {
		send(GOOGLE, "title", "Disk", "message", "Disk full");
		send(GOOGLE, "title", "No message");
		assertEquals("Disk: Disk full;", notifications());
		assertEquals(0, ShadowToast.shownToastCount());

		Robolectric.buildActivity(RootActivity.class).setup();
		send(GOOGLE, "message", "Motion");
		assertEquals(app.getString(R.string.app_name) + ": Motion", ShadowToast.getTextOfLatestToast());
		assertEquals("Disk: Disk full;", notifications());
	}

	@Test
	public void accountMissingInAnyCaseAsksForAGoogleAccount() {
		// Only the account-missing error shows a toast, and its case does not matter.
		send(ERROR, "get_registerid_error", "SERVICE_NOT_AVAILABLE");
		assertEquals(0, ShadowToast.shownToastCount());
		send(ERROR, "get_registerid_error", "account_Missing");
		assertEquals(app.getString(R.string.kNeedGMailAccount), ShadowToast.getTextOfLatestToast());

		Locale locale = Locale.getDefault();
		try {
			// Under a Turkish default locale, "i" upper-cases to a dotted capital, so the match
			// must not depend on the default locale. The count of 2 shows that this third error
			// also toasted.
			Locale.setDefault(new Locale("tr"));
			send(ERROR, "get_registerid_error", "account_missing");
		} finally {
			// The default locale is JVM-wide and would leak into later tests.
			Locale.setDefault(locale);
		}
		assertEquals(2, ShadowToast.shownToastCount());
	}

	/**
	 * While signed out, an SDK message posts nothing. Signed in, a JSON message posts its title
	 * and content, and text that is not JSON posts nothing. With an activity up, the message shows
	 * as a toast.
	 */
	@Test
	public void sdkMessageShowsOnlyWhileSignedIn() {
		String message = "{\"title\":\"NVR\",\"content\":\"Alarm\"}";
		boolean signedIn = LoginManager.getInstance().isLoggedIn();
		try {
			LoginManager.getInstance().setLoggedIn(false);
			send(SDK, "message", message);
			assertEquals("", notifications());

			LoginManager.getInstance().setLoggedIn(true);
			send(SDK, "message", message);
			send(SDK, "message", "not json");
			assertEquals("NVR: Alarm;", notifications());
			Robolectric.buildActivity(RootActivity.class).setup();
			send(SDK, "message", message);
			assertEquals("NVR: Alarm", ShadowToast.getTextOfLatestToast());
		} finally {
			// The login singleton outlives this test, so its state is restored.
			LoginManager.getInstance().setLoggedIn(signedIn);
		}
	}
}

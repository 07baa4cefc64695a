/*
 * Walks the app screen by screen: it starts the launcher activity, prints the visible texts, hints
 * and list rows of each screen, and draws the decor view into a PNG. It then clicks the view named
 * for that screen and follows the activity the click started. The start.click property gives one
 * view id name per screen, in order. The walk stops at the first screen that has no name or an
 * empty one, or whose click starts nothing.
 */
package com.Pelrolix.PelroLixNet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app from the manifest's launcher intent, prints what each screen shows and saves it as
 * target/screen-N.png. -Dstart.click=id,id clicks those views one after another (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// When the property is unset, splitting "" gives one empty entry, so the isEmpty check
		// below ends the walk after screen 0. A value of "a,b" allows up to three screens.
		String[] clicks = System.getProperty("start.click", "").split(",");
		// The screen counter both indexes clicks and numbers the PNG files.
		for (int screen = 0; intent != null; screen++) {
			// The class comes from the intent's component, so the launch intent must name one; the
			// unchecked cast is what the annotation covers.
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			View root = activity.getWindow().getDecorView();
			System.out.println("== " + type.getSimpleName());
			print(root);
			// Setup has already laid the window out, so the decor view's size is the screen size;
			// a zero width or height would make createBitmap throw.
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			// The path is relative to the working directory, and the target directory must already
			// exist there.
			try (FileOutputStream out = new FileOutputStream("target/screen-" + screen + ".png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			// Cleared first, so a screen with no click leaves the loop.
			intent = null;
			if (screen < clicks.length && !clicks[screen].isEmpty()) {
				// Turns the id name into this package's resource id before looking the view up.
				activity.findViewById(activity.getResources().getIdentifier(clicks[screen], "id",
						app.getPackageName())).performClick();
				// Takes the intent the click started, or null if it started none, which ends the
				// loop.
				intent = shadowOf(activity).getNextStartedActivity();
			}
		}
	}

	/**
	 * Prints depth first and skips both GONE and INVISIBLE views along with their whole subtrees.
	 */
	private static void print(final View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// This branch also covers EditText and Button, since both extend TextView. An empty field
		// shows its hint in parentheses, and a missing hint would read "(null)", which is not
		// printed.
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
			if (!"(null)".equals(shown)) {
				System.out.println(view.getClass().getSimpleName() + ": " + shown);
			}
		} else if (view instanceof ListView) {
			ListView list = (ListView) view;
			System.out.println("List of " + list.getCount() + ":");
			for (int i = 0; i < list.getCount(); i++) {
				System.out.println("  " + list.getItemAtPosition(i));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

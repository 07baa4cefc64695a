/*
 * Stand-in for the service layer's last-error holder (hik.pm.a.a.c.a), which cannot be had here.
 */
package hik.pm.a.a.c.a;

import android.content.Context;

public class c {
	static Context context;
	private static volatile b_2 lastError = new b_2(0);

	/** Gives the service layer the context that its error texts come from. */
	public static void a(final Context context) {
		c.context = context.getApplicationContext();
	}

	/** Records the last error. */
	public static void a(final int code) {
		lastError = new b_2(code);
	}

	/** The last error. */
	public static b_2 a() {
		return lastError;
	}
}

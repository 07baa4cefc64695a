package com.Pelrolix.PelroLixNet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.Pelrolix.PelroLixNet.entity.device.DeviceInfo;
import com.Pelrolix.PelroLixNet.ui.control.devices.adddevices.LocalDeviceInfoActivity;
import com.Pelrolix.PelroLixNet.ui.control.devices.upgrade.CheckNewerVerisionService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

/**
 * The tests' way through the app: its screens opened with the extras that the app sends, and the
 * main looper run while background work ends.
 */
public final class TestSupport {
	private TestSupport() {
	}

	/** Runs the main looper until the condition holds; fails after 10 s. */
	public static void waitFor(final BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Opens the device form on device with the given action (0 add, 1 view) and flags. As the host
	 * would, binding the upgrade service gives its binder.
	 */
	public static LocalDeviceInfoActivity openForm(final DeviceInfo device, final int action,
			final String... flags) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app,
				CheckNewerVerisionService.class), Robolectric.setupService(CheckNewerVerisionService.class).onBind(null));
		LocalDeviceInfoActivity.setCurrentDevice(device);
		Intent intent = new Intent(app, LocalDeviceInfoActivity.class)
				.putExtra("device_action_key", action);
		for (String flag : flags) {
			intent.putExtra(flag, true);
		}
		return Robolectric.buildActivity(LocalDeviceInfoActivity.class, intent).setup().get();
	}

	/** A device at the stand-in device on port of this machine. */
	public static DeviceInfo device(final int port, final String password) {
		DeviceInfo device = new DeviceInfo();
		device.setName("NVR " + port);
		device.setIpAddress("127.0.0.1");
		device.setPort(port);
		device.setUsername("admin");
		device.setPassword(password);
		return device;
	}

	public static String text(final Activity activity, final int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static void type(final Activity activity, final int id, final String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Taps the positive button of the dialog shown last. */
	public static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The message of the dialog shown last, or null. */
	public static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}
}

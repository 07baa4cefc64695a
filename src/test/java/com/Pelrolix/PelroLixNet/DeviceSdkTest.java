/*
 * Exercises the stored device's form, its more menu and its start button, with each device's reply
 * chosen by port, password or domain. The actions covered are remote control, remote config,
 * verify code, disk format and activation. The helpers share the form field: more stores a device
 * and opens its form and menu, started takes the next activity the form started, and activate
 * plays the activation screen and hands its result back. Each call to more replaces form, so later
 * helpers act on the latest one.
 */
package com.Pelrolix.PelroLixNet;

import static com.Pelrolix.PelroLixNet.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.Pelrolix.PelroLixNet.common.config.register.RegisterType;
import com.Pelrolix.PelroLixNet.data.device.DeviceStore;
import com.Pelrolix.PelroLixNet.entity.device.DeviceInfo;
import com.Pelrolix.PelroLixNet.ui.component.LoadingDialog;
import com.Pelrolix.PelroLixNet.ui.control.devices.activatedevice.ActivateDeviceActivity;
import com.Pelrolix.PelroLixNet.ui.control.devices.adddevices.LocalDeviceInfoActivity;
import com.Pelrolix.PelroLixNet.ui.control.devices.config.LocalDeviceConfigActivity;
import com.Pelrolix.PelroLixNet.ui.control.devices.remotecontrol.RemoteControlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceSdkTest {
	/**
	 * Set by more or by a test directly; started, activate and the asserts read it.
	 */
	private LocalDeviceInfoActivity form;
	/**
	 * A field rather than a local, so the lambda in format can assign it.
	 */
	private Dialog loading;

	/** Stores d, opens its form in view mode and its more menu; returns the entry id of that menu. */
	private View more(final DeviceInfo d, final int id) {
		// The device is stored before its form opens, so the menu actions and the store lookups
		// find it.
		DeviceStore.getInstance().addDevice(d);
		form = openForm(d, 1);
		form.findViewById(R.id.more_imageview).performClick();
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}

	/**
	 * Port 0 with the domain as marker; the marker picks the outcome, since nvr-front resolves,
	 * nvr-offline is offline and nvr-abroad is in another area.
	 */
	private static DeviceInfo ddns(final String domain) {
		DeviceInfo d = device(0, "Abc12345x");
		d.setRegisterType(RegisterType.DDNS);
		d.setMarker(domain);
		return d;
	}

	/**
	 * peek waits without taking the intent, and get then takes it, so the next call sees the
	 * following one.
	 */
	private String started() {
		waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
		return shadowOf(form).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Login results arrive asynchronously, so the dialog message is polled.
	 */
	private void waitError(final String text) {
		waitFor(() -> text.equals(dialogMessage()));
	}

	/** Confirms the format of d's disks and returns the toast it ends with. */
	private String format(final DeviceInfo d) {
		more(d, R.id.format_harddisk_layout).performClick();
		confirm();
		// Waits until the latest dialog is the progress dialog, which keeps it in loading for the
		// next wait.
		waitFor(() -> (loading = ShadowDialog.getLatestDialog()) instanceof LoadingDialog);
		// Once a disk is found, the format thread ends d's session as its last step.
		waitFor(() -> !loading.isShowing() && (d.getLoginId() == -1 || d.getPort() == 8001));
		return ShadowToast.getTextOfLatestToast();
	}

	/** Activates currentDevice with password on the screen that form opened; returns the toast. */
	private String activate(final String password) {
		// Takes the for-result request the start button made and builds that screen from it. After
		// confirming, the screen's code and intent are passed back with receiveResult, because
		// Robolectric does not deliver them to form by itself.
		IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
		Activity screen = Robolectric.buildActivity(ActivateDeviceActivity.class, request.intent).setup().get();
		type(screen, R.id.activate_password_edit, password);
		screen.findViewById(R.id.title_confirm_button).performClick();
		shadowOf(form).receiveResult(request.intent, shadowOf(screen).getResultCode(),
				shadowOf(screen).getResultIntent());
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * A successful login opens remote control and marks the device activated.
	 */
	@Test
	public void remoteControlLogsInAndOpens() {
		DeviceInfo d = device(8000, "Abc12345x");
		more(d, R.id.remote_control_layout).performClick();
		assertEquals(RemoteControlActivity.class.getName(), started());
		assertEquals(1, d.getActivateStatus());
	}

	/**
	 * Three failures in turn: a wrong password, an unreachable port 8009, and an empty password on
	 * 8002, which asks to activate. Confirming that last dialog opens the activation screen.
	 */
	@Test
	public void failedLoginShowsItsErrorOrTheActivateDialog() {
		more(device(8000, "wrong"), R.id.remote_control_layout).performClick();
		waitError("Password error");
		more(device(8009, "Abc12345x"), R.id.remote_control_layout).performClick();
		waitError("Network connect fail");
		more(device(8002, ""), R.id.remote_control_layout).performClick();
		waitError("The device is not activated");
		confirm();
		assertEquals(ActivateDeviceActivity.class.getName(), started());
	}

	/**
	 * A domain that resolves opens remote control. An offline one shows its error, marks the
	 * device OFFLINE and shows the check layout, and one in another area fills the check text
	 * instead of the offline error.
	 */
	@Test
	public void domainDevicesAreResolvedOrGetTheAreaCheck() {
		more(ddns("nvr-front"), R.id.remote_control_layout).performClick();
		assertEquals(RemoteControlActivity.class.getName(), started());
		DeviceInfo d = ddns("nvr-offline");
		more(d, R.id.remote_control_layout).performClick();
		waitError("Ddns dev offline");
		assertEquals(DeviceInfo.Status.OFFLINE, d.getStatus());
		assertEquals(View.VISIBLE, form.findViewById(R.id.check_device_info_layout).getVisibility());
		more(ddns("nvr-abroad"), R.id.remote_control_layout).performClick();
		waitFor(() -> "The device is registered in another area".equals(text(form, R.id.check_device_textview)));
		assertNotEquals("Ddns dev offline", dialogMessage());
	}

	/**
	 * The password rating shows for an activated device: 12345 rates Danger and abcdefgh1 rates
	 * Weak.
	 */
	@Test
	public void passwordLevelLineShowsDangerOrWeak() {
		DeviceInfo d = device(8001, "12345");
		d.setActivateStatus(1);
		form = openForm(d, 1);
		assertEquals("Password level:", text(form, R.id.info_textview1));
		assertEquals("Danger", text(form, R.id.info_textview2));
		d.setPassword("abcdefgh1");
		form = openForm(d, 1);
		assertEquals("Weak", text(form, R.id.info_textview2));
	}

	/**
	 * Activating from the start button succeeds, and the button turns back to live view.
	 */
	@Test
	public void inactiveDeviceIsActivatedFromTheStartButton() {
		DeviceInfo d = device(8002, "");
		d.setActivateStatus(0);
		form = openForm(d, 1);
		form.findViewById(R.id.deviceedit_startlive_button).performClick();
		assertEquals("Device activated", activate("Abc12345x"));
		assertEquals("Start live view", text(form, R.id.deviceedit_startlive_button));
		// Another record of the device, from before it was activated.
		d = device(8002, "");
		d.setActivateStatus(0);
		form = openForm(d, 1);
		form.findViewById(R.id.deviceedit_startlive_button).performClick();
		assertEquals("The device was already activated", activate("Abc12345y"));
	}

	/**
	 * The config screen sets the new password and finishes while the device stays logged in.
	 * Passing back RESULT_CANCELED still makes the form reload the password, so the reload does
	 * not depend on the result code.
	 */
	@Test
	public void remoteConfigSetsThePasswordAndTheFormReloadsIt() {
		DeviceInfo d = device(8000, "Abc12345x");
		more(d, R.id.remote_config_layout).performClick();
		IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
		Activity config = Robolectric.buildActivity(LocalDeviceConfigActivity.class, request.intent).setup().get();
		type(config, R.id.config_password_edit, "Xyz98765q");
		config.findViewById(R.id.title_confirm_button).performClick();
		assertTrue(config.isFinishing());
		assertNotEquals(-1, d.getLoginId());
		shadowOf(form).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertEquals("Xyz98765q", text(form, R.id.deviceedit_password_editview));
	}

	/**
	 * Verify-code state 1 shows the entry, and the confirmed code reaches the stored device
	 * asynchronously. A device whose state was not set hides the entry.
	 */
	@Test
	public void verifyCodeIsStoredForADeviceThatTakesOne() {
		DeviceInfo d = device(8000, "Abc12345x");
		d.setVerifyCodeState(1);
		View entry = more(d, R.id.videoPassword_control_layout);
		assertEquals(View.VISIBLE, entry.getVisibility());
		entry.performClick();
		Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((TextView) dialog.findViewById(R.id.local_device_verifycode_edite)).setText("ABC123");
		confirm();
		waitFor(() -> "ABC123".equals(DeviceStore.getInstance().getDevice(d.getId()).getVerifyCode()));
		assertEquals(View.GONE, more(device(8001, "12345"), R.id.videoPassword_control_layout).getVisibility());
	}

	/**
	 * The progress dialog's last message reads 100% once formatting is done.
	 */
	@Test
	public void formatShowsItsProgressAndFinishes() {
		assertEquals("Formatting finished", format(device(8000, "Abc12345x")));
		assertEquals("Formatting… 100%", dialogMessage());
	}

	/**
	 * Ports 8003, 8004 and 8001 each end formatting with their own toast.
	 */
	@Test
	public void formatErrorsEndInTheirToast() {
		assertEquals("Formatting failed", format(device(8003, "Abc12345x")));
		assertEquals("No support", format(device(8004, "abcdefgh1")));
		assertEquals("No disk available", format(device(8001, "12345")));
	}
}

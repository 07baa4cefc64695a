/*
 * Drives the device form in Robolectric through the TestSupport helpers. openForm opens it for a
 * DeviceInfo, with 0 for a new device and 1 for a stored one. type fills fields, and the title
 * confirm button saves. Results are read from the shared DeviceStore singleton, from the latest
 * dialog's message, from notifications and popup menus, and from the intents the form starts. The
 * port and password given to a device decide what the device side answers, as the asserted
 * messages show.
 */
package com.Pelrolix.PelroLixNet;

import static com.Pelrolix.PelroLixNet.TestSupport.confirm;
import static com.Pelrolix.PelroLixNet.TestSupport.dialogMessage;
import static com.Pelrolix.PelroLixNet.TestSupport.openForm;
import static com.Pelrolix.PelroLixNet.TestSupport.text;
import static com.Pelrolix.PelroLixNet.TestSupport.type;
import static com.Pelrolix.PelroLixNet.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.Pelrolix.PelroLixNet.app.CustomApplication;
import com.Pelrolix.PelroLixNet.data.device.DeviceStore;
import com.Pelrolix.PelroLixNet.entity.device.DeviceInfo;
import com.Pelrolix.PelroLixNet.ui.control.main.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DeviceFormTest {
	/**
	 * Shared singleton. The tests rely on it being empty at their start, for example the count of
	 * 0 after a blocked save and index 1 for the second device.
	 */
	private final DeviceStore store = DeviceStore.getInstance();

	/**
	 * Waits for the title to switch to Device info, which it does after the save step runs, even
	 * in cases that end in an error dialog. Without the wait, the asserts that follow would race
	 * the save.
	 */
	private static void save(final Activity form) {
		form.findViewById(R.id.title_confirm_button).performClick();
		waitFor(() -> "Device info".equals(text(form, R.id.title_text)));
	}

	/** Types this machine's address, port, user admin and password into the form. */
	private static void fill(final Activity form, final String port, final String password) {
		type(form, R.id.deviceedit_ipdomain_address_editview, "127.0.0.1");
		type(form, R.id.deviceedit_ipdomain_port_editview, port);
		type(form, R.id.deviceedit_username_editview, "admin");
		type(form, R.id.deviceedit_password_editview, password);
	}

	/**
	 * INVISIBLE and GONE both count as not shown.
	 */
	private static boolean shown(final Activity form, final int id) {
		return form.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * A stored "New device 1" makes the form propose "New device 2", because the default name is
	 * numbered after the devices already stored.
	 */
	@Test
	public void addStoresConnectsAndSyncsTheDeviceThenShowsIt() {
		DeviceInfo first = TestSupport.device(8001, "12345");
		first.setName("New device 1");
		store.addDevice(first);
		Activity form = openForm(new DeviceInfo(), 0);
		assertEquals("New device 2", text(form, R.id.deviceedit_devicename_editview));
		assertEquals("IP/Domain", text(form, R.id.deviceedit_deviceregtype_textview));
		// Before the form connects, the channel count reads 1. After saving it reads 4, the
		// device's real count.
		assertEquals("1", text(form, R.id.deviceedit_channel_count_editview));
		// The port is left at the form's default of 8000, so only the address and the login are
		// typed.
		type(form, R.id.deviceedit_ipdomain_address_editview, "127.0.0.1");
		type(form, R.id.deviceedit_username_editview, "admin");
		type(form, R.id.deviceedit_password_editview, "Abc12345x");
		save(form);

		// Index 1, because the device added above holds index 0.
		DeviceInfo stored = store.getDevices().get(1);
		assertEquals("New device 2", stored.getName());
		assertEquals(4, stored.getChannels().size());
		assertEquals("4", text(form, R.id.deviceedit_channel_count_editview));
		assertEquals("Start live view", text(form, R.id.deviceedit_startlive_button));
		// deviceAdded reached the upgrade receiver: the new device's older firmware is announced.
		NotificationManager notices = (NotificationManager) form.getSystemService(Context.NOTIFICATION_SERVICE);
		// The broadcast is handled asynchronously, so the count is polled rather than read once.
		waitFor(() -> shadowOf(notices).size() == 1);
	}

	/**
	 * An empty port blocks the save with a dialog and stores nothing. A wrong password still
	 * stores the device and then reports the error. Port 8001 with 12345 draws the
	 * default-password warning, and a failing database insert reports Operation fail.
	 */
	@Test
	public void addWarnsOfAnEmptyPortDefaultPasswordAndStoresOnAWrongOne() {
		Activity form = openForm(new DeviceInfo(), 0);
		fill(form, "", "wrong");
		// Clicked directly rather than through save, because the blocked form never reaches the
		// Device info title that save waits for.
		form.findViewById(R.id.title_confirm_button).performClick();
		assertEquals("Enter the port", dialogMessage());
		assertEquals(0, store.getDeviceCount());

		type(form, R.id.deviceedit_ipdomain_port_editview, "8000");
		save(form);
		assertEquals(1, store.getDeviceCount());
		assertEquals("Password error", dialogMessage());

		// A new form for each case, since the previous one has left add mode.
		form = openForm(new DeviceInfo(), 0);
		fill(form, "8001", "12345");
		save(form);
		assertTrue(dialogMessage().startsWith("The device still uses its default password"));

		// The trigger aborts every insert into the device table for the rest of this test's
		// database.
		CustomApplication.getInstance().getDatabase().getWritableDatabase().execSQL(
				"CREATE TRIGGER full BEFORE INSERT ON device BEGIN SELECT RAISE(ABORT, 'disk full'); END");
		form = openForm(new DeviceInfo(), 0);
		fill(form, "8002", "Abc12345x");
		save(form);
		assertEquals("Operation fail", dialogMessage());
	}

	/**
	 * In view mode the name field is disabled. An activated device offers live view and hides the
	 * info layout.
	 */
	@Test
	public void viewShowsTheStoredDeviceAndItsActivation() {
		DeviceInfo device = TestSupport.device(8001, "12345");
		store.addDevice(device);
		Activity form = openForm(store.getDevice(device.getId()), 1);
		assertEquals("Device info", text(form, R.id.title_text));
		assertEquals("NVR 8001", text(form, R.id.deviceedit_devicename_editview));
		assertFalse(form.findViewById(R.id.deviceedit_devicename_editview).isEnabled());
		assertEquals("Start live view", text(form, R.id.deviceedit_startlive_button));
		assertFalse(shown(form, R.id.info_layout));

		// Activate status 0 turns the start button into Activate and fills the info line.
		device.setActivateStatus(0);
		form = openForm(device, 1);
		assertEquals("Activate", text(form, R.id.deviceedit_startlive_button));
		assertEquals("The device is not activated", text(form, R.id.info_textview1));
	}

	/**
	 * The first confirm in view mode switches the form to edit mode rather than saving. The save
	 * that follows updates the record by id, so the count stays at 1 and the channels are kept.
	 */
	@Test
	public void editSavesTheSameStoredDevice() {
		DeviceInfo device = TestSupport.device(8000, "Abc12345x");
		store.addDevice(device);
		Activity form = openForm(store.getDevice(device.getId()), 1);
		form.findViewById(R.id.title_confirm_button).performClick();
		assertEquals("Edit device", text(form, R.id.title_text));
		assertTrue(form.findViewById(R.id.deviceedit_devicename_editview).isEnabled());
		type(form, R.id.deviceedit_devicename_editview, "Garage");
		save(form);
		assertEquals(1, store.getDeviceCount());
		assertEquals("Garage", store.getDevice(device.getId()).getName());
		assertEquals(4, store.getDevice(device.getId()).getChannels().size());
	}

	/**
	 * Choosing IP Server hides the address and port rows and shows the DDNS address and marker
	 * rows. The chosen type is also what the next new form starts with.
	 */
	@Test
	public void registerTypeMenuShowsTheFieldsOfTheChosenTypeAndKeepsIt() {
		Activity form = openForm(new DeviceInfo(), 0);
		form.findViewById(R.id.deviceedit_deviceregtype_layout).performClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		View rootView = form.findViewById(android.R.id.content);
		// While the menu is showing, the content view holds a second child, and that child is gone
		// once the menu closes.
		assertEquals(2, ((android.view.ViewGroup) rootView).getChildCount());
		menu.getContentView().findViewById(R.id.reg_type_ipserver_layout).performClick();
		assertFalse(menu.isShowing());
		assertEquals(1, ((android.view.ViewGroup) rootView).getChildCount());
		assertEquals("IP Server", text(form, R.id.deviceedit_deviceregtype_textview));
		assertEquals("Device identity", text(form, R.id.deviceedit_ddns_marker_textview));
		assertTrue(shown(form, R.id.deviceedit_ddns_address_row) && shown(form, R.id.deviceedit_ddns_marker_row));
		assertFalse(shown(form, R.id.deviceedit_ipdomain_address_row) || shown(form, R.id.deviceedit_ipdomain_port_row));

		// A fresh form starts with the last chosen type, so the choice outlives the form.
		form = openForm(new DeviceInfo(), 0);
		assertEquals("IP Server", text(form, R.id.deviceedit_deviceregtype_textview));
		form.findViewById(R.id.deviceedit_deviceregtype_layout).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.reg_type_hik_connect_ddns_layout).performClick();
		assertTrue(shown(form, R.id.ezviz_domain_tablerow));
		assertFalse(shown(form, R.id.deviceedit_ddns_marker_row) || shown(form, R.id.deviceedit_ddns_address_row));
	}

	/**
	 * The sw600dp qualifier gives a tablet-width configuration, where the type menu is an
	 * AlertDialog instead of a popup. The capability preference and the NO_DDNS mode are set
	 * first, and the two entries checked are then gone.
	 */
	@Test
	@org.robolectric.annotation.Config(qualifiers = "sw600dp")
	public void registerTypeMenuIsADialogOnTabletsWithoutTheOptionsSwitchedOff() {
		RuntimeEnvironment.getApplication().getSharedPreferences("capability", Context.MODE_PRIVATE).edit()
				.putInt("support_code", 248).commit();
		com.Pelrolix.PelroLixNet.common.config.DdnsSettings.mode =
				com.Pelrolix.PelroLixNet.common.config.ddns.DdnsMode.NO_DDNS;
		try {
			Activity form = openForm(new DeviceInfo(), 0);
			form.findViewById(R.id.deviceedit_deviceregtype_layout).performClick();
			AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(menu.isShowing());
			assertEquals(View.GONE, menu.findViewById(R.id.reg_type_hik_connect_ddns_layout).getVisibility());
			assertEquals(View.GONE, menu.findViewById(R.id.reg_type_hiddns_layout).getVisibility());
			menu.findViewById(R.id.reg_type_ipserver_layout).performClick();
			assertFalse(menu.isShowing());
			assertEquals("IP Server", text(form, R.id.deviceedit_deviceregtype_textview));
		} finally {
			// The mode is a static field shared with later tests, so it is restored even if an
			// assertion fails.
			com.Pelrolix.PelroLixNet.common.config.DdnsSettings.mode =
					com.Pelrolix.PelroLixNet.common.config.ddns.DdnsMode.DDNS;
		}
	}

	/**
	 * The port field rejects input that would leave the range 1 to 65535. Appending 6 to 6553
	 * would make 65536, so the text stays 6553, and a lone 0 is refused as well.
	 */
	@Test
	public void portKeepsOnlyOneTo65535() {
		Activity form = openForm(new DeviceInfo(), 0);
		android.widget.EditText port = form.findViewById(R.id.deviceedit_ipdomain_port_editview);
		port.setText("6553");
		port.append("6");
		assertEquals("6553", port.getText().toString());
		port.setText("");
		port.append("0");
		assertEquals("", port.getText().toString());
	}

	/**
	 * A form opened with a flow extra behaves differently. From the scan flow, the name is
	 * prefilled with the address, the port with 8000, and the type row is hidden. Saving finishes
	 * with status 0, and leaving after confirmation returns status 1. From the Wi-Fi flow, leaving
	 * opens the main menu on its devices page.
	 */
	@Test
	public void sadpAndWifiConfigFlowsPrefillAndConfirmLeaving() {
		// An empty password, as for a device found but not yet logged in to.
		DeviceInfo found = TestSupport.device(8000, "");
		Activity form = openForm(found, 0, "from_sadp_key");
		assertEquals("127.0.0.1", text(form, R.id.deviceedit_devicename_editview));
		assertEquals("8000", text(form, R.id.deviceedit_ipdomain_port_editview));
		assertFalse(shown(form, R.id.deviceedit_deviceregtype_tablerow));
		type(form, R.id.deviceedit_username_editview, "admin");
		type(form, R.id.deviceedit_password_editview, "Abc12345x");
		form.findViewById(R.id.title_confirm_button).performClick();
		// The form finishes asynchronously after the save.
		waitFor(form::isFinishing);
		assertEquals(0, shadowOf(form).getResultIntent().getIntExtra("device_add_status", -1));

		form = openForm(found, 0, "from_sadp_key");
		form.findViewById(R.id.title_back_button).performClick();
		confirm();
		assertEquals(1, shadowOf(form).getResultIntent().getIntExtra("device_add_status", -1));

		form = openForm(found, 0, "from_wifi_config_key");
		assertEquals("IP/Domain", text(form, R.id.deviceedit_deviceregtype_textview));
		form.findViewById(R.id.title_back_button).performClick();
		confirm();
		assertEquals(MainMenu.MENU_DEVICES, shadowOf(form).getNextStartedActivity().getSerializableExtra("switch_to_fragment"));
	}

	/**
	 * Back from the add form starts the main menu. Building that activity from the started intent
	 * shows the root list naming the stored device, and the form itself finishes.
	 */
	@Test
	public void backReturnsToTheDevicesMenuListingTheStoredDevices() {
		store.addDevice(TestSupport.device(8000, "Abc12345x"));
		Activity form = openForm(new DeviceInfo(), 0);
		form.findViewById(R.id.title_back_button).performClick();
		Intent menu = shadowOf(form).getNextStartedActivity();
		Activity root = org.robolectric.Robolectric.buildActivity(
				com.Pelrolix.PelroLixNet.ui.control.main.RootActivity.class, menu).setup().get();
		assertEquals("NVR 8000", ((android.widget.ListView) root.findViewById(R.id.root_list)).getItemAtPosition(0));
		assertTrue(form.isFinishing());
	}
}

/*
 * Drives the firmware upgrade service through its broadcast actions, with the service bound in
 * Robolectric. The packages it fetches are expected to match the files in stubs/upgrade-server.
 * Outcomes are read as notifications, as package files in files/firmware, and as .part files for
 * unfinished downloads. The service works asynchronously, so settle sends a request to delete a
 * marker file and waits for the marker to vanish before reading results.
 */
package com.Pelrolix.PelroLixNet;

import static android.os.Looper.getMainLooper;
import static com.Pelrolix.PelroLixNet.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.Pelrolix.PelroLixNet.data.device.DeviceStore;
import com.Pelrolix.PelroLixNet.entity.device.DeviceInfo;
import com.Pelrolix.PelroLixNet.ui.control.devices.upgrade.CheckNewerVerisionService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeTest {
	/**
	 * Package file names the service is expected to write into the firmware directory.
	 */
	private static final String NVR = "nvr-8ch-v4.2.0.pkg";
	private static final String NVR64 = "nvr-64ch-v4.1.5.pkg";
	private final Application app = RuntimeEnvironment.getApplication();
	private final File dir = new File(app.getFilesDir(), "firmware");
	/**
	 * Shadow used to change the active network and the Wi-Fi state.
	 */
	private final ShadowConnectivityManager net = shadowOf(app.getSystemService(ConnectivityManager.class));
	private CheckNewerVerisionService service;

	@Before
	public void bindService() {
		// The service is created once, and bindService calls for its component get this instance's
		// binder. That way the receivers' broadcasts reach the same instance that onDestroy stops
		// after each test.
		service = Robolectric.setupService(CheckNewerVerisionService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, CheckNewerVerisionService.class), service.onBind(null));
		// partOfNvrPackage writes into this directory, and Files.write fails if the parent is
		// missing.
		dir.mkdirs();
	}

	@After
	public void stopService() {
		service.onDestroy();
	}

	/**
	 * Returns the id the broadcasts pass as reboot_device_id.
	 */
	private static long store(final int port, final String password) {
		DeviceInfo device = TestSupport.device(port, password);
		DeviceStore.getInstance().addDevice(device);
		return device.getId();
	}

	/**
	 * Builds the action by name, for example the prefix plus autoCheckUpgrade. setPackage keeps
	 * delivery to this app's receivers.
	 */
	private static Intent update(final String action) {
		return new Intent("com.Pelrolix.PelroLixNet.business.deviceUpdate." + action)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
	}

	/**
	 * Idling the main looper runs the receivers before returning, though work they hand to the
	 * service can still be pending.
	 */
	private void send(final Intent intent) {
		app.sendBroadcast(intent);
		shadowOf(getMainLooper()).idle();
	}

	/** Waits until the service has done what it was asked, and what that queued: it removes a mark. */
	private void settle() throws Exception {
		// The marker is created again in each round, because the previous round's deletion removed
		// it.
		for (int i = 0; i < 2; i++) {
			File mark = fw("mark");
			mark.createNewFile();
			send(update("deviceDelte").putExtra("firmware_package_url", mark.getPath()));
			waitFor(() -> !mark.exists());
		}
		// A final idle runs anything the finished work posted to the main thread.
		shadowOf(getMainLooper()).idle();
	}

	/**
	 * One entry per notification, its text only; String.valueOf turns a missing text into "null".
	 */
	private List<String> notices() {
		return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
				.map(n -> String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))
				.collect(Collectors.toList());
	}

	private static byte[] bytes(final File file) throws Exception {
		return Files.readAllBytes(file.toPath());
	}

	private File fw(final String name) {
		return new File(dir, name);
	}

	/** Leaves the first 500 bytes of the NVR-8CH package as an unfinished download; the whole package. */
	private byte[] partOfNvrPackage() throws Exception {
		byte[] whole = bytes(new File("stubs/upgrade-server", NVR));
		// Arrays.copyOf keeps the first 500 bytes as the .part file.
		Files.write(fw(NVR + ".part").toPath(), Arrays.copyOf(whole, 500));
		return whole;
	}

	/** A phone with Wi-Fi always reports its state (Robolectric drops it with the active network). */
	private void wifi(final boolean connected) {
		// Arguments: no detailed state, type Wi-Fi, subtype 0, available, and connected as given.
		net.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(null,
				ConnectivityManager.TYPE_WIFI, 0, true, connected));
	}

	/**
	 * A device on port 8001 with 12345 is up to date, so checking it posts nothing. deviceAdded
	 * naming that same device also posts nothing, while AutoLoginEnd checks the device added later
	 * and announces newer firmware once.
	 */
	@Test
	public void checksAnnounceNewerFirmwareOnly() throws Exception {
		long upToDate = store(8001, "12345");
		send(update("autoCheckUpgrade"));
		settle();
		assertEquals(List.of(), notices());
		store(8000, "Abc12345x");
		send(update("deviceAdded").putExtra("reboot_device_id", upToDate));
		settle();
		assertEquals(List.of(), notices());
		send(update("AutoLoginEnd"));
		waitFor(() -> !notices().isEmpty());
		assertEquals(List.of(app.getString(R.string.kNewFirmwareAvailable)), notices());
	}

	/**
	 * With automatic download off, a check writes no files. Switching it on fetches two packages
	 * for the three devices. After a finished update, a deletion by URL and a broken-download
	 * check, the directory is empty again, so removed packages are not fetched again.
	 */
	@Test
	public void downloadsFollowTheSettingAndRemovedPackagesStayRemoved() throws Exception {
		long nvr = store(8000, "Abc12345x");
		store(8001, "12345");
		store(8003, "Abc12345x");
		send(update("downloadAutomatically").putExtra("download_automatically", false));
		send(update("autoCheckUpgrade"));
		settle();
		assertEquals(List.of(), Arrays.asList(dir.list()));
		send(update("downloadAutomatically").putExtra("download_automatically", true));
		waitFor(() -> fw(NVR).exists() && fw(NVR64).exists());
		assertArrayEquals(bytes(new File("stubs/upgrade-server", NVR64)), bytes(fw(NVR64)));
		assertEquals(2, dir.list().length);

		send(update("UpdateFinishedAndReboot").putExtra("reboot_device_id", nvr)
				.putExtra("firmware_file_path", fw(NVR).getPath()));
		send(update("deviceDelte").putExtra("firmware_package_url", "http://upgrade/" + NVR64));
		send(update("checkBrokenWhenLoginAPP"));
		settle();
		assertEquals(List.of(), Arrays.asList(dir.list()));
	}

	/**
	 * The 500-byte .part is continued into the whole package instead of starting over.
	 */
	@Test
	public void brokenDownloadContinuesFromTheBytesOnDisk() throws Exception {
		byte[] whole = partOfNvrPackage();
		send(update("checkBrokenWhenLoginAPP"));
		waitFor(() -> fw(NVR).exists());
		assertArrayEquals(whole, bytes(fw(NVR)));
	}

	/**
	 * With no active network and Wi-Fi disconnected, the .part stays at 500 bytes. Restoring the
	 * mobile network resumes the download, and without Wi-Fi no notice is posted.
	 */
	@Test
	public void downloadsStopWithoutNetworkAndResumeWhenItReturns() throws Exception {
		// Kept so the default active network can be put back later.
		NetworkInfo mobile = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		net.setActiveNetworkInfo(null);
		wifi(false);
		send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		byte[] whole = partOfNvrPackage();
		send(update("checkBrokenWhenLoginAPP"));
		settle();
		assertEquals(500, fw(NVR + ".part").length());

		net.setActiveNetworkInfo(mobile);
		send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		waitFor(() -> fw(NVR).exists());
		assertArrayEquals(whole, bytes(fw(NVR)));
		assertEquals(List.of(), notices());
		// The connectivity and update receivers bound the service once each, not once a broadcast.
		assertEquals(2, shadowOf(app).getBoundServiceConnections().size());
	}

	/**
	 * Connecting Wi-Fi resumes the download and posts the resumed notice. A second connectivity
	 * broadcast straight after posts nothing.
	 */
	@Test
	public void wifiResumesDownloadsAndTellsTheUserOnceIn10s() throws Exception {
		partOfNvrPackage();
		wifi(true);
		send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		waitFor(() -> fw(NVR).exists());
		assertEquals(List.of(app.getString(R.string.kDownloadResumed)), notices());
		// Clears the list so that any new notice from the next broadcast would show.
		app.getSystemService(NotificationManager.class).cancelAll();
		send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		assertEquals(List.of(), notices());
	}
}

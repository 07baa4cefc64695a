package com.Pelrolix.PelroLixNet.ui.control.devices.upgrade;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;

import com.Pelrolix.PelroLixNet.R;
import com.Pelrolix.PelroLixNet.app.CustomApplication;
import com.Pelrolix.PelroLixNet.business.device.DeviceManager;
import com.Pelrolix.PelroLixNet.entity.device.DeviceInfo;
import com.Pelrolix.PelroLixNet.utils.LogUtil;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Finds devices whose firmware is older than the newest that the upgrade server offers, announces
 * them, and downloads their packages into the app's storage. A download in progress is a .part
 * file, which a later download continues.
 */
public class CheckNewerVerisionService extends Service {
	private static final String TAG = "CheckNewerVerisionService";
	private static final String PART = ".part";

	private final UpgradeBinder binder = new UpgradeBinder();
	/** Checks, downloads and removals run here one after another. */
	private final ExecutorService worker = Executors.newSingleThreadExecutor();
	/** The package file of each upgradable device, by device id. */
	private final Map<Long, String> packages = new ConcurrentHashMap<Long, String>();
	/** Set while there is no network; a download stops at its next block. */
	private volatile boolean paused;
	private DeviceInfo rebootDevice;

	/**
	 * Hands connection the binder that the caller kept from its first bind, so that each caller
	 * binds the service only once; without one, binds it.
	 */
	public static void bind(final UpgradeBinder kept, final ServiceConnection connection) {
		if (kept != null) {
			connection.onServiceConnected(null, kept);
		} else {
			Context app = CustomApplication.getInstance();
			app.bindService(new Intent(app, CheckNewerVerisionService.class), connection, Context.BIND_AUTO_CREATE);
		}
	}

	@Override
	public IBinder onBind(final Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		worker.shutdownNow();
		super.onDestroy();
	}

	public class UpgradeBinder extends Binder {
		public void checkDevices(final List<DeviceInfo> devices) {
			worker.execute(new Runnable() {
				@Override
				public void run() {
					check(devices);
				}
			});
		}

		public void addDevice(final DeviceInfo device) {
			checkDevices(Collections.singletonList(device));
		}

		/** Kept; when on, the packages of the upgradable devices are downloaded. */
		public void setAutoDownload(final boolean autoDownload) {
			preferences().edit().putBoolean("auto_download", autoDownload).apply();
			if (autoDownload) {
				downloadPending();
			}
		}

		public void resumeDownload() {
			paused = false;
			downloadPending();
		}

		/** Downloads stop while there is no network, and resume when it returns. */
		public void onNetworkChanged() {
			if (CustomApplication.getInstance().getAppState().isNetworkConnected()) {
				resumeDownload();
			} else {
				paused = true;
			}
		}

		/** Continues the downloads that were interrupted, from what is already on disk. */
		public void checkBrokenUpgrade() {
			downloadPending();
		}

		public void setRebootDevice(final DeviceInfo device) {
			rebootDevice = device;
		}

		/** The device rebooted on its new firmware, so it is no longer upgradable. */
		public void notifyRebootFinished() {
			if (rebootDevice != null) {
				packages.remove(rebootDevice.getId());
			}
		}

		/** Removes the downloaded package that the path or URL names; it is not downloaded again. */
		public void handleFirmware(final String pathOrUrl) {
			final String name = new File(pathOrUrl).getName();
			packages.values().removeAll(Collections.singleton(name));
			worker.execute(new Runnable() {
				@Override
				public void run() {
					new File(firmwareDir(), name).delete();
					new File(firmwareDir(), name + PART).delete();
				}
			});
		}

		public void finishUpdate() {
			rebootDevice = null;
		}
	}

	private SharedPreferences preferences() {
		return getSharedPreferences("upgrade", Context.MODE_PRIVATE);
	}

	private File firmwareDir() {
		File dir = new File(getFilesDir(), "firmware");
		dir.mkdirs();
		return dir;
	}

	/** The upgrade server's index: model to {newest version, package file}. */
	private Map<String, String[]> readIndex() throws IOException {
		Map<String, String[]> index = new HashMap<String, String[]>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				new URL(getString(R.string.upgrade_server_url) + "index.txt").openStream(), "UTF-8"))) {
			for (String line; (line = reader.readLine()) != null;) {
				String[] fields = line.trim().split("\\s+");
				if (fields.length == 3 && !line.startsWith("#")) {
					index.put(fields[0], new String[] {fields[1], fields[2]});
				}
			}
		}
		return index;
	}

	/** Compares versions such as V4.1.0 by their numbers. */
	private static int compareVersions(final String a, final String b) {
		String[] left = a.replaceAll("[^0-9.]", "").split("\\.");
		String[] right = b.replaceAll("[^0-9.]", "").split("\\.");
		for (int i = 0; i < Math.max(left.length, right.length); i++) {
			int l = i < left.length ? Integer.parseInt(left[i]) : 0;
			int r = i < right.length ? Integer.parseInt(right[i]) : 0;
			if (l != r) {
				return l < r ? -1 : 1;
			}
		}
		return 0;
	}

	private void check(final List<DeviceInfo> devices) {
		Map<String, String[]> index;
		try {
			index = readIndex();
		} catch (IOException e) {
			LogUtil.log(TAG, "upgrade index not read: " + e);
			return;
		}
		boolean found = false;
		for (DeviceInfo device : devices) {
			String[] firmware = DeviceManager.getInstance().getFirmware(device);
			String[] newest = firmware == null ? null : index.get(firmware[0]);
			if (newest != null && compareVersions(newest[0], firmware[1]) > 0) {
				packages.put(device.getId(), newest[1]);
				found = true;
			}
		}
		if (found) {
			Intent intent = new Intent("com.Pelrolix.PelroLixNet.business.deviceUpdate.HasDeviceUpdatable");
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
			downloadPending();
		}
	}

	/**
	 * Downloads, in the worker, every package left unfinished and, with automatic download on,
	 * the package of every upgradable device.
	 */
	private void downloadPending() {
		worker.execute(new Runnable() {
			@Override
			public void run() {
				Set<String> files = new TreeSet<String>();
				if (preferences().getBoolean("auto_download", false)) {
					files.addAll(packages.values());
				}
				for (String name : firmwareDir().list()) {
					if (name.endsWith(PART)) {
						files.add(name.substring(0, name.length() - PART.length()));
					}
				}
				for (String file : files) {
					try {
						download(file);
					} catch (IOException e) {
						LogUtil.log(TAG, file + " not downloaded: " + e);
					}
				}
			}
		});
	}

	/** Downloads a package, continuing from its .part file; false when paused before the end. */
	private boolean download(final String file) throws IOException {
		File target = new File(firmwareDir(), file);
		File part = new File(firmwareDir(), file + PART);
		if (target.exists() || paused) {
			return target.exists();
		}
		long skip = part.length();
		try (InputStream in = new URL(getString(R.string.upgrade_server_url) + file).openStream();
				OutputStream out = new FileOutputStream(part, true)) {
			while (skip > 0) {
				long skipped = in.skip(skip);
				if (skipped <= 0) {
					throw new EOFException(file);
				}
				skip -= skipped;
			}
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) > 0;) {
				if (paused) {
					return false;
				}
				out.write(buffer, 0, n);
			}
		}
		return part.renameTo(target);
	}
}

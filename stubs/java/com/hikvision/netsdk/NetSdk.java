/*
 * Stand-in for the device SDK (com.hikvision.netsdk), which cannot be had here. It reaches no
 * device: it answers from the stand-in devices and the domain server listed in
 * stubs/resources/netsdk-devices.json, all on this machine's loopback address. A failed call
 * returns -1, false or null and leaves its code in getLastError().
 */
package com.hikvision.netsdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NetSdk {
	public static final int ERROR_NONE = 0;
	public static final int ERROR_PASSWORD = 1;
	public static final int ERROR_NETWORK_CONNECT = 7;
	public static final int ERROR_NO_SUPPORT = 23;
	public static final int ERROR_NOT_LOGGED_IN = 47;
	public static final int ERROR_DOMAIN_DEVICE_UNREACHABLE = 96;
	public static final int ERROR_NOT_ACTIVATED = 250;
	public static final int ERROR_ALREADY_ACTIVATED = 251;
	public static final int ERROR_DOMAIN_PARAM = 1001;
	public static final int ERROR_DOMAIN_DEVICE_NOT_EXIST = 1002;

	private static final NetSdk instance = new NetSdk();

	private static class Device {
		String address;
		int port;
		String user;
		String password;
		boolean activated;
		String domain;
		int domainStatus;
		String model;
		String firmware;
		int verifyCodeState;
		int[] disks;
		int channels;
		int formatResult;
	}

	private String domainServer;
	private final List<Device> devices = new ArrayList<Device>();
	private final Map<Integer, Device> sessions = new HashMap<Integer, Device>();
	/** Format handle to {disk, progress, result}. */
	private final Map<Integer, int[]> formats = new HashMap<Integer, int[]>();
	private int nextHandle = 0;
	private int lastError = ERROR_NONE;

	public static NetSdk getInstance() {
		return instance;
	}

	/** Loads the stand-in devices afresh and ends every session. */
	public synchronized boolean init() {
		devices.clear();
		sessions.clear();
		formats.clear();
		try (InputStream in = NetSdk.class.getResourceAsStream("/netsdk-devices.json")) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			JSONObject settings = new JSONObject(bytes.toString("UTF-8"));
			domainServer = settings.getString("domainServer");
			JSONArray list = settings.getJSONArray("devices");
			for (int i = 0; i < list.length(); i++) {
				JSONObject json = list.getJSONObject(i);
				Device device = new Device();
				device.address = json.getString("address");
				device.port = json.getInt("port");
				device.user = json.getString("user");
				device.password = json.getString("password");
				device.activated = json.getBoolean("activated");
				device.domain = json.getString("domain");
				device.domainStatus = json.getInt("domainStatus");
				device.model = json.getString("model");
				device.firmware = json.getString("firmware");
				device.verifyCodeState = json.getInt("verifyCodeState");
				JSONArray disks = json.getJSONArray("disks");
				device.disks = new int[disks.length()];
				for (int d = 0; d < disks.length(); d++) {
					device.disks[d] = disks.getInt(d);
				}
				device.channels = json.getInt("channels");
				device.formatResult = json.getInt("formatResult");
				devices.add(device);
			}
			return true;
		} catch (Exception e) {
			throw new IllegalStateException("netsdk-devices.json cannot be read", e);
		}
	}

	public synchronized int getLastError() {
		return lastError;
	}

	private int fail(final int error) {
		lastError = error;
		return -1;
	}

	private Device find(final String address, final int port) {
		for (Device device : devices) {
			if (device.address.equals(address) && device.port == port) {
				return device;
			}
		}
		lastError = ERROR_NETWORK_CONNECT;
		return null;
	}

	private Device session(final int loginId) {
		Device device = sessions.get(loginId);
		if (device == null) {
			lastError = ERROR_NOT_LOGGED_IN;
		}
		return device;
	}

	/** Returns a login id, or -1. */
	public synchronized int login(final String address, final int port, final String user,
			final String password) {
		Device device = find(address, port);
		if (device == null) {
			return -1;
		}
		if (!device.activated) {
			return fail(ERROR_NOT_ACTIVATED);
		}
		if (!device.user.equals(user) || !device.password.equals(password)) {
			return fail(ERROR_PASSWORD);
		}
		sessions.put(++nextHandle, device);
		return nextHandle;
	}

	public synchronized boolean logout(final int loginId) {
		return session(loginId) != null && sessions.remove(loginId) != null;
	}

	/** Sets the admin password of a device that is not activated yet. */
	public synchronized boolean activate(final String address, final int port, final String password) {
		Device device = find(address, port);
		if (device == null) {
			return false;
		}
		if (device.activated) {
			lastError = ERROR_ALREADY_ACTIVATED;
			return false;
		}
		device.activated = true;
		device.password = password;
		return true;
	}

	public synchronized boolean setPassword(final int loginId, final String password) {
		Device device = session(loginId);
		if (device != null) {
			device.password = password;
		}
		return device != null;
	}

	public synchronized boolean sendKey(final int loginId, final int key) {
		return session(loginId) != null;
	}

	/** Channel names, or null. */
	public synchronized String[] getChannels(final int loginId) {
		Device device = session(loginId);
		if (device == null) {
			return null;
		}
		String[] names = new String[device.channels];
		for (int i = 0; i < names.length; i++) {
			names[i] = String.format("Camera %02d", i + 1);
		}
		return names;
	}

	/** 0 when the device has no stream encryption, 1 when it takes a verification code. */
	public synchronized int getVerifyCodeState(final int loginId) {
		Device device = session(loginId);
		return device == null ? -1 : device.verifyCodeState;
	}

	public synchronized String getModel(final int loginId) {
		Device device = session(loginId);
		return device == null ? null : device.model;
	}

	public synchronized String getFirmwareVersion(final int loginId) {
		Device device = session(loginId);
		return device == null ? null : device.firmware;
	}

	public synchronized boolean getWorkState(final int loginId, final NET_DVR_WORKSTATE_V30 state) {
		Device device = session(loginId);
		if (device == null) {
			return false;
		}
		for (int i = 0; i < state.struHardDiskStatic.length; i++) {
			state.struHardDiskStatic[i].dwVolume = i < device.disks.length ? device.disks[i] : 0;
		}
		return true;
	}

	/** Starts formatting a disk (0xff: all of them); returns a format handle, or -1. */
	public synchronized int startFormat(final int loginId, final int disk) {
		Device device = session(loginId);
		if (device == null) {
			return -1;
		}
		if (device.formatResult == 0) {
			return fail(ERROR_NO_SUPPORT);
		}
		formats.put(++nextHandle, new int[] {disk, 0, device.formatResult});
		return nextHandle;
	}

	/** Each call formats half of the disk; finished is 0 until done, then the result (1, 2 or 3). */
	public synchronized boolean getFormatProgress(final int handle, final INT_PTR disk,
			final INT_PTR progress, final INT_PTR finished) {
		int[] format = formats.get(handle);
		if (format == null) {
			lastError = ERROR_NOT_LOGGED_IN;
			return false;
		}
		format[1] = Math.min(100, format[1] + 50);
		disk.iValue = format[0];
		progress.iValue = format[1];
		finished.iValue = format[1] == 100 ? format[2] : 0;
		return true;
	}

	public synchronized boolean stopFormat(final int handle) {
		return formats.remove(handle) != null;
	}

	/** Asks the domain server at serverAddress for the device registered under domain. */
	public synchronized DomainRecord queryDomain(final String serverAddress, final String domain) {
		if (!domainServer.equals(serverAddress)) {
			lastError = ERROR_NETWORK_CONNECT;
			return null;
		}
		if (domain == null || domain.isEmpty()) {
			lastError = ERROR_DOMAIN_PARAM;
			return null;
		}
		for (Device device : devices) {
			if (domain.equals(device.domain)) {
				DomainRecord record = new DomainRecord();
				record.domain = device.domain;
				record.address = device.address;
				record.port = device.port;
				record.status = device.domainStatus;
				return record;
			}
		}
		lastError = ERROR_DOMAIN_DEVICE_NOT_EXIST;
		return null;
	}
}

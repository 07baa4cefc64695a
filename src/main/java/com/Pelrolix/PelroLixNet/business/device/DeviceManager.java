package com.Pelrolix.PelroLixNet.business.device;

import com.Pelrolix.PelroLixNet.R;
import com.Pelrolix.PelroLixNet.app.CustomApplication;
import com.Pelrolix.PelroLixNet.common.config.register.RegisterType;
import com.Pelrolix.PelroLixNet.data.device.DeviceStore;
import com.Pelrolix.PelroLixNet.entity.channel.ChannelInfo;
import com.Pelrolix.PelroLixNet.entity.device.DeviceInfo;
import com.hikvision.netsdk.DomainRecord;
import com.hikvision.netsdk.INT_PTR;
import com.hikvision.netsdk.NET_DVR_WORKSTATE_V30;
import com.hikvision.netsdk.NetSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reaches the devices through the device SDK. A failed call returns false (or -1, or null) and
 * leaves the SDK's error as the service layer's last error.
 */
public class DeviceManager {
	private static final DeviceManager instance = new DeviceManager();

	private final NetSdk sdk = NetSdk.getInstance();
	/** The devices kept online after they were added, by id. */
	private final Map<Long, DeviceInfo> registeredDevices = new ConcurrentHashMap<Long, DeviceInfo>();

	public static DeviceManager getInstance() {
		return instance;
	}

	/** Starts the device SDK; sessions from before end. */
	public void init() {
		registeredDevices.clear();
		sdk.init();
	}

	public List<DeviceInfo> getDeviceList() {
		return DeviceStore.getInstance().getDevices();
	}

	/** The device kept online under this id, else its stored copy, else null. */
	public DeviceInfo getDevice(final long id) {
		DeviceInfo device = registeredDevices.get(id);
		return device != null ? device : DeviceStore.getInstance().getDevice(id);
	}

	private boolean fail() {
		hik.pm.a.a.c.a.c.a(sdk.getLastError());
		return false;
	}

	/** Asks the domain server of the app for the device registered under domain. */
	public DomainRecord queryDomain(final String domain) {
		return queryDomain(CustomApplication.getInstance().getString(R.string.domain_server_address), domain);
	}

	/**
	 * Asks the device's domain server for it by its marker: the IP server that the device names, or
	 * the domain server of the app.
	 */
	public DomainRecord queryDomain(final DeviceInfo device) {
		if (device.getRegisterType() == RegisterType.IPSERVER) {
			return queryDomain(device.getDdnsAddress(), device.getMarker());
		}
		return queryDomain(device.getMarker());
	}

	private DomainRecord queryDomain(final String server, final String domain) {
		DomainRecord record = sdk.queryDomain(server, domain);
		if (record == null) {
			fail();
		}
		return record;
	}

	/**
	 * Where the device is reached: its address and port for IP_DOMAIN, else where the domain server
	 * says it is. Null, with the error left, when that server does not know it or cannot reach it.
	 */
	private DomainRecord locate(final DeviceInfo device) {
		if (device.getRegisterType() == RegisterType.IP_DOMAIN) {
			DomainRecord record = new DomainRecord();
			record.address = device.getIpAddress();
			record.port = device.getPort();
			return record;
		}
		DomainRecord record = queryDomain(device);
		if (record != null && record.status != DomainRecord.STATUS_NORMAL) {
			hik.pm.a.a.c.a.c.a(NetSdk.ERROR_DOMAIN_DEVICE_UNREACHABLE);
			return null;
		}
		return record;
	}

	/** Logs in to the device unless its session is open; sets its login id and activation. */
	public boolean connect(final DeviceInfo device) {
		if (device.getLoginId() != -1) {
			return true;
		}
		DomainRecord place = locate(device);
		if (place == null) {
			return false;
		}
		int loginId = sdk.login(place.address, place.port, device.getUsername(), device.getPassword());
		if (loginId == -1) {
			if (sdk.getLastError() == NetSdk.ERROR_NOT_ACTIVATED) {
				device.setActivateStatus(0);
			}
			return fail();
		}
		device.setLoginId(loginId);
		device.setActivateStatus(1);
		return true;
	}

	/** Ends the device's session, so that the next connect starts afresh. */
	public void prepareDevice(final DeviceInfo device) {
		if (device.getLoginId() != -1) {
			sdk.logout(device.getLoginId());
			device.setLoginId(-1);
		}
		registeredDevices.remove(device.getId(), device);
	}

	/** Keeps the connected device online. */
	public void register(final DeviceInfo device) {
		registeredDevices.put(device.getId(), device);
	}

	/** Reads the channels and the verify code state of the connected device and stores them. */
	public boolean syncDevice(final DeviceInfo device) {
		String[] names = sdk.getChannels(device.getLoginId());
		if (names == null) {
			return fail();
		}
		List<ChannelInfo> channels = new ArrayList<ChannelInfo>();
		for (String name : names) {
			channels.add(new ChannelInfo(name, 0, 0));
		}
		device.setChannels(channels);
		device.setVerifyCodeState(sdk.getVerifyCodeState(device.getLoginId()));
		DeviceStore.getInstance().updateDevice(device, true);
		return true;
	}

	/**
	 * Sets the admin password of a device that is not activated: 0 when it is activated now, 1 when
	 * it already was, -1 on an error.
	 */
	public int activate(final DeviceInfo device, final String password) {
		DomainRecord place = locate(device);
		if (place == null) {
			return -1;
		}
		if (!sdk.activate(place.address, place.port, password)) {
			fail();
			return sdk.getLastError() == NetSdk.ERROR_ALREADY_ACTIVATED ? 1 : -1;
		}
		device.setPassword(password);
		device.setActivateStatus(1);
		DeviceStore.getInstance().updateDevice(device, false);
		return 0;
	}

	/** Changes the password of the device's user on the device and in the store. */
	public boolean changePassword(final DeviceInfo device, final String password) {
		if (!connect(device)) {
			return false;
		}
		if (!sdk.setPassword(device.getLoginId(), password)) {
			return fail();
		}
		device.setPassword(password);
		DeviceStore.getInstance().updateDevice(device, false);
		return true;
	}

	/** Sends a key of the device's remote control to it. */
	public boolean sendKey(final DeviceInfo device, final int key) {
		return connect(device) && (sdk.sendKey(device.getLoginId(), key) || fail());
	}

	/** {model, firmware version} read from the device, or null; a session opened for it ends. */
	public String[] getFirmware(final DeviceInfo device) {
		boolean wasOpen = device.getLoginId() != -1;
		if (!connect(device)) {
			return null;
		}
		String[] firmware = {sdk.getModel(device.getLoginId()), sdk.getFirmwareVersion(device.getLoginId())};
		if (!wasOpen) {
			prepareDevice(device);
		}
		return firmware;
	}

	public boolean getWorkState(final int loginId, final NET_DVR_WORKSTATE_V30 workState) {
		return sdk.getWorkState(loginId, workState) || fail();
	}

	/** Starts formatting a disk of the device; a format handle, or -1. */
	public int startFormat(final int loginId, final int disk) {
		int handle = sdk.startFormat(loginId, disk);
		if (handle == -1) {
			fail();
		}
		return handle;
	}

	public boolean getFormatProgress(final int formatHandle, final INT_PTR disk, final INT_PTR progress,
			final INT_PTR finished) {
		return sdk.getFormatProgress(formatHandle, disk, progress, finished) || fail();
	}

	public boolean stopFormat(final int formatHandle) {
		return sdk.stopFormat(formatHandle);
	}
}

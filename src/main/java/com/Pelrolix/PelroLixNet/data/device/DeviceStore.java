package com.Pelrolix.PelroLixNet.data.device;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.Pelrolix.PelroLixNet.app.CustomApplication;
import com.Pelrolix.PelroLixNet.common.config.register.RegisterType;
import com.Pelrolix.PelroLixNet.entity.channel.ChannelInfo;
import com.Pelrolix.PelroLixNet.entity.device.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored devices and their channels.
 */
public class DeviceStore {
	private static final DeviceStore instance = new DeviceStore();

	public static DeviceStore getInstance() {
		return instance;
	}

	private SQLiteDatabase db() {
		return CustomApplication.getInstance().getDatabase().getWritableDatabase();
	}

	public int getDeviceCount() {
		return (int) DatabaseUtils.queryNumEntries(db(), "device");
	}

	public List<DeviceInfo> getDevices() {
		return query(null, null);
	}

	/** The stored copy of a device, or null. */
	public DeviceInfo getDevice(final long id) {
		List<DeviceInfo> devices = query("id = ?", new String[] {String.valueOf(id)});
		return devices.isEmpty() ? null : devices.get(0);
	}

	/**
	 * Checks that device can be stored: a new device must not be stored already under the same
	 * register type, addresses, marker and port, and an existing one must still be stored. When it
	 * cannot, the reason is left as the last error.
	 */
	public boolean saveDevice(final DeviceInfo device, final boolean newDevice) {
		if (!newDevice && getDevice(device.getId()) == null) {
			hik.pm.a.a.c.a.c.a(hik.pm.a.a.c.a.b_2.DEVICE_NOT_STORED);
			return false;
		}
		for (DeviceInfo stored : getDevices()) {
			if (stored.getId() != device.getId() && stored.getRegisterType() == device.getRegisterType()
					&& stored.getIpAddress().equals(device.getIpAddress())
					&& stored.getDdnsAddress().equals(device.getDdnsAddress())
					&& stored.getMarker().equals(device.getMarker()) && stored.getPort() == device.getPort()) {
				hik.pm.a.a.c.a.c.a(hik.pm.a.a.c.a.b_2.DEVICE_ALREADY_ADDED);
				return false;
			}
		}
		return true;
	}

	/**
	 * Stores a new device with its channels and gives it its id. When it cannot, the reason is left
	 * as the last error.
	 */
	public boolean addDevice(final DeviceInfo device) {
		long id = db().insert("device", null, toValues(device));
		if (id == -1) {
			hik.pm.a.a.c.a.c.a(hik.pm.a.a.c.a.b_2.DEVICE_NOT_SAVED);
			return false;
		}
		device.setId(id);
		insertChannels(device);
		return true;
	}

	public void updateDevice(final DeviceInfo device, final boolean refreshChannels) {
		String[] id = {String.valueOf(device.getId())};
		db().update("device", toValues(device), "id = ?", id);
		if (refreshChannels) {
			db().delete("channel", "device_id = ?", id);
			insertChannels(device);
		}
	}

	private void insertChannels(final DeviceInfo device) {
		for (ChannelInfo channel : device.getChannels()) {
			ContentValues values = new ContentValues();
			values.put("device_id", device.getId());
			values.put("name", channel.getName());
			values.put("protocol", channel.getProtocol());
			values.put("channel_type", channel.getChannelType());
			db().insert("channel", null, values);
		}
	}

	private static ContentValues toValues(final DeviceInfo device) {
		ContentValues values = new ContentValues();
		values.put("name", device.getName());
		values.put("register_type", device.getRegisterType().getValue());
		values.put("ip_address", device.getIpAddress());
		values.put("ddns_address", device.getDdnsAddress());
		values.put("marker", device.getMarker());
		values.put("port", device.getPort());
		values.put("server_port", device.getServerPort());
		values.put("username", device.getUsername());
		values.put("password", device.getPassword());
		values.put("verify_code_state", device.getVerifyCodeState());
		values.put("verify_code", device.getVerifyCode());
		return values;
	}

	private List<DeviceInfo> query(final String selection, final String[] args) {
		List<DeviceInfo> devices = new ArrayList<DeviceInfo>();
		try (Cursor cursor = db().query("device", null, selection, args, null, null, "id")) {
			while (cursor.moveToNext()) {
				DeviceInfo device = new DeviceInfo();
				device.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
				device.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
				device.setRegisterType(RegisterType.fromValue(cursor.getInt(cursor.getColumnIndexOrThrow("register_type"))));
				device.setIpAddress(cursor.getString(cursor.getColumnIndexOrThrow("ip_address")));
				device.setDdnsAddress(cursor.getString(cursor.getColumnIndexOrThrow("ddns_address")));
				device.setMarker(cursor.getString(cursor.getColumnIndexOrThrow("marker")));
				device.setPort(cursor.getInt(cursor.getColumnIndexOrThrow("port")));
				device.setServerPort(cursor.getInt(cursor.getColumnIndexOrThrow("server_port")));
				device.setUsername(cursor.getString(cursor.getColumnIndexOrThrow("username")));
				device.setPassword(cursor.getString(cursor.getColumnIndexOrThrow("password")));
				device.setVerifyCodeState(cursor.getInt(cursor.getColumnIndexOrThrow("verify_code_state")));
				device.setVerifyCode(cursor.getString(cursor.getColumnIndexOrThrow("verify_code")));
				devices.add(device);
			}
		}
		for (DeviceInfo device : devices) {
			try (Cursor cursor = db().query("channel", null, "device_id = ?",
					new String[] {String.valueOf(device.getId())}, null, null, "rowid")) {
				while (cursor.moveToNext()) {
					device.getChannels().add(new ChannelInfo(cursor.getString(cursor.getColumnIndexOrThrow("name")),
							cursor.getInt(cursor.getColumnIndexOrThrow("protocol")),
							cursor.getInt(cursor.getColumnIndexOrThrow("channel_type"))));
				}
			}
		}
		return devices;
	}
}

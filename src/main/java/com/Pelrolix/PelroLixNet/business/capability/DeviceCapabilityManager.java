package com.Pelrolix.PelroLixNet.business.capability;

import android.content.Context;

import com.Pelrolix.PelroLixNet.app.CustomApplication;
import com.Pelrolix.PelroLixNet.business.device.DeviceManager;
import com.Pelrolix.PelroLixNet.entity.device.DeviceInfo;
import com.hikvision.netsdk.DomainRecord;
import com.hikvision.netsdk.NetSdk;

/**
 * What the app and the domain server support.
 */
public class DeviceCapabilityManager {
	private static final DeviceCapabilityManager instance = new DeviceCapabilityManager();

	public static DeviceCapabilityManager getInstance() {
		return instance;
	}

	/** The support code kept in the settings; 0 until one is stored. */
	public int getSupportCode() {
		return CustomApplication.getInstance().getSharedPreferences("capability", Context.MODE_PRIVATE)
				.getInt("support_code", 0);
	}

	/**
	 * Asks the domain server about the device and sets its status from the answer; true when the
	 * server answered.
	 */
	public boolean isAreaCompatible(final DeviceInfo device) {
		DomainRecord record = DeviceManager.getInstance().queryDomain(device);
		if (record == null) {
			if (hik.pm.a.a.c.a.c.a().b() != NetSdk.ERROR_DOMAIN_DEVICE_NOT_EXIST) {
				return false;
			}
			device.setStatus(DeviceInfo.Status.UN_EXIST);
		} else if (record.status == DomainRecord.STATUS_OFFLINE) {
			device.setStatus(DeviceInfo.Status.OFFLINE);
		} else if (record.status == DomainRecord.STATUS_NOT_IN_CURRENT_AREA) {
			device.setStatus(DeviceInfo.Status.NOT_IN_CURRENT_AREA);
		} else {
			device.setStatus(DeviceInfo.Status.NORMAL);
		}
		return true;
	}
}

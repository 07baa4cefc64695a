package com.Pelrolix.PelroLixNet.common.config.register;

import com.Pelrolix.PelroLixNet.R;
import com.Pelrolix.PelroLixNet.app.CustomApplication;

/**
 * How a device is reached: straight at its IP address or domain, or through a domain server by its
 * device domain (DDNS, HIK_CONNECT) or device identity (IPSERVER).
 */
public enum RegisterType {
	DDNS(0, R.string.kRegTypeDdns),
	IP_DOMAIN(1, R.string.kRegTypeIpDomain),
	IPSERVER(2, R.string.kRegTypeIpServer),
	HIK_CONNECT(3, R.string.kRegTypeCloudDomain);

	private final int value;
	private final int labelRes;

	RegisterType(final int value, final int labelRes) {
		this.value = value;
		this.labelRes = labelRes;
	}

	public String getLabel() {
		return CustomApplication.getInstance().getString(labelRes);
	}

	public int getValue() {
		return value;
	}

	/** IP_DOMAIN for a value that names no type. */
	public static RegisterType fromValue(final int value) {
		for (RegisterType type : values()) {
			if (type.value == value) {
				return type;
			}
		}
		return IP_DOMAIN;
	}
}

package com.Pelrolix.PelroLixNet.common;

/**
 * Names for new devices.
 */
public final class DeviceNameUtil {
	private DeviceNameUtil() {
	}

	/** The number part of a new device's name. */
	public static String buildName(final int number) {
		return String.valueOf(number);
	}
}

package com.Pelrolix.PelroLixNet.common.config;

import com.Pelrolix.PelroLixNet.common.config.ddns.DdnsMode;

/**
 * DDNS settings of this build.
 */
public final class DdnsSettings {
	public static DdnsMode mode = DdnsMode.DDNS;

	private DdnsSettings() {
	}
}

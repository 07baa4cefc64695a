package com.Pelrolix.PelroLixNet.common.config.ddns;

/**
 * Whether this build offers DDNS.
 */
public enum DdnsMode {
	NO_DDNS, DDNS
}

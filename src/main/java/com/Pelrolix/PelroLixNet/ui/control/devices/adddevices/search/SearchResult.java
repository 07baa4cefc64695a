/*
 * Holds a domain with its IP and port; the search controller fills it from the server's record,
 * and getters read it back.
 */
package com.Pelrolix.PelroLixNet.ui.control.devices.adddevices.search;

/**
 * Where the domain server says a device is.
 */
public class SearchResult {
	private final String domain;
	private final String ip;
	private final int port;

	public SearchResult(final String domain, final String ip, final int port) {
		this.domain = domain;
		this.ip = ip;
		this.port = port;
	}

	public String getDomain() {
		return domain;
	}

	public String getIp() {
		return ip;
	}

	public int getPort() {
		return port;
	}
}

/*
 * Holds one channel, with every value fixed at construction. There are getters for all of them but
 * id, and no setters.
 */
package com.Pelrolix.PelroLixNet.entity;

/**
 * A channel kept for live view at a window position.
 */
public class MemoryChannel {
	private int id;
	private String name;
	private String deviceSerial;
	private int protocol;
	private int channelType;
	private int index;

	/**
	 * Stores each argument as given and checks none of them, so name and deviceSerial may be null.
	 */
	public MemoryChannel(final int id, final String name, final String deviceSerial, final int protocol,
			final int channelType, final int index) {
		this.id = id;
		this.name = name;
		this.deviceSerial = deviceSerial;
		this.protocol = protocol;
		this.channelType = channelType;
		this.index = index;
	}

	public String getName() {
		return name;
	}

	public String getDeviceSerial() {
		return deviceSerial;
	}

	public int getProtocol() {
		return protocol;
	}

	public int getChannelType() {
		return channelType;
	}

	public int getIndex() {
		return index;
	}
}

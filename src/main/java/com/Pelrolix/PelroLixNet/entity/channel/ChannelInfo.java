/*
 * Holds a channel's name, protocol and channel type, set once in the constructor and read back
 * through getters; there are no setters.
 */
package com.Pelrolix.PelroLixNet.entity.channel;

/**
 * A channel of a device.
 */
public class ChannelInfo {
	private String name;
	private int protocol;
	private int channelType;

	public ChannelInfo(final String name, final int protocol, final int channelType) {
		this.name = name;
		this.protocol = protocol;
		this.channelType = channelType;
	}

	public String getName() {
		return name;
	}

	public int getProtocol() {
		return protocol;
	}

	public int getChannelType() {
		return channelType;
	}
}

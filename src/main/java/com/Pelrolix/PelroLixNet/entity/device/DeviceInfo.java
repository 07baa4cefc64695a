/*
 * Mutable holder for one device: every field has a setter, and every field but channelCount has a
 * getter, so channelCount can be written here but not read. String fields start empty rather than
 * null, registerType starts as IP_DOMAIN, status as NORMAL, and channels as an empty ArrayList, so
 * a device made with new DeviceInfo() can be read without null checks until a setter stores null.
 * Setters store their argument as given and validate nothing.
 */
package com.Pelrolix.PelroLixNet.entity.device;

import com.Pelrolix.PelroLixNet.common.config.register.RegisterType;
import com.Pelrolix.PelroLixNet.entity.channel.ChannelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A device as stored and as connected in this session.
 */
public class DeviceInfo {
	/** What the domain server says of the device. */
	public enum Status {
		/**
		 * NORMAL is the value a new instance starts with; the other values are only stored and
		 * returned here.
		 */
		NORMAL, UN_EXIST, OFFLINE, NOT_IN_CURRENT_AREA
	}

	/** 0 until the device is stored. */
	private long id;
	private String name = "";
	private RegisterType registerType = RegisterType.IP_DOMAIN;
	private String ipAddress = "";
	private String ddnsAddress = "";
	private String marker = "";
	/**
	 * Both ports start at 0 until set.
	 */
	private int port;
	private int serverPort;
	private String username = "";
	private String password = "";
	/**
	 * Written only through setChannelCount and never derived from channels, so it need not equal
	 * channels.size().
	 */
	private int channelCount;
	private List<ChannelInfo> channels = new ArrayList<ChannelInfo>();
	/** -1 unknown, 0 inactive, 1 active. */
	private int activateStatus = -1;
	/**
	 * Starts at 0 until set.
	 */
	private int verifyCodeState;
	private String verifyCode = "";
	/** -1 while no session is open. */
	private int loginId = -1;
	private Status status = Status.NORMAL;

	public long getId() {
		return id;
	}

	/**
	 * Any value other than 0 marks the device as stored.
	 */
	public void setId(final long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public RegisterType getRegisterType() {
		return registerType;
	}

	public void setRegisterType(final RegisterType registerType) {
		this.registerType = registerType;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(final String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getDdnsAddress() {
		return ddnsAddress;
	}

	public void setDdnsAddress(final String ddnsAddress) {
		this.ddnsAddress = ddnsAddress;
	}

	public String getMarker() {
		return marker;
	}

	public void setMarker(final String marker) {
		this.marker = marker;
	}

	public int getPort() {
		return port;
	}

	public void setPort(final int port) {
		this.port = port;
	}

	public int getServerPort() {
		return serverPort;
	}

	public void setServerPort(final int serverPort) {
		this.serverPort = serverPort;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(final String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(final String password) {
		this.password = password;
	}

	public void setChannelCount(final int channelCount) {
		this.channelCount = channelCount;
	}

	/**
	 * Returns the held list itself, so adding or removing entries through it changes this device.
	 */
	public List<ChannelInfo> getChannels() {
		return channels;
	}

	/**
	 * Keeps the caller's list itself, so later changes the caller makes show here, and passing
	 * null makes getChannels return null.
	 */
	public void setChannels(final List<ChannelInfo> channels) {
		this.channels = channels;
	}

	public int getActivateStatus() {
		return activateStatus;
	}

	public void setActivateStatus(final int activateStatus) {
		this.activateStatus = activateStatus;
	}

	public int getVerifyCodeState() {
		return verifyCodeState;
	}

	public void setVerifyCodeState(final int verifyCodeState) {
		this.verifyCodeState = verifyCodeState;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(final String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public int getLoginId() {
		return loginId;
	}

	public void setLoginId(final int loginId) {
		this.loginId = loginId;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(final Status status) {
		this.status = status;
	}
}

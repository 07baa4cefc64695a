/*
 * Stand-in for the device SDK (com.hikvision.netsdk): what the domain server knows of a device.
 */
package com.hikvision.netsdk;

public class DomainRecord {
	public static final int STATUS_NORMAL = 0;
	public static final int STATUS_OFFLINE = 1;
	public static final int STATUS_NOT_IN_CURRENT_AREA = 2;

	public String domain;
	public String address;
	public int port;
	public int status;
}

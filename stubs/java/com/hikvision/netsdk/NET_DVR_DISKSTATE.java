/*
 * Stand-in for the device SDK (com.hikvision.netsdk): the state of one disk of a device.
 */
package com.hikvision.netsdk;

public class NET_DVR_DISKSTATE {
	/** Capacity in MB; 0 when the slot holds no disk. */
	public int dwVolume;
}

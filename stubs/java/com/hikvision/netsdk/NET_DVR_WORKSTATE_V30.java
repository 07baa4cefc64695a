/*
 * Stand-in for the device SDK (com.hikvision.netsdk): the work state of a device, one entry per
 * disk slot.
 */
package com.hikvision.netsdk;

public class NET_DVR_WORKSTATE_V30 {
	public static final int MAX_DISK_NUM = 16;

	public NET_DVR_DISKSTATE[] struHardDiskStatic = new NET_DVR_DISKSTATE[MAX_DISK_NUM];

	public NET_DVR_WORKSTATE_V30() {
		for (int i = 0; i < MAX_DISK_NUM; i++) {
			struHardDiskStatic[i] = new NET_DVR_DISKSTATE();
		}
	}
}

/*
 * Stand-in for the device SDK (com.hikvision.netsdk), which cannot be had here: an int that the SDK
 * fills in for its caller.
 */
package com.hikvision.netsdk;

public class INT_PTR {
	public int iValue;
}

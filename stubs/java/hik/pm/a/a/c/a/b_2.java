/*
 * Stand-in for the service layer's error type (hik.pm.a.a.c.a), which cannot be had here: an error
 * code and its text, the text looked up through the string ids of the hik.pm.service tables.
 */
package hik.pm.a.a.c.a;

import com.hikvision.netsdk.NetSdk;

import hik.pm.service.ezviz.res.EzvizResources.EzvizStringIds;
import hik.pm.service.resource.ResourceIds.StringIds;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
	/** The device is already stored. */
	public static final int DEVICE_ALREADY_ADDED = 2001;
	/** The device to update is not stored. */
	public static final int DEVICE_NOT_STORED = 2002;
	/** The device could not be stored. */
	public static final int DEVICE_NOT_SAVED = 2003;

	private static final Map<Integer, Integer> TEXT_IDS = new HashMap<Integer, Integer>();

	static {
		TEXT_IDS.put(NetSdk.ERROR_PASSWORD, StringIds.service_hcnet_kErrorPasswordError);
		TEXT_IDS.put(NetSdk.ERROR_NETWORK_CONNECT, StringIds.service_hcnet_kErrorNetworkConnectFail);
		TEXT_IDS.put(NetSdk.ERROR_NO_SUPPORT, StringIds.service_hcnet_kErrorNoSupport);
		TEXT_IDS.put(NetSdk.ERROR_NOT_LOGGED_IN, StringIds.service_hcnet_kErrorOperNoPermit);
		TEXT_IDS.put(NetSdk.ERROR_DOMAIN_DEVICE_UNREACHABLE, StringIds.service_hcnet_kErrorDdnsDevOffline);
		TEXT_IDS.put(NetSdk.ERROR_NOT_ACTIVATED, StringIds.service_hcnet_kErrorNotActivate);
		TEXT_IDS.put(NetSdk.ERROR_ALREADY_ACTIVATED, StringIds.service_hcnet_kErrorAlreadyActivate);
		TEXT_IDS.put(NetSdk.ERROR_DOMAIN_PARAM, EzvizStringIds.service_ezviz_kErrorParam);
		TEXT_IDS.put(NetSdk.ERROR_DOMAIN_DEVICE_NOT_EXIST, EzvizStringIds.service_ezviz_kErrorDeviceNotExist);
		TEXT_IDS.put(DEVICE_ALREADY_ADDED, EzvizStringIds.service_ezviz_kErrorDeviceAlreadyAdded);
		TEXT_IDS.put(DEVICE_NOT_STORED, StringIds.service_hcnet_kErrorDeviceNotExist);
		TEXT_IDS.put(DEVICE_NOT_SAVED, EzvizStringIds.service_ezviz_kErrorOperationFail);
	}

	private final int code;

	public b_2(final int code) {
		this.code = code;
	}

	/** The error code. */
	public int b() {
		return code;
	}

	/** The error's text; empty for no error, the code alone for one without a text. */
	public String c() {
		Integer textId = TEXT_IDS.get(code);
		if (textId != null) {
			return c.context.getString(textId);
		}
		return code == 0 ? "" : String.valueOf(code);
	}
}

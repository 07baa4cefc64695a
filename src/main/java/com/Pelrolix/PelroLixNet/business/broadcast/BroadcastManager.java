package com.Pelrolix.PelroLixNet.business.broadcast;

import android.content.Context;
import android.content.IntentFilter;

import com.Pelrolix.PelroLixNet.app.receiver.CloudMessageReceiver;
import com.Pelrolix.PelroLixNet.app.receiver.ConnectReceiver;
import com.Pelrolix.PelroLixNet.app.receiver.DevcieUpdateBroadcastReceiver;
import com.Pelrolix.PelroLixNet.app.receiver.NetWorkChangeBroadcastReceiver;

/**
 * Registers the app's broadcast receivers when the app starts.
 */
public class BroadcastManager {
	private static final BroadcastManager instance = new BroadcastManager();
	private static final String DEVICE_UPDATE = "com.Pelrolix.PelroLixNet.business.deviceUpdate.";
	private static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

	private volatile boolean receiverRegistered;

	public static BroadcastManager getInstance() {
		return instance;
	}

	public boolean isReceiverRegistered() {
		return receiverRegistered;
	}

	public void registerReceivers(final Context context) {
		IntentFilter updateFilter = new IntentFilter();
		for (String action : new String[] {"AutoLoginEnd", "HasDeviceUpdatable", "UpdateFinishedAndReboot",
				"checkBrokenWhenLoginAPP", "downloadAutomatically", "deviceAdded", "deviceDelte",
				"autoCheckUpgrade"}) {
			updateFilter.addAction(DEVICE_UPDATE + action);
		}
		context.registerReceiver(new DevcieUpdateBroadcastReceiver(), updateFilter,
				Context.RECEIVER_NOT_EXPORTED);

		context.registerReceiver(new ConnectReceiver(), new IntentFilter(CONNECTIVITY_CHANGE),
				Context.RECEIVER_EXPORTED);
		context.registerReceiver(new NetWorkChangeBroadcastReceiver(), new IntentFilter(CONNECTIVITY_CHANGE),
				Context.RECEIVER_EXPORTED);

		// The push services send these from their own processes.
		IntentFilter messageFilter = new IntentFilter();
		messageFilter.addAction("com.Pelrolix.PelroLixNet.firebase.token");
		messageFilter.addAction(CloudMessageReceiver.class.getCanonicalName());
		messageFilter.addAction("com.Pelrolix.PelroLixNet.cloudmessage.ERROR_INFO");
		messageFilter.addAction("com.ezviz.push.sdk.android.intent.action.MESSAGE");
		context.registerReceiver(new CloudMessageReceiver(), messageFilter, Context.RECEIVER_EXPORTED);
		receiverRegistered = true;
	}
}

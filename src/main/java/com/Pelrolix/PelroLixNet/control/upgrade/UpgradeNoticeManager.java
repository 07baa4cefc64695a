package com.Pelrolix.PelroLixNet.control.upgrade;

import android.content.Context;

import com.Pelrolix.PelroLixNet.R;
import com.Pelrolix.PelroLixNet.app.CustomApplication;
import com.Pelrolix.PelroLixNet.app.Notifier;

/**
 * Tells the user about firmware upgrades.
 */
public class UpgradeNoticeManager {
	private static final UpgradeNoticeManager instance = new UpgradeNoticeManager();
	private static final int NOTICE_UPGRADE_AVAILABLE = 1;
	private static final int NOTICE_DOWNLOAD_RESUMED = 2;

	public static UpgradeNoticeManager getInstance() {
		return instance;
	}

	public void onUpgradeAvailable() {
		Context context = CustomApplication.getInstance();
		Notifier.getInstance().show(NOTICE_UPGRADE_AVAILABLE, context.getString(R.string.kFirmwareUpgrade),
				context.getString(R.string.kNewFirmwareAvailable));
	}

	public void onNetworkRestored() {
		Context context = CustomApplication.getInstance();
		Notifier.getInstance().show(NOTICE_DOWNLOAD_RESUMED, context.getString(R.string.kFirmwareUpgrade),
				context.getString(R.string.kDownloadResumed));
	}
}

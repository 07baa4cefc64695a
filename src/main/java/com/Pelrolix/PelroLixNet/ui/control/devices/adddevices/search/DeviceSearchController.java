package com.Pelrolix.PelroLixNet.ui.control.devices.adddevices.search;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.Pelrolix.PelroLixNet.business.device.DeviceManager;
import com.Pelrolix.PelroLixNet.common.error.ErrorMessageResolver;
import com.Pelrolix.PelroLixNet.ui.control.common.DialogHelper;
import com.hikvision.netsdk.DomainRecord;

/**
 * Finds a device by its domain through the domain server.
 */
public class DeviceSearchController {
	public interface SearchListener {
		void onSearchResult(SearchResult searchResult);
	}

	private final Activity activity;
	private final Handler handler;
	private SearchListener searchListener;

	/** The answers are handed on on handler; rootView is the screen that searches. */
	public DeviceSearchController(final Activity activity, final View rootView, final Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public void setSearchListener(final SearchListener searchListener) {
		this.searchListener = searchListener;
	}

	/**
	 * Asks the domain server for the device behind domain. A device found goes to the listener;
	 * otherwise the server's error is shown.
	 */
	public void search(final String domain, final boolean newDevice) {
		final Dialog dialog = DialogHelper.createLoadingDialog(activity, false, false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final DomainRecord record = DeviceManager.getInstance().queryDomain(domain);
				final hik.pm.a.a.c.a.b_2 error = hik.pm.a.a.c.a.c.a();
				handler.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						if (record == null) {
							DialogHelper.showError(activity, ErrorMessageResolver.getInstance().resolve(error));
						} else if (searchListener != null) {
							searchListener.onSearchResult(new SearchResult(record.domain, record.address,
									record.port));
						}
					}
				});
			}
		}).start();
	}
}

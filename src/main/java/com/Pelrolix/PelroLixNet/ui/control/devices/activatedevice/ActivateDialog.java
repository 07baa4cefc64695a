package com.Pelrolix.PelroLixNet.ui.control.devices.activatedevice;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.Pelrolix.PelroLixNet.R;
import com.Pelrolix.PelroLixNet.ui.component.CustomDialog;

/**
 * Tells that the device is not activated and leads to its activation.
 */
public final class ActivateDialog {
	/** The request code under which the device form takes the activation's result. */
	private static final int REQUEST_ACTIVATE = 1;

	private ActivateDialog() {
	}

	public static CustomDialog create(final Activity activity) {
		return new CustomDialog.Builder(activity)
				.setTitle(R.string.kPrompt)
				.setMessageRes(R.string.kNotActivate)
				.setPositiveButton(R.string.kActivate, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						activity.startActivityForResult(new Intent(activity, ActivateDeviceActivity.class),
								REQUEST_ACTIVATE);
					}
				})
				.setNegativeButton(R.string.kCancel, null)
				.create();
	}
}

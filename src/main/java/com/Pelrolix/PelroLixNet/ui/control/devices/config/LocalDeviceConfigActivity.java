/*
 * Takes a new password and, on confirm, passes it with LocalDeviceInfoActivity's current device to
 * DeviceManager.changePassword. On true the screen closes. On false an error dialog shows the
 * resolved message and the screen stays open for a retry. The call is made inside the click
 * handler on the UI thread.
 */
package com.Pelrolix.PelroLixNet.ui.control.devices.config;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.Pelrolix.PelroLixNet.R;
import com.Pelrolix.PelroLixNet.business.device.DeviceManager;
import com.Pelrolix.PelroLixNet.common.error.ErrorMessageResolver;
import com.Pelrolix.PelroLixNet.ui.control.common.DialogHelper;
import com.Pelrolix.PelroLixNet.ui.control.devices.adddevices.LocalDeviceInfoActivity;
import com.Pelrolix.PelroLixNet.ui.control.main.BaseActivity;

/**
 * Remote configuration of the current device: sets the password of its user on the device.
 */
public class LocalDeviceConfigActivity extends BaseActivity {
	private EditText passwordEdit;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.localdevice_config_activity);
		// titleText exists only after setContentView, which BaseActivity overrides to bind the
		// title bar views.
		titleText.setText(R.string.kRemoteConfig);
		// The layout must hold config_password_edit, or the field is null and the first click
		// throws.
		passwordEdit = (EditText) findViewById(R.id.config_password_edit);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (DeviceManager.getInstance().changePassword(LocalDeviceInfoActivity.getCurrentDevice(),
						passwordEdit.getText().toString())) {
					finish();
				} else {
					DialogHelper.showError(LocalDeviceConfigActivity.this,
							ErrorMessageResolver.getInstance().resolve(hik.pm.a.a.c.a.c.a()));
				}
			}
		});
	}
}

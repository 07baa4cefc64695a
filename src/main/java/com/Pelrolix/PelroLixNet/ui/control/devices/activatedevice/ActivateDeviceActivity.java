/*
 * Takes an admin password and, on confirm, asks DeviceManager to activate the device
 * LocalDeviceInfoActivity holds as current. A status of -1 shows an error dialog and keeps the
 * screen open for another try. Any other status goes back to the caller and the screen finishes.
 * The call runs inside the click handler on the UI thread.
 */
package com.Pelrolix.PelroLixNet.ui.control.devices.activatedevice;

import android.content.Intent;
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
 * Activates the current device with the admin password typed here. Returns RESULT_OK with
 * activate_status 0 when the device is activated now, 1 when it already was.
 */
public class ActivateDeviceActivity extends BaseActivity {
	private EditText passwordEdit;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activate_device_activity);
		// titleText and confirmButton are bound by BaseActivity.setContentView, so they can be
		// used only after the line above.
		titleText.setText(R.string.kActivate);
		passwordEdit = (EditText) findViewById(R.id.activate_password_edit);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				activate();
			}
		});
	}

	private void activate() {
		// The password is read as typed, with no trimming or length check.
		int status = DeviceManager.getInstance().activate(LocalDeviceInfoActivity.getCurrentDevice(),
				passwordEdit.getText().toString());
		if (status == -1) {
			// Shows the message ErrorMessageResolver gives for what hik.pm.a.a.c.a.c.a() returns;
			// the typed password stays in the field.
			DialogHelper.showError(this, ErrorMessageResolver.getInstance().resolve(hik.pm.a.a.c.a.c.a()));
			return;
		}
		// The status is passed through unchanged under the key activate_status.
		setResult(RESULT_OK, new Intent().putExtra("activate_status", status));
		finish();
	}
}

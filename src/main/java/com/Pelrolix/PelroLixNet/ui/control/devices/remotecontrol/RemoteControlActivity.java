/*
 * Shows a list of keys and sends the tapped one to LocalDeviceInfoActivity's current device
 * through DeviceManager.sendKey. An error dialog appears when that returns false. The title bar's
 * confirm button is hidden, since each key acts as soon as it is tapped.
 */
package com.Pelrolix.PelroLixNet.ui.control.devices.remotecontrol;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Pelrolix.PelroLixNet.R;
import com.Pelrolix.PelroLixNet.business.device.DeviceManager;
import com.Pelrolix.PelroLixNet.common.error.ErrorMessageResolver;
import com.Pelrolix.PelroLixNet.ui.control.common.DialogHelper;
import com.Pelrolix.PelroLixNet.ui.control.devices.adddevices.LocalDeviceInfoActivity;
import com.Pelrolix.PelroLixNet.ui.control.main.BaseActivity;

/**
 * The current device's remote control: each key of the list is sent to the device.
 */
public class RemoteControlActivity extends BaseActivity {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remote_control_activity);
		titleText.setText(R.string.kRemoteControl);
		// confirmButton is bound by BaseActivity.setContentView, so hiding it must follow that
		// call.
		confirmButton.setVisibility(View.GONE);
		((ListView) findViewById(R.id.remote_control_keys)).setOnItemClickListener(
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(final AdapterView<?> parent, final View view, final int key,
							final long id) {
						// The value sent is the row's position, not its id, so row order fixes the
						// code each row sends: the first row sends 0, the third sends 2.
						if (!DeviceManager.getInstance().sendKey(LocalDeviceInfoActivity.getCurrentDevice(), key)) {
							DialogHelper.showError(RemoteControlActivity.this,
									ErrorMessageResolver.getInstance().resolve(hik.pm.a.a.c.a.c.a()));
						}
					}
				});
	}
}

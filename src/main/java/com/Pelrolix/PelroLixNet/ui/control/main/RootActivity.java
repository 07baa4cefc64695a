/*
 * Root screen whose two menus share one list. The devices menu shows DeviceStore's device names
 * and an add button; the live view menu shows MemoryChannelStore's channel names and hides that
 * button. The chosen menu is kept in menu, and a MainMenu in the switch_to_fragment extra can
 * select it at creation or on a new intent. onResume rebuilds the list from the stores each time
 * the screen returns. Tapping a device or the add button sets LocalDeviceInfoActivity's current
 * device before opening its form.
 */
package com.Pelrolix.PelroLixNet.ui.control.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.Pelrolix.PelroLixNet.R;
import com.Pelrolix.PelroLixNet.data.channel.MemoryChannelStore;
import com.Pelrolix.PelroLixNet.data.device.DeviceStore;
import com.Pelrolix.PelroLixNet.entity.MemoryChannel;
import com.Pelrolix.PelroLixNet.entity.device.DeviceInfo;
import com.Pelrolix.PelroLixNet.ui.control.devices.adddevices.LocalDeviceInfoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: the devices menu lists the stored devices and adds new ones; the live view menu
 * lists the memory channels that live view plays.
 */
public class RootActivity extends Activity {
	private MainMenu menu = MainMenu.MENU_DEVICES;
	/**
	 * Refilled from DeviceStore by showMenu; tapped row positions index into it, so it must match
	 * the names in the adapter.
	 */
	private List<DeviceInfo> devices = new ArrayList<DeviceInfo>();
	private Button addButton;
	private ListView listView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.root_activity);
		addButton = (Button) findViewById(R.id.root_add_button);
		listView = (ListView) findViewById(R.id.root_list);

		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				if (view == addButton) {
					// The form reads currentDevice at once, even when adding.
					LocalDeviceInfoActivity.setCurrentDevice(new DeviceInfo());
					openDeviceForm(0);
				} else {
					// Any clicked view other than the add and devices buttons selects live view.
					showMenu(view.getId() == R.id.root_devices_button ? MainMenu.MENU_DEVICES
							: MainMenu.MENU_LIVE_VIEW);
				}
			}
		};
		addButton.setOnClickListener(clickListener);
		findViewById(R.id.root_devices_button).setOnClickListener(clickListener);
		findViewById(R.id.root_live_view_button).setOnClickListener(clickListener);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position,
					final long id) {
				// Rows of the live view menu do nothing when tapped.
				if (menu == MainMenu.MENU_DEVICES) {
					LocalDeviceInfoActivity.setCurrentDevice(devices.get(position));
					// 1 is passed for a tapped device and 0 for the add button, so the form can
					// tell the two apart.
					openDeviceForm(1);
				}
			}
		});
		// Only records the menu; the list is built in onResume, which runs after onCreate.
		switchMenu(getIntent());
	}

	@Override
	protected void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent returning the newest intent for later reads.
		setIntent(intent);
		switchMenu(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		showMenu(menu);
	}

	private void switchMenu(final Intent intent) {
		Serializable target = intent.getSerializableExtra("switch_to_fragment");
		// A missing extra, or one that is not a MainMenu, leaves menu as it was, so the last menu
		// shown stays.
		if (target instanceof MainMenu) {
			menu = (MainMenu) target;
		}
	}

	private void openDeviceForm(final int deviceAction) {
		Intent intent = new Intent(this, LocalDeviceInfoActivity.class);
		intent.putExtra("device_action_key", deviceAction);
		startActivity(intent);
	}

	private void showMenu(final MainMenu shown) {
		// Records the menu so onResume shows it again when the screen returns.
		menu = shown;
		List<String> names = new ArrayList<String>();
		if (menu == MainMenu.MENU_DEVICES) {
			// Replaced on every showing, so taps index the same list the names came from.
			devices = DeviceStore.getInstance().getDevices();
			for (DeviceInfo device : devices) {
				names.add(device.getName());
			}
		} else {
			for (MemoryChannel channel : MemoryChannelStore.getInstance().getChannels()) {
				names.add(channel.getName());
			}
		}
		addButton.setVisibility(menu == MainMenu.MENU_DEVICES ? View.VISIBLE : View.GONE);
		// A fresh adapter each time; an empty store gives an empty list.
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}
}

/*
 * Starts the launcher activity, taps its add button and builds the device form from the intent
 * that the tap started. It checks that the form opens in add mode, with the name New device 1 and
 * the port 8000 filled in.
 */
package com.Pelrolix.PelroLixNet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.Pelrolix.PelroLixNet.ui.control.devices.adddevices.LocalDeviceInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	@Test
	@SuppressWarnings("unchecked")
	public void addButtonOfTheLauncherOpensTheFormInAddMode() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The launch intent's component names the root activity class, which Class.forName loads
		// behind the unchecked cast.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity root = Robolectric.buildActivity(
				(Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
		root.findViewById(R.id.root_add_button).performClick();

		// Robolectric records started intents without launching them, so the test builds the form
		// from the intent itself.
		Intent next = shadowOf(root).getNextStartedActivity();
		Activity form = Robolectric.buildActivity(LocalDeviceInfoActivity.class, next).setup().get();
		assertEquals("Add device", TestSupport.text(form, R.id.title_text));
		assertEquals("New device 1", TestSupport.text(form, R.id.deviceedit_devicename_editview));
		assertEquals("8000", TestSupport.text(form, R.id.deviceedit_ipdomain_port_editview));
	}
}

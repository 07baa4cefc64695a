/*
 * Drives the device form under Robolectric through two flows: a domain search that either fills
 * the form's address and port or shows the error text as a dialog, and the start-live button,
 * which stores channels and opens the root list. Background results reach the views only while
 * TestSupport.waitFor runs the main looper.
 */
package com.Pelrolix.PelroLixNet;

import static com.Pelrolix.PelroLixNet.TestSupport.dialogMessage;
import static com.Pelrolix.PelroLixNet.TestSupport.openForm;
import static com.Pelrolix.PelroLixNet.TestSupport.text;
import static com.Pelrolix.PelroLixNet.TestSupport.type;
import static com.Pelrolix.PelroLixNet.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.Pelrolix.PelroLixNet.app.preferences.AppPreferences;
import com.Pelrolix.PelroLixNet.data.channel.MemoryChannelStore;
import com.Pelrolix.PelroLixNet.data.device.DeviceStore;
import com.Pelrolix.PelroLixNet.entity.MemoryChannel;
import com.Pelrolix.PelroLixNet.entity.channel.ChannelInfo;
import com.Pelrolix.PelroLixNet.entity.device.DeviceInfo;
import com.Pelrolix.PelroLixNet.ui.control.main.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchAndLiveViewTest {
	/**
	 * Typing alone starts nothing. The click on the surrounding layout sends the domain that is
	 * currently in the text view.
	 */
	private static void search(final Activity form, final String domain) {
		type(form, R.id.ezviz_domain_content_textview, domain);
		form.findViewById(R.id.ezviz_domain_content_layout).performClick();
	}

	@Test
	public void domainSearchFillsTheFoundDeviceOrShowsTheServersError() {
		AppPreferences.getInstance().setRegisterType(3);
		Activity form = openForm(new DeviceInfo(), 0);
		search(form, "nvr-abroad");
		// The port field is polled because the lookup finishes off the main thread. Only the port
		// decides when the search is done, and the address is then checked directly.
		waitFor(() -> "8004".equals(text(form, R.id.deviceedit_ipdomain_port_editview)));
		assertEquals("127.0.0.1", text(form, R.id.deviceedit_ipdomain_address_editview));
		assertEquals("nvr-abroad", text(form, R.id.ezviz_domain_content_textview));

		// After a failed search the dialog shows the error text, and the fields keep what the
		// first search filled in, so the port still reads 8004 at the end.
		search(form, "nobody");
		waitFor(() -> "Device not exist".equals(dialogMessage()));
		// An empty domain gets a different error from an unknown one ("Param" rather than "Device
		// not exist").
		search(form, "");
		waitFor(() -> "Param".equals(dialogMessage()));
		assertEquals("8004", text(form, R.id.deviceedit_ipdomain_port_editview));
	}

	@Test
	public void liveViewSavesAtMost32ChannelsAndListsThem() {
		DeviceInfo device = TestSupport.device(8003, "Abc12345x");
		for (int i = 1; i <= 40; i++) {
			device.getChannels().add(new ChannelInfo("C" + i, 0, 0));
		}
		DeviceStore.getInstance().addDevice(device);
		// Action 1 opens the stored copy of the device in view mode, not the local object.
		Activity form = openForm(DeviceStore.getInstance().getDevice(device.getId()), 1);
		form.findViewById(R.id.deviceedit_startlive_button).performClick();

		List<MemoryChannel> saved = MemoryChannelStore.getInstance().getChannels();
		assertEquals(32, saved.size());
		// The index is zero-based, so position 31 holds index 31. Of the 40 channels, only the
		// first 32 are kept, in order, which is why position 31 shows "C32".
		assertEquals(31, saved.get(31).getIndex());
		Intent liveView = shadowOf(form).getNextStartedActivity();
		ListView list = Robolectric.buildActivity(RootActivity.class, liveView).setup().get()
				.findViewById(R.id.root_list);
		assertEquals(32, list.getCount());
		assertEquals("C32", list.getItemAtPosition(31));
	}
}

package com.Pelrolix.PelroLixNet.control.message;

import android.widget.Toast;

import com.Pelrolix.PelroLixNet.app.CustomApplication;
import com.Pelrolix.PelroLixNet.entity.PushMessage;
import com.Pelrolix.PelroLixNet.ui.component.MessageToast;

/**
 * Shows push messages inside the app while it is in front.
 */
public class MessageAlertManager {
	private static final MessageAlertManager instance = new MessageAlertManager();

	public static MessageAlertManager getInstance() {
		return instance;
	}

	public void showAlert(final PushMessage message) {
		MessageToast.makeText(CustomApplication.getInstance(), message.toString(), Toast.LENGTH_LONG).show();
	}
}

package com.Pelrolix.PelroLixNet.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.Pelrolix.PelroLixNet.R;
import com.Pelrolix.PelroLixNet.entity.PushMessage;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts the app's system notifications.
 */
public class Notifier {
	private static final Notifier instance = new Notifier();
	private static final String CHANNEL_ID = "messages";
	/** Push messages take the ids from here up, each its own. */
	private final AtomicInteger nextMessageId = new AtomicInteger(100);

	public static Notifier getInstance() {
		return instance;
	}

	public void showNotification(final PushMessage message) {
		show(nextMessageId.getAndIncrement(), message.getTitle(), message.getContent());
	}

	/** Posts a notification; a later one with the same id replaces it. */
	public void show(final int id, final String title, final String text) {
		Context context = CustomApplication.getInstance();
		NotificationManager manager = context.getSystemService(NotificationManager.class);
		manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
				context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		manager.notify(id, new Notification.Builder(context, CHANNEL_ID)
				.setSmallIcon(android.R.drawable.stat_notify_sync)
				.setContentTitle(title)
				.setContentText(text)
				.setAutoCancel(true)
				.build());
	}
}

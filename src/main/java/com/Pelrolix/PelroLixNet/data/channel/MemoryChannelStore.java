package com.Pelrolix.PelroLixNet.data.channel;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.Pelrolix.PelroLixNet.app.CustomApplication;
import com.Pelrolix.PelroLixNet.entity.MemoryChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels that live view plays, by window position.
 */
public class MemoryChannelStore {
	private static final MemoryChannelStore instance = new MemoryChannelStore();

	public static MemoryChannelStore getInstance() {
		return instance;
	}

	private SQLiteDatabase db() {
		return CustomApplication.getInstance().getDatabase().getWritableDatabase();
	}

	/** Replaces the saved channels. */
	public void saveChannels(final ArrayList<MemoryChannel> channels) {
		SQLiteDatabase db = db();
		db.beginTransaction();
		try {
			db.delete("memory_channel", null, null);
			for (MemoryChannel channel : channels) {
				ContentValues values = new ContentValues();
				values.put("name", channel.getName());
				values.put("device_serial", channel.getDeviceSerial());
				values.put("protocol", channel.getProtocol());
				values.put("channel_type", channel.getChannelType());
				values.put("position", channel.getIndex());
				db.insert("memory_channel", null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public List<MemoryChannel> getChannels() {
		List<MemoryChannel> channels = new ArrayList<MemoryChannel>();
		try (Cursor cursor = db().query("memory_channel", null, null, null, null, null, "position")) {
			while (cursor.moveToNext()) {
				channels.add(new MemoryChannel(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
						cursor.getString(cursor.getColumnIndexOrThrow("name")),
						cursor.getString(cursor.getColumnIndexOrThrow("device_serial")),
						cursor.getInt(cursor.getColumnIndexOrThrow("protocol")),
						cursor.getInt(cursor.getColumnIndexOrThrow("channel_type")),
						cursor.getInt(cursor.getColumnIndexOrThrow("position"))));
			}
		}
		return channels;
	}
}

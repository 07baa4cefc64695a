package com.Pelrolix.PelroLixNet.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the stored devices, their channels and the memory channels of live view.
 */
public class AppDatabase extends SQLiteOpenHelper {
	private static final int VERSION = 1;

	public AppDatabase(final Context context) {
		super(context, "pelrolixnet.db", null, VERSION);
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		db.execSQL("CREATE TABLE device (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
				+ " register_type INTEGER, ip_address TEXT, ddns_address TEXT, marker TEXT, port INTEGER,"
				+ " server_port INTEGER, username TEXT, password TEXT, verify_code_state INTEGER,"
				+ " verify_code TEXT)");
		db.execSQL("CREATE TABLE channel (device_id INTEGER, name TEXT, protocol INTEGER,"
				+ " channel_type INTEGER)");
		db.execSQL("CREATE TABLE memory_channel (id INTEGER, name TEXT, device_serial TEXT,"
				+ " protocol INTEGER, channel_type INTEGER, position INTEGER)");
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
	}
}

package com.Pelrolix.PelroLixNet.app;

import android.app.Application;

import com.Pelrolix.PelroLixNet.business.broadcast.BroadcastManager;
import com.Pelrolix.PelroLixNet.business.device.DeviceManager;
import com.Pelrolix.PelroLixNet.data.AppDatabase;

/**
 * The app: starts the device SDK and registers the broadcast receivers.
 */
public class CustomApplication extends Application {
	private static CustomApplication instance;

	private final AppConfig appConfig = new AppConfig(this);
	private final AppState appState = new AppState(this);
	private AppDatabase database;

	public static CustomApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		registerActivityLifecycleCallbacks(appState);
		hik.pm.a.a.c.a.c.a(this);
		DeviceManager.getInstance().init();
		BroadcastManager.getInstance().registerReceivers(this);
	}

	public AppConfig getAppConfig() {
		return appConfig;
	}

	public AppState getAppState() {
		return appState;
	}

	public synchronized AppDatabase getDatabase() {
		if (database == null) {
			database = new AppDatabase(this);
		}
		return database;
	}
}

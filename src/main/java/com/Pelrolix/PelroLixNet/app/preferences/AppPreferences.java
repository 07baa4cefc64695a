package com.Pelrolix.PelroLixNet.app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.Pelrolix.PelroLixNet.app.CustomApplication;
import com.Pelrolix.PelroLixNet.common.config.register.RegisterType;

/**
 * The user's choices, kept between runs.
 */
public class AppPreferences {
	private static final AppPreferences instance = new AppPreferences();
	private static final String KEY_REGISTER_TYPE = "register_type";

	public static AppPreferences getInstance() {
		return instance;
	}

	private SharedPreferences preferences() {
		return CustomApplication.getInstance().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
	}

	/** The register type chosen last; IP/domain on a first run. */
	public int getRegisterType() {
		return preferences().getInt(KEY_REGISTER_TYPE, RegisterType.IP_DOMAIN.getValue());
	}

	public void setRegisterType(final int registerType) {
		preferences().edit().putInt(KEY_REGISTER_TYPE, registerType).apply();
	}
}

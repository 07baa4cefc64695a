package com.Pelrolix.PelroLixNet.business.cloudmessage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.Pelrolix.PelroLixNet.R;
import com.Pelrolix.PelroLixNet.entity.PushMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the push messages out of the push services' intents.
 */
public class CloudMessageParser {
	private static final CloudMessageParser instance = new CloudMessageParser();

	public static CloudMessageParser getInstance() {
		return instance;
	}

	private static PushMessage create(final Context context, final String title, final String content) {
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		return new PushMessage(TextUtils.isEmpty(title) ? context.getString(R.string.app_name) : title, content);
	}

	/** The message in the extras "title" and "message" of a Google push; null without a message. */
	public PushMessage parseGoogleMessage(final Context context, final Intent intent) {
		return create(context, intent.getStringExtra("title"), intent.getStringExtra("message"));
	}

	/**
	 * The message of the push SDK's intent: its extra "message" holds a JSON object with "title" and
	 * "content". Null without a message.
	 */
	public PushMessage parseIntentMessage(final Context context, final Intent intent) {
		String json = intent.getStringExtra("message");
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject message = new JSONObject(json);
			return create(context, message.optString("title"), message.optString("content"));
		} catch (JSONException e) {
			return null;
		}
	}
}

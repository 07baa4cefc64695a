package com.Pelrolix.PelroLixNet.ui.component;

import android.app.ProgressDialog;
import android.content.Context;

import com.Pelrolix.PelroLixNet.R;

/**
 * A dialog that shows work in progress, with its text and, once known, its percentage.
 */
public class LoadingDialog extends ProgressDialog {
	private String loadingText;

	public LoadingDialog(final Context context) {
		super(context);
		setLoadingTextRes(R.string.kLoading);
	}

	public void setCancelEnabled(final boolean enabled) {
		setCancelable(enabled);
	}

	public void setLoadingTextRes(final int textRes) {
		setLoadingText(getContext().getString(textRes));
	}

	public void setLoadingText(final String text) {
		loadingText = text;
		setMessage(text);
	}

	public void updateProgress(final int progress) {
		setMessage(loadingText + " " + progress + "%");
	}
}

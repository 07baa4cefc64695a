/*
 * Shows prompt and error dialogs that share one form: a title resource, the given message and a
 * confirm button. Also makes a loading dialog that is already showing when it is returned.
 */
package com.Pelrolix.PelroLixNet.ui.control.common;

import android.app.Dialog;
import android.content.Context;

import com.Pelrolix.PelroLixNet.R;
import com.Pelrolix.PelroLixNet.ui.component.CustomDialog;
import com.Pelrolix.PelroLixNet.ui.component.LoadingDialog;

/**
 * The app's common dialogs.
 */
public final class DialogHelper {
	private DialogHelper() {
	}

	public static void showWarning(final Context context, final String message) {
		show(context, R.string.kPrompt, message);
	}

	public static void showError(final Context context, final String message) {
		show(context, R.string.kError, message);
	}

	/**
	 * Builds and shows at once; the confirm button gets a null listener and no action of its own.
	 */
	private static void show(final Context context, final int titleRes, final String message) {
		new CustomDialog.Builder(context).setTitle(titleRes).setMessage(message)
				.setPositiveButton(R.string.kConfirm, null).create().show();
	}

	/** A loading dialog, already showing. */
	public static Dialog createLoadingDialog(final Context context, final boolean cancelable,
			final boolean canceledOnTouchOutside) {
		LoadingDialog dialog = new LoadingDialog(context);
		// cancelable governs the back key and canceledOnTouchOutside governs taps outside the
		// dialog; both are set before show.
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		dialog.show();
		return dialog;
	}
}

/*
 * A dialog with a builder whose setters each write straight to one CustomDialog made in the
 * builder's constructor. create returns that same instance, so calling it twice gives the same
 * dialog. A later call that sets the same part, such as a second positive button, replaces the
 * earlier one.
 */
package com.Pelrolix.PelroLixNet.ui.component;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * The app's dialog: a title, a message or a view of its own, and up to two buttons.
 */
public class CustomDialog extends AlertDialog {
	protected CustomDialog(final Context context) {
		super(context);
	}

	public static class Builder {
		private final Context context;
		/**
		 * Created up front so each setter acts on it at once.
		 */
		private final CustomDialog dialog;

		public Builder(final Context context) {
			this.context = context;
			dialog = new CustomDialog(context);
		}

		public Builder setTitle(final int titleRes) {
			dialog.setTitle(titleRes);
			return this;
		}

		public Builder setMessage(final String message) {
			dialog.setMessage(message);
			return this;
		}

		/**
		 * Resolves the string now through the builder's context, then passes it to setMessage.
		 */
		public Builder setMessageRes(final int messageRes) {
			return setMessage(context.getString(messageRes));
		}

		public Builder setContentView(final View view) {
			dialog.setView(view);
			return this;
		}

		/**
		 * The label is resolved through the builder's context; the listener may be null, as
		 * DialogHelper passes.
		 */
		public Builder setPositiveButton(final int textRes, final OnClickListener listener) {
			dialog.setButton(BUTTON_POSITIVE, context.getString(textRes), listener);
			return this;
		}

		public Builder setNegativeButton(final int textRes, final OnClickListener listener) {
			dialog.setButton(BUTTON_NEGATIVE, context.getString(textRes), listener);
			return this;
		}

		/**
		 * Returns the dialog unshown; the caller must call show.
		 */
		public CustomDialog create() {
			return dialog;
		}
	}
}

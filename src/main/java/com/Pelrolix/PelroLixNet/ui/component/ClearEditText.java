package com.Pelrolix.PelroLixNet.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of the app's forms.
 */
public class ClearEditText extends EditText {
	public ClearEditText(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
}

/*
 * Trims a field after each edit so it holds at most maxLength characters, keeping the first
 * maxLength and dropping the rest.
 */
package com.Pelrolix.PelroLixNet.ui.control.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Cuts the text of a field past its maximum length.
 */
public class InputLengthWatcher implements TextWatcher {
	private final int maxLength;
	private final EditText editText;

	public InputLengthWatcher(final int maxLength, final EditText editText) {
		this.maxLength = maxLength;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
	}

	@Override
	public void afterTextChanged(final Editable s) {
		// Reads the field's own text rather than s, so the trim acts on editText.
		Editable text = editText.getText();
		if (text.length() > maxLength) {
			// The delete fires afterTextChanged again, but the length then equals maxLength, so
			// the check fails and it stops; with maxLength 4, pasting abcdef leaves abcd.
			text.delete(maxLength, text.length());
		}
	}
}

package com.Pelrolix.PelroLixNet.ui.control.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.Pelrolix.PelroLixNet.R;

/**
 * A screen under the app's title bar. The title bar views are bound when the content is set.
 */
public class BaseActivity extends Activity {
	protected Button backButton;
	protected Button confirmButton;
	protected TextView titleText;
	/** The screen's content view, which takes the mask views. */
	protected ViewGroup rootView;

	@Override
	public void setContentView(final int layoutResID) {
		super.setContentView(layoutResID);
		backButton = (Button) findViewById(R.id.title_back_button);
		confirmButton = (Button) findViewById(R.id.title_confirm_button);
		titleText = (TextView) findViewById(R.id.title_text);
		rootView = (ViewGroup) findViewById(android.R.id.content);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				finish();
			}
		});
	}
}

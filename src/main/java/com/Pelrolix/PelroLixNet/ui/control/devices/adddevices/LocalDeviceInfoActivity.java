/*
 * Drives the add, view and edit screen for a locally reachable device, whose state lives in the
 * static currentDevice that other screens set before launching it. onCreate reads the intent
 * flags, builds the form, the register-type menu and the "more" menu, then refreshByAction moves
 * the form between add, view, edit and save states. Saving copies the form into a new DeviceInfo,
 * persists it through DeviceStore, mirrors it into currentDevice and runs DeviceAddTask off the
 * main thread to add, connect, register and sync the device. The more menu opens config and remote
 * control screens, saves a verify code, and formats the device disks through FormatTask, a polling
 * worker thread and FormatHandler.
 */
package com.Pelrolix.PelroLixNet.ui.control.devices.adddevices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.Pelrolix.PelroLixNet.R;
import com.Pelrolix.PelroLixNet.app.CustomApplication;
import com.Pelrolix.PelroLixNet.app.preferences.AppPreferences;
import com.Pelrolix.PelroLixNet.business.broadcast.BroadcastManager;
import com.Pelrolix.PelroLixNet.business.capability.DeviceCapabilityManager;
import com.Pelrolix.PelroLixNet.business.device.DeviceManager;
import com.Pelrolix.PelroLixNet.common.DeviceNameUtil;
import com.Pelrolix.PelroLixNet.utils.LogUtil;
import com.Pelrolix.PelroLixNet.common.config.DdnsSettings;
import com.Pelrolix.PelroLixNet.common.config.ddns.DdnsMode;
import com.Pelrolix.PelroLixNet.common.config.register.RegisterType;
import com.Pelrolix.PelroLixNet.common.error.ErrorMessageResolver;
import com.Pelrolix.PelroLixNet.data.channel.MemoryChannelStore;
import com.Pelrolix.PelroLixNet.data.device.DeviceStore;
import com.Pelrolix.PelroLixNet.entity.MemoryChannel;
import com.Pelrolix.PelroLixNet.entity.channel.ChannelInfo;
import com.Pelrolix.PelroLixNet.entity.device.DeviceInfo;
import com.Pelrolix.PelroLixNet.ui.component.ClearEditText;
import com.Pelrolix.PelroLixNet.ui.component.CustomDialog;
import com.Pelrolix.PelroLixNet.ui.component.LoadingDialog;
import com.Pelrolix.PelroLixNet.ui.component.MessageToast;
import com.Pelrolix.PelroLixNet.ui.control.common.DialogHelper;
import com.Pelrolix.PelroLixNet.ui.control.common.InputLengthWatcher;
import com.Pelrolix.PelroLixNet.ui.control.devices.activatedevice.ActivateDeviceActivity;
import com.Pelrolix.PelroLixNet.ui.control.devices.activatedevice.ActivateDialog;
import com.Pelrolix.PelroLixNet.ui.control.devices.adddevices.search.DeviceSearchController;
import com.Pelrolix.PelroLixNet.ui.control.devices.adddevices.search.SearchResult;
import com.Pelrolix.PelroLixNet.ui.control.devices.config.LocalDeviceConfigActivity;
import com.Pelrolix.PelroLixNet.ui.control.devices.remotecontrol.RemoteControlActivity;
import com.Pelrolix.PelroLixNet.ui.control.main.BaseActivity;
import com.Pelrolix.PelroLixNet.ui.control.main.MainMenu;
import com.Pelrolix.PelroLixNet.ui.control.main.RootActivity;
import com.hik.mobileutility.MobileUtility;
import com.hikvision.netsdk.INT_PTR;
import com.hikvision.netsdk.NET_DVR_WORKSTATE_V30;

import java.util.ArrayList;

/**
 * 新建设备界面
 */
public class LocalDeviceInfoActivity extends BaseActivity {
	/**
	 * Log tag passed to LogUtil.
	 */
	private static final String TAG = "LocalDeviceInfoActivity";

	/**
	 * Request codes given to startActivityForResult and matched again in onActivityResult;
	 * REQUEST_CONFIG goes with LocalDeviceConfigActivity.
	 */
	private static final int REQUEST_CONFIG = 2;
	/**
	 * Used for ActivateDeviceActivity; a RESULT_OK reply refreshes the form and shows an
	 * activation toast.
	 */
	private static final int REQUEST_ACTIVATE = 1;

	/**
	 * In EDIT_MODE_DISABLED the form is read only and the confirm button switches to editing; in
	 * EDIT_MODE_ENABLED the fields are editable and the confirm button saves.
	 */
	private static final int EDIT_MODE_DISABLED = 0;
	private static final int EDIT_MODE_ENABLED = 1;

	/**
	 * Values of deviceAction, read by refreshByAction and updateTitle; ACTION_ADD is what onCreate
	 * falls back to when the intent lacks the action extra.
	 */
	private static final int ACTION_ADD = 0;
	private static final int ACTION_VIEW = 1;
	private static final int ACTION_EDIT = 2;
	/**
	 * ACTION_SAVE does not redraw the form by itself; it only runs saveDevice, whose task later
	 * switches back to ACTION_VIEW.
	 */
	private static final int ACTION_SAVE = 3;

	/**
	 * Compared with currentDevice.getActivateStatus(): INACTIVE turns the start button into an
	 * activation button, and values outside these three leave the button untouched.
	 */
	private static final int ACTIVATE_STATUS_UNKNOWN = -1;
	private static final int ACTIVATE_STATUS_INACTIVE = 0;
	private static final int ACTIVATE_STATUS_ACTIVE = 1;

	/**
	 * Shared device for this screen; it must be non-null before onCreate because initMoreMenu,
	 * updateStartLiveButton and the tasks dereference it, and a successful save overwrites its
	 * fields through copyDeviceInfo.
	 */
	public static DeviceInfo currentDevice;

	/**
	 * Built while the activity is constructed, so it is tied to that thread's looper and the
	 * format worker thread can post UI updates to it.
	 */
	private FormatHandler formatHandler = new FormatHandler();
	/**
	 * Out-parameters refilled by each getFormatProgress poll; progressPtr feeds the loading
	 * dialog, and a non-zero finishedPtr ends the polling loop and is forwarded as the finish
	 * code.
	 */
	private INT_PTR handlePtr = new INT_PTR();
	private INT_PTR progressPtr = new INT_PTR();
	private INT_PTR finishedPtr = new INT_PTR();

	/**
	 * 本地配置
	 */
	private RelativeLayout remoteConfigLayout;
	private TextView remoteConfigText;
	private RelativeLayout videoPasswordLayout;
	private RelativeLayout remoteControlLayout;
	private RelativeLayout formatDiskLayout;

	private LoadingDialog loadingDialog;
	/**
	 * Filled by getWorkState on a background thread in FormatTask and read afterwards in
	 * onPostExecute to sum disk volumes.
	 */
	private NET_DVR_WORKSTATE_V30 workState = new NET_DVR_WORKSTATE_V30();

	/**
	 * 设备布局
	 */
	private LinearLayout checkDeviceInfoLayout;
	private TextView checkDeviceText;

	/**
	 * Written by the format worker thread; -1 from startFormat means no format session was opened
	 * and no progress is polled.
	 */
	private int formatHandle;

	/**
	 * Message codes understood by FormatHandler.
	 */
	private static final int MESSAGE_FORMATE_STATUS = 1;
	private static final int MESSAGE_UPDATE_PROGRESS = 2;
	private static final int MESSAGE_FORMAT_FINISH = 3;

	private DeviceSearchController deviceSearchHelper;
	/**
	 * Read by the confirm click handler, updateStartLiveButton and updateStartButtonIcon; changed
	 * only through setEditMode.
	 */
	private int editMode = EDIT_MODE_DISABLED;

	private String newDeviceName;
	private ClearEditText deviceNameEdit;
	private TableRow regTypeRow;
	private LinearLayout regTypeLayout;

	private ClearEditText usernameEdit;
	private ClearEditText passwordEdit;
	private ImageView passwordLine;
	/**
	 * Taken from the intent; when true the register type is forced to IP_DOMAIN, its selector is
	 * locked, and leaving asks for confirmation. A successful save clears it.
	 */
	private boolean fromWifiConfig = false;
	private TableRow channelCountRow;
	private ClearEditText channelCountEdit;
	private RelativeLayout startLiveLayout;
	private Button startLiveButton;

	private ImageView moreImage;

	/**
	 * Taken from the intent; when true the register type and channel rows are hidden, address and
	 * port are locked, and the screen closes with a result instead of returning to the device
	 * list.
	 */
	private boolean fromSadp = false;
	private int deviceAction = ACTION_VIEW;

	// 当前是平板还是手机
	private boolean isTablet;
	/**
	 * Only these four types can be mapped back from their label by findRegisterType; the first
	 * matching label wins.
	 */
	private static final RegisterType[] registerTypes = {
			RegisterType.DDNS,
			RegisterType.IP_DOMAIN,
			RegisterType.IPSERVER,
			RegisterType.HIK_CONNECT
	};

	/**
	 * Turns the label shown in regTypeText back into a RegisterType. The label must have been
	 * written by showRegTypeFields for one of the four listed types, otherwise this throws a
	 * RuntimeException and the save or menu click that called it fails.
	 */
	private RegisterType findRegisterType(String label) {
		for (final RegisterType registerType : registerTypes) {
			if (registerType.getLabel().equals(label)) {
				return registerType;
			}
		}
		throw new RuntimeException("注册类型不正确");
	}

	public static DeviceInfo getCurrentDevice() {
		return currentDevice;
	}

	/**
	 * Any mode change also hides the check-device layout, so a status shown after a failed
	 * connection does not linger into the next state.
	 */
	private void setEditMode(final int editMode) {
		this.editMode = editMode;
		deviceSearchLayoutHide();
	}

	private void deviceSearchLayoutHide() {
		checkDeviceInfoLayout.setVisibility(View.GONE);
	}

	/**
	 * Hides the soft keyboard through the window token of the given view, only when the input
	 * method reports itself active.
	 */
	private void hideKeyboard(final View view) {
		final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager.isActive()) {
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public static void setCurrentDevice(final DeviceInfo currentDevice) {
		LocalDeviceInfoActivity.currentDevice = currentDevice;
	}

	/**
	 * Toggles the form between editable and read only. With fromWifiConfig the register type arrow
	 * stays hidden in both modes; with fromSadp address and port stay disabled even when enabled
	 * is true, and the register type and channel rows become GONE.
	 */
	private void setEditEnabled(final boolean enabled) {
		deviceNameEdit.setEnabled(enabled);
		regTypeText.setEnabled(enabled);

		ipDomainAddressEdit.setEnabled(enabled);

		ezvizDomainText.setEnabled(enabled);
		ezvizDomainArrow.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);

		ddnsAddressEdit.setEnabled(enabled);
		ddnsMarkerEdit.setEnabled(enabled);

		portEdit.setEnabled(enabled);
		usernameEdit.setEnabled(enabled);
		passwordEdit.setEnabled(enabled);
		if (fromWifiConfig) {
			regTypeArrow.setVisibility(View.INVISIBLE);
		} else {
			regTypeArrow.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
		}
		if (fromSadp) {
			regTypeRow.setVisibility(View.GONE);
			channelCountRow.setVisibility(View.GONE);

			ipDomainAddressEdit.setEnabled(false);

			portEdit.setEnabled(false);
		} else {
			regTypeRow.setVisibility(View.VISIBLE);
			channelCountRow.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Both values must match exactly; DeviceAddTask uses this after a successful connection to
	 * warn about the default password.
	 */
	private boolean isDefaultCredentials(final String username, final String password) {
		return "admin".equals(username) && "12345".equals(password);
	}

	/**
	 * Looks up every form view and attaches length caps (32 for name and username, 128 for
	 * addresses, 64 for marker, 16 for password); port and channel count get no cap here. It must
	 * run before bindListeners and refreshByAction, which use these fields.
	 */
	private void initViews() {
		backButton.setBackgroundResource(R.drawable.back_selector);
		backButton.setFocusable(true);
		backButton.requestFocus();
		deviceNameEdit = (ClearEditText) findViewById(R.id.deviceedit_devicename_editview);
		InputLengthWatcher deviceNameWatcher = new InputLengthWatcher(32, deviceNameEdit);
		deviceNameEdit.addTextChangedListener(deviceNameWatcher);

		regTypeRow = (TableRow) findViewById(R.id.deviceedit_deviceregtype_tablerow);
		regTypeLayout = (LinearLayout) findViewById(R.id.deviceedit_deviceregtype_layout);
		regTypeText = (TextView) findViewById(R.id.deviceedit_deviceregtype_textview);
		regTypeArrow = (ImageView) findViewById(R.id.deviceedit_deviceregtype_arrow);
		if (fromWifiConfig) {
			regTypeArrow.setVisibility(View.INVISIBLE);
		}

		// 根据注册方式显示对应的编辑栏
		ipDomainAddressRow = (TableRow) findViewById(R.id.deviceedit_ipdomain_address_row);
		ipDomainAddressEdit = (ClearEditText) findViewById(R.id.deviceedit_ipdomain_address_editview);
		InputLengthWatcher ipDomainAddLengthWatcher = new InputLengthWatcher(128, ipDomainAddressEdit);
		ipDomainAddressEdit.addTextChangedListener(ipDomainAddLengthWatcher);

		ddnsAddressRow = (TableRow) findViewById(R.id.deviceedit_ddns_address_row);
		ddnsAddressEdit = (ClearEditText) findViewById(R.id.deviceedit_ddns_address_editview);
		InputLengthWatcher ddnsAddLengthWatcher = new InputLengthWatcher(128, ddnsAddressEdit);
		ddnsAddressEdit.addTextChangedListener(ddnsAddLengthWatcher);

		ddnsMarkerRow = (TableRow) findViewById(R.id.deviceedit_ddns_marker_row);
		ddnsMarkerText = (TextView) findViewById(R.id.deviceedit_ddns_marker_textview);
		ddnsMarkerEdit = (ClearEditText) findViewById(R.id.deviceedit_ddns_marker_editview);
		InputLengthWatcher ddnsMarkerLengthWatcher = new InputLengthWatcher(64, ddnsMarkerEdit);
		ddnsMarkerEdit.addTextChangedListener(ddnsMarkerLengthWatcher);

		ipDomainPortRow = (TableRow) findViewById(R.id.deviceedit_ipdomain_port_row);
		portEdit = (ClearEditText) findViewById(R.id.deviceedit_ipdomain_port_editview);

		ezvizDomainRow = (TableRow) findViewById(R.id.ezviz_domain_tablerow);
		ezvizDomainLayout = (LinearLayout) findViewById(R.id.ezviz_domain_content_layout);
		ezvizDomainText = (TextView) findViewById(R.id.ezviz_domain_content_textview);
		ezvizDomainArrow = (ImageView) findViewById(R.id.ezviz_domain_arrow);

		usernameEdit = (ClearEditText) findViewById(R.id.deviceedit_username_editview);
		usernameEdit.setText("");
		InputLengthWatcher userNameLengthWatcher = new InputLengthWatcher(32, usernameEdit);
		usernameEdit.addTextChangedListener(userNameLengthWatcher);

		passwordEdit = (ClearEditText) findViewById(R.id.deviceedit_password_editview);
		passwordEdit.setText("");
		InputLengthWatcher pwdLengthWatcher = new InputLengthWatcher(16, passwordEdit);
		passwordEdit.addTextChangedListener(pwdLengthWatcher);

		passwordLine = (ImageView) findViewById(R.id.deviceedit_password_line);

		channelCountRow = (TableRow) findViewById(R.id.deviceedit_channel_count_tablerow);
		channelCountEdit = (ClearEditText) findViewById(R.id.deviceedit_channel_count_editview);

		startLiveLayout = (RelativeLayout) findViewById(R.id.deviceconfig_startlive_layout);
		startLiveButton = (Button) findViewById(R.id.deviceedit_startlive_button);

		moreImage = (ImageView) findViewById(R.id.more_imageview);
		infoLayout = (LinearLayout) findViewById(R.id.info_layout);
		infoText1 = (TextView) findViewById(R.id.info_textview1);
		infoText2 = (TextView) findViewById(R.id.info_textview2);

		checkDeviceInfoLayout = (LinearLayout) findViewById(R.id.check_device_info_layout);
		checkDeviceText = (TextView) findViewById(R.id.check_device_textview);

		// Initial hiding for SADP; once refreshByAction calls setEditEnabled the two rows are
		// switched from INVISIBLE to GONE.
		if (fromSadp) {
			regTypeRow.setVisibility(View.INVISIBLE);
			channelCountRow.setVisibility(View.INVISIBLE);
			passwordLine.setVisibility(View.GONE);
		}
	}

	private TextView regTypeText;
	private ImageView regTypeArrow;

	private TableRow ipDomainAddressRow;
	private ClearEditText ipDomainAddressEdit;

	private TableRow ddnsAddressRow;
	private ClearEditText ddnsAddressEdit;

	private TableRow ddnsMarkerRow;
	private TextView ddnsMarkerText;
	private ClearEditText ddnsMarkerEdit;

	private TableRow ipDomainPortRow;
	private ClearEditText portEdit;

	private TableRow ezvizDomainRow;
	private LinearLayout ezvizDomainLayout;
	private TextView ezvizDomainText;
	private ImageView ezvizDomainArrow;

	/**
	 * One listener for the top-level views, dispatching on view identity in bindListeners.
	 */
	private View.OnClickListener clickListener;

	private LinearLayout infoLayout;
	private TextView infoText1;
	private TextView infoText2;

	/**
	 * 离开逻辑
	 *
	 * @param confirmSave
	 */
	private void finishWithStatus(final int confirmSave) {
		// Returns "device_add_status" with RESULT_OK: 1 when the user confirms leaving in SADP
		// mode, 0 after a SADP add finishes.
		Intent intent = new Intent();
		intent.putExtra("device_add_status", confirmSave);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Static form used from dialog callbacks, where the keyboard belongs to an edit inside the
	 * dialog.
	 */
	private static void hideKeyboardForEdit(final Activity act, final EditText edit) {
		final InputMethodManager inputMethodManager = (InputMethodManager) act
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager.isActive()) {
			inputMethodManager.hideSoftInputFromWindow(edit.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	private CustomDialog moreDialog;

	/**
	 * Only builds the tablet dialog for the more menu; showMoreMenu shows it later.
	 */
	private void showMoreDialog(final View moreLayout) {
		CustomDialog.Builder customBuilder = new CustomDialog.Builder(
				this);

		customBuilder.setContentView(moreLayout);
		customBuilder.setNegativeButton(R.string.kCancel,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog, final int which) {

					}
				});

		moreDialog = customBuilder.create();
		moreDialog.setCanceledOnTouchOutside(true);
		moreDialog.setCancelable(true);
	}

	/**
	 * Clears all four selection tags and marks the one matching the current label, so the menu
	 * always opens with the right tick. Tablets show the dialog; phones show the bottom popup, add
	 * regTypeMask to rootView and make it visible 200 ms later. The popup dismiss listener removes
	 * the mask again, so each show adds it once.
	 */
	private void updateRegTypeSelection(final RegisterType registerType) {
		ddnsTag.setSelected(false);
		ipDomainTag.setSelected(false);
		ipServerTag.setSelected(false);
		hikConnectTag.setSelected(false);

		switch (registerType) {
		case DDNS:
			ddnsTag.setSelected(true);
			break;
		case IP_DOMAIN:
			ipDomainTag.setSelected(true);
			break;
		case IPSERVER:
			ipServerTag.setSelected(true);
			break;
		case HIK_CONNECT:
			hikConnectTag.setSelected(true);
			break;
		default:
			break;
		}

		if (isTablet) {
			if (regTypeDialog != null) {
				regTypeDialog.show();
			}
		} else {
			regTypePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
			rootView.addView(regTypeMask);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					regTypeMask.setVisibility(View.VISIBLE);
				}
			}, 200);
		}
	}

	/**
	 * Copies the form into the given device; null is ignored. For HIK_CONNECT the marker is read
	 * from ezvizDomainText instead of the marker edit. An empty port becomes 0, which saveDevice
	 * rejects; "8000" becomes 8000. The server port is always 7071 and the channel count always 0,
	 * whatever channelCountEdit shows.
	 */
	private void populateDevice(final DeviceInfo device) {
		if (device == null) {
			return;
		}

		// 名称
		final String name = deviceNameEdit.getText().toString();

		// 注册方式
		final String regTypeLabel = regTypeText.getText().toString();
		final RegisterType registerType = findRegisterType(regTypeLabel);

		// IP地址、域名
		final String ipAddr = ipDomainAddressEdit.getText().toString().trim();
		final String ddnsAddress = ddnsAddressEdit.getText().toString().trim();

		// 备注
		String marker = ddnsMarkerEdit.getText().toString().trim();

		if (registerType == RegisterType.HIK_CONNECT) {
			marker = ezvizDomainText.getText().toString().trim();
		}

		// 端口
		final String portString = portEdit.getText().toString();
		int port = 0;
		if (!TextUtils.isEmpty(portString)) {
			port = Integer.valueOf(portString);
		}

		// 用户名、密码
		final String username = usernameEdit.getText().toString();
		final String password = passwordEdit.getText().toString();

		device.setName(name);
		device.setRegisterType(registerType);
		device.setIpAddress(ipAddr);
		device.setDdnsAddress(ddnsAddress);
		device.setMarker(marker);
		device.setPort(port);
		device.setServerPort(7071);
		device.setUsername(username);
		device.setPassword(password);

		// 通道数
		device.setChannelCount(0);
	}

	/**
	 * setupDeviceSearch must run first, which needs deviceSearchHelper created in onCreate. The
	 * register type selector only gets a listener when the screen was not opened from Wi-Fi config
	 * or SADP, so it cannot be changed there.
	 */
	private void bindListeners() {
		setupDeviceSearch();

		clickListener = new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				if (view == backButton) {
					hideKeyboard(view);
					handleCancel();
				} else if (view == confirmButton) {
					if (editMode == EDIT_MODE_ENABLED) {
						deviceAction = ACTION_SAVE;
						refreshByAction();
					} else if (editMode == EDIT_MODE_DISABLED) {
						deviceAction = ACTION_EDIT;
						refreshByAction();
					}
				} else if (view == regTypeLayout) {
					hideKeyboard(regTypeText);
					final String label = regTypeText.getText().toString();
					final RegisterType registerType = findRegisterType(label);
					updateRegTypeSelection(registerType);
				} else if (view == startLiveButton) {
					if (currentDevice.getActivateStatus() == ACTIVATE_STATUS_INACTIVE) {
						Intent intent = new Intent();
						intent.setClass(LocalDeviceInfoActivity.this,
								ActivateDeviceActivity.class);
						startActivityForResult(intent, REQUEST_ACTIVATE);
					} else {
						saveMemoryChannels();
					}
				} else if (view == moreImage) {
					showMoreMenu();
				}

				else if (view == ezvizDomainLayout) {
					hideKeyboard(ezvizDomainLayout);
					deviceSearchHelper.search(ezvizDomainText.getText().toString().trim(),
							isDeviceIdEmpty());
				}
			}
		};

		backButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		if (!fromWifiConfig && !fromSadp) {
			regTypeLayout.setOnClickListener(clickListener);
		}
		ezvizDomainLayout.setOnClickListener(clickListener);
		startLiveButton.setOnClickListener(clickListener);
		moreImage.setOnClickListener(clickListener);
		// 端口只允许 1 到 65535，超出范围时恢复为修改前的内容
		portEdit.addTextChangedListener(new TextWatcher() {

			boolean check = true;
			private String previousText;

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before,
					final int count) {
			}

			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count,
					final int after) {
				previousText = s.toString();
			}

			@Override
			public void afterTextChanged(final Editable s) {
				if (!check) {
					check = true;
					return;
				}
				try {
					if ((Integer.valueOf(s.toString()) <= 65535)
							&& (Integer.valueOf(s.toString()) >= 1)) {

					} else {
						check = false;
						portEdit.setText(previousText);
						portEdit.setSelection(portEdit.length());
					}
				} catch (Exception e) {

				}
			}
		});
	}

	/**
	 * Main-thread handler for the delayed mask reveals, also handed to DeviceSearchController.
	 */
	private Handler handler = new Handler();

	/**
	 * 初始化更多菜单界面
	 *
	 */
	private void showMorePopup(final View moreLayout) {

		morePopup = new PopupWindow(moreLayout, getResources().getDisplayMetrics().widthPixels,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);
		morePopup.setFocusable(true);
		morePopup.setBackgroundDrawable(new BitmapDrawable());
		morePopup.setOutsideTouchable(true);
		if (!CustomApplication
				.getInstance()
				.getAppConfig()
				.isTablet()) {
			morePopup.setAnimationStyle(R.style.PopupAnimation);
		}
		moreMask.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				morePopup.dismiss();
			}
		});

		morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				rootView.removeView(moreMask);
			}
		});
	}

	/**
	 * Only updates field visibility and labels; callers that save the choice write AppPreferences
	 * themselves.
	 */
	private void applyRegisterType(final RegisterType registerType) {
		showRegTypeFields(registerType);
	}

	/**
	 * Caption for the marker row: DDNS and IPSERVER get their own strings, other types get ""
	 * because their marker row is hidden anyway.
	 */
	private String getRegTypeLabel(final RegisterType registerType) {
		String label = "";

		switch (registerType) {
		case DDNS:
			label = getString(R.string.kDeviceDomain);
			break;
		case IPSERVER:
			label = getString(R.string.kDeviceIdentity);
			break;
		default:
			break;
		}

		return label;
	}

	/**
	 * A search result fills domain, IP and port; the "" + prefix turns non-string values into
	 * text. Setting the port runs the port watcher, so a value outside 1 to 65535 is reverted.
	 */
	private void setupDeviceSearch() {
		deviceSearchHelper.setSearchListener(new DeviceSearchController.SearchListener() {
			@Override
			public void onSearchResult(final SearchResult searchResult) {
				ezvizDomainText.setText(searchResult.getDomain());
				ipDomainAddressEdit.setText("" + searchResult.getIp());
				portEdit.setText("" + searchResult.getPort());
			}
		});
	}

	private CustomDialog regTypeDialog;

	/**
	 * Builds the tablet register type dialog; updateRegTypeSelection shows it.
	 */
	private void showRegTypeDialog(final View regTypeLayout) {
		CustomDialog.Builder customBuilder = new CustomDialog.Builder(
				this);

		customBuilder.setContentView(regTypeLayout);
		customBuilder.setNegativeButton(R.string.kCancel,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog, final int which) {

					}
				});

		regTypeDialog = customBuilder.create();
		regTypeDialog.setCanceledOnTouchOutside(true);
		regTypeDialog.setCancelable(true);
	}

	/**
	 * Stores at most 32 channels in getChannels order, each with its position 0 to 31; a device
	 * with 40 channels keeps only the first 32. The live view opened afterwards also closes this
	 * screen.
	 */
	private void saveMemoryChannels() {
		ArrayList<MemoryChannel> memoryChannels = new ArrayList<MemoryChannel>();
		int index = 0;
		for (final ChannelInfo channel : currentDevice.getChannels()) {
			if (index == 32) {
				break;
			}
			MemoryChannel mc = new MemoryChannel(0, channel.getName(), null, channel.getProtocol(),
					channel.getChannelType(), index);
			memoryChannels.add(mc);
			index++;
		}
		MemoryChannelStore.getInstance().saveChannels(memoryChannels);

		goToLiveView();
	}

	private PopupWindow regTypePopup;
	private View regTypeMask;

	/**
	 * Builds the phone register type popup and its mask once; updateRegTypeSelection shows it and
	 * adds the mask to rootView.
	 */
	private void showRegTypePopup(final View regTypeLayout) {
		regTypePopup = new PopupWindow(regTypeLayout, getResources().getDisplayMetrics().widthPixels,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);
		regTypePopup.setAnimationStyle(R.style.PopupAnimation);
		regTypePopup.setFocusable(true);
		regTypePopup.setBackgroundDrawable(new BitmapDrawable());
		regTypePopup.setOutsideTouchable(true);
		regTypeMask = LayoutInflater.from(LocalDeviceInfoActivity.this)
				.inflate(R.layout.empty_mask_layout, null);
		regTypeMask.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				if (regTypePopup != null) {
					regTypePopup.dismiss();
				}
			}
		});
		regTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				rootView.removeView(regTypeMask);
			}
		});
	}

	private PopupWindow morePopup = null;
	private View moreMask;
	private Button moreCancelButton;
	private Button regTypeCancelButton;
	private RelativeLayout ipDomainTypeLayout;
	private RelativeLayout ddnsTypeLayout;
	private View ddnsTypeLine;
	private RelativeLayout ipServerTypeLayout;
	private ImageView hikConnectTag;
	private ImageView ddnsTag;
	private ImageView ipDomainTag;
	private ImageView ipServerTag;
	private RelativeLayout hikConnectLayout;
	private View hikConnectLine;

	/**
	 * Hides the start-live row, then redraws for deviceAction. ADD fills defaults, VIEW reloads
	 * from currentDevice and drops unsaved edits, EDIT keeps the current text. setEditMode must
	 * come before updateStartLiveButton and refreshTitleAndButtons because both read editMode.
	 */
	private void refreshByAction() {
		startLiveLayout.setVisibility(View.GONE);
		switch (deviceAction) {
		case ACTION_ADD:
			setEditMode(EDIT_MODE_ENABLED);
			initDefaultValues();
			setEditEnabled(true);
			updateStartLiveButton();
			regTypeLayout.setClickable(true);
			ezvizDomainLayout.setClickable(true);
			refreshTitleAndButtons();
			break;
		case ACTION_VIEW:
			setEditMode(EDIT_MODE_DISABLED);
			loadDeviceToForm();
			setEditEnabled(false);
			updateStartLiveButton();
			regTypeLayout.setClickable(false);
			ezvizDomainLayout.setClickable(false);
			refreshTitleAndButtons();
			break;
		case ACTION_EDIT:
			setEditMode(EDIT_MODE_ENABLED);
			setEditEnabled(true);
			updateStartLiveButton();
			regTypeLayout.setClickable(true);
			ezvizDomainLayout.setClickable(true);
			refreshTitleAndButtons();
			break;
		case ACTION_SAVE:
			saveDevice();
			break;
		default:
			break;
		}
	}

	/**
	 * Id 0 marks a device not yet stored; saveDevice uses this to choose between insert and
	 * update.
	 */
	private boolean isDeviceIdEmpty() {
		return 0L == currentDevice.getId();
	}

	/**
	 * 保存设备信息到数据库
	 */
	private void saveDevice() {
		hideKeyboard(confirmButton);
		final DeviceInfo device = new DeviceInfo();
		populateDevice(device);

		if (device.getPort() == 0) {
			DialogHelper.showWarning(this, getString(R.string.kErrorDevicePortNull));
			return;
		}

		// 设置设备ID
		boolean newDevice = false;
		if (isDeviceIdEmpty()) {
			newDevice = true;
		} else {
			device.setId(currentDevice.getId());
		}

		// 保存到数据库
		if (!DeviceStore.getInstance().saveDevice(device, newDevice)) {
			DialogHelper.showError(this,
					ErrorMessageResolver.getInstance().resolve(hik.pm.a.a.c.a.c.a()));
		} else {
			if (fromWifiConfig) {
				fromWifiConfig = false;
			}
			// 注册、保活
			copyDeviceInfo(device, currentDevice);
			new DeviceAddTask(this, currentDevice, newDevice)
					.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	/**
	 * 更新开始直播按钮
	 */
	private void updateStartLiveButton() {
		if (editMode == EDIT_MODE_DISABLED) {
			startLiveLayout.setVisibility(View.VISIBLE);
			switch (currentDevice.getActivateStatus()) {
			case ACTIVATE_STATUS_UNKNOWN:
				startLiveButton.setText(R.string.kStartLiveView);
				startLiveButton.setTextColor(getResources().getColor(
						R.color.common_color_black));
				infoLayout.setVisibility(View.GONE);
				break;
			case ACTIVATE_STATUS_INACTIVE:
				startLiveButton.setText(R.string.kActivate);
				startLiveButton.setTextColor(getResources().getColor(
						R.color.bg_title_color));
				infoLayout.setVisibility(View.VISIBLE);
				infoText1.setVisibility(View.VISIBLE);
				infoText1.setText(R.string.kNotActivate);
				infoText2.setVisibility(View.GONE);
				break;
			case ACTIVATE_STATUS_ACTIVE:
				startLiveButton.setText(R.string.kStartLiveView);
				startLiveButton.setTextColor(getResources().getColor(
						R.color.common_color_black));
				int strength = MobileUtility
						.getInstance()
						.checkPasswordLevel(currentDevice.getPassword(),
								"admin");
				if (strength == 0) {
					infoLayout.setVisibility(View.VISIBLE);
					infoText1.setVisibility(View.VISIBLE);
					String pwdLevelTitle = getResources().getString(
							R.string.kPasswordLevel)
							+ ":";
					infoText1.setText(pwdLevelTitle);
					infoText2.setVisibility(View.VISIBLE);
					infoText2.setText(R.string.kDanger);
				} else if (1 == strength) {
					infoLayout.setVisibility(View.VISIBLE);
					infoText1.setVisibility(View.VISIBLE);
					String pwdLevelTitle = getResources().getString(
							R.string.kPasswordLevel)
							+ ":";
					infoText1.setText(pwdLevelTitle);
					infoText2.setVisibility(View.VISIBLE);
					infoText2.setText(R.string.kWeak);
				} else {
					infoLayout.setVisibility(View.GONE);
				}

				break;
			default:
				break;
			}
		} else {
			startLiveLayout.setVisibility(View.GONE);
			infoLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Title depends on deviceAction, the confirm icon on editMode.
	 */
	private void refreshTitleAndButtons() {
		updateTitle();
		updateStartButtonIcon();
	}

	/**
	 * Tries names built from newDeviceName and DeviceNameUtil.buildName(i + 1) for i from 0 up to
	 * the device count, taking the first not held by a stored device; with 2 devices up to 3
	 * candidates are tried. If none is free the name stays empty. Other fields are cleared, the
	 * port becomes 8000 and the channel count 1.
	 */
	private void initDefaultValues() {
		// 依次尝试“新设备 1”、“新设备 2”…，取第一个未被使用的名称
		String deviceName = "";
		for (int i = 0; i < DeviceStore.getInstance().getDeviceCount() + 1; ++i) {
			final String candidateName = newDeviceName + " " + DeviceNameUtil.buildName(i + 1);
			boolean foundDuplicated = false;
			for (final DeviceInfo device : DeviceStore.getInstance().getDevices()) {
				if (candidateName.equals(device.getName())) {
					foundDuplicated = true;
					break;
				}
			}
			if (!foundDuplicated) {
				deviceName = candidateName;
				break;
			}
		}
		deviceNameEdit.setText(deviceName);

		final AppPreferences settings = AppPreferences.getInstance();
		int registerType = settings.getRegisterType();

		ipDomainAddressEdit.setText("");

		ddnsAddressEdit.setText("");
		ddnsMarkerEdit.setText("");

		final int defaultPort = 8000;
		portEdit.setText(String.valueOf(defaultPort));

		usernameEdit.setText("");
		passwordEdit.setText("");

		channelCountEdit.setText(String.valueOf(1));

		// Wi-Fi config and SADP prefill name, address and port from currentDevice and force
		// IP_DOMAIN; otherwise the type saved in AppPreferences by the register type menu is used,
		// so a new form starts with the last chosen type.
		if (fromWifiConfig) {
			deviceNameEdit.setText(currentDevice.getIpAddress());
			ipDomainAddressEdit.setText(currentDevice.getIpAddress());
			portEdit.setText(String.valueOf(currentDevice.getPort()));
			applyRegisterType(RegisterType.IP_DOMAIN);
		} else {
			if (fromSadp) {
				deviceNameEdit.setText(String.valueOf(currentDevice.getIpAddress()));
				ipDomainAddressEdit.setText(currentDevice.getIpAddress());
				portEdit.setText(String.valueOf(currentDevice.getPort()));
				applyRegisterType(RegisterType.IP_DOMAIN);
			} else {
				applyRegisterType(RegisterType.fromValue(registerType));
			}
		}
	}

	/**
	 * Builds the more menu. A verify code state of 0 hides the verify code entry, and below API 17
	 * remote config is disabled and its label says so. Every click, including cancel, runs its
	 * action and then dismisses whichever popup or dialog exists.
	 */
	private void initMoreMenu() {
		View moreLayout = LayoutInflater.from(this).inflate(
				R.layout.localdevice_more_layout, null);

		remoteConfigLayout = (RelativeLayout) moreLayout.findViewById(R.id.remote_config_layout);
		videoPasswordLayout = (RelativeLayout) moreLayout
				.findViewById(R.id.videoPassword_control_layout);
		remoteControlLayout = (RelativeLayout) moreLayout.findViewById(R.id.remote_control_layout);
		formatDiskLayout = (RelativeLayout) moreLayout.findViewById(R.id.format_harddisk_layout);

		moreMask = LayoutInflater.from(this).inflate(R.layout.empty_mask_layout, null);
		moreCancelButton = (Button) moreLayout.findViewById(R.id.more_cancel);
		remoteConfigText = (TextView) moreLayout.findViewById(R.id.remote_config_text);
		if (currentDevice.getVerifyCodeState() == 0) {
			videoPasswordLayout.setVisibility(View.GONE);
		}

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			moreLayout.findViewById(R.id.remote_config_text).setEnabled(false);
			moreLayout.findViewById(R.id.more_web_tag).setEnabled(false);
			remoteConfigText.setText(this.getString(R.string.kRemoteConfig) + "("
					+ this.getString(R.string.kSystemVersionNotSupport) + ")");
		}

		View.OnClickListener moreClickListener = new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				if (v == remoteConfigLayout) {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
						return;
					}
					openLocalConfig();
				}

				if (v == remoteControlLayout) {
					connectAndCheck();
				}

				if (v == videoPasswordLayout) {
					LogUtil.log(TAG, "点击了设置验证码");
					createVerifyCodeDialog().show();
				}

				if (v == formatDiskLayout) {
					showFormatDialog();
				}

				if (null != morePopup) {
					morePopup.dismiss();
				}
				if (null != moreDialog) {
					moreDialog.dismiss();
				}
			}
		};

		remoteControlLayout.setOnClickListener(moreClickListener);
		remoteConfigLayout.setOnClickListener(moreClickListener);
		videoPasswordLayout.setOnClickListener(moreClickListener);
		formatDiskLayout.setOnClickListener(moreClickListener);
		if (isTablet) {
			moreCancelButton.setVisibility(View.GONE);
			showMoreDialog(moreLayout);
		} else {
			moreCancelButton.setOnClickListener(moreClickListener);
			showMorePopup(moreLayout);
		}
	}

	/**
	 * Called from DeviceCheckTask.doInBackground once login succeeds.
	 */
	private void openRemoteControl() {
		Intent intent = new Intent();
		intent.setClass(LocalDeviceInfoActivity.this, RemoteControlActivity.class);
		startActivity(intent);
	}

	/**
	 * Connection checking and the opening of remote control happen in the task; this only starts
	 * it.
	 */
	private void connectAndCheck() {
		DeviceCheckTask deviceCheckTask = new DeviceCheckTask(this);
		deviceCheckTask.execute();
	}

	/**
	 * A new dialog is built on each use; cancel hides the keyboard and clears the typed code.
	 */
	private CustomDialog createVerifyCodeDialog() {

		LayoutInflater inflater = LayoutInflater.from(this);
		View layoutView = inflater.inflate(
				R.layout.video_verication_code_inputedit, null);
		final EditText editText_verication = (EditText) layoutView
				.findViewById(R.id.local_device_verifycode_edite);

		CustomDialog.Builder dlgBuidler = new CustomDialog.Builder(this);

		dlgBuidler.setTitle(R.string.kConfigStreamEncrptVerificationCode);
		dlgBuidler.setContentView(layoutView);
		dlgBuidler.setPositiveButton(R.string.kConfirm,
				new VerifyCodeConfirmListener(editText_verication));

		dlgBuidler.setNegativeButton(R.string.kCancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {

						hideKeyboardForEdit(LocalDeviceInfoActivity.this, editText_verication);
						editText_verication.setText("");
					}

				});

		return dlgBuidler.create();
	}

	/**
	 * Saves the verify code on a separate thread: it loads the stored device by the id of
	 * currentDevice and writes the trimmed code only when its verify code state is 1, otherwise
	 * nothing is saved.
	 */
	private class VerifyCodeConfirmListener implements
			android.content.DialogInterface.OnClickListener {

		private EditText vcEditText;

		public VerifyCodeConfirmListener(final EditText editText) {
			vcEditText = editText;
		}

		@Override
		public void onClick(final DialogInterface dialog, final int which) {
			hideKeyboardForEdit(LocalDeviceInfoActivity.this, vcEditText);
			Thread saveThread = new Thread(new Runnable() {
				@Override
				public void run() {
					DeviceInfo device = DeviceStore.getInstance().getDevice(
							currentDevice.getId());
					if (device.getVerifyCodeState() == 1) {
						device.setVerifyCode(vcEditText.getText().toString().trim());
						DeviceStore.getInstance().updateDevice(device, false);
					}
				}
			});
			saveThread.start();
		}
	}

	/**
	 * The loading dialog cannot be cancelled while the device is being prepared; confirming shows
	 * it and starts FormatTask.
	 */
	private void showFormatDialog() {

		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCancelEnabled(false);
		loadingDialog.setLoadingTextRes(R.string.kFormatPreparation);

		CustomDialog.Builder customBuilder = new CustomDialog.Builder(
				this);

		customBuilder.setTitle(R.string.kPrompt);
		customBuilder.setMessageRes(R.string.kFormatSDCardPrompt);
		customBuilder.setPositiveButton(R.string.kConfirm,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						loadingDialog.show();
						new FormatTask()
								.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}
				});
		customBuilder.setNegativeButton(R.string.kCancel, null);
		customBuilder.create().show();
	}

	/**
	 * Connects to currentDevice and reads its work state in the background; either failure stores
	 * the error and returns false.
	 */
	private class FormatTask extends AsyncTask<Void, Void, Boolean> {

		private hik.pm.a.a.c.a.b_2 sdkError;

		@Override
		protected Boolean doInBackground(final Void... params) {

			if (!DeviceManager.getInstance().connect(currentDevice)) {

				sdkError = hik.pm.a.a.c.a.c.a();
				return false;
			}
			if (!DeviceManager.getInstance().getWorkState(currentDevice.getLoginId(), workState)) {

				sdkError = hik.pm.a.a.c.a.c.a();
				return false;
			}

			return true;
		}

		/**
		 * Sums dwVolume over every entry of struHardDiskStatic; any non-zero total starts
		 * formatting, a total of 0 reports no usable card. On failure the error text goes into a
		 * toast and the dialog closes.
		 */
		@Override
		protected void onPostExecute(final Boolean connected) {

			if (connected) {
				int totalSpace = 0;
				for (int i = 0; i < workState.struHardDiskStatic.length; i++) {

					totalSpace += workState.struHardDiskStatic[i].dwVolume;
				}
				if (totalSpace != 0) {

					startFormatting();
				} else {
					MessageToast.makeText(
							LocalDeviceInfoActivity.this,
							R.string.kSDCardNotAvailable,
							Toast.LENGTH_LONG).show();
					loadingDialog.dismiss();
				}
			} else {

				MessageToast.makeText(
						LocalDeviceInfoActivity.this, sdkError.c(),
						Toast.LENGTH_LONG).show();
				loadingDialog.dismiss();
				return;
			}

		}
	}

	/**
	 * Makes the dialog cancellable and runs the format on its own thread. The status message
	 * carries the handle and error text; a -1 handle skips polling. Otherwise it polls, sleeps one
	 * second and posts progress until finishedPtr is non-zero. The finish message is posted in
	 * both cases before stopFormat and prepareDevice.
	 */
	private void startFormatting() {

		loadingDialog.setCancelEnabled(true);
		loadingDialog.setLoadingText(getString(R.string.kStateFormatting));

		final Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {

				formatHandle = DeviceManager.getInstance().startFormat(currentDevice.getLoginId(),
						0xff);
				// 发给主线程，obj 中填充错误信息
				Message statusMessage = new Message();
				statusMessage.what = MESSAGE_FORMATE_STATUS;
				statusMessage.arg1 = formatHandle;
				statusMessage.obj = hik.pm.a.a.c.a.c.a().c();
				formatHandler.sendMessage(statusMessage);

				if (-1 != formatHandle) {
					do {
						DeviceManager.getInstance().getFormatProgress(formatHandle, handlePtr,
								progressPtr, finishedPtr);
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						Message progressMessage = new Message();
						progressMessage.what = MESSAGE_UPDATE_PROGRESS;
						progressMessage.arg1 = progressPtr.iValue;
						formatHandler.sendMessage(progressMessage);
					} while (finishedPtr.iValue == 0);
				}

				Message finishMessage = new Message();
				finishMessage.what = MESSAGE_FORMAT_FINISH;
				finishMessage.arg1 = finishedPtr.iValue;
				formatHandler.sendMessage(finishMessage);
				DeviceManager.getInstance().stopFormat(formatHandle);
				DeviceManager.getInstance().prepareDevice(currentDevice);
			}
		});
		thread.start();
	}

	/**
	 * Runs on the main thread. Status -1 closes the dialog with the error text. Finish code 1
	 * reports success, 2 a format error, 3 an unreachable network; any other code only closes the
	 * dialog.
	 */
	private class FormatHandler extends Handler {
		@Override
		public void handleMessage(final Message message) {

			switch (message.what) {

			case MESSAGE_FORMATE_STATUS:
				if (message.arg1 == -1) {
					loadingDialog.dismiss();
					MessageToast.makeText(
							LocalDeviceInfoActivity.this, (CharSequence) message.obj,
							Toast.LENGTH_LONG).show();
				}
				break;

			case MESSAGE_UPDATE_PROGRESS:
				loadingDialog.updateProgress(message.arg1);
				break;
			case MESSAGE_FORMAT_FINISH:
				loadingDialog.dismiss();
				if (message.arg1 == 1) {
					MessageToast.makeText(
							LocalDeviceInfoActivity.this,
							R.string.kFormatSDCardFinish,
							Toast.LENGTH_SHORT).show();
				}
				if (message.arg1 == 2) {
					MessageToast.makeText(
							LocalDeviceInfoActivity.this,
							R.string.kFormatSDCardError,
							Toast.LENGTH_SHORT).show();
				}
				if (message.arg1 == 3) {
					MessageToast.makeText(
							LocalDeviceInfoActivity.this,
							R.string.kErrorNetworkNotReachable,
							Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The HIK_CONNECT option is hidden when the support code is 248, and DDNS when
	 * DdnsSettings.mode is NO_DDNS. Choosing an option not already selected updates the tags and
	 * fields, saves the type in AppPreferences and clears the fields tied to it; clicking the
	 * selected option or cancel only closes the menu.
	 */
	private void initRegTypeMenu() {
		View regTypeLayout = LayoutInflater.from(this).inflate(
				R.layout.localdevice_reg_type_layout, null);

		hikConnectLayout = (RelativeLayout) regTypeLayout
				.findViewById(R.id.reg_type_hik_connect_ddns_layout);
		hikConnectLine = regTypeLayout.findViewById(R.id.reg_type_hik_connect_ddns_line);
		if (DeviceCapabilityManager.getInstance().getSupportCode() == 248) {
			hikConnectLayout.setVisibility(View.GONE);
			hikConnectLine.setVisibility(View.GONE);
		}
		ddnsTypeLayout = (RelativeLayout) regTypeLayout.findViewById(R.id.reg_type_hiddns_layout);
		ddnsTypeLine = regTypeLayout.findViewById(R.id.reg_type_hiddns_line);
		if (DdnsSettings.mode == DdnsMode.NO_DDNS) {
			ddnsTypeLayout.setVisibility(View.GONE);
			ddnsTypeLine.setVisibility(View.GONE);
		}
		ipDomainTypeLayout = (RelativeLayout) regTypeLayout
				.findViewById(R.id.reg_type_ipdomain_layout);
		ipServerTypeLayout = (RelativeLayout) regTypeLayout
				.findViewById(R.id.reg_type_ipserver_layout);

		ddnsTag = (ImageView) regTypeLayout.findViewById(R.id.reg_type_hiddns_tag);
		hikConnectTag = (ImageView) regTypeLayout
				.findViewById(R.id.reg_type_hik_connect_ddns_tag);
		ipDomainTag = (ImageView) regTypeLayout.findViewById(R.id.reg_type_ipdomain_tag);
		ipServerTag = (ImageView) regTypeLayout.findViewById(R.id.reg_type_ipserver_tag);
		regTypeCancelButton = (Button) regTypeLayout.findViewById(R.id.reg_type_cancel);

		View.OnClickListener regTypeClickListener = new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				if ((v == hikConnectLayout) && (!hikConnectTag.isSelected())) {
					hikConnectTag.setSelected(true);
					ddnsTag.setSelected(false);
					ipDomainTag.setSelected(false);
					ipServerTag.setSelected(false);
					applyRegisterType(RegisterType.HIK_CONNECT);
					final AppPreferences settings = AppPreferences.getInstance();
					settings.setRegisterType(RegisterType.HIK_CONNECT.getValue());
					ddnsMarkerEdit.setText("");
				}
				if ((v == ddnsTypeLayout) && (!ddnsTag.isSelected())) {
					hikConnectTag.setSelected(false);
					ddnsTag.setSelected(true);
					ipDomainTag.setSelected(false);
					ipServerTag.setSelected(false);
					applyRegisterType(RegisterType.DDNS);
					final AppPreferences settings = AppPreferences.getInstance();
					settings.setRegisterType(RegisterType.DDNS.getValue());
					ddnsMarkerEdit.setText("");
				} else if ((v == ipDomainTypeLayout) && (!ipDomainTag.isSelected())) {
					hikConnectTag.setSelected(false);
					ddnsTag.setSelected(false);
					ipDomainTag.setSelected(true);
					ipServerTag.setSelected(false);
					applyRegisterType(RegisterType.IP_DOMAIN);
					final AppPreferences settings = AppPreferences.getInstance();
					settings.setRegisterType(RegisterType.IP_DOMAIN.getValue());
					ipDomainAddressEdit.setText("");
				} else if ((v == ipServerTypeLayout) && (!ipServerTag.isSelected())) {
					hikConnectTag.setSelected(false);
					ddnsTag.setSelected(false);
					ipDomainTag.setSelected(false);
					ipServerTag.setSelected(true);
					applyRegisterType(RegisterType.IPSERVER);
					final AppPreferences settings = AppPreferences.getInstance();
					settings.setRegisterType(RegisterType.IPSERVER.getValue());
					ddnsAddressEdit.setText("");
					ddnsMarkerEdit.setText("");
				}
				if (regTypePopup != null) {
					regTypePopup.dismiss();
				}
				if (regTypeDialog != null) {
					regTypeDialog.dismiss();
				}
			}
		};
		hikConnectLayout.setOnClickListener(regTypeClickListener);
		ddnsTypeLayout.setOnClickListener(regTypeClickListener);
		ipDomainTypeLayout.setOnClickListener(regTypeClickListener);
		ipServerTypeLayout.setOnClickListener(regTypeClickListener);

		if (isTablet) {
			regTypeCancelButton.setVisibility(View.GONE);
			showRegTypeDialog(regTypeLayout);
		} else {
			regTypeCancelButton.setOnClickListener(regTypeClickListener);
			showRegTypePopup(regTypeLayout);
		}
	}

	/**
	 * Same show pattern as the register type menu: dialog on tablets, bottom popup plus a mask
	 * revealed after 200 ms on phones.
	 */
	private void showMoreMenu() {
		if (isTablet) {
			if (moreDialog != null) {
				moreDialog.show();
			}
		} else {
			morePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
			rootView.addView(moreMask);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					moreMask.setVisibility(View.VISIBLE);
				}
			}, 200);
		}
	}

	/**
	 * 加载设备到编辑栏
	 */
	private void loadDeviceToForm() {
		final DeviceInfo device = currentDevice;

		String name = device.getName();
		RegisterType registerType = device.getRegisterType();
		String ip = device.getIpAddress();
		String ddnsAddress = device.getDdnsAddress();
		String marker = device.getMarker();
		int port = device.getPort();
		String username = device.getUsername();
		String password = device.getPassword();
		int channelCount = device.getChannels().size();

		deviceNameEdit.setText(name);
		ipDomainAddressEdit.setText(ip);
		ddnsAddressEdit.setText(ddnsAddress);
		ddnsMarkerEdit.setText(marker);
		ezvizDomainText.setText(marker);
		portEdit.setText(String.valueOf(port));
		usernameEdit.setText(username);
		passwordEdit.setText(password);
		channelCountEdit.setText(String.valueOf(channelCount));
		applyRegisterType(registerType);
	}

	/**
	 * IP_DOMAIN shows address and port.
	 */
	private void showIpDomainFields() {
		ipDomainAddressRow.setVisibility(View.VISIBLE);
		ipDomainPortRow.setVisibility(View.VISIBLE);
		ezvizDomainRow.setVisibility(View.GONE);
		ddnsAddressRow.setVisibility(View.GONE);
		ddnsMarkerRow.setVisibility(View.GONE);
	}

	/**
	 * DDNS shows only the marker row, captioned by getRegTypeLabel.
	 */
	private void showDdnsFields() {
		ddnsMarkerRow.setVisibility(View.VISIBLE);
		ezvizDomainRow.setVisibility(View.GONE);
		ddnsAddressRow.setVisibility(View.GONE);
		ipDomainAddressRow.setVisibility(View.GONE);
		ipDomainPortRow.setVisibility(View.GONE);
	}

	/**
	 * HIK_CONNECT shows only the domain row, whose text is saved as the marker.
	 */
	private void showHikConnectFields() {
		ezvizDomainRow.setVisibility(View.VISIBLE);
		ddnsMarkerRow.setVisibility(View.GONE);
		ddnsAddressRow.setVisibility(View.GONE);
		ipDomainAddressRow.setVisibility(View.GONE);
		ipDomainPortRow.setVisibility(View.GONE);
	}

	/**
	 * IPSERVER shows the address and marker rows.
	 */
	private void showIpServerFields() {
		ddnsAddressRow.setVisibility(View.VISIBLE);
		ddnsMarkerRow.setVisibility(View.VISIBLE);
		ezvizDomainRow.setVisibility(View.GONE);
		ipDomainAddressRow.setVisibility(View.GONE);
		ipDomainPortRow.setVisibility(View.GONE);
	}

	/**
	 * The icon follows the confirm action: edit icon while read only, save icon while editing.
	 */
	private void updateStartButtonIcon() {
		switch (editMode) {
		case EDIT_MODE_DISABLED:
			confirmButton.setBackgroundResource(R.drawable.device_edit_s);
			break;
		case EDIT_MODE_ENABLED:
			confirmButton.setBackgroundResource(R.drawable.device_save_s);
			break;
		default:
			break;
		}
	}

	/**
	 * ACTION_SAVE keeps the device info title because saving returns to view mode.
	 */
	private void updateTitle() {
		switch (deviceAction) {
		case ACTION_ADD:
			titleText.setText(R.string.kAddDevice);
			break;
		case ACTION_VIEW:
		case ACTION_SAVE:
			titleText.setText(R.string.kDeviceInfo);
			break;
		case ACTION_EDIT:
			titleText.setText(R.string.kEditDevice);
			break;
		default:
			break;
		}
	}

	/**
	 * Confirming leaves with status 1 in SADP mode and goes to the device list otherwise; cancel
	 * keeps the screen.
	 */
	private CustomDialog createExitConfirmDialog() {
		CustomDialog.Builder customBuilder = new CustomDialog.Builder(
				this);

		customBuilder.setTitle(R.string.kPrompt);
		customBuilder
				.setMessage(getResources().getString(R.string.kCancleConfig));
		customBuilder.setPositiveButton(R.string.kConfirm,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						if (fromSadp) {
							finishWithStatus(1);
						} else {
							goToDevicesMenu();
						}
					}
				});

		customBuilder.setNegativeButton(R.string.kCancel,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog, final int which) {

					}
				});

		return customBuilder.create();
	}

	/**
	 * 显示添加入设备菜单
	 */
	private void goToDevicesMenu() {
		final Intent intent = new Intent();
		intent.setClass(this, RootActivity.class);
		final Bundle bundle = new Bundle();
		bundle.putSerializable("switch_to_fragment", MainMenu.MENU_DEVICES);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	/**
	 * 跳转到预览界面
	 */
	private void goToLiveView() {
		final Intent intent = new Intent();
		intent.setClass(this, RootActivity.class);
		final Bundle bundle = new Bundle();
		bundle.putBoolean("is_need_replay_liveview", true);
		bundle.putSerializable("switch_to_fragment", MainMenu.MENU_LIVE_VIEW);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	/**
	 * Only Wi-Fi config and SADP launches ask for confirmation before leaving.
	 */
	private void handleCancel() {
		if (fromWifiConfig || fromSadp) {
			CustomDialog cancelDialog = createExitConfirmDialog();
			cancelDialog.show();
		} else {
			goToDevicesMenu();
		}
	}

	/**
	 * Back is handled on key up and consumed, so handleCancel decides where to go instead of the
	 * default finish.
	 */
	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {

		if (KeyEvent.KEYCODE_BACK == keyCode) {
			handleCancel();
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}

	/**
	 * Order matters: intent flags are read before initViews and bindListeners use them,
	 * deviceSearchHelper must exist before bindListeners, and refreshByAction runs last once every
	 * view and menu is built. With no extras the screen opens in ACTION_ADD.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.localdevice_info_activity);

		Intent intent = getIntent();
		if (intent != null) {
			deviceAction = intent.getIntExtra("device_action_key", ACTION_ADD);
			fromWifiConfig = intent.getBooleanExtra("from_wifi_config_key", false);
			fromSadp = intent.getBooleanExtra("from_sadp_key", false);
		}

		newDeviceName = getString(R.string.kNewDevice);
		deviceSearchHelper = new DeviceSearchController(this, rootView, handler);
		isTablet = CustomApplication
				.getInstance()
				.getAppConfig()
				.isTablet();
		initViews();
		bindListeners();
		initRegTypeMenu();
		initMoreMenu();
		refreshByAction();
	}

	/**
	 * On return onActivityResult reloads the password from currentDevice.
	 */
	private void openLocalConfig() {
		Intent intent = new Intent();
		intent.setClass(this, LocalDeviceConfigActivity.class);
		startActivityForResult(intent, REQUEST_CONFIG);
	}

	/**
	 * Shows the rows for the type and writes its label into regTypeText; that label is what
	 * findRegisterType later maps back.
	 */
	protected void showRegTypeFields(final RegisterType registerType) {
		switch (registerType) {
		case DDNS:
			showDdnsFields();
			break;
		case IP_DOMAIN:
			showIpDomainFields();
			break;
		case IPSERVER:
			showIpServerFields();
			break;
		case HIK_CONNECT:
			showHikConnectFields();
			break;
		default:
			break;
		}

		ddnsMarkerText.setText(getRegTypeLabel(registerType));
		regTypeText.setText(registerType.getLabel());
	}

	/**
	 * Logs into currentDevice in the background; on success prepares it and opens remote control.
	 * On failure it keeps the error, and when b() is 96 it also asks DeviceCapabilityManager about
	 * the area.
	 */
	class DeviceCheckTask extends AsyncTask<Void, Void, Boolean> {

		private Dialog dialog;
		private Context context;
		private hik.pm.a.a.c.a.b_2 sdkError;
		private boolean loginSuccess;
		private DeviceInfo device;
		private boolean hasSdkStatus;

		DeviceCheckTask(final Context context) {
			this.context = context;
		}

		@Override
		protected Boolean doInBackground(final Void... params) {

			device = currentDevice;
			loginSuccess = DeviceManager.getInstance().connect(device);

			if (loginSuccess) {
				DeviceManager.getInstance().prepareDevice(device);
				openRemoteControl();
			} else {
				sdkError = hik.pm.a.a.c.a.c.a();
				if (96 == sdkError.b()) {
					hasSdkStatus = DeviceCapabilityManager.getInstance().isAreaCompatible(device);
				}
				return false;
			}

			return loginSuccess;
		}

		/**
		 * Uses the loginSuccess field, not the argument. b() of 250 opens the activation dialog;
		 * 96 with hasSdkStatus shows the check layout and branches on device status, where
		 * UN_EXIST shows only the layout and NOT_IN_CURRENT_AREA sets its text. Other errors show
		 * a resolved message.
		 */
		protected void onLoginCheckResult(final Boolean succeed) {
			dialog.dismiss();
			if (!loginSuccess) {
				String errorInfo = ErrorMessageResolver.getInstance().resolve(sdkError);
				if (250 == sdkError.b()) {
					ActivateDialog.create(LocalDeviceInfoActivity.this).show();
				} else if (96 == sdkError.b() && hasSdkStatus) {
					checkDeviceInfoLayout.setVisibility(View.VISIBLE);
					switch (device.getStatus()) {
					case NORMAL:
						DialogHelper.showError(context, errorInfo);
						break;
					case UN_EXIST:
						break;
					case OFFLINE:
						DialogHelper.showError(context, errorInfo);
						break;
					case NOT_IN_CURRENT_AREA:
						checkDeviceText.setText(R.string.kAreaNotCompare);
						break;
					default:
						DialogHelper.showError(context, errorInfo);
						break;
					}

					hasSdkStatus = false;
				} else {
					DialogHelper.showError(context, errorInfo);
				}

			}
		}

		@Override
		protected void onPostExecute(final Boolean result) {
			onLoginCheckResult(result);
		}

		@Override
		protected void onPreExecute() {
			dialog = DialogHelper.createLoadingDialog(context, false, false);
		}
	}

	/**
	 * needsRemoteAdd is the newDevice flag from saveDevice; only new devices go through
	 * DeviceStore.addDevice first.
	 */
	class DeviceAddTask extends AsyncTask<Void, Void, Boolean> {

		private Dialog dialog;
		private Context context;
		private DeviceInfo device;
		private boolean needsRemoteAdd;
		private hik.pm.a.a.c.a.b_2 sdkError;
		private boolean hasSdkStatus;
		boolean deviceAdded;

		DeviceAddTask(final Context context, final DeviceInfo device, final boolean newDevice) {
			this.context = context;
			this.device = device;
			this.needsRemoteAdd = newDevice;
		}

		/**
		 * A failed add returns before connecting. Otherwise it prepares and connects, and
		 * registers and syncs only when the connection works. The added broadcast with the device
		 * id goes to this package only and is sent whether or not the connection worked, as long
		 * as a receiver is registered.
		 */
		@Override
		protected Boolean doInBackground(final Void... params) {
			if (needsRemoteAdd) {
				deviceAdded = DeviceStore.getInstance().addDevice(device);
				if (!deviceAdded) {
					sdkError = hik.pm.a.a.c.a.c.a();
					return false;
				}
			}
			DeviceManager.getInstance().prepareDevice(device);
			boolean connected = DeviceManager.getInstance().connect(device);
			if (connected) {
				DeviceManager.getInstance().register(device);
				DeviceManager.getInstance().syncDevice(device);
			} else {
				sdkError = hik.pm.a.a.c.a.c.a();
				if (96 == sdkError.b()) {
					hasSdkStatus = DeviceCapabilityManager.getInstance().isAreaCompatible(device);
				}
			}

			if (BroadcastManager.getInstance().isReceiverRegistered()) {
				Intent intent = new Intent();
				intent.setAction("com.Pelrolix.PelroLixNet.business.deviceUpdate.deviceAdded");
				intent.putExtra("reboot_device_id", device.getId());
				intent.setPackage(CustomApplication.getInstance().getPackageName());
				sendBroadcast(intent);
			}
			return connected;
		}

		@Override
		protected void onPostExecute(final Boolean result) {
			onDeviceAddResult(result);
		}

		@Override
		protected void onPreExecute() {
			dialog = DialogHelper.createLoadingDialog(context, false, false);
		}

		/**
		 * In SADP mode the screen closes with status 0. Otherwise it returns to view mode, warns
		 * on default credentials after success, and handles failures like DeviceCheckTask,
		 * including a failed add whose error was kept in doInBackground.
		 */
		protected void onDeviceAddResult(final Boolean succeed) {
			if (fromSadp) {
				fromSadp = false;
				finishWithStatus(0);
			} else {
				dialog.dismiss();
				setEditMode(EDIT_MODE_DISABLED);
				deviceAction = ACTION_VIEW;
				refreshByAction();
				if (succeed) {
					if (isDefaultCredentials(device.getUsername(), device.getPassword())) {
						DialogHelper.showWarning(
								LocalDeviceInfoActivity.this,
								LocalDeviceInfoActivity.this.getString(R.string.kDefaultPasswordWarning));
					}
				} else {
					String errorInfo = ErrorMessageResolver.getInstance().resolve(sdkError);
					if (250 == sdkError.b()) {
						ActivateDialog.create(LocalDeviceInfoActivity.this).show();
					} else if (96 == sdkError.b() && hasSdkStatus) {
						checkDeviceInfoLayout.setVisibility(View.VISIBLE);
						switch (device.getStatus()) {
						case NORMAL:
							DialogHelper.showError(context, errorInfo);
							break;
						case UN_EXIST:
							break;
						case OFFLINE:
							DialogHelper.showError(context, errorInfo);
							break;
						case NOT_IN_CURRENT_AREA:
							checkDeviceText.setText(R.string.kAreaNotCompare);
							break;
						default:
							DialogHelper.showError(context, errorInfo);
							break;
						}

						hasSdkStatus = false;
					} else {
						DialogHelper.showError(context, errorInfo);
					}
				}
			}

		}
	};

	/**
	 * A RESULT_OK activation redraws for the current action and toasts by "activate_status": 0,
	 * also the default when missing, means just activated, anything else already active. Returning
	 * from config reloads the password whatever the result code.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case REQUEST_ACTIVATE:
			if (resultCode == RESULT_OK) {
				refreshByAction();
				if (data != null) {
					int status = data.getIntExtra("activate_status", 0);
					if (status == 0) {
						MessageToast
								.makeText(
										this,
										R.string.kActivateSuccessful,
										Toast.LENGTH_SHORT).show();
					} else {
						MessageToast
								.makeText(
										this,
										R.string.kAlreadyActivate,
										Toast.LENGTH_SHORT).show();
					}

				}
			}
			break;

		case REQUEST_CONFIG:
			passwordEdit.setText(currentDevice.getPassword());
			break;

		default:
			break;
		}

	}

	/**
	 * Copies the form fields but not the id or channels, then updates the store. refreshChannels
	 * is true only when the name changed, e.g. "Cam A" to "Cam B".
	 */
	public void copyDeviceInfo(final DeviceInfo fromDevice, final DeviceInfo toDevice) {
		boolean refreshChannels = !fromDevice.getName().equals(toDevice.getName());
		toDevice.setName(fromDevice.getName());
		toDevice.setRegisterType(fromDevice.getRegisterType());
		toDevice.setIpAddress(fromDevice.getIpAddress());
		toDevice.setDdnsAddress(fromDevice.getDdnsAddress());
		toDevice.setMarker(fromDevice.getMarker());
		toDevice.setPort(fromDevice.getPort());
		toDevice.setServerPort(fromDevice.getServerPort());
		toDevice.setUsername(fromDevice.getUsername());
		toDevice.setPassword(fromDevice.getPassword());
		DeviceStore.getInstance().updateDevice(toDevice, refreshChannels);
	}
}

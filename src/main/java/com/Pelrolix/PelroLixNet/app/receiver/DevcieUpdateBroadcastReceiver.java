/*
 * Routes device-upgrade broadcasts to the upgrade-check service. For each recognised action except
 * one, a new ServiceConnection is built. Its onServiceConnected casts the IBinder to
 * UpgradeBinder, stores it in upgradeService and runs that action's step, and the connection is
 * then passed to CheckNewerVerisionService.bind. The updatable-device notice is the exception and
 * goes straight to UpgradeNoticeManager without the service. Values a step needs are read from the
 * intent before binding and captured by the callback.
 */
package com.Pelrolix.PelroLixNet.app.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.Pelrolix.PelroLixNet.business.device.DeviceManager;
import com.Pelrolix.PelroLixNet.control.upgrade.UpgradeNoticeManager;
import com.Pelrolix.PelroLixNet.entity.device.DeviceInfo;
import com.Pelrolix.PelroLixNet.ui.control.devices.upgrade.CheckNewerVerisionService;

public class DevcieUpdateBroadcastReceiver extends BroadcastReceiver {
	/**
	 * Shared by all the callbacks, so it holds whichever binder connected most recently.
	 */
	private CheckNewerVerisionService.UpgradeBinder upgradeService;
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		//自动登录结束后检查设备
		if(action.equals("com.Pelrolix.PelroLixNet.business.deviceUpdate.AutoLoginEnd")){
	        ServiceConnection serviceConnection = new ServiceConnection() {
				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {
					upgradeService = (CheckNewerVerisionService.UpgradeBinder) service;
					//检查设备
					upgradeService.checkDevices(DeviceManager.getInstance().getDeviceList());
				}

				@Override
				public void onServiceDisconnected(ComponentName name) {
				}

			};
			CheckNewerVerisionService.bind(upgradeService, serviceConnection);
		}else if ("com.Pelrolix.PelroLixNet.business.deviceUpdate.HasDeviceUpdatable".equals(action)) {
			UpgradeNoticeManager.getInstance().onUpgradeAvailable();
		}else if("com.Pelrolix.PelroLixNet.business.deviceUpdate.UpdateFinishedAndReboot".equals(action)){
			// -1 marks a missing extra, and the reboot step is then skipped, so the service is
			// never bound without a device id.
			long rebootDeviceId = intent.getLongExtra("reboot_device_id", -1);
			//路径
			String packagePath = intent.getStringExtra("firmware_file_path");
			if(rebootDeviceId != -1){
				// The device is resolved when the broadcast arrives, before binding, and the
				// callback uses that captured DeviceInfo.
				final DeviceInfo deviceInfo = DeviceManager.getInstance().getDevice(rebootDeviceId);
				ServiceConnection serviceConnection = new ServiceConnection() {
					@Override
					public void onServiceConnected(ComponentName name, IBinder service) {
						upgradeService = (CheckNewerVerisionService.UpgradeBinder) service;
						//告诉服务,重启完毕
						upgradeService.setRebootDevice(deviceInfo);
						// The calls run in this order on one binder: record the rebooted device,
						// report that the reboot finished, pass the firmware file path, then
						// finish the update.
						upgradeService.notifyRebootFinished();
						upgradeService.handleFirmware(packagePath);
						upgradeService.finishUpdate();
					}
					@Override
					public void onServiceDisconnected(ComponentName name) {
					}

				};
				CheckNewerVerisionService.bind(upgradeService, serviceConnection);
			}
		}else if("com.Pelrolix.PelroLixNet.business.deviceUpdate.checkBrokenWhenLoginAPP".equals(action)){
			//广播发出，检测断点。
			ServiceConnection serviceConnection = new ServiceConnection() {
				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {
					upgradeService = (CheckNewerVerisionService.UpgradeBinder) service;
					upgradeService.checkBrokenUpgrade();
				}
				@Override
				public void onServiceDisconnected(ComponentName name) {
				}
			};

			CheckNewerVerisionService.bind(upgradeService, serviceConnection);
				
		}else if("com.Pelrolix.PelroLixNet.business.deviceUpdate.downloadAutomatically".equals(action)){
			//自动下载设置
			final boolean downloadAutomatically = intent.getBooleanExtra("download_automatically", false);
			// The auto-download flag defaults to false when the extra is absent, so a bare
			// broadcast switches automatic download off.
			ServiceConnection serviceConnection = new ServiceConnection() {
				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {
					upgradeService = (CheckNewerVerisionService.UpgradeBinder) service;
					upgradeService.setAutoDownload(downloadAutomatically);
				}
				@Override
				public void onServiceDisconnected(ComponentName name) {
				}
			};
			
			CheckNewerVerisionService.bind(upgradeService, serviceConnection);
 		}else if("com.Pelrolix.PelroLixNet.business.deviceUpdate.deviceAdded".equals(action)){
			//添加设备
			final long deviceId = intent.getLongExtra("reboot_device_id", -1);
			ServiceConnection serviceConnection = new ServiceConnection() {
				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {
					upgradeService = (CheckNewerVerisionService.UpgradeBinder) service;
					// The id comes from the reboot_device_id extra with a default of -1, and the
					// device is looked up only once the service has connected, not when the
					// broadcast arrived.
					final DeviceInfo deviceInfo = DeviceManager.getInstance().getDevice(deviceId);
					upgradeService.addDevice(deviceInfo);
				}
				@Override
				public void onServiceDisconnected(ComponentName name) {
				}
			};

			CheckNewerVerisionService.bind(upgradeService, serviceConnection);
 		
		}else if("com.Pelrolix.PelroLixNet.business.deviceUpdate.deviceDelte".equals(action)){
			//删除设备
			final String packageUrl = intent.getStringExtra("firmware_package_url");
			ServiceConnection serviceConnection = new ServiceConnection() {
				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {
					upgradeService = (CheckNewerVerisionService.UpgradeBinder) service;
					// For the deletion action, the firmware package URL from the intent is handed
					// to handleFirmware, the same call the reboot branch makes with a file path.
					upgradeService.handleFirmware(packageUrl);
				}
				@Override
				public void onServiceDisconnected(ComponentName name) {	}
			};

			CheckNewerVerisionService.bind(upgradeService, serviceConnection);
 		
		}else if("com.Pelrolix.PelroLixNet.business.deviceUpdate.autoCheckUpgrade".equals(action)){
			//自动检测
	        ServiceConnection serviceConnection = new ServiceConnection() {
				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {
					upgradeService = (CheckNewerVerisionService.UpgradeBinder) service;
					// This is the same step as the auto-login branch. The device list is read at
					// connection time, so it reflects the devices known when the service connects.
					upgradeService.checkDevices(DeviceManager.getInstance().getDeviceList());
				}

				@Override
				public void onServiceDisconnected(ComponentName name) {
				}

			};
			CheckNewerVerisionService.bind(upgradeService, serviceConnection);
		
		}
	}
}

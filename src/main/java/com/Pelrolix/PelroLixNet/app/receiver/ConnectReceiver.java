/*
 * Reacts to connectivity-change broadcasts. It first asks the app state to re-check the network,
 * then binds the upgrade-check service so that its binder can be told the network changed.
 */
package com.Pelrolix.PelroLixNet.app.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.Pelrolix.PelroLixNet.utils.LogUtil;
import com.Pelrolix.PelroLixNet.app.CustomApplication;
import com.Pelrolix.PelroLixNet.ui.control.devices.upgrade.CheckNewerVerisionService;

/**
 * 类描述：
 * 网络连接改变监听
 */
public class ConnectReceiver extends BroadcastReceiver {
	/**
	 * Holds the binder received in the connection callback, and is reassigned on each successful
	 * connection.
	 */
	private CheckNewerVerisionService.UpgradeBinder upgradeService;
	private ServiceConnection serviceConnection;

	
	@Override
	public void onReceive(Context context, Intent intent) {
	      // A null intent is ignored entirely.
	      if(intent != null){
	    	  String action = intent.getAction();
	    	  if(action.equals("android.net.conn.CONNECTIVITY_CHANGE")){
		    	  LogUtil.log("ConnectReceiver", "网络发生变化");
		    	  //判断网络变化
	    		  CustomApplication.getInstance().getAppState().checkNetworkChange();
	    		  //检查设备升级
    		        serviceConnection = new ServiceConnection() {
    					@Override
    					public void onServiceConnected(ComponentName name, IBinder service) {
    						// The network-change call is made from inside the callback because the
    						// binder exists only after the service has connected, not when bind is
    						// requested.
    						upgradeService = (CheckNewerVerisionService.UpgradeBinder) service;
    						upgradeService.onNetworkChanged();
    					}

    					@Override
    					public void onServiceDisconnected(ComponentName name) {
    					}

    				};
    				CheckNewerVerisionService.bind(upgradeService, serviceConnection);
	    	  }
	      }
	  
	}
}

/*
 * Resumes firmware downloads when a broadcast finds Wi-Fi connected, at most once per ten seconds
 * for this receiver instance. On a broadcast that qualifies, it binds the upgrade-check service to
 * call resumeDownload, tells UpgradeNoticeManager the network is back, and records the time.
 */
package com.Pelrolix.PelroLixNet.app.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.Pelrolix.PelroLixNet.utils.LogUtil;
import com.Pelrolix.PelroLixNet.control.upgrade.UpgradeNoticeManager;
import com.Pelrolix.PelroLixNet.ui.control.devices.upgrade.CheckNewerVerisionService;

import java.util.Calendar;

/**
 * 类描述：
 * 网络断线重连恢复下载
 */
public class NetWorkChangeBroadcastReceiver extends BroadcastReceiver {
    /**
     * Set when the service connects and replaced on each later connection.
     */
    private CheckNewerVerisionService.UpgradeBinder upgradeService;
    private ServiceConnection serviceConnection;

    //存储上次时间
    private long lastCheckTime = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        //任意网络切换（目前只判断wifi）
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only Wi-Fi state is consulted here, so a connected mobile network alone does not trigger
        // a resume.
        if (wifiInfo.isConnected()) {
            //拿到当前时间相差的时间
            long currentTime = Calendar.getInstance().getTimeInMillis();
            long diff = currentTime - lastCheckTime;
            // lastCheckTime starts at 0, so the first connected broadcast passes. For example, a
            // broadcast 4 s after a resume gives a diff of 4000, which is not above 10000, so it
            // is dropped. The time lives in an instance field, so the throttle holds only across
            // broadcasts delivered to the same receiver object.
            if (diff > 10 * 1000){
                serviceConnection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        upgradeService = (CheckNewerVerisionService.UpgradeBinder) service;
                        upgradeService.resumeDownload();
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                    }
                };
                CheckNewerVerisionService.bind(upgradeService, serviceConnection);

                UpgradeNoticeManager.getInstance().onNetworkRestored();
                LogUtil.log("NetWorkChangeBroadcastReceiver", "通知恢复下载");
                // The timestamp is updated only after a resume has been requested, so broadcasts
                // that were dropped do not extend the wait.
                lastCheckTime = currentTime;
            }
        }
    }

}

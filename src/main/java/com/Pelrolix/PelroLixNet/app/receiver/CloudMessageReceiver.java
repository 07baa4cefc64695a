/*
 * Dispatches push-related broadcasts by their action string. A Firebase token broadcast stores a
 * non-empty token. The two message actions parse the intent into a PushMessage and show it as an
 * in-app alert while the app is in the foreground, or as a system notification otherwise. An error
 * broadcast shows a toast when its registration error code is ACCOUNT_MISSING. Only the
 * vendor-intent message path checks that the user is logged in first, and any exception raised
 * while handling is caught and printed, so none leaves onReceive.
 */
package com.Pelrolix.PelroLixNet.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.Pelrolix.PelroLixNet.R;
import com.Pelrolix.PelroLixNet.utils.LogUtil;
import com.Pelrolix.PelroLixNet.app.CustomApplication;
import com.Pelrolix.PelroLixNet.app.Notifier;
import com.Pelrolix.PelroLixNet.app.push.FirebaseTokenManager;
import com.Pelrolix.PelroLixNet.business.cloudmessage.CloudMessageParser;
import com.Pelrolix.PelroLixNet.business.login.LoginManager;
import com.Pelrolix.PelroLixNet.control.message.MessageAlertManager;
import com.Pelrolix.PelroLixNet.entity.PushMessage;
import com.Pelrolix.PelroLixNet.ui.component.MessageToast;

import java.util.Locale;

/**
 * 类描述：
 * 推送消息监听
 */
public class CloudMessageReceiver extends BroadcastReceiver {


    /**
     * Every action test calls equals on the constant, so a broadcast with a null action matches no
     * branch and is ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        
        try
        {
            
            String action = intent.getAction();
            //Firebase token
            if("com.Pelrolix.PelroLixNet.firebase.token".equals(action))
            {
                
                String fireBaseToken = intent.getStringExtra("firebase_token_key");
                LogUtil.log("", "fireBaseToken:"+fireBaseToken);
                
                // Null or empty tokens are skipped, so a blank broadcast never replaces a token
                // that is already saved.
                if (!TextUtils.isEmpty(fireBaseToken))
                {
                    FirebaseTokenManager.getInstance().saveToken(fireBaseToken);
                }
            }
            else if (CloudMessageReceiver.class.getCanonicalName().equals(action))
            {
                //谷歌推送
                PushMessage target = CloudMessageParser.getInstance()
                	.parseGoogleMessage(context, intent);
                
                // A null result means the intent yielded no message, and nothing is displayed.
                if (target != null)
                {
                    // The foreground state picks the channel: an alert inside the running app, or
                    // a notification when the app is not visible.
                    if (CustomApplication.getInstance().getAppState().isForeground() )
                    {
                        
                        MessageAlertManager.getInstance().showAlert(target);
                        
                    }
                    else
                    {
                        Notifier.getInstance().showNotification(target);
                    }
                }
                
            }
            else if ("com.Pelrolix.PelroLixNet.cloudmessage.ERROR_INFO".equals(action))
            {
                //注册信息获取错误
                String messageCode = intent.getStringExtra("get_registerid_error");
                
                //需要GMAil账号
                if ("ACCOUNT_MISSING".equals(messageCode.toUpperCase(Locale.ROOT)))
                {
                    // The error code was upper-cased with Locale.ROOT, so the match against
                    // ACCOUNT_MISSING does not depend on the device language.
                    MessageToast.makeText(context, R.string.kNeedGMailAccount, Toast.LENGTH_SHORT).show();
                }
            }
            
            else if ("com.ezviz.push.sdk.android.intent.action.MESSAGE".equals(action))
            {
                //兼容Intent方式
                LogUtil.log("CloudMessageRecevicer", "intent :" + intent.toString());
                
                //检测登录成功后,才响应消息推送
                if (LoginManager.getInstance().isLoggedIn())
                {
                    // Parsing happens only after the login check above, so pushes that arrive
                    // while logged out are dropped without being shown or queued here.
                    PushMessage target = CloudMessageParser.getInstance()
                        .parseIntentMessage(context, intent);
                    
                    if (target != null)
                    {
                        if (CustomApplication.getInstance().getAppState().isForeground())
                        {
                            MessageAlertManager.getInstance().showAlert(target);
                        }
                        else
                        {

                            // The parsed message is logged before it is posted, so what reaches
                            // the notification path can be traced.
                            LogUtil.log("CloudMessageRecevicer", "Notifier :" + target.toString());
                            Notifier.getInstance().showNotification(target);

                        }
                    }
                }
                
                
            }
            
        }
        catch (Exception e)
        {
            // Catching every Exception here covers failures from parsing, from reading extras and
            // from the managers alike.
            e.printStackTrace();
        }
    }
    
}

/*
 * Sets up the application process once at start. onCreate builds configuration and startup tasks,
 * initialises analytics and push, installs a notification click handler, registers this object for
 * activity lifecycle events, and configures logging and debug tooling. The lifecycle hooks are
 * empty except onActivityStopped, which reads the shared static count and shows it as the launcher
 * badge once the app is in the background.
 */
package com.valvatro.ca.intelligentplatform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.dalmevia.debuglibrary.DebugConfig;
import com.dalmevia.debuglibrary.DebugLib;
import com.levine.netcapture.NCP;
import com.valvatro.ca.intelligentplatform.badger.AppUtil;
import com.valvatro.ca.intelligentplatform.badger.BadgerUtil;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;
import com.valvatro.ca.intelligentplatform.component.InitTaskComponent;
import com.valvatro.ca.intelligentplatform.utils.UMengUtils;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class CustomApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared pending count read by onActivityStopped; nothing in this class writes it, so it stays
     * 0 and no badge is set until other code raises it.
     */
    public static int count = 0;
    public static CustomApplication mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any component starts, so code run by the steps below can already reach the
        // instance through this static field.
        mApplication = this;
        ConfigComponent.getInstance();
        InitTaskComponent initTaskComponent = new InitTaskComponent(this);
        initTaskComponent.execute();
        UMengUtils.getInstace().initUMeng(this);
        //友盟消息回调
        UmengNotificationClickHandler handler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                LogUtils.d("点击了通知:" + uMessage);
            }
        };
        PushAgent.getInstance(this).setNotificationClickHandler(handler);
        // Without this registration none of the callbacks below fire, so the badge update in
        // onActivityStopped would never run.
        registerActivityLifecycleCallbacks(this);
        com.blankj.utilcode.util.LogUtils.getConfig().setGlobalTag("app_log");
        NCP.getInstance(this).setShowFloatView(false);
        NCP.getInstance(this).init();
        initDebugLib();
    }

    private void initDebugLib() {
        DebugLib.getInstance(this).init();
        DebugConfig.DOMAINS.add("https://backend.example/");
        DebugConfig.DOMAINS.add("http://172.16.0.19:8600");
        DebugConfig.DOMAINS.add("http://203.0.113.10:8600");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Acts only when AppUtil.isBackground reports the app in the background and count is
        // positive; with a count of 0 or a foreground app the badge is left unchanged.
        if (AppUtil.isBackground(this) && CustomApplication.count > 0) {
            BadgerUtil.addBadger(this, CustomApplication.count);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}

/*
 * A single shared instance that configures the push agent. initUMeng applies the saved message
 * settings for notification sound and vibration. getDevToken starts registration, and its result
 * comes back through the caller's callback.
 */
package com.valvatro.ca.intelligentplatform.utils;

import android.app.Application;
import android.content.Context;

import com.valvatro.ca.intelligentplatform.component.MsgSettingComponent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 友盟推送
 */
public class UMengUtils {

    /**
     * Created eagerly when the class loads, so every caller of getInstace shares this one object.
     */
    private static final UMengUtils INSTANCE = new UMengUtils();

    public static UMengUtils getInstace() {
        return INSTANCE;
    }

    /**
     * 按保存的提醒设置初始化推送的声音与震动（1 开 2 关）
     */
    public void initUMeng(Application application) {
        PushAgent pushAgent = PushAgent.getInstance(application);
        // The setting is read only at this call. Changing it later has no effect until initUMeng
        // runs again.
        pushAgent.setNotificationPlaySound(MsgSettingComponent.getInstance().isVoiceSetting() ? 1 : 2);
        pushAgent.setNotificationPlayVibrate(MsgSettingComponent.getInstance().isVibrateVisible() ? 1 : 2);
    }

    /**
     * 注册推送，结果（device token）经回调返回
     */
    public void getDevToken(Context context, IUmengRegisterCallback callback) {
        // Returns at once. The device token or the error is delivered later through callback.
        PushAgent.getInstance(context).register(callback);
    }
}

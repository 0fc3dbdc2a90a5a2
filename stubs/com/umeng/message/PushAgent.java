// Stand-in for com.umeng.message.PushAgent (Umeng push SDK, an outside service not rebuilt here):
// the settings are accepted and dropped, and registration answers a device token made on the
// device (a random UUID, kept for the process), as there is no push service.
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();
    private static final String DEVICE_TOKEN = UUID.randomUUID().toString().replace("-", "");

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public void setNotificationPlayVibrate(int mode) {
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void register(IUmengRegisterCallback callback) {
        // Calls onSuccess before register returns and never onFailure; Umeng's SDK answers later,
        // after its service replies.
        callback.onSuccess(DEVICE_TOKEN);
    }
}

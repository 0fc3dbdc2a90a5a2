// Stand-in for com.umeng.message.UmengNotificationClickHandler (Umeng push SDK, an outside
// service): told when a push notification with a custom action is opened; never, here.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}

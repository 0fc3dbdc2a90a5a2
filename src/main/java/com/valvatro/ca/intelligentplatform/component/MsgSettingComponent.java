/*
 * Stores three notification switches as "off" flags in shared preferences and exposes them as "on"
 * flags. Every getter negates the stored value and every setter stores the negation. Nothing is
 * cached, so each call reads storage afresh.
 */
package com.valvatro.ca.intelligentplatform.component;

import android.content.Context;

import com.valvatro.ca.intelligentplatform.base.CustomConfig;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;

/**
 * 消息提醒设置：货架角标、声音、震动（保存在 SP_MINISO，默认开启）
 */
public class MsgSettingComponent {

    /**
     * Example: setShelfVisible(false) stores true under KEY_SHELF, and isShelfVisible then returns
     * false.
     */
    private static final String KEY_SHELF = CustomConfig.KEY_MSG_SETTING + "_SHELF_OFF";
    private static final String KEY_VOICE = CustomConfig.KEY_MSG_SETTING + "_VOICE_OFF";
    private static final String KEY_VIBRATE = CustomConfig.KEY_MSG_SETTING + "_VIBRATE_OFF";
    private static final MsgSettingComponent INSTANCE = new MsgSettingComponent();

    public static MsgSettingComponent getInstance() {
        return INSTANCE;
    }

    public boolean isShelfVisible(Context context) {
        return !SharedPreferUtil.getBoolean(CustomConfig.SP_FILE_NAME, KEY_SHELF);
    }

    public void setShelfVisible(boolean visible) {
        SharedPreferUtil.setBoolean(CustomConfig.SP_FILE_NAME, KEY_SHELF, !visible);
    }

    public boolean isVoiceSetting() {
        return !SharedPreferUtil.getBoolean(CustomConfig.SP_FILE_NAME, KEY_VOICE);
    }

    /**
     * setPlayVoice(true) writes false, which isVoiceSetting reads back as true.
     */
    public void setPlayVoice(boolean play) {
        SharedPreferUtil.setBoolean(CustomConfig.SP_FILE_NAME, KEY_VOICE, !play);
    }

    public boolean isVibrateVisible() {
        return !SharedPreferUtil.getBoolean(CustomConfig.SP_FILE_NAME, KEY_VIBRATE);
    }

    public void setPlayVibrate(boolean play) {
        SharedPreferUtil.setBoolean(CustomConfig.SP_FILE_NAME, KEY_VIBRATE, !play);
    }
}

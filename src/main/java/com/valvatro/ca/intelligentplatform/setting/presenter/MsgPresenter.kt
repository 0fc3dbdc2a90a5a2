/*
 * Reads and writes message settings for MsgSettingActivity, keeping the values in the
 * MsgSettingComponent singleton. Sound and vibration choices are also passed on to the Umeng
 * PushAgent. Voice and vibration reads are gated by the phone's ring mode, so a silent phone
 * reports both as off whatever is stored.
 */
package com.valvatro.ca.intelligentplatform.setting.presenter

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter
import com.valvatro.ca.intelligentplatform.component.MsgSettingComponent
import com.valvatro.ca.intelligentplatform.setting.activity.MsgSettingActivity
import com.valvatro.ca.intelligentplatform.setting.iview.IMsgSettingView
import com.valvatro.ca.intelligentplatform.utils.NotificationUtil
import com.umeng.message.PushAgent

class MsgPresenter(iMsgSettingView: IMsgSettingView) : SPBasePresenter() {
    private val msgSettingActivity : MsgSettingActivity
    init {
        // The view must actually be a MsgSettingActivity; any other IMsgSettingView makes this
        // cast throw ClassCastException at construction.
        this.msgSettingActivity = iMsgSettingView as  MsgSettingActivity
    }

    fun isPhoneRingState() : Int{
        return NotificationUtil.getRingMode(msgSettingActivity)
    }

    fun isShelfVisible() : Boolean {
        return MsgSettingComponent.getInstance().isShelfVisible(msgSettingActivity)
    }

    fun isVoiceSetting() : Boolean {
        // Silent mode overrides the stored preference.
        if(isPhoneRingState() == NotificationUtil.SILENT){
            return false
        }
        return MsgSettingComponent.getInstance().isVoiceSetting()
    }

    fun isVibrateVisible() : Boolean {
        if(isPhoneRingState() == NotificationUtil.SILENT){
            return false
        }
        return MsgSettingComponent.getInstance().isVibrateVisible()
    }


    fun setPlayVibrate(isCheck:Boolean){
        // The choice is stored first and then mirrored to PushAgent, as 1 when checked and 2 when
        // unchecked; setPlayVoice follows the same pattern for sound.
        MsgSettingComponent.getInstance().setPlayVibrate(isCheck)
        if (isCheck) {
            PushAgent.getInstance(msgSettingActivity).setNotificationPlayVibrate(1)
        } else {
            PushAgent.getInstance(msgSettingActivity).setNotificationPlayVibrate(2)
        }
    }

    fun setPlayVoice(isCheck : Boolean){
        MsgSettingComponent.getInstance().setPlayVoice(isCheck)
        if (isCheck) {
            PushAgent.getInstance(msgSettingActivity).setNotificationPlaySound(1)
        } else {
            PushAgent.getInstance(msgSettingActivity).setNotificationPlaySound(2)
        }
    }

    fun setShelfVisible(check : Boolean){
        MsgSettingComponent.getInstance().setShelfVisible(check)
    }

}

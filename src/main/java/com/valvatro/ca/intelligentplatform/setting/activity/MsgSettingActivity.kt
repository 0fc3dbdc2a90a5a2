/*
 * Shows and edits message settings. A label reports whether app notifications are on, and tapping
 * it hands off to NotificationUtil.goToSet. A checkbox toggles shelf visibility, and its value is
 * read from and written through MsgPresenter. init wires the views once at creation, and onRestart
 * repeats the notification check so the label follows changes made while the screen was stopped.
 * The screen itself keeps no settings state.
 */
package com.valvatro.ca.intelligentplatform.setting.activity

import android.os.Bundle
import com.valvatro.ca.intelligentplatform.R
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.ca.intelligentplatform.setting.iview.IMsgSettingView
import com.valvatro.ca.intelligentplatform.setting.presenter.MsgPresenter
import com.valvatro.ca.intelligentplatform.utils.NotificationUtil
import com.valvatro.minisolibrary.utils.LogUtils
import com.valvatro.minisolibrary.utils.ResouresUtils
import kotlinx.android.synthetic.main.activity_setting_message.*

class MsgSettingActivity : SPToolbarBaseActivity<MsgPresenter>(), IMsgSettingView {

    override fun getTitleName(): String = ResouresUtils.getResString(this, R.string.label_message_setting)

    override fun getPresenter(): MsgPresenter = MsgPresenter(this)


    override fun getResLayout(): Int = R.layout.activity_setting_message

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    fun init() {
        // NotificationUtil picks which callback runs, and each callback rewrites the label with
        // the opened or closed text.
        NotificationUtil.OpenNotificationSetting(this, object : NotificationUtil.OnNextLitener {
            override fun onOpened() {
                tvw_msg_setting.text = resources.getString(R.string.label_opened_message_setting)
            }

            override fun onClsed() {
                tvw_msg_setting.text = resources.getString(R.string.label_closed_message_setting)
            }
        })
        tvw_msg_setting.setOnClickListener { NotificationUtil.goToSet(baseContext) }

        /**货架可视化开关 */
        var isVibrate = presenter.isShelfVisible()
        // The stored value is applied before the listener is attached, so this initial assignment
        // is not written back through the presenter.
        cbx_set_shelf_visible.isChecked = isVibrate
        cbx_set_shelf_visible.setOnCheckedChangeListener { _, isCheck ->
            LogUtils.d("货架可视化开关:$isCheck")
            presenter.setShelfVisible(isCheck)
        }

        view_back.setOnClickListener {
            finish()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back to a stopped activity runs onRestart, so the label is rechecked here instead
        // of keeping the state it had at creation.
        NotificationUtil.OpenNotificationSetting(this, object : NotificationUtil.OnNextLitener {
            override fun onOpened() {
                tvw_msg_setting.text = resources.getString(R.string.label_opened_message_setting)
            }

            override fun onClsed() {
                tvw_msg_setting.text = resources.getString(R.string.label_closed_message_setting)
            }
        })
    }
}

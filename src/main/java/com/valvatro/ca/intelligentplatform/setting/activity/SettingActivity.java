/*
 * Settings screen. On creation it shows a fixed build label, starts a version query through
 * SettingPresenter and shows the message-setting entries only for users who hold the shelf-view
 * permission. The presenter answers through getVersionRes and loginOutRes. Click handlers open the
 * password and message-setting screens, start an update check, or log out. The update component it
 * creates is cancelled when the screen is destroyed.
 */
package com.valvatro.ca.intelligentplatform.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.CustomApplication;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;
import com.valvatro.ca.intelligentplatform.component.DistributeUpdateComponent;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.login.bean.UserBean;
import com.valvatro.ca.intelligentplatform.setting.iview.ISettingView;
import com.valvatro.ca.intelligentplatform.setting.presenter.SettingPresenter;
import com.valvatro.minisolibrary.utils.ResouresUtils;

public class SettingActivity extends SPToolbarBaseActivity<SettingPresenter> implements ISettingView {

    /**
     * These fields are filled by the view binding during super.onCreate, so they can only be used
     * after that call.
     */
    View view_point;
    TextView tvw_message_setting;
    TextView tvw_msg_setting;
    TextView tvw_build_code;

    String tip_is_new_version;

    private DistributeUpdateComponent distributeUpdateComponent;

    @Override
    protected int getResLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public String getTitleName() {
        return ResouresUtils.getResString(this, R.string.label_setting);
    }

    @Override
    protected SettingPresenter getPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version label is a fixed string, not read from the installed package.
        tvw_build_code.setText("V1.0.5");


        UserBean userBean = ConfigComponent.getInstance().getUserInfo();

        distributeUpdateComponent = new DistributeUpdateComponent(this);
        // The loading indicator stays up until getVersionRes hides it.
        showLoading();
        presenter.getVersionInfo();

        // Both entries start hidden; the loop below shows them if any module carries the
        // "mobile:shelfView" permission, and duplicate matches change nothing.
        tvw_message_setting.setVisibility(View.GONE);
        tvw_msg_setting.setVisibility(View.GONE);

        for (UserBean.ModuleList module : userBean.moduleList) {
            if ("mobile:shelfView".equals(module.perms)) {
                tvw_message_setting.setVisibility(View.VISIBLE);
                tvw_msg_setting.setVisibility(View.VISIBLE);
            }
        }
    }

    public void tvw_reset_password_onClick() {
        new NavigationComponent(this).readyGo(SetPasswordActivity.class);
    }

    public void tvw_build_code_onClick() {

        // Starts the update component's own check; this screen receives no result from it.
        distributeUpdateComponent.checkUpdate(null);
    }

    public void tvw_message_setting_onClick() {
        new NavigationComponent(this).readyGo(MsgSettingActivity.class);
    }

    public void btn_login_out_onClick() {
        // Math.abs(0) is 0, so the shared counter is reset to zero before logout starts.
        CustomApplication.count = Math.abs(0);
        presenter.loginOut();
    }

    @Override
    public void getVersionRes(boolean success) {
        hideLoading();
        if (success) {
            // The red dot appears only when the query succeeded and the presenter allows an
            // update; otherwise it keeps its layout visibility.
            if (presenter.isAllowUpdate()) {
                view_point.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void loginOutRes(boolean success) {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        // Stops any version request or download from the update component before the activity is
        // torn down.
        distributeUpdateComponent.cancelRequest();
        distributeUpdateComponent.cancelDownload();
        super.onDestroy();
    }
}

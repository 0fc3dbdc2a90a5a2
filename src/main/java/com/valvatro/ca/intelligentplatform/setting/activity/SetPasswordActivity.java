/*
 * Password change screen that gives the toolbar base activity its layout and its title, 修改密码
 * ("change password"), and returns no presenter.
 */
package com.valvatro.ca.intelligentplatform.setting.activity;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;

public class SetPasswordActivity extends SPToolbarBaseActivity {

    @Override
    protected int getResLayout() {
        return R.layout.activity_set_password;
    }

    @Override
    public String getTitleName() {
        return "修改密码";
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

}

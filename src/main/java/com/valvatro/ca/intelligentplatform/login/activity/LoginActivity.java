/*
 * Login screen. It checks the form locally, hands the credentials to LoginPresenter, and opens
 * MainActivity when the presenter reports success. The presenter reports back either through
 * loginRes or through showLoginErrorPopwin. Repeated taps on the logo open a debug dialog. It can
 * fill in a saved test account or switch the network environment. Switching the environment
 * rebuilds the presenter, because its API is bound to the address in force when it was created.
 */
package com.valvatro.ca.intelligentplatform.login.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.dalmevia.debuglibrary.DebugUtil;
import com.dalmevia.debuglibrary.account.AccountEntity;
import com.dalmevia.debuglibrary.account.AccountUtil;
import com.valvatro.ca.intelligentplatform.CustomApplication;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.CustomConfig;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;
import com.valvatro.ca.intelligentplatform.component.InitTaskComponent;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.login.iview.ILoginView;
import com.valvatro.ca.intelligentplatform.login.presenter.LoginPresenter;
import com.valvatro.ca.intelligentplatform.mainpage.activtity.MainActivity;
import com.valvatro.ca.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.ca.intelligentplatform.view.TitleTipsCenterPopwin;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.ResouresUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;

/**
 * 登录页；连续点击 logo 5 次打开调试功能（测试账号、网络环境）
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {

    private EditText edt_user_name;
    private EditText edt_password;

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        edt_user_name = findViewById(R.id.edt_user_name);
        edt_password = findViewById(R.id.edt_password);
        // Pre-fills the last user name kept by ConfigComponent.
        edt_user_name.setText(ConfigComponent.getInstance().getUserName());
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
        findViewById(R.id.ivw_logo).setOnClickListener(v -> {
            // The dialog opens only when DebugUtil.clickCount(5, 2000) returns true for this tap.
            if (DebugUtil.clickCount(5, 2000)) {
                DebugUtil.showFunDialog(this, onFunSelectListener);
            }
        });
    }

    private void login() {
        // The user name is trimmed but the password is sent exactly as typed, so spaces in it
        // count.
        String userName = edt_user_name.getText().toString().trim();
        String password = edt_password.getText().toString();
        // Either field empty stops the login before any loading indicator or request.
        if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(password)) {
            ToastUtils.showToast(ResouresUtils.getResString(this, R.string.tip_login_empty));
            return;
        }
        showLoading();
        presenter.login(userName, password);
    }

    @Override
    public void loginRes(boolean isSuccess) {
        hideLoading();
        // On failure only the loading indicator is cleared here. Any error message comes through
        // showLoginErrorPopwin.
        if (isSuccess) {
            // Credentials are read from the fields again and stored through AccountUtil, so the
            // debug dialog can offer them later.
            AccountUtil.save(edt_user_name.getText().toString().trim(), edt_password.getText().toString());
            new NavigationComponent(this).readyGo(MainActivity.class);
            // Finishing removes the login page from the back stack, so Back from MainActivity does
            // not return here.
            finish();
        }
    }

    @Override
    public void showLoginErrorPopwin(String content) {
        TitleTipsCenterPopwin popwin = new TitleTipsCenterPopwin(this);
        // Both buttons only dismiss. The user stays on the form to retry.
        popwin.setTitle(ResouresUtils.getResString(this, R.string.tip_login_fail)).setTips(content)
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        popwin.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        popwin.dismiss();
                    }
                });
        popwin.show();
    }

    private DebugUtil.OnFunSelectListener onFunSelectListener = new DebugUtil.OnFunSelectListener() {
        @Override
        public void onAccount(AccountEntity.Data data) {
            edt_user_name.setText(data.account);
            edt_password.setText(data.password);
        }

        @Override
        public void onEnv(String env) {
            // The chosen environment is stored first, so the init task that follows reads the new
            // value.
            SharedPreferUtil.setString(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_NETWORK_ENV, env);
            new InitTaskComponent(CustomApplication.mApplication).execute();
            // 接口按创建时的地址生成，重建 presenter
            presenter.onDestroy();
            presenter = getPresenter();
            presenter.onCreate();
        }
    };
}

/*
 * Drives the settings screen's network actions and reports each outcome to an ISettingView. Logout
 * calls the server and then resets local state through toLogin. The version lookup caches the
 * returned record so that isAllowUpdate can be asked afterwards.
 */
package com.valvatro.ca.intelligentplatform.setting.presenter;

import com.valvatro.ca.intelligentplatform.CustomApplication;
import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.login.activity.LoginActivity;
import com.valvatro.ca.intelligentplatform.setting.bean.VersionInfo;
import com.valvatro.ca.intelligentplatform.setting.iview.ISettingView;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import retrofit2.Response;

public class SettingPresenter extends SPBasePresenter {

    private ISettingView iSettingView;

    /**
     * Null until getVersionInfo succeeds, and also null if the success response carries no data.
     */
    private VersionInfo versionInfo;

    public SettingPresenter(ISettingView iSettingView) {
        this.iSettingView = iSettingView;
    }

    /**
     * The view is told true on both success and failure, so logout never stops on a network error.
     */
    public void loginOut(){
        enqueue(((API)mApi).logout(2), new INetworkCallBack<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response, Response rawResponse) {
                iSettingView.loginOutRes(true);
                // The view is notified before the configuration is cleared and the login screen is
                // opened.
                toLogin();
            }

            @Override
            public void onFail(Throwable fail) {
                iSettingView.loginOutRes(true);
                toLogin();
            }
        });
    }

    // 调用退出登录接口后（请求仍带着 token）清除配置，跳转到登录页面
    private void toLogin() {
        ConfigComponent.getInstance().loginOut();
        new NavigationComponent(CustomApplication.mApplication).readyGo(LoginActivity.class);
    }

    public void getVersionInfo(){
        enqueue(((API)mApi).getVersionInfo("1"), new INetworkCallBack<BaseResponse<VersionInfo>>() {
            @Override
            public void onSucceed(BaseResponse<VersionInfo> response, Response rawResponse) {
                versionInfo = response.getData();
                // The record is stored before the view is told, so a view that calls isAllowUpdate
                // from getVersionRes sees the new value.
                iSettingView.getVersionRes(true);
            }

            @Override
            public void onFail(Throwable fail) {
                // A failed request leaves any earlier cached record in place.
                iSettingView.getVersionRes(false);
            }
        });
    }

    /**
     * 检测当前软件版本是否允许更新
     * @return
     */
    public boolean isAllowUpdate() {
        // True only when a record is loaded and its currentVersion differs from the literal
        // "1.0.5". For example, "1.0.6" gives true, while "1.0.5" or no record gives false. A null
        // currentVersion also gives true, because equals on the literal returns false.
        return (versionInfo != null
                && !"1.0.5".equals(versionInfo.currentVersion));
    }

}

package com.valvatro.ca.intelligentplatform.setting.iview;

/**
 * Callbacks for SettingPresenter results.
 */
public interface ISettingView {

    /**
     * 退出登录
     * @param success
     */
    void loginOutRes(boolean success);

    /**
     * 获取版本信息
     * @param success
     */
    void getVersionRes(boolean success);
}

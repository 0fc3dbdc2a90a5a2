/*
 * Callback through which UpdatePresenter reports whether its version-info request succeeded.
 */
package com.valvatro.ca.intelligentplatform.setting.iInterface;

public interface IUpdateInfo {

    /**
     * 获取版本信息
     * @param success
     */
    void updateInfoRes(boolean success);
}

/*
 * Initialises MinisoLib, then picks the server base URL: the stored network environment if one is
 * saved, otherwise DOMAIN_REL.
 */
package com.valvatro.ca.intelligentplatform.component;

import android.app.Application;

import com.valvatro.ca.intelligentplatform.base.CustomConfig;
import com.valvatro.minisolibrary.MinisoLib;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StringUtils;

/**
 * 启动任务：初始化库，按保存的网络环境设置 BASE_URL（未选择时为正式环境）
 */
public class InitTaskComponent {

    private Application application;

    public InitTaskComponent(Application application) {
        this.application = application;
    }

    public void execute() {
        MinisoLib.init(application);
        String env = SharedPreferUtil.getString(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_NETWORK_ENV);
        // BASE_URL is a shared static, so code that reads it before execute runs gets whatever
        // value it held before.
        CustomConfig.BASE_URL = StringUtils.isEmpty(env) ? CustomConfig.DOMAIN_REL : env;
    }
}

/*
 * Holds the logged-in user in memory, mirrors it to shared preferences and keeps HttpClient's
 * token in step with it. loginSucc and loginOut change all three together. After a process
 * restart, getUserInfo reloads the stored user on first use and sets the token from it. Until
 * something calls getUserInfo, getUserRole or loginSucc, requests carry no restored token.
 */
package com.valvatro.ca.intelligentplatform.component;

import com.valvatro.ca.intelligentplatform.base.CustomConfig;
import com.valvatro.ca.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.ca.intelligentplatform.login.bean.UserBean;
import com.valvatro.minisolibrary.http.HttpClient;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;

/**
 * 用户配置：登录用户保存在 SP_MINISO 的 KEY_USER_INFO 下
 */
public class ConfigComponent {

    private static final String KEY_USER_NAME = "KEY_USER_NAME";
    private static final ConfigComponent INSTANCE = new ConfigComponent();

    /**
     * Null both before the first load and after logout.
     */
    private UserBean userBean;

    private ConfigComponent() {
    }

    public static ConfigComponent getInstance() {
        return INSTANCE;
    }

    public void loginSucc(UserBean userBean) {
        this.userBean = userBean;
        // userBean must be non-null: getToken is called before anything is saved.
        HttpClient.getInstance().setToken(userBean.getToken());
        SharedPreferUtil.setObject(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_USER_INFO, userBean);
    }

    public void loginOut() {
        userBean = null;
        HttpClient.getInstance().setToken(null);
        SharedPreferUtil.removeKey(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_USER_INFO);
        // Logout also drops the saved store selection but keeps the last user name for the login
        // form.
        SharedPreferUtil.removeKey(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_QR_STORE_SELECT);
    }

    public UserBean getUserInfo() {
        if (userBean == null) {
            // When nothing is stored, this stays null and the token is cleared, so every later
            // call reads storage again.
            userBean = SharedPreferUtil.getObject(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_USER_INFO, UserBean.class);
            HttpClient.getInstance().setToken(userBean == null ? null : userBean.getToken());
        }
        return userBean;
    }

    public UserRoleEnum getUserRole() {
        UserBean user = getUserInfo();
        return user == null ? null : user.getUserRoleEnum();
    }

    /**
     * 上次登录的账号，登录页回填
     */
    public void setUserName(String userName) {
        SharedPreferUtil.setString(CustomConfig.SP_FILE_NAME, KEY_USER_NAME, userName);
    }

    public String getUserName() {
        return SharedPreferUtil.getString(CustomConfig.SP_FILE_NAME, KEY_USER_NAME);
    }
}

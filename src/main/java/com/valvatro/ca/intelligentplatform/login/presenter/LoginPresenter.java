/*
 * Sends a login request and, when the response carries a user, stores it through ConfigComponent,
 * tells the view and then fires a separate login-record request. The password goes out as a
 * lowercased MD5 string, not as typed. Results go back to the ILoginView given to the constructor.
 * A failure, or a response with no data, becomes loginRes(false).
 */
package com.valvatro.ca.intelligentplatform.login.presenter;

import com.blankj.utilcode.util.DeviceUtils;
import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;
import com.valvatro.ca.intelligentplatform.login.bean.UserBean;
import com.valvatro.ca.intelligentplatform.login.iview.ILoginView;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.MD5Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class LoginPresenter extends SPBasePresenter {

    private ILoginView iLoginView;

    public LoginPresenter(ILoginView iLoginView) {
        this.iLoginView = iLoginView;
        setDisposeCodeResponse(false);
    }

    public void login(String userName, String psw) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", userName);
        // Lowercasing fixes the digest to one case, whatever case MD5Utils returns.
        String psdStr = MD5Utils.getMD5(psw).toLowerCase();
        map.put("password", psdStr);
        map.put("version", "1.0.5");
        enqueue(((API) mApi).login(makeRequestBody(map)), new INetworkCallBack<BaseResponse<UserBean>>() {
            @Override
            public void onSucceed(BaseResponse<UserBean> data, Response raw_response) {
                // A successful call whose data is null still counts as a failed login.
                if (data.getData() != null) {
                    UserBean userBean = data.getData();
                    // The user is stored before the view hears of success, so the view can already
                    // read it from ConfigComponent.
                    ConfigComponent.getInstance().loginSucc(userBean);
                    iLoginView.loginRes(true);

                    ConfigComponent.getInstance().setUserName(userName);
                    // Runs only after a successful login, and its outcome never reaches the view.
                    loginRecord(userName);
                } else {
                    iLoginView.loginRes(false);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                iLoginView.loginRes(false);
                // The popup appears only when the throwable has a cause, and it shows the
                // throwable's own message, not the cause's.
                if (throwable.getCause() != null) {
                    iLoginView.showLoginErrorPopwin(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Both callbacks are empty, so a failed record is silently dropped and leaves the login result
     * already reported untouched.
     */
    public void loginRecord(String userName){
        Map map = new HashMap();
        map.put("loginNumber", userName);
        map.put("loginDevice", "0");
        map.put("phoneModel", DeviceUtils.getModel());
        enqueue(((API) mApi).loginRecord(makeRequestBody((Object) map)), new INetworkCallBack<BaseResponse<Object>>() {
            @Override
            public void onSucceed(BaseResponse<Object> data, Response raw_response) {

            }

            @Override
            public void onFail(Throwable throwable) {

            }
        });
    }
}

/*
 * Base presenter that turns Retrofit responses into success or failure callbacks and handles
 * expired logins in one place. A reply succeeds only when the HTTP status is 200 and the body code
 * is the string "200". Every other outcome goes to handleFailureResponse, except the four login
 * codes while isDisposeCodeResponse is set. Each instance registers on the default EventBus in
 * onCreate and unregisters in onDestroy, so a posted LoginStatusEvent cancels requests in every
 * registered SPBasePresenter, this one included.
 */
package com.valvatro.ca.intelligentplatform.base;

import com.valvatro.ca.intelligentplatform.CustomApplication;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.base.http.MockApi;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.eventBus.LoginStatusEvent;
import com.valvatro.ca.intelligentplatform.login.activity.LoginActivity;
import com.valvatro.minisolibrary.base.BaseBean;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.GsonUtil;
import com.valvatro.minisolibrary.utils.ResouresUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class SPBasePresenter extends BasePresenter<API, MockApi> {

    /**
     * Defaults to true, so the login codes force a logout unless a caller turns this off.
     */
    private boolean isDisposeCodeResponse = true;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * token过期统一处理
     */
    public void setDisposeCodeResponse(boolean disposeCodeResponse) {
        this.isDisposeCodeResponse = disposeCodeResponse;
    }

    public HashMap getHeadMap() {
        return new HashMap();
    }

    @Override
    public <T extends BaseBean> void handleResponse(Response<T> response, INetworkCallBack<T> iNetworkCallBack, boolean isShowToast) {
        if (response != null) {
            if (response.code() == 200) {
                T bean = response.body();
                // Codes are compared as strings, so an HTTP 200 whose body code is anything other
                // than "200" counts as a failure.
                if (bean != null && "200".equals(bean.getCode())) {
                    iNetworkCallBack.onSucceed(bean, response);
                } else if (bean == null) {
                    handleFailureResponse(iNetworkCallBack, new Throwable(com.blankj.utilcode.util.StringUtils.getString(R.string.text_244)), isShowToast);
                } else if (
                        "4003".equals(bean.getCode())
                                || "403".equals(bean.getCode())
                                || "50003".equals(bean.getCode())
                                || "100005".equals(bean.getCode())) {
                    // On a login code the callback gets neither onSucceed nor onFail. Instead,
                    // pending requests are cancelled through the event, a toast is shown, the
                    // login state is cleared and the login screen is opened from the application
                    // context.
                    if (isDisposeCodeResponse) {
                        EventBus.getDefault().post(new LoginStatusEvent());
                        ToastUtils.showToast(ResouresUtils.getResString(CustomApplication.mApplication, R.string.tip_token_error));
                        ConfigComponent.getInstance().loginOut();
                        new NavigationComponent(CustomApplication.mApplication).readyGo(LoginActivity.class);
                    } else {
                        // With handling turned off, the login codes follow the same failure rule
                        // as other codes.
                        if ((bean.getMsgCode() != null && bean.getMsgCode() == 10207)) {
                            handleFailureResponse(iNetworkCallBack, new Throwable(bean.getMsg(), new Throwable()), false);
                        } else {
                            handleFailureResponse(iNetworkCallBack, new Throwable(bean.getMsg()), isShowToast);
                        }
                    }
                } else {
                    // msgCode 10207 is reported without a toast, whatever isShowToast says, and
                    // its Throwable carries a cause, unlike the ordinary case; for example, body
                    // code "1" with msgCode 10207 calls onFail silently.
                    if ((bean.getMsgCode() != null && bean.getMsgCode() == 10207)) {
                        handleFailureResponse(iNetworkCallBack, new Throwable(bean.getMsg(), new Throwable()), false);
                    } else {
                        handleFailureResponse(iNetworkCallBack, new Throwable(bean.getMsg()), isShowToast);
                    }
                }
            } else {
                if (StringUtils.isEmpty(response.message())) {
                    ResouresUtils.getResString(CustomApplication.mApplication, R.string.tip_network_error);
                }
                // Any non-200 HTTP status reports the same text_244 message as a missing body.
                handleFailureResponse(iNetworkCallBack, new Throwable(com.blankj.utilcode.util.StringUtils.getString(R.string.text_244)), isShowToast);
            }
        } else {
            handleFailureResponse(iNetworkCallBack, new Throwable(com.blankj.utilcode.util.StringUtils.getString(R.string.text_244)), isShowToast);
        }
    }

    @Override
    public <T extends BaseBean> void handleFailureResponse(INetworkCallBack<T> iNetworkCallBack, Throwable throwable, boolean isShowToast) {
        // Shows the message as a toast only when asked, then always passes the throwable to
        // onFail.
        if (isShowToast) {
            ToastUtils.showToast(throwable.getMessage());
        }
        iNetworkCallBack.onFail(throwable);
    }

    /**
     * make requestBody
     */
    public RequestBody makeRequestBody(Map<String, Object> params) {
        // Serialises params with GsonUtil into a UTF-8 JSON request body; a Map argument selects
        // this overload over the Object one at compile time.
        String paramsJson = GsonUtil.getJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), paramsJson);
    }

    /**
     * make requestBody
     */
    public RequestBody makeRequestBody(Object object) {
        String paramsJson = GsonUtil.getJson(object);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), paramsJson);
    }

    /**
     * Delivered in EventBus BACKGROUND mode; any LoginStatusEvent, including the one
     * handleResponse posts, cancels this presenter's requests.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(LoginStatusEvent event) {
        cancelHttp();
    }
}

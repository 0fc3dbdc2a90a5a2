/*
 * Presenter for the main screen that keeps the push device token in step with the server and
 * drives the push count badge. getPushInfo asks the server for the count and its stored token. It
 * updates the view and a shared static count, then calls sendPushToken whenever either token is
 * empty or the two differ. sendPushToken gets a fresh token from the push SDK, caches it locally
 * and uploads it. isOpenNotification prompts for notification permission once. Every path casts
 * the view to Context, so the IMainView passed in must also be a Context.
 */
package com.valvatro.ca.intelligentplatform.mainpage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.valvatro.ca.intelligentplatform.CustomApplication;
import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.mainpage.bean.PushInfomationBean;
import com.valvatro.ca.intelligentplatform.mainpage.iview.IMainView;
import com.valvatro.ca.intelligentplatform.utils.NotificationUtil;
import com.valvatro.ca.intelligentplatform.utils.UMengUtils;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.umeng.message.IUmengRegisterCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MainPresenter extends SPBasePresenter {

    private IMainView iMainView;

    public MainPresenter(IMainView iMainView) {
        this.iMainView = iMainView;
    }

    /**
     * Requests a device token from the push SDK; on success the token is cached under "PushToken"
     * before upload, so the local copy is updated even when the upload fails. SDK and upload
     * failures are only logged.
     */
    public void sendPushToken() {

        UMengUtils.getInstace().getDevToken((Context) iMainView, new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                LogUtils.d("注册成功-deviceToken：" + deviceToken);
                // This cached value is what getPushInfo later compares with the server's token.
                SharedPreferUtil.setString("SP_MINISO", "PushToken", deviceToken);
                Map<String, Object> map = new HashMap<>();
                map.put("appPushToken", deviceToken);
                // The platform value "2" matches the one getPushInfo queries with.
                map.put("appPlatform", "2");

                enqueue(((API) mApi).sentPushToken(makeRequestBody(map)), new INetworkCallBack<BaseResponse>() {
                    @Override
                    public void onSucceed(BaseResponse baseResponse, Response response) {
                        LogUtils.d("--------上送推送Token-成功----------");
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        LogUtils.d("--------上送推送Token-失败----------");
                        LogUtils.d(throwable.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.d("注册失败：S1:" + s + ";" + s1);

            }
        });
    }

    /**
     * Runs the notification check only while the stored KEY_LOGIN_STATUS flag reads false. The
     * flag is set to true before the check, so later calls skip it, even if the user never
     * answered.
     */
    public void isOpenNotification() {

        boolean isLogin = SharedPreferUtil.getBoolean("SP_MINISO", "KEY_LOGIN_STATUS");
        if (!isLogin) {
            SharedPreferUtil.setBoolean("SP_MINISO", "KEY_LOGIN_STATUS", true);

            NotificationUtil.OpenNotificationSetting((Context) iMainView, new NotificationUtil.OnNextLitener() {
                @Override
                public void onOpened() {
                    LogUtils.d("已开启通知权限");
                }

                @Override
                public void onClsed() {
                    // Only the closed case reaches the view; the opened case is just logged.
                    iMainView.showNotificationSettingDialog();


                }
            });

        }

    }




    /**
     * Fetches the push info for platform 2 and applies it only when the response code parses to
     * 200. Integer.parseInt throws if the code is not numeric. Network failures are only logged.
     */
    public void getPushInfo() {

        enqueue(((API) mApi).getPushInfo(2), new INetworkCallBack<BaseResponse<PushInfomationBean>>() {


            @Override
            public void onSucceed(BaseResponse<PushInfomationBean> baseResponse, Response response) {
                LogUtils.d("获取推送信息-成功:" + baseResponse.getData().toString());
                int resultCode = Integer.parseInt(baseResponse.getCode());

                PushInfomationBean infomationBean = baseResponse.getData();

                if (resultCode == 200) {


                    int count = infomationBean.getCount();
                    // The badge flag is true only for a positive count; zero or negative counts
                    // pass false with the raw value.
                    if (count > 0) {
                        iMainView.setPushCountView(true, count);
                    } else {
                        iMainView.setPushCountView(false, count);
                    }
                    // Stores the absolute value, so a server count of -3 reaches the view as
                    // (false, -3) but is kept here as 3.
                    CustomApplication.count = Math.abs(Integer.valueOf(count));

                    String guidDevToken = infomationBean.getDevToken();
                    String localDevToken = SharedPreferUtil.getString("SP_MINISO", "PushToken");

                    // Re-registers when either token is missing. For example, a server token "abc"
                    // with nothing cached locally triggers sendPushToken, and so does a cached
                    // token when the server returns none.
                    if (TextUtils.isEmpty(guidDevToken) || TextUtils.isEmpty(localDevToken)) {
                        sendPushToken();

                    } else {

                        // Both tokens are present here, so only a mismatch re-registers; equal
                        // tokens leave everything unchanged.
                        if (!guidDevToken.equals(localDevToken)) {


                            //如果云端和本地的推送令牌不同,则需要重新注册
                            sendPushToken();
                        }
                    }


                }

            }

            @Override
            public void onFail(Throwable throwable) {
                LogUtils.d("--------获取推送信息-失败----------");
                LogUtils.d(throwable.getMessage());
            }
        });

    }
}

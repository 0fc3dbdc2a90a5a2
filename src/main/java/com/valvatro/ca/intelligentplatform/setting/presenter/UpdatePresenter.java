/*
 * Fetches the server's version record for an update screen and can post a fixed version record
 * back. getVersionInfo caches the result for getVerInfo and signals success or failure through
 * IUpdateInfo. updateVersionInfo sends a request body built from a map and does nothing with the
 * reply.
 */
package com.valvatro.ca.intelligentplatform.setting.presenter;

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.setting.bean.VersionInfo;
import com.valvatro.ca.intelligentplatform.setting.iInterface.IUpdateInfo;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class UpdatePresenter extends SPBasePresenter {

    private IUpdateInfo iUpdateInfo;

    private VersionInfo verInfo;

    public UpdatePresenter(IUpdateInfo iUpdateInfo){
        this.iUpdateInfo = iUpdateInfo;
    }

    public void getVersionInfo(){
        enqueue(((API)mApi).getVersionInfo("1"), new INetworkCallBack<BaseResponse<VersionInfo>>() {
            @Override
            public void onSucceed(BaseResponse<VersionInfo> response, Response rawResponse) {
                // The record is cached before the callback, so getVerInfo returns it inside
                // updateInfoRes(true). On failure it stays unchanged.
                verInfo = response.getData();
                iUpdateInfo.updateInfoRes(true);
            }

            @Override
            public void onFail(Throwable fail) {
                iUpdateInfo.updateInfoRes(false);
            }
        });
    }

    public void updateVersionInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("source", 1);
        // The value is a JSON object written as a string, holding release notes keyed by language
        // code, so it sits in the map as text rather than as a nested map.
        map.put("updateInfo", "{\"zh_cn\": \"\\n1.新增陈列布局调整规则页提示泰文文案\",\"th\": \"1.อัพเดตเวอร์ชัน\"}");
        map.put("currentVersion", "1.0.5");

        // Both callbacks are empty, so the success or failure of this post is reported to no one.
        enqueue(((API) mApi).updateVersionInfo(makeRequestBody(map)), new INetworkCallBack<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response, Response rawResponse) {
            }

            @Override
            public void onFail(Throwable fail) {
            }
        });
    }

    public VersionInfo getVerInfo() {
        return verInfo;
    }
}

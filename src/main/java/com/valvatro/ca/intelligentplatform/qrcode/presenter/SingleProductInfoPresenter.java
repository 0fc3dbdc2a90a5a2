/*
 * Loads details of one scanned product for the single-product screen. The constructor reads the
 * barcode and store code that QrcodePresenter.jumpGoodInfo placed in the launching intent under
 * KEY_GOOD_ARGS. getGoodInfo posts them to the API and tells the view whether it worked.
 * getGoodInfoBean should be called only after a true result, because the fetched bean is null
 * before then.
 */
package com.valvatro.ca.intelligentplatform.qrcode.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.qrcode.bean.GoodInfoBean;
import com.valvatro.ca.intelligentplatform.qrcode.iview.ISingleProductInfoView;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class SingleProductInfoPresenter extends SPBasePresenter {
    public static final String KEY_GOOD_ARGS = "KEY_GOOD_ARGS";
    /**
     * Request arguments from the intent; null when the activity was started without them.
     */
    private GoodInfoBean codeArgs;
    private ISingleProductInfoView iView;
    private GoodInfoBean goodInfoBean;

    public SingleProductInfoPresenter(Activity activity, ISingleProductInfoView iView) {
        this.iView = iView;
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            codeArgs = (GoodInfoBean) bundle.getSerializable(KEY_GOOD_ARGS);
        }
    }

    public void getGoodInfo() {
        // Missing arguments are reported as failure before any request is made.
        if(codeArgs == null){
            iView.getGoodInfo(false);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("barCode", codeArgs.getBarCode());
        // Store code can be null when no store was chosen on the scan screen.
        map.put("storeCode", codeArgs.getStoreCode());
        enqueue(((API) mApi).getGoodsInfo(makeRequestBody(map))
                , new INetworkCallBack<BaseResponse<GoodInfoBean>>() {
                    @Override
                    public void onSucceed(BaseResponse<GoodInfoBean> response, Response rawResponse) {
                        // A response that carries no data is reported as a failure.
                        if (response != null && response.getData() != null) {
                            goodInfoBean = response.getData();
                            iView.getGoodInfo(true);
                        } else {
                            iView.getGoodInfo(false);
                        }

                    }

                    @Override
                    public void onFail(Throwable e) {
                        iView.getGoodInfo(false);
                    }
                });
    }

    public GoodInfoBean getGoodInfoBean() {
        // The store background is cleared only when both store code and name are empty; if either
        // is present it is set.
        if(TextUtils.isEmpty(goodInfoBean.getStoreCode()) && TextUtils.isEmpty(goodInfoBean.getStoreName())){
            iView.setStoreInfoBackgroundNull();
        }else {
            iView.setStoreInfoBackground();
        }
        return goodInfoBean;
    }


}

/*
 * Backs the store selection screen with three independent API requests: a store search by
 * parameter, the country list, and a country switch. Each result goes to the IStoreSelect view. On
 * failure the search passes the exception message with a null list, the country list passes null,
 * and the switch passes false. None of the calls share state, so they can be made in any order.
 */
package com.valvatro.ca.intelligentplatform.qrcode.presenter;

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.bean.StoreList;
import com.valvatro.ca.intelligentplatform.qrcode.bean.CountryBean;
import com.valvatro.ca.intelligentplatform.qrcode.iview.IStoreSelect;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class StoreSelectPresenter extends SPBasePresenter {
    private IStoreSelect mIStoreSelect;

    public StoreSelectPresenter(IStoreSelect mIStoreSelect) {
        this.mIStoreSelect = mIStoreSelect;
    }

    public void getData(String param) {
        enqueue(((API) mApi).getStoreListByParam(param)
                , new INetworkCallBack<BaseResponse<List<StoreList>>>() {
                    @Override
                    public void onSucceed(BaseResponse<List<StoreList>> response, Response rawResponse) {
                        // An empty message marks success; the data is forwarded as returned and
                        // may itself be null or empty.
                        mIStoreSelect.onData("", response.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        mIStoreSelect.onData(e.getMessage(), null);
                    }
                });
    }

    public void getStoreListByCountry() {
        enqueue(((API) mApi).getByCountryList()
                , new INetworkCallBack<BaseResponse<List<CountryBean>>>() {
                    @Override
                    public void onSucceed(BaseResponse<List<CountryBean>> response, Response rawResponse) {
                        mIStoreSelect.getStoreListByCountry(response.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // A failed request yields null, but a successful one can also pass null if
                        // the response carries no data.
                        mIStoreSelect.getStoreListByCountry(null);
                    }
                });
    }

    public void selectCountry(String countryCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("CountryCode", countryCode);
        enqueue(((API) mApi).selectCountry(makeRequestBody(map))
                , new INetworkCallBack<BaseResponse<List<CountryBean>>>() {
                    @Override
                    public void onSucceed(BaseResponse<List<CountryBean>> response, Response rawResponse) {
                        // The returned country list is discarded; any successful reply counts as
                        // true.
                        mIStoreSelect.selectCountry(true);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        mIStoreSelect.selectCountry(false);
                    }
                });
    }
}

/*
 * Drives the QR scanning screen: it fetches country lists, store lists and scanned-goods details
 * through the API and forwards each result to an IQrcodeView, passing null or false when a request
 * fails. The chosen store is kept in selectStore, which is loaded from shared preferences at
 * construction and saved again by setSelectStore, so the choice survives restarts. getStoreInfo
 * must complete before getSelectPosition or setSelectStore do anything, because both read the
 * storeList it fills. jumpGoodInfo packs the barcode and chosen store code into a GoodInfoBean and
 * opens the single-product screen, whose presenter reads it back under the same bundle key.
 */
package com.valvatro.ca.intelligentplatform.qrcode.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.bean.StoreList;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.ca.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity;
import com.valvatro.ca.intelligentplatform.qrcode.bean.CountryBean;
import com.valvatro.ca.intelligentplatform.qrcode.bean.GoodInfoBean;
import com.valvatro.ca.intelligentplatform.qrcode.bean.GoodsDetailBean;
import com.valvatro.ca.intelligentplatform.qrcode.iview.IQrcodeView;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.ResouresUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class QrcodePresenter extends SPBasePresenter {
    private Activity activity;
    private IQrcodeView iView;
    /**
     * Role read once at construction; an area manager must pick a store before jumpGoodInfo will
     * proceed.
     */
    private UserRoleEnum userRoleEnum;
    /**
     * Stores returned by getStoreInfo; null until that call succeeds, and both setSelectStore and
     * getSelectPosition index into it.
     */
    private List<StoreInfoBean> storeList;
    /**
     * Current store choice, restored from and written back to preferences under
     * KEY_QR_STORE_SELECT; null when nothing was saved yet.
     */
    private StoreInfoBean selectStore;

    public QrcodePresenter(Activity activity, IQrcodeView iView) {
        this.activity = activity;
        this.iView = iView;
        userRoleEnum = ConfigComponent.getInstance().getUserRole();
        selectStore = SharedPreferUtil.getObject("SP_MINISO", "KEY_QR_STORE_SELECT", StoreInfoBean.class);
    }

    public void getStoreListByCountry() {
        enqueue(((API) mApi).getByCountryList()
                , new INetworkCallBack<BaseResponse<List<CountryBean>>>() {
                    @Override
                    public void onSucceed(BaseResponse<List<CountryBean>> response, Response rawResponse) {
                        iView.getStoreListByCountry(response.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        iView.getStoreListByCountry(null);
                    }
                });
    }

    public void getShopManagerStoreInfo() {
        // Same endpoint StoreSelectPresenter queries with a user-entered parameter, here called
        // with an empty string.
        enqueue(((API) mApi).getStoreListByParam("")
                , new INetworkCallBack<BaseResponse<List<StoreList>>>() {
                    @Override
                    public void onSucceed(BaseResponse<List<StoreList>> response, Response rawResponse) {
                        List<StoreList> storeLists = response.getData();
                        // only the first sub-area of the first entry is passed on, and only if it has stores
                        if (!ListUtils.isEmptyList(storeLists)
                                && !ListUtils.isEmptyList(storeLists.get(0).towAreaList)
                                && !ListUtils.isEmptyList(storeLists.get(0).towAreaList.get(0).storeList)) {
                            iView.getShopManagerStoreInfo(storeLists.get(0).towAreaList.get(0));
                        } else {
                            iView.getShopManagerStoreInfo(null);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        iView.getShopManagerStoreInfo(null);
                    }
                });
    }

    public void getStoreInfo() {
        enqueue(((API) mApi).getStoreList()
                , new INetworkCallBack<BaseResponse<List<StoreInfoBean>>>() {
                    @Override
                    public void onSucceed(BaseResponse<List<StoreInfoBean>> response, Response rawResponse) {
                        // A null response counts as failure, but a response whose data is null
                        // still reports true and leaves storeList null.
                        if (response != null) {
                            storeList = response.getData();
                            iView.getStoreInfo(true);
                        } else {
                            iView.getStoreInfo(false);
                        }

                    }

                    @Override
                    public void onFail(Throwable e) {
                        iView.getStoreInfo(false);
                    }
                });
    }

    public boolean jumpGoodInfo(String barCode) {
        // Only area managers are stopped without a store; other roles continue and send a
        // GoodInfoBean with no store code.
        if (selectStore == null && userRoleEnum == UserRoleEnum.AREA_MANAGER) {
            ToastUtils.showToast(ResouresUtils.getResString(activity, R.string.tips_select_store));
            return false;
        }
        GoodInfoBean goodInfoBean = new GoodInfoBean();
        goodInfoBean.setBarCode(barCode);
        if (selectStore != null) {
            goodInfoBean.setStoreCode(selectStore.getStoreCode());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(SingleProductInfoPresenter.KEY_GOOD_ARGS, goodInfoBean);
        new NavigationComponent(activity).readyGo(SingleProductInfoDetailActivity.class, bundle);
        return true;
    }

    public boolean getGoodsDetail(String code, String storeCode) {
        // A null or empty store code reports a null detail with an empty message and returns false
        // without any network call.
        if (TextUtils.isEmpty(storeCode)) {
            ToastUtils.showToast(ResouresUtils.getResString(activity, R.string.tips_select_store));
            iView.getGoodsDetail(null,"");
            return false;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("secondBarcode", code);
        map.put("storeCode", storeCode);
        enqueue(((API) mApi).getGoodsQueryScanBar(makeRequestBody(map))
                , new INetworkCallBack<BaseResponse<GoodsDetailBean>>() {
                    @Override
                    public void onSucceed(BaseResponse<GoodsDetailBean> response, Response rawResponse) {
                        // Success passes a null message and failure the exception message, so the
                        // view can tell them apart by the message.
                        iView.getGoodsDetail(response.getData(),null);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        iView.getGoodsDetail(null,e.getMessage());
                    }
                });
        // True only means the request was queued, not that it succeeded.
        return true;
    }

    public int getSelectPosition() {
        // Stays -1 when the list is empty, nothing is selected, or the saved store code is not in
        // the list; for codes [A, B, C] with saved B the result is 1.
        int selectIndex = -1;
        if (!ListUtils.isEmptyList(storeList) && selectStore != null)
            for (StoreInfoBean storeInfoBean : storeList) {
                if (storeInfoBean.getStoreCode().equals(selectStore.getStoreCode())) {
                    selectIndex = storeList.indexOf(storeInfoBean);
                    break;
                }
            }
        return selectIndex;
    }

    public UserRoleEnum getUserRoleEnum() {
        return userRoleEnum;
    }

    public List<StoreInfoBean> getStoreList() {
        return storeList;
    }

    /**
     * Does nothing when no list has been loaded; position must be a valid index into
     * getStoreList().
     */
    public void setSelectStore(int position) {
        if (!ListUtils.isEmptyList(storeList)) {
            selectStore = storeList.get(position);
            // Saving here is what lets the constructor restore this choice on the next launch.
            SharedPreferUtil.setObject("SP_MINISO", "KEY_QR_STORE_SELECT", selectStore);
        }

    }

    public StoreInfoBean getSelectStore() {
        return selectStore;
    }
}

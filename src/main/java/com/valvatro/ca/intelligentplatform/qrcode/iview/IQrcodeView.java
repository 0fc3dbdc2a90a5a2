/*
 * Callbacks through which QrcodePresenter hands network results to the scanning screen; a null
 * bean or list means the request failed or returned nothing usable.
 */
package com.valvatro.ca.intelligentplatform.qrcode.iview;

import com.valvatro.ca.intelligentplatform.bean.StoreList;
import com.valvatro.ca.intelligentplatform.qrcode.bean.CountryBean;
import com.valvatro.ca.intelligentplatform.qrcode.bean.GoodsDetailBean;

import java.util.List;

public interface IQrcodeView {
    void getStoreListByCountry(List<CountryBean> countryBeanList);

    void getShopManagerStoreInfo(StoreList storeList);

    void getStoreInfo(boolean success);

    void getGoodsDetail(GoodsDetailBean goodsDetailBean,String msg);
}

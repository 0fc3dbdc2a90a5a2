/*
 * Receives StoreSelectPresenter's results; on failure the store callback gets the error message
 * with a null list, and the country callbacks get null or false.
 */
package com.valvatro.ca.intelligentplatform.qrcode.iview;

import com.valvatro.ca.intelligentplatform.bean.StoreList;
import com.valvatro.ca.intelligentplatform.qrcode.bean.CountryBean;

import java.util.List;

public interface IStoreSelect {
    void onData(String msg, List<StoreList> data);

    void getStoreListByCountry(List<CountryBean> countryBeanList);

    void selectCountry(boolean success);
}

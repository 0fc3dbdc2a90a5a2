/*
 * Callbacks SingleProductInfoPresenter uses to report lookup success and switch the store-info
 * background.
 */
package com.valvatro.ca.intelligentplatform.qrcode.iview;

public interface ISingleProductInfoView {

    void setStoreInfoBackground();

    void setStoreInfoBackgroundNull();

    void getGoodInfo(boolean success);
}

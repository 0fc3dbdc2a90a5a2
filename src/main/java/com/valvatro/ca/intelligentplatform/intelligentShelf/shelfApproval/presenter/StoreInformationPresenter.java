/*
 * Holds a store information bean and a shelf display bean as plain settable state with no logic of
 * its own; each getter returns null until its setter runs, and each setter keeps the reference it
 * is given.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.presenter;

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;

public class StoreInformationPresenter extends SPBasePresenter {
    private ShelfDisplayBean shelfDisplay;

    private StoreInfoBean store;


    public void setStore(StoreInfoBean store) {
        this.store = store;
    }

    public StoreInfoBean getStore() {
        return store;
    }

    public void setShelfDisplay(ShelfDisplayBean shelfDisplay) {
        this.shelfDisplay = shelfDisplay;
    }

    public ShelfDisplayBean getShelfDisplay() {
        return shelfDisplay;
    }
}

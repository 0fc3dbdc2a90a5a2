/*
 * Holds one page of stores, each with a code and a name, in public fields.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean;

import java.util.List;

/**
 * 门店分页数据
 */
public class StoreListSelect {
    public List<Store> list;

    public static class Store {
        public String storeCode;
        public String storeName;
    }
}

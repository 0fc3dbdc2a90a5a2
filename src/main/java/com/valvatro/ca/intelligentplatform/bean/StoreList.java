/*
 * Serializable tree node used at every level: an area that holds second-level areas in
 * towAreaList, and stores in storeList.
 */
package com.valvatro.ca.intelligentplatform.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreList implements Serializable {
    public String firstAreaCode = "";
    public String firstAreaName = "";
    public String storeName = "";
    public String storeCode = "";
    /**
     * Both lists and all strings start non-empty-safe (empty list, empty string), so a fresh node
     * can be iterated or read without null checks.
     */
    public List<StoreList> towAreaList = new ArrayList<>();
    public List<StoreList> storeList = new ArrayList<>();
}

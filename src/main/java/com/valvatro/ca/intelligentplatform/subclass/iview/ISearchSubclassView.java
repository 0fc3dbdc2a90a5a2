/*
 * Tells the search screen whether a store search or an approval query succeeded.
 */
package com.valvatro.ca.intelligentplatform.subclass.iview;

public interface ISearchSubclassView {
    void queryStoreBySearchRes(boolean isSuccess);
    void queryApprovalByCode(boolean isSuccess);
}

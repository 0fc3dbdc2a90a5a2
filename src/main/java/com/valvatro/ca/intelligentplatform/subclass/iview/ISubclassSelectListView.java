/*
 * Tells the category select screen whether loading all categories succeeded.
 */
package com.valvatro.ca.intelligentplatform.subclass.iview;

public interface ISubclassSelectListView {
    void getAllCategory(boolean isSuccess);
}

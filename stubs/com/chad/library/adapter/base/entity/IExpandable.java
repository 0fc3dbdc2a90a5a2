// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): a row with sub items that the adapter
// can expand below it and collapse.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}

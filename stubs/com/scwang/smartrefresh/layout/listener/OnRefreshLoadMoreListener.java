// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh): told on a pull-down and on reaching the list's end.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}

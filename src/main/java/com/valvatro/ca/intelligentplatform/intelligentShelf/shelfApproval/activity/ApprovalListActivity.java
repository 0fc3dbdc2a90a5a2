/*
 * Shows the approval list in pages under two tabs: position 0 loads the to-do list and any other
 * position loads the full list. The page number lives in the presenter. Every load path sets it
 * first and then calls userApi. getShelfDisplayListRes then replaces the list for page 1 or
 * appends for later pages, and rolls the page back when a later page fails. Tab switches,
 * pull-to-refresh and ApprovalListEvent all restart at page 1 of the selected tab. Opening an item
 * passes that entry of the presenter's list to the detail screen.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.blankj.utilcode.util.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.ca.intelligentplatform.bean.response.DisplayAdjustRule;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.databinding.ActivityApprovalListBinding;
import com.valvatro.ca.intelligentplatform.eventBus.ApprovalListEvent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview.IShelfDisplayInfoView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.ShelfDisplayInfoPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoRecycleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * 展陈审批列表：待办/全部两个tab，分页；点查看进入审批详情，审批结果变化后刷新
 */
public class ApprovalListActivity extends SPToolbarBaseActivity<ShelfDisplayInfoPresenter> implements IShelfDisplayInfoView {

    private ActivityApprovalListBinding dataBinding;

    @Override
    protected int getResLayout() {
        return R.layout.activity_approval_list;
    }

    @Override
    protected ShelfDisplayInfoPresenter getPresenter() {
        return new ShelfDisplayInfoPresenter(this);
    }

    @Override
    public String getTitleName() {
        return StringUtils.getString(R.string.text_approval_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from data binding. ButterKnife binds afterwards, so the inherited
        // tvw_title exists before its text is set.
        dataBinding = DataBindingUtil.setContentView(this, getResLayout());
        ButterKnife.bind(this);
        tvw_title.setText(getTitleName());

        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // Load-more stays off until the first successful load turns it on.
        dataBinding.refreshLayout.setEnableLoadMore(false);
        dataBinding.viewShelfInfoList.setShelfInfoRecycleViewListener(recycleViewListener);

        TabLayout tabLayout = dataBinding.tabLayout;
        // Tab order must match userApi: the first tab added is position 0, the to-do list.
        tabLayout.addTab(tabLayout.newTab().setText(StringUtils.getString(R.string.text_4)));
        tabLayout.addTab(tabLayout.newTab().setText(StringUtils.getString(R.string.text_5)));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new tab scrolls back to the top and restarts at page 1.
                showLoading();
                dataBinding.viewShelfInfoList.smoothScrollToPosition(0);
                presenter.setPageNum(1);
                userApi(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The first tab is selected by default, so the first load is the to-do list without a tab
        // event.
        showLoading();
        presenter.getShelfDisplayTodoList();
    }

    /**
     * Any index other than 0, including -1 when no tab is selected, loads the full list.
     */
    private void userApi(int index) {
        if (index == 0) {
            presenter.getShelfDisplayTodoList();
        } else {
            presenter.getShelfDisplayAllList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApprovalListEvent(ApprovalListEvent event) {
        // Reloads page 1 of the current tab, replacing the list.
        presenter.setPageNum(1);
        userApi(dataBinding.tabLayout.getSelectedTabPosition());
    }

    @Override
    public void getShelfDisplayListRes(boolean successSituation) {
        hideLoading();
        // Both indicators are stopped, since either refresh or load-more may have started this
        // request.
        dataBinding.refreshLayout.finishRefresh();
        dataBinding.refreshLayout.finishLoadMore();
        if (successSituation) {
            dataBinding.refreshLayout.setEnableLoadMore(true);
            // Shows the no-more-data footer when the presenter reports the last page.
            dataBinding.refreshLayout.setNoMoreData(presenter.isLastPage());
            if (presenter.getPageNum() == 1) {
                // Page 1 replaces everything with the presenter's full list. Later pages append
                // only the newly fetched page from getTmpList.
                dataBinding.viewShelfInfoList.refreshData(presenter.getList());
            } else {
                dataBinding.viewShelfInfoList.addList(presenter.getTmpList());
            }
        } else if (presenter.getPageNum() > 1) {
            // Steps the page back so the next load-more asks for the same page again. If page 3
            // fails, it returns to 2 and the next load-more requests 3. A failure on page 1 leaves
            // the list as it was.
            presenter.setPageNum(presenter.getPageNum() - 1);
        }
    }

    // 以下为流程操作回调，本页只有查看

    @Override
    public void relaunchShelfDisplay(String displayId) {
    }

    @Override
    public void deleteShelfInfo(boolean successSituation, int position) {
    }

    @Override
    public void revokeApprovalProcess(boolean successSituation, int position) {
    }

    @Override
    public void checkApprovalHasFinished(boolean hasFinishProcess, boolean isSuperAdmin) {
    }

    @Override
    public void getDisplayAdjustRule(DisplayAdjustRule displayAdjustRule) {
    }

    @Override
    public void chooseStoreResult(int result) {
    }

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page is raised before the request and lowered again on failure.
            presenter.setPageNum(presenter.getPageNum() + 1);
            userApi(dataBinding.tabLayout.getSelectedTabPosition());
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            presenter.setPageNum(1);
            userApi(dataBinding.tabLayout.getSelectedTabPosition());
        }
    };

    private ShelfInfoRecycleView.ShelfInfoRecycleViewListener recycleViewListener = new ShelfInfoRecycleView.ShelfInfoRecycleViewListener() {
        @Override
        public void checkInfo(int position) {//查看
            Bundle bundle = new Bundle();
            // position indexes the presenter's full list, which holds every page loaded so far.
            bundle.putSerializable(ShelfApprovalDetailActivity.SHELFDISPLAYBEAN, presenter.getList().get(position));
            new NavigationComponent(ApprovalListActivity.this).readyGo(ShelfApprovalDetailActivity.class, bundle);
        }

        @Override
        public void editInfo(int position) {
        }

        @Override
        public void relaunchInfo(int position) {
        }

        @Override
        public void withdrawInfo(int position) {
        }

        @Override
        public void deleteInfo(int position) {
        }
    };
}

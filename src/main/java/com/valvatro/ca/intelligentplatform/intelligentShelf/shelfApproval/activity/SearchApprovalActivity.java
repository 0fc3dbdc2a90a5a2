/*
 * Searches approvals by store in three steps: a keyword finds stores, a store finds its approval
 * flows, and an approval opens its detail screen. One item listener serves the history, store and
 * approval lists, and showList keeps only one of them visible. Store and approval results both
 * come from presenter.getSearchList(), so a clicked position refers to whichever results were
 * loaded last. Search history is saved and read back through the presenter, and each change
 * redraws the history list from it.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.eventBus.ApprovalListEvent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.SearchApprovalBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.iview.ISearchApprovalView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.presenter.SearchApprovalPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.SearchApprovalRecycleView;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 按门店搜索审批：关键字 -> 门店 -> 该门店的审批流程，带搜索历史
 */
public class SearchApprovalActivity extends SPToolbarBaseActivity<SearchApprovalPresenter> implements ISearchApprovalView {

    /**
     * Set with findViewById in onCreate and null before it.
     */
    EditText edt_search;
    View lly_history;
    SearchApprovalRecycleView rcv_history;
    SearchApprovalRecycleView rcv_store;
    SearchApprovalRecycleView rcv_approval;

    @Override
    protected int getResLayout() {
        return R.layout.activity_search_approval;
    }

    @Override
    protected SearchApprovalPresenter getPresenter() {
        return new SearchApprovalPresenter(this);
    }

    @Override
    public String getTitleName() {
        return "搜索";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        edt_search = findViewById(R.id.edt_search);
        lly_history = findViewById(R.id.lly_history);
        rcv_history = findViewById(R.id.rcv_history);
        rcv_store = findViewById(R.id.rcv_store);
        rcv_approval = findViewById(R.id.rcv_approval);
        rcv_history.setOnItemHandlerListener(onItemHandlerListener);
        rcv_store.setOnItemHandlerListener(onItemHandlerListener);
        rcv_approval.setOnItemHandlerListener(onItemHandlerListener);
        // The history list is filled right away from the presenter's saved history.
        rcv_history.refreshData(presenter.getHistoryList());
        findViewById(R.id.tvw_delete_all).setOnClickListener(v -> {
            presenter.deleteAllSearchHis();
            rcv_history.refreshData(presenter.getHistoryList());
        });
        // Only the keyboard's search action starts a search. Returning false leaves the event for
        // the default handling.
        edt_search.setOnEditorActionListener((textView, action, keyEvent) -> {
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                search(edt_search.getText().toString().trim());
            }
            return false;
        });
    }

    private void search(String query) {
        // The keyboard is hidden even when the query is empty and rejected.
        UIUtils.hideSoftInput(edt_search);
        if (StringUtils.isEmpty(query)) {
            ToastUtils.showToast(com.blankj.utilcode.util.StringUtils.getString(R.string.text_135));
            return;
        }
        // The query is saved to history before the store query runs, so a search that fails is
        // still recorded.
        presenter.saveSearchHistory(query);
        rcv_history.refreshData(presenter.getHistoryList());
        showLoading();
        presenter.queryStoreBySearch(query);
    }

    /**
     * 只显示其中一个列表：历史、门店或审批流程
     */
    private void showList(View list) {
        // Passing rcv_history shows its container lly_history, which also holds the clear-all
        // control.
        lly_history.setVisibility(list == rcv_history ? View.VISIBLE : View.GONE);
        rcv_store.setVisibility(list == rcv_store ? View.VISIBLE : View.GONE);
        rcv_approval.setVisibility(list == rcv_approval ? View.VISIBLE : View.GONE);
    }

    @Override
    public void queryStoreBySearchRes(boolean isSuccess) {
        hideLoading();
        // On failure only the loading indicator goes away; the list on screen stays.
        if (isSuccess) {
            rcv_store.refreshData(presenter.getSearchList());
            showList(rcv_store);
        }
    }

    @Override
    public void queryApprovalByCode(boolean isSuccess) {
        hideLoading();
        if (isSuccess) {
            // Approvals are read from the same getSearchList the store results used, so the store
            // list's data is replaced.
            rcv_approval.refreshData(presenter.getSearchList());
            showList(rcv_approval);
        }
    }

    // 审批通过或不通过后重查当前门店的审批流程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApprovalListEvent(ApprovalListEvent event) {
        // Unlike a store tap, no loading indicator is shown. The result returns through
        // queryApprovalByCode.
        presenter.queryApprovalByStoreCode(-1);
    }

    private SearchApprovalRecycleView.OnItemHandlerListener onItemHandlerListener = new SearchApprovalRecycleView.OnItemHandlerListener() {
        @Override
        public void deleteHistory(int position) {
            presenter.deleteSearchHistory(position);
            rcv_history.refreshData(presenter.getHistoryList());
        }

        @Override
        public void itemHistoryClick(int position) {
            // The text is set only for display; search uses the query argument directly.
            String query = presenter.getQueryByHistory(position);
            edt_search.setText(query);
            search(query);
        }

        @Override
        public void itemStoreClick(int position) {
            showLoading();
            presenter.queryApprovalByStoreCode(position);
        }

        @Override
        public void itemApprovalProcess(int position) {
            // The position is valid only while getSearchList holds approval results. The detail
            // screen gets a bean carrying only the id and status.
            SearchApprovalBean itemData = presenter.getSearchList().get(position);
            ShelfDisplayBean shelfDisplayBean = new ShelfDisplayBean();
            shelfDisplayBean.setShelfDisplayId(itemData.getShelfDisplayId());
            shelfDisplayBean.setApprovalStatus(itemData.getApprovalStatus());
            Bundle bundle = new Bundle();
            bundle.putSerializable(ShelfApprovalDetailActivity.SHELFDISPLAYBEAN, shelfDisplayBean);
            new NavigationComponent(SearchApprovalActivity.this).readyGo(ShelfApprovalDetailActivity.class, bundle);
        }
    };
}

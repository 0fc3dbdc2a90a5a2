/*
 * Searches feedback by store in two steps. A keyword query lists matching stores, and tapping a
 * store lists that store's feedback rows. Tapping a feedback row opens either the edit page or the
 * result page. Every keyword searched is recorded in a history list that can be tapped to search
 * again or deleted. The presenter owns the history and the current result list. Its query
 * callbacks, queryStoreBySearchRes and queryApprovalByCode, fill one of three lists, and showList
 * keeps only one list on screen at a time.
 */
package com.valvatro.ca.intelligentplatform.subclass.activtity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.ca.intelligentplatform.subclass.iview.ISearchSubclassView;
import com.valvatro.ca.intelligentplatform.subclass.presenter.SearchSubclassPresenter;
import com.valvatro.ca.intelligentplatform.subclass.view.SearchSubclassRecycleView;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

/**
 * 按门店搜索细类反馈：关键字 -> 门店 -> 该门店的反馈，带搜索历史
 */
public class SearchSubclassActivity extends SPToolbarBaseActivity<SearchSubclassPresenter> implements ISearchSubclassView {

    /**
     * View references are looked up once in onCreate and used by the callbacks and by the shared
     * item listener.
     */
    EditText edt_search;
    View lly_history;
    SearchSubclassRecycleView rcv_history;
    SearchSubclassRecycleView rcv_store;
    SearchSubclassRecycleView rcv_subclass;

    @Override
    protected int getResLayout() {
        return R.layout.activity_search_subclass;
    }

    @Override
    protected SearchSubclassPresenter getPresenter() {
        return new SearchSubclassPresenter(this);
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
        rcv_subclass = findViewById(R.id.rcv_subclass);
        // All three lists share one listener. Each list presumably fires only the callback that
        // fits its own rows.
        rcv_history.setOnItemHandlerListener(onItemHandlerListener);
        rcv_store.setOnItemHandlerListener(onItemHandlerListener);
        rcv_subclass.setOnItemHandlerListener(onItemHandlerListener);
        // The saved history is shown as soon as the screen opens.
        rcv_history.refreshData(presenter.getHistoryList());
        findViewById(R.id.tvw_delete_all).setOnClickListener(v -> {
            // The history is cleared in the presenter first and then reloaded, so the list shows
            // what is actually stored.
            presenter.deleteAllSearchHis();
            rcv_history.refreshData(presenter.getHistoryList());
        });
        edt_search.setOnEditorActionListener((textView, action, keyEvent) -> {
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                search(edt_search.getText().toString().trim());
            }
            // Returns false even for the search action, so the event is not reported as consumed.
            return false;
        });
    }

    /**
     * 从反馈详情或反馈结果页返回时重查所选门店的反馈，状态变化才会显示
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Only reloads when a store's feedback list is on screen. The -1 is passed instead of a
        // tapped row position.
        if (rcv_subclass.getVisibility() == View.VISIBLE) {
            presenter.querySubclassByCode(-1);
        }
    }

    private void search(String query) {
        // Hides the keyboard before validating, so it closes even when the query is rejected.
        UIUtils.hideSoftInput(edt_search);
        // An empty or blank query (it was trimmed by the caller) only shows a toast. It is neither
        // saved to history nor sent.
        if (StringUtils.isEmpty(query)) {
            ToastUtils.showToast(com.blankj.utilcode.util.StringUtils.getString(R.string.text_135));
            return;
        }
        // The query is saved before it is sent, so it appears in the history even if the request
        // fails.
        presenter.saveSearchHistory(query);
        rcv_history.refreshData(presenter.getHistoryList());
        // The loading indicator stays up until the presenter calls queryStoreBySearchRes, which
        // hides it.
        showLoading();
        presenter.querySubclassByCon(query);
    }

    /**
     * 只显示其中一个列表：历史、门店或反馈
     */
    private void showList(View list) {
        // The history block is the container around rcv_history, so passing rcv_history shows that
        // whole block.
        lly_history.setVisibility(list == rcv_history ? View.VISIBLE : View.GONE);
        rcv_store.setVisibility(list == rcv_store ? View.VISIBLE : View.GONE);
        rcv_subclass.setVisibility(list == rcv_subclass ? View.VISIBLE : View.GONE);
    }

    @Override
    public void queryStoreBySearchRes(boolean isSuccess) {
        // The loading indicator is hidden on failure too. On failure the list currently on screen
        // stays as it is.
        hideLoading();
        if (isSuccess) {
            // Stores and feedback rows both come from presenter.getSearchList(), so that one list
            // holds stores after a keyword search and feedback rows after a store is tapped.
            rcv_store.refreshData(presenter.getSearchList());
            showList(rcv_store);
        }
    }

    @Override
    public void queryApprovalByCode(boolean isSuccess) {
        hideLoading();
        if (isSuccess) {
            // This replaces the store results in getSearchList(), so store positions are no longer
            // valid after this point.
            rcv_subclass.refreshData(presenter.getSearchList());
            showList(rcv_subclass);
        }
    }

    private SearchSubclassRecycleView.OnItemHandlerListener onItemHandlerListener = new SearchSubclassRecycleView.OnItemHandlerListener() {
        @Override
        public void deleteHistory(int position) {
            presenter.deleteSearchHistory(position);
            rcv_history.refreshData(presenter.getHistoryList());
        }

        @Override
        public void itemHistoryClick(int position) {
            // Puts the saved keyword back in the search box and then runs the same path as a typed
            // search, which also saves it to history again.
            String query = presenter.getQueryByHistory(position);
            edt_search.setText(query);
            search(query);
        }

        @Override
        public void itemStoreClick(int position) {
            showLoading();
            // The position refers to the store list currently held in getSearchList(). The answer
            // arrives in queryApprovalByCode.
            presenter.querySubclassByCode(position);
        }

        @Override
        public void itemApprovalProcess(int position) {
            // The position indexes getSearchList(), which at this point holds feedback rows
            // because this callback comes from the feedback list.
            SubclassFeedbackListBean.DataBean itemData = presenter.getSearchList().get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("itemData", itemData);
            // 已反馈(4)打开反馈结果页，其余打开编辑页，与列表页一致
            new NavigationComponent(SearchSubclassActivity.this).readyGo(itemData.getEditStatus() != 4 ? SubclassFeedbackDetailActivity.class : FeedbackPageActivity.class, bundle);
        }
    };
}

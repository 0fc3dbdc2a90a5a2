/*
 * Lets the user pick subclass items from a three-level category tree and returns the picks to the
 * caller. The presenter loads the categories, and getAllCategory fills the top-level list and the
 * panel of chosen items. Each click cascades: a top-level pick fills the middle list, and a middle
 * pick fills the item list. Item clicks are checked against the presenter's maximum and its
 * occupancy rule. Search filters the tree, and clearing the search restores it. Confirm stores the
 * picks in the presenter's source data, in the list that matches its actionType, and returns that
 * data as the activity result.
 */
package com.valvatro.ca.intelligentplatform.subclass.activtity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.ca.intelligentplatform.subclass.iview.ISubclassSelectListView;
import com.valvatro.ca.intelligentplatform.subclass.presenter.SubclassSelectListPresenter;
import com.valvatro.ca.intelligentplatform.subclass.view.SelectBigCategoryRecycleView;
import com.valvatro.ca.intelligentplatform.subclass.view.SelectDisplayClassRecycleView;
import com.valvatro.ca.intelligentplatform.subclass.view.SelectScItemRecycleView;
import com.valvatro.ca.intelligentplatform.subclass.view.SelectSmallCategoryRecycleView;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

import java.text.MessageFormat;
import java.util.List;

public class SubclassSelectListActivity extends BaseActivity<SubclassSelectListPresenter> implements ISubclassSelectListView {

    ImageView ivw_clean;
    SelectBigCategoryRecycleView rcv_bigCategory;
    SelectDisplayClassRecycleView rcv_display;
    SelectSmallCategoryRecycleView rcv_smallCategory;
    EditText edt_search;
    ConstraintLayout clt_add_item;
    SelectScItemRecycleView rcv_smallCategory_item;
    TextView tvw_select_dsc;

    @Override
    protected int getResLayout() {
        return R.layout.activity_subclass_select_list;
    }

    @Override
    protected SubclassSelectListPresenter getPresenter() {
        return new SubclassSelectListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusTitleUtils.setStatuesColor(this, -1, true);
        rcv_bigCategory.setViewHandleListener(rcv_bigCategory_listener);
        rcv_display.setViewHandleListener(rcv_display_listener);
        rcv_smallCategory.setViewHandleListener(rcv_smallCategory_listener);
        rcv_smallCategory_item.setViewHandleListener(rcv_smallCategory_item_listener);
        // Items already chosen are restored before the category data arrives, but only when the
        // presenter already holds a non-empty list.
        if (!ListUtils.isEmptyList(presenter.getSelect_smallCategoryList())) {
            rcv_smallCategory.setSelect_list(presenter.getSelect_smallCategoryList());
        }
        edt_search.setOnEditorActionListener(onEditorActionListener);
        edt_search.addTextChangedListener(edt_search_watcher);
        showLoading();
        // The result arrives in getAllCategory, which also hides the loading state.
        presenter.getAllCategory();
    }

    /**
     * Shows the bottom panel only while the selection is non-empty. The label prefix depends on
     * actionType 1, 2 or 3, followed by "(chosen/max)". For example, with type 1, three items and
     * a maximum of 5, the count reads "(3/5)". Any other type leaves the label unchanged but still
     * refreshes the panel's items.
     */
    private void initCltScItemView() {
        List<SubclassFeedbackDetailListBean.ListBean> selectList = rcv_smallCategory.getSelect_list();
        if (!ListUtils.isEmptyList(selectList)) {
            clt_add_item.setVisibility(View.VISIBLE);
            if (presenter.getSourcData().getActionType() == 1) {
                tvw_select_dsc.setText("需要的细类(" + selectList.size() + "/" + presenter.getMaxValue() + ")");
            } else if (presenter.getSourcData().getActionType() == 2) {
                tvw_select_dsc.setText("暂时不需要的细类(" + selectList.size() + "/" + presenter.getMaxValue() + ")");
            } else if (presenter.getSourcData().getActionType() == 3) {
                tvw_select_dsc.setText("未来不需要的细类(" + selectList.size() + "/" + presenter.getMaxValue() + ")");
            }
            rcv_smallCategory_item.refreshData(rcv_smallCategory.getSelect_list());
        } else {
            clt_add_item.setVisibility(View.GONE);
        }
    }


    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                UIUtils.hideSoftInput(edt_search);
                // Every space is removed, not only the outer ones, so " ab c " becomes "abc". If
                // the text is empty after that, a toast is shown and no filtering happens.
                String filterStr = edt_search.getText().toString().trim().replace(" ", "");
                if (StringUtils.isEmpty(filterStr)) {
                    ToastUtils.showToast(com.blankj.utilcode.util.StringUtils.getString(R.string.text_135));
                    return false;
                }

                List<BigCategoryBean> searchSmallCategory = presenter.searchSmallCategory(filterStr);
                initRcyListView(searchSmallCategory);

            }
            // Returning false in every branch leaves the editor action unconsumed.
            return false;
        }
    };

    private TextWatcher edt_search_watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only text that is empty after removing spaces restores the full tree. Non-empty
            // typing does nothing until the search action is pressed.
            String text = editable.toString().replace(" ", "");
            if (StringUtils.isEmpty(text)) {
                List<BigCategoryBean> bigCategory_list = presenter.getBigCategoryList();
                initRcyListView(bigCategory_list);
            }
        }
    };

    private CustomRecycleView.ViewHandleListener rcv_bigCategory_listener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            // A top-level click refills the middle list with that category's display categories.
            // It then simulates a click on the first one so the item list follows. An empty
            // top-level list clears the middle list instead.
            List<BigCategoryBean> dataList = rcv_bigCategory.getDataList();
            if (!ListUtils.isEmptyList(dataList)) {
                BigCategoryBean bigCategoryBean = dataList.get(position);
                rcv_display.refreshData(bigCategoryBean.getDisplayCategoryList());
                rcv_display_listener.itemClick(0);
            } else {
                rcv_display.refreshData(null);
            }
        }
    };

    private CustomRecycleView.ViewHandleListener rcv_display_listener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            List<DisplayCategoryBean> dataList = rcv_display.getDataList();
            if (!ListUtils.isEmptyList(dataList)) {
                // The chosen display category's small categories become the item list. An empty
                // middle list clears the item list.
                DisplayCategoryBean displayCategoryBean = dataList.get(position);
                rcv_smallCategory.refreshData(displayCategoryBean.getSmallCategoryList());
            } else {
                rcv_smallCategory.refreshData(null);
            }
        }
    };


    private CustomRecycleView.ViewHandleListener rcv_smallCategory_listener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            // The selection is read after the recycle view has handled the click. The test is size
            // greater than max, so with a maximum of 5, a sixth pick gives size 6, is removed
            // again and triggers the toast. On that path the bottom panel is not refreshed.
            List<SubclassFeedbackDetailListBean.ListBean> select_list = rcv_smallCategory.getSelect_list();
            SubclassFeedbackDetailListBean.ListBean listBean = (SubclassFeedbackDetailListBean.ListBean) rcv_smallCategory.getDataList().get(position);
            int maxValue = presenter.getMaxValue();
            // the clicked item is already in the selection; undo it when the limit is exceeded
            if (select_list.size() > maxValue) {
                rcv_smallCategory.deleteSelectBean(listBean);
                ToastUtils.showToast(MessageFormat.format(com.blankj.utilcode.util.StringUtils.getString(R.string.text_235), maxValue));
            } else {
                // When the presenter reports the item as occupied, the pick is dropped without a
                // toast, and the panel stays as it was.
                if (presenter.checkOccupy(listBean)) {
                    rcv_smallCategory.deleteSelectBean(listBean);
                } else {
                    initCltScItemView();
                }

            }


        }
    };

    private CustomRecycleView.ViewHandleListener rcv_smallCategory_item_listener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            // A click in the bottom panel removes that item from the small-category selection and
            // redraws the panel, which hides it when nothing is left.
            SubclassFeedbackDetailListBean.ListBean listBean = (SubclassFeedbackDetailListBean.ListBean) rcv_smallCategory_item.getDataList().get(position);
            rcv_smallCategory.deleteSelectBean(listBean);
            initCltScItemView();
        }
    };

    protected void ivw_clean_onClick() {
        // Clears the search text and rebuilds the tree from the presenter's full, unfiltered
        // category list.
        edt_search.setText("");
        List<BigCategoryBean> bigCategory_list = presenter.getBigCategoryList();
        initRcyListView(bigCategory_list);
    }

    protected void btn_cancel_onClick() {
        finish();
    }


    protected void btn_reset_onClick() {
        // Clears every pick. The panel is then hidden, because the selection is empty.
        rcv_smallCategory.resetSelectList();
        initCltScItemView();
    }


    protected void btn_confirm_onClick() {
        Intent intent = new Intent();
        List<SubclassFeedbackDetailListBean.ListBean> selectList = rcv_smallCategory.getSelect_list();
        SubclassFeedbackDetailListBean sourcData = presenter.getSourcData();
        // The selection replaces only the list that matches actionType 1, 2 or 3. For any other
        // type the source data is returned unchanged.
        if (sourcData.getActionType() == 1) {
            sourcData.setScNeedList(selectList);
        } else if (sourcData.getActionType() == 2) {
            sourcData.setScUnNeedList(selectList);
        } else if (sourcData.getActionType() == 3) {
            sourcData.setScUnNeedFutureList(selectList);
        }
        // The caller receives the whole source data object under "SELECT_SC_LIST" with RESULT_OK.
        intent.putExtra("SELECT_SC_LIST", sourcData);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Refills the top level and simulates clicks on index 0 down the tree, so the middle list and
     * the item list always show the first branch. When a level is empty, its listener takes the
     * empty branch and clears the level below, so index 0 is never read from an empty list.
     */
    private void initRcyListView(List<BigCategoryBean> bigCategory_list) {
        rcv_bigCategory.refreshData(bigCategory_list);
        rcv_bigCategory_listener.itemClick(0);
        rcv_display_listener.itemClick(0);
    }


    @Override
    public void getAllCategory(boolean isSuccess) {
        hideLoading();
        if (isSuccess) {
            initRcyListView(presenter.getBigCategoryList());
            initCltScItemView();
        }
    }
}

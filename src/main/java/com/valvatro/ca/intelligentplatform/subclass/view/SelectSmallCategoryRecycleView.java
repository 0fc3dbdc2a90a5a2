/*
 * Shows small categories as a multi-select list in which select_list holds the chosen beans.
 * Membership is decided by smallCategoryCode rather than by object identity. A row's name is
 * cl_333333 and turns cl_cc2821 while its code is in select_list; a tap toggles that membership,
 * rebinds every row and reports the index. Callers can read or replace select_list, remove one
 * bean by code, or clear the whole selection.
 */
package com.valvatro.ca.intelligentplatform.subclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectSmallCategoryRecycleView extends CustomRecycleView<SubclassFeedbackDetailListBean.ListBean> {

    private ViewHandleListener viewHandleListener;
    /**
     * Created in initView; getSelect_list returns this same object, and setSelect_list puts the
     * caller's list in its place, which taps then add to and remove from.
     */
    private List<SubclassFeedbackDetailListBean.ListBean> select_list;

    public SelectSmallCategoryRecycleView(Context context) {
        super(context);
    }

    public SelectSmallCategoryRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectSmallCategoryRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        super.initView();
        select_list = new ArrayList<>();
    }

    @Override
    protected SelectSmallCategoryRecycleView.CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_select_dc_bigcategory);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SelectSmallCategoryRecycleView.MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {


        TextView tvw_shelf_name;


        int white;
        int cl_cc2821;
        int cl_333333;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(final int position) {

            final SubclassFeedbackDetailListBean.ListBean listBean = dataList.get(position);
            tvw_shelf_name.setText(listBean.getSmallCategoryName());

            // The default color is set first because a recycled row may still have cl_cc2821 from
            // the item it showed before.
            tvw_shelf_name.setTextColor(cl_333333);
            if (listContainsBean(listBean)) {
                tvw_shelf_name.setTextColor(cl_cc2821);
            }

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Membership is checked by code and removal matches by code too, so a
                    // preselected bean (a different object with the same code) is removed.
                    if (listContainsBean(listBean)) {
                        deleteSelectBean(listBean);
                    } else {
                        // Adds the bean itself, so the list holds the dataList object for this
                        // row.
                        select_list.add(listBean);
                    }
                    adapter.notifyDataSetChanged();
                    if (viewHandleListener != null) {
                        viewHandleListener.itemClick(position);
                    }
                }
            });
        }
    }


    public List<SubclassFeedbackDetailListBean.ListBean> getSelect_list() {
        return select_list;
    }

    public void setSelect_list(List<SubclassFeedbackDetailListBean.ListBean> select_list) {
        this.select_list = select_list;
    }

    /**
     * Removes the first entry whose non-empty code equals the bean's code, then stops. Example:
     * with codes [A01, B02, A01], deleting A01 removes index 0 and leaves [B02, A01].
     */
    public void deleteSelectBean(SubclassFeedbackDetailListBean.ListBean bean) {
        if (!ListUtils.isEmptyList(select_list)) {
            for (int i = 0; i < select_list.size(); i++) {
                SubclassFeedbackDetailListBean.ListBean bean2 = select_list.get(i);
                // Entries with an empty code are skipped, so they can never be removed through
                // this method.
                if (!StringUtils.isEmpty(bean2.getSmallCategoryCode())) {
                    if (bean2.getSmallCategoryCode().equals(bean.getSmallCategoryCode())) {
                        select_list.remove(i);
                        break;
                    }
                }
            }
            // The adapter is notified whenever the list had entries, even if no code matched; when
            // isEmptyList reports it empty, nothing happens.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the same list object, so a caller holding it from getSelect_list sees it empty;
     * refreshAll runs only when there was something to clear.
     */
    public void resetSelectList() {
        if (!ListUtils.isEmptyList(select_list)) {
            select_list.clear();
            refreshAll();
        }
    }

    /**
     * Entries with an empty code never match, so a bean whose code is empty is never reported as
     * selected and stays cl_333333.
     */
    private boolean listContainsBean(SubclassFeedbackDetailListBean.ListBean bean) {
        if (!ListUtils.isEmptyList(select_list)) {
            for (SubclassFeedbackDetailListBean.ListBean bean2 : select_list) {
                if (!StringUtils.isEmpty(bean2.getSmallCategoryCode())) {
                    if (bean2.getSmallCategoryCode().equals(bean.getSmallCategoryCode())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }


}

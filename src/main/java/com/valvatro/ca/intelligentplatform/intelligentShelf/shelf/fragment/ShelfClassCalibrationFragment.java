/*
 * Displays a shelf's calibration records and lets the user sort them by quantity or by unreserved
 * inventory, alternating between descending and ascending on each header click. setListData or
 * refreshData supplies the records and setUpdateTime supplies the update time, but these calls
 * only fill fields. The list reaches rvw_class only when the view is created or when a header is
 * clicked. Sorting reorders the same dataList that is handed to rvw_class, and lazyLoad fetches
 * nothing.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.CalibrationBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.ShelfDetailPagePresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView;
import com.valvatro.ca.intelligentplatform.view.CustomUpDownFilterView;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShelfClassCalibrationFragment extends SPLazyBaseFragment<ShelfDetailPagePresenter> {


    ClassCalibrationRecycleView rvw_class;

    CustomUpDownFilterView filter_num;
    CustomUpDownFilterView filter_stock;

    TextView tvw_update_time;

    View view_no_data;

    View clt_title;

    Button btn_add_store_shelf;


    /**
     * This one list instance lasts for the fragment's life: setters clear and refill it, sorts
     * reorder it, and rvw_class receives this same object.
     */
    private List<CalibrationBean> dataList = new ArrayList<>(); //  校准列表

    private String update_time; //  校准处理时间

    @Override
    protected int getResLayout() {
        return R.layout.popwin_class_calibration;
    }

    @Override
    protected ShelfDetailPagePresenter getPresenter() {
        return new ShelfDetailPagePresenter();
    }


    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButterKnife.bind(getActivity());

        // The first order is by quantity, largest first, because any non-zero sortType negates the
        // comparison. Both headers then get -1, the same value the click handlers give the header
        // that is not the active key.
        filerByClassNum(1);
        filter_num.setUpOrDown(-1);
        filter_stock.setUpOrDown(-1);
        rvw_class.refreshData(dataList);

        // With no records, only the no-data view stays visible and the add button is hidden. The
        // non-empty branch leaves the add button as the layout set it.
        if (!ListUtils.isEmptyList(dataList)) {
            view_no_data.setVisibility(View.GONE);
            clt_title.setVisibility(View.VISIBLE);
            tvw_update_time.setVisibility(View.VISIBLE);
        } else {
            view_no_data.setVisibility(View.VISIBLE);
            btn_add_store_shelf.setVisibility(View.GONE);
            clt_title.setVisibility(View.GONE);
            tvw_update_time.setVisibility(View.GONE);
        }

        // This runs after the empty check, so a non-empty update time shows its line even when the
        // list is empty. The value fills the text_317 pattern through MessageFormat.
        if (!TextUtils.isEmpty(update_time)) {
            tvw_update_time.setVisibility(View.VISIBLE);
            tvw_update_time.setText(MessageFormat.format(getString(R.string.text_317), update_time));
        }

    }

    @Override
    protected void lazyLoad() {

    }


    public void tvw_class_num_onClick() {
        // If the header's filter type is 0, the sort switches to descending (1); any other type
        // switches to ascending (0), so repeated clicks alternate. The other header is reset to
        // -1, and the reordered list is pushed to the view.
        int sortType = 0;
        if (filter_num.getFilterType() == 0) {
            sortType = 1;
        }

        filerByClassNum(sortType);
        filter_num.setUpOrDown(sortType);
        filter_stock.setUpOrDown(-1);
        rvw_class.refreshData(dataList);
    }

    public void tvw_class_stock_onClick() {
        int sortType = 0;
        if (filter_stock.getFilterType() == 0) {
            sortType = 1;
        }

        filerByStock(sortType);
        filter_stock.setUpOrDown(sortType);
        filter_num.setUpOrDown(-1);
        rvw_class.refreshData(dataList);
    }

    //  该方法是数量排序
    public void filerByClassNum(final int sortType) {
        // The comparator uses the quantity difference. With quantities 3 and 7, 3 - 7 = -4 puts 3
        // first for sortType 0; negated, it gives 4, so 7 comes first otherwise. An empty list is
        // not sorted.
        if (!ListUtils.isEmptyList(dataList)) {
            Collections.sort(dataList, (o1, o2) -> {
                int result = o1.getQuantity() - o2.getQuantity();
                if (sortType != 0) {
                    result = -result;
                }
                return result;
            });
        }
    }

    //  该方法是库存排序
    public void filerByStock(final int sortType) {
        if (!ListUtils.isEmptyList(dataList)) {
            Collections.sort(dataList, (o1, o2) -> {
                // Inventory is text and is parsed on every comparison. A value that is not an
                // integer makes Integer.parseInt throw NumberFormatException, which ends the sort.
                int result = Integer.parseInt(o1.getUnResInventory()) - Integer.parseInt(o2.getUnResInventory());
                if (sortType != 0) {
                    result = -result;
                }
                return result;
            });
        }
    }


    public void setListData(List<CalibrationBean> list) {
        // This replaces the contents of dataList, not the reference, so the list already handed to
        // rvw_class shows the change on its next refresh. Empty input leaves the list cleared.
        dataList.clear();
        if (!ListUtils.isEmptyList(list)) {
            dataList.addAll(list);
        }
    }

    public void setUpdateTime(String update_time) {
        this.update_time = update_time;
    }

    public void refreshData(ShelfInfoBean shelfInfoBean) {
        // This does the same replacement as setListData, but takes the records from the bean's
        // calibration list, so shelfInfoBean must not be null.
        dataList.clear();
        if (!ListUtils.isEmptyList(shelfInfoBean.getCalibrationList())) {
            dataList.addAll(shelfInfoBean.getCalibrationList());
        }
    }

}

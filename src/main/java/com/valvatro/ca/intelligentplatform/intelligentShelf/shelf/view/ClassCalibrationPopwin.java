/*
 * A centered popup that lists calibration rows per category, sortable by quantity or by unreserved
 * stock. setListData and setUpdateTime fill its state before it is shown. onCreate then binds the
 * views, sorts by quantity descending, caps the list at 60% of the screen height and shows the
 * update time. Each header click flips that column between ascending and descending, sorts
 * dataList in place and pushes it to the list view.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.CalibrationBean;
import com.valvatro.ca.intelligentplatform.view.CustomUpDownFilterView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassCalibrationPopwin extends CenterPopupView {

    /**
     * The builder is created in the constructor with this popup registered as its custom content.
     */
    private XPopup.Builder builder;
    private List<CalibrationBean> dataList;
    private String update_time;

    ClassCalibrationRecycleView rvw_class;
    CustomUpDownFilterView filter_num;
    CustomUpDownFilterView filter_stock;
    TextView tvw_update_time;

    public void tvw_class_num_onClick(){
        // A filter type of 0 becomes 1, and any other value, including the initial -1, becomes 0;
        // 1 sorts descending and 0 ascending.
        int type= filter_num.getFilterType()==0?1:0;
        filerByClassNum(type);

        filter_num.setUpOrDown(type);
        rvw_class.refreshData(dataList);
    }

    /**
     * Toggles the stock order as the quantity header does.
     */
    public void tvw_class_stock_onClick(){
        int type= filter_stock.getFilterType()==0?1:0;
        filerByStock(type);

        filter_stock.setUpOrDown(type);
        rvw_class.refreshData(dataList);
    }


    public ClassCalibrationPopwin(Context context) {
        super(context);
        builder = new XPopup.Builder(context);
        builder.asCustom(this);

        // dataList is the popup's own copy of the rows: setListData refills it and both sort
        // methods reorder it in place.
        dataList=new ArrayList<>();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_class_calibration;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);
        // The first display is sorted by quantity descending, and the stock header starts at -1, a
        // value neither sort method acts on.
        filerByClassNum(1);
        filter_num.setUpOrDown(1);

        filter_stock.setUpOrDown(-1);

        // Example: a real screen height of 2000 px caps the list at 1200 px.
        double maxHeight= DisplayUtils.getScreenRealHeight(getContext())*0.6;

        rvw_class.setMaxHeight(Double.valueOf(maxHeight).intValue());

        rvw_class.refreshData(dataList);

        // update_time is read only here, so setUpdateTime must be called before the popup is
        // created.
        tvw_update_time.setText(MessageFormat.format(getContext().getString(R.string.text_317), update_time));

    }

    /**
     * Bubble sort by quantity: type 0 sorts ascending, type 1 descending, and other values leave
     * the order as is. Only strict comparisons swap, so equal quantities keep their order.
     * Example, type 0 on 3,1,2: the first pass gives 1,3,2 and then 1,2,3.
     */
    public void filerByClassNum(int type){
        if (!ListUtils.isEmptyList(dataList)) {
            int size = dataList.size();

            for (int i = 0; i < size - 1; i++) {
                for (int j = 0; j < size - 1 - i; j++) {
                    CalibrationBean aBean = dataList.get(j);
                    CalibrationBean bBean = dataList.get(j + 1);

                    if (type == 0) {
                        if (aBean.getQuantity() > bBean.getQuantity()) {
                            dataList.set(j, bBean);
                            dataList.set(j + 1, aBean);
                        }
                    } else if (type == 1) {
                        if (aBean.getQuantity() < bBean.getQuantity()) {
                            dataList.set(j, bBean);
                            dataList.set(j + 1, aBean);
                        }
                    }
                }
            }

        }
    }



    /**
     * Sorts dataList in place by unreserved stock, as filerByClassNum sorts by quantity: type 0
     * ascending, type 1 descending, any other type leaves the order unchanged.
     */
    public void filerByStock(int type){
        if (!ListUtils.isEmptyList(dataList) && (type == 0 || type == 1)) {
            // Each unreserved stock value must parse as an int, since Integer.parseInt throws on
            // anything else. The comparison is negated for descending order.
            Collections.sort(dataList, (o1, o2) -> {
                int result = Integer.compare(Integer.parseInt(o1.getUnResInventory()), Integer.parseInt(o2.getUnResInventory()));
                return type == 0 ? result : -result;
            });
        }
    }

    /**
     * The given rows are copied rather than kept, so sorting never reorders the caller's list.
     * Null or empty input leaves the popup empty. Returns this for chaining.
     */
    public ClassCalibrationPopwin setListData(List<CalibrationBean> beanList){
        dataList.clear();
        if (!ListUtils.isEmptyList(beanList)){
            dataList.addAll(beanList);
        }

        return this;
    }

    public ClassCalibrationPopwin setUpdateTime(String update_time){
        this.update_time=update_time;


        return this;
    }
}

/*
 * A bottom XPopup sheet that lists stock comparison rows in a RecyclerView and offers two actions,
 * modify display and submit, which are reported through StockMetersReminderPopwinListener. Data
 * can arrive before or after the popup is created. While the adapter is still null, setNewData
 * only stores the list, and onCreate later sizes the list and hands it to the new adapter. Once
 * the sheet is created, each setNewData call resizes and refreshes the list at once.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.adapter.DisplayClassDetailAdapter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.minisolibrary.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 备货铺货库存量参考Dialog
 */
public class StockMetersReminderPopwin extends BottomPopupView {

    TextView tv_title;
    TextView tv_note;
    TextView tvTurnoverDays;
    ConstraintLayout cl_display_class_detail;
    RecyclerView rvDisplayClassDetail;
    TextView tvBottomTips;

    private XPopup.Builder builder;

    private DisplayClassDetailAdapter mDetailAdapter;
    /**
     * Starts as an empty list so onCreate can size and fill the list even if setNewData was never
     * called.
     */
    private List<StockCompareBean> mStockCompareBeans = new ArrayList<>();
    private StockMetersReminderPopwinListener mListener;

    public StockMetersReminderPopwin(Context context) {
        super(context);
        this.builder = new XPopup.Builder(context);
        builder.asCustom(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // The bottom tip text is hidden each time the sheet is created.
        tvBottomTips.setVisibility(View.GONE);

        //周转天数
        tvTurnoverDays.setText(StringUtils.getString(R.string.text_52));

        //库存计量对比
        mDetailAdapter = new DisplayClassDetailAdapter(true);
        rvDisplayClassDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDisplayClassDetail.setAdapter(mDetailAdapter);

        judgeViewHeight();
        mDetailAdapter.setNewData(mStockCompareBeans);
    }

    /**
     * Caps the list height. More than five rows, for example six, gives a fixed 220dp box that
     * scrolls inside, while five or fewer rows wrap their content. The layout params are cast to
     * ConstraintLayout's type, so the RecyclerView must sit directly inside a ConstraintLayout.
     */
    private void judgeViewHeight() {
        ConstraintLayout.LayoutParams pram = (ConstraintLayout.LayoutParams) rvDisplayClassDetail.getLayoutParams();
        if (mStockCompareBeans.size() > 5) {
            pram.height = DisplayUtils.dp2px(220f);
        } else {
            pram.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        }
        rvDisplayClassDetail.setLayoutParams(pram);
    }

    //region 点击事件触发

    public void onViewClicked(View view) {
        // Taps are ignored until a listener has been set.
        if (mListener == null) return;
        switch (view.getId()) {
            //修改陈列
            case R.id.tv_modify_shelf:
                mListener.modifyShelf();
                break;
            //提交
            case R.id.tv_submit:
                mListener.submit();
                break;
        }
    }

    //endregion

    public void setNewData(List<StockCompareBean> stockCompareBeans) {
        // The caller's list reference is stored as it is, not copied.
        mStockCompareBeans = stockCompareBeans;
        if (mDetailAdapter != null) {
            judgeViewHeight();
            mDetailAdapter.setNewData(mStockCompareBeans);
        }
    }

    public void setStockMetersReminderPopwinListener(StockMetersReminderPopwinListener listener) {
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_stock_meters_reminder;
    }

    public interface StockMetersReminderPopwinListener {
        //修改陈列
        void modifyShelf();

        //提交
        void submit();
    }
}

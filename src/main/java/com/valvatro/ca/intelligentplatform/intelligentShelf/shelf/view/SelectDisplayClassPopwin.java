/*
 * The selection lives in selectDCList, seeded as a copy by setSelectDCList, and the right-hand
 * entries live in showDcList, which is switched by the big-category list. A tap and a scanned code
 * both go through addDc, which filters the entry and only proposes a new list to the page through
 * onItemAdd. The selection changes only when the page calls allowAddDc back, when confirm is
 * pressed, or when an entry is removed from the top list. Call the setters before the popup is
 * shown, since onCreate reads bigCategoryList.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.minisolibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹窗：选择展示陈列。上方为已选（可删），左侧大分类，右侧其展示陈列；
 * 点选的展示陈列经 onItemAdd 由页面检查，通过后页面调 allowAddDc 加入；确认时回传已选
 */
public class SelectDisplayClassPopwin extends BottomPopupView {
    private List<BigCategoryBean> bigCategoryList;
    private List<DisplayCategoryBean> selectDCList = new ArrayList<>();
    /**
     * There is no limit unless setDcSelectMaxSize is called.
     */
    private int dcSelectMaxSize = Integer.MAX_VALUE;
    private SelectDisplayClassPopwinListener listener;

    private SelectDCItemRecycleView rvw_select_dc;
    private ListView lvw_dc;
    private List<DisplayCategoryBean> showDcList = new ArrayList<>();

    public SelectDisplayClassPopwin(Context context) {
        super(context);
        // Attaches XPopup's default settings to this view; the builder's result is not kept.
        new XPopup.Builder(context).asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_select_display_class;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvw_select_dc = findViewById(R.id.rvw_select_dc);
        lvw_dc = findViewById(R.id.lvw_dc);
        SelectDCBigCategoryRecycleView rvw_big_category = findViewById(R.id.rvw_big_category);
        rvw_select_dc.setViewHandleListener(position -> {
            // Removal by position changes the selection directly, without the page's onItemAdd
            // check.
            selectDCList.remove(position);
            rvw_select_dc.refreshData(selectDCList);
        });
        rvw_big_category.setViewHandleListener(this::showBigCategory);
        lvw_dc.setOnItemClickListener((parent, view, position, id) -> addDc(showDcList.get(position)));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onItemSelect(selectDCList);
            }
        });
        rvw_select_dc.refreshData(selectDCList);
        rvw_big_category.refreshData(bigCategoryList);
        // The first category is selected at open only when the list is non-empty; a null or empty
        // list skips this.
        if (bigCategoryList != null && !bigCategoryList.isEmpty()) {
            rvw_big_category.selectItem(0);
        }
    }

    private void showBigCategory(int position) {
        // showDcList is replaced so that later taps in lvw_dc index into the category now shown.
        // The adapter gets the names in the same order.
        showDcList = bigCategoryList.get(position).getDisplayCategoryList();
        List<String> names = new ArrayList<>();
        for (DisplayCategoryBean bean : showDcList) {
            names.add(bean.getDisplayName());
        }
        lvw_dc.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_select_shelf_ip, R.id.tvw_ip_name, names));
    }

    private void addDc(DisplayCategoryBean bean) {
        // Unselectable entries are ignored, and so is an entry whose display code is already
        // selected. A full selection shows a toast. Otherwise a copy with the entry appended goes
        // to the page. For example, with a maximum of 3 and 3 already selected, a fourth tap only
        // shows the toast. selectDCList itself is never changed here.
        if (!bean.isSelectable) {
            return;
        }
        for (DisplayCategoryBean selected : selectDCList) {
            if (selected.getDisplayCode().equals(bean.getDisplayCode())) {
                return;
            }
        }
        if (selectDCList.size() >= dcSelectMaxSize) {
            ToastUtils.showToast(StringUtils.getString(R.string.text_208));
            return;
        }
        // A copy is passed so the page can check the proposed list without touching selectDCList.
        List<DisplayCategoryBean> newList = new ArrayList<>(selectDCList);
        newList.add(bean);
        if (listener != null) {
            listener.onItemAdd(newList);
        }
    }

    /**
     * 页面检查通过后加入
     */
    public void allowAddDc(List<DisplayCategoryBean> list) {
        // The page's list becomes the selection without being copied, so the page should not
        // change it afterwards.
        selectDCList = list;
        rvw_select_dc.refreshData(selectDCList);
    }

    /**
     * 扫码识别出的展示陈列编码，按点选处理
     */
    public void onResultDisplayCode(String displayCode) {
        // A code found in no category is ignored. The first match goes through the same checks as
        // a tap. bigCategoryList must be set.
        for (BigCategoryBean bigCategoryBean : bigCategoryList) {
            for (DisplayCategoryBean bean : bigCategoryBean.getDisplayCategoryList()) {
                if (bean.getDisplayCode().equals(displayCode)) {
                    addDc(bean);
                    return;
                }
            }
        }
    }

    public void setBigCategoryList(List<BigCategoryBean> bigCategoryList) {
        this.bigCategoryList = bigCategoryList;
    }

    public void setSelectDCList(List<DisplayCategoryBean> selectDCList) {
        // A null argument keeps the current selection. Otherwise a copy is stored, so removals in
        // the popup do not change the caller's list.
        if (selectDCList != null) {
            this.selectDCList = new ArrayList<>(selectDCList);
        }
    }

    public void setDcSelectMaxSize(int dcSelectMaxSize) {
        this.dcSelectMaxSize = dcSelectMaxSize;
    }

    public void setSelectDisplayClassPopwinListener(SelectDisplayClassPopwinListener listener) {
        this.listener = listener;
    }

    public interface SelectDisplayClassPopwinListener {
        /**
         * Receives the final selection when confirm is pressed.
         */
        void onItemSelect(List<DisplayCategoryBean> selectDisplayCategoryBean);

        /**
         * Receives a proposed selection to check; call allowAddDc to accept it.
         */
        void onItemAdd(List<DisplayCategoryBean> selectDisplayCategoryBean);
    }
}

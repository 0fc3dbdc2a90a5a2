/*
 * Bottom popup that lists shelves from shelfInfoList. The row whose shelf code equals the preset
 * shelf is marked, and a tap closes the popup and passes that shelf to the listener. Set the list
 * and the optional preset before showing, since onCreate reads them.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;

import java.util.List;

/**
 * 底部弹窗：选择货架，点选后关闭
 */
public class SelectShelfPopwin extends BottomPopupView {
    private List<ShelfInfoBean> shelfInfoList;
    private ShelfInfoBean selectShelfBean;
    private ShelfPopwinListener shelfPopwinListener;

    public SelectShelfPopwin(Context context) {
        super(context);
        new XPopup.Builder(context).asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_select_shelf;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        SelectShelfRecycleView rvw_shelf = findViewById(R.id.rvw_shelf);
        rvw_shelf.refreshData(shelfInfoList);
        if (selectShelfBean != null) {
            // Rows are matched by shelf code. If several rows share the code, the last one ends up
            // marked, because each match calls setSelectPosition again.
            for (int i = 0; i < shelfInfoList.size(); i++) {
                if (shelfInfoList.get(i).getShelfCode().equals(selectShelfBean.getShelfCode())) {
                    rvw_shelf.setSelectPosition(i);
                }
            }
        }
        rvw_shelf.setViewHandleListener(position -> {
            // A tap closes the popup even when no listener is set.
            dismiss();
            if (shelfPopwinListener != null) {
                shelfPopwinListener.onItemSelect(shelfInfoList.get(position));
            }
        });
    }

    public void setShelfInfoList(List<ShelfInfoBean> shelfInfoList) {
        this.shelfInfoList = shelfInfoList;
    }

    public void setSelectShelfBean(ShelfInfoBean selectShelfBean) {
        this.selectShelfBean = selectShelfBean;
    }

    public void setShelfPopwinListener(ShelfPopwinListener shelfPopwinListener) {
        this.shelfPopwinListener = shelfPopwinListener;
    }

    public interface ShelfPopwinListener {
        void onItemSelect(ShelfInfoBean shelfInfoBean);
    }
}

/*
 * Centered popup that shows the given shelves in a SelectShelfRecycleView and closes on its
 * confirm button. The list comes in through the constructor, so it is in place before onCreate
 * draws it. No selection listener is set here, so taps on shelves report nothing back to the
 * caller.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;

import java.util.List;

/**
 * 货架说明：各类货架的图片和名称，点图片看大图
 */
public class ShelfBuildDesPopwin extends CenterPopupView {
    private List<ShelfInfoBean> shelfInfoBeans;

    public ShelfBuildDesPopwin(Context context, List<ShelfInfoBean> shelfInfoBeans) {
        super(context);
        this.shelfInfoBeans = shelfInfoBeans;
        new XPopup.Builder(context).asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_shelf_build_des;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        SelectShelfRecycleView rvw_shelf = findViewById(R.id.rvw_shelf);
        rvw_shelf.refreshData(shelfInfoBeans);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> dismiss());
    }
}

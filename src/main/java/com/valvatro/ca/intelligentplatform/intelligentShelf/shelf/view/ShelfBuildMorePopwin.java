/*
 * Bottom menu with two actions and a cancel row. The two action rows call the listener's matching
 * method and leave the popup open, while cancel only dismisses it. setListener must be called
 * before either action row is tapped, since both handlers call the listener directly.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.ca.intelligentplatform.R;

/**
 * 平面图"更多"：货架说明、下载
 */
public class ShelfBuildMorePopwin extends BottomPopupView {
    private ShelfBuildMorePopwinListener listener;

    public ShelfBuildMorePopwin(Context context) {
        super(context);
        new XPopup.Builder(context).asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_shelf_build_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvw_shelf_des).setOnClickListener(v -> listener.onShelfDesClick());
        findViewById(R.id.tvw_download).setOnClickListener(v -> listener.onDownloadClick());
        findViewById(R.id.tvw_cancel).setOnClickListener(v -> dismiss());
    }

    public void setListener(ShelfBuildMorePopwinListener listener) {
        this.listener = listener;
    }

    public interface ShelfBuildMorePopwinListener {
        void onShelfDesClick();

        void onDownloadClick();
    }
}

/*
 * A centered XPopup dialog that shows a shelf's name and picture from a ShelfInfoBean, sized up to
 * the full window width. Callers must pass the bean through setShelfBean before the popup is
 * created, because onCreate reads it to fill the title and to load the image through GlideUtils.
 * Tapping the bound container dismisses the dialog.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.minisolibrary.utils.GlideUtils;

public class ShowShelfImgPopwin extends CenterPopupView {

    TextView tvw_shelf_name;
    ImageView ivw_img;

    private XPopup.Builder builder;
    private ShelfInfoBean bean;

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getWindowWidth(getContext());
    }

    public ShowShelfImgPopwin(Context context) {
        super(context);
        this.builder = new XPopup.Builder(context);
        builder.asCustom(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tvw_shelf_name.setText(bean.getShelfName());
        GlideUtils.builder(this).url(bean.getPictureUrl()).initImg(ivw_img);
    }

    protected void clt_con_onClick() {
        dismiss();
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public ShowShelfImgPopwin setShelfBean(ShelfInfoBean bean){
        this.bean = bean;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_shelf_img;
    }
}

/*
 * Reads the picture list and the selected position from the activity's launch extras once, in the
 * constructor, and exposes them through plain getters.
 */
package com.valvatro.ca.intelligentplatform.common.presenter;

import android.os.Bundle;

import com.valvatro.ca.intelligentplatform.bean.PicBean;
import com.valvatro.ca.intelligentplatform.common.ShowPicActivity;
import com.valvatro.minisolibrary.base.BasePresenter;

import java.util.List;

/**
 * 图片查看：在构造时读取图片列表和选中位置（从 1 开始），标题在 onCreate 中就要用到
 */
public class ShowPicPresenter extends BasePresenter {

    private List<PicBean> pic_list;
    private int selected_position;

    @SuppressWarnings("unchecked")
    public ShowPicPresenter(ShowPicActivity activity) {
        Bundle bundle = activity.getIntent().getExtras();
        // With no extras at all, both fields keep their defaults: a null list and position 0, not
        // the 1 used when only the position key is missing.
        if (bundle != null) {
            pic_list = (List<PicBean>) bundle.getSerializable(ShowPicActivity.KEY_PIC_LIST);
            selected_position = bundle.getInt(ShowPicActivity.KEY_SELECT_POSITION, 1);
        }
    }

    public List<PicBean> getPic_list() {
        return pic_list;
    }

    public int getSelected_position() {
        return selected_position;
    }
}

/*
 * Full-screen picture viewer. The presenter supplies the picture list and a 1-based selected
 * position. onCreate restyles the inherited toolbar to float over the image, then fills the pager
 * and moves it to the selected picture. The title shows the position over the count.
 */
package com.valvatro.ca.intelligentplatform.common;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.ca.intelligentplatform.common.presenter.ShowPicPresenter;
import com.valvatro.ca.intelligentplatform.view.PicViewPager;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;

public class ShowPicActivity extends SPToolbarBaseActivity<ShowPicPresenter> {
    public static final String KEY_PIC_LIST = "KEY_PIC_LIST";
    public static final String KEY_SELECT_POSITION = "KEY_SELECT_POSITION";
    @BindView(R.id.vpg_list)
    PicViewPager vpg_list;

    @Override
    protected ShowPicPresenter getPresenter() {
        return new ShowPicPresenter(this);
    }

    @Override
    public String getTitleName() {
        // Returns "position/count", e.g. "3/5" for position 3 of 5 pictures. Returns an empty
        // title when the list is empty or null, so no "/0" is shown.
        if (!ListUtils.isEmptyList(presenter.getPic_list())) {
            return presenter.getSelected_position() + "/" + presenter.getPic_list().size();
        } else {
            return "";
        }
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_show_pic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent status bar is applied only on API 23 (M) and above; older devices keep
        // the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //全透明实现
            StatusTitleUtils.setTransparentImage(this);
        }
        // Hides the divider, makes the title background transparent, and switches the back icon
        // and title text to white for the image background.
        view_line.setVisibility(View.GONE);
        clt_title_bg.setBackgroundColor(cl_transparent);
        view_back.setImageResource(R.drawable.ic_white_back);
        tvw_title.setTextColor(cl_white);

        vpg_list.refreshData(presenter.getPic_list());
        // The presenter's position is 1-based, as the title shows, while the pager is 0-based.
        // Position 3 therefore opens page index 2.
        vpg_list.setCurrentItem(presenter.getSelected_position() - 1);
    }
}

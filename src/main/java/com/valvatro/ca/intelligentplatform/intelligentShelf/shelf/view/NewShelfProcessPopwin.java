/*
 * Presents a centered popup in which the user picks one of three new-shelf process options and
 * confirms the choice. onCreate binds the views, caps the scroll area's height and picks a
 * locale-specific image. Tapping an option row highlights only that row and records its number in
 * selectType. The confirm button passes that number to the registered listener. setMode has to be
 * called before the popup is created, because onCreate reads mode once.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.utils.LanguageUtil;
import com.valvatro.ca.intelligentplatform.view.CustomNestedScrollView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;

import java.util.Locale;

public class NewShelfProcessPopwin extends CenterPopupView {
    @BindView(R.id.ns_scroll)
    CustomNestedScrollView ns_scroll;
    @BindView(R.id.ivw_1)
    ImageView ivw_1;
    @BindView(R.id.tvw_1)
    TextView tvw_1;
    @BindView(R.id.view_line_1)
    View view_line_1;
    @BindView(R.id.ivw_select_1)
    ImageView ivw_select_1;
    @BindView(R.id.view_line_2)
    View view_line_2;
    @BindView(R.id.ivw_2)
    ImageView ivw_2;
    @BindView(R.id.ivw_3)
    ImageView ivw_3;
    @BindView(R.id.ivw_select_2)
    ImageView ivw_select_2;
    @BindView(R.id.view_line_3)
    View view_line_3;
    @BindView(R.id.ivw_select_3)
    ImageView ivw_select_3;
    /**
     * Holds 1, 2 or 3 for the tapped row; -1 means nothing is chosen and blocks confirmation.
     */
    private int selectType = -1;

    @BindDrawable(R.drawable.shape_line_dcdcdc_radius_3)
    Drawable shape_line_dcdcdc_radius_3;
    @BindDrawable(R.drawable.shape_line_cc2821_radius_3)
    Drawable shape_line_cc2821_radius_3;

    private int mode;// 1 hides the first option
    private XPopup.Builder mBuilder;

    public NewShelfProcessPopwin(Context context) {
        super(context);
        // Keeps a builder with this popup registered as its custom content.
        mBuilder = new XPopup.Builder(context);
        mBuilder.asCustom(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The scroll area may grow to 56 percent of the real screen height, e.g. 2340 px gives
        // 1310.4, truncated to 1310.
        double height = DisplayUtils.getScreenRealHeight(getContext()) * 0.56;
        ns_scroll.setMaxHeight(Double.valueOf(height).intValue());
        if (mode == 1) {
            setView1Visible(View.GONE);
        }
        // The third option uses one image when the current language maps to Locale.CHINA and the
        // _en image for every other language.
        if (LanguageUtil.getLocale(LanguageUtil.sCurrentLanguage) == Locale.CHINA) {
            ivw_3.setImageResource(R.drawable.ic_np_shelf);
        } else {
            ivw_3.setImageResource(R.drawable.ic_np_shelf_en);
        }

    }

    @OnClick({R.id.view_line_1, R.id.view_line_2, R.id.view_line_3})
    protected void view_line_onClick(View view) {
        // All three rows are reset to the unselected drawable and their check marks hidden first,
        // so only the tapped row ends up highlighted.
        view_line_1.setBackground(shape_line_dcdcdc_radius_3);
        view_line_2.setBackground(shape_line_dcdcdc_radius_3);
        view_line_3.setBackground(shape_line_dcdcdc_radius_3);
        ivw_select_1.setVisibility(View.GONE);
        ivw_select_2.setVisibility(View.GONE);
        ivw_select_3.setVisibility(View.GONE);

        if (view.getId() == R.id.view_line_1) {
            selectType = 1;
            view_line_1.setBackground(shape_line_cc2821_radius_3);
            ivw_select_1.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.view_line_2) {
            selectType = 2;
            view_line_2.setBackground(shape_line_cc2821_radius_3);
            ivw_select_2.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.view_line_3) {
            selectType = 3;
            view_line_3.setBackground(shape_line_cc2821_radius_3);
            ivw_select_3.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.btn_confirm)
    protected void btn_confirm_onClick() {
        // Without a selection a toast is shown and the listener is not called; the popup itself is
        // not dismissed here in either case.
        if (selectType == -1) {
            ToastUtils.showToast(StringUtils.getString(R.string.text_92));
            return;
        }
        if (newShelfProcessPopwinListener != null) {
            newShelfProcessPopwinListener.onConfirm(selectType);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_new_shelf_process;
    }

    /**
     * Applies the given visibility to the first option's image, text and row. It also zeroes the
     * second image's top margin so the remaining options start at the top.
     */
    public void setView1Visible(int visible) {
        ivw_1.setVisibility(visible);
        tvw_1.setVisibility(visible);
        view_line_1.setVisibility(visible);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivw_2.getLayoutParams();
        params.topMargin = 0;
    }

    /**
     * Returns this so it can be chained with the listener setter before showing.
     */
    public NewShelfProcessPopwin setMode(int mode) {
        this.mode = mode;
        return this;
    }

    private NewShelfProcessPopwinListener newShelfProcessPopwinListener;

    public NewShelfProcessPopwin setNewShelfProcessPopwinListener(NewShelfProcessPopwinListener newShelfProcessPopwinListener) {
        this.newShelfProcessPopwinListener = newShelfProcessPopwinListener;
        return this;
    }

    public interface NewShelfProcessPopwinListener {
        void onConfirm(int type);
    }
}

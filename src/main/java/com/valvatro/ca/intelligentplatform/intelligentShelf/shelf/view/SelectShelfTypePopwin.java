/*
 * Bottom sheet built on the XPopup library that lets the user pick one of three shelf types. The
 * current pick is shown in red with a check icon. Callers configure it through the chained setters
 * before it is shown, because onCreate reads the title, preselected type and note flag only once,
 * when the content is built. A tap on an option clears all marks and marks the tapped one. It then
 * stores that option's type and value from ShelfDefaultTypeEnum and hands both to the listener.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDefaultTypeEnum;

public class SelectShelfTypePopwin extends BottomPopupView {

    @BindColor(R.color.cl_333333)
    int cl_333333;

    @BindColor(R.color.cl_cc2822)
    int cl_cc2822;

    @BindDrawable(R.drawable.ic_pitch_on)
    Drawable ic_pitch_on;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_note)
    TextView tv_note;

    @BindView(R.id.tv_type_1)
    TextView tv_type_1;

    @BindView(R.id.tv_type_2)
    TextView tv_type_2;

    @BindView(R.id.tv_type_3)
    TextView tv_type_3;

    private XPopup.Builder builder ;

    private String title;
    //1 :MINISO
    //2: NOME
    //3: COMPETITION
    private int selectType;

    private boolean isHideNoteView ;

    public SelectShelfTypePopwin(Context context) {
        super(context);
        // The builder is created with this view registered as its custom content.
        builder = new XPopup.Builder(context);
        builder.asCustom(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because every line below uses the bound views, colours or icon.
        ButterKnife.bind(this);

        tv_note.setVisibility(isHideNoteView ? View.GONE : View.VISIBLE);

        // A null or empty title keeps whatever text the layout gives tv_title.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        initSelectView(tv_type_1, false);
        initSelectView(tv_type_2, false);
        initSelectView(tv_type_3, false);

        // Preselection by number: 1, 2 and 3 mark the first, second and third option. Any other
        // value, including the default 0, leaves all three unmarked.
        switch (selectType) {
            case 1:
                initSelectView(tv_type_1, true);
                break;
            case 2:
                initSelectView(tv_type_2, true);
                break;
            case 3:
                initSelectView(tv_type_3, true);
                break;
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_select_shelf_type;
    }



    @OnClick({R.id.tv_type_1, R.id.tv_type_2, R.id.tv_type_3})
    public void onViewClicked(View view) {

        // Without a listener a tap changes nothing, not even the marks or selectType.
        if (mShelfTypePopwinListener == null) {
            return;
        }

        // All three options are reset first, so exactly one ends up marked after the switch.
        initSelectView(tv_type_1, false);
        initSelectView(tv_type_2, false);
        initSelectView(tv_type_3, false);

        switch (view.getId()) {
            case R.id.tv_type_1:
                selectType = ShelfDefaultTypeEnum.TYPE_MINISO.getType();
                value = ShelfDefaultTypeEnum.TYPE_MINISO.getValue();
                initSelectView(tv_type_1, true);
                break;
            case R.id.tv_type_2:
                selectType = ShelfDefaultTypeEnum.TYPE_NOME.getType();
                value = ShelfDefaultTypeEnum.TYPE_NOME.getValue();
                initSelectView(tv_type_2, true);
                break;
            case R.id.tv_type_3:
                selectType = ShelfDefaultTypeEnum.TYPE_COMPETITION.getType();
                value = ShelfDefaultTypeEnum.TYPE_COMPETITION.getValue();
                initSelectView(tv_type_3, true);
                break;
        }

        // selectType and value stay set after the callback, so reopening content built from this
        // instance preselects the last tap.
        mShelfTypePopwinListener.onItemSelect(selectType,value);
    }

    public SelectShelfTypePopwin setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * A null type keeps the previous selection instead of clearing it.
     */
    public SelectShelfTypePopwin setSelectType(Integer type) {
        if (type != null) {
            selectType = type;
        }
        return this;
    }

    public SelectShelfTypePopwin setHideNoteView(boolean isHide) {
        isHideNoteView = isHide;
        return this;
    }

    /**
     * Styles one option: selected means cl_cc2822 text and the check icon in the end slot, which
     * is the right side in left-to-right layouts. Unselected means cl_333333 text and no icon.
     */
    private void initSelectView(TextView textView, boolean isSelect) {

        textView.setTextColor(isSelect ? cl_cc2822 : cl_333333);

        Drawable check = isSelect ? ic_pitch_on : null;

        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, check, null);

    }

    /**
     * onItemSelect receives the numeric type and the matching string value, both taken from the
     * same ShelfDefaultTypeEnum constant.
     */
    public interface ShelfTypePopwinListener{
        //1 MINISO
        //2 NOME
        //3 COMPETITION
        void onItemSelect(int selectType,String seletValue);
    }

    private ShelfTypePopwinListener mShelfTypePopwinListener;
    /**
     * Holds the string of the last tapped option; it starts null and only onViewClicked sets it.
     */
    private String value ;

    public void setShelfTypePopwinListener(ShelfTypePopwinListener listener){
        mShelfTypePopwinListener = listener;
    }
}

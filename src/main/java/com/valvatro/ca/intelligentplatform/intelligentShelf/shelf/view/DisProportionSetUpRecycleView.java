/*
 * Shows one row per display category in which the user enters that category's share as a
 * two-decimal proportion. Each row holder sets its label and then prepares the edit field. The
 * field shows either the stored proportion or a default derived from the category's special scene.
 * Rows whose edit flag is zero are locked and greyed, and a watcher writes typed values back into
 * the list item. isMatchOne checks that the shares add up to one, and correctData tops up the
 * first item when they fall short.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.SetShelfInfoActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.SpecialScenesEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.bean.CashierInputFilter;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.Locale;

public class DisProportionSetUpRecycleView extends CustomRecycleView<DisplayCategoryBean> {
    public DisProportionSetUpRecycleView(Context context) {
        super(context);
    }

    public DisProportionSetUpRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisProportionSetUpRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    @Override
    protected CustomRecycleView<DisplayCategoryBean>.CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_dis_proportion_set_up);
        CustomRecycleView<DisplayCategoryBean>.CustomViewHolder viewHolder = new MViewHolder(view);
        return viewHolder;
    }

    protected class MViewHolder extends CustomRecycleView<DisplayCategoryBean>.CustomViewHolder {
        @BindView(R.id.edt_con)
        EditText edt_con;
        @BindView(R.id.tvw_left_label)
        TextView tvw_left_label;
        @BindColor(R.color.cl_999999)
        int cl_999999;
        @BindColor(R.color.cl_333333)
        int cl_333333;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            DisplayCategoryBean item = dataList.get(position);
            tvw_left_label.setText(item.getDisplayName());
            initEdtCon(position);
        }

        private void initEdtCon(int position) {
            final DisplayCategoryBean item = dataList.get(position);
            // Rows are reused for other positions, so the watcher left by the previous binding
            // (kept in the tag) is removed first; otherwise resetting the text below would write
            // into the wrong item.
            if (edt_con.getTag() instanceof TextWatcher) {
                edt_con.removeTextChangedListener((TextWatcher) edt_con.getTag());
            }

            CashierInputFilter cashierInputFilter = new CashierInputFilter();
            cashierInputFilter.setPointLength(2);
            // The length filter caps input at four characters, so 0.25 or 1.00 fits while 0.255 is
            // rejected.
            InputFilter[] filters = new InputFilter[]{cashierInputFilter, new InputFilter.LengthFilter(4)};
            edt_con.setFilters(filters);
            edt_con.setInputType(InputType.TYPE_CLASS_PHONE);
            edt_con.setEnabled(true);
            edt_con.setTextColor(cl_333333);
            edt_con.setText("");
            // A stored positive proportion is shown only for editable items. Locked items and
            // items without a proportion get the special-scene default, and when no special scene
            // matches the field stays empty.
            if (item.getProportion() > 0) {
                if (item.getEditProportion() == 0) {
                    initSpeDsProportion(edt_con, item);
                } else {
                    setEdtCon(edt_con, item.getProportion());
                }
            } else {
                initSpeDsProportion(edt_con, item);
            }

            if (item.getEditProportion() == 0) {
                edt_con.setEnabled(false);
                edt_con.setTextColor(cl_999999);
            }
            // The watcher is not attached yet, so the value placed in the field above is copied
            // into the item here, e.g. a default of 0.25 becomes the item's proportion.
            String con = edt_con.getText().toString();
            if (!StringUtils.isEmpty(con)) {
                dataList.get(position).setProportion(Double.valueOf(con));
            }
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    //使用 try代码块 防止删除最后一个字符时再次获取EditText 的值才去 Double.parseDouble()
                    // 执行 edt_con.getText().toString() 会导致异常崩溃
                    try {
                        String sNumber = edt_con.getText().toString().trim();
                        // An empty field cannot be parsed, so the item then keeps its last parsed
                        // value.
                        dataList.get(position).setProportion(Double.valueOf(sNumber));
                    } catch (Exception e) {

                    }
                }
            };
            edt_con.addTextChangedListener(textWatcher);
            // The tag lets the next binding of this row find and remove this watcher.
            edt_con.setTag(textWatcher);
        }
    }

    /**
     * Two special scenes use the maximum proportion as is. Three scale it by the activity's input
     * count over the maximum quantity, e.g. 0.5 / 4 * 2 = 0.25. Other scenes leave the field
     * untouched. The host context must be SetShelfInfoActivity or the cast fails.
     */
    private void initSpeDsProportion(EditText edt_con, DisplayCategoryBean item) {
        SpecialScenesEnum specialScenesEnum = SpecialScenesEnum.getEnum(item.specialMark);
        if (specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE
                || specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH) {
            setEdtCon(edt_con, item.getMaxProportion());
        } else if (specialScenesEnum == SpecialScenesEnum.EYEGLASSES
                || specialScenesEnum == SpecialScenesEnum.HOLE_PLATE_1
                || specialScenesEnum == SpecialScenesEnum.HOLE_PLATE_2) {
            double proportion = item.getMaxProportion() / item.getMaxQuantity() * ((SetShelfInfoActivity) getContext()).getInputNum();
            setEdtCon(edt_con, proportion);
        }
    }

    /**
     * Returns true only when every row's field is filled, every proportion is positive and the sum
     * rounds to 1 at two places; each failure shows a toast, and an empty list fails with the
     * total message.
     */
    public boolean isMatchOne() {
        if (!ListUtils.isEmptyList(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                // The field is read through the layout manager, so each position needs a laid-out
                // row.
                EditText edt_con = getLayoutManager().findViewByPosition(i).findViewById(R.id.edt_con);
                if (StringUtils.isEmpty(edt_con.getText().toString())) {
                    ToastUtils.showToast(com.blankj.utilcode.util.StringUtils.getString(R.string.text_128));
                    return false;
                }
            }
            double total = 0;
            for (DisplayCategoryBean item : dataList) {
                if (item.getProportion() > 0) {
                    total += item.getProportion();
                } else {
                    ToastUtils.showToast(com.blankj.utilcode.util.StringUtils.getString(R.string.text_128));
                    return false;
                }
            }
            // Rounding absorbs binary error: 0.33 + 0.33 + 0.34 rounds to 1.00 and passes, while
            // 0.5 + 0.49 rounds to 0.99 and fails.
            total = new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (total == 1) {
                return true;
            }
        }
        ToastUtils.showToast(com.blankj.utilcode.util.StringUtils.getString(R.string.text_129));
        return false;
    }

    /**
     * Writes two decimals, e.g. 1/3 shows as 0.33; initEdtCon parses this text back into the
     * item's proportion.
     */
    public void setEdtCon(EditText edt_con, double num) {
        // Uses a fixed locale, so the decimal separator is always a point.
        edt_con.setText(String.format(Locale.US, "%.2f", num));
    }

    /**
     * When the proportions sum to less than 1, the whole shortfall goes to the first item, so 0.3,
     * 0.3, 0.3 becomes about 0.4, 0.3, 0.3. Sums of 1 or more are left alone. The refresh rebinds
     * the rows so editable fields show the new value.
     */
    public void correctData() {
        if (!ListUtils.isEmptyList(dataList)) {
            double total = 0;
            for (DisplayCategoryBean item : dataList) {
                total += item.getProportion();
            }
            if (total < 1) {
                DisplayCategoryBean disCategoryItem = dataList.get(0);
                disCategoryItem.setProportion(disCategoryItem.getProportion() + (1 - total));
                adapter.notifyDataSetChanged();
            }
        }

    }

}

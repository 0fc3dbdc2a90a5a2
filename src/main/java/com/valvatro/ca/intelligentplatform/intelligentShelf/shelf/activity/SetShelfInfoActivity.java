/*
 * Drives a screen where the user picks a shelf, its type, IP control and IP, display categories, a
 * special-scene quantity, an optional proportion setup and a photo, then saves. The presenter
 * holds all selection state (shelf bean, IP flag and IP bean, category list, special scene, spot
 * flag, shelf type), and the activity mirrors that state into views and re-reads it inside each
 * listener. Lists load lazily: a click with an empty cached list shows loading and asks the
 * presenter, and the matching view callback hides loading and opens the popup. btn_confirm_onClick
 * runs its checks in a fixed order and ends in saveShelfInfo, which saves and finishes.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.adapter.DisplayClassDetailAdapter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDefaultTypeEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfIPBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.SpecialScenesEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.handle.ShelfConvertHandle;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.handle.SoftKeyBoardHandle;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview.ISetShelfInfoView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.SetShelfInfoPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.AddMinusNumView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.DisProportionSetUpRecycleView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.SelectDisplayClassPopwin;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.SelectShelfIpPopwin;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.SelectShelfNumView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.SelectShelfPopwin;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.SelectShelfTypePopwin;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView;
import com.valvatro.ca.intelligentplatform.view.AddPicPopwin;
import com.valvatro.ca.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.ca.intelligentplatform.view.TipsCenterPopwin;
import com.valvatro.ca.intelligentplatform.view.WhetherPopwin;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.GlideUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SetShelfInfoActivity extends SPToolbarBaseActivity<SetShelfInfoPresenter> implements ISetShelfInfoView {

    /**
     * Same value as the literal request code tested in onActivityResult; a result with that code
     * and result code 0x01b3 sends its "code" extra to presenter.getDisplayData.
     */
    public static final int REQUEST_CODE = 0x03ba;

    Button btn_confirm;
    RecyclerView rv_display_class_detail;

    TextView tvw_shelf_name;
        TextView tvw_ip_control_name;
        TextView tvw_select_ip_name;
        TextView tvw_display_class_name;
            TextView tvw_goodInStock_name;


    CheckBox cbx_set_proportion;

    /**
     * Colour values passed to setTextColor: cl_333333 for filled-in labels, cl_cc2821 for the name
     * of a shelf whose shelfDeleted is 1, and cl_cccccc for placeholder labels.
     */
    int cl_333333;
    int cl_cc2821;
    int cl_cccccc;

    /**
     * Quantity picker for the special-scene display; setViewSelectNumStatus decides whether it is
     * visible and sets its limits, and its value, read through getInputNum, feeds the selectable
     * flags, the proportion list and most confirm checks.
     */
    SelectShelfNumView view_select_num;

    RelativeLayout other_display_ll;
    EditText et_remark;

    DisProportionSetUpRecycleView rvw_proportionSetUp;
    ConstraintLayout cl_display_class_detail;

    ConstraintLayout clt_ip_control;
    ConstraintLayout clt_ip_select;
    ConstraintLayout clt_display_class;
    ConstraintLayout clt_goodInStock;
    ConstraintLayout clt_add_img;
    ConstraintLayout clt_edt_dis;
    ImageView ivw_add_img;
    ImageView ivw_show_pic;
    View view4;
    StoreInfoItemView si_shelf_type;

    private DisplayClassDetailAdapter mDetailAdapter;
    private SelectShelfTypePopwin mSelectShelfTypePopwin;

    private SelectShelfPopwin selectShelfPopwin;
    private SelectShelfIpPopwin selectShelfIpPopwin;
    private WhetherPopwin whetherPopwin;
    private SelectDisplayClassPopwin selectDisplayClassPopwin;
    private WhetherPopwin goodStockWhetherPopwin;
    private TipsCenterPopwin tipsCenterPopwin;
    private AddPicPopwin addPicPopwin;

    /**
     * Hides the confirm button while the soft keyboard is up and shows it again when the keyboard
     * goes away.
     */
    SoftKeyBoardHandle.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardHandle.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            btn_confirm.setVisibility(View.GONE);
        }

        @Override
        public void keyBoardHide(int height) {
            btn_confirm.setVisibility(View.VISIBLE);

        }
    };

    private SelectShelfPopwin.ShelfPopwinListener shelfPopwinListener = new SelectShelfPopwin.ShelfPopwinListener() {
        @Override
        public void onItemSelect(ShelfInfoBean shelfInfoBean) {
            // Runs only when a shelf was already chosen, the new one has a different shelf code,
            // and the presenter allows turning IP off (allowIPStatusChange(0)); it then resets IP
            // control to "no" the same way whetherPopwinListener.onNegate does, so the old IP
            // choice is cleared before the shelf changes.
            if (presenter.allowIPStatusChange(0) && presenter.getSelectShelfBean() != null && !presenter.getSelectShelfBean().getShelfCode().equals(shelfInfoBean.getShelfCode())) {
                ShelfInfoBean bean = presenter.getSelectShelfBean();

                if (whetherPopwin != null) {
                    whetherPopwin.dismiss();
                }
                clt_ip_select.setVisibility(View.GONE);
                if (bean != null && bean.getEditProportion() == 1) {
                    clt_edt_dis.setVisibility(View.VISIBLE);
                } else if (bean == null) {
                    clt_edt_dis.setVisibility(View.VISIBLE);
                }
                tvw_ip_control_name.setText(StringUtils.getString(R.string.no));
                tvw_select_ip_name.setText(StringUtils.getString(R.string.text_34));
                tvw_select_ip_name.setTextColor(cl_cccccc);
                presenter.setSelectShelfIpBean(null);
                presenter.setAllowIP(false);
                refreshDisplayClassLabelName(presenter.getSelectedDsCategoryList());
            }
            tvw_shelf_name.setTextColor(getResources().getColor(R.color.cl_333333));
            tvw_shelf_name.setText(shelfInfoBean.getShelfName());
            // The new shelf replaces the selection; the selected categories and the big-category
            // cache are cleared because tvw_select_display_class_onClick only refetches through
            // getDisplayDatas when that cache is empty, so the next category click loads data for
            // this shelf.
            presenter.setSelectShelfBean(shelfInfoBean);

            presenter.setSelectedDsCategoryList(null);
            presenter.setBigCategoryList(null);

            refreshDisplayClassLabelName(null);
            clt_ip_control.setVisibility(View.VISIBLE);
            clt_display_class.setVisibility(View.VISIBLE);
            presenter.setUploadImgPic(null);
            // Must run after setSelectShelfBean above, because judgeSecondShelfShow reads the
            // second-shelf list from the presenter's current shelf.
            judgeSecondShelfShow();
            // Unchecking fires onCheckedChangeListener, which hides the proportion list left over
            // from the previous shelf.
            cbx_set_proportion.setChecked(false);
            // The proportion row is shown by default and hidden again just below when the new
            // shelf's getEditProportion is 0.
            clt_edt_dis.setVisibility(View.VISIBLE);

            if (shelfInfoBean.getEditProportion() == 0) {
                clt_edt_dis.setVisibility(View.GONE);
            }

            other_display_ll.setVisibility(View.GONE);

            // The other-display shelf hides every regular row and shows only the remark box,
            // prefilled with the stored remark and with the cursor placed at its end.
            if (ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                clt_ip_control.setVisibility(View.GONE);
                clt_display_class.setVisibility(View.GONE);
                clt_goodInStock.setVisibility(View.GONE);
                clt_add_img.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                si_shelf_type.setVisibility(View.GONE);
                other_display_ll.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(shelfInfoBean.getShelfDetailRemark())) {
                    et_remark.setText(shelfInfoBean.getShelfDetailRemark());
                    et_remark.setSelection(shelfInfoBean.getShelfDetailRemark().length());
                }
            } else {
                si_shelf_type.setVisibility(View.VISIBLE);
                clt_add_img.setVisibility(View.VISIBLE);
                view4.setVisibility(View.VISIBLE);
                // A type 0 shelf needs no further input, so it is saved at once and the screen
                // closes, since saveShelfInfo calls finish.
                if (shelfInfoBean.getType() == 0) {
                    saveShelfInfo();
                }
            }

        }
    };
    /**
     * Answer from the IP-control yes/no popup; each branch acts only when the presenter allows
     * switching to that state, otherwise the popup stays open.
     */
    private WhetherPopwin.WhetherPopwinListener whetherPopwinListener = new WhetherPopwin.WhetherPopwinListener() {
        @Override
        public void onConfirm() {
            // Turning IP on shows the IP picker row and hides the proportion row, and the label is
            // refreshed because refreshDisplayClassLabelName shows names only while IP is allowed.
            if (presenter.allowIPStatusChange(1)) {
                whetherPopwin.dismiss();
                clt_ip_select.setVisibility(View.VISIBLE);
                clt_edt_dis.setVisibility(View.GONE);
                tvw_ip_control_name.setText(StringUtils.getString(R.string.yes));
                presenter.setAllowIP(true);
                refreshDisplayClassLabelName(presenter.getSelectedDsCategoryList());
            }
        }

        @Override
        public void onNegate() {
            // Turning IP off hides the picker, restores the placeholder IP text in cl_cccccc and
            // clears the chosen IP bean, so a later IP-on needs a fresh IP choice before confirm
            // passes.
            if (presenter.allowIPStatusChange(0)) {
                ShelfInfoBean bean = presenter.getSelectShelfBean();
                whetherPopwin.dismiss();
                clt_ip_select.setVisibility(View.GONE);
                if (bean != null && bean.getEditProportion() == 1) {
                    clt_edt_dis.setVisibility(View.VISIBLE);
                } else if (bean == null) {
                    clt_edt_dis.setVisibility(View.VISIBLE);
                }
                tvw_ip_control_name.setText(StringUtils.getString(R.string.no));
                tvw_select_ip_name.setText(StringUtils.getString(R.string.text_34));
                tvw_select_ip_name.setTextColor(cl_cccccc);
                presenter.setSelectShelfIpBean(null);
                presenter.setAllowIP(false);
                refreshDisplayClassLabelName(presenter.getSelectedDsCategoryList());
            }
        }
    };
    private SelectShelfIpPopwin.ShelfIPPopwinListener shelfIPPopwinListener = new SelectShelfIpPopwin.ShelfIPPopwinListener() {
        @Override
        public void onItemSelect(ShelfIPBean shelfIPBean) {
            // A null IP selection leaves the previous choice and label unchanged.
            if (shelfIPBean != null) {
                tvw_select_ip_name.setText(shelfIPBean.getIpName());
                tvw_select_ip_name.setTextColor(cl_333333);
                presenter.setSelectShelfIpBean(shelfIPBean);
            }
        }
    };
    /**
     * Order matters here: the scene derived from the new list is compared with the presenter's old
     * scene before the presenter is updated, and setSelectedDsCategoryList must come before
     * refreshProportionSetUpView because that method reads the list from the presenter.
     */
    private SelectDisplayClassPopwin.SelectDisplayClassPopwinListener displayClassPopwinListener = new SelectDisplayClassPopwin.SelectDisplayClassPopwinListener() {
        @Override
        public void onItemSelect(List<DisplayCategoryBean> selectDisplayCategoryBean) {
            refreshDisplayClassLabelName(selectDisplayCategoryBean);
            SpecialScenesEnum oldScenesEnum = presenter.getSpecialScenesEnum();
            SpecialScenesEnum newScenesEnum = SpecialScenesEnum.getEnum(selectDisplayCategoryBean); //获取最新的展位类型
            handleSpecialScenesInteractive(oldScenesEnum, newScenesEnum);    //处理特殊场景的交互
            presenter.setSelectedDsCategoryList(selectDisplayCategoryBean);
            refreshProportionSetUpView();
        }

        @Override
        public void onItemAdd(List<DisplayCategoryBean> selectDisplayCategoryBean) {
            // The popup only accepts the added category when presenter.disSelectCheck passes for
            // the candidate list.
            if (presenter.disSelectCheck(selectDisplayCategoryBean)) {
                selectDisplayClassPopwin.allowAddDc(selectDisplayCategoryBean);
            }

        }
    };
    /**
     * Increments are gated by presenter.addDsNumCheck on the current categories, decrements are
     * not; both refresh the proportion list because it includes the hole-plate entry only while
     * the count is above 0.
     */
    private AddMinusNumView.AddMinusNumViewListener addMinusNumViewListener = new AddMinusNumView.AddMinusNumViewListener() {
        @Override
        public void addNum(int cusNum) {
            List<DisplayCategoryBean> dcList = presenter.getSelectedDsCategoryList();
            boolean b = presenter.addDsNumCheck(dcList);
            if (b) {
                view_select_num.setNum(cusNum);
                refreshProportionSetUpView();
            }
        }

        @Override
        public void minuNum(int cusNum) {
            view_select_num.setNum(cusNum);
            refreshProportionSetUpView();
        }
    };
    /**
     * Checking goes through handleModifyProportion, which may uncheck the box again; that
     * re-enters this listener with false and hides the proportion list.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                handleModifyProportion();
            } else {
                rvw_proportionSetUp.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Answer from the good-in-stock yes/no popup: sets the label and the presenter's spot flag to
     * match.
     */
    private WhetherPopwin.WhetherPopwinListener goodStockWhetherPopwinListener = new WhetherPopwin.WhetherPopwinListener() {
        @Override
        public void onConfirm() {
            goodStockWhetherPopwin.dismiss();
            tvw_goodInStock_name.setText(StringUtils.getString(R.string.yes));
            presenter.setSpot(true);
        }

        @Override
        public void onNegate() {
            goodStockWhetherPopwin.dismiss();
            tvw_goodInStock_name.setText(StringUtils.getString(R.string.no));
            presenter.setSpot(false);
        }
    };
    private AddPicPopwin.OnAddPicListener onAddPicListener = new AddPicPopwin.OnAddPicListener() {
        @Override
        public void onTakePhoto(File takePhotoFile) {

        }

        @Override
        public void onChoosePhoto(File choosePhotoFile) {

        }

        // A null crop result shows text_97 and stops; otherwise the cropped image replaces the add
        // icon as a preview, and a non-cancellable loading stays up while the presenter processes
        // the file.
        @Override
        public void onCrop(File cropFile) {
            if (cropFile == null) {
                ToastUtils.showToast(StringUtils.getString(R.string.text_97));
                return;
            }
            ivw_add_img.setVisibility(View.INVISIBLE);
            ivw_show_pic.setVisibility(View.VISIBLE);
            GlideUtils.builder(SetShelfInfoActivity.this).path(cropFile.getPath()).initImg(ivw_show_pic);
            showLoading(StringUtils.getString(R.string.text_186), false);
            presenter.distinguishPic(cropFile);
        }
    };


    @Override
    public String getTitleName() {
        return StringUtils.getString(R.string.text_57);
    }

    @Override
    protected SetShelfInfoPresenter getPresenter() {
        // The activity is passed both as context and as the ISetShelfInfoView the presenter
        // reports back to.
        return new SetShelfInfoPresenter(this, this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_set_shelf_info;
    }

    /**
     * Everything after super.onCreate uses the view fields and the presenter, so it has to run
     * after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDetailAdapter = new DisplayClassDetailAdapter();
        rv_display_class_detail.setLayoutManager(new LinearLayoutManager(this));
        rv_display_class_detail.setAdapter(mDetailAdapter);
        // Nested scrolling is turned off for the detail list.
        rv_display_class_detail.setNestedScrollingEnabled(false);

        view_select_num.setInputType(InputType.TYPE_CLASS_NUMBER);
        view_select_num.setAddMinusNumViewListener(addMinusNumViewListener);
        cbx_set_proportion.setOnCheckedChangeListener(onCheckedChangeListener);

        new SoftKeyBoardHandle(this).setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
        // When the presenter already holds a shelf, the whole screen is rebuilt from presenter
        // state; otherwise it starts empty with the default shelf type filled in.
        ShelfInfoBean shelfInfoBean = presenter.getSelectShelfBean();

        if (presenter.isSpot()) {
            tvw_goodInStock_name.setText(StringUtils.getString(R.string.yes));
        }
        if (shelfInfoBean != null) {
            ShelfDefaultTypeEnum defaultTypeEnum = shelfInfoBean.getShelfDefaultTypeEnum();
            if (defaultTypeEnum != null) {
                si_shelf_type.setEdit_con(defaultTypeEnum.getValue());
            }

            // A shelf flagged with shelfDeleted 1 shows its name in cl_cc2821 instead of
            // cl_333333.
            if (shelfInfoBean.shelfDeleted == 1) {
                tvw_shelf_name.setTextColor(cl_cc2821);
            } else {
                tvw_shelf_name.setTextColor(cl_333333);
            }
            tvw_shelf_name.setText(shelfInfoBean.getShelfName());
            // Type 0 shelves hide the IP, category, stock and image rows; the other-display shelf
            // also hides the type row and shows the remark box with the saved text.
            if (presenter.getSelectShelfBean().getType() == 0) {
                clt_ip_control.setVisibility(View.GONE);
                clt_display_class.setVisibility(View.GONE);
                clt_goodInStock.setVisibility(View.GONE);
                clt_add_img.setVisibility(View.GONE);
                if (shelfInfoBean.getShelfCode().equals(ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode)) {
                    view4.setVisibility(View.GONE);
                    si_shelf_type.setVisibility(View.GONE);
                    other_display_ll.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(shelfInfoBean.getShelfDetailRemark())) {
                        et_remark.setText(shelfInfoBean.getShelfDetailRemark());
                        et_remark.setSelection(shelfInfoBean.getShelfDetailRemark().length());
                    }
                }
            }

            // Restores IP control as "yes" and the chosen IP name; a null IP bean shows empty text
            // rather than the placeholder.
            if (presenter.isAllowIP()) {
                ShelfIPBean ipBean = presenter.getSelectShelfIpBean();
                clt_ip_select.setVisibility(View.VISIBLE);
                tvw_ip_control_name.setText(StringUtils.getString(R.string.yes));
                tvw_select_ip_name.setText(ipBean != null ? ipBean.getIpName() : "");
                tvw_select_ip_name.setTextColor(cl_333333);

            }

            // Only EYEGLASSES and the two HOLE_PLATE scenes restore the picker here, with the
            // stored quantity from the scene's bean instead of the step value that
            // setViewSelectNumStatus would use.
            SpecialScenesEnum specialScenesEnum = presenter.getSpecialScenesEnum();
            if (SpecialScenesEnum.EYEGLASSES == specialScenesEnum
                    || SpecialScenesEnum.HOLE_PLATE_1 == specialScenesEnum
                    || SpecialScenesEnum.HOLE_PLATE_2 == specialScenesEnum) {
                DisplayCategoryBean bean = specialScenesEnum.getSpecialDsBean();
                if (bean != null) {

                    view_select_num.setLabelName(specialScenesEnum, bean.getDisplayName())
                            .setDifference_value(bean.getStepQuantity())
                            .setMaxValue(bean.getMaxQuantity()).setMinValue(bean.getMinQuantity())
                            .setNum(bean.getQuantity()).setVisibility(View.VISIBLE);
                }
            }

            //刷新展位标签
            refreshDisplayClassLabelName(presenter.getSelectedDsCategoryList());
            // The proportion row is hidden when IP is on or the shelf is not editable
            // (getEditProportion other than 1); otherwise a saved configuration checks the box,
            // which works only because the checkbox listener was registered earlier in this method
            // and so opens the proportion list through handleModifyProportion.
            if ((presenter.isAllowIP() || shelfInfoBean.getEditProportion() != 1)) {
                clt_edt_dis.setVisibility(View.GONE);
            } else {
                //存在已配置数据，则设置为配置状态
                if (shelfInfoBean.getPreEditProportionStatus()) {
                    cbx_set_proportion.setChecked(true);
                }
            }

        } else {
            ((ConstraintLayout.LayoutParams) btn_confirm.getLayoutParams())
                    .leftMargin = DisplayUtils.dp2px(16);
            ShelfDefaultTypeEnum defaultTypeEnum = ShelfDefaultTypeEnum
                    .getEnum(ShelfConvertHandle.getInstance().getDefaultType());
            if (defaultTypeEnum != null) {
                presenter.setSelectShelfType(defaultTypeEnum.getType());
                si_shelf_type.setEdit_con(defaultTypeEnum.getValue());
            }

        }
        // The good-in-stock row ends hidden whichever branch ran above.
        clt_goodInStock.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results are forwarded to the image popup first; its crop result comes
        // back through onAddPicListener.onCrop.
        if (addPicPopwin != null) {
            addPicPopwin.onActivityResult(requestCode, resultCode, data);
        }
        // The loading shown here is cleared in getDisplayData(int, String), which also handles the
        // returned message.
        if (requestCode == 0x03ba && resultCode == 0x01b3 && data != null) {
            showLoading();
            presenter.getDisplayData(data.getStringExtra("code"));
        }
    }

    protected void tvw_select_shelf_onClick() {
        // Shelves are fetched only when the cached list is empty; getShelfList then hides loading
        // and opens the popup when its flag is true.
        if (ListUtils.isEmptyList(presenter.getShelfInfoList())) {
            showLoading();
            presenter.getShelfDatas();
        } else {
            showShelfPopwin();
        }
    }

    public void si_shelf_type_onClick() {
        // The type popup is built once, with the selected type at that moment, and reused; a pick
        // updates the label and the presenter and closes it.
        if (mSelectShelfTypePopwin == null) {
            mSelectShelfTypePopwin = new SelectShelfTypePopwin(this)
                    .setTitle(StringUtils.getString(R.string.text_59))
                    .setSelectType(presenter.getSelectShelfType())
                    .setHideNoteView(true);
            mSelectShelfTypePopwin.setShelfTypePopwinListener(new SelectShelfTypePopwin.ShelfTypePopwinListener() {
                @Override
                public void onItemSelect(int type, String typeName) {
                    si_shelf_type.setEdit_con(typeName);
                    presenter.setSelectShelfType(type);
                    mSelectShelfTypePopwin.dismiss();
                }
            });
        }
        mSelectShelfTypePopwin.show();
    }

    private void showShelfPopwin() {
        // An already visible popup is dismissed before show so it is not stacked.
        if (selectShelfPopwin != null && selectShelfPopwin.isShow()) {
            selectShelfPopwin.dismiss();
        }
        // The popup is created once with the shelf list and selection current at that time, then
        // reused on later clicks.
        if (selectShelfPopwin == null) {
            selectShelfPopwin = new SelectShelfPopwin(this);
            selectShelfPopwin.setShelfInfoList(presenter.getShelfInfoList());
            selectShelfPopwin.setSelectShelfBean(presenter.getSelectShelfBean());
            selectShelfPopwin.setShelfPopwinListener(shelfPopwinListener);
        }
        selectShelfPopwin.show();
    }

    /**
     * 判断柜面是否存在 副柜展位
     */
    private void judgeSecondShelfShow() {
        ShelfInfoBean selectShelfBean = presenter.getSelectShelfBean();
        // A type 3 shelf with second shelves takes its scene from the first second-shelf bean's
        // specialMark; setSpecialDsBean stores that bean on the enum constant itself, so every
        // later reader of that scene sees it.
        if (selectShelfBean.getType() == 3
                && !ListUtils.isEmptyList(selectShelfBean.getSecondShelfList())) {
            DisplayCategoryBean defaultSecondBean = selectShelfBean.getSecondShelfList().get(0);
            SpecialScenesEnum secondShelfEnum = SpecialScenesEnum.getEnum(defaultSecondBean.specialMark);
            secondShelfEnum.setSpecialDsBean(defaultSecondBean);
            // setViewSelectNumStatus runs before the presenter scene is replaced, so it still sees
            // the old scene and resets the quantity when the scene changes.
            setViewSelectNumStatus(secondShelfEnum);
            presenter.setSpecialScenesEnum(secondShelfEnum);
        } else {
            setViewSelectNumStatus(SpecialScenesEnum.DEFAULT);
            presenter.setSpecialScenesEnum(SpecialScenesEnum.DEFAULT);
        }
    }

    protected void clt_ip_control_onClick() {
        // The click does nothing when the presenter forbids leaving the current IP state, whether
        // that state is on or off.
        if (presenter.isAllowIP() && !presenter.allowIPStatusChange(0)) {
            return;
        }
        if (!presenter.isAllowIP() && !presenter.allowIPStatusChange(1)) {
            return;
        }

        // The yes/no popup is created once, dismissed if already showing, then shown again.
        if (whetherPopwin != null && whetherPopwin.isShown()) {
            whetherPopwin.dismiss();
        }
        if (whetherPopwin == null) {
            whetherPopwin = new WhetherPopwin(this);
            whetherPopwin.setWhetherPopwinListener(whetherPopwinListener);
        }
        whetherPopwin.show();
    }

    protected void tvw_select_ip_onClick() {
        // Uses the cached IP list when it has entries, otherwise fetches it; getShelfIpList then
        // opens the popup.
        if (!ListUtils.isEmptyList(presenter.getShelfIpList())) {
            showIpDataPopwin();
        } else {
            showLoading();
            presenter.getShelfIpDatas();
        }
    }

    private void showIpDataPopwin() {
        if (selectShelfIpPopwin != null && selectShelfIpPopwin.isShow()) {
            selectShelfIpPopwin.dismiss();
        }
        // Unlike the shelf popup, this one is rebuilt on every call so it always carries the
        // presenter's current list and IP selection.
        selectShelfIpPopwin = new SelectShelfIpPopwin(this);
        selectShelfIpPopwin.setShelfIPList(presenter.getShelfIpList());
        selectShelfIpPopwin.setSelectShelfIPBean(presenter.getSelectShelfIpBean());
        selectShelfIpPopwin.setShelfIPPopwinListener(shelfIPPopwinListener);
        selectShelfIpPopwin.show();
    }

    protected void tvw_select_display_class_onClick() {
        // Categories belong to a shelf, so a missing shelf gives text_93 instead of a fetch.
        if (presenter.getSelectShelfBean() == null) {
            ToastUtils.showToast(StringUtils.getString(R.string.text_93));
            return;
        }
        if (ListUtils.isEmptyList(presenter.getBigCategoryList())) {
            showLoading();
            presenter.getDisplayDatas();
        } else {
            showDisplayListPopwin();
        }
    }

    public void showDisplayListPopwin() {
        if (selectDisplayClassPopwin != null && selectDisplayClassPopwin.isShow()) {
            selectDisplayClassPopwin.dismiss();
        }
        // Rebuilt on each call so the selectable flags and current selection computed below are
        // always applied.
        selectDisplayClassPopwin = new SelectDisplayClassPopwin(this);
        //大分类
        List<BigCategoryBean> bigCategoryBeans = presenter.getBigCategoryList();
        //已选展位
        List<DisplayCategoryBean> selectDisList = presenter.getSelectedDsCategoryList();

        //不允许选展位处理
        for (BigCategoryBean bigCategoryBean : bigCategoryBeans) {
            List<DisplayCategoryBean> displayCategoryBeans = bigCategoryBean.getDisplayCategoryList();
            for (DisplayCategoryBean bean : displayCategoryBeans) {
                switch (SpecialScenesEnum.getEnum(bean.specialMark)) {
                    case EYEGLASSES:
                    case SPWRITING_BRUSH:
                    case TRAVELLING_EMPTY_BOTTLE:
                        //已输入数量大于0 设置为false
                        bean.isSelectable = getInputNum() <= 0;
                        break;
                }
            }
        }

        selectDisplayClassPopwin.setBigCategoryList(bigCategoryBeans);
        selectDisplayClassPopwin.setSelectDCList(selectDisList);
        // Without IP at most 4 categories can be picked, matching the size check in
        // checkChooseDsEffective; with IP there is no limit.
        selectDisplayClassPopwin.setDcSelectMaxSize(presenter.isAllowIP() ? Integer.MAX_VALUE : 4);
        selectDisplayClassPopwin.setSelectDisplayClassPopwinListener(displayClassPopwinListener);
        selectDisplayClassPopwin.show();
    }

    private void refreshDisplayClassDetail(List<DisplayCategoryBean> displayList) {
        // The detail list is shown only without IP and with at least one category; the beans are
        // converted by ShelfConvertHandle before reaching the adapter.
        if (presenter.isAllowIP() || ListUtils.isEmptyList(displayList)) {
            cl_display_class_detail.setVisibility(View.GONE);
        } else {
            mDetailAdapter.setNewData(ShelfConvertHandle.getInstance().displayCategoriesConvertStockCompareBean(displayList));
            cl_display_class_detail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param oldScenesEnum  原状态
     * @param newScenesEnum  新状态
     */
    public void handleSpecialScenesInteractive(SpecialScenesEnum oldScenesEnum, SpecialScenesEnum newScenesEnum) {
        ShelfInfoBean mBean = presenter.getSelectShelfBean();
        if (oldScenesEnum == SpecialScenesEnum.HOLE_PLATE_1
                || oldScenesEnum == SpecialScenesEnum.HOLE_PLATE_2) {
            if (newScenesEnum != SpecialScenesEnum.DEFAULT) {
                setViewSelectNumStatus(newScenesEnum);
                presenter.setSpecialScenesEnum(newScenesEnum);
            }
        } else {
            if (newScenesEnum == SpecialScenesEnum.DEFAULT) {
                if (!ListUtils.isEmptyList(mBean.getSecondShelfList())) {
                    setViewSelectNumStatus(SpecialScenesEnum.HOLE_PLATE_2);
                    presenter.setSpecialScenesEnum(SpecialScenesEnum.HOLE_PLATE_2);
                } else {
                    setViewSelectNumStatus(SpecialScenesEnum.DEFAULT);
                    presenter.setSpecialScenesEnum(SpecialScenesEnum.DEFAULT);
                }
            } else {
                setViewSelectNumStatus(newScenesEnum);
                presenter.setSpecialScenesEnum(newScenesEnum);
            }
        }
    }

    /**
     * 控制是否显示选择数量的View
     */
    private void setViewSelectNumStatus(SpecialScenesEnum scenesEnum) {
        if (scenesEnum != SpecialScenesEnum.DEFAULT
                && scenesEnum != SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE
                && scenesEnum != SpecialScenesEnum.SPWRITING_BRUSH) {
            SpecialScenesEnum oldEnum = presenter.getSpecialScenesEnum(); // 上次存在的
            DisplayCategoryBean glassesDsBean = scenesEnum.getSpecialDsBean();
            if (glassesDsBean != null) {
                String name = glassesDsBean.getDisplayName();
                view_select_num.setLabelName(scenesEnum, name)
                        .setDifference_value(glassesDsBean.getStepQuantity())
                        .setMaxValue(glassesDsBean.getMaxQuantity()).setMinValue(glassesDsBean.getMinQuantity())
                        .setVisibility(View.VISIBLE);
                if (oldEnum != scenesEnum) {
                    view_select_num.setNum(glassesDsBean.getStepQuantity());
                }

                if (SpecialScenesEnum.HOLE_PLATE_1 == scenesEnum || SpecialScenesEnum.HOLE_PLATE_2 == scenesEnum) {
                    view_select_num.setNum(0);
                }
            }
        } else {
            view_select_num.setNum(0)
                    .setVisibility(View.GONE);
        }
    }

    /**
     * Refuses under IP (text_94) and when there are no categories and the scene is not a hole
     * plate (text_95); each refusal unchecks the box, which hides the list through the checkbox
     * listener.
     */
    private boolean handleModifyProportion() {
        if (presenter.isAllowIP()) {
            ToastUtils.showToast(StringUtils.getString(R.string.text_94));
            cbx_set_proportion.setChecked(false);
            return false;
        }
        if (ListUtils.isEmptyList(presenter.getSelectedDsCategoryList())
                && (presenter.getSpecialScenesEnum() != SpecialScenesEnum.HOLE_PLATE_1
                && presenter.getSpecialScenesEnum() != SpecialScenesEnum.HOLE_PLATE_2)) {
            ToastUtils.showToast(StringUtils.getString(R.string.text_95));
            cbx_set_proportion.setChecked(false);
            return false;
        }
        rvw_proportionSetUp.setVisibility(View.VISIBLE);
        refreshProportionSetUpView();
        return true;
    }

    /**
     * Does nothing while the box is unchecked. The list puts the hole-plate bean first when the
     * count is above 0, then the selected categories; for example HOLE_PLATE_1 with count 0 and no
     * categories gives an empty list, so the box is unchecked and the list hidden.
     */
    public void refreshProportionSetUpView() {
        if (!cbx_set_proportion.isChecked()) {
            return;
        }
        List<DisplayCategoryBean> refreshList = new ArrayList<>();

        SpecialScenesEnum specialScenesEnum = presenter.getSpecialScenesEnum();
        if ((presenter.getSpecialScenesEnum() == SpecialScenesEnum.HOLE_PLATE_2
                || presenter.getSpecialScenesEnum() == SpecialScenesEnum.HOLE_PLATE_1)
                && getInputNum() > 0) {
            refreshList.add(specialScenesEnum.getSpecialDsBean());
        }

        if (!ListUtils.isEmptyList(presenter.getSelectedDsCategoryList())) {
            refreshList.addAll(presenter.getSelectedDsCategoryList());
        }

        if (!ListUtils.isEmptyList(refreshList)) {
            rvw_proportionSetUp.refreshData(refreshList);
        } else {
            cbx_set_proportion.setChecked(false);
        }
    }

    /**
     * Created once, dismissed if showing, then shown again; the answer is handled in
     * goodStockWhetherPopwinListener.
     */
    protected void clt_goodInStock_onClick() {
        if (goodStockWhetherPopwin != null && goodStockWhetherPopwin.isShown()) {
            goodStockWhetherPopwin.dismiss();
        }
        if (goodStockWhetherPopwin == null) {
            goodStockWhetherPopwin = new WhetherPopwin(this);
            goodStockWhetherPopwin.setWhetherPopwinListener(goodStockWhetherPopwinListener);
        }
        goodStockWhetherPopwin.show();
    }

    protected void ivw_add_img_onClick() {
        // A shelf is required before adding a photo; the popup is rebuilt each time with cropping
        // on, and its results arrive through onActivityResult.
        if (presenter.getSelectShelfBean() == null) {
            ToastUtils.showToast(StringUtils.getString(R.string.text_96));
            return;
        }
        if (addPicPopwin != null) {
            addPicPopwin.dismiss();
        }
        addPicPopwin = new AddPicPopwin(this);
        addPicPopwin.setOnAddPicListener(onAddPicListener);
        addPicPopwin.setCrop(true);
        addPicPopwin.show();
    }

    /**
     * Hides loading and refreshes the category label and detail list from the given beans.
     */
    @Override
    public void refreshDisplayClass(List<DisplayCategoryBean> displayCategoryBeans) {
        hideLoading();
        refreshDisplayClassLabelName(displayCategoryBeans);
    }

    @Override
    public void getDisplayData(int code, String msg) {
        hideLoading();
        // Code 0 with an empty message shows the not-recognised text; code 0 with a message hands
        // it to the open category popup, if any; any other code shows the message, where msg + ""
        // turns a null message into the text null.
        if (code == 0) {
            if (TextUtils.isEmpty(msg)) {
                com.blankj.utilcode.util.ToastUtils.showShort(StringUtils.getString(R.string.tips_not_distinguish_code));
            } else {
                if (selectDisplayClassPopwin != null) {
                    selectDisplayClassPopwin.onResultDisplayCode(msg);
                }
            }

        } else {
            com.blankj.utilcode.util.ToastUtils.showShort(msg + "");
        }
    }


    /**
     * Checks run in this order and each failure stops with a toast: shelf chosen, shelf type set,
     * type 0 shortcut, empty save, IP chosen, category or quantity present, special-scene counts,
     * checkChooseDsEffective, proportion match, then the recognised-display prompt.
     */
    protected void btn_confirm_onClick() {
        ShelfInfoBean bean = presenter.getSelectShelfBean();
        if (bean == null) {
            ToastUtils.showToast(StringUtils.getString(R.string.text_96));
            return;
        }
        // The other-display shelf is the only one allowed without a shelf type.
        if (!ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(bean.getShelfCode())
                && presenter.getSelectShelfType() == null) {
            ToastUtils.showToast(StringUtils.getString(R.string.text_98));
            return;
        }

        // Type 0: the other-display shelf stores the remark text and saves; any other type 0 shelf
        // just closes without saving here.
        if (bean.getType() == 0) {
            if (ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(bean.getShelfCode())) {
                bean.setShelfDetailRemark(et_remark.getText().toString());
                et_remark.setSelection(et_remark.getText().length());
                saveShelfInfo();
            } else {
                finish();
            }
            return;
        }

        List<DisplayCategoryBean> dsCategoryList = presenter.getSelectedDsCategoryList();
        // Without IP, no categories and a zero count is a valid empty entry and is saved directly.
        if (!presenter.isAllowIP()) { //不允许IP
            if (ListUtils.isEmptyList(dsCategoryList) && getInputNum() == 0) {
                //无添加展位，无添加眼镜
                saveShelfInfo();
                return;
            }
        }

        if (presenter.isAllowIP() && presenter.getSelectShelfIpBean() == null) {
            ToastUtils.showToast(StringUtils.getString(R.string.text_99));
            return;
        }

        SpecialScenesEnum specialScenesEnum = presenter.getSpecialScenesEnum();
        // Hole-plate scenes pass with a count of 2 or more even without categories; for example
        // count 1 and no categories fails with text_100. Other scenes need at least one category.
        if (specialScenesEnum == SpecialScenesEnum.HOLE_PLATE_1
                || specialScenesEnum == SpecialScenesEnum.HOLE_PLATE_2) {
            if (getInputNum() < 2 && ListUtils.isEmptyList(dsCategoryList)) {
                ToastUtils.showToast(StringUtils.getString(R.string.text_100));
                return;
            }
        } else {
            if (ListUtils.isEmptyList(dsCategoryList)) {
                ToastUtils.showToast(StringUtils.getString(R.string.text_100));
                return;
            }
        }

        // Travelling-bottle and writing-brush scenes reject exactly one category; eyeglasses
        // rejects one category when the count is under 4, and the message is formatted with the
        // count, e.g. 3.
        if (specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE) {
            if (dsCategoryList.size() == 1) {
                ToastUtils.showToast(StringUtils.getString(R.string.text_101));
                return;
            }
        } else if (specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH) {
            if (dsCategoryList.size() == 1) {
                ToastUtils.showToast(StringUtils.getString(R.string.text_101));
                return;
            }
        } else if (specialScenesEnum == SpecialScenesEnum.EYEGLASSES && dsCategoryList.size() == 1
                && getInputNum() < 4) {
            ToastUtils.showToast(MessageFormat
                    .format(StringUtils.getString(R.string.text_237), getInputNum()));
            return;
        }


        if (!checkChooseDsEffective()) {
            return;
        }
        // With proportion setup on, the proportion list must report isMatchOne before saving.
        if (cbx_set_proportion.isChecked() && !rvw_proportionSetUp.isMatchOne()) {
            return;
        }
        // When the prompt is shown, saving is left to its confirm button, so returning here avoids
        // a second save.
        if (checkShowDistinguishDsTips()) {
            return;
        }
        //去保存展位信息
        saveShelfInfo();
    }

    /**
     * Every save path closes the screen right after asking the presenter to save.
     */
    private void saveShelfInfo() {
        presenter.saveShelfInfo();
        finish();
    }

    public int getInputNum() {
        return view_select_num.getInputNum();
    }

    /**
     * An empty list shows the text_34 placeholder in cl_cccccc. Otherwise names are joined with
     * "、" and the trailing separator is cut, e.g. A and B give "A、B、" then "A、B"; the joined text
     * appears only under IP, while without IP the label is blank and refreshDisplayClassDetail
     * shows the categories as a list instead.
     */
    private void refreshDisplayClassLabelName(List<DisplayCategoryBean> displayCategoryBeans) {
        if (ListUtils.isEmptyList(displayCategoryBeans)) {
            tvw_display_class_name.setText(StringUtils.getString(R.string.text_34));
            tvw_display_class_name.setTextColor(cl_cccccc);
        } else {
            tvw_display_class_name.setTextColor(cl_333333);
            StringBuilder s = new StringBuilder();
            for (DisplayCategoryBean displayCategoryBean : displayCategoryBeans) {
                s.append(displayCategoryBean.getDisplayName() + "、");
            }
            String name = s.toString().substring(0, s.toString().lastIndexOf("、"));
            tvw_display_class_name.setText(!presenter.isAllowIP() ? "" : name);
        }
        refreshDisplayClassDetail(displayCategoryBeans);
    }


    /**
     * 校验已选展位和眼镜数量
     */
    private boolean checkChooseDsEffective() {
        List<DisplayCategoryBean> dsCategoryList = presenter.getSelectedDsCategoryList();
        SpecialScenesEnum specialScenesEnum = presenter.getSpecialScenesEnum();
        if (!presenter.isAllowIP()) {
            if (specialScenesEnum == SpecialScenesEnum.HOLE_PLATE_1
                    || specialScenesEnum == SpecialScenesEnum.HOLE_PLATE_2) {
                if (getInputNum() == 1 && dsCategoryList.size() > 2) {
                    presenter.holePlateToast(6);
                    return false;
                } else if (getInputNum() == 2 && !ListUtils.isEmptyList(dsCategoryList)) {
                    ToastUtils.showToast(StringUtils.getString(R.string.text_105));
                    return false;
                }
            } else if (specialScenesEnum == SpecialScenesEnum.EYEGLASSES) {
                if (!presenter.checkEyeglasses(2,
                        presenter.getSelectedDsCategoryList())) {
                    return false;
                }
            } else if (specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE) {
                if (!presenter.checkTravellingBottle(1,
                        presenter.getSelectedDsCategoryList())) {
                    return false;
                }
            } else if (specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH) {
                if (!presenter.checkPenHolder(1,
                        presenter.getSelectedDsCategoryList())) {
                    return false;
                }
            }
            if (!ListUtils.isEmptyList(dsCategoryList) && dsCategoryList.size() > 4) {
                ToastUtils.showToast(StringUtils.getString(R.string.text_208));
                return false;
            }
        }
        return true;
    }

    /**
     * When the presenter reports recognised displays, their names are joined as "、A、B" and
     * substring(1) drops the leading separator to give "A、B". Confirm saves and closes, cancel
     * only dismisses and leaves the user on the screen; returning true tells btn_confirm_onClick
     * to stop.
     */
    private boolean checkShowDistinguishDsTips() {
        List<DisplayCategoryBean> cacheList = presenter.isExistDistinguishDisplay();
        if (!ListUtils.isEmptyList(cacheList)) {
            if (tipsCenterPopwin != null && tipsCenterPopwin.isShown()) {
                tipsCenterPopwin.dismiss();
            }
            StringBuilder builder = new StringBuilder();
            for (DisplayCategoryBean bean : cacheList) {
                builder.append("、" + bean.getDisplayName());
            }

            tipsCenterPopwin = new TipsCenterPopwin(this)
                    .setTips(MessageFormat
                            .format(StringUtils.getString(R.string.text_330), builder.substring(1, builder.length())))
                    .setLeftBtnText(StringUtils.getString(R.string.no))
                    .setRightBtnText(StringUtils.getString(R.string.yes))
                    .setHandlerListener(new PopwinHandlerListener() {
                        @Override
                        public void onCancel() {
                            tipsCenterPopwin.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            tipsCenterPopwin.dismiss();
                            saveShelfInfo();
                        }
                    });
            tipsCenterPopwin.show();
            return true;
        }
        return false;
    }


    @Override
    public void getShelfList(boolean proportionStaus) {
        hideLoading();
        if (proportionStaus) {
            showShelfPopwin();
        }
    }

    @Override
    public void getDisplayList(boolean proportionStaus) {
        hideLoading();
        if (proportionStaus) {
            showDisplayListPopwin();
        }
    }

    @Override
    public void getShelfIpList(boolean proportionStatus) {
        hideLoading();
        if (proportionStatus) {
            showIpDataPopwin();
        }
    }

    @Override
    public boolean isEditProportion() {
        // Lets the presenter read whether proportion setup is on.
        return cbx_set_proportion.isChecked();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes through UIUtils.keyBoardDispatchEvent with view_back before normal
        // dispatch.
        UIUtils.keyBoardDispatchEvent(this, ev, view_back);
        return super.dispatchTouchEvent(ev);
    }
}

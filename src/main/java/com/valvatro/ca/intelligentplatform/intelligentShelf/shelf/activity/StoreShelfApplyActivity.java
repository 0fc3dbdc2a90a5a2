/*
 * Collects a store's floor width, length, floor count and shelf counts for a shelf display plan.
 * It checks them against the plan's shelves and then either opens the shelf layout editor or
 * submits the plan. The activity handles only input and popups. StoreShelfApplyPresenter loads and
 * holds the display bean, the detail bean and the conversion factor, and reports back through the
 * IStoreShelfApply callbacks getShelfDisplayInfo, showCommitDialog and saveShelfDsRes. Before the
 * editor opens, the current inputs are written into the presenter's bean, and the plan data is
 * spread across shared preferences, the ShelfConvertHandle singleton and the launch bundle. Edits
 * return as a ShelfDisplaySettingEvent, and a successful save posts a StoreShelfApplyEvent and
 * closes the page.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.databinding.ActivityStoreShelfApplyBinding;
import com.valvatro.ca.intelligentplatform.eventBus.ShelfDisplaySettingEvent;
import com.valvatro.ca.intelligentplatform.eventBus.StoreShelfApplyEvent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ConversionFactorRespBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.SpecialScenesEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.handle.ShelfConvertHandle;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview.IStoreShelfApply;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.DiscardShelfDisplayPopup;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.SelectShelfTypePopwin;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StockMetersReminderPopwin;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.bean.CashierInputFilter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.ca.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.ca.intelligentplatform.view.TipsCenterPopwin;
import com.valvatro.minisolibrary.utils.GsonUtil;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreShelfApplyActivity extends SPToolbarBaseActivity<StoreShelfApplyPresenter> implements IStoreShelfApply {

    /**
     * Size of one grid cell in the same unit as the width and length inputs. checkShelfInputArgs
     * divides each store dimension by it and rounds up, so 10.3 becomes ceil(20.6) = 21 cells, and
     * it doubles every shelf size to match.
     */
    private static final float min_unit = 0.5f; //面板单位长度

    ImageView ivw_editShelf;
    TextView tvw_editShelf;

    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.btn_add_store_shelf)
    Button btn_add_store_shelf;

    @BindView(R.id.si_storeWidth)
    StoreInfoItemView si_storeWidth;

    @BindView(R.id.si_storeLength)
    StoreInfoItemView si_storeLength;

    @BindView(R.id.si_storeLevel)
    StoreInfoItemView si_storeLevel;

    @BindView(R.id.si_centralisland_shelf)
    StoreInfoItemView si_centralisland_shelf;

    @BindView(R.id.si_side_rack)
    StoreInfoItemView si_side_rack;

    @BindView(R.id.si_default_shelf_type)
    StoreInfoItemView si_default_shelf_type;

    /**
     * Listener for the confirm-submit popup built in showConfirmSubmitPopwin. Cancel only closes
     * that popup. Confirm closes it and the stock reminder, shows loading and asks the presenter
     * to save; the result arrives in saveShelfDsRes, where loading is hidden again.
     */
    private PopwinHandlerListener popwinHandlerListener = new PopwinHandlerListener() {

        @Override
        public void onCancel() {
            if (tipsCenterPopwin != null) {
                tipsCenterPopwin.dismiss();
            }
        }

        @Override
        public void onConfirm() {
            if (tipsCenterPopwin != null) {
                tipsCenterPopwin.dismiss();
            }
            if (mStockMetersReminderPopwin != null) {
                mStockMetersReminderPopwin.dismiss();
            }
            showLoading();
            presenter.saveShelfDsData();
        }
    };

    private ActivityStoreShelfApplyBinding dataBinding;

    // 陈列容量提醒
    private StockMetersReminderPopwin mStockMetersReminderPopwin;

    /**
     * Confirm-submit popup, created once and reused; each call to showConfirmSubmitPopwin only
     * replaces its tip text.
     */
    private TipsCenterPopwin tipsCenterPopwin;

    private TipsCenterPopwin mSRCSTipsPopwin;// 客服提示弹框

    /**
     * Shelf type picker, built on the first click and then kept, so its preselected type is read
     * from the bean only when it is created.
     */
    private SelectShelfTypePopwin mSelectShelfTypePopwin;


    @Override
    protected StoreShelfApplyPresenter getPresenter() {
        return new StoreShelfApplyPresenter(this, this);
    }

    int cl_cc2821;

    ConstraintLayout cl_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates and sets the layout first. ButterKnife.bind has to come after it
        // so the @BindView fields resolve against that inflated view tree.
        dataBinding = DataBindingUtil.setContentView(this, getResLayout());
        ButterKnife.bind(this);

        StatusTitleUtils.setStatuesColor(this, cl_cc2821, false);
        clt_title_bg.setBackgroundColor(cl_cc2821);
        view_line.setVisibility(View.GONE);

        view_back.setImageResource(R.drawable.ic_white_back);

        // Width and length use the phone keypad. The two shelf-count fields also restrict typed
        // characters to the digits 0 to 9, and the level field uses the number keypad.
        si_storeWidth.setInputType(InputType.TYPE_CLASS_PHONE);
        si_storeLength.setInputType(InputType.TYPE_CLASS_PHONE);
        si_centralisland_shelf.setInputType(InputType.TYPE_CLASS_PHONE);
        si_centralisland_shelf.setDigists("0123456789");
        si_side_rack.setInputType(InputType.TYPE_CLASS_PHONE);
        si_side_rack.setDigists("0123456789");
        // Width and length share one filter array: CashierInputFilter plus a limit of five
        // characters per field.
        InputFilter[] filters = new InputFilter[]{new CashierInputFilter(), new InputFilter.LengthFilter(5)};
        si_storeWidth.setFilters(filters);
        si_storeLength.setFilters(filters);
        si_storeLevel.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Loading is shown before the fetch and is hidden in the getShelfDisplayInfo(boolean)
        // callback, whether or not the fetch succeeded.
        showLoading();
        presenter.getShelfDisplayInfo();
        presenter.setCl_container(cl_container);

        // Clears the shared ShelfConvertHandle flag each time the page is created. It is set again
        // only in si_storeShelf_onClick or in the reminder's modify path.
        ShelfConvertHandle.getInstance().setShowShelfTooBigOrSmall(false);
    }

    /**
     * 查看设置规则
     */
    public void tvw_setShelf_rule_onClick() {
        new NavigationComponent(this).readyGo(SetShelfRuleActivity.class);
    }

    /**
     * 选择主力陈列货架类型
     */
    public void si_default_shelf_type_onClick() {
        if (null == mSelectShelfTypePopwin) {
            mSelectShelfTypePopwin = new SelectShelfTypePopwin(this);
            ShelfDisplayBean shelfDisplayBean = presenter.getShelfDisplayBean();
            if (shelfDisplayBean!=null&&shelfDisplayBean.getShelfDefaultTypeEnum()!=null){
                mSelectShelfTypePopwin.setSelectType(shelfDisplayBean.getShelfDefaultTypeEnum().getType());
            }
            mSelectShelfTypePopwin.setShelfTypePopwinListener(new SelectShelfTypePopwin.ShelfTypePopwinListener() {
                @Override
                public void onItemSelect(int type, String name) {
                    // The bean is read again on each selection, so the choice lands in whatever
                    // bean the presenter holds at that moment, including one replaced by
                    // onShelfDisplaySettingResponse.
                    ShelfDisplayBean shelfDisplayBean = presenter.getShelfDisplayBean();
                    // 主力陈列货架类型
                    shelfDisplayBean.setDefaultType(type);
                    // 将所选类型同步给所有货架
                    List<ShelfInfoBean> shelfInfoBeans = shelfDisplayBean.getShelfDetailList();
                    // The chosen type overwrites the shelf type of every shelf in the plan. An
                    // empty or null list leaves only the default type changed.
                    if (!ListUtils.isEmptyList(shelfInfoBeans)) {
                        for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
                            shelfInfoBean.setShelfType(type);
                        }
                    }
                    si_default_shelf_type.setEdit_con(name);

                    mSelectShelfTypePopwin.dismiss();
                }
            });
        }
        mSelectShelfTypePopwin.show();
    }

    /**
     * 直接查看设置陈列方案
     */
    public void si_storeShelf_onClick() {
        //已记录过该陈列方案时，更新容量提醒并提示货架过大或过小
        if (presenter.getDetailBean() != null &&
                presenter.getDetailBean().getShelfDisplay() != null &&
                presenter.getDetailBean().getShelfDisplay().getShelfDisplayId() != null &&
                !TextUtils.isEmpty(SharedPreferUtil.getString("SP_MINISO", presenter.getDetailBean().getShelfDisplay().getShelfDisplayId()))) {
            // The preference key is the display id, and it holds "1" once the user chose
            // modifyShelf in the stock reminder. Only then is the reminder data refreshed and the
            // too-big-or-small hint turned back on, and this happens even if the validation below
            // fails.
            presenter.updateStockMetersReminder();
            ShelfConvertHandle.getInstance().setShowShelfTooBigOrSmall(true);
            presenter.showShelfTooBigOrSmall();
        }
        // The editor opens only when every input passes checkShelfInputArgs.
        if (checkShelfInputArgs()) {
            goToShelfBuildActivity();
        }
    }

    private void goToShelfBuildActivity() {

        ShelfDisplayBean shelfDisplayBeanx = presenter.getShelfDisplayBean();

        // The inputs are copied into the presenter's bean before anything is stored, so the editor
        // sees the current width, length, floor count and shelf counts.
        setShelfApplyArgs();
        Bundle bundle = new Bundle();
        // The working bean, the source bean and the statistics list go to shared preferences under
        // "SP_MINISO". The statistics come from getDetailBean, so the detail bean must already be
        // loaded.
        SharedPreferUtil.setObject("SP_MINISO", "key_ShelfDisplayBean", shelfDisplayBeanx);
        SharedPreferUtil.setObject("SP_MINISO", "key_Source_ShelfDisplayBean", presenter.getSourceShelfDisplayBean());
        SharedPreferUtil.setList("SP_MINISO", "KEY_STATISTICS_LIST", presenter.getDetailBean().getStatisticsList());

        ConversionFactorRespBean conversionFactorRespBean = presenter.getConversionFactorBean();
        String strConversionFactorRespBean = GsonUtil.getJson(conversionFactorRespBean);
        // The conversion factor is passed twice: as JSON in the launch bundle, and as an object on
        // the ShelfConvertHandle singleton together with the shelf list and the default type.
        bundle.putString("ConversionFactorBean", strConversionFactorRespBean);

        ShelfConvertHandle.getInstance().setShelfInfoBeans(shelfDisplayBeanx.getShelfDetailList());
        ShelfConvertHandle.getInstance().setDefaultType(shelfDisplayBeanx.getDefaultType());
        ShelfConvertHandle.getInstance().setConversionFactorBean(conversionFactorRespBean);

        new NavigationComponent(this).readyGo(ShelfBuildActivity.class, bundle);
    }


    /**
     * 添加货架进入该页面设置方案
     */
    public void btn_add_store_shelf_onClick() {
        // Checks run in a fixed order and stop at the first failure, each with its own message:
        // valid inputs, at least one shelf, no shelf without a display, then shelf counts that
        // match the entered numbers.
        if (checkShelfInputArgs()) {

            ShelfDisplayBean shelfDisplayBeanx = presenter.getShelfDisplayBean();
            if (ListUtils.isEmptyList(shelfDisplayBeanx.getShelfDetailList())) {
                ToastUtils.showToast(StringUtils.getString(R.string.text_110));
                return;
            }

            if (!checkExistShelfNullDisplay(shelfDisplayBeanx.getShelfDetailList())) {
                return;
            }

            if (!checkSRCS()) {
                return;
            }

            // The input values are written into the bean only after every check passes, so a
            // failed check leaves the bean as it was.
            setShelfApplyArgs();

            //处理废弃陈列
            if (presenter.checkInvalidShelfDisplay()) {
                // When the presenter reports invalid displays, the user has to confirm converting
                // them, which leads to the editor. Otherwise the presenter continues with
                // dealShelf.
                showInvalidShelfDisplayPopup();
            } else {
                presenter.dealShelf();
            }
        }
    }

    /**
     * 处理废弃陈列
     */
    private void showInvalidShelfDisplayPopup() {
        // A new popup is built on each call, and only its confirm button gets a listener here.
        // Confirm converts the invalid displays through the presenter and then opens the editor
        // with the converted bean.
        DiscardShelfDisplayPopup popup = new DiscardShelfDisplayPopup(this);
        popup.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.transformInvalidShelfDisplay();

                goToShelfBuildActivity();
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /**
     * 显示库存米数弹窗
     */
    private void showStockMetersReminderPopwin(List<StockCompareBean> shelfStatisticsList) {
        // Built once with its listener; later calls only swap the data list before showing it.
        if (null == mStockMetersReminderPopwin) {
            mStockMetersReminderPopwin = new StockMetersReminderPopwin(this);
            mStockMetersReminderPopwin.setStockMetersReminderPopwinListener(new StockMetersReminderPopwin.StockMetersReminderPopwinListener() {
                @Override
                public void submit() {
                    // Submitting from the reminder asks for one more confirmation. Confirming
                    // there saves through popwinHandlerListener, which also closes this reminder.
                    showConfirmSubmitPopwin(StringUtils.getString(R.string.text_211));
                }

                @Override
                public void modifyShelf() {
                    mStockMetersReminderPopwin.dismiss();
                    // Modify sets both display flags on the shared handle and opens the editor. It
                    // then marks this display id with "1" in preferences, so a later
                    // si_storeShelf_onClick refreshes the reminder.
                    ShelfConvertHandle.getInstance().setShowShelfDescriptionPopwin(true);
                    ShelfConvertHandle.getInstance().setShowShelfTooBigOrSmall(true);
                    presenter.showShelfTooBigOrSmall();
                    goToShelfBuildActivity();

                    SharedPreferUtil.setString("SP_MINISO", presenter.getDetailBean().getShelfDisplay().getShelfDisplayId(), "1");
                }
            });
        }
        mStockMetersReminderPopwin.setNewData(shelfStatisticsList);
        mStockMetersReminderPopwin.show();
    }

    @Override
    public void showCommitDialog(List<StockCompareBean> shelfStatisticsList) {
        // View callback. An empty or null comparison list gets only the plain confirmation with
        // R.string.text_212. Otherwise the reminder lists the entries, and its buttons lead to
        // submit or modify.
        if (ListUtils.isEmptyList(shelfStatisticsList)) {
            showConfirmSubmitPopwin(StringUtils.getString(R.string.text_212));
        } else {
            showStockMetersReminderPopwin(shelfStatisticsList);
        }
    }

    private void showConfirmSubmitPopwin(String con) {
        if (tipsCenterPopwin == null) {
            tipsCenterPopwin = new TipsCenterPopwin(this)
                    .setLeftBtnText(StringUtils.getString(R.string.text_12))
                    .setRightBtnText(StringUtils.getString(R.string.text_14))
                    .setHandlerListener(popwinHandlerListener);
        }
        tipsCenterPopwin.setTips(con);
        tipsCenterPopwin.show();
    }

    /***
     * 校验输入参数
     * @return
     */
    private boolean checkShelfInputArgs() {
        // Returns true without any check when the presenter has no bean yet.
        ShelfDisplayBean shelfDisplayBean = presenter.getShelfDisplayBean();
        if (null != shelfDisplayBean) {
            // An empty field counts as zero, so it fails the positive checks below instead of
            // reaching valueOf with an empty string. Text that is not a number still makes valueOf
            // throw NumberFormatException.
            double storeWidth = Double.valueOf(!com.valvatro.minisolibrary.utils.StringUtils.isEmpty(si_storeWidth.getEdt_con()) ? si_storeWidth.getEdt_con() : "0");
            double storeLength = Double.valueOf(!com.valvatro.minisolibrary.utils.StringUtils.isEmpty(si_storeLength.getEdt_con()) ? si_storeLength.getEdt_con() : "0");
            int storeLevel = Integer.valueOf(!com.valvatro.minisolibrary.utils.StringUtils.isEmpty(si_storeLevel.getEdt_con()) ? si_storeLevel.getEdt_con() : "0");
            int cabinetShelfNum = Integer.valueOf(!com.valvatro.minisolibrary.utils.StringUtils.isEmpty(si_centralisland_shelf.getEdt_con()) ? si_centralisland_shelf.getEdt_con() : "0");
            int sideShelfNum = Integer.valueOf(!com.valvatro.minisolibrary.utils.StringUtils.isEmpty(si_side_rack.getEdt_con()) ? si_side_rack.getEdt_con() : "0");
            // The order of the checks decides which single message appears: length, width, the 50
            // limit on either, a level above zero, a level no higher than the bean's maxFloor,
            // then both shelf counts non-zero.
            if (storeLength <= 0) {
                ToastUtils.showToast(StringUtils.getString(R.string.text_111));
                return false;
            }
            if (storeWidth <= 0) {
                ToastUtils.showToast(StringUtils.getString(R.string.text_112));
                return false;
            }
            //长宽均不能超过50
            if (storeWidth > 50 || storeLength > 50) {
                ToastUtils.showToast(StringUtils.getString(R.string.text_113));
                return false;
            }

            if (storeLevel <= 0) {
                ToastUtils.showToast(StringUtils.getString(R.string.text_114));
                return false;
            }
            if (storeLevel > shelfDisplayBean.getMaxFloor()) {
                // For example, with maxFloor 3 and an input of 4, the toast shows text_115
                // followed by 3.
                ToastUtils.showToast(StringUtils.getString(R.string.text_115) + shelfDisplayBean.getMaxFloor());
                return false;
            }
            if (cabinetShelfNum == 0 || sideShelfNum == 0) {
                ToastUtils.showToast(StringUtils.getString(R.string.text_116));
                return false;
            }

            //遍历货架的xy坐标是否越界，有任意一个超出就return
            if (!ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
                for (ShelfInfoBean shelfInfoBean : shelfDisplayBean.getShelfDetailList()) {
                    // Arrow entries are left out of the bounds check.
                    if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                        continue;
                    }
                    // Store dimensions are turned into grid cells and rounded up, so a partial
                    // cell still counts as a whole one.
                    double floorAreaWidth = Math.ceil(storeWidth / min_unit); //向上取整
                    double floorAreaLength = Math.ceil(storeLength / min_unit);
                    // Direction 0 lays the shelf's length along x and its width along y; any other
                    // direction swaps the two.
                    double rightX = shelfInfoBean.getDirection() == 0 ? shelfInfoBean.getLength() : shelfInfoBean.getWidth();
                    double bottomY = shelfInfoBean.getDirection() == 0 ? shelfInfoBean.getWidth() : shelfInfoBean.getLength();
                    rightX = rightX * 2; //乘以2
                    bottomY = bottomY * 2; //乘以2 (占2个格子)
                    // The x extent is compared with the store length and the y extent with the
                    // store width. For example, a 12 by 10.3 store gives 24 by 21 cells. A
                    // direction-0 shelf of length 3 and width 1 spans 6 by 2 cells, so at x 19 it
                    // ends at 25, which is more than 24, and the check fails.
                    if ((rightX + shelfInfoBean.getxCoordinate()) > floorAreaLength || (bottomY + shelfInfoBean.getyCoordinate()) > floorAreaWidth) {
                        ToastUtils.showToast(StringUtils.getString(R.string.text_117));
                        return false;
                    }
                }
            }

            // A default shelf type is required only when the page is not in look-only mode.
            if (!presenter.isLookShelf()) {
                // 缺省货架为空
                if (TextUtils.isEmpty(si_default_shelf_type.getEdt_con())){
                    ToastUtils.showToast(StringUtils.getString(R.string.text_118));
                    return false;
                }
            }
        }
        return true;
    }


    private void setShelfApplyArgs() {
        // Parses the fields with the same zero fallback as checkShelfInputArgs but has no null
        // check on the bean, so it may run only after the bean has loaded.
        ShelfDisplayBean shelfDisplayBean = presenter.getShelfDisplayBean();
        double storeWidth = Double.valueOf(!com.valvatro.minisolibrary.utils.StringUtils.isEmpty(si_storeWidth.getEdt_con()) ? si_storeWidth.getEdt_con() : "0");
        double storeLength = Double.valueOf(!com.valvatro.minisolibrary.utils.StringUtils.isEmpty(si_storeLength.getEdt_con()) ? si_storeLength.getEdt_con() : "0");
        int storeLevel = Integer.valueOf(!com.valvatro.minisolibrary.utils.StringUtils.isEmpty(si_storeLevel.getEdt_con()) ? si_storeLevel.getEdt_con() : "0");
        int cabinetShelfNum = Integer.valueOf(!com.valvatro.minisolibrary.utils.StringUtils.isEmpty(si_centralisland_shelf.getEdt_con()) ? si_centralisland_shelf.getEdt_con() : "0");
        int sideShelfNum = Integer.valueOf(!com.valvatro.minisolibrary.utils.StringUtils.isEmpty(si_side_rack.getEdt_con()) ? si_side_rack.getEdt_con() : "0");

        shelfDisplayBean.setWidth(storeWidth);
        shelfDisplayBean.setLength(storeLength);
        shelfDisplayBean.setFloorNum(storeLevel);
        shelfDisplayBean.setCabinetShelfNum(cabinetShelfNum);
        shelfDisplayBean.setSideShelfNum(sideShelfNum);
    }

    private void initViewByData(ShelfDisplayBean shelfDisplayBean) {
        // 审批状态为 0、2、4、6 之外时不可编辑
        if (shelfDisplayBean != null && (shelfDisplayBean.getApprovalStatus() != 0 &&
                shelfDisplayBean.getApprovalStatus() != 2 &&
                shelfDisplayBean.getApprovalStatus() != 4 &&
                shelfDisplayBean.getApprovalStatus() != 6)) {
            // Hides the add button and locks the five numeric fields. The default-type field is
            // locked separately below, and only for look-only pages. A null bean takes the else
            // branch and keeps the button visible.
            btn_add_store_shelf.setVisibility(View.GONE);
            si_storeLevel.setIsAllowEdit(false);
            si_storeWidth.setIsAllowEdit(false);
            si_storeLength.setIsAllowEdit(false);
            si_side_rack.setIsAllowEdit(false);
            si_centralisland_shelf.setIsAllowEdit(false);
        } else {
            btn_add_store_shelf.setVisibility(View.VISIBLE);
        }
        if (shelfDisplayBean!=null&&shelfDisplayBean.getShelfDefaultTypeEnum()!=null){
            // The default-type label is filled only when the bean carries a type enum. Otherwise
            // the field stays empty, and checkShelfInputArgs rejects an editable submit.
            si_default_shelf_type.setEdit_con(shelfDisplayBean.getShelfDefaultTypeEnum().getValue());
        }

        // 仅查看非创建页面，主力陈列货架类型不可编辑
        if (presenter.isLookShelf()){
            si_default_shelf_type.setEnabled(false);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to UIUtils.keyBoardDispatchEvent with view_line before normal dispatch,
        // so it runs whichever child then consumes the event.
        UIUtils.keyBoardDispatchEvent(this, ev, view_line);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void getShelfDisplayInfo(boolean isSuccess) {
        hideLoading();
        if (isSuccess) {
            // On success the loaded display decides which controls stay editable, and both the
            // detail bean and the presenter are handed to the layout binding. On failure nothing
            // is updated.
            ShelfApprovalDetailBean shelfApprovalDetailBean = presenter.getDetailBean();
            initViewByData(shelfApprovalDetailBean.getShelfDisplay());
            dataBinding.setDetailBean(shelfApprovalDetailBean);
            dataBinding.setPresenter(presenter);
        }
    }

    /**
     * 校验是否存在每个边片货架都有箭头
     *
     * @return
     */
    private boolean checkSideShelfArrow() {
        // Records the floors that hold side shelves and maps each floor to its arrows. It returns
        // false as soon as one side-shelf floor has no arrow; an empty list returns true.
        List<ShelfInfoBean> shelfInfoBeans = presenter.getShelfDisplayBean().getShelfDetailList();
        //楼层：边片货架的箭头
        Map<Integer, List<ShelfInfoBean>> map = new HashMap<>();
        //楼层：边片货架
        Set<Integer> set = new HashSet<>();
        if (!ListUtils.isEmptyList(shelfInfoBeans)) {
            for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
                if (ShelfColorEnum.SIDE_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                    set.add(shelfInfoBean.getFloor());
                }
                if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                    List<ShelfInfoBean> list = map.get(shelfInfoBean.getFloor());
                    if (ListUtils.isEmptyList(list)) {
                        list = new ArrayList<>();
                    }
                    list.add(shelfInfoBean);
                    map.put(shelfInfoBean.getFloor(), list);
                }
            }
            //遍历set的货架中是否有全部楼层，没有就提示
            Iterator<Integer> integerIterator = set.iterator();
            if (integerIterator != null) {
                while (integerIterator.hasNext()) {
                    int key = integerIterator.next();
                    List<ShelfInfoBean> shelfInfoBean1 = map.get(key);
                    if (ListUtils.isEmptyList(shelfInfoBean1)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * 判断陈列货架数据和客户设置陈列货架是否匹配（边片和中岛）
     *
     * @return
     */
    private boolean checkSRCS() {
        final String centralIslandCon = si_centralisland_shelf.getEdt_con();
        final String sideRackCon = si_side_rack.getEdt_con();

        // Both count fields must be filled. An empty one shows text_116, the same message as the
        // zero check in checkShelfInputArgs.
        if (com.valvatro.minisolibrary.utils.StringUtils.isEmpty(centralIslandCon) || com.valvatro.minisolibrary.utils.StringUtils.isEmpty(sideRackCon)) {
            ToastUtils.showToast(StringUtils.getString(R.string.text_116));
            return false;
        }

        List<ShelfInfoBean> shelfInfoBeans = presenter.getShelfDisplayBean().getShelfDetailList();
        // An empty shelf list fails here without a message. btn_add_store_shelf_onClick has
        // already rejected that case with its own toast.
        if (ListUtils.isEmptyList(shelfInfoBeans)) {
            return false;
        }

        // sideShelf 边片货架  centralIslandShelf 中岛货架
        int sideShelf = 0, centralIslandShelf = 0;

        // Only side-shelf and central-island codes are counted; arrows and any other codes are
        // ignored.
        for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
            if (ShelfColorEnum.SIDE_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                sideShelf++;
            } else if (ShelfColorEnum.CENTRAL_ISLAND_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                centralIslandShelf++;
            }
        }

        //当相等时，才允许通过，否则尝试给出建议
        String sideCon = getSRCSToastCon(StringUtils.getString(R.string.text_89), sideShelf, Integer.valueOf(sideRackCon));

        // For example, 4 side shelves against 4 entered gives an empty side text, while 2 central
        // shelves against 3 entered gives text_214 with 2 and a shortfall of 1.
        String centralCon = getSRCSToastCon(StringUtils.getString(R.string.text_90), centralIslandShelf, Integer.valueOf(centralIslandCon));

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(sideCon);
        // The ";" is added only after a non-empty side message. A central-only mismatch therefore
        // has no leading separator, and a side-only mismatch ends in ";". Any mismatch blocks the
        // submit.
        if (stringBuilder.length() > 0) {
            stringBuilder.append(";");
        }
        stringBuilder.append(centralCon);

        if (stringBuilder.length() > 0) {
            showSRCSTipsPopwin(stringBuilder.toString());
            return false;
        }

        return true;
    }

    /**
     * 显示货架数量与客服所给货架数量不一致的提示框
     *
     * @param tips
     */
    private void showSRCSTipsPopwin(String tips) {
        // Any earlier instance is dismissed and a fresh popup is built, so only one such tip is on
        // screen. Cancel does nothing and confirm just closes it.
        if (mSRCSTipsPopwin != null) {
            mSRCSTipsPopwin.dismiss();
        }
        mSRCSTipsPopwin = new TipsCenterPopwin(this)
                .setTips(tips)
                .setConfirmMode()
                .setRightBtnText(StringUtils.getString(R.string.text_14))
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        mSRCSTipsPopwin.dismiss();
                    }
                });
        mSRCSTipsPopwin.show();
    }

    /**
     * 获取客户所给数据与设置数据的匹配提示具体内容
     *
     * @param shelfName
     * @param shelfCnt
     * @param customerData
     * @return
     */
    private String getSRCSToastCon(String shelfName, int shelfCnt, int customerData) {
        // Returns an empty string when the counts match, and checkSRCS relies on that to detect
        // success. With more shelves than entered, text_213 gets the shelf count and the surplus;
        // with fewer, text_214 gets the count and the shortfall. For example, 5 placed against 3
        // entered passes 5 and 2.
        String tips = "";
        if (shelfCnt > customerData) {
            int tmp = shelfCnt - customerData;
            tips = shelfName + MessageFormat.format(StringUtils.getString(R.string.text_213), shelfCnt, tmp);
        } else if (shelfCnt < customerData) {
            int tmp = customerData - shelfCnt;
            tips = shelfName + MessageFormat.format(StringUtils.getString(R.string.text_214), shelfCnt, tmp);
        }
        return tips;
    }

    /**
     * 检查是否存在空陈列货架
     */
    private boolean checkExistShelfNullDisplay(List<ShelfInfoBean> shelfInfoBeans) {
        // Each shelf name maps to one entry per empty shelf with that name, so the list size is
        // the number of empty shelves that share the name.
        Map<String, List<String>> map = new HashMap<>();// 空货架 name nameList
        if (!ListUtils.isEmptyList(shelfInfoBeans)) {
            for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
                List<DisplayCategoryBean> displayCategoryBeans = shelfInfoBean.getDisplayDetailList();

                boolean isNullShelf = false;
                // Shelves of type 0 are never reported. Any other shelf counts as empty when it
                // has no display entries, or when its single entry is a hole plate of either kind
                // with quantity 0.
                if (shelfInfoBean.getType() != 0) {

                    if (ListUtils.isEmptyList(displayCategoryBeans)) {
                        isNullShelf = true;
                    } else if (displayCategoryBeans.size() == 1) {
                        DisplayCategoryBean displayCategoryBean = displayCategoryBeans.get(0);
                        if ((SpecialScenesEnum.HOLE_PLATE_1.getCode() == displayCategoryBean.specialMark
                                || SpecialScenesEnum.HOLE_PLATE_2.getCode() == displayCategoryBean.specialMark)
                                && displayCategoryBean.getQuantity() == 0) {
                            isNullShelf = true;
                        }
                    }
                }

                if (isNullShelf) {
                    List<String> list = map.get(shelfInfoBean.getShelfName());
                    if (ListUtils.isEmptyList(list)) {
                        list = new ArrayList<>();
                    }
                    list.add(shelfInfoBean.getShelfName());
                    map.put(shelfInfoBean.getShelfName(), list);
                }
            }
        }

        if (!map.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            // HashMap keys come in no fixed order. Each name adds a comma, its count, text_146 and
            // the name; substring(1) then drops the first comma. For example, two empty shelves
            // named A give 2, then text_146, then A.
            for (String shelfName : map.keySet()) {
                List<String> list = map.get(shelfName);
                if (!ListUtils.isEmptyList(list)) {
                    stringBuilder.append("," + list.size() + StringUtils.getString(R.string.text_146) + shelfName);
                }
            }
            String shelfListResult = stringBuilder.substring(1, stringBuilder.length());
            showCenConfirmTips(MessageFormat.format(StringUtils.getString(R.string.text_215), shelfListResult));
            return false;
        }

        return true;
    }

    private TipsCenterPopwin cenConfirmTipsPopwin;

    private void showCenConfirmTips(String tips) {
        if (cenConfirmTipsPopwin != null) {
            cenConfirmTipsPopwin.dismiss();
        }
        // Like showSRCSTipsPopwin, this dismisses any earlier popup and builds a new one, with
        // empty left-button text and a cancel that does nothing. saveShelfDsRes also uses it to
        // show the failure message.
        cenConfirmTipsPopwin = new TipsCenterPopwin(this).setTips(tips)
                .setLeftBtnText("")
                .setRightBtnText(StringUtils.getString(R.string.text_14))
                .setConfirmMode()
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onConfirm() {
                        cenConfirmTipsPopwin.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        cenConfirmTipsPopwin.show();
    }


    @Override
    public void saveShelfDsRes(boolean isSuccess, String toastCon) {
        //关闭加载弹窗
        hideLoading();
        if (isSuccess) {
            ToastUtils.showToast(StringUtils.getString(R.string.text_120));
            StoreShelfApplyEvent storeShelfApplyEvent = new StoreShelfApplyEvent();
            // The event is posted on the default EventBus before finish, so subscribers elsewhere
            // receive it while the page is closing. On failure, toastCon appears in the confirm
            // tip and the page stays open.
            EventBus.getDefault().post(storeShelfApplyEvent);

            finish();
        } else {
            showCenConfirmTips(toastCon);
        }
    }

    /**
     * Delivered on the main thread because it updates views. An event without a bean is ignored.
     * Otherwise the presenter's bean is replaced with the event's bean, and the edit label and
     * icon are recomputed from the presenter's status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShelfDisplaySettingResponse(ShelfDisplaySettingEvent shelfDisplaySettingEvent) {
        if (null != shelfDisplaySettingEvent.getShelfDisplayBean()) {
            presenter.setShelfDisplayBean(shelfDisplaySettingEvent.getShelfDisplayBean());
            tvw_editShelf.setText(presenter.getAddShelfStatus());
            ivw_editShelf.setImageDrawable(presenter.getAddShelfDrawableByStatus());
        }
    }

    @Override
    public String getTitleName() {
        return "";
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_store_shelf_apply;
    }
}

/*
 * Shows one shelf-approval record as five swipeable fragment pages under a tab bar, loads its
 * detail through the presenter, and lets the user export, save, approve or reject it. onCreate
 * builds the fragments and pager, shows the approve/reject bar for a product-operation role when
 * the record's approval status is 3, then starts the detail request. getDetailRes later calls
 * initArgs, which pushes each slice of the returned detail bean into its page. The presenter
 * reports requests back through the IShelfApprovalDetailView callbacks, which hide the loading
 * state and, after a successful approve or reject, post an ApprovalListEvent and close the screen.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseFragmentActivity;
import com.valvatro.ca.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.eventBus.ApprovalListEvent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ApprovalLogListBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.fragment.ApprovalOpinionFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.fragment.InventoryComparisonFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.fragment.PlanarGraphFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.fragment.StatisticalDataFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.fragment.StoreInformationFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.iview.IShelfApprovalDetailView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.presenter.ShelfApprovalDetailPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;
import com.valvatro.ca.intelligentplatform.view.CustomCenterPopwin;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.ca.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.minisolibrary.bean.DownloadListener;
import com.valvatro.minisolibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShelfApprovalDetailActivity extends SPToolbarBaseFragmentActivity<ShelfApprovalDetailPresenter> implements IShelfApprovalDetailView {
    public static final String SHELFDISPLAYBEAN="ShelfDisplayBean";
    private StoreInformationFragment storeInformationFragment;
    private ApprovalOpinionFragment approvalOpinionFragment;

    private PlanarGraphFragment planarGraphFragment;
    private StatisticalDataFragment statisticalDataFragment;
    private InventoryComparisonFragment inventoryComparisonFragment;
    /**
     * Reject dialog now on screen; it is replaced on each reject tap and read back by
     * noPassApproval to get the typed reason and to dismiss it.
     */
    private CustomCenterPopwin customCenterPopwin;
    /**
     * Progress popup driven by downloadListener during the Excel export, with the percentage shown
     * as its title.
     */
    private LoadingPopupView loadingPopupView;
    private ConstraintLayout mCltTitleBg;
    private ImageView mViewBack;
    private TextView mTvwTitle;
    private TextView mViewBtnRight;
    private ImageView mViewImgRight;
    private Guideline mGuideline;
    private Guideline mGuideline2;
    private TabLayout mTabLayout;
    private LazyBaseFragmentViewPager mVpgDetail;
    private View mViewLine;
    private View mViewBottom;
    private Button mBtnNoPass;
    private Button mBtnPass;

    @Override
    protected ShelfApprovalDetailPresenter getPresenter() {
        return new ShelfApprovalDetailPresenter(this, this);
    }

    /**
     * Pages in pager order: 0 plan graph, 1 statistics, 2 inventory comparison, 3 store info, 4
     * approval opinions; view_img_right_onClick relies on indices 0 and 1.
     */
    protected List<SPLazyBaseFragment> mFragmentList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        // The list must exist before initFragment fills it and before the pager is given it.
        mFragmentList = new ArrayList<>();
        // Created once here so downloadListener reuses the same popup for every export.
        loadingPopupView=new XPopup.Builder(this).asLoading();
        initFragment();
                // The right-hand title icon serves as the download or save button handled by
                // view_img_right_onClick.
                view_img_right.setVisibility(View.VISIBLE);
            view_img_right.setImageResource(R.drawable.ic_download);
        // The pager gets the list only after initFragment has added all five pages.
        vpg_detail.initView(getSupportFragmentManager(),mFragmentList);
        mTabLayout.setupWithViewPager(vpg_detail);
        UserRoleEnum userRoleEnum= ConfigComponent.getInstance().getUserRole();
        // Reads the display bean the presenter holds; only status 3 together with this role turns
        // the bar visible, otherwise it keeps the visibility set in the layout.
        int approvalStatus=presenter.getShelfDisplayBean().getApprovalStatus();
        if(userRoleEnum==UserRoleEnum.PRODUCT_OPERATION_SPECIALIST&&approvalStatus==3){
            initBottomView(View.VISIBLE);
        }
        // Loading stays up until getDetailRes hides it.
        showLoading();
        presenter.getDetail();
        // The tabs built by setupWithViewPager are replaced by five tabs with fixed string titles,
        // one per page in mFragmentList order.
        mTabLayout.removeAllTabs();
        mTabLayout.addTab(mTabLayout.newTab().setText(StringUtils.getString(R.string.text_77)));
        mTabLayout.addTab(mTabLayout.newTab().setText(StringUtils.getString(R.string.text_78)));
        mTabLayout.addTab(mTabLayout.newTab().setText(StringUtils.getString(R.string.text_41)));
        mTabLayout.addTab(mTabLayout.newTab().setText(StringUtils.getString(R.string.text_79)));
        mTabLayout.addTab(mTabLayout.newTab().setText(StringUtils.getString(R.string.text_80)));
        // The opening page comes from the KEY_SWITCHTAB intent extra, default 0 (plan graph); for
        // example 2 opens inventory comparison.
        switchTab(getIntent().getIntExtra("KEY_SWITCHTAB", 0));
    }



    /**
     * Creates the five pages once and keeps references so initArgs and view_img_right_onClick can
     * call them directly; the add order fixes each pager index.
     */
    private void initFragment() {
        planarGraphFragment=new PlanarGraphFragment();
        statisticalDataFragment=new StatisticalDataFragment();
        inventoryComparisonFragment=new InventoryComparisonFragment();
        storeInformationFragment=new StoreInformationFragment();
        approvalOpinionFragment=new ApprovalOpinionFragment();
        
        mFragmentList.add(planarGraphFragment);
        mFragmentList.add(statisticalDataFragment);
        mFragmentList.add(inventoryComparisonFragment);
        mFragmentList.add(storeInformationFragment);
        mFragmentList.add(approvalOpinionFragment);
    }
    private void switchTab(int position){
        vpg_detail.setCurrentItem(position);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shelf_approval_detail;
    }



    @Override
    public String getTitleName() {
        // Empty here; initArgs puts the store code and name into tvw_title once the detail
        // arrives.
        return "";
    }

    /**
     * The action depends on the visible page: page 1 exports through the presenter with
     * downloadListener reporting progress, page 0 saves the plan graph image, and other pages do
     * nothing.
     */
    protected void view_img_right_onClick() {
        //导出excel表
        if(vpg_detail.getCurrentItem()==1){
            presenter.downExcelFile(downloadListener);
        }else if(vpg_detail.getCurrentItem()==0){
            //保存货架示意图到本地
             planarGraphFragment.saveViewImg();
        }


    }

    /**
     * Any earlier dialog is dismissed and dropped so only one reject dialog exists at a time.
     */
    protected void btn_no_pass_onClick() {
        if(customCenterPopwin!=null){
            customCenterPopwin.dismiss();
            customCenterPopwin=null;
        }
        customCenterPopwin= new CustomCenterPopwin(this)
                .setTitle( StringUtils.getString(R.string.text_80))
                .setLeftBtnText(StringUtils.getString(R.string.text_12))
                .setRightBtnText(StringUtils.getString(R.string.text_14))
                .setEdtHint(StringUtils.getString(R.string.text_275))
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        customCenterPopwin.dismiss();

                    }

                    @Override
                    public void onConfirm() {
                        // The dialog stays open on an empty reason, because noPassApproval returns
                        // before dismissing it.
                        noPassApproval(customCenterPopwin.getInputCont());
                    }
                });
        customCenterPopwin.show();

    }

    /**
     * Approves at once with no confirm dialog; passApproval(boolean) later hides the loading
     * state.
     */
    protected void btn_pass_onClick() {
        showLoading();
        presenter.passApproval();
    }


    /**
     * Copies the fetched detail into the title and every page, and does nothing while the
     * presenter has no detail bean; getStore() is expected to return a bean, as its getters are
     * called without a null check.
     */
    private void initArgs() {

        ShelfApprovalDetailBean shelfApprovalDetailBean = presenter.getDetailBean();
        if (null != shelfApprovalDetailBean) {
            StoreInfoBean storeInfoBean=shelfApprovalDetailBean.getStore();
            List<ApprovalLogListBean> approvalLogListBeans = shelfApprovalDetailBean.getApprovalLogList();
            List<StatisticalBean> statisticalBeans = shelfApprovalDetailBean.getStatisticsList();
            //标题栏
            String storeName = !com.valvatro.minisolibrary.utils.StringUtils.isEmpty(storeInfoBean.getStoreCode()) ? storeInfoBean.getStoreCode() : "";
            // Code and name are joined with no separator, each replaced by an empty string when
            // blank; for example code "S01" and name "Main" give "S01Main", and a blank code gives
            // just "Main".
            storeName = storeName + (!com.valvatro.minisolibrary.utils.StringUtils.isEmpty(storeInfoBean.getStoreName()) ? storeInfoBean.getStoreName() : "");
            tvw_title.setText(storeName);


            // Each page gets only its slice: plan graph the shelf display, statistics the
            // statistics list, comparison the stock comparison list, store page the whole bean,
            // opinion page the approval log.
            planarGraphFragment.refreshData(shelfApprovalDetailBean.getShelfDisplay());

            statisticalDataFragment.refreshData(statisticalBeans);

            inventoryComparisonFragment.refreshData(shelfApprovalDetailBean.getStockCompareList());
            storeInformationFragment.refreshData(shelfApprovalDetailBean);
            approvalOpinionFragment.refreshData(approvalLogListBeans);
        }


    }

    /**
     * Both buttons and their bottom bar change together, so they always share one visibility.
     */
    private void initBottomView(int visible) {
        btn_no_pass.setVisibility(visible);
        btn_pass.setVisibility(visible);
        view_bottom.setVisibility(visible);
    }

    /**
     * A blank reason shows a toast and returns with the dialog still open; otherwise the dialog
     * closes and the reason goes to the presenter.
     */
    private void noPassApproval(String inputStr) {
        if (com.valvatro.minisolibrary.utils.StringUtils.isEmpty(inputStr)) {
            ToastUtils.showToast(StringUtils.getString(R.string.text_132));
            return;
        }

        customCenterPopwin.dismiss();
        presenter.noPassApproval(inputStr);
    }

    private CustomRecycleView.ViewHandleListener viewHandleListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
        }

    };

    @Override
    public void getDetailRes(boolean isSuccess) {
        // Loading is hidden whether or not the request worked; on failure no page is filled.
        hideLoading();
        if(isSuccess){
            initArgs();

        }
    }

    /**
     * Drives loadingPopupView through the Excel download: starts at 0%, retitles on each progress
     * value, and on finish dismisses it, shows a toast and hands the saved file path to the share
     * flow.
     */
    private DownloadListener downloadListener=new DownloadListener() {
        @Override
        public void onStart() {
            loadingPopupView.setTitle("0%").show();
        }

        @Override
        public void onProgress(int curProgress) {
            // Only the title changes; onStart has already shown the popup.
            loadingPopupView.setTitle(curProgress+"%");
        }

        @Override
        public void onFinish(String path) {
            loadingPopupView.dismiss();
            ToastUtils.showToast(StringUtils.getString(R.string.text_134));
            NavigationComponent.shareFile(ShelfApprovalDetailActivity.this,path);
        }

        @Override
        public void onFail(String errorInfo) {
            loadingPopupView.dismiss();
            // The download's error text is shown as it is.
            ToastUtils.showToast(errorInfo);
        }
    };

    @Override
    public void passApproval(boolean isSuccess) {
        hideLoading();
        if(isSuccess){
            // Status 0 is posted so ApprovalListEvent subscribers learn of the change before this
            // screen finishes.
            ApprovalListEvent approvalListEvent=new ApprovalListEvent();
            approvalListEvent.status = 0;
            EventBus.getDefault().post(approvalListEvent);
            initBottomView(View.GONE);
            finish();

        }
    }

    @Override
    public void noPassApproval(boolean isSuccess) {
        hideLoading();
        if(isSuccess){
            // Same success path as passApproval: event with status 0, bar hidden, screen closed.
            ApprovalListEvent approvalListEvent=new ApprovalListEvent();
            approvalListEvent.status = 0;
            EventBus.getDefault().post(approvalListEvent);
            initBottomView(View.GONE);
            finish();
        }
    }

    @Override
    public void getExcelURLRes(boolean isSuccess) {
        // Only clears loading; the export itself reports through downloadListener.
        hideLoading();
    }

    @Override
    public void saveImg2localRes(boolean isSuccess) {
        hideLoading();
        if(isSuccess){
            ToastUtils.showToast(StringUtils.getString(R.string.text_133));
        }
    }

    /**
     * Fills the m-prefixed fields from the layout; the pager, buttons, bottom bar and right icon
     * that the rest of the class uses come from the separately bound fields below.
     */
    private void initView(){
        mCltTitleBg = (ConstraintLayout) findViewById(R.id.clt_title_bg);
        mViewBack = (ImageView) findViewById(R.id.view_back);
        mTvwTitle = (TextView) findViewById(R.id.tvw_title);
        mViewBtnRight = (TextView) findViewById(R.id.view_btn_right);
        mViewImgRight = (ImageView) findViewById(R.id.view_img_right);
        mGuideline = (Guideline) findViewById(R.id.guideline);
        mGuideline2 = (Guideline) findViewById(R.id.guideline2);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mVpgDetail = (LazyBaseFragmentViewPager) findViewById(R.id.vpg_detail);
        mViewLine = findViewById(R.id.view_line);
        mViewBottom = findViewById(R.id.view_bottom);
        mBtnNoPass = (Button) findViewById(R.id.btn_no_pass);
        mBtnPass = (Button) findViewById(R.id.btn_pass);
    }

    /**
     * Package-private so ShelfApprovalDetailActivity_ViewBinding can assign them; its unbind sets
     * them back to null.
     */
    Button btn_no_pass;
    Button btn_pass;
    View view_bottom;
    ImageView view_img_right;
    LazyBaseFragmentViewPager vpg_detail;
}

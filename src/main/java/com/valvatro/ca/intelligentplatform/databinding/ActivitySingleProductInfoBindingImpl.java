/*
 * Fills the single product info views from a GoodInfoBean and routes three tappable labels to the
 * screen's EventListener. Setters and bean change notifications OR bits into mDirtyFlags and
 * request a rebind. executeBindings then snapshots the flags under the lock, clears them, and
 * updates only the views whose inputs are dirty. Empty text fields are shown as "-" or "" instead,
 * and the bean's int rank is shown as a decimal string. Clicks pass through three OnClickListener
 * objects, each built with its own id, into _internalCallbackOnClick, which reads the current
 * listener at click time.
 */
package com.valvatro.ca.intelligentplatform.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.valvatro.ca.intelligentplatform.R;

/**
 * Implementing Listener lets the shared OnClickListener objects call back into
 * _internalCallbackOnClick, passing the id each one was built with.
 */
public class ActivitySingleProductInfoBindingImpl extends ActivitySingleProductInfoBinding implements com.valvatro.ca.intelligentplatform.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 17 to 39 of the bindings array. Slots 0 to 16 hold the root and
        // the views that carry bindings or listeners, and none of them appear in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvw_combination_name, 17);
        sViewsWithIds.put(R.id.tvw_combination, 18);
        sViewsWithIds.put(R.id.view0, 19);
        sViewsWithIds.put(R.id.textView1, 20);
        sViewsWithIds.put(R.id.view1, 21);
        sViewsWithIds.put(R.id.textView2, 22);
        sViewsWithIds.put(R.id.view2, 23);
        sViewsWithIds.put(R.id.textView7, 24);
        sViewsWithIds.put(R.id.view7, 25);
        sViewsWithIds.put(R.id.textView8, 26);
        sViewsWithIds.put(R.id.view8, 27);
        sViewsWithIds.put(R.id.textView3, 28);
        sViewsWithIds.put(R.id.view3, 29);
        sViewsWithIds.put(R.id.inventory_in_transit_tv, 30);
        sViewsWithIds.put(R.id.view10, 31);
        sViewsWithIds.put(R.id.total_inventory_tv, 32);
        sViewsWithIds.put(R.id.view11, 33);
        sViewsWithIds.put(R.id.textView4, 34);
        sViewsWithIds.put(R.id.view4, 35);
        sViewsWithIds.put(R.id.textView5, 36);
        sViewsWithIds.put(R.id.view5, 37);
        sViewsWithIds.put(R.id.textView6, 38);
        sViewsWithIds.put(R.id.view6, 39);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The number in each of these names is the view's index in the bindings array; for example,
     * mboundView10 comes from bindings[10].
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * One click forwarder per tappable label, created once in the constructor and reused on every
     * pass: id 1 serves areaTv, id 2 serves areaTwoTv and id 3 serves areaThrTv.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivitySingleProductInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the length of the bindings array; it must be at least 40 because the highest slot
        // read is 39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivitySingleProductInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observed input: the bean, which
        // setGoodInfoBean registers at local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (com.valvatro.ca.intelligentplatform.view.PicViewPager) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[27]
            );
        // Tags are cleared on each bound view; setRootTag below then attaches this binding to the
        // root view.
        this.areaThrTv.setTag(null);
        this.areaTv.setTag(null);
        this.areaTwoTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.picViewPager.setTag(null);
        this.tvwProductName.setTag(null);
        this.tvwStoreName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.valvatro.ca.intelligentplatform.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.valvatro.ca.intelligentplatform.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.valvatro.ca.intelligentplatform.generated.callback.OnClickListener(this, 3);
        // Makes the first pass set the click listeners and every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 on its own passes both the 0x4 test
                // for the click listeners and the 0x5 test for the texts in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // requestRebind asks the base class to run executeBindings later rather than running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts; the lock matches the one taken by the setters, so a bit set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 33 are the ones the setters pass to notifyPropertyChanged for the listener and
        // the bean. Any other id returns false so the caller knows the variable was not taken, and
        // a value of the wrong type throws ClassCastException at the cast.
        if (7 == variableId) {
            setListener((com.valvatro.ca.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity.EventListener) variable);
        }
        else if (33 == variableId) {
            setGoodInfoBean((com.valvatro.ca.intelligentplatform.qrcode.bean.GoodInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.valvatro.ca.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity.EventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only the listener bit is set, and executeBindings tests 0x4 and 0x5, so a new
            // listener changes no view; _internalCallbackOnClick picks it up at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setGoodInfoBean(@Nullable com.valvatro.ca.intelligentplatform.qrcode.bean.GoodInfoBean GoodInfoBean) {
        // Moves the observer from any earlier bean to this one before storing it, so later change
        // notifications from the new bean reach onFieldChange as local field 0.
        updateRegistration(0, GoodInfoBean);
        this.mGoodInfoBean = GoodInfoBean;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread every bean field and rewrite every text, since
            // 0x1 & 0x5 is non-zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bean, is observed; returning true tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGoodInfoBean((com.valvatro.ca.intelligentplatform.qrcode.bean.GoodInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodInfoBean(com.valvatro.ca.intelligentplatform.qrcode.bean.GoodInfoBean GoodInfoBean, int fieldId) {
        // Only a notification with field id 0 marks the bean dirty; any other field id returns
        // false, so those notifications leave the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a setter that runs during this
        // pass sets its bit again and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts at null, false or 0, so with a null bean the views receive these
        // defaults; rank, for example, then shows "0".
        java.lang.String goodInfoBeanSmallCategoryName = null;
        java.lang.String goodInfoBeanDisplayName = null;
        com.valvatro.ca.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity.EventListener listener = mListener;
        java.lang.String goodInfoBeanSalesQtyDp = null;
        com.valvatro.ca.intelligentplatform.qrcode.bean.GoodInfoBean goodInfoBean = mGoodInfoBean;
        boolean goodInfoBeanStoreCodeIsEmpty = false;
        java.lang.String goodInfoBeanStoreCode = null;
        boolean goodInfoBeanSmallCategoryNameIsEmpty = false;
        java.lang.String goodInfoBeanImgUrl = null;
        java.lang.String goodInfoBeanSkuName = null;
        boolean goodInfoBeanDisplayNameIsEmpty = false;
        java.lang.String goodInfoBeanStoreAvailableCnt = null;
        java.lang.String goodInfoBeanStoreName = null;
        boolean goodInfoBeanSkuCodeIsEmpty = false;
        java.lang.String goodInfoBeanSkuCode = null;
        java.lang.String goodInfoBeanBarCode = null;
        boolean goodInfoBeanSkuNameIsEmpty = false;
        java.lang.String goodInfoBeanWarehouseStockQtyDp = null;
        java.lang.String goodInfoBeanStoreOnbilCnt = null;
        java.lang.String goodInfoBeanStoreStockQtyDp = null;
        boolean goodInfoBeanStoreNameIsEmpty = false;
        boolean goodInfoBeanBarCodeIsEmpty = false;
        int goodInfoBeanRank = 0;
        java.lang.String goodInfoBeanSkuNameInTvwProductName = null;
        java.lang.String goodInfoBeanSmallCategoryNameIsEmptyGoodInfoBeanSmallCategoryName00 = null;
        java.lang.String goodInfoBeanDisplayNameIsEmptyGoodInfoBeanDisplayName = null;
        java.lang.String goodInfoBeanSkuCodeIsEmptyGoodInfoBeanSkuCode = null;
        java.lang.String goodInfoBeanBarCodeIsEmptyGoodInfoBeanBarCode = null;
        java.lang.String goodInfoBeanStoreCodeIsEmptyGoodInfoBeanStoreCode = null;
        java.lang.String goodInfoBeanRankToString = null;
        java.lang.String goodInfoBeanStoreCodeIsEmptyGoodInfoBeanStoreCodeGoodInfoBeanStoreName = null;

        // 0x5 covers the bean bit and the all bit: it is true after setGoodInfoBean, a bean
        // notification or invalidateAll, and false when only the listener changed.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null bean the getters are skipped, leaving each string null and rank at
                // 0.
                if (goodInfoBean != null) {
                    // read goodInfoBean.smallCategoryName
                    goodInfoBeanSmallCategoryName = goodInfoBean.getSmallCategoryName();
                    // read goodInfoBean.displayName
                    goodInfoBeanDisplayName = goodInfoBean.getDisplayName();
                    // read goodInfoBean.salesQtyDp
                    goodInfoBeanSalesQtyDp = goodInfoBean.getSalesQtyDp();
                    // read goodInfoBean.storeCode
                    goodInfoBeanStoreCode = goodInfoBean.getStoreCode();
                    // read goodInfoBean.imgUrl
                    goodInfoBeanImgUrl = goodInfoBean.getImgUrl();
                    // read goodInfoBean.skuName
                    goodInfoBeanSkuName = goodInfoBean.getSkuName();
                    // read goodInfoBean.storeAvailableCnt
                    goodInfoBeanStoreAvailableCnt = goodInfoBean.getStoreAvailableCnt();
                    // read goodInfoBean.storeName
                    goodInfoBeanStoreName = goodInfoBean.getStoreName();
                    // read goodInfoBean.skuCode
                    goodInfoBeanSkuCode = goodInfoBean.getSkuCode();
                    // read goodInfoBean.barCode
                    goodInfoBeanBarCode = goodInfoBean.getBarCode();
                    // read goodInfoBean.warehouseStockQtyDp
                    goodInfoBeanWarehouseStockQtyDp = goodInfoBean.getWarehouseStockQtyDp();
                    // read goodInfoBean.storeOnbilCnt
                    goodInfoBeanStoreOnbilCnt = goodInfoBean.getStoreOnbilCnt();
                    // read goodInfoBean.storeStockQtyDp
                    goodInfoBeanStoreStockQtyDp = goodInfoBean.getStoreStockQtyDp();
                    // read goodInfoBean.rank
                    goodInfoBeanRank = goodInfoBean.getRank();
                }


                // read StringUtils.isEmpty(goodInfoBean.smallCategoryName)
                goodInfoBeanSmallCategoryNameIsEmpty = com.valvatro.minisolibrary.utils.StringUtils.isEmpty(goodInfoBeanSmallCategoryName);
                // read StringUtils.isEmpty(goodInfoBean.displayName)
                goodInfoBeanDisplayNameIsEmpty = com.valvatro.minisolibrary.utils.StringUtils.isEmpty(goodInfoBeanDisplayName);
                // read StringUtils.isEmpty(goodInfoBean.storeCode)
                goodInfoBeanStoreCodeIsEmpty = com.valvatro.minisolibrary.utils.StringUtils.isEmpty(goodInfoBeanStoreCode);
                // read StringUtils.isEmpty(goodInfoBean.skuName)
                goodInfoBeanSkuNameIsEmpty = com.valvatro.minisolibrary.utils.StringUtils.isEmpty(goodInfoBeanSkuName);
                // read StringUtils.isEmpty(goodInfoBean.storeName)
                goodInfoBeanStoreNameIsEmpty = com.valvatro.minisolibrary.utils.StringUtils.isEmpty(goodInfoBeanStoreName);
                // read StringUtils.isEmpty(goodInfoBean.skuCode)
                goodInfoBeanSkuCodeIsEmpty = com.valvatro.minisolibrary.utils.StringUtils.isEmpty(goodInfoBeanSkuCode);
                // read StringUtils.isEmpty(goodInfoBean.barCode)
                goodInfoBeanBarCodeIsEmpty = com.valvatro.minisolibrary.utils.StringUtils.isEmpty(goodInfoBeanBarCode);
                // read "" + goodInfoBean.rank
                goodInfoBeanRankToString = "" + goodInfoBeanRank;
            // These branches only add bits to the local copy for this pass; mDirtyFlags was
            // already cleared above and is not written here.
            if((dirtyFlags & 0x5L) != 0) {
                if(goodInfoBeanSmallCategoryNameIsEmpty) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(goodInfoBeanDisplayNameIsEmpty) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(goodInfoBeanStoreCodeIsEmpty) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(goodInfoBeanSkuNameIsEmpty) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(goodInfoBeanStoreNameIsEmpty) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(goodInfoBeanSkuCodeIsEmpty) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(goodInfoBeanBarCodeIsEmpty) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read StringUtils.isEmpty(goodInfoBean.storeCode) ? "" : goodInfoBean.storeCode
                goodInfoBeanStoreCodeIsEmptyGoodInfoBeanStoreCode = ((goodInfoBeanStoreCodeIsEmpty) ? ("") : (goodInfoBeanStoreCode));
                // read StringUtils.isEmpty(goodInfoBean.smallCategoryName) ? "-" : goodInfoBean.smallCategoryName
                goodInfoBeanSmallCategoryNameIsEmptyGoodInfoBeanSmallCategoryName00 = ((goodInfoBeanSmallCategoryNameIsEmpty) ? ("-") : (goodInfoBeanSmallCategoryName));
                // read StringUtils.isEmpty(goodInfoBean.displayName) ? "-" : goodInfoBean.displayName
                goodInfoBeanDisplayNameIsEmptyGoodInfoBeanDisplayName = ((goodInfoBeanDisplayNameIsEmpty) ? ("-") : (goodInfoBeanDisplayName));
                // read StringUtils.isEmpty(goodInfoBean.skuCode) ? "-" : goodInfoBean.skuCode
                goodInfoBeanSkuCodeIsEmptyGoodInfoBeanSkuCode = ((goodInfoBeanSkuCodeIsEmpty) ? ("-") : (goodInfoBeanSkuCode));
                // read StringUtils.isEmpty(goodInfoBean.barCode) ? "-" : goodInfoBean.barCode
                goodInfoBeanBarCodeIsEmptyGoodInfoBeanBarCode = ((goodInfoBeanBarCodeIsEmpty) ? ("-") : (goodInfoBeanBarCode));
                // store code followed by store name, each left out when empty
                goodInfoBeanStoreCodeIsEmptyGoodInfoBeanStoreCodeGoodInfoBeanStoreName = goodInfoBeanStoreCodeIsEmptyGoodInfoBeanStoreCode + ((goodInfoBeanStoreNameIsEmpty) ? ("") : (goodInfoBeanStoreName));
                // read StringUtils.isEmpty(goodInfoBean.skuName) ? "" : goodInfoBean.skuName
                goodInfoBeanSkuNameInTvwProductName = ((goodInfoBeanSkuNameIsEmpty) ? ("") : (goodInfoBeanSkuName));
        }
        // Click listeners are attached only on a full pass, because the callback objects never
        // change; the listener they reach is looked up when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.areaThrTv.setOnClickListener(mCallback3);
            this.areaTv.setOnClickListener(mCallback1);
            this.areaTwoTv.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Quantity and count strings are shown exactly as the bean returns them, without the
            // "-" fallback used for the bar code, SKU code, category and display name.
            TextViewBindingAdapter.setText(this.mboundView10, goodInfoBeanStoreOnbilCnt);
            TextViewBindingAdapter.setText(this.mboundView12, goodInfoBeanStoreStockQtyDp);
            TextViewBindingAdapter.setText(this.mboundView14, goodInfoBeanWarehouseStockQtyDp);
            TextViewBindingAdapter.setText(this.mboundView15, goodInfoBeanSalesQtyDp);
            // Rank is an int and is turned into text with "" + rank, so rank 12 shows "12".
            TextViewBindingAdapter.setText(this.mboundView16, goodInfoBeanRankToString);
            // Bar code, SKU code, small category name and display name show "-" whenever
            // StringUtils.isEmpty reports them empty.
            TextViewBindingAdapter.setText(this.mboundView4, goodInfoBeanBarCodeIsEmptyGoodInfoBeanBarCode);
            TextViewBindingAdapter.setText(this.mboundView5, goodInfoBeanSkuCodeIsEmptyGoodInfoBeanSkuCode);
            TextViewBindingAdapter.setText(this.mboundView6, goodInfoBeanSmallCategoryNameIsEmptyGoodInfoBeanSmallCategoryName00);
            TextViewBindingAdapter.setText(this.mboundView7, goodInfoBeanDisplayNameIsEmptyGoodInfoBeanDisplayName);
            TextViewBindingAdapter.setText(this.mboundView8, goodInfoBeanStoreAvailableCnt);
            // The image URL goes to the pager on every bean pass; when no bean is set, that URL is
            // null.
            this.picViewPager.refreshData(goodInfoBeanImgUrl);
            // The product name falls back to "" rather than "-".
            TextViewBindingAdapter.setText(this.tvwProductName, goodInfoBeanSkuNameInTvwProductName);
            // Store code and name are joined with no separator: code "S01" and name "Main" give
            // "S01Main", and an empty code gives just "Main".
            TextViewBindingAdapter.setText(this.tvwStoreName, goodInfoBeanStoreCodeIsEmptyGoodInfoBeanStoreCodeGoodInfoBeanStoreName);
        }
    }
    /**
     * Called by the OnClickListener objects with the id each was built with; each branch uses the
     * current mListener and does nothing if none is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener.storeStockQtyDpClick
        com.valvatro.ca.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity.EventListener listener = mListener;
        // listener.storeOnbilCntClick
        com.valvatro.ca.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity.EventListener listener1 = mListener;
        // listener.availableCntClick
        com.valvatro.ca.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity.EventListener listener2 = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener1 != null
        boolean listener1JavaLangObjectNull = false;
        // listener2 != null
        boolean listener2JavaLangObjectNull = false;



        // Id 3 comes from areaThrTv, id 2 from areaTwoTv and id 1 from areaTv, matching the
        // assignments in executeBindings; any other id makes no call.
        switch(sourceId) {
            case 3: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.storeStockQtyDpClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                listener1JavaLangObjectNull = (listener1) != (null);
                if (listener1JavaLangObjectNull) {




                    listener1.storeOnbilCntClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                listener2JavaLangObjectNull = (listener2) != (null);
                if (listener2JavaLangObjectNull) {




                    listener2.availableCntClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodInfoBean
        flag 1 (0x2L): listener
        flag 2 (0x4L): _all
    flag mapping end*/
}

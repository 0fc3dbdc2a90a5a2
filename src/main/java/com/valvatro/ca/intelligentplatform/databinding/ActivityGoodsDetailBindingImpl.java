/*
 * Concrete binding for the goods detail layout. Its constructor has mapBindings collect the root
 * and forty-two id-tagged views into one array. It then casts each slot to the type the parent
 * constructor expects and schedules a first rebind. No variables or observed fields are handled.
 * The dirty-flag methods only record whether a rebind is pending, and executeBindings clears that
 * record without writing to any view, so every text or image shown here must be set by the caller.
 */
package com.valvatro.ca.intelligentplatform.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding  {

    /**
     * No included layouts are registered, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array; slot 0 is the root, so the ids fill
        // slots 1 through 42 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.ll_parent, 1);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.iv_image, 2);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_store_name, 3);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_goods_name, 4);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_retail_price, 5);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_price, 6);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_tag, 7);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_code_1, 8);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_code_2, 9);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_code_3, 10);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_code_4, 11);
        // Slot numbers do not follow the numbers in the names: tv_code_6 and tv_code_7 take slots
        // 12 and 13, ahead of tv_code_5 at 14.
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_code_6, 12);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_code_7, 13);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_code_5, 14);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_1, 15);
        // tv_value_14 and tv_value_15 take slots 16 and 17, right after tv_value_1, while
        // tv_value_2 follows at 18.
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_14, 16);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_15, 17);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_2, 18);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_3, 19);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_19, 20);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_18, 21);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_5, 22);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_4, 23);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_6, 24);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_20, 25);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_type21, 26);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_21, 27);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_7, 28);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_type8, 29);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_8, 30);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_type22, 31);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_22, 32);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_type23, 33);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_23, 34);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_16, 35);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_17, 36);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_9, 37);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_10, 38);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_11, 39);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_13, 40);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tv_value_12, 41);
        // fl_data takes the last slot even though flData is the first view passed to the parent.
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.fl_data, 42);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoodsDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 43 is the root slot plus the forty-two id slots, and must grow with any id
        // added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot of the matching id: tvCode5 is the eighth argument and
        // reads bindings[14], while tvCode6 and tvCode7 read 12 and 13. A wrong index swaps two
        // fields, or throws ClassCastException when the view types differ.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[37]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag, then setRootTag records this binding on root so the view can
        // later be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags, which invalidateAll, hasPendingBindings and
        // executeBindings all read or write.
        synchronized(this) {
                // Any nonzero value counts as pending, so one bit is enough to request a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the approval list layout: it gathers the id-tagged views into an array,
 * passes them to the parent constructor and schedules a first rebind. No variables or observed
 * fields are handled. The dirty-flag methods therefore only track whether a rebind is still
 * pending, and executeBindings clears that state without setting any view values.
 */
package com.valvatro.ca.intelligentplatform.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityApprovalListBindingImpl extends ActivityApprovalListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
        // slots 1 through 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.include, 1);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.tab_layout, 2);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.view_line1, 3);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.valvatro.ca.intelligentplatform.R.id.view_shelfInfo_list, 5);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityApprovalListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 6 is the root slot plus five id slots, and must grow with any id added to
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityApprovalListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order:
        // refresh_layout sits in slot 4 yet is the second view passed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.support.design.widget.TabLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoRecycleView) bindings[5]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root view's tag, then setRootTag records this binding on root so the view can
        // later be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

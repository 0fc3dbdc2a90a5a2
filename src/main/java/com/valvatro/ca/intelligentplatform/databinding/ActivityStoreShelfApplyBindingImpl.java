/*
 * Binds a store-shelf apply screen: a presenter and a shelf approval detail bean are passed into
 * an included layout's binding, and the bean's approval log list fills an ApprovalFlowRecycleView
 * and decides whether textView3 is shown. Setters and change callbacks record what changed as bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. Bit 0x10 means everything is stale, so the
 * invalidateAll call at the end of the constructor forces a full first bind.
 */
package com.valvatro.ca.intelligentplatform.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valvatro.ca.intelligentplatform.R;

public class ActivityStoreShelfApplyBindingImpl extends ActivityStoreShelfApplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; slot 1, the LinearLayout, holds the include, and the include's own
        // binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_store_shelf_apply"},
            new int[] {4},
            new int[] {com.valvatro.ca.intelligentplatform.R.layout.include_store_shelf_apply});
        // btn_add_store_shelf is found by its id rather than a binding tag, and mapBindings stores
        // it in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_add_store_shelf, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ApprovalFlowRecycleView mboundView3;

    public ActivityStoreShelfApplyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 6-element array laid out as sIncludes
        // and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityStoreShelfApplyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching slots 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (com.valvatro.ca.intelligentplatform.databinding.IncludeStoreShelfApplyBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags were needed only to place each view in its slot, so they are cleared
        // once the views are resolved.
        this.clContainer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ApprovalFlowRecycleView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 rather than OR-ing it replaces the all-ones initial value.
                // Because 0x10 is inside every mask tested in executeBindings, every branch runs
                // on the next pass.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        includeStoreShelfApply.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because executeBindingsOn runs it during this
        // binding's pass.
        if (includeStoreShelfApply.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 26 is the id that setPresenter reports through notifyPropertyChanged, and 12 is the
        // one setDetailBean reports. Any other id returns false so the caller knows the value was
        // ignored.
        if (26 == variableId) {
            setPresenter((com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter) variable);
        }
        else if (12 == variableId) {
            setDetailBean((com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter Presenter) {
        // Registers the new presenter in slot 1 so its later change notices reach
        // onChangePresenter.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setDetailBean(@Nullable com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean DetailBean) {
        // Slot 2 observes the bean; a later property change with field id 24 sets bit 0x8 rather
        // than 0x4.
        updateRegistration(2, DetailBean);
        this.mDetailBean = DetailBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes LiveData with the same owner.
        includeStoreShelfApply.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true return tells the caller
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeStoreShelfApply((com.valvatro.ca.intelligentplatform.databinding.IncludeStoreShelfApplyBinding) object, fieldId);
            case 1 :
                return onChangePresenter((com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter) object, fieldId);
            case 2 :
                return onChangeDetailBean((com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeStoreShelfApply(com.valvatro.ca.intelligentplatform.databinding.IncludeStoreShelfApplyBinding IncludeStoreShelfApply, int fieldId) {
        // Field id 0 is a change notice for the whole object, so it marks the same bit its setter
        // would.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBean(com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean DetailBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 24) {
            // Bit 0x8 is tested only by the list and visibility branch (mask 0x1c), so this change
            // does not push the bean into the include again.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives mid-bind sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ApprovalLogListBean> detailBeanApprovalLogList = null;
        int detailBeanApprovalLogListEmpty0 = 0;
        boolean detailBeanApprovalLogListEmpty = false;
        com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter presenter = mPresenter;
        com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean detailBean = mDetailBean;

        // 0x1c is 0x4 | 0x8 | 0x10. For example, after only setDetailBean, dirtyFlags is 0x4, so
        // this branch and the 0x14 branch run, but the 0x12 presenter branch does not.
        if ((dirtyFlags & 0x1cL) != 0) {


            // With a null bean the list stays null, and that null is what ListUtils and
            // refreshData receive.
            if (detailBean != null) {
                // read detailBean.approvalLogList
                detailBeanApprovalLogList = detailBean.getApprovalLogList();
            }
            // read ListUtils.isEmptyList(detailBean.approvalLogList)
            detailBeanApprovalLogListEmpty = com.valvatro.minisolibrary.utils.ListUtils.isEmptyList(detailBeanApprovalLogList);
            if((dirtyFlags & 0x1cL) != 0) {
                if(detailBeanApprovalLogListEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read ListUtils.isEmptyList(detailBean.approvalLogList) ? View.GONE : View.VISIBLE
                detailBeanApprovalLogListEmpty0 = ((detailBeanApprovalLogListEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x14 is 0x4 | 0x10, meaning a new bean or a full invalidation; the next test's 0x12 is
        // 0x2 | 0x10, the same for the presenter.
        if ((dirtyFlags & 0x14L) != 0) {

            this.includeStoreShelfApply.setDetailBean(detailBean);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.includeStoreShelfApply.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView3.refreshData(detailBeanApprovalLogList);
            // An empty list gives GONE, which hides textView3; otherwise it is VISIBLE.
            this.textView3.setVisibility(detailBeanApprovalLogListEmpty0);
        }
        // Runs after the include has received its variables above, so it binds with the current
        // presenter and bean.
        executeBindingsOn(includeStoreShelfApply);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

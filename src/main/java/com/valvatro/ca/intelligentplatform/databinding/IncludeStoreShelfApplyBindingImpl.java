/*
 * Binds a store-shelf application layout to two observable sources: a StoreShelfApplyPresenter,
 * and a ShelfApprovalDetailBean with its nested StoreInfoBean and ShelfDisplayBean. Setters and
 * property-change callbacks only OR bits into the shared mDirtyFlags field under a lock and
 * request a rebind. executeBindings later snapshots and clears those bits, reads only the values
 * whose bits are set, and writes them into text views, an image view and StoreInfoItemView fields.
 * Bit 0x200 stands for a full refresh and is part of every test mask, so invalidateAll makes one
 * pass rewrite every bound view.
 */
package com.valvatro.ca.intelligentplatform.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;

public class IncludeStoreShelfApplyBindingImpl extends IncludeStoreShelfApplyBinding  {

    /**
     * No layout is included into this one, so sIncludes stays null and mapBindings has no included
     * bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots 13 to 22 of the
     * bindings array; views with expressions take slots 0 to 12 and are located by their binding
     * tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.view_da_line, 14);
        sViewsWithIds.put(R.id.tvw_door_area, 15);
        sViewsWithIds.put(R.id.view_sc_line, 16);
        sViewsWithIds.put(R.id.tvw_all_ds_num, 17);
        sViewsWithIds.put(R.id.tvw_setShelf_rule, 18);
        sViewsWithIds.put(R.id.view_type_line, 19);
        sViewsWithIds.put(R.id.tvw_shelf_type, 20);
        sViewsWithIds.put(R.id.si_default_shelf_type, 21);
        // clt_editShelf lands in slot 22, the last of the 23 slots that the public constructor
        // asks mapBindings to fill.
        sViewsWithIds.put(R.id.clt_editShelf, 22);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * The root layout and this text view have no id, so only these fields reach them; mboundView2
     * is the view that shows the store CPC.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * mapBindings walks the root hierarchy and fills a 23-element array, indexed by tag number or
     * by sViewsWithIds, which the private constructor then casts into typed fields.
     */
    public IncludeStoreShelfApplyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private IncludeStoreShelfApplyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to super is the number of observable slots used by updateRegistration: 0
        // presenter, 1 store, 2 shelfDisplay, 3 detail bean. Each cast must match the view type at
        // that slot in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[10]
            , (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[21]
            , (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[5]
            , (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[9]
            , (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[4]
            , (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[7]
            , (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[6]
            , (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so these views'
        // tags are free once they have been located.
        this.ivwEditShelf.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.siCentralislandShelf.setTag(null);
        this.siShelfHigh.setTag(null);
        this.siSideRack.setTag(null);
        this.siSpaceBox.setTag(null);
        this.siStoreLength.setTag(null);
        this.siStoreLevel.setTag(null);
        this.siStoreWidth.setTag(null);
        this.tvwArea.setTag(null);
        this.tvwEditShelf.setTag(null);
        this.tvwStoreName.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // invalidateAll replaces the all-ones start value of mDirtyFlags with 0x200 and schedules
        // the first pass. That pass fills every bound view even before any variable is set, using
        // the null and zero fallbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9, and every mask in executeBindings includes it (0x201, 0x20c,
                // 0x3fe and the store masks), so this one bit forces every read and every view
                // write; the flags from 0x400 up are derived again during each pass.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-refresh bit; executeBindings
            // resets the field to 0 as soon as it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 26 for the presenter and 12 for the detail bean, the same ids
     * each setter passes to notifyPropertyChanged. Any other id returns false so the caller knows
     * the variable was not used here. A value of the wrong type for a matched id fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setPresenter((StoreShelfApplyPresenter) variable);
        }
        else if (12 == variableId) {
            setDetailBean((ShelfApprovalDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable StoreShelfApplyPresenter Presenter) {
        // Registering slot 0 before the field is stored routes the new presenter's notifications
        // to onFieldChange with localFieldId 0, and removes the listener from the previous
        // presenter.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 lies only in mask 0x201, so a new presenter refreshes just the edit-shelf
            // icon and label, never the store or shelf fields.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, then asks for a pass; the views change only
        // when executeBindings runs, not inside this setter.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setDetailBean(@Nullable ShelfApprovalDetailBean DetailBean) {
        // Slot 3 observes the detail bean itself. Its store and shelfDisplay are registered in
        // slots 1 and 2 during executeBindings instead, because they must follow whichever
        // children the bean holds at that moment.
        updateRegistration(3, DetailBean);
        this.mDetailBean = DetailBean;
        synchronized(this) {
            // Bit 0x8 is in every store mask and in 0x20c, so replacing the bean rereads all store
            // text and all shelf-display values but leaves the presenter-driven views alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Routes a change by the slot its source was registered in. The result tells the framework
     * whether a dirty bit was set and a rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((StoreShelfApplyPresenter) object, fieldId);
            case 1 :
                return onChangeDetailBeanStore((StoreInfoBean) object, fieldId);
            case 2 :
                return onChangeDetailBeanShelfDisplay((ShelfDisplayBean) object, fieldId);
            case 3 :
                return onChangeDetailBean((ShelfApprovalDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(StoreShelfApplyPresenter Presenter, int fieldId) {
        // Only fieldId 0, a notification covering the whole presenter, marks it dirty; any other
        // property id from the presenter returns false and redraws nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gives each store property its own bit: id 5 sets codeAName 0x10, 16 sets CPC 0x20, 34 sets
     * firstArea 0x40, 8 sets spaceBoxNum 0x80 and 36 sets sideShelfHeight 0x100. fieldId 0 sets
     * 0x2, which is in all five store masks. For example, fieldId 34 sets 0x40, which matches only
     * mask 0x24a, so just tvwArea is rewritten.
     */
    private boolean onChangeDetailBeanStore(StoreInfoBean DetailBeanStore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The five shelf values share bit 0x4 and have no bits of their own, so only a whole-object
     * notification (fieldId 0) is acted on; any other id returns false and triggers no rebind.
     */
    private boolean onChangeDetailBeanShelfDisplay(ShelfDisplayBean DetailBeanShelfDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Ids 28 and 21 set the same bits as a change inside the store (0x2) or the shelf display
     * (0x4). The next pass then rereads that child from the bean and re-registers slot 1 or 2 on
     * whatever object it now holds.
     */
    private boolean onChangeDetailBean(ShelfApprovalDetailBean DetailBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags inside the lock means a change that arrives while views
        // are being written sets fresh bits and causes another pass, rather than being wiped when
        // this pass ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, zero or false; that default is what the views receive when
        // the presenter, the bean or a nested bean is null.
        java.lang.String addShelfDetailPresenterAddShelfStatus = null;
        android.graphics.drawable.Drawable addShelfDetailPresenterAddShelfDrawableByStatus = null;
        double detailBeanShelfDisplayWidth = 0;
        boolean detailBeanShelfDisplayWidthIsPositive = false;
        // The presenter and the bean are each read once into locals, so the whole pass works from
        // the same pair of objects even if a setter runs meanwhile.
        com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter addShelfDetailPresenter = mPresenter;
        boolean detailBeanShelfDisplayCabinetShelfNumIsPositive = false;
        java.lang.String detailBeanStoreCPC = null;
        double detailBeanShelfDisplayLength = 0;
        com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean detailBeanShelfDisplay = null;
        boolean detailBeanShelfDisplayLengthIsPositive = false;
        int detailBeanShelfDisplayFloorNum = 0;
        java.lang.String detailBeanStoreSpaceBoxNumDetailBeanStoreSpaceBoxNum0 = null;
        int detailBeanShelfDisplayCabinetShelfNum = 0;
        com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean detailBean = mDetailBean;
        com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean detailBeanStore = null;
        java.lang.String detailBeanStoreFirstArea = null;
        java.lang.String detailBeanStoreCodeAName = null;
        java.lang.String detailBeanStoreSideShelfHeight0doubleDetailBeanStoreSideShelfHeight = null;
        java.lang.String detailBeanShelfDisplayLengthIsZeroIntDetailBeanShelfDisplayLengthDetailBeanShelfDisplayLength = null;
        boolean detailBeanShelfDisplayFloorNumIsPositive = false;
        java.lang.String detailBeanShelfDisplayFloorNumIsZeroIntDetailBeanShelfDisplayFloorNumDetailBeanShelfDisplayFloorNum = null;
        java.lang.String detailBeanShelfDisplayCabinetShelfNumIsZeroIntDetailBeanShelfDisplayCabinetShelfNum = null;
        int detailBeanShelfDisplaySideShelfNum = 0;
        boolean detailBeanShelfDisplaySideShelfNumIsPositive = false;
        java.lang.String detailBeanShelfDisplaySideShelfNumIsZeroIntDetailBeanShelfDisplaySideShelfNumDetailBeanShelfDisplaySideShelfNum = null;
        java.lang.String detailBeanShelfDisplayWidthIsZeroIntDetailBeanShelfDisplayWidthDetailBeanShelfDisplayWidth = null;

        // 0x3fe covers every bit except the presenter's 0x1, so a pass caused only by the
        // presenter never touches the bean or its children.
        if ((dirtyFlags & 0x3feL) != 0) {


            // 0x3fa is the union of the five store masks. The store is fetched once, and each
            // field below is read only when its own mask matches.
            if ((dirtyFlags & 0x3faL) != 0) {
                    // read detailBean.store
                    detailBeanStore = (detailBean != null) ? detailBean.getStore() : null;
                    // Re-registering slot 1 on each pass that reads the store moves the listener
                    // to the new store when the bean's store reference changes, and drops it when
                    // the store is null.
                    updateRegistration(1, detailBeanStore);

                if ((dirtyFlags & 0x22aL) != 0) {
                    if (detailBeanStore != null) {
                        // read detailBean.store.CPC
                        detailBeanStoreCPC = detailBeanStore.getCPC();
                    }
                }
                // Unlike the CPC, firstArea and codeAName strings, this value has a numeric zero
                // as its fallback. A missing store therefore still produces a digit string here,
                // not an empty field.
                if ((dirtyFlags & 0x28aL) != 0) {
                        // read "" + detailBean.store.spaceBoxNum
                        detailBeanStoreSpaceBoxNumDetailBeanStoreSpaceBoxNum0 = ("" + ((detailBeanStore != null) ? detailBeanStore.getSpaceBoxNum() : 0));
                }
                if ((dirtyFlags & 0x24aL) != 0) {
                    if (detailBeanStore != null) {
                        // read detailBean.store.firstArea
                        detailBeanStoreFirstArea = detailBeanStore.getFirstArea();
                    }
                }
                // Same pattern as spaceBoxNum, with a 0.0 fallback. Neither value passes through a
                // positive check, so a zero or missing height still appears as text.
                if ((dirtyFlags & 0x30aL) != 0) {
                        // read "" + detailBean.store.sideShelfHeight
                        detailBeanStoreSideShelfHeight0doubleDetailBeanStoreSideShelfHeight = ("" + (detailBeanStore != null ? detailBeanStore.getSideShelfHeight() : 0.0));
                }
                if ((dirtyFlags & 0x21aL) != 0) {
                    if (detailBeanStore != null) {
                        // read detailBean.store.codeAName
                        detailBeanStoreCodeAName = detailBeanStore.getCodeAName();
                    }
                }
            }
            // 0x20c matches a full refresh, a new bean or a shelfDisplay change. All five shelf
            // values are read together because they share bit 0x4.
            if ((dirtyFlags & 0x20cL) != 0) {

                    // read detailBean.shelfDisplay
                    detailBeanShelfDisplay = (detailBean != null) ? detailBean.getShelfDisplay() : null;
                    // Keeps slot 2 following the current shelfDisplay, the way slot 1 follows the
                    // store.
                    updateRegistration(2, detailBeanShelfDisplay);
                // When shelfDisplay is null all five values stay 0, every positive test below is
                // false, and all five fields end up empty.
                if (detailBeanShelfDisplay != null) {
                    // read detailBean.shelfDisplay.width
                    detailBeanShelfDisplayWidth = detailBeanShelfDisplay.getWidth();
                    // read detailBean.shelfDisplay.length
                    detailBeanShelfDisplayLength = detailBeanShelfDisplay.getLength();
                    // read detailBean.shelfDisplay.floorNum
                    detailBeanShelfDisplayFloorNum = detailBeanShelfDisplay.getFloorNum();
                    // read detailBean.shelfDisplay.sideShelfNum
                    detailBeanShelfDisplaySideShelfNum = detailBeanShelfDisplay.getSideShelfNum();
                    // read detailBean.shelfDisplay.cabinetShelfNum
                    detailBeanShelfDisplayCabinetShelfNum = detailBeanShelfDisplay.getCabinetShelfNum();
                }
                    // read detailBean.shelfDisplay.width > 0
                    detailBeanShelfDisplayWidthIsPositive = (detailBeanShelfDisplayWidth) > (0.0);
                    // read detailBean.shelfDisplay.length > 0
                    detailBeanShelfDisplayLengthIsPositive = (detailBeanShelfDisplayLength) > (0.0);
                    // read detailBean.shelfDisplay.floorNum > 0
                    detailBeanShelfDisplayFloorNumIsPositive = (detailBeanShelfDisplayFloorNum) > (0);
                    // read detailBean.shelfDisplay.sideShelfNum > 0
                    detailBeanShelfDisplaySideShelfNumIsPositive = (detailBeanShelfDisplaySideShelfNum) > (0);
                    // read detailBean.shelfDisplay.cabinetShelfNum > 0
                    detailBeanShelfDisplayCabinetShelfNumIsPositive = (detailBeanShelfDisplayCabinetShelfNum) > (0);
                // Each of the five tests sets exactly one bit of a pair in the local dirtyFlags
                // only, never in mDirtyFlags. The higher bit means the value is positive and its
                // text must be built; the lower bit means it is not. This check always holds here,
                // since the block already sits inside the 0x20c test.
                if((dirtyFlags & 0x20cL) != 0) {
                    if(detailBeanShelfDisplayWidthIsPositive) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x20cL) != 0) {
                    if(detailBeanShelfDisplayLengthIsPositive) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x20cL) != 0) {
                    if(detailBeanShelfDisplayFloorNumIsPositive) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x20cL) != 0) {
                    if(detailBeanShelfDisplaySideShelfNumIsPositive) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x20cL) != 0) {
                    if(detailBeanShelfDisplayCabinetShelfNumIsPositive) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // Text is built only for positive values. For example, width 12.5 sets 0x8000 and yields
        // "12.5", while width 0.0 sets 0x4000 and leaves the string null for the choice made
        // below.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read "" + detailBean.shelfDisplay.width
                detailBeanShelfDisplayWidthIsZeroIntDetailBeanShelfDisplayWidthDetailBeanShelfDisplayWidth = ("" + detailBeanShelfDisplayWidth);
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // read "" + detailBean.shelfDisplay.cabinetShelfNum
                detailBeanShelfDisplayCabinetShelfNumIsZeroIntDetailBeanShelfDisplayCabinetShelfNum = ("" + detailBeanShelfDisplayCabinetShelfNum);
        }
        // An int count converts directly, so sideShelfNum 3 becomes "3"; length and width are
        // doubles and keep a decimal part, so 5 becomes "5.0".
        if ((dirtyFlags & 0x20000L) != 0) {
                // read "" + detailBean.shelfDisplay.sideShelfNum
                detailBeanShelfDisplaySideShelfNumIsZeroIntDetailBeanShelfDisplaySideShelfNumDetailBeanShelfDisplaySideShelfNum = ("" + detailBeanShelfDisplaySideShelfNum);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // read "" + detailBean.shelfDisplay.floorNum
                detailBeanShelfDisplayFloorNumIsZeroIntDetailBeanShelfDisplayFloorNumDetailBeanShelfDisplayFloorNum = ("" + detailBeanShelfDisplayFloorNum);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                // read "" + detailBean.shelfDisplay.length
                detailBeanShelfDisplayLengthIsZeroIntDetailBeanShelfDisplayLengthDetailBeanShelfDisplayLength = ("" + detailBeanShelfDisplayLength);
        }
        // The choice rests on the positive flags rather than on the string, so the null left for a
        // non-positive value never reaches a view; a negative value such as floorNum -1 also gives
        // an empty field.
        if ((dirtyFlags & 0x20cL) != 0) {
                // non-positive values are shown as an empty field
                detailBeanShelfDisplayCabinetShelfNumIsZeroIntDetailBeanShelfDisplayCabinetShelfNum = ((detailBeanShelfDisplayCabinetShelfNumIsPositive) ? (detailBeanShelfDisplayCabinetShelfNumIsZeroIntDetailBeanShelfDisplayCabinetShelfNum) : (""));
                detailBeanShelfDisplayFloorNumIsZeroIntDetailBeanShelfDisplayFloorNumDetailBeanShelfDisplayFloorNum = ((detailBeanShelfDisplayFloorNumIsPositive) ? (detailBeanShelfDisplayFloorNumIsZeroIntDetailBeanShelfDisplayFloorNumDetailBeanShelfDisplayFloorNum) : (""));
                detailBeanShelfDisplayWidthIsZeroIntDetailBeanShelfDisplayWidthDetailBeanShelfDisplayWidth = ((detailBeanShelfDisplayWidthIsPositive) ? (detailBeanShelfDisplayWidthIsZeroIntDetailBeanShelfDisplayWidthDetailBeanShelfDisplayWidth) : (""));
                detailBeanShelfDisplaySideShelfNumIsZeroIntDetailBeanShelfDisplaySideShelfNumDetailBeanShelfDisplaySideShelfNum = ((detailBeanShelfDisplaySideShelfNumIsPositive) ? (detailBeanShelfDisplaySideShelfNumIsZeroIntDetailBeanShelfDisplaySideShelfNumDetailBeanShelfDisplaySideShelfNum) : (""));
                detailBeanShelfDisplayLengthIsZeroIntDetailBeanShelfDisplayLengthDetailBeanShelfDisplayLength = ((detailBeanShelfDisplayLengthIsPositive) ? (detailBeanShelfDisplayLengthIsZeroIntDetailBeanShelfDisplayLengthDetailBeanShelfDisplayLength) : (""));
        }
        // These presenter values come from method calls, not observable properties, so they are
        // read again whenever bit 0x1 or the full-refresh bit is set. With no presenter, both
        // views receive null.
        if ((dirtyFlags & 0x201L) != 0) {
            if(addShelfDetailPresenter != null) {
                    // read addShelfDetailPresenter.getAddShelfStatus()
                    addShelfDetailPresenterAddShelfStatus = addShelfDetailPresenter.getAddShelfStatus();
                    // read addShelfDetailPresenter.getAddShelfDrawableByStatus()
                    addShelfDetailPresenterAddShelfDrawableByStatus = addShelfDetailPresenter.getAddShelfDrawableByStatus();
            }
        }

        if ((dirtyFlags & 0x201L) != 0) {

            // The icon and the label are written under the same mask, so both always reflect the
            // same presenter reads.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivwEditShelf, addShelfDetailPresenterAddShelfDrawableByStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwEditShelf, addShelfDetailPresenterAddShelfStatus);
        }
        if ((dirtyFlags & 0x22aL) != 0) {

            // Rewritten on a full refresh, a new bean, a new store or a CPC change (mask 0x22a); a
            // null store passes null to the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailBeanStoreCPC);
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            // The five shelf-display fields are written together under one mask because a change
            // to any of them can only be seen through the shared bit 0x4.
            this.siCentralislandShelf.setEdit_con(detailBeanShelfDisplayCabinetShelfNumIsZeroIntDetailBeanShelfDisplayCabinetShelfNum);
            this.siSideRack.setEdit_con(detailBeanShelfDisplaySideShelfNumIsZeroIntDetailBeanShelfDisplaySideShelfNumDetailBeanShelfDisplaySideShelfNum);
            this.siStoreLength.setEdit_con(detailBeanShelfDisplayLengthIsZeroIntDetailBeanShelfDisplayLengthDetailBeanShelfDisplayLength);
            this.siStoreLevel.setEdit_con(detailBeanShelfDisplayFloorNumIsZeroIntDetailBeanShelfDisplayFloorNumDetailBeanShelfDisplayFloorNum);
            this.siStoreWidth.setEdit_con(detailBeanShelfDisplayWidthIsZeroIntDetailBeanShelfDisplayWidthDetailBeanShelfDisplayWidth);
        }
        if ((dirtyFlags & 0x30aL) != 0) {

            // Mask 0x30a: rewritten on a full refresh, a new bean, a new store, or a
            // sideShelfHeight change on its own.
            this.siShelfHigh.setEdit_con(detailBeanStoreSideShelfHeight0doubleDetailBeanStoreSideShelfHeight);
        }
        if ((dirtyFlags & 0x28aL) != 0) {

            // Mask 0x28a: same triggers as the height, with spaceBoxNum's own bit 0x80 in place of
            // 0x100.
            this.siSpaceBox.setEdit_con(detailBeanStoreSpaceBoxNumDetailBeanStoreSpaceBoxNum0);
        }
        if ((dirtyFlags & 0x24aL) != 0) {

            // Mask 0x24a; a null store or firstArea passes null to tvwArea.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwArea, detailBeanStoreFirstArea);
        }
        if ((dirtyFlags & 0x21aL) != 0) {

            // Mask 0x21a: codeAName's bit 0x10 plus the full-refresh, bean and store bits; a null
            // store passes null to tvwStoreName.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwStoreName, detailBeanStoreCodeAName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): detailBean.store
        flag 2 (0x4L): detailBean.shelfDisplay
        flag 3 (0x8L): detailBean
        flag 4 (0x10L): detailBean.store.codeAName
        flag 5 (0x20L): detailBean.store.CPC
        flag 6 (0x40L): detailBean.store.firstArea
        flag 7 (0x80L): detailBean.store.spaceBoxNum
        flag 8 (0x100L): detailBean.store.sideShelfHeight
        flag 9 (0x200L): null
        flag 10 (0x400L): detailBean.shelfDisplay.cabinetShelfNum > 0 is false
        flag 11 (0x800L): detailBean.shelfDisplay.cabinetShelfNum > 0 is true
        flag 12 (0x1000L): detailBean.shelfDisplay.floorNum > 0 is false
        flag 13 (0x2000L): detailBean.shelfDisplay.floorNum > 0 is true
        flag 14 (0x4000L): detailBean.shelfDisplay.width > 0 is false
        flag 15 (0x8000L): detailBean.shelfDisplay.width > 0 is true
        flag 16 (0x10000L): detailBean.shelfDisplay.sideShelfNum > 0 is false
        flag 17 (0x20000L): detailBean.shelfDisplay.sideShelfNum > 0 is true
        flag 18 (0x40000L): detailBean.shelfDisplay.length > 0 is false
        flag 19 (0x80000L): detailBean.shelfDisplay.length > 0 is true
    flag mapping end*/
}

/*
 * Pushes a StoreInfoBean and a ShelfDisplayBean into the store info rows. Setters and observed
 * property changes only set dirty bits and request a rebind. executeBindings later takes the bits
 * under the lock: 0x1 refreshes the store rows, 0x2 the shelf counts, and 0x4 both. Both beans are
 * observed through local field slots 0 and 1, so changes made inside them also reach the views.
 */
package com.valvatro.ca.intelligentplatform.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;

/**
 * Binding for the store info fragment. Slots 1 to 8 are the tagged views bound to store and
 * shelfDisplay, slots 9 to 12 the views with ids only.
 */
public class FragmentStoreInfoBindingImpl extends FragmentStoreInfoBinding  {

    /**
     * No included layouts, so mapBindings handles only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, keyed by id to their slot in the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_da_line, 9);
        sViewsWithIds.put(R.id.tvw_door_area, 10);
        sViewsWithIds.put(R.id.view_sc_line, 11);
        sViewsWithIds.put(R.id.tvw_all_ds_num, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentStoreInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 13 entries, one per slot, before
        // the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks the slot its view was given; two views of the same type swapped here would
     * silently bind to the wrong fields.
     */
    private FragmentStoreInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: store (0) and shelfDisplay (1)
        super(bindingComponent, root, 2
            , (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ConLRItemView) bindings[4]
            , (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ConLRItemView) bindings[3]
            , (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ConLRItemView) bindings[1]
            , (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ConLRItemView) bindings[2]
            , (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ConLRItemView) bindings[6]
            , (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ConLRItemView) bindings[5]
            , (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[7]
            , (com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            );
        // The tags only served mapBindings to locate these views, so they are cleared once each
        // view is held in a field.
        this.clrArea.setTag(null);
        this.clrCity.setTag(null);
        this.clrCountry.setTag(null);
        this.clrProvince.setTag(null);
        this.clrShelf.setTag(null);
        this.clrSpaceBox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.siCentralislandShelf.setTag(null);
        this.siSideRack.setTag(null);
        // Links root to this binding so DataBindingUtil can return the binding for that view.
        setRootTag(root);
        // Sets only the 0x4 bit, so the first pass fills every row even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit
                mDirtyFlags = 0x4L;
        }
        // 0x4 falls inside both the 0x5 and 0x6 masks, so the next pass refreshes the store rows
        // and the shelf counts.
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
        // 28 is BR.store, 21 is BR.shelfDisplay
        if (28 == variableId) {
            setStore((StoreInfoBean) variable);
        }
        else if (21 == variableId) {
            setShelfDisplay((ShelfDisplayBean) variable);
        }
        else {
            // Unknown ids return false, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable StoreInfoBean Store) {
        // Moves the slot 0 listener from the previous bean to this one; a null bean just drops the
        // listener.
        updateRegistration(0, Store);
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding itself that its store variable changed.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setShelfDisplay(@Nullable ShelfDisplayBean ShelfDisplay) {
        updateRegistration(1, ShelfDisplay);
        this.mShelfDisplay = ShelfDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // store: any change (0) or its country/province/city (16, BR.cPC); shelfDisplay: any change
        if ((localFieldId == 0 && (fieldId == 0 || fieldId == 16)) || (localFieldId == 1 && fieldId == 0)) {
            synchronized(this) {
                    // Slot 0 maps to 0x1 and slot 1 to 0x2. Example: store fires fieldId 16 after
                    // its country changes, 0x1 is set, and returning true makes the base class
                    // request a rebind that refreshes the six store rows.
                    mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        // Other store properties change nothing on screen, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets changes made during this pass set new
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreInfoBean store = mStore;
        ShelfDisplayBean shelfDisplay = mShelfDisplay;

        // Store bit or full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {
            // Without a store, each text row is given null.
            this.clrCountry.setRight_con(store != null ? store.getCountry() : null);
            this.clrProvince.setRight_con(store != null ? store.getProvince() : null);
            this.clrCity.setRight_con(store != null ? store.getCity() : null);
            this.clrArea.setRight_con(store != null ? store.getFirstArea() : null);
            // String concatenation turns the numbers into text: 3 boxes show "3"; without a store,
            // the rows show "0" and "0.0".
            this.clrSpaceBox.setRight_con("" + (store != null ? store.getSpaceBoxNum() : 0));
            this.clrShelf.setRight_con("" + (store != null ? store.getSideShelfHeight() : 0.0));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            int cabinetShelfNum = shelfDisplay != null ? shelfDisplay.getCabinetShelfNum() : 0;
            int sideShelfNum = shelfDisplay != null ? shelfDisplay.getSideShelfNum() : 0;
            // Counts of zero or less leave the field empty instead of showing "0"; a count of 4
            // shows "4".
            this.siCentralislandShelf.setEdit_con(cabinetShelfNum > 0 ? "" + cabinetShelfNum : "");
            this.siSideRack.setEdit_con(sideShelfNum > 0 ? "" + sideShelfNum : "");
        }
    }
    /**
     * Initialised after the super constructor and before the constructor body, where invalidateAll
     * replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): shelfDisplay
        flag 2 (0x4L): null
    flag mapping end*/
}

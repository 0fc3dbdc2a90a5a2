/*
 * Connects layout resources to their binding classes for the data binding library. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1
 * to 8. The root view's tag is then checked against the expected layout tag before the matching
 * binding is constructed. getLayoutId performs the reverse mapping from tag to resource id,
 * convertBrIdToString turns BR ids back into property names, and collectDependencies supplies the
 * mappers of two other modules.
 */
package com.valvatro.ca.intelligentplatform;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.valvatro.ca.intelligentplatform.databinding.ActivityApprovalListBindingImpl;
import com.valvatro.ca.intelligentplatform.databinding.ActivityGoodsDetailBindingImpl;
import com.valvatro.ca.intelligentplatform.databinding.ActivityRegionalDataBindingImpl;
import com.valvatro.ca.intelligentplatform.databinding.ActivitySingleProductInfoBindingImpl;
import com.valvatro.ca.intelligentplatform.databinding.ActivityStoreShelfApplyBindingImpl;
import com.valvatro.ca.intelligentplatform.databinding.FragmentRegionalDataBindingImpl;
import com.valvatro.ca.intelligentplatform.databinding.FragmentStoreInfoBindingImpl;
import com.valvatro.ca.intelligentplatform.databinding.IncludeStoreShelfApplyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYAPPROVALLIST = 1;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 2;

  private static final int LAYOUT_ACTIVITYREGIONALDATA = 3;

  private static final int LAYOUT_ACTIVITYSINGLEPRODUCTINFO = 4;

  private static final int LAYOUT_ACTIVITYSTORESHELFAPPLY = 5;

  private static final int LAYOUT_FRAGMENTREGIONALDATA = 6;

  private static final int LAYOUT_FRAGMENTSTOREINFO = 7;

  private static final int LAYOUT_INCLUDESTORESHELFAPPLY = 8;

  /**
   * Filled once in the static block below with the eight layouts this module owns; keys are
   * resource ids and values are the LAYOUT_ constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_approval_list, LAYOUT_ACTIVITYAPPROVALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_regional_data, LAYOUT_ACTIVITYREGIONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_product_info, LAYOUT_ACTIVITYSINGLEPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_shelf_apply, LAYOUT_ACTIVITYSTORESHELFAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regional_data, LAYOUT_FRAGMENTREGIONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_info, LAYOUT_FRAGMENTSTOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_store_shelf_apply, LAYOUT_INCLUDESTORESHELFAPPLY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get yields 0, the if is skipped and
    // null is returned instead of an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be checked, so it fails outright
      // rather than guessing the binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPROVALLIST: {
          // The tag must equal this exact string. A root inflated from a different layout file but
          // passed with this id reaches the throw below, and the message includes the tag it
          // received.
          if ("layout/activity_approval_list_0".equals(tag)) {
            return new ActivityApprovalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_approval_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGIONALDATA: {
          if ("layout/activity_regional_data_0".equals(tag)) {
            return new ActivityRegionalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_regional_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLEPRODUCTINFO: {
          if ("layout/activity_single_product_info_0".equals(tag)) {
            return new ActivitySingleProductInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_product_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORESHELFAPPLY: {
          if ("layout/activity_store_shelf_apply_0".equals(tag)) {
            return new ActivityStoreShelfApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_shelf_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGIONALDATA: {
          if ("layout/fragment_regional_data_0".equals(tag)) {
            return new FragmentRegionalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_regional_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREINFO: {
          if ("layout/fragment_store_info_0".equals(tag)) {
            return new FragmentStoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESTORESHELFAPPLY: {
          if ("layout/include_store_shelf_apply_0".equals(tag)) {
            return new IncludeStoreShelfApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_store_shelf_apply is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in the lookup; a known layout never gets here in this method,
    // since every case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so after a known layout passes the tag check, control leaves the switch
      // and null is returned.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so callers need only test for 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id outside 0 to 37 is absent from the array, so SparseArray.get returns null; for
    // example, 23 yields "approvalStatus" and 38 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base-adapters mapper and this project's library-module mapper are returned so that their
    // layouts and ids can be resolved alongside this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valvatro.minisolibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps every BR id back to its field name. Keys 0 to 37 and their names must stay identical to
   * the constants in BR, or convertBrIdToString returns a name that does not match the id.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(39);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handleBy");
      sKeys.put(2, "shelfDisplayBean");
      sKeys.put(3, "country");
      sKeys.put(4, "city");
      sKeys.put(5, "codeAName");
      sKeys.put(6, "displayName");
      sKeys.put(7, "listener");
      sKeys.put(8, "spaceBoxNum");
      sKeys.put(9, "updatedDate");
      sKeys.put(10, "statisticsList");
      sKeys.put(11, "shelfName");
      sKeys.put(12, "detailBean");
      sKeys.put(13, "picUrlList");
      sKeys.put(14, "province");
      sKeys.put(15, "shelfDisplayId");
      sKeys.put(16, "cPC");
      sKeys.put(17, "handleDate");
      sKeys.put(18, "logId");
      sKeys.put(19, "secondArea");
      sKeys.put(20, "storeName");
      sKeys.put(21, "shelfDisplay");
      sKeys.put(22, "addShelfStatus");
      sKeys.put(23, "approvalStatus");
      sKeys.put(24, "approvalLogList");
      sKeys.put(25, "quantity");
      sKeys.put(26, "presenter");
      sKeys.put(27, "isDelete");
      sKeys.put(28, "store");
      sKeys.put(29, "receiveBy");
      sKeys.put(30, "message");
      sKeys.put(31, "shelfDetailList");
      sKeys.put(32, "createdDate");
      sKeys.put(33, "goodInfoBean");
      sKeys.put(34, "firstArea");
      sKeys.put(35, "comment");
      sKeys.put(36, "sideShelfHeight");
      sKeys.put(37, "storeCode");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag check in getDataBinder: each tag string here is the same one compared
     * there, paired with the resource id that INTERNAL_LAYOUT_ID_LOOKUP uses as its key.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_approval_list_0", R.layout.activity_approval_list);
      sKeys.put("layout/activity_goods_detail_0", R.layout.activity_goods_detail);
      sKeys.put("layout/activity_regional_data_0", R.layout.activity_regional_data);
      sKeys.put("layout/activity_single_product_info_0", R.layout.activity_single_product_info);
      sKeys.put("layout/activity_store_shelf_apply_0", R.layout.activity_store_shelf_apply);
      sKeys.put("layout/fragment_regional_data_0", R.layout.fragment_regional_data);
      sKeys.put("layout/fragment_store_info_0", R.layout.fragment_store_info);
      sKeys.put("layout/include_store_shelf_apply_0", R.layout.include_store_shelf_apply);
    }
  }
}

/*
 * Defines the fixed set of main-screen function tiles, each pairing a drawable id with a display
 * label. MainListBean wraps one constant with its click handler, and MainListRecycleView renders
 * it. Labels are read from string resources once when the enum is first loaded and again on every
 * getItemName call.
 */
package com.valvatro.ca.intelligentplatform.setting.bean;

import com.blankj.utilcode.util.StringUtils;
import com.valvatro.ca.intelligentplatform.CustomApplication;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.minisolibrary.utils.ResouresUtils;

public enum MainFunEnum {
    INTELLIGENT_SHELF(R.drawable.ic_intelligent_shelf,
            ResouresUtils.getResString(CustomApplication.mApplication, R.string.intelligent_shelf)),
    STORE_CHECK_WORK(R.drawable.ic_store_check_work,
            ResouresUtils.getResString(CustomApplication.mApplication, R.string.store_check_work)),
    ITEM_INFORMATION_QUERY(R.drawable.ic_item_info_query,
            ResouresUtils.getResString(CustomApplication.mApplication, R.string.item_information_query)),
    SUBCLASS(R.drawable.ic_item_subclass,
            ResouresUtils.getResString(CustomApplication.mApplication, R.string.item_subclass)),
    OA_SYSTEM(R.drawable.ic_oa_system, StringUtils.getString(R.string.text_331)),
    ASSISTANT_MANAGER(R.drawable.ic_assistant_manager,
            ResouresUtils.getResString(CustomApplication.mApplication, R.string.assistant_manager)),
    /**
     * An icon id of -1 makes this a text-only tile: MainListRecycleView shows the image only when
     * the id is above zero, so this tile hides its ImageView.
     */
    MORE_FUTURE(-1, ResouresUtils.getResString(CustomApplication.mApplication, R.string.label_more_sys_tips));

    private int ic_logo;
    private String itemName;

    MainFunEnum(int ic_logo, String itemName) {
        this.ic_logo = ic_logo;
        this.itemName = itemName;
    }

    /**
     * Each constant is matched here and its label is read from resources at call time, not taken
     * from the string captured when the enum was initialized. The stored itemName is returned only
     * from the default branch.
     */
    public String getItemName() {
        switch (this) {
            case OA_SYSTEM:
                return StringUtils.getString(R.string.text_331);
            case SUBCLASS:
                return StringUtils.getString(R.string.item_subclass);
            case MORE_FUTURE:
                return StringUtils.getString(R.string.label_more_sys_tips);
            case STORE_CHECK_WORK:
                return StringUtils.getString(R.string.store_check_work);
            case ASSISTANT_MANAGER:
                return StringUtils.getString(R.string.assistant_manager);
            case INTELLIGENT_SHELF:
                return StringUtils.getString(R.string.intelligent_shelf);
            case ITEM_INFORMATION_QUERY:
                return StringUtils.getString(R.string.item_information_query);
            default:
                return itemName;
        }
    }

    public int getIc_logo() {
        return ic_logo;
    }
}

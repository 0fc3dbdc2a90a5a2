// Stand-in for XPopup 1.x (com.lxj:xpopup): reports the item picked in a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}

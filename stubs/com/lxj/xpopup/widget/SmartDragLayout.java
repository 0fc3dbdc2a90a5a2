// Stand-in for XPopup 1.x (com.lxj:xpopup): the bottom sheet's container; it is always fully open here.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class SmartDragLayout extends FrameLayout {

    public SmartDragLayout(Context context) {
        super(context);
    }

    /** Lays the sheet out again at its content's current height. */
    public void open() {
        requestLayout();
    }
}

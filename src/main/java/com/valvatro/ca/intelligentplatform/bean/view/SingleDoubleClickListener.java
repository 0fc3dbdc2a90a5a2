/*
 * Click listener that separates single from double clicks on one view. A second click within 400
 * ms fires onDoubleClick at once; a single click is reported only after the 400 ms window closes
 * with no second click. All timing state lives in the instance.
 */
package com.valvatro.ca.intelligentplatform.bean.view;

import android.view.View;

public abstract class SingleDoubleClickListener implements View.OnClickListener {
    private static final long DOUBLE_TIME = 400;
    /**
     * Per instance, so each listener keeps its own timing; a click on one view never counts as
     * the second click on another.
     */
    private long lastClickTime = 0;
    private int clickCount = 0;
    private boolean isDoublicClick;

    @Override
    public synchronized void onClick(final View v) {
        long currentTime = System.currentTimeMillis();
        // Trace for clicks at 0 and 300 ms: the second click sees 300 < 400, fires onDoubleClick
        // and sets the flag. The runnable at 400 ms then skips onSingleClick.
        if (currentTime - lastClickTime < DOUBLE_TIME) {
            isDoublicClick = true;
            onDoubleClick(v);
        }
        clickCount++;
        // Only the first click of a burst posts the delayed check, so a burst gets one runnable,
        // however many clicks it holds.
        if (clickCount == 1) {
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDoublicClick) {
                        onSingleClick(v);
                    }
                    // Resets after each window so the next click starts a new burst.
                    isDoublicClick = false;
                    clickCount = 0;
                }
            }, DOUBLE_TIME);
        }
        lastClickTime = currentTime;
    }

    public abstract void onSingleClick(View v);

    public abstract void onDoubleClick(View v);
}

/*
 * A zoom control bar that inflates view_zoom_control into itself and forwards taps to an optional
 * ZoomBottomViewListener: the background means reset, and the enlarge and narrow controls mean
 * zoom in and out. ZoomBottomControlView_ViewBinding, run by ButterKnife.bind, attaches the clicks
 * to the three protected handlers, each of which does nothing while no listener is set.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.valvatro.ca.intelligentplatform.R;

public class ZoomBottomControlView extends FrameLayout {
    View view_bg;


    public ZoomBottomControlView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ZoomBottomControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ZoomBottomControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_zoom_control, this, true);
        // Inflating first is required: the binding looks up view_bg, ivw_enlarge and ivw_narrow
        // among this view's children and throws if any is missing.
        ButterKnife.bind(this);
    }

    protected void view_bg_onClick() {
        if (zoomBottomViewListener != null) {
            zoomBottomViewListener.resetClick();
        }
    }

    protected void ivw_enlarge_onClick() {
        if (zoomBottomViewListener != null) {
            zoomBottomViewListener.enlargeClick();
        }
    }

    protected void ivw_narrow_onClick() {
        if (zoomBottomViewListener != null) {
            zoomBottomViewListener.narrowClick();
        }
    }

    public interface ZoomBottomViewListener {
        void resetClick();

        void enlargeClick();

        void narrowClick();

    }

    private ZoomBottomViewListener zoomBottomViewListener;

    /**
     * Passing null turns the three handlers back into no-ops.
     */
    public void setZoomBottomViewListener(ZoomBottomViewListener zoomBottomViewListener) {
        this.zoomBottomViewListener = zoomBottomViewListener;
    }
}

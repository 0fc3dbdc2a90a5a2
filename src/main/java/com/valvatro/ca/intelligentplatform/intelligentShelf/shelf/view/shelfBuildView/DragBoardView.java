/*
 * Lays out its children at the unscaled board size but reports the scaled size as its own, so the
 * scroll views around it can scroll over the whole zoomed board. Scaling pivots on the top-left
 * corner, so zoom grows the board rightward and downward from a fixed origin.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 货架画板：承载网格和货架，按缩放倍数占用滚动区域，内容以左上角为中心缩放绘制
 */
public class DragBoardView extends FrameLayout {
    private int boardWidth;
    private int boardHeight;
    private float scale = 1f;

    public DragBoardView(Context context) {
        super(context);
        setPivotX(0);
        setPivotY(0);
        // Turning off clipping lets children draw past their own bounds inside the board.
        setClipChildren(false);
    }

    public void setBoardSize(int boardWidth, int boardHeight) {
        this.boardWidth = boardWidth;
        this.boardHeight = boardHeight;
        requestLayout();
    }

    /**
     * Setting the scale re-measures the board, so the scroll range follows the zoom.
     */
    public void setScale(float scale) {
        this.scale = scale;
        setScaleX(scale);
        setScaleY(scale);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(boardWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(boardHeight, MeasureSpec.EXACTLY));
        // For a 600x400 board at scale 1.5, children still get 600x400, but the board claims
        // 900x600 of scroll space.
        setMeasuredDimension((int) (boardWidth * scale), (int) (boardHeight * scale));
    }
}

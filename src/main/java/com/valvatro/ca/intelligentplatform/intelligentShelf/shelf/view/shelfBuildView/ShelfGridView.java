/*
 * Draws a square grid of w_num columns by h_num rows, each cell shelf_default_unit pixels wide,
 * and reports which cell is tapped. onTouchEvent records the touch-down point. When editing is
 * allowed, the click listener attached in init turns that point into a column and row, outlines
 * the cell in red on the next draw and passes its row-major index to the ViewHandleListener.
 * Callers set the counts and unit, then call initGrid to redraw; cleanRedRef removes the outline.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;

public class ShelfGridView extends View {
    int cl_d3d3d3;
    private Canvas canvas;


    int w_num;
    int h_num;
    int shelf_default_unit;
    Paint paint;
    int screen_w;
    boolean isAllowEidt;


    public ShelfGridView(Context context) {
        super(context);
        init();
    }

    public ShelfGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShelfGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private void init() {
        // Binding runs ShelfGridView_ViewBinding, which fills cl_d3d3d3, so it has to come before
        // the paint takes that colour.
        ButterKnife.bind(this);
        screen_w = DisplayUtils.getScreenRealWidth(getContext());
        paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);
        //设置颜色
        paint.setColor(cl_d3d3d3);
        //设置宽度
        paint.setStrokeWidth(1);
        //设置为空心矩形
        paint.setStyle(Paint.Style.STROKE);
        setOnClickListener(onClickListener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The loops stop one short of the counts, so with h_num 3 and unit 50 the horizontal lines
        // fall at y 0, 50 and 100, each spanning w_num * unit pixels.
        for (int j = 0; j < h_num; j++) {
            canvas.drawLine(0, j * shelf_default_unit, w_num * shelf_default_unit, j * shelf_default_unit, paint);//画横线
        }
        for (int i = 0; i < w_num; i++) {
            canvas.drawLine(i * shelf_default_unit, 0, i * shelf_default_unit, h_num * shelf_default_unit, paint);//画竖线
        }
        if (downRectF != null) {
            // A separate red stroke paint outlines the selected cell so the grid paint keeps its
            // colour.
            Paint paint = new Paint();
            paint.setColor(Color.RED);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(downRectF, paint);
        }
        this.canvas = canvas;
        super.onDraw(canvas);
    }

    RectF downRectF;
    float downX;
    float downY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The click listener gets no coordinates, so the down position is kept here; passing the
        // event on to super is what lets the click fire.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isAllowEidt) {
                // Example: unit 50, downX 120 and downY 75 give column 2 and row 1, a cell from
                // (100, 50) to (150, 100), and with w_num 4 the index 1 * 4 + 2 = 6.
                int w_index = (int) Math.floor(downX / shelf_default_unit);
                int h_index = (int) Math.floor(downY / shelf_default_unit);
                int left = w_index * shelf_default_unit;
                int right = shelf_default_unit + left;
                int top = h_index * shelf_default_unit;
                int bottom = top + shelf_default_unit;
                downRectF = new RectF(left, top, right, bottom);
                invalidate();
                int index = h_index * w_num + w_index;
                viewHandleListener.itemClick(index);
            }

        }
    };


    public void cleanRedRef() {
        try {
            downRectF = null;
            invalidate();
        } catch (Exception e) {

        }
    }

    public void setW_num(int w_num) {
        this.w_num = w_num;
    }

    public void setH_num(int h_num) {
        this.h_num = h_num;
    }

    public void setShelf_default_unit(int shelf_default_unit) {
        this.shelf_default_unit = shelf_default_unit;
    }

    /**
     * The setters only store values, so this redraw is what shows new counts or a new unit.
     */
    public void initGrid() {
        invalidate();
    }

    public void setAllowEidt(boolean allowEidt) {
        isAllowEidt = allowEidt;
    }

    private CustomRecycleView.ViewHandleListener viewHandleListener;

    public void setViewHandleListener(CustomRecycleView.ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }
}

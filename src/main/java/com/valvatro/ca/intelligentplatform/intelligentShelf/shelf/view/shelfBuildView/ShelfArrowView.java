/*
 * Draws one filled arrow shape across the whole view. It points right when direction is true and
 * left otherwise, and switchDirection redraws it. Two stretch-point images sit at the left and
 * right edges, vertically centred. They stay hidden until onDragStatus shows them, and
 * setPoint_width sizes them. Callers reach the points through the two getters.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valvatro.ca.intelligentplatform.R;

/**
 * 箭头货架的图形：箭尾在左、箭头在右(direction为true)，拖动模式下两端显示拖动点
 */
public class ShelfArrowView extends FrameLayout {
    /**
     * Public and read directly. A plain assignment does not redraw; switchDirection does.
     */
    public boolean direction = true;
    private int point_width;
    private ImageView ivw_head_point;
    private ImageView ivw_tail_point;
    private Paint paint;

    public ShelfArrowView(Context context) {
        super(context);
        // FrameLayout skips onDraw unless this flag is cleared, and then no arrow would appear.
        setWillNotDraw(false);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#666666"));
        paint.setStyle(Paint.Style.FILL);
        // The tail point always sits at the start edge and the head point at the end edge,
        // whatever the direction.
        ivw_tail_point = newPoint(Gravity.START | Gravity.CENTER_VERTICAL);
        ivw_head_point = newPoint(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private ImageView newPoint(int gravity) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.ico_stretch_point);
        imageView.setVisibility(View.GONE);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return imageView;
    }

    public void setPoint_width(int point_width) {
        this.point_width = point_width;
        // Both points become point_width by point_width squares. Changes only take effect through
        // setLayoutParams.
        for (ImageView imageView : new ImageView[]{ivw_head_point, ivw_tail_point}) {
            LayoutParams params = (LayoutParams) imageView.getLayoutParams();
            params.width = point_width;
            params.height = point_width;
            imageView.setLayoutParams(params);
        }
    }

    /**
     * 显示/隐藏两端的拖动点
     */
    public void onDragStatus(boolean isDrag, ShelfDragView shelfDragView) {
        ivw_head_point.setVisibility(isDrag ? View.VISIBLE : View.GONE);
        ivw_tail_point.setVisibility(isDrag ? View.VISIBLE : View.GONE);
    }

    public void switchDirection(boolean direction) {
        this.direction = direction;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The head is as long as the view is high, but never more than half the width. At w 200
        // and h 40 the head is 40 px; at w 60 and h 40 it is 30 px.
        int head = Math.min(h, w / 2);
        // The shaft fills the middle quarter of the height. At h 40 it runs from y 15 to y 25.
        float lineTop = h * 3 / 8f;
        float lineBottom = h * 5 / 8f;
        Path path = new Path();
        // The outline goes along the shaft top, up to the head's upper corner, out to the tip at
        // mid-height, down to the lower corner and back along the shaft bottom. close() then seals
        // it at the tail.
        if (direction) {
            path.moveTo(0, lineTop);
            path.lineTo(w - head, lineTop);
            path.lineTo(w - head, 0);
            path.lineTo(w, h / 2f);
            path.lineTo(w - head, h);
            path.lineTo(w - head, lineBottom);
            path.lineTo(0, lineBottom);
        } else {
            // Mirror image of the branch above, with the tip at x 0 and the tail at the right
            // edge.
            path.moveTo(w, lineTop);
            path.lineTo(head, lineTop);
            path.lineTo(head, 0);
            path.lineTo(0, h / 2f);
            path.lineTo(head, h);
            path.lineTo(head, lineBottom);
            path.lineTo(w, lineBottom);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    public ImageView getIvw_head_point() {
        return ivw_head_point;
    }

    public ImageView getIvw_tail_point() {
        return ivw_tail_point;
    }
}

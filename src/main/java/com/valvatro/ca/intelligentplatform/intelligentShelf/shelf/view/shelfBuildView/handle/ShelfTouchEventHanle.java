/*
 * Turns a drag into a rotation of a ShelfDragView. On ACTION_DOWN it stores the raw touch point,
 * the current rotation and an estimated screen centre of the view (bgOX, bgOY). On ACTION_MOVE it
 * stops the enclosing HorizontalScrollView, and a NestedScrollView directly above it, from taking
 * the gesture. It then sets the rotation to the starting angle plus the angle swept about that
 * centre from the down point to the current point. Moves rely on the values a down event stores.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.handle;

import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView;

public class ShelfTouchEventHanle {
    private ShelfDragView shelfDragView;
    private float oldRawX;
    private float oldRawY;
    private float bgOX;
    private float bgOY;
    private float defaultAngle;
    private float angle;

    public ShelfTouchEventHanle(ShelfDragView shelfDragView) {
        this.shelfDragView = shelfDragView;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldRawX = event.getRawX();
                oldRawY = event.getRawY();
                // Rotation turns about the view's left edge, one unit below its top.
                shelfDragView.setPivotY(shelfDragView.getShelf_default_unit());
                shelfDragView.setPivotX(0);
                // The parent must supply FrameLayout params, or this cast throws.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) shelfDragView.getLayoutParams();
                defaultAngle = shelfDragView.getRotation();
                int[] location = new int[2];
                shelfDragView.getLocationOnScreen(location);
                float x = location[0];
                float y = location[1];
                int[] parentLocation = new int[2];
                ((View) shelfDragView.getParent()).getLocationOnScreen(parentLocation);
                // Parent screen position plus the scaled margins places the view's layout origin
                // on screen.
                int[] point = new int[]{parentLocation[0] + (int) (layoutParams.leftMargin * shelfDragView.getScale()),
                        parentLocation[1] + (int) (layoutParams.topMargin * shelfDragView.getScale())};
                int[] point2 = new int[2];
                shelfDragView.getIvw_spin().getLocationOnScreen(point2);
                float x1 = point2[0];
                float y1 = point2[1];
                // Half the distance from the layout margins to the spin handle's screen position
                // stands in for half the view's size; the margins are scaled with the board and
                // moved by the parent's screen position, so both are in one frame.
                float dx = Math.abs(point[0] - x1) * 0.5f;//半宽
                float dy = Math.abs(point[1] - y1) * 0.5f;
                // Picks which side of the view's screen position the centre lies on: with point[0]
                // 100, x1 300 and x 100, dx is 100 and bgOX is 200.
                if (x < x1) {
                    bgOX = x + dx;
                } else {
                    bgOX = x - dx;
                }
                if (y < y1) {
                    bgOY = y + dy;
                } else {
                    bgOY = y - dy;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                ViewParent parent = shelfDragView.getParent();
                // Walks up the parents to the first HorizontalScrollView, ending quietly if the
                // chain runs out.
                while (true) {
                    if (parent instanceof HorizontalScrollView) {
                        parent.requestDisallowInterceptTouchEvent(true);
                        if (parent.getParent() instanceof NestedScrollView) {
                            parent.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    }
                    parent = parent.getParent();
                    if (parent == null) {
                        break;
                    }
                }
                // Example: centre (0, 0), down at (10, 0) and finger at (0, 10) give atan2 values
                // of 0 and 90 degrees. The view therefore turns 90 degrees clockwise, since screen
                // y grows downward.
                angle = defaultAngle + angleBetweenLines(oldRawX, oldRawY, event.getRawX(), event.getRawY(), bgOX, bgOY);
                shelfDragView.setRotation(angle);
                break;

        }
        return true;
    }


    private float angleBetweenLines(float x1, float y1, float x2, float y2, float px, float py) {
        float angle1 = (float) Math.atan2(y1 - py, x1 - px);
        float angle2 = (float) Math.atan2(y2 - py, x2 - px);
        float angle = ((float) Math.toDegrees(angle2 - angle1)) % 360;
        return angle;
    }

}

/*
 * Static helper that turns a ShelfDragView to a given angle around a chosen pivot point.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.utils

import android.widget.ImageView

import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView

open class ShelfDragViewUtils {

    companion object {

        private var arrow_head: ImageView? = null
        private var arrow_tail: ImageView? = null
        /**
         * Sets the pivot first and then the rotation, so the view turns by angle degrees around
         * (pivoX, pivoY) in its own coordinates.
         */
        fun setShelfOriRotation(shelfDragView: ShelfDragView, angle: Float, pivoX: Float, pivoY: Float) {
            shelfDragView.pivotY = pivoY
            shelfDragView.pivotX = pivoX
            shelfDragView.rotation = angle
        }

    }
}

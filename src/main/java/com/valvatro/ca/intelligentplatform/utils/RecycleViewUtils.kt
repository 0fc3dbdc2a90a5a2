/*
 * Helpers that mirror scrolling between two RecyclerViews and switch off item change animations.
 */
package com.valvatro.ca.intelligentplatform.utils

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator

class RecycleViewUtils {
    companion object {
        public fun scrollSync(rv1: RecyclerView, rv2: RecyclerView) {
            // Held in an array so each listener can reach the other, even though listeners[1] is
            // created after listeners[0].
            val listeners = arrayOfNulls<RecyclerView.OnScrollListener>(2)
            listeners[0] = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    rv1.removeOnScrollListener(listeners[1]!!)
                    rv1.scrollBy(dx, dy)
                    rv1.addOnScrollListener(listeners[1]!!)

                }
            }


            listeners[1] = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Removing rv2's own listener during the forwarded scroll stops an echo: rv1
                    // moving by dy 30 scrolls rv2 by 30, without rv2 then pushing rv1 another 30
                    // in an endless loop.
                    rv2.removeOnScrollListener(listeners[0]!!)
                    rv2.scrollBy(dx, dy)
                    rv2.addOnScrollListener(listeners[0]!!)

                }
            }

            rv2.addOnScrollListener(listeners[0]!!)
            rv1.addOnScrollListener(listeners[1]!!)

        }

        public fun closeAnimate(rv : RecyclerView){
            // Only a SimpleItemAnimator is changed. Turning off its change animations and zeroing
            // their duration makes changed items redraw in place.
            if (rv!!.itemAnimator is SimpleItemAnimator) {
                (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations  = false
                (rv.itemAnimator as SimpleItemAnimator).changeDuration  = 0
            }
        }
    }
}

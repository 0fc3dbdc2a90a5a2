/*
 * Checks that RecycleViewUtils.scrollSync links two RecyclerViews so that scrolling either one
 * moves the other by the same number of pixels. Each list has 50 rows of 100 pixels laid out in a
 * 300-pixel window, which gives 5000 pixels of content and room to scroll both ways.
 */
package com.valvatro.ca.intelligentplatform.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The statistics and stock comparison tables keep their two lists scrolled together. */
@RunWith(RobolectricTestRunner.class)
public class RecycleViewUtilsTest {

    private static RecyclerView list(Context context) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Fixed 100-pixel rows make the offsets exact: 50 rows in a 300-pixel view can
                // scroll by up to 4700 pixels.
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return 50;
            }
        });
        rv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // The list is measured and laid out here because a RecyclerView with no size has no rows
        // to scroll.
        rv.layout(0, 0, 100, 300);
        return rv;
    }

    @Test
    public void scrollingEitherListScrollsTheOther() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView left = list(context);
        RecyclerView right = list(context);
        RecycleViewUtils.Companion.scrollSync(left, right);

        left.scrollBy(0, 250);
        // After the left list scrolls 250 pixels, the right list's offset must also be 250.
        assertEquals(250, right.computeVerticalScrollOffset());

        right.scrollBy(0, -150);
        // Scrolling the right list back by 150 brings both lists to 250 − 150 = 100, which shows
        // the link works in both directions.
        assertEquals(100, left.computeVerticalScrollOffset());
    }
}

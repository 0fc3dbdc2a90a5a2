/*
 * Robolectric tests of subclass feedback run against the backend that AppHelper.useBackend
 * selects, logged in as the admin, each starting from the feedback list opened through the main
 * page entry. Started activities are not launched by Robolectric: next() takes the queued intent
 * and the test builds that activity itself, and picker results are handed back with receiveResult.
 * RecyclerViews get child views only after laidOut forces a layout, which tapRow and text checks
 * rely on. The tests cover the list with refresh, search by store, editing with the category
 * picker followed by save and commit, a missing feedback, and the paged final feedback.
 */
package com.valvatro.ca.intelligentplatform.subclass;

import static com.valvatro.ca.intelligentplatform.AppHelper.texts;
import static com.valvatro.ca.intelligentplatform.AppHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valvatro.ca.intelligentplatform.AppHelper;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.mainpage.activtity.MainActivity;
import com.valvatro.ca.intelligentplatform.subclass.activtity.FeedbackPageActivity;
import com.valvatro.ca.intelligentplatform.subclass.activtity.SearchSubclassActivity;
import com.valvatro.ca.intelligentplatform.subclass.activtity.SubclassFeedbackDetailActivity;
import com.valvatro.ca.intelligentplatform.subclass.activtity.SubclassFeedbackListActivity;
import com.valvatro.ca.intelligentplatform.subclass.activtity.SubclassSelectListActivity;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.ca.intelligentplatform.subclass.view.RequiredSubclassRecycleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** Subclass feedback: list, search by store, edit with the category picker, final feedback. */
@RunWith(RobolectricTestRunner.class)
public class SubclassFeedbackTest {

    /**
     * A controller rather than the activity, so a test can drive the list's lifecycle to make it
     * show fresh data.
     */
    private ActivityController<SubclassFeedbackListActivity> list;

    @Before
    public void setUp() throws Exception {
        AppHelper.useBackend();
        MainActivity main = AppHelper.login(AppHelper.ADMIN, AppHelper.ADMIN_PWD);
        RecyclerView entries = main.findViewById(R.id.rcv_main_list);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (texts(entries.getChildAt(i)).contains("细类需求反馈")) {
                // The click starts the list activity, which next() then picks up from the start
                // queue.
                entries.getChildAt(i).performClick();
            }
        }
        list = Robolectric.buildActivity(SubclassFeedbackListActivity.class, next()).setup();
        // The seeded data holds five feedbacks for this user, and setup waits until all five are
        // in the adapter.
        waitUntil(() -> rows(list.get(), R.id.subclass_list_rv) == 5);
    }

    private static Intent next() {
        // Consumes the newest queued start intent, so each call returns a different intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int rows(Activity activity, int listId) {
        RecyclerView rv = activity.findViewById(listId);
        // Before the first response the list has no adapter, which counts as zero rows.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static RecyclerView laidOut(Activity activity, int listId) {
        return laidOut(activity, listId, 1280);
    }

    /** Lays the window out at the given height so the list's rows exist as views. */
    private static RecyclerView laidOut(Activity activity, int listId, int height) {
        View root = activity.getWindow().getDecorView();
        // Fixed 720 wide; the height decides how many rows are attached as child views.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, height);
        return activity.findViewById(listId);
    }

    /** Taps the row of the list that shows the text. */
    private static void tapRow(Activity activity, int listId, String text) {
        RecyclerView rv = laidOut(activity, listId);
        // Only attached rows are searched, so a row below the laid-out height is not found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
        // The message lists every text shown, to show what the list held instead.
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    @Test
    public void listShowsTheFeedbacksNewestFirstAndRefreshesThePage() {
        List<String> shown = texts(laidOut(list.get(), R.id.subclass_list_rv));
        assertTrue(shown.containsAll(Arrays.asList("2024年2月细类需求反馈", "已保存", "2024年1月细类需求反馈", "已反馈", "已过期")));
        List<String> dates = new ArrayList<>();
        for (String t : shown) {
            // Collects the row texts that start with a date such as "2024-02-01 …", in display
            // order.
            if (t.matches("\\d{4}-\\d\\d-\\d\\d .*")) {
                dates.add(t);
            }
        }
        List<String> newestFirst = new ArrayList<>(dates);
        // yyyy-MM-dd sorts as text in date order, so the reversed sort is newest first and must
        // equal the shown order.
        newestFirst.sort(Collections.reverseOrder());
        assertEquals(5, dates.size());
        assertEquals(newestFirst, dates);
        RecyclerView.Adapter before = ((RecyclerView) list.get().findViewById(R.id.subclass_list_rv)).getAdapter();
        // The count stays at five after a refresh, so a new adapter instance is what shows the
        // reload happened.
        list.get().smartRefreshLayout.autoRefresh();
        waitUntil(() -> ((RecyclerView) list.get().findViewById(R.id.subclass_list_rv)).getAdapter() != before);
        assertEquals(5, rows(list.get(), R.id.subclass_list_rv));
    }

    @Test
    public void searchFindsAStoresFeedback() {
        list.get().findViewById(R.id.view_img_right).performClick();
        SearchSubclassActivity search = Robolectric.buildActivity(SearchSubclassActivity.class, next()).setup().get();
        EditText edt = search.findViewById(R.id.edt_search);
        edt.setText("海珠");
        // Fires the keyboard's search action, which is what starts the store search.
        edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows(search, R.id.rcv_store) == 1);
        tapRow(search, R.id.rcv_store, "S0002广州海珠店");
        // Tapping the store loads its feedbacks into the second list, two for this store.
        waitUntil(() -> rows(search, R.id.rcv_subclass) == 2);
        assertTrue(texts(laidOut(search, R.id.rcv_subclass)).containsAll(Arrays.asList("2024年3月细类需求反馈", "2023年12月细类需求反馈")));
    }

    @Test
    public void editPickTwoSmallCategoriesSaveThenCommit() {
        // The row still marked "未提报" opens the editable detail.
        tapRow(list.get(), R.id.subclass_list_rv, "未提报");
        ActivityController<SubclassFeedbackDetailActivity> detail = Robolectric.buildActivity(SubclassFeedbackDetailActivity.class, next()).setup();
        // This header shows that the detail has loaded with an empty needed list and a limit of
        // 12.
        waitUntil(() -> texts(detail.get().findViewById(R.id.tvw_need)).contains("需要的细类(0/12) +"));
        detail.get().findViewById(R.id.tvw_need).performClick();
        Intent pick = next();
        SubclassSelectListActivity picker = Robolectric.buildActivity(SubclassSelectListActivity.class, pick).setup().get();
        waitUntil(() -> rows(picker, R.id.rcv_smallCategory) == 2);
        tapRow(picker, R.id.rcv_smallCategory, "收纳盒");
        tapRow(picker, R.id.rcv_smallCategory, "衣架");
        picker.findViewById(R.id.btn_confirm).performClick();
        // Passing the original intent back keeps the detail's request code, so its
        // onActivityResult accepts the picker's bean.
        shadowOf(detail.get()).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("需要的细类(2/12) +", texts(detail.get().findViewById(R.id.tvw_need)).get(0));

        detail.get().findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        detail.get().findViewById(R.id.btn_commit).performClick();
        // A successful commit finishes the detail, while a save leaves it open.
        waitUntil(() -> detail.get().isFinishing());
        // Cycles the list through stop and resume so that it shows the committed state.
        list.pause().stop().restart().start().resume();
        waitUntil(() -> !texts(laidOut(list.get(), R.id.subclass_list_rv)).contains("未提报"));
        List<String> shown = texts(list.get().findViewById(R.id.subclass_list_rv));
        // In the row's texts, the status sits two entries after the title.
        assertEquals("已提报", shown.get(shown.indexOf("2024年3月细类需求反馈") + 2));
    }

    @Test
    public void aFeedbackThatIsGoneEndsTheLoading() {
        SubclassFeedbackListBean.DataBean gone = new SubclassFeedbackListBean.DataBean();
        // The backend has no feedback under this id, so the detail request fails with the toast
        // below.
        gone.setScFeedbackId("F404");
        Robolectric.buildActivity(SubclassFeedbackDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SubclassFeedbackDetailActivity.class).putExtra("itemData", gone)).setup();
        waitUntil(() -> "反馈不存在: F404".equals(ShadowToast.getTextOfLatestToast()));
        // The failed request must still hide the loading dialog shown in onCreate.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void finalFeedbackPagesWithoutRepeatingRows() {
        tapRow(list.get(), R.id.subclass_list_rv, "已反馈");
        FeedbackPageActivity page = Robolectric.buildActivity(FeedbackPageActivity.class, next()).setup().get();
        waitUntil(() -> rows(page, R.id.rvw_requiredClass) == 10);
        // At 480 high, the ten rows overflow, so the list can scroll to its end.
        RequiredSubclassRecycleView needed = (RequiredSubclassRecycleView) laidOut(page, R.id.rvw_requiredClass, 480);
        // a short window, so the ten rows scroll; scrolling to the end asks for the next page
        needed.scrollBy(0, 10_000);
        // The second page adds one row, for eleven in total.
        waitUntil(() -> rows(page, R.id.rvw_requiredClass) == 11);
        HashSet<String> codes = new HashSet<>();
        for (SubclassFeedbackDetailListBean.ListBean row : needed.getDataList()) {
            codes.add(row.getSmallCategoryCode());
        }
        // Eleven distinct codes show that the second page repeated no row of the first.
        assertEquals(11, codes.size());
    }
}

/*
 * Robolectric tests of the app's start path against the local backend. They cover login leading to
 * the main page and its module entries, the login screen when no user is stored, a rejected
 * password, a session ended on the server, the unread push badge, and each entry's target screen.
 * Every test first points the app at the backend through AppHelper.useBackend, and most then log
 * in through the real login screen.
 */
package com.valvatro.ca.intelligentplatform;

import static com.valvatro.ca.intelligentplatform.AppHelper.texts;
import static com.valvatro.ca.intelligentplatform.AppHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.assistantManager.AssistantManagerActivity;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.activity.ApprovalListActivity;
import com.valvatro.ca.intelligentplatform.login.activity.LoginActivity;
import com.valvatro.ca.intelligentplatform.login.bean.UserBean;
import com.valvatro.ca.intelligentplatform.mainpage.activtity.MainActivity;
import com.valvatro.ca.intelligentplatform.qrcode.activity.QrcodeActivity;
import com.valvatro.ca.intelligentplatform.setting.activity.SettingActivity;
import com.valvatro.ca.intelligentplatform.storeAttendance.StoreAttendanceActivity;
import com.valvatro.ca.intelligentplatform.subclass.activtity.SubclassFeedbackListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Start path: login screen, main page, forced logout. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Base address of the backend, used to call it directly alongside the app.
     */
    private String backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHelper.useBackend();
    }

    /**
     * Shadow of the Application, whose queue holds the Intents that activities have started.
     */
    private ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loginOpensMainPageWithTheUsersModules() {
        MainActivity main = AppHelper.login(AppHelper.ADMIN, AppHelper.ADMIN_PWD);
        List<String> shown = texts(main.getWindow().getDecorView());
        // containsAll ignores order and any other texts; every expected label must just appear
        // somewhere among the visible texts.
        assertTrue(shown.containsAll(Arrays.asList("系统管理员", "admin",
                "智能货架", "商品信息查询", "细类需求反馈", "门店考勤", "店助管理")));
    }

    @Test
    public void aModuleWithoutAPermissionGetsNoEntry() {
        AppHelper.login(AppHelper.ADMIN, AppHelper.ADMIN_PWD);
        // The user stored by the login, changed in place before a new MainActivity reads it.
        UserBean user = ConfigComponent.getInstance().getUserInfo();
        // a parent module, as a menu tree sends it, carries no permission
        user.moduleList.add(0, new UserBean.ModuleList());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The entry count is one less than the module list, so the added module without a
        // permission gets no entry.
        assertEquals(user.moduleList.size() - 1, ((RecyclerView) main.findViewById(R.id.rcv_main_list)).getAdapter().getItemCount());
    }

    @Test
    public void firstStartWithoutAUserOpensTheLoginScreenAndEnds() {
        // Only create runs; with no user the activity finishes in onCreate, and the login screen
        // is the Intent it leaves queued.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edt_user_name)).setText(AppHelper.ADMIN);
        ((TextView) login.findViewById(R.id.edt_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The server's message appears on the login screen once its answer has been handled on the
        // main looper.
        waitUntil(() -> texts(login.getWindow().getDecorView()).contains("用户名或密码错误"));
        assertFalse(login.isFinishing());
        // No activity was started, so the login screen is still the only one.
        assertNull(app().getNextStartedActivity());
    }

    @Test
    public void expiredTokenLogsOutToTheLoginScreen() throws Exception {
        AppHelper.login(AppHelper.ADMIN, AppHelper.ADMIN_PWD);
        // Drops the MainActivity start left by login, so the next Intent read is the one caused by
        // the ended session.
        app().clearNextStartedActivities();
        // the session ends on the server; the main page's next request is answered "4003"
        new OkHttpClient().newCall(new Request.Builder().url(backend + "/cashelf/app/authority/logout")
                .header("token", ConfigComponent.getInstance().getUserInfo().getToken())
                .post(RequestBody.create(null, new byte[0])).build()).execute().close();
        // A fresh main page sends its own request with the token the server no longer accepts.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The stored user becomes null once the expiry answer has been handled on the main looper.
        waitUntil(() -> ConfigComponent.getInstance().getUserInfo() == null);
        Intent next = app().getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mainPageShowsTheUnreadPushCount() {
        MainActivity main = AppHelper.login(AppHelper.AREA_MANAGER, AppHelper.AREA_MANAGER_PWD);
        // The unread count arrives in a later request; CustomApplication.count holds it once that
        // answer is handled, and it is 3 for the area-manager account.
        waitUntil(() -> CustomApplication.count == 3);
        TextView number = main.findViewById(R.id.notice_number_tv);
        // The badge shows the count as plain text.
        assertEquals("3", number.getText().toString());
    }

    @Test
    public void eachMainPageEntryOpensItsScreen() {
        MainActivity main = AppHelper.login(AppHelper.ADMIN, AppHelper.ADMIN_PWD);
        // Clears the MainActivity start so the queue holds only what the clicks below start.
        app().clearNextStartedActivities();
        RecyclerView list = main.findViewById(R.id.rcv_main_list);
        // Only rows the RecyclerView has laid out are clicked; the expected list below needs all
        // five module rows among them.
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
        }
        // The settings icon is clicked last, so its screen is the last start.
        main.findViewById(R.id.ivw_setting).performClick();
        List<Class<?>> expected = Arrays.asList(ApprovalListActivity.class, QrcodeActivity.class,
                SubclassFeedbackListActivity.class, StoreAttendanceActivity.class,
                AssistantManagerActivity.class, SettingActivity.class);
        // the latest start comes first
        Collections.reverse(expected);
        for (Class<?> screen : expected) {
            // Each getNextStartedActivity call takes one Intent off the queue, so six reads check
            // all six starts.
            assertEquals(screen.getName(), app().getNextStartedActivity().getComponent().getClassName());
        }
    }
}

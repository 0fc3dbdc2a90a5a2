/*
 * Checks the settings screen reached from the main page against the app's backend: logout and its
 * effect on the next start, the message switch kept over a restart, and the update check with its
 * new-version dot. openSettings logs in as admin and builds SettingActivity from the intent the
 * setting button recorded, and nextStarted pops later starts by class name. The update test first
 * uses the default backend. It then starts a second BackendServer on a free port from an edited
 * copy of the seed, points the app at it through the stored network setting, and reruns
 * InitTaskComponent before rebuilding settings.
 */
package com.valvatro.ca.intelligentplatform.setting;

import static com.valvatro.ca.intelligentplatform.AppHelper.texts;
import static com.valvatro.ca.intelligentplatform.AppHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvatro.ca.intelligentplatform.AppHelper;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.CustomConfig;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;
import com.valvatro.ca.intelligentplatform.component.InitTaskComponent;
import com.valvatro.ca.intelligentplatform.login.activity.LoginActivity;
import com.valvatro.ca.intelligentplatform.mainpage.activtity.MainActivity;
import com.valvatro.ca.intelligentplatform.setting.activity.MsgSettingActivity;
import com.valvatro.ca.intelligentplatform.setting.activity.SettingActivity;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import backend.BackendServer;

/** Settings from the main page: logout, message settings, update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test so that every login goes to the backend AppHelper sets up.
        AppHelper.useBackend();
    }

    private ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Logs in as admin and opens settings with the main page's setting button. */
    private SettingActivity openSettings() {
        MainActivity main = AppHelper.login(AppHelper.ADMIN, AppHelper.ADMIN_PWD);
        // Cleared so that the next started intent is the one from the setting button, not anything
        // started during login.
        app().clearNextStartedActivities();
        main.findViewById(R.id.ivw_setting).performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, app().getNextStartedActivity()).setup().get();
        // ButterKnife's click debouncing lets the next click through once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        return setting;
    }

    private String nextStarted() {
        // Pops the oldest recorded start, so a test must make sure the start it expects is at the
        // head of the queue.
        return app().getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void logoutReturnsToLoginAndARestartShowsLogin() {
        SettingActivity setting = openSettings();
        // The build label shows V1.0.5, the app's own version, which the update test compares
        // releases against.
        assertEquals("V1.0.5", ((TextView) setting.findViewById(R.id.tvw_build_code)).getText().toString());
        setting.findViewById(R.id.btn_login_out).performClick();
        // Logout clears the user asynchronously, so the wait ends once ConfigComponent no longer
        // holds user info.
        waitUntil(() -> ConfigComponent.getInstance().getUserInfo() == null);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        // the logout went out with the token: no "login expired" toast
        assertNull(ShadowToast.getTextOfLatestToast());

        // A fresh MainActivity with no stored user goes straight to login, which shows the logout
        // outlived the activities.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void messageSettingsKeepTheShelfSwitchAcrossARestart() {
        openSettings().findViewById(R.id.tvw_message_setting).performClick();
        Intent intent = app().getNextStartedActivity();
        // The same intent builds the screen twice so that the second instance reads only what the
        // first one stored.
        ActivityController<MsgSettingActivity> first = Robolectric.buildActivity(MsgSettingActivity.class, intent).setup();
        assertEquals("已开启", ((TextView) first.get().findViewById(R.id.tvw_msg_setting)).getText().toString());
        CheckBox shelfBadge = first.get().findViewById(R.id.cbx_set_shelf_visible);
        assertTrue(shelfBadge.isChecked());
        shelfBadge.performClick();
        // The first instance is destroyed before the second is built, so the unchecked box can
        // only come from stored state, not from the old views.
        first.pause().stop().destroy();

        MsgSettingActivity again = Robolectric.buildActivity(MsgSettingActivity.class, intent).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.cbx_set_shelf_visible)).isChecked());
    }

    @Test
    public void updateCheckAndNewVersionDotOfferTheNewerVersionAndDeclineAnOlderOne() throws Exception {
        SettingActivity setting = openSettings();
        // The dot shows once the check against the default backend finds a newer release, and
        // tapping the build label then offers V1.0.6.
        waitUntil(() -> setting.findViewById(R.id.view_point).getVisibility() == View.VISIBLE);
        setting.findViewById(R.id.tvw_build_code).performClick();
        waitUntil(() -> texts(setting.getWindow().getDecorView()).contains("版本：V1.0.6"));

        // a second backend whose releases are older than the app (versionCode 5) and whose version record is 1.0.5
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement release : seed.getAsJsonArray("releases")) {
            release.getAsJsonObject().addProperty("versionCode", "4");
            release.getAsJsonObject().addProperty("versionName", "1.0.4");
        }
        seed.getAsJsonObject("versions").getAsJsonObject("1").addProperty("currentVersion", "1.0.5");
        Path oldSeed = Files.createTempFile("seed", ".json");
        Files.write(oldSeed, seed.toString().getBytes(StandardCharsets.UTF_8));
        // The property is set only around the start of the second server and cleared at once, so
        // later starts use the default seed.
        System.setProperty("backend.data", oldSeed.toString());
        // Port 0 lets the system choose a free port, which is read back with getPort.
        BackendServer old = BackendServer.start(0);
        System.clearProperty("backend.data");
        try {
            // The stored network environment points the app at the second server, and
            // InitTaskComponent runs again before settings is rebuilt.
            SharedPreferUtil.setString(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_NETWORK_ENV, "http://127.0.0.1:" + old.getPort());
            new InitTaskComponent(RuntimeEnvironment.getApplication()).execute();
            SettingActivity again = Robolectric.buildActivity(SettingActivity.class, setting.getIntent()).setup().get();
            // The rebuilt screen shows a dialog while it checks, so waiting for that dialog to
            // close means the check ended before the dot is read.
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(View.GONE, again.findViewById(R.id.view_point).getVisibility());
            again.findViewById(R.id.tvw_build_code).performClick();
            waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
            // With only 1.0.4 releases available, the screen must report it is up to date and
            // never offer the older version.
            assertFalse(texts(again.getWindow().getDecorView()).contains("版本：V1.0.4"));
        } finally {
            // Stopped in finally so the second server never outlives the test, even when an
            // assertion fails.
            old.stop();
        }
    }
}

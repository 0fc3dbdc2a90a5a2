/*
 * Shared setup for the Robolectric tests. useBackend starts one local BackendServer and reruns the
 * start task so the app talks to it. login drives the login screen and returns the MainActivity it
 * opens. waitUntil pumps the main looper while HTTP answers arrive from other threads, and texts
 * collects what a screen shows. Call useBackend before login, since login's request goes to
 * whatever address the start task picked up.
 */
package com.valvatro.ca.intelligentplatform;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.base.CustomConfig;
import com.valvatro.ca.intelligentplatform.component.InitTaskComponent;
import com.valvatro.ca.intelligentplatform.login.activity.LoginActivity;
import com.valvatro.ca.intelligentplatform.mainpage.activtity.MainActivity;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Shared by the Robolectric tests: the backend stand-in on a free port, the app pointed at it, a
 * login through the login screen, and waiting for answers that arrive on the main looper.
 */
public final class AppHelper {

    /** Seeded users: admin (every module, no unread push), zhangwei (area manager, 3 unread). */
    public static final String ADMIN = "admin", ADMIN_PWD = "admin123";
    public static final String AREA_MANAGER = "zhangwei", AREA_MANAGER_PWD = "area123";

    /**
     * Kept for the life of the JVM, so every later useBackend call reuses the same server and
     * port.
     */
    private static BackendServer backend;

    private AppHelper() {
    }

    /**
     * Starts the backend once per JVM and stores its address as the chosen network environment,
     * then runs the start task again (the Application was created before the test), so
     * CustomConfig.BASE_URL points at it. Call it in @Before; returns the address.
     */
    public static synchronized String useBackend() throws IOException {
        // as on a device, Retrofit instances built without a callback executor answer on the main looper
        System.setProperty("java.vm.name", "Dalvik");
        if (backend == null) {
            // Port 0 lets the system pick a free port, which is read back through getPort.
            backend = BackendServer.start(0);
        }
        String url = "http://127.0.0.1:" + backend.getPort();
        // Order matters: the start task must find this address already stored under the network
        // environment key.
        SharedPreferUtil.setString(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_NETWORK_ENV, url);
        new InitTaskComponent(RuntimeEnvironment.getApplication()).execute();
        return url;
    }

    /** Logs in through LoginActivity and opens the MainActivity it starts. */
    public static MainActivity login(String user, String password) {
        // setup drives the activity through create, start and resume, so its views are laid out
        // and clickable.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edt_user_name)).setText(user);
        ((TextView) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // The login answer is handled on the main looper, so the activity finishing is the sign
        // that the response was processed.
        waitUntil(login::isFinishing);
        // The Intent that LoginActivity started is taken off the shadow queue and used to build
        // MainActivity, so its extras reach the new screen.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Runs the main looper until the condition holds (HTTP answers are posted to it); 10 s at most. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is in wall-clock time, because the HTTP server and client threads run in
        // real time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The condition is checked only after idling, so even a condition that is already true
            // runs pending main-thread tasks once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Gives the background HTTP threads time to post their answer before the next
                // idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // INVISIBLE and GONE both hide the whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are skipped; buttons and edit fields are TextViews too, so their labels and
        // contents are included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in index order, so a parent's own text comes before
            // its children's.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}

/*
 * Runs the app end to end under Robolectric with native graphics. It starts the launcher activity
 * from the manifest and follows each queued activity start in turn until none remain. It then
 * saves the texts and a PNG rendering of the last screen that did not finish on creation. The loop
 * ends when getNextStartedActivity returns null.
 */
package com.valvatro.ca.intelligentplatform.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valvatro.ca.intelligentplatform.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Host for the README's start command (not part of the test run; surefire picks only *Test
 * classes): starts the backend stand-in, starts the app from the manifest's launcher activity
 * and follows the screens it opens, then writes what the last one shows to target/screen.txt and
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + AppHelper.useBackend());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = null;
        while (intent != null) {
            // Builds whatever class the Intent names, passing the Intent so its extras arrive, and
            // runs only onCreate at first.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
            // as on a device, an activity that finishes in onCreate is neither started nor resumed
            if (!controller.get().isFinishing()) {
                // screen keeps the last activity that stayed alive, so a screen that finished on
                // creation is never captured.
                screen = controller.start().postCreate(null).resume().visible().get();
            }
            // A condition that is already true still idles the main looper once, running the work
            // the new screen posted.
            AppHelper.waitUntil(() -> true);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        View root = screen.getWindow().getDecorView();
        String texts = screen.getClass().getSimpleName() + "\n" + String.join("\n", AppHelper.texts(root)) + "\n";
        Files.write(new File("target/screen.txt").toPath(), texts.getBytes(StandardCharsets.UTF_8));
        System.out.print(texts);
        // The bitmap matches the decor view's laid-out size; native graphics mode makes the drawn
        // pixels real, so the PNG shows the screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

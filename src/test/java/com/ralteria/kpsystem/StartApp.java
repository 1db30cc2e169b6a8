/*
 * Starts the stub server and, when asked, marks the user as logged in. It then builds the splash
 * activity and keeps building each activity started after it until no new one appears. The last
 * screen's decor view is drawn into a bitmap and written out as a PNG.
 */
package com.ralteria.kpsystem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.ui.main.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its launcher does (README): ActivitySplash with MainApplication, following
 * each screen it opens, then prints the screen reached and saves target/screen.png. Not a test of
 * its own (surefire runs it only when named); -Dkp.registered=true starts as a registered user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        // Boolean.getBoolean reads a system property, so the flag comes from a -D option.
        if (Boolean.getBoolean("kp.registered")) {
            SharedPreferenceManager.setLoginSession(true);
        }
        Activity screen = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Thirty seconds allow for the first chart reply. Each new screen resets the deadline to
        // five seconds, so the loop ends five seconds after the last screen opened.
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // The intent names its class, which is loaded and built, so the walk follows the
                // app's own navigation.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                deadline = System.currentTimeMillis() + 5000;
            }
        }
        // A last second of idling lets the final screen settle before it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = screen.getWindow().getDecorView();
        // The NATIVE graphics mode and the size qualifiers give the decor view a real width and
        // height to draw into.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + screen.getClass().getName() + " (" + png.getAbsolutePath() + ")");
    }
}

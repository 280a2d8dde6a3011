/*
 * Walks the app from its launcher under Robolectric and saves a PNG of each screen it reaches, at
 * most two. For each screen it builds and sets up the activity named by the current intent. It
 * then advances the main looper until the app asks for another activity or the attempts run out,
 * and draws the window's decor view into a bitmap written under target/.
 */
package com.belleto.dealersalesapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's host here: under Robolectric it opens the manifest's launcher against the stand-in
 * server that is already running (the system property dealersalesapp.server, 127.0.0.1:8080 by
 * default), follows each screen the app asks for, and writes a PNG of each into target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void run() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Ends after the second screen, or as soon as a screen asks for no further activity.
        for (int screen = 1; intent != null && screen <= 2; screen++) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Cleared so the loop below can tell whether this screen requested a new activity.
            intent = null;
            // Up to 20 rounds, each advancing 500 ms of looper time and sleeping 100 ms of real
            // time so background replies can be posted. That allows at most 10 s of simulated time
            // per screen.
            for (int i = 0; i < 20 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(100);
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            View root = activity.getWindow().getDecorView();
            // Sized to the decor view. createBitmap throws IllegalArgumentException if either
            // dimension is 0, so the view must already have been laid out.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Writes, for example, target/screen-1-Act_Splash_Screen.png. FileOutputStream needs
            // the target directory to exist.
            try (FileOutputStream out = new FileOutputStream("target/screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}

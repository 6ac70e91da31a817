/*
 * Starts the app the way the home screen launcher would, using Robolectric as the host. It builds
 * SplashScreen from a MAIN/LAUNCHER intent and advances the main looper so the splash starts its
 * next activity. It then builds MainActivity from that intent, prints the window and toolbar
 * titles, and saves a PNG of the whole window under target. Native graphics mode lets the draw
 * produce real pixels.
 */
package com.lordevex.abcd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lordevex.abcd.activity.MainActivity;
import com.lordevex.abcd.activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric, its host: run only by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashScreen.class);
        Robolectric.buildActivity(SplashScreen.class, launch).setup();
        // One second of simulated time runs the splash's delayed handover, so the splash has
        // started MainActivity before the next line reads the intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Takes the started intent off the host's queue; this is null if nothing was started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the work MainActivity posted during setup, such as fragment commits, before its
        // titles are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + main.getTitle() + ", toolbar: " + MainActivity.toolbar.getTitle());
        View window = main.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this needs the decor view to have been
        // laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window: target/start.png");
    }
}

/*
 * Checks a cold start with nothing saved. Building SplashScreen leaves AppCompat on follow-system
 * night mode, and after one second the splash starts MainActivity and finishes itself.
 * MainActivity built from that intent shows the Home title and has HomeFragment in its main frame.
 */
package com.lordevex.abcd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import app.alphabet.HomeFragment;

import com.lordevex.abcd.activity.MainActivity;
import com.lordevex.abcd.activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensMainActivityWithHome() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        // One second of simulated time runs the splash's delayed start. Without it no activity
        // would be queued and next would be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The toolbar is read through MainActivity's static field, which holds the latest
        // activity's toolbar.
        assertEquals("Home", MainActivity.toolbar.getTitle().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_main) instanceof HomeFragment);
    }
}

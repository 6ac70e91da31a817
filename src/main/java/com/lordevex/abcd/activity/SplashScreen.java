/*
 * Applies the saved night-mode choice and shows a full-screen splash layout. After one second it
 * opens MainActivity and finishes every activity in the task. The destroyed flag stops that
 * delayed launch if the splash was closed before the delay ran out.
 */
package com.lordevex.abcd.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.lordevex.abcd.R;
import com.lordevex.abcd.util.AdManager;

public class SplashScreen extends AppCompatActivity {
    /**
     * Set in onDestroy and read by launchMainActivity, both on the main thread, because the
     * Handler posts to this thread's looper.
     */
    private Boolean destroyed = false;

    private void launchMainActivity() {
        if (!destroyed) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            this.startActivity(mainIntent);
            // finishAffinity closes this splash and any activity below it in the task, so back
            // from MainActivity cannot return here.
            this.finishAffinity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdManager currentThemeHelper = new AdManager(this);
        currentThemeHelper.applyRtlLayout();
        String savedTheme = currentThemeHelper.getSavedTheme();

        // Night mode is set before setContentView, so the layout inflates in that mode. A saved
        // value other than these three strings leaves the mode unchanged, and a null value would
        // throw NullPointerException at the switch.
        switch (savedTheme) {
            case "system":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case "dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
        }

        setContentView(R.layout.activity_splash_screen);

        // On API 21 and up, the layout may draw behind the system bars. setStatusBarTransparent
        // runs afterwards on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
        currentThemeHelper.setStatusBarTransparent();

        new Handler().postDelayed(this::launchMainActivity, 1000);
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}

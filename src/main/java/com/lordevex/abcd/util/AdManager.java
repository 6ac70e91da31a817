/*
 * Wraps one Activity with the helpers its screen needs: the theme saved in the private "settings"
 * preferences, window layout direction, a transparent status bar, toasts, dialogs and ads. Banners
 * replace a container's contents with a single AdView, or hide the container when the show_ads
 * resource is false. Interstitials need init first; showInterstitial then either shows the loaded
 * ad and reports to the listener on close, or reports at once. Each ad request is built from the
 * static personalizedAds flag, and non-personalized requests carry an extra.
 */
package com.lordevex.abcd.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.abcd.ui.listener.HelperListener;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lordevex.abcd.R;

/**
 * Each screen's helper: the saved theme, layout direction, messages, banners and interstitials.
 */
public class AdManager {
    /**
     * Set by MainActivity from the ad consent; loadBanner and init ask for ads of that kind.
     */
    public static boolean personalizedAds = true;
    public final String Key_theme = "theme";
    /**
     * Editor of the same preferences; nothing written through it is stored until a caller applies
     * or commits it.
     */
    public final SharedPreferences.Editor prefsEditor;
    private final SharedPreferences prefs;
    private final Activity activity;
    private final HelperListener listener;
    /**
     * Null until init runs, which showInterstitial treats the same as no ad being loaded.
     */
    private InterstitialAd interstitialAd;

    public AdManager(Activity activity) {
        this(activity, null);
    }

    public AdManager(Activity activity, HelperListener listener) {
        this.activity = activity;
        this.listener = listener;
        prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    /**
     * "system", "dark" or "light"; "system" when no theme was saved.
     */
    public String getSavedTheme() {
        return prefs.getString(Key_theme, "system");
    }

    public void applyRtlLayout() {
        // Copies the layout direction of the current configuration onto the window's decor view,
        // so a right-to-left locale mirrors the whole screen.
        activity.getWindow().getDecorView().setLayoutDirection(activity.getResources().getConfiguration().getLayoutDirection());
    }

    public void setStatusBarTransparent() {
        // The window must draw system bar backgrounds for setStatusBarColor to have any effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public boolean isNightMode() {
        // Only the night bits of uiMode count; an undefined night mode is reported as not night.
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public int getScreenWidth() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public void showMessage(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public void showAlert(String text) {
        new AlertDialog.Builder(activity).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }

    public boolean shouldShowAds() {
        return activity.getResources().getBoolean(R.bool.show_ads);
    }

    public void loadBanner(LinearLayout container) {
        if (!shouldShowAds()) {
            container.setVisibility(View.GONE);
        } else if (personalizedAds) {
            loadPersonalizedBanner(container);
        } else {
            loadNonPersonalizedBanner(container);
        }
    }

    public void loadPersonalizedBanner(LinearLayout container) {
        showBanner(container, adRequest(true));
    }

    public void loadNonPersonalizedBanner(LinearLayout container) {
        showBanner(container, adRequest(false));
    }

    public void init() {
        // Each call replaces the interstitial and starts a fresh load; the ad is only shown once
        // isLoaded turns true.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.loadAd(adRequest(personalizedAds));
    }

    /**
     * Shows the loaded interstitial and calls the listener when it is closed; without one the
     * listener is called at once.
     */
    public void showInterstitial(final int delayMillis, final String type, final String tag) {
        if (shouldShowAds() && interstitialAd != null && interstitialAd.isLoaded()) {
            // The close listener is set anew on each call, so it reports this call's three values.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    listener.onEvent(delayMillis, type, tag);
                }
            });
            interstitialAd.show();
        } else {
            listener.onEvent(delayMillis, type, tag);
        }
    }

    private void showBanner(LinearLayout container, AdRequest request) {
        AdView adView = new AdView(activity);
        // Clearing first keeps the new AdView as the container's only child, so repeated loads
        // replace the banner instead of stacking it.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(request);
    }

    /**
     * A non-personalized request carries the "npa" extra the ad network reads.
     */
    private AdRequest adRequest(boolean personalized) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (!personalized) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }
}

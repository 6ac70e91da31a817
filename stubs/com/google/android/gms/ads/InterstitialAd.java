package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's interstitial (the SDK is not served): it never loads, so there is
 * never an ad to show.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void setAdListener(AdListener adListener) {
    }

    public void show() {
    }
}

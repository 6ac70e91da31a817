package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad network's banner (the SDK is not served): it stays empty and keeps the
 * request it was asked to load.
 */
public class AdView extends FrameLayout {
    private AdRequest adRequest;

    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }
}

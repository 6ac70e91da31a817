package com.google.android.gms.ads;

/**
 * Stand-in for the ad network's listener (the SDK is not served).
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}

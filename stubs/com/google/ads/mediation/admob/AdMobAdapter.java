package com.google.ads.mediation.admob;

/**
 * Stand-in for the ad network's adapter class (the SDK is not served): it only names whose
 * extras an AdRequest carries.
 */
public class AdMobAdapter {
}

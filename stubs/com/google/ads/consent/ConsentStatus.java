package com.google.ads.consent;

/**
 * Stand-in for the ad-consent library's status (the library is not served).
 */
public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}

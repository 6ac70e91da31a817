package com.google.ads.consent;

/**
 * Stand-in for the ad-consent library's update listener (the library is not served): b answers
 * the status, a an error.
 */
public interface ConsentInfoUpdateListener {
    void b(ConsentStatus consentStatus);

    void a(String errorDescription);
}

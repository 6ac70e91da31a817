package com.google.ads.consent;

/**
 * Stand-in for the ad-consent library's form listener (the library is not served): d opened,
 * a closed with the user's answer, b an error, c loaded.
 */
public interface ConsentFormListener {
    void d();

    void a(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    void b(String errorDescription);

    void c();
}

package com.google.ads.consent;

import android.content.Context;

/**
 * Stand-in for the ad-consent library's consent information (the library is not served). It asks
 * no server: it answers UNKNOWN and "in the EEA or unknown" until a test's own call sets another
 * status or location.
 */
public class ConsentInformation {
    private static final ConsentInformation instance = new ConsentInformation();
    private ConsentStatus consentStatus = ConsentStatus.UNKNOWN;
    private boolean inEeaOrUnknown = true;

    /**
     * The one instance.
     */
    public static ConsentInformation e(Context context) {
        return instance;
    }

    /**
     * A flag for the consent server, which the stand-in has not.
     */
    public void q(boolean flag) {
    }

    /**
     * Answers the status at once through the listener.
     */
    public void m(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.b(consentStatus);
    }

    /**
     * Whether the user is in the EEA or the location is unknown.
     */
    public boolean h() {
        return inEeaOrUnknown;
    }

    public ConsentStatus getConsentStatus() {
        return consentStatus;
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        this.consentStatus = consentStatus;
    }

    public void setInEeaOrUnknown(boolean inEeaOrUnknown) {
        this.inEeaOrUnknown = inEeaOrUnknown;
    }
}

package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

/**
 * Stand-in for the ad-consent library's form (the library is not served). It shows nothing: it
 * loads at once and, shown, answers the status ConsentInformation holds, as a test set it.
 */
public class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;

    private ConsentForm(Builder builder) {
        context = builder.context;
        listener = builder.listener;
    }

    /**
     * Loads the form.
     */
    public void m() {
        listener.c();
    }

    /**
     * Shows the form; the user's answer comes back through the listener.
     */
    public void n() {
        listener.d();
        listener.a(ConsentInformation.e(context).getConsentStatus(), false);
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder h(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Offers personalized ads.
         */
        public Builder j() {
            return this;
        }

        /**
         * Offers non-personalized ads.
         */
        public Builder i() {
            return this;
        }

        public ConsentForm g() {
            return new ConsentForm(this);
        }
    }
}

/*
 * Starts the main screen under each consent answer and location, and checks which kind of banner
 * request it builds and the flag value it leaves behind.
 */
package com.lordevex.abcd;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.lordevex.abcd.activity.MainActivity;
import com.lordevex.abcd.util.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Starts MainActivity with the consent answer and location given and answers whether its
     * banner asks for personalized ads.
     */
    private static boolean bannerIsPersonalized(ConsentStatus status, boolean inEea) {
        ConsentInformation consent = ConsentInformation.e(RuntimeEnvironment.getApplication());
        consent.setConsentStatus(status);
        consent.setInEeaOrUnknown(inEea);
        // Flipping the flag first means a start that never wrote it would leave the flipped value,
        // and the expected answers in the test could not all hold.
        AdManager.personalizedAds = !AdManager.personalizedAds;
        MainActivity main = Screens.startMain();
        // showBanner leaves the AdView as the container's only child, hence index 0.
        AdView banner = (AdView) main.<LinearLayout>findViewById(R.id.linearLayout_main).getChildAt(0);
        // adRequest adds the AdMobAdapter extras bundle only for non-personalized requests, so its
        // absence means personalized.
        boolean personalized = banner.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class) == null;
        assertEquals(personalized, AdManager.personalizedAds);
        return personalized;
    }

    @Test
    public void eachConsentAnswerLoadsItsBanner() {
        assertEquals(true, bannerIsPersonalized(ConsentStatus.PERSONALIZED, true));
        assertEquals(false, bannerIsPersonalized(ConsentStatus.NON_PERSONALIZED, false));
        assertEquals(true, bannerIsPersonalized(ConsentStatus.UNKNOWN, false));
        // In the EEA the form opens, and its UNKNOWN answer falls back to non-personalized ads.
        assertEquals(false, bannerIsPersonalized(ConsentStatus.UNKNOWN, true));
    }
}

package app.abcd.ui.listener;

/**
 * Called by AdManager once an interstitial is closed, or at once when none is shown, with the
 * values the caller handed to showInterstitial.
 */
public interface HelperListener {
    void onEvent(int requestCode, String eventName, String eventMsg);
}

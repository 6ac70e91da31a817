/*
 * Exercises MainActivity's settings screen and navigation drawer under Robolectric. Each test
 * starts from a fresh MainActivity and picks screens by calling the activity's own navigation
 * handler. It then clicks views and dialog buttons and checks shown texts, preferences read back
 * through AdManager, started intents, and whether an activity is finishing. Looper time is
 * advanced by hand, because posted work and the drawer's slide only run when a test lets them.
 */
package com.lordevex.abcd;

import static com.lordevex.abcd.Screens.idle;
import static com.lordevex.abcd.Screens.idleFor;
import static com.lordevex.abcd.Screens.nextStarted;
import static com.lordevex.abcd.Screens.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;

import app.alphabet.DrawingFragment;
import app.alphabet.HomeFragment;
import app.alphabet.SettingsFragment;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.lordevex.abcd.activity.AboutUs;
import com.lordevex.abcd.activity.MainActivity;
import com.lordevex.abcd.activity.PrivacyPolicy;
import com.lordevex.abcd.activity.SplashScreen;
import com.lordevex.abcd.util.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Reassigned in the theme test, because applying a theme finishes the current activity.
     */
    private MainActivity main;

    @Before
    public void startMain() {
        main = Screens.startMain();
    }

    /**
     * Bypasses tapping the drawer and calls the selection handler with the menu item. It then
     * idles so the posted fragment commit has run before any view lookup.
     */
    private void select(int item) {
        main.onNavigationItemSelected(main.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(item));
        idle();
    }

    /**
     * The drawer slides as frames are drawn, which the host does not do by itself.
     */
    private static void settle(DrawerLayout drawer) {
        // Forty 16 ms frames give 640 ms of simulated time. On each one computeScroll lets the
        // drawer step its slide, so a close that has started ends with the drawer fully shut.
        for (int frame = 0; frame < 40; frame++) {
            idleFor(16);
            drawer.computeScroll();
        }
    }

    private String text(int id) {
        return main.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void settingsShowsTheSavedThemeAndTheCacheSize() throws Exception {
        // A 2621440-byte file is 2621440 / 1048576 = 2.5 MB, so the label should read "Cache 2.5
        // MB".
        try (RandomAccessFile file = new RandomAccessFile(new File(main.getCacheDir(), "big"), "rw")) {
            file.setLength(2621440);
        }
        select(R.id.setting);
        assertEquals(string(R.string.system_default), text(R.id.textView_themName_setting));
        assertEquals("Cache 2.5 MB", text(R.id.textView_cash_setting));

        // The clear icon deletes the cache contents and refreshes the label to 0 MB at once.
        main.findViewById(R.id.imageView_clear_setting).performClick();
        assertEquals("Cache 0 MB", text(R.id.textView_cash_setting));
        assertFalse(new File(main.getCacheDir(), "big").exists());
    }

    @Test
    public void theThemeDialogStoresTheChoiceAndRestartsFromTheSplash() {
        // These are parallel arrays: pass i checks buttons[i], expects themes[i] to be saved, and
        // expects modes[i] as the default night mode.
        String[] themes = {"dark", "light"};
        int[] buttons = {R.id.radioButton_dark_them, R.id.radioButton_light_them};
        int[] modes = {AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO};
        for (int i = 0; i < themes.length; i++) {
            select(R.id.setting);
            main.findViewById(R.id.con_setting).performClick();
            RadioGroup group = ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup_them);
            // On the first pass nothing is saved yet and child 0 is expected checked. On the
            // second pass, after "dark" was saved, child 2 is expected.
            assertEquals(group.getChildAt(i == 0 ? 0 : 2).getId(), group.getCheckedRadioButtonId());
            group.check(buttons[i]);
            ShadowDialog.getLatestDialog().findViewById(R.id.textView_ok_them).performClick();
            assertEquals(themes[i], new AdManager(main).getSavedTheme());
            // OK finishes MainActivity and starts the splash; that start is what nextStarted
            // returns next.
            assertTrue(main.isFinishing());
            // Building the splash from the restart intent is the step that turns the saved theme
            // into AppCompat's default night mode.
            Robolectric.buildActivity(SplashScreen.class, nextStarted()).setup();
            assertEquals(modes[i], AppCompatDelegate.getDefaultNightMode());
            main = Screens.startMain();
        }
        select(R.id.setting);
        assertEquals(string(R.string.light), text(R.id.textView_themName_setting));
        main.findViewById(R.id.con_setting).performClick();
        ShadowDialog.getLatestDialog().<RadioGroup>findViewById(R.id.radioGroup_them).check(R.id.radioButton_dark_them);
        // Cancel drops the dark choice: nothing is saved and nothing restarts.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_cancel_them).performClick();
        assertEquals("light", new AdManager(main).getSavedTheme());
        assertFalse(main.isFinishing());
        // Reopened with no change, OK stores the same "light" again.
        main.findViewById(R.id.con_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_ok_them).performClick();
        assertEquals("light", new AdManager(main).getSavedTheme());
    }

    @Test
    public void shareRateAndMoreAppsStartTheirIntents() {
        select(R.id.setting);
        main.findViewById(R.id.textView_shareApp_setting).performClick();
        // Share starts a chooser, and the actual send intent is carried inside it as EXTRA_INTENT.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.lordevex.abcd"));

        main.findViewById(R.id.textView_moreApp_setting).performClick();
        assertEquals(Uri.parse(string(R.string.play_more_app)), nextStarted().getData());

        main.findViewById(R.id.textView_rateApp_setting).performClick();
        // With activity checking still off, the market URI is recorded even though nothing could
        // handle it.
        assertEquals(Uri.parse("market://details?id=com.lordevex.abcd"), nextStarted().getData());
        // From here, starting an intent nothing resolves throws. The rate button then falls back
        // to the web address, which the registered browser entry makes resolvable.
        shadowOf(main.getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.lordevex.abcd");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        main.findViewById(R.id.textView_rateApp_setting).performClick();
        assertEquals(web, nextStarted().getData());
    }

    @Test
    public void aboutUsAndPrivacyPolicyOpenAndGoBack() {
        select(R.id.setting);
        main.findViewById(R.id.textView_aboutUs_setting).performClick();
        AboutUs about = Robolectric.buildActivity(AboutUs.class, nextStarted()).setup().get();
        assertEquals(string(R.string.about_us), about.toolbar.getTitle().toString());
        about.onSupportNavigateUp();
        assertTrue(about.isFinishing());

        main.findViewById(R.id.textView_privacy_setting).performClick();
        PrivacyPolicy privacy = Robolectric.buildActivity(PrivacyPolicy.class, nextStarted()).setup().get();
        // The policy page is loaded as HTML data. In the default theme its text color is the grey
        // checked here.
        String page = shadowOf(privacy.<WebView>findViewById(R.id.webView_privacy_policy)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("color: #8b8b8b;") && page.contains("This app is made for small children."));
        // The banner is inserted as the layout's first child.
        assertTrue(privacy.<LinearLayout>findViewById(R.id.linearLayout_privacy_policy).getChildAt(0) instanceof AdView);
        privacy.onSupportNavigateUp();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void thePrivacyTextIsWhiteInTheDarkTheme() {
        AdManager helper = new AdManager(main);
        // commit writes synchronously, so the splash built next already reads "dark" and switches
        // the night mode before PrivacyPolicy picks its text color.
        helper.prefsEditor.putString(helper.Key_theme, "dark").commit();
        Robolectric.buildActivity(SplashScreen.class).setup();
        PrivacyPolicy privacy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        assertTrue(shadowOf(privacy.<WebView>findViewById(R.id.webView_privacy_policy)).getLastLoadDataWithBaseURL().data.contains("color: #FFFFFF;"));
    }

    @Test
    public void drawerItemsReplaceTheScreen() {
        // These are parallel arrays. The loop ends on home, so each screen replaces the previous
        // one.
        int[] items = {R.id.drawing, R.id.setting, R.id.home};
        int[] titles = {R.string.drawing, R.string.setting, R.string.home};
        Class<?>[] screens = {DrawingFragment.class, SettingsFragment.class, HomeFragment.class};
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        for (int i = 0; i < items.length; i++) {
            // Passing false opens the drawer at once without animation, so each selection starts
            // from an open drawer.
            drawer.openDrawer(Gravity.START, false);
            select(items[i]);
            // Selecting an item only starts the close slide; isDrawerOpen stays true until settle
            // plays it out.
            settle(drawer);
            MenuItem item = main.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(items[i]);
            assertTrue(item.isChecked());
            assertFalse(drawer.isDrawerOpen(Gravity.START));
            assertEquals(screens[i], main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_main).getClass());
            assertEquals(string(titles[i]), MainActivity.toolbar.getTitle().toString());
        }
    }

    @Test
    public void backClosesTheDrawerThenAsksTwiceOnHome() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        // With the drawer open, back only closes it and shows no exit toast.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(ShadowToast.showedToast(string(R.string.Please_click_BACK_again_to_exit)));

        // The first back on home warns with a toast and keeps the activity.
        main.onBackPressed();
        assertTrue(ShadowToast.showedToast(string(R.string.Please_click_BACK_again_to_exit)));
        assertFalse(main.isFinishing());
        // Waiting 2000 ms lets the warning lapse, so the next back counts as a first press again
        // and only the press right after it finishes.
        idleFor(2000);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

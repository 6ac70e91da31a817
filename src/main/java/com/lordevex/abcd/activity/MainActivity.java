/*
 * Hosts the navigation drawer and swaps HomeFragment, DrawingFragment or SettingsFragment into
 * frameLayout_main, tagging each with its localized title. onCreate builds the toolbar and the
 * drawer toggle. It then either starts the consent request, when AdManager.shouldShowAds() allows
 * it, or hides the banner container, and finally shows HomeFragment. The consent callbacks set
 * AdManager.personalizedAds and choose which banner loader fills mainLayout, sometimes by way of
 * showConsentForm. Back presses close the drawer first and restore the toolbar title when popping
 * the back stack. On an empty back stack, a second press within two seconds is needed to leave.
 */
package com.lordevex.abcd.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.alphabet.DrawingFragment;
import app.alphabet.HomeFragment;
import app.alphabet.SettingsFragment;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.lordevex.abcd.R;
import com.lordevex.abcd.util.AdManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Read and written only on the main thread: onBackPressed sets it, and a Handler created on
     * that thread clears it.
     */
    boolean backPressedOnce = false;
    /**
     * Static, so it holds the toolbar of the most recently created MainActivity until that one is
     * destroyed.
     */
    public static MaterialToolbar toolbar;
    private DrawerLayout drawerLayout;
    private LinearLayout mainLayout;
    private AdManager themeHelper;
    private NavigationView navigationView;
    /**
     * Holds the form built by the latest showConsentForm call, so dismissConsentForm can act on
     * it. It stays null until then, and dismissConsentForm checks for that.
     */
    private ConsentForm consentForm;


    /**
     * index is a position in the drawer menu: 0 for home, 1 for drawing, 2 for setting, matching
     * the calls in onNavigationItemSelected and onCreate.
     */
    private void selectNavItem(int index) {
        navigationView.getMenu().getItem(index).setChecked(true);
    }

    private void dismissConsentForm() {
        if (consentForm != null) {
            consentForm.n();
        }
    }

    /**
     * Called from onCreate only when shouldShowAds() is true. For UNKNOWN, the consent form is
     * shown when consentInformation.h() returns true; otherwise the case falls into the
     * personalized branch.
     */
    public void requestConsent() {
        ConsentInformation consentInformation = ConsentInformation.e(this);
        consentInformation.q(true);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.m(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void b(ConsentStatus consentStatus) {
                Log.d("consentStatus", consentStatus.toString());
                // A status not listed here leaves both the flag and mainLayout untouched, so no
                // banner is loaded.
                switch (consentStatus) {
                    case NON_PERSONALIZED:
                        AdManager.personalizedAds = false;
                        themeHelper.loadNonPersonalizedBanner(mainLayout);
                        break;
                    case UNKNOWN:
                        ConsentInformation consentInformation = ConsentInformation.e(getBaseContext());
                        if (consentInformation.h()) {
                            showConsentForm();
                            break;
                        }
                        // Otherwise falls through to personalized ads.
                    case PERSONALIZED:
                        AdManager.personalizedAds = true;
                        themeHelper.loadPersonalizedBanner(mainLayout);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void a(String errorDescription) {

            }
        });
    }

    /**
     * Builds and shows the consent form with the privacy policy link from resources. If that
     * string is not a valid URL, the exception is only printed and the builder receives null.
     */
    public void showConsentForm() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(getResources().getString(R.string.privacy_policy_link));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        ConsentForm.Builder builder = new ConsentForm.Builder(this, privacyUrl);
        builder.h(new ConsentFormListener() {
            @Override
            public void d() {
            }

            @Override
            public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                Log.d("consentStatus_form", consentStatus.toString());
                // Unlike requestConsent, an UNKNOWN result from the form is treated as
                // non-personalized, so an undecided form never turns personalized ads on.
                switch (consentStatus) {
                    case NON_PERSONALIZED:
                    case UNKNOWN:
                        AdManager.personalizedAds = false;
                        themeHelper.loadNonPersonalizedBanner(mainLayout);
                        break;
                    case PERSONALIZED:
                        AdManager.personalizedAds = true;
                        themeHelper.loadPersonalizedBanner(mainLayout);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void b(String errorDescription) {
                Log.d("errorDescription", errorDescription);
            }

            @Override
            public void c() {
                // Delegates to dismissConsentForm, which does nothing if consentForm is still
                // null.
                dismissConsentForm();
            }
        });
        builder.j();
        builder.i();
        // consentForm is assigned before m() is called on it, so a callback that reaches
        // dismissConsentForm finds the field set.
        consentForm = builder.g();
        consentForm.m();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment drawerMainFragment;

        // The checked state is flipped first. For the three known ids, selectNavItem then checks
        // the matching item anyway, so only an unknown id keeps the flipped state.
        item.setChecked(!item.isChecked());
        drawerLayout.closeDrawers();
        int id = item.getItemId();
        // Each case replaces the container without adding to the back stack, so switching screens
        // from the drawer never grows it, and back then reaches the exit check. An unknown id
        // changes no fragment and still returns true.
        switch (id) {
            case R.id.home:
                drawerMainFragment = new HomeFragment();
                selectNavItem(0);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameLayout_main, drawerMainFragment, getResources().getString(R.string.home));
                transaction.commit();
                break;
            case R.id.drawing:
                drawerMainFragment = new DrawingFragment();
                selectNavItem(1);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameLayout_main, drawerMainFragment, getResources().getString(R.string.drawing));
                transaction.commit();
                break;
            case R.id.setting:
                drawerMainFragment = new SettingsFragment();
                selectNavItem(2);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameLayout_main, drawerMainFragment, getResources().getString(R.string.setting));
                transaction.commit();

                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            // backPressedOnce is set only where getBackStackEntryCount() is 0 and is cleared by the
            // Handler after 2000 ms, so a second press inside that window calls super.onBackPressed().
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }
            // Example: with an empty back stack, the first press shows the toast and sets the
            // flag. A press 1500 ms later calls super.onBackPressed(). A press after 2000 ms
            // starts the cycle again.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                backPressedOnce = true;
                Toast.makeText(this, getResources().getString(R.string.Please_click_BACK_again_to_exit), Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            } else {
                // Index getBackStackEntryCount() - 1 of getFragments() is the fragment under the pushed
                // one; its getTag() value, when not null, becomes the toolbar title before
                // super.onBackPressed() runs.
                Fragment drawerMainFragment = getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getBackStackEntryCount() - 1);
                String title = drawerMainFragment.getTag();
                if (title != null) {
                    toolbar.setTitle(title);
                }
                super.onBackPressed();
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        themeHelper = new AdManager(this);
        themeHelper.applyRtlLayout();

        // This instance overwrites any toolbar a previous MainActivity left in the static field.
        toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle is added as a drawer listener and synced so the toolbar button follows the
        // drawer state. setNavigationIcon afterwards sets ic_menu as the icon shown on that
        // button.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        mainLayout = findViewById(R.id.linearLayout_main);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // When ads are off, the container is hidden and no consent request is made, so
        // AdManager.personalizedAds keeps whatever value it already had.
        if (themeHelper.shouldShowAds()) {
            requestConsent();
        } else {
            mainLayout.setVisibility(View.GONE);
        }

        // A failure while committing the first fragment or checking item 0 is shown as the
        // R.string.wrong message instead of ending the launch.
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameLayout_main, new HomeFragment(), getResources().getString(R.string.home));
            transaction.commit();

            selectNavItem(0);
        } catch (Exception e) {
            themeHelper.showMessage(getResources().getString(R.string.wrong));
        }
    }

    @Override
    protected void onDestroy() {
        // Dropped with the activity that set it, so the static field does not keep that activity.
        if (toolbar == findViewById(R.id.toolbar_main)) {
            toolbar = null;
        }
        super.onDestroy();
    }
}

/*
 * Shows a static About screen under a toolbar and fills the linearLayout_about_us container
 * through AdManager.loadBanner. Its up arrow goes through onBackPressed.
 */
package com.lordevex.abcd.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.lordevex.abcd.R;
import com.lordevex.abcd.util.AdManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AboutUs extends AppCompatActivity {
    public MaterialToolbar toolbar;
    private AdManager themeHelper;

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar's up arrow through the normal back path, so it acts like the system
        // back button. Returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every screen passes its base context through ViewPumpContextWrapper.wrap before attaching
        // it, so this activity gets the same wrapped context as the others.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        themeHelper = new AdManager(this);
        themeHelper.applyRtlLayout();

        toolbar = findViewById(R.id.toolbar_about_us);
        toolbar.setTitle(getResources().getString(R.string.about_us));
        // The toolbar must be set as the support action bar first, or getSupportActionBar() on the
        // next lines would return null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        LinearLayout linearLayout = findViewById(R.id.linearLayout_about_us);
        themeHelper.loadBanner(linearLayout);

    }
}

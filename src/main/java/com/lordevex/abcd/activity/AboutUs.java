package com.lordevex.abcd.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.e_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.lordevex.abcd.R;
import com.lordevex.abcd.util.AdManager;

import app.resid.g_2;

public class AboutUs extends e_2 {
    public MaterialToolbar toolbar;
    private AdManager themeHelper;

    @Override
    public boolean H() {
        onBackPressed();
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every screen passes its base context through g_2.b before attaching it, so this activity
        // gets the same wrapped context as the others.
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // The banner container is looked up only after setContentView; before that call
        // findViewById would return null.
        themeHelper = new AdManager(this);
        themeHelper.applyRtlLayout();

        toolbar = findViewById(R.id.toolbar_about_us);
        toolbar.setTitle(getResources().getString(R.string.about_us));
        J(toolbar);
        C().r(true);
        C().s(true);
        LinearLayout linearLayout = findViewById(R.id.linearLayout_about_us);
        themeHelper.loadBanner(linearLayout);

    }
}

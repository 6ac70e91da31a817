/*
 * Shows the privacy policy, stored as an app asset, inside a WebView, with the same toolbar and
 * banner setup as the other simple screens. onCreate reads the whole asset into a String and wraps
 * it in an HTML page. The page's CSS loads a bundled font and takes its text colour from
 * AdManager.isNightMode(). The page is then loaded with no base URL.
 */
package com.lordevex.abcd.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.lordevex.abcd.R;
import com.lordevex.abcd.util.AdManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.io.InputStream;

public class PrivacyPolicy extends AppCompatActivity {
    public MaterialToolbar toolbar;
    private AdManager themeHelper;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        themeHelper = new AdManager(this);
        themeHelper.applyRtlLayout();

        toolbar = findViewById(R.id.toolbar_privacy_policy);
        toolbar.setTitle(getResources().getString(R.string.privacy_policy));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        LinearLayout linearLayout = findViewById(R.id.linearLayout_privacy_policy);
        themeHelper.loadBanner(linearLayout);

        String policyText;
        // Any IOException from opening or reading the asset is rethrown unchecked, so a missing
        // file stops onCreate instead of showing an empty page.
        try {
            InputStream ins = this.getAssets().open("privarcypolicy.txt");
            int size = ins.available(); // Size of the file’
            byte[] buffer = new byte[size];
            ins.read(buffer); // Read it
            ins.close();
            // new String(byte[]) decodes with the platform's default charset.
            policyText = new String(buffer); // Create a String from that byte[]
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }

        WebView wvView = findViewById(R.id.webView_privacy_policy);
        wvView.setBackgroundColor(Color.TRANSPARENT);
        wvView.setFocusableInTouchMode(false);
        wvView.setFocusable(false);
        WebSettings webViewSettings = wvView.getSettings();
        webViewSettings.setDefaultTextEncodingName("UTF-8");

        String mimeType = "text/html";
        String encoding = "utf-8";
        // The trailing semicolon is part of each value because the CSS appends line-height right
        // after it. For example, night mode gives "color: #FFFFFF;line-height:1.6".
        String textColor = themeHelper.isNightMode() ? "#FFFFFF;" : "#8b8b8b;";
        // policyText is inserted into the body as raw HTML, so markup in the asset is rendered
        // rather than shown as text.
        String html = "<html><head><style type=\"text/css\">" + "@font-face {font-family: MyFont;" + "src: url(\"file:///android_asset/fonts/lato_regular.ttf\")}" + "body{font-family: MyFont;color: " + textColor + "line-height:1.6}" + "</style></head>" + "<body>" + policyText + "</body></html>";
        // The "utf-8" encoding tells the WebView how to read the data string built above.
        wvView.loadDataWithBaseURL(null, html, mimeType, encoding, null);

    }
}

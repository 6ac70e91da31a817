/*
 * Builds the settings screen. It shows the saved theme name and the cache size, and wires rows for
 * choosing a theme, clearing the cache, sharing the app, rating it, more apps, about and privacy.
 * The theme dialog keeps its pending choice in the theme field: onThemeChanged updates it as the
 * radio buttons change, and saveTheme writes it to AdManager's preferences before restarting the
 * app from SplashScreen. The cache label adds up the internal and external cache folders and is
 * recomputed after clearing. Store links try the market scheme first and fall back to the web
 * page.
 */
package app.alphabet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.lordevex.abcd.R;
import com.lordevex.abcd.activity.AboutUs;
import com.lordevex.abcd.activity.MainActivity;
import com.lordevex.abcd.activity.PrivacyPolicy;
import com.lordevex.abcd.activity.SplashScreen;
import com.lordevex.abcd.util.AdManager;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

public class SettingsFragment extends Fragment {
    private MaterialTextView cacheText;
    private AdManager helper;
    /**
     * Pending choice of the open theme dialog: system, dark or light. It is reloaded from the
     * saved value each time the dialog opens.
     */
    private String theme;

    private void onShareClicked(View v) {
        shareApp();
    }

    private void onRateClicked(View v) {
        openMarket();
    }

    private void onMoreAppsClicked(View v) {
        openPlayStoreSearch();
    }

    private void openAboutUs(View v) {
        startActivity(new Intent(getActivity(), AboutUs.class));
    }

    private void openPrivacyPolicy(View v) {
        startActivity(new Intent(getActivity(), PrivacyPolicy.class));
    }

    /**
     * A method that has been called by an onClick listener for opening the more apps link.
     */
    private void openPlayStoreSearch() {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.play_more_app)));
        startActivity(intent);
    }

    /**
     * A method that has been called by an onClick listener for open play store this app activity.
     */
    private void openMarket() {
        Uri uri = Uri.parse("market://details?id=" + getActivity().getApplication().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it in a task of its own.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "http://play.google.com/store/apps/details?id=" + getActivity().getApplication().getPackageName())));
        }
    }

    /**
     * A method that has been called by an onClick listener for share this app with another application activity.
     */
    private void shareApp() {
        try {
            // The text is a newline, the recommendation string, a blank line, then the store web
            // link for this package.
            String share = "\n" + getResources().getString(R.string.Let_me_recommend_you_this_application) + "\n\n" + "https://play.google.com/store/apps/details?id=" + getActivity().getApplication().getPackageName();
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, share);
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.choose_app)));
        } catch (Exception e) {
            helper.showAlert(getResources().getString(R.string.wrong));
        }
    }

    private void onThemeChanged(RadioGroup group, int checkedId) {
        final MaterialRadioButton radioButton = group.findViewById(checkedId);
        // Guards against an id outside the group and against -1, the id a cleared group reports.
        // Ids not in the switch leave theme unchanged.
        if (null != radioButton && checkedId > -1) {
            switch (checkedId) {
                case R.id.radioButton_dark_them:
                    this.theme = "dark";
                    break;

                case R.id.radioButton_light_them:
                    this.theme = "light";
                    break;

                case R.id.radioButton_system_them:
                    this.theme = "system";
                    break;
            }
        }
    }

    /**
     * Saves the chosen theme and restarts the app from the splash screen.
     */
    private void saveTheme(Dialog dialog, View v) {
        helper.prefsEditor.putString(helper.Key_theme, theme);
        // commit writes synchronously, so the value is stored before the app is torn down and
        // restarted below.
        helper.prefsEditor.commit();
        dialog.dismiss();
        startActivity(new Intent(getActivity(), SplashScreen.class));
        // finishAffinity closes this activity and those beneath it in the task, so Back cannot
        // return to screens built with the old theme.
        getActivity().finishAffinity();
    }

    private void showCacheSize() {
        // sizeOf totals each folder recursively in bytes, and the sum is divided by 1024*1024. For
        // example, 2,097,152 bytes shows as 2 and 1,572,864 as 1.5, because ##.## keeps at most
        // two decimals and drops trailing zeros.
        cacheText.setText(getResources().getString(R.string.cash_file) + " " + new DecimalFormat("##.##").format((FileUtils.sizeOf(getActivity().getCacheDir()) + FileUtils.sizeOf(new File(getActivity().getExternalCacheDir().getAbsolutePath()))) / (1024.0 * 1024)) + " " + getResources().getString(R.string.mb));
    }

    private void clearCache(View view) {
        // deleteQuietly removes the internal cache folder itself and ignores failures.
        // cleanDirectory empties the external one but keeps the folder, and reports failures as
        // IOException.
        FileUtils.deleteQuietly(getActivity().getCacheDir());
        try {
            FileUtils.cleanDirectory(new File(getActivity().getExternalCacheDir().getAbsolutePath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Refreshes the label so it shows what is left after deletion.
        showCacheSize();
    }

    /**
     * A method that has been called by an onClick listener for change our app them  activity.
     */
    private void showThemeDialog(View view) {
        final Dialog themeDialog = new Dialog(getActivity());
        themeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        themeDialog.setContentView(R.layout.dialog_them);
        final Window window = themeDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog background.
        themeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final RadioGroup radioGroup = themeDialog.findViewById(R.id.radioGroup_them);
        final MaterialTextView ok = themeDialog.findViewById(R.id.textView_ok_them);
        final MaterialTextView cancel = themeDialog.findViewById(R.id.textView_cancel_them);

        // OK without a new choice stores the saved theme again.
        theme = helper.getSavedTheme();
        // The code relies on the radio buttons being ordered system, light, dark. These checks run
        // before the listener below is set, so they do not call onThemeChanged.
        switch (theme) {
            case "system":
                radioGroup.check(radioGroup.getChildAt(0).getId());
                break;

            case "dark":
                radioGroup.check(radioGroup.getChildAt(2).getId());
                break;

            case "light":
                radioGroup.check(radioGroup.getChildAt(1).getId());
                break;
        }

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onThemeChanged(group, checkedId));

        ok.setOnClickListener(v -> saveTheme(themeDialog, v));

        // Cancel only closes the dialog; theme keeps the pending choice, but nothing is saved.
        cancel.setOnClickListener(v -> themeDialog.dismiss());

        themeDialog.show();
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_fragment, container, false);
        Toolbar toolbar = MainActivity.toolbar;
        if (toolbar != null) {
            toolbar.setTitle(getResources().getString(R.string.setting));
        }
        helper = new AdManager(getActivity());

        MaterialTextView themName = view.findViewById(R.id.textView_themName_setting);
        final TextView shareApp = view.findViewById(R.id.textView_shareApp_setting);
        final TextView rateApp = view.findViewById(R.id.textView_rateApp_setting);
        final TextView moreApps = view.findViewById(R.id.textView_moreApp_setting);
        final TextView aboutUs = view.findViewById(R.id.textView_aboutUs_setting);
        final TextView privacy = view.findViewById(R.id.textView_privacy_setting);
        cacheText = view.findViewById(R.id.textView_cash_setting);
        final ImageView clear = view.findViewById(R.id.imageView_clear_setting);
        final ConstraintLayout conTheme = view.findViewById(R.id.con_setting);

        // A value matching none of the cases leaves the label with its layout text.
        switch (helper.getSavedTheme()) {
            case "system":
                themName.setText(getResources().getString(R.string.system_default));
                break;

            case "dark":
                themName.setText(getResources().getString(R.string.dark));
                break;

            case "light":
                themName.setText(getResources().getString(R.string.light));
                break;
        }

        // Computed on each view creation, so the size is current whenever the screen opens.
        showCacheSize();

        clear.setOnClickListener(v -> clearCache(v));

        conTheme.setOnClickListener(v -> showThemeDialog(v));

        shareApp.setOnClickListener(v -> onShareClicked(v));

        rateApp.setOnClickListener(v -> onRateClicked(v));

        moreApps.setOnClickListener(v -> onMoreAppsClicked(v));

        aboutUs.setOnClickListener(v -> openAboutUs(v));

        privacy.setOnClickListener(v -> openPrivacyPolicy(v));

        return view;
    }
}

/*
 * Lets the user pick a colour with a ColorPickerView and hands the choice back to other screens.
 * The picker starts from the static ColorDefaults.defaultColor. Every change it reports goes to
 * previewColor, which stores the value in that same field and paints the preview view. Pressing
 * the button reads the picker's current colour, stores it, posts it wrapped in an IntWrapper
 * through SingletonHolder.getInstance().post, and closes the screen.
 */
package com.lordevex.abcd.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lordevex.abcd.R;
import com.lordevex.abcd.util.AdManager;
import com.lordevex.abcd.util.ColorDefaults;
import com.lordevex.abcd.util.IntWrapper;
import com.lordevex.abcd.util.SingletonHolder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import top.defaults.colorpicker.ColorPickerView;
import top.defaults.colorpicker.c_2;

public class ColorChose extends AppCompatActivity implements c_2 {
    public MaterialToolbar toolbar;
    private AdManager themeHelper;
    private ColorPickerView colorPicker;
    private MaterialButton pickButton;
    private View pickedColorView;

    private void previewColor(int selectedColor, boolean success, boolean fromUser) {
        // Preview changes already overwrite ColorDefaults.defaultColor. Leaving with back or up,
        // without pressing the button, still keeps the last previewed colour as the next starting
        // colour, but nothing is posted.
        ColorDefaults.defaultColor = selectedColor;
        pickedColorView.setBackgroundColor(selectedColor);
    }

    private void confirmColor(View view) {
        // Reads the colour from the picker itself rather than from the last preview callback. It
        // posts before onBackPressed, so the value is sent while this activity is still running.
        int selectedColor = colorPicker.getColor();
        ColorDefaults.defaultColor = selectedColor;
        IntWrapper wrapper = new IntWrapper(selectedColor);
        SingletonHolder.getInstance().post(wrapper);
        onBackPressed();
    }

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
        setContentView(R.layout.activity_color_chose);

        themeHelper = new AdManager(this);
        themeHelper.applyRtlLayout();

        toolbar = findViewById(R.id.toolbar_color_chose);
        toolbar.setTitle(getResources().getString(R.string.chose_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        pickButton = findViewById(R.id.button_color_chose);
        pickedColorView = findViewById(R.id.pickedColor_color_chose);

        // the view can then be initialized in the following way
        colorPicker = findViewById(R.id.colorPicker_color_chose);
        // Starts from whatever ColorDefaults.defaultColor holds, which is the colour stored by a
        // preview or a confirm on an earlier visit.
        colorPicker.setInitialColor(ColorDefaults.defaultColor);
        colorPicker.m(this::previewColor);

        pickButton.setOnClickListener(this::confirmColor);
    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public void i(top.defaults.colorpicker.e_2 observer) {

    }

    @Override
    public void m(top.defaults.colorpicker.e_2 observer) {

    }
}

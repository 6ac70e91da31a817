package com.lordevex.abcd.util;

import android.graphics.Color;

/**
 * The brush colour last chosen in ColorChose; new drawings start with it.
 */
public class ColorDefaults {
    public static int defaultColor = Color.BLACK;
}

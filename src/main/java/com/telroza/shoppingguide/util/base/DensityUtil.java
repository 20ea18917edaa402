/*
 * Converts between dp and px using the display density, rounding to the nearest int; at density
 * 2.0, 10.3 dp gives 21 px, and 21 px gives 11 dp because 10.5 rounds up.
 */
package com.telroza.shoppingguide.util.base;

import android.content.Context;

/**
 * dp与px换算
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}

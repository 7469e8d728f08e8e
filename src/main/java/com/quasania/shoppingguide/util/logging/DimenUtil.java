/*
 * Converts dp to whole pixels with the system display density, rounding half up: 1.3dp at density
 * 2 gives 3.
 */
package com.quasania.shoppingguide.util.logging;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class DimenUtil {

    public static int dpToPx(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}

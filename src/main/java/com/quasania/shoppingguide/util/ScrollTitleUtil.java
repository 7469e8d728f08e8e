/*
 * Fades a title bar's background in as the content scrolls.
 */
package com.quasania.shoppingguide.util;

import android.content.Context;
import android.view.View;

import com.dataoke.shoppingguide.app622881.R;

/**
 * 标题栏随滚动渐显：滚动距离从0到100dp，标题栏背景由透明变为不透明
 */
public class ScrollTitleUtil {

    public static void updateTitle(Context context, int y, int oldy, View title) {
        int range = (int) (100 * context.getResources().getDisplayMetrics().density);
        // The range is 100dp in pixels. At density 2 it is 200, so y = 100 gives alpha 127, y of
        // 200 or more gives 255, and a negative y gives 0.
        int alpha = Math.min(255, Math.max(0, y) * 255 / range);
        int color = context.getResources().getColor(R.color.title_bar);
        title.setBackgroundColor((alpha << 24) | (color & 0xFFFFFF));
    }
}

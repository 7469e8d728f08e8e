/*
 * Thin wrappers over android.util.Log. Every method except the two-argument log writes under the
 * tag ShoppingGuide, at info, debug or error level.
 */
package com.quasania.shoppingguide.util.logging;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}

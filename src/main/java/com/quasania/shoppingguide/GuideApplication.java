/*
 * Keeps the Application instance in a static field so code that has no Context of its own can get
 * one through getContext.
 */
package com.quasania.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * 应用：为无Context的工具方法（PackageUtil）提供应用Context
 */
public class GuideApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}

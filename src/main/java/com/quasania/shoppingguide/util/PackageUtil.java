/*
 * Reports whether a package is installed by asking the application's PackageManager for its info;
 * a NameNotFoundException means it is absent.
 */
package com.quasania.shoppingguide.util;

import android.content.pm.PackageManager;

import com.quasania.shoppingguide.GuideApplication;

/**
 * 应用包工具
 */
public class PackageUtil {

    public static boolean isAppInstalled(String packageName) {
        try {
            GuideApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

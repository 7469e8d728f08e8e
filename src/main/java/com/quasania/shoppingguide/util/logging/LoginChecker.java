/*
 * Reads the token from the private SharedPreferences file login, key token. A missing token reads
 * as empty, and only a non-empty token counts as logged in.
 */
package com.quasania.shoppingguide.util.logging;

import android.content.Context;

/**
 * 登录状态：读取保存的登录token。登录服务不在本工程内（替身），token只由测试自己写入
 * （SharedPreferences "login"，键"token"）。
 */
public class LoginChecker {

    public static String getToken(Context context) {
        return context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("token", "");
    }

    public static boolean isLoggedIn(Context context) {
        return getToken(context).length() > 0;
    }
}

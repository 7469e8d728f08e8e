/*
 * Swaps two views when a web page starts loading, depending on whether its URL is the cart page.
 */
package com.quasania.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.delight.android.webview.AdvancedWebView;

/**
 * 网页加载辅助
 */
public class WebLoadHelper {

    /**
     * 页面开始加载：离开购物车页时显示“返回购物车”，在购物车页时以占位文字代替它（标题保持居中）
     */
    public static void handlePageStarted(Activity activity, String url, AdvancedWebView webView,
                                         LinearLayout backToCart, TextView fix) {
        // The URL counts as the cart page if cart.html appears anywhere in it, including in a
        // query string.
        boolean isCart = url.contains("cart.html");
        backToCart.setVisibility(isCart ? View.GONE : View.VISIBLE);
        fix.setVisibility(isCart ? View.VISIBLE : View.GONE);
    }
}

/*
 * Tests the cart tab, which shows a mobile cart page in a WebView. The page loads only after a
 * short delay, and web links load in place while a reload bar appears. The back key walks the
 * WebView history, and the refresh and reload controls act on the WebView. App-scheme links start
 * an app only once its package is installed. The second test removes the fragment before the delay
 * ends and expects the WebView to be destroyed with nothing loaded. ShadowWebView records loads,
 * history and calls instead of rendering.
 */
package com.quasania.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import com.dataoke.shoppingguide.app622881.R;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IndexShopCarFragmentTest {

    /**
     * The cart page the fragment loads first and goes back to on reload.
     */
    private static final String CART = "http://h5.m.taobao.com/mlapp/cart.html";

    @Test
    public void loadsTheCartAndHandlesButtonsLinksAndTheBackKey() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IndexShopCarFragment fragment = new IndexShopCarFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView webView = activity.findViewById(R.id.webview_shop_car);
        ShadowWebView web = shadowOf(webView);
        // The cart URL appears only after the looper advances 100 ms, so it is loaded from a
        // delayed task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(CART, web.getLastLoadedUrl());

        String item = "https://detail.m.tmall.com/item.htm?id=1";
        WebViewClient client = web.getWebViewClient();
        // An http link is not overridden: the client loads it into the same WebView itself and
        // returns false.
        assertFalse(client.shouldOverrideUrlLoading(webView, item));
        assertEquals(item, web.getLastLoadedUrl());
        // Starting any page other than the cart shows the reload bar.
        client.onPageStarted(webView, item, null);
        assertEquals(View.VISIBLE, fragment.linearShopCarTopReload.getVisibility());
        // With two history entries, the first back key is consumed and calls goBack once. After
        // that the shadow sits at the first entry, so the second back key returns false and is
        // passed on. handleBackKey is static and is given a null event here.
        web.pushEntryToHistory(CART);
        web.pushEntryToHistory(item);
        assertTrue(IndexShopCarFragment.handleBackKey(KeyEvent.KEYCODE_BACK, null));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(IndexShopCarFragment.handleBackKey(KeyEvent.KEYCODE_BACK, null));

        fragment.linearShopCarTopRefresh.performClick();
        assertEquals(1, web.getReloadInvocations());
        // Loads the item page again so the reload control has a page to leave. Reload must return
        // to the cart and clear the history.
        client.shouldOverrideUrlLoading(webView, item);
        fragment.linearShopCarTopReload.performClick();
        assertEquals(CART, web.getLastLoadedUrl());
        assertTrue(web.wasClearHistoryCalled());

        // The app-scheme link is consumed, but no activity starts while no package named
        // com.taobao.taobao is installed. Once it is installed, the link is opened with its URL as
        // the intent data.
        String taobao = "taobao://item.taobao.com/item.htm?id=1";
        assertTrue(client.shouldOverrideUrlLoading(webView, taobao));
        assertNull(shadowOf(activity).getNextStartedActivity());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.taobao.taobao";
        shadowOf(activity.getPackageManager()).installPackage(info);
        client.shouldOverrideUrlLoading(webView, taobao);
        assertEquals(taobao, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void leavingBeforeTheCartLoadsDestroysTheWebView() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IndexShopCarFragment fragment = new IndexShopCarFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webview_shop_car));
        // The fragment is removed before the 100 ms delay ends. Its WebView must be destroyed, and
        // the delayed cart load must not happen.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(web.wasDestroyCalled());
        assertNull(web.getLastLoadedUrl());
    }
}

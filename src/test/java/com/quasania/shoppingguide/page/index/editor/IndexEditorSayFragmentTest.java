/*
 * Robolectric tests for the web-page tab of IndexActivity. The fragment fetches a page URL from
 * the fixture server's "editor" entry and loads it into its WebView. The tests invoke the
 * WebView's registered chrome and view clients through ShadowWebView to check progress, refresh,
 * the error panel and back-key history. The second test removes the fragment while an answer is
 * still queued on the main looper. It expects the WebView to be destroyed, the static webView
 * field cleared and the late answer to neither load a URL nor throw.
 */
package com.quasania.shoppingguide.page.index.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.ServerTest;
import com.quasania.shoppingguide.page.index.aindex.IndexActivity;
import com.quasania.shoppingguide.page.index.aindex.IndexActivityTest;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

public class IndexEditorSayFragmentTest extends ServerTest {

    /**
     * Base URL for the pages; tests write PAGE plus a file name into the server's "editor" entry
     * and compare it with the WebView's last loaded URL.
     */
    private static final String PAGE = "http://h5.guide-api.example/editor/";

    @Test
    public void loadsTheServersUrlRefreshesAndReloadsFromTheErrorPanel() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.index_tab_bar);
        // The tab is found by its label text, and every child whose text matches is clicked.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("小编说".contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
        IndexEditorSayFragment fragment = (IndexEditorSayFragment) activity.getShownPage();
        ShadowWebView web = shadowOf(fragment.getWebView());
        assertEquals("小编说", fragment.tvWebTitle.getText().toString());
        assertEquals(PAGE + "say.html", web.getLastLoadedUrl());
        // The test calls the registered chrome client itself; the fragment is expected to copy
        // progress 40 into its progress bar.
        web.getWebChromeClient().onProgressChanged(fragment.getWebView(), 40);
        assertEquals(40, fragment.getProgressBar().getProgress());

        server.data().getAsJsonObject("editor").addProperty("url", PAGE + "2.html");
        // Refreshing is set to true first, so the check after onRefresh shows that the fragment
        // clears it.
        fragment.getSwipeLayout().setRefreshing(true);
        fragment.onRefresh();
        assertEquals(PAGE + "2.html", web.getLastLoadedUrl());
        assertFalse(fragment.getSwipeLayout().isRefreshing());

        // Reporting error -2 to the fragment's WebViewClient marks the load as failed. With the
        // server stopped, the first retry click leaves the error panel visible.
        web.getWebViewClient().onReceivedError(fragment.getWebView(), -2, "offline", PAGE + "2.html");
        server.stop();
        fragment.getErrorButton().performClick();
        assertEquals(View.VISIBLE, fragment.getErrorLayout().getVisibility());
        server.listen(server.port());
        // A new URL is set before the second retry, so 3.html in the check proves the URL was
        // fetched again from the server.
        server.data().getAsJsonObject("editor").addProperty("url", PAGE + "3.html");
        fragment.getErrorButton().performClick();
        assertEquals(View.GONE, fragment.getErrorLayout().getVisibility());
        assertEquals(PAGE + "3.html", web.getLastLoadedUrl());

        // Two history entries let the first back press go back in the WebView once instead of
        // finishing. The second back press is expected to finish the activity.
        web.pushEntryToHistory(PAGE + "3.html");
        web.pushEntryToHistory(PAGE + "4.html");
        back(activity);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingThePageDestroysItsWebViewAndDropsTheLoadUnderWay() {
        RxAndroidPlugins.getInstance().reset(); // the answer waits on the main looper, as in the app
        AndroidSchedulers.reset();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle();
        IndexActivityTest.tab(activity, "小编说").performClick();
        WebView web = ((IndexEditorSayFragment) activity.getShownPage()).getWebView();
        // The fragment is removed before idle(), so the server's queued answer arrives after
        // removal.
        activity.getSupportFragmentManager().beginTransaction().remove(activity.getShownPage()).commitNow();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        // A one-element array lets the lambda store the caught throwable for the assertion below.
        Throwable[] uncaught = new Throwable[1];
        main.setUncaughtExceptionHandler((thread, e) -> uncaught[0] = e); // a late answer's crash lands here
        idle();
        // The original handler is restored before any assertion, so a failing check cannot leave
        // the thread's handler replaced.
        main.setUncaughtExceptionHandler(handler);
        assertNull(uncaught[0]);
        assertTrue(shadowOf(web).wasDestroyCalled());
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertNull(IndexEditorSayFragment.webView);
    }

    private static void back(IndexActivity activity) {
        // Both a DOWN and an UP event are sent, so back handling works whichever of the two the
        // activity reacts to.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}

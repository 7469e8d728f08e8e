package com.quasania.shoppingguide.page.index.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import com.quasania.shoppingguide.ServerTest;

public class IndexEditorSayFragmentTest extends ServerTest {

    private static final String PAGE = "http://h5.guide-api.example/editor/";

    @Test
    public void loadsTheServersUrlRefreshesAndReloadsFromTheErrorPanel() throws Exception {
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowWebView web = shadowOf(fragment.getWebView());
        assertEquals("小编说", fragment.tvWebTitle.getText().toString());
        assertEquals(PAGE + "say.html", web.getLastLoadedUrl());
        web.getWebChromeClient().onProgressChanged(fragment.getWebView(), 40);
        assertEquals(40, fragment.getProgressBar().getProgress());

        server.data().getAsJsonObject("editor").addProperty("url", PAGE + "2.html");
        fragment.getSwipeLayout().setRefreshing(true);
        fragment.onRefresh();
        assertEquals(PAGE + "2.html", web.getLastLoadedUrl());
        assertFalse(fragment.getSwipeLayout().isRefreshing());

        web.getWebViewClient().onReceivedError(fragment.getWebView(), -2, "offline", PAGE + "2.html");
        server.stop();
        fragment.getErrorButton().performClick();
        assertEquals(View.VISIBLE, fragment.getErrorLayout().getVisibility());
        server.listen(server.port());
        server.data().getAsJsonObject("editor").addProperty("url", PAGE + "3.html");
        fragment.getErrorButton().performClick();
        assertEquals(View.GONE, fragment.getErrorLayout().getVisibility());
        assertEquals(PAGE + "3.html", web.getLastLoadedUrl());
    }
}

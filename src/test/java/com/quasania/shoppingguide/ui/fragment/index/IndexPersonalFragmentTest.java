/*
 * Tests the personal fragment in ui.fragment.index. It shows the size of the app's cache directory
 * and the version name, and it empties the cache on request. Its rows start the footprint screen,
 * web pages and a share intent, and run an update check whose result appears as a toast.
 */
package com.quasania.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;

import com.quasania.shoppingguide.ServerTest;
import com.quasania.shoppingguide.page.footprint.BrowseGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class IndexPersonalFragmentTest extends ServerTest {

    @Test
    public void showsCacheSizeAndVersionAndItsRowsWork() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A 3000-byte file is put in the cache directory before the fragment starts. The label
        // must then read Formatter's text for 3000 bytes, so the expected string follows the same
        // units and locale as the app.
        File cached = new File(activity.getCacheDir(), "goods.jpg");
        Files.write(cached.toPath(), new byte[3000]);
        IndexPersonalFragment fragment = IndexPersonalFragment.newInstance("personal");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(Formatter.formatFileSize(activity, 3000), fragment.tvPersonalCacheSize.getText().toString());
        assertEquals("1.0", fragment.tvPersonalVersionName.getText().toString());

        // Clearing the cache deletes the file, and the label then reads the formatted size of 0.
        fragment.linearPersonalClearCache.performClick();
        assertFalse(cached.exists());
        assertEquals(Formatter.formatFileSize(activity, 0), fragment.tvPersonalCacheSize.getText().toString());

        ShadowActivity shadow = shadowOf(activity);
        fragment.linearPersonalFoot.performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        fragment.linearPersonalAboutUs.performClick();
        assertEquals("http://m.guide-api.example/page/about", shadow.getNextStartedActivity().getDataString());
        fragment.linearToLogistics.performClick();
        assertEquals("http://shop.example/trade/logistics", shadow.getNextStartedActivity().getDataString());
        fragment.linearPersonalShare.performClick();
        assertEquals(Intent.ACTION_SEND, shadow.getNextStartedActivity().getAction());
        // The update check reports the server's newer version 1.1 in a toast.
        fragment.linearPersonalUpdate.performClick();
        assertEquals("发现新版本1.1", ShadowToast.getTextOfLatestToast());
    }
}

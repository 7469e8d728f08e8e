/*
 * Drives IndexActivity's bottom tab bar. tab finds a tab by its text, and show clicks it, idles
 * the looper and checks that the tab is selected and the shown page is visible. One test opens
 * each of the seven tabs in turn and checks a value loaded from the server on each page. The other
 * checks that the back key finishes the activity from every tab.
 */
package com.quasania.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.ServerTest;
import com.quasania.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.quasania.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.quasania.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.quasania.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.quasania.shoppingguide.page.index.home.IndexHomeFragment;
import com.quasania.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.quasania.shoppingguide.page.index.personal.IndexPersonalFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IndexActivityTest extends ServerTest {
    /**
     * Titles of the bar's tabs, in the order the back-key test visits them.
     */
    private static final String[] TABS = {"首页", "分类", "咚咚抢", "9.9", "小编说", "收藏", "我的"};

    /** The bottom tab bar's tab with this title. */
    public static View tab(IndexActivity activity, String title) {
        // Every child of the bar is cast to TextView, so the bar must hold only text tabs; a title
        // that is not found fails the test.
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.index_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (((TextView) bar.getChildAt(i)).getText().toString().equals(title)) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static IndexActivity start() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle();
        return activity;
    }

    private static View show(IndexActivity activity, String title) {
        tab(activity, title).performClick();
        idle();
        // The tab's selected state and the page's visibility must both hold once the queued
        // transaction has run.
        assertTrue(tab(activity, title).isSelected() && activity.getShownPage().isVisible());
        return activity.getShownPage().getView();
    }

    private static int items(View page, int recyclerId) {
        return ((RecyclerView) page.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    @Test
    public void eachOfTheSevenTabsOpensItsPageWithItsData() {
        // Fixes the server's ddq clock before any page asks for that data.
        server.data().getAsJsonObject("ddq").addProperty("now", "10:30");
        IndexActivity activity = start();
        // Writes a token into the same preferences LoginChecker reads, so pages shown after this
        // count as logged in; the home page was created before the token existed.
        activity.getSharedPreferences("login", 0).edit().putString("token", "token-u1").commit();
        assertTrue(activity.getShownPage() instanceof IndexHomeFragment && tab(activity, "首页").isSelected());
        assertEquals("保温杯", ((TextView) activity.getShownPage().getView().findViewById(R.id.a4q)).getText().toString());

        assertEquals(3, ((ViewPager) show(activity, "分类").findViewById(R.id.a6t)).getAdapter().getCount());
        assertTrue(activity.getShownPage() instanceof IndexCategoryPro1Fg);

        show(activity, "咚咚抢");
        // Kept so the end of the test can check that switching back hides this page rather than
        // removing it.
        IndexDdqNewFragment ddq = (IndexDdqNewFragment) activity.getShownPage();
        assertEquals(7, ddq.getIndicatorView().getAdapter().getItemCount());

        show(activity, "9.9");
        assertEquals(10, ((IndexNineNewFragment) activity.getShownPage()).getRecyclerNavigation().getAdapter().getItemCount());

        show(activity, "小编说");
        // The editor page's web view must have loaded this URL last.
        String url = shadowOf(((IndexEditorSayFragment) activity.getShownPage()).getWebView()).getLastLoadedUrl();
        assertEquals("http://h5.guide-api.example/editor/say.html", url);

        // The y4 list on this page must hold 5 items.
        assertEquals(5, items(show(activity, "收藏"), R.id.y4));
        assertTrue(activity.getShownPage() instanceof IndexCollectFragment);

        View personal = show(activity, "我的");
        assertTrue(activity.getShownPage() instanceof IndexPersonalFragment);
        assertEquals("小鹿", ((TextView) personal.findViewById(R.id.a2f)).getText().toString());

        show(activity, "首页");
        assertTrue(activity.getShownPage() instanceof IndexHomeFragment && ddq.isHidden());
    }

    @Test
    public void theBackKeyLeavesTheAppFromEachTabWhosePageDoesNotTakeIt() {
        // A fresh activity for each title, so each back press starts from that tab alone.
        for (String title : TABS) {
            IndexActivity activity = start();
            show(activity, title);
            // A complete key press, down and then up, as the system would deliver it.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            // The title is the failure message, naming the tab from which the activity did not
            // finish.
            assertTrue(title, activity.isFinishing());
        }
    }
}

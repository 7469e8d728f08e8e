/*
 * Robolectric tests for the "9.9" tab of IndexActivity. The page has a navigation list and a pager
 * of CategoryFragment goods lists in two columns. Pull-to-refresh is enabled only while the header
 * is expanded. The page also exposes float-button views through static getters. Setup opens the
 * tab by its label before each test, so every test starts with IndexNineNewFragment shown and its
 * first loads done. Fixture JSON under "nine" is edited in place to change later answers.
 */
package com.quasania.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasania.shoppingguide.ServerTest;
import com.quasania.shoppingguide.adapter.BaseFragmentAdapter;
import com.quasania.shoppingguide.aapush.bean.IntentDataBean;
import com.quasania.shoppingguide.page.index.aindex.IndexActivity;
import com.quasania.shoppingguide.ui.fragment.CategoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class IndexNineNewFragmentTest extends ServerTest {
    /**
     * Kept so tests can deliver new intents and drive the activity's lifecycle.
     */
    private ActivityController<IndexActivity> controller;
    private IndexNineNewFragment page;

    @Before
    public void openNineTab() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        ViewGroup tabBar = (ViewGroup) controller.get().findViewById(com.dataoke.shoppingguide.app622881.R.id.index_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            if ("9.9".equals(((TextView) tabBar.getChildAt(i)).getText().toString())) {
                tabBar.getChildAt(i).performClick();
            }
        }
        idle();
        // The shown page is read after idle(), so its first loads have been delivered.
        page = (IndexNineNewFragment) controller.get().getShownPage();
    }

    private CategoryFragment list(int position) {
        // The tests treat the object returned by getItem as the attached list and read its live
        // views.
        return (CategoryFragment) ((BaseFragmentAdapter) page.getViewPager().getAdapter()).getItem(position);
    }

    @Test
    public void loadsNavigationTabsAndTwoColumnGoodsAndRefreshesOnlyWithTheHeaderOpen() {
        assertEquals(10, page.getRecyclerNavigation().getAdapter().getItemCount());
        assertEquals(5, page.getViewPager().getAdapter().getCount());
        // In the first tab view, the label is child 1.
        assertEquals("19块9包邮", ((TextView) ((ViewGroup) page.getTabLayout().getChildAt(0)).getChildAt(1)).getText());
        assertEquals(12, list(0).getRecyclerView().getAdapter().getItemCount());
        assertEquals(2, list(0).getLayoutManager().getSpanCount());
        page.getViewPager().setCurrentItem(2, false);
        assertEquals(3, list(2).getRecyclerView().getAdapter().getItemCount());

        // Swipe refresh should be enabled only while the app bar is fully expanded; each idle()
        // lets the page react to the new offset.
        assertTrue(page.getSwipeLayout().isEnabled());
        page.getAppBarLayout().setExpanded(false, false);
        idle();
        assertFalse(page.getSwipeLayout().isEnabled());
        page.getAppBarLayout().setExpanded(true, false);
        idle();
        assertTrue(page.getSwipeLayout().isEnabled());

        JsonObject entry = new JsonObject();
        entry.addProperty("title", "新");
        // Adds an 11th navigation entry to the fixture; onRefresh is expected to grow the
        // navigation list from 10 to 11.
        server.data().getAsJsonObject("nine").getAsJsonObject("pages").getAsJsonObject("70002")
                .getAsJsonArray("navigation").add(entry);
        // Refreshing is set to true first, so the check after onRefresh shows that the page clears
        // it.
        page.getSwipeLayout().setRefreshing(true);
        page.onRefresh();
        assertEquals(11, page.getRecyclerNavigation().getAdapter().getItemCount());
        assertFalse(page.getSwipeLayout().isRefreshing());
    }

    @Test
    public void destroyingTheActivityClearsTheStaticHeaderViews() {
        // After the activity is destroyed, the static float-button getter is expected to return
        // null.
        controller.pause().stop().destroy();
        assertNull(IndexNineNewFragment.getRelativeFloatBtn());
    }

    @Test
    public void pushIntentOpensItsUrl() {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(6);
        bean.setUrl("http://m.guide.example/nine/act");
        // A push of type 6 with a URL should start an ACTION_VIEW intent for that URL.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://m.guide.example/nine/act", opened.getDataString());

        // The same bean is reused with a null URL, which should start nothing.
        bean.setUrl(null);
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void floatButtonAndErrorPanelOnATabList() throws Exception {
        CategoryFragment list = list(0);
        // A 1200 px scroll is expected to show the float button. Its total reads "12", the number
        // of items loaded in the list.
        list.getRecyclerView().scrollBy(0, 1200);
        assertEquals(View.VISIBLE, IndexNineNewFragment.getRelativeFloatBtn().getVisibility());
        assertEquals("12", IndexNineNewFragment.getTvFloatBtnNumTotal().getText().toString());
        IndexNineNewFragment.getLinearFloatBtnToTop().performClick();
        idle();
        assertEquals(0, list.getLayoutManager().findFirstVisibleItemPosition());
        assertEquals(View.GONE, IndexNineNewFragment.getRelativeFloatBtn().getVisibility());

        // The port is read before stop() so the server can listen on it again later.
        int port = server.port();
        server.stop();
        list.onRefresh();
        assertEquals(View.VISIBLE, list.getErrorReloadLayout().getVisibility());
        server.listen(port);
        list.getErrorReloadButton().performClick();
        assertEquals(View.GONE, list.getErrorReloadLayout().getVisibility());
        assertEquals(12, list.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void aTabListLoadsItsNextPageAtTheEnd() {
        JsonArray goods = server.data().getAsJsonObject("nine").getAsJsonArray("goods");
        JsonObject first = goods.get(0).getAsJsonObject();
        // Adds 14 copies to the 12 fixture goods, giving 26. The first page shows 20, and
        // scrolling to the end loads the last 6.
        for (int i = 0; i < 14; i++) {
            goods.add(first.deepCopy());
        }
        CategoryFragment list = list(0);
        // The list already loaded during setup, before the fixture grew, so onRefresh is needed to
        // pick up the new goods.
        list.onRefresh();
        assertEquals(20, list.getRecyclerView().getAdapter().getItemCount());
        list.getRecyclerView().scrollBy(0, 100000);
        assertEquals("26", IndexNineNewFragment.getTvFloatBtnNumTotal().getText().toString());
        assertEquals(26, list.getRecyclerView().getAdapter().getItemCount());
    }
}

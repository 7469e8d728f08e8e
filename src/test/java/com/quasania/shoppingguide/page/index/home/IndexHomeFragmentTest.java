/*
 * Robolectric tests for the home tab of IndexActivity. They cover the hot search keyword, the
 * category tabs defined by the server, the picks list and sorted category goods, the drop-down tab
 * grid and its back-key handling, the search and footprint launches, push intents, pull-to-refresh
 * and paging. Each test builds the activity against the fixture server and reaches pages through
 * the static IndexHomeFragment.viewPager and its FragmentPagerAdapter. Fixture JSON under "home"
 * is edited in place to change what the next request returns.
 */
package com.quasania.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasania.shoppingguide.aapush.bean.IntentDataBean;
import com.quasania.shoppingguide.ServerTest;
import com.quasania.shoppingguide.adapter.NormGoodsAdapter;
import com.quasania.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.quasania.shoppingguide.page.index.aindex.IndexActivity;
import com.quasania.shoppingguide.page.index.aindex.IndexActivityTest;
import com.quasania.shoppingguide.ui.activity.GoodsSearchActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

public class IndexHomeFragmentTest extends ServerTest {

    /**
     * idle() after setup lets the first requests to the fixture server finish before any check.
     */
    private static IndexActivity start() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle();
        return activity;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static Object page(int index) {
        // Tests treat the object returned by getItem as the attached page and read its live views.
        return ((FragmentPagerAdapter) IndexHomeFragment.viewPager.getAdapter()).getItem(index);
    }

    private static String firstTitle(RecyclerView list) {
        // Reads the title from the adapter's data, so no layout pass is needed first.
        return ((NormGoodsAdapter) list.getAdapter()).getItem(0).getTitle();
    }

    /** Runs the drop-down's animations to their end. */
    private static void animate() {
        // 300 ms of looper time lets the drop-down's open and close animations run out, so isShown
        // reflects the end state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void back(IndexActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // animate() runs after each back press, so a closing drop-down has finished before the
        // caller checks it.
        animate();
    }

    @Test
    public void homeShowsHotKeywordServerTabsPicksAndSortedCategoryGoods() {
        IndexActivity activity = start();
        assertEquals("保温杯", text(activity.findViewById(R.id.a4q)));
        // The tab views sit one level down, inside the first child of the view found by this id.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.c3)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        assertEquals("精选", text(tabs.getChildAt(0)));
        assertEquals("美食", text(tabs.getChildAt(3)));
        RecyclerView picks = ((HomePickFragment) page(0)).getRecyclerView();
        assertEquals(5, picks.getAdapter().getItemCount());
        // Scrolls past the end, then lets 50 ms of posted work run so the scroll listeners react.
        // The click and the next 50 ms should bring the list back to position 0.
        picks.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        activity.findViewById(R.id.n7).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(0, ((GridLayoutManager) picks.getLayoutManager()).findFirstVisibleItemPosition());

        tabs.getChildAt(1).performClick();
        idle();
        HomeCategoryFragment women = (HomeCategoryFragment) page(1);
        assertEquals(4, women.getRecyclerView().getAdapter().getItemCount());
        assertEquals("碎花雪纺连衣裙", firstTitle(women.getRecyclerView()));
        // Each click on an order child re-sorts the goods already loaded. With this fixture,
        // children 3 and 2 both put the same item first, while child 1 puts another first.
        women.getOrderView().getChildAt(3).performClick();
        assertEquals("纯棉短袖T恤女", firstTitle(women.getRecyclerView()));
        women.getOrderView().getChildAt(2).performClick();
        assertEquals("纯棉短袖T恤女", firstTitle(women.getRecyclerView()));
        women.getOrderView().getChildAt(1).performClick();
        assertEquals("高腰阔腿牛仔裤", firstTitle(women.getRecyclerView()));
    }

    @Test
    public void dropDownGridOpensSelectsATabAndBackKeyClosesItFirst() {
        IndexActivity activity = start();
        View popup = activity.findViewById(R.id.m0);
        activity.findViewById(R.id.sv).performClick();
        assertTrue(popup.isShown());
        GridView grid = (GridView) activity.findViewById(R.id.ek);
        // Selecting grid item 2 is expected to move the pager to page 2; after the animation the
        // drop-down is hidden.
        grid.performItemClick(null, 2, 2);
        animate();
        assertFalse(popup.isShown());
        assertEquals(2, IndexHomeFragment.viewPager.getCurrentItem());

        activity.findViewById(R.id.sv).performClick();
        // With the drop-down open, the first back press only closes it. The second back press
        // finishes the activity.
        back(activity);
        assertFalse(popup.isShown());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchFootprintAndFloatView() {
        IndexActivity activity = start();
        activity.findViewById(R.id.sm).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search launch carries the hot keyword shown on the home page as EXTRA_KEYWORD.
        assertEquals("保温杯", search.getStringExtra(GoodsSearchActivity.EXTRA_KEYWORD));
        activity.findViewById(R.id.sj).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        View floatView = activity.findViewById(R.id.cl);
        assertTrue(floatView.isShown());
        activity.findViewById(R.id.n8).performClick();
        assertFalse(floatView.isShown());
    }

    /**
     * Builds the intent shape the activity checks for: INTENT_FROM_TYPE set to "push" and an
     * IntentDataBean under "intentBean".
     */
    private static Intent push(int type, String url) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl(url);
        return new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
    }

    @Test
    public void pushType6OpensItsUrlAndType13GoesToThePicksWhichOpenIt() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        // Moving the pager to page 2 first lets the checks tell whether a push switches pages.
        IndexHomeFragment.viewPager.setCurrentItem(2, false);
        // Type 6 with a URL opens that URL and leaves the pager on page 2.
        controller.newIntent(push(6, "https://m.shop.example/a"));
        assertEquals("https://m.shop.example/a", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(2, IndexHomeFragment.viewPager.getCurrentItem());

        // Type 6 with a null URL starts nothing.
        controller.newIntent(push(6, null));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Type 7 starts nothing and does not move the pager.
        controller.newIntent(push(7, "https://m.shop.example/b"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, IndexHomeFragment.viewPager.getCurrentItem());

        // Type 13 switches to page 0 and opens its URL.
        controller.newIntent(push(13, "https://m.shop.example/c"));
        assertEquals(0, IndexHomeFragment.viewPager.getCurrentItem());
        assertEquals("https://m.shop.example/c", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void pullToRefreshOnThePicksReloadsHomeDataAndPicksAndTheIndexPages() {
        IndexActivity activity = start();
        // Visiting another index tab first attaches a second page to the activity. After the
        // refresh, only one fragment is expected there, with the home tab selected.
        IndexActivityTest.tab(activity, "咚咚抢").performClick();
        IndexActivityTest.tab(activity, "首页").performClick();
        JsonObject home = server.data().getAsJsonObject("home");
        // Moving the assign flag from hot_search entry 1 to entry 2 is expected to change the
        // keyword shown after refresh.
        home.getAsJsonArray("hot_search").get(1).getAsJsonObject().addProperty("assign", 0);
        home.getAsJsonArray("hot_search").get(2).getAsJsonObject().addProperty("assign", 1);
        // Marking goods entry 1 as a pick grows the picks list from 5 to 6.
        home.getAsJsonArray("goods").get(1).getAsJsonObject().addProperty("pick", true);
        HomePickFragment pick = (HomePickFragment) page(0);
        pick.onRefresh();
        assertEquals("零食大礼包", text(activity.findViewById(R.id.a4q)));
        assertEquals(6, pick.getRecyclerView().getAdapter().getItemCount());
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(IndexActivityTest.tab(activity, "首页").isSelected());
    }

    @Test
    public void picksLoadTheirNextPageAtTheEndAndTheErrorPanelReloads() throws Exception {
        JsonArray goods = server.data().getAsJsonObject("home").getAsJsonArray("goods");
        // Adds 18 copies of the first goods with ids "pick0" to "pick17". The first page then
        // holds 20 of the 23 picks, and scrolling to the end loads the other 3.
        for (int i = 0; i < 18; i++) {
            JsonObject pick = goods.get(0).getAsJsonObject().deepCopy();
            pick.addProperty("id", "pick" + i);
            goods.add(pick);
        }
        IndexActivity activity = start();
        HomePickFragment pick = (HomePickFragment) page(0);
        RecyclerView picks = pick.getRecyclerView();
        assertEquals(20, picks.getAdapter().getItemCount());
        picks.scrollBy(0, 100000);
        assertEquals(23, picks.getAdapter().getItemCount());

        server.stop();
        pick.onRefresh();
        // The error panel found by this id is expected to be visible after the refresh with the
        // server stopped.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.n2).getVisibility());
        server.listen(server.port());
        pick.getErrorReloadButton().performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.n2).getVisibility());
        // The reload fetches only the first page again, so the count returns from 23 to 20.
        assertEquals(20, picks.getAdapter().getItemCount());
    }
}

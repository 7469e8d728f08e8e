/*
 * Tests the today-news tab. It shows a hot keyword from the server and a pager of five keyword
 * tabs, each a TodayNewsArrivalFragment with a two-column grid. A drop-down grid picks a tab, a
 * static back-key handler closes the drop-down, and a search row opens search. Other checks cover
 * static views being cleared when the page is removed, and one reload after a failed start
 * restoring the keyword and the goods. show() keeps the host activity in a field so tests can read
 * started activities.
 */
package com.quasania.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.ServerTest;
import com.quasania.shoppingguide.adapter.NormGoodsAdapter;
import com.quasania.shoppingguide.ui.activity.GoodsSearchActivity;
import com.quasania.shoppingguide.ui.fragment.TodayNewsArrivalFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IndexTodayNewsFragmentTest extends ServerTest {

    /**
     * Set by show(); the search check reads started activities from its shadow.
     */
    private AppCompatActivity activity;

    private IndexTodayNewsFragment show() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IndexTodayNewsFragment page = new IndexTodayNewsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return page;
    }

    private static TodayNewsArrivalFragment tabPage(IndexTodayNewsFragment page, int position) {
        // Finds a pager page by the tag FragmentPagerAdapter gives its pages. It returns null for
        // a page the pager has not created yet.
        return (TodayNewsArrivalFragment) page.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    @Test
    public void removingThePageClearsItsStaticViews() {
        IndexTodayNewsFragment page = show();
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // The float button is held in a static field, and removing the page must set it back to
        // null.
        assertNull(IndexTodayNewsFragment.getRelativeFloatBtn());
    }

    @Test
    public void showsHotKeywordTabsAndNewGoodsAndOpensTheDropDownGrid() {
        IndexTodayNewsFragment page = show();
        View root = page.getView();
        assertEquals("防晒霜", page.tvTitleTodayHotSearchDesc.getText().toString());
        assertEquals(5, page.viewPagerTodayNew.getAdapter().getCount());
        TodayNewsArrivalFragment first = tabPage(page, 0);
        // The first keyword's page shows its 20 goods in two columns.
        assertEquals(2, ((GridLayoutManager) first.getRecyclerView().getLayoutManager()).getSpanCount());
        assertEquals(20, first.getRecyclerView().getAdapter().getItemCount());

        page.linearTodayDeploy.performClick();
        View pop = root.findViewById(R.id.layout_today_pop);
        assertEquals(View.VISIBLE, pop.getVisibility());
        GridView grid = (GridView) root.findViewById(R.id.grid_today_deploy_pop);
        // The drop-down grid lists the keyword tabs, so grid position 2 is the third tab.
        assertEquals("男装", grid.getAdapter().getItem(2));
        // Clicking grid item 2 selects pager page 2, which loads its 7 goods, and closes the
        // drop-down.
        grid.performItemClick(null, 2, 2);
        idle();
        assertEquals(2, page.viewPagerTodayNew.getCurrentItem());
        NormGoodsAdapter menGoods = (NormGoodsAdapter) tabPage(page, 2).getRecyclerView().getAdapter();
        assertEquals(7, menGoods.getItemCount());
        assertEquals(View.GONE, pop.getVisibility());

        // With the drop-down open again, the back key closes it and is consumed. After idle() it
        // is closed, so the handler returns false and the back press is passed on.
        page.linearTodayDeploy.performClick();
        assertTrue(IndexTodayNewsFragment.handleBackKey(KeyEvent.KEYCODE_BACK, null));
        idle();
        assertFalse(IndexTodayNewsFragment.handleBackKey(KeyEvent.KEYCODE_BACK, null));

        page.linearTitleTodaySearch.performClick();
        assertEquals(GoodsSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneReloadAfterAFailedStartBringsBackTheHotKeywordTabsAndGoods() throws Exception {
        // The server is stopped before show() builds the page, so its first load fails and the
        // error panel shows.
        server.stop();
        IndexTodayNewsFragment page = show();
        assertEquals(View.VISIBLE, page.getErrorReloadLayout().getVisibility());
        server.listen(server.port());
        // Nothing loaded at start, so this one reload must fetch both the hot keyword and the
        // first tab's 20 goods.
        page.getErrorReloadLayout().findViewById(R.id.btn_error_reload).performClick();
        idle();
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
        assertEquals("防晒霜", page.tvTitleTodayHotSearchDesc.getText().toString());
        assertEquals(20, tabPage(page, 0).getRecyclerView().getAdapter().getItemCount());
    }
}

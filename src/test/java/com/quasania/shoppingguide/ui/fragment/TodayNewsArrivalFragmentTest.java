/*
 * Tests a TodayNewsArrivalFragment as the first page of IndexTodayNewsFragment's pager. onRefresh
 * re-reads the "today" goods, scrolling drives the float button in the parent's view, and a failed
 * refresh shows error panels on both the list and the parent. One reload from the parent clears
 * both panels. The page is found by the tag FragmentPagerAdapter gives its pages,
 * "android:switcher:" plus the pager id and the position.
 */
package com.quasania.shoppingguide.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasania.shoppingguide.ServerTest;
import com.quasania.shoppingguide.adapter.NormGoodsAdapter;
import com.quasania.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TodayNewsArrivalFragmentTest extends ServerTest {

    @Test
    public void refreshesPagesDrivesTheFloatButtonAndOnFailureReloadsTheParentPage() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IndexTodayNewsFragment page = new IndexTodayNewsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        TodayNewsArrivalFragment list = (TodayNewsArrivalFragment) page.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        RecyclerView recycler = list.getRecyclerView();

        // Appends to the server fixture a copy of the first good with a new title and a later
        // online_time. Although it is added last, it must show first after onRefresh.
        JsonArray goods = server.data().getAsJsonObject("today").getAsJsonArray("goods");
        JsonObject newest = goods.get(0).getAsJsonObject().deepCopy();
        newest.addProperty("title", "新到的商品");
        newest.addProperty("online_time", 1800000000L);
        goods.add(newest);
        list.onRefresh();
        assertEquals("新到的商品", ((NormGoodsAdapter) recycler.getAdapter()).getItem(0).getTitle());

        // The float button and its total label belong to the parent's view, not the list's.
        View root = page.getView();
        recycler.scrollBy(0, 1000);
        idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.relative_float_btn).getVisibility());
        // 29 is the total after the added good. A long scroll to the end then confirms that the
        // adapter holds 29 items.
        assertEquals("29", ((TextView) root.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        recycler.scrollBy(0, 10000);
        assertEquals(29, recycler.getAdapter().getItemCount());
        root.findViewById(R.id.linear_float_btn_to_top).performClick();
        idle();
        assertEquals(0, list.getLayoutManager().findFirstVisibleItemPosition());
        assertEquals(View.GONE, root.findViewById(R.id.relative_float_btn).getVisibility());

        // The port is saved before stopping, so listen can reopen the same address the app calls.
        int port = server.port();
        server.stop();
        list.onRefresh();
        assertEquals(View.VISIBLE, list.getErrorReloadContainer().getVisibility());
        assertEquals(View.VISIBLE, page.getErrorReloadLayout().getVisibility());
        server.listen(port);
        // The reload is started from the parent's panel, and it must clear the child list's panel
        // too.
        page.getErrorReloadLayout().findViewById(R.id.btn_error_reload).performClick();
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
        assertEquals(View.GONE, list.getErrorReloadContainer().getVisibility());
    }
}

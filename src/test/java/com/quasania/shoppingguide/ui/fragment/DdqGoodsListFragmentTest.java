/*
 * Tests the list fragment made by DdqGoodsListFragment.newInstance(2). It shows goods from the
 * server's "ddq" data: when a good's type changes from 2 to 3, the next refresh drops it.
 * onRefresh reloads the list, and a failed load swaps in an error panel. The second test hosts the
 * page in DdqActivity, whose static float button follows the list's scroll. The title and text
 * readers come from IndexDdqNewFragmentTest.
 */
package com.quasania.shoppingguide.ui.fragment;

import static com.quasania.shoppingguide.page.index.ddq.IndexDdqNewFragmentTest.text;
import static com.quasania.shoppingguide.page.index.ddq.IndexDdqNewFragmentTest.title;
import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.ServerTest;
import com.quasania.shoppingguide.page.ddq.DdqActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DdqGoodsListFragmentTest extends ServerTest {

    /**
     * Builds the given host, attaches a type-2 page with commitNow and idles, so the page has its
     * first list when this returns.
     */
    private static DdqGoodsListFragment show(Class<? extends AppCompatActivity> host) {
        AppCompatActivity activity = Robolectric.buildActivity(host).setup().get();
        DdqGoodsListFragment page = DdqGoodsListFragment.newInstance(2);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return page;
    }

    @Test
    public void listsTheGoodsOfItsTypeRefreshesAndReloadsAfterAnError() throws Exception {
        DdqGoodsListFragment page = show(AppCompatActivity.class);
        assertEquals(17, page.getRecyclerView().getAdapter().getItemCount());
        assertEquals("保温杯 1号", title(page.getRecyclerView(), 0));

        // Sets the first fixture good's type to 3 in the data the server answers from. The next
        // refresh then drops that good, so 17 goods become 16.
        server.data().getAsJsonObject("ddq").getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("type", 3);
        page.onRefresh();
        assertEquals(16, page.getRecyclerView().getAdapter().getItemCount());

        // With the server stopped, the refresh fails and the error panel shows. After listening
        // again on the same port, the reload restores 16 goods, not 17, because the edited data is
        // still served.
        server.stop();
        page.onRefresh();
        assertEquals(View.VISIBLE, page.getErrorReloadLayout().getVisibility());
        server.listen(server.port());
        page.getErrorReloadButton().performClick();
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
        assertEquals(16, page.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void inDdqActivityTheFloatButtonCountsAndReturnsToTop() {
        RecyclerView list = show(DdqActivity.class).getRecyclerView();
        // getRelativeFloatBtn is static on DdqActivity, so it is read only after the page is
        // attached to a DdqActivity host.
        View floatBtn = DdqActivity.getRelativeFloatBtn();
        list.scrollBy(0, 100000);
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(View.VISIBLE, floatBtn.getVisibility());
        // The first number is one more than the last visible position, so it counts the items
        // scrolled through. The total stays at 17.
        assertEquals(String.valueOf(manager.findLastVisibleItemPosition() + 1), text(floatBtn, R.id.a09));
        assertEquals("17", text(floatBtn, R.id.a0_));

        floatBtn.findViewById(R.id.n7).performClick();
        idle();
        assertEquals(0, manager.findFirstVisibleItemPosition());
    }
}

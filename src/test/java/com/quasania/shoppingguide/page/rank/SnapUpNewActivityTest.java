/*
 * Tests the snap-up screen. It is started with a title extra and builds a ViewPager with one
 * SnapUpListFragment per tab the test server returns, under a tab layout. Each list loads its own
 * goods. The helpers reach pages through the pager's FragmentPagerAdapter and tabs through the tab
 * layout's first child. The second test covers the floating back-to-top button and a page's error
 * panel while the server is down.
 */
package com.quasania.shoppingguide.page.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.ServerTest;
import com.quasania.shoppingguide.adapter.NormGoodsAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SnapUpNewActivityTest extends ServerTest {

    /**
     * Starts the activity with the title extra and idles before returning, so the assertions see
     * the loaded tabs and the first list.
     */
    private SnapUpNewActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpNewActivity.class)
                .putExtra("intent_title", "限时抢购");
        SnapUpNewActivity activity = Robolectric.buildActivity(SnapUpNewActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static SnapUpListFragment page(SnapUpNewActivity activity, int i) {
        // Calls getItem on the adapter directly. The assertions on its RecyclerView hold only if
        // getItem hands back the page the pager is showing rather than a fresh fragment.
        return (SnapUpListFragment) ((FragmentPagerAdapter) activity.getViewPager().getAdapter()).getItem(i);
    }

    private static View tab(SnapUpNewActivity activity, int i) {
        // Child 0 of the tab layout is the strip with one view per tab. The tests cast these tab
        // views to TextView.
        return ((ViewGroup) activity.getTabLayout().getChildAt(0)).getChildAt(i);
    }

    @Test
    public void showsTitleAndOneListPerServerTabAndCloses() {
        SnapUpNewActivity activity = start();
        assertEquals("限时抢购", ((TextView) activity.findViewById(R.id.a59)).getText().toString());
        assertEquals("即将开抢", ((TextView) tab(activity, 1)).getText().toString());
        NormGoodsAdapter first = (NormGoodsAdapter) page(activity, 0).getRecyclerView().getAdapter();
        assertEquals("夏季冰丝凉席三件套", first.getItem(0).getTitle());

        // Clicking the second tab moves the pager to page 1, whose list holds three goods after
        // idle().
        tab(activity, 1).performClick();
        idle();
        assertEquals(1, activity.getViewPager().getCurrentItem());
        NormGoodsAdapter second = (NormGoodsAdapter) page(activity, 1).getRecyclerView().getAdapter();
        assertEquals(3, second.getItemCount());
        assertEquals("坚果礼盒", second.getItem(0).getTitle());

        // R.id.s2 closes the screen; isFinishing confirms that finish() was called.
        activity.findViewById(R.id.s2).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void floatButtonCountsAndGoesToTopAndErrorPanelReloads() throws Exception {
        SnapUpNewActivity activity = start();
        SnapUpListFragment first = page(activity, 0);
        // A 3000-pixel scroll of the first list shows the float button, and its total label
        // R.id.a0_ reads 25.
        first.getRecyclerView().scrollBy(0, 3000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.va).getVisibility());
        assertEquals("25", ((TextView) activity.findViewById(R.id.a0_)).getText().toString());
        // The to-top control scrolls the list back to item 0 and hides the float button again.
        activity.findViewById(R.id.n7).performClick();
        idle();
        assertEquals(0, first.getLayoutManager().findFirstVisibleItemPosition());
        assertEquals(View.GONE, activity.findViewById(R.id.va).getVisibility());

        // With the server stopped, opening the second tab fails and that page shows its error
        // panel. After the server listens again on the same port, one reload click hides the panel
        // and brings back the three goods.
        server.stop();
        tab(activity, 1).performClick();
        idle();
        SnapUpListFragment second = page(activity, 1);
        assertEquals(View.VISIBLE, second.getErrorReloadLayout().getVisibility());
        server.listen(server.port());
        second.getReloadButton().performClick();
        assertEquals(View.GONE, second.getErrorReloadLayout().getVisibility());
        assertEquals(3, second.getRecyclerView().getAdapter().getItemCount());
    }
}

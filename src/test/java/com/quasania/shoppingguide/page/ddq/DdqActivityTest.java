/*
 * Checks DdqActivity against the server data with the round clock fixed: the indicator, the round
 * that opens, its goods, and the closing click.
 */
package com.quasania.shoppingguide.page.ddq;

import static com.quasania.shoppingguide.page.index.ddq.IndexDdqNewFragmentTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DdqActivityTest extends ServerTest {

    @Test
    public void listsTheRoundsGoodsAndItsBackButtonClosesIt() {
        // Sets the server's current time for the ddq data before the activity asks for it; at
        // 20:10 the pager must open on round 5 of 7.
        server.data().getAsJsonObject("ddq").addProperty("now", "20:10");
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DdqActivity.class)).setup().get();
        idle();
        assertEquals(7, activity.getIndicatorView().getAdapter().getItemCount());
        assertEquals(5, activity.getViewPager().getCurrentItem());
        DdqListFragment round = null;
        // The round shown is the fragment with a user-visible hint. If none has it, round stays
        // null and the next assertion fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                round = (DdqListFragment) f;
            }
        }
        assertEquals("抢购中", round.getRoundSubtitle());
        assertEquals(4, round.getRecyclerView().getAdapter().getItemCount());
        assertEquals("护手霜套装 43号", title(round.getRecyclerView(), 0));

        // Clicking p1 must finish the activity.
        activity.findViewById(R.id.p1).performClick();
        assertTrue(activity.isFinishing());
    }
}

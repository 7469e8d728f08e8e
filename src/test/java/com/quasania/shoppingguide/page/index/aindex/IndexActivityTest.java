package com.quasania.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.ServerTest;
import com.quasania.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.quasania.shoppingguide.page.index.home.IndexHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IndexActivityTest extends ServerTest {

    /** The bottom tab bar's tab with this title. */
    public static View tab(IndexActivity activity, String title) {
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.index_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (((TextView) bar.getChildAt(i)).getText().toString().equals(title)) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void opensOnHomeAndTheTabBarSwitchesToTheFlashSaleRounds() {
        server.data().getAsJsonObject("ddq").addProperty("now", "10:30");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle();
        IndexHomeFragment home = (IndexHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home.isVisible() && tab(activity, "首页").isSelected());

        tab(activity, "咚咚抢").performClick();
        idle();
        IndexDdqNewFragment ddq = (IndexDdqNewFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(ddq.isVisible() && home.isHidden() && tab(activity, "咚咚抢").isSelected());
        assertEquals(7, ddq.getIndicatorView().getAdapter().getItemCount());
        assertEquals(2, ddq.getViewPager().getCurrentItem());

        tab(activity, "首页").performClick();
        assertTrue(home.isVisible() && ddq.isHidden());
    }
}

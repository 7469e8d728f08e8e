/*
 * Checks that IndexNineNineFragment builds two tabs in its tab strip and a pager whose
 * BaseFragmentAdapter holds one CategoryFragment per tab. After idle(), each page fills its own
 * goods list from the server, with 12 and 6 items.
 */
package com.quasania.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.ServerTest;
import com.quasania.shoppingguide.adapter.BaseFragmentAdapter;
import com.quasania.shoppingguide.ui.fragment.CategoryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IndexNineNineFragmentTest extends ServerTest {

    @Test
    public void showsTheTwoArrayTabsEachAGoodsList() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        ViewPager pager = (ViewPager) fragment.getView().findViewById(R.id.viewpager);
        // The tab widget's first child is the strip that holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) fragment.getView().findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("19块9包邮", ((TextView) tabs.getChildAt(1)).getText());
        BaseFragmentAdapter adapter = (BaseFragmentAdapter) pager.getAdapter();
        assertEquals(12, ((CategoryFragment) adapter.getItem(0)).getRecyclerView().getAdapter().getItemCount());
        // Selects the second page without animation before its list count is read.
        pager.setCurrentItem(1, false);
        assertEquals(6, ((CategoryFragment) adapter.getItem(1)).getRecyclerView().getAdapter().getItemCount());
    }
}

/*
 * Tests the category page: categories load into a pager with a tab row, and tabs and pages follow
 * each other. A subcategory or the search bar opens the search, an answer that arrives after
 * leaving is dropped, and a failed load shows a panel whose button reloads. Here answers reach the
 * main thread through the looper, so each step that waits for data calls idle. The pager and the
 * tab row are read from static fields of IndexCategoryPro1Fg.
 */
package com.quasania.shoppingguide.page.index.category1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;
import com.google.gson.Gson;
import com.quasania.shoppingguide.ServerTest;
import com.quasania.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quasania.shoppingguide.page.index.aindex.IndexActivity;
import com.quasania.shoppingguide.page.index.home.presenter.HomePresenter;
import com.quasania.shoppingguide.ui.activity.GoodsSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

public class IndexCategoryPro1FgTest extends ServerTest {
    /**
     * Runs after ServerTest's setup, which made the main-thread scheduler immediate. Resetting
     * both restores the looper scheduler while the io scheduler stays immediate.
     */
    @Before
    public void answerOnMainLooper() {
        RxAndroidPlugins.getInstance().reset(); // answers arrive through the main looper, as in the app
        AndroidSchedulers.reset();
    }

    private static View openCategoryTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle();
        find(activity.findViewById(R.id.index_tab_bar), "分类").performClick();
        idle();
        return activity.getShownPage().getView();
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first match is used, and null is returned when nothing matches; callers
        // dereference the result, so a missing text fails with a NullPointerException.
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean tabChecked(String title) {
        // The text view sits inside a Checkable tab view, whose checked state marks the current
        // tab.
        return ((Checkable) find(IndexCategoryPro1Fg.tabLayout, title).getParent()).isChecked();
    }

    @Test
    public void loadsCategoriesAndTabsAndPagesFollowEachOther() {
        openCategoryTab();
        assertEquals(3, IndexCategoryPro1Fg.viewPager.getAdapter().getCount());
        assertTrue(tabChecked("女装"));
        assertTrue(find(IndexCategoryPro1Fg.viewPager, "连衣裙").isShown());
        ((View) find(IndexCategoryPro1Fg.viewPager, "连衣裙").getParent()).performClick();
        // The search is started from the pager's activity and read back as its next started
        // intent.
        Intent search = shadowOf((Activity) IndexCategoryPro1Fg.viewPager.getContext()).getNextStartedActivity();
        assertEquals("连衣裙", search.getStringExtra(GoodsSearchActivity.EXTRA_KEYWORD));
        ((View) find(IndexCategoryPro1Fg.tabLayout, "美食").getParent()).performClick();
        // Idling lets the pager settle on the page of the tab that was clicked.
        idle();
        assertEquals(2, IndexCategoryPro1Fg.viewPager.getCurrentItem());
        assertTrue(find(IndexCategoryPro1Fg.viewPager, "零食").isShown());
        // Moving the pager directly must move the tab check along with it.
        IndexCategoryPro1Fg.viewPager.setCurrentItem(1);
        assertTrue(tabChecked("男装") && !tabChecked("美食"));
    }

    @Test
    public void leavingBeforeTheAnswerDropsIt() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle();
        find(activity.findViewById(R.id.index_tab_bar), "分类").performClick();
        // The click sends the request, but its answer waits in the looper; the page is removed
        // before idle delivers that answer.
        activity.getSupportFragmentManager().beginTransaction().remove(activity.getShownPage()).commitNow();
        idle();
        // No line starting with IndexCategoryProFragment may appear under LogUtil's default tag,
        // so the late answer must log nothing from the fragment.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShoppingGuide")) {
            assertFalse(item.msg, item.msg.startsWith("IndexCategoryProFragment"));
        }
    }

    @Test
    public void searchBarShowsTheAssignedHotKeywordAndOpensTheSearch() {
        Gson gson = new Gson();
        // Set before the fragment is created; the entry with assign 1 is the one expected in a4q
        // and as the search keyword.
        HomePresenter.hotSearchList = new ArrayList<>(Arrays.asList(
                gson.fromJson("{name:'T恤',assign:0}", Goods_Search_Hot_New.class),
                gson.fromJson("{name:'连衣裙',assign:1}", Goods_Search_Hot_New.class)));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A plain host activity, so only the fragment's own views are involved; commitNow attaches
        // the fragment synchronously.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, IndexCategoryPro1Fg.newInstance()).commitNow();
        View root = activity.findViewById(android.R.id.content);
        assertEquals("连衣裙", ((TextView) root.findViewById(R.id.a4q)).getText().toString());
        root.findViewById(R.id.sm).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("连衣裙", intent.getStringExtra(GoodsSearchActivity.EXTRA_KEYWORD));
    }

    @Test
    public void withTheServerDownTheErrorPanelShowsAndReloadLoads() throws Exception {
        // Stopping the server first makes the initial category request fail.
        server.stop();
        View root = openCategoryTab();
        assertEquals(View.VISIBLE, root.findViewById(R.id.n2).getVisibility());
        // Restarts on the same port, so the retry goes to the same address.
        server.listen(server.port());
        // Clicking aj must start a new load; idle then delivers its answer.
        root.findViewById(R.id.aj).performClick();
        idle();
        assertEquals(View.GONE, root.findViewById(R.id.n2).getVisibility());
        assertTrue(find(IndexCategoryPro1Fg.viewPager, "连衣裙").isShown());
    }
}

/*
 * Robolectric tests for a page of timed rounds, attached to a bare AppCompatActivity and fed by
 * the fixture server that ServerTest provides. Each test edits the server's "ddq" JSON in place to
 * shape what the next request returns. The tests then check the round indicator, the pager, the
 * goods list of the round on screen, the error panels and the float button. show() must run before
 * any helper that reads page, and every list check goes through shownRound so it targets the round
 * currently on screen.
 */
package com.quasania.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class IndexDdqNewFragmentTest extends ServerTest {
    /**
     * Assigned only by show(), so the helpers that read it throw if a test calls them before
     * show().
     */
    private IndexDdqNewFragment page;

    @Before
    public void setClock() {
        // Pins the server's "now" value so the same round is current on every run; with 10:30 the
        // tests expect that round at indicator and pager position 2.
        server.data().getAsJsonObject("ddq").addProperty("now", "10:30");
    }

    private void show() {
        // setup() takes the activity through create, start and resume, so a fragment can be
        // committed into its content view.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page = IndexDdqNewFragment.newInstance("ddq");
        // commitNow attaches the page synchronously, and the idle() that follows lets the page's
        // first requests to the fixture server finish and deliver.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
    }

    private IndexDdqNewListFragment shownRound() {
        // Several round fragments can be attached as children at once, so the one with its
        // user-visible hint set is taken as the round on screen.
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                return (IndexDdqNewListFragment) f;
            }
        }
        // Reached when no child carries the hint, for example if the pager has not marked any page
        // yet.
        throw new AssertionError("no round page shown");
    }

    /** Runs the main looper through the next frames (layout after a list changed). */
    public static void frame() {
        // Advances the main looper's clock by 50 ms, running tasks posted within that span, such
        // as the layout a RecyclerView schedules after its data changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static String title(RecyclerView list, int position) {
        // frame() runs first because findViewHolderForAdapterPosition gives null for a position
        // not yet laid out, and the cast chain would then throw.
        frame();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.goods_title)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTheCurrentRoundAndTappingARoundShowsItsGoods() {
        show();
        RecyclerView indicator = page.getIndicatorView();
        assertEquals(7, indicator.getAdapter().getItemCount());
        assertEquals("抢购中", text(indicator.findViewHolderForAdapterPosition(2).itemView, R.id.round_status));
        assertEquals(2, page.getViewPager().getCurrentItem());
        assertEquals(20, shownRound().getRecyclerView().getAdapter().getItemCount());
        assertEquals("零食大礼包 9号", title(shownRound().getRecyclerView(), 0));

        // Tapping indicator item 3 is expected to move the pager to page 3; idle() lets that
        // round's list load.
        indicator.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        assertEquals(3, page.getViewPager().getCurrentItem());
        // The indicator's selected state is checked only after a frame, so that it has been
        // rebound after the page change.
        frame();
        assertEquals(true, indicator.findViewHolderForAdapterPosition(3).itemView.isSelected());
        assertEquals(5, shownRound().getRecyclerView().getAdapter().getItemCount());
        assertEquals("电动牙刷 34号", title(shownRound().getRecyclerView(), 0));
    }

    @Test
    public void roundsReloadOnceTheServerIsBack() throws Exception {
        // With the server stopped before show(), the first load fails and the page is expected to
        // show its error panel.
        server.stop();
        show();
        assertEquals(View.VISIBLE, page.getErrorReloadLayout().getVisibility());
        // The server listens again on the same port, because the page's requests still target it.
        server.listen(server.port());
        page.getRetryButton().performClick();
        idle();
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
        assertEquals(7, page.getIndicatorView().getAdapter().getItemCount());
    }

    @Test
    public void roundListRefreshesAndReloadsAfterAnError() throws Exception {
        show();
        IndexDdqNewListFragment round = shownRound();
        // The test expects goods entry 8 to head the current round's list, so renaming it in the
        // fixture should appear at position 0 after onRefresh.
        server.data().getAsJsonObject("ddq").getAsJsonArray("goods").get(8).getAsJsonObject().addProperty("title", "新品");
        round.onRefresh();
        idle();
        assertEquals("新品", title(round.getRecyclerView(), 0));

        server.stop();
        // No idle() before the check, so the test expects the error panel right after this failed
        // refresh.
        round.onRefresh();
        assertEquals(View.VISIBLE, round.getErrorReloadLayout().getVisibility());
        server.listen(server.port());
        round.getErrorReloadButton().performClick();
        idle();
        assertEquals(View.GONE, round.getErrorReloadLayout().getVisibility());
        // After the reload the list is back to its first page of 20 items.
        assertEquals(20, round.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void floatButtonCountsWhileScrollingAndReturnsToTop() {
        show();
        RecyclerView list = shownRound().getRecyclerView();
        // The float button is read through a static getter, so it is shared state rather than a
        // view held by this page instance.
        View floatBtn = IndexDdqNewFragment.getRelativeFloatBtn();
        assertEquals(View.GONE, floatBtn.getVisibility());
        // Scrolling far past the end reaches the last item and triggers the next page, so the
        // count grows from 20 to 25.
        list.scrollBy(0, 100000);
        idle();
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(View.VISIBLE, floatBtn.getVisibility());
        // The counter is the 1-based position of the last visible item:
        // findLastVisibleItemPosition() + 1.
        assertEquals(String.valueOf(manager.findLastVisibleItemPosition() + 1), text(floatBtn, R.id.a09));
        assertEquals("25", text(floatBtn, R.id.a0_));
        assertEquals(25, list.getAdapter().getItemCount());

        floatBtn.findViewById(R.id.n7).performClick();
        idle();
        assertEquals(0, manager.findFirstVisibleItemPosition());
        assertEquals(View.GONE, floatBtn.getVisibility());
        // The refresh drops the appended page, so the count falls from 25 back to 20. No idle()
        // runs before that check.
        shownRound().onRefresh();
        assertEquals(20, list.getAdapter().getItemCount());
    }
}

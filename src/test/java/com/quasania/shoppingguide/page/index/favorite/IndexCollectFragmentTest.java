/*
 * Robolectric tests for the favorites fragment, attached directly to a bare AppCompatActivity.
 * Login state is the "token" string in the "login" shared preferences. Without a token the
 * fragment shows a not-logged-in panel and starts UserLoginActivity. With a token it lists that
 * token's entries from the server's "personal_favorites" fixture. Deleting takes three clicks in
 * order: the manage toggle, a checkbox, then the delete bar. The tests read the fixture array back
 * afterwards to see which entries the server removed.
 */
package com.quasania.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasania.shoppingguide.ServerTest;
import com.quasania.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IndexCollectFragmentTest extends ServerTest {

    /**
     * No idle() follows the commit, and the tests assert straight after show(), so list contents
     * are expected right after commitNow.
     */
    private IndexCollectFragment show(AppCompatActivity activity) {
        IndexCollectFragment fragment = IndexCollectFragment.newInstance("collect");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void notLoggedInShowsThePanelAndOpensLoginOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IndexCollectFragment fragment = show(activity);
        assertEquals(View.VISIBLE, fragment.linear_not_login.getVisibility());
        // On its first show without a token, the fragment starts the login activity.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Hiding and showing again must not start login a second time; getNextStartedActivity
        // consumes each start, so null means nothing new was started.
        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        assertNull(shadowOf(activity).getNextStartedActivity());
        fragment.btn_to_login.performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInListsManagesDeletesAndRefreshes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commit() writes synchronously, so the token is stored before the fragment reads it in
        // show().
        activity.getSharedPreferences("login", 0).edit().putString("token", "token-u1").commit();
        IndexCollectFragment fragment = show(activity);
        assertEquals(View.GONE, fragment.linear_not_login.getVisibility());
        assertEquals(5, fragment.recyclerGoodsList.getAdapter().getItemCount());
        assertEquals("5", fragment.tv_collect_all_num.getText().toString());
        // The fixture holds 5 entries for token-u1, 2 of them marked invalid.
        assertEquals("2", fragment.tv_collect_invalid_num.getText().toString());

        fragment.tv_collect_manage.performClick();
        assertEquals(View.VISIBLE, fragment.linear_collect_delete.getVisibility());
        // Checking the invalid box and deleting leaves 5 - 2 = 3 entries in the fixture, and the
        // invalid counter drops to "0".
        fragment.checkbox_collect_invalid.performClick();
        fragment.linear_collect_delete.performClick();
        // stored is the server's live array, so later size checks see deletions made through the
        // server.
        JsonArray stored = server.data().getAsJsonObject("personal_favorites").getAsJsonArray("token-u1");
        assertEquals(3, stored.size());
        assertEquals("0", fragment.tv_collect_invalid_num.getText().toString());
        assertEquals(View.GONE, fragment.linear_collect_delete.getVisibility());

        fragment.tv_collect_manage.performClick();
        // The invalid box is toggled again before the all box; after delete, every remaining entry
        // is gone (3 to 0).
        fragment.checkbox_collect_invalid.performClick();
        fragment.checkbox_collect_all.performClick();
        fragment.linear_collect_delete.performClick();
        assertEquals(0, stored.size());
        assertEquals(0, fragment.recyclerGoodsList.getAdapter().getItemCount());

        // The entry is added straight to the fixture, bypassing the fragment, so only onRefresh
        // can make it appear; with invalid set to 1, both counters read "1".
        JsonObject added = new JsonObject();
        added.addProperty("id", "106");
        added.addProperty("invalid", 1);
        stored.add(added);
        fragment.onRefresh();
        assertEquals("1", fragment.tv_collect_all_num.getText().toString());
        assertEquals("1", fragment.tv_collect_invalid_num.getText().toString());
    }

    @Test
    public void allFavoritesAreListedCountedAndDeleted() {
        JsonArray stored = server.data().getAsJsonObject("personal_favorites").getAsJsonArray("token-u1");
        // Appends 18 copies of the first entry with ids "110" to "127", only the last invalid.
        // That gives 5 + 18 = 23 entries, 2 + 1 = 3 of them invalid.
        for (int i = 0; i < 18; i++) {
            JsonObject added = stored.get(0).getAsJsonObject().deepCopy();
            added.addProperty("id", String.valueOf(110 + i));
            added.addProperty("invalid", i == 17 ? 1 : 0);
            stored.add(added);
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSharedPreferences("login", 0).edit().putString("token", "token-u1").commit();
        IndexCollectFragment fragment = show(activity);
        // 23 items are listed at once, more than the 20 page size seen elsewhere, so the whole
        // favorites list is expected in one load.
        assertEquals(23, fragment.recyclerGoodsList.getAdapter().getItemCount());
        assertEquals("23", fragment.tv_collect_all_num.getText().toString());

        fragment.tv_collect_manage.performClick();
        fragment.checkbox_collect_invalid.performClick();
        fragment.linear_collect_delete.performClick();
        // Deleting the 3 invalid entries leaves 23 - 3 = 20.
        assertEquals(20, stored.size());
        assertEquals(20, fragment.recyclerGoodsList.getAdapter().getItemCount());
        assertEquals("0", fragment.tv_collect_invalid_num.getText().toString());

        fragment.tv_collect_manage.performClick();
        fragment.checkbox_collect_all.performClick();
        fragment.linear_collect_delete.performClick();
        assertEquals(0, stored.size());
    }
}

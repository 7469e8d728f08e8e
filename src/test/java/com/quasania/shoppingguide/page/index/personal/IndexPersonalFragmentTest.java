/*
 * Robolectric tests for the personal tab fragment in two states. With no stored token it shows the
 * login prompt and opens the login screen by itself once. With a token in the "login" preferences
 * it fills in the user's name, savings and versions from the test server, and each of its rows
 * starts a screen, a web page or a share intent. Each test builds a plain AppCompatActivity (or
 * IndexHost), attaches the fragment through show() and then drives its views directly. Started
 * activities are read back from the activity's shadow.
 */
package com.quasania.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.quasania.shoppingguide.ServerTest;
import com.quasania.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.quasania.shoppingguide.page.index.aindex.IndexActivity;
import com.quasania.shoppingguide.page.personal.login.UserLoginActivity;
import com.quasania.shoppingguide.page.personal.setting.UserSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class IndexPersonalFragmentTest extends ServerTest {

    /**
     * Adds the fragment under the activity's content view with commitNow, so the fragment reaches
     * the host's state before this returns and its bound view fields can be used at once.
     */
    private IndexPersonalFragment show(AppCompatActivity activity) {
        IndexPersonalFragment fragment = IndexPersonalFragment.newInstance("personal");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void notLoggedInShowsTheLoginTextAndOpensLoginOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IndexPersonalFragment fragment = show(activity);
        assertEquals(View.VISIBLE, fragment.tv_personal_login_register.getVisibility());
        assertEquals(View.GONE, fragment.linear_personal_save_money_base.getVisibility());
        // Nothing is tapped before this check: the login screen is started just by showing the
        // fragment while logged out.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity takes the intent it returns off the shadow's record. So the null
        // read after this hide/show pair means showing the fragment again started nothing new.
        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        assertNull(shadowOf(activity).getNextStartedActivity());
        fragment.tv_personal_login_register.performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInShowsNameSavingsVersionsAndItsRowsWork() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The token is written before show() so the fragment finds it when it starts and takes the
        // logged-in layout, with the login text gone.
        activity.getSharedPreferences("login", 0).edit().putString("token", "token-u1").commit();
        IndexPersonalFragment fragment = show(activity);
        assertEquals("小鹿", fragment.tv_personal_user_name.getText().toString());
        assertEquals(View.GONE, fragment.tv_personal_login_register.getVisibility());
        // The name and the savings value come from the server fixture. The old-version label reads
        // 1.0, while the server offers 1.1, as the update check at the end shows.
        assertEquals("128.50", fragment.tv_personal_save_money_value.getText().toString());
        assertEquals("1.0", fragment.tvPersonalVersionNameOld.getText().toString());

        // The title bar background starts fully transparent (alpha 0) and must be fully opaque
        // (255) after a 1000-pixel scroll of the page.
        assertEquals(0, ((ColorDrawable) fragment.linear_personal_title_base.getBackground()).getAlpha());
        idle();
        fragment.scrollPersonal.scrollTo(0, 1000);
        assertEquals(255, ((ColorDrawable) fragment.linear_personal_title_base.getBackground()).getAlpha());

        ShadowActivity shadow = shadowOf(activity);
        // Each row click is checked against the intent it started: screens by component class, web
        // pages by data URL, and share by ACTION_SEND.
        fragment.linear_personal_to_setting.performClick();
        assertEquals(UserSettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        fragment.linearPersonalFoot.performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        fragment.linear_personal_help.performClick();
        assertEquals("http://m.guide-api.example/page/help", shadow.getNextStartedActivity().getDataString());
        fragment.linearToMyOrder.performClick();
        assertEquals("http://shop.example/trade/order", shadow.getNextStartedActivity().getDataString());
        fragment.linearPersonalShare.performClick();
        assertEquals(Intent.ACTION_SEND, shadow.getNextStartedActivity().getAction());
        fragment.linearPersonalUpdatePro.performClick();
        // The update row puts the notice of version 1.1 into a label on the page.
        assertEquals("发现新版本1.1", fragment.tvPersonalVersionNameNotificationPro.getText().toString());
    }

    /** IndexActivity that records the tab a page asks it to show. */
    public static class IndexHost extends IndexActivity {
        /**
         * -1 means showPage has not been called.
         */
        int shownPage = -1;

        @Override
        public void showPage(int index) {
            // Only records the index, without switching anything, so the test can read which tab
            // the fragment asked for.
            shownPage = index;
        }
    }

    @Test
    public void favoritesRowShowsTheFavoritesTabOfIndexActivity() {
        IndexHost host = Robolectric.buildActivity(IndexHost.class).setup().get();
        show(host).linear_personal_favorite.performClick();
        // 5 is the index the favorites row passes to showPage.
        assertEquals(5, host.shownPage);
    }
}

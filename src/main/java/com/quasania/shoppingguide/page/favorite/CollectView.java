/*
 * View contract that CollectPresenterImpl drives. Each getter returns a widget of the favorites
 * screen, which the presenter shows, hides, fills or reads.
 */
package com.quasania.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface CollectView {

    /**
     * The presenter uses this as the Context for the login check, the token, the layout manager
     * and the request parameters.
     */
    Activity getHostActivity();

    /**
     * The presenter reads this box and the invalid box when deleting, and clears both whenever
     * manage mode changes.
     */
    CheckBox getCheckboxCollectAll();

    TextView getTvCollectAllRemind();

    LinearLayout getLinearCollectDelete();

    LinearLayout getLinearCollectManage();

    RecyclerView getRecyclerGoodsList();

    TextView getTvCollectManage();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearInvalidCbx();

    Button getBtnErrorReload();

    TextView getTvCollectInvalidNum();

    LinearLayout getLinearLoading();

    LinearLayout getLinearAllBase();

    TextView getTvLoadingMessage();

    TextView getTvCollectAllBracket1();

    LinearLayout getLinearNotLogin();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidBracket2();

    LinearLayout getLinearAllCbx();
}

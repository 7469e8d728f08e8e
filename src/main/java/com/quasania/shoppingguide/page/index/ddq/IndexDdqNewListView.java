/*
 * Sets out what a goods-list page must supply to the code that fills it and manages its states.
 * That is the host activity, the list with its layout manager, the swipe-refresh layout, the
 * empty, error-reload and loading views and the round bean. It also covers the floating buttons,
 * coordinator layout and app bar.
 */
package com.quasania.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quasania.shoppingguide.model.RushBuyRoundBean;
import com.quasania.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqNewListView
{
    Activity getHostActivity();

    LinearLayoutManager getLayoutManager();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getEmptyView();

    /**
     * The round whose goods the list shows; IndexDdqNewListFragment takes it from its arguments.
     */
    RushBuyRoundBean getRoundBean();

    String getRoundShow();

    String getRoundSubtitle();

    /**
     * This getter and the next four return views placed outside the list page itself;
     * IndexDdqNewListFragment takes them from IndexDdqNewFragment.
     */
    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    LinearLayout getLinearFloatBtnToTop();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

}

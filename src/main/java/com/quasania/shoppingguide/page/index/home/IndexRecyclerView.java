/*
 * A narrower list-page interface than IndexListView. It returns a plain RecyclerView and has no
 * category getters, loading layout or ordering bar. It keeps the swipe container, float button
 * counters, cut line and error-reload views.
 */
package com.quasania.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface IndexRecyclerView {
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    View getViewCutLine();

    GridLayoutManager getLayoutManager();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

}

/*
 * Accessors for a category goods list page. It exposes the category id and name, the recycler view
 * and its grid layout manager, and the swipe-to-load container. It also exposes the loading and
 * error-reload views, the ordering bar, and the float button with its current and total counters.
 */
package com.quasania.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quasania.shoppingguide.ui.widget.GoodsListOrderByView;
import com.quasania.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryId();

    String getCategoryName();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    GoodsListOrderByView getOrderView();

    Button getErrorReloadButton();

    View getViewCutLine();

}

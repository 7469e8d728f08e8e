/*
 * Lists the widgets and page values a flash-sale list view supplies: the recycler and its layout
 * manager, the swipe layout, the page id, name and source, the loading, empty and reload panels,
 * and the host's floating-button widgets. SnapUpListFragment implements it and passes itself to
 * SnapUpListPresenterImpl.
 */
package com.quasania.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quasania.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/***
 * 限时抢购列表页面视图接口
 */

public interface SnapUpListView {


    SwipeToLoadLayout getSwipeToLoadLayout();
    LinearLayoutManager getLayoutManager();
    /**
     * In SnapUpListFragment these floating-button getters return SnapUpNewActivity's static
     * widgets, which can be null.
     */
    LinearLayout getLinearFloatBtnNum();
    Activity getHostActivity();
    BetterRecyclerView getRecyclerView();
    /**
     * SnapUpListFragment returns -1 when no page_id argument was given.
     */
    int getPageId();
    String getPageName();
    String getPageFrom();
    RelativeLayout getRelativeEmptyBase();
    RelativeLayout getRelativeFloatBtn();
    TextView getTvFloatBtnNumCurrent();
    TextView getTvFloatBtnNumTotal();
    LinearLayout getLinearFloatBtnToTop();
    LinearLayout getErrorReloadLayout();
    LinearLayout getLoadingLayout();
    Button getReloadButton();

}

/*
 * Everything the 9.9 category presenter reads from its list page. That covers the host activity,
 * the recycler and its grid layout manager, the category tag and the swipe layout. It also covers
 * the host's float-button parts and the error layout with its reload button.
 */
package com.quasania.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quasania.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 9.9各Tab的商品列表（CategoryFragment）交给CategoryPresenterImpl的视图；
 * 悬浮按钮（当前/总数、回顶部）由宿主页提供
 */
public interface ICategoryFragmentView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryTag();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}

/*
 * Views and values that DdqGoodsListPresenterImpl reads to set up its list and load it.
 */
package com.quasania.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quasania.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 一类商品的列表页；getRelativeFloatBtn到getLinearFloatBtnToTop是宿主的悬浮按钮（按钮、数字面板、当前、总数、顶部）
 */
public interface IDdqGoodsListFragmentView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Sent as the type parameter of every page request.
     */
    int getGoodsType();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    /**
     * Passed to the loader as the empty-state layout, alongside getLoadingLayout and the error
     * layout and button for the other states.
     */
    RelativeLayout getEmptyLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}

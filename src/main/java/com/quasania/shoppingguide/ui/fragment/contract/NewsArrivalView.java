/*
 * Views the today's-new tab exposes to NewsArrivalPresenterImpl for list setup and for load
 * results.
 */
package com.quasania.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 今日上新 Tab（TodayNewsArrivalFragment）；getRelativeFloatBtn...getViewCutLine为悬浮按钮部分
 */
public interface NewsArrivalView {

    Activity getHostActivity();

    /** Fragment的参数，"tag"为Tab的标识 */
    Bundle getArguments();

    RecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    /**
     * Made visible by the presenter after a successful load.
     */
    View getViewCutLine();

    /**
     * Must contain a view with id btn_error_reload, which the presenter uses as the reload button.
     */
    LinearLayout getErrorReloadContainer();

    /**
     * Called by the presenter when a load fails.
     */
    void showIndexError();
}

/*
 * Exposes the host page's widgets and its fragment manager to IndexNinePresenter. The presenter
 * reads them to switch between the loading and error panels, fill the navigation grid, and link
 * the tab strip to the pager.
 */
package com.quasania.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quasania.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 9.9页（IndexNineNewFragment）交给IndexNinePresenter的视图
 */
public interface IndexNineView {

    Activity getHostActivity();

    FragmentManager getSupportFragmentManager();

    RecyclerView getRecyclerNavigation();

    FrameLayout getIndicatorBase();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    AppBarLayout getAppBarLayout();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    /**
     * The presenter sets this button's click listener each time it shows the error panel, so a
     * click reloads with the last page id.
     */
    Button getBtnErrorReload();
}

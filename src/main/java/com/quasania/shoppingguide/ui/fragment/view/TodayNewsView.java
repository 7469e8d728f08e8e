/*
 * Views the today's-recommend page gives TodayNewsPresenter for the title, tabs, pager, grid and
 * error panel.
 */
package com.quasania.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasania.shoppingguide.ui.fragment.base.BaseFragment;
import com.quasania.shoppingguide.ui.widget.HackyViewPager;
import com.quasania.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 今日推荐主页（IndexTodayNewsFragment）
 */
public interface TodayNewsView {

    Activity getHostActivity();

    /**
     * Its child fragment manager backs the tab pager and supplies the pages refreshed on retry.
     */
    BaseFragment getFragment();

    LinearLayout getTitleLogoLayout();

    ImageView getTitleLogoImage();

    TextView getHotSearchDescView();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    GridView getGridView();

    LinearLayout getErrorReloadLayout();
}

/*
 * Sets out the views a tabbed rush-buy screen must supply: its activity, a view pager with a tab
 * indicator and tab background, a child fragment manager, and loading and error-retry views.
 */
package com.quasania.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quasania.shoppingguide.ui.widget.HackyViewPager;
import com.quasania.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqNewView
{
    Activity getParentActivity();

    Button getRetryButton();

    LinearLayout getErrorReloadLayout();

    RelativeLayout getRelativeTabBac();

    HackyViewPager getViewPager();

    RecyclerIndicatorView getIndicatorView();

    /**
     * The fragment manager that owns the pages shown in the view pager.
     */
    FragmentManager getChildFragmentManager();

    LinearLayout getLoadingLayout();

}

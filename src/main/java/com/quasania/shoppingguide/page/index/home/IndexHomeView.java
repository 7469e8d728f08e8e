/*
 * Lets HomePresenter reach the home screen's host, pager, tabs, grid menu, search text, float
 * view, error layout and cut line. IndexHomeFragment implements it and passes itself to the
 * presenter. Its view getters return null before binding or inflation and after the view is
 * destroyed.
 */
package com.quasania.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasania.shoppingguide.ui.widget.DragFloatView;
import com.quasania.shoppingguide.ui.widget.HackyViewPager;
import com.quasania.shoppingguide.ui.widget.MyGridView;
import com.quasania.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {

    Activity getHostActivity();

    Fragment getFragmentHost();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    public LinearLayout getErrorReloadLayout();

    DragFloatView getDragFloatView();

    LinearLayout getFloatCloseLayout();

    MyGridView getGridMenu();

    ImageView getFloatContentImage();

    TextView getSearchDescView();

    View getCutLineView();


}

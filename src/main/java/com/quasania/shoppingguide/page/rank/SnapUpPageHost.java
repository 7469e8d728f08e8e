/*
 * Exposes the activity, view pager and tab layout of a tabbed flash-sale screen. SnapUpNewActivity
 * implements it and passes itself to SnapUpActivityPresenterImpl.
 */
package com.quasania.shoppingguide.page.rank;

import com.quasania.shoppingguide.ui.activity.base.BaseActivity;
import com.quasania.shoppingguide.ui.widget.HackyViewPager;
import com.quasania.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpPageHost {
	BaseActivity getBaseActivity();
	HackyViewPager getViewPager();
	CustomTabLayout getTabLayout();

}

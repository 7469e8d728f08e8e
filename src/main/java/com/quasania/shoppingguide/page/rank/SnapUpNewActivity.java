/*
 * Hosts the flash-sale screen. It takes its title from the intent_title extra, finishes when the
 * back button is tapped, and holds a tab strip and pager that SnapUpActivityPresenter fills
 * through the SnapUpPageHost getters. onCreate stores the pager and floating-button widgets in
 * static fields, SnapUpListFragment reads them through the static getters, and onDestroy clears
 * them. Because the fields are static, a second instance's onCreate replaces them and any
 * instance's onDestroy nulls them for all instances.
 */
package com.quasania.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.page.rank.presenter.SnapUpActivityPresenter;
import com.quasania.shoppingguide.page.rank.presenter.SnapUpActivityPresenterImpl;
import com.quasania.shoppingguide.ui.activity.base.BaseActivity;
import com.quasania.shoppingguide.ui.widget.HackyViewPager;
import com.quasania.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.quasania.shoppingguide.util.tracking.StatisticsTracker;

/**
 * 限时抢购
 */
public class SnapUpNewActivity extends BaseActivity implements SnapUpPageHost{
	/**返回按钮*/
	@Bind(R.id.s2)
	LinearLayout linear_snap_up_back;
	@Bind(R.id.y7)
	FrameLayout tab;
	/**主标题*/
	@Bind(R.id.a59)
	TextView tv_snap_up_new_title;
	/**子标题*/
	@Bind(R.id.h3)
	ImageView img_snap_up_new_title;
	/**ViewPager*/
	public static HackyViewPager viewPager;
	/**
	 * These static fields are filled in onCreate and set to null in onDestroy.
	 */
	private static LinearLayout linearFloatBtnNum;
	private static TextView tvFloatBtnNumCurrent;
	private static TextView tvFloatBtnNumTotal;
	private static LinearLayout linearFloatBtnToTop;
	/**
	 * initView overwrites this default with the extra, which is null when the extra is missing.
	 */
	private String title = "Title";

	/**TabLayout*/
	private CustomTabLayout tabLayout;

	/**
	 * 悬浮按钮
     */
	private static RelativeLayout relativeFloatBtn;
	/**
	 * 获取悬浮按钮
     */
	public static RelativeLayout getRelativeFloatBtn() {
		return relativeFloatBtn;
	}
	public static LinearLayout getLinearFloatBtnNum() {
		return linearFloatBtnNum;
	}
	public static TextView getTvFloatBtnNumCurrent() {
		return tvFloatBtnNumCurrent;
	}

	public static TextView getTvFloatBtnNumTotal() {
		return tvFloatBtnNumTotal;
	}

	public static LinearLayout getLinearFloatBtnToTop() {
		return linearFloatBtnToTop;
	}
	private SnapUpActivityPresenter presenter;

	@Override
	public int getLayoutId() {
		return R.layout.av;
	}

	@Override
	public void initPresenter() {
		presenter = new SnapUpActivityPresenterImpl(this);
	}

	@Override
	public BaseActivity getBaseActivity() {
		return this;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// The tab layout is inflated into the bound frame, and the CustomTabLayout is then looked
		// up inside it. R.id.c3 must exist in that inflated layout, otherwise setTextSizes fails
		// on a null tabLayout.
		tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.gr, tab, false));
		tabLayout = (CustomTabLayout) tab.findViewById(R.id.c3);
		tabLayout.setTextSizes(15, 15);
		/**传递字段*/
		title = intent.getStringExtra("intent_title");
		// A missing intent_title extra sets a null title.
		tv_snap_up_new_title.setText(title);
		// Runs after tabLayout is assigned, so getTabLayout already returns the inflated layout
		// while initTabs runs.
		presenter.initTabs();
		// onClick acts only on R.id.s2, so this listener's only effect is closing the page.
		linear_snap_up_back.setOnClickListener(this);
	}

	/**
	 * 获取vp
     */
	@Override
	public HackyViewPager getViewPager() {
		return viewPager;
	}

	/**
	 * 获取tab
     */
	@Override
	public CustomTabLayout getTabLayout() {
		return tabLayout;
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initData() {
	}

	/**
	 * 操作关闭页面
     */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.s2:
				closePage();
				break;
		}
	}

	/**
	 * 关掉activity
	 */
	public void closePage(){
		SnapUpNewActivity.this.finish();
	}
	/**
	 * 加载textview
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These lookups depend on the content view being in place once super.onCreate returns.
		// Otherwise each static field is set to null.
		viewPager = (HackyViewPager) findViewById(R.id.a7j);
		tvFloatBtnNumCurrent = (TextView) findViewById(R.id.a09);
		tvFloatBtnNumTotal = (TextView) findViewById(R.id.a0_);
		linearFloatBtnNum = (LinearLayout) findViewById(R.id.n6);
		linearFloatBtnToTop = (LinearLayout) findViewById(R.id.n7);
		relativeFloatBtn = (RelativeLayout) findViewById(R.id.va);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 静态字段不再引用已销毁的视图
		viewPager = null;
		tvFloatBtnNumCurrent = null;
		tvFloatBtnNumTotal = null;
		linearFloatBtnNum = null;
		linearFloatBtnToTop = null;
		relativeFloatBtn = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports an empty page name. SnapUpListFragment reports its own pageName.
		StatisticsTracker.trackPage(getApplicationContext(),"");
	}

}

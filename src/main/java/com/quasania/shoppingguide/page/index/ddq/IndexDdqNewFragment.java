/*
 * Fragment screen with a tab indicator above a pager and panels for loading and error reload. Data
 * loading goes to a presenter built around this view. inflateLayout inflates the root and stores
 * the floating-button views, the CoordinatorLayout and the AppBarLayout in static fields, so other
 * classes can reach them through static getters without a fragment reference. initViews tracks the
 * AppBarLayout offset in the static scrollOffset, then calls lazyLoad. Loading starts only when
 * the fragment is visible, prepared, and its pager still has no adapter. onDestroyView unbinds the
 * annotated fields and nulls the statics, so the static getters return null until a view is
 * inflated again.
 */
package com.quasania.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.page.index.ddq.presenter.DdqPresenter;
import com.quasania.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.quasania.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quasania.shoppingguide.ui.widget.HackyViewPager;
import com.quasania.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.tracking.StatisticsTracker;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqNewView {
    @Bind(R.id.w1)  RelativeLayout  relativeTabBac;
    /**
     * These are static so any class can reach them. They point at the most recently inflated view
     * tree and are reset in onDestroyView.
     */
    private static LinearLayout linearFloatBtnToTop;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    private static LinearLayout linearFloatBtnNum;
    private static RelativeLayout relativeFloatBtn;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    /**
     * Last AppBarLayout vertical offset, written by the listener in initViews. It is 0 when the
     * bar is fully expanded and grows more negative as the bar collapses.
     */
    public static int scrollOffset = 0;
    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }
    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }
    public static AppBarLayout getAppBarLayout(){
        return appBarLayout;
    }
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    /**
     * The tag is stored as the "tag" argument because fragment arguments survive recreation,
     * unlike constructor parameters.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        bundle.putString("tag",tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.v0)  RecyclerIndicatorView     recIndicator;
    @Bind(R.id.a7j) HackyViewPager            viewpager;
    @Bind(R.id.p4)  LinearLayout              linearLoading;  // 加载进度包裹
    @Bind(R.id.f6) ImageView                 imageErrorReminder;   // 加载失败提示图片
    @Bind(R.id.a02) TextView                  tvErrorReminder;  // 加载失败--提示文本
    @Bind(R.id.aj) Button                    btnErrorReload;   // 加载失败--重新加载按钮
    @Bind(R.id.n2) LinearLayout               linearErrorReload;  // 加载失败--包裹

    private DdqPresenter presenter;


    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    protected void initViews() {
        // Needs inflateLayout to have already set the static appBarLayout; otherwise this call
        // throws NullPointerException.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override  // 记录 AppBarLayout 的偏移量
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                scrollOffset = i;
            }
        });
        // The ready flag is set before lazyLoad, so a fragment that is already visible loads
        // immediately.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() { //  加载页面 前提：用户可见且已初始化
        // Both flags must hold. A fragment that is visible but not yet prepared skips loading here
        // and loads when initViews calls this again. A pager that already has an adapter counts as
        // loaded, so later visits do not reload.
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                // Any exception from the presenter is only logged, which leaves the screen in
                // whatever state it had reached.
                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports the page to StatisticsTracker with an empty name every time the fragment becomes
        // visible.
        StatisticsTracker.trackPage(getActivity(), "") ;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared){
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return super.onCreateView(inflater, group, bundle);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Sets the base class's rootView. attachToRoot is false, so the container attaches the
        // view itself.
        rootView = inflater.inflate(R.layout.bi, container, false);
        // These views are found by hand rather than with @Bind because ButterKnife cannot bind
        // static fields.
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.va);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.n6);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.n7);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.a09);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.a0_);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bc);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The annotated fields are cleared after super runs. Without the nulling below, static
        // fields would keep the destroyed view tree, and through it the activity, reachable.
        ButterKnife.unbind(this) ;
        // 静态字段不再引用已销毁的视图
        linearFloatBtnToTop = null;
        coordinatorLayout = null;
        appBarLayout = null;
        linearFloatBtnNum = null;
        relativeFloatBtn = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getParentActivity() {
        // Returns the activity field inherited from the base fragment.
        return activity;
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    public static RelativeLayout getRelativeFloatBtn() {  // 这里是全局能直接访问的方法
        return relativeFloatBtn;
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code. The event argument is
     * not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }
}

/*
 * Hosts a tabbed page, a RecyclerIndicatorView over a HackyViewPager with loading and error/reload
 * layouts, and hands all of it to a DdqPresenterImpl through the IndexDdqNewView getters.
 * initPresenter must run before initView, because initView ends with presenter.loadData and would
 * fail on a null presenter. The floating-button views, the coordinator layout and the app bar are
 * kept in static fields so that list fragments can reach them through the static getters;
 * onDestroy clears them. The app bar's vertical offset is copied into the static scrollOffset on
 * every change.
 */
package com.quasania.shoppingguide.page.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.page.ddq.presenter.DdqPresenterImpl;
import com.quasania.shoppingguide.page.index.ddq.IndexDdqNewView;
import com.quasania.shoppingguide.page.index.ddq.presenter.DdqPresenter;
import com.quasania.shoppingguide.ui.activity.base.BaseActivity;
import com.quasania.shoppingguide.ui.widget.HackyViewPager;
import com.quasania.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.quasania.shoppingguide.util.tracking.StatisticsTracker;

public class DdqActivity extends BaseActivity implements IndexDdqNewView {
    public static AppBarLayout appBarLayout;
    public static CoordinatorLayout coordinatorLayout;
    /**
     * Last vertical offset reported by the app bar listener set up in initView; 0 when the bar is
     * fully expanded and negative as it collapses, shared by every instance of this activity.
     */
    public static int scrollOffset = 0;
    /**
     * Set in initView and cleared in onDestroy; null before initView runs and after destruction,
     * so callers of the static getters must check for null.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    @Bind(R.id.p1)
    LinearLayout linear_left_back;
    @Bind(R.id.w1)
    RelativeLayout relativeTabBac;
    @Bind(R.id.v0)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.a7j)
    HackyViewPager viewpager;
    @Bind(R.id.p4)
    LinearLayout linearLoading;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;
    private String title = "Title";
    /**
     * Created in initPresenter and used at the end of initView.
     */
    private DdqPresenter presenter;

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {return linearFloatBtnToTop;}

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Static fields cannot be filled by @Bind, so these views are looked up directly here.
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.va);
        linearFloatBtnNum = (LinearLayout) findViewById(R.id.n6);
        linearFloatBtnToTop = (LinearLayout) findViewById(R.id.n7);
        tvFloatBtnNumCurrent = (TextView) findViewById(R.id.a09);
        tvFloatBtnNumTotal = (TextView) findViewById(R.id.a0_);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.bc);
        appBarLayout = (AppBarLayout) findViewById(R.id.y);
        // Each offset change overwrites the static scrollOffset, so it always holds the latest
        // value from whichever instance last reported one.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                scrollOffset = i;
            }
        });
        // The activity itself is the click listener; onClick dispatches on the view id.
        linear_left_back.setOnClickListener(this);
        // Runs last so every view the presenter reads through the getters has already been bound
        // or looked up.
        presenter.loadData();
    }

    @Override
    public void onClick(View v) {
        // Only linear_left_back is given this listener in initView, so only its id is handled; any
        // other id falls through and is ignored.
        switch (v.getId()) {
            case R.id.p1:
                onBackClicked();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first; once the fields below are cleared, fragments calling the
        // static getters receive null.
        super.onDestroy();
        // 静态字段不再引用已销毁的视图
        appBarLayout = null;
        coordinatorLayout = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page on every resume, not only when the activity is first created.
        StatisticsTracker.trackPage(getApplicationContext(), "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3;
    }

    @Override
    public void initPresenter() {
        // Passes this activity as the presenter's view, so the presenter reaches the layout only
        // through the getters in this class.
        presenter = new DdqPresenterImpl(this);
    }

    public void onBackClicked() {
        finish();
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    protected void initListener() {
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    protected void initData() {
    }

    @Override
    public Activity getParentActivity() {
        return this;
    }

    @Override
    public FragmentManager getChildFragmentManager() {
        // An activity has no child fragment manager of its own, so its support fragment manager is
        // returned to satisfy the view interface.
        return getSupportFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}

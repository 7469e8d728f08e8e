/*
 * Fragment for the nine-grid navigation home page. inflateLayout inflates the root view and stores
 * the swipe layout, coordinator layout and app bar in static fields. initViews then adds the tab
 * indicator, finds the floating-button views, links pull-to-refresh to the app bar offset and
 * calls lazyLoad. An IndexNinePresenter created in initPresenter loads data and gets the views
 * back through the IndexNineView getters. onDestroyView unbinds the bound views and clears every
 * static view field.
 */
package com.quasania.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.aapush.bean.IntentDataBean;
import com.quasania.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.quasania.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quasania.shoppingguide.ui.widget.HackyViewPager;
import com.quasania.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.tracking.StatisticsTracker;

/**
 * 主页导航九宫格布局Fragment
 */
public class IndexNineNewFragment extends
        BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {
    @Bind(R.id.v3)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.y7)
    FrameLayout indicatorBase;
    @Bind(R.id.a7j)
    HackyViewPager viewpager;
    private CustomTabLayout tabLayout;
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
    private IndexNinePresenter presenter;
    /**
     * These static fields are shared by all instances, so whichever instance last ran
     * inflateLayout or initViews decides what the static getters return.
     */
    public static SwipeToLoadLayout swipeLayout;

    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    //获取AppBarLayout位移
    public static int appBarOffset = 0;
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }
    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }
    private static TextView tvFloatBtnNumTotal;
    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }
    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }
    /**
     * The result depends only on keyCode: true for any key except KEYCODE_BACK.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return (!(keyCode == KeyEvent.KEYCODE_BACK));
    }
    public static IndexNineNewFragment newInstance(String tag) {
        // The tag is stored under the key "tag" in the arguments Bundle, which is attached before
        // the fragment is returned.
        Bundle b = new Bundle();
        b.putString("tag", tag);
        IndexNineNewFragment f = new IndexNineNewFragment();
        f.setArguments(b);
        return f;
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    private String jumpUrl = "";
    private boolean hasJumpRequest = false;

    @Override
    protected void initViews() {
        // Inflates the tab indicator layout into indicatorBase without attaching it first, then
        // adds it as a child so the tab layout can be found inside it.
        indicatorBase.addView(LayoutInflater.from(getContext()).inflate(
                R.layout.gs, indicatorBase, false));
        tabLayout = (CustomTabLayout)indicatorBase.findViewById(R.id.c3);
        tabLayout.setTextSizes(14f,14f);
        tabLayout.setScrollOffset(5);
        // initViews dereferences swipeLayout, appBarLayout and rootView, so inflateLayout must
        // already have set them. Refresh starts disabled until the first offset callback arrives.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshEnabled(false);
        relativeFloatBtn = (RelativeLayout)rootView.findViewById(R.id.va);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.n6);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.n7);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.a09);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.a0_);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override       public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
                // Pull-to-refresh is allowed only while the app bar is fully expanded. For
                // example, an offset of 0 enables it, and an offset of -120 after scrolling up
                // disables it, so a downward drag scrolls content instead of refreshing.
                if (appBarOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }
            }
        });

        // isPrepared is set only after every view above is ready, so lazyLoad can start the
        // presenter only once the views exist.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }


    @Override
    protected void lazyLoad() {
        // Data loads only when the fragment is both visible and prepared. Whichever of initViews
        // or a visibility change happens second triggers the load.
        if(isVisibleToUser && isPrepared){
            try
            {
                // Once the ViewPager has an adapter, later calls skip loading, so showing the
                // fragment again does not reload the page.
                if (viewpager.getAdapter()==null){
                    presenter.loadData(70002);
                }
            }
            catch(Exception ex){

            }
        }
    }
    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports the host activity to StatisticsTracker each time the fragment becomes visible.
        StatisticsTracker.track(getActivity(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentData = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        // A jump happens only when the intent carries both the source-type string and an
        // IntentDataBean. The URL is stored, passed to presenter.jumpToPage, and the request flag
        // is reset afterwards.
        if (intent_from_type != null && null != intentData) {
            jumpUrl = intentData.getUrl();
            hasJumpRequest = true;
            LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
            if (hasJumpRequest) {
                presenter.jumpToPage(jumpUrl);
                hasJumpRequest = false;
            }
        }
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field inherited from the base class rather than calling
        // getActivity().
        return activity;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Returns the child fragment manager, so any fragments the presenter adds through it are
        // nested inside this fragment.
        return getChildFragmentManager();
    }
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before initViews, which relies on the root view and the three static layouts found
        // here.
        rootView = inflater.inflate(R.layout.bm, container, false);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.y1);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bc);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }
    @Override
    public void onRefresh() {
        // Called by the swipe layout because initViews registered this fragment as its refresh
        // listener; the work is delegated to the presenter.
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind nulls the bound fields through the generated binder.
        ButterKnife.unbind(this);
        // 静态字段不再引用已销毁的视图
        swipeLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
    }

    @Override
    public RecyclerView getRecyclerNavigation() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

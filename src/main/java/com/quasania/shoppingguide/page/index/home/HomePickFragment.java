/*
 * Shows the home pick page as a two-column, pull-to-refresh goods grid driven by a
 * HomePickPresenter, exposing its views and IndexHomeFragment's shared floating buttons through
 * the IndexRecyclerView getters. initViews reads the page name, id and index from the arguments,
 * builds the grid, marks the fragment prepared and calls lazyLoad, which refreshes data only while
 * the fragment is visible and prepared and no adapter exists yet. onNewIntent passes a push link
 * from an incoming intent to the presenter, and onRefresh reloads this page together with
 * IndexHomeFragment's presenter and the host IndexActivity. The visibility callbacks keep the
 * isShowTop flag and send page tracking.
 */
package com.quasania.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.quasania.shoppingguide.page.index.aindex.IndexActivity;
import com.quasania.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.quasania.shoppingguide.ui.fragment.base.BaseFragment;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.quasania.shoppingguide.util.tracking.StatisticsTracker;

public class HomePickFragment extends BaseFragment
        implements
        ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, IndexRecyclerView {
    private HomePickPresenter presenter;

    private String pageName;
    private String pageId;
    private int pageIndex;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;
    @Bind(R.id.y4)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.y1)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    /**
     * Set to true by lazyLoad; isShowTop is also set by onVisible and cleared by onInvisible.
     */
    private boolean isOtherBuyTimerStarted = false;
    private boolean isShowTop = false;
    private boolean hasLoadedData = false;

    /**
     * Null until initViews; lazyLoad's else branch reads it only after isPrepared, which initViews
     * sets after assigning it.
     */
    private GridLayoutManager layoutManager;

    /**
     * Unlike HomeCategoryFragment, the strings go in as given, so a null pageName or pageId stays
     * null in the bundle.
     */
    public static HomePickFragment newInstance(String pageName, String pageId, int pageIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageName);
        bundle.putString("page_id", pageId);
        bundle.putInt("page_index", pageIndex);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" +
                isShowTop + "_" + isOtherBuyTimerStarted);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" +
                isShowTop + "_" + isOtherBuyTimerStarted);
        // Without a host activity nothing happens here, not even setting isShowTop.
        if (activity != null) {
            isShowTop = true;
            // A null pageId means initViews has not read the arguments yet; getInt falls back to
            // index 1.
            if (pageId == null) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
            }
            // 统计数据,各产品子页面页面浏览记录
            StatisticsTracker.trackPage(getActivity(), pageName);
            StatisticsTracker.trackEvent(getActivity(), "" + pageIndex, "", pageName, pageId);
        }
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" +
                isShowTop + "_" + isOtherBuyTimerStarted);
        super.onInvisible();
        // Cleared on every hide, whether or not activity is set, in contrast to onVisible.
        isShowTop = false;
        if (isVisibleToUser) {
            if (activity != null) {
            }
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // Position 1 is the starting value; once an adapter exists it is replaced by the first
            // visible item, or -1 when nothing is shown.
            presenter.setPosition(1);
            isOtherBuyTimerStarted = true;
            hasLoadedData = true;
            isShowTop = true;
            // Only refreshData runs while no adapter exists; there is no separate setupAdapter
            // call as in HomeCategoryFragment.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.refreshData();
            } else {
                presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexHomeFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("HomePickFragment----->" + intent);
        LogUtil.log("HomePickFragment---onNewIntent--push--intent-->" + intent);
        final String intentFrom = intent.getStringExtra("INTENT_FROM_TYPE");
        final IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra(
                "intentBean");
        LogUtil.log("HomePickFragment--onNewIntent-push-intent_from_type-->" + intentFrom);

        // An intent lacking either extra is ignored without touching the presenter.
        if (intentFrom == null || intentBean == null) {
            return;
        }

        // jumpType is read here only for logging; the url is stored in the static pushUrl, shared
        // by every presenter instance, before this presenter handles it.
        int jumpType = intentBean.getType();
        String jumpValue = intentBean.getUrl();
        LogUtil.log("HomePickFragment--onNewIntent-push-jumpType-->" + jumpType);
        LogUtil.log("HomePickFragment--onNewIntent-push-jumpValue-->" + jumpValue);
        HomePickPresenter.pushUrl = jumpValue;
        presenter.handlePushUrl(jumpValue);
    }

    @Override
    public View getViewCutLine() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void initViews() {
        // The arguments are read each time the views are built, replacing whatever onVisible
        // stored.
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        pageIndex = getArguments().getInt("page_index", 1);

        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new HomeSpaceItemDecoration(getContext().getApplicationContext(),
                5));

        // isPrepared is set before lazyLoad because its guard requires it; the refresh listener is
        // attached only afterwards.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onPageSelected(int position) {
    }


    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.by, container, false);
    }

    /**
     * A pull-to-refresh first reloads IndexHomeFragment's presenter, then this page's data, then
     * the host activity's home state and index data.
     */
    @Override
    public void onRefresh() {
        // 下拉刷新
        IndexHomeFragment.reloadPresenter();
        // Clears the static pushUrl that onNewIntent sets before refreshData runs.
        HomePickPresenter.pushUrl = "";
        presenter.refreshData();
        // The cast requires the host to be an IndexActivity; any other context throws
        // ClassCastException.
        IndexActivity indexActivity = (IndexActivity) getContext();
        indexActivity.onHomeRefresh();
        indexActivity.reloadIndexData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the six bound fields through the generated binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" +
                isShowTop + "_" + isOtherBuyTimerStarted);
    }
}

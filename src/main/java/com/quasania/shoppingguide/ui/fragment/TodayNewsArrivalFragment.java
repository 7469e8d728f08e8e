/*
 * Shows a two-column grid list with pull-to-refresh inside the index page, and serves as the
 * NewsArrivalView for a NewsArrivalPresenter. The presenter is built in initPresenter and driven
 * from lazyLoad and onRefresh. It reaches back through the getters here for the list, its
 * GridLayoutManager, the swipe layout and the error-reload container. The floating-button views
 * and the index-wide error reload come from static members of IndexTodayNewsFragment. onCreateView
 * binds the @Bind fields with ButterKnife to the view the base class returns, and onDestroyView
 * unbinds them.
 */
package com.quasania.shoppingguide.ui.fragment;

import android.app.Activity;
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
import com.quasania.shoppingguide.presenter.fragment.NewsArrivalPresenterImpl;
import com.quasania.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.quasania.shoppingguide.ui.fragment.base.BaseFragment;
import com.quasania.shoppingguide.ui.fragment.contract.NewsArrivalView;
import com.quasania.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.quasania.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 首页 - 今日上新 Tab
 * <p/>
 * 列表为两列，使用GridLayoutManager布局处理，并使用SpaceItemDecoration设置item间距；
 * 使用SwipeToLoadLayout实现下拉刷新；
 */
public class TodayNewsArrivalFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, NewsArrivalView {
    // 声明变量
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Set in initPresenter; lazyLoad and onRefresh both call it, so it must exist before either
     * runs.
     */
    private NewsArrivalPresenter presenter;
    /**
     * Assigned in initViews. lazyLoad reads its first visible position, and getLayoutManager hands
     * this same object to the presenter.
     */
    private GridLayoutManager layoutManager;

    /**
     * 生成带参实例
     *
     * @param tag TabTag
     * @return 今日上新 Tab 实例对象
     */
    public static TodayNewsArrivalFragment newInstance(String tag) {
        // The tab tag is stored under the key "tag" in the arguments bundle, which Android keeps
        // across fragment re-creation. This class does not read it back itself.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    protected void lazyLoad() {
        // Both flags come from the base class. initViews sets isPrepared and then calls this
        // method, so loading starts on the first call where the fragment is both visible and set
        // up.
        if (isVisibleToUser && isPrepared) {
            // Position 1 is set first. If no adapter exists yet, the first load runs: prepareList,
            // then loadData with the same value onRefresh uses. Otherwise the position is
            // overwritten with the grid's first visible item, for example 6 when the seventh card
            // is at the top.
            presenter.setCurrentPosition(1);
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.prepareList();
                presenter.loadData(60003);
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        /**
         * 设置recyclerView每个item的固定大小，可以优化RecyclerView，提高效率
         * 因为当Adapter内容改变的时候无需重新计算这些大小，前提是LayoutParams的大小确定了（一般使用
         * match_parent）；
         */
        recyclerNewsArrival.setHasFixedSize(true);

        /**
         * 本列表使用GridLayoutManager管理内容布局，分2列
         */
        // 使用默认构造方法
        layoutManager = new GridLayoutManager(getActivity(), 2);
        // Two columns. lazyLoad and the presenter both work through this manager, so replacing it
        // here also changes what they see.
        recyclerNewsArrival.setLayoutManager(layoutManager);
        // Adds spacing between grid items through SpaceItemDecoration with the arguments 10001 and
        // 8. addItemDecoration appends to any decorations already present.
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(getActivity(), 10001, 8));

        // TodayNewsArrivalFragment 初始化完成
        isPrepared = true;

        // 子Fragment 进行数据加载
        lazyLoad();
        // SwipeToLoadLayout 刷新监听器
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // Passing this fragment gives the presenter access to every NewsArrivalView getter below.
        presenter = new NewsArrivalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // activity is a field held by the base class.
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // The floating-button views are not in this fragment's layout. This getter and the four
        // after it delegate to static methods of IndexTodayNewsFragment.
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getViewCutLine() {
        return IndexTodayNewsFragment.getViewCutLine();
    }

    @Override
    public LinearLayout getErrorReloadContainer() {
        return linearErrorReload;
    }


    @Override
    public void showIndexError() {
        // An error shown through the view triggers a reload of the parent IndexTodayNewsFragment
        // rather than of this tab alone.
        IndexTodayNewsFragment.reloadData();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view. Binding then fills the @Bind fields from it
        // through the ViewBinder, matching each field by resource id.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife初始化
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pageNumber) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pull-to-refresh reloads with the same value as the first load in lazyLoad. It does not call
     * prepareList again.
     */
    @Override
    public void onRefresh() {
        // 下拉刷新逻辑
        presenter.loadData(60003);
    }

    /**
     * super.onDestroyView() runs first, then the bound views are released. From here on the bound fields are
     * null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

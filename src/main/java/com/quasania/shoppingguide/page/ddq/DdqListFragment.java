/*
 * Shows one round's goods list as a lazily loaded page: data is fetched only when the page is
 * visible to the user and its views are prepared. newInstance stores the round bean, page index
 * and source string in the arguments; inflateLayout and onVisible read them back into fields.
 * initViews sets up a vertical LinearLayoutManager, marks isPrepared and calls lazyLoad, whose
 * first pass prepares the list and loads the first page through an IndexDdqNewListPresenter, while
 * pull-to-refresh goes through onRefresh. The presenter reaches this fragment's views through the
 * getters, and the host's floating-button and app-bar views through DdqActivity's static fields.
 */
package com.quasania.shoppingguide.page.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.model.RushBuyRoundBean;
import com.quasania.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.quasania.shoppingguide.page.index.ddq.presenter.DdqListPresenter;
import com.quasania.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenter;
import com.quasania.shoppingguide.ui.fragment.base.BaseFragment;
import com.quasania.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.quasania.shoppingguide.util.recycler.GoodsListLoader;
import com.quasania.shoppingguide.util.recycler.SpaceItemDecoration;
import com.quasania.shoppingguide.util.tracking.StatisticsTracker;

public class DdqListFragment extends BaseFragment
        implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqNewListView {

    /**
     * Shared by all instances: 1 after any instance's onPause and 0 after any instance's onResume,
     * so it reflects whichever fragment changed state last.
     */
    public static int resumeState = 0;
    @Bind(R.id.y4)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.y1)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;
    @Bind(R.id.p4)
    LinearLayout linearLoading;
    @Bind(R.id.v_)
    RelativeLayout relativeEmptyBase;
    int refreshCount = 0;
    int loadMoreCount = 0;
    /**
     * Also serves as the "arguments already read" flag in onVisible: null means the fields have
     * not yet been filled from the arguments.
     */
    private String roundShow;
    /**
     * Starts as an empty bean so getRoundBean and onInvisible have a non-null object before the
     * arguments are read; inflateLayout replaces it with the bean from the arguments.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private int currentPage = 0;
    private DdqListPresenter presenter;
    /**
     * Created in initViews; lazyLoad's else branch relies on it once the adapter exists.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Zero-based position given by the caller; analytics receives it as 1 + pageIndex, e.g. index
     * 0 is sent as "1".
     */
    private int pageIndex;
    /**
     * Returned by getRoundSubtitle, so the from string passed to newInstance is what the presenter
     * sees as the subtitle.
     */
    private String pageFrom;

    /**
     * pageIndex is stored with putSerializable, which boxes it as an Integer, and read back with
     * getInt, which accepts an Integer stored under the key; the bean itself must be Serializable.
     */
    public static DdqListFragment newInstance(RushBuyRoundBean obj, int pageIndex, String from) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", obj);
        args.putSerializable("page_index", pageIndex);
        args.putString("page_from", from);
        DdqListFragment fragment = new DdqListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeState = 0;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // isPrepared is set in initViews, so visibility changes before that report nothing here.
        if (isPrepared) {
            // When roundShow is still null the fields are refilled from the arguments; a bean
            // whose round_show is null makes this repeat on every visible call.
            if (roundShow == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
                pageFrom = getArguments().getString("page_from");
            }
            // Concatenating with "" turns a null roundShow into the text "null" instead of passing
            // null.
            StatisticsTracker.trackPage(getActivity(), roundShow + "");
            // (1 + pageIndex) is evaluated before the concatenation, so pageIndex 2 is sent as
            // "3", not "12".
            StatisticsTracker.trackEvent(getActivity(), (1 + pageIndex) + "", "", roundShow, roundShow + "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared && roundBean.getRound_show() != null) {
        }
    }

    /** 仅当被选中且视图初始化时加载数据 */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // Position 1 is set on every call and overwritten below when the list already has an
            // adapter.
            presenter.setPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {    //无适配器，首次初始化加载
                // Loading needs the host activity; when it is null nothing is loaded and the
                // adapter stays null, so a later call tries again.
                if (activity != null) {
                    presenter.prepareList();
                    presenter.loadData(GoodsListLoader.LOAD_FIRST);
                }
            } else {
                // Later calls only report the first visible row to the presenter instead of
                // loading again, so the existing list is kept.
                presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        // 初始化Presenter
        presenter = new IndexDdqNewListPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        // activity comes from BaseFragment and may be null, as lazyLoad checks.
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundShow() {
        return roundShow;
    }

    @Override
    public String getRoundSubtitle() {
        return pageFrom;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyView() {
        return relativeEmptyBase;
    }

    /** =================================*生命周期与回调接口实现 ================================= */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind runs on the view returned by the base class, filling the @Bind fields
        // through DdqListFragment$$ViewBinder; they stay null until this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    /* DdqActivity方法获取 */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // These delegate to DdqActivity's static fields, so they return null before a DdqActivity
        // has run initView and after it is destroyed.
        return DdqActivity.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return DdqActivity.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return DdqActivity.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return DdqActivity.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return DdqActivity.getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void initViews() {
        // Item changes do not alter the RecyclerView's own size, so it can skip relaying itself
        // out when adapter contents change.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getContext().getApplicationContext(), 10023, 15));
        isPrepared = true;    //标志：视图初始化完成
        // Visibility may have arrived before the views were ready, so lazyLoad is called again
        // here, letting the first load happen once both conditions hold.
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read here as well as in onVisible; page_obj must be present, since
        // getRound_show is called on it directly.
        rootView = inflater.inflate(R.layout.bj, container, false);
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
        pageFrom = getArguments().getString("page_from");
    }

    @Override
    public void onRefresh() {
        // Triggered by the swipe layout's pull-down; reloads with LOAD_REFRESH instead of the
        // LOAD_FIRST used by lazyLoad.
        presenter.loadData(GoodsListLoader.LOAD_REFRESH);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields while the fragment instance lives on; a later onCreateView binds
        // fresh ones.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeState = 1;
    }
}

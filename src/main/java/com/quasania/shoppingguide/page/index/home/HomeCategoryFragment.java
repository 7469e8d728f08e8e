/*
 * Shows one category's goods as a two-column, pull-to-refresh grid and hands the loading work to a
 * HomeCategoryPresenter, which reaches the views through the IndexListView getters. The category
 * id, name and index come from the arguments that newInstance writes; initViews copies them, sets
 * up the grid, marks the fragment prepared and calls lazyLoad. lazyLoad acts only when the
 * fragment is both visible and prepared: while no adapter exists it creates one and loads data,
 * and otherwise it only records the first visible position. Views are bound in onCreateView and
 * unbound in onDestroyView, while the floating buttons and cut line come from IndexHomeFragment's
 * static getters.
 */
package com.quasania.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.quasania.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.quasania.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.quasania.shoppingguide.ui.fragment.base.BaseFragment;
import com.quasania.shoppingguide.ui.widget.GoodsListOrderByView;
import com.quasania.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.recycler.GoodsListLoader;
import com.quasania.shoppingguide.util.recycler.SpaceItemDecoration;
import com.quasania.shoppingguide.util.tracking.StatisticsTracker;

public class HomeCategoryFragment extends BaseFragment
        implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexListView {

    IndexHomeFragment indexHomeFragment = new IndexHomeFragment();

    // 分类id
    private String categoryId = "";

    // 分类名称
    private String categoryName = "";
    /**
     * Position of this page in the index, sent to tracking as a string; it falls back to 1 when
     * the argument is missing.
     */
    private int pageIndex = 1;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;
    @Bind(R.id.p4)
    LinearLayout linearLoading;
    @Bind(R.id.y4)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.y1)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.u3)
    GoodsListOrderByView orderView;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    private GridLayoutManager layoutManager;
    private CategoryPresenter presenter;


    /**
     * The int pageId is stored as a string, and the "" + prefix turns a null pageName into the
     * text "null"; for example ("Shoes", 12, 3) stores "Shoes", "12" and 3.
     */
    public static HomeCategoryFragment newInstance(String pageName, int pageId, int pageIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "" + pageName);
        bundle.putString("page_id", "" + pageId);
        bundle.putInt("page_index", pageIndex);
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // categoryId starts as "", and an empty value here means initViews has not filled it yet,
        // so the arguments are read directly and the tracking calls below get real values.
        if (TextUtils.isEmpty(categoryId)) {
            categoryName = getArguments().getString("page_name");
            categoryId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
        }
        // 统计数据,各分类 fragment 页面浏览记录
        StatisticsTracker.trackPage(getActivity(), categoryName);
        StatisticsTracker.trackEvent(getActivity(), "" + pageIndex, "", categoryName, categoryId);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // Position 1 is the starting value; when an adapter already exists it is replaced by
            // the first visible item, which is -1 (RecyclerView.NO_POSITION) if nothing is shown.
            presenter.setPosition(1);
            // A null adapter marks the first load for this view: the presenter sets up the
            // adapter, then refreshes and loads, while a later lazyLoad only keeps the scroll
            // position.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.setupAdapter();
                presenter.refreshData();
                presenter.loadData(70002);
            } else {
                presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new HomeCategoryPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The float-button views belong to IndexHomeFragment and are reached through its static
     * getters, so this page and HomePickFragment work on the same widgets.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the root view that super.onCreateView returns; until this call the @Bind
        // fields are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onNewIntent(Intent intent) {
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
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getViewCutLine() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    protected void initViews() {
        final String cateId = getArguments().getString("page_id");
        // Only non-empty arguments overwrite the fields, so a missing id or name leaves the ""
        // defaults in place.
        if (!TextUtils.isEmpty(cateId)) {
            categoryId = cateId;
        }
        final String cateName = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(cateName)) {
            categoryName = cateName;
        }
        LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryID-->" + categoryId);
        LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryName-->" + categoryName);

        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getContext().getApplicationContext(),
                10005, 5));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // isPrepared must be true before lazyLoad, whose guard needs it, and layoutManager is
        // already assigned by then for lazyLoad's else branch.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters; the view is
        // kept in rootView for the base class.
        rootView = inflater.inflate(R.layout.bx, container, false);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh goes only through loadData in refresh mode; the adapter is not
        // rebuilt.
        presenter.loadData(GoodsListLoader.LOAD_REFRESH);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field through the generated binder so the destroyed views are not
        // held.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

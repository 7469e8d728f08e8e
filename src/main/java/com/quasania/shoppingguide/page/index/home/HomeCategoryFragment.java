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
import com.quasania.shoppingguide.util.recycler.SpaceItemDecoration;
import com.quasania.shoppingguide.util.tracking.StatisticsTracker;

public class HomeCategoryFragment extends BaseFragment
        implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.a_2, IndexListView {

    IndexHomeFragment indexHomeFragment = new IndexHomeFragment();

    // 分类id
    private String categoryId = "";

    // 分类名称
    private String categoryName = "";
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


    public static HomeCategoryFragment newInstance(String pageName, int pageId, int pageIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "" + pageName);
        bundle.putString("page_id", "" + pageId);
        bundle.putInt("page_index", pageIndex);
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.g(bundle);
        return fragment;
    }


    @Override
    public void E_() {
        super.E_();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (categoryId == null) {
            categoryName = ae_().getString("page_name");
            categoryId = ae_().getString("page_id");
            pageIndex = ae_().getInt("page_index", 1);
        }
        // 统计数据,各分类 fragment 页面浏览记录
        StatisticsTracker.trackPageView(i(), categoryName);
        StatisticsTracker.trackPageDetail(i(), "" + pageIndex, "", categoryName, categoryId);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
        }
    }

    @Override
    protected void loadData() {
        if (isVisible && isViewCreated) {
            presenter.loadPage(1);
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.setupAdapter();
                presenter.refreshData();
                presenter.loadData(70002);
            } else {
                presenter.loadPage(layoutManager.p());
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

    @Override
    public RelativeLayout getHeaderRelativeLayout() {
        return IndexHomeFragment.getRelativeOverlay();
    }

    @Override
    public LinearLayout getHeaderLinearLayout() {
        return IndexHomeFragment.getLinearHeader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void a(int position) {

    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public TextView getHeaderTitleView() {
        return IndexHomeFragment.getTextHeaderLeft();
    }

    @Override
    public TextView getHeaderSubtitleView() {
        return IndexHomeFragment.getTextHeaderRight();
    }

    @Override
    public LinearLayout getHeaderLinearLayout2() {
        return IndexHomeFragment.getLinearMenu();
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
    public View getHeaderView() {
        return IndexHomeFragment.getOverlayView();
    }

    @Override
    protected void initEvents() {
        final String cateId = ae_().getString("page_id");
        if (!TextUtils.isEmpty(cateId)) {
            categoryId = cateId;
        }
        final String cateName = ae_().getString("page_name");
        if (!TextUtils.isEmpty(cateName)) {
            categoryName = cateName;
        }
        LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryID-->" + categoryId);
        LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryName-->" + categoryName);

        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(j(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.a(new SpaceItemDecoration(j().getApplicationContext(),
                10005, 5));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        isViewCreated = true;
        loadData();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.bx, container, false);
    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public void f() {
        super.f();
        ButterKnife.unbind(this);
    }

    @Override
    public void s() {
        super.s();
    }
}

/*
 * Lists one goods type vertically with pull-to-refresh. Loading is left to a
 * DdqGoodsListPresenterImpl, which reaches the list, layout manager, loading, empty and error
 * views through the IDdqGoodsListFragmentView getters. The goods type comes from the arguments set
 * in newInstance and is read while the layout is inflated. initViews prepares the list and
 * attempts a lazy load, which starts the first load only on a visible show with no adapter yet and
 * otherwise just reports the scroll position. A static field records whether the last lifecycle
 * callback seen by any instance was a resume or a pause.
 */
package com.quasania.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.page.ddq.DdqActivity;
import com.quasania.shoppingguide.presenter.fragment.DdqGoodsListPresenterImpl;
import com.quasania.shoppingguide.presenter.fragment.contract.IDdqGoodsListPresenter;
import com.quasania.shoppingguide.ui.fragment.base.BaseFragment;
import com.quasania.shoppingguide.ui.fragment.contract.IDdqGoodsListFragmentView;
import com.quasania.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.quasania.shoppingguide.util.recycler.GoodsListLoader;
import com.quasania.shoppingguide.util.recycler.SpaceItemDecoration;
import com.quasania.shoppingguide.util.logging.LogUtil;

/**
 * Goods of one type shown in a vertical pull-to-refresh list. Loading, empty, error and float button
 * views are handed to the presenter through the getters.
 */
public class DdqGoodsListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IDdqGoodsListFragmentView {
    /**
     * Static, so every instance shares one value, and whichever fragment resumes or pauses last
     * decides it.
     */
    public static int resumeState = 0;  // 0:resume, 1:pause

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private IDdqGoodsListPresenter presenter;
    /**
     * Handed to the presenter through getGoodsType. It is assigned only in inflateLayout.
     */
    private int goodsType = 0;
    private LinearLayoutManager linearLayoutManager;
    private int unusedIndex = 0;

    /**
     * Stores the type under "typeTag", the key that inflateLayout reads back.
     */
    public static DdqGoodsListFragment newInstance(int goodsType) {
        Bundle args = new Bundle();
        args.putInt("typeTag", goodsType);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("isVisible-->" + isVisibleToUser);
        // Returns until the fragment is visible and initViews has set isPrepared.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }

        // Position 1 is always reported first. The real first visible position is reported only in
        // the else branch, once the list has an adapter.
        presenter.checkScrollPosition(1);

        // No adapter yet means the first show. The list is initialised before the first load,
        // which passes LOAD_FIRST. Pull-to-refresh passes LOAD_REFRESH instead.
        if (recyclerGoodsList.getAdapter() == null) {
            // With no host activity nothing loads and the adapter stays null, so a later visible
            // call takes this branch again.
            if (activity != null) {
                presenter.initList();
                presenter.loadGoodsList(GoodsListLoader.LOAD_FIRST);
            }
        } else {
            presenter.checkScrollPosition(linearLayoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // A vertical list that is not reversed. getLayoutManager returns this same manager, and
        // lazyLoad queries it for the first visible position.
        linearLayoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(linearLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(activity, 10010, 8));

        // Set before the call below, which would otherwise return at its guard.
        isPrepared = true;

        // 进入懒加载的判断
        lazyLoad();

        // The refresh listener is registered only after the first lazy-load attempt.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new DdqGoodsListPresenterImpl(this);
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
    public int getGoodsType() {
        return goodsType;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // Unlike the other views, the float button views come from static accessors on
        // DdqActivity, not from this fragment's layout.
        return DdqActivity.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return DdqActivity.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return DdqActivity.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return DdqActivity.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return DdqActivity.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root view comes from the base class. Binding here fills the @Bind fields through the
        // generated DdqGoodsListFragment$$ViewBinder, so they stay null until this line runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 绑定view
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
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs through the listener registered at the end of initViews. Unlike the first load, it does
     * not call initList first.
     */
    @Override
    public void onRefresh() {
        // 下拉刷新
        presenter.loadGoodsList(GoodsListLoader.LOAD_REFRESH);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The goods type read after inflation falls back to 0 when the arguments hold no "typeTag"
        // key.
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);

        // 获取fragment所关联的type
        goodsType = getArguments().getInt("typeTag", 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound view fields through the generated binder's unbind, so the fragment
        // holds no references to the destroyed views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeState = 0;

        LogUtil.log("onFragment--->onResume" + resumeState);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeState = 1;

        LogUtil.log("onFragment--->onPause" + resumeState);
    }

}

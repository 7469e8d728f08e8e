/*
 * Shows the goods for one category tag in a two-column pull-to-refresh grid and leaves all data
 * loading to a CategoryPresenterImpl, which reads this fragment's views back through the
 * ICategoryFragmentView getters. The tag arrives through the arguments set in newInstance and is
 * read while the layout is inflated. initViews sets up the grid, marks the fragment prepared and
 * tries a lazy load. lazyLoad loads goods only on a visible show while the list still has no
 * adapter; later shows only report the scroll position. Pull-to-refresh reloads through the same
 * presenter call.
 */
package com.quasania.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.quasania.shoppingguide.presenter.fragment.CategoryPresenterImpl;
import com.quasania.shoppingguide.presenter.fragment.contract.ICategoryPresenter;
import com.quasania.shoppingguide.ui.fragment.base.BaseFragment;
import com.quasania.shoppingguide.ui.fragment.contract.ICategoryFragmentView;
import com.quasania.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.quasania.shoppingguide.util.recycler.SpaceItemDecoration;

public class CategoryFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, ICategoryFragmentView {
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

    /**
     * Created in initPresenter. lazyLoad and onRefresh call it without a null check, so
     * initPresenter must run before either of them.
     */
    private ICategoryPresenter presenter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Keeps this initial value unless the argument read in inflateLayout is non-empty.
     */
    private String categoryTag = "";

    /**
     * Stores the tag under "categoryTag", the same key that inflateLayout reads back.
     */
    public static CategoryFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        args.putString("categoryTag", categoryTag);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Does nothing until the fragment is both visible and prepared. isPrepared only becomes
        // true in initViews, so any call before view setup returns here.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }

        // Position 1 is always reported first. The real first visible position is reported only
        // when the list already has an adapter.
        presenter.checkScrollPosition(1);

        // A null adapter means no load has filled the list yet. If the host activity is still
        // null, nothing loads and the adapter stays null, so the next visible call takes this
        // branch again.
        if (recyclerGoodsList.getAdapter() == null) {
            if (activity != null) {
                presenter.loadGoodsList();
            }
        } else {
            presenter.checkScrollPosition(gridLayoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns, so the goods fill the grid in pairs.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getContext(), 10006, 8));

        // Set before the call below, because that call's guard returns at once while isPrepared is
        // false.
        isPrepared = true;

        // 进入懒加载的判断
        lazyLoad();

        // The refresh listener is registered only after the first lazy-load attempt.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenterImpl(this);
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
    public String getCategoryTag() {
        return categoryTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    /**
     * The float button's views come from static accessors on IndexNineNewFragment, not from this fragment's
     * own layout.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexNineNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexNineNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexNineNewFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexNineNewFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexNineNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root view comes from the base class. Binding here fills the @Bind fields through the
        // generated CategoryFragment$$ViewBinder, so those fields stay null until this line runs.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        presenter.loadGoodsList();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // TextUtils.isEmpty below is true for null as well as for a zero-length string, so a
        // missing tag leaves categoryTag unchanged.
        rootView = inflater.inflate(R.layout.fragment_category, container, false);

        // 获取参数
        String categoryTag = getArguments().getString("categoryTag");

        if (!TextUtils.isEmpty(categoryTag)) {
            this.categoryTag = categoryTag;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound view fields through the generated binder's unbind, so the fragment
        // keeps no references to the destroyed views.
        ButterKnife.unbind(this);
    }
}

package com.quasania.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.quasania.shoppingguide.adapter.NormGoodsAdapter;
import com.quasania.shoppingguide.model.response.ResponseNormGoods;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.page.index.home.IndexListView;
import com.quasania.shoppingguide.ui.widget.GoodsListOrderByView;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页分类商品页：按排序栏所选顺序分页加载该分类的商品
 */
public class HomeCategoryPresenter implements CategoryPresenter {
    private final IndexListView view;
    private NormGoodsAdapter adapter;
    private FloatBtnHelper floatBtnHelper;
    private int page = 1;
    private boolean loading;

    public HomeCategoryPresenter(IndexListView view) {
        this.view = view;
    }

    @Override
    public void loadPage(int position) {
        if (floatBtnHelper != null) {
            floatBtnHelper.attach(position);
        }
    }

    @Override
    public void setupAdapter() {
        adapter = new NormGoodsAdapter(true);
        view.getRecyclerView().setAdapter(adapter);
        floatBtnHelper = new FloatBtnHelper(view.getRecyclerView(), view.getHeaderRelativeLayout(),
                view.getHeaderLinearLayout(), view.getHeaderTitleView(), view.getHeaderSubtitleView(),
                view.getHeaderLinearLayout2());
        floatBtnHelper.setOnLoadMore(new Runnable() {
            @Override
            public void run() {
                if (!loading) {
                    load(page + 1, LOAD_FIRST);
                }
            }
        });
        view.getOrderView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(String order) {
                refreshData();
                loadData(LOAD_FIRST);
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
                loadData(LOAD_FIRST);
            }
        });
    }

    /** 重新加载前：显示加载中，隐藏加载失败 */
    @Override
    public void refreshData() {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
    }

    /** 加载第一页 */
    @Override
    public void loadData(int loadType) {
        load(1, loadType);
    }

    private void load(final int loadPage, final int loadType) {
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("home/category-goods"));
        map.put("cid", RequestParams.encode(view.getCategoryId()));
        map.put("sort", RequestParams.encode(view.getOrderView().getOrder()));
        map.put("page", loadPage);
        loading = true;
        ApiClient.create("http://mapi.guide-api.example/").getHomeCategoryGoods(RequestParams.build(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseNormGoods>() {
                    @Override
                    public void call(ResponseNormGoods response) {
                        loading = false;
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        if (response.getStatus() != 0) {
                            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                            return;
                        }
                        page = loadPage;
                        floatBtnHelper.setTotal(response.getData().getTotal());
                        if (loadPage == 1) {
                            adapter.setData(response.getData().getList());
                        } else {
                            adapter.addData(response.getData().getList());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.error("HomeCategoryPresenter-goods-" + loadType + "->" + e);
                        loading = false;
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }
}

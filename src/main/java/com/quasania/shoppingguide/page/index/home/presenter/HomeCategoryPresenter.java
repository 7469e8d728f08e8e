/*
 * Loads one home category's goods page by page through the inherited GoodsListLoader. setupAdapter
 * hands the view's list, floating buttons and state layouts to prepare, and makes every sort
 * change reload from the first page. request builds each page's call from the view's category id
 * and its current sort. refreshData only resets the loading and error layouts and starts no
 * request.
 */
package com.quasania.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.quasania.shoppingguide.model.response.ResponseNormGoods;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.page.index.home.IndexListView;
import com.quasania.shoppingguide.ui.widget.GoodsListOrderByView;
import com.quasania.shoppingguide.util.recycler.FloatBtnHelper;
import com.quasania.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 首页分类商品页：按排序栏所选顺序分页加载该分类的商品
 */
public class HomeCategoryPresenter extends GoodsListLoader implements CategoryPresenter {
    private final IndexListView view;

    public HomeCategoryPresenter(IndexListView view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
        attach(position);
    }

    @Override
    public void setupAdapter() {
        // Passes null for the empty view, and the floating helper here gets the current and total
        // number views.
        prepare(view.getRecyclerView(), true,
                new FloatBtnHelper(view.getRecyclerView(), view.getRelativeFloatBtn(),
                        view.getLinearFloatBtnNum(), view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(),
                        view.getLinearFloatBtnToTop()),
                view.getSwipeToLoadLayout(), view.getLoadingLayout(), view.getErrorReloadLayout(),
                view.getErrorReloadButton(), null);
        view.getOrderView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(String order) {
                // A sort change reloads with LOAD_FIRST rather than adding to the pages already
                // loaded; request reads the new order back from the view.
                loadData(GoodsListLoader.LOAD_FIRST);
            }
        });
    }

    /** 重新加载前：显示加载中，隐藏加载失败 */
    @Override
    public void refreshData() {
        // Only changes visibility; loadData still has to be called to fetch anything.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
    }

    @Override
    protected Observable<ResponseNormGoods.DataBean> request(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("home/category-goods"));
        map.put("cid", RequestParams.encode(view.getCategoryId()));
        // The sort is read on every request, so each page uses the order active when that page is
        // requested.
        map.put("sort", RequestParams.encode(view.getOrderView().getOrder()));
        map.put("page", page);
        // Unlike the other presenters here, the response goes through the inherited data(...)
        // helper rather than a local map.
        return data(ApiClient.create("http://mapi.guide-api.example/").getNormGoods(RequestParams.build(map, view.getHostActivity())));
    }
}

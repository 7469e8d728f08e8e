/*
 * Fills GoodsListLoader's hooks for one 9.9 tab. loadGoodsList runs prepare only while the list
 * has no adapter, passing true and no loading or empty panel. It then refreshes the first page.
 * request asks for one page of goods for the tab's tag.
 */
package com.quasania.shoppingguide.presenter.fragment;

import com.quasania.shoppingguide.model.response.ResponseNormGoods;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.presenter.fragment.contract.ICategoryPresenter;
import com.quasania.shoppingguide.ui.fragment.contract.ICategoryFragmentView;
import com.quasania.shoppingguide.util.recycler.FloatBtnHelper;
import com.quasania.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 9.9一个Tab的商品（两列网格，分页加载）；悬浮按钮属于宿主页
 */
public class CategoryPresenterImpl extends GoodsListLoader implements ICategoryPresenter {
    private final ICategoryFragmentView view;

    public CategoryPresenterImpl(ICategoryFragmentView view) {
        this.view = view;
    }

    @Override
    public void checkScrollPosition(int position) {
        attach(position);
    }

    @Override
    public void loadGoodsList() {
        // When the list already has an adapter, setup is skipped, so repeated calls go straight to
        // the refresh.
        if (view.getRecyclerView().getAdapter() == null) {
            prepare(view.getRecyclerView(), true,
                    new FloatBtnHelper(view.getRecyclerView(), view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                            view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop()),
                    view.getSwipeToLoadLayout(), null, view.getErrorReloadLayout(), view.getErrorReloadButton(), null);
        }
        // Every call reloads as a refresh, even when setup was skipped.
        loadData(LOAD_REFRESH);
    }

    @Override
    protected Observable<ResponseNormGoods.DataBean> request(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("nine/goods"));
        map.put("tag", RequestParams.encode(view.getCategoryTag()));
        map.put("page", page);
        return data(ApiClient.create("http://mapi.guide-api.example/").getNormGoods(RequestParams.build(map, view.getHostActivity())));
    }
}

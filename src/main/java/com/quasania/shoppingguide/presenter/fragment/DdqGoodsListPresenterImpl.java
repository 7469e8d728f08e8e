/*
 * Drives the goods list of one goods type by filling in the hooks of GoodsListLoader from an
 * IDdqGoodsListFragmentView. initList hands prepare the view's recycler, a FloatBtnHelper built
 * from the host's float-button parts, and the swipe, loading, error and empty layouts.
 * loadGoodsList forwards to loadData and checkScrollPosition forwards to attach, while request
 * builds the query for each page.
 */
package com.quasania.shoppingguide.presenter.fragment;

import com.quasania.shoppingguide.model.response.ResponseNormGoods;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.presenter.fragment.contract.IDdqGoodsListPresenter;
import com.quasania.shoppingguide.ui.fragment.contract.IDdqGoodsListFragmentView;
import com.quasania.shoppingguide.util.recycler.FloatBtnHelper;
import com.quasania.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 一类商品的列表（DdqGoodsListFragment）
 */
public class DdqGoodsListPresenterImpl extends GoodsListLoader implements IDdqGoodsListPresenter {
    private final IDdqGoodsListFragmentView view;

    public DdqGoodsListPresenterImpl(IDdqGoodsListFragmentView view) {
        this.view = view;
    }

    @Override
    public void checkScrollPosition(int position) {
        attach(position);
    }

    @Override
    public void initList() {
        prepare(view.getRecyclerView(), false,
                new FloatBtnHelper(view.getRecyclerView(), view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                        view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop()),
                view.getSwipeToLoadLayout(), view.getLoadingLayout(), view.getErrorReloadLayout(),
                view.getErrorReloadButton(), view.getEmptyLayout());
    }

    @Override
    public void loadGoodsList(int type) {
        loadData(type);
    }

    @Override
    protected Observable<ResponseNormGoods.DataBean> request(int page) {
        // Each call builds a fresh parameter map from the encoded route, the view's goods type and
        // the page number. RequestParams.build turns that map into the query for the host
        // activity, and ApiClient then issues getNormGoods with it.
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("ddq/type-goods"));
        map.put("type", view.getGoodsType());
        map.put("page", page);
        return data(ApiClient.create("http://mapi.guide-api.example/").getNormGoods(RequestParams.build(map, view.getHostActivity())));
    }
}

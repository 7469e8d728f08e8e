package com.quasania.shoppingguide.presenter.fragment;

import android.view.View;

import com.quasania.shoppingguide.adapter.NormGoodsAdapter;
import com.quasania.shoppingguide.model.response.ResponseNormGoods;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.presenter.fragment.contract.ICategoryPresenter;
import com.quasania.shoppingguide.ui.fragment.contract.ICategoryFragmentView;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 9.9一个Tab的商品（两列网格）；悬浮按钮属于宿主页
 */
public class CategoryPresenterImpl implements ICategoryPresenter {
    private final ICategoryFragmentView view;
    private NormGoodsAdapter adapter;
    private FloatBtnHelper floatBtn;

    public CategoryPresenterImpl(ICategoryFragmentView view) {
        this.view = view;
    }

    @Override
    public void checkScrollPosition(int position) {
        if (floatBtn != null) {
            floatBtn.attach(position);
        }
    }

    @Override
    public void loadGoodsList() {
        if (view.getRecyclerView().getAdapter() == null) {
            adapter = new NormGoodsAdapter(true);
            view.getRecyclerView().setAdapter(adapter);
            floatBtn = new FloatBtnHelper(view.getRecyclerView(), view.getTopBar(), view.getHeaderPanel(),
                    view.getHeaderTitle(), view.getHeaderSubtitle(), view.getHeaderActions());
            floatBtn.attach(0);
            view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadGoodsList();
                }
            });
        }
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("nine/goods"));
        map.put("tag", RequestParams.encode(view.getCategoryTag()));
        map.put("page", 1);
        ApiClient.create("http://mapi.guide-api.example/")
                .getNormGoods(RequestParams.build(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseNormGoods>() {
                    @Override
                    public void call(ResponseNormGoods response) {
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        floatBtn.setTotal(response.getData().getTotal());
                        adapter.setData(response.getData().getList());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("CategoryPresenterImpl--load-->" + throwable);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }
}

package com.quasania.shoppingguide.presenter.fragment;

import android.view.View;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.adapter.NormGoodsAdapter;
import com.quasania.shoppingguide.model.response.ResponseNormGoods;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.quasania.shoppingguide.ui.fragment.contract.NewsArrivalView;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 今日上新 Tab：本Tab的新品（两列网格，分页），下拉刷新，宿主的悬浮按钮；
 * 加载失败显示错误面板，并让宿主重新加载标题与Tab
 */
public class NewsArrivalPresenterImpl implements NewsArrivalPresenter {
    private final NewsArrivalView view;
    private NormGoodsAdapter adapter;
    private FloatBtnHelper floatBtnHelper;
    private int page;
    private boolean loading;

    public NewsArrivalPresenterImpl(NewsArrivalView view) {
        this.view = view;
    }

    /** 本页显示时把悬浮按钮交给本列表；position为列表第一项的位置 */
    @Override
    public void setCurrentPosition(int position) {
        if (floatBtnHelper != null) {
            floatBtnHelper.attach(position);
        }
    }

    @Override
    public void prepareList() {
        adapter = new NormGoodsAdapter(true);
        view.getRecyclerView().setAdapter(adapter);
        floatBtnHelper = new FloatBtnHelper(view.getRecyclerView(), view.getErrorRootLayout(),
                view.getErrorLinearLayout(), view.getErrorTitleView(), view.getErrorSubtitleView(),
                view.getErrorReloadLayout());
        floatBtnHelper.setOnLoadMore(new Runnable() {
            @Override
            public void run() {
                load(page + 1);
            }
        });
        view.getErrorReloadContainer().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(1);
            }
        });
        floatBtnHelper.attach(0);
    }

    @Override
    public void loadData(int loadType) {
        LogUtil.debug("NewsArrivalPresenterImpl-loadData-->" + loadType);
        loading = false;
        load(1);
    }

    private void load(final int page) {
        if (loading) {
            return;
        }
        loading = true;
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("today/new-goods"));
        map.put("tab", RequestParams.encode(view.getArguments().getString("tag")));
        map.put("page", page);
        ApiClient.create("http://mapi.guide-api.example/").getTodayNewGoods(RequestParams.build(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseNormGoods>() {
                    @Override
                    public void call(ResponseNormGoods response) {
                        loading = false;
                        NewsArrivalPresenterImpl.this.page = page;
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getErrorReloadContainer().setVisibility(View.GONE);
                        view.getErrorCutLineView().setVisibility(View.VISIBLE);
                        floatBtnHelper.setTotal(response.getData().getTotal());
                        if (page == 1) {
                            adapter.setData(response.getData().getList());
                        } else {
                            adapter.addData(response.getData().getList());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        loading = false;
                        LogUtil.error("NewsArrivalPresenterImpl-->" + e);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getErrorReloadContainer().setVisibility(View.VISIBLE);
                        view.showIndexError();
                    }
                });
    }
}

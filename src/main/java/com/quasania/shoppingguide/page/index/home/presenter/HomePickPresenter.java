package com.quasania.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.quasania.shoppingguide.adapter.NormGoodsAdapter;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.page.index.home.IndexRecyclerView;
import com.quasania.shoppingguide.page.index.home.bean.HomePickGoods;
import com.quasania.shoppingguide.page.index.home.bean.HomeResponse;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页精选：精选商品网格、悬浮按钮、推送地址
 */
public class HomePickPresenter {
    /** 推送交给精选页的地址（下拉刷新时清空） */
    public static String pushUrl = "";

    private final IndexRecyclerView view;
    private NormGoodsAdapter adapter;
    private FloatBtnHelper floatBtnHelper;

    public HomePickPresenter(IndexRecyclerView view) {
        this.view = view;
    }

    /** 把首页的悬浮按钮交给精选列表，position为列表第一项的位置 */
    public void loadPage(int position) {
        if (floatBtnHelper != null) {
            floatBtnHelper.attach(position);
        }
    }

    /** 加载精选商品 */
    public void refreshData() {
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("home/picks"));
        ApiClient.create("http://mapi.guide-api.example/").getHomePicks(RequestParams.build(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeResponse<HomePickGoods>>() {
                    @Override
                    public void call(HomeResponse<HomePickGoods> response) {
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        if (response.getStatus() != 0) {
                            return;
                        }
                        if (view.getRecyclerView().getAdapter() == null) {
                            adapter = new NormGoodsAdapter(true);
                            view.getRecyclerView().setAdapter(adapter);
                            floatBtnHelper = new FloatBtnHelper(view.getRecyclerView(), view.getHeaderRelativeLayout(),
                                    view.getHeaderLinearLayout(), view.getHeaderTitleView(),
                                    view.getHeaderSubtitleView(), view.getHeaderLinearLayout2());
                            floatBtnHelper.attach(0);
                        }
                        adapter.setData(response.getData().getList());
                        floatBtnHelper.setTotal(adapter.getItemCount());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.error("HomePickPresenter-picks-->" + e);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                    }
                });
    }

    /** 打开推送带来的地址 */
    public void handlePushUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}

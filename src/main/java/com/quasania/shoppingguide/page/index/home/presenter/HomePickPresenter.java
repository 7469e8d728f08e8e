/*
 * Drives the home picks grid. refreshData prepares the list on first use and then loads from the
 * start through the inherited GoodsListLoader, and request turns each page of picks into a
 * ResponseNormGoods.DataBean. A non-zero status makes the Observable fail instead of emitting a
 * page. handlePushUrl opens a non-empty address with an ACTION_VIEW intent from the host activity.
 */
package com.quasania.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.quasania.shoppingguide.model.response.ResponseNormGoods;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.page.index.home.IndexRecyclerView;
import com.quasania.shoppingguide.page.index.home.bean.HomePickGoods;
import com.quasania.shoppingguide.page.index.home.bean.HomeResponse;
import com.quasania.shoppingguide.util.recycler.FloatBtnHelper;
import com.quasania.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * 首页精选：分页加载的精选商品网格、悬浮按钮、推送地址
 */
public class HomePickPresenter extends GoodsListLoader {
    /** 推送交给精选页的地址（下拉刷新时清空） */
    public static String pushUrl = "";

    private final IndexRecyclerView view;

    public HomePickPresenter(IndexRecyclerView view) {
        this.view = view;
    }

    /** 把首页的悬浮按钮交给精选列表，position为列表第一项的位置 */
    public void setPosition(int position) {
        attach(position);
    }

    /** 加载精选商品的第一页（首次先把列表交给加载器） */
    public void refreshData() {
        // prepare runs only while the RecyclerView has no adapter; once it has one, later
        // refreshes go straight to loading.
        if (view.getRecyclerView().getAdapter() == null) {
            // No loading layout and no empty view are passed, unlike the category and ddq lists.
            prepare(view.getRecyclerView(), true, new FloatBtnHelper(view.getRecyclerView(), view.getRelativeFloatBtn(),
                            view.getLinearFloatBtnNum(), view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(),
                            view.getLinearFloatBtnToTop()),
                    view.getSwipeToLoadLayout(), null, view.getErrorReloadLayout(), view.getErrorReloadButton(), null);
        }
        loadData(LOAD_REFRESH);
    }

    @Override
    protected Observable<ResponseNormGoods.DataBean> request(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("home/picks"));
        map.put("page", page);
        return ApiClient.create("http://mapi.guide-api.example/").getHomePicks(RequestParams.build(map, view.getHostActivity()))
                .map(new Func1<HomeResponse<HomePickGoods>, ResponseNormGoods.DataBean>() {
                    @Override
                    public ResponseNormGoods.DataBean call(HomeResponse<HomePickGoods> response) {
                        // For example, status 3 fails the stream with the message "status 3"
                        // instead of returning data.
                        if (response.getStatus() != 0) {
                            throw new IllegalStateException("status " + response.getStatus());
                        }
                        // The total and the goods list are passed through as received.
                        return new ResponseNormGoods.DataBean(response.getData().getTotal(), response.getData().getList());
                    }
                });
    }

    /** 打开推送带来的地址 */
    public void handlePushUrl(String url) {
        // TextUtils.isEmpty covers both null and empty, so neither starts an activity.
        if (!TextUtils.isEmpty(url)) {
            view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}

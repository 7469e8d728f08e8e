/*
 * Loads one today's-new tab as a paged goods list through GoodsListLoader. prepareList gives the
 * loader the recycler, a FloatBtnHelper over the host's float-button parts, the swipe layout, and
 * the error container with its reload button; it passes null for the loading and empty layouts
 * this view does not supply. request asks for each page with the tab's tag, and loaded either
 * reports the error to the view or shows the cut line.
 */
package com.quasania.shoppingguide.presenter.fragment;

import android.view.View;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.model.response.ResponseNormGoods;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.quasania.shoppingguide.ui.fragment.contract.NewsArrivalView;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.recycler.FloatBtnHelper;
import com.quasania.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 今日上新 Tab：本Tab的新品（两列网格，分页），下拉刷新，宿主的悬浮按钮；
 * 加载失败显示错误面板，并让宿主重新加载标题与Tab
 */
public class NewsArrivalPresenterImpl extends GoodsListLoader implements NewsArrivalPresenter {
    private final NewsArrivalView view;

    public NewsArrivalPresenterImpl(NewsArrivalView view) {
        this.view = view;
    }

    /** 本页显示时把悬浮按钮交给本列表；position为列表第一项的位置 */
    @Override
    public void setCurrentPosition(int position) {
        attach(position);
    }

    @Override
    public void prepareList() {
        prepare(view.getRecyclerView(), true,
                new FloatBtnHelper(view.getRecyclerView(), view.getRelativeFloatBtn(),
                        view.getLinearFloatBtnNum(), view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(),
                        view.getLinearFloatBtnToTop()),
                view.getSwipeToLoadLayout(), null, view.getErrorReloadContainer(),
                view.getErrorReloadContainer().findViewById(R.id.btn_error_reload), null);
    }

    @Override
    public void loadData(int loadType) {
        // Only logs the load type before deferring to the loader, so loading behaves exactly as in
        // GoodsListLoader.
        LogUtil.debug("NewsArrivalPresenterImpl-loadData-->" + loadType);
        super.loadData(loadType);
    }

    @Override
    protected Observable<ResponseNormGoods.DataBean> request(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("today/new-goods"));
        // The tab comes from the fragment argument "tag" and is encoded the same way as the route.
        map.put("tab", RequestParams.encode(view.getArguments().getString("tag")));
        map.put("page", page);
        return data(ApiClient.create("http://mapi.guide-api.example/").getNormGoods(RequestParams.build(map, view.getHostActivity())));
    }

    @Override
    protected void loaded(boolean failed) {
        // On failure the view's showIndexError is called; otherwise the cut line is made visible.
        if (failed) {
            view.showIndexError();
        } else {
            view.getViewCutLine().setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Fills GoodsListLoader's hooks for one snap-up tab. initList hands prepare the list, a new
 * float-button helper and every panel from the view, with false as the second argument. request
 * builds the query for a given page number.
 */
package com.quasania.shoppingguide.page.rank.presenter;

import com.quasania.shoppingguide.model.response.ResponseNormGoods;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.page.rank.SnapUpListView;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.recycler.FloatBtnHelper;
import com.quasania.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 限时抢购列表：一个标签的商品分页加载（首次加载、下拉刷新、滚到底加载下一页），悬浮按钮，错误重新加载
 */
public class SnapUpListPresenterImpl extends GoodsListLoader implements SnapUpListPresenter {
    private SnapUpListView view;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    /** 把宿主的悬浮按钮交给本列表，position为列表第一项的位置 */
    @Override
    public void setPosition(int position) {
        attach(position);
    }

    @Override
    public void initList() {
        // Unlike CategoryPresenterImpl, this passes false and supplies the loading and empty
        // panels as well.
        prepare(view.getRecyclerView(), false,
                new FloatBtnHelper(view.getRecyclerView(), view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                        view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop()),
                view.getSwipeToLoadLayout(), view.getLoadingLayout(), view.getErrorReloadLayout(),
                view.getReloadButton(), view.getRelativeEmptyBase());
    }

    /** 70004：显示加载面板后加载第一页；70001：下拉刷新第一页 */
    @Override
    public void loadData(int type) {
        LogUtil.log("SnapUpListPresenterImpl--loadData--" + view.getPageFrom() + "-->" + view.getPageName());
        // Only adds a log line with the page's source and name; the loading itself happens in
        // GoodsListLoader.
        super.loadData(type);
    }

    @Override
    protected Observable<ResponseNormGoods.DataBean> request(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("snap-up/goods"));
        // The tab id is read from the view on each call and sent as text along with the page
        // number.
        map.put("tab", RequestParams.encode(view.getPageId() + ""));
        map.put("page", RequestParams.encode(page + ""));
        // data(...) turns the response stream into the DataBean stream that request must return.
        return data(ApiClient.create("http://mapi.guide-api.example/")
                .getNormGoods(RequestParams.build(map, view.getHostActivity())));
    }
}

package com.quasania.shoppingguide.page.rank.presenter;

import android.view.View;

import com.quasania.shoppingguide.adapter.NormGoodsAdapter;
import com.quasania.shoppingguide.model.response.ResponseNormGoods;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.page.rank.SnapUpListView;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 限时抢购列表：一个标签的商品分页加载（首次加载、下拉刷新、滚到底加载下一页），悬浮按钮，错误重新加载
 */
public class SnapUpListPresenterImpl implements SnapUpListPresenter {
    private SnapUpListView view;
    private NormGoodsAdapter adapter;
    private FloatBtnHelper floatBtn;
    private int page;
    private boolean loading;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    /** 把宿主的悬浮按钮交给本列表，position为列表第一项的位置 */
    @Override
    public void setPosition(int position) {
        if (floatBtn != null) {
            floatBtn.attach(position);
        }
    }

    @Override
    public void initList() {
        adapter = new NormGoodsAdapter(false);
        view.getRecyclerView().setAdapter(adapter);
        floatBtn = new FloatBtnHelper(view.getRecyclerView(), view.getEmptyLayout(), view.getHeaderBackLayout(),
                view.getTitleView(), view.getSubtitleView(), view.getHeaderRightLayout());
        floatBtn.setOnLoadMore(new Runnable() {
            @Override
            public void run() {
                load(page + 1);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70004);
            }
        });
        floatBtn.attach(0);
    }

    /** 70004：显示加载面板后加载第一页；70001：下拉刷新第一页 */
    @Override
    public void loadData(int type) {
        LogUtil.log("SnapUpListPresenterImpl--loadData--" + view.getPageFrom() + "-->" + view.getPageName());
        if (type == 70004) {
            view.getErrorReloadLayout().setVisibility(View.GONE);
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        loading = false;
        load(1);
    }

    private void load(final int page) {
        if (loading) {
            return;
        }
        loading = true;
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("snap-up/goods"));
        map.put("tab", RequestParams.encode(view.getPageId() + ""));
        map.put("page", RequestParams.encode(page + ""));
        ApiClient.create("http://mapi.guide-api.example/")
                .getSnapUpGoods(RequestParams.build(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseNormGoods>() {
                    @Override
                    public void call(ResponseNormGoods response) {
                        done(response.getStatus() != 0);
                        if (response.getStatus() == 0) {
                            SnapUpListPresenterImpl.this.page = page;
                            floatBtn.setTotal(response.getData().getTotal());
                            if (page == 1) {
                                adapter.setData(response.getData().getList());
                            } else {
                                adapter.addData(response.getData().getList());
                            }
                            view.getRelativeEmptyBase().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        }
                        loading = false;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("SnapUpListPresenterImpl--load-->" + throwable);
                        loading = false;
                        done(true);
                    }
                });
    }

    private void done(boolean failed) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(failed ? View.VISIBLE : View.GONE);
    }
}

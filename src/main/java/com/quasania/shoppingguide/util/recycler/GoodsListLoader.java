/*
 * The base for paged goods lists: a subclass supplies request(page), and prepare wires up the
 * adapter, the floating-button helper, the swipe layout and the panels. loadData starts again from
 * page 1, while the helper's load-more callback asks for page + 1. load runs the request on the io
 * scheduler and delivers the answer on the main thread. On success it replaces or appends the
 * adapter's items and records the page. The loading flag allows one request at a time, and done
 * resets the loading panel, the refresh spinner and the error panel before calling loaded.
 */
package com.quasania.shoppingguide.util.recycler;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quasania.shoppingguide.adapter.NormGoodsAdapter;
import com.quasania.shoppingguide.model.response.ResponseNormGoods;
import com.quasania.shoppingguide.util.logging.LogUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 分页商品列表的加载：首次加载显示加载面板，下拉刷新重载第一页，滚到底加载下一页，
 * 失败显示错误面板（其按钮重新加载），无商品显示空页面。子类给出一页的请求。
 * 页面没有加载面板或空页面时传null。
 */
public abstract class GoodsListLoader {
    /**
     * Request types for loadData. Only LOAD_FIRST is checked there, so any other value behaves as
     * a refresh.
     */
    public static final int LOAD_FIRST = 70004, LOAD_REFRESH = 70001;
    protected NormGoodsAdapter adapter;
    protected FloatBtnHelper floatBtn;
    private SwipeRefreshLayout swipe;
    private View loadingLayout, errorLayout, emptyLayout;
    /**
     * The last page that loaded successfully. It is 0 before the first answer, so an early
     * load-more asks for page 1.
     */
    private int page;
    /**
     * True while a request is in flight; load returns at once while it is set.
     */
    private boolean loading;

    /** 第page页（从1起）的商品 */
    protected abstract Observable<ResponseNormGoods.DataBean> request(int page);

    /** 一次加载结束、面板已更新后调用；子类按需补充 */
    protected void loaded(boolean failed) {
    }

    /** 应答的data；status非0按失败处理 */
    protected static Observable<ResponseNormGoods.DataBean> data(Observable<ResponseNormGoods> answer) {
        return answer.map(new Func1<ResponseNormGoods, ResponseNormGoods.DataBean>() {
            @Override
            public ResponseNormGoods.DataBean call(ResponseNormGoods response) {
                if (response.getStatus() != 0) {
                    // Throwing inside map turns a non-zero status into onError, so it takes the
                    // same path as a network failure.
                    throw new IllegalStateException("status " + response.getStatus());
                }
                return response.getData();
            }
        });
    }

    protected void prepare(RecyclerView list, boolean grid, FloatBtnHelper floatBtn, SwipeRefreshLayout swipe,
                           View loadingLayout, View errorLayout, View reloadButton, View emptyLayout) {
        adapter = new NormGoodsAdapter(grid);
        list.setAdapter(adapter);
        this.floatBtn = floatBtn;
        this.swipe = swipe;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.emptyLayout = emptyLayout;
        // prepare needs a non-null helper and reload button; only attach checks the helper for
        // null.
        floatBtn.setOnLoadMore(new Runnable() {
            @Override
            public void run() {
                load(page + 1);
            }
        });
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(LOAD_FIRST);
            }
        });
        // Binds the button to this list at position 0, so it starts out hidden.
        floatBtn.attach(0);
    }

    /** 列表已准备好时把宿主的悬浮按钮交给它；position为列表第一项的位置 */
    protected void attach(int position) {
        if (floatBtn != null) {
            floatBtn.attach(position);
        }
    }

    /** LOAD_FIRST：显示加载面板再加载第一页；LOAD_REFRESH：下拉刷新 */
    public void loadData(int type) {
        if (type == LOAD_FIRST) {
            errorLayout.setVisibility(View.GONE);
            show(loadingLayout, true);
        }
        // Clearing the flag lets page 1 start even while another page is still in flight; both
        // answers are then delivered.
        loading = false;
        load(1);
    }

    private void load(final int page) {
        if (loading) {
            return;
        }
        loading = true;
        request(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseNormGoods.DataBean>() {
                    @Override
                    public void call(ResponseNormGoods.DataBean data) {
                        // The page is recorded only on success, so after a failed page + 1 the
                        // next load-more retries the same page.
                        GoodsListLoader.this.page = page;
                        done(false);
                        floatBtn.setTotal(data.getTotal());
                        if (page == 1) {
                            adapter.setData(data.getList());
                        } else {
                            adapter.addData(data.getList());
                        }
                        // The check uses the adapter's count after the update, so an empty later
                        // page keeps the earlier items and does not show the empty panel.
                        show(emptyLayout, adapter.getItemCount() == 0);
                        loading = false;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("GoodsListLoader-->" + throwable);
                        // Here the flag is cleared before done, so an override of loaded(true) can
                        // start a new load.
                        loading = false;
                        done(true);
                    }
                });
    }

    private void done(boolean failed) {
        show(loadingLayout, false);
        swipe.setRefreshing(false);
        // On success this also hides an error panel left over from an earlier failure.
        errorLayout.setVisibility(failed ? View.VISIBLE : View.GONE);
        loaded(failed);
    }

    /**
     * Null panels are skipped, for pages that have no loading or empty layout.
     */
    private static void show(View panel, boolean visible) {
        if (panel != null) {
            panel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}

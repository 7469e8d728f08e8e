/*
 * Drives the favorites screen through CollectView. init wires the list, the manage toggle, the
 * paired checkboxes, delete and retry, and is meant to run once; loadData fetches the list only
 * when the user is logged in. Every request goes through request, which runs it on the io
 * scheduler and handles the answer on the main thread. goods holds the last fetched items, and
 * deleteChosen builds its ids from them, so a delete acts on what was last loaded.
 */
package com.quasania.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.adapter.NormGoodsAdapter;
import com.quasania.shoppingguide.model.NormGoodsBean;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.page.favorite.CollectView;
import com.quasania.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.quasania.shoppingguide.page.favorite.bean.ResponseCollect;
import com.quasania.shoppingguide.util.logging.LoginChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 收藏：未登录时显示未登录面板；登录后加载收藏列表与全部/失效商品数。
 * 管理模式下勾选全部或失效商品，删除所选。loadData(70002)首次加载（显示加载中），70001重新加载。
 */
public class CollectPresenterImpl implements CollectPresenter {
    private static final String URL = "http://mapi.guide-api.example/";

    private final CollectView view;
    private final NormGoodsAdapter adapter = new NormGoodsAdapter(false);
    /**
     * Holds the last fetched items and is replaced on every successful load; deleteChosen reads
     * the ids and invalid flags from it.
     */
    private List<CollectGoodsBean> goods = new ArrayList<>();
    private boolean managing;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getTvCollectManage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManaging(!managing);
            }
        });
        // Registered both ways, so checking either box unchecks the other and at most one is
        // checked at a time.
        uncheckOther(view.getCheckboxCollectAll(), view.getCheckboxCollectInvalid());
        uncheckOther(view.getCheckboxCollectInvalid(), view.getCheckboxCollectAll());
        view.getLinearCollectDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChosen();
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
        // Runs after the listeners exist. The screen starts outside manage mode, with both boxes
        // clear and the delete bar hidden.
        setManaging(false);
    }

    /** 全选与选失效商品二选一 */
    private void uncheckOther(CompoundButton checkbox, final CompoundButton other) {
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check clears the other box. The resulting uncheck calls the other
                // listener with false, which does nothing, so the pair never loops.
                if (isChecked) {
                    other.setChecked(false);
                }
            }
        });
    }

    private void setManaging(boolean managing) {
        this.managing = managing;
        view.getTvCollectManage().setText(managing ? R.string.collect_manage_done : R.string.collect_manage);
        int visibility = managing ? View.VISIBLE : View.GONE;
        view.getLinearAllCbx().setVisibility(visibility);
        view.getLinearInvalidCbx().setVisibility(visibility);
        view.getLinearCollectDelete().setVisibility(visibility);
        // Both modes start with nothing chosen, so an old selection cannot carry into the next
        // delete.
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
    }

    @Override
    public void loadData(int type) {
        Activity activity = view.getHostActivity();
        // When the user is not logged in, no request is sent and the list keeps whatever it showed
        // last.
        if (!LoginChecker.isLoggedIn(activity)) {
            view.getLinearNotLogin().setVisibility(View.VISIBLE);
            return;
        }
        view.getLinearNotLogin().setVisibility(View.GONE);
        // Only 70002 shows the loading panel. A reload with 70001 keeps the current list visible
        // while it waits.
        if (type == 70002) {
            view.getTvLoadingMessage().setText(R.string.collect_loading);
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        Map<String, Object> map = new HashMap<>();
        // Values are encoded here because ApiService passes the query map through as given.
        map.put("", RequestParams.encode("personal/collect-list"));
        map.put("token", RequestParams.encode(LoginChecker.getToken(activity)));
        request(ApiClient.create(URL).getCollectList(RequestParams.build(map, activity)), new Action1<ResponseCollect>() {
            @Override
            public void call(ResponseCollect response) {
                goods = response.getData().getList();
                // The copy turns the List<CollectGoodsBean> into the List<NormGoodsBean> that the
                // adapter takes; goods keeps the subtype for the invalid flag.
                adapter.setData(new ArrayList<NormGoodsBean>(goods));
                view.getTvCollectAllNum().setText(String.valueOf(response.getData().getTotal()));
                view.getTvCollectInvalidNum().setText(String.valueOf(response.getData().getInvalid_total()));
            }
        });
    }

    private void deleteChosen() {
        // With all checked, every loaded item is chosen; otherwise the invalid box chooses only
        // items whose invalid is 1. For example, ids 5, 7 and 9 with 7 invalid give "5,7,9" for
        // all and "7" for invalid.
        boolean all = view.getCheckboxCollectAll().isChecked();
        StringBuilder ids = new StringBuilder();
        for (CollectGoodsBean bean : goods) {
            if (all || (view.getCheckboxCollectInvalid().isChecked() && bean.getInvalid() == 1)) {
                ids.append(ids.length() > 0 ? "," : "").append(bean.getId());
            }
        }
        // When nothing is chosen, including when neither box is checked, no request is sent and
        // manage mode stays on.
        if (ids.length() == 0) {
            return;
        }
        Activity activity = view.getHostActivity();
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("personal/collect-delete"));
        map.put("token", RequestParams.encode(LoginChecker.getToken(activity)));
        // The joined list is encoded as one value, so "5,7,9" is sent as "5%2C7%2C9".
        map.put("ids", RequestParams.encode(ids.toString()));
        request(ApiClient.create(URL).deleteCollect(RequestParams.build(map, activity)), new Action1<ResponseCollect>() {
            @Override
            public void call(ResponseCollect response) {
                // After a delete, manage mode ends and the list reloads with 70001, without the
                // loading panel, to show the new items and totals.
                setManaging(false);
                loadData(70001);
            }
        });
    }

    /** 发出请求：应答后收起加载中、错误面板与下拉刷新 */
    private void request(rx.Observable<ResponseCollect> observable, final Action1<ResponseCollect> onAnswer) {
        // The request runs on the io scheduler and the answers on the main thread, because both
        // handlers touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCollect>() {
                    @Override
                    public void call(ResponseCollect response) {
                        // On success, any error panel left from an earlier failed load is also
                        // hidden before the caller's handler runs.
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getLinearErrorReload().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        onAnswer.call(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        // A failure shows the retry panel, whose button calls loadData(70002); the
                        // list keeps its previous items.
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                    }
                });
    }
}

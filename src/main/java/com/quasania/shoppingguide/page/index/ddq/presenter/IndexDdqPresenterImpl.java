/*
 * Loads the rounds for the ddq screen and turns them into pager pages. loadData wires the retry
 * button back to itself, shows the loading layout and fetches the rounds on an IO thread. On
 * success, showRounds builds one page per round, binds the indicator and jumps to the round whose
 * status is 1; on failure, the error layout appears and the tab bar is hidden. Subclasses can
 * override createPage to supply a different page for each round.
 */
package com.quasania.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.quasania.shoppingguide.model.RushBuyRoundBean;
import com.quasania.shoppingguide.model.response.ResponseDdqRounds;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.quasania.shoppingguide.page.index.ddq.IndexDdqNewView;
import com.quasania.shoppingguide.util.logging.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 咚咚抢场次：一行场次，下方每场一页商品列表，打开当前场次；失败时显示错误面板，其按钮重新加载
 */
public class IndexDdqPresenterImpl implements DdqPresenter {
    protected final IndexDdqNewView view;

    public IndexDdqPresenterImpl(IndexDdqNewView view) {
        this.view = view;
    }

    /** 第index个场次的列表页 */
    protected Fragment createPage(RushBuyRoundBean round, int index) {
        return IndexDdqNewListFragment.newInstance(round, index);
    }

    @Override
    public void loadData() {
        // Set again on every call; setOnClickListener replaces the earlier listener, so there is
        // only ever one retry action.
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // Hides a previous error before a retry shows the loading layout again.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("ddq/rounds"));
        ApiClient.create("http://mapi.guide-api.example/").getDdqRounds(RequestParams.build(map, view.getParentActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseDdqRounds>() {
                    @Override
                    public void call(ResponseDdqRounds response) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getRelativeTabBac().setVisibility(View.VISIBLE);
                        showRounds(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexDdqPresenterImpl-->" + throwable);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // The tab bar is hidden so that only the error panel shows, and its retry
                        // button calls loadData again.
                        view.getRelativeTabBac().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showRounds(final List<RushBuyRoundBean> rounds) {
        // Falls back to the first round when none has status 1, and if several do, the last one
        // wins: statuses [2,1,1,0] pick index 2. An empty list gives zero pages and leaves current
        // at 0.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getStatus() == 1) {
                current = i;
            }
        }
        // A new adapter on every success, so a retry replaces the previous pages instead of adding
        // to them.
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager asks for each page as needed, built from the captured rounds list.
                return createPage(rounds.get(position), position);
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // The indicator gets the same rounds list and pager that the adapter uses.
        view.getIndicatorView().setRounds(rounds, view.getViewPager());
        // Passing false jumps straight to the page without animating through the pages in between.
        view.getViewPager().setCurrentItem(current, false);
    }
}

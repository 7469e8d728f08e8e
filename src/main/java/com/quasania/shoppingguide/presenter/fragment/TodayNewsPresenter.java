/*
 * Builds the today's-recommend home: the hot-search hint, the title logo, a tab strip whose pages
 * are TodayNewsArrivalFragment instances, and a grid of tab names. The tabs list is the one shared
 * state: setupTabs refills it in place, the pager adapter reads it on every getItem and getCount,
 * and initDeployGrid copies its names. Network calls run on the io scheduler and deliver on the
 * main thread, so view updates happen there. The error panel's reload button only gets its
 * listener in initTabs; reloadTabs on its own only shows or hides that panel.
 */
package com.quasania.shoppingguide.presenter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.page.index.home.bean.HomeResponse;
import com.quasania.shoppingguide.page.index.home.bean.HomeTabBean;
import com.quasania.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.quasania.shoppingguide.ui.fragment.view.TodayNewsView;
import com.quasania.shoppingguide.ui.widget.tablayout.TabEntity;
import com.quasania.shoppingguide.util.logging.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 今日推荐主页：标题中的搜索热词、标题Logo、Tab（每个Tab一页今日上新）、下拉Grid
 */
public class TodayNewsPresenter {
    private final TodayNewsView view;
    /**
     * Final and refilled in place because the anonymous adapter reads this same list object.
     */
    private final List<HomeTabBean> tabs = new ArrayList<>();
    /**
     * Created on the first successful tab load and reused afterwards.
     */
    private FragmentPagerAdapter pagerAdapter;

    public TodayNewsPresenter(TodayNewsView view) {
        this.view = view;
    }

    /**
     * Puts the encoded route into a map and lets RequestParams.build produce the request
     * parameters for the host activity.
     */
    private Map<String, String> params(String route) {
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode(route));
        return RequestParams.build(map, view.getHostActivity());
    }

    /** 标题：搜索框显示指定（assign为1）的搜索热词 */
    public void initTitle() {
        ApiClient.create("http://mapi.guide-api.example/").getHotSearch(params("today/hot-search"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(HomeResponse<List<Goods_Search_Hot_New>> response) {
                        // Every entry with assign 1 overwrites the text, so with several such
                        // entries the last one stays. With none, the hint keeps its previous text.
                        for (Goods_Search_Hot_New item : response.getData()) {
                            if (item.getAssign() == 1) {
                                view.getHotSearchDescView().setText(item.getName());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Errors are only logged and the title stays as it was.
                        LogUtil.error("TodayNewsPresenter-hotSearch-->" + e);
                    }
                });
    }

    /** 标题栏的Logo（无图片加载，显示占位图） */
    public void initHeader() {
        view.getTitleLogoImage().setImageResource(R.drawable.placeholder_circle);
        view.getTitleLogoLayout().setVisibility(View.VISIBLE);
    }

    /** 加载Tab；失败时显示错误面板，其按钮重新加载热词、Tab与已有Tab页的商品 */
    public void initTabs() {
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTitle();
                reloadTabs();
                // Existing pages are refreshed directly, because FragmentPagerAdapter keeps
                // fragments it has already created, and notifyDataSetChanged alone would not
                // reload them.
                for (Fragment page : view.getFragment().getChildFragmentManager().getFragments()) {
                    ((TodayNewsArrivalFragment) page).onRefresh();
                }
            }
        });
        reloadTabs();
    }

    /** 从接口重新加载Tab栏与其页面 */
    public void reloadTabs() {
        ApiClient.create("http://mapi.guide-api.example/").getHomeTabs(params("today/tabs"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeResponse<List<HomeTabBean>>>() {
                    @Override
                    public void call(HomeResponse<List<HomeTabBean>> response) {
                        // A successful response hides the error panel before the tabs are rebuilt,
                        // so a retry that succeeds clears it.
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        setupTabs(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.error("TodayNewsPresenter-tabs-->" + e);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Given tabs A and B, the strip shows the titles A and B, and page 1 is a
     * TodayNewsArrivalFragment for B's id.
     */
    private void setupTabs(List<HomeTabBean> data) {
        tabs.clear();
        tabs.addAll(data);
        List<TabEntity> tabItems = new ArrayList<>();
        for (HomeTabBean tab : tabs) {
            TabEntity tabItem = new TabEntity();
            tabItem.setTitle(tab.getName());
            tabItems.add(tabItem);
        }
        // The first load creates the adapter and attaches it to the pager; later loads only notify
        // it. In both cases setViewPager rebuilds the strip from the new titles.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentPagerAdapter(view.getFragment().getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // Tab ids are passed as strings, so id 12 becomes "12".
                    return TodayNewsArrivalFragment.newInstance("" + tabs.get(position).getId());
                }

                @Override
                public int getCount() {
                    return tabs.size();
                }
            };
            view.getViewPager().setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
    }

    /** 下拉Grid：各Tab的名称，与页面同序 */
    public void initDeployGrid() {
        // Names are copied at call time. Calling this before the tabs arrive leaves the grid
        // empty, and later tab loads do not update it.
        List<String> names = new ArrayList<>();
        for (HomeTabBean tab : tabs) {
            names.add(tab.getName());
        }
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, names));
    }
}

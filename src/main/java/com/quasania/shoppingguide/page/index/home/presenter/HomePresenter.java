/*
 * Runs the home screen's requests and turns their results into views: hot search words for the
 * search box, the top tabs with their pages, and a floating image. Each request is built by params
 * from a route, fetched on an IO thread and handled on the main thread. Any non-zero status stops
 * the normal handling. The tabs and fragments lists are shared state: setupTabs rebuilds both from
 * one response, and initCategoryGrid, getFragment and the pager adapter read them, so those only
 * have content after the tabs have loaded. A failed tab load shows the error layout, whose button,
 * wired in initData, retries both the hot words and the tabs.
 */
package com.quasania.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.page.index.home.HomeCategoryFragment;
import com.quasania.shoppingguide.page.index.home.HomePickFragment;
import com.quasania.shoppingguide.page.index.home.IndexHomeView;
import com.quasania.shoppingguide.page.index.home.bean.HomeFloatBean;
import com.quasania.shoppingguide.page.index.home.bean.HomeResponse;
import com.quasania.shoppingguide.page.index.home.bean.HomeTabBean;
import com.quasania.shoppingguide.ui.fragment.base.BaseFragment;
import com.quasania.shoppingguide.ui.widget.tablayout.TabEntity;
import com.quasania.shoppingguide.util.intent.IntentUtil;
import com.quasania.shoppingguide.util.logging.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页：搜索热词、顶部Tab与页面、分类下拉、浮动图
 */
public class HomePresenter {
    /** 最近一次加载的搜索热词（分类页也读取） */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeView view;
    /**
     * Tabs in server order; index i here matches pager page i and fragments index i.
     */
    private final List<HomeTabBean> tabs = new ArrayList<>();
    private final List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Starts as an empty instance so toSearch has an object before any hot words arrive; each
     * successful load replaces it.
     */
    private Goods_Search_Hot_New hotSearch = new Goods_Search_Hot_New();

    public HomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /**
     * Every request carries only its route under an empty key, plus whatever RequestParams.build
     * adds from the host activity.
     */
    private static Map<String, String> params(String route, IndexHomeView view) {
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode(route));
        return RequestParams.build(map, view.getHostActivity());
    }

    /** 加载失败时的重新加载 */
    public void initData() {
        // Looks the button up by id inside the error layout, so that layout must contain a view
        // with this id.
        view.getErrorReloadLayout().findViewById(R.id.aj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error first; if the tab load fails again, it is shown again.
                view.getErrorReloadLayout().setVisibility(View.GONE);
                refreshData();
                initTabs();
            }
        });
    }

    /** 加载搜索热词，搜索框显示指定的关键字 */
    public void refreshData() {
        ApiClient.create("http://mapi.guide-api.example/").getHotSearch(params("home/hot-search", view))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(HomeResponse<List<Goods_Search_Hot_New>> response) {
                        // With a non-zero status or no search view, the previous hot words and
                        // keyword stay as they were.
                        if (response.getStatus() != 0 || view.getSearchDescView() == null) {
                            return;
                        }
                        // Replaced as a whole, not merged, so readers always see the list from a
                        // single response.
                        hotSearchList = response.getData();
                        // Reset before the scan so that an old keyword is not kept when no entry
                        // is marked.
                        hotSearch = new Goods_Search_Hot_New();
                        for (Goods_Search_Hot_New item : hotSearchList) {
                            // If several entries have assign 1, the last one wins: flags [0,1,1]
                            // pick the third entry.
                            if (item.getAssign() == 1) {
                                hotSearch = item;
                            }
                        }
                        view.getSearchDescView().setText(hotSearch.getName());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.error("HomePresenter-hotSearch-->" + e);
                    }
                });
    }

    /** 加载顶部Tab：第0页为精选，其余为分类商品页 */
    public void initTabs() {
        ApiClient.create("http://mapi.guide-api.example/").getHomeTabs(params("home/tabs", view))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeResponse<List<HomeTabBean>>>() {
                    @Override
                    public void call(HomeResponse<List<HomeTabBean>> response) {
                        // With a non-zero status or no pager, the error layout is shown instead of
                        // the tabs.
                        if (response.getStatus() == 0 && view.getViewPager() != null) {
                            setupTabs(response.getData());
                        } else {
                            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.error("HomePresenter-tabs-->" + e);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void setupTabs(List<HomeTabBean> data) {
        // Both lists are cleared and refilled, so a retry replaces the old tabs and pages instead
        // of adding to them.
        tabs.clear();
        tabs.addAll(data);
        fragments.clear();
        List<TabEntity> tabItems = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            HomeTabBean tab = tabs.get(i);
            // Page 0 is always the picks page and gets the id as a string; every later tab becomes
            // a category page with an int id. Tabs [A,B,C] give picks A, category B and category
            // C.
            fragments.add(i == 0 ? HomePickFragment.newInstance(tab.getName(), "" + tab.getId(), i)
                    : HomeCategoryFragment.newInstance(tab.getName(), tab.getId(), i));
            TabEntity tabItem = new TabEntity();
            tabItem.setTitle(tab.getName());
            tabItems.add(tabItem);
        }
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getFragmentHost().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt fragment at that index, so getFragment(i) and pager page i
                // are the same instance.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The tab strip gets one title per page, in the same order as fragments.
        view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
        view.getCutLineView().setVisibility(View.VISIBLE);
    }

    /** 加载浮动图：有则显示，关闭按钮隐藏它，点击图片打开其地址 */
    public void initFloatView() {
        ApiClient.create("http://mapi.guide-api.example/").getHomeFloat(params("home/float", view))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeResponse<HomeFloatBean>>() {
                    @Override
                    public void call(final HomeResponse<HomeFloatBean> response) {
                        // Nothing is shown on a non-zero status, missing data or a missing
                        // floating view.
                        if (response.getStatus() != 0 || response.getData() == null || view.getDragFloatView() == null) {
                            return;
                        }
                        view.getDragFloatView().setVisibility(View.VISIBLE);
                        // Closing only hides the view and stores nothing, so the next successful
                        // load shows it again.
                        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.getDragFloatView().setVisibility(View.GONE);
                            }
                        });
                        view.getFloatContentImage().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the url from the captured response when clicked; openUrl
                                // ignores it if it is null or empty.
                                openUrl(response.getData().getUrl());
                            }
                        });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.error("HomePresenter-float-->" + e);
                    }
                });
    }

    /** 分类下拉网格：各Tab的名称 */
    public void initCategoryGrid() {
        // Built from the tabs list as it is now, so the grid is empty until setupTabs has run.
        List<String> names = new ArrayList<>();
        for (HomeTabBean tab : tabs) {
            names.add(tab.getName());
        }
        view.getGridMenu().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, names));
    }

    public void openUrl(String url) {
        // Null or empty addresses do nothing; any other address is parsed and sent as an
        // ACTION_VIEW intent.
        if (!TextUtils.isEmpty(url)) {
            view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public BaseFragment getFragment(int position) {
        // position must be within fragments, which stays empty until the tabs load.
        return fragments.get(position);
    }

    public void toSearch() {
        // Passes the whole chosen hot-word object, which is the empty default if none was loaded
        // or marked.
        IntentUtil.toSearch(view.getHostActivity(), "intent_search_from_normal_start", hotSearch);
    }
}

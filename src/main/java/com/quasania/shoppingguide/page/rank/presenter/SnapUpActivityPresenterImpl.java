/*
 * Fetches the snap-up tab list from the server and builds the screen's pager from it. The request
 * runs on an IO thread and its reply is handled on the main thread. A zero status builds one
 * SnapUpListFragment per tab, in server order, inside an inline FragmentPagerAdapter, and then
 * links the tab strip to the pager. Any other status, or a failure, leaves the pager as it was; a
 * failure is also logged.
 */
package com.quasania.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.page.rank.SnapUpListFragment;
import com.quasania.shoppingguide.page.rank.SnapUpPageHost;
import com.quasania.shoppingguide.page.index.home.bean.HomeResponse;
import com.quasania.shoppingguide.page.index.home.bean.HomeTabBean;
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
 * 限时抢购：从接口取标签，每个标签一个列表页面
 */
public class SnapUpActivityPresenterImpl implements SnapUpActivityPresenter {
    /**
     * Supplies the activity, pager and tab strip; each use reads them fresh from the host.
     */
    private SnapUpPageHost host;

    public SnapUpActivityPresenterImpl(SnapUpPageHost host) {
        this.host = host;
    }

    @Override
    public void initTabs() {
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("snap-up/tabs"));
        ApiClient.create("http://mapi.guide-api.example/")
                .getHomeTabs(RequestParams.build(map, host.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeResponse<List<HomeTabBean>>>() {
                    @Override
                    public void call(HomeResponse<List<HomeTabBean>> response) {
                        // Only status 0 builds tabs; any other status leaves the screen unchanged
                        // and writes no log.
                        if (response.getStatus() == 0) {
                            showTabs(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("SnapUpActivityPresenterImpl--initTabs-->" + throwable);
                    }
                });
    }

    private void showTabs(List<HomeTabBean> tabs) {
        final List<Fragment> fragments = new ArrayList<>();
        List<TabEntity> tabItems = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            // Each fragment gets the tab id, the tab name, its index i and the fixed source tag
            // snap_up; for the third tab, i is 2.
            fragments.add(SnapUpListFragment.newInstance(tabs.get(i).getId(), tabs.get(i).getName(), i, "snap_up"));
            TabEntity tabItem = new TabEntity();
            tabItem.setTitle(tabs.get(i).getName());
            tabItems.add(tabItem);
        }
        // The adapter reads the final fragments list, so getItem(i) returns the fragment built for
        // tab i, and getCount equals the number of tabs.
        host.getViewPager().setAdapter(new FragmentPagerAdapter(host.getBaseActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Runs after setAdapter, so the pager already holds its pages when the tab strip is linked
        // with tabItems in the same order.
        host.getTabLayout().setViewPager(host.getViewPager(), tabItems);
    }
}

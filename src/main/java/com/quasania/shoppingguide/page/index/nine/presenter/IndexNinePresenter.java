/*
 * Loads the 9.9 page from the server and renders it through IndexNineView. loadData stores the
 * page id, shows the loading panel and sends the request; refresh resends it with the stored id.
 * The reply is handled on the main thread. A good reply builds a five-column navigation grid and
 * puts one CategoryFragment per tab in the pager; anything else takes the error path. The error
 * path shows the reload panel only while the pager has no adapter, so a failed refresh leaves
 * content that is already shown in place.
 */
package com.quasania.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.adapter.BaseFragmentAdapter;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.page.index.nine.IndexNineView;
import com.quasania.shoppingguide.page.index.nine.bean.ResponseNineNew;
import com.quasania.shoppingguide.ui.fragment.CategoryFragment;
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
 * 9.9页：导航九宫格与Tab（每个Tab一个CategoryFragment）从服务端加载
 */
public class IndexNinePresenter {
    private IndexNineView view;
    /**
     * Kept from the last loadData call so that refresh and the reload button repeat the same page.
     */
    private int pageId;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    public void loadData(int pageId) {
        this.pageId = pageId;
        // The reload panel is hidden before the loading panel is shown, so only one of them is
        // visible during a retry.
        view.getLinearErrorReload().setVisibility(View.GONE);
        view.getLinearLoading().setVisibility(View.VISIBLE);
        request();
    }

    public void refresh() {
        // Reuses the pageId stored by loadData without showing the loading panel; if called before
        // any loadData, it sends the field's default of 0.
        request();
    }

    /** 推送带来的链接：用VIEW Intent打开（空链接不打开） */
    public void jumpToPage(String url) {
        if (!TextUtils.isEmpty(url)) {
            view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    private void request() {
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("nine/index"));
        map.put("page_id", RequestParams.encode(String.valueOf(pageId)));
        // The request runs on an IO thread, and both callbacks run on the main thread, so they can
        // touch views directly.
        ApiClient.create("http://mapi.guide-api.example/")
                .getNineNew(RequestParams.build(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseNineNew>() {
                    @Override
                    public void call(ResponseNineNew response) {
                        // A nonzero status or missing data goes to the same showError path as a
                        // network failure.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            show(response.getData());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexNinePresenter--load-->" + throwable);
                        showError();
                    }
                });
    }

    private void show(ResponseNineNew.DataBean data) {
        view.getLinearLoading().setVisibility(View.GONE);
        // Stops the pull-to-refresh spinner whether the request came from loadData or from
        // refresh.
        view.getSwipeLayout().setRefreshing(false);
        RecyclerView navigation = view.getRecyclerNavigation();
        navigation.setLayoutManager(new GridLayoutManager(view.getHostActivity(), 5));
        navigation.setAdapter(new NavigationAdapter(data.getNavigation()));

        List<CategoryFragment> fragments = new ArrayList<>();
        List<TabEntity> tabItems = new ArrayList<>();
        // Fragments and tab items are built in one pass, so pager position i matches tab title i.
        for (String tab : data.getTabs()) {
            fragments.add(CategoryFragment.newInstance(tab));
            TabEntity tabItem = new TabEntity();
            tabItem.setTitle(tab);
            tabItems.add(tabItem);
        }
        // Each successful reply creates a fresh adapter and a fresh fragment list, which replace
        // whatever the pager held before.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(view.getSupportFragmentManager(), view.getHostActivity());
        adapter.setTitlesAndFragments(data.getTabs(), fragments);
        view.getViewPager().setAdapter(adapter);
        view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
    }

    private void showError() {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        // Once a reply has filled the pager, later failures only stop the spinners and keep the
        // current content.
        if (view.getViewPager().getAdapter() != null) {
            return;
        }
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        // The retry goes through loadData, so it shows the loading panel again and uses the stored
        // page id.
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(pageId);
            }
        });
    }

    /**
     * Puts each navigation entry's title into one grid cell; the item count follows the list it
     * was given.
     */
    private static class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ResponseNineNew.NavigationBean> entries;

        NavigationAdapter(List<ResponseNineNew.NavigationBean> entries) {
            this.entries = entries;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The holder is an anonymous subclass because RecyclerView.ViewHolder is abstract and
            // no extra fields are needed.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_nine_navigation, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.tv_nine_navigation_title))
                    .setText(entries.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }
}

/*
 * A scroll listener for a goods list that triggers paging and drives a floating button the host
 * may share among several lists. On each onScrolled it first runs the load-more callback when the
 * last loaded item is visible and fewer than totalCount items are loaded. Then, if there is a
 * button, it shows the current and total numbers; when scrolling stops, the to-top view comes
 * back. attach rebinds the to-top click to this list, so the button acts on whichever list
 * attached last.
 */
package com.quasania.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 商品列表的悬浮按钮：列表离开顶部时显示；滚动时显示“当前/总数”，停下后显示“顶部”，点击回到第一项。
 * 按钮属于宿主页面，由其各列表页共用：页面显示时由attach交给该页的列表。
 * 宿主未给出按钮（为null）时只做加载更多。
 */
public class FloatBtnHelper extends RecyclerView.OnScrollListener {
    private final RecyclerView list;
    private final View floatBtn, numLayout, toTop;
    private final TextView current, total;
    /**
     * Stays 0 until setTotal is called, and while it is 0 load-more never runs.
     */
    private int totalCount;
    private Runnable onLoadMore;

    public FloatBtnHelper(RecyclerView list, View floatBtn, View numLayout, TextView current, TextView total, View toTop) {
        this.list = list;
        this.floatBtn = floatBtn;
        this.numLayout = numLayout;
        this.current = current;
        this.total = total;
        this.toTop = toTop;
        list.addOnScrollListener(this);
    }

    /** 宿主只给出数字面板时，“当前”与“总数”是其前两个子视图 */
    public FloatBtnHelper(RecyclerView list, View floatBtn, ViewGroup numLayout, View toTop) {
        this(list, floatBtn, numLayout, numLayout == null ? null : (TextView) numLayout.getChildAt(0),
                numLayout == null ? null : (TextView) numLayout.getChildAt(1), toTop);
    }

    /** 商品总数（接口的total），也决定是否还有下一页 */
    public void setTotal(int totalCount) {
        this.totalCount = totalCount;
    }

    /** 滚到已加载的最后一项且未加载完时调用 */
    public void setOnLoadMore(Runnable onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    /** 把按钮交给本列表；position为列表当前第一项的位置 */
    public void attach(int position) {
        if (floatBtn == null) {
            return;
        }
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                floatBtn.setVisibility(View.GONE);
            }
        });
        showNumbers(false);
        // attach(0) hides the button; any later first position shows it.
        floatBtn.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (floatBtn != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
            showNumbers(false);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        int count = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        // For example, with 20 of 45 items loaded, seeing item 19 calls load-more. It can fire on
        // every scroll step while item 19 stays visible, so the callback must ignore repeats.
        if (onLoadMore != null && count > 0 && last >= count - 1 && count < totalCount) {
            onLoadMore.run();
        }
        // RecyclerView also reports a scroll of (0, 0) after layout changes; those calls leave the
        // button as it is.
        if (floatBtn == null || (dx == 0 && dy == 0)) {
            return;
        }
        current.setText(String.valueOf(last + 1));
        // max keeps the loaded count on screen when the total is 0 or smaller than the number of
        // loaded items.
        total.setText(String.valueOf(Math.max(totalCount, count)));
        showNumbers(true);
        floatBtn.setVisibility(first > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps exactly one of the numbers panel and the to-top view visible.
     */
    private void showNumbers(boolean numbers) {
        numLayout.setVisibility(numbers ? View.VISIBLE : View.GONE);
        toTop.setVisibility(numbers ? View.GONE : View.VISIBLE);
    }
}

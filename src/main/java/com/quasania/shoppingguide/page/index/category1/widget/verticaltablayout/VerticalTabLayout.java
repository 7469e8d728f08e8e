/*
 * Builds a scrollable vertical column of TextTabItem views from a VerticalTabAdapter and tracks
 * which one is checked. setTabAdapter rebuilds the strip and checks the first tab without
 * notifying listeners. Tab clicks and outside calls both go through setTabSelected, which moves
 * the check, scrolls the tab to the center and then notifies every listener. The selected index
 * must stay in step with the strip's children.
 */
package com.quasania.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖排可滚动的标签栏：标签由VerticalTabAdapter提供，选中时通知OnTabSelectedListener
 */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * Index of the checked child in tabStrip, or -1 while the strip is empty.
     */
    private int selected = -1;

    public interface OnTabSelectedListener {
        void onTabSelected(CheckableTabItem tab, int position);

        void onTabReselected(CheckableTabItem tab, int position);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    public void setTabAdapter(VerticalTabAdapter adapter) {
        // Clears the old tabs so that child indexes restart at 0 and match adapter positions.
        tabStrip.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each click listener captures its own copy of the index.
            final int position = i;
            TextTabItem tab = new TextTabItem(getContext(), adapter.getTabItem(i));
            tab.setChecked(i == 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            // tabHeight is read here, so a later setTabHeight only affects tabs built by the next
            // setTabAdapter.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        }
        // Matches the tab checked in the loop above; no listener hears about this first selection.
        selected = adapter.getCount() > 0 ? 0 : -1;
    }

    public void setTabSelected(int position) {
        // position must index an existing child, otherwise tab is null.
        CheckableTabItem tab = (CheckableTabItem) tabStrip.getChildAt(position);
        boolean reselected = position == selected;
        if (!reselected) {
            if (selected >= 0) {
                ((CheckableTabItem) tabStrip.getChildAt(selected)).setChecked(false);
            }
            tab.setChecked(true);
            selected = position;
            // Scrolls so the tab's center lines up with the view's center: a 100px tab at top 900
            // in a 600px view scrolls to 900 - 250 = 650, and ScrollView clamps values outside its
            // range.
            smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        }
        // Listeners run after the state changes, so they already see the new selection; tapping
        // the checked tab reaches only onTabReselected.
        for (OnTabSelectedListener listener : listeners) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }
}

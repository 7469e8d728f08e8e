/*
 * A horizontally scrolling row of text tabs kept in step with a ViewPager. setViewPager builds one
 * TextView per TabEntity inside an inner LinearLayout and wires each tab's click to move the
 * pager. It also registers a page listener that restyles the tabs and scrolls the selected tab
 * into view. updateTabs reads the pager's current item and gives that tab the selected state, size
 * and color, and every other tab the normal ones.
 */
package com.quasania.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;

import java.util.List;

/**
 * 可横向滚动的文字Tab栏，与ViewPager同步
 */
public class CustomTabLayout extends HorizontalScrollView {
    /**
     * The scroll view's only child. Its children are the tabs, in the same order as the pager's
     * pages, so a page position is also the index of its tab.
     */
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * Sizes in sp. Both default to 14, so until setTextSizes is called the selected tab differs
     * only in color.
     */
    private float textSizeSelected = 14f, textSizeNormal = 14f;
    /**
     * Added to the selected tab's left edge when scrolling to it; 0 lines that edge up with the
     * view's left side.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTextSizes(float selected, float normal) {
        textSizeSelected = selected;
        textSizeNormal = normal;
        updateTabs();
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager pager, List<TabEntity> tabs) {
        viewPager = pager;
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            TextView tabView = new TextView(getContext());
            tabView.setText(tabs.get(i).getTitle());
            tabView.setGravity(Gravity.CENTER);
            // 12dp of side padding in pixels, for example 24 px at density 2.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tabView.setPadding(padding, 0, padding, 0);
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position, true);
                }
            });
            tabsContainer.addView(tabView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
                View tabView = tabsContainer.getChildAt(position);
                if (tabView != null) {
                    smoothScrollTo(tabView.getLeft() + scrollOffset, 0);
                }
            }
        });
        updateTabs();
    }

    private void updateTabs() {
        // Before setViewPager there is no pager, so tab 0 is styled as selected.
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tabView = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == current;
            tabView.setSelected(selected);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? textSizeSelected : textSizeNormal);
            tabView.setTextColor(getResources().getColor(selected ? R.color.bm : R.color.aj));
        }
    }
}

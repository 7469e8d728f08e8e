/*
 * Computes each item's offsets in a GridLayoutManager list from the span count and the item's
 * adapter position.
 */
package com.quasania.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 首页精选网格的间距：每项下方与两列之间留出间距，两侧各留半个间距
 */
public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HomeSpaceItemDecoration(Context context, int spaceDp) {
        // Converts dp to pixels, rounded to the nearest pixel: 8dp at density 1.5 gives 12.
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = parent.getChildAdapterPosition(view) % spanCount;
        outRect.bottom = space;
        // With 2 columns and a space of 12, column 0 gets left 12 and right 6, and column 1 gets
        // left 6 and right 12, so the gap between them is 12. The column comes from the adapter
        // position, so each item must span one column.
        outRect.left = column == 0 ? space : space / 2;
        outRect.right = column == spanCount - 1 ? space : space / 2;
    }
}

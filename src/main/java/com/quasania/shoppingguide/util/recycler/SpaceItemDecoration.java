/*
 * Gives every item bottom spacing and, under a GridLayoutManager, splits the same space across the
 * column sides so every column loses the same width.
 */
package com.quasania.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间距：列表每项下方留出间距，网格另在列之间平分间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(Context context, int listType, int spaceDp) {
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int column = parent.getChildAdapterPosition(view) % spanCount;
            // With 3 columns and a space of 12, left is 0, 4, 8 and right is 8, 4, 0. Each item
            // gives up 8 px in total, and every gap between columns is 12.
            outRect.left = space * column / spanCount;
            outRect.right = space - space * (column + 1) / spanCount;
        }
    }
}

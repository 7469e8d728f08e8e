/*
 * Pages a ViewPager with one fragment per CategoryLevel2Base, each showing that base's
 * CategoryLevel2 list as a three-column grid. getItem puts the whole base into the fragment's
 * arguments under "level2", and PageFragment reads it back to build a RecyclerView. The
 * GridLayoutManager span lookup and ItemAdapter's view types both read item_type, so a row's width
 * and layout come from the same value. Clicking any item starts a search for that item's title.
 */
package com.quasania.shoppingguide.page.index.category1.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.quasania.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.quasania.shoppingguide.util.intent.IntentUtil;

import java.util.List;

/**
 * 二级分类页：每个一级分类一页，按item_type列出标题(4)、横幅图片(2)、子分类图标与名称(1)；
 * 点击一项搜索其名称
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    /**
     * Number of grid columns, and also the span given to every item whose type is not 1, so such
     * items fill a whole row.
     */
    private static final int SPAN = 3;
    private List<CategoryLevel2Base> list;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> list) {
        super(fm);
        this.list = list;
    }

    public void updateData(List<CategoryLevel2Base> list) {
        this.list = list;
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page from the new
        // list instead of keeping fragments made from the old one.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // The whole base, including its item list, goes into the Bundle, and PageFragment reads it
        // back under the same key.
        args.putSerializable("level2", list.get(position));
        Fragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager drop and recreate each page after notifyDataSetChanged; without it,
        // existing pages would keep showing the previous list.
        return POSITION_NONE;
    }

    /** 一个一级分类的二级分类页 */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The list must not be null, because the span lookup, the adapter and its count all
            // index it directly.
            final List<CategoryLevel2> items = ((CategoryLevel2Base) getArguments().getSerializable("level2")).getCategoryLevel2();
            RecyclerView recyclerView = new RecyclerView(getContext());
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With SPAN 3, three type-1 items sit side by side in one row, while a type-4
                    // title or a type-2 banner takes all three columns.
                    return items.get(position).getItem_type() == 1 ? 1 : SPAN;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new ItemAdapter(items));
            return recyclerView;
        }
    }

    /**
     * Uses the raw item_type as the view type, so each row's layout choice agrees with the span
     * lookup above.
     */
    static class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<CategoryLevel2> items;

        ItemAdapter(List<CategoryLevel2> items) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getItem_type();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type other than 4 or 2 falls back to the sub-category layout, but only type 1
            // gets a single column; a type 3 item would use this layout at full width.
            int layout = viewType == 4 ? R.layout.item_category_level2_title
                    : viewType == 2 ? R.layout.item_category_level2_banner : R.layout.item_category_level2_sub;
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final CategoryLevel2 item = items.get(position);
            // Layouts without this view return null, so the text is set only where the view
            // exists.
            TextView title = (TextView) holder.itemView.findViewById(R.id.category_level2_title);
            if (title != null) {
                title.setText(item.getTitle());
            }
            // The listener captures this bound item, and rebinding a recycled holder replaces it,
            // so a click always searches the title currently shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.toSearch(v.getContext(), "intent_search_from_normal_start", item.getTitle());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

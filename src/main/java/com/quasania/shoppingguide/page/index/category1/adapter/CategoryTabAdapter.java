/*
 * Supplies VerticalTabLayout with one tab per CategoryLevel1, each titled with that category's
 * getTitle. Only getTabItem and getCount carry data: tab info is null, height and weight are zero,
 * and the Context passed in is not kept.
 */
package com.quasania.shoppingguide.page.index.category1.adapter;

import android.content.Context;

import com.quasania.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.quasania.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabAdapter;
import com.quasania.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabModels;

import java.util.List;

/**
 * 一级分类标签：每个一级分类一个标签，标题为其名称
 */
public class CategoryTabAdapter implements VerticalTabAdapter {
    private final List<CategoryLevel1> list;

    public CategoryTabAdapter(Context context, List<CategoryLevel1> list) {
        this.list = list;
    }

    @Override
    public VerticalTabModels.TabItem getTabItem(int position) {
        return new VerticalTabModels.TabItem(list.get(position).getTitle());
    }

    @Override
    public VerticalTabModels.TabInfo getTabInfo(int position) {
        return null;
    }

    @Override
    public int getTabHeight(int position) {
        // The zero height and weight are the same for every position; the VerticalTabLayout shown
        // here sets tab height through setTabHeight instead.
        return 0;
    }

    @Override
    public int getTabWeight(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}

/*
 * Supplies, by position, each tab's item, info, height and weight to a vertical tab layout, plus
 * the tab count.
 */
package com.quasania.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface VerticalTabAdapter {
    VerticalTabModels.TabItem getTabItem(int position);

    VerticalTabModels.TabInfo getTabInfo(int position);

    int getTabHeight(int position);

    int getTabWeight(int position);

    int getCount();
}

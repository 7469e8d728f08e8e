/*
 * Holds the value types a VerticalTabAdapter returns: TabItem carries the title that TextTabItem
 * shows, and TabInfo has no fields.
 */
package com.quasania.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * VerticalTabAdapter交给VerticalTabLayout的标签内容
 */
public class VerticalTabModels {

    /** 标签的标题 */
    public static class TabItem {
        private final String title;

        public TabItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /** 标签的附加信息（本应用的标签没有） */
    public static class TabInfo {
    }
}

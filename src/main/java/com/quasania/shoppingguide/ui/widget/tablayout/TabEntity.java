/*
 * Holds the title of one tab, which CustomTabLayout shows as that tab's text.
 */
package com.quasania.shoppingguide.ui.widget.tablayout;

/**
 * CustomTabLayout的一个Tab
 */
public class TabEntity {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

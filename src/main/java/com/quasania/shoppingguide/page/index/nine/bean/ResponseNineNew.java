/*
 * Parsed reply for the 9.9 page. IndexNinePresenter treats status zero with non-null data as
 * success; the data carries the titled navigation entries and the tab names.
 */
package com.quasania.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * 9.9页的应答：导航九宫格与Tab名
 */
public class ResponseNineNew {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NavigationBean> navigation;
        /**
         * Each name becomes one CategoryFragment and one tab title, in list order.
         */
        private List<String> tabs;

        public List<NavigationBean> getNavigation() {
            return navigation;
        }

        public List<String> getTabs() {
            return tabs;
        }
    }

    public static class NavigationBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}

/*
 * Read-only tab record; HomePresenter builds one page and one tab title from each instance's id
 * and name.
 */
package com.quasania.shoppingguide.page.index.home.bean;

/**
 * 一个Tab（首页顶部、今日上新、限时抢购）：id为其商品的分类；首页第0个为精选
 */
public class HomeTabBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

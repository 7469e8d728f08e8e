package com.quasania.shoppingguide.page.index.home.bean;

/**
 * 首页顶部Tab：第0个为精选，其余为分类（id为分类id）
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

package com.quasania.shoppingguide.page.rank.bean;

/**
 * 限时抢购的一个标签
 */
public class SnapUpTabBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

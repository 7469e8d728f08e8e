/*
 * Hot-search word parsed from the getHotSearch reply. It is read-only and filled only by Gson.
 */
package com.quasania.shoppingguide.model.db;

import java.io.Serializable;

/**
 * 搜索热词：assign为1者是搜索框中显示的关键字
 */
public class Goods_Search_Hot_New implements Serializable {
    private String name = "";
    private int assign;

    public String getName() {
        return name;
    }

    public int getAssign() {
        return assign;
    }
}

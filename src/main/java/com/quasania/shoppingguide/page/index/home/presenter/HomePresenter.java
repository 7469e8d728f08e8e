package com.quasania.shoppingguide.page.index.home.presenter;

import com.quasania.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：热搜词、Tab、分类下拉、浮动图
 */
public class HomePresenter {
    /** 最近一次加载的搜索热词（分类页也读取） */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
}

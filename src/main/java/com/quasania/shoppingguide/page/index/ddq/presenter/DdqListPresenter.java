/*
 * Contract for one round's goods list; IndexDdqNewListPresenter implements it by delegating to
 * GoodsListLoader.
 */
package com.quasania.shoppingguide.page.index.ddq.presenter;

/**
 * 一个场次的商品列表
 */
public interface DdqListPresenter {
    /** 页面显示时，列表第一项的位置（悬浮按钮交给本列表） */
    void setPosition(int position);

    void prepareList();

    /** 70004 首次加载，70001 下拉刷新 */
    void loadData(int type);
}

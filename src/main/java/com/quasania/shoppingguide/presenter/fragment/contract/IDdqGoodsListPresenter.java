/*
 * Contract for the single-type goods list: list setup, loading by type, and handing over the float
 * button.
 */
package com.quasania.shoppingguide.presenter.fragment.contract;

/**
 * 一类商品的列表
 */
public interface IDdqGoodsListPresenter {
    /** 页面显示时，列表第一项的位置（悬浮按钮交给本列表） */
    void checkScrollPosition(int position);

    void initList();

    /** 70004 首次加载，70001 下拉刷新 */
    void loadGoodsList(int type);
}

package com.quasania.shoppingguide.page.index.home.presenter;

/**
 * 首页分类商品页
 */
public interface CategoryPresenter {
    /** 首次加载 */
    int LOAD_FIRST = 70002;
    /** 下拉刷新 */
    int LOAD_REFRESH = 70001;

    void loadPage(int position);

    void setupAdapter();

    void refreshData();

    void loadData(int loadType);
}

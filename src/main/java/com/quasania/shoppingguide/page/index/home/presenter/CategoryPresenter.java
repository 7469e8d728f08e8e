/*
 * Implemented by HomeCategoryPresenter; setupAdapter wires the list before loadData is used.
 */
package com.quasania.shoppingguide.page.index.home.presenter;

/**
 * 首页分类商品页
 */
public interface CategoryPresenter {
    void setPosition(int position);

    void setupAdapter();

    void refreshData();

    void loadData(int loadType);
}

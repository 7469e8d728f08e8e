/*
 * Contract for one snap-up list page: attaching the float button, setting up the list, and loading
 * by type.
 */
package com.quasania.shoppingguide.page.rank.presenter;

/**
 * 限时抢购列表页面
 */
public interface SnapUpListPresenter {
    void setPosition(int position);

    void initList();

    void loadData(int type);
}

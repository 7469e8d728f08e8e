/*
 * Contract for the snap-up screen's presenter; initTabs loads and installs its tabs.
 */
package com.quasania.shoppingguide.page.rank.presenter;

/**
 * 限时抢购页面
 */
public interface SnapUpActivityPresenter {
    void initTabs();
}

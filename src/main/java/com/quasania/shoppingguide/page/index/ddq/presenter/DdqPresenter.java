/*
 * Single entry point that loads the rounds; implemented by IndexDdqPresenterImpl.
 */
package com.quasania.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢场次页：加载当天场次，每场一个商品列表页
 */
public interface DdqPresenter {
    void loadData();
}

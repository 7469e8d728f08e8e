package com.quasania.shoppingguide.presenter.fragment.contract;

/**
 * 9.9各Tab商品列表的presenter
 */
public interface ICategoryPresenter {

    /** 按列表第一个可见项更新悬浮按钮 */
    void checkScrollPosition(int position);

    /** 加载（或重新加载）本Tab的商品 */
    void loadGoodsList();
}

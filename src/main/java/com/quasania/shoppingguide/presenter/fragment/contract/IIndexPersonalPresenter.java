/*
 * Actions of the personal-centre screen, implemented by IndexPersonalPresenter through the host
 * activity.
 */
package com.quasania.shoppingguide.presenter.fragment.contract;

public interface IIndexPersonalPresenter {

    void initData();

    void openPersonalPage(int code);

    void openTradePage(int code);

    void clearCache();

    void share();

    void checkUpdate();
}

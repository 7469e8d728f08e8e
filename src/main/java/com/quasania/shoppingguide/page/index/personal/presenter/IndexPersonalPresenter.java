/*
 * Actions the personal page can ask of its presenter: loading, refreshing, row and trade-page
 * clicks, sharing and update checks.
 */
package com.quasania.shoppingguide.page.index.personal.presenter;

public interface IndexPersonalPresenter {

    void initView();

    void loadData();

    void refresh();

    void openPersonalPage(int code);

    void openTradePage(int code);

    void onShareClick();

    void onUpdateOldClick();

    void onUpdateProClick();
}

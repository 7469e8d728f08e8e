/*
 * Contract of one today's-new tab: float-button hand-over, list setup and loading.
 */
package com.quasania.shoppingguide.presenter.fragment.contract;

/**
 * 今日上新 Tab 的Presenter
 */
public interface NewsArrivalPresenter {

    void setCurrentPosition(int position);

    void prepareList();

    void loadData(int loadType);
}

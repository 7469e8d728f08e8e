package com.quasania.shoppingguide.page.index.editor.presenter;

/**
 * 小编说页面的Presenter
 */
public interface EditorSayPresenter {

    void init();

    void load();

    void refresh();
}

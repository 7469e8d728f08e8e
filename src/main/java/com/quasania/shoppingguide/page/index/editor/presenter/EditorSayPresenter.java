/*
 * Contract for the editor-say page: wiring the views, loading, refreshing and cancelling its
 * request.
 */
package com.quasania.shoppingguide.page.index.editor.presenter;

/**
 * 小编说页面的Presenter
 */
public interface EditorSayPresenter {

    void init();

    void load();

    void refresh();

    /** 取消未完成的请求：页面视图销毁时调用 */
    void cancel();
}

/*
 * Fetches the editor-say page address from the API and shows it in the view's WebView. Call init
 * before load, so that the retry button, the progress updates and page-error handling are in
 * place. load hides the error layout, requests the URL off the main thread and then loads it. A
 * non-zero status, a failed request or a WebView error all show the error layout. Every request
 * subscription goes into one CompositeSubscription, which cancel clears.
 */
package com.quasania.shoppingguide.page.index.editor.presenter;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.page.index.editor.IndexEditorView;
import com.quasania.shoppingguide.page.index.personal.bean.ResponsePageUrl;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 小编说：页面地址来自接口，进度条跟随网页进度，加载失败显示错误页（重新加载）
 */
public class EditorSayPresenterImpl implements EditorSayPresenter {

    private IndexEditorView view;
    /**
     * Holds each load's subscription; clear() unsubscribes them all but still accepts new ones, so
     * loading can resume after cancel.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public EditorSayPresenterImpl(IndexEditorView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getErrorButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                view.getProgressBar().setProgress(newProgress);
                // The bar stays visible while progress is below 100: shown at 40, hidden at 100.
                view.getProgressBar().setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // A WebView load error shows the same error layout as a failed request, and its
                // button calls load again.
                showError();
            }
        });
    }

    @Override
    public void load() {
        // Clears a previous error so a retry starts from the normal page.
        view.getErrorLayout().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("home/editor-say"));
        subscriptions.add(ApiClient.create("http://mapi.guide-api.example/")
                .getEditorSay(RequestParams.build(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponsePageUrl>() {
                    @Override
                    public void call(ResponsePageUrl response) {
                        // Only status 0 loads the URL; any other status shows the error layout
                        // instead.
                        if (response.getStatus() == 0) {
                            view.getWebView().loadUrl(response.getData().getUrl());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError();
                    }
                }));
    }

    @Override
    public void refresh() {
        load();
        // Stops the swipe spinner right away, without waiting for the request; the progress bar
        // then follows the actual page load.
        view.getSwipeLayout().setRefreshing(false);
    }

    @Override
    public void cancel() {
        subscriptions.clear();
    }

    private void showError() {
        view.getErrorLayout().setVisibility(View.VISIBLE);
    }
}

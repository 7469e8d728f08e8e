/*
 * Shows the editor page inside a web view with pull-to-refresh, handing loading, refreshing and
 * cancelling to a presenter that reaches the views back through the IndexEditorView getters.
 * inflateLayout creates the layout and captures the web view in a static field, initViews sets the
 * title and refresh listener and asks the presenter to init and then load, and onDestroyView
 * cancels the presenter and destroys the web view. The static field also lets handleBackKey steer
 * web back navigation from outside any instance.
 */
package com.quasania.shoppingguide.page.index.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.page.index.editor.presenter.EditorSayPresenter;
import com.quasania.shoppingguide.page.index.editor.presenter.EditorSayPresenterImpl;
import com.quasania.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quasania.shoppingguide.util.logging.LogUtil;

import im.delight.android.webview.AdvancedWebView;

/**
 * 小编说Fragment
 */

public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexEditorView {


    @Bind(R.id.tv_web_title)
    TextView tvWebTitle;


    @Bind(R.id.progress_bar_web)
    ProgressBar progressBarWeb;



    @Bind(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;



    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;

    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;



    /**
     * Static, so the static handleBackKey can reach the web view. Each inflateLayout replaces it,
     * and onDestroyView destroys and clears it.
     */
    static AdvancedWebView webView;
    private EditorSayPresenter presenter;


    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void initViews() {
        tvWebTitle.setText("小编说");

        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Dereferences presenter, so initPresenter must have run first or this throws
        // NullPointerException.
        presenter.init();
        presenter.load();
    }

    @Override
    public void initPresenter() {
        presenter = new EditorSayPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {

        if (isVisibleToUser && !isPrepared){
        }

    }

    @Override
    public void onResume() {
        // webView is only assigned in inflateLayout, so it is null while no view exists.
        super.onResume();
        if (webView != null){
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded so that an exception from the web view's pause is logged instead of escaping the
        // lifecycle callback.
        try{
            if (webView != null){
                webView.onPause();
            }
        }catch (Exception e){
            LogUtil.log("IndexPersonalFragment-->"+e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public Activity getHostActivity() {
        // activity is inherited from the base fragment, and this exposes it through
        // IndexEditorView.
        return activity;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);


        // Looked up by hand rather than bound, so ButterKnife.unbind leaves this field set;
        // onDestroyView clears it.
        webView = rootView.findViewById(R.id.web_view);

        // Marks the views as ready before lazyLoad runs, since lazyLoad checks this flag together
        // with visibility.
        isPrepared = true;

        lazyLoad();

    }

    /** 返回键：网页能后退时后退，返回true表示已处理 */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // The && short-circuits, so for other keys webView is not touched; for the back key
        // webView must be non-null, so this must only be called between inflateLayout and
        // onDestroyView. A back key with history calls goBack and returns true, while a back key
        // on the first page returns false so the caller handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field. Getters such as getErrorLayout and getErrorButton return
        // null afterwards, so a load still under way is cancelled.
        ButterKnife.unbind(this);
        presenter.cancel();
        webView.destroy();
        // Clearing the static reference lets onResume and onPause skip the destroyed view and
        // keeps a later instance from seeing it.
        webView = null;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public Button getErrorButton() {
        // Like the other view getters, this returns null once onDestroyView has unbound the
        // fields.
        return btnErrorReload;
    }
}

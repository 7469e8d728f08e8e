/*
 * Loads a fixed cart URL into a web view and keeps a header title, a progress bar and back-key
 * handling in step with it. inflateLayout finds the title and web view and calls lazyLoad, which,
 * once the fragment is visible, has the handler call loadCartUrl 100 ms later. initViews installs
 * the clients: a link tap sets isCartPage and either stays in the view or opens an installed app
 * chosen by scheme, and a finished cart page wipes history. handleBackKey reads that history and
 * isCartPage to decide whether the back key is consumed here.
 */
package com.quasania.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.ui.fragment.base.BaseFragment;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.PackageUtil;
import com.quasania.shoppingguide.util.WebLoadHelper;

import im.delight.android.webview.AdvancedWebView;

/**
 * Shows the cart page in a WebView. The WebView, title view, URL and cart flag are static so the
 * static handleBackKey can reach them. They hold the views from the most recent inflateLayout
 * until onDestroyView destroys the WebView and clears them.
 */
public class IndexShopCarFragment extends BaseFragment implements View.OnClickListener, AdvancedWebView.Listener {


    @Bind(R.id.linear_shop_car_top_refresh)
    LinearLayout linearShopCarTopRefresh;
    @Bind(R.id.linear_shop_car_top_load_base)
    LinearLayout linearShopCarTopReload;
    @Bind(R.id.tv_fix)
    TextView tvFix;
    @Bind(R.id.progress_shop_car)
    ProgressBar progressShopCar;


    // WebView
    private static AdvancedWebView webView;


    // 加载网址
    private static String cartUrl = "http://h5.m.taobao.com/mlapp/cart.html";


    // 判断是否在购物车页面
    private static boolean isCartPage = false;


    // 标题
    private static TextView titleView;

    /**
     * Message 0, posted by lazyLoad, loads the cart; message 1 is accepted but does nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                loadCartUrl();
            } else if (msg.what == 1) {

            }
        }
    };


    /**
     * Steps back one entry only when there is history; webView must be set, so this works only
     * between inflateLayout and onDestroyView.
     */
    private static void goBackInWebView() {
        LogUtil.log("true---->?", String.valueOf(isCartPage));
        if (webView.canGoBack()) {
            webView.goBack();
        }

    }

    /**
     * 加载购物车页面
     */
    private void loadCartUrl() {
        if (cartUrl != null && !"".equals(cartUrl)) {
            if (cartUrl.startsWith("http://") || cartUrl.startsWith("https://")) {
                webView.loadUrl(cartUrl);
            } else if (cartUrl.startsWith("www.") || cartUrl.startsWith("m.") || cartUrl.startsWith
                    ("h5.")) {
                cartUrl = "http://" + cartUrl;
                webView.loadUrl(cartUrl);
            } else {
                webView.loadUrl(cartUrl);
            }

        }

    }


    /**
     * Returns true, meaning the key was handled, only for a back key while the web view has
     * history and isCartPage is false; it then goes back and copies the page title to the header.
     * In every other case, other keys included, isCartPage is reset and false is returned so the
     * caller handles the key. A back key reads webView, so it must not arrive after onDestroyView.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {

        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !isCartPage) {
            goBackInWebView();
            titleView.setText(webView
                    .getTitle());
            b = true;
        } else {
            isCartPage = false;
        }
        return b;

    }


    /**
     * 判断scheme对应的天猫/淘宝客户端是否已安装
     */
    private boolean isSchemeAppInstalled(String scheme) {

        // True only for the scheme tmall or taobao when the matching package is installed; any
        // other scheme gives false. scheme must not be null.
        boolean b = true;

        if (scheme.equals("tmall")) {
            if (!PackageUtil.isAppInstalled("com.tmall.wireless")) {
                b = false;
            }
        } else if (scheme.equals("taobao")) {
            if (!PackageUtil.isAppInstalled("com.taobao.taobao")) {
                b = false;
            }
        } else {
            b = false;
        }

        return b;
    }


    /**
     * 加载数据
     */
    @Override
    protected void lazyLoad() {
        // Clearing isPrepared makes this load run once per inflateLayout, even if visibility changes
        // again.
        if (isVisibleToUser && isPrepared) {
            isPrepared = false;
            LogUtil.log("Title", "" + webView
                    .getTitle());
            // Defers loadCartUrl by 100 ms through the handler; onDestroyView removes this pending
            // message so it cannot run against a destroyed view.
            handler.sendEmptyMessageDelayed(0, 100);
        }
    }

    /**
     * 绑定监听
     */
    @Override
    protected void initViews() {

        // Reads the static webView, so inflateLayout must have run before this.
        linearShopCarTopRefresh.setOnClickListener(this);
        linearShopCarTopReload.setOnClickListener(this);
        webView.setListener(getActivity(), this);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                String url = webView.getUrl();
                // Clearing history when a cart URL finishes makes the cart the oldest entry.
                // canGoBack then turns false there, and handleBackKey lets the back key through to
                // the caller.
                if (url.contains("http://h5.m.taobao.com/mlapp/cart.html")) {
                    webView.clearHistory();
                } else if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    webView.clearHistory();
                } else if (url.contains("h5.m.taobao.com/mlapp/cart.html")) {
                    webView.clearHistory();
                }
                progressShopCar.setVisibility(View.GONE);  // 加载完成后进度条消失
                titleView.setText(webView
                        .getTitle());
            }


            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                progressShopCar.setVisibility(View.VISIBLE);
                // The parameter named webView shadows the static field, so the field is reached
                // through the class name here.
                WebLoadHelper.handlePageStarted(getActivity(), s, IndexShopCarFragment.webView,
                        linearShopCarTopReload, tvFix);

            }



            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                boolean b = true;

                // Set on every link tap: true only for the base cart URL, which makes
                // handleBackKey leave the back key to the caller.
                if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    isCartPage = true;
                } else {
                    isCartPage = false;
                }

                LogUtil.log("url---->?", "" + url);

                // http and https links load in this same web view, and false is returned. Any
                // other scheme returns true so the view does not load it. The link becomes an
                // ACTION_VIEW intent that starts only when isSchemeAppInstalled accepts its
                // scheme; otherwise it is dropped.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    webView.loadUrl(url);
                    b = false;
                } else {
                    // 非http链接交给已安装的天猫/淘宝客户端打开
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (isSchemeAppInstalled(intent.getScheme())) {
                        startActivity(intent);
                    }
                }
                return b;
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressShopCar.setProgress(newProgress);
            }


            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                titleView.setText(s);
            }
        });

    }

    /**
     * 初始化Presenter
     */
    @Override
    public void initPresenter() {

    }

    /**
     * 加载View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * This and the other AdvancedWebView.Listener callbacks do nothing; progress and title come
     * from the WebViewClient and WebChromeClient set in initViews.
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType,
                                    long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaces the static title and web view with this layout's views. Setting isPrepared
        // before lazyLoad lets the cart start loading at once if the fragment is already visible;
        // otherwise lazyLoad does nothing here.
        rootView = inflater.inflate(R.layout.fragment_index_shop_car, container, false);
        titleView = (TextView) rootView.findViewById(R.id.tv_shop_car_top_title);
        webView = (AdvancedWebView) rootView.findViewById(R.id.webview_shop_car);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // 视图已销毁：不再加载购物车，网页停止回调
        handler.removeMessages(0);
        // Once destroyed, the static fields are nulled, so handleBackKey and goBackInWebView must
        // not be reached until inflateLayout runs again.
        webView.destroy();
        webView = null;
        titleView = null;
    }

    @Override
    public void onClick(View v) {
        // The reload bar reloads the cart itself and wipes history; isCartPage stays true until
        // the next link tap, so back is not consumed here in the meantime. The refresh bar reloads
        // whatever page is current.
        switch (v.getId()) {
            case R.id.linear_shop_car_top_load_base:
                isCartPage = true;
                loadCartUrl();
                webView.clearHistory();
                break;
            case R.id.linear_shop_car_top_refresh:
                webView.reload();
                break;
        }
    }
}

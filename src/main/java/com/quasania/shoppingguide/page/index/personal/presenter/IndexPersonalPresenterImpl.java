/*
 * Drives the personal page. initView writes the installed version name into both version labels.
 * loadData shows the login prompt when logged out; otherwise it fetches the user name and saved
 * amount and then reveals them. Row clicks either switch to the favorites tab, open the browsing
 * history screen, or ask the server for a page address and open it with a VIEW intent. The static
 * helpers take an Activity instead of using the view field, so they work without a presenter
 * instance. All their callbacks run on the main thread.
 */
package com.quasania.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.quasania.shoppingguide.page.index.aindex.IndexActivity;
import com.quasania.shoppingguide.page.index.personal.IndexPersonalView;
import com.quasania.shoppingguide.page.index.personal.bean.ResponseAppVersion;
import com.quasania.shoppingguide.page.index.personal.bean.ResponsePageUrl;
import com.quasania.shoppingguide.page.index.personal.bean.ResponseUserInfo;
import com.quasania.shoppingguide.util.logging.LoginChecker;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 个人中心：用户名或登录提示、省钱金额、版本行；各行打开应用内页面或服务器给出地址的网页
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {
    /**
     * Base address used by all three kinds of request in this class.
     */
    private static final String URL = "http://mapi.guide-api.example/";
    /** 收藏页在IndexActivity底部Tab栏中的位置 */
    private static final int FAVORITES_TAB = 5;
    /**
     * Indexed by trade code minus 30001, so the order of this array must match codes 30001 to
     * 30004.
     */
    private static final String[] TRADE_PAGES = {"cart", "order", "logistics", "after_sale"};

    private final IndexPersonalView view;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void initView() {
        // The old and pro layouts both show the same installed version name.
        String versionName = packageInfo(view.getHostActivity()).versionName;
        view.getTvPersonalVersionNameOld().setText(versionName);
        view.getTvPersonalVersionNamePro().setText(versionName);
        view.getLinearDownloadStatusPro().setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        final Activity activity = view.getHostActivity();
        // When logged out, no request is sent and the view switches straight to the login prompt.
        if (!LoginChecker.isLoggedIn(activity)) {
            showUser(false);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("personal/user-info"));
        // The stored token is read only after the login check has passed.
        map.put("token", RequestParams.encode(LoginChecker.getToken(activity)));
        ApiClient.create(URL)
                .getUserInfo(RequestParams.build(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseUserInfo>() {
                    @Override
                    public void call(ResponseUserInfo response) {
                        // The text is set before showUser makes the fields visible. A failure only
                        // shows a toast and leaves visibility unchanged.
                        view.getTvPersonalUserName().setText(response.getData().getUser_name());
                        view.getTvPersonalSaveMoneyValue().setText(response.getData().getSave_money());
                        showUser(true);
                    }
                }, toastError(activity));
    }

    /**
     * Toggles three widgets together. Logged in shows the name and saved amount and hides the
     * login prompt; logged out does the reverse.
     */
    private void showUser(boolean loggedIn) {
        view.getTvPersonalLoginRegister().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.getTvPersonalUserName().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        view.getLinearPersonalSaveMoneyBase().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh() {
        // Refresh is the same as a first load, including the logged-out shortcut.
        loadData();
    }

    @Override
    public void openPersonalPage(int code) {
        Activity activity = view.getHostActivity();
        // Only codes 20005 to 20010 do anything; any other code falls through the switch with no
        // effect.
        switch (code) {
            // Switches tabs inside the host instead of starting a screen, so the host activity is
            // expected to be an IndexActivity.
            case 20005:
                ((IndexActivity) activity).showPage(FAVORITES_TAB);
                break;
            case 20006:
                activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
                break;
            // These four rows ask the server for their address by page name and open it once the
            // address arrives.
            case 20007:
                openWebPage(activity, "suggestion");
                break;
            case 20008:
                openWebPage(activity, "service");
                break;
            case 20009:
                openWebPage(activity, "about");
                break;
            case 20010:
                openWebPage(activity, "help");
                break;
        }
    }

    @Override
    public void openTradePage(int code) {
        openTrade(view.getHostActivity(), code);
    }

    @Override
    public void onShareClick() {
        share(view.getHostActivity());
    }

    @Override
    public void onUpdateOldClick() {
        // Both update rows run the same check and differ only in which label receives the result
        // text.
        checkUpdate(view.getHostActivity(), view.getTvPersonalVersionNameNotificationOld());
    }

    @Override
    public void onUpdateProClick() {
        checkUpdate(view.getHostActivity(), view.getTvPersonalVersionNameNotificationPro());
    }

    /**
     * Looks up the running app's own package, so the checked exception is wrapped as an
     * IllegalStateException instead of being declared.
     */
    public static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 交易页（30001购物车、30002订单、30003物流、30004售后）：购物网站的网页 */
    public static void openTrade(Activity activity, int code) {
        // Subtracts 30001 to index TRADE_PAGES, so code 30003 selects index 2; only codes 30001 to
        // 30004 fall inside the array.
        openWebPage(activity, TRADE_PAGES[code - 30001]);
    }

    /** 向服务器要页面地址，以VIEW Intent打开 */
    public static void openWebPage(final Activity activity, String page) {
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("personal/page-url"));
        map.put("page", RequestParams.encode(page));
        // The activity is captured by the callback, which runs on the main thread and starts the
        // VIEW intent from it.
        ApiClient.create(URL)
                .getPageUrl(RequestParams.build(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponsePageUrl>() {
                    @Override
                    public void call(ResponsePageUrl response) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getData().getUrl())));
                    }
                }, toastError(activity));
    }

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The plain text type lets any app that accepts text handle the send intent.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.personal_share_text));
        activity.startActivity(intent);
    }

    /** 向服务器要最新版本，告知是否比本版本新（notification不为null时也写在其中） */
    public static void checkUpdate(final Activity activity, final TextView notification) {
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("app/version"));
        ApiClient.create(URL)
                .getAppVersion(RequestParams.build(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseAppVersion>() {
                    @Override
                    public void call(ResponseAppVersion response) {
                        ResponseAppVersion.DataBean newest = response.getData();
                        // Compares integer version codes, not names. Example: a server code of 12
                        // against an installed 11 gives the new-version text filled with the
                        // server's version name; a server code of 11 or lower gives the up-to-date
                        // text.
                        String text = newest.getVersion_code() > packageInfo(activity).versionCode
                                ? activity.getString(R.string.personal_update_new, newest.getVersion_name())
                                : activity.getString(R.string.personal_update_latest);
                        // A null label is allowed, so callers without a label still get the toast.
                        if (notification != null) {
                            notification.setText(text);
                        }
                        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                    }
                }, toastError(activity));
    }

    /**
     * Shared failure callback: every request in this class shows the same generic toast and
     * ignores the throwable's details.
     */
    public static Action1<Throwable> toastError(final Activity activity) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Toast.makeText(activity, R.string.error_reminder, Toast.LENGTH_SHORT).show();
            }
        };
    }
}

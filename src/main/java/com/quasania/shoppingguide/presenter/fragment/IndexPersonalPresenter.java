/*
 * Fills the older personal-centre screen with the cache size and the version name, and routes its
 * row actions. initData measures the host activity's cache directory recursively and formats the
 * byte count. clearCache empties that directory and calls initData again so the shown size
 * updates. Page, trade, share and update actions delegate to the static helpers of
 * IndexPersonalPresenterImpl with the host activity.
 */
package com.quasania.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.format.Formatter;

import com.quasania.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.quasania.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.quasania.shoppingguide.presenter.fragment.contract.IIndexPersonalPresenter;
import com.quasania.shoppingguide.ui.fragment.iview.IIndexPersonalFragment;

import java.io.File;

/**
 * 旧版个人中心：缓存大小、版本名；各行与新版个人中心做同样的事
 */
public class IndexPersonalPresenter implements IIndexPersonalPresenter {

    private final IIndexPersonalFragment view;

    public IndexPersonalPresenter(IIndexPersonalFragment view) {
        this.view = view;
    }

    @Override
    public void initData() {
        Activity activity = view.getHostActivity();
        view.getTvPersonalCacheSize().setText(Formatter.formatFileSize(activity, size(activity.getCacheDir())));
        view.getTvPersonalVersionName().setText(IndexPersonalPresenterImpl.packageInfo(activity).versionName);
    }

    /**
     * Sums file lengths bottom-up: a plain file gives its own length, while anything listFiles can
     * list restarts at 0 and adds its children, so an empty directory counts 0. For a directory
     * holding files of 100 and 250 bytes the result is 350.
     */
    private static long size(File file) {
        long size = file.length();
        File[] children = file.listFiles();
        if (children != null) {
            size = 0;
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /**
     * Deletes depth-first, emptying each subdirectory before deleting it. The directory passed in
     * is only emptied, so the cache directory itself remains.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                child.delete();
            }
        }
    }

    @Override
    public void openPersonalPage(int code) {
        Activity activity = view.getHostActivity();
        // Codes other than the four listed are ignored.
        switch (code) {
            case 20005:
                activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
                break;
            case 20006:
                IndexPersonalPresenterImpl.openWebPage(activity, "suggestion");
                break;
            case 20007:
                IndexPersonalPresenterImpl.openWebPage(activity, "service");
                break;
            case 20008:
                IndexPersonalPresenterImpl.openWebPage(activity, "about");
                break;
        }
    }

    @Override
    public void openTradePage(int code) {
        IndexPersonalPresenterImpl.openTrade(view.getHostActivity(), code);
    }

    @Override
    public void clearCache() {
        delete(view.getHostActivity().getCacheDir());
        initData();
    }

    @Override
    public void share() {
        IndexPersonalPresenterImpl.share(view.getHostActivity());
    }

    @Override
    public void checkUpdate() {
        IndexPersonalPresenterImpl.checkUpdate(view.getHostActivity(), null);
    }
}

/*
 * Base class for lazy-loading fragments. onCreate reads the visibility hint and calls
 * initPresenter. onCreateView returns the rootView that inflateLayout must assign, and
 * onViewCreated then calls initViews. setUserVisibleHint records the visibility and calls
 * onVisible, which by default calls lazyLoad, or else onInvisible.
 */
package com.quasania.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载Fragment基类：ViewPager中的页面由setUserVisibleHint得知是否可见
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Static, so it is shared by every BaseFragment and holds the activity of whichever fragment
     * attached last.
     */
    protected static Activity activity;
    protected View rootView;
    protected boolean isPrepared;
    protected boolean isVisibleToUser;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picks up a hint that was set before creation.
        isVisibleToUser = getUserVisibleHint();
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateLayout(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /** 视图销毁后未就绪：重建视图时initViews再置为就绪并加载 */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    /** 推送等Intent由宿主Activity转交 */
    public void onNewIntent(Intent intent) {
    }

    /** 实例化布局，赋值rootView */
    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** 视图绑定之后初始化 */
    protected abstract void initViews();

    public abstract void initPresenter();

    protected abstract void lazyLoad();
}

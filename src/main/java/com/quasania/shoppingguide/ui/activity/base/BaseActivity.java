/*
 * Template for activities. onCreate keeps the launching Intent, sets the layout from getLayoutId,
 * binds ButterKnife views and creates the presenter. onPostCreate then runs initView, initListener
 * and initData in that order.
 */
package com.quasania.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Activity基类：设置布局、绑定视图、创建Presenter，之后初始化视图、监听与数据
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views exist only once the layout is set.
        ButterKnife.bind(this);
        initPresenter();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView(savedInstanceState);
        initListener();
        initData();
    }

    /**
     * Empty so subclasses can register this activity as a click listener and override only the
     * clicks they handle.
     */
    @Override
    public void onClick(View v) {
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void initData();
}

/*
 * Replaces the pager-hint visibility of BaseFragment with show/hide visibility. Each fragment
 * starts invisible. onResume and onHiddenChanged then call changeVisibility, which sets
 * isVisibleToUser and fires onVisible or onInvisible.
 */
package com.quasania.shoppingguide.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 首页各Tab的基类：由IndexActivity显示/隐藏，可见性来自onHiddenChanged与onResume
 */
public abstract class BaseChildFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overrides the hint read in BaseFragment.onCreate, since visibility here comes only from
        // hide and show.
        isVisibleToUser = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            // Runs on every resume while the fragment is shown, so onVisible and lazyLoad repeat
            // each time the screen returns.
            changeVisibility(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden change that arrives before the view exists counts as invisible.
        changeVisibility(!hidden && getView() != null);
    }

    private void changeVisibility(boolean visible) {
        isVisibleToUser = visible;
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
    }
}

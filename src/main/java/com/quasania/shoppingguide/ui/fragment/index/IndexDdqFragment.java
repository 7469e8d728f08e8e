/*
 * Hosts a list page within the index screen using the fragment_index_ddq_td layout. ButterKnife
 * binds two title containers, a RecyclerView and its SwipeToLoadLayout in onCreateView and
 * releases them in onDestroyView. initViews creates a LinearLayoutManager. No data is loaded and
 * no presenter is created.
 */
package com.quasania.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexDdqFragment extends BaseFragment {
    // View声明
    @Bind(R.id.linear_title_ddq_to_ytd)
    LinearLayout linearTitleDdqToYtd;
    @Bind(R.id.linear_title_ddq_to_tmr)
    LinearLayout linearTitleDdqToTmr;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Created in initViews from the base-class activity field.
     */
    private LinearLayoutManager linearLayoutManager;


    /**
     * 实例化 fragment_index_ddq_td 布局
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because attachment is left to the fragment
        // machinery.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_td, container, false);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews() {
        // The single-argument constructor gives a vertical, top-to-bottom layout.
        linearLayoutManager = new LinearLayoutManager(activity);
    }


    /**
     * 初始化Presenter
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns the root view, and binding fills the four @Bind fields from it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife初始化
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Returns true for every key code except KEYCODE_BACK. For example, it returns false for the
     * back key.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return (keyCode != KeyEvent.KEYCODE_BACK);
    }


    /**
     * Unbinds after super.onDestroyView(), so the bound fields are null from then on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

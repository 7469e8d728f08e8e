/*
 * Builds the today page: a header with logo, hot-search text and search bar, a tab strip over a
 * pager, a category pop-up grid and float-button views. inflateLayout caches the pop-up, title and
 * float-button views in static fields. initPresenter makes a TodayNewsPresenter with this fragment
 * as its view. initViews adds the custom tab strip and asks the presenter to fill title, header
 * and tabs, which it reads back through the TodayNewsView getters; it uses the presenter and those
 * statics, so both earlier calls must come first. popState tracks whether the pop-up is open, and
 * setDeployPopVisible opens and closes it with animations.
 */
package com.quasania.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.presenter.fragment.TodayNewsPresenter;
import com.quasania.shoppingguide.ui.activity.GoodsSearchActivity;
import com.quasania.shoppingguide.ui.fragment.view.TodayNewsView;
import com.quasania.shoppingguide.ui.fragment.base.BaseFragment;
import com.quasania.shoppingguide.ui.widget.HackyViewPager;
import com.quasania.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.quasania.shoppingguide.util.logging.LogUtil;

/**
 * 今日推荐主页
 */

public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, TodayNewsView {

    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;


    @Bind(R.id.linear_tab)
    LinearLayout linearTab;


    @Bind(R.id.tab)
    FrameLayout tab;

    // 展开部分
    private static LinearLayout layoutTodayPop;
    /**
     * The pop-up views, animations, pop state, presenter and float-button views are static so the
     * static methods can reach them. They refer to the last instance whose inflateLayout and
     * initPresenter ran, until its onDestroyView clears the views and its onDestroy the presenter.
     */
    private static ImageView imgTodayDeploy;
    private static GridView gridTodayDeployPop;
    /**
     * rotateAnim is first assigned by the category toggle's click handler. setDeployPopVisible
     * calls reset on it, always on the open path and on the close path only while the pop-up is
     * shown, so the pop-up must first be opened through that handler.
     */
    private static Animation rotateAnim, gridAnim, layoutDismissAnim;

    /**
     * Not bound by ButterKnife; initViews finds it inside the tab strip that it inflates into tab.
     */
    private CustomTabLayout tabLayout;

    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;   // Viewpager


    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;

    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    // 当前选择的种类
    private static TextView tvTodayChoseType;
    // 点击关闭展开部分
    private static View viewPopClose;
    // 展开部分状态（0关闭、1展开）
    private static int popState;

    private static LinearLayout linearTitleTodayNew; // 标题部分
    /**
     * Shared by the static reloadData and null until initPresenter has run and after onDestroy.
     */
    private static TodayNewsPresenter presenter;

    // 悬浮按钮模块
    private static RelativeLayout relativeFloatBtn;
    private static View viewCutLine;

    private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;  // 页码部分与“返回顶部”按钮
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;  // 悬浮按钮 滑动时进度

    // 悬浮按钮相关控件
    public static RelativeLayout getRelativeFloatBtn() {
        // These getters return null until inflateLayout has run and after onDestroyView.
        return relativeFloatBtn;
    }

    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Needs presenter, so it works only between initPresenter and onDestroy. Unlike initViews, it
     * calls reloadTabs instead of initTabs.
     */
    public static void reloadData() {
        presenter.initTitle();
        presenter.initHeader();
        presenter.reloadTabs();
    }

    /**
     * 滑动到指定页
     */
    private void scrollToPage(int position) {
        // The pop-up closes first. The grid position is used directly as the pager index, so the
        // grid order must match the page order.
        setDeployPopVisible(false);
        viewPagerTodayNew.setCurrentItem(position, true);
    }

    /**
     * Returns false only for a back key while the pop-up is hidden. A back key with the pop-up
     * shown closes it and returns true, and any other key code also returns true. A back key reads
     * layoutTodayPop, so it must arrive between inflateLayout and onDestroyView.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean b = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                setDeployPopVisible(false);
            } else {
                b = false;
            }
        }
        return b;
    }

    /**
     * 初始化Deploy点击展开下拉Grid
     */
    private void initDeployList() {
        // Runs each time the pop-up opens: the presenter refills the grid, and a fresh click
        // listener replaces the previous one.
        presenter.initDeployGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                scrollToPage(position);
                // Picking a category also hides the float buttons.
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 跳转到搜索界面
     */
    private void openSearch() {
        // Closes an open pop-up before leaving for the search screen; a closed pop-up is left
        // alone.
        setDeployPopVisible(false);
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * New Instance
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag goes into the arguments bundle under the key "tag".
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 顶部POP展开--关闭
     */
    private static void setDeployPopVisible(boolean visible) {

        if (visible) {
            // The open path runs even if the pop-up is already open. It resets the old rotation,
            // plays the 0 to 180 turn, shows the layout, slides the grid in and shows the chosen
            // type.
            rotateAnim.reset();
            rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            gridAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(gridAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
        } else {
            // Closing only acts while the pop-up is shown; otherwise the call does nothing and
            // popState is left as it is.
            if (layoutTodayPop.isShown()) {
                rotateAnim.reset();
                rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateAnim);
                gridAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(gridAnim);
                layoutDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // The listener is attached right after startAnimation, but an animation only
                // begins on the next drawn frame, so its start callback still fires. The layout is
                // hidden only when the grid's dismiss animation ends, so the grid stays visible
                // while it plays.
                gridAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // popState drops to 0 at once, before the layout is hidden, so a tap on the toggle
                // during the dismiss animation opens the pop-up again.
                popState = 0;
            }
        }
    }

    /**
     * 加载数据
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * 初始化控件与监听
     */
    @Override
    protected void initViews() {
        // The tab strip is inflated and tabLayout is set before the presenter calls, so
        // getTabLayout is not null while they run.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout
                .layout_custom_tab_new, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        presenter.initTitle();

        presenter.initHeader();

        presenter.initTabs();

        linearTitleTodaySearch.setOnClickListener(this);


        // popState is static and may still hold an earlier instance's value, so each new view
        // starts with the pop-up closed.
        popState = 0;
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDeployPopVisible(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assigning rotateAnim here makes sure it is non-null before setDeployPopVisible
                // resets it. With popState 0, the grid is rebuilt and opened; with 1, it is closed
                // and the pager stops taking focus.
                rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateAnim);
                if (popState == 0) {
                    initDeployList();
                    setDeployPopVisible(true);
                } else if (popState == 1) {
                    setDeployPopVisible(false);
                    viewPagerTodayNew.setFocusable(false);
                }
            }
        });

    }

    /**
     * 初始化Presenter
     */
    @Override
    public void initPresenter() {
        // Replaces the shared static presenter; the last instance to run this owns it.
        presenter = new TodayNewsPresenter(this);
    }

    /**
     * 绑定View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view that the base class returned.
        ButterKnife.bind(this, view);
        LogUtil.log("Frag_status------->", "onCreateView");
        return view;
    }

    /**
     * TodayNewsView 接口实现
     */
    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getHotSearchDescView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getTitleLogoImage() {
        return imageTitleTodayLogo;
    }

    /**
     * 加载View
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looks up the views that the static methods and getters need. Unlike the bound fields,
        // these are shared across instances, and the last inflated layout wins. lazyLoad is empty,
        // so no data loads at this point.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        // Nulling the statics stops them from holding a destroyed layout; from here on, the
        // float-button getters return null.
        super.onDestroyView();
        ButterKnife.unbind(this);
        LogUtil.log("Frag_status------->", "onDestroyView");
        layoutTodayPop = null;
        imgTodayDeploy = null;
        gridTodayDeployPop = null;
        tvTodayChoseType = null;
        viewPopClose = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        relativeFloatBtn = null;
        linearTitleTodayNew = null;
        viewCutLine = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter outlives the view and is cleared only here, so reloadData still has a
        // presenter until onDestroy.
        presenter = null;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public GridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }


    /**
     * Click
     */
    @Override
    public void onClick(View v) {
        // Only the search bar is registered with this listener, in initViews, and it opens the
        // search screen.
        switch (v.getId()) {
            case R.id.linear_title_today_search:
                openSearch();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("Frag_status------->", "onResume");
    }
}

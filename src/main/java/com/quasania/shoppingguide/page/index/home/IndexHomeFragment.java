/*
 * Hosts the home screen: a tab strip over a pager of pages, a pull-down category grid menu, a
 * search bar, a browse-history link, an error-reload area and a draggable float view.
 * inflateLayout stores many views in static fields and ButterKnife binds the rest. initViews then
 * wires the listeners and asks HomePresenter to load data, tabs and the float view; initPresenter
 * creates that presenter and hands it this fragment. toggleMenu opens and closes the grid popup
 * and keeps static menuState in step. Static helpers such as handleBackKey therefore act on
 * whichever instance last inflated its layout, until onDestroyView and onDestroy release the
 * static views and the presenter.
 */
package com.quasania.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.aapush.bean.IntentDataBean;
import com.quasania.shoppingguide.common.stat.StatUtil;
import com.quasania.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.quasania.shoppingguide.page.index.home.presenter.HomePresenter;
import com.quasania.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quasania.shoppingguide.ui.widget.DragFloatView;
import com.quasania.shoppingguide.ui.widget.HackyViewPager;
import com.quasania.shoppingguide.ui.widget.MyGridView;
import com.quasania.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.quasania.shoppingguide.util.logging.DimenUtil;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.tracking.StatisticsTracker;

public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener,
        IndexHomeView {

    /**
     * Static so that static helpers can reach the pager; it is assigned in inflateLayout, cleared
     * in onDestroyView, and null outside that window.
     */
    public static HackyViewPager viewPager;
    private static LinearLayout linearFloatBtnToTop, linearPopup;
    private static RelativeLayout relativeFloatBtn;
    private static View viewCutLine, viewMask;
    private static MyGridView gridMenu;
    private static ImageView imageArrow;
    private static TextView textMenuHint, tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    /**
     * 0 while the grid menu is closed and 1 while it is open; set by toggleMenu and reset to 0 in
     * initViews.
     */
    private static int menuState;
    /**
     * toggleMenu calls reset on animButton before reloading it, so it must already hold an
     * animation; the deploy click handler loads one just before opening.
     */
    private static Animation animButton, animGrid, animFade;
    private static LinearLayout linearTopBar, linearFloatBtnNum;
    /**
     * Shared by all instances: created by initPresenter, nulled in onDestroy, and dereferenced
     * without checks by initViews, reloadPresenter and the click paths.
     */
    private static HomePresenter presenter;
    private IndexHomeFragment.VisibilityListener visibilityListener;

    private CustomTabLayout tabLayout;

    public static boolean loaded = false;

    /**
     * The instance fields below are filled by ButterKnife.bind in onCreateView and nulled by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.sm)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.a4q)
    TextView tvTitleSearchDesc;
    @Bind(R.id.sj)
    LinearLayout linearTitleFoot;
    @Bind(R.id.sv)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.y7)
    FrameLayout tab;
    @Bind(R.id.se)
    LinearLayout linearTab;
    @Bind(R.id.sf)
    LinearLayout linear_tab_pick;
    @Bind(R.id.a5o)
    TextView tv_tab_pick;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;
    @Bind(R.id.cl)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.n8)
    LinearLayout linearFloatClose;
    @Bind(R.id.f7)
    ImageView imageFloatContent;
    @Bind(R.id.a70)
    View viewCutLineIndicator;

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * Dereferences static views, bound fields and the presenter without null checks, so
     * inflateLayout, binding and initPresenter must all have run. The tab layout is inflated into
     * the bound tab container before presenter.initTabs runs.
     */
    @Override
    protected void initViews() {
        tab.addView(
                LayoutInflater.from(getContext()).inflate(R.layout.gp, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.c3);
        tabLayout.setTextSizes(14.0f, 14.0f);
        final int scrollOffset = -DimenUtil.dpToPx(28.0);//左右滑动时控制tab滑动的距离
        tabLayout.setScrollOffset(scrollOffset);
        presenter.initData();
        presenter.refreshData();
        presenter.initTabs();
        presenter.initFloatView();
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        // Each new view starts with the menu closed, even if an earlier instance left the shared
        // state at 1.
        menuState = 0;
        viewMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenu(false);
            }
        });
        linearPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenu(false);
            }
        });
        // Branches on menuState: 0 rebuilds the grid and its listener and then opens the menu, 1
        // closes it, and any other value does nothing.
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animButton = AnimationUtils.loadAnimation(activity,
                        R.anim.a4);// 设置指示图标动画
                imageArrow.setAnimation(animButton);
                if (menuState == 0) {
                    setupGridClick();
                    toggleMenu(true);// 打开
                } else if (menuState == 1) {
                    toggleMenu(false);// 关闭
                    viewPager.setFocusable(false);
                }
            }
        });

        // Only onPageSelected acts. Page 0 gives the pick label one color and every other page the
        // other, so the label follows both swipes and setCurrentItem jumps.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_tab_pick.setTextColor(getContext().getResources().getColor(R.color.bm));
                } else {
                    tv_tab_pick.setTextColor(getContext().getResources().getColor(R.color.aj));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Scrolls the tab strip back to its start and jumps to page 0; selectPage also closes the
        // menu.
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }

    /**
     * Must run before initViews, which calls the presenter. The new presenter replaces the static
     * one for every instance.
     */
    @Override
    public void initPresenter() {
        presenter = new HomePresenter(this);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records a tracking event each time the page becomes visible, then tells the listener if
        // one is set.
        StatisticsTracker.track(getActivity(), "");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        if (isPrepared) {
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    /**
     * These static getters return views stored by inflateLayout, or null before it runs and after
     * onDestroyView. Their names match getters declared by IndexListView.
     */
    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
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

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Works only between initPresenter and onDestroy; outside that window presenter is null.
     */
    public static void reloadPresenter() {
        presenter.refreshData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // super.onCreateView supplies the root view, and binding against it fills the @Bind fields
        // by id.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getSearchDescView() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public void onDestroyView() {
        // unbind clears only the @Bind instance fields, so the static view fields are cleared by
        // hand below.
        super.onDestroyView();
        ButterKnife.unbind(this);
        StatUtil.update("-1");
        loaded = false;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
        // 静态字段不再引用已销毁的视图
        viewPager = null;
        linearPopup = null;
        imageArrow = null;
        gridMenu = null;
        textMenuHint = null;
        viewMask = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        relativeFloatBtn = null;
        linearTopBar = null;
        viewCutLine = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the field is static, nulling it here removes the presenter for every instance.
        presenter = null;
    }

    /**
     * Stores tag in the arguments bundle under the key "tag" before returning the new fragment.
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexHomeFragment f = new IndexHomeFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Returns whether the key was consumed. A back press with the popup shown closes it and
     * returns true; a back press without it returns false; any other key code returns true. It
     * needs linearPopup, so it is valid only while a view exists.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean isMine = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearPopup.isShown()) {
                toggleMenu(false);
            } else {
                isMine = false;
            }
        }
        return isMine;
    }

    @Override
    public MyGridView getGridMenu() {
        return gridMenu;
    }

    @Override
    public ImageView getFloatContentImage() {
        return imageFloatContent;
    }


    /**
     * Acts only when both extras are present. Type 6 closes the menu and hands the URL to the
     * presenter. Type 13 jumps to page 0 without animation and forwards the intent to that page's
     * fragment. Other types are ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexHomeFragment---onNewIntent--push--intent-->" + intent);
        String intentFrom = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + intentFrom);
        if (intentFrom != null && intentBean != null) {
            int type = intentBean.getType();
            if (type == 6) {
                String url = intentBean.getUrl();
                toggleMenu(false);
                presenter.openUrl(url);
            } else if (type == 13) {
                viewPager.setCurrentItem(0, false);
                presenter.getFragment(0).onNewIntent(intent);
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getFragmentHost() {
        return this;
    }

    /**
     * Fills rootView and the static view fields that initViews, toggleMenu and handleBackKey rely
     * on. Running it for another instance repoints those statics at the new view tree.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bl,
                container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.a7j);
        linearPopup = (LinearLayout) rootView.findViewById(R.id.m0);
        imageArrow = (ImageView) rootView.findViewById(R.id.hb);
        gridMenu = (MyGridView) rootView.findViewById(R.id.ek);
        textMenuHint = (TextView) rootView.findViewById(R.id.a5v);
        viewMask = rootView.findViewById(R.id.a78);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.a09);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.a0_);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.n6);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.n7);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.va);
        linearTopBar = (LinearLayout) rootView.findViewById(R.id.sn);
        viewCutLine = rootView.findViewById(R.id.a6z);
    }

    @Override
    public View getCutLineView() {
        return viewCutLineIndicator;
    }

    //分类按钮监听
    private void setupGridClick() {
        // Rebuilds the grid through the presenter on each open. Grid position is used directly as
        // the pager index, so item 3 selects page 3 and the grid must list pages in pager order.
        // Picking an item also hides the float button.
        presenter.initCategoryGrid();
        gridMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Closes the menu before the smooth pager jump; for example, position 2 moves to page 2.
     */
    private void selectPage(int position) {
        toggleMenu(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Opening plays the arrow and grid animations, shows the popup and hint, sets menuState to 1
     * and hides the float button. Closing runs only if the popup is shown: menuState drops to 0 at
     * once, the hint hides when the grid animation starts, and the popup hides when it ends.
     * Passing false while the popup is not shown does nothing.
     */
    private static void toggleMenu(boolean show) {
        if (show) {
            animButton.reset();
            animButton = AnimationUtils.loadAnimation(activity,
                    R.anim.a4);
            imageArrow.startAnimation(animButton);
            linearPopup.setVisibility(View.VISIBLE);
            animGrid = AnimationUtils
                    .loadAnimation(activity, R.anim.a1);
            gridMenu.startAnimation(animGrid);
            textMenuHint.setVisibility(View.VISIBLE);
            menuState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
        } else if (linearPopup.isShown()) {
            animButton.reset();
            animButton = AnimationUtils.loadAnimation(activity,
                    R.anim.a6);
            imageArrow.startAnimation(animButton);
            animGrid = AnimationUtils.loadAnimation(activity,
                    R.anim.a0);
            gridMenu.startAnimation(animGrid);
            animFade = AnimationUtils.loadAnimation(activity, R.anim.y);
            animGrid.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    textMenuHint.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    return;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewMask.setClickable(true);
                    linearPopup.setVisibility(View.GONE);
                }
            });
            menuState = 0;
        }
    }

    /**
     * Handles the two views registered with this in initViews; any other id falls through.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sj://文字 我的足迹
                openBrowseHistory();
                return;
            case R.id.sm://顶栏背景 文字 搜索
                onSearchClick();
                return;
            default:
                break;
        }
    }

    private void onSearchClick() {
        toggleMenu(false);
        presenter.toSearch();
    }

    /**
     * Closes the menu, then starts the browse-history screen through the host activity.
     */
    private void openBrowseHistory() {
        toggleMenu(false);
        Intent intent = new Intent(getActivity(),
                BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Receives true from onVisible and false from onInvisible.
     */
    public interface VisibilityListener {
        public void onVisibilityChanged(final boolean visible);
    }

}

/*
 * Shows the home category screen: a vertical tab strip of top-level categories beside a vertical
 * pager, plus a search bar showing a hot keyword. inflateLayout finds the tab strip and pager,
 * marks the fragment prepared and calls lazyLoad. lazyLoad fills the search text and, while the
 * pager has no adapter, calls loadCategories. That request runs on an IO thread. Its result is
 * handled on the main thread and turned into one tab and one page list per category through
 * setupTabs and updateSubCategories. The tab strip, pager and page adapter are static and shared
 * with those static methods, and onDestroyView nulls them and cancels the request.
 */
package com.quasania.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.quasania.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.quasania.shoppingguide.page.index.category.util.DensityUtil;
import com.quasania.shoppingguide.page.index.category.util.StringUtil;
import com.quasania.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.quasania.shoppingguide.page.index.category1.adapter.CategoryTabAdapter;
import com.quasania.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.quasania.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.quasania.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.quasania.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.quasania.shoppingguide.page.index.category1.widget.verticaltablayout.CheckableTabItem;
import com.quasania.shoppingguide.page.index.home.presenter.HomePresenter;
import com.quasania.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quasania.shoppingguide.util.intent.IntentUtil;
import com.quasania.shoppingguide.util.logging.DimenUtil;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.tracking.StatisticsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 首页分类fragment
 */
public class IndexCategoryPro1Fg extends BaseChildFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener, View.OnClickListener {

    /**
     * Filled by the paired ViewBinder once the layout exists and set back to null on unbind. Code
     * that can run after the view is gone therefore checks one of them first.
     */
    @Bind(R.id.sm)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.a4q)
    TextView tvSearch;
    @Bind(R.id.p4)
    LinearLayout linearLoading;
    @Bind(R.id.mh)
    LinearLayout linearCategoryBase;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;

    /**
     * Static so the static setupTabs and updateSubCategories can reach them. They hold the current
     * view's widgets from inflateLayout, or loadCategories for the adapter, until onDestroyView
     * clears them.
     */
    static VerticalTabLayout tabLayout;
    static VerticalViewPager viewPager;
    static CategoryLevel2FgAdapter level2Adapter;
    /**
     * Keyword handed to the search screen when the search bar is tapped. It is set only by
     * showHotSearch, so it stays null until lazyLoad has run.
     */
    Goods_Search_Hot_New hotSearch;
    /**
     * Collects each category request so onDestroyView can cancel it. Every loadCategories call
     * adds one more subscription.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    // 返回键时返回false，其他按键返回true
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only KEYCODE_BACK turns the result false; every other key code, including unknown ones,
        // leaves it true.
        boolean isNotBackKey = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                isNotBackKey = false;
                break;
        }
        return isNotBackKey;
    }

    //更新搜索框中的关键字
    private void showHotSearch(){
        // Skipped when the search text view is not bound, as after unbind.
        if(null != tvSearch){
            List<Goods_Search_Hot_New> hotSearchList = HomePresenter.hotSearchList;
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->"+hotSearchList.size());
            // Starts from an empty item so a list with no flagged entry still yields an object.
            // The loop keeps the last item whose assign is 1, so with flags 0, 1, 1 the third item
            // wins.
            hotSearch = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New item : hotSearchList) {
                if(item.getAssign() == 1){
                    hotSearch = item;
                }
            }
            // An empty or null name clears the text instead of leaving an older keyword on screen.
            String hotSearchName = hotSearch.getName();
            if(!TextUtils.isEmpty(hotSearchName)){
                tvSearch.setText(hotSearchName);
            }else{
                tvSearch.setText("");
            }
        }
    }

    /**
     * The arguments bundle is empty, so the fragment carries no parameters.
     */
    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    public static void updateSubCategories(List<CategoryLevel2Base> categoryFgs) {
        // Does nothing before loadCategories has created the adapter, or after onDestroyView has
        // nulled it.
        if (level2Adapter != null) {
            level2Adapter.updateData(categoryFgs);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initViews() {

        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hotSearch is read at tap time, so the keyword from the latest showHotSearch is
                // the one sent.
                IntentUtil.toSearch(activity,  "intent_search_from_normal_start",hotSearch);
            }
        });
        bindListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 界面可见且已准备好时加载数据
     */
    @Override
    protected void lazyLoad() {
        // Both flags come from the base fragment. inflateLayout sets isPrepared just before
        // calling here, so an earlier call made before any view exists does nothing.
        if (isVisibleToUser && isPrepared) {
            showHotSearch();

            try{
                // A null adapter means categories were never loaded into this view. Later
                // visibility changes therefore keep the loaded pages instead of requesting again.
                // Any exception here is only logged.
                if(viewPager.getAdapter() == null){
                    loadCategories();
                }
            }catch (Exception e){
                LogUtil.error("IndexFragments-error-->"+e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatisticsTracker.track(getActivity(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {
        }
    }

    /**
     * 创建View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * 初始化数据
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bg, container, false);
        // The tab strip and pager go straight into the static fields. They must be set before the
        // lazyLoad call below, which reads viewPager.
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.y_);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.a6t);
        activity = getActivity();
        isPrepared = true;
        lazyLoad();
    }

    private void bindListeners() {
        // Tab and page selection mirror each other: picking a tab moves the pager, and swiping a
        // page checks the matching tab. Tab position i and page i must therefore stand for the
        // same category.
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CheckableTabItem tabView, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(CheckableTabItem tabView, int position) {

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

        });
    }

    private void loadCategories() {
        // The loading panel shows until a response arrives. INVISIBLE hides the category area
        // while keeping its layout space.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);

        List<CategoryLevel2Base> categoryFgs = new ArrayList<>();
        // Each call installs a new empty adapter on the activity's fragment manager, so a reload
        // drops the pages of any earlier load. The response fills this adapter later through
        // updateSubCategories.
        level2Adapter = new CategoryLevel2FgAdapter(getActivity().getSupportFragmentManager(), categoryFgs);
        viewPager.setAdapter(level2Adapter);
        // 在每个页面之间设置一个空白宽度，然后设置它的颜色
        viewPager.setPageMargin(DimenUtil.dpToPx(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.et)));

        // Hides the error panel so a retry from the reload button starts from the loading state.
        linearErrorReload.setVisibility(View.GONE);

        Map<String, Object> map = new HashMap<>();
        map.put("", RequestParams.encode("home/agg-class"));
        map.put("type", RequestParams.encode("0"));

        // The request runs on an IO thread and results arrive on the main thread, so both
        // callbacks below may touch views directly.
        subscriptions.add(ApiClient.create("http://mapi.guide-api.example/")
                .getCategoryPro(RequestParams.build(map, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    public void onResponse(ResponseCategoryPro responseCategoryPro) {
                        LogUtil.debug("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                        if (responseCategoryPro != null) {
                            List<ResponseCategoryPro.DataBean> resultDatas = responseCategoryPro.getData();
                            List<CategoryLevel1> categoryLevel1s = new ArrayList<>();
                            List<CategoryLevel2Base> categoryLevel2Bases = new ArrayList<>();
                            // Each DataBean at index i becomes tab i and page i. Example: a first
                            // category named A with a banner and three sub classes gives a page of
                            // five items. These are one type 4 title, one type 2 banner and three
                            // type 1 entries, all with parentPosition 0.
                            for (int i = 0; i < resultDatas.size(); i++) {
                                ResponseCategoryPro.DataBean dataBean = resultDatas.get(i);
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(dataBean.getCid());
                                categoryLevel1.setTitle(dataBean.getName());
                                categoryLevel1s.add(categoryLevel1);
                                String categoryName = dataBean.getName();

                                CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                                List<CategoryLevel2> categoryFgs = new ArrayList<>();

                                // A category with an empty name still gets a tab and a page. Its
                                // page has no title item, and its base gets no c_id or name.
                                if (!StringUtil.isEmpty(categoryName)) {
                                    categoryLevel2Base.setC_id(dataBean.getCid());
                                    categoryLevel2Base.setC_name(categoryName);

                                        CategoryLevel2 categoryFg = new CategoryLevel2();
                                        categoryFg.setParentPosition(i);
                                        categoryFg.setC_id(dataBean.getCid());
                                        categoryFg.setItem_type(4);
                                        categoryFg.setTitle(dataBean.getName());
                                        categoryFg.setJump_type(dataBean.getJump_type());
                                        categoryFg.setJump_value(dataBean.getJump_value());
                                        categoryFgs.add(categoryFg);
                                }

                                String banner = dataBean.getBanner();
                                // The banner item is added only for non-empty banner text, and it
                                // always follows the title item.
                                if (!StringUtil.isEmpty(banner)) {
                                    CategoryLevel2 categoryFg = new CategoryLevel2();
                                    categoryFg.setParentPosition(i);
                                    categoryFg.setC_id(dataBean.getCid());
                                    categoryFg.setItem_type(2);
                                    categoryFg.setTitle(dataBean.getName());
                                    categoryFg.setPic(banner);
                                    categoryFg.setJump_type(dataBean.getJump_type());
                                    categoryFg.setJump_value(dataBean.getJump_value());
                                    categoryFgs.add(categoryFg);
                                }
                                List<ResponseCategoryPro.DataBean.SubClassBean> subClasses = dataBean.getSub_class();

                                // Sub-class entries keep the parent category's cid but carry their
                                // own name, icon and jump data.
                                for (ResponseCategoryPro.DataBean.SubClassBean item : subClasses) {

                                    CategoryLevel2 categoryFg = new CategoryLevel2();
                                    categoryFg.setParentPosition(i);
                                    categoryFg.setC_id(dataBean.getCid());
                                    categoryFg.setItem_type(1);
                                    categoryFg.setTitle(item.getName());
                                    categoryFg.setPic(item.getIcon());
                                    categoryFg.setJump_type(item.getJump_type());
                                    categoryFg.setJump_value(item.getJump_value());
                                    categoryFgs.add(categoryFg);
                                }

                                categoryLevel2Base.setCategoryLevel2(categoryFgs);
                                categoryLevel2Bases.add(categoryLevel2Base);
                            }

                            // Views switch only after every page list is built. setupTabs runs
                            // before updateSubCategories, and both act on the current view through
                            // the static fields.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            //分类适配器
                            setupTabs(categoryLevel1s);
                            //二级分类
                            updateSubCategories(categoryLevel2Bases);

                        } else {
                            showErrorView();
                        }

                    }

                    @Override
                    public void call(ResponseCategoryPro o) {
                        onResponse(o);
                    }
                }, new Action1<Throwable>() {
                    public void onError(Throwable e) {
                        // Network and parsing failures end here, swapping the loading panel for
                        // the reload panel.
                        showErrorView();
                        LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + e.toString());
                        e.printStackTrace();
                    }

                    @Override
                    public void call(Throwable o) {
                        onError(o);
                    }
                }));
    }

    private void showErrorView() {
        // Skipped once unbind has nulled the bound fields, so a late result changes nothing on a
        // destroyed view.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            // Reload reruns loadCategories, which hides this panel again and starts a fresh
            // request with a new adapter.
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the full load, replacing the current adapter and its pages.
        loadCategories();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // 视图已销毁：取消未完成的请求，静态字段不再引用旧视图
        subscriptions.clear();
        tabLayout = null;
        viewPager = null;
        level2Adapter = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public static void setupTabs(List<CategoryLevel1> categoryMain) {
        // Tabs are 45 dp tall and follow the list order, which keeps them aligned with pages built
        // from the same response. This needs tabLayout to be set, that is, a live view.
        tabLayout.setTabHeight(DensityUtil.dp2px(45.0f));
        CategoryTabAdapter categoryTabAdapter = new CategoryTabAdapter(activity, categoryMain);
        tabLayout.setTabAdapter(categoryTabAdapter);
    }
}

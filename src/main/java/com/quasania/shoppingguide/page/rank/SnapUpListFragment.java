/*
 * Shows one flash-sale goods list page and acts as the view for a SnapUpListPresenter, which gets
 * its widgets and page values through the SnapUpListView getters. initViews reads the arguments
 * written by newInstance, sets up the vertical RecyclerView, marks the fragment prepared and calls
 * lazyLoad. lazyLoad starts the first load only when the fragment is both prepared and visible and
 * the list has no adapter yet. The floating-button getters forward to static fields of
 * SnapUpNewActivity, so their results depend on that activity being between onCreate and
 * onDestroy.
 */
package com.quasania.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.quasania.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.quasania.shoppingguide.ui.fragment.base.BaseFragment;
import com.quasania.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.recycler.GoodsListLoader;
import com.quasania.shoppingguide.util.recycler.SpaceItemDecoration;
import com.quasania.shoppingguide.util.tracking.StatisticsTracker;

public class SnapUpListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, SnapUpListView {



    /**
     * Set only by initPresenter. lazyLoad and onRefresh call it without a null check.
     */
    private SnapUpListPresenter presenter;
    @Bind(R.id.y4)       BetterRecyclerView  recyclerGoodsList;                      //二级页面商品列表
    @Bind(R.id.y1)       SwipeToLoadLayout mSwipeToLoadLayout;                 //二级页面的上拉下拉控件
    private int pageId;                                                                   //二级页面id
    private String pageName;                                                            //二级页面name [标题]
    private String pageFrom;                    //页面来源
    private LinearLayoutManager layoutManager;
    private int loadedCount = 0;
    /**
     * Defaults to 1 when page_index is absent. onVisible reports pageIndex + 1 to the tracker.
     */
    private int pageIndex;

    /*空页面部分*/
    @Bind(R.id.p4)  LinearLayout linearLoading;
    @Bind(R.id.n2) LinearLayout linearErrorReload;
    @Bind(R.id.f6)  ImageView imageErrorReminder;
    @Bind(R.id.a02) TextView tvErrorReminder;
    @Bind(R.id.aj)       Button btnErrorReload;// 重新加载按钮
    @Bind(R.id.v_)   RelativeLayout relativeEmptyBase;        //空页面基础布局

    /**限时抢购 静态 */

    public static int resumeState = 0;  // 0:resume, 1:pause




    /*
    获取页面
     */
    public static SnapUpListFragment newInstance(int pageId, String pageName, int pageIndex, String pageFrom) {
        // These keys must match the ones read in initViews and onVisible. A missing page_id
        // becomes -1 and a missing page_index becomes 1 there.
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", pageId);
        bundle.putString("page_name", pageName);
        bundle.putInt("page_index", pageIndex);
        bundle.putString("page_from", pageFrom);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumeState is static, so every instance shares it, and the most recent onResume or
        // onPause of any instance decides its value.
        resumeState = 0;

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Does nothing until initViews has set isPrepared.
        if (isPrepared) {

            LogUtil.log("SnapUpListFragment--onVisible--pageName-->" + pageName);

            // When pageName is still null, for example because page_name was passed as null, the
            // id, name and index are read again from the same arguments. pageFrom is not reread
            // here.
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);

            }
            // Appending "" turns a null pageName into the text "null" instead of passing null to
            // the tracker.
            StatisticsTracker.trackPage(getActivity(), pageName + "");
            // With pageIndex 0 and pageId -1, the tracker receives "1" and "-1".
            StatisticsTracker.trackEvent(getActivity(), (pageIndex + 1) + "", "", pageName, pageId + "");
            LogUtil.log("SnapUpListFragment--onVisible--pageName-->" + pageName);
            LogUtil.log("SnapUpListFragment--onVisible--pageId-->" + pageId);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {

        }
    }

    @Override
    protected void lazyLoad() {

        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisibleToUser);

        // Runs from initViews and again whenever it is called later. Loading is skipped until both
        // flags are true.
        if (this.isVisibleToUser && this.isPrepared) {
            // Position 1 stays only for the first load. Once an adapter exists, it is replaced by
            // the first visible row of layoutManager.
            presenter.setPosition(1);
            // A null adapter marks a list that has never been set up, so initList and LOAD_FIRST
            // run only while no adapter is attached. Later visits just record the scroll position.
            if (recyclerGoodsList.getAdapter() == null) {
                // When activity is null, the load is skipped and nothing here schedules a retry.
                if (this.activity != null) {
                    presenter.initList();
                    presenter.loadData(GoodsListLoader.LOAD_FIRST);
                }
            } else {
                presenter.setPosition(this.layoutManager.findFirstVisibleItemPosition());
            }


        }
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View v = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Fills the eight @Bind fields from the view returned by super before that view is handed
        // back. onDestroyView clears them again.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * 上拉下拉加载 获取
     * @return
     */
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // Null until initViews has run.
        return layoutManager;
    }

    /**
     * 悬浮按钮的数字面板 获取
     * @return
     */
    @Override
    public LinearLayout getLinearFloatBtnNum() {
        // Reads a static field of SnapUpNewActivity. It is null before that activity's onCreate
        // and after its onDestroy, and it reflects whichever instance ran onCreate last.
        return SnapUpNewActivity.getLinearFloatBtnNum();
    }

    @Override
    protected void initViews() {
        // When an argument is absent, pageId becomes -1 and pageIndex becomes 1, while pageName
        // and pageFrom stay null.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageFrom = getArguments().getString("page_from");
/**
 *recyclerView 设置
 */
        recyclerGoodsList.setHasFixedSize(true);
        // layoutManager must exist before lazyLoad runs, because later visits read
        // findFirstVisibleItemPosition from it.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getContext().getApplicationContext(), 10014, 5));
        // isPrepared is set before lazyLoad so a fragment that is already visible loads at once.
        // Otherwise loading waits for a later lazyLoad call. The refresh listener is registered
        // afterwards but stays disabled.
        this.isPrepared = true;
        lazyLoad();

        //下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        //关闭下拉刷新
        mSwipeToLoadLayout.setRefreshEnabled(false);


    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

   /**
    * 获取活动
    * */
    @Override
    public Activity getHostActivity() {
        // This is the BaseFragment activity field, the same one lazyLoad checks for null.
        return activity;
    }


    /**
     * 加载指定布局
     */
    @Override
    protected void inflateLayout(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
         // attachToRoot is false, so the layout is only stored in rootView and not added to
         // viewGroup here.
         rootView = layoutInflater.inflate(
                R.layout.bw, viewGroup, false);
    }

    /**
     * 获取二级页面商品列表
     * @return
     */
    @Override

    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     *
     * @return
     * 获取二级页面id
     */
    @Override
    public int getPageId() {
        return pageId;
    }


    /**
     * 下拉刷新监听
     */
    @Override
    public void onRefresh() {

        // initViews registers this listener and disables refresh at the same time, so pulling down
        // does not reach it unless refresh is enabled again.
        presenter.loadData(GoodsListLoader.LOAD_REFRESH);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the view getters return null until onCreateView binds again.
        ButterKnife.unbind(this);

    }


    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageFrom() {
        return pageFrom;
    }

    @Override
    public RelativeLayout getRelativeEmptyBase() {
        return relativeEmptyBase;
    }

    /**
     * 获取悬浮按钮
     * @return
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return SnapUpNewActivity.getRelativeFloatBtn();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return SnapUpNewActivity.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return SnapUpNewActivity.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return SnapUpNewActivity.getLinearFloatBtnToTop();
    }

    /**
     * 获取错误的重新加载
     * @return
     */

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }



    @Override
    public void onPause() {
        super.onPause();
        // Sets the shared flag to 1, which marks a pause. onResume sets it back to 0.
        resumeState = 1;
    }

    /**
     * 加载空页面
     * @return
     */
    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }
}

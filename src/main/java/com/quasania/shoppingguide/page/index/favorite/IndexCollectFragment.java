/*
 * Drives a collection screen of a goods list, select-all and delete controls, error, loading and
 * not-logged-in panels, and hands all of these views to a presenter. initPresenter creates a
 * CollectPresenterImpl with this fragment as its CollectView, and the presenter then works through
 * the getters that return the bound views. The fragment itself only wires the refresh and click
 * listeners, blanks the title and asks the presenter to load. onCreateView binds the @Bind fields
 * with ButterKnife and onDestroyView unbinds them, so the getters return views only between those
 * calls. Loads are requested from initViews, whenever the fragment becomes visible after setup,
 * and on pull-to-refresh.
 */
package com.quasania.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import rx.subscriptions.CompositeSubscription;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.page.favorite.CollectView;
import com.quasania.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.quasania.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.quasania.shoppingguide.page.personal.login.UserLoginActivity;
import com.quasania.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.logging.LoginChecker;
import com.quasania.shoppingguide.util.tracking.StatisticsTracker;

/**
 * 首页-收藏
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {
    /**
     * Holds "Title" only until initViews overwrites it with an empty string, so the title view
     * ends up blank.
     */
    private String title = "Title";
    @Bind(R.id.a0q)
    TextView tvGoodsListTitle;
    @Bind(R.id.p1)
    LinearLayout linearRightBack;
    @Bind(R.id.mm)
    LinearLayout linear_collect_manage;
    @Bind(R.id.zh)
    TextView tv_collect_manage;
    //收藏-失效商品
    @Bind(R.id.og)
    LinearLayout linear_invalid_base;
    @Bind(R.id.oh)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.b3)
    CheckBox checkbox_collect_invalid;//收藏-失效商品-全选 钩勾
    @Bind(R.id.zg)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.zd)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.zf)
    TextView tv_collect_invalid_num;
    @Bind(R.id.ze)
    TextView tv_collect_invalid_bracket2;
    //收藏-所有商品
    @Bind(R.id.mb)
    LinearLayout linear_all_base;
    @Bind(R.id.mc)
    LinearLayout linear_all_cbx;
    @Bind(R.id.b2)
    CheckBox checkbox_collect_all;//收藏-所有商品-全选 钩勾
    @Bind(R.id.zc)
    TextView tv_collect_all_remind;
    @Bind(R.id.z_)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.zb)
    TextView tv_collect_all_num;
    @Bind(R.id.za)
    TextView tv_collect_all_bracket2;

    @Bind(R.id.ml)
    LinearLayout linear_collect_delete;

    @Bind(R.id.y4)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.y1)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //浮动按钮
    @Bind(R.id.va)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.n6)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.a09)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.a0_)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.n7)
    LinearLayout linearFloatBtnToTop;
    //错误
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;
    //Loading
    @Bind(R.id.p4)
    LinearLayout linearLoading;
    @Bind(R.id.c1)
    TextView tvLoadingMessage;
    @Bind(R.id.pb)
    LinearLayout linear_not_login;
    @Bind(R.id.ao)
    TextView btn_to_login;

    /**
     * Stores tag in the arguments under the key "tag" and uses the no-argument constructor, so
     * Android can recreate the fragment with the same arguments.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected CompositeSubscription subscriptions;

    private CollectPresenter presenter;

    /**
     * Becomes true after the first checkLogin call whatever the outcome, so the login screen opens
     * at most once per fragment instance.
     */
    private boolean loginChecked = false;

    /**
     * Called from onVisible. It starts UserLoginActivity only when LoginChecker reports no login,
     * and both branches mark the check as done, so later visits skip it even if the user stays
     * logged out.
     */
    private void checkLogin() {
        if (!loginChecked) {
            if (!LoginChecker.isLoggedIn(getActivity())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * These getters implement CollectView and give the presenter direct access to the bound views.
     * They return null before binding and after onDestroyView.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPrepared) {

        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    //UI 初始化代码区==================================================================================
    @Override
    protected void initViews() {
        // Marks the views as ready so that onVisible starts loading. presenter must already exist
        // from initPresenter, or presenter.init below throws a NullPointerException. The first
        // load here passes 70002, while onVisible and onRefresh pass 70001.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        btn_to_login.setOnClickListener(this);
        title = "";
        tvGoodsListTitle.setText(title);
        presenter.init();
        presenter.loadData(70002);
        lazyLoad();
    }

    //UI 初始化代码区==================================================================================

    //  Presenter设置
    @Override
    public void initPresenter() {
        // Passes this fragment as the CollectView, so the presenter reads and updates the screen
        // through the getters above. It has to run before initViews uses presenter.
        this.presenter = new CollectPresenterImpl(this);
    }

    //  Presenter设置

    //=======================生命周期=====================================================
    @Override
    protected void lazyLoad() {
        // Returns unless the fragment is both visible and set up. isVisibleToUser and isPrepared
        // are inherited flags, and isPrepared turns true in initViews.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        try {
            isVisibleToUser = true;
        } catch (Exception e) {
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }
    }

    /**
     * Fragment(Fragment的View)在用户可见时调用
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // On each visibility change after initViews has set isPrepared, it loads with 70001 and
        // runs the one-time login check. Before that, only the super call takes effect.
        if (isPrepared) {
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            StatisticsTracker.track(getActivity(), "");
        }
    }

    /**
     * Fragment(Fragment的View)在用户不可见时调用
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    //=======================生命周期=====================================================


    /**
     * 创建内容布局
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated layout in the inherited rootView rather than returning it.
        // attachToRoot is false, which leaves adding it to container to the fragment framework. A
        // new CompositeSubscription is created with every inflation.
        rootView = inflater.inflate(R.layout.bh, container, false);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call produces the view, and ButterKnife.bind then fills the @Bind fields from
        // it. This has to happen before any field or getter is used.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with the same argument that onVisible uses.
        presenter.loadData(70001);
    }


    //Fragment销毁时
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the super call sets every bound field to null, so nothing should use the
        // getters once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        // In initViews, only btn_to_login registers this listener, so only its id is handled. Any
        // other id falls through and nothing happens.
        switch (v.getId()) {
            case R.id.ao: // 登录/注册
                getActivity().startActivity(new Intent(getActivity(), UserLoginActivity.class));
                break;
        }
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");

    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }
}

/*
 * Shows the personal-center tab of the home screen and forwards user actions to an
 * IndexPersonalPresenter. onCreateView binds the @Bind fields. initViews wires the click and
 * scroll listeners, has the presenter set up the views, marks the fragment prepared and tries a
 * first load. onVisible refreshes data, runs a one-time login check and records a tracking event.
 * The presenter reads and changes the screen through the IndexPersonalView getters, which return
 * the bound views themselves, so they are valid only between binding and onDestroyView.
 */
package com.quasania.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.quasania.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.quasania.shoppingguide.page.personal.login.UserLoginActivity;
import com.quasania.shoppingguide.page.personal.setting.UserSettingActivity;
import com.quasania.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quasania.shoppingguide.ui.widget.NotifyingScrollView;
import com.quasania.shoppingguide.util.ScrollTitleUtil;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.logging.LoginChecker;
import com.quasania.shoppingguide.util.tracking.StatisticsTracker;

/**
 * 首页：个人中心页面
 */

public class IndexPersonalFragment extends BaseChildFragment implements
        IndexPersonalView, View.OnClickListener {

    // MVP Presenter
    private IndexPersonalPresenter presenter;

    // Bind
    @Bind(R.id.pz)
    LinearLayout linear_personal_title_base;
    /**
     * Clicking the settings row opens UserSettingActivity directly rather than going through the
     * presenter.
     */
    @Bind(R.id.q0)
    LinearLayout linear_personal_to_setting;

    /**
     * Declared as NotifyingScrollView rather than ScrollView because initScrollListener needs its
     * setOnScrollChangedListener.
     */
    @Bind(R.id.wm)
    NotifyingScrollView scrollPersonal;

    @Bind(R.id.gl)
    ImageView img_personal_user_logo;
    @Bind(R.id.a2d)
    TextView tv_personal_login_register;
    @Bind(R.id.a2f)
    TextView tv_personal_user_name;
    @Bind(R.id.pv)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.a2e)
    TextView tv_personal_save_money_value;
    @Bind(R.id.sr)
    LinearLayout linearToMyOrder;
    @Bind(R.id.sq)
    LinearLayout linearToMyCar;
    @Bind(R.id.pr)
    LinearLayout linear_personal_favorite;
    @Bind(R.id.ps)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.py)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.pw)
    LinearLayout linearPersonalService;
    @Bind(R.id.pt)
    LinearLayout linear_personal_help;
    @Bind(R.id.px)
    LinearLayout linearPersonalShare;

    // Version name with old version(老版本)
    @Bind(R.id.q1)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.ta)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.a2k)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.a2i)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.a2g)
    TextView tvPersonalVersionNameNotificationOld;

    // Version name with pro version
    @Bind(R.id.q2)
    LinearLayout linearPersonalUpdatePro;
    /**
     * Unlike its Old counterpart, this container is exposed to the presenter through
     * getLinearVersionNamePro.
     */
    @Bind(R.id.tb)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.a2l)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.a2j)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.a2h)
    TextView tvPersonalVersionNameNotificationPro;

    // Download status with pro version
    @Bind(R.id.mz)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.a2b)
    TextView tv_personal_app_update_download_status;

    /**
     * Bound and given this fragment as click listener; its click passes 20009 to openPersonalPage.
     */
    @Bind(R.id.po)
    LinearLayout linearPersonalAboutUs;

    // Variables
    private boolean loginRedirected = false; // Login redirect flag

    /**
     * Returns false only for KEYCODE_BACK and true for any other key code. keyEvent is not read,
     * so whether the key went down or up makes no difference.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /**
     * Stores tag under the "tag" argument key. Using setArguments rather than a constructor lets
     * the framework re-create the fragment with the same arguments after a restore.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires scrollPersonal to be bound, so it runs from initViews. Each scroll passes the new
     * and previous vertical offsets plus the title bar to ScrollTitleUtil.updateTitle.
     */
    private void initScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                ScrollTitleUtil.updateTitle(getContext(), y, oldy, linear_personal_title_base);
            }
        });
    }

    /**
     * 跳转到注册/登录界面
     */
    private void redirectToLogin() {
        // loginRedirected becomes true on the first call whether or not the user was logged in, so
        // the check runs once per fragment instance. Example: if the tab is first shown while
        // logged out, UserLoginActivity opens; a later onVisible while still logged out opens
        // nothing. A newly created fragment starts with the flag false and checks again.
        if (!loginRedirected) {
            if (!LoginChecker.isLoggedIn(getContext())) {  // 如果未登录，则跳转
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginRedirected = true;// 将跳转状态初始为已跳转
            } else {
                loginRedirected = true;
            }
        }
    }

    /**
     * 跳转到设置界面
     */
    private void openSettings() {
        // Uses getActivity() both as Context and to start the activity, so it must run only while
        // the fragment is attached; onClick is its only caller.
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isPrepared) {
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    /**
     * Must run after binding and after initPresenter has set presenter, since it dereferences
     * both. The 13 views registered here match the 13 cases in onClick.
     */
    @Override
    protected void initViews() {
        linear_personal_to_setting.setOnClickListener(this);
        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);
        tv_personal_login_register.setOnClickListener(this);

        // Presenter set-up happens before isPrepared is set, so by the time onVisible or lazyLoad
        // see isPrepared as true, initView has already run.
        presenter.initView();

        initScrollListener();

        // isPrepared must be true before lazyLoad, whose guard would otherwise skip loading. If
        // the tab is not visible yet, lazyLoad does nothing here and loading waits for a later
        // call.
        isPrepared = true;
        lazyLoad();

    }

    @Override
    public void initPresenter() {
        presenter = new IndexPersonalPresenterImpl(this);
    }

    /**
     * Loads only when the tab is both visible and prepared. Any exception from loadData is caught
     * and logged with its toString, so a failed load leaves the fragment running with whatever the
     * views already showed.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser&&isPrepared) {
            try {
                presenter.loadData();

                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * The isPrepared guard skips all work when the fragment becomes visible before initViews,
     * because the presenter and the bound views are not ready then. The order is: refresh, then
     * the one-time login check, then tracking.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isPrepared) {
            LogUtil.debug("IndexPersonalFragment-onVisible->");

            presenter.refresh();

            redirectToLogin();

            StatisticsTracker.track(getContext(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    /**
     * Gives the presenter the hosting activity; getActivity() returns null while the fragment is
     * detached, so callers get null in that state.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Getters like this return the bound view object itself; after onDestroyView they return null
     * until the view is bound again.
     */
    @Override
    public LinearLayout getLinearPersonalUpdateOld() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getTvPersonalVersionNameRemindOld() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getLinearPersonalUpdatePro() {
        return linearPersonalUpdatePro;
    }

    @Override
    public ImageView getImgPersonalUserLogo() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getTvPersonalLoginRegister() {
        return tv_personal_login_register;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false, so container supplies only layout parameters and the
        // fragment framework attaches rootView itself.
        rootView = inflater.inflate(R.layout.bq, container, false);
    }

    @Override
    public TextView getTvPersonalUserName() {
        return tv_personal_user_name;
    }

    @Override
    public LinearLayout getLinearPersonalSaveMoneyBase() {
        return linear_personal_save_money_base;
    }

    /**
     * Clears all bound fields after the base class tears down the view; presenter calls through
     * the getters afterwards receive null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public TextView getTvPersonalSaveMoneyValue() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getLinearPersonalShare() {
        return linearPersonalShare;
    }

    @Override
    public TextView getTvPersonalVersionNameOld() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getTvPersonalVersionNameNotificationOld() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public LinearLayout getLinearVersionNamePro() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getTvPersonalVersionNameRemindPro() {
        return tvPersonalVersionNameRemindPro;
    }

    /**
     * Dispatches on the clicked view's id. The numeric codes given to openPersonalPage and
     * openTradePage are passed on unchanged, and ids with no case are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.po:
                presenter.openPersonalPage(20009);
                break;
            case R.id.pr:
                presenter.openPersonalPage(20005);
                break;
            case R.id.ps:
                presenter.openPersonalPage(20006);
                break;
            case R.id.pt:
                presenter.openPersonalPage(20010);
                break;
            case R.id.pw:
                presenter.openPersonalPage(20008);
                break;
            // Share and the two update rows below call their own presenter methods instead of
            // passing a code.
            case R.id.px:
                presenter.onShareClick();
                break;
            case R.id.py:
                presenter.openPersonalPage(20007);
                break;
            case R.id.q0: // 跳转至设置页
                openSettings();
                break;
            case R.id.q1:
                presenter.onUpdateOldClick();
                break;
            case R.id.q2:
                presenter.onUpdateProClick();
                break;
            case R.id.sq: // 我的购物车
                presenter.openTradePage(30001);
                break;
            case R.id.sr: // 我的订单
              presenter.openTradePage(30002);
                break;
            case R.id.a2d: // 登录/注册
                // Opens login every time it is clicked, without checking login state or touching
                // loginRedirected, unlike redirectToLogin.
                getActivity().startActivity(new Intent(getActivity(), UserLoginActivity.class));
                break;
        }
    }

    @Override
    public TextView getTvPersonalVersionNamePro() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getTvPersonalVersionNameNotificationPro() {
        return tvPersonalVersionNameNotificationPro;
    }

    /**
     * Only logs after the base pause; nothing is saved or released here.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    /**
     * Together with getTvPersonalAppUpdateDownloadStatus, this hands the presenter the Pro
     * download-status views, which get no click handling in this fragment.
     */
    @Override
    public LinearLayout getLinearDownloadStatusPro() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getTvPersonalAppUpdateDownloadStatus() {
        return tv_personal_app_update_download_status;
    }
}

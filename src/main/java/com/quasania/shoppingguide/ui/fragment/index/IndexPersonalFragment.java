/*
 * Drives a screen of clickable rows. After onCreateView binds fifteen views, initViews makes
 * eleven rows click targets for this fragment, and onClick turns each row id into one presenter
 * call. initPresenter creates the presenter with this fragment as its view, and the presenter
 * reaches the logo, cache size and version views and the host activity through the
 * IIndexPersonalFragment getters. Loading is deferred: lazyLoad asks the presenter for data only
 * once both the visibility flag and the prepared flag are true, and initViews sets the prepared
 * flag.
 */
package com.quasania.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.ui.fragment.iview.IIndexPersonalFragment;
import com.quasania.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, IIndexPersonalFragment {

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    private com.quasania.shoppingguide.presenter.fragment.contract.IIndexPersonalPresenter presenter;


    // Returns false for the back key so that it is not consumed here.
    public static boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every other key code yields true.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * The tag goes into the arguments bundle under "tag", which Android keeps when it re-creates
     * the fragment.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Both flags are inherited. When the fragment is not yet visible this call does nothing,
        // and data waits for a later call with both flags set.
        if (isVisibleToUser && isPrepared) {
            // initPresenter must have run before this point, or presenter is still null here.
            presenter.initData();
        }
    }

    @Override
    protected void initViews() {
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);
        // The flag is set before lazyLoad so that the call just below can pass its check when the
        // fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // Passing this gives the presenter the getters and getHostActivity declared by
        // IIndexPersonalFragment.
        presenter = new com.quasania.shoppingguide.presenter.fragment.IndexPersonalPresenter(this);
    }


    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is not attached, so callers of
        // getHostActivity can receive null.
        return getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public TextView getTvPersonalCacheSize() {
        // Returns the bound view, or null after onDestroyView has unbound it; the same holds for
        // the other view getters.
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getTvPersonalVersionName() {
        return tvPersonalVersionName;
    }


    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }


    @Override
    public LinearLayout getLinearVersionName() {
        return linearVersionName;
    }

    // Releases the views bound in onCreateView.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public ImageView getImagePersonalTopLogo() {
        return imagePersonalTopLogo;
    }

    @Override
    public void onClick(View v) {
        // Only the eleven rows registered in initViews reach here, and each has a case. The four
        // linear_to rows go to openTradePage, and the foot, suggestion, service and about-us rows
        // go to openPersonalPage. Clear cache, share and update call their own presenter methods.
        switch (v.getId()) {
            case R.id.linear_personal_foot:
                // The codes are passed unchanged; this fragment gives them no meaning of its own.
                presenter.openPersonalPage(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.openPersonalPage(20006);
                break;
            case R.id.linear_personal_service:
                presenter.openPersonalPage(20007);
                break;
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
            case R.id.linear_personal_about_us:
                presenter.openPersonalPage(20008);
                break;
            case R.id.linear_to_myorder:
                // linear_to_myorder passes 30002 while linear_to_mycar passes 30001, so the codes
                // do not follow the case or field order.
                presenter.openTradePage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.openTradePage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.openTradePage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.openTradePage(30004);
                break;
        }
    }
}

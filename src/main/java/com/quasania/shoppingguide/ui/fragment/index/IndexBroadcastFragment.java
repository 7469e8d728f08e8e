/*
 * Shows a static broadcast page within the index screen using the fragment_index_broadcast layout,
 * with ten views bound by ButterKnife in onCreateView and released in onDestroyView. initViews
 * sets the progress bar to a fixed value on the main looper. No data is loaded and no presenter is
 * created.
 */
package com.quasania.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.ui.fragment.base.BaseFragment;
import com.quasania.shoppingguide.ui.widget.AvaterCircleImageView;

public class IndexBroadcastFragment extends BaseFragment {
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.image_bac)
    ImageView imageBac;
    @Bind(R.id.tv_bac)
    TextView tvBac;
    @Bind(R.id.item_free_next_week_recycler_goods_pic)
    ImageView itemFreeNextWeekRecyclerGoodsPic;
    @Bind(R.id.linear_free_next_week_to_taobao_detail)
    LinearLayout linearFreeNextWeekToTaobaoDetail;
    @Bind(R.id.item_free_next_week_recycler_goods_name)
    TextView itemFreeNextWeekRecyclerGoodsName;
    @Bind(R.id.item_free_next_week_recycler_goods_vote_rank)
    TextView itemFreeNextWeekRecyclerGoodsVoteRank;
    @Bind(R.id.tv_item_ddq_origin_price)
    TextView tvItemDdqOriginPrice;
    @Bind(R.id.bar_ProgressBar)
    ProgressBar barProgressBar;
    @Bind(R.id.setting_img_user_avater)
    AvaterCircleImageView settingImgUserAvater;

    /**
     * 实例化 fragment_index_broadcast 布局
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because attachment is left to the fragment
        // machinery.
        rootView = inflater.inflate(R.layout.fragment_index_broadcast, container, false);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews() {
        // new Handler() binds to the calling thread's looper, so initViews must run on a thread
        // that has one, such as the UI thread. Posting defers the progress update until after the
        // current setup work returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Sets a fixed progress of 48 on the bound ProgressBar. Its maximum comes from the
                // layout.
                barProgressBar.setProgress(48);
            }
        });
    }


    /**
     * 初始化Presenter
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class provides the root view. ButterKnife then fills the @Bind fields from it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife初始化
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Returns true for every key code except KEYCODE_BACK. For example, it returns false for the
     * back key and true for KEYCODE_MENU.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return (keyCode != KeyEvent.KEYCODE_BACK);
    }


    /**
     * super.onDestroyView() runs first, then the views bound in onCreateView are released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

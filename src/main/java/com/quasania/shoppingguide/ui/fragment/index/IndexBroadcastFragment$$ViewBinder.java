/*
 * Connects an IndexBroadcastFragment to ten views of its layout for ButterKnife. bind finds each
 * view by resource id in the source and stores it, cast where needed, in the fragment's
 * package-visible fields. unbind sets the same ten fields back to null. Every id listed must be
 * present in the layout, since each lookup uses findRequiredView.
 */
package com.quasania.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.ui.widget.AvaterCircleImageView;

public class IndexBroadcastFragment$$ViewBinder<T extends IndexBroadcastFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
    // The field's declared type is plain View, so the found view is stored directly without
    // castView.
    target.viewCutLine = view;
    view = finder.findRequiredView(source, R.id.image_bac, "field 'imageBac'");
    // From here on, castView turns each found View into its field's widget type, reporting the
    // quoted field name when the types do not match.
    target.imageBac = finder.castView(view, R.id.image_bac, "field 'imageBac'");
    view = finder.findRequiredView(source, R.id.tv_bac, "field 'tvBac'");
    target.tvBac = finder.castView(view, R.id.tv_bac, "field 'tvBac'");
    view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
    target.itemFreeNextWeekRecyclerGoodsPic = finder.castView(view, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
    view = finder.findRequiredView(source, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
    target.linearFreeNextWeekToTaobaoDetail = finder.castView(view, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
    view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
    target.itemFreeNextWeekRecyclerGoodsName = finder.castView(view, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
    view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
    target.itemFreeNextWeekRecyclerGoodsVoteRank = finder.castView(view, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
    view = finder.findRequiredView(source, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
    target.tvItemDdqOriginPrice = finder.castView(view, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
    // The progress bar's resource id is bar_ProgressBar, with mixed case, and the lookup must use
    // exactly that id.
    view = finder.findRequiredView(source, R.id.bar_ProgressBar, "field 'barProgressBar'");
    target.barProgressBar = finder.castView(view, R.id.bar_ProgressBar, "field 'barProgressBar'");
    // This view is cast to the app's own AvaterCircleImageView widget rather than a framework
    // class.
    view = finder.findRequiredView(source, R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
    target.settingImgUserAvater = finder.castView(view, R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
  }

  /**
   * Clearing the references lets the fragment outlive its view tree without holding onto it. The
   * fields read null after this.
   */
  @Override public void unbind(T target) {
    target.viewCutLine = null;
    target.imageBac = null;
    target.tvBac = null;
    target.itemFreeNextWeekRecyclerGoodsPic = null;
    target.linearFreeNextWeekToTaobaoDetail = null;
    target.itemFreeNextWeekRecyclerGoodsName = null;
    target.itemFreeNextWeekRecyclerGoodsVoteRank = null;
    target.tvItemDdqOriginPrice = null;
    target.barProgressBar = null;
    target.settingImgUserAvater = null;
  }
}

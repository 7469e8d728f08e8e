/*
 * Connects the fragment's view fields to the views of an inflated layout, and releases them again.
 * bind looks up each field's view by its resource id in source through the Finder, casts it to the
 * field's declared type and stores it on target. unbind sets the same fields back to null. The two
 * methods must stay in step: every field assigned in bind is cleared in unbind, in the same order,
 * so a field added to one needs the matching line in the other. bind must run before the fragment
 * touches any of these fields.
 */
package com.quasania.shoppingguide.page.index.favorite;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;

/**
 * Generic over T, so the same binder also serves subclasses of IndexCollectFragment. It assigns
 * the fields directly, so they must stay non-private in the fragment and stay in this package.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Assigns all 34 view fields of target from source in one pass. Every lookup is required, so if
   * the layout lacks one of these ids, findRequiredView fails with an exception whose message
   * includes the quoted field description. The fields after that point then stay unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Only the cast result is kept, so it carries
    // nothing from one pair of calls to the next.
    View view;
    // Each field takes two steps. findRequiredView resolves the id inside source, then castView
    // converts the view to the field's type. Both get the same id and description, so an error
    // names the right field, and a view of the wrong class fails here rather than later in the
    // fragment.
    view = finder.findRequiredView(source, R.id.a0q, "field 'tvGoodsListTitle'");
    target.tvGoodsListTitle = finder.castView(view, R.id.a0q, "field 'tvGoodsListTitle'");
    view = finder.findRequiredView(source, R.id.p1, "field 'linearRightBack'");
    target.linearRightBack = finder.castView(view, R.id.p1, "field 'linearRightBack'");
    view = finder.findRequiredView(source, R.id.mm, "field 'linear_collect_manage'");
    target.linear_collect_manage = finder.castView(view, R.id.mm, "field 'linear_collect_manage'");
    view = finder.findRequiredView(source, R.id.zh, "field 'tv_collect_manage'");
    target.tv_collect_manage = finder.castView(view, R.id.zh, "field 'tv_collect_manage'");
    view = finder.findRequiredView(source, R.id.og, "field 'linear_invalid_base'");
    target.linear_invalid_base = finder.castView(view, R.id.og, "field 'linear_invalid_base'");
    view = finder.findRequiredView(source, R.id.oh, "field 'linear_invalid_cbx'");
    target.linear_invalid_cbx = finder.castView(view, R.id.oh, "field 'linear_invalid_cbx'");
    view = finder.findRequiredView(source, R.id.b3, "field 'checkbox_collect_invalid'");
    target.checkbox_collect_invalid = finder.castView(view, R.id.b3, "field 'checkbox_collect_invalid'");
    view = finder.findRequiredView(source, R.id.zg, "field 'tv_collect_invalid_remind'");
    target.tv_collect_invalid_remind = finder.castView(view, R.id.zg, "field 'tv_collect_invalid_remind'");
    view = finder.findRequiredView(source, R.id.zd, "field 'tv_collect_invalid_bracket1'");
    target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.zd, "field 'tv_collect_invalid_bracket1'");
    view = finder.findRequiredView(source, R.id.zf, "field 'tv_collect_invalid_num'");
    target.tv_collect_invalid_num = finder.castView(view, R.id.zf, "field 'tv_collect_invalid_num'");
    view = finder.findRequiredView(source, R.id.ze, "field 'tv_collect_invalid_bracket2'");
    target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.ze, "field 'tv_collect_invalid_bracket2'");
    view = finder.findRequiredView(source, R.id.mb, "field 'linear_all_base'");
    target.linear_all_base = finder.castView(view, R.id.mb, "field 'linear_all_base'");
    view = finder.findRequiredView(source, R.id.mc, "field 'linear_all_cbx'");
    target.linear_all_cbx = finder.castView(view, R.id.mc, "field 'linear_all_cbx'");
    view = finder.findRequiredView(source, R.id.b2, "field 'checkbox_collect_all'");
    target.checkbox_collect_all = finder.castView(view, R.id.b2, "field 'checkbox_collect_all'");
    view = finder.findRequiredView(source, R.id.zc, "field 'tv_collect_all_remind'");
    target.tv_collect_all_remind = finder.castView(view, R.id.zc, "field 'tv_collect_all_remind'");
    view = finder.findRequiredView(source, R.id.z_, "field 'tv_collect_all_bracket1'");
    target.tv_collect_all_bracket1 = finder.castView(view, R.id.z_, "field 'tv_collect_all_bracket1'");
    view = finder.findRequiredView(source, R.id.zb, "field 'tv_collect_all_num'");
    target.tv_collect_all_num = finder.castView(view, R.id.zb, "field 'tv_collect_all_num'");
    view = finder.findRequiredView(source, R.id.za, "field 'tv_collect_all_bracket2'");
    target.tv_collect_all_bracket2 = finder.castView(view, R.id.za, "field 'tv_collect_all_bracket2'");
    view = finder.findRequiredView(source, R.id.ml, "field 'linear_collect_delete'");
    target.linear_collect_delete = finder.castView(view, R.id.ml, "field 'linear_collect_delete'");
    // The list and the refresh container are bound like the plain widgets. The fragment registers
    // itself as the refresh listener on mSwipeToLoadLayout only after this has run.
    view = finder.findRequiredView(source, R.id.y4, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.y4, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.y1, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.y1, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.va, "field 'relativeFloatBtn'");
    target.relativeFloatBtn = finder.castView(view, R.id.va, "field 'relativeFloatBtn'");
    view = finder.findRequiredView(source, R.id.n6, "field 'linearFloatBtnNum'");
    target.linearFloatBtnNum = finder.castView(view, R.id.n6, "field 'linearFloatBtnNum'");
    view = finder.findRequiredView(source, R.id.a09, "field 'tvFloatBtnNumCurrent'");
    target.tvFloatBtnNumCurrent = finder.castView(view, R.id.a09, "field 'tvFloatBtnNumCurrent'");
    view = finder.findRequiredView(source, R.id.a0_, "field 'tvFloatBtnNumTotal'");
    target.tvFloatBtnNumTotal = finder.castView(view, R.id.a0_, "field 'tvFloatBtnNumTotal'");
    view = finder.findRequiredView(source, R.id.n7, "field 'linearFloatBtnToTop'");
    target.linearFloatBtnToTop = finder.castView(view, R.id.n7, "field 'linearFloatBtnToTop'");
    view = finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.f6, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.a02, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.aj, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.n2, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.p4, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.p4, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.c1, "field 'tvLoadingMessage'");
    target.tvLoadingMessage = finder.castView(view, R.id.c1, "field 'tvLoadingMessage'");
    // The not-logged-in panel and its button are bound last. btn_to_login is typed TextView in the
    // fragment, so castView only needs a TextView, and a Button in the layout would also pass.
    view = finder.findRequiredView(source, R.id.pb, "field 'linear_not_login'");
    target.linear_not_login = finder.castView(view, R.id.pb, "field 'linear_not_login'");
    view = finder.findRequiredView(source, R.id.ao, "field 'btn_to_login'");
    target.btn_to_login = finder.castView(view, R.id.ao, "field 'btn_to_login'");
  }

  /**
   * Clears every field that bind set, so after the fragment's view is destroyed the fragment holds
   * no references to those views. Any later read of the fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.tvGoodsListTitle = null;
    target.linearRightBack = null;
    target.linear_collect_manage = null;
    target.tv_collect_manage = null;
    target.linear_invalid_base = null;
    target.linear_invalid_cbx = null;
    target.checkbox_collect_invalid = null;
    target.tv_collect_invalid_remind = null;
    target.tv_collect_invalid_bracket1 = null;
    target.tv_collect_invalid_num = null;
    target.tv_collect_invalid_bracket2 = null;
    target.linear_all_base = null;
    target.linear_all_cbx = null;
    target.checkbox_collect_all = null;
    target.tv_collect_all_remind = null;
    target.tv_collect_all_bracket1 = null;
    target.tv_collect_all_num = null;
    target.tv_collect_all_bracket2 = null;
    target.linear_collect_delete = null;
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.relativeFloatBtn = null;
    target.linearFloatBtnNum = null;
    target.tvFloatBtnNumCurrent = null;
    target.tvFloatBtnNumTotal = null;
    target.linearFloatBtnToTop = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
    target.tvLoadingMessage = null;
    target.linear_not_login = null;
    target.btn_to_login = null;
  }
}

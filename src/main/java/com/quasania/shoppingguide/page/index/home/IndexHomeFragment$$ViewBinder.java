/*
 * Connects the sixteen view fields of IndexHomeFragment to views found by resource id in a source,
 * and clears them again. bind looks up each id through the Finder and assigns the result. unbind
 * sets the same fields back to null, so a field added to one method needs a matching line in the
 * other.
 */
package com.quasania.shoppingguide.page.index.home;

import android.view.View;

import com.dataoke.shoppingguide.app622881.R;

public class IndexHomeFragment$$ViewBinder<T extends com.quasania.shoppingguide.page.index.home.IndexHomeFragment> implements butterknife.ButterKnife.ViewBinder<T> {


  /**
   * findRequiredView throws when an id is absent from source, and the quoted text names the field
   * in that error. castView throws when the found view is not the field's declared type. One
   * missing view stops binding part way, leaving the fields assigned before it set.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sm, "field 'linearTitleSearchBac'");
    target.linearTitleSearchBac = finder.castView(view, R.id.sm, "field 'linearTitleSearchBac'");
    view = finder.findRequiredView(source, R.id.a4q, "field 'tvTitleSearchDesc'");
    target.tvTitleSearchDesc = finder.castView(view, R.id.a4q, "field 'tvTitleSearchDesc'");
    view = finder.findRequiredView(source, R.id.sj, "field 'linearTitleFoot'");
    target.linearTitleFoot = finder.castView(view, R.id.sj, "field 'linearTitleFoot'");
    view = finder.findRequiredView(source, R.id.sv, "field 'linearTodayDeploy'");
    target.linearTodayDeploy = finder.castView(view, R.id.sv, "field 'linearTodayDeploy'");
    view = finder.findRequiredView(source, R.id.y7, "field 'tab'");
    target.tab = finder.castView(view, R.id.y7, "field 'tab'");
    view = finder.findRequiredView(source, R.id.se, "field 'linearTab'");
    target.linearTab = finder.castView(view, R.id.se, "field 'linearTab'");
    view = finder.findRequiredView(source, R.id.sf, "field 'linear_tab_pick'");
    target.linear_tab_pick = finder.castView(view, R.id.sf, "field 'linear_tab_pick'");
    view = finder.findRequiredView(source, R.id.a5o, "field 'tv_tab_pick'");
    target.tv_tab_pick = finder.castView(view, R.id.a5o, "field 'tv_tab_pick'");
    view = finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.f6, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.a02, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.aj, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.n2, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.cl, "field 'dragFloatViewBase'");
    target.dragFloatViewBase = finder.castView(view, R.id.cl, "field 'dragFloatViewBase'");
    view = finder.findRequiredView(source, R.id.n8, "field 'linearFloatClose'");
    target.linearFloatClose = finder.castView(view, R.id.n8, "field 'linearFloatClose'");
    view = finder.findRequiredView(source, R.id.f7, "field 'imageFloatContent'");
    target.imageFloatContent = finder.castView(view, R.id.f7, "field 'imageFloatContent'");
    // viewCutLineIndicator is declared as a plain View, so the found view is assigned without
    // castView.
    view = finder.findRequiredView(source, R.id.a70, "field 'viewCutLineIndicator'");
    target.viewCutLineIndicator = view;
  }

  /**
   * Nulls exactly the fields bind set, dropping the fragment's references to its old view tree;
   * the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.linearTitleSearchBac = null;
    target.tvTitleSearchDesc = null;
    target.linearTitleFoot = null;
    target.linearTodayDeploy = null;
    target.tab = null;
    target.linearTab = null;
    target.linear_tab_pick = null;
    target.tv_tab_pick = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.dragFloatViewBase = null;
    target.linearFloatClose = null;
    target.imageFloatContent = null;
    target.viewCutLineIndicator = null;
  }
}

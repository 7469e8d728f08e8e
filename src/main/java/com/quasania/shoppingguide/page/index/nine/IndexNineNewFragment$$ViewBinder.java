/*
 * Looks up eight views by resource id inside source and assigns each one to the matching field of
 * an IndexNineNewFragment. unbind clears the same eight fields. Because the assignments are direct
 * field writes, those fields in the fragment must stay non-private and keep the names used here.
 */
package com.quasania.shoppingguide.page.index.nine;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup; every view is found and then cast straight
    // into its target field.
    View view;
    // findRequiredView throws when the id is not present in source, and the quoted field text is
    // used in that error message. A layout missing any of these ids therefore fails at bind time.
    view = finder.findRequiredView(source, R.id.v3, "field 'recyclerNineNewNavigation'");
    // castView casts the found view to the field's declared type, so the view in the layout must
    // be compatible with that type.
    target.recyclerNineNewNavigation = finder.castView(view, R.id.v3, "field 'recyclerNineNewNavigation'");
    view = finder.findRequiredView(source, R.id.y7, "field 'indicatorBase'");
    target.indicatorBase = finder.castView(view, R.id.y7, "field 'indicatorBase'");
    view = finder.findRequiredView(source, R.id.a7j, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.a7j, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.p4, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.p4, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.f6, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.a02, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.aj, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.n2, "field 'linearErrorReload'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the fragment's references to the views so they are not held
    // after the view is torn down.
    target.recyclerNineNewNavigation = null;
    target.indicatorBase = null;
    target.viewpager = null;
    target.linearLoading = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}

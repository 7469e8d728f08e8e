/*
 * Connects the category fragment's eight view fields to views looked up in a source by resource
 * id, and releases them again. bind fills each field in the same two steps, and unbind sets
 * exactly those eight fields back to null. The fragment's onDestroyView calls unbind through
 * ButterKnife.unbind, and it checks some of these fields for null later on.
 */
package com.quasania.shoppingguide.page.index.category1;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;

public class IndexCategoryPro1Fg$$ViewBinder<T extends IndexCategoryPro1Fg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats each id as mandatory. A missing view is reported using the quoted
    // field description rather than being left as null.
    view = finder.findRequiredView(source, R.id.sm, "field 'linearSearchKeywordBac'");
    // castView converts the found view to the declared type of the field it is assigned to, so
    // each field gets the typed widget.
    target.linearSearchKeywordBac = finder.castView(view, R.id.sm, "field 'linearSearchKeywordBac'");
    view = finder.findRequiredView(source, R.id.a4q, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.a4q, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.p4, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.p4, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.mh, "field 'linearCategoryBase'");
    target.linearCategoryBase = finder.castView(view, R.id.mh, "field 'linearCategoryBase'");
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
    // After these lines, the fragment's null checks on tvSearch and linearErrorReload skip their
    // work. This stops stale callbacks from touching views that are gone.
    target.linearSearchKeywordBac = null;
    target.tvSearch = null;
    target.linearLoading = null;
    target.linearCategoryBase = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}

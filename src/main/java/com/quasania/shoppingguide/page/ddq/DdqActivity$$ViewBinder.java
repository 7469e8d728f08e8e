/*
 * Fills and clears the view fields of a DdqActivity for the ButterKnife binding library. bind
 * looks up each view by its resource id in source through the finder, casts it to the field's type
 * and stores it on the target; unbind sets the same nine fields back to null. Each lookup is
 * required, so a layout missing any of these ids makes bind fail with an exception rather than
 * leave a field null, and a view of another type fails in the cast. The ids here must stay in step
 * with the @Bind annotations on DdqActivity.
 */
package com.quasania.shoppingguide.page.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.ui.widget.HackyViewPager;
import com.quasania.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class DdqActivity$$ViewBinder<T extends DdqActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * The string passed with each id names the target field and goes into the failure message when
   * the view is absent or has the wrong type; the ids are resolved in the order written, so the
   * first missing one stops the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.p1, "field 'linear_left_back'");
    target.linear_left_back = (LinearLayout) finder.castView(view, R.id.p1, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.w1, "field 'relativeTabBac'");
    target.relativeTabBac = (RelativeLayout) finder.castView(view, R.id.w1, "field 'relativeTabBac'");
    view = finder.findRequiredView(source, R.id.v0, "field 'recIndicator'");
    target.recIndicator = (RecyclerIndicatorView) finder.castView(view, R.id.v0, "field 'recIndicator'");
    view = finder.findRequiredView(source, R.id.a7j, "field 'viewpager'");
    target.viewpager = (HackyViewPager) finder.castView(view, R.id.a7j, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.p4, "field 'linearLoading'");
    target.linearLoading = (LinearLayout) finder.castView(view, R.id.p4, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'");
    target.imageErrorReminder = (ImageView) finder.castView(view, R.id.f6, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'");
    target.tvErrorReminder = (TextView) finder.castView(view, R.id.a02, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
    target.btnErrorReload = (Button) finder.castView(view, R.id.aj, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'");
    target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.n2, "field 'linearErrorReload'");
  }

  /**
   * Dropping these references lets the activity's views be collected once it is gone; the fields
   * cleared here are exactly those assigned in bind.
   */
  @Override public void unbind(T target) {
    target.linear_left_back = null;
    target.relativeTabBac = null;
    target.recIndicator = null;
    target.viewpager = null;
    target.linearLoading = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}

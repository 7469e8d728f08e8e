/*
 * Binds SnapUpNewActivity's back button, title text, title image and tab container by resource id,
 * failing the bind if any of the four is missing, and sets all four fields back to null on unbind.
 */
package com.quasania.shoppingguide.page.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;

public class SnapUpNewActivity$$ViewBinder<T extends SnapUpNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.s2, "field 'linear_snap_up_back'");
    target.linear_snap_up_back = finder.castView(view, R.id.s2, "field 'linear_snap_up_back'");
    view = finder.findRequiredView(source, R.id.a59, "field 'tv_snap_up_new_title'");
    target.tv_snap_up_new_title = finder.castView(view, R.id.a59, "field 'tv_snap_up_new_title'");
    view = finder.findRequiredView(source, R.id.h3, "field 'img_snap_up_new_title'");
    target.img_snap_up_new_title = finder.castView(view, R.id.h3, "field 'img_snap_up_new_title'");
    // initView inflates the tab layout into this container, so it depends on this lookup having
    // succeeded.
    view = finder.findRequiredView(source, R.id.y7, "field 'tab'");
    target.tab = finder.castView(view, R.id.y7, "field 'tab'");
  }

  @Override public void unbind(T target) {
    target.linear_snap_up_back = null;
    target.tv_snap_up_new_title = null;
    target.img_snap_up_new_title = null;
    target.tab = null;
  }
}

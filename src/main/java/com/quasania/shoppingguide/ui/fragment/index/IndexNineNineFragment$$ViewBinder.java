/*
 * Binds the four views that IndexNineNineFragment marks with @Bind to its fields and clears them
 * again in unbind. Each view is looked up by id in the source view and cast to the field's type.
 * Butter Knife calls bind through ButterKnife.bind in the fragment's onCreateView, and calls
 * unbind through ButterKnife.unbind in onDestroyView.
 */
package com.quasania.shoppingguide.ui.fragment.index;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;

public class IndexNineNineFragment$$ViewBinder<T extends IndexNineNineFragment> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(final ButterKnife.Finder finder, final T target, Object source) {
     View view;
     view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
     target.tab = finder.castView(view, R.id.tab, "field 'tab'");
     view = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
     // viewCutLine is a plain View, so it is stored as found, without castView.
     target.viewCutLine = view;
     view = finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'");
     target.linearTab = finder.castView(view, R.id.linear_tab, "field 'linearTab'");
     view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
     target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
   }

   @Override
   public void unbind(T target) {
     target.tab = null;
     target.viewCutLine = null;
     target.linearTab = null;
     target.viewpager = null;
   }
}

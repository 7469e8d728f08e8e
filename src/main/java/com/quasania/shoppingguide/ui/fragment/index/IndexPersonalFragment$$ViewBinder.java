/*
 * Copies fifteen views of IndexPersonalFragment's layout into its @Bind fields and nulls them all
 * again on unbind. Each field is looked up by id in the source view and cast to the field's own
 * type, in the order the fields are declared in the fragment. The fragment's onCreateView triggers
 * bind through ButterKnife.bind. The fragment then wires click listeners and hands views out
 * through its getters.
 */
package com.quasania.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;

public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(final ButterKnife.Finder finder, final T target, Object source) {
     View view;
     // The first eleven lookups are LinearLayout rows, and the fragment registers each of them as
     // a click target in initViews.
     view = finder.findRequiredView(source, R.id.linear_to_myorder, "field 'linearToMyorder'");
     // castView infers the target type from the field, so a layout element of a different class
     // fails here, with the field name in the message, instead of at some later use.
     target.linearToMyorder = finder.castView(view, R.id.linear_to_myorder, "field 'linearToMyorder'");
     view = finder.findRequiredView(source, R.id.linear_to_mycar, "field 'linearToMycar'");
     target.linearToMycar = finder.castView(view, R.id.linear_to_mycar, "field 'linearToMycar'");
     view = finder.findRequiredView(source, R.id.linear_to_logistics, "field 'linearToLogistics'");
     target.linearToLogistics = finder.castView(view, R.id.linear_to_logistics, "field 'linearToLogistics'");
     view = finder.findRequiredView(source, R.id.linear_to_after_sale, "field 'linearToAfterSale'");
     target.linearToAfterSale = finder.castView(view, R.id.linear_to_after_sale, "field 'linearToAfterSale'");
     view = finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
     target.linearPersonalFoot = finder.castView(view, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
     view = finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
     target.linearPersonalSuggestion = finder.castView(view, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
     view = finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'");
     target.linearPersonalService = finder.castView(view, R.id.linear_personal_service, "field 'linearPersonalService'");
     view = finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
     target.linearPersonalAboutUs = finder.castView(view, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
     view = finder.findRequiredView(source, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
     target.linearPersonalClearCache = finder.castView(view, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
     view = finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'");
     target.linearPersonalShare = finder.castView(view, R.id.linear_personal_share, "field 'linearPersonalShare'");
     view = finder.findRequiredView(source, R.id.linear_personal_update, "field 'linearPersonalUpdate'");
     target.linearPersonalUpdate = finder.castView(view, R.id.linear_personal_update, "field 'linearPersonalUpdate'");
     // imagePersonalTopLogo is the only ImageView; a layout element of another type would fail the
     // cast here.
     view = finder.findRequiredView(source, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
     target.imagePersonalTopLogo = finder.castView(view, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
     // The two TextViews and linearVersionName that follow are not click targets; the fragment
     // exposes them only through getters for its presenter.
     view = finder.findRequiredView(source, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
     target.tvPersonalCacheSize = finder.castView(view, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
     view = finder.findRequiredView(source, R.id.tv_personal_version_name, "field 'tvPersonalVersionName'");
     target.tvPersonalVersionName = finder.castView(view, R.id.tv_personal_version_name, "field 'tvPersonalVersionName'");
     // This is the last binding. If any earlier lookup threw, the fields already set keep their
     // views and the rest stay null.
     view = finder.findRequiredView(source, R.id.linear_version_name, "field 'linearVersionName'");
     target.linearVersionName = finder.castView(view, R.id.linear_version_name, "field 'linearVersionName'");
   }

   @Override
   public void unbind(T target) {
     // Nulls exactly the fields set in bind, one for one. This runs when onDestroyView() calls
     // ButterKnife.unbind, after super.onDestroyView(). Adding a @Bind field means adding a line to both
     // methods.
     target.linearToMyorder = null;
     target.linearToMycar = null;
     target.linearToLogistics = null;
     target.linearToAfterSale = null;
     target.linearPersonalFoot = null;
     target.linearPersonalSuggestion = null;
     target.linearPersonalService = null;
     target.linearPersonalAboutUs = null;
     target.linearPersonalClearCache = null;
     target.linearPersonalShare = null;
     target.linearPersonalUpdate = null;
     target.imagePersonalTopLogo = null;
     target.tvPersonalCacheSize = null;
     target.tvPersonalVersionName = null;
     target.linearVersionName = null;
   }
}

/*
 * Fills the fragment's seven view fields from the inflated layout when bound, and sets the same
 * seven back to null when unbound.
 */
package com.quasania.shoppingguide.page.index.editor;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;

public class IndexEditorSayFragment$$ViewBinder<T extends IndexEditorSayFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder,final T target, Object source) {
        target.tvWebTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_web_title, "field 'tvWebTitle'")
                , R.id.tv_web_title, "field 'tvWebTitle'");
        target.progressBarWeb = finder.castView((View) finder.findRequiredView(source, R.id.progress_bar_web, "field 'progressBarWeb'")
                , R.id.progress_bar_web, "field 'progressBarWeb'");

        // Each assignment is independent, so reordering them changes only which missing id is
        // reported first.
        target.mSwipeToLoadLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'")
                , R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");


        target.imageErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'")
                , R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'")
                , R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'")
                , R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'")
                , R.id.linear_error_reload, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set; the web view is not among them, so its reference
        // survives unbinding.
        target.tvWebTitle = null;
        target.progressBarWeb = null;
        target.mSwipeToLoadLayout = null;

        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}

/*
 * Copies views from an inflated layout into the fields of an IndexPersonalFragment, and clears
 * them again. bind walks a fixed list of view ids. For each id it finds the view in source, casts
 * it to the field's declared type and stores it on target. unbind sets the same fields back to
 * null. The fragment calls ButterKnife.bind once its view exists and ButterKnife.unbind in
 * onDestroyView, so the fields hold views only between those two calls.
 */
package com.quasania.shoppingguide.page.index.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;

public class IndexPersonalFragment$$ViewBinder<T extends com.quasania.shoppingguide.page.index.personal.IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup; each findRequiredView result is used by the
        // castView on the next line before the variable is overwritten.
        View view;
        // findRequiredView throws instead of returning null when the id is absent from source. A
        // layout missing any of these ids fails at the first missing one, and the fields after it
        // stay unassigned. The quoted string names the field in that error.
        view = finder.findRequiredView(source, R.id.pz, "field 'linear_personal_title_base'");
        // castView converts to the field's declared type, here LinearLayout; if the layout has a
        // different widget class under this id, the cast fails with an error naming this field.
        target.linear_personal_title_base = finder.castView(view, R.id.pz, "field 'linear_personal_title_base'");
        view = finder.findRequiredView(source, R.id.q0, "field 'linear_personal_to_setting'");
        target.linear_personal_to_setting = finder.castView(view, R.id.q0, "field 'linear_personal_to_setting'");
        // The view under this id must be a NotifyingScrollView, because the fragment registers its
        // scroll-change listener on this field.
        view = finder.findRequiredView(source, R.id.wm, "field 'scrollPersonal'");
        target.scrollPersonal = finder.castView(view, R.id.wm, "field 'scrollPersonal'");
        view = finder.findRequiredView(source, R.id.gl, "field 'img_personal_user_logo'");
        target.img_personal_user_logo = finder.castView(view, R.id.gl, "field 'img_personal_user_logo'");
        // This text view is both displayed and clickable; the fragment registers itself as its
        // click listener.
        view = finder.findRequiredView(source, R.id.a2d, "field 'tv_personal_login_register'");
        target.tv_personal_login_register = finder.castView(view, R.id.a2d, "field 'tv_personal_login_register'");
        view = finder.findRequiredView(source, R.id.a2f, "field 'tv_personal_user_name'");
        target.tv_personal_user_name = finder.castView(view, R.id.a2f, "field 'tv_personal_user_name'");
        view = finder.findRequiredView(source, R.id.pv, "field 'linear_personal_save_money_base'");
        target.linear_personal_save_money_base = finder.castView(view, R.id.pv, "field 'linear_personal_save_money_base'");
        view = finder.findRequiredView(source, R.id.a2e, "field 'tv_personal_save_money_value'");
        target.tv_personal_save_money_value = finder.castView(view, R.id.a2e, "field 'tv_personal_save_money_value'");
        view = finder.findRequiredView(source, R.id.sr, "field 'linearToMyOrder'");
        target.linearToMyOrder = finder.castView(view, R.id.sr, "field 'linearToMyOrder'");
        view = finder.findRequiredView(source, R.id.sq, "field 'linearToMyCar'");
        target.linearToMyCar = finder.castView(view, R.id.sq, "field 'linearToMyCar'");
        view = finder.findRequiredView(source, R.id.pr, "field 'linear_personal_favorite'");
        target.linear_personal_favorite = finder.castView(view, R.id.pr, "field 'linear_personal_favorite'");
        view = finder.findRequiredView(source, R.id.ps, "field 'linearPersonalFoot'");
        target.linearPersonalFoot = finder.castView(view, R.id.ps, "field 'linearPersonalFoot'");
        view = finder.findRequiredView(source, R.id.py, "field 'linearPersonalSuggestion'");
        target.linearPersonalSuggestion = finder.castView(view, R.id.py, "field 'linearPersonalSuggestion'");
        view = finder.findRequiredView(source, R.id.pw, "field 'linearPersonalService'");
        target.linearPersonalService = finder.castView(view, R.id.pw, "field 'linearPersonalService'");
        view = finder.findRequiredView(source, R.id.pt, "field 'linear_personal_help'");
        target.linear_personal_help = finder.castView(view, R.id.pt, "field 'linear_personal_help'");
        view = finder.findRequiredView(source, R.id.px, "field 'linearPersonalShare'");
        target.linearPersonalShare = finder.castView(view, R.id.px, "field 'linearPersonalShare'");
        // The next five lookups fill the Old group of version views and the five after them the
        // Pro group. Each group has the same shape: a clickable row, a container and three text
        // views.
        view = finder.findRequiredView(source, R.id.q1, "field 'linearPersonalUpdateOld'");
        target.linearPersonalUpdateOld = finder.castView(view, R.id.q1, "field 'linearPersonalUpdateOld'");
        view = finder.findRequiredView(source, R.id.ta, "field 'linearVersionNameOld'");
        target.linearVersionNameOld = finder.castView(view, R.id.ta, "field 'linearVersionNameOld'");
        view = finder.findRequiredView(source, R.id.a2k, "field 'tvPersonalVersionNameRemindOld'");
        target.tvPersonalVersionNameRemindOld = finder.castView(view, R.id.a2k, "field 'tvPersonalVersionNameRemindOld'");
        view = finder.findRequiredView(source, R.id.a2i, "field 'tvPersonalVersionNameOld'");
        target.tvPersonalVersionNameOld = finder.castView(view, R.id.a2i, "field 'tvPersonalVersionNameOld'");
        view = finder.findRequiredView(source, R.id.a2g, "field 'tvPersonalVersionNameNotificationOld'");
        target.tvPersonalVersionNameNotificationOld = finder.castView(view, R.id.a2g, "field 'tvPersonalVersionNameNotificationOld'");
        view = finder.findRequiredView(source, R.id.q2, "field 'linearPersonalUpdatePro'");
        target.linearPersonalUpdatePro = finder.castView(view, R.id.q2, "field 'linearPersonalUpdatePro'");
        view = finder.findRequiredView(source, R.id.tb, "field 'linearVersionNamePro'");
        target.linearVersionNamePro = finder.castView(view, R.id.tb, "field 'linearVersionNamePro'");
        view = finder.findRequiredView(source, R.id.a2l, "field 'tvPersonalVersionNameRemindPro'");
        target.tvPersonalVersionNameRemindPro = finder.castView(view, R.id.a2l, "field 'tvPersonalVersionNameRemindPro'");
        view = finder.findRequiredView(source, R.id.a2j, "field 'tvPersonalVersionNamePro'");
        target.tvPersonalVersionNamePro = finder.castView(view, R.id.a2j, "field 'tvPersonalVersionNamePro'");
        view = finder.findRequiredView(source, R.id.a2h, "field 'tvPersonalVersionNameNotificationPro'");
        target.tvPersonalVersionNameNotificationPro = finder.castView(view, R.id.a2h, "field 'tvPersonalVersionNameNotificationPro'");
        // The download-status container and its text are reached only through getters; the
        // fragment gives them no click handling.
        view = finder.findRequiredView(source, R.id.mz, "field 'linearDownloadStatusPro'");
        target.linearDownloadStatusPro = finder.castView(view, R.id.mz, "field 'linearDownloadStatusPro'");
        view = finder.findRequiredView(source, R.id.a2b, "field 'tv_personal_app_update_download_status'");
        target.tv_personal_app_update_download_status = finder.castView(view, R.id.a2b, "field 'tv_personal_app_update_download_status'");
        // bind and unbind cover the same 29 fields, and each field assigned here is cleared again
        // in unbind.
        view = finder.findRequiredView(source, R.id.po, "field 'linearPersonalAboutUs'");
        target.linearPersonalAboutUs = finder.castView(view, R.id.po, "field 'linearPersonalAboutUs'");
    }

    /**
     * Sets all 29 fields to null without touching the views themselves, so the fragment stops
     * referencing a destroyed view hierarchy. Any code that reads these fields after this call
     * sees null.
     */
    @Override
    public void unbind(T target) {
        target.linear_personal_title_base = null;
        target.linear_personal_to_setting = null;
        target.scrollPersonal = null;
        target.img_personal_user_logo = null;
        target.tv_personal_login_register = null;
        target.tv_personal_user_name = null;
        target.linear_personal_save_money_base = null;
        target.tv_personal_save_money_value = null;
        target.linearToMyOrder = null;
        target.linearToMyCar = null;
        target.linear_personal_favorite = null;
        target.linearPersonalFoot = null;
        target.linearPersonalSuggestion = null;
        target.linearPersonalService = null;
        target.linear_personal_help = null;
        target.linearPersonalShare = null;
        target.linearPersonalUpdateOld = null;
        target.linearVersionNameOld = null;
        target.tvPersonalVersionNameRemindOld = null;
        target.tvPersonalVersionNameOld = null;
        target.tvPersonalVersionNameNotificationOld = null;
        target.linearPersonalUpdatePro = null;
        target.linearVersionNamePro = null;
        target.tvPersonalVersionNameRemindPro = null;
        target.tvPersonalVersionNamePro = null;
        target.tvPersonalVersionNameNotificationPro = null;
        target.linearDownloadStatusPro = null;
        target.tv_personal_app_update_download_status = null;
        target.linearPersonalAboutUs = null;
    }
}

/*
 * Copies views out of the fragment's inflated layout into its fields, and clears those fields
 * again. bind looks up each required view by resource id through the ButterKnife Finder, casts it
 * to the field's declared type and assigns it. unbind sets the same 17 fields to null, so the
 * fragment keeps no view references once its view is gone. bind has to run after the layout exists
 * and before any field is read. Each description string names the target field, so a failed lookup
 * or cast reports which binding broke.
 */
package com.telroza.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.ui.widget.DragFloatView;
import com.telroza.shoppingguide.ui.widget.XWebView;

/**
 * Generic over any subclass of the fragment, so one set of assignments also serves subclasses that
 * inherit the annotated fields.
 */
public class IndexTodayNewsFragment$$ViewBinder<T extends IndexTodayNewsFragment>
        implements ButterKnife.ViewBinder<T>
{
    /**
     * Each view gets its resource id and field description twice: once for findRequiredView, which
     * fails when source has no view with that id, and once for castView, which fails when the
     * view's class does not fit the field's type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        target.imageTitleTodayLogo = finder.castView((View) finder.findRequiredView(source, R.id.image_title_today_logo,
                "field 'imageTitleTodayLogo'"), R.id.image_title_today_logo, "field 'imageTitleTodayLogo'");
        // The id, not the field name, decides which view is bound: this field gets
        // linear_title_search_rec, the same id the fragment's onClick switches on.
        target.linearTitleTodayRec = finder.castView((View) finder.findRequiredView(source,
                R.id.linear_title_search_rec, "field 'linearTitleTodayRec'"), R.id.linear_title_search_rec,
                "field 'linearTitleTodayRec'");
        target.linearIndexTitleLogo = finder.castView((View) finder.findRequiredView(source,
                R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'"), R.id.linear_index_title_logo,
                "field 'linearIndexTitleLogo'");
        target.tvTitleTodayHotSearchDesc = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'"), R.id.tv_title_today_hot_search_desc,
                "field 'tvTitleTodayHotSearchDesc'");
        target.linearTodayDeploy = finder.castView((View) finder.findRequiredView(source, R.id.linear_today_deploy,
                "field 'linearTodayDeploy'"), R.id.linear_today_deploy, "field 'linearTodayDeploy'");
        target.linearTab = finder.castView((View) finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'"),
                R.id.linear_tab, "field 'linearTab'");
        target.tab = finder.castView((View) finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
        target.imageErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id.image_error_reminder,
                "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id.tv_error_reminder,
                "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.btn_error_reload,
                "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.linear_error_reload,
                "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
        // This field is bound to the view with id drag_float_view_index_ad, so the layout must
        // contain that id.
        target.dragFloatViewBase = finder.castView((View) finder.findRequiredView(source, R.id.drag_float_view_index_ad,
                "field 'dragFloatViewBase'"), R.id.drag_float_view_index_ad, "field 'dragFloatViewBase'");
        target.linearFloatClose = finder.castView((View) finder.findRequiredView(source, R.id.linear_float_close,
                "field 'linearFloatClose'"), R.id.linear_float_close, "field 'linearFloatClose'");
        target.imageFloatContent = finder.castView((View) finder.findRequiredView(source, R.id.image_float_index_ad,
                "field 'imageFloatContent'"), R.id.image_float_index_ad, "field 'imageFloatContent'");
        // No castView is needed here because the field's declared type is plain View.
        target.viewCutLineIndicator = (View) finder.findRequiredView(source, R.id.view_cut_line_indicator,
                "field 'viewCutLineIndicator'");
        target.web_wg_index_effects = finder.castView((View) finder.findRequiredView(source, R.id.web_wg_index_effects,
                "field 'web_wg_index_effects'"), R.id.web_wg_index_effects, "field 'web_wg_index_effects'");
        target.relative_web_effects_bac = finder.castView((View) finder.findRequiredView(source,
                R.id.relative_web_effects_bac, "field 'relative_web_effects_bac'"),
                R.id.relative_web_effects_bac, "field 'relative_web_effects_bac'");
    }

    /**
     * Nulls exactly the fields bind assigned, in the same order. It does not remove listeners or
     * touch the views themselves.
     */
    @Override
    public void unbind(T target)
    {
        target.imageTitleTodayLogo = null;
        target.linearTitleTodayRec = null;
        target.linearIndexTitleLogo = null;
        target.tvTitleTodayHotSearchDesc = null;
        target.linearTodayDeploy = null;
        target.linearTab = null;
        target.tab = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.dragFloatViewBase = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.viewCutLineIndicator = null;
        target.web_wg_index_effects = null;
        target.relative_web_effects_bac = null;
    }
}

/*
 * Wires the seven view fields of EveryRushFragment to their views in the inflated layout, and
 * clears them again. ButterKnife.bind, called from the fragment's onCreateView, runs bind against
 * the fragment's root view. ButterKnife.unbind, called from onDestroyView, runs unbind. For each
 * field, bind looks the id up and then casts the view to the field's declared type, so the fields
 * are non-null only between those two calls.
 */
package com.telroza.shoppingguide.ui.fragment.every;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app874487.R;

public class EveryRushFragment$$ViewBinder<T extends EveryRushFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes this field description if the layout
        // has no view with this id, so every id here must exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.iv_every_rushing_banner, "field 'iv_every_rushing_banner'");
        // castView converts the found view to the field's type (ImageView here). A view of a
        // different class in the layout fails binding at this point, not later.
        target.iv_every_rushing_banner = finder.castView(view, R.id.iv_every_rushing_banner, "field 'iv_every_rushing_banner'");
        view = finder.findRequiredView(source, R.id.linear_rushing_base, "field 'linear_rushing_base'");
        target.linear_rushing_base = finder.castView(view, R.id.linear_rushing_base, "field 'linear_rushing_base'");
        view = finder.findRequiredView(source, R.id.iv_rushing_icon, "field 'iv_rushing_icon'");
        target.iv_rushing_icon = finder.castView(view, R.id.iv_rushing_icon, "field 'iv_rushing_icon'");
        view = finder.findRequiredView(source, R.id.tv_rushing_title, "field 'tv_rushing_title'");
        target.tv_rushing_title = finder.castView(view, R.id.tv_rushing_title, "field 'tv_rushing_title'");
        view = finder.findRequiredView(source, R.id.linear_to_rush_base, "field 'linear_to_rush_base'");
        target.linear_to_rush_base = finder.castView(view, R.id.linear_to_rush_base, "field 'linear_to_rush_base'");
        view = finder.findRequiredView(source, R.id.iv_to_rush_icon, "field 'iv_to_rush_icon'");
        target.iv_to_rush_icon = finder.castView(view, R.id.iv_to_rush_icon, "field 'iv_to_rush_icon'");
        view = finder.findRequiredView(source, R.id.tv_to_rush_title, "field 'tv_to_rush_title'");
        target.tv_to_rush_title = finder.castView(view, R.id.tv_to_rush_title, "field 'tv_to_rush_title'");
    }

    @Override
    public void unbind(T target) {
        // The references are dropped when the view is destroyed, so the fragment instance does not
        // hold the old view tree while it lives on without a view.
        target.iv_every_rushing_banner = null;
        target.linear_rushing_base = null;
        target.iv_rushing_icon = null;
        target.tv_rushing_title = null;
        target.linear_to_rush_base = null;
        target.iv_to_rush_icon = null;
        target.tv_to_rush_title = null;
    }
}

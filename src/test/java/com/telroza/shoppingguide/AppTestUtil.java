package com.telroza.shoppingguide;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.ui.activity.IndexActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a person would: launch, find a tab's pages, read a goods list.
 */
public final class AppTestUtil {
    private AppTestUtil() {
    }

    public static IndexActivity launch(int tab) {
        // setup() runs create, start and resume, so the tab bar exists before switchTab.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.switchTab(tab);
        return activity;
    }

    /**
     * The child fragment of the given type, or null while there is none.
     */
    public static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // A null fragment list is treated as "no child yet".
        if (parent.getChildFragmentManager().getFragments() != null) {
            for (Fragment child : parent.getChildFragmentManager().getFragments()) {
                // A child whose view is not yet created counts as missing, so callers polling with
                // await keep waiting.
                if (type.isInstance(child) && child.getView() != null) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    /**
     * The goods titles a list shows, in order.
     */
    public static List<String> titles(RecyclerView list) {
        // Robolectric does not lay out on its own. Measuring, then laying out 1080 by 20000 px
        // attaches the rows so they can be read. Rows below 20000 px are left out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row must contain tv_goods_title, or this throws.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_goods_title)).getText().toString());
        }
        return titles;
    }
}

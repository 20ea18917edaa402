/*
 * View contract giving access to the host activity, a tab container and its background, and
 * loading and error views with a reload button.
 */
package com.telroza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public interface IIndexDdqView {
    Activity getHostActivity();
    LinearLayout getLoadingLayout();
    FrameLayout getTabContainer();
    Button getReloadButton();
    RelativeLayout getTabBackground();
    LinearLayout getErrorLayout();
}

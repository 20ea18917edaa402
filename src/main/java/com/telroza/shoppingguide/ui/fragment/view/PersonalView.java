/*
 * View contract for a personal page: host activity, top logo, cache-size text, a download-status
 * row, two parallel groups of update views (old and pro), each with version name, remind and
 * notification texts, and a share row.
 */
package com.telroza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface PersonalView {
    Activity getHostActivity();
    ImageView getTopLogoView();
    TextView getCacheSizeView();
    LinearLayout getDownloadStatusView();
    TextView getAppUpdateDownloadStatusView();
    LinearLayout getUpdateOldView();
    TextView getVersionNameRemindOldView();
    TextView getVersionNameOldView();
    TextView getVersionNameNotificationOldView();
    LinearLayout getUpdateProView();
    LinearLayout getVersionNameProLayout();
    TextView getVersionNameRemindProView();
    TextView getVersionNameProView();
    TextView getVersionNameNotificationProView();
    LinearLayout getShareView();
}

/*
 * View contract for a search screen: keyword getter and setter, host activity, the search input,
 * and the back, right-icon and keyword text views.
 */
package com.telroza.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telroza.shoppingguide.ui.widget.CleanableEditText;

public interface IAllSearchFragment {
    String getKeyword();

    void setKeyword(String keyword);

    LinearLayout getRightIconLayout();
    Activity getHostActivity();
    CleanableEditText getSearchEditText();
    LinearLayout getSearchTvBackLayout();
    TextView getSearchKeywordTv();
}

/*
 * View contract for a search screen: keyword getter and setter, host activity and its Intent, the
 * search input with back and right-icon views, flow layouts for hot, category and history tags
 * with their containers, a clear-history control, and a related-word list inside its own layout.
 */
package com.telroza.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.telroza.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public interface IDtkSearchFragment {
    String getKeyword();

    void setKeyword(String keyword);

    LinearLayout getSearchTvBackLayout();
    TextView getSearchKeywordTv();
    LinearLayout getHotListLayout();
    LinearLayout getCategoryListLayout();
    Activity getHostActivity();
    Intent getIntentData();
    CleanableEditText getSearchEditText();
    LinearLayout getRightIconLayout();
    LinearLayout getHistoryListLayout();
    TagFlowLayout getHotFlowLayout();
    TagFlowLayout getCategoryFlowLayout();
    TagFlowLayout getHistoryFlowLayout();
    LinearLayout getClearHistoryLayout();
    RelativeLayout getWordRelativeLayout();
    ListView getRelativeWordList();
}

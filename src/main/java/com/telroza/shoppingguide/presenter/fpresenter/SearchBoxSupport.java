/*
 * Wires a search box's listeners in one static call. Typing mirrors the trimmed keyword onto the
 * button label and, when a callback is given, reports it. The search button forwards a non-empty
 * trimmed keyword to onSearch. The right icon restarts the search screen in the other search type.
 * The class is final with a private constructor, so wire is its only entry point.
 */
package com.telroza.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.ui.activity.SearchActivity;

import rx.functions.Action1;

/**
 * 搜索框的共用部分：输入时搜索按钮显示关键字，点击按钮搜索（空关键字不搜索），右侧图标切换搜索方式
 */
final class SearchBoxSupport {
    private SearchBoxSupport() {
    }

    /**
     * onTyping may be null; onSearch is called without a null check, so callers must supply it.
     */
    static void wire(final Activity activity, final EditText editText, final TextView keywordTv, LinearLayout searchButton,
                     LinearLayout rightIcon, final String switchToType, final Action1<String> onSearch,
                     final Action1<String> onTyping) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input of spaces only trims to empty, and the label falls back to the search
                // string resource.
                String keyword = s.toString().trim();
                keywordTv.setText(keyword.isEmpty() ? activity.getString(R.string.search) : keyword);
                if (onTyping != null) {
                    onTyping.call(keyword);
                }
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = editText.getText().toString().trim();
                // Whitespace-only input such as two spaces trims to empty and triggers no search.
                if (!keyword.isEmpty()) {
                    onSearch.call(keyword);
                }
            }
        });
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, SearchActivity.class)
                        .putExtra(SearchActivity.EXTRA_SEARCH_TYPE, switchToType));
                // Finishing the current activity replaces this screen with the new search type
                // instead of stacking another on top.
                activity.finish();
            }
        });
    }
}

package com.telroza.shoppingguide.cache.prefs;

import android.content.Context;

/**
 * 搜索相关缓存
 */
public final class SearchPrefs {
    private static final String PREFS = "search_prefs";
    private static final String KEY_CLIPBOARD = "clipboard_keyword";

    private SearchPrefs() {
    }

    public static String getClipboardKeyword(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CLIPBOARD, "");
    }

    public static void saveClipboardKeyword(Context context, String keyword) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CLIPBOARD, keyword).apply();
    }
}

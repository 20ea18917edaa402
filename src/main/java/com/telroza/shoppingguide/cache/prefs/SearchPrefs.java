/*
 * Holds two search values in private SharedPreferences: a clipboard keyword and the search
 * history, which is stored as one newline-joined string and split back into a list on each read.
 */
package com.telroza.shoppingguide.cache.prefs;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索相关缓存
 */
public final class SearchPrefs {
    private static final String PREFS = "search_prefs";
    private static final String KEY_CLIPBOARD = "clipboard_keyword";
    private static final String KEY_HISTORY = "search_history";
    private static final String HISTORY_SEPARATOR = "\n";

    private SearchPrefs() {
    }

    public static String getClipboardKeyword(Context context) {
        // Gives an empty string when nothing has been saved.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CLIPBOARD, "");
    }

    public static void saveClipboardKeyword(Context context, String keyword) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CLIPBOARD, keyword).apply();
    }

    // 搜索历史：最新的在前，不重复
    public static List<String> getHistory(Context context) {
        String history = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_HISTORY, "");
        // The empty check keeps an unset history from turning into a list with one empty entry;
        // the result is a new ArrayList the caller may change.
        return history.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(history.split(HISTORY_SEPARATOR)));
    }

    public static void addHistory(Context context, String keyword) {
        List<String> history = getHistory(context);
        // Removing first keeps entries unique: with history b, a, c, adding a gives a, b, c.
        history.remove(keyword);
        history.add(0, keyword);
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_HISTORY, android.text.TextUtils.join(HISTORY_SEPARATOR, history)).apply();
    }

    public static void clearHistory(Context context) {
        // Dropping the key makes the next getHistory return an empty list.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_HISTORY).apply();
    }
}

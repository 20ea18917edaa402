/*
 * Keeps one category id in private SharedPreferences so other code can read back the id last
 * saved.
 */
package com.telroza.shoppingguide.cache.prefs;

import android.content.Context;

/**
 * 当前分类cid（推送跳转用）
 */
public final class CidStore {
    private static final String PREFS = "cid_store";
    private static final String KEY_CID = "current_cid";

    private CidStore() {
    }

    public static String getCurrentCid(Context context) {
        // Returns null until a cid has been saved.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CID, null);
    }

    public static void saveCurrentCid(Context context, String cid) {
        // apply updates memory at once and writes to disk in the background.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CID, cid).apply();
    }
}

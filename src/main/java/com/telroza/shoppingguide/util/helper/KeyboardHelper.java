/*
 * Hides the soft keyboard for the window that the given view is attached to.
 */
package com.telroza.shoppingguide.util.helper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public final class KeyboardHelper {
    private KeyboardHelper() {
    }

    public static void hideKeyboard(View view, int flags) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks the window, and the flags go straight to
        // hideSoftInputFromWindow.
        manager.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }
}

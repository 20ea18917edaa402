/*
 * Sends info and debug messages to Logcat under one shared tag, ShoppingGuide.
 */
package com.telroza.shoppingguide.util.log;

import android.util.Log;

/**
 * 日志输出
 */
public final class Logger {
    private static final String TAG = "ShoppingGuide";

    private Logger() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}

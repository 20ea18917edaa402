/*
 * Reads the first clipboard item as trimmed text, and returns an empty string when the clipboard
 * holds no text.
 */
package com.telroza.shoppingguide.util.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪切板读取
 */
public final class ClipboardHelper {
    private ClipboardHelper() {
    }

    public static String getClipboardText(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        // An empty clip, a clip with no items, or a first item with no text all give "", so
        // callers never get null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString().trim();
    }
}

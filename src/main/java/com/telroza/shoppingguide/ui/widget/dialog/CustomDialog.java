/*
 * Thin wrapper over AlertDialog.Builder: the nested Builder forwards the message and the two
 * buttons to a platform builder, and create returns its dialog. Each setter returns this for
 * chaining; the outer class has only a private constructor.
 */
package com.telroza.shoppingguide.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示对话框：一段消息与确定、取消两个按钮
 */
public final class CustomDialog {
    private CustomDialog() {
    }

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /**
         * Builds the dialog without showing it; the caller shows the returned Dialog.
         */
        public Dialog create() {
            return builder.create();
        }
    }
}

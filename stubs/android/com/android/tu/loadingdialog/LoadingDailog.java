/*
 * Builds a plain dialog showing a spinner beside the message text; the Builder keeps the message
 * and both cancel flags, true by default, and applies them in create.
 */
package com.android.tu.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Stand-in for the loading dialog library the app was written against (not served): a spinner and a message. */
public class LoadingDailog extends Dialog {
    private LoadingDailog(Context context, String message) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setPadding(30, 0, 0, 0);
        text.setText(message);
        layout.addView(text);
        setContentView(layout);
    }

    /** Builds the dialog. */
    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** Message. */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Cancelable. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Cancel on a touch outside. */
        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDailog create() {
            LoadingDailog dialog = new LoadingDailog(context, message);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}

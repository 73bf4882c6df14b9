package com.oooooooo.oooooooo.oooooooo;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Stand-in for the loading dialog library the app was written against (not served): a spinner and a message. */
public class oooooooo extends Dialog {
    private oooooooo(Context context, String message) {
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
    public static class oooooooo_2 {
        private final Context context;
        private String message;
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public oooooooo_2(Context context) {
            this.context = context;
        }

        /** Message. */
        public oooooooo_2 oooooooo(String message) {
            this.message = message;
            return this;
        }

        /** Cancelable. */
        public oooooooo_2 oooooooo(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Cancel on a touch outside. */
        public oooooooo_2 oooooooO(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public oooooooo oooooooo() {
            oooooooo dialog = new oooooooo(context, message);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}

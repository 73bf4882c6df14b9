package com.cazaea.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the alert dialog library the app was written against (not served): a dialog with a
 * spinning bar and a title; only the progress type (5) that the app uses is drawn.
 */
public class SweetAlertDialog extends Dialog {
    private final ProgressBar bar;
    private final TextView title;

    public SweetAlertDialog(Context context, int type) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(40, 40, 40, 40);
        bar = new ProgressBar(context);
        title = new TextView(context);
        title.setPadding(30, 0, 0, 0);
        layout.addView(bar);
        layout.addView(title);
        setContentView(layout);
    }

    /** The progress bar's helper. */
    public ProgressHelper getProgressHelper() {
        return new ProgressHelper();
    }

    /** Title text. */
    public SweetAlertDialog setTitleText(String text) {
        title.setText(text);
        return this;
    }

    public class ProgressHelper {
        /** Bar colour. */
        public ProgressHelper setBarColor(int color) {
            bar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            return this;
        }
    }
}

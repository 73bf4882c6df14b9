/*
 * Shared base for the app's screens. It injects xUtils-annotated views and layouts, runs a
 * progress dialog and toasts, shows, hides and toggles the action bar, and starts other
 * activities. It also owns a Handler: subclasses queue empty messages by `what` code through
 * sendDelayedMessage, cancel them with cancelMessages, and receive them in onMessage on the main
 * thread.
 */
package com.cyretix.cartoonpro.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.cazaea.sweetalert.SweetAlertDialog;

import java.lang.ref.WeakReference;

import org.xutils.x;

public class BaseActivity extends AppCompatActivity {
    private SweetAlertDialog progressDialog;

    /**
     * Holds the activity only weakly, so queued delayed messages do not keep a finished activity
     * from being collected.
     */
    private static class WeakHandler extends Handler {
        private final WeakReference<BaseActivity> activityRef;

        WeakHandler(BaseActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity may already be collected while a delayed message was still queued; such
            // messages are dropped.
            if (null == activityRef.get()) {
                return;
            }
            activityRef.get().onMessage(msg);
        }
    }

    /**
     * One handler per activity; every message code used by subclasses goes through this instance,
     * so cancelMessages only affects this screen's queue.
     */
    private final Handler handler = new WeakHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        // xUtils reads the subclass's @ContentView and @ViewInject annotations here, so subclasses
        // can use their injected views right after calling super.onCreate.
        x.view().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled by enableHomeButton simply closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    protected void enableHomeButton() {
        ActionBar bar = getSupportActionBar();
        if (null != bar) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setHomeButtonEnabled(true);
        }
    }

    protected void hideActionBar() {
        ActionBar bar = getSupportActionBar();
        if (null != bar && bar.isShowing()) {
            bar.hide();
        }
    }

    protected void cancelMessages(int what) {
        // Removing messages that are not queued would be harmless; the check only skips the call.
        if (handler.hasMessages(what)) {
            handler.removeMessages(what);
        }
    }

    protected void showLoading(int resId) {
        try {
            // The dialog is built once and reused; later calls only change its title, so repeated
            // calls never stack dialogs.
            if (null == progressDialog) {
                // 5: progress style of the dialog
                progressDialog = new SweetAlertDialog(this, 5);
                progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                progressDialog.setCancelable(false);
            }

            progressDialog.setTitleText(getResources().getString(resId));
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void sendDelayedMessage(int what, long delayMillis) {
        // A zero delay posts the message at once rather than as a delayed message.
        if (0 == delayMillis) {
            handler.sendEmptyMessage(what);
        } else {
            handler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    /**
     * Empty hook; subclasses override it to react to codes sent via sendDelayedMessage.
     */
    protected void onMessage(Message msg) {
    }

    protected void openActivity(Class clz) {
        openActivity(clz, null);
    }

    protected void openActivity(Class clz, Bundle bundle) {
        try {
            Intent intent = new Intent(this, clz);
            if (null != bundle) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showToast(final String message) {
        try {
            // Null or empty messages show no toast.
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    protected void hideLoading() {
        if (null != progressDialog) {
            progressDialog.dismiss();
            // Clearing the reference makes the next showLoading build a fresh dialog instead of
            // reusing the dismissed one.
            progressDialog = null;
        }
    }

    protected void toggleActionBar() {
        ActionBar bar = getSupportActionBar();
        if (null == bar) {
            return;
        }
        if (bar.isShowing()) {
            bar.hide();
            return;
        }
        bar.show();
    }

    protected void showActionBar() {
        ActionBar bar = getSupportActionBar();
        if (null != bar && !bar.isShowing()) {
            bar.show();
        }
    }
}

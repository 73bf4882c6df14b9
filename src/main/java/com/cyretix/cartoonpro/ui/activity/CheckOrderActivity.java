/*
 * Shows a payment page in a WebView and polls the pending order until payment is confirmed, the
 * user cancels, or polling stops. onCreate loads the page from the "url" extra and schedules
 * message 0 after 3000 ms. onMessage reads the saved order number from OrderApi and calls
 * queryPayOrder, whose failure callback schedules the next message 0, so each poll is chained to
 * the one before it. On success the order is confirmed and the activity closes.
 */
package com.cyretix.cartoonpro.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyretix.cartoonpro.R;
import com.cyretix.cartoonpro.comics.OrderApi;
import com.cyretix.cartoonpro.listener.OnFinishedListener;
import com.cyretix.cartoonpro.ui.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_check_order)
public class CheckOrderActivity extends BaseActivity {
    @ViewInject(R.id.payWb)
    private WebView webView;

    /**
     * Counts the checks started so far. It is incremented before each checkOrder call and read in
     * onMessage, so checks run with counts 1 to 51 and the message after the 51st check finishes
     * the activity.
     */
    private int queryCount = 0;

    @Event(R.id.btnCancelPay)
    private void onCancelPayClick(View v) {
        // Blanks the saved order number, which is the value onMessage polls for, then cancels
        // message 0 and closes; the success path uses the same last two steps.
        OrderApi.getInstance().saveOrderNo("");
        cancelMessages(0);
        finish();
    }

    private void queryPayOrder(String orderNo) {
        queryCount++;
        OrderApi.getInstance().checkOrder(orderNo, new OnFinishedListener() {
            @Override
            public void onFinished() {
                showToast("支付成功,已增加VIP时长,请刷新页面");
                OrderApi.getInstance().confirmOrder(orderNo);
                cancelMessages(0);
                finish();
            }
        },new OnFinishedListener() {
            @Override
            public void onFinished() {
                // Only this failure path schedules another poll, 3000 ms later, and success ends
                // the chain.
                sendDelayedMessage(0,3000);
            }
        });
    }

    private void loadPayPage(String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        // Payment app links are handed to the installed WeChat or Alipay app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent;
                // Both payment schemes get the same view intent, and any other URL falls through
                // to the default WebViewClient handling and stays in the page.
                if (url.startsWith("weixin://wap/pay?")) {
                    intent = new Intent();
                } else if (url.startsWith("alipays://platformapi/startApp?")) {
                    intent = new Intent();
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // FLAG_ACTIVITY_NEW_TASK starts the payment app in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeButton();
        hideActionBar();
        loadPayPage(getIntent().getStringExtra("url"));
        sendDelayedMessage(0,3000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses skip the base handling, so the screen is left only through the cancel
        // button, a confirmed payment, or the end of polling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);
        if (msg.what == 0) {
            // Poll the pending order until it is paid, gone, or after 50 queries.
            final String orderNo = OrderApi.getInstance().getOrderNo();
            if (TextUtils.isEmpty(orderNo)) {
                finish();
                return;
            }
            if (queryCount>50) {
                finish();
                return;
            }
            queryPayOrder(orderNo);
        }
    }
}

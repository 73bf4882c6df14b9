/*
 * Follows an order from purchase to payment. Buying a year in a book's PayDialog asks the order
 * server for a number and saves the order as pending. It then opens CheckOrderActivity on the
 * payment URL. That activity hands wallet URLs to other apps, polls the order every 3 s of looper
 * time, and on payment confirms the order, grants VIP and clears the pending number. OrderActivity
 * lists the saved orders newest first and can recheck an unpaid one. The StubServer's markPaid
 * decides when each poll or check answers paid.
 */
package com.cyretix.cartoonpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyretix.cartoonpro.chapter.Book;
import com.cyretix.cartoonpro.chapter.OrderInfo;
import com.cyretix.cartoonpro.comics.CartoonRepository;
import com.cyretix.cartoonpro.comics.OrderApi;
import com.cyretix.cartoonpro.dialog.PayDialog;
import com.cyretix.cartoonpro.stub.StubServer;
import com.cyretix.cartoonpro.ui.activity.CartoonDirectoryActivity;
import com.cyretix.cartoonpro.ui.activity.CheckOrderActivity;
import com.cyretix.cartoonpro.ui.activity.OrderActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class OrderFlowTest extends AppTestCase {

    /**
     * Twelve 30-day months in seconds, 31,104,000, the term the year option saves.
     */
    private static final long YEAR = 12 * 30 * 24 * 60 * 60;

    @Test
    public void buyingAYearCreatesAndSavesAnOrderAndOpensThePayCheck() throws Exception {
        Book book = new Book();
        book.setId(102);
        book.setName("古城疑案");
        // The directory is opened directly with book 102 as JSON, skipping the lists.
        CartoonDirectoryActivity directory = launch(CartoonDirectoryActivity.class,
                new Intent().putExtra("title", book.getName()).putExtra("cartoon", new Gson().toJson(book)));
        final RecyclerView chapters = directory.findViewById(R.id.directoryRv);
        // Header plus six chapters; row 3 of this book opens the PayDialog that the cast below
        // expects.
        waitFor(() -> chapters.getAdapter().getItemCount() == 7);
        click(chapters, 3);
        PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialogNianRBtn).performClick();
        dialog.findViewById(R.id.confirm_button).performClick();
        // The dialog closes at once, but the order is saved only after the order server answers,
        // hence the wait.
        assertFalse(dialog.isShowing());
        waitFor(() -> !OrderApi.getInstance().getOrders().isEmpty());

        String orderNo = OrderApi.getInstance().getOrderNo();
        // The payment URL carries the order number, amount 4980, item name vip and the device id
        // as userId.
        String url = "http://pay.cartoon-api.example/api/payment/alipay?orderNo=" + orderNo
                + "&amount=4980&itemName=vip&userId=" + CartoonRepository.getInstance().getDeviceId();
        OrderInfo order = OrderApi.getInstance().getOrders().get(0);
        assertEquals(orderNo, order.getOrderNo());
        assertEquals(4980, order.getAmount());
        assertEquals(YEAR, order.getAddTime());
        assertEquals(url, order.getCheckOrderUrl());
        assertFalse(order.isOrderStatus());
        // Confirming also started CheckOrderActivity on the same URL.
        Intent check = started(directory);
        assertEquals(CheckOrderActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(url, check.getStringExtra("url"));
    }

    /** A pending order as PayDialog's confirm leaves it: numbered by the order server, saved, pending. */
    private static String pendingOrder(int amount, long time) throws Exception {
        // createOrder reports through the callback when the order server has given a number; the
        // flag is an array so the lambda can set it.
        final boolean[] done = {false};
        OrderApi.getInstance().createOrder(() -> done[0] = true);
        waitFor(() -> done[0]);
        String orderNo = OrderApi.getInstance().getOrderNo();
        assertTrue(orderNo.startsWith("CP"));
        // The saved order stays pending until confirmOrder, as the tests rely on.
        OrderApi.getInstance().saveOrder(orderNo, "http://pay.cartoon-api.example/?orderNo=" + orderNo, amount, time, "");
        return orderNo;
    }

    @Test
    public void payCheckShowsThePagePollsAndConfirmsWhenPaid() throws Exception {
        String orderNo = pendingOrder(4980, YEAR);
        String url = "http://pay.cartoon-api.example/?orderNo=" + orderNo;
        final CheckOrderActivity activity = launch(CheckOrderActivity.class, new Intent().putExtra("url", url));
        WebView web = activity.findViewById(R.id.payWb);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepay=1"));
        assertEquals("weixin://wap/pay?prepay=1", started(activity).getDataString());
        // Alipay's scheme is likewise sent out, as an ACTION_VIEW intent.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startApp?x=1"));
        assertEquals(Intent.ACTION_VIEW, started(activity).getAction());
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // unpaid: asked every 3 s
        for (int i = 0; i < 3; i++) {
            // Each round fires the 3 s poll, gives its request real time to answer, and then runs
            // the posted reply with advance(0).
            advance(3000);
            Thread.sleep(200);
            advance(0);
        }
        assertFalse(activity.isFinishing());
        assertFalse(OrderApi.getInstance().isVip());

        StubServer.markPaid(orderNo);
        advance(3000);
        // Once the server says paid, the next poll finishes the activity.
        waitFor(activity::isFinishing);
        assertEquals("支付成功,已增加VIP时长,请刷新页面", ShadowToast.getTextOfLatestToast());
        assertTrue(OrderApi.getInstance().isVip());
        assertTrue(OrderApi.getInstance().getOrders().get(0).isOrderStatus());
        // A confirmed order also clears the pending order number to "".
        assertEquals("", OrderApi.getInstance().getOrderNo());
    }

    @Test
    public void cancelingThePayCheckClearsThePendingOrder() throws Exception {
        pendingOrder(2980, 30 * 24 * 60 * 60);
        CheckOrderActivity activity = launch(CheckOrderActivity.class, new Intent().putExtra("url", "http://pay.cartoon-api.example/"));
        // Cancel finishes the check and drops the pending number, leaving the saved order.
        activity.findViewById(R.id.btnCancelPay).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("", OrderApi.getInstance().getOrderNo());
    }

    @Test
    public void orderRecordsListNewestFirstAndRecheckAnUnpaidOrder() throws Exception {
        String first = pendingOrder(2980, 30 * 24 * 60 * 60);
        String second = pendingOrder(8980, -1);
        OrderApi.getInstance().confirmOrder(second);
        OrderActivity activity = launch(OrderActivity.class, new Intent());
        // Opening the records clears the pending number, so onResume elsewhere will not reopen
        // them.
        assertEquals("", OrderApi.getInstance().getOrderNo());
        final RecyclerView list = activity.findViewById(R.id.orderRv);
        // The list fills after a delayed message, which 1500 ms of looper time lets through.
        advance(1500);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> paid = texts(row(list, 0));
        // The paid order, saved second, is first. Its texts are the number, one other text, and
        // the status; there are only three.
        assertEquals(Arrays.asList("订单号：" + second, "订单状态：支付成功"), Arrays.asList(paid.get(0), paid.get(2)));
        assertEquals(3, paid.size());
        TextView unpaidStatus = row(list, 1).findViewById(R.id.orderStatusTv);
        assertEquals("订单状态：支付失败", unpaidStatus.getText().toString());
        // An unpaid order's status reads 支付失败 in holo_red_dark.
        assertEquals(activity.getResources().getColor(android.R.color.holo_red_dark), unpaidStatus.getCurrentTextColor());

        // still unpaid: the check changes nothing
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkOrderTv).performClick();
        // The check's request needs real time to answer and then looper time to deliver its
        // result.
        Thread.sleep(300);
        advance(1500);
        assertFalse(OrderApi.getInstance().getOrders().get(1).isOrderStatus());

        StubServer.markPaid(first);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkOrderTv).performClick();
        // Once paid, the check confirms the order and shows this toast without finishing the
        // screen.
        waitFor(() -> "支付成功,已增加VIP时长".equals(ShadowToast.getTextOfLatestToast()));
        advance(1500);
        assertTrue(OrderApi.getInstance().getOrders().get(1).isOrderStatus());
        // Row 1 rebinds with the confirmed status, and no activity was started by either check.
        assertEquals(Arrays.asList("订单号：" + first, "订单状态：支付成功"), Arrays.asList(texts(row(list, 1)).get(0), texts(row(list, 1)).get(2)));
        assertNull(started(activity));
    }
}

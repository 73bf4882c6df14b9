/*
 * Lists order records and lets the user check the payment of one order. Opening the screen and
 * pulling to refresh both call reloadOrders, which posts message 0 after 1500 ms, and onMessage
 * then fills the adapter from OrderApi.getOrders and stops the spinner. A tap on a child view of a
 * row runs checkOrder for that order behind a modal dialog, and either result reloads the list.
 */
package com.cyretix.cartoonpro.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyretix.cartoonpro.R;
import com.cyretix.cartoonpro.chapter.OrderInfo;
import com.cyretix.cartoonpro.comics.OrderApi;
import com.cyretix.cartoonpro.listener.OnFinishedListener;
import com.cyretix.cartoonpro.ui.BaseActivity;
import com.cyretix.cartoonpro.ui.adapter.OrderListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_order)
public class OrderActivity extends BaseActivity {
    @ViewInject(R.id.orderSwipeLayout)
    private SwipeRefreshLayout refreshLayout;

    @ViewInject(R.id.orderRv)
    private RecyclerView orderRecycler;

    private OrderListAdapter adapter;

    /**
     * The dialog is rebuilt for each check and dismissed in either callback.
     */
    private com.android.tu.loadingdialog.LoadingDailog loadingDialog;

    private void reloadOrders() {
        // No request is made here: after the delay, onMessage shows whatever OrderApi.getOrders
        // returns.
        sendDelayedMessage(0,1500);
    }

    private void queryOrder(final String orderNo) {
        // Neither back nor a touch outside closes the dialog, so it stays until checkOrder calls
        // back.
        loadingDialog = new com.android.tu.loadingdialog.LoadingDailog.Builder(this).setMessage("查询订单中").setCancelable(false).setCancelOutside(false).create();
        loadingDialog.show();
        OrderApi.getInstance().checkOrder(orderNo, new OnFinishedListener() {
            @Override
            public void onFinished() {
                loadingDialog.dismiss();
                showToast("支付成功,已增加VIP时长");
                // The order is confirmed first, then the spinner is shown and the list is reloaded
                // after 1500 ms.
                OrderApi.getInstance().confirmOrder(orderNo);
                refreshLayout.setRefreshing(true);
                reloadOrders();
            }
        }, new OnFinishedListener() {
            @Override
            public void onFinished() {
                loadingDialog.dismiss();
                refreshLayout.setRefreshing(true);
                reloadOrders();
            }
        });
    }

    private void initRecyclerView() {
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        List<OrderInfo> orders = new ArrayList<>();
        adapter = new OrderListAdapter(R.layout.item_order_view,orders);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only child views of a row that the adapter registers trigger this, and the order
                // number of that row is the one checked.
                OrderInfo newSource = (OrderInfo) adapter.getItem(position);
                if (newSource == null) {
                    return;
                }
                queryOrder(newSource.getOrderNo());
            }
        });
        orderRecycler.setLayoutManager(manager);
        orderRecycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadOrders();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeButton();
        setTitle(R.string.order_record);
        initRecyclerView();
        // Blanking the saved order number stops HomeActivity.onResume from opening this screen
        // again on return.
        OrderApi.getInstance().saveOrderNo("");
        refreshLayout.setRefreshing(true);
        reloadOrders();
    }


    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);
        if (msg.what==0) {
            // The adapter list is replaced rather than appended to, and load-more stays off.
            adapter.setNewData(OrderApi.getInstance().getOrders());
            adapter.setEnableLoadMore(false);
            refreshLayout.setRefreshing(false);
        }
    }
}

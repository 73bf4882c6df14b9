/*
 * Binds one order row: order number, order time, a payment status line in green for success or red
 * for failure, and a check button that appears only for failed orders.
 */
package com.cyretix.cartoonpro.ui.adapter;

import com.cyretix.cartoonpro.R;
import com.cyretix.cartoonpro.chapter.OrderInfo;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

    public OrderListAdapter(int layoutResId, List<OrderInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderInfo item) {
        holder.setText(R.id.orderNoTv, "订单号：" + item.getOrderNo());
        holder.setText(R.id.orderTimeTv, "下单时间：" + item.getOrderTime());
        // The labels read "payment succeeded" or "payment failed", and the color follows the same
        // flag.
        holder.setText(R.id.orderStatusTv, item.isOrderStatus() ? "订单状态：支付成功" : "订单状态：支付失败");
        holder.setTextColor(R.id.orderStatusTv, mContext.getResources().getColor(item.isOrderStatus() ? android.R.color.holo_green_dark : android.R.color.holo_red_dark));


        holder.setVisible(R.id.checkOrderTv, !item.isOrderStatus());
        // Taps on the check button reach the adapter's item-child click listener, which gets the
        // row position there.
        holder.addOnClickListener(R.id.checkOrderTv);

    }
}

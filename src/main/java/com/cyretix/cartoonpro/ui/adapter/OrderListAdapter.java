package com.cyretix.cartoonpro.ui.adapter;

import com.cyretix.cartoonpro.R;
import com.cyretix.cartoonpro.chapter.OrderInfo;
import com.oooooooO.oooooooo.oooooooo.oooooooo.ooooooo0_2;
import com.oooooooO.oooooooo.oooooooo.oooooooo.oooooooo_2;

import java.util.List;

public class OrderListAdapter extends oooooooo_2<OrderInfo, ooooooo0_2> {

    public OrderListAdapter(int layoutResId, List<OrderInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void oooooooo(ooooooo0_2 holder, OrderInfo item) {
        holder.oooooooo(R.id.orderNoTv, "订单号：" + item.getOrderNo());
        holder.oooooooo(R.id.orderTimeTv, "下单时间：" + item.getOrderTime());
        // Status text and the colour on the next line use the same flag: success shows green,
        // failure shows red.
        holder.oooooooo(R.id.orderStatusTv, item.isOrderStatus() ? "订单状态：支付成功" : "订单状态：支付失败");
        holder.ooooooo鈼(R.id.orderStatusTv, oooooooO.getResources().getColor(item.isOrderStatus() ? android.R.color.holo_green_dark : android.R.color.holo_red_dark));


        // checkOrderTv receives the inverse of the status, so it gets true only for failed orders.
        holder.oooooooO(R.id.checkOrderTv, !item.isOrderStatus());
        holder.ooooooo0(R.id.checkOrderTv);

    }
}

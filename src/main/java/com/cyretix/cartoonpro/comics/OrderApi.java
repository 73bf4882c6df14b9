/*
 * Tracks VIP purchases across preferences, the xUtils database and an order server. createOrder
 * fetches an order number and stores it under "orderNo". saveOrder writes an unpaid OrderInfo row.
 * checkOrder asks the server whether that number is paid. confirmOrder marks the row paid and
 * writes the expiry under "a1", which isVip reads. confirmOrder sets an expiry only if saveOrder
 * has already stored a row for that number.
 */
package com.cyretix.cartoonpro.comics;

import android.text.TextUtils;

import com.cyretix.cartoonpro.CartoonApp;
import com.cyretix.cartoonpro.chapter.OrderInfo;
import com.cyretix.cartoonpro.listener.OnFinishedListener;
import com.cyretix.cartoonpro.util.DateFormatter;
import com.cyretix.cartoonpro.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderApi {
    private static OrderApi instance;
    /* the order server; the cartoonpro.orderHost property points it elsewhere */
    private static final String ORDER_HOST = System.getProperty("cartoonpro.orderHost", "http://api.example");

    private static DbManager getDb() {
        return CartoonApp.getInstance().getDb();
    }

    /*根据订单id查找订单*/
    private OrderInfo findOrder(String orderNo) {
        OrderInfo info = null;
        try {
            info = getDb()
                    .selector(OrderInfo.class)
                    .where("orderNo", "=", orderNo)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return info;
    }

    public static OrderApi getInstance() {
        if (instance == null) {
            synchronized (OrderApi.class) {
                if (instance == null) {
                    instance = new OrderApi();
                }
            }
        }
        return instance;
    }

    /*是否vip*/
    public boolean isVip() {
        CartoonApp app = CartoonApp.getInstance();
        String a1 = PreferenceUtils.getString(app, "a1");
        if (TextUtils.isEmpty(a1)) {
            return false;
        }
        if (a1.equals("-1")) {
            return true;
        }
        long a = Long.valueOf(a1);
        long b = System.currentTimeMillis() / 1000;

        return (a > b);
    }

    /*当前订单id，未成功*/
    public String getOrderNo() {
        CartoonApp app = CartoonApp.getInstance();
        return PreferenceUtils.getString(app, "orderNo");
    }


    /*确认订单：保存到期时间并标记订单成功*/
    public void confirmOrder(String orderNo) {
        // The pending number is cleared even when no row is found. Expiry is computed from the
        // row's addTime counted from now, not added to any expiry already stored.
        try {
            saveOrderNo("");
            OrderInfo orderInfo = findOrder(orderNo);
            if (orderInfo != null) {
                saveVipExpire(orderInfo.getAddTime());
                orderInfo.setOrderStatus(true);
                getDb().saveOrUpdate(orderInfo);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /*保存到期时间*/
    public void saveVipExpire(long addTime) {
        // -1 is the forever plan, which isVip reads as "-1"
        long time = addTime == -1 ? -1 : System.currentTimeMillis() / 1000 + addTime;
        CartoonApp app = CartoonApp.getInstance();
        PreferenceUtils.putString(app, "a1", String.valueOf(time));
    }

    /*创建订单号*/
    public void createOrder(final OnFinishedListener listener) {
        // The number is cleared before the request. A failed request or an empty body therefore
        // leaves it empty. The listener runs on both success and error, so callers must check
        // getOrderNo to tell the two apart.
        saveOrderNo("");
        //Api接口获取订单号
        RequestParams params = new RequestParams(ORDER_HOST + "/api/order/createno");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //设置订单号，保存本地
                if (!TextUtils.isEmpty(result)) {
                    saveOrderNo(result);
                }
                //回调
                if (listener != null) {
                    listener.onFinished();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                //回调
                if (listener != null) {
                    listener.onFinished();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /*保存订单号*/
    public void saveOrderNo(String orderNo) {
        CartoonApp app = CartoonApp.getInstance();
        PreferenceUtils.putString(app, "orderNo", orderNo);
    }

    /*订单状态查询*/
    public void checkOrder(final String orderNo, final OnFinishedListener successListener, final OnFinishedListener errorFinished) {
        String url = ORDER_HOST + "/api/order/query?orderNo=" + orderNo;
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //判断数据是否有效
                try {
                    // Success needs the echoed orderNo to equal the requested one and orderStatus
                    // to be 1. A missing orderNo reads as "" and a missing orderStatus as 0, so
                    // both count as failure. Malformed JSON goes to the catch and also reports
                    // failure.
                    JSONObject json = new JSONObject(result);
                    String no = json.optString("orderNo");
                    int status = json.optInt("orderStatus", 0);
                    if (!no.equals(orderNo) || status != 1) {
                        if (errorFinished != null) {
                            errorFinished.onFinished();
                        }
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (errorFinished != null) {
                        errorFinished.onFinished();
                    }
                    return;
                }

                if (successListener != null) {
                    successListener.onFinished();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                if (errorFinished != null) {
                    errorFinished.onFinished();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /*保存本地*/
    public void saveOrder(String orderNo, String code, int amount, long addTime, String des) {
        // The row starts unpaid. code is stored in the checkOrderUrl field, and addTime is kept
        // for confirmOrder to turn into an expiry.
        try {
            OrderInfo info = new OrderInfo();
            info.setAmount(amount);
            info.setDes(des);
            info.setOrderStatus(false);
            info.setAddTime(addTime);
            info.setCheckOrderUrl(code);
            String time = DateFormatter.format("yyyy-MM-dd HH:mm");
            info.setOrderTime(time);
            info.setOrderNo(orderNo);
            getDb().saveBindingId(info);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * xUtils' second orderBy argument means descending, so the newest id comes first. The result
     * is never null: a DbException or a null result gives an empty list.
     */
    public List<OrderInfo> getOrders() {
        List<OrderInfo> list = new ArrayList<>();
        try {
            list = getDb().selector(OrderInfo.class).orderBy("id", true).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}

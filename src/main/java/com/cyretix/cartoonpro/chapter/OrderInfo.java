/*
 * Stores an order record in the ORDER_INFO table through xUtils database annotations. Each
 * annotated field maps to the column named in its @Column, and id is the primary key column (isId
 * = true). The getters and setters do no formatting or checking.
 */
package com.cyretix.cartoonpro.chapter;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "ORDER_INFO")
public class OrderInfo {
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "amount")
    private int amount;//金额
    @Column(name = "des")
    private String des;//描述

    @Column(name = "checkOrderUrl")
    private String checkOrderUrl;

    /**
     * addTime is a long, while orderTime further down is a String, so the two time fields are set
     * and read in different forms. orderTime keeps whatever text the caller passes in.
     */
    @Column(name = "addTime")
    private long addTime;

    @Column(name = "orderStatus")
    private boolean orderStatus;

    public boolean isOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(boolean orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Column(name = "orderNo")
    private String orderNo;

    @Column(name = "orderTime")
    private String orderTime;//下单时间

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getCheckOrderUrl() {
        return checkOrderUrl;
    }

    public void setCheckOrderUrl(String checkOrderUrl) {
        this.checkOrderUrl = checkOrderUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
}

/*
 * Callbacks for the result of an order action; only a state change carries the order id.
 */
package com.veltatec.jxfrider.callback;

/**
 * 订单列表适配器的操作结果回调：订单状态已改变（接单、到店、取货、送达）或订单已转走。
 */
public interface OrderActionListener {

    void onOrderChanged(int orderId);

    void onOrderCancelled();
}

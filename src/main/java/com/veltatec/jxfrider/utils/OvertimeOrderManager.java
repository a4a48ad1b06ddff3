/*
 * Picks orders whose dt21_u time is close and hands them to SoundAlertPlayer to play an alert. On
 * each call it merges the ids saved under "overtime_order_key", the key SoundAlertPlayer writes,
 * into overtimeOrders. It then queues every listed order that is not among them, provided the time
 * left is positive and within the app's timeout minutes.
 */
package com.veltatec.jxfrider.utils;

import android.content.Context;

import com.lingu.myutils.NumberUtils;
import com.lingu.myutils.SpUtils;
import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.bean.OrderBean;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OvertimeOrderManager {
    private Map<String, String> overtimeOrders = new HashMap<>();

    private static OvertimeOrderManager instance;

    public static synchronized OvertimeOrderManager getInstance() {
        if (instance == null) {
            instance = new OvertimeOrderManager();
        }
        return instance;
    }

    public void checkOvertimeOrders(Context context, List<OrderBean.OrderList> times) {
        if (times == null) return;

        try {
            // The saved ids are merged on every call and are never removed here, so the map only
            // grows.
            Map<String, String> savedOrders = (Map<String, String>) SpUtils.getObject(context, "overtime_order_key");
            if (savedOrders != null) {
                overtimeOrders.putAll(savedOrders);
                Iterator<String> iterator = overtimeOrders.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    Logger.d("leelee:key:" + next);
                }
            }

            for (int i = 0; i < times.size(); i++) {

                String orderId = times.get(i).orderid;

                if (overtimeOrders.containsKey(orderId)) {
                    continue; // 如果已经被播放过，则跳过。
                }

                // dt21_u is compared in seconds. For example, dt21_u equal to now plus 300 gives
                // 300000 ms, which is queued under a 10-minute timeout (600000 ms); a past time
                // gives a negative value and is skipped.
                long diffTime = NumberUtils.parseLong(times.get(i).dt21_u) - System.currentTimeMillis() / 1000;
                diffTime = diffTime * 1000;


                int minute = JXFRiderApp.Companion.getOrderTimeoutMinutes();
                long overtimeMillis = TimeUnit.MINUTES.toMillis(minute); // 超时时间
                Logger.d(diffTime/1000 + "diffTime:" + diffTime  + " millis:" + overtimeMillis);

                if (diffTime > 0 && diffTime <= overtimeMillis) {
                    SoundAlertPlayer.addOrder(orderId); // 添加到队列并确保播放不以覆盖正在播放的内容开始
                }

            }
        } catch (Exception e) {
            Logger.e(e, "e");
        }
    }
}

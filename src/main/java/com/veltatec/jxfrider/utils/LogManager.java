/*
 * Keeps per-day order, push and service log entries in memory and rewrites all of them to
 * riderPlayLogLg.txt after every add. logMap maps a "yyyy-MM-dd" day key to a map holding
 * "orderLog", "pushLog" and "serviceLog" lists. The three list fields are today's lists, and each
 * add puts them under currentDateKey. init must run first: it sets the context used for file
 * writes and the day key, then loads the saved file on a background thread, drops days older than
 * seven days, and merges the rest, appending today's saved entries to the live lists.
 */
package com.veltatec.jxfrider.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lingu.myutils.DateUtils;
import android.text.TextUtils;
import com.veltatec.jxfrider.bean.LogBean;
import com.veltatec.jxfrider.bean.PushInfo;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class LogManager {
    private Map<String, Map<String, Object>> logMap = new HashMap<>();
    private List<LogBean> orderLogs = new ArrayList<>();
    private List<String> serviceLogs = new ArrayList<>();
    private List<PushInfo> pushLogs = new ArrayList<>();
    /**
     * Set once in init. Entries added after midnight still go under the day init computed; before
     * init runs, the key is the empty string.
     */
    private String currentDateKey = "";

    private Context context;

    private static LogManager instance;

    private LogManager() {

    }

    public static LogManager getInstance() {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                }
            }
        }

        return instance;
    }

    /**
     * The live list object itself is stored in the map, so the map always reflects every add. The
     * whole file is rewritten on each call.
     */
    public synchronized void addOrderLog(LogBean logBean) {
        orderLogs.add(logBean);

        if (logMap.containsKey(currentDateKey)) {
            logMap.get(currentDateKey).put("orderLog", orderLogs);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("orderLog", orderLogs);
            logMap.put(currentDateKey, map);
        }

        saveLogs();
    }

    public synchronized void addPushLog(PushInfo pushInfo) {
        pushLogs.add(pushInfo);

        if (logMap.containsKey(currentDateKey)) {
            logMap.get(currentDateKey).put("pushLog", pushLogs);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("pushLog", pushLogs);
            logMap.put(currentDateKey, map);
        }

        saveLogs();
    }

    /**
     * Each entry reads "<formatted time>--<id>", for example "<formatted time>--42".
     */
    public synchronized void addServiceLog(int messageId) {
        String key = DateUtils.format(System.currentTimeMillis());
        String value = key + "--" + messageId;
        serviceLogs.add(value);

        if (logMap.containsKey(currentDateKey)) {
            logMap.get(currentDateKey).put("serviceLog", serviceLogs);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("serviceLog", serviceLogs);
            logMap.put(currentDateKey, map);
        }

        saveLogs();
    }

    public void init(Context context) {
        this.context = context;
        long now = System.currentTimeMillis();
        this.currentDateKey = DateUtils.format(now, "yyyy-MM-dd");

        // The file is loaded on a separate thread. Entries added before it finishes sit in the
        // same lists and maps that the load merges into, under the same lock as the adds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonLog = FileUtils.readFile(context, "riderPlayLogLg.txt");
                    Logger.d("jsonLog：" + jsonLog);
                    if (!TextUtils.isEmpty(jsonLog)) {
                        Map<String, Map<String, Object>> json = JsonUtils.fromJsonPlain(jsonLog, new TypeToken<Map<String, Map<String, Object>>>(){}.getType());

                        if (json != null && json.size() > 0) {
                            // The cutoff is the current time in GMT+8 minus seven days. A saved
                            // day whose parsed key time is earlier than the cutoff is removed
                            // before merging.
                            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08"));
                            cal.add(Calendar.DAY_OF_MONTH, -7);
                            // 只保存最近七天的日志数据
                            Iterator<Map.Entry<String, Map<String, Object>>> iterator = json.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, Map<String, Object>> next = iterator.next();
                                String key = next.getKey();
                                long keyTime = DateUtils.parseDate(key);
                                Logger.d("keyTime:" + keyTime + " " + cal.getTimeInMillis());
                                if (keyTime < cal.getTimeInMillis()) {
                                    iterator.remove();
                                }
                            }

                            // Merged under the manager's lock, so adds on other threads wait for it.
                            synchronized (LogManager.this) {
                                // A saved day replaces the in-memory map under the same key. For
                                // today, the next add puts the live lists back under that key.
                                logMap.putAll(json);

                                if (logMap.containsKey(currentDateKey) && logMap.get(currentDateKey).containsKey("orderLog")) {
                                    List<LogBean> value = (List<LogBean>) logMap.get(currentDateKey).get("orderLog");

                                    if (value != null && value.size() > 0) {
                                        // Saved entries are appended after any entries added
                                        // before the load finished.
                                        orderLogs.addAll(value);
                                    }
                                }

                                if (logMap.containsKey(currentDateKey) && logMap.get(currentDateKey).containsKey("serviceLog")) {
                                    List<String> value = (List<String>) logMap.get(currentDateKey).get("serviceLog");

                                    if (value != null && value.size() > 0) {
                                        serviceLogs.addAll(value);
                                    }
                                }

                                if (logMap.containsKey(currentDateKey) && logMap.get(currentDateKey).containsKey("pushLog")) {
                                    List<PushInfo> value = (List<PushInfo>) logMap.get(currentDateKey).get("pushLog");

                                    if (value != null && value.size() > 0) {
                                        pushLogs.addAll(value);
                                    }
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    Logger.e(e, "e");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Serializes the whole logMap and overwrites the file rather than appending. The write happens
     * on the calling thread while the lock is held.
     */
    public synchronized void saveLogs(){
        try {
            String logJson = JsonUtils.toJson(logMap);
            Logger.d("logJson:" + logJson);
            FileUtils.writeFile(context, "riderPlayLogLg.txt", logJson, false);
        } catch (IOException e) {
            Logger.e(e, "e");
        }
    }
}

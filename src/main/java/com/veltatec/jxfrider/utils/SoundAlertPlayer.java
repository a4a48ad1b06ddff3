/*
 * Plays the overtime alert sound for order ids, at most once per id. addOrder queues an id only
 * while nothing is playing. playNextFromQueue plays the head of the queue if it is not in
 * playedOrders and records it there; the completion listener then moves on to the next id. When
 * the queue is empty, playedOrders is saved under "overtime_order_key", which OvertimeOrderManager
 * reads to skip orders already alerted. All state is static and is created by init on the first
 * addOrder.
 */
package com.veltatec.jxfrider.utils;

import android.media.MediaPlayer;

import com.lingu.myutils.AppUtils;
import com.lingu.myutils.SpUtils;
import com.orhanobut.logger.Logger;
import com.veltatec.jxfrider.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SoundAlertPlayer {
    private static MediaPlayer player;
    private static ArrayList<String> orderQueue;
    private static PlaybackCompletionListener completionListener;
    private static Map<String, String> playedOrders = new HashMap<>();

    static class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            onPlaybackFinished();
        }
    }

    static void onPlaybackFinished() {
        playNextFromQueue();
    }

    public static void addOrder(String orderId) {
        Logger.d("addOrderID:" + orderId);
        if (player == null) {
            init();
        }
        // An id passed while the sound is playing is not queued. It can only be alerted through a
        // later addOrder call.
        if (!player.isPlaying() && !orderQueue.contains(orderId)) {
            orderQueue.add(orderId);
            playIfIdle();
        }
    }

    public static void init() {
        if (player != null) return;
        player = MediaPlayer.create(AppUtils.getContext(), R.raw.rider_order_overtime);
        orderQueue = new ArrayList<>();
        completionListener = new PlaybackCompletionListener();
        player.setOnCompletionListener(completionListener);

        Map<String, String> savedOrders = (Map<String, String>) SpUtils.getObject(AppUtils.getContext(), "overtime_order_key");
        if (savedOrders != null && savedOrders.size() > 0) {
            playedOrders.putAll(savedOrders);
        }
    }

    /**
     * Releases the previous player, creates a new one with the same listener, and removes the head
     * of the queue. The caller records the id after this returns.
     */
    private static void playCurrent() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        player = MediaPlayer.create(AppUtils.getContext(), R.raw.rider_order_overtime);
        player.setOnCompletionListener(completionListener);
        player.start();
        orderQueue.remove(0);
    }

    private static void playNextFromQueue() {
        try {
            if (orderQueue.size() == 0) {
                // playedOrders is persisted only when the queue runs empty.
                SpUtils.putMap(AppUtils.getContext(), "overtime_order_key", playedOrders);
                return;
            }

            String orderId = orderQueue.get(0);
            Logger.d("playAndSetData:" + orderId);
            if (!playedOrders.containsKey(orderId)) {
                playCurrent();
                playedOrders.put(orderId, orderId);
            }
        } catch (Exception e) {
            Logger.e(e, "e");
        }
    }

    private static void playIfIdle() {
        if (!player.isPlaying()) {
            playNextFromQueue();
        }
    }
}

/*
 * Reports whether location is usable, which needs the GPS provider switched on and an active
 * connected network. The constructor records the current state and registers one receiver for
 * provider and connectivity broadcasts. Each broadcast recomputes the state and calls the listener
 * only when it flips. No callback is made for the initial state, and release must be called once
 * to unregister.
 */
package com.veltatec.jxfrider.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 监听 GPS 开关和网络连接，两者都可用才算定位可用，状态变化时回调
 */
public class LocationStateManager {
    private final Context context;
    private final LocationStateListener listener;
    private boolean locationOpen;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean open = isLocationOpen();
            // Broadcasts that leave the combined state unchanged are dropped, so the listener sees
            // only transitions between true and false.
            if (open != locationOpen) {
                locationOpen = open;
                listener.onLocationStateChanged(open);
            }
        }
    };

    public LocationStateManager(Context context, LocationStateListener listener) {
        // The application context is kept, so the registered receiver does not hold an Activity;
        // release unregisters through the same context.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.locationOpen = isLocationOpen();
        IntentFilter filter = new IntentFilter();
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.context.registerReceiver(receiver, filter);
    }

    public void release() {
        context.unregisterReceiver(receiver);
    }

    private boolean isLocationOpen() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && network != null && network.isConnected();
    }

    public interface LocationStateListener {
        void onLocationStateChanged(boolean locationOpen);
    }
}

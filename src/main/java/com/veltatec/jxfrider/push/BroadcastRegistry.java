/*
 * In-process broadcast bus. Receivers register with an IntentFilter in a list owned by one shared
 * instance. sendBroadcast posts onReceive to the main thread for every registration whose filter
 * matches. All list access is synchronized on the instance, and nothing is sent outside the
 * process.
 */
package com.veltatec.jxfrider.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内广播：只发给本进程里注册过的接收者，在主线程回调
 */
public class BroadcastRegistry {
    private static BroadcastRegistry instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();

    private BroadcastRegistry(Context context) {
        this.context = context;
    }

    public static synchronized BroadcastRegistry from(Context context) {
        if (instance == null) {
            // Keeping the application context avoids holding on to whichever activity asked first.
            instance = new BroadcastRegistry(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Duplicates are allowed, so registering the same receiver twice makes it receive each match
     * twice.
     */
    public synchronized void register(BroadcastReceiver receiver, IntentFilter filter) {
        registrations.add(new Registration(receiver, filter));
    }

    public synchronized void unregister(BroadcastReceiver receiver) {
        // Walks backwards so that removing an entry does not skip the next one; every registration
        // of that receiver, compared by identity, is removed.
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).receiver == receiver) {
                registrations.remove(i);
            }
        }
    }

    /**
     * 发给过滤条件匹配的接收者
     */
    public synchronized void sendBroadcast(final Intent intent) {
        for (final Registration registration : registrations) {
            // match returns a negative code when the filter rejects the intent, so >= 0 means a
            // match; passing false skips resolving the type through the content resolver.
            if (registration.filter.match(context.getContentResolver(), intent, false, "BroadcastRegistry") >= 0) {
                // Delivery is always posted, so onReceive runs later even when the broadcast is
                // sent from the main thread, and it still runs for a receiver unregistered in the
                // meantime.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        registration.receiver.onReceive(context, intent);
                    }
                });
            }
        }
    }

    private static class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }
}

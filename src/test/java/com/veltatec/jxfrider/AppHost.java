package com.veltatec.jxfrider;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veltatec.jxfrider.bean.EnumHostUrl;
import com.veltatec.jxfrider.config.ApiConfig;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.RiderServer;

/**
 * Starts the rider server stand-in and points the app at it by its host setting.
 */
public class AppHost {
    public final RiderServer server;

    private AppHost(RiderServer server) {
        this.server = server;
    }

    /** seed: a class path resource, or a file path. */
    public static AppHost start(String seed) throws Exception {
        java.net.URL url = AppHost.class.getClassLoader().getResource(seed);
        Path path = url != null ? Paths.get(url.toURI()) : Paths.get(seed);
        RiderServer server = new RiderServer(path, 0);
        server.start();
        EnumHostUrl.App.setValue("http://127.0.0.1:" + server.port() + "/webapp/webapi?action=");
        ApiConfig.setHostUrl(EnumHostUrl.App);
        return new AppHost(server);
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void stop() {
        server.stop();
    }
}

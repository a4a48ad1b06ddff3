/*
 * Constructing this starts the background service at once; the object keeps no state.
 */
package com.veltatec.jxfrider.service;

import android.app.Application;

/**
 * 应用初始化时启动后台服务
 */
public class ServiceStarter {

    public ServiceStarter(Application application) {
        BackgroundServiceManager.getInstance(application).start();
    }
}

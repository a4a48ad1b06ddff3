/*
 * Clears and measures Glide's image caches through one shared instance. clearCache picks its work
 * by the calling thread. On the main thread it clears memory and starts a thread for the disk; on
 * any other thread it clears only the disk. getCacheSize walks the photo cache directory
 * recursively.
 */
package com.veltatec.jxfrider.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Glide 的内存和磁盘缓存
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /**
     * 内存缓存只能在主线程清，磁盘缓存只能在子线程清
     */
    public void clearCache(final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
            // The thread is not joined, so clearCache returns before the disk is empty, and an
            // immediate getCacheSize may still report the old size.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * Glide 磁盘缓存目录的大小(字节)
     */
    public long getCacheSize(Context context) {
        return getDirSize(Glide.getPhotoCacheDir(context));
    }

    /**
     * A missing path counts as 0, a file adds its length, and a directory whose listFiles returns
     * null adds nothing.
     */
    private long getDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }
}

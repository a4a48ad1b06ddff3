/*
 * Clears and measures the app's cache directories. clearCache deletes the internal cache tree,
 * asks GlideCacheUtil to clear its cache, and deletes the external cache tree only while external
 * storage reports MEDIA_MOUNTED. getTotalCacheSize sums the same directories with the recursive
 * getDirSize and turns the byte count into a short label through formatSize.
 */
package com.veltatec.jxfrider.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import com.orhanobut.logger.Logger;

public class CacheUtil {
    public static void clearCache(Context context) {
        deleteDir(context.getCacheDir());
        GlideCacheUtil.getInstance().clearCache(context);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes depth-first, each child before its parent, because File.delete removes a directory
     * only once it is empty; the first child that fails stops the walk with false and leaves the
     * remaining entries in place.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
    /**
     * Adds file lengths over the whole tree by recursing into subdirectories. An exception inside
     * this level's loop is printed, and the sum gathered so far at this level is returned.
     */
    public static long getDirSize(File dir) throws Exception {
        long size = 0;
        try {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    size += getDirSize(files[i]);
                } else {
                    size += files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
    /**
     * Divides by 1024 per unit until the next unit would be below 1, then rounds half-up to two
     * decimals. Example: 1536 bytes gives 1.5 KB, which is below 1 MB, so the result is "1.50K";
     * anything under 1024 bytes is "0K".
     */
    public static String formatSize(double size) {
        double unit = 1024;
        double kiloBytes = size/unit;
        if (kiloBytes < 1) {
            return "0K";
        }
        double megaBytes = kiloBytes / unit;
        if (megaBytes < 1) {
            return new BigDecimal(Double.toString(kiloBytes)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "K";
        } else {
            double gigaBytes = megaBytes / unit;
            if (gigaBytes < 1) {
                return new BigDecimal(Double.toString(megaBytes)).setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "M";
            } else {
                double teraBytes = gigaBytes / unit;
                if (teraBytes < 1) {
                    return new BigDecimal(Double.toString(gigaBytes)).setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toPlainString() + "GB";
                } else {
                    return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toPlainString() + "TB";
                }
            }
        }
    }
    /**
     * Total of the internal cache (Glide's cache lies inside it, so it is only logged) and, when
     * mounted, the external cache, formatted by formatSize.
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getDirSize(context.getCacheDir());
        long glideCacheSize = GlideCacheUtil.getInstance().getCacheSize(context);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // Uses the same mounted check as clearCache, so the reported total covers the
            // directories that clearCache deletes.
            cacheSize += getDirSize(context.getExternalCacheDir());
        }
        Logger.d("cacheSize:"+cacheSize+"  glideCacheSize:"+glideCacheSize);
        return formatSize(cacheSize);
    }
}
